package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import moving.FrameTimer;
import moving.Game;
import moving.ScreenSize;

/**
 * @class Avatar
 *
 * @brief Draws the animated character and its effect sprites and handles its collisions.
 */

public final class Avatar
{
	/**
	 * @property Sprite firstSprite
	 *
	 * @brief Sprite shown for animation frame 0.
	 */

	public Sprite firstSprite;

	/**
	 *
	 * @property Sprite secondSprite
	 *
	 * @brief Sprite shown for animation frame 1.
	 */

	public Sprite secondSprite;

	/**
	* @property Sprite thirdSprite
	*
	* @brief Sprite shown for animation frame 2.
	*/

	public Sprite thirdSprite;

	/**
	 * @property Sprite shieldSprite
	 *
	 * @brief Effect sprite shown while hitFeet is set.
	 */

	private Sprite shieldSprite;

	/**
	 * @property Sprite warningSprite
	 *
	 * @brief Sprite drawn below the drop sprite while hitWing is not set.
	 */

	private Sprite warningSprite;

	/**
	 * @property Sprite dropSprite
	 *
	 * @brief Sprite drawn at the offset position while hitWing is not set.
	 */

	private Sprite dropSprite;

	/**
	 * @property Sprite flashSprite
	 *
	 * @brief Effect sprite shown while hitWing is set.
	 */

	private Sprite flashSprite;

	/**
	 * @property int width, height
	 *
	 * @brief Screen Width and height.
	 */

	public int width = ScreenSize.width;

	/**
	 * Must stay declared above x, y, offsetX and offsetY, whose initialisers read it. A field
	 * declared later would still read 0 there.
	 */
	public int height = ScreenSize.height;

	/**
	 * @property int x, offsetX, y, offsetY
	 *
	 * @brief position values.
	 */

	public int x = (this.width / 2);

	public int offsetX = (this.width / 2);

	public int y = (this.height / 2);

	public int offsetY = (this.height / 2);

	/**
	 * @property boolean hitFeet, hitWing, hitBody, hitBonus
	 *
	 * @brief Collision flags that control the drawing and movement.
	 */

	public boolean hitFeet = false;

	public boolean hitWing = false;

	public boolean hitBody = false;

	public boolean hitBonus = false;

	/**
	 * @property Game g
	 *
	 * @brief The Game instance.
	 */

	private Game g;

	/**
	 * @method Avatar (Game game)
	 *
	 * @brief Stores the Game instance.
	 *
	 * @param game
	 */

	public Avatar(Game game)
	{
		this.g = game;
	}

	/**
	 * @method createSprites()
	 *
	 * @brief Creates the sprites.
	 */

	public final void createSprites()
	{
		// The character sprites are four-frame horizontal strips. The drop is a single frame and
		// the warning has two frames.
		firstSprite = new Sprite(this.g.avatarImage1, (this.g.avatarImage1.getWidth() / 4), this.g.avatarImage1.getHeight());

		secondSprite = new Sprite(this.g.avatarImage2, (this.g.avatarImage2.getWidth() / 4), this.g.avatarImage2.getHeight());

		thirdSprite = new Sprite(this.g.avatarImage3, (this.g.avatarImage3.getWidth() / 4), this.g.avatarImage3.getHeight());

		Sprite sparkSprite = new Sprite(this.g.sparkImage, (this.g.sparkImage.getWidth() / 3), this.g.sparkImage.getHeight());

		shieldSprite = new Sprite(this.g.shieldImage, (this.g.shieldImage.getWidth() / 4), this.g.shieldImage.getHeight());

		warningSprite = new Sprite(this.g.warningImage, (this.g.warningImage.getWidth() / 2), this.g.warningImage.getHeight());

		dropSprite = new Sprite(this.g.dropImage, this.g.dropImage.getWidth(), this.g.dropImage.getHeight());

		flashSprite = new Sprite(this.g.flashImage, (this.g.flashImage.getWidth() / 4), this.g.flashImage.getHeight());
	}

