/*
 * Covers opening and loading levels and the basic swap rule. The playing area is rows 8 to 15 and
 * columns 0 to 6 of virtualMatrix, and a fresh board uses fruit codes 1 to 4. Level data is read
 * back from GameScreen's statics, either after play() or straight from GameMatrix.levelMatrix.
 */
package screen;

import static org.junit.jupiter.api.Assertions.*;
import static screen.Harness.*;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.i3games.harvestking.HarvestVest;

class PlayTest {
	@BeforeEach
	void menu() {
		start();
	}

	@Test
	void openingALevelShowsItsGoalsThenSlidesTheBoardIn() {
		LevelScreen.y = 0;
		tap(250, 420);
		frames(1);
		// From a map at offset 0, (242, 108) opens level 1, whose data is one target of fruit 2,
		// eight of them, 22 moves and four grass cells.
		tap(242, 108);
		assertInstanceOf(GameScreen.class, screen());
		assertTrue(GameScreen.isGoalScreen);
		assertEquals(Arrays.asList(2), GameScreen.gemsToBeCollected);
		assertEquals(8, GameScreen.noOfFruite[0]);
		assertEquals(22, GameScreen.moves);
		assertEquals(4, GameScreen.listOfGrass.size());
		until(() -> GameScreen.goalScreenX == 0, 100);
		frames(5);
		assertTrue(GameScreen.isGoalScreen);
		// Touch stays off while the goal screen is shown; a tap dismisses it, and the board slides
		// in from a negative leftGap1 to 0.
		assertFalse(GameScreen.canDetectTouch);
		tap(240, 400);
		until(() -> !GameScreen.isGoalScreen, 100);
		assertTrue(GameScreen.leftGap1 < 0);
		until(() -> GameScreen.canDetectTouch, 100);
		assertEquals(0, GameScreen.leftGap1);
		for (int i = 8; i < 16; i++)
			for (int j = 0; j < 7; j++) {
				int code = GameScreen.virtualMatrix[i][j];
				assertTrue(code >= 1 && code <= 4, "fruit at " + i + "," + j);
				// The j < 5 and i < 14 bounds keep j + 2 within column 6 and i + 2 within row 15,
				// so each cell starts a row and column triple only where one fits.
				if (j < 5)
					assertFalse(code == GameScreen.virtualMatrix[i][j + 1] && code == GameScreen.virtualMatrix[i][j + 2]);
				if (i < 14)
					assertFalse(code == GameScreen.virtualMatrix[i + 1][j] && code == GameScreen.virtualMatrix[i + 2][j]);
			}
	}

	@Test
	void levelsLoadTheirObstaclesTargetsAndMoves() {
		// Level 4 has codes 31 to 34 on the bottom row's even columns and 36 at 14,1; level 15
		// draws from fruit 1, 2, 3, 6 and 7.
		play(4);
		assertArrayEquals(new int[] { 31, 32, 33, 34 }, new int[] { GameScreen.virtualMatrix[15][0],
				GameScreen.virtualMatrix[15][2], GameScreen.virtualMatrix[15][4], GameScreen.virtualMatrix[15][6] });
		assertEquals(36, GameScreen.virtualMatrix[14][1]);
		play(15);
		assertEquals(Arrays.asList(1, 2, 3, 6, 7), GameScreen.RandomIndexes);
		assertEquals(Arrays.asList(1, 17), GameScreen.gemsToBeCollected);
		play(HarvestVest.TotalLevel);
		assertEquals(GameScreen.Nothing, GameScreen.virtualMatrix[8][0]);
		assertEquals(2, GameScreen.gemsToBeCollected.size());
	}

	@Test
	void everyLevelLoadsWithTargetsItsBoardCanProduce() {
		// Loads every level straight through GameMatrix without a screen. Each target must be in
		// the random pool, or be SunFlower with a board code ending in 9 other than Nothing, or be
		// Chicken with HalfEgg in the pool.
		for (short level = 1; level <= HarvestVest.TotalLevel; level++) {
			new custom.GameMatrix().levelMatrix(level);
			assertTrue(GameScreen.moves > 0);
			assertTrue(GameScreen.gemsToBeCollected.size() >= 1 && GameScreen.gemsToBeCollected.size() <= 4);
			for (int target : GameScreen.gemsToBeCollected) {
				boolean onBoard = GameScreen.RandomIndexes.contains(target);
				for (int i = 8; i < 16; i++)
					for (int j = 0; j < 7; j++) {
						int code = GameScreen.mainGameMatrix[i][j];
						// For example, a code of 29 gives 29 % 10 == 9, which counts for
						// SunFlower.
						onBoard |= target == GameScreen.SunFlower && code % 10 == 9 && code != GameScreen.Nothing
								|| target == GameScreen.Chicken && GameScreen.RandomIndexes.contains(GameScreen.HalfEgg);
					}
				assertTrue(onBoard, "level " + level + " target " + target);
			}
		}
	}

	@Test
	void aSwapThatMakesALineClearsItSpendsAMoveAndTheColumnFalls() {
		play(1);
		pattern();
		// Fruit 5 at 15,0, 15,1 and 14,2 makes the swap below complete the bottom row.
		cells(15, 0, 5, 15, 1, 5, 14, 2, 5);
		swap(14, 2, 15, 2);
		// The swap spends one move (22 to 21), 15,0 empties, then refills as the fruit of column 0
		// drop down.
		until(() -> GameScreen.moves == 21, 40);
		until(() -> GameScreen.virtualMatrix[15][0] == GameScreen.Blank, 40);
		until(() -> GameScreen.virtualMatrix[15][0] != GameScreen.Blank, 60);
		assertEquals(1, GameScreen.virtualMatrix[15][0]);
		assertEquals(3, GameScreen.virtualMatrix[14][0]);
		settle();
		noBlank();
		// Moves are still 21 after the board settles, so cascades cost no move.
		assertEquals(21, GameScreen.moves);
	}

	@Test
	void aSwapWithoutALineSwapsBackAndSpendsNothing() {
		play(1);
		pattern();
		// Each row is cloned, because cloning only the outer array would share the rows being
		// compared.
		int[][] before = Arrays.stream(GameScreen.virtualMatrix).map(int[]::clone).toArray(int[][]::new);
		swap(8, 0, 8, 1);
		// isTargetFound is set right after the swap; the fruit then swap back, the board equals
		// its copy, the move count stays 22 and the selection is cleared.
		assertTrue(GameScreen.isTargetFound);
		until(() -> GameScreen.canDetectTouch, 60);
		assertArrayEquals(before, GameScreen.virtualMatrix);
		assertEquals(22, GameScreen.moves);
		assertNull(GameScreen.clickedGem);
	}
}
