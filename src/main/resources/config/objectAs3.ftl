<#import "common.ftl" as c>
package<#if package?has_content> ${package}</#if>
{
<#list object.importsAs3 as i>
	import ${i};
<#if !i?has_next>

</#if>
</#list>
<#if object.note?has_content>
	// ${object.note}
</#if>
	public class ${object.name}<#if object.extend?has_content> extends ${object.extend}</#if>
	{
<#list object.properties as p>
<#if p.note?has_content>
		// ${p.note}
</#if>
		public var ${p.name}:${c.typeOf(p, "As3")}${c.initializer(p, "As3", " = ")};
</#list>
	}
}
