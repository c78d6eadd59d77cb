package screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import controller.Assets;

import custom.Animation;
import custom.Gems;
import custom.Particle;
import custom.ParticleAccessor;
import custom.Vector2;
import java.util.ArrayList;
import java.util.Random;

/**
 * Match hints use only the last digit of each virtualMatrix value as the gem kind. Cells whose
 * value divided by 10 is 3 are never hinted, and 98 never counts as a matching neighbour.
 */
public class GameScreen implements Screen {

	static int bottomgap;

	static Music gsbgm;

	public static int cols = 7;
	public static int rows = 16;
	/**
	 * The hint search covers only rows lowerRow to rows - 1 (8 to 15). Every upward check is
	 * bounded by lowerRow, not 0.
	 */
	static int lowerRow = 8;

	public static int scaleBorder;

	public static float xspeed, advHeight, borderH, matblockheight;

	public static Gems clickedGem, replaceGem;

	public static int[][]  virtualMatrix;

	public static boolean isTargetFound=false,
			canShowBorder = false, 
			isUpdate, noMoreMatchText;

	public static boolean isFruitAnimation,canDetectTouch=false;
	public static ArrayList<Vector2> fruitPointList;
	public static ArrayList<Animation> fruitesToAnimate;
	public static Animation fruiteAnimation;
	public static int[] gemsIndex = new int[5];
	public static Random ran = new Random();
	public static boolean canFinalTry=false;

	private TweenManager manager;
	private TweenManager manager1;

