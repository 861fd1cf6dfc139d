/*
 * Checks how the exercise starts. main, with all six loader properties set to 3, must show a
 * NewFrame holding the division menu. A page value that is not a number must make the constructor
 * throw NumberFormatException. clearProperties runs after each test, so no value set here carries
 * over into later tests.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;

import org.junit.After;
import org.junit.Test;

public class StartTest
{
	private static final String[] PROPERTIES = { "lvl", "case", "page", "choice", "fromwhereLoader", "usr" };

	@After
	public void clearProperties()
	{
		for (String p : PROPERTIES)
			System.clearProperty(p);
	}

	@Test
	public void mainShowsTheMenu() throws Exception
	{
		for (String p : PROPERTIES)
			System.setProperty(p, "3");
		Fdiero2.main(new String[0]);
		NewFrame f = null;
		// main returns no frame, so the test takes the showing NewFrame from the JVM's frames,
		// since frames from other tests are disposed.
		for (Frame each : Frame.getFrames())
			if (each instanceof NewFrame && each.isShowing())
				f = (NewFrame) each;
		assertNotNull(f);
		try
		{
			assertEquals("DIVISION OF NUMBERS", f.choiceLabel.getText());
			assertEquals("UP TO  20  BY 3-10", f.choiceinfoLabel.getText());
			assertTrue(Drive.onScreen(f.choicePanel) && Drive.onScreen(f.choiceinfoPanel));
			assertEquals(Color.gray, f.backgroundPanel.getBackground());
			// The gray background is expected to cover exactly the left half of the screen.
			assertEquals(0, f.backgroundPanel.getX());
			assertEquals(f.screenW / 2, f.backgroundPanel.getWidth());
			for (java.awt.Component c : new java.awt.Component[] { f.playb, f.exitb, f.historyb, f.newhistoryb,
					f.circle1Label, f.circle2Label })
				assertTrue(Drive.onScreen(c));
			assertTrue(f.playb.isEnabled());
		}
		finally
		{
			// Disposing in finally closes the window even when an assertion fails.
			f.dispose();
		}
	}

	@Test(expected = NumberFormatException.class)
	public void aPropertyThatIsNotANumberStopsTheStart()
	{
		// Only page is set, and to a word.
		System.setProperty("page", "two");
		new NewFrame();
	}
}
