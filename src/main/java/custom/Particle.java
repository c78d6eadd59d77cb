package custom;

/** A point moved by the tween engine (see ParticleAccessor). */
public class Particle {
	private float x, y;

	public Particle(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
