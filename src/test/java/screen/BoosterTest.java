/*
 * Drives the five boosters through the real game. Each test starts from cleared progress, opens
 * level 1 with the no-line pattern and drags a bar icon onto a cell. The coin checks imply prices
 * of 100 to 500.
 */
package screen;

import static org.junit.jupiter.api.Assertions.*;
import static screen.Harness.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The five boosters of the bottom bar, dragged onto level 1's board (target: fruit 2). */
class BoosterTest {
	/**
	 * Icon centres in the y-up game space that drag flips.
	 */
	static final int[][] ICON = { { 140, 110 }, { 215, 105 }, { 284, 108 }, { 362, 108 }, { 435, 105 } };

	@BeforeEach
	void menu() {
		start();
	}

	private static void board(int coins) {
		GameScreen.levelcoin = coins;
		play(1);
		pattern();
		// A target of 99 keeps these collections from finishing the level.
		GameScreen.noOfFruite[0] = 99;
	}

	private static void use(int booster, int row, int col) {
		drag(ICON[booster][0], ICON[booster][1], x(col), y(row));
	}

	private static boolean[] lit() {
		return GameScreen.isPowerActive.clone();
	}

	@Test
	void theShovelRemovesAFruitAndEachBoosterCostsItsCoinsAndRelights() {
		board(600);
		assertArrayEquals(new boolean[] { true, true, true, true, true }, lit());
		use(0, 15, 4);
		until(() -> GameScreen.virtualMatrix[15][4] == GameScreen.Blank, 60);
		assertEquals(500, GameScreen.levelcoin);
		until(() -> GameScreen.virtualMatrix[15][4] != GameScreen.Blank, 60);
		// The pattern put 3 at (15,4); the seeded refill drops a 1.
		assertEquals(1, GameScreen.virtualMatrix[15][4]);
		settle();
		// (8,1) holds fruit 2; the basket costs 400, and the 100 left lights only the shovel.
		use(3, 8, 1);
		until(() -> GameScreen.levelcoin == 100, 300);
		assertArrayEquals(new boolean[] { true, false, false, false, false }, lit());
	}

	@Test
	void theTractorClearsAndCollectsItsRow() {
		board(200);
		assertArrayEquals(new boolean[] { true, true, false, false, false }, lit());
		// Row 15 reads 3 4 1 2 3 4 1, so one fruit 2 is collected.
		use(1, 15, 3);
		until(() -> GameScreen.levelcoin == 0, 200);
		assertEquals(1, GameScreen.levelFruite[0]);
		assertArrayEquals(new boolean[5], lit());
		settle();
		noBlank();
	}

	@Test
	void thePlusAddsALeafToEveryFruitOfItsType() {
		board(300);
		use(2, 8, 1);
		until(() -> GameScreen.levelcoin == 0, 60);
		for (int i = 8; i < 16; i++)
			for (int j = 0; j < 7; j++)
				assertEquals(GameScreen.virtualMatrix[i][j] == 2 ? 1 : 0, GameScreen.gemsTypeMatrix[i][j]);
		assertTrue(GameScreen.canDetectTouch);
	}

	@Test
	void theBasketCollectsEveryFruitOfItsType() {
		board(400);
		use(3, 8, 1);
		frames(1);
		// The pattern holds 12 fruit 2: two in each even row and one in each odd row.
		assertEquals(12, GameScreen.listOfDogMovement.size());
		until(() -> GameScreen.levelcoin == 0, 300);
		assertEquals(12, GameScreen.levelFruite[0]);
		settle();
		noBlank();
	}

	@Test
	void theBugCrackerWakesEveryBugAndThrowsShardsFromEachOne() {
		board(500);
		cells(15, 0, 6, 12, 3, 6);
		use(4, 15, 0);
		frames(1);
		assertEquals(GameScreen.HalfEgg, GameScreen.virtualMatrix[15][0]);
		assertEquals(GameScreen.HalfEgg, GameScreen.virtualMatrix[12][3]);
		// Shards start at the cells' bottom-left corners: for (12,3), 37 + 3 * 58 = 211 and 186 +
		// 3 * 58 = 360.
		for (float[] from : new float[][] { { 37, 186 }, { 211, 360 } })
			assertEquals(25, GameScreen.listOfProjectileStone.stream()
					.filter(shard -> (Float) field(shard, "x") == from[0] && (Float) field(shard, "y") == from[1]).count());
		assertEquals(0, GameScreen.levelcoin);
	}

	@Test
	void aBoosterDroppedOffTheBoardFliesBackAndCostsNothing() {
		board(100);
		// Row 1 lies above the board's rows 8 to 15.
		use(0, 1, 3);
		assertTrue((Boolean) field(screen(), "canMovePowerImage"));
		until(() -> !(Boolean) field(screen(), "canMovePowerImage"), 120);
		assertEquals(100, GameScreen.levelcoin);
		assertTrue(GameScreen.canDetectTouch);
		use(4, 15, 0);
		assertFalse((Boolean) field(screen(), "iseggRealeased"));
	}
}
