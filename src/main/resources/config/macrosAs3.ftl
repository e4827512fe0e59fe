<#import "common.ftl" as c>
package<#if package?has_content> ${package}</#if>
{
<#if macros.note?has_content>
	// ${macros.note}
</#if>
	public final class ${macros.name}
	{
<#list c.constantsOf(macros) as m>
<#if m.note?has_content>
		// ${m.note}
</#if>
		public static const ${m.name}:${c.typeOf(m, "As3")}${c.initializer(m, "As3", " = ")};
</#list>
	}
}
