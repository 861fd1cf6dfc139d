/*
 * Plays the division exercise through Drive for user 9201. Each test gets a fresh frame with no
 * history file, and the file is removed afterwards. Drive.play turns sound off, presses play and
 * waits until the frame's worker clears wait and turns help and the answers on, so each test
 * starts from a shown problem. The help, sketch and instructions tests then wait for wait to drop
 * again before checking positions, icons, counts and the history line of the current problem.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PlayTest
{
	private static final int USR = 9201;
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

	private int problem()
	{
		// The problem number sits in sirainfile at the divisor and quotient; number n is written
		// to history line n-1.
		return f.sirainfile[f.number1ofDivision][f.number2ofDivision];
	}

	@Test
	public void soundLabelsTurnSoundOffAndOn() throws Exception
	{
		// The dotted icon moves to whichever sound label was clicked last.
		Drive.click(f.circle2Label);
		assertFalse(f.withsound);
		assertSame(f.circledotIcon, f.circle2Label.getIcon());
		Drive.click(f.circle1Label);
		assertTrue(f.withsound);
		assertSame(f.circledotIcon, f.circle1Label.getIcon());
		assertSame(f.circleWIcon, f.circle2Label.getIcon());
	}

	@Test
	public void playShowsAProblemAndTurnsTheAnswersOn() throws Exception
	{
		Drive.play(f);
		// The divisor runs from 3 to 10 and the dividend is the divisor times the quotient, capped
		// at 20, so a divisor of 4 with a quotient of 5 gives 20.
		assertTrue(f.number1ofDivision >= 3 && f.number1ofDivision <= 10);
		assertEquals(f.number1ofDivision * f.number2ofDivision, f.theDivision);
		assertTrue(f.theDivision <= 20);
		assertEquals(Integer.toString(f.theDivision), f.productnumberLabel[1].getText());
		assertEquals(Integer.toString(f.number1ofDivision), f.productnumberLabel[2].getText());
		assertTrue(Drive.onScreen(f.productnumberLabel[1]) && Drive.onScreen(f.productnumberLabel[2]));
		for (int i = 1; i < 11; i++)
		{
			assertEquals(Integer.toString(i), f.numberLabel[i].getText());
			assertTrue(f.buttonLabel[i].isEnabled() && Drive.onScreen(f.numberLabel[i]));
		}
	}

	@Test
	public void problemsAreWeightedByTheHistoryAndNeverRepeated() throws Exception
	{
		// Problem 2 gets 4 of 4 and problem 3 gets 2 of 2, while problem 4 stays untried.
		Drive.writeHistory(USR, Drive.historyLines("0,0", "4,4", "2,2"));
		Drive.play(f);
		int[] entries = new int[28];
		// siratochoice[1..999] is the draw table, and the test counts how many slots each problem
		// fills.
		for (int i = 1; i < 1000; i++)
			entries[f.siratochoice[i]]++;
		// most tried, all right: 2; half as often, all right: 2 + 5; untried: 15
		assertEquals(2, entries[2]);
		assertEquals(7, entries[3]);
		assertEquals(15, entries[4]);
		// Each new draw, called straight off the event thread, must differ from the problem before
		// it.
		for (int i = 0; i < 100; i++)
		{
			int previous = problem();
			f.thenumbersOfDivision();
			assertNotEquals(previous, problem());
		}
	}

	@Test
	public void answersAreMarkedAndWrittenToTheHistory() throws Exception
	{
		Drive.play(f);
		int n = problem();
		int right = f.number2ofDivision;
		// A right answer turns its icon green and writes "1,1" at once, before the worker
		// finishes.
		Drive.click(f.numberLabel[right]);
		assertSame(f.nullIconG, f.buttonLabel[right].getIcon());
		assertEquals("1,1", Drive.readHistory(USR).get(n - 1));
		Drive.waitFor(() -> !f.wait && f.playb.isEnabled() && f.homeb.isEnabled());
		// Once the worker ends, the problem is cleared and the chosen answer's icon turns yellow.
		assertFalse(Drive.onScreen(f.divisionPanel) || Drive.onScreen(f.productnumberLabel[1]));
		assertSame(f.nullIconY, f.buttonLabel[right].getIcon());

		Drive.play(f);
		n = problem();
		right = f.number2ofDivision;
		// The wrong answer is 1, or 2 when the right answer is 1.
		int wrong = right == 1 ? 2 : 1;
		Drive.click(f.numberLabel[wrong]);
		assertSame(f.nullIconR, f.buttonLabel[wrong].getIcon());
		assertEquals("1,0", Drive.readHistory(USR).get(n - 1));
		Drive.waitFor(() -> !f.wait);
		// A right answer after a wrong one leaves "1,0", so only the first answer to a problem is
		// recorded.
		Drive.answerRight(f);
		assertEquals("1,0", Drive.readHistory(USR).get(n - 1));
	}

	@Test
	public void help1ShowsTheMultiplication() throws Exception
	{
		Drive.play(f);
		Drive.press(f.teacher1b);
		Drive.waitFor(() -> !f.wait);
		// Help 1 shows the divisor and the dividend in a row below the problem.
		assertEquals(Integer.toString(f.number1ofDivision), f.productnumberLabel[4].getText());
		assertEquals(Integer.toString(f.theDivision), f.productnumberLabel[5].getText());
		assertTrue(Drive.onScreen(f.productnumberLabel[4]) && Drive.onScreen(f.productnumberLabel[5]));
		assertTrue(f.productnumberLabel[4].getY() > f.productnumberLabel[1].getY());
	}

	@Test
	public void help2CountsUpInStepsOfTheDivisor() throws Exception
	{
		Drive.play(f);
		// xpixel scales design x positions, so the strip's centre must fall at 660 × 1.5 = 990
		// within one pixel.
		f.xpixel = 1.5f; // as on a screen 1.5 times as wide as the design's 1366
		Drive.press(f.teacher2b);
		Drive.waitFor(() -> !f.wait);
		Rectangle strip = f.circlesPanelLabel.getBounds();
		assertEquals(660 * f.xpixel, strip.x + strip.width / 2f, 1f);
		// One label per unit of the quotient shows the divisor, and the next label stays parked.
		for (int i = 1; i <= f.number2ofDivision; i++)
		{
			assertEquals(Integer.toString(f.number1ofDivision), f.foraddnumberLabel[i].getText());
			assertTrue(Drive.onScreen(f.foraddnumberLabel[i]));
		}
		assertFalse(Drive.onScreen(f.foraddnumberLabel[f.number2ofDivision + 1]));
		assertEquals(Integer.toString(f.theDivision), f.numbercountLabel.getText());
		assertEquals(f.theDivision, f.movedcircles);
	}

	@Test
	public void help3DealsTheCirclesIntoOneBoxPerUnitOfTheDivisor() throws Exception
	{
		Drive.play(f);
		Drive.press(f.teacher3b);
		Drive.waitFor(() -> !f.wait && f.sketchb.isEnabled() && f.buttonLabel[10].isEnabled());
		// With divisor 3 and quotient 4, the dividend of 12 must end up as 3 boxes of 4 circles
		// each.
		int placed = 0;
		for (int k = 1; k <= f.number1ofDivision; k++)
		{
			int inBox = 0;
			for (int j = 1; j <= f.theDivision; j++)
				if (f.pinakasPanelLabel[k].getBounds().contains(f.circleLabel[j].getBounds()))
					inBox++;
			assertEquals(f.number2ofDivision, inBox);
			placed += inBox;
		}
		assertEquals(f.theDivision, placed);
		assertTrue(f.teacher1b.isEnabled() && f.instructions1b.isEnabled());
	}

	@Test
	public void sketchMovesOnlyTheRightmostCircleAndTheLastOneBack() throws Exception
	{
		Drive.play(f);
		Drive.press(f.sketchb);
		Drive.waitFor(() -> !f.wait);
		final int last = f.theDivision;
		Rectangle row = f.circlesPanelLabel.getBounds();
		for (int j = 1; j <= last; j++)
			assertTrue(row.contains(f.circleLabel[j].getBounds()));
		// Only as many boxes and tick labels as the divisor are on screen.
		for (int k = 1; k < 11; k++)
		{
			assertEquals(k <= f.number1ofDivision, Drive.onScreen(f.pinakasPanelLabel[k]));
			assertEquals(k <= f.number1ofDivision, Drive.onScreen(f.choosepinakaLabel[k]));
		}
		Drive.click(f.choosepinakaLabel[2]);
		assertSame(f.tickIcon, f.choosepinakaLabel[2].getIcon());
		assertSame(f.nottickIcon, f.choosepinakaLabel[1].getIcon());

		// Circle 1 is never the rightmost, since the dividend is at least 3, so clicking it moves
		// nothing.
		Rectangle first = f.circleLabel[1].getBounds();
		Drive.click(f.circleLabel[1]);
		Thread.sleep(300);
		assertEquals(first, f.circleLabel[1].getBounds());
		assertEquals(0, f.movedcircles);

		// one click, one circle: each click on the rightmost row circle puts it in the ticked box
		final int fits = Math.min(last, f.maxinthepinakas);
		for (int m = 1; m <= fits; m++)
		{
			// Circles leave from the right, so move m takes circle last+1-m, and wherecircle is
			// expected to equal the ticked box number 2.
			final int moved = m, c = last + 1 - m;
			Drive.click(f.circleLabel[c]);
			Drive.waitFor(() -> f.movedcircles == moved && f.wherecircle[c] == 2);
			// The short pause lets any extra move show up before the count is checked again.
			Thread.sleep(50);
			assertEquals(moved, f.movedcircles);
			assertTrue(f.pinakasPanelLabel[2].getBounds().contains(f.circleLabel[c].getBounds()));
		}

		// Clicking the last circle put in the box sends it back to the row and lowers the count by
		// one.
		final int back = last + 1 - fits;
		Drive.click(f.circleLabel[back]);
		Drive.waitFor(() -> f.movedcircles == fits - 1 && f.wherecircle[back] == 0);
		assertTrue(row.contains(f.circleLabel[back].getBounds()));
	}

	@Test
	public void instructionsLockTheControlsWhileTheClipPlays() throws Exception
	{
		Drive.play(f);
		long start = System.currentTimeMillis();
		Drive.press(f.instructions1b);
		// The clip locks every control and sets wait, and the lock lasts at least 3 seconds even
		// with sound off.
		Drive.waitFor(() -> !f.buttonLabel[10].isEnabled());
		assertTrue(f.wait);
		assertFalse(f.instructions1b.isEnabled() || f.teacher1b.isEnabled() || f.sketchb.isEnabled());
		Drive.waitFor(() -> !f.wait && f.buttonLabel[10].isEnabled());
		assertTrue(System.currentTimeMillis() - start >= 3000);
		assertTrue(f.instructions1b.isEnabled() && f.teacher1b.isEnabled() && f.sketchb.isEnabled());
	}

	@Test
	public void homeBringsTheMenuBack() throws Exception
	{
		Drive.play(f);
		Drive.answerRight(f);
		// Home is pressed only after an answer, when play and home are back on, and brings back
		// the menu while help and the floor stay parked.
		Drive.press(f.homeb);
		assertTrue(Drive.onScreen(f.choicePanel) && Drive.onScreen(f.historyb) && Drive.onScreen(f.playb));
		assertFalse(Drive.onScreen(f.teacher1b) || Drive.onScreen(f.floorPanelLabel));
	}
}
