/*
 * Renders configuration value objects into source files through FreeMarker templates found under
 * /config/ on the classpath of the class passed to the constructor. The constructor loads all ten
 * templates once into fields. Each execute method checks its template and builds an output
 * directory from a root path and a dotted package. It then fills a model map with the package and
 * the object, objects or macros, and writes the rendered text in UTF-8 to a file named after the
 * item. Failures inside one call are logged and swallowed, so a caller's later calls still run.
 */
package org.quabevex.autoscript;

import freemarker.template.Configuration;
import freemarker.template.DefaultObjectWrapper;
import freemarker.template.Template;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.quabevex.autoscript.vo.VOMacros;
import org.quabevex.autoscript.vo.VOObject;

public class Auto {

	/**
	 * Template file names, resolved against the /config/ folder set in the constructor. Each one
	 * backs exactly one execute method.
	 */
	public static final String TEMPLATE_OBJECT_AS3 = "objectAs3.ftl";
	public static final String TEMPLATE_OBJECT_JAVA = "objectJava.ftl";
	public static final String TEMPLATE_OBJECT_NET = "objectNet.ftl";
	public static final String TEMPLATE_OBJECT_NETS = "objectNets.ftl";
	public static final String TEMPLATE_OBJECT_DB = "objectDB.ftl";
	public static final String TEMPLATE_MACROS_AS3 = "macrosAs3.ftl";
	public static final String TEMPLATE_MACROS_JAVA = "macrosJava.ftl";
	public static final String TEMPLATE_MACROS_NET = "macrosNet.ftl";
	public static final String TEMPLATE_MACROS_JS = "macrosJS.ftl";
	public static final String TEMPLATE_MACROS_LUA = "macrosLua.ftl";

	/**
	 * Encoding used both to read the templates and to write every generated file.
	 */
	public static final String OUTPUT_ENCODING = "UTF-8";

	/**
	 * 路径尾部加上分隔符
	 * 
	 * @param path
	 */
	public static String formatDirectory(String path) {
		// Both slash kinds become the platform separator, so a path written with either style
		// works on any system.
		path = path.replace("/", File.separator).replace("\\", File.separator);
		// The function is idempotent once the path ends with a separator, which is why the callers
		// and mergeDirectory can both apply it to the same path. For example, out/gen becomes
		// out/gen/ and stays out/gen/ on a second call.
		if (!path.endsWith("/") && !path.endsWith("\\")
				&& !path.endsWith(File.separator)) {
			path += File.separator;
		}
		return path;
	}

	/** 模板 as3 */
	protected Template templateObjectAs3 = null;

	/** 模板 java */
	protected Template templateObjectJava = null;

	/** 模板 C# */
	protected Template templateObjectNet = null;

	/** 模板 C# */
	protected Template templateObjectNets = null;

	/** 模板 mysql */
	protected Template templateObjectDB = null;

	/** 模板 宏 as3 */
	protected Template templateMacrosAs3 = null;

	/** 模板 宏 java */
	protected Template templateMacrosJava = null;

	/** 模板 宏 c# */
	protected Template templateMacrosNet = null;

	/** 模板 宏 js */
	protected Template templateMacrosJS = null;

	/** 模板 宏 lua */
	protected Template templateMacrosLua = null;

	/** 配置文件 */
	protected Configuration configuration = null;

	/**
	 * Templates are loaded in declaration order inside one try block. If one throws IOException,
	 * that template and every later one stay null, and their execute methods then log an error and
	 * return without writing.
	 */
	public Auto(Class<?> rootClass) {
		configuration = new Configuration();
		try {
			// Template names are looked up on the classpath under /config/ through rootClass, so
			// the templates must be packaged where that class can reach them.
			configuration.setClassForTemplateLoading(rootClass, "/config/");
			configuration.setObjectWrapper(new DefaultObjectWrapper());
			templateObjectAs3 = configuration.getTemplate(TEMPLATE_OBJECT_AS3,
					OUTPUT_ENCODING);
			templateObjectJava = configuration.getTemplate(
					TEMPLATE_OBJECT_JAVA, OUTPUT_ENCODING);
			templateObjectNet = configuration.getTemplate(TEMPLATE_OBJECT_NET,
					OUTPUT_ENCODING);
			templateObjectNets = configuration.getTemplate(
					TEMPLATE_OBJECT_NETS, OUTPUT_ENCODING);
			templateObjectDB = configuration.getTemplate(TEMPLATE_OBJECT_DB,
					OUTPUT_ENCODING);
			templateMacrosAs3 = configuration.getTemplate(TEMPLATE_MACROS_AS3,
					OUTPUT_ENCODING);
			templateMacrosJava = configuration.getTemplate(
					TEMPLATE_MACROS_JAVA, OUTPUT_ENCODING);
			templateMacrosNet = configuration.getTemplate(TEMPLATE_MACROS_NET,
					OUTPUT_ENCODING);
			templateMacrosJS = configuration.getTemplate(TEMPLATE_MACROS_JS,
					OUTPUT_ENCODING);
			templateMacrosLua = configuration.getTemplate(TEMPLATE_MACROS_LUA,
					OUTPUT_ENCODING);
		} catch (IOException e) {
			Logger.getLogger(getClass()).fatal(e.getMessage(), e.getCause());
		}
	}

