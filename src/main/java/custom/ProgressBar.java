/*
 * Draws a progress bar whose width follows GameScreen.levelScore, capped at 228 pixels, with three
 * star icons whose images come from GameScreen.starImage. The constructor sets the static
 * positions that InterSectWithBar reads, so a ProgressBar must be built before it is called.
 * InterSectWithBar turns each star still showing image 1 into a moving star once the bar end
 * passes it.
 */
package custom;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import controller.Assets;

import screen.GameScreen;

public class ProgressBar {
	
	TextureRegion image;
	static int startposition;
	static int bottomoffset;
	static int stargap;
	static int starstartposition;
	int progressbarwidth=228;
	int progressbarheight=13;
	
	public ProgressBar(){
		image=Assets.progressbar;
		startposition=133;
		bottomoffset=710;
		stargap=40;
		starstartposition=267;
	}
	public void drawprogressbar(SpriteBatch  batch){
		if(GameScreen.levelScore < progressbarwidth){
		batch.draw(Assets.progressbar, startposition, bottomoffset, GameScreen.levelScore, progressbarheight);
		}else if(GameScreen.levelScore >= progressbarwidth){
			batch.draw(Assets.progressbar, startposition, bottomoffset, progressbarwidth, progressbarheight);
		}
		
		for(int i=0; i<3; i++){
			batch.draw(Assets.star[GameScreen.starImage[i]],
					starstartposition+(i*stargap),bottomoffset-2,progressbarheight+6, progressbarheight+6);
		}
	}
	
	public static void InterSectWithBar(float x)
	{
		for(int i= 0 ; i < 3;i++)
		{
			// The bar end startposition + x is compared with each star's x. For star 1 that is 267
			// + 40 = 307, reached once x is at least 174, and resetting its image to 0 keeps it
			// from firing again.
			if((startposition+x) >= (starstartposition+(i*stargap)) 
				&& GameScreen.starImage[i] == 1)
			{
				GameScreen.movingStar = new Star(new Vector2(starstartposition+(i*stargap), bottomoffset), 100);
				GameScreen.starImage[i] = 0;
			}
			
		}
	}

}
