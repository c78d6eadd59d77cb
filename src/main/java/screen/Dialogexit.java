/*
 * Draws the exit dialog over a translucent full-screen layer and maps touches on it to actions.
 * Yes quits the app, rate opens the rating link, and no just closes the dialog by clearing
 * Menu_Screen.exitscreen; each of these three plays the click sound when Menu_Screen.Sound is
 * false. The banner opens a store page.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import controller.Assets;
import controller.Defaultdata;

public class Dialogexit {
	int px,py;

	public void dialog_Canvas(SpriteBatch batch) {
		batch.draw(Assets.menuAtlas.findRegion("trans"), 0, 0, 480, 800);
		batch.draw(Assets.menuAtlas.findRegion("exit"),30,145, 420,500);
		batch.draw(Assets.menuAtlas.findRegion("gamebanner"),65,260, 350,260);
		batch.draw(Assets.menuAtlas.findRegion("yes"),65,175, 114,69);
		batch.draw(Assets.menuAtlas.findRegion("rate"),182,175, 114,69);
		batch.draw(Assets.menuAtlas.findRegion("no"),301,175, 114,69);
	}

	/**
	 * Coordinates are passed straight through, so they must already be in the 480 by 800 space the
	 * dialog is drawn in.
	 */
	public void onTouchEvent(int mx, int my) {
		buttonclick(mx, my);
	}

	private void buttonclick(float x, float y) {
		// yes rect
		Rectangle r = new Rectangle(65,170, 110, 51);
		if (r.contains(x, y)) {
			if (Menu_Screen.Sound == false) {
				Assets.click.stop();
				Assets.click.play();
			}
			Menu_Screen.exitscreen = false;
			// libGDX ends the app through HarvestVest.pause(), which saves the progress
			Gdx.app.exit();
		}

		// rate rect
		r = new Rectangle(182,170, 110 ,51);
		if (r.contains(x, y)) {
			if (Menu_Screen.Sound == false) {
				Assets.click.stop();
				Assets.click.play();
			}
			Menu_Screen.exitscreen = false;
			Gdx.net.openURI(Defaultdata.RateUrl);
		}

		// no rect
		r = new Rectangle(301,170, 115 , 51);
		if (r.contains(x, y)) {
			if (Menu_Screen.Sound == false) {
				Assets.click.stop();
				Assets.click.play();
			}
			Menu_Screen.exitscreen = false;
		}
		
		// banner rect
		r = new Rectangle(65,230, 350 ,260);
		if (r.contains(x, y)) {
			Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.moregames");
		}

	}



}
