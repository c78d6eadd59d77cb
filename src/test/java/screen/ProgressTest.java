/*
 * Checks that progress written to the "HarvestVest" preferences comes back after Harness.restart.
 * In the first test saveState writes the values, and they are then overwritten in memory. In the
 * second, spending coins on a booster is saved when the game pauses. The third checks that
 * getState turns a saved gameLevel of TotalLevel into TotalLevel - 1.
 */
package screen;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.i3games.harvestking.HarvestVest;

class ProgressTest {
	@Test
	void progressSurvivesARestart() {
		Harness.start();
		HarvestVest.gameLevel = 7;
		HarvestVest.starArray[3] = 2;
		HarvestVest.highscoreArray[3] = 12345;
		GameScreen.levelcoin = 450;
		Menu_Screen.Sound = true;
		Menu_Screen.Music = false;
		HarvestVest.saveState();

		// Each value is changed from what was saved, so the assertions pass only if restart reads
		// the saved state back.
		HarvestVest.gameLevel = 0;
		HarvestVest.starArray[3] = 0;
		HarvestVest.highscoreArray[3] = 0;
		GameScreen.levelcoin = 0;
		Menu_Screen.Sound = false;
		Menu_Screen.Music = true;
		Harness.restart();

		assertEquals(7, HarvestVest.gameLevel);
		assertEquals(2, HarvestVest.starArray[3]);
		assertEquals(12345, HarvestVest.highscoreArray[3]);
		assertEquals(450, GameScreen.levelcoin);
		assertTrue(Menu_Screen.Sound);
		assertFalse(Menu_Screen.Music);
	}

	@Test
	void coinsSpentOnABoosterStaySpentWhenTheGamePauses() {
		Harness.start();
		GameScreen.levelcoin = 150;
		Harness.play(1);
		// Dragging the booster at (140, 110) onto cell 15,4 drops the coins from 150 to 50.
		Harness.drag(140, 110, Harness.x(4), Harness.y(15));
		Harness.until(() -> GameScreen.levelcoin == 50, 60);
		Harness.game.pause();

		// Coins are set back to 150 after the pause, so only a saved 50 can make the assertion
		// pass.
		GameScreen.levelcoin = 150;
		Harness.restart();
		assertEquals(50, GameScreen.levelcoin);
	}

	@Test
	void theHighestUnlockedLevelStaysOnTheMap() {
		Harness.start();
		HarvestVest.gameLevel = HarvestVest.TotalLevel;
		HarvestVest.saveState();
		HarvestVest.getState();
		assertEquals(HarvestVest.TotalLevel - 1, HarvestVest.gameLevel);
	}
}
