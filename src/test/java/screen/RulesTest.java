/*
 * Each test plants a few codes with cells on a patterned level-1 board and makes one swap. It then
 * steps frames with until() until the rule's effect shows, often ending with settle and noBlank to
 * check that cascades refill every cell. cells takes row, column, code triples.
 */
package screen;

import static org.junit.jupiter.api.Assertions.*;
import static screen.Harness.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import custom.Bullet;
import custom.Gems;

/** Collecting, special matches, obstacles, hints and the reshuffle, on level 1 (target: fruit 2). */
class RulesTest {
	@BeforeEach
	void board() {
		start();
		play(1);
		pattern();
		// cascades must not meet the goal, which would start the final try
		GameScreen.noOfFruite[0] = 99;
	}

	@Test
	void matchedTargetsFlyToTheirCounterAndGrowTheBarLeavesAndGrass() {
		GameScreen.noOfFruite[0] = 8;
		// Fruit 2 is level 1's target; a gemsTypeMatrix value of 1 under the matched cells spreads
		// to 14,1, and the grass cell 10,6 ends with type 2.
		cells(15, 0, 2, 15, 1, 2, 14, 2, 2, 10, 6, 2);
		GameScreen.gemsTypeMatrix[15][0] = GameScreen.gemsTypeMatrix[15][1] = 1;
		GameScreen.gemsTypeMatrix[14][2] = GameScreen.gemsTypeMatrix[15][3] = 1;
		GameScreen.listOfGrass.add(new custom.Vector2(10, 6));
		swap(14, 2, 15, 2);
		until(() -> GameScreen.moves == 21, 40);
		assertEquals(4, GameScreen.listOfMovingTreasure.size());
		assertEquals(1, GameScreen.gemsTypeMatrix[14][1]);
		until(() -> GameScreen.levelFruite[0] >= 8, 60);
		assertEquals(8, GameScreen.levelFruite[0]);
		assertTrue(GameScreen.tickSprite[0]);
		// The four collected targets bring the score to 141, which lights two of three star images
		// and creates the moving bar star.
		assertEquals(141, GameScreen.levelScore, 0.01);
		assertArrayEquals(new int[] { 0, 1, 1 }, GameScreen.starImage);
		assertNotNull(GameScreen.movingStar);
		until(() -> GameScreen.isRearrangementDone, 100);
		assertEquals(2, GameScreen.gemsTypeMatrix[10][6]);
	}

	@Test
	void anLOrTBlastsItsRowAndColumnAndTheTargetsThereWaitForTheBullets() {
		// After the swap, row 15 holds 5 at columns 0 to 2 and column 2 holds 5 at rows 13 to 15,
		// an L meeting at 15,2. The targets at 15,5 and 9,2 lie on that row and column, so two
		// gems wait for the bullets.
		cells(15, 0, 5, 15, 1, 5, 14, 2, 5, 13, 2, 5, 15, 3, 5, 15, 5, 2, 9, 2, 2);
		swap(15, 3, 15, 2);
		until(() -> GameScreen.moves == 21, 40);
		assertTrue(GameScreen.HorizontalShoot && GameScreen.VerticalShoot);
		assertEquals(2, GameScreen.HorizontalBullet.size());
		assertEquals(2, GameScreen.VerticalBulletobject.size());
		List<Gems> waiting = new ArrayList<>();
		for (Gems gem : GameScreen.gemsToBeDeleted)
			if (!gem.canDelete && !gem.canAnimate)
				waiting.add(gem);
		assertEquals(2, waiting.size());
		until(() -> !GameScreen.HorizontalShoot && !GameScreen.VerticalShoot, 100);
		// Once both shots end, the waiting gems are gone from the delete list and both count
		// toward the target.
		assertTrue(waiting.stream().noneMatch(GameScreen.gemsToBeDeleted::contains));
		until(() -> GameScreen.levelFruite[0] >= 2, 60);
		assertEquals(2, GameScreen.levelFruite[0]);
		settle();
		noBlank();
	}

	@Test
	void fiveInALineSendsLeafBulletsThatAddTwoToTargets() {
		// Column 0 holds 5 at rows 11, 12, 14 and 15, and the swap brings a fifth into 13,0.
		cells(11, 0, 5, 12, 0, 5, 14, 0, 5, 15, 0, 5, 13, 1, 5);
		swap(13, 1, 13, 0);
		until(() -> GameScreen.moves == 21, 40);
		assertTrue(GameScreen.numberJump);
		List<int[]> targets = new ArrayList<>();
		for (Bullet bullet : GameScreen.colorPointPosition)
			targets.add(new int[] { bullet.rowIndex, bullet.colIndex });
		assertEquals(5, targets.size());
		until(() -> !GameScreen.numberJump, 100);
		for (int[] cell : targets) {
			// Every cell hit by one of the five leaf bullets becomes fruit 2 with type 2.
			assertEquals(2, GameScreen.virtualMatrix[cell[0]][cell[1]]);
			assertEquals(2, GameScreen.gemsTypeMatrix[cell[0]][cell[1]]);
		}
	}

	@Test
	void matchedIceShattersAndLeavesItsFruit() {
		// The swap puts a 5 at 15,1 beside 15,0 and the 35 at 15,2; the match turns 35 into 5 and
		// throws stone projectiles.
		cells(15, 0, 5, 14, 1, 5, 15, 2, 35);
		swap(14, 1, 15, 1);
		until(() -> GameScreen.virtualMatrix[15][2] == 5, 40);
		assertFalse(GameScreen.listOfProjectileStone.isEmpty());
		settle();
		noBlank();
	}

