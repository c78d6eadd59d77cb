package screen;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.i3games.harvestking.HarvestVest;

/**
 * Runs the real game on libGDX's headless backend: a GL that accepts every call, a 480x800
 * screen at 60 frames a second, an input that hands the screens' processors to the test, music
 * that remembers whether it plays, and a net that records the links it is asked to open.
 */
public final class Harness {
	public static HarvestVest game;
	public static final List<String> openedLinks = new ArrayList<>();
	public static final List<TextureRegion> drawn = new ArrayList<>();
	private static InputProcessor processor;

	private Harness() {
	}

	/** A new headless application, as a fresh start of the game process would have. */
	public static void application() {
		new HeadlessApplication(new ApplicationAdapter() {
		}, config());
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					String name = method.getName();
					if (args != null && args[args.length - 1] instanceof IntBuffer)
						((IntBuffer) args[args.length - 1]).put(0,
								name.equals("glGetProgramiv") && (Integer) args[1] != GL20.GL_LINK_STATUS ? 0
										: name.equals("glGetIntegerv") ? 4096 : 1);
					Class<?> type = method.getReturnType();
					return type == int.class ? (name.equals("glGetError") ? 0 : 1)
							: type == String.class ? "" : type == boolean.class ? false : null;
				});
		Gdx.graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return 480;
			}

			@Override
			public int getHeight() {
				return 800;
			}

			@Override
			public float getDeltaTime() {
				return 1 / 60f;
			}
		};
		Gdx.input = new MockInput() {
			@Override
			public void setInputProcessor(InputProcessor inputProcessor) {
				processor = inputProcessor;
			}

			@Override
			public InputProcessor getInputProcessor() {
				return processor;
			}
		};
		Gdx.audio = (Audio) Proxy.newProxyInstance(Audio.class.getClassLoader(), new Class<?>[] { Audio.class },
				(proxy, method, args) -> method.getName().equals("newMusic") ? player(Music.class)
						: method.getName().equals("newSound") ? player(Sound.class) : null);
		Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] { Net.class },
				(proxy, method, args) -> method.getName().equals("openURI") && openedLinks.add((String) args[0]));
	}

	private static HeadlessApplicationConfiguration config() {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = 1;
		// one preferences folder a test JVM, kept across a restart within it
		config.preferencesDirectory = ".prefs-" + ProcessHandle.current().pid() + "/";
		return config;
	}

	private static Object player(Class<?> type) {
		boolean[] playing = { false };
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "play":
				playing[0] = true;
				return type == Sound.class ? (Object) 1L : null;
			case "stop":
			case "pause":
				playing[0] = false;
				return null;
			case "isPlaying":
				return playing[0];
			case "hashCode":
				return System.identityHashCode(proxy);
			case "equals":
				return proxy == args[0];
			default:
				Class<?> r = method.getReturnType();
				return r == boolean.class ? (Object) false : r == float.class ? (Object) 0f : r == long.class ? (Object) 0L : null;
			}
		});
	}

	/** Starts the game on a first run: no saved progress, sound and music on. */
	public static HarvestVest start() {
		application();
		Gdx.app.getPreferences("HarvestVest").clear();
		Gdx.app.getPreferences("HarvestVest").flush();
		Menu_Screen.Sound = false;
		Menu_Screen.Music = true;
		return restart();
	}

	/** Starts the game as the launcher does, with what was saved, and renders until the menu is up. */
	public static HarvestVest restart() {
		launch();
		// the AssetManager loads on its own thread, so this waits in time, not in frames
		for (long end = System.currentTimeMillis() + 30000; !(game.getScreen() instanceof Menu_Screen)
				&& System.currentTimeMillis() < end;) {
			game.render();
			Thread.yield();
		}
		frames(1);
		return game;
	}

	/** The game as the launcher creates it, on its loading screen. */
	public static HarvestVest launch() {
		application();
		game = new HarvestVest();
		game.create();
		game.batch = new SpriteBatch() {
			@Override
			public void draw(TextureRegion region, float x, float y, float width, float height) {
				drawn.add(region);
				super.draw(region, x, y, width, height);
			}
		};
		return game;
	}

	public static void frames(int count) {
		for (int i = 0; i < count; i++) {
			drawn.clear();
			game.render();
		}
	}

	/** Renders until the condition holds; fails after a while. */
	public static void until(java.util.function.BooleanSupplier condition, int most) {
		for (int i = 0; i < most; i++) {
			if (condition.getAsBoolean())
				return;
			frames(1);
		}
		if (!condition.getAsBoolean())
			throw new AssertionError("condition not met after " + most + " frames");
	}

	public static Screen screen() {
		return game.getScreen();
	}

	/** A tap at (x, y) of the 480x800 game space, whose y grows upward. */
	public static void tap(int x, int y) {
		processor.touchDown(x, 800 - y, 0, 0);
		processor.touchUp(x, 800 - y, 0, 0);
	}

	/** Presses at from, drags through the points of path (pairs of x, y) and lets go at the last. */
	public static void drag(int... path) {
		processor.touchDown(path[0], 800 - path[1], 0, 0);
		for (int i = 2; i < path.length; i += 2)
			processor.touchDragged(path[i], 800 - path[i + 1], 0);
		processor.touchUp(path[path.length - 2], 800 - path[path.length - 1], 0, 0);
	}

	public static void key(int keycode) {
		processor.keyDown(keycode);
	}

	/** Opens a level as the map does, sends its goal panel off and waits for the board. */
	public static GameScreen play(int level) {
		GameScreen.levelno = level;
		// seeded before the level is built, so its board and the fruits waiting to drop are the same each run
		GameScreen.ran = new java.util.Random(7);
		game.setScreen(new GameScreen(game));
		until(() -> GameScreen.goalScreenX >= 0, 100);
		tap(240, 400);
		until(() -> !GameScreen.isGoalScreen && GameScreen.canDetectTouch, 200);
		return (GameScreen) screen();
	}

	/** Fills the board with fruits 1 to 4 in no line: 1 2 3 4 1 2 3 over 3 4 1 2 3 4 1, and so on. */
	public static void pattern() {
		for (int i = 8; i < 16; i++)
			for (int j = 0; j < 7; j++) {
				GameScreen.virtualMatrix[i][j] = 1 + (j + 2 * (i % 2)) % 4;
				GameScreen.gemsTypeMatrix[i][j] = 0;
			}
		GameScreen.listOfGrass.clear();
		GameScreen.fruitesToAnimate.clear();
		GameScreen.isFruitAnimation = false;
		GameScreen.fruiteAnimation = null;
	}

	/** Sets cells: row, column, code, row, column, code, ... */
	public static void cells(int... rowColCode) {
		for (int i = 0; i < rowColCode.length; i += 3)
			GameScreen.virtualMatrix[rowColCode[i]][rowColCode[i + 1]] = rowColCode[i + 2];
	}

	public static int x(int col) {
		return 37 + col * 58 + 29;
	}

	public static int y(int row) {
		return (15 - row) * 58 + 186 + 29;
	}

	/** Drags the fruit of one cell onto its neighbour. */
	public static void swap(int row, int col, int toRow, int toCol) {
		drag(x(col), y(row), x(toCol), y(toRow), x(toCol), y(toRow));
	}

	/** Renders until nothing moves on the board and it takes touches again. */
	public static void settle() {
		until(() -> GameScreen.canDetectTouch && GameScreen.gemsToBeDeleted.isEmpty()
				&& GameScreen.listOfMovingTreasure.isEmpty() && GameScreen.eggList.isEmpty()
				&& !GameScreen.isMoveIndexMatrixSet && GameScreen.isRearrangementDone, 600);
	}

	public static void noBlank() {
		for (int i = 8; i < 16; i++)
			for (int j = 0; j < 7; j++)
				if (GameScreen.virtualMatrix[i][j] == GameScreen.Blank)
					throw new AssertionError("empty cell " + i + "," + j);
	}

	public static Object field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
