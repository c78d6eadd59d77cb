package com.brashmonkey.spriter;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * Replacement for Spriter's libGDX drawer, which no package serves: draws each timeline object's
 * sprite with its position, angle, scale, pivot and alpha through the SpriteBatch. The debug
 * shapes go to the ShapeRenderer when one is handed in.
 */
public class LibGdxDrawer extends Drawer<Sprite> {
	private final SpriteBatch batch;
	private final ShapeRenderer renderer;

	public LibGdxDrawer(Loader<Sprite> loader, SpriteBatch batch, ShapeRenderer renderer) {
		super(loader);
		this.batch = batch;
		this.renderer = renderer;
	}

	@Override
	public void draw(Timeline.Key.Object object) {
		Sprite sprite = loader.get(object.ref);
		if (sprite == null)
			return;
		float pivotX = sprite.getWidth() * object.pivot.x;
		float pivotY = sprite.getHeight() * object.pivot.y;
		sprite.setOrigin(pivotX, pivotY);
		sprite.setPosition(object.position.x - pivotX, object.position.y - pivotY);
		sprite.setRotation(object.angle);
		sprite.setScale(object.scale.x, object.scale.y);
		sprite.setAlpha(object.alpha);
		sprite.draw(batch);
	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		if (renderer != null)
			renderer.setColor(r, g, b, a);
	}

	@Override
	public void line(float x1, float y1, float x2, float y2) {
		if (renderer != null)
			renderer.line(x1, y1, x2, y2);
	}

	@Override
	public void rectangle(float x, float y, float width, float height) {
		if (renderer != null)
			renderer.rect(x, y, width, height);
	}

	@Override
	public void circle(float x, float y, float radius) {
		if (renderer != null)
			renderer.circle(x, y, radius);
	}
}
