package custom;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import screen.GameScreen;

/** A shard thrown up at an angle (degrees) that falls back and is dropped once off screen. */
public class ProjectileMotion {
	private final TextureRegion texture;
	private float x, y, vx, vy;

	public ProjectileMotion(TextureRegion texture, float x, float y, int angle, int speed) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		vx = (float) (speed * Math.cos(Math.toRadians(angle))) * (GameScreen.ran.nextBoolean() ? 1 : -1);
		vy = (float) (speed * Math.sin(Math.toRadians(angle)));
	}

	public void Draw(SpriteBatch batch) {
		batch.draw(texture, x, y, 25, 25);
	}

	public void Update() {
		x += vx;
		y += vy;
		vy -= 0.8f;
		if (y < -25 || x < -25 || x > GameScreen.screenW)
			GameScreen.listOfProjectileStone.remove(this);
	}
}
