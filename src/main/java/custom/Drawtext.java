package custom;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import controller.Assets;

import screen.GameScreen;

/** The level number and the moves left on the header. */
public class Drawtext {
	public void drawlevelandmovetext(SpriteBatch batch) {
		Assets.headerfont20.draw(batch, "Level " + GameScreen.levelno, 12, 792);
		Assets.headerfont26.draw(batch, "" + GameScreen.moves, 40, 750);
	}
}
