/*
 * Turns a dom4j configuration element into a config value object: each per-language package
 * attribute is read and trimmed, a database package name is derived when none is given, and the
 * child elements are walked once to build the object and macro-group lists. Everything is filled
 * during construction, in that order, so the getters only expose finished state. The lists they
 * return are the internal ones, so adding to them changes this config.
 */
package org.quabevex.autoscript.vo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

/**
 * 配置的值对象
 */
public class VOConfig {
	/*** Autoscript配置，用于声明脚本各类信息 ****/
	/**
	 * 脚本包，必填
	 */
	public static final String AUTOSCRIPT_PACKAGE = "package";
	/**
	 * AS3脚本包，选填
	 */
	public static final String AUTOSCRIPT_PACKAGE_AS3 = "packageAs3";
	/**
	 * Java脚本包，选填
	 */
	public static final String AUTOSCRIPT_PACKAGE_JAVA = "packageJava";
	/**
	 * .Net脚本包，选填
	 */
	public static final String AUTOSCRIPT_PACKAGE_NET = "packageNet";
	/**
	 * 数据库脚本包，选填
	 */
	public static final String AUTOSCRIPT_PACKAGE_DB = "packageDB";
	/**
	 * JavaScript脚本包，选填
	 */
	public static final String AUTOSCRIPT_PACKAGE_JS = "packageJS";
	/**
	 * Lua脚本包，选填
	 */
	public static final String AUTOSCRIPT_PACKAGE_LUA = "packageLua";
	/**
	 * 对象配置，选填
	 */
	public static final String AUTOSCRIPT_OBJECT = "Object";
	/**
	 * 宏组配置，选填
	 */
	public static final String AUTOSCRIPT_MACROS = "Macros";
	/**
	 * 默认的数据库名称
	 */
	public static final String DEFAULT_DB_NAME = "dbScript";
	
	/**
	 * 包名称
	 */
	private String pkg = null;
	/**
	 * AS3包名称
	 */
	private String pkgAs3 = null;
	/**
	 * Java包名称
	 */
	private String pkgJava = null;
	/**
	 * .Net包名称
	 */
	private String pkgNet = null;
	/**
	 * 数据库包名称
	 */
	private String pkgDB = null;
	/**
	 * JavaScript包名称
	 */
	private String pkgJS = null;
	/**
	 * Lua包名称
	 */
	private String pkgLua = null;
	
	/**
	 * 对象值对象列表
	 */
	private final List<VOObject> objects = new ArrayList<VOObject>();
	/**
	 * 宏组值对象列表
	 */
	private final List<VOMacros> macroses = new ArrayList<VOMacros>();
	
