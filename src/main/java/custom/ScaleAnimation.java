package custom;

/** The gentle pulse of a button: each scale swings between its start value and 1. */
public class ScaleAnimation {
	private final float minX, minY;
	private float stepX, stepY;
	private float scaleX, scaleY;

	public ScaleAnimation(float stepX, float stepY, float scaleX, float scaleY) {
		this.stepX = stepX;
		this.stepY = stepY;
		this.scaleX = minX = scaleX;
		this.scaleY = minY = scaleY;
	}

	public void update() {
		scaleX += stepX;
		if (scaleX >= 1 || scaleX <= minX)
			stepX = -stepX;
		scaleY += stepY;
		if (scaleY >= 1 || scaleY <= minY)
			stepY = -stepY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}
}
