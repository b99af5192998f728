/*
 * Each test starts where newGame leaves it: the MIDlet's loop stopped, running true again, the
 * animation frame at 0 and a new game begun by the fire key; tests then step the game on the test
 * thread and read the parts' state.
 */
package moving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/**
 * The game in the headless emulator. Each test pauses the MIDlet, so that the game's own thread
 * has ended, starts a new game with the fire key and steps the game itself, in frame 0.
 *
 * MicroEmulator 2.0.4's pixel-level collision reads a strip sprite's frames as if they were
 * stacked, and throws for any frame past the first. So before a collision the tests set the
 * player's sprite to its last frame, which the next paint steps to the first.
 */
public class GameTest
{
	private Game game;

	private MIDletAccess access;

	@Before
	public void newGame() throws Exception
	{
		this.access = MIDletBridge.getMIDletAccess(Emulator.midlet());

		this.game = (Game) Display.getDisplay(this.access.midlet).getCurrent();

		// pauseApp calls Game.stop, which cancels the timer and joins the loop, so from here only
		// this thread steps the game and the frame stays put.
		this.access.pauseApp();

		// Set again because the parts' updates check it; Targets.update does nothing while it is
		// false.
		Game.running = true;

		while(FrameTimer.animation.getFrame() != 0)
		{
			// Calling run by hand steps the frame, since the cancelled timer no longer does.
			FrameTimer.animation.run();
		}

		// With gameOver set, step reads the fire key as a request for newGame.
		this.game.gameOver = true;

		press(Canvas.FIRE);
	}

	/**
	 * Presses a key through the device for one step of the game.
	 */
	private void press(int action)
	{
		// The device's key code for the game action; GameCanvas latches the press, so step's
		// getKeyStates sees it even though it is released straight after.
		this.access.getDisplayAccess().keyPressed(this.game.getKeyCode(action));

		this.game.step();

		this.access.getDisplayAccess().keyReleased(this.game.getKeyCode(action));
	}

	/**
	 * Places the player at x, y and steps the game once.
	 */
	private void stepAt(int x, int y)
	{
		this.game.player.x = x;

		this.game.player.y = y;

		// Frame 3 is the sprite's last frame, so the paint in this step moves it to frame 0, the
		// only one the emulator's collision test handles.
		this.game.player.firstSprite.setFrame(3);

		this.game.step();
	}

	@Test
	public void startsAndStepsFrames() throws Exception
	{
		this.access.startApp();

		assertTrue(Game.running);

		int topY = this.game.targets.topY;

		boolean[] seen = new boolean[3];

		// Polls for up to 2 seconds; with a 150 ms tick all three frames show within about 450 ms.
		for(int i = 0; i < 40 && !(seen[0] && seen[1] && seen[2]); i++)
		{
			seen[FrameTimer.animation.getFrame()] = true;

			Thread.sleep(50);
		}

		this.access.pauseApp();

		assertTrue(seen[0] && seen[1] && seen[2]);

		assertTrue(this.game.targets.topY > topY);

		assertFalse(Game.running);
	}

	@Test
	public void arrowKeysMoveThePlayer()
	{
		press(Canvas.LEFT);

		press(Canvas.UP);

		assertTrue(this.game.player.x < (this.game.width / 2));

		assertTrue(this.game.player.y < (this.game.height / 2));
	}

	@Test
	public void feetShieldAndHeadEndsTheGame()
	{
		// Puts the figure at the top of the screen, a quarter of the width across, which is 60 on
		// the 240-pixel device.
		this.game.targets.topY = 0;

		stepAt(60, 45);

		assertTrue(this.game.player.hitFeet);

		assertFalse(this.game.gameOver);

		stepAt(60, 0);

		assertTrue(this.game.hurt);

		assertTrue(this.game.gameOver);
	}

	@Test
	public void wingKeepsTheHeadFromHurting()
	{
		this.game.targets.topY = 0;

		stepAt(80, 20);

		assertTrue(this.game.player.hitWing);

		stepAt(60, 0);

		assertTrue(this.game.player.hitBody);

		assertFalse(this.game.hurt);
	}

	@Test
	public void dropOnTheGroundSetsBonus()
	{
		assertFalse(this.game.player.hitBonus);

		this.game.player.offsetY = (this.game.height - 30);

		this.game.step();

		assertTrue(this.game.player.hitBonus);
	}

	@Test
	public void balloonRisesAndWraps() throws Exception
	{
		Object balloon = Emulator.get(this.game, "balloon");

		// get returns an Integer, so assertEquals compares the boxed value; height - 1 is where
		// the starting step left the balloon.
		assertEquals(this.game.height - 1, Emulator.get(balloon, "y"));

		// Far above the top, so one update wraps it to exactly the screen height.
		Emulator.set(balloon, "y", -(3 * this.game.height));

		this.game.step();

		assertEquals(this.game.height, Emulator.get(balloon, "y"));
	}

	@Test
	public void dropperFallsRespawnsAndHurts() throws Exception
	{
		Object dropper = Emulator.get(this.game, "dropper");

		assertEquals(1 - this.game.height, Emulator.get(dropper, "y"));

		Emulator.set(dropper, "y", this.game.height + 1);

		this.game.step();

		assertEquals(-this.game.height, Emulator.get(dropper, "y"));

		Emulator.set(dropper, "variant", 1);

		Emulator.set(dropper, "x", this.game.player.x);

		Emulator.set(dropper, "y", this.game.player.y - 1);

		stepAt(this.game.player.x, this.game.player.y);

		assertTrue(this.game.hurt);

		assertTrue(this.game.gameOver);
	}

	@Test
	public void swarmScoresAndMovesFromLevelTwo() throws Exception
	{
		Object swarm = Emulator.get(this.game, "swarm");

		((Sprite) Emulator.get(swarm, "swarmSprite")).setFrame(3);

		// With score 9, the point scored at (12, 12) lifts it to 10 and the level to 2 in the same
		// step, while the swarm still sits at x 0.
		Game.score = 9;

		stepAt(12, 12);

		assertEquals(10, Game.score);

		assertEquals(2, this.game.level);

		assertEquals(0, ((int[]) Emulator.get(swarm, "x"))[0]);

		stepAt(200, 200);

		assertTrue(((int[]) Emulator.get(swarm, "x"))[0] > 0);
	}

	@Test
	public void fireAfterGameOverStartsANewGame() throws Exception
	{
		stepAt(30, 40);

		((int[]) Emulator.get(Emulator.get(this.game, "swarm"), "x"))[0] = 50;

		this.game.player.hitFeet = true;

		Game.score = 25;

		this.game.hurt = true;

		this.game.step();

		assertTrue(this.game.gameOver);

		press(Canvas.FIRE);

		assertFalse(this.game.gameOver || this.game.hurt || this.game.player.hitFeet);

		assertEquals(this.game.width / 2, this.game.player.x);

		assertEquals(this.game.height / 2, this.game.player.y);

		assertEquals(0, Game.score);

		assertEquals(1, this.game.level);

		assertEquals(this.game.height - 1, Emulator.get(Emulator.get(this.game, "balloon"), "y"));

		assertEquals(1 - this.game.height, Emulator.get(Emulator.get(this.game, "dropper"), "y"));

		assertEquals(0, ((int[]) Emulator.get(Emulator.get(this.game, "swarm"), "x"))[0]);
	}
}
