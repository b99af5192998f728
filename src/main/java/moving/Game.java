/*
 * Runs the game: the constructor loads every image, builds each part with a reference back to this
 * canvas and then creates their sprites, so each part can read the images and screen size while
 * doing so. start schedules the shared FrameTimer and runs step on its own thread until stop
 * clears running. Each step reads the latched keys, moves the player, updates and paints the parts
 * back to front, and then turns hurt into gameOver. From then on only the fire key, through
 * newGame, starts play again.
 */
package moving;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

import unnamed.Avatar;
import unnamed.Balloon;
import unnamed.Dropper;
import unnamed.Swarm;

/**
 * Full-screen game canvas: loads the images, builds the parts and runs the game loop, which moves
 * the player with the arrow keys, updates every part and paints them with the score and level.
 */
public final class Game extends GameCanvas implements Runnable
{
	/**
	 * True while the MIDlet runs, false while it is paused.
	 */
	public static boolean running = false;

	public static int score = 0;

	public Image avatarImage1, avatarImage2, avatarImage3, sparkImage, shieldImage, warningImage, dropImage, flashImage;

	public Image balloonImage, textImage, swarmImage;

	public Image dropperImage1, dropperImage2, dropperImage3, dropperBlast, dropperFlash;

	public Image headImage, bodyImage, wingImage, feetImage, groundImage;

	public Avatar player;

	public Targets targets;

	public Ground ground;

	private Balloon balloon;

	private Dropper dropper;

	private Swarm swarm;

	/**
	 * Set by the parts when the player is hurt, which ends the game.
	 */
	public boolean hurt = false;

	public boolean gameOver = false;

	public int width, height;

	/**
	 * Goes up by one for every 10 points of score.
	 */
	public int level = 1;

	public final int swarmSize = 3;

	private Timer timer;

	private Thread thread;

	public Game() throws IOException
	{
		// false leaves key events on for the canvas; getKeyStates latches presses either way.
		super(false);

		// Full-screen mode is set before the size is read, because getWidth and getHeight grow
		// once the system's screen area is given up.
		setFullScreenMode(true);

		this.width = getWidth();

		this.height = getHeight();

		// The parts read the screen size in their constructors and field initialisers.
		ScreenSize.width = this.width;

		ScreenSize.height = this.height;

		this.avatarImage1 = load("avatar1");

		this.avatarImage2 = load("avatar2");

		this.avatarImage3 = load("avatar3");

		this.sparkImage = load("spark");

		this.shieldImage = load("shield");

		this.warningImage = load("warning");

		this.dropImage = load("drop");

		this.flashImage = load("flash");

		this.balloonImage = load("balloon");

		this.textImage = load("text");

		this.swarmImage = load("swarm");

		this.dropperImage1 = load("dropper1");

		this.dropperImage2 = load("dropper2");

		this.dropperImage3 = load("dropper3");

		this.dropperBlast = load("dropperblast");

		this.dropperFlash = load("dropperflash");

		this.headImage = load("head");

		this.bodyImage = load("body");

		this.wingImage = load("wing");

		this.feetImage = load("feet");

		this.groundImage = load("ground");

		this.player = new Avatar(this);

		this.balloon = new Balloon(this);

		this.dropper = new Dropper(this);

		this.swarm = new Swarm(this);

		this.targets = new Targets(this);

		this.ground = new Ground(this);

		this.player.createSprites();

		this.balloon.createSprites();

		this.dropper.createSprites();

		this.swarm.createSprite();

		this.targets.createSprites();

		this.ground.createSprites();

		this.swarm.initPositions();

		// Each player sprite is placed only when painted in its own frame. Until then the second
		// and third would sit on the swarm at the origin and score.
		this.player.secondSprite.setPosition(this.player.x, this.player.y);

		this.player.thirdSprite.setPosition(this.player.x, this.player.y);
	}

	/**
	 * Reads a PNG from the root of the application's resources; a missing file gives an
	 * IOException, which the constructor passes on to GameMIDlet.
	 */
	private static Image load(String name) throws IOException
	{
		return Image.createImage("/" + name + ".png");
	}

