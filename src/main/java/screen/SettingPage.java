/*
 * Draws the settings overlay on the menu and handles its three right-hand buttons: reset progress,
 * sound and music. Drawing and touch use the same 81x80 rectangles at x 340, with y 444, 277 and
 * 362. A reset clears the level, coin, star and highscore data. A sound or music tap flips the
 * matching static flag in Menu_Screen; both cases then call HarvestVest.saveState followed by
 * getState. The click field carries a reset tap into the next draw, where it turns the reset icon.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.i3games.harvestking.HarvestVest;

import controller.Assets;

import custom.ScaleAnimation;

public class SettingPage {
	int px=0,py=0;
	boolean isResetGameBtnPressed = false;
	boolean isSoundBtnPressed = false;
	private int rotation;
	private boolean click;
	private int rotation_one = 0;
	/**
	 * This animation is separate from Menu_Screen's, so the two pulses advance independently.
	 */
	ScaleAnimation scaleAnimation = new ScaleAnimation(0.0005f,0.00033333333f, 0.9f, 0.9f);
	
	SettingPage()
	{
	}
	
	public void settingpageDraw(SpriteBatch batch) {
		
		batch.draw(Assets.menuAtlas.findRegion("trans"), 0, 0, 480, 800);
		batch.draw(Assets.menuAtlas.findRegion("rd"), 24, 252, 432, 295);
		
		scaleAnimation.update();
		if(isResetGameBtnPressed==false)
		{
		
			// Each reset tap turns the icon a further 90 degrees on the next draw, wrapping from
			// 270 back to 0.
			if (click) {
				click = false;
				rotation += 90;
				if (rotation == 360)
					rotation = 0;
			}
		
			// Origin 40.5,40 is the centre of the 81x80 button, so scaling and rotation pivot
			// there.
			batch.draw(Assets.menuAtlas.findRegion("resetgame"), 340, 444, 40.5f, 40, 81, 80, scaleAnimation.getScaleX(), scaleAnimation.getScaleY(), rotation);
		}
		else
			batch.draw(Assets.menuAtlas.findRegion("resetgame"), 340, 444, 40.5f, 40, 81, 80, scaleAnimation.getScaleX(), scaleAnimation.getScaleY(), rotation);
			
		// Frame 1 is used for Sound true and for Music false, the two states in which that audio
		// is off.
		if(Menu_Screen.Sound)
			batch.draw(Assets.menuAtlas.findRegion("sound", 1), 340, 277, 40.5f, 40, 81, 80, scaleAnimation.getScaleX(), scaleAnimation.getScaleY(), rotation_one);
		else
			batch.draw(Assets.menuAtlas.findRegion("sound", 0), 340, 277, 40.5f, 40, 81, 80, scaleAnimation.getScaleX(), scaleAnimation.getScaleY(), rotation_one);
		
		
		if(!Menu_Screen.Music)
			batch.draw(Assets.menuAtlas.findRegion("music", 1), 340, 362, 40.5f, 40, 81, 80, scaleAnimation.getScaleX(), scaleAnimation.getScaleY(), rotation_one);
		else
			batch.draw(Assets.menuAtlas.findRegion("music", 0), 340, 362, 40.5f, 40, 81, 80, scaleAnimation.getScaleX(), scaleAnimation.getScaleY(), rotation_one);
			
	}
	
	public void settingtouch(int x_dn,int y_dn) {
		
		
		 px=x_dn;
		 py=y_dn;
		 // Pressed flags are cleared on every touch, before the hit test.
		 if(isResetGameBtnPressed==true)
			{
				isResetGameBtnPressed=false;
			}
		 else if(isSoundBtnPressed==true)
		 {
			 isSoundBtnPressed=false;
		 }
		 // Reset zeroes the level, the coins and every star and highscore entry up to TotalLevel,
		 // saves, reloads, and returns so no other button is tested.
		 if (new Rectangle(340,444,81,80).contains(px, py)) {
				HarvestVest.gameLevel=0;
				GameScreen.levelcoin = 0;
				for (int i = 0; i < HarvestVest.TotalLevel; i++) {
					HarvestVest.starArray[i] = 0;
					HarvestVest.highscoreArray[i] = 0;
				}
				GameScreen.levelno = 0;
				HarvestVest.saveState();
				HarvestVest.getState();
				click = true;
				if(!Menu_Screen.Sound)
				{
				Assets.click.stop();
				Assets.click.play();
				}
				return;

			}
			else if (new Rectangle(340,277,81,80).contains(px, py)) {
				
				// The click plays according to the old Sound value, so a tap that mutes sound
				// still clicks, and a tap that unmutes it is silent.
				if(!Menu_Screen.Sound)
				{
					Assets.click.stop();
					Assets.click.play();
				}
				Menu_Screen.Sound = !Menu_Screen.Sound;
				HarvestVest.saveState();
				HarvestVest.getState();

			} else if (new Rectangle(340,362,81,80).contains(px, py)) {
				if(!Menu_Screen.Sound)
				{
					Assets.click.stop();
					Assets.click.play();
				}
				Menu_Screen.Music = !Menu_Screen.Music;
				HarvestVest.saveState();
				HarvestVest.getState();
				// The music starts or stops at once, following the new Music value.
				if (Menu_Screen.Music)
					Assets.bgm.play();
				else
					Assets.bgm.stop();
			
			}
	}
	
}
