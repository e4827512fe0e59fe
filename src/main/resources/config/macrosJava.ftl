<#import "common.ftl" as c>
<#if package?has_content>
package ${package};

</#if>
<#if macros.note?has_content>
// ${macros.note}
</#if>
public final class ${macros.name} {
<#list c.constantsOf(macros) as m>
<#if m.note?has_content>
	// ${m.note}
</#if>
	public static final ${c.typeOf(m, "Java")} ${m.name}${c.initializer(m, "Java", " = ")};
</#list>
}
