package screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.math.Rectangle;

import controller.Assets;

import custom.Animation;
import custom.Egg;
import custom.FourPoint;
import custom.Gems;
import custom.Particle;
import custom.ProjectileMotion;
import custom.Star;
import custom.Vector2;
import custom.VerticalBullet;

import java.util.ArrayList;
import java.util.Random;

/**
 * Play screen. Each frame it draws the board in layers and drives the swap, fall, power and dialog
 * state held in the static flags below.
 */
public class GameScreen implements Screen
{
    private Particle particle1;
    private TweenManager manager,manager2;
    private int powerind;
    public static boolean isGoalScreen=false;
    public static int leftGap1;
    static int bottomgap;
    public static boolean goalScreenCanMove;
    public static int goalScreenX;
    public static float screenW,screenH, borderH, advHeight,matblockheight;
    public static boolean isTargetFound = false;
    public static boolean isPreviousMouseClick=false,isCurrentMouseClick=false,isReplaced=false;
    public static boolean canFinalTry,canGoFurther,numberJump=false;
    public static int dialogmovecounter=0;
    public static boolean canDetectTouch;
    public static int timer,previousRow=0,previousCol=0,currentRow=0,currentCol=0;
    public static Gems clickedGem, replaceGem;
    /**
     * The matrices hold rows x cols cells. Only rows lowerRow to rows-1 get base tiles and map
     * from touches.
     */
    public static int rows = 16,cols = 7;
    static int lowerRow=8;
    private int downX,downY,upX,upY;
    Rectangle board_rect;
    private Rectangle egg_rect,shovel_rect,dog_rect,plus_rect,truck_rect;
    static Rectangle pauserect;
    public static boolean backbuttonpress=false,islevelCompleted=false,canJump,isUpdate,isRearrangementDone;
    static boolean ishomepage=false,resetGameLevel=false,isLevelFailed=false;
    public static int[][] virtualMatrix, gemsTypeMatrix;
    public static boolean[] isPowerActive;
    private boolean ShowLeafAnimation;
    private int indexForleaf;
    private float rotation;
    private int tempRow,tempCol;
    public static int moveX, moveY = 0, moveYNew;
    public static int moves,index;
    public static float levelScore;
    public static boolean noMoreMatch,noMoreMatchText;
    public static int delay;
    private boolean isCreateList;
    public static ArrayList<Vector2> listOfGrass;
    private boolean grassIncrease;
    public float lefts,tops;
    private int index1,index2,index3,index4,index5,index6,index7,index8;
    public static Animation fruiteAnimation;
    public static ArrayList<Animation> fruitesToAnimate;
    public static ArrayList<FourPoint> listOfDogMovement;
    private int inplusmurow,inplusmucol;
    private int moveshovelx=-100,moveshovely=-100,inshovelmurow,inshovelmucol,indogmurow,indogmucol;
    private int movetruckx=-100,movetrucky=-100,intruckmurow,intruckmucol;
    public static boolean isFruitAnimation;
    private boolean moveshovelpower=false,isshovelRealeased=false,movetruckpower=false,istruckRealeased=false;
    private boolean canMovePowerImage;
    public static Random ran=new Random();
    public static ArrayList<Egg> eggList;
    int incy,buckrotation;
    private Vector2 diff=new Vector2(0,0);
    /**
     * Within this distance of its target an axis snaps into place instead of stepping by diff.
     */
    private int speedyf=10;
    private int speedxf=10;
    public static ArrayList<Vector2> listForTruck=new ArrayList<>();
    private Vector2 truckCurrent=new Vector2(0,0);
	public static boolean HorizontalShoot = false, VerticalShoot = false;
    /**
     * Horizontal shake offsets for the overlay layer. Both are 0 outside an earthquake.
     */
    public static int[] quakeIndex=new int[2];
    public static boolean isEarthQuake;
    public static ArrayList<Gems> gemsToBeDeleted=new ArrayList<>();
	public static boolean canCheckForMatching = false, isMoveIndexMatrixSet = false;
	public static ArrayList<ProjectileMotion> listOfProjectileStone=new ArrayList<>();
	public static ArrayList<VerticalBullet> HorizontalBullet=new ArrayList<>();
	public static ArrayList<VerticalBullet> VerticalBulletobject=new ArrayList<>();
    public static boolean canShowBorder = false;
    private com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> effects;
    public static ArrayList<Animation> listOfAnimations=new ArrayList<>();
    private boolean shovelsound,trucksound,dogsound,plussound,eggsound;
	private ParticleEffectPool pool;
    public static boolean isGameSummaryPage=false;
    public static Star movingStar;
    public static int[] starImage=new int[3];
    public static int countStar=0;
    private boolean isBackButtonActive=false;
    public static boolean isTouchEnable=true;
    private int indexcounter;
    public static boolean isLevelCompleteScreen;
    public static boolean isLevelFailedScreen;

