package org.quabevex.autoscript;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 命令行参数
 */
public class Parameters {
	/**
	 * 命令起始符号
	 */
	public static final String COMMAND_START = "-";
	/**
	 * 指定配置地址命令
	 */
	public static final String COMMAND_CONFIG = "-config";
	/**
	 * 指定AS3目标地址命令
	 */
	public static final String COMMAND_PATH_AS3 = "-pathAs3";
	/**
	 * 指定Java目标地址命令
	 */
	public static final String COMMAND_PATH_JAVA = "-pathJava";
	/**
	 * 指定.Net目标地址命令
	 */
	public static final String COMMAND_PATH_NET = "-pathNet";
	/**
	 * 指定合并为单一脚本命令
	 */
	public static final String COMMAND_NET_2_ONE = "-net2one";
	/**
	 * 指定数据库目标地址命令
	 */
	public static final String COMMAND_PATH_DB = "-pathDB";
	/**
	 * 指定JavaScript目标地址命令
	 */
	public static final String COMMAND_PATH_JS = "-pathJS";
	/**
	 * 指定Lua目标地址命令
	 */
	public static final String COMMAND_PATH_LUA = "-pathLua";
	/**
	 * 命令列表
	 */
	private final List<String> commands = new ArrayList<String>();
	/**
	 * 命令-参数映射表
	 */
	private final Map<String, List<String>> commandParametersMap = new HashMap<String, List<String>>();

	/**
	 * 构造函数
	 * @param args 启动参数
	 */
	public Parameters(String[] args) {
		// Parsing happens once, here; a null args array throws from the for-each loop.
		parseParameters(args);
	}

	/**
	 * 获取是否包含指定命令
	 * @param command 命令
	 * @return 是否包含
	 */
	public boolean containsCommand(String command) {
		return getCommands().contains(command);
	}

	/**
	 * 获取指定命令的参数列表
	 * @param command 命令
	 * @return 指定命令的参数列表
	 */
	public List<String> getParameters(String command) {
		// Null means the command never appeared. A command given with no arguments yields an empty
		// list instead.
		if (containsCommand(command))
			return getCommandParametersMap().get(command);
		else
			return null;
	}

	/**
	 * 解析命令行参数
	 * @param args 系统参数
	 */
	protected void parseParameters(String[] args) {
		// 清空命令表和命令-参数映射表
		commands.clear();
		// Both tables are emptied so that a second parse replaces the earlier result rather than
		// merging with it. Arguments before the first command are dropped.
		commandParametersMap.clear();
		// 当前命令
		String command = null;
		// 循环
		for (String arg : args)
			if (arg.startsWith(COMMAND_START)) {
				// 以命令起始符开头，表示解析到一个新的命令，作为当前命令
				command = arg.trim();
				// 将当前命令添加到命令列表，并建立命令与参数列表的映射关系
				commands.add(command);
				// A repeated command is listed twice, but put replaces its parameter list. So
				// "-pathJava a -pathJava b" leaves only ["b"].
				commandParametersMap.put(command, new ArrayList<String>());
			} else {
				// 不以命令起始符开头，表示解析到一个当前命令的参数
				if (command != null)
					// 将参数添加到参数列表
					commandParametersMap.get(command).add(arg.trim());
			}
	}

	/**
	 * 获取命令表
	 * @return 命令表
	 */
	public List<String> getCommands() {
		// Returns the internal list itself, so changes made by callers alter later lookups.
		return commands;
	}

	/**
	 * 获取命令-参数映射表
	 * @return 命令-参数映射表
	 */
	public Map<String, List<String>> getCommandParametersMap() {
		return commandParametersMap;
	}

}
