package custom;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** One fruit flying from its cell to a new cell while the board is reshuffled. */
public class TempTwoVector {
	public int row, col, Index, score, frame;
	public Vector2 current, finalp;
	public TextureRegion texture;
	public float speed = 12;

	public TempTwoVector(int row, int col, int Index, int score, Vector2 current, Vector2 finalp,
			TextureRegion texture, int frame) {
		this.row = row;
		this.col = col;
		this.Index = Index;
		this.score = score;
		this.current = current;
		this.finalp = finalp;
		this.texture = texture;
		this.frame = frame;
	}
}
