/*
 * Generates the constant class of one Macros block for each target language and checks its text,
 * then builds VOMacros straight from XML to check how values are numbered. Each generating test
 * runs the whole program through Runs against a fresh temporary config and output folder.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.quabevex.autoscript.vo.VOGroup;
import org.quabevex.autoscript.vo.VOMacro;
import org.quabevex.autoscript.vo.VOMacros;

public class MacrosTemplatesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File config;

	private File out;

	@Before
	public void writeConfig() throws Exception {
		// Numbered values read as (groupStart << 20) + n: A is 2097153 and B is 2097154, since the
		// string macro S between them takes no number. Group G is 3 << 20 = 3145728, and G1 is one
		// above it.
		config = Runs.write(tmp.newFile("macros.xml"), "<AutoScript package=\"p\">"
				+ "<Macros name=\"Codes\" groupStart=\"2\"><Macro name=\"A\"/>"
				+ "<Macro name=\"S\" type=\"string\" value='x\"y'/><Macro name=\"B\"/>"
				+ "<Group name=\"G\"><Macro name=\"G1\"/><Macro name=\"G2\"/></Group>"
				+ "</Macros></AutoScript>");
		out = tmp.newFolder("out");
	}

	@Test
	public void as3() throws Exception {
		String codes = Runs.generate(config, "-pathAs3", out, "p/Codes.as");
		assertTrue(codes, codes.contains("package p\n{\n\tpublic final class Codes\n"));
		assertTrue(codes, codes.contains("\t\tpublic static const A:int = 2097153;\n"
				+ "\t\tpublic static const S:String = \"x\\\"y\";\n"
				+ "\t\tpublic static const B:int = 2097154;\n"
				+ "\t\tpublic static const G:int = 3145728;\n"
				+ "\t\tpublic static const G1:int = 3145729;\n"));
	}

	@Test
	public void java() throws Exception {
		String codes = Runs.generate(config, "-pathJava", out, "p/Codes.java");
		// The generated Java must also compile, not only contain the expected lines.
		assertTrue(Runs.compiles(new File(out, "p/Codes.java")));
		assertTrue(codes, codes.contains("public static final int B = 2097154;"));
		assertTrue(codes, codes.contains("public static final String S = \"x\\\"y\";"));
		assertTrue(codes, codes.contains("public static final int G2 = 3145730;"));
	}

	@Test
	public void net() throws Exception {
		String codes = Runs.generate(config, "-pathNet", out, "p/Codes.cs");
		assertTrue(codes, codes.contains("namespace p\n{\n\tpublic static class Codes\n"));
		assertTrue(codes, codes.contains("\t\tpublic const string S = \"x\\\"y\";"));
		assertTrue(codes, codes.contains("\t\tpublic const int G = 3145728;"));
	}

	@Test
	public void js() throws Exception {
		String codes = Runs.generate(config, "-pathJS", out, "p/Codes.js");
		// The whole file is compared, so the layout matters, including that the last entry, G2,
		// has no trailing comma.
		assertEquals("var Codes = {\n\tA: 2097153,\n\tS: \"x\\\"y\",\n\tB: 2097154,\n\tG: 3145728,\n"
				+ "\tG1: 3145729,\n\tG2: 3145730\n};\n", codes);
	}

	@Test
	public void lua() throws Exception {
		String codes = Runs.generate(config, "-pathLua", out, "p/Codes.lua");
		// Unlike the JavaScript output, the Lua table keeps a comma after its last entry, and the
		// file ends by returning the table.
		assertEquals("local Codes = {\n\tA = 2097153,\n\tS = \"x\\\"y\",\n\tB = 2097154,\n\tG = 3145728,\n"
				+ "\tG1 = 3145729,\n\tG2 = 3145730,\n}\n\nreturn Codes\n", codes);
	}

	/**
	 * Builds the model from the root element of an XML string, without running the program or
	 * touching files.
	 */
	private static VOMacros macros(String xml) throws Exception {
		return new VOMacros(DocumentHelper.parseText(xml).getRootElement());
	}

	@Test
	public void numbering() throws Exception {
		VOMacros typed = macros("<Macros groupStart=\"2\"><Macro name=\"T\" type=\"Integer32\" value=\"7\"/>"
				+ "<Macro name=\"A\"/><Group name=\"G\" type=\"string\" value=\"g\"><Macro name=\"G1\"/></Group>"
				+ "<Group name=\"H\"><Macro name=\"H1\" type=\"string\" value=\"h\"/><Macro name=\"H2\"/></Group></Macros>");
		List<VOMacro> direct = typed.getMacros();
		// The type comes back in lower case, so Integer32 reads as integer32.
		assertEquals("integer32 7", direct.get(0).getType() + " " + direct.get(0).getValue());
		// T keeps its own value 7 and takes no number, so A is the first numbered macro, (2 << 20)
		// + 1.
		assertEquals(String.valueOf((2 << 20) + 1), direct.get(1).getValue());
		VOGroup g = typed.getGroups().get(0), h = typed.getGroups().get(1);
		assertEquals("string g", g.getType() + " " + g.getValue());
		// G has its own string value yet still uses group number 3, as its macro G1 gets (3 << 20)
		// + 1.
		assertEquals(String.valueOf((3 << 20) + 1), g.getMacros().get(0).getValue());
		assertEquals(String.valueOf(4 << 20), h.getValue());
		assertEquals("string h", h.getMacros().get(0).getType() + " " + h.getMacros().get(0).getValue());
		// The string macro H1 takes no number, so H2 is the first numbered macro in H.
		assertEquals(String.valueOf((4 << 20) + 1), h.getMacros().get(1).getValue());
		// A negative, a non-numeric and a missing groupStart each give 0, so A is 1 and group G is
		// 1 << 20.
		for (String start : new String[] { "-4", "two", null }) {
			VOMacros zero = macros("<Macros" + (start == null ? "" : " groupStart=\"" + start + "\"")
					+ "><Macro name=\"A\"/><Group name=\"G\"/></Macros>");
			assertEquals(0, zero.getGroupStart());
			assertEquals("1", zero.getMacros().get(0).getValue());
			assertEquals(String.valueOf(1 << 20), zero.getGroups().get(0).getValue());
		}
	}
}
