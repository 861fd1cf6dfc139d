import java.io.File;

/**
 * Hands control back to the suite's loader and ends this program.
 */
public class AppLauncher
{
	/**
	 * Starts the loader's main class EnLoader in a new java process with this JVM's class path,
	 * passing the values back under the property names NewFrame reads and the app class's name as
	 * its argument, then exits.
	 */
	public static void returnToEnLoaderAndExit(Class<?> app, int lvl, int case1, int page, int choice,
			int fromwhereLoader, int usr) throws Exception
	{
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
				"-Dlvl=" + lvl, "-Dcase=" + case1, "-Dpage=" + page, "-Dchoice=" + choice,
				"-DfromwhereLoader=" + fromwhereLoader, "-Dusr=" + usr,
				"EnLoader", app.getName()).inheritIO().start();
		System.exit(0);
	}
}
