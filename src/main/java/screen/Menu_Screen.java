/*
 * Runs the main menu and its sub-views: about, a scrollable help page, a settings overlay and an
 * exit dialog, each chosen by boolean flags. render draws the active view, handles the back key,
 * and installs an InputAdapter. That adapter scales touches into the 480x800 camera space and
 * hit-tests the buttons by the same rectangles the draw code uses. The static Sound and Music
 * flags are shared with SettingPage: click sounds play only while Sound is false, and background
 * music plays while Music is true. show builds the sparkle particle effect and starts the music,
 * and hide disposes the effect again.
 */
package screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.i3games.harvestking.HarvestVest;

import controller.Assets;
import controller.Defaultdata;

import custom.Particle;
import custom.ParticleAccessor;
import custom.ScaleAnimation;

public class Menu_Screen implements Screen {
	private HarvestVest stGame;
	private OrthographicCamera camera;
	private int coun, imgcounter;
	private int imgc;
	public static boolean exitscreen = false;
	/**
	 * Sound true mutes the click effect, because every click below is played under !Sound. Music
	 * true keeps bgm playing.
	 */
	public static boolean Sound, Music;
	private boolean helpscreen;
	private boolean aboutscreen;
	private boolean settingscreen;
	private boolean isBackButtonActive = false;
	private ParticleEffect  chamakonpage;
	private int counter;
	private int internalcounter;
	/**
	 * Debounce for the back key. It is set on a press and cleared after 20 menu frames (counter
	 * rises at internalcounter 10 and 20, reaching 2), or on any touch release.
	 */
	public static boolean bak;
	public static boolean isAddvsible;
	private SettingPage spo;
	private Dialogexit deo;
	/**
	 * Vertical scroll offset added to every help-page y. Dragging up adds 10 while it is <= 750,
	 * so it can reach 760. Dragging down subtracts 5 while it is >= 0, so it can reach -5.
	 */
	private int InitialGap;
	private int downy;
	private int movey;
	ScaleAnimation scaleAnimation; 
	private TweenManager manager;

	static {
		Sound = false;
		Music = true;
	}

	public Menu_Screen(HarvestVest start) { // constructor
		stGame = start;
		Tween.setWaypointsLimit(2);
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 480, 800);
		spo = new SettingPage();
		deo = new Dialogexit();
		scaleAnimation = new ScaleAnimation(0.0005f,0.00033333333f, 0.9f, 0.9f);
		manager = new TweenManager();
		
		// Registration is global to the tween engine, so tweens on Particle objects go through
		// ParticleAccessor.
		Tween.registerAccessor(Particle.class, new ParticleAccessor());
		isAddvsible = true;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		stGame.batch.setProjectionMatrix(camera.combined);
		stGame.batch.begin();

		// About takes priority over help; the settings and exit overlays are drawn inside menudraw
		// on top of the menu.
		if (aboutscreen) {
			drawabout(stGame.batch);
		} else if (helpscreen) {
			drawhelp(stGame.batch);
		} else {
			menudraw(stGame.batch, delta);
			// The debounce countdown only advances while the main menu view is drawn.
			if (bak) {
				internalcounter++;
				if (internalcounter % 10 == 0)
					counter++;

				if (counter >= 2) {
					counter = 0;
					internalcounter = 0;
					bak = false;
				}
			}
		}
		stGame.batch.end();

		// Back is ignored until show has enabled it and while the debounce is set. It closes the
		// topmost view in the order about, help, settings; otherwise it opens the exit dialog.
		if (isBackButtonActive && !bak && Gdx.input.isKeyPressed(Keys.BACK)) {
			bak = true;
			if (aboutscreen) {
				aboutscreen = false;
			} else if (helpscreen) {
				helpscreen = false;
			} else if (settingscreen) {
				settingscreen = false;
			} else if (!aboutscreen && !helpscreen && !settingscreen
					&& !exitscreen) {

				exitscreen = true;
			}
		}
	
