package org.quabevex.autoscript.vo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

/**
 * 对象的值对象
 */
public class VOObject {
	/*** Object定义，用于声明自定义对象的配置信息 ****/
	/**
	 * 对象名称，必填
	 */
	public static final String OBJECT_NAME = "name";
	/**
	 * 对象扩展，选填
	 */
	public static final String OBJECT_EXTEND = "extend";
	/**
	 * 对象描述，选填
	 */
	public static final String OBJECT_NOTE = "note";
	/**
	 * 对象表名，选填
	 */
	public static final String OBJECT_NAME_TABLE = "nameTable";
	/**
	 * 对象主键是否自增，选填
	 */
	public static final String OBJECT_AUTO_INCREMENT = "autoIncrement";
	/**
	 * As3引用包定义，选填
	 */
	public static final String OBJECT_IMPORT_AS3 = "ImportAs3";
	/**
	 * Java引用包定义，选填
	 */
	public static final String OBJECT_IMPORT_JAVA = "ImportJava";
	/**
	 * .Net引用包定义，选填
	 */
	public static final String OBJECT_IMPORT_NET = "ImportNet";
	/**
	 * 配置项的值，选填
	 */
	public static final String OBJECT_IMPORT_VALUE = "value";
	/**
	 * 对象属性定义，选填
	 */
	public static final String OBJECT_PROPERTY = "Property";
	
	/**
	 * 对象名称
	 */
	private String name = null;
	/**
	 * 对象扩展
	 */
	private String extend = null;
	/**
	 * 对象描述
	 */
	private String note = null;
	/**
	 * 对象表名
	 */
	private String nameTable = null;
	/**
	 * 对象主键是否自增
	 */
	private String autoIncrement = null;
	/**
	 * As3引用包列表
	 */
	private final List<String> importsAs3 = new ArrayList<String>();
	/**
	 * Java引用包列表
	 */
	private final List<String> importsJava = new ArrayList<String>();
	/**
	 * .Net引用包列表
	 */
	private final List<String> importsNet = new ArrayList<String>();
	/**
	 * 属性值对象列表
	 */
	private final List<VOProperty> properties = new ArrayList<VOProperty>();
	
	/**
	 * 构造函数
	 */
	public VOObject() {
		super();
	}
	
	/**
	 * 构造函数
	 * @param element 对象定义元素
	 */
	public VOObject(Element element) {
		super();
		// 初始化所有的配置信息
		// 对象名称
		setName(element.attributeValue(OBJECT_NAME));
		// The name is trimmed but not checked here; VOConfig drops objects whose name is null or
		// empty.
		if (getName() != null)
			setName(getName().trim());
		// 对象扩展对象名称
		setExtend(element.attributeValue(OBJECT_EXTEND));
		if (getExtend() != null)
			setExtend(getExtend().trim());
		// 对象描述
		setNote(element.attributeValue(OBJECT_NOTE));
		if (getNote() != null)
			setNote(getNote().trim());
		// 对象表名称
		setNameTable(element.attributeValue(OBJECT_NAME_TABLE));
		if (getNameTable() != null)
			setNameTable(getNameTable().trim());
		// 对象主键是否自增
		setAutoIncrement(element.attributeValue(OBJECT_AUTO_INCREMENT));
		// Kept as trimmed text; nothing here interprets it as a boolean.
		if (getAutoIncrement() != null)
			setAutoIncrement(getAutoIncrement().trim());
		// 解析属性值对象和引用包
		// 遍历对象定义所有的子元素
		for (Iterator<?> iterator = element.elementIterator(); iterator.hasNext();) {
			Element subElement = (Element) iterator.next();
			// 处理属性定义
			if (OBJECT_PROPERTY.equalsIgnoreCase(subElement.getName())) {
				// Every Property child is kept in document order, including ones with no name or
				// type.
				properties.add(new VOProperty(subElement));
				// Each child is handled by at most one branch. Names match case-insensitively, and
				// other children are ignored.
				continue;
			}
			// 处理As3引用包定义
			if (OBJECT_IMPORT_AS3.equalsIgnoreCase(subElement.getName())) {
				// A missing or blank value attribute is skipped.
				String value = subElement.attributeValue(OBJECT_IMPORT_VALUE);
				if (value != null)
					value = value.trim();
				if (value != null && !"".equals(value))
					importsAs3.add(value);
				continue;
			}
			// 处理Java引用包定义
			if (OBJECT_IMPORT_JAVA.equalsIgnoreCase(subElement.getName())) {
				// Same rule as for AS3 imports: missing or blank is skipped, and duplicates are
				// kept in order.
				String value = subElement.attributeValue(OBJECT_IMPORT_VALUE);
				if (value != null)
					value = value.trim();
				if (value != null && !"".equals(value))
					importsJava.add(value);
				continue;
			}
			// 处理.Net引用包定义
			if (OBJECT_IMPORT_NET.equalsIgnoreCase(subElement.getName())) {
				// Same rule as for AS3 imports: missing or blank is skipped, and duplicates are
				// kept in order.
				String value = subElement.attributeValue(OBJECT_IMPORT_VALUE);
				if (value != null)
					value = value.trim();
				if (value != null && !"".equals(value))
					importsNet.add(value);
				continue;
			}
		}
	}

	/**
	 * 获取对象名称
	 * @return 对象名称
	 */
	public String getName() {
		return name;
	}
	/**
	 * 设置对象名称
	 * @param value 对象名称
	 */
	public void setName(String value) {
		this.name = value;
	}
	
	/**
	 * 获取对象扩展
	 * @return 对象扩展
	 */
	public String getExtend() {
		return extend;
	}
	/**
	 * 设置对象扩展
	 * @param value 对象扩展
	 */
	public void setExtend(String value) {
		this.extend = value;
	}
	
	/**
	 * 获取对象描述
	 * @return 对象描述
	 */
	public String getNote() {
		return note;
	}
	/**
	 * 设置对象描述
	 * @param value 对象描述
	 */
	public void setNote(String value) {
		this.note = value;
	}
	
	/**
	 * 获取对象表名
	 * @return 对象表名
	 */
	public String getNameTable() {
		return nameTable;
	}
	/**
	 * 设置对象表名
	 * @param value 对象表名
	 */
	public void setNameTable(String value) {
		this.nameTable = value;
	}
	
	/**
	 * 获取对象主键是否自增
	 * @return 对象主键是否自增
	 */
	public String getAutoIncrement() {
		return autoIncrement;
	}
	/**
	 * 设置对象主键是否自增
	 * @param value 对象主键是否自增
	 */
	public void setAutoIncrement(String value) {
		this.autoIncrement = value;
	}
	
	/**
	 * 获取As3引用包列表
	 * @return As3引用包列表
	 */
	public List<String> getImportsAs3() {
		// The import and property getters return the live lists, so changes by callers alter this
		// object.
		return importsAs3;
	}
	
	/**
	 * 获取Java引用包列表
	 * @return Java引用包列表
	 */
	public List<String> getImportsJava() {
		return importsJava;
	}
	
	/**
	 * 获取.Net引用包列表
	 * @return .Net引用包列表
	 */
	public List<String> getImportsNet() {
		return importsNet;
	}
	
	/**
	 * 获取属性值对象列表
	 * @return 属性值对象列表
	 */
	public List<VOProperty> getProperties() {
		return properties;
	}
}
