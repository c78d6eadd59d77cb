/*
 * Draws the pause panel with three 100x100 buttons and maps a tap in game coordinates onto them.
 * Each button clears GameScreen.backbuttonpress and raises the flag for its choice.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import controller.Assets;

/** The pause overlay GameScreen shows while backbuttonpress: resume, restart the level or go home. */
public class BackPress {
	private final Rectangle resume = new Rectangle(70, 330, 100, 100);
	private final Rectangle restart = new Rectangle(190, 330, 100, 100);
	private final Rectangle home = new Rectangle(310, 330, 100, 100);

	public void drawbutton(SpriteBatch batch) {
		batch.draw(Assets.paused, 40, 280, 400, 300);
		batch.draw(Assets.play, resume.x, resume.y, resume.width, resume.height);
		batch.draw(Assets.retry, restart.x, restart.y, restart.width, restart.height);
		batch.draw(Assets.homes, home.x, home.y, home.width, home.height);
	}

	public void backtouch(int x, int y) {
		if (resume.contains(x, y)) {
			GameScreen.backbuttonpress = false;
			GameScreen.isUpdate = true;
			GameScreen.canDetectTouch = true;
		} else if (restart.contains(x, y)) {
			GameScreen.backbuttonpress = false;
			// Unlike resume, restart and home leave isUpdate and canDetectTouch as they were.
			GameScreen.resetGameLevel = true;
		} else if (home.contains(x, y)) {
			GameScreen.backbuttonpress = false;
			GameScreen.ishomepage = true;
			if (Menu_Screen.Music)
				GameScreen.gsbgm.stop();
		} else {
			// A tap outside the three buttons keeps the overlay up and plays no click.
			return;
		}
		// A false Sound means sound is on; stopping first restarts a click that is still sounding.
		if (!Menu_Screen.Sound) {
			Assets.click.stop();
			Assets.click.play();
		}
	}
}
