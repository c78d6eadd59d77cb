package custom;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import controller.Assets;

import screen.GameScreen;
import screen.Menu_Screen;

/**
 * A bug, woken bug or angry fruit of a matched line flying onto the matched cell (row, col). When
 * the last one lands the cell changes: bugs wake (7), woken bugs turn into a butterfly (17) that
 * flies off, and angry fruits cancel the match, leaving one angry fruit.
 */
public class Egg {
	private final Vector2 current, target;
	private final int code, row, col;

	public Egg(Vector2 from, Vector2 to, int code, int row, int col) {
		current = new Vector2(from.x, from.y);
		target = new Vector2(to.x, to.y);
		this.code = code;
		this.row = row;
		this.col = col;
	}

	public void eggDraw(SpriteBatch batch) {
		batch.draw(Gems.icon(code), current.x, current.y, GameScreen.matblockheight, GameScreen.matblockheight);
	}

	public void eggUpdate() {
		if (!Vector2.stepTowards(current, target, 8))
			return;
		GameScreen.eggList.remove(this);
		for (Egg egg : GameScreen.eggList)
			if (egg.row == row && egg.col == col)
				return;
		// the matched cell's own entry must not empty it again
		for (Gems gem : GameScreen.gemsToBeDeleted)
			if (gem.rowIndex == row && gem.colIndex == col)
				gem.Color = GameScreen.Blank;
		GameScreen.virtualMatrix[row][col] = code == GameScreen.egg ? GameScreen.HalfEgg
				: code == GameScreen.HalfEgg ? GameScreen.Chicken : code;
		if (code == GameScreen.HalfEgg)
			Gems.collect(row, col);
		if (!Menu_Screen.Sound) {
			Assets.bluejump.stop();
			Assets.bluejump.play();
		}
	}
}
