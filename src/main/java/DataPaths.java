import java.io.File;

/**
 * Places the program's data files relative to the working folder.
 */
public class DataPaths
{
	/**
	 * Returns the file at path and makes its parent folders, so that it can be written on first
	 * use.
	 */
	public static File getDataFile(String path)
	{
		File file = new File(path);
		File parent = file.getParentFile();
		if (parent != null)
		{
			parent.mkdirs();
		}
		return file;
	}
}