    @Override
    public void render(float delta)
    {
        Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        camera.update();
        game.batch.setProjectionMatrix(camera.combined);
        // The background is drawn opaque with blending off. Blending returns for everything
        // layered on top.
        game.batch.disableBlending();
        game.batch.begin();
        game.batch.draw(Assets.background,0,0);
        game.batch.end();
        game.batch.enableBlending();
        game.batch.begin();
        game.batch.draw(Assets.header, 0, 694);
        game.batch.draw(Assets.header1, 0, advHeight, 478, 90);
        game.batch.draw(gettextureregion(Assets.coins, 0, (int) matblockheight), 30, 100, 30, 30);

        drawgemsonheader();

        // The flag is cleared before the reset runs, so each request resets once.
        if (resetGameLevel) {
            resetGameLevel = false;
            resetGameLevel();
        }
        drawpowerenable(game.batch);

        // The match check waits until the board is idle: touch on, no fruit animation, no power
        // held, released or returning, and no dog moving. timer then counts 10 idle frames, after
        // which isMatchAvailable runs on every later idle frame.
        if (canDetectTouch && isUpdate && !canFinalTry && fruitesToAnimate.size() == 0 && !noMoreMatch && !moveshovelpower && !movetruckpower && !movepluspower && !movedogpower && !moveeggpower && !isshovelRealeased && !istruckRealeased && !isplusRealeased && !isdogRealeased && !iseggRealeased && !canMovePowerImage && listOfDogMovement.size()==0) {
            if (timer < 10)
                timer++;
            else {
                isMatchAvailable();
            }
        }
        if (isGoalScreen != true) {
            if (goalScreenCanMove&&!isLevelCompleteScreen&&!isLevelFailedScreen) {
                // The board slides in 20 units a frame toward goalScreenX, which the goal-screen
                // handoff set to the board's previous offset, and then snaps to 0. With screenW
                // 480 and a target of 0, it starts at -470, passes -10 and reaches 10 after 24
                // steps before being reset to 0. Touch detection is turned on only here, once the
                // board is in place.
                if (leftGap1 < goalScreenX)
                    leftGap1 += 20;
                else {
                    leftGap1 = 0;
                    // goalScreenX is parked at -98% of the width, so the next goal screen slides
                    // in from the left.
                    goalScreenX = -(int) (screenW * 0.98);
                    canDetectTouch = true;
                    goalScreenCanMove = false;
                }
            }
            for (int i = lowerRow; i < rows; i++) {
                for (int j = 0; j < cols; j++) {
                    lefts = leftGap1 + j * matblockheight + borderH;
                    tops = (advHeight + bottomgap) + (rows - 1 - i) * matblockheight;
                    // Code 99 marks a cell that is not part of the board. It gets no tile and no
                    // gem, and later a patch of background.
                    if (virtualMatrix[i][j] != 99) {
                        // Tiles alternate by the parity of row plus column, giving a checkerboard.
                        if ((i+j)%2==0)
                            game.batch.draw(Assets.base[0], lefts,
                                    tops, matblockheight,matblockheight);
                        else
                            game.batch.draw(Assets.base[1], lefts,
                                    tops, matblockheight,matblockheight);
                    }
                }
            }

			// Every entry still animating draws itself and takes a new pooled particle effect each
			// frame, centred on its cell. A left-bottom of (30, 160) with a cell of 60 puts the
			// effect at (60, 190).
			if (gemsToBeDeleted.size() > 0&&(eggList.size()==0)) {
				for (int i = 0; i < gemsToBeDeleted.size(); i++) {
					if (gemsToBeDeleted.get(i).canDelete == true && isUpdate)
						gemsToBeDeleted.get(i).Deletion();
					else if (gemsToBeDeleted.get(i).canAnimate == true || gemsToBeDeleted.get(i).canSpecial == true)
					{
						gemsToBeDeleted.get(i).Draw(game.batch);

						effects.add(pool.obtain());
						ParticleEffectPool.PooledEffect effect = effects.get(effects.size - 1);
						float x=getLeftBottom(gemsToBeDeleted.get(i).rowIndex, gemsToBeDeleted.get(i).colIndex).x;
						effect.setPosition(x+(matblockheight / 2), getLeftBottom(gemsToBeDeleted.get(i).rowIndex, gemsToBeDeleted.get(i).colIndex).y + (matblockheight / 2));

						if (isUpdate)
							gemsToBeDeleted.get(i).Animate();
					}
				}
				// While deletions run, any pending swap selection is dropped. canCheckForMatching
				// is raised so the board is checked once the list empties.
				clickedGem = null;
				replaceGem = null;
				isTargetFound = false;
				isReplaced = false;
				canCheckForMatching = true;
				// Fall offsets are computed only when nothing is left to delete and no jump is
				// running.
				if (gemsToBeDeleted.size() == 0 && isUpdate && !canJump)
				{
					SetMoveIndexMatrix();
					SetMoveIndexMatrixForDiagonal();
					isMoveIndexMatrixSet = true;
				}
			}
			for (int i = 0; i < listOfGrass.size(); i++) {
				game.batch.draw(Assets.grass, getLeftBottom((int) listOfGrass.get(i).x, (int) listOfGrass.get(i).y).x,
						getLeftBottom((int) listOfGrass.get(i).x, (int) listOfGrass.get(i).y).y, matblockheight,
						matblockheight);
			}
			indexcounter();
			if (ShowLeafAnimation) {
				// indexForleaf runs from 1 to 10. On the frame after it reaches 10, frame 0 is
				// drawn once more while the animation switches off.
				if (indexForleaf < 10) {
					indexForleaf++;
				} else {
					ShowLeafAnimation = false;
					indexForleaf = 0;

				}
				game.batch.draw(gettextureregion(Assets.leafsprite, indexForleaf,64), leafPosition.x,leafPosition.y);
			}
			if (canShowBorder) {
			      // The border turns one degree per frame. Adding 1.0 to a float stays exact at
			      // these sizes, so the == 361 test catches the wrap.
			      rotation+=1;
			      if(rotation==361)
			          rotation=(float) 0.0;
				// The highlight is rotated about the centre of the first selected cell.
				game.batch.draw(Assets.chamak[0], getLeftBottom(previousRow, previousCol).x, getLeftBottom(previousRow, previousCol).y, matblockheight / 2, matblockheight / 2,matblockheight,matblockheight,1,1,rotation);
			}
            drawpooleffect();
            index1 = fio1.getframeindex(7);
            index2 = fio2.getframeindex(7);
            index3 = fio2.getframeindex(2);
            index4 = fio4.getframeindex(3);
            index5 = fio5.getframeindex(3);
            index6 = fio6.getframeindex(10);
            index7 = fio7.getframeindex(10);
            index8 = fio8.getframeindex(10);

            // Gems are drawn for every row, including rows above lowerRow that have no base tile.
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j <cols ; j++) {
                	if (virtualMatrix[i][j] !=99) {
                		switch(virtualMatrix[i][j])
                		{
                		case 1:
                  		case 2:
                		case 3:
                		case 4:
                		case 5:
                		case 6:
                		case 7:
                		case 8:
                   		case 11:
                   		case 12:
                   		case 13:
                   		case 14:
                   		case 15:
                		case 31:
                		case 32:
                		case 33:
                		case 34:
                		case 35:
                		case 36:
                		case 37:
                		DrawGems(game.batch, i, j);
                		break;
                		default:
                		break;
                		}
                	}
                }
            }
            // This second pass runs after the gems are drawn, so deleting gems appear over the
            // board. It repeats the first pass's bookkeeping without spawning effects.
            if (gemsToBeDeleted.size() > 0&&(eggList.size()==0)&&(eggList.size()==0)) {
                for (int i = 0; i < gemsToBeDeleted.size(); i++) {
                    if (gemsToBeDeleted.get(i).canDelete == true && isUpdate)
                        gemsToBeDeleted.get(i).Deletion();
                    else if (gemsToBeDeleted.get(i).canAnimate == true || gemsToBeDeleted.get(i).canSpecial == true) {
                        gemsToBeDeleted.get(i).Draw(game.batch);
                        if (isUpdate)
                            gemsToBeDeleted.get(i).Animate();
                    }
                }
                clickedGem = null;
                replaceGem = null;
                isTargetFound = false;
                isReplaced = false;
                canCheckForMatching = true;
                if (gemsToBeDeleted.size() == 0 && isUpdate&&!canJump) {
                    SetMoveIndexMatrix();
                    SetMoveIndexMatrixForDiagonal();
                    isMoveIndexMatrixSet = true;
                }
            }