	@Test
	void threeBugsWakeOneAndThreeWokenBugsMakeAButterfly() {
		cells(15, 0, 6, 15, 1, 6, 14, 2, 6);
		swap(14, 2, 15, 2);
		until(() -> !GameScreen.eggList.isEmpty(), 40);
		// Three 6s add two eggs. When they finish, 15,2 holds HalfEgg and keeps it after the board
		// settles.
		assertEquals(2, GameScreen.eggList.size());
		until(() -> GameScreen.eggList.isEmpty(), 60);
		assertEquals(GameScreen.HalfEgg, GameScreen.virtualMatrix[15][2]);
		settle();
		assertEquals(GameScreen.HalfEgg, GameScreen.virtualMatrix[15][2]);

		// With Chicken as the target, three 7s collect exactly one.
		GameScreen.gemsToBeCollected.set(0, GameScreen.Chicken);
		pattern();
		cells(15, 0, 7, 15, 1, 7, 14, 2, 7);
		swap(14, 2, 15, 2);
		until(() -> GameScreen.levelFruite[0] > 0, 120);
		assertEquals(1, GameScreen.levelFruite[0]);
		settle();
		noBlank();
	}

	@Test
	void anAngryFruitCancelsTheMatch() {
		// With 12 in the row, the move is spent but nothing flies to the counter; 15,2 ends as 12
		// and the count stays 0.
		cells(15, 0, 12, 15, 1, 2, 14, 2, 2);
		swap(14, 2, 15, 2);
		until(() -> GameScreen.moves == 21, 40);
		assertTrue(GameScreen.listOfMovingTreasure.isEmpty());
		until(() -> GameScreen.eggList.isEmpty(), 60);
		assertEquals(12, GameScreen.virtualMatrix[15][2]);
		settle();
		assertEquals(0, GameScreen.levelFruite[0]);
	}

	@Test
	void matchesGrowTheSeedBoxesAndFlowersBesideThemAndCollectGrownFlowers() {
		GameScreen.gemsToBeCollected.add(GameScreen.SunFlower);
		GameScreen.noOfFruite[1] = 1;
		// The swap moves the 5 to 14,0, making rows 12 to 14 of column 0. The cell beside at 12,1
		// turns from 29 into HalfSunFlower and 13,1 from 69 into dropmid, and the 9 at 14,1 is
		// collected as the second target.
		cells(12, 0, 5, 13, 0, 5, 15, 0, 5, 12, 1, 29, 13, 1, 69, 14, 1, 9);
		swap(15, 0, 14, 0);
		until(() -> GameScreen.moves == 21, 40);
		frames(2);
		assertEquals(GameScreen.HalfSunFlower, GameScreen.virtualMatrix[12][1]);
		assertEquals(GameScreen.dropmid, GameScreen.virtualMatrix[13][1]);
		until(() -> GameScreen.levelFruite[1] > 0, 60);
		assertEquals(1, GameScreen.levelFruite[1]);
		settle();
		noBlank();
	}

	@Test
	void matchedCoinsAddToTheCoins() {
		GameScreen.levelcoin = 0;
		cells(15, 0, 8, 15, 1, 8, 14, 2, 8);
		swap(14, 2, 15, 2);
		// Three matched 8s add three coins to a count of 0.
		until(() -> GameScreen.levelcoin == 3, 40);
	}

	@Test
	void anIdleBoardHintsAPossibleMatch() {
		cells(15, 0, 5, 15, 1, 5, 14, 2, 5);
		// With no swap made, within 20 frames the idle board points out the three 5s as a possible
		// match.
		until(() -> GameScreen.isFruitAnimation, 20);
		assertEquals(3, GameScreen.fruitesToAnimate.size());
		for (custom.Animation hint : GameScreen.fruitesToAnimate)
			assertEquals(5, GameScreen.virtualMatrix[hint.row][hint.col]);
	}

	/**
	 * The bounds may come in either order, so a fruit moving left or up still passes.
	 */
	private static boolean between(float value, float a, float b) {
		return Math.min(a, b) <= value && value <= Math.max(a, b);
	}

	@Test
	void aBoardWithoutMovesSaysSoAndIsReshuffled() {
		for (int i = 8; i < 16; i++)
			for (int j = 0; j < 7; j++)
				GameScreen.virtualMatrix[i][j] = 1 + (j + 2 * i) % 4;
		until(() -> GameScreen.noMoreMatch, 30);
		assertFalse(GameScreen.canDetectTouch);
		frames(1);
		// At least 55 of the 56 cells in 8 rows by 7 columns are moved.
		assertTrue(GameScreen.listOfTwoVectors.size() >= 55);
		java.util.Map<custom.TempTwoVector, custom.Vector2> from = new java.util.HashMap<>();
		for (custom.TempTwoVector fruit : GameScreen.listOfTwoVectors)
			from.put(fruit, new custom.Vector2(fruit.current.x, fruit.current.y));
		// every fruit flies straight to its new cell and stops there, whichever way it goes
		until(() -> {
			// Every frame, each fruit must lie between its start and its final position on both
			// axes until noMoreMatch clears.
			for (custom.TempTwoVector fruit : GameScreen.listOfTwoVectors)
				assertTrue(between(fruit.current.x, from.get(fruit).x, fruit.finalp.x)
						&& between(fruit.current.y, from.get(fruit).y, fruit.finalp.y), "a fruit flew past its cell");
			return !GameScreen.noMoreMatch;
		}, 200);
		settle();
		noBlank();
	}
}
