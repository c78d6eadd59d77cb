/*
 * Checks the level map that the menu's play button opens: the star and marker images it draws,
 * opening a level from it, scrolling it by drag, and leaving it for the menu. Before each test the
 * game starts fresh with gameLevel 2 and three stars stored for the first level. The static scroll
 * offset is put back to 0 before the map opens.
 */
package screen;

import static org.junit.jupiter.api.Assertions.*;
import static screen.Harness.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input.Keys;
import com.i3games.harvestking.HarvestVest;

import controller.Assets;

class LevelMapTest {
	@BeforeEach
	void map() {
		start();
		HarvestVest.gameLevel = 2;
		HarvestVest.starArray[0] = 3;
		// LevelScreen.y is static, so it carries over between screens; the tap coordinates below
		// assume the map at offset 0.
		LevelScreen.y = 0;
		// (250, 420) is the menu's play button, the same spot MenuTest taps.
		tap(250, 420);
		// One frame draws the map, so the drawn regions counted below come from it.
		frames(1);
	}

	@Test
	void unlockedLevelsOpenWithStarsAndLockedOnesDoNot() {
		// Three ministar draws come from the three stars stored for level 1; the 97 Assets.unlock
		// draws follow from gameLevel 2.
		assertEquals(3, drawn.stream().filter(region -> region == Assets.ministar).count());
		assertEquals(97, drawn.stream().filter(region -> region == Assets.unlock).count());
		// This tap leaves the map in place, while (349, 108) below opens a GameScreen whose
		// levelno is 2.
		tap(174, 272);
		assertInstanceOf(LevelScreen.class, screen());
		tap(349, 108);
		assertInstanceOf(GameScreen.class, screen());
		assertEquals(2, GameScreen.levelno);
	}

	@Test
	void dragScrollsTheMapWithinItsEightImages() {
		// An upward drag of 200 pixels leaves the offset at -15. Dragging down by 300 pixels, more
		// than that, still stops at 0.
		drag(240, 400, 240, 300, 240, 200);
		assertEquals(-15, LevelScreen.y);
		drag(240, 200, 240, 300, 240, 400, 240, 500);
		assertEquals(0, LevelScreen.y);
	}

	@Test
	void homeButtonAndBackspaceReturnToTheMenu() {
		tap(430, 750);
		assertInstanceOf(Menu_Screen.class, screen());
		// The map is reopened so backspace can be tried on it as well.
		frames(1);
		tap(250, 420);
		frames(1);
		key(Keys.DEL);
		assertInstanceOf(Menu_Screen.class, screen());
	}
}
