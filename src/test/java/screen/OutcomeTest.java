/*
 * Plays level 1 to its end from a prepared board. Cells 15,0, 15,1 and 14,2 hold fruit 5, so
 * swapping 14,2 with 15,2 completes a bottom row of three. meetTheGoal forces the target counter
 * and score to goal-met values and sets the moves left. The tests then step frames with until()
 * and tap the result dialogs' buttons at (330, 260) and (145, 260).
 */
package screen;

import static org.junit.jupiter.api.Assertions.*;
import static screen.Harness.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.brashmonkey.spriter.Player;
import com.i3games.harvestking.HarvestVest;

import controller.Assets;

/** How level 1 ends: complete with its targets met and full growth, failed otherwise. */
class OutcomeTest {
	@BeforeEach
	void board() {
		start();
		play(1);
		pattern();
		// cells takes row, column, code triples.
		cells(15, 0, 5, 15, 1, 5, 14, 2, 5);
	}

	/**
	 * levelFruite[0] reaches level 1's target count of 8, and 141 is the score the tests treat as
	 * meeting the goal.
	 */
	private static void meetTheGoal(int movesLeft) {
		GameScreen.levelFruite[0] = 8;
		GameScreen.levelScore = 141;
		// The bar gets the same score, so its state agrees with levelScore.
		custom.ProgressBar.InterSectWithBar(GameScreen.levelScore);
		GameScreen.moves = movesLeft;
	}

	@Test
	void theLastMoveWithTheGoalMetCompletesTheLevelAndNextSavesAndOpensTheNext() {
		meetTheGoal(1);
		// Ten reward coins are shown, so 50 becomes the 60 checked in memory and in preferences
		// after Next.
		GameScreen.levelcoin = 50;
		swap(14, 2, 15, 2);
		until(() -> GameScreen.isLevelCompleteScreen, 200);
		assertEquals(10, GameScreen.levelcompletecoin.size());
		GameScreen screen = (GameScreen) screen();
		until(() -> GameScreen.goalScreenX == 0, 40);
		frames(5);
		// After the goal panel reaches x 0 and five more frames pass, the farmer's animation time
		// has moved past 0.
		assertTrue(((Player) field(field(screen, "farmer"), "player")).getTime() > 0);
		until(() -> GameScreen.islevelCompleted, 300);
		until(() -> LevelComplete.isScreenSet, 60);
		frames(1);
		tap(330, 260);
		until(() -> GameScreen.levelno == 2, 60);
		assertEquals(1, HarvestVest.gameLevel);
		assertEquals(1, HarvestVest.starArray[0]);
		// The stored high score for the score of 141 is 14100.
		assertEquals(14100, HarvestVest.highscoreArray[0]);
		assertEquals(60, GameScreen.levelcoin);
		assertEquals(60, Gdx.app.getPreferences("HarvestVest").getInteger("coins"));
		// Thirty more frames leave the coins at 60, so the reward is paid only once.
		frames(30);
		assertEquals(60, GameScreen.levelcoin);
		assertTrue(GameScreen.isGoalScreen);
		assertEquals(22, GameScreen.moves);
	}

	@Test
	void withTheSoundOffTheResultScreenStillClearsTheBarStarAndTakesTheTouches() {
		Menu_Screen.Sound = true;
		meetTheGoal(1);
		// The bar star exists once the goal is met, and it must be cleared by the time the
		// complete screen shows.
		assertNotNull(GameScreen.movingStar);
		swap(14, 2, 15, 2);
		until(() -> GameScreen.isLevelCompleteScreen, 200);
		assertNull(GameScreen.movingStar);
		assertFalse(GameScreen.isTouchEnable);
	}

	@Test
	void homeOnTheCompleteDialogGoesToTheMap() {
		meetTheGoal(1);
		swap(14, 2, 15, 2);
		until(() -> LevelComplete.isScreenSet, 500);
		frames(1);
		tap(145, 260);
		until(() -> screen() instanceof LevelScreen, 60);
		// Completing level 1 raises gameLevel to 1; the failed test below leaves it at 0.
		assertEquals(1, HarvestVest.gameLevel);
	}

	@Test
	void movesLeftWithTheGoalMetGoToTheFinalTryShots() {
		// With three moves left, the final try spends the remaining moves until none are left
		// before the complete screen.
		meetTheGoal(3);
		swap(14, 2, 15, 2);
		until(() -> GameScreen.canFinalTry, 200);
		assertTrue(GameScreen.moves > 0);
		until(() -> GameScreen.isLevelCompleteScreen, 600);
		assertEquals(0, GameScreen.moves);
	}

	@Test
	void runningOutOfMovesFailsTheLevelAndRetryRestartsIt() {
		GameScreen.moves = 1;
		swap(14, 2, 15, 2);
		until(() -> GameScreen.isLevelFailed, 400);
		// The failed dialog has finished sliding once startx reaches 439. One frame is then drawn
		// before its cross is checked and its buttons are tapped.
		until(() -> LevelFailed.startx >= 439, 60);
		frames(1);
		assertTrue(drawn.contains(Assets.cross));
		tap(330, 260);
		until(() -> GameScreen.isGoalScreen, 60);
		// Retry reloads level 1 with its 22 moves and its goal screen.
		assertEquals(22, GameScreen.moves);
		assertFalse(GameScreen.isLevelFailedScreen);
	}

	@Test
	void homeOnTheFailedDialogGoesToTheMap() {
		GameScreen.moves = 1;
		swap(14, 2, 15, 2);
		until(() -> GameScreen.isLevelFailed, 400);
		until(() -> LevelFailed.startx >= 439, 60);
		frames(1);
		tap(145, 260);
		until(() -> screen() instanceof LevelScreen, 60);
		assertEquals(0, HarvestVest.gameLevel);
	}
}
