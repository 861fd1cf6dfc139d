/**
 * Stand-in for the suite's loader, another program of the suite that cannot be had here. It only
 * prints which exercise handed control back and the six values it received, then ends.
 */
public class EnLoader
{
	public static void main(String[] args)
	{
		System.out.println("EnLoader: back from " + (args.length > 0 ? args[0] : "")
				+ " lvl=" + System.getProperty("lvl") + " case=" + System.getProperty("case")
				+ " page=" + System.getProperty("page") + " choice=" + System.getProperty("choice")
				+ " fromwhereLoader=" + System.getProperty("fromwhereLoader")
				+ " usr=" + System.getProperty("usr"));
	}
}
