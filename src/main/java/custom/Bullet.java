package custom;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import controller.Assets;

import screen.GameScreen;

/** A leaf (kind 2) or a fruit drop (kind 8) flying to cell (row, col); canDelete on arrival. */
public class Bullet {
	public int rowIndex, colIndex;
	public boolean canDelete;
	private final Vector2 current, target;
	private final int kind;

	public Bullet(Vector2 start, Vector2 target, int row, int col, int kind) {
		current = new Vector2(start.x, start.y);
		this.target = target;
		rowIndex = row;
		colIndex = col;
		this.kind = kind;
	}

	public void Draw(SpriteBatch batch) {
		batch.draw(kind == 2 ? Assets.leafbullet : GameScreen.getBitmapForIndex(GameScreen.Gems5), current.x,
				current.y, GameScreen.matblockheight / 2, GameScreen.matblockheight / 2);
	}

	public void Movement() {
		canDelete = Vector2.stepTowards(current, target, 12);
	}
}
