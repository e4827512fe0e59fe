package org.quabevex.autoscript.vo;

import org.dom4j.Element;

/**
 * 单个宏的的值对象
 */
public class VOMacro {
	/*** Macro定义，用于声明宏组内单个宏控信息 ****/
	/**
	 * 宏名称，必填
	 */
	public static final String MACRO_NAME = "name";
	/**
	 * 宏类型，选填
	 */
	public static final String MACRO_TYPE = "type";
	/**
	 * 宏值，选填
	 */
	public static final String MACRO_VALUE = "value";
	/**
	 * 宏描述，选填
	 */
	public static final String MACRO_NOTE = "note";
	
	/**
	 * 宏名称
	 */
	private String name = null;
	/**
	 * 宏类型
	 */
	private String type = null;
	/**
	 * 宏值
	 */
	private String value = null;
	/**
	 * 宏描述
	 */
	private String note = null;
	
	/**
	 * 构造函数
	 */
	public VOMacro() {
		// All fields stay null until set.
		super();
	}

	/**
	 * 构造函数
	 * @param element ，宏定义元素
	 */
	public VOMacro(Element element) {
		super();
		// 初始化所有的配置信息
		setName(element.attributeValue(MACRO_NAME));
		if (getName() != null)
			setName(getName().trim());
		setType(element.attributeValue(MACRO_TYPE));
		// The type is lowercased so it compares equal to the lowercase Type constants such as
		// "integer32". VOMacros and VOGroup treat a null or empty type as untyped.
		if (getType() != null)
			setType(getType().trim().toLowerCase());
		// The value is kept exactly as written, surrounding whitespace included, unlike the other
		// attributes.
		setValue(element.attributeValue(MACRO_VALUE));
		setNote(element.attributeValue(MACRO_NOTE));
		if (getNote() != null)
			setNote(getNote().trim());
	}
	
	/**
	 * 获取宏名称
	 * @return 宏名称
	 */
	public String getName() {
		return name;
	}
	/**
	 * 设置宏名称
	 * @param value 宏名称
	 */
	public void setName(String value) {
		this.name = value;
	}
	
	/**
	 * 获取宏类型
	 * @return 宏类型
	 */
	public String getType() {
		return type;
	}
	/**
	 * 设置宏类型
	 * @param value 宏类型
	 */
	public void setType(String value) {
		this.type = value;
	}
	
	/**
	 * 获取宏值
	 * @return 宏值
	 */
	public String getValue() {
		return value;
	}
	/**
	 * 设置宏值
	 * @param value 宏值
	 */
	public void setValue(String value) {
		this.value = value;
	}
	
	/**
	 * 获取宏描述
	 * @return 宏描述
	 */
	public String getNote() {
		return note;
	}
	/**
	 * 设置宏描述
	 * @param value 宏描述
	 */
	public void setNote(String value) {
		this.note = value;
	}

}