			for (int i = lowerRow; i < rows; i++) {
				for (int j = 0; j < cols; j++) {
					// Only this overlay layer shakes. Each cell is shifted by one of quakeIndex's
					// two counters, picked at random.
					lefts = leftGap1 + j * matblockheight + borderH + quakeIndex[ran.nextInt(2)];
					tops = (advHeight + bottomgap) + (rows - 1 - i) * matblockheight;
					if (virtualMatrix[i][j] != 99) {
				switch(virtualMatrix[i][j])
				{
				case 9:
					farm_drawImageFromLinearSheet(game.batch,Assets.sunflower,2,lefts, tops, matblockheight,matblockheight);
					break;
				case 19:
					farm_drawImageFromLinearSheet(game.batch,Assets.sunflower,1,lefts, tops, matblockheight,matblockheight);
					break;
				case 29:
					farm_drawImageFromLinearSheet(game.batch,Assets.sunflower,0,lefts, tops, matblockheight,matblockheight);
					break;
				case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
				case 37:
					game.batch.draw(Assets.ice1,lefts, tops, matblockheight,matblockheight);
					break;
				case 49:
					farm_drawImageFromLinearSheet(game.batch,Assets.potwater,2,lefts, tops, matblockheight,matblockheight);
					break;
				case 59:
					farm_drawImageFromLinearSheet(game.batch,Assets.potwater,1,lefts, tops, matblockheight,matblockheight);
					break;
				case 69:
					farm_drawImageFromLinearSheet(game.batch,Assets.potwater,0,lefts, tops, matblockheight,matblockheight);
					break;
				default:
					break;
				}
					}
				}
			}
			// Redrawing the top band of the background (y 650 to 800) and the header after the
			// gems hides whatever the gem pass drew in that band.
			game.batch.draw(Assets.background.getTexture(), 0, 650, Assets.background.getRegionX(),
					Assets.background.getRegionY(), 480, 150);
			// The header and its gems are drawn again so they sit above the board.
			game.batch.draw(Assets.header, 0, 694);
			drawgemsonheader();
			// empty cells show the background through the board
			for (int i = lowerRow; i < rows; i++) {
				for (int j = 0; j < cols; j++) {
					lefts = leftGap1 + j * matblockheight + borderH;
					tops = (advHeight + bottomgap) + (rows - 1 - i) * matblockheight;
					if (virtualMatrix[i][j] == 99) {
						// This copies the background pixels that lie under the cell, so the hole
						// matches the backdrop. Texture rows run down from the region's top while
						// screen y runs up over an 800-high view, hence 800 - tops - cell. For
						// tops 160 and a cell of 60, the source y is regionY + 580.
						game.batch.draw(Assets.background.getTexture(), lefts, tops,
								(int) (Assets.background.getRegionX() + lefts),
								(int) (Assets.background.getRegionY() + 800 - tops - matblockheight), (int) matblockheight, (int) matblockheight);
					}

				}
			}
			drawBorder();
			if (isUpdate) {
				if (isTargetFound == true && clickedGem != null && replaceGem != null) {

					if (isReplaced != true) {
						fruitesToAnimate.clear();
						isFruitAnimation = false;
						fruiteAnimation = null;
						// clickedGem moves by diff and replaceGem by -diff each frame. An axis
						// within speedxf or speedyf of its target snaps onto it, so the move ends
						// exactly on the cell.
						if (!Vector2.isTargetReached(clickedGem.currentPosition, clickedGem.finalPosition)) {
							if (Math.abs(clickedGem.finalPosition.x - clickedGem.currentPosition.x) > speedxf)
								clickedGem.currentPosition.x += diff.x;
							else if (!(Math.abs(clickedGem.finalPosition.x - clickedGem.currentPosition.x) > speedxf))
								clickedGem.currentPosition.x = clickedGem.finalPosition.x;
							if (Math.abs(clickedGem.finalPosition.y - clickedGem.currentPosition.y) > speedyf)
								clickedGem.currentPosition.y += diff.y;
							else if (!(Math.abs(clickedGem.finalPosition.y - clickedGem.currentPosition.y) > speedyf))
								clickedGem.currentPosition.y = clickedGem.finalPosition.y;
						}
						if (!Vector2.isTargetReached(replaceGem.currentPosition, replaceGem.finalPosition)) {
							if (Math.abs(replaceGem.finalPosition.x - replaceGem.currentPosition.x) > speedxf)
								replaceGem.currentPosition.x -= diff.x;
							else if (!(Math.abs(replaceGem.finalPosition.x - replaceGem.currentPosition.x) > speedxf))
								replaceGem.currentPosition.x = replaceGem.finalPosition.x;
							if (Math.abs(replaceGem.finalPosition.y - replaceGem.currentPosition.y) > speedyf)
								replaceGem.currentPosition.y -= diff.y;
							else if (!(Math.abs(replaceGem.finalPosition.y - replaceGem.currentPosition.y) > speedyf))
								replaceGem.currentPosition.y = replaceGem.finalPosition.y;
						} else {
							// Indices are swapped before the matrix writes below, so each colour
							// lands in the cell its gem has just moved into. This branch waits on
							// replaceGem alone, since clickedGem moves by the mirror of the same
							// diff.
							tempRow = clickedGem.rowIndex;
							clickedGem.rowIndex = replaceGem.rowIndex;
							replaceGem.rowIndex = tempRow;

							tempCol = clickedGem.colIndex;
							clickedGem.colIndex = replaceGem.colIndex;
							replaceGem.colIndex = tempCol;

							tempRow = virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex];
							tempCol = virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex];
							virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex] = clickedGem.Color;
							virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex] = replaceGem.Color;

