/*
 * Tiles the ground image three times along the bottom edge; createSprites fixes the positions
 * once, so paint only draws.
 */
package moving;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Three ground sprites side by side along the bottom edge.
 */
public final class Ground
{
	public Sprite firstSprite, secondSprite, thirdSprite;

	private Game game;

	public Ground(Game g)
	{
		this.game = g;
	}

	public final void createSprites()
	{
		this.firstSprite = new Sprite(this.game.groundImage);

		this.firstSprite.setPosition(0, (this.game.height - this.firstSprite.getHeight()));

		this.secondSprite = new Sprite(this.game.groundImage);

		this.secondSprite.setPosition(this.firstSprite.getWidth(), this.firstSprite.getY());

		this.thirdSprite = new Sprite(this.game.groundImage);

		// With an image w wide the tiles start at 0, w and 2w, so they span the screen only where
		// w is at least a third of its width.
		this.thirdSprite.setPosition((2 * this.firstSprite.getWidth()), this.firstSprite.getY());
	}

	public final void paint(Graphics g)
	{
		this.firstSprite.paint(g);

		this.secondSprite.paint(g);

		this.thirdSprite.paint(g);
	}
}
