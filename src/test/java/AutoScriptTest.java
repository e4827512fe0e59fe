/*
 * Runs the program with -config followed straight by another option, so no config file is given,
 * and expects an error in the log and an empty output folder.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AutoScriptTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void configWithoutFileLogsAndWritesNothing() throws Exception {
		File out = tmp.newFolder("out");
		String log = Runs.main("-config", "-pathJava", out.getPath());
		assertTrue(log, log.contains("ERROR - 没有指定配置文件"));
		assertArrayEquals(new String[0], out.list());
	}
}
