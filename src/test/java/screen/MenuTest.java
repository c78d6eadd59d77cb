/*
 * Exercises the main menu: music and sparkle particles, the play button, the settings panel with
 * its saved switches and reset, the about and scrolling help panels, the link buttons, and the
 * exit dialog. Each open panel is a boolean field of the Menu_Screen and is read back by
 * reflection through flag. Sound, Music and exitscreen are static on Menu_Screen and are checked
 * directly. Saved values are read from the "HarvestVest" preferences.
 */
package screen;

import static org.junit.jupiter.api.Assertions.*;
import static screen.Harness.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.i3games.harvestking.HarvestVest;

import controller.Assets;
import controller.Defaultdata;

class MenuTest {
	@BeforeEach
	void menu() {
		start();
	}

	/**
	 * Only meaningful while a Menu_Screen is current, since the field is looked up on whatever
	 * screen is shown.
	 */
	private static boolean flag(String name) {
		return (Boolean) field(screen(), name);
	}

	@Test
	void playOpensTheLevelMapWhileTheMusicLoopsAndTheSparklesPlay() {
		assertTrue(Assets.bgm.isPlaying());
		// Thirty frames give the emitter time to spawn particles before its active count is
		// checked.
		frames(30);
		ParticleEffect sparkles = (ParticleEffect) field(screen(), "chamakonpage");
		assertTrue(sparkles.getEmitters().first().getActiveCount() > 0);
		tap(250, 420);
		assertInstanceOf(LevelScreen.class, screen());
		// libGDX sets a texture's handle to 0 when it is disposed, so leaving the menu has freed
		// the sparkle texture.
		assertEquals(0, sparkles.getEmitters().first().getSprites().first().getTexture().getTextureObjectHandle());
		assertFalse(Assets.bgm.isPlaying());
	}

	@Test
	void musicStaysOffWhenTurnedOff() {
		Menu_Screen.Music = false;
		// start() leaves the music playing, so it is stopped first; the new menu must then not
		// restart it while Music is false.
		Assets.bgm.stop();
		game.setScreen(new Menu_Screen(game));
		assertFalse(Assets.bgm.isPlaying());
	}

	@Test
	void settingsToggleSoundAndMusicAtOnceAndResetProgressAllSaved() {
		tap(150, 110);
		assertTrue(flag("settingscreen"));
		frames(1);
		Preferences saved = Gdx.app.getPreferences("HarvestVest");

		// Sound starts off here, so the first tap at (380, 317) turns it on and saves true right
		// away; the second turns it off.
		tap(380, 317);
		assertTrue(Menu_Screen.Sound);
		assertTrue(saved.getBoolean("sound"));
		tap(380, 317);
		assertFalse(Menu_Screen.Sound);

		// Turning music off both stops bgm and saves false; the next tap starts bgm again.
		tap(380, 400);
		assertFalse(Menu_Screen.Music);
		assertFalse(Assets.bgm.isPlaying());
		assertFalse(saved.getBoolean("music"));
		tap(380, 400);
		assertTrue(Assets.bgm.isPlaying());

		// Progress is set first so the reset at (380, 480) has something to clear in both the
		// statics and the preferences.
		HarvestVest.gameLevel = 5;
		GameScreen.levelcoin = 300;
		HarvestVest.starArray[2] = 3;
		HarvestVest.highscoreArray[2] = 9000;
		tap(380, 480);
		assertEquals(0, HarvestVest.gameLevel);
		assertEquals(0, GameScreen.levelcoin);
		assertEquals(0, HarvestVest.starArray[2] + HarvestVest.highscoreArray[2]);
		// The default of -1 makes a missing key fail, instead of passing as 0.
		assertEquals(0, saved.getInteger("coins", -1));
		assertEquals(0, saved.getInteger("star2", -1));

		tap(430, 750);
		assertFalse(flag("settingscreen"));
	}

	@Test
	void aboutAndScrollingHelpCloseByHomeOrBackspace() {
		// The about panel is opened twice so that both the home button and backspace are shown to
		// close it.
		tap(240, 110);
		assertTrue(flag("aboutscreen"));
		frames(1);
		tap(430, 750);
		assertFalse(flag("aboutscreen"));
		frames(1);
		tap(240, 110);
		frames(1);
		key(Keys.DEL);
		assertFalse(flag("aboutscreen"));

		tap(330, 110);
		assertTrue(flag("helpscreen"));
		frames(1);
		// A 100-pixel drag down leaves InitialGap at 20, and a 100-pixel drag back up leaves it at
		// 15.
		drag(200, 300, 200, 350, 200, 400);
		assertEquals(20, field(screen(), "InitialGap"));
		drag(200, 400, 200, 300);
		assertEquals(15, field(screen(), "InitialGap"));
		key(Keys.DEL);
		assertFalse(flag("helpscreen"));
		// Backspace on an open panel closes only the panel and does not open the exit dialog.
		assertFalse(Menu_Screen.exitscreen);
	}

	@Test
	void linksOpenAndTheExitDialogAnswersEachButton() {
		// Both buttons record their links in openedLinks in tap order.
		tap(60, 110);
		tap(420, 110);
		assertEquals(Defaultdata.defaultUrl, openedLinks.get(0));
		assertEquals("https://games.example/privacy-policy", openedLinks.get(1));

		// Backspace on the bare menu opens the exit dialog. (350, 190) closes it with no link, and
		// (230, 190) opens RateUrl and closes it.
		key(Keys.DEL);
		assertTrue(Menu_Screen.exitscreen);
		frames(1);
		tap(350, 190);
		assertFalse(Menu_Screen.exitscreen);
		key(Keys.DEL);
		frames(1);
		tap(230, 190);
		assertEquals(Defaultdata.RateUrl, openedLinks.get(2));
		assertFalse(Menu_Screen.exitscreen);
		key(Keys.DEL);
		frames(1);
		tap(240, 360);
		// The tap at (240, 360) adds a fourth link to the three already opened.
		assertEquals(3 + 1, openedLinks.size());

		// Yes asks the app to end (libGDX then pauses it, which saves); the app ends on its own thread
		tap(100, 190);
		// Polls for at most 3000 ms rather than sleeping, so the test goes on as soon as running
		// drops and fails if it never does.
		for (long end = System.currentTimeMillis() + 3000; (Boolean) field(Gdx.app, "running")
				&& System.currentTimeMillis() < end;)
			Thread.onSpinWait();
		assertFalse((Boolean) field(Gdx.app, "running"));
	}
}
