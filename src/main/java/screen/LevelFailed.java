/*
 * Runs the level-failed dialog with the same slide-in, touch and slide-out scheme as the
 * level-complete dialog, and shares that dialog's dialogwidth and leftGap. The growth goal gets a
 * tick when GameScreen.levelScore is at least 100 and a cross otherwise, and the required
 * resources are listed below it. After the slide-out, home returns to the home page and stops the
 * music. Retry only clears the failure flags and asks for the level to reset.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.vmp.adservice.AdService.MyAd;

import controller.Assets;

public class LevelFailed {
	static int x_up, y_up;
	public static float startx = 0;
	static boolean move;

	public void onlevelFailed(SpriteBatch batch)
	{
		if (startx <= GameScreen.screenW / 2.0F + LevelComplete.dialogwidth / 2)
		{
			if (GameScreen.screenW / 2.0F + LevelComplete.dialogwidth / 2 - startx > GameScreen.xspeed)
			{
				startx += GameScreen.xspeed;
				LevelComplete.leftGap += GameScreen.xspeed;
				GameScreen.isTouchEnable = true;
			}
			else
			{
				startx = GameScreen.screenW / 2.0F + LevelComplete.dialogwidth / 2;
				LevelComplete.leftGap = 0;
				GameScreen.isTouchEnable = true;
			}
		}
		
		if(move) {
			if (GameScreen.screenW + LevelComplete.dialogwidth + 20.0F - startx > GameScreen.xspeed)
			{
				startx += GameScreen.xspeed;
			}
			else{
				if(GameScreen.isMenuBtnPressed){
					GameScreen.isMenuBtnPressed=false;
				}
			     else if(GameScreen.isRetryBtnPressed) {
			    	 GameScreen.isRetryBtnPressed=false;
				}
			if (new Rectangle(95, 210,100,100).contains(x_up, y_up))
			{
				// The interstitial is requested before any state is reset, in both branches.
				MyAd.getInstance().isInterstitial();
				move = false;
				startx = 0;
				GameScreen.islevelCompleted = false;
				GameScreen.isLevelFailedScreen = false;
				GameScreen.isLevelFailed = false;
				GameScreen.resetGameLevel = true;
				GameScreen.isPlayingMode = false;
				GameScreen.ishomepage = true;
				GameScreen.canDetectTouch = true;
				x_up = 0;
				y_up =0;
				
				if(Menu_Screen.Music)
				GameScreen.gsbgm.stop();
			}
			else if (new Rectangle(280, 210,100,100).contains(x_up, y_up))
			{
				MyAd.getInstance().isInterstitial();
				startx = 0;
				move = false;
				// Unlike home, retry leaves isPlayingMode and ishomepage as they are.
				GameScreen.isLevelFailedScreen = false;
                GameScreen.isLevelFailed = false;
				GameScreen.resetGameLevel = true;
				GameScreen.canDetectTouch = true;
				
				x_up = 0;
				y_up =0;
				
			}}
			
		}

		batch.draw(Assets.matback, -57, 0, 57.0F + (GameScreen.screenW + 57.0F), GameScreen.screenH + 64.0F);
		
		batch.draw(Assets.alert0, startx - LevelComplete.dialogwidth - 20, 170,409,495);
		batch.draw(Assets.homes, startx - LevelComplete.dialogwidth + 95 - 59, 210,100,100);
		batch.draw(Assets.retry, startx - LevelComplete.dialogwidth + 280 - 59, 210,100,100);
		Assets.coinfont.draw(batch, "1. Achieve 100 % Growth", startx - LevelComplete.dialogwidth + 30 , 520);
		if(GameScreen.levelScore >= 100)
		{
		batch.draw(Assets.right,320 + (startx - LevelComplete.dialogwidth)  ,495, 20,20);
		}
		else
		{
			batch.draw(Assets.cross,320 + (startx - LevelComplete.dialogwidth)  ,495, 20,20);
		
		}
		Assets.coinfont.draw(batch, "2. Collect Required", startx - LevelComplete.dialogwidth + 30 , 480);
		Assets.coinfont.draw(batch, "Resources", startx - LevelComplete.dialogwidth + 60 , 450);
		batch.draw(Assets.goal[1], startx - LevelComplete.dialogwidth +46,335);
		
		// getlgap picks the gem row's starting offset from the number of gems required.
		GameScreen.drawgemstocollected(batch, (int) (startx - LevelComplete.dialogwidth + getlgap(GameScreen.gemsToBeCollected.size())), true, true);
	}
	/**
	 * One gem gives -49 and each extra gem adds 10, up to -19 for four. Any other count, including
	 * 0, gives 0.
	 */
	private static int getlgap(int size)
	{
		int xgap = 0;
		switch (size)
		{
		case 1 :
		{
			xgap = -49;
			break;
		}
		case 2 :
		{
			xgap = -39;
			break;
		}
		case 3 :
		{
			xgap = -29;
			break;
		}
		case 4 :
		{
			xgap = -19;
			break;
		}
			
		}
		return xgap;
	}

	/**
	 * Same rule as the level-complete dialog: touches are ignored during the slide-out, and here
	 * the right-hand button sets the retry flag instead of next.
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
			GameScreen.isRetryBtnPressed = true;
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
		else if (GameScreen.isRetryBtnPressed)
		{
			move = true;
		}
		}
	}
}
