/*
 * Generates the classes and database script for a config with two objects, Item extending Base,
 * for each target, and checks types, default values, escaping and keys in the text. Two further
 * tests run the whole program on several configs: one with -net2one, which puts each config's C#
 * classes into one named file, and one where a config fails to parse.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ObjectTemplatesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File config;

	private File out;

	/**
	 * Base has a table name and an auto-increment integer64 id. Item adds a quoted string default,
	 * a decimal32 default, and a decimal64 whose type and value are overridden per target.
	 */
	@Before
	public void writeConfig() throws Exception {
		// The ImportJava without a value must not reach the Java file.
		config = Runs.write(tmp.newFile("objects.xml"), "<AutoScript package=\"p\" packageDB=\"db\">"
				+ "<Object name=\"Base\" nameTable=\"t_base\" autoIncrement=\"true\">"
				+ "<Property name=\"id\" type=\"integer64\"/></Object>"
				+ "<Object name=\"Item\" extend=\"Base\"><ImportJava/>"
				+ "<ImportJava value=\"java.math.BigDecimal\"/>"
				+ "<Property name=\"code\" type=\"string\" value='say \"hi\"'/>"
				+ "<Property name=\"weight\" type=\"decimal32\" value=\"1.5\"/>"
				+ "<Property name=\"price\" type=\"decimal64\" typeAs3=\"uint\" typeJava=\"BigDecimal\""
				+ " valueJava=\"BigDecimal.ONE\" typeNet=\"decimal\" valueNet=\"1m\" typeDB=\"DECIMAL(9,2)\"/>"
				+ "</Object></AutoScript>");
		out = tmp.newFolder("out");
	}

	@Test
	public void as3() throws Exception {
		String item = Runs.generate(config, "-pathAs3", out, "p/Item.as");
		assertTrue(item, item.startsWith("package p\n{\n"));
		assertTrue(item, item.contains("\tpublic class Item extends Base\n"));
		assertTrue(item, item.contains("public var code:String = \"say \\\"hi\\\"\";"));
		assertTrue(item, item.contains("public var weight:Number = 1.5;"));
		// The As3 override uint replaces decimal64, and with no value set the field gets no
		// initializer.
		assertTrue(item, item.contains("public var price:uint;"));
	}

	@Test
	public void java() throws Exception {
		String text = Runs.generate(config, "-pathJava", out, "p/Item.java");
		// Base and Item are compiled together, since Item extends Base.
		assertTrue(Runs.compiles(new File(out, "p/Base.java"), new File(out, "p/Item.java")));
		assertTrue(text, text.contains("import java.math.BigDecimal;\n\npublic class Item extends Base {"));
		assertTrue(text, text.contains("public String code = \"say \\\"hi\\\"\";"));
		// A decimal32 value gets the float suffix f in Java.
		assertTrue(text, text.contains("public float weight = 1.5f;"));
		assertTrue(text, text.contains("public BigDecimal price = BigDecimal.ONE;"));
	}

	@Test
	public void net() throws Exception {
		String item = Runs.generate(config, "-pathNet", out, "p/Item.cs");
		assertTrue(item, item.contains("namespace p\n{\n\tpublic class Item : Base\n"));
		assertTrue(item, item.contains("public float weight = 1.5f;"));
		assertTrue(item, item.contains("public decimal price = 1m;"));
		// Base still goes to its own file, with integer64 written as long.
		assertTrue(Runs.read(new File(out, "p/Base.cs")).contains("\t\tpublic long id;"));
	}

	@Test
	public void mysql() throws Exception {
		// The script is named after packageDB and starts by creating and selecting that database.
		String script = Runs.generate(config, "-pathDB", out, "db.sql");
		assertTrue(script, script.startsWith("CREATE DATABASE IF NOT EXISTS `db`;\nUSE `db`;\n"));
		assertTrue(script, script.contains("CREATE TABLE IF NOT EXISTS `t_base` (\n"
				+ "\t`id` BIGINT AUTO_INCREMENT PRIMARY KEY\n);"));
		// Base's table uses nameTable, and its id is an auto-increment key. Item's table uses the
		// object name, code (its first property) is the primary key, and typeDB gives price
		// DECIMAL(9,2).
		assertTrue(script, script.contains("CREATE TABLE IF NOT EXISTS `Item` (\n"
				+ "\t`code` VARCHAR(255) DEFAULT 'say \"hi\"' PRIMARY KEY,\n"
				+ "\t`weight` FLOAT DEFAULT 1.5,\n\t`price` DECIMAL(9,2)\n);"));
	}

	@Test
	public void net2oneNamesOneFileAConfigAndSkipsConfigsWithoutAName() throws Exception {
		// The second config has no package. The third config is left without a -net2one name.
		File named = Runs.write(tmp.newFile("named.xml"),
				"<AutoScript><Object name=\"A\"/><Object name=\"B\"/></AutoScript>");
		File skipped = Runs.write(tmp.newFile("skipped.xml"),
				"<AutoScript><Object name=\"C\"/><Macros name=\"M\"/></AutoScript>");
		// Three configs get two -net2one names, so the count mismatch is logged. The file for the
		// empty second name is expected as B.cs, after its last object.
		String log = Runs.main("-config", config.getPath(), named.getPath(), skipped.getPath(),
				"-pathNet", out.getPath(), "-net2one", "Given", "");
		String given = Runs.read(new File(out, "p/Given.cs"));
		assertTrue(given, given.contains("public class Base\n") && given.contains("public class Item : Base\n"));
		String last = Runs.read(new File(out, "B.cs"));
		assertTrue(last, last.contains("public class A\n") && last.contains("public class B\n"));
		assertTrue(log, log.contains("ERROR - -net2one 的参数数量与 -config 不匹配"));
		// Only the p folder holding Given.cs and the file B.cs are expected, so the third config
		// writes nothing.
		assertEquals(2, out.list().length);
		assertFalse(new File(out, "M.cs").exists());
	}

	@Test
	public void configThatDoesNotParseIsLoggedAndTheNextIsStillWritten() throws Exception {
		// The unclosed element makes this config fail to parse.
		File broken = Runs.write(tmp.newFile("broken.xml"), "<AutoScript><Object name=\"X\">");
		String log = Runs.main("-config", broken.getPath(), config.getPath(), "-pathJava", out.getPath());
		assertTrue(log, log.contains("ERROR - ") && log.contains("broken.xml"));
		assertTrue(new File(out, "p/Item.java").exists());
	}
}