	/**
	 * Starts the animation timer and the game loop.
	 */
	public final void start()
	{
		running = true;

		// A fresh task and timer every time, because a TimerTask that was once scheduled and a
		// Timer that was cancelled cannot be scheduled again, and stop cancels the timer.
		FrameTimer.animation = new FrameTimer();

		this.timer = new Timer();

		// First tick after 150 ms, then every 150 ms, so a cycle of three frames takes 450 ms.
		this.timer.schedule(FrameTimer.animation, 150, 150);

		this.thread = new Thread(this);

		this.thread.start();
	}

	/**
	 * Stops the timer and waits for the game loop to end.
	 */
	public final void stop()
	{
		running = false;

		// thread is null before the first start and after a stop, so a second stop, as pauseApp
		// then destroyApp, does nothing.
		if(this.thread != null)
		{
			this.timer.cancel();

			try
			{
				// The loop ends at most one step and one 40 ms sleep after running turns false, so
				// normally no other thread steps the game once stop returns.
				this.thread.join();
			}

			catch(InterruptedException e)
			{
			}

			this.thread = null;
		}
	}

	public final void run()
	{
		while(running)
		{
			step();

			try
			{
				// At most 25 steps a second, fewer by the time each step takes.
				Thread.sleep(40);
			}

			catch(InterruptedException e)
			{
			}
		}
	}

	/**
	 * One frame of the game: input, updates, painting and the game over check.
	 */
	public final void step()
	{
		// GameCanvas latches presses, so a key pressed and released between two steps still shows
		// here.
		int keys = getKeyStates();

		// While the game is over the arrow keys are ignored, but the parts below are still updated
		// and painted.
		if(this.gameOver)
		{
			if((keys & FIRE_PRESSED) != 0)
			{
				newGame();
			}
		}

		else
		{
			if((keys & LEFT_PRESSED) != 0)
			{
				this.player.x = (this.player.x - 2);
			}

			if((keys & RIGHT_PRESSED) != 0)
			{
				this.player.x = (this.player.x + 2);
			}

			if((keys & UP_PRESSED) != 0)
			{
				this.player.y = (this.player.y - 2);
			}

			if((keys & DOWN_PRESSED) != 0)
			{
				this.player.y = (this.player.y + 2);
			}
		}

		this.player.update();

		this.balloon.update();

		this.dropper.update();

		this.swarm.update();

		this.targets.update();

		Graphics g = getGraphics();

		g.setColor(0xffffff);

		g.fillRect(0, 0, this.width, this.height);

		this.ground.paint(g);

		this.balloon.paint(g);

		this.targets.paint(g);

		// The player goes before the dropper and the swarm, which test its sprites where it has
		// just placed them.
		this.player.paint(g);

		this.dropper.paint(g);

		this.swarm.paint(g);

		// A score of 9 gives level 1, 10 gives 2 and 25 gives 3; the new level already holds in
		// the step that scored the point.
		this.level = (1 + (score / 10));

		// Checked after every part has updated and painted, so a hit found in this step shows the
		// game over message at once.
		if(this.hurt)
		{
			this.gameOver = true;
		}

		g.setColor(0x000000);

		g.drawString("Score " + score + "  Level " + this.level, 2, 2, (Graphics.TOP | Graphics.LEFT));

		if(this.gameOver)
		{
			g.drawString("Game over  Score " + score, (this.width / 2), (this.height / 2), (Graphics.TOP | Graphics.HCENTER));
		}

		flushGraphics();
	}

	/**
	 * Puts the player back at its start and resets the parts for a new game.
	 */
	private void newGame()
	{
		this.player.x = (this.width / 2);

		this.player.y = (this.height / 2);

		this.player.hitFeet = false;

		this.player.hitWing = false;

		this.player.hitBody = false;

		this.player.hitBonus = false;

		this.hurt = false;

		this.gameOver = false;

		score = 0;

		this.level = 1;

		this.balloon.reset();

		this.dropper.reset();

		this.swarm.initPositions();
	}
}
