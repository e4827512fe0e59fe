<#import "common.ftl" as c>
<#assign indent = package?has_content?then("\t", "")>
using System;
using System.Collections.Generic;

<#if package?has_content>
namespace ${package}
{
</#if>
<#if macros.note?has_content>
${indent}// ${macros.note}
</#if>
${indent}public static class ${macros.name}
${indent}{
<#list c.constantsOf(macros) as m>
<#if m.note?has_content>
${indent}	// ${m.note}
</#if>
<#-- C# keeps const for numbers, bool and string; other types are static readonly. -->
${indent}	public ${(c.plainTypes + ["string"])?seq_contains(m.type!"")?then("const", "static readonly")} ${c.typeOf(m, "Net")} ${m.name}${c.initializer(m, "Net", " = ")};
</#list>
${indent}}
<#if package?has_content>
}
</#if>