	/**
	 * 构造函数
	 * @param element Autoscript配置元素
	 */
	public VOConfig(Element element) {
		// 初始化所有的配置信息
		setPkg(element.attributeValue(AUTOSCRIPT_PACKAGE));
		// dom4j returns null for an absent attribute, so trimming is guarded. The same null check
		// repeats for each package below. A present but blank attribute ends up as an empty string
		// rather than null.
		if (getPkg() != null)
			setPkg(getPkg().trim());
		setPkgAs3(element.attributeValue(AUTOSCRIPT_PACKAGE_AS3));
		if (getPkgAs3() != null)
			setPkgAs3(getPkgAs3().trim());
		setPkgJava(element.attributeValue(AUTOSCRIPT_PACKAGE_JAVA));
		if (getPkgJava() != null)
			setPkgJava(getPkgJava().trim());
		setPkgNet(element.attributeValue(AUTOSCRIPT_PACKAGE_NET));
		if (getPkgNet() != null)
			setPkgNet(getPkgNet().trim());
		setPkgDB(element.attributeValue(AUTOSCRIPT_PACKAGE_DB));
		if (getPkgDB() != null)
			setPkgDB(getPkgDB().trim());
		setPkgJS(element.attributeValue(AUTOSCRIPT_PACKAGE_JS));
		if (getPkgJS() != null)
			setPkgJS(getPkgJS().trim());
		setPkgLua(element.attributeValue(AUTOSCRIPT_PACKAGE_LUA));
		if (getPkgLua() != null)
			setPkgLua(getPkgLua().trim());
		// 如果未指定数据库包名称，则获取包名称的最后一个点后面的字符串
		if (getPkgDB() == null) {
			// Only a null packageDB is derived, so an explicit but blank one stays empty. The
			// derivation runs after pkg has been trimmed, so spaces around pkg never reach the
			// result.
			setPkgDB(getPkg());
			if (getPkgDB() != null && !"".equals(getPkgDB())) {
				// Keeps the text after the last dot. "com.game.data" gives "data". A dotless
				// "game" is kept whole because i is -1. "com.game." leaves an empty tail that
				// falls back to dbScript.
				int i = getPkgDB().lastIndexOf(".");
				if (-1 != i) {
					setPkgDB(getPkgDB().substring(i + 1));
					if ("".equals(getPkgDB())) setPkgDB(DEFAULT_DB_NAME);
				}
			} else {
				// A null or empty pkg also falls back to dbScript, so every branch leaves pkgDB
				// non-null after construction.
				setPkgDB(DEFAULT_DB_NAME);
			}
		}
		// 初始化所有的配置内容
		for (Iterator<?> iterator = element.elementIterator(); iterator.hasNext();) {
			// Only direct child elements are visited, in document order. Any tag other than the
			// two below is skipped silently.
			Element subElement = (Element) iterator.next();
			// Tag names match case-insensitively, so <object> and <OBJECT> are both accepted.
			// Because VOObject trims its name, a whitespace-only name counts as empty and that
			// object is dropped as well.
			if (AUTOSCRIPT_OBJECT.equalsIgnoreCase(subElement.getName())) {
				// 处理Object定义
				VOObject object = new VOObject(subElement);
				// 忽略未设置名称的对象
				if (object.getName() != null && !"".equals(object.getName()))
					objects.add(object);
			} else if (AUTOSCRIPT_MACROS.equalsIgnoreCase(subElement.getName())) {
				// 处理Macros定义
				VOMacros macros = new VOMacros(subElement);
				// 忽略未设置名称的宏组
				if (macros.getName() != null && !"".equals(macros.getName()))
					macroses.add(macros);
			}
		}
	}
	
	/**
	 * 获取包名称
	 * @return 包名称
	 */
	public String getPkg() {
		return pkg;
	}
	/**
	 * 设置包名称
	 * @param value 包名称
	 */
	public void setPkg(String value) {
		this.pkg = value;
	}
	
	/**
	 * 获取AS3包名称
	 * @return AS3包名称
	 */
	public String getPkgAs3() {
		return pkgAs3;
	}
	/**
	 * 设置AS3包名称
	 * @param value AS3包名称
	 */
	public void setPkgAs3(String value) {
		this.pkgAs3 = value;
	}
	
	/**
	 * 获取Java包名称
	 * @return Java包名称
	 */
	public String getPkgJava() {
		return pkgJava;
	}
	/**
	 * 设置Java包名称
	 * @param value Java包名称
	 */
	public void setPkgJava(String value) {
		this.pkgJava = value;
	}
	
	/**
	 * 获取.Net包名称
	 * @return .Net包名称
	 */
	public String getPkgNet() {
		return pkgNet;
	}
	/**
	 * 设置.Net包名称
	 * @param value .Net包名称
	 */
	public void setPkgNet(String value) {
		this.pkgNet = value;
	}
	
	/**
	 * 获取数据库包名称
	 * @return 数据库包名称
	 */
	public String getPkgDB() {
		return pkgDB;
	}
	/**
	 * 设置数据库包名称
	 * @param value 数据库包名称
	 */
	public void setPkgDB(String value) {
		this.pkgDB = value;
	}
	
	/**
	 * 获取JavaScript包名称
	 * @return JavaScript包名称
	 */
	public String getPkgJS() {
		return pkgJS;
	}
	/**
	 * 设置JavaScript包名称
	 * @param value JavaScript包名称
	 */
	public void setPkgJS(String value) {
		this.pkgJS = value;
	}
	
	/**
	 * 获取Lua包名称
	 * @return Lua包名称
	 */
	public String getPkgLua() {
		return pkgLua;
	}
	/**
	 * 设置Lua包名称
	 * @param value Lua包名称
	 */
	public void setPkgLua(String value) {
		this.pkgLua = value;
	}
	
	/**
	 * 获取对象值对象列表
	 * @return 对象值对象列表
	 */
	public List<VOObject> getObjects() {
		return objects;
	}
	
	/**
	 * 获取宏组值对象列表
	 * @return 宏组值对象列表
	 */
	public List<VOMacros> getMacroses() {
		return macroses;
	}
}
