<#import "common.ftl" as c>
<#if package?has_content>
package ${package};

</#if>
<#list object.importsJava as i>
import ${i};
<#if !i?has_next>

</#if>
</#list>
<#if object.note?has_content>
// ${object.note}
</#if>
public class ${object.name}<#if object.extend?has_content> extends ${object.extend}</#if> {
<#list object.properties as p>
<#if p.note?has_content>
	// ${p.note}
</#if>
	public ${c.typeOf(p, "Java")} ${p.name}${c.initializer(p, "Java", " = ")};
</#list>
}
