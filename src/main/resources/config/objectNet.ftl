<#-- One object is written as a merged file holding only that object. -->
<#assign objects = [object], imports = object.importsNet>
<#include "objectNets.ftl">
