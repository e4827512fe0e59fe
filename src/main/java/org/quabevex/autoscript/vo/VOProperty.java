package org.quabevex.autoscript.vo;

import org.dom4j.Element;

/**
 * 属性的值对象
 */
public class VOProperty {
	/*** Property定义，用于声明自定义对象属性的配置信息 ****/
	/**
	 * 属性名称，必填
	 */
	public static final String PROPERTY_NAME = "name";
	/**
	 * 属性类型，必填
	 */
	public static final String PROPERTY_TYPE = "type";
	/**
	 * 属性值，选填
	 */
	public static final String PROPERTY_VALUE = "value";
	/**
	 * 属性描述，选填
	 */
	public static final String PROPERTY_NOTE = "note";
	/**
	 * As3属性类型，选填
	 */
	public static final String PROPERTY_TYPE_AS3 = "typeAs3";
	/**
	 * Java属性类型，选填
	 */
	public static final String PROPERTY_TYPE_JAVA = "typeJava";
	/**
	 * .Net属性类型，选填
	 */
	public static final String PROPERTY_TYPE_NET = "typeNet";
	/**
	 * 数据库属性类型，选填
	 */
	public static final String PROPERTY_TYPE_DB = "typeDB";
	/**
	 * As3属性值，选填
	 */
	public static final String PROPERTY_VALUE_AS3 = "valueAs3";
	/**
	 * Java属性值，选填
	 */
	public static final String PROPERTY_VALUE_JAVA = "valueJava";
	/**
	 * .Net属性值，选填
	 */
	public static final String PROPERTY_VALUE_NET = "valueNet";
	/**
	 * 数据库属性值，选填
	 */
	public static final String PROPERTY_VALUE_DB = "valueDB";
	/**
	 * 数据库属性限制，选填
	 */
	public static final String PROPERTY_RESTRICT_DB = "restrictDB";
	
	/**
	 * 属性名称
	 */
	private String name = null;
	/**
	 * 属性类型
	 */
	private String type = null;
	/**
	 * 属性值
	 */
	private String value = null;
	/**
	 * 属性描述
	 */
	private String note = null;
	/**
	 * As3属性类型
	 */
	private String typeAs3 = null;
	/**
	 * As3属性值
	 */
	private String valueAs3 = null;
	/**
	 * Java属性类型
	 */
	private String typeJava = null;
	/**
	 * Java属性值
	 */
	private String valueJava = null;
	/**
	 * .Net属性类型
	 */
	private String typeNet = null;
	/**
	 * .Net属性值
	 */
	private String valueNet = null;
	/**
	 * 数据库属性类型
	 */
	private String typeDB = null;
	/**
	 * 数据库属性值
	 */
	private String valueDB = null;
	/**
	 * 数据库属性限制
	 */
	private String restrictDB = null;
	
	/**
	 * 构造函数
	 */
	public VOProperty() {
		// All fields stay null until set.
		super();
	}
	
	/**
	 * 构造函数
	 * @param element 属性定义元素
	 */
	public VOProperty(Element element) {
		super();
		// 初始化所有的配置信息
		setName(element.attributeValue(PROPERTY_NAME));
		// Name and type are read but not required here; a missing one stays null.
		if (getName() != null)
			setName(getName().trim());
		// Only the generic type is lowercased, to match the Type constants. typeAs3, typeJava,
		// typeNet and typeDB keep their case and are only trimmed.
		setType(element.attributeValue(PROPERTY_TYPE));
		if (getType() != null)
			setType(getType().trim().toLowerCase());
		// No value attribute is ever trimmed, for any target, so leading and trailing spaces are
		// kept.
		setValue(element.attributeValue(PROPERTY_VALUE));
		setNote(element.attributeValue(PROPERTY_NOTE));
		if (getNote() != null)
			setNote(getNote().trim());
		setTypeAs3(element.attributeValue(PROPERTY_TYPE_AS3));
		if (getTypeAs3() != null)
			setTypeAs3(getTypeAs3().trim());
		setValueAs3(element.attributeValue(PROPERTY_VALUE_AS3));
		setTypeJava(element.attributeValue(PROPERTY_TYPE_JAVA));
		if (getTypeJava() != null)
			setTypeJava(getTypeJava().trim());
		setValueJava(element.attributeValue(PROPERTY_VALUE_JAVA));
		setTypeNet(element.attributeValue(PROPERTY_TYPE_NET));
		if (getTypeNet() != null)
			setTypeNet(getTypeNet().trim());
		setValueNet(element.attributeValue(PROPERTY_VALUE_NET));
		setTypeDB(element.attributeValue(PROPERTY_TYPE_DB));
		if (getTypeDB() != null)
			setTypeDB(getTypeDB().trim());
		setValueDB(element.attributeValue(PROPERTY_VALUE_DB));
		setRestrictDB(element.attributeValue(PROPERTY_RESTRICT_DB));
		if (getRestrictDB() != null)
			setRestrictDB(getRestrictDB().trim());
	}
	
