<#-- Imported by the templates beside it: the type and the value of a Property or Macro in each
     target, and the constants of a Macros in the order they are written. -->
<#assign typeNames = {
	"As3": {"boolean": "Boolean", "integer8": "int", "integer16": "int", "integer32": "int",
		"integer64": "Number", "decimal32": "Number", "decimal64": "Number", "string": "String",
		"array": "Array", "dictionary": "Object", "date": "Date", "object": "Object"},
	"Java": {"boolean": "boolean", "integer8": "byte", "integer16": "short", "integer32": "int",
		"integer64": "long", "decimal32": "float", "decimal64": "double", "string": "String",
		"array": "java.util.List<Object>", "dictionary": "java.util.Map<Object, Object>",
		"date": "java.util.Date", "object": "Object"},
	"Net": {"boolean": "bool", "integer8": "sbyte", "integer16": "short", "integer32": "int",
		"integer64": "long", "decimal32": "float", "decimal64": "double", "string": "string",
		"array": "List<object>", "dictionary": "Dictionary<object, object>", "date": "DateTime",
		"object": "object"},
	"DB": {"boolean": "TINYINT(1)", "integer8": "TINYINT", "integer16": "SMALLINT",
		"integer32": "INT", "integer64": "BIGINT", "decimal32": "FLOAT", "decimal64": "DOUBLE",
		"string": "VARCHAR(255)", "array": "TEXT", "dictionary": "TEXT", "date": "DATETIME",
		"object": "TEXT"}
}>
<#-- Types whose values MySQL takes unquoted; it quotes the values of the others. -->
<#assign plainTypes = ["boolean", "integer8", "integer16", "integer32", "integer64", "decimal32",
	"decimal64"]>

<#-- typeAs3, typeJava, typeNet or typeDB when set, else the mapped type. -->
<#function typeOf item target>
	<#if item["type" + target]??><#return item["type" + target]></#if>
	<#local type = item.type!"">
	<#return typeNames[target][type]!type>
</#function>

<#-- prefix and the value as a literal of the target, or "" when there is no value. -->
<#function initializer item target prefix>
	<#if item["value" + target]??><#return prefix + item["value" + target]></#if>
	<#if !item.value??><#return ""></#if>
	<#local value = item.value, type = item.type!"">
	<#if type == "string">
		<#if target == "Java" || target == "Net"><#return prefix + '"' + value?j_string + '"'></#if>
		<#if target == "Lua">
			<#return prefix + '"' + value?replace('\\', '\\\\')?replace('"', '\\"')?replace('\n', '\\n')?replace('\r', '\\r') + '"'>
		</#if>
		<#if target != "DB"><#return prefix + '"' + value?js_string + '"'></#if>
	</#if>
	<#if target == "DB" && !plainTypes?seq_contains(type)><#return prefix + "'" + sqlText(value) + "'"></#if>
	<#if type == "decimal32" && (target == "Java" || target == "Net")><#return prefix + value + "f"></#if>
	<#if type == "integer64" && target == "Java"><#return prefix + value + "L"></#if>
	<#return prefix + value>
</#function>

<#-- Text for inside a MySQL string literal. -->
<#function sqlText text>
	<#return text?replace('\\', '\\\\')?replace("'", "''")>
</#function>

<#-- The direct macros, then each group followed by its macros. -->
<#function constantsOf macros>
	<#local constants = macros.macros>
	<#list macros.groups as group>
		<#local constants = constants + [group] + group.macros>
	</#list>
	<#return constants>
</#function>
