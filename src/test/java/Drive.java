import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Test helper: builds NewFrame as Fdiero2 does, drives it as a user would, waits for its threads,
 * and writes and reads its history file.
 */
class Drive
{
	/** Builds NewFrame for a user who has no history file yet. */
	static NewFrame frame(int usr)
	{
		historyFile(usr).delete();
		System.setProperty("usr", Integer.toString(usr));
		return new NewFrame();
	}

	static File historyFile(int usr)
	{
		return new File("Files/FData2/history" + usr + ".txt");
	}

	/** The 27 history lines: the given first ones, then "0,0". */
	static String[] historyLines(String... first)
	{
		String[] lines = new String[27];
		Arrays.fill(lines, "0,0");
		System.arraycopy(first, 0, lines, 0, first.length);
		return lines;
	}

	static void writeHistory(int usr, String... lines) throws Exception
	{
		historyFile(usr).getParentFile().mkdirs();
		Files.write(historyFile(usr).toPath(), Arrays.asList(lines));
	}

	static List<String> readHistory(int usr) throws Exception
	{
		return Files.readAllLines(historyFile(usr).toPath());
	}

	static void close(NewFrame f, int usr)
	{
		f.dispose();
		historyFile(usr).delete();
		System.clearProperty("usr");
	}

	/** Parked components sit at a negative x or have no size. */
	static boolean onScreen(Component c)
	{
		return c.getX() >= 0 && c.getWidth() > 0 && c.getHeight() > 0;
	}

	static void press(final AbstractButton b) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> b.doClick());
	}

	/** Sends MOUSE_CLICKED to the component's own listeners, on the event thread. */
	static void click(final Component c) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			MouseEvent e = new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false);
			for (MouseListener l : c.getMouseListeners())
				l.mouseClicked(e);
		});
	}

	static void waitFor(Callable<Boolean> condition) throws Exception
	{
		long end = System.currentTimeMillis() + 60000;
		while (!condition.call())
		{
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			Thread.sleep(20);
		}
	}

	/** Sound off, then play, waiting until writedivision has turned help and answers on. */
	static void play(final NewFrame f) throws Exception
	{
		click(f.circle2Label);
		press(f.playb);
		waitFor(() -> !f.wait && f.teacher1b.isEnabled() && f.buttonLabel[10].isEnabled());
	}

	/** Clicks the right answer and waits until play and home are back on. */
	static void answerRight(final NewFrame f) throws Exception
	{
		click(f.numberLabel[f.number2ofDivision]);
		waitFor(() -> !f.wait && f.playb.isEnabled() && f.homeb.isEnabled());
	}
}
