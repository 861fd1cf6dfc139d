/**
 * Start class of the division exercise. The loader starts it with the system properties that
 * NewFrame reads; the frame shows itself.
 */
public class Fdiero2
{
	public static void main(String[] args)
	{
		new NewFrame();
	}
}
