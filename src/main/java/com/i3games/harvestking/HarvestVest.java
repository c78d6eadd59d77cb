package com.i3games.harvestking;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import screen.GameScreen;
import screen.LoadScreen;
import screen.Menu_Screen;

/**
 * The game: one SpriteBatch shared by every screen, and the player's progress, which is kept in
 * libGDX Preferences.
 */
public class HarvestVest extends Game {
	public static final int TotalLevel = 100;
	/** Index of the highest unlocked level, 0-based. */
	public static int gameLevel;
	public static int[] starArray = new int[TotalLevel];
	public static int[] highscoreArray = new int[TotalLevel];

	public SpriteBatch batch;

	@Override
	public void create() {
		batch = new SpriteBatch();
		getState();
		setScreen(new LoadScreen(this));
	}

	/** libGDX calls this when the app goes to the background and before the window closes. */
	@Override
	public void pause() {
		super.pause();
		saveState();
	}

	private static Preferences preferences() {
		return Gdx.app.getPreferences("HarvestVest");
	}

	public static void saveState() {
		Preferences state = preferences();
		state.putInteger("gameLevel", gameLevel);
		state.putInteger("coins", GameScreen.levelcoin);
		state.putBoolean("sound", Menu_Screen.Sound);
		state.putBoolean("music", Menu_Screen.Music);
		for (int i = 0; i < TotalLevel; i++) {
			state.putInteger("star" + i, starArray[i]);
			state.putInteger("highscore" + i, highscoreArray[i]);
		}
		state.flush();
	}

	public static void getState() {
		Preferences state = preferences();
		// the level map has TotalLevel places, so the last level stays the highest one
		gameLevel = Math.min(state.getInteger("gameLevel", 0), TotalLevel - 1);
		GameScreen.levelcoin = state.getInteger("coins", 0);
		Menu_Screen.Sound = state.getBoolean("sound", Menu_Screen.Sound);
		Menu_Screen.Music = state.getBoolean("music", Menu_Screen.Music);
		for (int i = 0; i < TotalLevel; i++) {
			starArray[i] = state.getInteger("star" + i, 0);
			highscoreArray[i] = state.getInteger("highscore" + i, 0);
		}
	}
}
