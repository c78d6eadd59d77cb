package custom;

/**
 * Point or step on the 480x800 screen used by the board's movers. Arrival is exact: the movers
 * snap onto their target, so isTargetReached compares for equality.
 */
public class Vector2 {
	public float x;
	public float y;

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Makes this the step that leads from a to b. */
	public void ReturnDiff(Vector2 a, Vector2 b) {
		x = b.x - a.x;
		y = b.y - a.y;
	}

	/** Scales this to length 1; a zero step stays zero. */
	public void Normalize() {
		float length = (float) Math.sqrt(x * x + y * y);
		if (length != 0) {
			x /= length;
			y /= length;
		}
	}

	public static boolean isTargetReached(Vector2 a, Vector2 b) {
		return a.x == b.x && a.y == b.y;
	}

	/** Moves p up to speed toward target, landing on it exactly; true once it is there. */
	static boolean stepTowards(Vector2 p, Vector2 target, float speed) {
		float dx = target.x - p.x, dy = target.y - p.y;
		float distance = (float) Math.sqrt(dx * dx + dy * dy);
		if (distance <= speed) {
			p.x = target.x;
			p.y = target.y;
		} else {
			p.x += dx / distance * speed;
			p.y += dy / distance * speed;
		}
		return isTargetReached(p, target);
	}
}
