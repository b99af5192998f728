/*
 * Counts 0, 1, 2 and round again, one step per run; Game.start replaces the shared instance and
 * schedules it every 150 ms.
 */
package moving;

import java.util.TimerTask;

/**
 * Animation clock shared by the parts. Each run of the task, on the timer that the game starts,
 * steps the frame 0, 1, 2, 0, ...
 */
public final class FrameTimer extends TimerTask
{
	public static FrameTimer animation = new FrameTimer();

	private int frame = 0;

	public final int getFrame()
	{
		return this.frame;
	}

	public final void run()
	{
		this.frame = ((this.frame + 1) % 3);
	}
}
