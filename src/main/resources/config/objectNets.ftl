<#import "common.ftl" as c>
<#assign indent = package?has_content?then("\t", "")>
using System;
using System.Collections.Generic;
<#list imports as i>
using ${i};
</#list>

<#if package?has_content>
namespace ${package}
{
</#if>
<#list objects as object>
<#if object.note?has_content>
${indent}// ${object.note}
</#if>
${indent}public class ${object.name}<#if object.extend?has_content> : ${object.extend}</#if>
${indent}{
<#list object.properties as p>
<#if p.note?has_content>
${indent}	// ${p.note}
</#if>
${indent}	public ${c.typeOf(p, "Net")} ${p.name}${c.initializer(p, "Net", " = ")};
</#list>
${indent}}
<#sep>

</#list>
<#if package?has_content>
}
</#if>