	/**
	 * 生成 as3 obejct
	 * 
	 * @param object
	 *            要生成为的 object
	 * @param outputPath
	 *            as3 文件的根存储路径
	 */
	public void executeObjectAs3(String pkg, VOObject object, String outputPath) {
		// A null template means loading failed in the constructor. In that case no directory or
		// file is created.
		if (templateObjectAs3 == null) {
			Logger.getLogger(getClass()).error(
					"Can not find as3 object template file");
			return;
		}
		// The package becomes nested folders under the root: root out/as3/ with package game.vo
		// gives out/as3/game/vo/.
		outputPath = mergeDirectory(outputPath, pkg);
		File outputDir = new File(outputPath);
		// mkdirs creates every missing parent. Its result is not checked, so a failure shows up as
		// an exception when the file is opened below and is logged by the catch.
		if (!outputDir.exists()) {
			outputDir.mkdirs();
		}
		Map<String, Object> model = new HashMap<String, Object>();
		// With a null pkg the package key is left out of the model, so the template sees no
		// package variable at all.
		if (pkg != null) {
			model.put("package", pkg);
		}
		model.put("object", object);
		// An existing file of the same name is overwritten. try-with-resources closes the writer
		// even when rendering throws.
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(
				new File(outputDir, object.getName() + ".as")),
				OUTPUT_ENCODING)) {
			templateObjectAs3.process(model, writer);
			writer.close();
			Logger.getLogger(getClass()).info(
					"Output " + object.getName() + ".as" + " to "
							+ outputPath);
		} catch (Exception e) {
			// Any failure, such as a template error or an unwritable file, is logged here and not
			// rethrown. The caller then moves on to the next item.
			Logger.getLogger(getClass()).fatal(e.getMessage(), e.getCause());
		}
	}

	/**
	 * 生成 java obejct
	 * 
	 * @param object
	 *            要生成为的 object
	 * @param outputPath
	 *            java 文件的根存储路径
	 */
	public void executeObjectJava(String pkg, VOObject object, String outputPath) {
		// Same flow as executeObjectAs3, differing only in the template used and the .java file
		// name.
		if (templateObjectJava == null) {
			Logger.getLogger(getClass()).error(
					"Can not find java object template file");
			return;
		}
		outputPath = mergeDirectory(outputPath, pkg);
		File outputDir = new File(outputPath);
		if (!outputDir.exists()) {
			outputDir.mkdirs();
		}
		Map<String, Object> model = new HashMap<String, Object>();
		if (pkg != null) {
			model.put("package", pkg);
		}
		model.put("object", object);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(
				new File(outputDir, object.getName() + ".java")),
				OUTPUT_ENCODING)) {
			templateObjectJava.process(model, writer);
			writer.close();
			Logger.getLogger(getClass()).info(
					"Output " + object.getName() + ".java" + " to "
							+ outputPath);
		} catch (Exception e) {
			Logger.getLogger(getClass()).fatal(e.getMessage(), e.getCause());
		}
	}

	/**
	 * 生成 c# obejct
	 * 
	 * @param object
	 *            要生成为的 object
	 * @param outputPath
	 *            c# 文件的根存储路径
	 */
	public void executeObjectNet(String pkg, VOObject object, String outputPath) {
		// Same flow as executeObjectAs3, producing one .cs file per object; the combined form is
		// executeObjectNets.
		if (templateObjectNet == null) {
			Logger.getLogger(getClass()).error(
					"Can not find c# object template file");
			return;
		}
		outputPath = mergeDirectory(outputPath, pkg);
		File outputDir = new File(outputPath);
		if (!outputDir.exists()) {
			outputDir.mkdirs();
		}
		Map<String, Object> model = new HashMap<String, Object>();
		if (pkg != null) {
			model.put("package", pkg);
		}
		model.put("object", object);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(
				new File(outputDir, object.getName() + ".cs")),
				OUTPUT_ENCODING)) {
			templateObjectNet.process(model, writer);
			writer.close();
			Logger.getLogger(getClass()).info(
					"Output " + object.getName() + ".cs" + " to " + outputPath);
		} catch (Exception e) {
			Logger.getLogger(getClass()).fatal(e.getMessage(), e.getCause());
		}
	}

	/**
	 * 生成 c# obejcts 多个 vo 生成 1 个文件
	 * 
	 * @param objects
	 *            要生成为的 objects
	 * @param outputPath
	 *            c# 文件的根存储路径
	 */
	public void executeObjectNets(String pkg, List<VOObject> objects,
			String outputPath, String fileName) {
		// Called with every object of one config at once, so the whole config renders as a single
		// C# file.
		if (templateObjectNets == null) {
			Logger.getLogger(getClass()).error(
					"Can not find c# objects template file");
			return;
		}
		outputPath = mergeDirectory(outputPath, pkg);
		File outputDir = new File(outputPath);
		if (!outputDir.exists()) {
			outputDir.mkdirs();
		}
		Map<String, Object> model = new HashMap<String, Object>();
		if (pkg != null) {
			model.put("package", pkg);
		}
		// Imports from all objects are merged without duplicates, keeping first-seen order:
		// objects with imports [A, B] and [B, C] give [A, B, C].
		List<String> imports = new ArrayList<String>();
		for (VOObject object : objects) {
			for (String importString : object.getImportsNet()) {
				if (imports.contains(importString)) {
					continue;
				}
				imports.add(importString);
			}
		}
		model.put("imports", imports);
		// The template receives the full object list under objects and the merged imports under
		// imports, rather than a single object.
		model.put("objects", objects);
		// The file is named from fileName rather than from any object, so all objects of the
		// config share one .cs file.
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(
				new File(outputDir, fileName + ".cs")), OUTPUT_ENCODING)) {
			templateObjectNets.process(model, writer);
			writer.close();
			Logger.getLogger(getClass()).info(
					"Output " + fileName + ".cs" + " to " + outputPath);
		} catch (Exception e) {
			Logger.getLogger(getClass()).fatal(e.getMessage(), e.getCause());
		}
	}

	/**
	 * 生成 数据库 obejcts 多个 vo 生成 1 个 sql 文件
	 * 
	 * @param objects
	 *            要生成为的 objects
	 * @param outputPath
	 *            sql 文件的根存储路径
	 */
	public void executeObjectDB(String pkg, List<VOObject> objects,
			String outputPath) {
		if (templateObjectDB == null) {
			Logger.getLogger(getClass()).error(
					"Can not find mysql objects template file");
			return;
		}
		// Unlike the other methods, the package is not turned into folders. Every .sql file goes
		// straight into the root directory.
		outputPath = formatDirectory(outputPath);
		File outputDir = new File(outputPath);
		if (!outputDir.exists()) {
			outputDir.mkdirs();
		}
		Map<String, Object> model = new HashMap<String, Object>();
		if (pkg != null) {
			model.put("package", pkg);
		}
		model.put("objects", objects);
		// The file name comes from pkg, so two configs with the same DB package write to the same
		// file and the later one overwrites the earlier.
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(
				new File(outputDir, pkg + ".sql")), OUTPUT_ENCODING)) {
			templateObjectDB.process(model, writer);
			writer.close();
			Logger.getLogger(getClass()).info(
					"Output " + pkg + ".sql" + " to " + outputPath);
		} catch (Exception e) {
			Logger.getLogger(getClass()).fatal(e.getMessage(), e.getCause());
		}
	}

	/**
	 * 生成 as3 宏
	 * 
	 * @param macros
	 *            要生成为的 macros
	 * @param outputPath
	 *            as3 文件的根存储路径
	 */
	public void executeMacrosAs3(String pkg, VOMacros macros, String outputPath) {
		if (templateMacrosAs3 == null) {
			Logger.getLogger(getClass()).error(
					"Can not find as3 macros template file");
			return;
		}
		outputPath = mergeDirectory(outputPath, pkg);
		File outputDir = new File(outputPath);
		if (!outputDir.exists()) {
			outputDir.mkdirs();
		}
		Map<String, Object> model = new HashMap<String, Object>();
		if (pkg != null) {
			model.put("package", pkg);
		}
		// Macros templates receive the item under the key macros instead of object, and the file
		// is named after the macros name.
		model.put("macros", macros);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(
				new File(outputDir, macros.getName() + ".as")),
				OUTPUT_ENCODING)) {
			templateMacrosAs3.process(model, writer);
			writer.close();
			Logger.getLogger(getClass()).info(
					"Output " + macros.getName() + ".as" + " to "
							+ outputPath);
		} catch (Exception e) {
			Logger.getLogger(getClass()).fatal(e.getMessage(), e.getCause());
		}
	}

	/**
	 * 生成 java 宏
	 * 
	 * @param macros
	 *            要生成为的 macros
	 * @param outputPath
	 *            java 文件的根存储路径
	 */
	public void executeMacrosJava(String pkg, VOMacros macros, String outputPath) {
		if (templateMacrosJava == null) {
			Logger.getLogger(getClass()).error(
					"Can not find java macros template file");
			return;
		}
		// Same directory and model steps as executeMacrosAs3, writing a .java file.
		outputPath = mergeDirectory(outputPath, pkg);
		File outputDir = new File(outputPath);
		if (!outputDir.exists()) {
			outputDir.mkdirs();
		}
		Map<String, Object> model = new HashMap<String, Object>();
		if (pkg != null) {
			model.put("package", pkg);
		}
		model.put("macros", macros);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(
				new File(outputDir, macros.getName() + ".java")),
				OUTPUT_ENCODING)) {
			templateMacrosJava.process(model, writer);
			writer.close();
			Logger.getLogger(getClass()).info(
					"Output " + macros.getName() + ".java" + " to "
							+ outputPath);
		} catch (Exception e) {
			Logger.getLogger(getClass()).fatal(e.getMessage(), e.getCause());
		}
	}

	/**
	 * 生成 c# 宏
	 * 
	 * @param macros
	 *            要生成为的 macros
	 * @param outputPath
	 *            c# 文件的根存储路径
	 */
	public void executeMacrosNet(String pkg, VOMacros macros, String outputPath) {
		if (templateMacrosNet == null) {
			Logger.getLogger(getClass()).error(
					"Can not find c# macros template file");
			return;
		}
		// Same directory and model steps as executeMacrosAs3, writing a .cs file.
		outputPath = mergeDirectory(outputPath, pkg);
		File outputDir = new File(outputPath);
		if (!outputDir.exists()) {
			outputDir.mkdirs();
		}
		Map<String, Object> model = new HashMap<String, Object>();
		if (pkg != null) {
			model.put("package", pkg);
		}
		model.put("macros", macros);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(
				new File(outputDir, macros.getName() + ".cs")),
				OUTPUT_ENCODING)) {
			templateMacrosNet.process(model, writer);
			writer.close();
			Logger.getLogger(getClass()).info(
					"Output " + macros.getName() + ".cs" + " to " + outputPath);
		} catch (Exception e) {
			Logger.getLogger(getClass()).fatal(e.getMessage(), e.getCause());
		}
	}

	/**
	 * js
	 */
	public void executeMacrosJS(String pkg, VOMacros macros, String outputPath) {
		if (templateMacrosJS == null) {
			Logger.getLogger(getClass()).error(
					"Can not find JS macros template file");
			return;
		}
		// The JS output still nests folders by package, like the other per-item methods.
		outputPath = mergeDirectory(outputPath, pkg);
		File outputDir = new File(outputPath);
		if (!outputDir.exists()) {
			outputDir.mkdirs();
		}
		Map<String, Object> model = new HashMap<String, Object>();
		if (pkg != null) {
			model.put("package", pkg);
		}
		model.put("macros", macros);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(
				new File(outputDir, macros.getName() + ".js")),
				OUTPUT_ENCODING)) {
			templateMacrosJS.process(model, writer);
			writer.close();
			Logger.getLogger(getClass()).info(
					"Output " + macros.getName() + ".js" + " to " + outputPath);
		} catch (Exception e) {
			Logger.getLogger(getClass()).fatal(e.getMessage(), e.getCause());
		}
	}

	/**
	 * lua
	 */
	public void executeMacrosLua(String pkg, VOMacros macros, String outputPath) {
		if (templateMacrosLua == null) {
			Logger.getLogger(getClass()).error(
					"Can not find Lua macros template file");
			return;
		}
		// Same directory and model steps as executeMacrosAs3, writing a .lua file.
		outputPath = mergeDirectory(outputPath, pkg);
		File outputDir = new File(outputPath);
		if (!outputDir.exists()) {
			outputDir.mkdirs();
		}
		Map<String, Object> model = new HashMap<String, Object>();
		if (pkg != null) {
			model.put("package", pkg);
		}
		model.put("macros", macros);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(
				new File(outputDir, macros.getName() + ".lua")),
				OUTPUT_ENCODING)) {
			templateMacrosLua.process(model, writer);
			writer.close();
			Logger.getLogger(getClass()).info(
					"Output " + macros.getName() + ".lua" + " to "
							+ outputPath);
		} catch (Exception e) {
			Logger.getLogger(getClass()).fatal(e.getMessage(), e.getCause());
		}
	}

	/**
	 * 生成磁盘路径（终点带斜杆）
	 */
	protected String mergeDirectory(String path, String pkg) {
		// The root is normalised first so that the package folders are appended after a separator.
		path = formatDirectory(path);
		// A null or empty package leaves just the normalised root, so the files go directly there.
		if (pkg == null || "".equals(pkg)) {
			return path;
		}
		// Each dot becomes a separator and a trailing separator is added: root out with pkg a.b
		// yields out/a/b/ on Unix.
		path += pkg.replace(".", File.separator) + File.separator;
		return path;
	}
}
