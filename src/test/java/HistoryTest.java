/*
 * Checks the history screen and the per-user history file that NewFrame keeps, driving the frame
 * through Drive. Each file line holds one problem's counts as "tries,successes". start and end run
 * around every test, so each test begins with no history file and leaves none behind, and the usr
 * property is cleared afterwards. A test writes the file, then presses the history, clear or read
 * and write controls, and compares the labels, panel colours and widths, the tries and successes
 * arrays, or the lines now in the file.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HistoryTest
{
	/**
	 * A user number of its own keeps this file's history file apart from the one PlayTest uses.
	 */
	private static final int USR = 9301;
	private NewFrame f;

	@Before
	public void start()
	{
		f = Drive.frame(USR);
	}

	@After
	public void end()
	{
		Drive.close(f, USR);
	}

	@Test
	public void historyShowsSuccessesOverTriesPerDivisorRange() throws Exception
	{
		// Line k holds problem k, so problem 2 gets 2 tries and 2 successes and problem 6 gets 4
		// tries and 3 successes.
		Drive.writeHistory(USR, Drive.historyLines("0,0", "2,2", "0,0", "0,0", "0,0", "4,3"));
		Drive.press(f.historyb);
		assertTrue(Drive.onScreen(f.productchoiceLabel[1]));
		Drive.click(f.productchoiceLabel[1]);
		assertEquals("18:3", f.numbersLabel[6].getText());
		assertTrue(Drive.onScreen(f.numbersLabel[6]));
		// At 3 successes of 4 tries the success bar is 3/4 of the tries bar in integer pixels, so
		// a 200-pixel tries bar gives a 150-pixel success bar.
		assertEquals("3 / 4 ", f.numsuccessLabel[6].getText());
		assertEquals(Color.red, f.triesPanel[6].getBackground());
		assertEquals(f.triesPanel[6].getWidth() * 3 / 4, f.successPanel[6].getWidth());
		assertEquals("6:3", f.numbersLabel[2].getText());
		assertEquals("2 / 2 ", f.numsuccessLabel[2].getText());
		// Full marks are expected to turn the panel yellow rather than red.
		assertEquals(Color.yellow, f.triesPanel[2].getBackground());
		assertEquals("0 / 0 ", f.numsuccessLabel[1].getText());
		// A problem with no tries keeps its success bar parked.
		assertFalse(Drive.onScreen(f.successPanel[1]));

		Drive.click(f.productchoiceLabel[3]);
		int shown = 0;
		// Range 3 is expected to show exactly the problems whose num1ofMult is above 6, eight of
		// the 27.
		for (int k = 1; k < 28; k++)
		{
			assertEquals(f.num1ofMult[k] > 6, Drive.onScreen(f.numbersLabel[k]));
			if (Drive.onScreen(f.numbersLabel[k]))
				shown++;
		}
		assertEquals(8, shown);
	}

	@Test
	public void clearHistorySetsEveryCountToZero() throws Exception
	{
		Drive.writeHistory(USR, Drive.historyLines("3,1", "2,2", "5,0"));
		// Clearing comes before the history screen opens, so the new zeros must reach both the
		// labels and the file.
		Drive.press(f.newhistoryb);
		Drive.press(f.historyb);
		Drive.click(f.productchoiceLabel[1]);
		for (int k = 1; k < 12; k++)
			assertEquals("0 / 0 ", f.numsuccessLabel[k].getText());
		for (String line : Drive.readHistory(USR))
			assertEquals("0,0", line);
	}

	@Test
	public void historyFileIsReadAndWrittenPerUser() throws Exception
	{
		List<String> zeros = Collections.nCopies(27, "0,0");
		// With no file present, reading is expected to create one with 27 "0,0" lines.
		f.readHistoryFile();
		assertEquals(zeros, Drive.readHistory(USR));

		Drive.writeHistory(USR, "5,5", "6,6");
		f.readHistoryFile();
		Drive.writeHistory(USR, "2,1", "", "7", "4,4");
		// The expected values show that the empty line and the line "7" leave problem 2 as the
		// earlier read set it, while "4,4" lands on problem 3.
		f.readHistoryFile();
		assertEquals(2, f.tries[1]);
		assertEquals(1, f.successes[1]);
		assertEquals(6, f.tries[2]);
		assertEquals(6, f.successes[2]);
		assertEquals(4, f.tries[3]);
		f.writeHistoryFile(28);
		assertEquals(Arrays.asList(Drive.historyLines("2,1", "6,6", "4,4")), Drive.readHistory(USR));

		// An empty file reads as all zeros and is rewritten with 27 "0,0" lines.
		Drive.writeHistory(USR);
		f.readHistoryFile();
		assertEquals(0, f.tries[1] + f.successes[2] + f.tries[3]);
		assertEquals(zeros, Drive.readHistory(USR));
	}
}
