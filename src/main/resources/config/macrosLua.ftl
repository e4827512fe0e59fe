<#import "common.ftl" as c>
<#if macros.note?has_content>
-- ${macros.note}
</#if>
local ${macros.name} = {
<#list c.constantsOf(macros) as m>
<#if m.note?has_content>
	-- ${m.note}
</#if>
	${m.name} = ${c.initializer(m, "Lua", "")},
</#list>
}

return ${macros.name}
