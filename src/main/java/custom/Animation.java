/*
 * Counts update ticks for one hint cell. Update moves the counter on and sets candelete after 90
 * ticks. Draw turns the counter into a strip frame and a rocking angle of at most 12 degrees about
 * the cell's centre.
 */
package custom;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import screen.GameScreen;

/** The idle hint: the fruit of a possible match wobbles on its cell for a while, then candelete. */
public class Animation {
	public int row, col;
	public boolean candelete;
	private final TextureRegion texture;
	private final int frames, speed;
	private int time;

	public Animation(int row, int col, TextureRegion texture, int code, int frames, int frameOnSheet,
			int speed, boolean loop) {
		this.row = row;
		this.col = col;
		this.texture = texture;
		this.frames = frames;
		this.speed = speed;
	}

	public void Draw(SpriteBatch batch) {
		// With frames 3 the index is time / 4 % 4, so each picture holds for four ticks and the
		// strip repeats every 16.
		TextureRegion region = frames > 0
				? GameScreen.gettextureregion(texture, time / 4 % (frames + 1), texture.getRegionHeight())
				: texture;
		float size = GameScreen.matblockheight;
		Vector2 cell = GameScreen.getLeftBottom(row, col);
		batch.draw(region, cell.x, cell.y, size / 2, size / 2, size, size, 1, 1,
				(float) (12 * Math.sin(time * speed / 40.0)));
	}

	public void Update() {
		// The pre-increment makes the 91st call the first to set candelete, and it stays set.
		if (++time > 90)
			candelete = true;
	}
}
