/*
 * Checks that both ways of leaving hand the six start values back to the loader and end the
 * program. leave runs this class's main in a child JVM with six distinct values. main builds the
 * frame, presses bye or sends a close event, then sleeps well past the parent's 25-second wait, so
 * the child ends in time only if leaving exits it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class LeaveTest
{
	/** Run in a child JVM: builds the frame as Fdiero2 does, then leaves by bye or the close box. */
	public static void main(String[] args) throws Exception
	{
		final NewFrame f = new NewFrame();
		if (args[0].equals("bye"))
			SwingUtilities.invokeAndWait(() -> f.exitb.doClick());
		else
			SwingUtilities.invokeAndWait(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
		Thread.sleep(30000);
	}

	private static String leave(String how) throws Exception
	{
		String java = System.getProperty("java.home") + "/bin/java";
		Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "-Dlvl=1", "-Dcase=2",
				"-Dpage=3", "-Dchoice=4", "-DfromwhereLoader=5", "-Dusr=6", "LeaveTest", how)
				.redirectErrorStream(true).start();
		// A child still running after 25 seconds means leaving did not call exit.
		if (!p.waitFor(25, TimeUnit.SECONDS))
		{
			p.destroyForcibly();
			throw new AssertionError(how + " did not end the program");
		}
		assertEquals(0, p.exitValue());
		// The loader inherits the child's output, so its line arrives on this stream, and reading
		// runs until both processes have closed it.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream in = p.getInputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		return out.toString();
	}

	@Test
	public void byeAndTheCloseBoxHandTheValuesBackToTheLoaderAndEnd() throws Exception
	{
		// The exercise must name itself Fdiero2, even though LeaveTest built the frame.
		String line = "EnLoader: back from Fdiero2 lvl=1 case=2 page=3 choice=4 fromwhereLoader=5 usr=6";
		for (String how : new String[] { "bye", "close" })
		{
			String out = leave(how);
			assertTrue(how + ": " + out, out.contains(line));
		}
	}
}
