package org.quabevex.autoscript;

/**
 * 对象属性类型
 */
public class Type {
	/**
	 * 布尔类型
	 */
	public static final String BOOLEAN = "boolean";
	/**
	 * 8位整型
	 */
	public static final String INTEGER_8 = "integer8";
	/**
	 * 16位整型
	 */
	public static final String INTEGER_16 = "integer16";
	/**
	 * 32位整型
	 */
	public static final String INTEGER_32 = "integer32";
	/**
	 * 64位整型
	 */
	public static final String INTEGER_64 = "integer64";
	/**
	 * 单精度浮点型
	 */
	public static final String DECIMAL_32 = "decimal32";
	/**
	 * 双精度浮点型
	 */
	public static final String DECIMAL_64 = "decimal64";
	/**
	 * 字符串类型
	 */
	public static final String STRING = "string";
	/**
	 * 数组类型
	 */
	public static final String ARRAY = "array";
	/**
	 * 字典类型
	 */
	public static final String DICTIONARY = "dictionary";
	/**
	 * 日期类型
	 */
	public static final String DATE = "date";
	/**
	 * 对象类型
	 */
	public static final String OBJECT = "object";
}
