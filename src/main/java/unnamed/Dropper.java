/*
 * Drops one of three obstacle images from above the screen, one pixel per update, and reports when
 * the player touches it. Each time the obstacle leaves the range from -height to height, update
 * picks a random column and variant. paint draws the chosen image. It then sets the game's hurt
 * flag when the player sprite for the current animation frame overlaps any of the three images.
 * createSprites must run before paint.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import moving.FrameTimer;
import moving.Game;
import moving.ScreenSize;

public final class Dropper
{
	private Game game;

	private int height, width, y, x, variant;

	public Sprite firstSprite, secondSprite, thirdSprite;

	public Dropper(Game g)
	{
		this.game = g;

		height = ScreenSize.height;

		width = ScreenSize.width;

		y = -height;
	}

	public final void reset()
	{
		y = -height;

		x = (width / 2);
	}

	public final void createSprites()
	{
		firstSprite = new Sprite(this.game.dropperImage1, this.game.dropperImage1.getWidth(), this.game.dropperImage1.getHeight());

		secondSprite = new Sprite(this.game.dropperImage2, this.game.dropperImage2.getWidth(), this.game.dropperImage2.getHeight());

		thirdSprite = new Sprite(this.game.dropperImage3, this.game.dropperImage3.getWidth(), this.game.dropperImage3.getHeight());

		Sprite blastSprite = new Sprite(this.game.dropperBlast, this.game.dropperBlast.getWidth() / 4, this.game.dropperBlast.getHeight());

		Sprite flashSprite = new Sprite(this.game.dropperFlash, this.game.dropperFlash.getWidth() / 4, this.game.dropperFlash.getHeight());
	}

	public final void paint(Graphics g)
	{
		// Variant 0 has no case, so nothing is drawn; it is the value until the first respawn and
		// one of the four values update can pick.
		switch(variant)
		{
			case 1:

				firstSprite.setFrame(0);

				firstSprite.setPosition(x, y);

				firstSprite.paint(g);

			break;

			case 2:

				secondSprite.setFrame(0);

				secondSprite.setPosition(x, y);

				secondSprite.paint(g);

			break;

			case 3:

				thirdSprite.setFrame(0);

				thirdSprite.setPosition(x, y);

				thirdSprite.paint(g);

			break;
		}

		if(FrameTimer.animation.getFrame() == 0 && (this.game.player.firstSprite.collidesWith(secondSprite, true) || this.game.player.firstSprite.collidesWith(firstSprite, true) || this.game.player.firstSprite.collidesWith(thirdSprite, true)))
		{
			this.game.hurt = true;
		}

		if(FrameTimer.animation.getFrame() == 1 && (this.game.player.secondSprite.collidesWith(firstSprite, true) || this.game.player.secondSprite.collidesWith(secondSprite, true) || this.game.player.secondSprite.collidesWith(thirdSprite, true)))
		{
			this.game.hurt = true;
		}

		if(FrameTimer.animation.getFrame() == 2 && (this.game.player.thirdSprite.collidesWith(firstSprite, true) || this.game.player.thirdSprite.collidesWith(secondSprite, true) || this.game.player.thirdSprite.collidesWith(thirdSprite, true)))
		{
			this.game.hurt = true;
		}
	}

	/**
	 * Returns a value from min up to max minus one, so max must exceed min; randomBetween(0, 4)
	 * yields 0 to 3.
	 */
	private static int randomBetween(int min, int max)
	{
		return min + Math.abs(new Random().nextInt()) % (max - min);
	}

	public final void update()
	{
		if(!this.game.gameOver && Game.running)
		{
			// A new or reset obstacle at -height passes this test and falls. With height 320 it
			// respawns on the update after y reaches 321, 641 steps later, and with width 240 the
			// new x lies in 60 to 143.
			if(y < -height || y > height)
			{
				y = -height;

				x = randomBetween(width / 4, ((3 * width) / 5));

				variant = randomBetween(0, 4);
			}

			else

				y = y + 1;
		}
	}
}
