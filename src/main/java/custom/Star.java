package custom;

import com.badlogic.gdx.math.Vector2;

/** The star earned on the growth bar: it appears large over its slot and shrinks into it. */
public class Star {
	public Vector2 current;
	public float scaling;

	public Star(Vector2 start, int size) {
		current = start;
		scaling = size;
	}

	public void Movement() {
		scaling = Math.max(0, scaling - 4);
	}
}
