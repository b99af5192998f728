/*
 * Moves a swarm sprite that the player catches for points. createSprite and initPositions must run
 * before paint or update. initPositions sizes the x and y arrays by the game's swarmSize and
 * starts entry 0 at the top-left corner; paint and update only use entry 0. paint adds one point
 * per overlapping player sprite and sets the shared hit flag, which makes the next update respawn
 * it.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import moving.FrameTimer;
import moving.Game;
import moving.ScreenSize;

public final class Swarm
{
	private Game g;

	private Sprite swarmSprite;

	private int[] x, y;

	private int width = ScreenSize.width;

	private int height = ScreenSize.height;

	private boolean hit = false;

	public Swarm(Game game)
	{
		this.g = game;
	}

	public final void createSprite()
	{
		swarmSprite = new Sprite(this.g.swarmImage, (this.g.swarmImage.getWidth() / 4), this.g.swarmImage.getHeight());
	}

	public final void initPositions()
	{
		x = new int[this.g.swarmSize];

		y = new int[this.g.swarmSize];

		pickUniqueX(x);

		x[0] = 0;

		pickUniqueY(y);

		y[0] = 0;
	}

	public final void paint(Graphics g)
	{
		boolean wasHit = hit;

		swarmSprite.nextFrame();

		swarmSprite.setPosition(x[0], y[0]);

		swarmSprite.paint(g);

		if(this.g.player.firstSprite.collidesWith(swarmSprite, true))
		{
			hit = true;

			if(Game.running)
			{
				Game.score = (Game.score + 1);
			}
		}

		if(this.g.player.secondSprite.collidesWith(swarmSprite, true))
		{
			hit = true;

			if(Game.running)
			{
				Game.score = (Game.score + 1);
			}
		}

		if(this.g.player.thirdSprite.collidesWith(swarmSprite, true))
		{
			hit = true;

			if(Game.running)
			{
				Game.score = (Game.score + 1);
			}
		}
	}

	/**
	 * Clears hit and draws a new x and y for entry i, passing a one-element array through the pick
	 * helpers.
	 */
	private void respawn(int i)
	{
		hit = false;

		int[] picked = new int[1];

		pickUniqueX(picked);

		x[i] = picked[0];

		pickUniqueY(picked);

		y[i] = picked[0];
	}

	private static int randomBetween(int min, int max)
	{
		return min + Math.abs(new Random().nextInt()) % (max - min);
	}

	/**
	 * Fills every slot with distinct draws from 0 to height/32 minus one, retrying on repeats.
	 * Unfilled slots hold 0, so 0 is never kept in a new array. With height 320 the candidates are
	 * 1 to 9, so swarmSize must not exceed that for the loop to end.
	 */
	private void pickUniqueY(int[] pa)
	{
		boolean pick = true;

		boolean has = false;

		int j = 0;

		int r = 0;

		while(pick)
		{
			r = randomBetween(0, this.height / 32);

			for(int i = 0; i < pa.length; i++)
			{
				if(pa[i] == r)
				{
					has = true;

					break;
				}
			}

			if(has)
			{
				has = false;
			}

			else
			{
				pa[j] = r;

				j++;
			}

			if(j > (pa.length - 1))
			{
				pick = false;
			}
		}
	}

	private void pickUniqueX(int[] pa)
	{
		boolean pick = true;

		boolean has = false;

		int j = 0;

		int r = 0;

		while(pick)
		{
			// While the targets' top edge is on screen, x stays in the middle half (60 to 179 at
			// width 240); otherwise it spans 10 to 219.
			if(this.g.targets.topY > 0 && this.g.targets.topY < this.height)
			{
				r = randomBetween(this.width / 4, (3 * this.width) / 4);
			}

			else

				r = randomBetween(this.width / 24, this.width - (this.width / 12));

			for(int i = 0; i < pa.length; i++)
			{
				if(pa[i] == r)
				{
					has = true;
					break;
				}
			}

			if(has)
			{
				has = false;
			}

			else
			{
				pa[j] = r;

				j++;
			}

			if(j > (pa.length - 1))
			{
				pick = false;
			}
		}
	}

	public final void update()
	{
		// Movement runs only from level 2 on, and animation frames 0, 1 and 2 each apply the same
		// rules.
		if(!this.g.gameOver && Game.running && this.g.level > 1)
		{
			if(FrameTimer.animation.getFrame() == 0)
			{
				if(this.g.player.hitFeet)
				{
					// The loop runs swarmSize times and each pass moves entry 0, so entry 0 takes
					// swarmSize steps per update.
					for(int i = 0; i < this.g.swarmSize; i++)
					{
						if(!hit)
						{
							// Steps 3 pixels toward the player. At x 90 with the player at 100 it
							// ends at 93, and at 110 it ends at 107. When it is equal to the
							// player's x or up to 3 below it, it goes up and back and stays put.
							if(x[0] <= this.g.player.x)
							{
								x[0] = x[0] + 3;
							}

							if(x[0] >= this.g.player.x)
							{
								x[0] = x[0] - 3;
							}

							// It falls 3 pixels per step while at or above the player's y and
							// respawns once it is below it.
							if(y[0] <= this.g.player.y)

								y[0] = y[0] + 3;

							else

								respawn(i);
						}

						else

							respawn(i);
					}
				}

				else
				{
					for(int i = 0; i < this.g.swarmSize; i++)
					{
						if(!hit)
						{
							// Without hitFeet it drifts down 1 pixel per step until it is past
							// one and a half screen heights.
							if(y[0] <= ((3 * this.height) / 2))

								y[0] = y[0] + 1;

							else

								respawn(i);
						}

						else

							respawn(i);
					}
				}
			}

			if(FrameTimer.animation.getFrame() == 1)
			{
				if(this.g.player.hitFeet)
				{
					for(int i = 0; i < this.g.swarmSize; i++)
					{
						if(!hit)
						{
							if(x[0] <= this.g.player.x)
							{
								x[0] = x[0] + 3;
							}

							if(x[0] >= this.g.player.x)
							{
								x[0] = x[0] - 3;
							}

							if(y[0] <= this.g.player.y)

								y[0] = y[0] + 3;

							else

								respawn(i);
						}

						else

							respawn(i);
					}
				}

				else
				{
					for(int i = 0; i < this.g.swarmSize; i++)
					{
						if(!hit)
						{
							if(y[0] <= ((3 * this.height) / 2))

								y[0] = y[0] + 1;

							else

								respawn(i);
						}

						else

							respawn(i);
					}
				}
			}

			if(FrameTimer.animation.getFrame() == 2)
			{
				if(this.g.player.hitFeet)
				{
					for(int i = 0; i < this.g.swarmSize; i++)
					{
						if(!hit)
						{
							if(x[0] <= this.g.player.x)
							{
								x[0] = x[0] + 3;
							}

							if(x[0] >= this.g.player.x)
							{
								x[0] = x[0] - 3;
							}

							if(y[0] <= this.g.player.y)

								y[0] = y[0] + 3;

							else

								respawn(i);
						}

						else

							respawn(i);
					}
				}

				else
				{
					for(int i = 0; i < this.g.swarmSize; i++)
					{
						if(!hit)
						{
							if(y[0] <= ((3 * this.height) / 2))

								y[0] = y[0] + 1;

							else

								respawn(i);
						}

						else

							respawn(i);
					}
				}
			}
		}
	}
}
