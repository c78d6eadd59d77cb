/*
 * Pauses level 1 with the home button at (430, 750) and then with backspace. It checks that the
 * game stops updating while paused, then uses the pause menu's resume (120, 380), restart (240,
 * 380) and home (360, 380) buttons.
 */
package screen;

import static org.junit.jupiter.api.Assertions.*;
import static screen.Harness.*;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input.Keys;

class PauseTest {
	@Test
	void pauseResumesRestartsOrGoesHome() {
		start();
		play(1);
		tap(430, 750);
		assertTrue(GameScreen.backbuttonpress);
		frames(1);
		// The index is read after the pause has taken effect; five more frames leave it unchanged,
		// showing the update step is skipped.
		int index = GameScreen.index;
		frames(5);
		assertFalse(GameScreen.isUpdate);
		assertEquals(index, GameScreen.index);
		tap(120, 380);
		assertFalse(GameScreen.backbuttonpress);
		frames(1);
		assertTrue(GameScreen.isUpdate && GameScreen.canDetectTouch);

		GameScreen.moves = 5;
		// The farmer's loader is captured before restarting, so its disposal can be checked
		// afterwards.
		com.brashmonkey.spriter.Loader<?> farmer = (com.brashmonkey.spriter.Loader<?>) field(field(screen(), "farmer"), "loader");
		key(Keys.DEL);
		assertTrue(GameScreen.backbuttonpress);
		frames(1);
		tap(240, 380);
		frames(1);
		// Restart reloads level 1's 22 moves over the 5 set above.
		assertEquals(22, GameScreen.moves);
		assertTrue(GameScreen.isGoalScreen);
		assertTrue(farmer.isDisposed());

		// A fresh level 1 is opened so that the home button can be shown to stop the game music.
		play(1);
		assertTrue(GameScreen.gsbgm.isPlaying());
		key(Keys.DEL);
		frames(1);
		tap(360, 380);
		frames(1);
		assertInstanceOf(LevelScreen.class, screen());
		assertFalse(GameScreen.gsbgm.isPlaying());
	}
}
