/*
 * Shows a loading page while the game's assets load in the background, then hands control to the
 * main menu. The constructor loads the loading-page textures straight away, gives Assets a new
 * AssetManager, starts Assets.loadAll and sets up a 480x800 camera. Each render draws the
 * background and a dog animation frame, then polls manager.update(). When the manager reports it
 * is finished, Assets.getAll collects the loaded assets, a Menu_Screen replaces this screen and
 * this screen's textures are disposed. Menu_Screen.isAddvsible stays false during loading; the
 * Menu_Screen constructor sets it back to true.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.i3games.harvestking.HarvestVest;

import controller.Assets;

import custom.FrameIncrement;

public class LoadScreen implements Screen {
	private OrthographicCamera camera;
	private AssetManager manager;
	private HarvestVest game;
	private Texture texture;
	private TextureRegion background;
	private TextureRegion dogs;

	private Texture[] gems;
	private float GemsStrtPoint_X, GemsStrtPoint_y;
	int index;
	FrameIncrement fio;

	public LoadScreen(HarvestVest game) {
		this.game = game;
		index = 0;
		fio = new FrameIncrement(4);
		LoadGems();
		Menu_Screen.isAddvsible=false;
		manager = new AssetManager();
		// The manager is handed to Assets before Assets.loadAll runs below; render polls this same
		// manager until it reports completion.
		new Assets(manager);
		texture = new Texture("data/Loader/loadingPage.jpg");
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		background = new TextureRegion(texture);
		// The texture field is reassigned here, so the loading-page texture stays reachable only
		// through background.
		texture = new Texture("data/Loader/dogs.png");
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		dogs = new TextureRegion(texture);
		Assets.loadAll();
		camera = new OrthographicCamera();
		// All drawing here uses a 480x800 virtual space with y pointing up, whatever the real
		// screen size is.
		camera.setToOrtho(false, 480, 800);
		CalculateStartPoint();
	}

	private void CalculateStartPoint() {
		// Centres a 400-wide strip in the 480 width: (480 - 400) / 2 = 40, computed in int and
		// then stored as float.
		GemsStrtPoint_X = (480 - 400) / 2;
		GemsStrtPoint_y = 120;

	}

	private void LoadGems() {
		// Ten textures, gems_0.jpg to gems_9.jpg; each is disposed in dispose().
		gems = new Texture[10];
		for (int i = 0; i < gems.length; i++) {
			gems[i] = new Texture("data/Loader/gems_" + i + ".jpg");
			gems[i].setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();
		game.batch.draw(background, 0, 0, 480, 800);
		// Once index reaches 11 it is no longer refreshed, so the dog frame stays where it
		// stopped.
		if (index < 11) {
			index = fio.getframeindex(11);
		}
		game.batch.draw(
				GameScreen.gettextureregion(dogs, index, 110, 110),
				(int) GameScreen.getMidPoint(106, 242).x, 400);
		ProgressingGems(game.batch, manager);

		game.batch.end();
		// update() returns true once everything queued has loaded. Assets.getAll runs before
		// setScreen, because setScreen calls show on the new menu.
		if (manager.update()) {
			Assets.getAll();
			game.setScreen(new Menu_Screen(game));
			dispose();
		}

	}

	// Queries the loading progress once per gem slot; the gems themselves are not drawn.
	private void ProgressingGems(SpriteBatch sb, AssetManager manager) {
		for (int i = 0; i < gems.length; i++) {
			manager.getProgress();
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		texture.dispose();
		background.getTexture().dispose();
		dogs.getTexture().dispose();
		for (int i = 0; i < gems.length; i++) {
			gems[i].dispose();
		}
	}

}
