/*
 * Reads a macro-group element: its name, group range and note, then its direct Macro children and
 * nested Group children. Untyped entries get integer values whose high bits carry a group index
 * and whose low 20 bits carry a running counter. Direct macros share groupStart's range, and each
 * nested Group takes the next index up.
 */
package org.quabevex.autoscript.vo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;
import org.quabevex.autoscript.Type;

/**
 * 宏组的值对象, 32bit分配:
 * 最高位为符号，0为正，1为负
 * 中间11bit用于分组
 * 最低20bit用于宏值
 */
public class VOMacros {
	/*** Macros定义，用于声明分组宏配置信息 ****/
	/**
	 * 分组名称，必填
	 */
	public static final String MACROS_NAME = "name";
	/**
	 * 分组起始索引，选填
	 */
	public static final String MACROS_GROUP_START = "groupStart";
	/**
	 * 分组结束索引，选填
	 */
	public static final String MACROS_GROUP_END = "groupEnd";
	/**
	 * 宏组描述，选填
	 */
	public static final String MACROS_NOTE = "note";
	/**
	 * 宏组项定义，选填
	 */
	public static final String MACROS_MACRO = "Macro";
	/**
	 * 分组定义，选填
	 */
	public static final String MACROS_GROUP = "Group";
	/**
	 * 每组位偏移
	 */
	public static final int MACROS_GROUP_BIT_OFFSET = 20;
	/**
	 * 每组最大宏数量
	 */
	public static final int MACROS_MAX_MACRO_COUNT = (1 << MACROS_GROUP_BIT_OFFSET) - 1;
	/**
	 * 最大支持分组数量
	 */
	public static final int MACROS_MAX_GROUP_COUNT = 2047;
	
	/**
	 * 宏组名称
	 */
	private String name = null;
	/**
	 * 分组起始索引
	 */
	private int groupStart = 0;
	/**
	 * 每分组结束索引
	 */
	private int groupEnd = MACROS_MAX_GROUP_COUNT;
	/**
	 * 宏组描述
	 */
	private String note = null;
	
	/**
	 * 宏组中单个宏值对象列表
	 */
	private final List<VOMacro> macros = new ArrayList<VOMacro>();
	/**
	 * 宏组中宏分组值对象列表
	 */
	private final List<VOGroup> groups = new ArrayList<VOGroup>();
	
	/**
	 * 构造函数
	 */
	public VOMacros() {
		super();
	}
	
	/**
	 * 构造函数
	 * @param element 宏组元素
	 */
	public VOMacros(Element element) {
		super();
		// 初始化所有的配置信息
		// 宏组名称
		setName(element.attributeValue(MACROS_NAME));
		if (getName() != null)
			setName(getName().trim());
		// 宏组起始分组
		String value = null;
		// Integer.parseInt throws NumberFormatException on null as well as on bad text, so a
		// missing or non-numeric groupStart falls back to 0.
		try {
			value = element.attributeValue(MACROS_GROUP_START);
			if (value != null)
				value = value.trim();
			setGroupStart(Integer.parseInt(value));
		} catch(NumberFormatException e) {
			setGroupStart(0);
		}
		// Negative starts are clamped to 0 so the shifted values below stay non-negative.
		if (getGroupStart() < 0) setGroupStart(0);
		// 宏组结束分组
		try {
			value = element.attributeValue(MACROS_GROUP_END);
			if (value != null)
				value = value.trim();
			setGroupEnd(Integer.parseInt(value));
		} catch(NumberFormatException e) {
			setGroupEnd(MACROS_MAX_GROUP_COUNT);
		}
		// An end below the start, or a missing or bad one, becomes 2047. For example, groupStart 5
		// with groupEnd 2 gives a range of 5 to 2047.
		if (getGroupEnd() < getGroupStart()) setGroupEnd(MACROS_MAX_GROUP_COUNT);
		// 宏组描述
		setNote(element.attributeValue(MACROS_NOTE));
		if (getNote() != null)
			setNote(getNote().trim());
		// 解析宏组和分组的值
		int macro = 1, group = getGroupStart() + 1;
		// 遍历宏组所有的子元素
		for (Iterator<?> iterator = element.elementIterator(); iterator.hasNext();) {
			Element subElement = (Element) iterator.next();
			// 处理宏元素
			if (MACROS_MACRO.equalsIgnoreCase(subElement.getName())) {
				VOMacro macroVO = new VOMacro(subElement);
				if (macroVO.getType() == null || "".equals(macroVO.getType())) {
					// Once the counter passes 1048575, further untyped direct macros are skipped;
					// typed ones are still kept.
					if (macro > MACROS_MAX_MACRO_COUNT) continue;
					// 将宏的类型与宏的值设置为分组起始左移20位 + 单个宏的值
					macroVO.setType(Type.INTEGER_32);
					macroVO.setValue(String.valueOf((getGroupStart() << MACROS_GROUP_BIT_OFFSET) + (macro++)));
				}
				macros.add(macroVO);
			}
			// 处理分组元素
			else if (MACROS_GROUP.equalsIgnoreCase(subElement.getName())) {
				// Once the index passes 2047 the counter stops advancing, so every later Group
				// element is skipped.
				if (group > MACROS_MAX_GROUP_COUNT) continue;
				VOGroup groupVO = new VOGroup(subElement, group++);
				if (groupVO.getType() == null || "".equals(groupVO.getType())) {
					// 将宏的类型与宏的值设置为当前分组左移20位
					groupVO.setType(Type.INTEGER_32);
					// group was already incremented by the constructor call above, so group - 1 is
					// this group's index. Index 3 gives 3145728.
					groupVO.setValue(String.valueOf((group - 1) << MACROS_GROUP_BIT_OFFSET));
				}
				groups.add(groupVO);
			}
		}
	}
	
	/**
	 * 获取宏组名称
	 * @return 宏组名称
	 */
	public String getName() {
		return name;
	}
	/**
	 * 设置宏组名称
	 * @param value 宏组名称
	 */
	public void setName(String value) {
		this.name = value;
	}
	
	/**
	 * 获取分组起始索引
	 * @return 分组起始索引
	 */
	public int getGroupStart() {
		return groupStart;
	}
	/**
	 * 设置分组起始索引
	 * @param value 分组起始索引
	 */
	public void setGroupStart(int value) {
		this.groupStart = value;
	}
	
	/**
	 * 获取分组结束索引
	 * @return 分组结束索引
	 */
	public int getGroupEnd() {
		return groupEnd;
	}
	/**
	 * 设置分组结束索引
	 * @param value 分组结束索引
	 */
	public void setGroupEnd(int value) {
		this.groupEnd = value;
	}
	
	/**
	 * 获取宏组描述
	 * @return 宏组描述
	 */
	public String getNote() {
		return note;
	}
	/**
	 * 设置宏组描述
	 * @param value 宏组描述
	 */
	public void setNote(String value) {
		this.note = value;
	}
	
	/**
	 * 获取宏组中单个宏值对象列表
	 * @return 宏组中单个宏值对象列表
	 */
	public List<VOMacro> getMacros() {
		return macros;
	}
	
	/**
	 * 获取宏组中宏分组值对象列表
	 * @return 宏组中宏分组值对象列表
	 */
	public List<VOGroup> getGroups() {
		return groups;
	}
	
}