	// Searches the board for a move that would produce a match; if none is found,
	// the "no more matches" state is shown and touch input is disabled.
	void isMatchAvailable() {

		// While a hint animation is running, no new search is made. The no-match block below is
		// skipped as well.
		if (!isFruitAnimation) {

			for (int i = lowerRow; i < rows; i++) {

				for (int j = 0; j < cols; j++) {


					if(CheckGem(i, j))
					{

						if(virtualMatrix[i][j]/10!=3) {

							if (i - 1 >= lowerRow && j + 2 < cols
									&& virtualMatrix[i - 1][j + 1] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 1] % 10
									&& virtualMatrix[i - 1][j + 2] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 2] % 10) {

								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i - 1, j + 1));
								fruitPointList.add(new Vector2(i - 1, j + 2));
								ShowGemsMethod(i - 1, j);

							} else if (i - 1 >= lowerRow && j - 2 >= 0
									&& virtualMatrix[i - 1][j - 1] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 1] % 10
									&& virtualMatrix[i - 1][j - 2] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 2] % 10) {

								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i - 1, j - 1));
								fruitPointList.add(new Vector2(i - 1, j - 2));
								ShowGemsMethod(i - 1, j);

							}

							else if (i + 1 < rows && j - 2 >= 0
									&& virtualMatrix[i + 1][j - 1] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 1] % 10
									&& virtualMatrix[i + 1][j - 2] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 2] % 10) {

								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i + 1, j - 1));
								fruitPointList.add(new Vector2(i + 1, j - 2));
								ShowGemsMethod(i + 1, j);
							} else if (i + 1 < rows && j + 2 < cols
									&& virtualMatrix[i + 1][j + 1] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 1] % 10
									&& virtualMatrix[i + 1][j + 2] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 2] % 10) {
								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i + 1, j + 1));
								fruitPointList.add(new Vector2(i + 1, j + 2));
								ShowGemsMethod(i + 1, j);
							}

							else if (j - 1 >= 0 && i + 2 < rows
									&& virtualMatrix[i + 1][j - 1] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 1] % 10
									&& virtualMatrix[i + 2][j - 1] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i + 2][j - 1] % 10) {

								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i + 1, j - 1));
								fruitPointList.add(new Vector2(i + 2, j - 1));
								ShowGemsMethod(i, j - 1);
							} else if (i - 2 >= lowerRow && j + 1 < cols
									&& virtualMatrix[i - 1][j + 1] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 1] % 10
									&& virtualMatrix[i - 2][j + 1] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i - 2][j + 1] % 10) {
								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i - 1, j + 1));
								fruitPointList.add(new Vector2(i - 2, j + 1));
								ShowGemsMethod(i, j + 1);
							} else if (i + 2 < rows && j + 1 < cols
									&& virtualMatrix[i + 1][j + 1] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 1] % 10
									&& virtualMatrix[i + 2][j + 1] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i + 2][j + 1] % 10) {
								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i + 1, j + 1));
								fruitPointList.add(new Vector2(i + 2, j + 1));
								ShowGemsMethod(i, j + 1);



							} else if (i - 2 >= lowerRow && j - 1 >= 0
									&& virtualMatrix[i - 1][j - 1] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 1] % 10
									&& virtualMatrix[i - 2][j - 1] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i - 2][j - 1] % 10) {

								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i - 1, j - 1));
								fruitPointList.add(new Vector2(i - 2, j - 1));
								ShowGemsMethod(i, j - 1);




							} 


							else if (i - 1 >= lowerRow  &&j-1>=0&& j+1 < cols
									&& virtualMatrix[i - 1][j - 1] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 1] % 10
									&& virtualMatrix[i - 1][j + 1] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 1] % 10) {

								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i - 1, j - 1));
								fruitPointList.add(new Vector2(i - 1, j + 1));
								ShowGemsMethod(i - 1, j);

							} else if (i + 1 < rows && j-1 >= 0 && j+1 < cols
									&& virtualMatrix[i + 1][j - 1] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 1] % 10
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 1] % 10 && virtualMatrix[i + 1][j + 1] != 98 ) {

								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i + 1, j - 1));
								fruitPointList.add(new Vector2(i + 1, j + 1));
								ShowGemsMethod(i + 1, j);
							} 

							else if (i - 1 >= lowerRow && j-1>=0 && i+1<rows  
									&& virtualMatrix[i - 1][j - 1] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 1] % 10
									&& virtualMatrix[i + 1][j - 1] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 1] % 10) {

								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i - 1, j - 1));
								fruitPointList.add(new Vector2(i + 1, j - 1));
								ShowGemsMethod(i, j - 1);
							} else if (i - 1 >= lowerRow && j+1<cols&& i+1<rows 
									&& virtualMatrix[i - 1][j + 1] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 1] % 10
									&& virtualMatrix[i + 1][j + 1] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 1] % 10) {

								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i - 1, j + 1));
								fruitPointList.add(new Vector2(i + 1, j + 1));
								ShowGemsMethod(i, j + 1);
							}


							//=====================================================Vertical====================================
							else if (i + 3 < rows  
									&& virtualMatrix[i + 2][j] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i + 2][j] % 10
									&& virtualMatrix[i + 3][j] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i + 3][j] % 10) {

								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i + 3, j));
								fruitPointList.add(new Vector2(i + 2, j));
								ShowGemsMethod(i + 1, j);
							} else if (i - 3 >= lowerRow 
									&& virtualMatrix[i - 2][j] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i - 2][j] % 10
									&& virtualMatrix[i - 3][j] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i - 3][j] % 10) {

								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i - 2, j));
								fruitPointList.add(new Vector2(i - 3, j));
								ShowGemsMethod(i - 1, j);
							}



							//=====================================================Horizontal==================================
							else if (j + 3 < cols  
									&& virtualMatrix[i][j + 2] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i][j + 2] % 10
									&& virtualMatrix[i][j + 3] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i][j + 3] % 10) {
								//horizontal 
								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i, j + 2));
								fruitPointList.add(new Vector2(i, j + 3));
								ShowGemsMethod(i, j + 1);
							} else if (j - 3 >= 0 
									&& virtualMatrix[i][j - 2] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i][j - 2] % 10
									&& virtualMatrix[i][j - 3] != 98 && virtualMatrix[i][j] % 10 == virtualMatrix[i][j - 3] % 10) {
								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i, j - 3));
								fruitPointList.add(new Vector2(i, j - 2));
								ShowGemsMethod(i, j - 1);
							}

						}


					}


					// Stop at the first hint that actually started an animation. A pattern
					// rejected by ShowGemsMethod leaves isFruitAnimation false, so the scan goes
					// on.
					if(isFruitAnimation)return;


				}

			}



		}


		// Reached only after a full scan finds no usable move, unless canFinalTry holds this state
		// back.
		if(!isFruitAnimation &&!canFinalTry ) {

			if(!Menu_Screen.Sound){
				Assets.movesbonus.stop();
				Assets.movesbonus.play();
			}
			// no more matches available

			noMoreMatchText = true;
			// Selection and swap state is cleared so no half-made move survives while touch is
			// off.
			canDetectTouch=false;
			canShowBorder = false;
			scaleBorder = 0;
			clickedGem = null;
			replaceGem = null;
			isTargetFound=false;
			isUpdate = false;
			fruiteAnimation=null;
		} 
	}


	/**
	 * f, j is the swap partner. If it is not a gem, or its value divided by 10 is 3, no animation
	 * is queued. The points are dropped either way so the next pattern starts from an empty list.
	 */
	void ShowGemsMethod(int f, int j) {



		if (CheckGem(f, j) && virtualMatrix[f][j]/10!=3) {

			for(int i=0; i<fruitPointList.size(); i++)
			{

				// The frame argument is the integer ratio of width to height, minus one. For
				// example, a 480x60 strip gives 480 / 60 - 1 = 7.
				if(virtualMatrix[(int)fruitPointList.get(i).x][(int)fruitPointList.get(i).y]/10!=3)
					fruitesToAnimate.add(
							new custom.Animation(
									(int)fruitPointList.get(i).x,
									(int)fruitPointList.get(i).y,
									getBitmapForIndex(virtualMatrix[(int)fruitPointList.get(i).x][(int)fruitPointList.get(i).y]), 
									virtualMatrix[(int)fruitPointList.get(i).x][(int)fruitPointList.get(i).y],
									getBitmapForIndex(virtualMatrix[(int)fruitPointList.get(i).x][(int)fruitPointList.get(i).y]).getRegionWidth() /
									getBitmapForIndex(virtualMatrix[(int)fruitPointList.get(i).x][(int)fruitPointList.get(i).y]).getRegionHeight() - 1,
									getframecountOnsheet(virtualMatrix[(int)fruitPointList.get(i).x][(int)fruitPointList.get(i).y]),
									ran.nextInt(7) + 3, false 
									));

			}
			fruitPointList.clear();


			// fruitesToAnimate is not cleared here, so earlier entries also count toward starting
			// the animation.
			if(fruitesToAnimate.size()>0){isFruitAnimation=true;}

			return;
		}

		fruitPointList.clear();

	}



	/**
	 * Returns true only for kinds 1 to 5.
	 */
	public boolean  CheckFruite(int index){
		return (
				index == 1 ||
				index == 2 ||
				index == 3 ||
				index == 4 ||
				index == 5 
				);				

	}



	/**
	 * Returns 1 for index 7 and 0 for every other index.
	 */
	private int getframecountOnsheet(int index) {
		return(index == 7?1:0
				);
	} 

	/**
	 * Kinds 1 to 5 go through gemsIndex, which has only 5 slots. Any other value not equal to 6, 7
	 * or 8 uses its last digit, which must be 1 to 5 to stay inside gemsIndex. For example, 23
	 * maps to angrygemarray[gemsIndex[2]].
	 */
	private TextureRegion getBitmapForIndex(int index) {
		return (   index >= 1 && index <= 5 //Applied for Normal

				? Assets.gemarray[gemsIndex[index - 1]] 
				:index==6?

						Assets.symbol[4]
						:index==7? 
						Assets.butterfly[0]

						:index==8 ? gettextureregion(Assets.coins,0,(int)matblockheight):

							Assets.angrygemarray[gemsIndex[index % 10 - 1]] 
				);

	}


	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {

		// Fixed layout sizes are reset on every show().
		advHeight=60.0f; 
		borderH=37.0f;
		bottomgap=126;
		xspeed=30.0f;
		matblockheight=58.0f;


		if (Menu_Screen.Music) {
			gsbgm.setLooping(true);
			gsbgm.play();
		}
		// The accessor has to be registered before any Particle tween is built, or the tween
		// engine cannot animate Particle.
		Tween.registerAccessor(Particle.class, new ParticleAccessor());
		// This is a global limit for the tween engine, so it applies to every tween made
		// afterward, not just the ones in this screen.
		Tween.setWaypointsLimit(3);	
		manager = new TweenManager();
		manager1 =new TweenManager();
		getRequiredRectangle();    



		setBackButtonActive(true);		
	}

}
