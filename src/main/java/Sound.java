import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

/**
 * Plays a WAV file and returns at once; the callers sleep while the clip plays.
 */
public class Sound
{
	public static void play(String path)
	{
		try (AudioInputStream stream = AudioSystem.getAudioInputStream(new File(path)))
		{
			final Clip clip = AudioSystem.getClip();
			clip.addLineListener(new LineListener()
			{
				public void update(LineEvent event)
				{
					if (event.getType() == LineEvent.Type.STOP)
					{
						clip.close();
					}
				}
			});
			clip.open(stream);
			clip.start();
		}
		// A missing file, or a machine with no audio line, is ignored so the caller's thread goes
		// on and turns its controls back on.
		catch (Exception e)
		{
		}
	}
}
