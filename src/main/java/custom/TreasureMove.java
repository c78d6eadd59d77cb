package custom;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import screen.GameScreen;

/**
 * A collected piece flying along a curve through two points to its counter in the header. On
 * arrival it leaves GameScreen.listOfMovingTreasure and adds its count to its target. The
 * level-complete coins (index 8) are not on that list: they fly to the coin icon and stay there.
 */
public class TreasureMove {
	public int row, col;
	private final Vector2 start, p1, p2, end;
	private final int index, count;
	private float t;

	public TreasureMove(Vector2 start, Vector2 p1, Vector2 p2, Vector2 end, int index, int count,
			int row, int col) {
		this.start = start;
		this.p1 = p1;
		this.p2 = p2;
		this.end = end;
		this.index = index;
		this.count = count;
		this.row = row;
		this.col = col;
	}

	public void Draw(SpriteBatch batch) {
		float u = 1 - t;
		float x = u * u * u * start.x + 3 * u * u * t * p1.x + 3 * u * t * t * p2.x + t * t * t * end.x;
		float y = u * u * u * start.y + 3 * u * u * t * p1.y + 3 * u * t * t * p2.y + t * t * t * end.y;
		float size = GameScreen.matblockheight * (1 - t / 2);
		batch.draw(Gems.icon(index), x, y, size, size);
		if (t < 1)
			t = Math.min(1, t + 0.04f);
		else if (GameScreen.listOfMovingTreasure.remove(this))
			GameScreen.increasefruitcount(index, count);
	}

	/** Sends the piece of (row, col) to its counter, on the same path as GemsMatching's. */
	static void toCounter(int row, int col, int index, int count) {
		GameScreen.listOfMovingTreasure.add(new TreasureMove(GameScreen.getLeftBottom(row, col),
				GameScreen.getLeftBottom(row - 1, col - 1), GameScreen.getLeftBottom(row - 2, col - 2),
				new Vector2(GameScreen.getLeftFinalPosition(index)
						- (int) (GameScreen.matblockheight - (int) (GameScreen.screenW * 0.07291)), 760f),
				index, count, row, col));
	}
}