	/**
	 * @method paint()
	 *
	 * @brief Paints the Sprites accordingly. Depends on the current frame and manages numerous collisions.
	 *
	 * @param g
	 */

	public final void paint(Graphics g)
	{
		if(FrameTimer.animation.getFrame() == 0)
		{
			firstSprite.nextFrame();

			firstSprite.setPosition(x, y);

			firstSprite.paint(g);
		}

		if(FrameTimer.animation.getFrame() == 1)
		{
			secondSprite.nextFrame();

			secondSprite.setPosition(x, y);

			secondSprite.paint(g);
		}

		if(FrameTimer.animation.getFrame() == 2)
		{
			thirdSprite.nextFrame();

			thirdSprite.setPosition(x, y);

			thirdSprite.paint(g);
		}

		if(FrameTimer.animation.getFrame() == 0)
		{
			if(hitWing)
			{
				flashSprite.nextFrame();

				flashSprite.setPosition((x - ((3 * firstSprite.getWidth()) / 2)), y);

				flashSprite.paint(g);
			}

			else
			{
				dropSprite.setFrame(0);

				// The drop tracks offsetX and offsetY rather than x and y, so update can move it
				// independently of the character.
				dropSprite.setPosition((offsetX - (dropSprite.getWidth() / 4)), (offsetY + ((3 * firstSprite.getHeight()) / 2)));

				dropSprite.paint(g);

				warningSprite.nextFrame();

				// The warning sits below the drop: 9/14 of a drop width left of offsetX, and a
				// third of its own height under 1.5 drop heights.
				warningSprite.setPosition((offsetX - (9 * dropSprite.getWidth()) / 14), (offsetY + ((3 * dropSprite.getHeight()) / 2) + (warningSprite.getHeight() / 3)));

				warningSprite.paint(g);
			}

			if(hitFeet)
			{
				shieldSprite.nextFrame();

				// The shield's y is fixed at mid-screen, regardless of y.
				shieldSprite.setPosition((x - (firstSprite.getWidth() / 2)), (this.g.height / 2));

				shieldSprite.paint(g);
			}

			if(firstSprite.collidesWith(this.g.targets.feetSprite, true))
			{
				hitFeet = true;
			}

			// Wing is tested before head and body, so a wing hit in the same paint already
			// prevents hurt below.
			if(firstSprite.collidesWith(this.g.targets.wingSprite, true))
			{
				hitWing = true;
			}

			// Head or body contact always sets hitBody but marks hurt only while hitWing is
			// unset. Nothing in this class clears these flags.
			if(firstSprite.collidesWith(this.g.targets.headSprite, true))
			{
				hitBody = true;

				if(!hitWing)
				{
					this.g.hurt = true;
				}
			}

			if(firstSprite.collidesWith(this.g.targets.bodySprite, true))
			{
				hitBody = true;

				if(!hitWing)
				{
					this.g.hurt = true;
				}
			}
		}

		if(FrameTimer.animation.getFrame() == 1)
		{
			if(hitWing)
			{
				flashSprite.nextFrame();

				flashSprite.setPosition((x - ((3 * secondSprite.getWidth()) / 2)), y);

				flashSprite.paint(g);
			}

			else
			{
				dropSprite.setFrame(0);

				dropSprite.setPosition((offsetX - (dropSprite.getWidth() / 4)), (offsetY + ((3 * secondSprite.getHeight()) / 2)));

				dropSprite.paint(g);

				warningSprite.nextFrame();

				warningSprite.setPosition((offsetX - (9 * dropSprite.getWidth() / 14)), (offsetY + ((3 * dropSprite.getHeight()) / 2) + (warningSprite.getHeight() / 3)));

				warningSprite.paint(g);
			}

			if(hitFeet)
			{
				shieldSprite.nextFrame();

				shieldSprite.setPosition((x - (secondSprite.getWidth() / 2)), (this.g.height / 2));

				shieldSprite.paint(g);
			}

			if(secondSprite.collidesWith(this.g.targets.feetSprite, true))
			{
				hitFeet = true;
			}

			if(secondSprite.collidesWith(this.g.targets.wingSprite, true))
			{
				hitWing = true;
			}

			if(secondSprite.collidesWith(this.g.targets.headSprite, true))
			{
				hitBody = true;

				if(!hitWing)
				{
					this.g.hurt = true;
				}
			}

			if(secondSprite.collidesWith(this.g.targets.bodySprite, true))
			{
				hitBody = true;

				if(!hitWing)
				{
					this.g.hurt = true;
				}
			}
		}

		if(FrameTimer.animation.getFrame() == 2)
		{
			if(hitWing)
			{
				flashSprite.nextFrame();

				flashSprite.setPosition((x - ((3 * thirdSprite.getWidth()) / 2)), y);

				flashSprite.paint(g);
			}

			else
			{
				dropSprite.setFrame(0);

				dropSprite.setPosition((offsetX - (dropSprite.getWidth() / 4)), (offsetY + ((3 * thirdSprite.getHeight()) / 2)));

				dropSprite.paint(g);

				warningSprite.nextFrame();

				warningSprite.setPosition((offsetX - (9 * dropSprite.getWidth() / 14)), (offsetY + ((3 * dropSprite.getHeight()) / 2) + (warningSprite.getHeight() / 3)));

				warningSprite.paint(g);
			}

			if(hitFeet)
			{
				shieldSprite.nextFrame();

				shieldSprite.setPosition((x - (thirdSprite.getWidth() / 2)), (this.g.height / 2));

				shieldSprite.paint(g);
			}

			if(thirdSprite.collidesWith(this.g.targets.feetSprite, true))
			{
				hitFeet = true;
			}

			if(thirdSprite.collidesWith(this.g.targets.wingSprite, true))
			{
				hitWing = true;
			}

			if(thirdSprite.collidesWith(this.g.targets.headSprite, true))
			{
				hitBody = true;

				if(!hitWing)
				{
					this.g.hurt = true;
				}
			}

			if(thirdSprite.collidesWith(this.g.targets.bodySprite, true))
			{
				hitBody = true;

				if(!hitWing)
				{
					this.g.hurt = true;
				}
			}
		}

		// Tested on every paint, even while hitWing hides the drop. It uses the drop's last
		// painted position.
		if(dropSprite.collidesWith(this.g.ground.firstSprite, true) || dropSprite.collidesWith(this.g.ground.secondSprite, true) || dropSprite.collidesWith(this.g.ground.thirdSprite, true))
		{
			hitBonus = true;
		}
	}

