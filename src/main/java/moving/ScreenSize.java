/*
 * Canvas size in static fields, which Game fills in its constructor for the parts to read.
 */
package moving;

/**
 * Size of the game canvas, set by Game before any part is built.
 */
public final class ScreenSize
{
	public static int width;

	public static int height;
}
