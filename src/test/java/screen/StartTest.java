/*
 * Launches the app onto the loading screen and, after one frame, checks that a region of the
 * screen's "dogs" texture was drawn. It then finishes startup into the menu and checks that the
 * map has 8 images and that a sample of the loaded assets is present.
 */
package screen;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.graphics.Texture;

import controller.Assets;

class StartTest {
	@Test
	void loadingScreenShowsTheDogWhileLoadingThenOpensTheMenu() {
		Harness.launch();
		assertInstanceOf(LoadScreen.class, Harness.screen());
		Harness.frames(1);
		Texture dogs = ((com.badlogic.gdx.graphics.g2d.TextureRegion) Harness.field(Harness.screen(), "dogs")).getTexture();
		assertTrue(Harness.drawn.stream().anyMatch(region -> region.getTexture() == dogs));
		Harness.start();
		assertInstanceOf(Menu_Screen.class, Harness.screen());
		assertEquals(8, Assets.map.length);
		for (Object asset : new Object[] { Assets.homebg, Assets.lock0, Assets.lock1, Assets.unlock, Assets.ns,
				Assets.background, Assets.sprite, Assets.t[7], Assets.butterfly[1], Assets.bgm, Assets.bigfont })
			assertNotNull(asset);
	}
}
