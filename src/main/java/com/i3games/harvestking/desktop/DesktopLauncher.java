package com.i3games.harvestking.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.i3games.harvestking.HarvestVest;

/** Starts the game in a 480x800 desktop window; Backspace is the DEL key the screens treat as Back. */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Harvest King");
		config.setWindowedMode(480, 800);
		config.setResizable(false);
		new Lwjgl3Application(new HarvestVest(), config);
	}
}
