<#import "common.ftl" as c>
<#if macros.note?has_content>
// ${macros.note}
</#if>
var ${macros.name} = {
<#list c.constantsOf(macros) as m>
<#if m.note?has_content>
	// ${m.note}
</#if>
	${m.name}: ${c.initializer(m, "JS", "")}<#sep>,</#sep>
</#list>
};