	/**
	 * 获取属性名称
	 * @return 属性名称
	 */
	public String getName() {
		return name;
	}
	/**
	 * 设置属性名称
	 * @param value 属性名称
	 */
	public void setName(String value) {
		this.name = value;
	}
	
	/**
	 * 获取属性类型
	 * @return 属性类型
	 */
	public String getType() {
		return type;
	}
	/**
	 * 设置属性类型
	 * @param value 属性类型
	 */
	public void setType(String value) {
		this.type = value;
	}
	
	/**
	 * 获取属性值
	 * @return 属性值
	 */
	public String getValue() {
		return value;
	}
	/**
	 * 设置属性值
	 * @param value 属性值
	 */
	public void setValue(String value) {
		this.value = value;
	}
	
	/**
	 * 获取属性描述
	 * @return 属性描述
	 */
	public String getNote() {
		return note;
	}
	/**
	 * 设置属性描述
	 * @param value 属性描述
	 */
	public void setNote(String value) {
		this.note = value;
	}
	
	/**
	 * 获取As3属性类型
	 * @return As3属性类型
	 */
	public String getTypeAs3() {
		return typeAs3;
	}
	/**
	 * 设置As3属性类型
	 * @param value As3属性类型
	 */
	public void setTypeAs3(String value) {
		this.typeAs3 = value;
	}
	
	/**
	 * 获取As3属性值
	 * @return As3属性值
	 */
	public String getValueAs3() {
		return valueAs3;
	}
	/**
	 * 设置As3属性值
	 * @param value As3属性值
	 */
	public void setValueAs3(String value) {
		this.valueAs3 = value;
	}
	
	/**
	 * 获取Java属性类型
	 * @return Java属性类型
	 */
	public String getTypeJava() {
		return typeJava;
	}
	/**
	 * 设置Java属性类型
	 * @param value Java属性类型
	 */
	public void setTypeJava(String value) {
		this.typeJava = value;
	}
	
	/**
	 * 获取Java属性值
	 * @return Java属性值
	 */
	public String getValueJava() {
		return valueJava;
	}
	/**
	 * 设置Java属性值
	 * @param value Java属性值
	 */
	public void setValueJava(String value) {
		this.valueJava = value;
	}
	
	/**
	 * 获取.Net属性类型
	 * @return .Net属性类型
	 */
	public String getTypeNet() {
		return typeNet;
	}
	/**
	 * 设置.Net属性类型
	 * @param value .Net属性类型
	 */
	public void setTypeNet(String value) {
		this.typeNet = value;
	}
	
	/**
	 * 获取.Net属性值
	 * @return .Net属性值
	 */
	public String getValueNet() {
		return valueNet;
	}
	/**
	 * 设置.Net属性值
	 * @param value .Net属性值
	 */
	public void setValueNet(String value) {
		this.valueNet = value;
	}
	
	/**
	 * 获取数据库属性类型
	 * @return 数据库属性类型
	 */
	public String getTypeDB() {
		return typeDB;
	}
	/**
	 * 设置数据库属性类型
	 * @param value 数据库属性类型
	 */
	public void setTypeDB(String value) {
		this.typeDB = value;
	}
	
	/**
	 * 获取数据库属性值
	 * @return 数据库属性值
	 */
	public String getValueDB() {
		return valueDB;
	}
	/**
	 * 设置数据库属性值
	 * @param value 数据库属性值
	 */
	public void setValueDB(String value) {
		this.valueDB = value;
	}
	
	/**
	 * 获取数据库属性限制
	 * @return 数据库属性限制
	 */
	public String getRestrictDB() {
		return restrictDB;
	}
	/**
	 * 设置数据库属性限制
	 * @param value 数据库属性限制
	 */
	public void setRestrictDB(String value) {
		this.restrictDB = value;
	}
	
}
