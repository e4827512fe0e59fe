/*
 * Command-line entry point that reads one or more XML configuration files named by the config
 * command, turns each root element into a VOConfig, and passes the whole list to one output
 * routine per target language whose path command has a value. A single Auto instance is created
 * and shared by every routine, so its templates are loaded once per run. Each routine takes the
 * first value of its path command, normalises it, and walks every config in order. It calls the
 * matching Auto method once per object or macros entry, or once per config for the combined C# and
 * SQL outputs.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.quabevex.autoscript.Auto;
import org.quabevex.autoscript.Parameters;
import org.quabevex.autoscript.vo.VOConfig;
import org.quabevex.autoscript.vo.VOMacros;
import org.quabevex.autoscript.vo.VOObject;

public class AutoScript {

	/**
	 * 入口方法
	 */
	public static void main(String[] args) {
		// 配置 log4j
		PropertyConfigurator.configure(AutoScript.class
				.getResourceAsStream("/config/log4j.properties"));
		// 参数
		Parameters parameters = new Parameters(args);
		// 配置文件路径
		if (parameters.containsCommand(Parameters.COMMAND_CONFIG)) {
			// 列表为空
			if (parameters.getParameters(Parameters.COMMAND_CONFIG).size() == 0) {
				// If the config command has no values, nothing is parsed or generated. If the
				// command is absent entirely, main also ends without output, and without any log
				// message.
				Logger.getLogger(AutoScript.class).error("没有指定配置文件");
				return;
			}
			// Only configs that parse successfully enter this list. Positional pairing later, such
			// as with the net2one values, therefore counts along this list rather than along the
			// paths as given on the command line.
			List<VOConfig> configs = new ArrayList<VOConfig>();
			SAXReader reader = new SAXReader();
			for (String configPath : parameters.getParameters(Parameters.COMMAND_CONFIG)) {
				try {
					Document document = reader.read(new File(configPath));
					configs.add(new VOConfig(document.getRootElement()));
				} catch (DocumentException e) {
					// A file that cannot be read or parsed is logged and skipped, and the
					// remaining files are still processed.
					Logger.getLogger(AutoScript.class).error(e.getMessage(),
							e.getCause());
				}
			}
			// 创建生成器
			Auto auto = new Auto(AutoScript.class);
			// as3
			if (parameters.containsCommand(Parameters.COMMAND_PATH_AS3)
					&& parameters.getParameters(Parameters.COMMAND_PATH_AS3).size() > 0) {
				// Each target runs only when its path command carries at least one value. Targets
				// run in the fixed order as3, java, c#, mysql, js, lua, and all receive the same
				// config list, even when it is empty.
				outputAs3(parameters, configs, auto);
			}
			// java
			if (parameters.containsCommand(Parameters.COMMAND_PATH_JAVA)
					&& parameters.getParameters(Parameters.COMMAND_PATH_JAVA).size() > 0) {
				outputJava(parameters, configs, auto);
			}
			// c#
			if (parameters.containsCommand(Parameters.COMMAND_PATH_NET)
					&& parameters.getParameters(Parameters.COMMAND_PATH_NET).size() > 0) {
				outputNet(parameters, configs, auto);
			}
			// mysql
			if (parameters.containsCommand(Parameters.COMMAND_PATH_DB)
					&& parameters.getParameters(Parameters.COMMAND_PATH_DB).size() > 0) {
				outputDB(parameters, configs, auto);
			}
			// js
			if (parameters.containsCommand(Parameters.COMMAND_PATH_JS)
					&& parameters.getParameters(Parameters.COMMAND_PATH_JS).size() > 0) {
				outputJS(parameters, configs, auto);
			}
			// lua
			if (parameters.containsCommand(Parameters.COMMAND_PATH_LUA)
					&& parameters.getParameters(Parameters.COMMAND_PATH_LUA).size() > 0) {
				outputLua(parameters, configs, auto);
			}
		}
	}

	/**
	 * 导出 as3 文件
	 */
	public static void outputAs3(Parameters parameters,
			List<VOConfig> configs, Auto auto) {
		// Only the first value is used, and any further values of the path command are ignored.
		// The size check in main guarantees that get(0) exists here.
		String path = parameters.getParameters(Parameters.COMMAND_PATH_AS3).get(0);
		if (path == null || "".equals(path)) {
			Logger.getLogger(AutoScript.class).error("没有指定 as3 文件的输出路径");
			return;
		}
		// Separators are normalised and a trailing one is added, so a path typed as out\as3
		// becomes out/as3/ on Unix.
		path = Auto.formatDirectory(path);
		for (VOConfig config : configs) {
			for (VOObject object : config.getObjects()) {
				// The AS3-specific package wins when set, and only a null one falls back to the
				// shared package. An empty string is kept as is, which puts the files directly
				// under the root path.
				auto.executeObjectAs3(
						config.getPkgAs3() == null ? config.getPkg()
								: config.getPkgAs3(), object, path);
			}
			for (VOMacros macros : config.getMacroses()) {
				auto.executeMacrosAs3(
						config.getPkgAs3() == null ? config.getPkg()
								: config.getPkgAs3(), macros, path);
			}
		}
	}

	/**
	 * 导出 java 文件
	 */
	public static void outputJava(Parameters parameters,
			List<VOConfig> configs, Auto auto) {
		String path = parameters.getParameters(Parameters.COMMAND_PATH_JAVA).get(0);
		if (path == null || "".equals(path)) {
			Logger.getLogger(AutoScript.class).error("没有指定 java 文件的输出路径");
			return;
		}
		path = Auto.formatDirectory(path);
		for (VOConfig config : configs) {
			for (VOObject object : config.getObjects()) {
				// Same package rule as the AS3 output: the Java package if non-null, otherwise the
				// shared one.
				auto.executeObjectJava(
						config.getPkgJava() == null ? config.getPkg()
								: config.getPkgJava(), object, path);
			}
			for (VOMacros macros : config.getMacroses()) {
				auto.executeMacrosJava(
						config.getPkgJava() == null ? config.getPkg()
								: config.getPkgJava(), macros, path);
			}
		}
	}

	/**
	 * 导出 c# 文件
	 */
	public static void outputNet(Parameters parameters, List<VOConfig> configs,
			Auto auto) {
		String path = parameters.getParameters(Parameters.COMMAND_PATH_NET).get(0);
		if (path == null || "".equals(path)) {
			Logger.getLogger(AutoScript.class).error("没有指定 c# 文件的输出路径");
			return;
		}
		path = Auto.formatDirectory(path);
		// net2oneIndex pairs the n-th config that reaches the combined branch with the n-th value
		// of the net2one command.
		int net2oneIndex = 0;
		String net2oneFileName = null;
		for (VOConfig config : configs) {
			// Without net2one, each object becomes its own .cs file. With it, all objects of a
			// config are written into a single file.
			if (!parameters.containsCommand(Parameters.COMMAND_NET_2_ONE)) {
				for (VOObject object : config.getObjects()) {
					auto.executeObjectNet(
							config.getPkgNet() == null ? config.getPkg()
									: config.getPkgNet(), object, path);
				}
			} else {
				// When there are fewer net2one values than configs, each extra config is logged
				// and skipped entirely, including its macros, because continue jumps past the
				// macros loop below.
				if (parameters.getParameters(Parameters.COMMAND_NET_2_ONE).size() <= net2oneIndex) {
					Logger.getLogger(AutoScript.class).error(
							"-net2one 的参数数量与 -config 不匹配");
					continue;
				}
				net2oneFileName = parameters.getParameters(Parameters.COMMAND_NET_2_ONE).get(
						net2oneIndex);
				// An empty value falls back to object names. The loop does not stop at the first
				// match, so the last object with a non-empty name supplies the file name: objects
				// named A, empty and B give B.cs.
				if (net2oneFileName == null || "".equals(net2oneFileName)) {
					// 如果文件名没设置，使用最后一个有名字的对象。
					for (VOObject object : config.getObjects()) {
						if (object.getName() == null || "".equals(object.getName())) {
							continue;
						} else {
							net2oneFileName = object.getName();
						}
					}
				}
				auto.executeObjectNets(
						config.getPkgNet() == null ? config.getPkg() : config
								.getPkgNet(), config.getObjects(), path,
						net2oneFileName);
				// The index advances only after a config has been written, so a skipped config
				// does not consume a net2one value.
				net2oneIndex++;
			}
			for (VOMacros macros : config.getMacroses()) {
				auto.executeMacrosNet(
						config.getPkgNet() == null ? config.getPkg() : config
								.getPkgNet(), macros, path);
			}
		}
	}

	/**
	 * mysql
	 */
	public static void outputDB(Parameters parameters, List<VOConfig> configs,
			Auto auto) {
		String path = parameters.getParameters(Parameters.COMMAND_PATH_DB).get(0);
		if (path == null || "".equals(path)) {
			Logger.getLogger(AutoScript.class).error("没有指定 mysql 文件的输出路径");
			return;
		}
		// SQL output uses getPkgDB with no fallback to the shared package, and Auto names the .sql
		// file after that value.
		path = Auto.formatDirectory(path);
		for (VOConfig config : configs) {
			// One call per config, so every object of a config lands in a single .sql file.
			auto.executeObjectDB(config.getPkgDB(), config.getObjects(), path);
		}
	}

	/**
	 * 导出 js 文件
	 */
	public static void outputJS(Parameters parameters, List<VOConfig> configs,
			Auto auto) {
		String path = parameters.getParameters(Parameters.COMMAND_PATH_JS).get(0);
		if (path == null || "".equals(path)) {
			Logger.getLogger(AutoScript.class).error("没有指定 js 文件的输出路径");
			return;
		}
		path = Auto.formatDirectory(path);
		for (VOConfig config : configs) {
			// The JS and Lua outputs emit only macros; the objects of each config are not written
			// for these targets.
			for (VOMacros macros : config.getMacroses()) {
				auto.executeMacrosJS(
						config.getPkgJS() == null ? config.getPkg() : config
								.getPkgJS(), macros, path);
			}
		}
	}

	/**
	 * 导出 lua 文件
	 */
	public static void outputLua(Parameters parameters, List<VOConfig> configs,
			Auto auto) {
		String path = parameters.getParameters(Parameters.COMMAND_PATH_LUA).get(0);
		if (path == null || "".equals(path)) {
			Logger.getLogger(AutoScript.class).error("没有指定 lua 文件的输出路径");
			return;
		}
		path = Auto.formatDirectory(path);
		for (VOConfig config : configs) {
			for (VOMacros macros : config.getMacroses()) {
				auto.executeMacrosLua(
						config.getPkgLua() == null ? config.getPkg() : config
								.getPkgLua(), macros, path);
			}
		}
	}
}