	/**
	 * @method update()
	 *
	 * @brief Moves the offset position depending on the collision flags.
	 */

	public final void update()
	{
		// Runs even when the game is over or not running, unlike the block below.
		if(this.g.hurt && hitBody)
		{
			// Lifts the drop 4 pixels per update until it is above a seventh of the screen height.
			if(offsetY >= (this.height / 7))
			{
				offsetY = (offsetY - 4);
			}

			if(x < (this.width / 4))
			{
				if(offsetX >= (6 * firstSprite.getWidth()))
				{
					offsetX = (offsetX - 1);
				}
			}

			else

			if(x > (this.width / 2))
			{
				// The bound here comes from the screen height and the character height.
				if(offsetX <= ((this.height / 2) - ((9 * firstSprite.getHeight()) / 2)))
				{
					offsetX = (offsetX + 1);
				}
			}
		}

		if(!this.g.gameOver && Game.running)
		{
			if(!hitWing && !hitBonus)
			{
				// Lifts 3 pixels per update while at or below mid-screen, so it can stop up to 3
				// pixels past it. From the initial 160 on a 320-pixel screen, it moves once, to
				// 157.
				if(offsetY >= (this.height / 2))
				{
					offsetY = (offsetY - 3);
				}
			}

			else
			{
				// After a wing or bonus hit the drop sinks 1 pixel per update until it is past one
				// and a half screen heights.
				if(offsetY <= ((3 * this.height) / 2))
				{
					offsetY = (offsetY + 1);
				}
			}
		}
	}
}
