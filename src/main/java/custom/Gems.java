package custom;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import controller.Assets;

import screen.GameScreen;
import screen.Menu_Screen;

/**
 * One cell's piece. On the board it is the swapped pair; in GameScreen.gemsToBeDeleted it is a
 * cell queued for removal: Deletion empties the cell (98) and starts the burst, Animate shrinks the
 * piece and takes the entry off the list once it is gone.
 */
public class Gems {
	public Vector2 currentPosition;
	public Vector2 finalPosition;
	public int rowIndex, colIndex;
	public int Color;
	public int type;
	public boolean canDelete, canAnimate, canSpecial;
	public float scaling;

	public Gems(Vector2 position, int row, int col, int Color, int type, boolean canDelete,
			boolean canAnimate, boolean canSpecial, float scaling, boolean isSpecial, boolean isBonus) {
		currentPosition = position;
		finalPosition = new Vector2(position.x, position.y);
		rowIndex = row;
		colIndex = col;
		this.Color = Color;
		this.type = type;
		this.canDelete = canDelete;
		this.canAnimate = canAnimate;
		this.canSpecial = canSpecial;
		this.scaling = scaling;
	}

	public void Deletion() {
		canDelete = false;
		// 98: the cell was emptied already (collected, turned into an egg) or this is the
		// off-screen placeholder, so nothing is left to remove.
		if (Color == GameScreen.Blank) {
			GameScreen.gemsToBeDeleted.remove(this);
			return;
		}
		int[][] matrix = GameScreen.virtualMatrix;
		// matched ice shatters and leaves its fruit in place
		if (Color / 10 == 3) {
			matrix[rowIndex][colIndex] = Color % 10;
			shatter(rowIndex, colIndex);
			GameScreen.gemsToBeDeleted.remove(this);
			return;
		}
		if (GameScreen.gemsToBeCollected.contains(Color))
			TreasureMove.toCounter(rowIndex, colIndex, Color, GameScreen.gemsTypeMatrix[rowIndex][colIndex] + 1);
		else if (Color == GameScreen.Coin)
			GameScreen.levelcoin++;
		matrix[rowIndex][colIndex] = GameScreen.Blank;
		GameScreen.gemsTypeMatrix[rowIndex][colIndex] = 0;
		CheckForIceAndStone(rowIndex, colIndex);
		canAnimate = true;
		scaling = 1;
	}

	public void Draw(SpriteBatch batch) {
		float size = GameScreen.matblockheight;
		batch.draw(icon(Color), currentPosition.x, currentPosition.y, size / 2, size / 2, size, size,
				scaling, scaling, 0);
	}

	public void Animate() {
		scaling -= 0.08f;
		if (scaling <= 0)
			GameScreen.gemsToBeDeleted.remove(this);
	}

	/**
	 * A match beside (row, col) grows the seed boxes and flowers next to it: seed box 69, 59, 49,
	 * then flower 29, 19 and the grown flower 9, which is collected when it is a target.
	 */
	public static void CheckForIceAndStone(int row, int col) {
		int[][] next = { { row - 1, col }, { row + 1, col }, { row, col - 1 }, { row, col + 1 } };
		for (int[] cell : next) {
			if (cell[0] < 8 || cell[0] >= GameScreen.rows || cell[1] < 0 || cell[1] >= GameScreen.cols)
				continue;
			int code = GameScreen.virtualMatrix[cell[0]][cell[1]];
			if (code == GameScreen.SunFlower) {
				if (GameScreen.gemsToBeCollected.contains(code))
					collect(cell[0], cell[1]);
			} else if (code % 10 == 9 && code != GameScreen.Nothing) {
				grow(cell[0], cell[1]);
			}
		}
	}

	/** A shovel or tractor on a seed box or flower: it grows one stage, a grown flower is taken. */
	public static void BurstIceStone(int row, int col) {
		if (GameScreen.virtualMatrix[row][col] == GameScreen.SunFlower)
			collect(row, col);
		else
			grow(row, col);
	}

	private static void grow(int row, int col) {
		int code = GameScreen.virtualMatrix[row][col];
		GameScreen.virtualMatrix[row][col] = code == GameScreen.dropfull ? GameScreen.FullSunFlower : code - 10;
		if (!Menu_Screen.Sound) {
			Assets.flowergrow.stop();
			Assets.flowergrow.play();
		}
	}

	/** Empties the cell; a target flies to its counter. */
	static void collect(int row, int col) {
		int code = GameScreen.virtualMatrix[row][col];
		if (GameScreen.gemsToBeCollected.contains(code))
			TreasureMove.toCounter(row, col, code, 1);
		GameScreen.virtualMatrix[row][col] = GameScreen.Blank;
		GameScreen.gemsTypeMatrix[row][col] = 0;
	}

	static void shatter(int row, int col) {
		if (!Menu_Screen.Sound) {
			Assets.icebreak.stop();
			Assets.icebreak.play();
		}
		for (int i = 0; i < 5; i++)
			GameScreen.listOfProjectileStone.add(new ProjectileMotion(
					GameScreen.gettextureregion(Assets.iceburst, GameScreen.ran.nextInt(5), 50),
					GameScreen.getLeftBottom(row, col).x, GameScreen.getLeftBottom(row, col).y,
					GameScreen.ran.nextInt(21) + 30, GameScreen.ran.nextInt(11) + 5));
	}

	/** The picture of a piece: the board's own one, or a frame of the flower or butterfly strip. */
	static TextureRegion icon(int code) {
		switch (code) {
		case GameScreen.HalfEgg:
			return GameScreen.gettextureregion(Assets.butterfly[0], 0, 58);
		case GameScreen.SunFlower:
			return GameScreen.gettextureregion(Assets.sunflower, 2, 58);
		case GameScreen.Chicken:
			return GameScreen.gettextureregion(Assets.butterfly[1], 0, 100);
		default:
			return GameScreen.getBitmapForIndex(code);
		}
	}
}
