package custom;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import controller.Assets;

import screen.GameScreen;

/**
 * One bullet of a row or column blast. It flies from the blasted cell past the board's edge and
 * releases (canDelete) every waiting entry of GameScreen.gemsToBeDeleted it passes in its row or
 * column; at its target it leaves its list, which ends the blast once both bullets are gone.
 */
public class VerticalBullet {
	private final Vector2 start, current, target;
	private final int row, col, speed, direction;
	private boolean reached;

	public VerticalBullet(Vector2 start, Vector2 target, int row, int col, int speed, int direction) {
		this.start = start;
		current = new Vector2(start.x, start.y);
		this.target = target;
		this.row = row;
		this.col = col;
		this.speed = speed;
		this.direction = direction;
	}

	public void Draw(SpriteBatch batch) {
		float size = GameScreen.matblockheight;
		batch.draw(Assets.glow[0], current.x, current.y, size / 2, size / 2, size, size, 1, 1, direction * 90);
	}

	public void Update() {
		reached = Vector2.stepTowards(current, target, speed);
	}

	public void Shooting(boolean vertical, boolean horizontal, boolean isHorizontal) {
		float half = GameScreen.matblockheight / 2;
		for (Gems gem : GameScreen.gemsToBeDeleted) {
			if (gem.canDelete || gem.canAnimate)
				continue;
			if (isHorizontal ? gem.rowIndex == row && passed(gem.currentPosition.x, start.x, current.x, half)
					: gem.colIndex == col && passed(gem.currentPosition.y, start.y, current.y, half))
				gem.canDelete = true;
		}
		if (reached)
			(isHorizontal ? GameScreen.HorizontalBullet : GameScreen.VerticalBulletobject).remove(this);
	}

	private static boolean passed(float cell, float from, float to, float tolerance) {
		return cell >= Math.min(from, to) - tolerance && cell <= Math.max(from, to) + tolerance;
	}
}
