import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;

/**
 * Test helpers: runs AutoScript.main as a user does, and reads, writes and compiles files.
 */
final class Runs {

	/**
	 * Runs the program and returns what it logged. Its own loggers are used, as the program resets
	 * the root logger's appenders.
	 */
	static String main(String... args) {
		StringWriter log = new StringWriter();
		WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
		Logger[] loggers = { Logger.getLogger(AutoScript.class), Logger.getLogger("org.quabevex") };
		for (Logger logger : loggers) {
			logger.addAppender(appender);
		}
		try {
			AutoScript.main(args);
		} finally {
			for (Logger logger : loggers) {
				logger.removeAppender(appender);
			}
		}
		return log.toString();
	}

	/** Writes one target of the config into out and returns the file of it that is asked for. */
	static String generate(File config, String pathOption, File out, String file) throws IOException {
		main("-config", config.getPath(), pathOption, out.getPath());
		return read(new File(out, file));
	}

	static File write(File file, String text) throws IOException {
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/** Compiles the Java files into classes beside them; true when javac reports no error. */
	static boolean compiles(File... files) {
		String[] args = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			args[i] = files[i].getPath();
		}
		return ToolProvider.getSystemJavaCompiler().run(null, null, null, args) == 0;
	}
}
