/*
 * Runs the level-complete dialog each frame: it slides in from the left, reveals the earned stars
 * one at a time, and after the home or next button is pressed slides out to the right. onTouchDown
 * records the press and sets move, and onlevelcompleted does the animation. Once the dialog is
 * off-screen, onlevelcompleted unlocks the next level, keeps the best star count and score, adds
 * the reward coins and saves. All state is static and shared with GameScreen and LevelFailed.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.i3games.harvestking.HarvestVest;
import com.vmp.adservice.AdService.MyAd;

import controller.Assets;

public class LevelComplete
{
	static int x_up, y_up;
	static int StarCounter;
	/**
	 * Countdown before the next star appears. It starts at 1.5 times a seventh of the screen
	 * width, about 102.9 for a 480 width, and drops by 5 per frame, so each star waits 22 frames.
	 */
	static float counter1 = GameScreen.screenW / 7.0F
			+ (GameScreen.screenW / 7.0F) / 2.0F;
	static float counter2;
	static float counter3;
	public static float startx = 0;
	static final int dialogwidth = 399;
	static float counterplay;
	static float counterplat2;
	public static boolean up;
	public static int starNumber = 1;
	public static boolean StarShowTime[] = new boolean[3];
	private int reward;
	public static boolean isScreenSet = false;
	public static int leftGap;
	static boolean move;

	// ****************************************************************************
	// Star Rating Code
	// ****************************************************************************
	 public static int j=0;
	public void onlevelcompleted(SpriteBatch batch)
	{
		// the reward is the coins that fly to the coin icon
		reward = GameScreen.levelcompletecoin.size();
		// Slide-in: the resting right edge is screenW / 2 + 199 (integer half of 399). For a 480
		// width that is 439, which puts the dialog's left edge at 20.
		if (startx <= GameScreen.screenW / 2.0F + dialogwidth / 2)
		{
			if (GameScreen.screenW / 2.0F + dialogwidth / 2 - startx > GameScreen.xspeed)
			{
				startx += GameScreen.xspeed;
				leftGap += GameScreen.xspeed;
				GameScreen.isTouchEnable = true;
			}
			else
			{
				startx = GameScreen.screenW / 2.0F + dialogwidth / 2;
				leftGap = 0;
				GameScreen.isTouchEnable = true;
				isScreenSet = true;
			}
		}
		
		if(move) {
			if (GameScreen.screenW + dialogwidth + 20.0F - startx > GameScreen.xspeed)
			{
				startx += GameScreen.xspeed;
			}
			else{
				if(GameScreen.isMenuBtnPressed){
					GameScreen.isMenuBtnPressed=false;
				
				}
			     else if(GameScreen.isNextBtnPressed) {
			    	 GameScreen.isNextBtnPressed=false;
				}
			// The stored touch point is hit-tested only here, so the chosen action waits until the
			// slide-out has finished.
			if (new Rectangle(95, 210,100,100).contains(x_up, y_up))
			{
				move = false;
				startx = 0;
				// Levels are 1-based. The next level unlocks only when the one just finished was
				// the newest unlocked one, so replaying an older level does not advance progress.
				if (GameScreen.levelno == HarvestVest.gameLevel + 1)
				{
					HarvestVest.gameLevel++;
				}
				if(HarvestVest.starArray[GameScreen.levelno - 1] < GameScreen.countStar)
				{
				    HarvestVest.starArray[GameScreen.levelno - 1] = GameScreen.countStar;
				}
				if(HarvestVest.highscoreArray[GameScreen.levelno - 1] < (int) (GameScreen.levelScore * 100))
				{
					HarvestVest.highscoreArray[GameScreen.levelno - 1] = (int) (GameScreen.levelScore * 100);
				}
				GameScreen.levelcoin += reward;
				
				HarvestVest.saveState();
				HarvestVest.getState();
				
				// levelno is incremented only after saving and reloading, so every array update
				// above uses the completed level's index.
				GameScreen.levelno++;
				GameScreen.isPlayingMode = false;
				GameScreen.resetGameLevel = true;
				GameScreen.ishomepage = true;
				GameScreen.islevelCompleted = false;
				GameScreen.isLevelCompleteScreen = false;
				GameScreen.canDetectTouch = true;
				x_up = 0;
				y_up =0;
				j = 0;
				isScreenSet = false;
				if(Menu_Screen.Music)
				GameScreen.gsbgm.stop();
				MyAd.getInstance().isInterstitial();
			}
			else if (new Rectangle(280, 210,100,100).contains(x_up, y_up))
			{
				// Next button: commits the same results, then calls GameScreen.nextLevel instead
				// of returning to the home page.
				startx = 0;
				move = false;
				if (Menu_Screen.Sound == false)
				{
					Assets.click.stop();
					Assets.click.play();
				}
				if (GameScreen.levelno == HarvestVest.gameLevel + 1)
				{
					HarvestVest.gameLevel++;
				}
				if(HarvestVest.starArray[GameScreen.levelno - 1] < GameScreen.countStar)
				{
				    HarvestVest.starArray[GameScreen.levelno - 1] = GameScreen.countStar;
				}
				if(HarvestVest.highscoreArray[GameScreen.levelno - 1] < (int) (GameScreen.levelScore * 100))
				{
					HarvestVest.highscoreArray[GameScreen.levelno - 1] = (int) (GameScreen.levelScore * 100);
				}
				GameScreen.levelcoin += reward;
				
				HarvestVest.saveState();
				HarvestVest.getState();
				
				GameScreen.levelno++;
				GameScreen.isLevelCompleteScreen = false;
				GameScreen.islevelCompleted = false;
				GameScreen.nextLevel();
				GameScreen.resetGameLevel = true;
				
				x_up = 0;
				y_up =0;
				j = 0;
				
				isScreenSet = false;
				MyAd.getInstance().isInterstitial();
			}}
			
		}

		batch.draw(Assets.matback, -57, 0, 57.0F + (GameScreen.screenW + 57.0F), GameScreen.screenH + 64.0F);
		
		batch.draw(Assets.alert1, startx - dialogwidth - 20, 170,399,495);
		batch.draw(Assets.homes, startx - dialogwidth + 95 - 59, 210,100,100);
		batch.draw(Assets.next, startx - dialogwidth + 280 - 59, 210,100,100);
		Assets.coinfont.draw(batch, "Score:", startx - dialogwidth + 80 - 30, 390);
		Assets.coinfont.draw(batch, ""+(int)(GameScreen.levelScore * 100), startx - dialogwidth + 80 - 30, 360);
		Assets.coinfont.draw(batch, "High Score:", startx - dialogwidth + 215 - 30, 390);
		// The high score is updated only at commit time, so while the dialog shows, this is the
		// previous best for the level.
		Assets.coinfont.draw(batch, ""+HarvestVest.highscoreArray[GameScreen.levelno - 1], startx - dialogwidth + 220 - 30, 360);

		startotal(batch);
		if (isScreenSet)
		{
			for (int i = 0; i < GameScreen.levelcompletecoin.size(); i++)
			{
				GameScreen.levelcompletecoin.get(i).Draw(batch);
			}
		}
	}

	/**
	 * Draws three empty stars, with the middle one 20 pixels higher, then the j stars already
	 * revealed as filled. star is called only while more stars remain, so with a countStar of 0
	 * nothing is filled and counter1 never moves.
	 */
	private void startotal(SpriteBatch batch)
	{
		int k;
		if (isScreenSet)
		{
			for (k = 0; k <= 2; k++)
			{
				if (k == 1)
				{
					batch.draw(Assets.star[1], startx - dialogwidth + 80 + (k * 100) - 44, 440, 80, 80);
				}
				else
				{
					batch.draw(Assets.star[1], startx - dialogwidth + 80 + (k * 100) - 44, 420, 80, 80);
				}
			}
			if(j < GameScreen.countStar)
			{
			 star(batch, j);
			}
			 for (k = 0; k < j; k++)
			 {
				 if (k == 1)
				 {
					 batch.draw(Assets.star[0], startx - dialogwidth + 80 + (k * 100) - 44, 440, 80, 80);
				 }
				 else
				 {
					 batch.draw(Assets.star[0], startx - dialogwidth + 80 + (k * 100) - 44, 420, 80, 80);
				 }
			 }
		}
		
	}

	/**
	 * Advances the reveal timer once per frame. The star at index j is drawn filled during its own
	 * countdown, so each star appears at the start of its wait, and j moves on when the wait ends.
	 */
	private void star(SpriteBatch batch, int i)
	{
		if (isScreenSet)
		{
			// Count down before revealing the next star
			if (counter1 > 0)
			{
				counter1 -= 5;
			}
			else
			{
				j++;
				counter1 = (GameScreen.screenW / 7.0F)
						+ (GameScreen.screenW / 7.0F) / 2.0F;
			}
			if (j < GameScreen.countStar)
			{
				if (j == 1)
				{
					batch.draw(Assets.star[0], startx - dialogwidth + 80 + (j * 100) - 44, 440, 80, 80);
				}
				else
				{
					batch.draw(Assets.star[0], startx - dialogwidth + 80 + (j * 100) - 44, 420, 80, 80);
				}
			}
		}
	}

	/**
	 * Touches are ignored while the dialog slides out. The point is recorded even when it misses
	 * both buttons, but only a set press flag starts the slide-out.
	 */
	public void onTouchDown(int x_dn, int y_dn)
	{
		if(!move)
		{
		x_up = x_dn;
		y_up = y_dn;
		if (new Rectangle(95, 210,100,100).contains(x_dn, y_dn))
		{
			GameScreen.isMenuBtnPressed = true;
			if (Menu_Screen.Sound == false)
			{
				Assets.click.stop();
				Assets.click.play();
			}
		}
		else if (new Rectangle(280, 210,100,100).contains(x_dn, y_dn))
		{
			GameScreen.isNextBtnPressed = true;
			if (Menu_Screen.Sound == false)
			{
				Assets.click.stop();
				Assets.click.play();
			}
		}
		if (GameScreen.isMenuBtnPressed)
		{
			move = true;
		}
		else if (GameScreen.isNextBtnPressed)
		{
			move = true;
		}
		}
	}
}
