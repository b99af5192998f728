/*
 * Moves the falling figure in update and places each part relative to topY only in paint, so the
 * sprite positions that the player's collisions read are those of the last paint.
 */
package moving;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Figure of head, body, wing and feet that falls down a quarter of the way across the screen.
 * The player's sprites test their collisions against its parts.
 */
public final class Targets
{
	public Sprite headSprite, bodySprite, wingSprite, feetSprite;

	/**
	 * Top of the head. It moves down one pixel per update and comes back from above the top edge
	 * once the figure has left the bottom.
	 */
	public int topY = 0;

	private Game game;

	public Targets(Game g)
	{
		this.game = g;
	}

	public final void createSprites()
	{
		this.headSprite = new Sprite(this.game.headImage);

		this.bodySprite = new Sprite(this.game.bodyImage);

		this.wingSprite = new Sprite(this.game.wingImage);

		this.feetSprite = new Sprite(this.game.feetImage);
	}

	public final void paint(Graphics g)
	{
		// Head, body and feet stack at a quarter of the width, 60 on a 240-pixel screen, and the
		// wing sits just right of the body.
		int x = (this.game.width / 4);

		this.headSprite.setPosition(x, this.topY);

		this.bodySprite.setPosition(x, (this.topY + this.headSprite.getHeight()));

		this.wingSprite.setPosition((x + this.bodySprite.getWidth()), this.bodySprite.getY());

		this.feetSprite.setPosition(x, (this.bodySprite.getY() + this.bodySprite.getHeight()));

		this.headSprite.paint(g);

		this.bodySprite.paint(g);

		this.wingSprite.paint(g);

		this.feetSprite.paint(g);
	}

	public final void update()
	{
		if(!this.game.gameOver && Game.running)
		{
			if(this.topY > this.game.height)
			{
				// Wraps once the top has passed the bottom edge, putting the figure's whole height
				// above the screen; with parts 10, 20 and 15 high it restarts at -45.
				this.topY = -(this.headSprite.getHeight() + this.bodySprite.getHeight() + this.feetSprite.getHeight());
			}

			else

				this.topY = (this.topY + 1);
		}
	}
}
