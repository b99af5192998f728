/*
 * Boots the emulator once and reaches the parts' private fields by name through reflection.
 */
package moving;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts the game's MIDlet once per run in MicroEmulator's in-process headless
 * device, and reads or sets the parts' private fields.
 */
public final class Emulator
{
	public static synchronized MIDlet midlet() throws InterruptedException
	{
		// The check runs under the class lock, so only the first caller boots the device.
		if(MIDletBridge.getCurrentMIDlet() == null)
		{
			Headless.main(new String[] {"--resizableDevice", "240", "320", "--appclassloader", "system", GameMIDlet.class.getName()});

			// startApp sets the game as the current displayable, so this waits for it, with no
			// time limit.
			while(Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() == null)
			{
				Thread.sleep(10);
			}
		}

		return MIDletBridge.getCurrentMIDlet();
	}

	public static Object get(Object owner, String name) throws Exception
	{
		// Only fields declared by the object's own class are found; set works only on int fields.
		Field f = owner.getClass().getDeclaredField(name);

		f.setAccessible(true);

		return f.get(owner);
	}

	public static void set(Object owner, String name, int value) throws Exception
	{
		Field f = owner.getClass().getDeclaredField(name);

		f.setAccessible(true);

		f.setInt(owner, value);
	}
}
