/*
 * Parses a Group element. VOMacro reads the group's own attributes, then each child Macro without
 * a type is numbered inside this group's bit range.
 */
package org.quabevex.autoscript.vo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;
import org.quabevex.autoscript.Type;

/**
 * 分组的值对象
 */
public class VOGroup extends VOMacro {
	/**
	 * 分组中的单个宏
	 */
	public static final String GROUP_MACRO = "Macro";
	
	/**
	 * 分组中宏值对象列表
	 */
	private final List<VOMacro> macros = new ArrayList<VOMacro>();
	
	/**
	 * 构造函数
	 */
	public VOGroup() {
		super();
	}

	/**
	 * 构造函数
	 * @param element 分组元素
	 * @param group 分组值
	 */
	public VOGroup(Element element, int group) {
		super(element);
		// Numbering starts at 1, so group 3's first untyped macro gets (3 << 20) + 1 = 3145729.
		// This leaves 3 << 20 itself for the group's own value.
		int macro = 1;
		// 遍历分组元素所有的子元素
		for (Iterator<?> iterator = element.elementIterator(); iterator.hasNext();) {
			Element subElement = (Element) iterator.next();
			// 处理单个宏元素
			if (GROUP_MACRO.equalsIgnoreCase(subElement.getName())) {
				VOMacro macroVO = new VOMacro(subElement);
				if (macroVO.getType() == null || "".equals(macroVO.getType())) {
					// Beyond 1048575 untyped macros the rest are dropped, while typed ones are
					// still kept.
					if (macro > VOMacros.MACROS_MAX_MACRO_COUNT) continue;
					// 将宏的类型和宏的值设置为分组值左移20位 + 单个宏的值
					macroVO.setType(Type.INTEGER_32);
					macroVO.setValue(String.valueOf((group << VOMacros.MACROS_GROUP_BIT_OFFSET) + (macro++)));
				}
				macros.add(macroVO);
			}
		}
	}

	/**
	 * 获取分组中宏列表
	 * @return 分组中宏列表
	 */
	public List<VOMacro> getMacros() {
		return macros;
	}
}