		// A new adapter is installed on every render call, replacing whatever input processor was
		// set before, while this screen is rendering.
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer,
					int button) {
				if (helpscreen) {
					// Scales the raw y to the 800-high space and flips it, because touch y grows
					// downward. Example: on a 1600-high screen, raw 400 → 200 → 600.
					screenY = (screenY * 800) / Gdx.graphics.getHeight();
					screenY = 800 - screenY;
					
					downy= screenY;
				}
				return super.touchDown(screenX, screenY, pointer, button);
			}

			@Override
			public boolean touchDragged(int screenX, int screenY, int pointer) {
				if (helpscreen) {
	
					screenY = (screenY * 800) / Gdx.graphics.getHeight();
					screenY = 800 - screenY;
					movey = screenY;
					
					// The comparison is against the touchDown point, not the previous drag event.
					// Moving up (wh 0) raises InitialGap by 10 per event; moving down lowers it by
					// 5.
					int wh = (movey - downy)>0?0:1;
					
					switch (wh) {
					case 0:
						if(InitialGap<=750)
							InitialGap+=10;
						break;
					case 1:
						if(InitialGap>=0)
							InitialGap-=5;
						break;

					default:
						break;
					}
				}
				return super.touchDragged(screenX, screenY, pointer);
			}

			@Override
			public boolean touchUp(int screenX, int screenY, int pointer,
					int button) {
				
				bak = false;
				// x scales the same way to the 480 width but needs no flip.
				screenX = (screenX * 480) / Gdx.graphics.getWidth();
				screenY = (screenY * 800) / Gdx.graphics.getHeight();
				screenY = 800 - screenY;
				
				
				// Each release is handled by exactly one view. The home rectangle closes about,
				// help or settings; other touches in settings go to SettingPage, and the exit
				// dialog receives every touch.
				if (aboutscreen) {
					if (backtohome(screenX, screenY))
						aboutscreen = false;
				} else if (helpscreen) {
					if (backtohome(screenX, screenY))
						helpscreen = false;
				} else if (settingscreen) {

					if (backtohome(screenX, screenY)) {
						settingscreen = false;
					}

					else {
					
						spo.settingtouch(screenX, screenY);
					}
				} else if (exitscreen) {
					deo.onTouchEvent(screenX, screenY);
				}

				else if (!aboutscreen && !helpscreen && !settingscreen
						&& !exitscreen) {
				
					// This matches the play button drawn in menudraw at 210,380, size 86x86.
					if (new Rectangle(210,380,86,86).contains(
							screenX, screenY)) {
						stGame.setScreen(new LevelScreen(stGame));
						// Background music is stopped when leaving for the level screen, but only
						// if it was enabled.
						if (Music) 
							Assets.bgm.stop();
						if (!Sound) {
							// Calling stop first restarts the click from the beginning when taps
							// come quickly.
							Assets.click.stop();
							Assets.click.play();
						}

					} else if (new Rectangle(24,70,86,86).contains(
							screenX, screenY)) {
						Gdx.net.openURI(Defaultdata.defaultUrl);
						if (!Sound) {
							Assets.click.stop();
							Assets.click.play();
						}
					} else if (new Rectangle(114,70,86,86).contains(
							screenX, screenY)) {
						settingscreen = true;
					
						if (!Sound) {
							Assets.click.stop();
							Assets.click.play();
						}
					} else if (new Rectangle(204,70,86,86)
							.contains(screenX, screenY)) {
						aboutscreen = true;
						if (!Sound) {
							Assets.click.stop();
							Assets.click.play();
						}
					} else if (new Rectangle(294,70,86,86).contains(
							screenX, screenY)) {
						helpscreen = true;
					
						if (!Sound) {
							Assets.click.stop();
							Assets.click.play();
						}
					} else if (new Rectangle(384,70,86,86)
							.contains(screenX, screenY)) {
						Gdx.net.openURI("https://games.example/privacy-policy");
						if (!Sound) {
							Assets.click.stop();
							Assets.click.play();
						}
					}

				}

				return super.touchUp(screenX, screenY, pointer, button);
			}

			@Override
			public boolean keyDown(int keycode) {
				// DEL gives the same close-or-exit behaviour as back, without the debounce check.
				if (keycode == Keys.DEL) {
					if (aboutscreen) {
						aboutscreen = false;
					} else if (helpscreen) {
						helpscreen = false;
					} else if (settingscreen) {
						settingscreen = false;
					} else {
						exitscreen = true;
					}

				}
				return super.keyDown(keycode);
			}
		});
	}

	private void drawsetting(SpriteBatch batch) {

		spo.settingpageDraw(batch);
		drawhomebuttononrighttop(batch);

	}

	private void drawexit(SpriteBatch batch) {

		deo.dialog_Canvas(batch);
	}

	private void menudraw(SpriteBatch batch, float delta) {

		manager.update(delta);
		
		batch.draw(Assets.homebg, 0, 0);
		// An origin of 43,43 is the centre of the 86 box, so the pulse scales around the button
		// centre.
		batch.draw(Assets.play, 210, 380, 43, 43, 86, 86, scaleAnimation.getScaleX(), scaleAnimation.getScaleY(), 0);

		for (int i = 0; i < 5; i++) {
			drawImageFromLinearSheet(batch, i, i * 90 + 24, 70, 86);

		}
		// The effect is null until show has run.
		if(chamakonpage!=null)
		{
			chamakonpage.draw(batch);
			chamakonpage.update(delta);
		}
		// Overlays are drawn after the buttons so that they cover them.
		if (settingscreen) {
			drawsetting(stGame.batch);
		} else if (exitscreen) {
			drawexit(stGame.batch);
		}

	}

	private void drawImageFromLinearSheet(SpriteBatch batch,
			int button, int left, int top, int size) {

		// Called once per button, and again by drawhomebuttononrighttop, so the shared animation
		// advances several times in each frame.
		scaleAnimation.update();
		batch.draw(Assets.home[button], left, top,
				Assets.home[button].getRegionWidth() / 2,
				Assets.home[button].getRegionHeight() / 2,
				size, size, scaleAnimation.getScaleX(), scaleAnimation.getScaleY(), 0);
	}
	
	private void drawhelp(SpriteBatch batch) {
		
		batch.draw(Assets.aboutbg, 0, 0);
		// Every 50 help frames imgcounter advances and imgc becomes imgcounter + 1. When
		// imgcounter reaches 8, it jumps to a random 0–4 and imgc keeps its last value, 8. So
		// gemarray is read at indexes 0–7 and angrygemarray at indexes up to 8.
		coun++;
		if (coun % 50 == 0) {

			imgcounter++;
			if (imgcounter != 8) {
				imgc = imgcounter + 1;
			}
			if (imgcounter == 8) {
				imgcounter = GameScreen.ran.nextInt(5);
				coun = 0;
			}
		}
		// Rows are placed 100 apart, from height 600 down to -600, and all of them shift with
		// InitialGap.
		drawone(batch, " Match 3 or more fruits to  9 achieve their target",
				Assets.gemarray[imgcounter], 600, false);
		drawone(batch, " Look out for angry fruits 9they cancle out any match",
				Assets.angrygemarray[imgc], 500, false);
		drawone(batch, " Ice can be shattered by 9matching fruits inside it.",
				Assets.ice1, 400, false);
		drawone(batch, " Fruits sitting on grass 9are worth 2 more than normal.",
				Assets.grass, 300, false);
		drawone(batch, "Match 3 or more bugs to 9make awaked bug.",
				Assets.symbol[4], 200, false);

		drawone(batch,
				" Match 3 or more awaked bugs 9to make a butterfly.",
				GameScreen.gettextureregion(Assets.butterfly[0], 1, 58),
				100, false);

		drawone(batch,
				" Make matches next to Seed box 9to grow the sunflower.",
				GameScreen.gettextureregion(Assets.potwater, 0, 58), 0,
				false);
		drawone(batch,
				" Make matches next to flowers to 9help them grow to several stages. ",
				GameScreen.gettextureregion(Assets.sunflower, 0, 58),
				-100, false);

		drawone(batch,
				"Shovel Booster removes fruits,9awaked bug and grow flower.",
				Assets.symbol[0], -200, true);
		drawone(batch,
				" Tractor Booster clears and collects9an entire row of fruits.",
				Assets.symbol[1], -300, true);
		drawone(batch,
				" This Booster can be used to give 9+1 bonus to Fruits to collect.",
				Assets.symbol[2], -400, true);
		drawone(
				batch,
				" This  removes all Fruits of a 9single type or all grown flowers.",
				Assets.symbol[3], -500, true);
		drawone(batch, " Bug cracker cracks 9all Sleeping bug.",
				Assets.symbol[4], -600, true);
		
		// Draws the labels 100–500 beside the five power rows at -200 to -600, 5 px below each
		// row's base.
		for (int i = 0; i < 5; i++)
			Assets.headerfont20.draw(batch, ((i + 1) * 100) + "", 5,
					InitialGap + getheight(i) - 5);

		// Redraws the top and bottom 115 px bands of the background over the scrolled rows, so
		// rows slide under a fixed header (y 685–800) and footer (y 0–115).
		batch.draw(Assets.aboutbg.getTexture(), 0, 685, Assets.aboutbg.getRegionX(),
				Assets.aboutbg.getRegionY(), 480, 115);
		batch.draw(Assets.aboutbg.getTexture(), 0, 0, Assets.aboutbg.getRegionX(),
				Assets.aboutbg.getRegionY() + Assets.aboutbg.getRegionHeight() - 115, 480, 115);

		// The home button and title are drawn after the masks so they stay visible.
		drawhomebuttononrighttop(batch);
		Assets.bigfont.draw(batch, "Help", 150, 760);

	}

	private int getheight(int i) {
		// Maps 0..4 to -200..-600, the heights of the power rows; any other value gives 0.
		return i == 0 ? -200 : i == 1 ? -300 : i == 2 ? -400 : i == 3 ? -500
				: i == 4 ? -600 : 0;
	}

	// Draws an icon with its text; a '9' in the text starts a new line.
	private void drawone(SpriteBatch batch, String stringtodraw,
			TextureRegion tr, int height, boolean ispower) {
		String[] lines1 = stringtodraw.split("9");
		int bw = 58;
		int x = 10;
		// The text starts at the icon's top edge (height + 58). Each further line is 30 px lower,
		// nudged by 0.15 of the font's line height.
		float yoffset1 = bw + height;
		float h = Assets.aboutfont.getDescent() - Assets.aboutfont.getAscent();
		batch.draw(tr, x, InitialGap + height, bw, bw);

		// Power rows get a 30x30 coin badge overlapping the lower right of the 58 px icon.
		if (ispower) {
			batch.draw(
					GameScreen.gettextureregion(Assets.coins, 0, 58),
					1.5f + (x + 35), 1.5f + (InitialGap + height - 25),
					30, 30);
		}
		for (int i = 0; i < lines1.length; i++) {
			Assets.aboutfont.draw(batch, lines1[i], x + 68,
							(float) (InitialGap + yoffset1 + h * 0.15 - i * 30));
		}

	}

	private void drawabout(SpriteBatch bat) {
		stGame.batch.draw(Assets.aboutbg, 0, 0);

		drawhomebuttononrighttop(bat);
		Assets.bigfont.draw(bat, "ABOUT", 120, 620);

		Assets.aboutfont.draw(bat, "Harvest King", 160, 500);
		Assets.aboutfont.draw(bat, "Licence Version 1.1", 140, 440);
		Assets.aboutfont.draw(bat, "Powered by Example Studio", 120, 390);
		Assets.aboutfont.draw(bat, "Email:support@studio.example", 80, 340);
		
	}

	private void drawhomebuttononrighttop(SpriteBatch batch) {
		scaleAnimation.update();
		// Origin 50,50 centres the scale. The 380,700 100x100 box is the same one backtohome
		// tests.
		batch.draw(Assets.homes, 380, 700, 50, 50, 100, 100, scaleAnimation.getScaleX(), scaleAnimation.getScaleY(), 0);
	}

	private boolean backtohome(int screenX, int screenY) {

		return new Rectangle(380, 700, 100, 100).contains(
				screenX, screenY);
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// The effect is rebuilt on every show, because hide disposes it.
		backgroundchamak();
		setBackButtonActive(true);
		
		if (Music) {
			Assets.bgm.setLooping(true);
			Assets.bgm.play();
		}
	}

	

	private void backgroundchamak() {
		
		chamakonpage = new ParticleEffect();
		chamakonpage.load(Gdx.files.internal("data/par/backgroundchamak.p"), Gdx.files.internal("data/par/images"));
		chamakonpage.setPosition(240,400);
	chamakonpage.start();
	}

	private void setBackButtonActive(boolean isBackButtonActive) {
		// Catching the back key stops the platform from closing the app, so render can handle back
		// itself.
		Gdx.input.setCatchBackKey(true);
		this.isBackButtonActive = isBackButtonActive;
	}

	@Override
	public void hide() {
		// the sparkles are loaded again when the menu is shown
		chamakonpage.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Disposes the shared Assets.bgm as well as killing this screen's tweens.
		manager.killAll();
		Assets.bgm.dispose();
	}
}
