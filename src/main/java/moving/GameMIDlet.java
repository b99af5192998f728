/*
 * Creates the Game on the first startApp and reuses it after a pause, showing it and restarting
 * its loop each time; pause and destroy both stop the loop.
 */
package moving;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * The program's start: creates the game, shows it and runs it while the MIDlet is active.
 */
public final class GameMIDlet extends MIDlet
{
	private Game game;

	protected final void startApp() throws MIDletStateChangeException
	{
		if(this.game == null)
		{
			try
			{
				this.game = new Game();
			}

			catch(IOException e)
			{
				// A failed image load is reported to the application manager as a failed start.
				throw new MIDletStateChangeException(e.getMessage());
			}
		}

		Display.getDisplay(this).setCurrent(this.game);

		this.game.start();
	}

	protected final void pauseApp()
	{
		this.game.stop();
	}

	protected final void destroyApp(boolean unconditional)
	{
		this.game.stop();
	}
}
