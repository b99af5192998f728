/*
 * Moves a balloon image, with an animated text sprite to its left, up the screen in a loop.
 * createSprites must run before paint, and update lifts it 1 pixel per call while the game runs.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import moving.Game;
import moving.ScreenSize;

public final class Balloon
{
	private Game game;

	private Sprite imageSprite, textSprite;

	private int y, startY;

	public Balloon(Game g)
	{
		this.game = g;

		startY = ScreenSize.height;

		y = startY;
	}

	public final void reset()
	{
		y = startY;
	}

	public final void createSprites()
	{
		imageSprite = new Sprite(this.game.balloonImage, this.game.balloonImage.getWidth(), this.game.balloonImage.getHeight());

		textSprite = new Sprite(this.game.textImage, this.game.textImage.getWidth() / 2, this.game.textImage.getHeight());
	}

	public final void paint(Graphics g)
	{
		imageSprite.setFrame(0);

		imageSprite.setPosition(this.game.width / 2, y);

		imageSprite.paint(g);

		this.textSprite.nextFrame();

		this.textSprite.setPosition((this.game.width / 2) - ((3 * imageSprite.getWidth()) / 2), y - (imageSprite.getHeight() / 8));

		this.textSprite.paint(g);
	}

	public final void update()
	{
		if(!this.game.gameOver && Game.running)
		{
			// It restarts at the bottom edge once it is three screen heights above the top; with
			// height 320 that is y -960, 1280 updates after a start.
			if(y <= -(3 * startY))
			{
				y = startY;
			}

			else

				y -= 1;
		}
	}
}
