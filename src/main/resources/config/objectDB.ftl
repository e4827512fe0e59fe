<#import "common.ftl" as c>
CREATE DATABASE IF NOT EXISTS `${package}`;
USE `${package}`;
<#list objects as object>

CREATE TABLE IF NOT EXISTS `${object.nameTable?has_content?then(object.nameTable, object.name)}` (
<#list object.properties as p>
	`${p.name}` ${c.typeOf(p, "DB")}<#if p.restrictDB?has_content> ${p.restrictDB}</#if>${c.initializer(p, "DB", " DEFAULT ")}<#if p?is_first><#if (object.autoIncrement!"") == "true"> AUTO_INCREMENT</#if> PRIMARY KEY</#if><#if p.note?has_content> COMMENT '${c.sqlText(p.note)}'</#if><#sep>,</#sep>
</#list>
)<#if object.note?has_content> COMMENT='${c.sqlText(object.note)}'</#if>;
</#list>