							tempRow = gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex];
							gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex] = gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex];
							gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex] = tempRow;
							isReplaced = true;

						}
					} else {
						if (clickedGem != null)
							GemsMatching(clickedGem);
						if (replaceGem != null)
							GemsMatching(replaceGem);
						if (gemsToBeDeleted.size() > 0) {

							for (int i = 0; i < rows; i++) {
								for (int j = 0; j <cols ; j++) {
									gemsTypeMatrix[i][j] = 0;
								}
							}
							for (int i = 0; i < gemsToBeDeleted.size(); i++) {
								checkForGemToBeCollected(gemsToBeDeleted.get(i).rowIndex,
										gemsToBeDeleted.get(i).colIndex);
							}
							isTargetFound = false;
							clickedGem = null;
							replaceGem = null;
							isRearrangementDone = false;
							// A turn that produced a match spends one move, and moves never drop
							// below 0.
							if (moves > 0)
								moves--;
						} else {
							// no match: swap the two gems back
							if (!Vector2.isTargetReached(clickedGem.finalPosition, replaceGem.currentPosition)) {
								// On the way back, the finalPosition fields move toward the
								// partner's currentPosition, reversing the direction used on the
								// way out.
								if (Math.abs(replaceGem.currentPosition.x - clickedGem.finalPosition.x) > speedxf)
									clickedGem.finalPosition.x -= diff.x;
								else if (!(Math.abs(replaceGem.currentPosition.x - clickedGem.finalPosition.x) > speedxf))
									clickedGem.finalPosition.x = replaceGem.currentPosition.x;
								if (Math.abs(replaceGem.currentPosition.y - clickedGem.finalPosition.y) > speedyf)
									clickedGem.finalPosition.y -= diff.y;
								else if (!(Math.abs(replaceGem.currentPosition.y - clickedGem.finalPosition.y) > speedyf))
									clickedGem.finalPosition.y = replaceGem.currentPosition.y;
							}
							if (!Vector2.isTargetReached(replaceGem.finalPosition, clickedGem.currentPosition)) {
								if (Math.abs(clickedGem.currentPosition.x - replaceGem.finalPosition.x) > speedxf)
									replaceGem.finalPosition.x += diff.x;
								else if (!(Math.abs(clickedGem.currentPosition.x - replaceGem.finalPosition.x) > speedxf))
									replaceGem.finalPosition.x = clickedGem.currentPosition.x;
								if (Math.abs(clickedGem.currentPosition.y - replaceGem.finalPosition.y) > speedyf)
									replaceGem.finalPosition.y += diff.y;
								else if (!(Math.abs(clickedGem.currentPosition.y - replaceGem.finalPosition.y) > speedyf))
									replaceGem.finalPosition.y = clickedGem.currentPosition.y;
							} else {
								// Sounds play only while Menu_Screen.Sound is false. Stop before
								// play restarts a clip that is already playing.
								if(!Menu_Screen.Sound)
                                {
									Assets.swapcrop.stop();
                                    Assets.swapcrop.play();
								}
								isTargetFound = false;
								// Touch is handed back only once both gems are back in place.
								canDetectTouch = true;
								isReplaced = false;

								tempRow = virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex];
								tempCol = virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex];
								// The row and column indices were already swapped when the gems
								// arrived, so each gem's index now names the other gem's original
								// cell. Writing the other gem's colour there restores the board as
								// it was before the swap.
								virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex] = replaceGem.Color;
								virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex] = clickedGem.Color;

								tempRow = gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex];
								gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex] = gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex];
								gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex] = tempRow;
								clickedGem = null;
								replaceGem = null;

							}
						}

					}
				}
				if (!numberJump) {
					if (isMoveIndexMatrixSet == true && isChangeInMoveIndexMatrix()) {

						// Both offsets step by 4 per frame, but only moveY decides when the fall
						// ends. With a cell of 60, moveY climbs from 0 to 56 over 14 frames, and
						// the 15th frame calls ReArrangeMatrix and zeroes all three offsets.
						if ((matblockheight - moveX) > 4) {
							moveX = moveX + 4;
						}
						if ((matblockheight - moveY) > 4) {
							moveY = moveY + 4;
						} else {
							if(!Menu_Screen.Sound) {
								Assets.gemsrearrange.stop();
								Assets.gemsrearrange.play();
							}
							ReArrangeMatrix(game.batch);
							moveY = 0;
							moveX = 0;
							moveYNew = 0;
						}
					} else if (canCheckForMatching == true) {
						if (gemsToBeDeleted.size() == 0) {

							canCheckForMatching = false;
							// The level ends only when CheckTarget holds and levelScore has
							// reached 100. Otherwise touch returns unless a shot or a jump is
							// still running.
							if (CheckTarget()&&(levelScore>=100)) {
								canDetectTouch=false;

							}
							else if (VerticalShoot != true && HorizontalShoot != true&&canJump!=true) {
								canDetectTouch = true;
								canCheckForMatching = false;

							}

							// Grass grows at most once while grassIncrease holds. The deletable
							// placeholder at (-100, -100) with code 98 keeps gemsToBeDeleted
							// non-empty, so the deletion pass runs again before the board counts
							// as settled.
							if (!grassIncrease&& listOfGrass.size() > 0) {
							 grassIncrease =true;
							 IncreaseCountForGrass();
							 gemsToBeDeleted.add(new Gems(new Vector2(-100, -100), 0, 0, 98, 0, true, false, false, 1,false,false));
								}
							 else {
								// The board has settled: the quake ends and its offsets return to
								// 0, so the overlay stops shaking.
								isMoveIndexMatrixSet = false;
								isEarthQuake = false;
								quakeIndex[0] = 0;
								quakeIndex[1] = 0;
								isRearrangementDone = true;
								if(canFinalTry)
								    canGoFurther=false;
                            }

						}
					}
				}
			}
			if (isFruitAnimation) {
				for (int i = 0; i < fruitesToAnimate.size(); i++) {
					if (fruitesToAnimate.get(i).candelete)
						fruitesToAnimate.remove(i);
					else {
						fruitesToAnimate.get(i).Draw(game.batch);
						if (isUpdate)
							fruitesToAnimate.get(i).Update();
					}
					if (fruitesToAnimate.size() == 0)
						isFruitAnimation = false;
				}
			}
			if (fruiteAnimation != null) {
				fruiteAnimation.Draw(game.batch);
				if (isUpdate)
					fruiteAnimation.Update();
			}
			TreasureMoveDraw(game.batch);
			if (eggList.size() > 0)
            	for (int i=0;i<eggList.size();i++)
            		{
            			eggList.get(i).eggDraw(game.batch);
            			eggList.get(i).eggUpdate();
            		}
			if (!backbuttonpress) {
				if (!noMoreMatch && !noMoreMatchText) {
					if (delay < 3)
						delay++;
					else
						delay = 0;
				} else if (noMoreMatch) {
					// CreateMoveList runs once per no-match episode, guarded by isCreateList.
					if (isCreateList == false) {
						CreateMoveList();
						isCreateList = true;
					}
					Resuffle(game.batch);
				}
			}
			if (VerticalShoot == true) {
				for (int i = 0; i < VerticalBulletobject.size(); i++) {
					if (VerticalBulletobject.get(i) != null) {
						VerticalBulletobject.get(i).Draw(game.batch);
						if (isUpdate) {
							VerticalBulletobject.get(i).Update();
							VerticalBulletobject.get(i).Shooting(VerticalShoot, HorizontalShoot, false);
						}
					}

				}
				if (VerticalBulletobject.size() == 0) {
					VerticalShoot = false;// finish
					// With the last bullet gone, the same code-98 placeholder sends the board
					// through the deletion pass once more.
					gemsToBeDeleted.add(new Gems(new Vector2(-100, -100), 0, 0, 98, 0, true, false, false, 1,false,false));
				}
			}
			if (HorizontalShoot == true) {
				for (int i = 0; i < HorizontalBullet.size(); i++) {
					if (HorizontalBullet.get(i) != null) {
						HorizontalBullet.get(i).Draw(game.batch);
						if (isUpdate) {
							HorizontalBullet.get(i).Update();
							HorizontalBullet.get(i).Shooting(VerticalShoot, HorizontalShoot, true);
						}
					}
				}
				if (HorizontalBullet.size() == 0) {
					HorizontalShoot = false;
					gemsToBeDeleted.add(new Gems(new Vector2(-100, -100), 0, 0, 98, 0, true, false, false, 1,false,false));
				}
			}
			if (isTargetFound == true && clickedGem != null && replaceGem != null) {
				if (isReplaced != true) {
					TypeDisplay(game.batch, clickedGem, clickedGem.currentPosition);
					TypeDisplay(game.batch, replaceGem, replaceGem.currentPosition);
				} else {
					TypeDisplay(game.batch, replaceGem, replaceGem.finalPosition);
					TypeDisplay(game.batch, clickedGem, clickedGem.finalPosition);
				}
			}
			ReArrangeMentDone();
			GameStatus(game.batch);
			if (isUpdate) {
				// index cycles from 0 to 23 and freezes while isUpdate is false.
				if (index < 23)
					index++;
				else
					index = 0;
			}
			for (int i = 0; i < listOfAnimations.size(); i++) {
				if (listOfAnimations.get(i) != null) {
					listOfAnimations.get(i).Draw(game.batch);
					if (isUpdate)
						listOfAnimations.get(i).Update();
				}
			}

			for (int i = 0; i < listOfProjectileStone.size(); i++) {
				listOfProjectileStone.get(i).Draw(game.batch);
				listOfProjectileStone.get(i).Update();
			}

			if(movingStar!=null&&!isGameSummaryPage)
			{
				game.batch.draw(Assets.star[0],(int)movingStar.current.x-(int)movingStar.scaling,(int)(movingStar.current.y-movingStar.scaling),(int)(2*movingStar.scaling+15),(int)(2*movingStar.scaling+15));
				movingStar.Movement();
			}
		NumberJump(game.batch);
		DropJump(game.batch);
		heromodeDraw(game.batch);
		if (isEarthQuake && isUpdate) {
			// While the quake runs and the game is not paused, the two offsets cycle 0 to 1 and 0
			// to 3 each frame.
			if (quakeIndex[0] < 1)
				quakeIndex[0]++;
			else
				quakeIndex[0] = 0;
			if (quakeIndex[1] < 3)
				quakeIndex[1]++;
			else
				quakeIndex[1] = 0;
		}

            // Only one held icon is drawn, centred on the drag point, checked in the same priority
            // order as touchUp.
            if(moveeggpower)
            {
            	game.batch.draw(Assets.symbol[4],moveeggx-(Assets.symbol[4].getRegionWidth()/2),moveeggy-(Assets.symbol[4].getRegionHeight()/2));
            }
            else if(moveshovelpower)
            {
            	game.batch.draw(Assets.symbol[0],moveshovelx-(Assets.symbol[0].getRegionWidth()/2),moveshovely-(Assets.symbol[0].getRegionHeight()/2));
            }
            else if(movetruckpower)
            {
            	game.batch.draw(Assets.symbol[1],movetruckx-(Assets.symbol[1].getRegionWidth()/2),movetrucky-(Assets.symbol[1].getRegionHeight()/2));
            }
            else if(movepluspower)
            {
            	game.batch.draw(Assets.symbol[2],moveplusx-(Assets.symbol[2].getRegionWidth()/2),moveplusy-(Assets.symbol[2].getRegionHeight()/2));
            }
            else if(movedogpower)
            {
            	game.batch.draw(Assets.symbol[3],movedogx-(Assets.symbol[3].getRegionWidth()/2),movedogy-(Assets.symbol[3].getRegionHeight()/2));
            }

            // Each sound flag is set when its power is released and cleared on the first play, so
            // the clip starts once per release.
            if(iseggRealeased)
       		{
            	drawEgg(game.batch);
       			if(!Menu_Screen.Sound&&eggsound)
       			{
       				Assets.crackegg.stop();
       				Assets.crackegg.play();
       				eggsound=false;
       			}

       		}
	            else if(isshovelRealeased)
	            {
	            	drawShovel(game.batch);
	            	if(!Menu_Screen.Sound&&shovelsound)
	            	{
	            		Assets.shovelp.stop();
	    				Assets.shovelp.play();
	    				shovelsound=false;
	            	}
	            }
	            else if(istruckRealeased)
	            {
	            	drawTruck(game.batch);
	            	if(!Menu_Screen.Sound&&trucksound)
	            	{
	            		Assets.tractor.stop();
	    				Assets.tractor.play();
	    				trucksound=false;
	            	}
	            }
	            else if(isplusRealeased)
	            {
	            	drawPlus(game.batch);
	            	if(!Menu_Screen.Sound&&plussound)
	            	{
	            		Assets.movesbonus.stop();
	    				Assets.movesbonus.play();
	    				plussound=false;
	            	}
	            }
	            else if(isdogRealeased)
	            {
	            	drawDog(game.batch);
	            	if(!Menu_Screen.Sound&&dogsound)
	            	{
	            		Assets.theasure.stop();
	    				Assets.theasure.play();
	    				dogsound=false;
	            	}
	            }

			// an unused power icon flies back to its slot
			if (canMovePowerImage)
            {
				game.batch.draw(Assets.symbol[powerind], particle1.getX(), particle1.getY());
                    // The tween finishes exactly on its target, so exact equality ends the flight.
                    // Only then does touch come back on.
                    if (particle1.getX() == powerFinal.x && particle1.getY() == powerFinal.y)
                    {
                    	canMovePowerImage = false;
                    	canDetectTouch=true;
                    	powerind = 0;
                    }
                    else
                    {
                    	manager.update(Gdx.graphics.getDeltaTime());
                    }
            }
        }
        else {
            DrawGoalAlertScreen(game.batch);

            // The goal panel slides in 30 units a frame and clamps at 0. A touch release then
            // raises goalScreenCanMove and it slides out to the right.
            if (goalScreenX < 0) {
                if (0 - goalScreenX > 30) {
                    goalScreenX += 30;
                } else {
                    goalScreenX = 0;
                }
            } else if (goalScreenCanMove) {
                if (goalScreenX < screenW) {
                    goalScreenX += 30;
                } else {
                    // Handoff: the board's old offset becomes the board's slide-in target, and the
                    // board restarts just off the left edge.
                    goalScreenX = leftGap1;
                    leftGap1 = -(int) (screenW * 0.98);
                    isGoalScreen = false;
                }
	        }
        }

            if (islevelCompleted) {
                lco.onlevelcompleted(game.batch);
                // countStar counts the starImage slots equal to 0.
                countStar = 0;
                for (int i = 0; i < starImage.length; i++) {
                    if (starImage[i] == 0)
                        countStar++;
                }
            } else if (isLevelFailed) {
                lfo.onlevelFailed(game.batch);
            }

            DrawTextDialogue(game.batch);
            // The pause overlay is drawn past the screen edges on every side, and updates stop
            // while it shows.
            if (backbuttonpress) {
                isUpdate = false;
                game.batch.draw(Assets.matback, -63 + 6, 0, screenW + 57 + 57, screenH + 64);
                bpo.drawbutton(game.batch);
            }

		if(ishomepage){
			ishomepage=false;
			game.setScreen(new LevelScreen(game));
		}
		// manager2 keeps advancing even while paused.
		manager2.update(Gdx.graphics.getDeltaTime());
		game.batch.end();
		if (isBackButtonActive == true) {
			// The back key is polled each frame, apart from the input processor. It resets
			// LevelScreen's slide flags and opens the pause overlay only when no dialog or goal
			// screen is up.
			if (Gdx.input.isKeyPressed(Keys.BACK)) {
				LevelScreen.start_up = false;
				LevelScreen.start_down = false;
				LevelScreen.i_vel = false;
				LevelScreen.d_vel = false;
				if (!backbuttonpress && !islevelCompleted && !isLevelFailed && !isGoalScreen&&!isLevelCompleteScreen&&!isLevelFailedScreen) {
					backbuttonpress = true;
					canDetectTouch = false;
	   		}
	   	}
	   }
 	if(isTouchEnable) {
            // A new processor replaces the previous one every frame while isTouchEnable holds.
            // Anything kept in its fields, such as ineggmucol, lasts only until the next frame.
            Gdx.input.setInputProcessor(new InputAdapter() {
                private int ineggmucol;
                private int ineggmurow;

                public boolean CheckFruite(int index) {
                    // This is true for codes 1 to 5. Callers pass the code modulo 10, so 11 to 15
                    // and 31 to 35 count as well.
                    return index == 1 || index == 2 || index == 3 || index == 4 || index == 5;
                }

                @Override
                public boolean touchDown(int x, int y, int pointer, int button) {
                    if (canDetectTouch) {
                        // screen coordinates to the 480x800 virtual viewport
                        int gameX = x * 480 / Gdx.graphics.getWidth();
                        // Touch y grows downward and the batch's y grows upward, so y is scaled
                        // and then subtracted from 800. Multiplying before dividing keeps integer
                        // precision: on a 1080x1920 screen a touch at (540, 480) maps to (240,
                        // 600).
                        int gameY = 800 - y * 800 / Gdx.graphics.getHeight();
                        downX = gameX;
                        downY = gameY;
                        // Power icons can be picked up only while the level is running and moves
                        // remain. No power may be released or returning, and no reshuffle may be
                        // in progress.
                        if (!islevelCompleted && !isLevelFailed && !canFinalTry && moves > 0 && !isshovelRealeased && !istruckRealeased && !isplusRealeased && !isdogRealeased && !iseggRealeased && !canMovePowerImage && !noMoreMatch && !noMoreMatchText) {
                            if (egg_rect.contains(downX, downY)) {
                                // isPowerActive, Assets.symbol and powerind share one index: 0
                                // shovel, 1 truck, 2 plus, 3 dog, 4 egg.
                                if (isPowerActive[4]) {
                                    fruitesToAnimate.clear();
                                    isFruitAnimation = false;
                                    fruiteAnimation = null;
                                    moveeggpower = true;
                                }
                            } else if (shovel_rect.contains(downX, downY)) {
                                if (isPowerActive[0]) {
                                    fruitesToAnimate.clear();
                                    isFruitAnimation = false;
                                    fruiteAnimation = null;
                                    moveshovelpower = true;
                                }
                            } else if (truck_rect.contains(downX, downY)) {
                                if (isPowerActive[1]) {
                                    fruitesToAnimate.clear();
                                    isFruitAnimation = false;
                                    fruiteAnimation = null;
                                    movetruckpower = true;
                                }
                            } else if (plus_rect.contains(downX, downY)) {
                                if (isPowerActive[2]) {
                                    fruitesToAnimate.clear();
                                    isFruitAnimation = false;
                                    fruiteAnimation = null;
                                    movepluspower = true;
                                }
                            } else if (dog_rect.contains(downX, downY) && isPowerActive[3]) {
                                fruitesToAnimate.clear();
                                isFruitAnimation = false;
                                fruiteAnimation = null;
                                movedogpower = true;
                            }
                        }
                        // Selection runs over successive touch events. The first picks clickedGem
                        // and shows the border, and the next one on a different valid cell picks
                        // replaceGem. FindTarget only runs on a touch event after that one.
                        if (!canShowBorder) {
                            if (board_rect.contains(downX, downY)) {
                                // The column ignores leftGap1, so it lines up with the drawn cells
                                // only when leftGap1 is 0. The slide-in at the top of render sets
                                // leftGap1 to 0 in the same step that turns touch detection on.
                                previousCol = (int) ((downX - borderH) / matblockheight);
                                // The touch row counts whole cells up from the board's bottom edge
                                // (k), flips that within the lower half and then shifts it by
                                // lowerRow. With rows 16 and lowerRow 8 this equals rows-1-k,
                                // which matches the tops formula used for drawing only while rows
                                // is twice lowerRow. With a cell of 60 and a base of 100, downY
                                // 190 gives k 1 and row 14, whose cell spans y 160 to 220.
                                previousRow = (lowerRow - 1 - (int) ((downY - (advHeight+ bottomgap)) / matblockheight));
                                previousRow += lowerRow;
                                // Codes with tens digit 3, the ones drawn under ice1, can't be
                                // selected for a swap.
                                if (CheckIndex(previousRow, previousCol) && virtualMatrix[previousRow][previousCol] / 10 != 3) {
                                    clickedGem = new Gems(new Vector2(leftGap1 + (previousCol * matblockheight) + borderH, ((rows - 1 - previousRow) * matblockheight) + advHeight + bottomgap), previousRow,
                                            previousCol, virtualMatrix[previousRow][previousCol], gemsTypeMatrix[previousRow][previousCol],false,false,false,0,false,false);
                                    isPreviousMouseClick = true;
                                    canShowBorder = true;
                                }
                            }
                        } else if (canShowBorder && !isCurrentMouseClick && isPreviousMouseClick) {
                            if (board_rect.contains(downX, downY)) {
                                currentCol = (int) ((downX - borderH) / matblockheight);
                                currentRow = (lowerRow - 1 - (int) ((downY - (advHeight+ bottomgap)) / matblockheight));
                                currentRow += lowerRow;
                                if ((currentRow != previousRow || currentCol != previousCol)
                                        && CheckIndex(currentRow, currentCol) && virtualMatrix[currentRow][currentCol] / 10 != 3)
                                {
                                    replaceGem = new Gems(new Vector2(leftGap1 + (currentCol * matblockheight) + borderH, ((rows - 1 - currentRow) * matblockheight) + advHeight + bottomgap), currentRow,
                                            currentCol, virtualMatrix[currentRow][currentCol], gemsTypeMatrix[currentRow][currentCol],false,false,false,0,false,false);
                                    isCurrentMouseClick = true;
                                }
                            }
                        } else if (isCurrentMouseClick == true && isTargetFound == false) {
                            FindTarget();
                            isPreviousMouseClick = false;
                            canShowBorder = false;
                            isCurrentMouseClick = false;
                        }
                    }
                    reset();
                    return false;
                }

                @Override
                public boolean touchDragged(int x, int y, int pointer) {
                    if (canDetectTouch) {
                        int gameX = x * 480 / Gdx.graphics.getWidth();
                        int gameY = 800 - y * 800 / Gdx.graphics.getHeight();
                        downX = gameX;
                        downY = gameY;
                        if (!islevelCompleted && !isLevelFailed && moves > 0) {
                            if(moveeggpower)
            	    		{
            	    			moveeggx=downX;
            	    			moveeggy=downY;
            	    		}
            	    		else if(moveshovelpower){
            	        		moveshovelx=downX;
            	        		moveshovely=downY;
            	        	}
            	        	else if(movetruckpower){
            	        		movetruckx=downX;
            	        		movetrucky=downY;
            	        	}
            	        	else if(movepluspower){
            	        		moveplusx=downX;
            	        		moveplusy=downY;
            	        	}
            	        	else if(movedogpower){
            	        		movedogx=downX;
            	        		movedogy=downY;
            	        	}
                        }
                        // Drag selection is off while a power icon is held, released or flying
                        // back.
                        if(!moveeggpower&&!moveshovelpower&&!movetruckpower&&!movepluspower&&!movedogpower&&!isshovelRealeased && !istruckRealeased && !isplusRealeased&& !isdogRealeased&&!iseggRealeased&&!canMovePowerImage)
                        {
                        if (!canShowBorder) {
                            if (board_rect.contains(downX, downY)) {
                                previousCol = (int) ((downX - borderH) / matblockheight);
                                previousRow = (lowerRow - 1 - (int) ((downY - (advHeight+ bottomgap)) / matblockheight));
                                previousRow += lowerRow;
                                if (CheckIndex(previousRow, previousCol) && virtualMatrix[previousRow][previousCol] / 10 != 3) {

                                    clickedGem = new Gems(new Vector2(leftGap1 + (previousCol * matblockheight) + borderH, ((rows - 1 - previousRow) * matblockheight) + advHeight + bottomgap), previousRow,
                                            previousCol, virtualMatrix[previousRow][previousCol], gemsTypeMatrix[previousRow][previousCol],false,false,false,0,false,false);
                                    isPreviousMouseClick = true;
                                    canShowBorder = true;
                                }
                            }
                        } else if (canShowBorder && !isCurrentMouseClick && isPreviousMouseClick) {

                            if (board_rect.contains(downX, downY)) {
                                currentCol = (int) ((downX - borderH) / matblockheight);
                                currentRow = (lowerRow - 1 - (int) ((downY - (advHeight+ bottomgap)) / matblockheight));
                                currentRow += lowerRow;
                                if ((currentRow != previousRow || currentCol != previousCol)
                                        && CheckIndex(currentRow, currentCol) && virtualMatrix[currentRow][currentCol] / 10 != 3)
                                {
                                    replaceGem = new Gems(new Vector2(leftGap1 + (currentCol * matblockheight) + borderH, ((rows - 1 - currentRow) * matblockheight) + advHeight + bottomgap), currentRow,
                                            currentCol, virtualMatrix[currentRow][currentCol], gemsTypeMatrix[currentRow][currentCol],false,false,false,0,false,false);
                                    isCurrentMouseClick = true;
                                }
                            }

                        }
                        else if (isCurrentMouseClick == true && isTargetFound == false) {
                            FindTarget();
                            isPreviousMouseClick = false;
                            canShowBorder = false;
                            isCurrentMouseClick = false;
                        }
		   	}
		   }
                    reset();
                    return false;
                }

                @Override
                public boolean touchUp(int x, int y, int pointer, int button) {

                    // Any release while the goal panel is fully in sends it off. The click sound
                    // plays only on the first such release, because dialogmovecounter keeps
                    // counting.
                    if(goalScreenX>=0&&!canFinalTry){
                        goalScreenCanMove=true;
                            dialogmovecounter++;
                            if (dialogmovecounter==1&&!Menu_Screen.Sound) {
                                Assets.click.stop();
                                Assets.click.play();
                            }
                    }
                    int gameX = x * 480 / Gdx.graphics.getWidth();
                    int gameY = 800 - y * 800 / Gdx.graphics.getHeight();
                    upX = gameX;
                    upY = gameY;
                    if (canDetectTouch) {

   			if(moveeggpower) {
            	if(board_rect.contains(moveeggx, moveeggy)) {
            		ineggmucol = (int) ((moveeggx - borderH) / matblockheight);
                    ineggmurow = (lowerRow - 1 - (int) ((moveeggy - (advHeight+ bottomgap)) / matblockheight));
                    ineggmurow += lowerRow;
                    // The egg takes effect only on a cell holding exactly code 6. Anywhere else
                    // the icon flies back to its slot.
                    if(virtualMatrix[ineggmurow][ineggmucol]==6)
        			{
            			fruitesToAnimate.clear();
            			isFruitAnimation = false;
            			fruiteAnimation = null;
            			iseggRealeased=true;
            			eggsound=true;
            			canShowBorder = false;
                        canDetectTouch = false;
                        fruitesToAnimate.clear();
            			isFruitAnimation = false;
            			fruiteAnimation = null;
        			}
            		if(iseggRealeased)
            			moveeggpower=false;
            	else
            	{
        	        	// The icon flies from the release point back to its slot in a tween of
        	        	// duration 1, with the manager advanced by frame time in seconds.
        	        	// powerFinal records the slot so render can detect arrival.
        	        	powerind=4;
                        powerFinal = new Vector2(getleftposition(powerind),getbottomposition(powerind));
                        particle1 = new Particle(upX - Assets.symbol[powerind].getRegionHeight()/ 2, upY - Assets.symbol[powerind].getRegionHeight()/ 2);
                        Tween.to(particle1,3,1).target(getleftposition(powerind), getbottomposition(powerind)).start(manager);
                        canMovePowerImage = true;
                        moveeggpower=false;
            	}
            	}else {
                	powerind=4;
                    powerFinal = new Vector2(getleftposition(powerind),getbottomposition(powerind));
                    particle1 = new Particle(upX - Assets.symbol[powerind].getRegionHeight()/ 2, upY - Assets.symbol[powerind].getRegionHeight()/ 2);
                    Tween.to(particle1,3,1).target(getleftposition(powerind), getbottomposition(powerind)).start(manager);
                    canMovePowerImage = true;
                    moveeggpower=false;

                }
           }
       else if(moveshovelpower) {
    	   if(board_rect.contains(moveshovelx, moveshovely)) {
    		   inshovelmucol = (int) ((moveshovelx - borderH) / matblockheight);
               inshovelmurow = (lowerRow - 1 - (int) ((moveshovely - (advHeight+ bottomgap)) / matblockheight));
               inshovelmurow += lowerRow;
                // 99 % 10 is 9, so without the explicit != 99 test an empty cell would pass the %
                // 10 == 9 check.
                if((CheckFruite(virtualMatrix[inshovelmurow][inshovelmucol]%10)||virtualMatrix[inshovelmurow][inshovelmucol]%10==9||virtualMatrix[inshovelmurow][inshovelmucol]/10==3||virtualMatrix[inshovelmurow][inshovelmucol]%10==6)&&virtualMatrix[inshovelmurow][inshovelmucol]!=99)
                {
                	isshovelRealeased=true;
                	shovelsound=true;
                	canShowBorder = false;
                    canDetectTouch = false;
                    fruitesToAnimate.clear();
        			isFruitAnimation = false;
        			fruiteAnimation = null;

                }
                    // When the release is refused, the icon flies back from the release point.
                    // Both offsets use half the icon's height.
                    if(isshovelRealeased)
                    	moveshovelpower=false;
                else
                    {
                    	 powerind=0;
                         powerFinal = new Vector2(getleftposition(powerind),getbottomposition(powerind));
                         particle1 = new Particle(upX - Assets.symbol[powerind].getRegionHeight() / 2, upY - Assets.symbol[powerind].getRegionHeight() / 2);
                         Tween.to(particle1, 3, 1).target(getleftposition(powerind), getbottomposition(powerind)).start(manager);
             	 		 canMovePowerImage = true;
                         moveshovelpower=false;

                    }
    	   }
    	else
        {
    		powerind=0;
             powerFinal = new Vector2(getleftposition(powerind),getbottomposition(powerind));
             particle1 = new Particle(upX - Assets.symbol[powerind].getRegionHeight() / 2, upY - Assets.symbol[powerind].getRegionHeight() / 2);
             Tween.to(particle1, 3, 1).target(getleftposition(powerind), getbottomposition(powerind)).start(manager);
	 		 canMovePowerImage = true;
             moveshovelpower=false;


        }
            }
       else if(movetruckpower){
    	   if(board_rect.contains(movetruckx, movetrucky)) {
    		   intruckmucol = (int) ((movetruckx - borderH) / matblockheight);
               intruckmurow = (lowerRow - 1 - (int) ((movetrucky - (advHeight+ bottomgap)) / matblockheight));
               intruckmurow += lowerRow;
               // The truck is released only if its row holds at least one target. It starts just
               // off the left edge, at x -60, level with that row.
               HorizontalGemRowBlastForTruck(intruckmurow);
               if (listForTruck.size() > 0) {
                   truckCurrent = new Vector2(-60, getLeftBottom(intruckmurow, intruckmucol).y);
                   istruckRealeased=true;
                   trucksound=true;
                   canShowBorder = false;
                   canDetectTouch = false;
                   fruitesToAnimate.clear();
       			isFruitAnimation = false;
       			fruiteAnimation = null;

               }
                if(istruckRealeased)
                	movetruckpower=false;
                else
                {
                	 powerind=1;
                     powerFinal = new Vector2(getleftposition(powerind),getbottomposition(powerind));
                     particle1 = new Particle(upX - Assets.symbol[powerind].getRegionHeight() / 2, upY - Assets.symbol[powerind].getRegionHeight() / 2);
                     Tween.to(particle1, 3, 1).target(getleftposition(powerind), getbottomposition(powerind)).start(manager);
         	 		 canMovePowerImage = true;
                     movetruckpower=false;

                }
    	   }
    	   else
           {
    		   powerind=1;
                powerFinal = new Vector2(getleftposition(powerind),getbottomposition(powerind));
                particle1 = new Particle(upX - Assets.symbol[powerind].getRegionHeight() / 2, upY - Assets.symbol[powerind].getRegionHeight() / 2);
                Tween.to(particle1, 3, 1).target(getleftposition(powerind), getbottomposition(powerind)).start(manager);
     	 		 canMovePowerImage = true;
                movetruckpower=false;

           }
       }
       else if(movepluspower){
    	   if(board_rect.contains(moveplusx, moveplusy)) {
    		   inplusmucol = (int) ((moveplusx - borderH) / matblockheight);
               inplusmurow = (lowerRow - 1 - (int) ((moveplusy - (advHeight+ bottomgap)) / matblockheight));
               inplusmurow += lowerRow;
               if(FruitesToCollect(virtualMatrix[inplusmurow][inplusmucol])&&virtualMatrix[inplusmurow][inplusmucol]!=99)
               {

            	   isplusRealeased=true;
            	   // The plus animation's counters restart from 0 for each release.
            	   incy = 0;
                    buckrotation = 0;
                    plussound=true;
                    canShowBorder = false;
                    canDetectTouch = false;
                    fruitesToAnimate.clear();
        			isFruitAnimation = false;
        			fruiteAnimation = null;

               }
               if(isplusRealeased)
            	   movepluspower=false;
               else
               {
            	   powerind=2;
                   powerFinal = new Vector2(getleftposition(powerind),getbottomposition(powerind));
                   particle1 = new Particle(upX - Assets.symbol[powerind].getRegionHeight() / 2, upY - Assets.symbol[powerind].getRegionHeight() / 2);
                   Tween.to(particle1, 3, 1).target(getleftposition(powerind), getbottomposition(powerind)).start(manager);
       	 		 canMovePowerImage = true;
                   movepluspower=false;
               }

    	   }
    	   else
           {
    		   powerind=2;
                powerFinal = new Vector2(getleftposition(powerind),getbottomposition(powerind));
                particle1 = new Particle(upX - Assets.symbol[powerind].getRegionHeight() / 2, upY - Assets.symbol[powerind].getRegionHeight() / 2);
                Tween.to(particle1, 3, 1).target(getleftposition(powerind), getbottomposition(powerind)).start(manager);
     	 		 canMovePowerImage = true;
                movepluspower=false;
           }
       }
   else if(movedogpower) {
                            	if(board_rect.contains(movedogx, movedogy)) {
                            		indogmucol = (int) ((movedogx - borderH) / matblockheight);
                        			indogmurow = (lowerRow - 1 - (int) ((movedogy - (advHeight+ bottomgap)) / matblockheight));
                        			indogmurow = indogmurow + lowerRow;
                        			if(FruitesToCollect(virtualMatrix[indogmurow][indogmucol])&&virtualMatrix[indogmurow][indogmucol]!=99)
                        			{
                        				isdogRealeased=true;
                        				dogsound=true;
                        				canShowBorder = false;
                        	            canDetectTouch = false;
                        	            fruitesToAnimate.clear();
                            			isFruitAnimation = false;
                            			fruiteAnimation = null;
                        			}
                        			if(isdogRealeased)
                        				movedogpower=false;
                        else
                        {
                        	powerind=3;
                            powerFinal = new Vector2(getleftposition(powerind),getbottomposition(powerind));
                            particle1 = new Particle(upX - Assets.symbol[powerind].getRegionHeight() / 2, upY - Assets.symbol[powerind].getRegionHeight() / 2);
                            Tween.to(particle1, 3, 1).target(getleftposition(powerind), getbottomposition(powerind)).start(manager);
                 	 		 canMovePowerImage = true;
                            movedogpower=false;
                        }
                            	}
                            	else
                                {
                            		powerind=3;
                                     powerFinal = new Vector2(getleftposition(powerind),getbottomposition(powerind));
                                     particle1 = new Particle(upX - Assets.symbol[powerind].getRegionHeight() / 2, upY - Assets.symbol[powerind].getRegionHeight() / 2);
                                     Tween.to(particle1, 3, 1).target(getleftposition(powerind), getbottomposition(powerind)).start(manager);
                          	 		 canMovePowerImage = true;
                                     movedogpower=false;
                                }
                            }
   }
   	// The pause button responds on release, and only when no overlay or level result is showing.
   	if (!backbuttonpress && !islevelCompleted && !isLevelFailed) {
			if (pauserect.contains(upX, upY)) {
				backbuttonpress = true;
				canDetectTouch = false;
				if(!Menu_Screen.Sound) {
					Assets.click.stop();
					Assets.click.play();
				}
			}

		}
		// The level result dialogs and the pause overlay receive the release position.
		if (islevelCompleted == true) {
			lco.onTouchDown(upX, upY);
		} else if (isLevelFailed == true) {
			lfo.onTouchDown(upX, upY);
		}

		if (backbuttonpress) {
			bpo.backtouch(upX, upY);
		}
		reset1();
		return false;
	}
	private void HorizontalGemRowBlastForTruck(int row) {
		for (int i = 0; i < cols; i++) {
			// Codes 37 and 8 are listed alongside the fruit, % 10 == 9 and % 10 == 6 codes. 99 %
			// 10 is 9, so the != 99 test is what keeps empty cells out.
			if ((CheckFruite(virtualMatrix[row][i]%10) || virtualMatrix[row][i]%10 == 9 || virtualMatrix[row][i]%10 == 6||virtualMatrix[row][i]==37||virtualMatrix[row][i]==8)&&virtualMatrix[row][i]!=99) {
				// Each target is stored with the row in x and the column in y, the order
				// getLeftBottom takes.
				listForTruck.add(new Vector2(row, i));
			}
		}
	}

                @Override
                public boolean keyDown(int keycode) {
                    // Key code 67 opens the pause overlay under the same conditions as the back
                    // key.
                    if (keycode == 67 && !backbuttonpress && !islevelCompleted && !isLevelFailed && !isGoalScreen && !isLevelCompleteScreen && !isLevelFailedScreen) {
                        backbuttonpress = true;
                        canDetectTouch = false;
                    }
                    // The event goes on to InputAdapter's default, which does not consume it.
                    return super.keyDown(keycode);
                }
	});

   }
    }
}
