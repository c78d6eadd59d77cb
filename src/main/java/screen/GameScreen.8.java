package screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Bounce;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.i3games.harvestking.HarvestVest;

import controller.Assets;

import custom.Animation;
import custom.Bullet;
import custom.ColorGem;
import custom.Egg;
import custom.Farmer;
import custom.FourPoint;
import custom.GameMatrix;
import custom.Gems;
import custom.Particle;
import custom.ProjectileMotion;
import custom.TempTwoVector;
import custom.TreasureMove;
import custom.Vector2;
import custom.VerticalBullet;

import java.util.ArrayList;
import java.util.Random;

/**
 * Nearly all state is static and shared across levels. resetGameLevel must therefore restore every
 * flag, counter and list, or values from the previous level leak into the next one.
 */
public class GameScreen implements Screen {
	private int dela;
    public static float borderH;
    public static float advHeight;
    public static int levelcoin;
    public static float screenW;
    public static float screenH;
    private int digit;
    public static boolean isGameSummaryPage;

    public static boolean isBoxClicked;
    public static boolean isGoalScreen = false;
    public static boolean isTargetFound = false;
    public static boolean HorizontalShoot = false;
    public static boolean VerticalShoot = false;
    public static boolean canCheckForMatching = false;
    public static boolean isMoveIndexMatrixSet = false;
    public static boolean canCreateNewGems = false;
    public static boolean canShowBorder = false;
    public static ArrayList<Bullet> colorGemsPosition = new ArrayList<Bullet>();
    public static ArrayList<Gems> gemsToBeDeleted = new ArrayList<Gems>();
    public static ArrayList<ProjectileMotion> listOfProjectileStone = new ArrayList<ProjectileMotion>();
    public static ArrayList<VerticalBullet> HorizontalBullet = new ArrayList<VerticalBullet>();
    public static ArrayList<VerticalBullet> VerticalBulletobject = new ArrayList<VerticalBullet>();

    ParticleEffect prototype;
    private Particle particle2;
    private TweenManager manager2;
    public static boolean isPreviousMouseClick = false;
    public static boolean isCurrentMouseClick = false;
    public static boolean isReplaced = false;
    public static boolean isTouchEnable = true;
    public static Random ran = new Random();
    public static int[] starImage=new int[3];
    public static int levelno = 0;
    public static int moves;
    public static int rows=16;
    static int lowerRow=8;
    public static int cols=7;
    public static float matblockheight;
    public static float targetScore;
    public static int colorPattern1;

    public static int blockReArranged;

    public static int score=0;
    public static Gems replaceGem;
    public static Gems clickedGem;
    public static Gems tempGem;
    public static Gems showGem1;
    public static Gems showGem2;
    public static boolean backbuttonpress = false;
    private com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> effects;
    private ParticleEffectPool pool;
    static int bottomgap;
    static boolean resetGameLevel = false;
    public static boolean islevelCompleted = false;
    static boolean isLevelFailed = false;
    public static int[][] virtualMatrix;
    public static int[][] mainGameMatrix;
    public static int[][] gemsTypeMatrix;
    public static int[][] moveIndexMatrix;
    private static GameMatrix gm;
    public static int moveX;
    public static int moveY;
    public static int moveXNew;
    public static int moveYNew;
    public static int delay;
    public static int delay1;
    private int rayrotation;
    public static float levelScore;
    public static int failedscounter = 0;
    public static int comscounter = 0;
    public static int dialogmovecounter = 0;
    public static boolean isLevelCompleteScreen;
    public static boolean isLevelFailedScreen;
    public static int previousRow = 0;
    public static int previousCol = 0;
    public static int currentRow = 0;
    public static int currentCol = 0;
    public static boolean canGoFurther;
    public static int countStar = 0;
    public static int countGap = 0;
    public static int colorPattern;
    public static int numberOfElementFalls = 0;
    public static int[] quakeIndex = new int[2];
    public static boolean isEarthQuake;
    public static boolean isUpdate;
    public static boolean isTimeGap;
    public static boolean canDetectTouch;
    public static int index;

    // for hero mode animation
    private Farmer farmer;
    private Vector2 diff = new Vector2(0, 0);
    private Vector2 heroModeCurrent = new Vector2(0, 0);
    private Vector2 heroModeFinal = new Vector2(0, 0);
    private boolean heroModeShooting = false;
    private float heroModeRotation;

    public static int[]  noOfFruite;
    public static boolean[] isPowerActive;
    public static boolean isChangeMatrix;
    public static float  stepSize;
    private boolean isCreateList;
	public static int goalScreenX;
	public static boolean goalScreenCanMove;
	public static int scaleBorder;
	public static int leftGap1;
	public static boolean canFinalTry;
	public static boolean showFinalTryText;
	public static boolean noMoreMatchText;
	public static boolean noMoreMatch;
	public static boolean isRearrangementDone;

    public static ArrayList<Vector2> bonusGemsList=new ArrayList<Vector2>();
    public static ArrayList<Vector2> fruitPointList;
    public static ArrayList<Integer> RandomIndexes;
    public static ArrayList<TreasureMove> levelcompletecoin;
    public static ArrayList<Bullet> colorPointPosition;
    public static ArrayList<Animation> fruitesToAnimate;
    public static ArrayList<TempTwoVector> listOfTwoVectors;
    public static ArrayList<FourPoint> listOfDogMovement;
    public static ArrayList<Egg> eggList;
    public static boolean isFruitAnimation;
    public static ArrayList<ColorGem> colorGemSphere = new ArrayList<ColorGem>();
    public static ArrayList<TreasureMove> listOfMovingTreasure=new ArrayList<TreasureMove>();
    public static Animation fruiteAnimation;
    public static boolean canJump;
    public static boolean numberJump=false;

    HarvestVest game;

    /**
     * Order matters here: gem types are zeroed before the level loads and the matrix is built, and
     * the fruit target is summed only after loading.
     */
    private void resetGameLevel() {
        prototype = new ParticleEffect();
        prototype.load(Gdx.files.internal("data/par/spark"),Gdx.files.internal("data/par/images"));
        prototype.setPosition(screenW/2, screenH/2);
        prototype.start();
        // The pool starts with no free effects and keeps at most 100 free effects for reuse.
        pool = new ParticleEffectPool(prototype, 0, 100);
        effects = new com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect>();
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                gemsTypeMatrix[i][j] = 0;
            }

        }
        farmer=new Farmer(game.batch);
        rayrotation=0;
        digit = ran.nextInt(3);
        gameLevel();
       CreateRandomMatrix();
        IncreaseCountForGrass();
        islevelCompleted = false;
        isLevelFailed = false;
        isBoxClicked=false;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                moveIndexMatrix[i][j] = 0;
            }
        }
        for (int i = 0; i < 3; i++) {
            starImage[i] = 1;
        }
        canGoFurther = false;
        failedscounter = 0;
        dialogmovecounter = 0;
        comscounter = 0;
        previousRow = 0;
        previousCol = 0;
        currentRow = 0;
        currentCol = 0;
        countStar = 0;
        countGap = 0;
        numberOfElementFalls = 0;
        levelScore = 0;
        isGoalScreen = true;
        isTargetFound = false;
        HorizontalShoot = false;
        VerticalShoot = false;
        canCheckForMatching = false;
        isMoveIndexMatrixSet = false;
        canCreateNewGems = false;
        canShowBorder = false;
        isPreviousMouseClick = false;
        isCurrentMouseClick = false;
        isFruitAnimation = false;
        isReplaced = false;
		canJump=false;
		numberJump=false;
        NewGemsCreation();
        replaceGem = null;
        clickedGem = null;
        showGem1 = null;
        showGem2 = null;
        tempGem = null;
        gemsToBeDeleted.clear();
        listOfProjectileStone.clear();
        HorizontalBullet.clear();
        VerticalBulletobject.clear();
        fruiteAnimation = null;
        fruitesToAnimate.clear();
        fruitPointList .clear();
        listOfDogMovement.clear();
        colorGemsPosition.clear();
        colorPointPosition.clear();
        listOfMovingTreasure.clear();
        levelcompletecoin.clear();
        eggList.clear();
        colorGemSphere.clear();
        bonusGemsList.clear();
        starImage[0] = 1;
        starImage[1] = 1;
        starImage[2] = 1;
        colorPattern = 1;
        colorPattern1 = 1;
        blockReArranged=0;
        canFinalTry = false;
        showFinalTryText = false;
        targetScore = 0;
        // The target is the total fruit count, so it has to be summed after gameLevel() has loaded
        // the level.
        for (int i = 0; i < noOfFruite.length; i++)
            targetScore += noOfFruite[i];
        dela = 0;
        // Example: fruit counts {10, 20, 17} give a target of 47, so each fruit moves the bar 3.0
        // units. If every count is zero, this float division yields Infinity rather than throwing.
        stepSize = 141.0f / targetScore;
        isGameSummaryPage = false;
        // The goal panel starts 98% of the screen width to the left, off screen, and stays there
        // until goalScreenCanMove is set.
        goalScreenX = -(int) (screenW * .98);
        goalScreenCanMove = false;
        leftGap1 = (int) borderH;
        isChangeMatrix = false;
        noMoreMatchText = false;
        scaleBorder = -2;
        noMoreMatch=false;
        isRearrangementDone=false;
        isCreateList=false;
        listOfTwoVectors.clear();
        index=0;

        moveX=0;
        moveY=0;
        moveXNew=0;
        // moveYNew starts at 1, unlike the other move offsets, which start at 0.
        moveYNew=1;

        delay=0;

        delay1=0;

        isLevelCompleteScreen=false;
        isLevelFailedScreen=false;
        isEarthQuake=false;
        quakeIndex[0]=0;
        quakeIndex[1]=0;
        isUpdate=true;
        isTimeGap=true;
        canDetectTouch = false;
        isTouchEnable = true;
        backbuttonpress=false;
        score=0;
        // Power i unlocks at 100*(i+1) coins: 100, 200, 300, 400, 500. For example, 250 coins
        // activates powers 0 and 1. The sound plays once for every unlocked power, not only for
        // newly unlocked ones.
        for (int i = 0; i < 5; i++) {
            if (GameScreen.levelcoin >= (i* 100)+100) {
                if(!isPowerActive[i])
                    isPowerActive[i] = true;
                if(!Menu_Screen.Sound){
						// Stopping before playing makes the clip start afresh instead of
						// overlapping a running instance. The same pattern is used for every sound
						// in this class.
						Assets.swapcrop.stop();
						Assets.swapcrop.play();
				}
            }
            else
                isPowerActive[i] = false;
        }

         particle2 = new Particle(100,100);
        manager2 = new TweenManager();
        ((Tween.to(particle2, 3, 1f).targetRelative(0,-58).ease(Bounce.OUT).repeat(-1,1f))).start(manager2);
    }

    private void ReArrangeMentDone(){
        if(isRearrangementDone) {
            // The final-try offer is shown only while moves remain, the score is at least 100,
            // CheckTarget() holds, and nothing is still flying or queued. It refills the upper
            // rows and records index 8 once.
            if (!showFinalTryText && !canFinalTry && moves > 0 && levelScore >= 100 && CheckTarget() && !noMoreMatchText && !noMoreMatch && colorGemsPosition.size()==0 && listOfTwoVectors.size()==0 && listOfMovingTreasure.size()==0) {
                showFinalTryText = true;
                isFruitAnimation = false;
                fruitesToAnimate.clear();
                fruiteAnimation = null;
                canDetectTouch = false;
                canShowBorder = false;
                GameScreen.clickedGem = null;
                GameScreen.replaceGem = null;
                isTargetFound = false;
                if (!CheckInRandomIndexes(8))
                    RandomIndexes.add(8);
                NewGemsCreationForRearrange();
            }else if(canFinalTry && !canGoFurther && moves > 0){
                canGoFurther = true;
                canDetectTouch = false;
                HeroModeAnimation();
                isRearrangementDone = false;
            }else if(moves==0 && !noMoreMatchText && !canJump && !numberJump && colorPointPosition.size()==0 &&!noMoreMatch && colorGemsPosition.size()==0 && listOfTwoVectors.size()==0 && listOfMovingTreasure.size()==0 && gemsToBeDeleted.size()==0){
                canGoFurther = true;
                canDetectTouch = false;
                isFruitAnimation = false;
                fruitesToAnimate.clear();
                fruiteAnimation = null;
                canShowBorder = false;
                GameScreen.clickedGem = null;
                GameScreen.replaceGem = null;
                isTargetFound = false;
            }
        }
    }
    private void NewGemsCreationForRearrange() {
        int r;
        // This fills only rows 0..lowerRow-1, above the playable lower half. Each draw of 1..6
        // keeps 1..5 and turns 6 into 8, so about one cell in six becomes 8.
        for (int i = 0; i < lowerRow; i++) {
            for (int j = 0; j < cols; j++) {
                r = ran.nextInt(6) + 1;
                if (1 <= r && r <= 5) {
                    virtualMatrix[i][j] = r;
                } else {
                    virtualMatrix[i][j] = 8;
                }
            }
        }
    }
    /**
     * Precondition: at least one lower-row cell must pass CheckFruite on its ones digit. Each miss
     * recurses with a fresh random pick, with no bound. It does nothing while a shot is already in
     * flight.
     */
    private void HeroModeAnimation() {
        if(!heroModeShooting) {
            // This picks a row in lowerRow..2*lowerRow-1 (8..15). It stays inside the matrix only
            // while rows equals 2*lowerRow.
            int row = ran.nextInt(lowerRow) + lowerRow;
            int col = ran.nextInt(cols);
            // check the type of gems at index of rows and column
            if (CheckFruite(virtualMatrix[row][col] % 10)) {
                // The shot starts from a fixed screen point and aims at the chosen cell's
                // bottom-left corner.
                heroModeCurrent = new Vector2(40, 760);
                heroModeFinal = new Vector2(getLeftBottom(row, col).x, getLeftBottom(row, col).y);
                heroModeShooting = true;
            }else{
                HeroModeAnimation();
            }
        }
    }

    private void heromodeDraw(SpriteBatch c) {
        if(heroModeShooting) {
            diff.ReturnDiff(heroModeCurrent, heroModeFinal);
            diff.Normalize();
            // The ball moves 30 px per frame along the unit direction. For example, a direction of
            // (0.6, 0.8) gives a step of (18, 24) and a rotation of about 53.13 degrees.
            diff.x *= 30;
            diff.y *= 30;
            heroModeRotation = (float) (Math.atan2(diff.y, diff.x) * 180.0 / Math.PI);
            c.draw(Assets.hmb, heroModeCurrent.x, heroModeCurrent.y, Assets.hmb.getRegionWidth() / 2, Assets.hmb.getRegionHeight() / 2, Assets.hmb.getRegionWidth(), Assets.hmb.getRegionHeight(), 1, 1, heroModeRotation);
            if (Vector2.isTargetReached(heroModeCurrent, heroModeFinal)) {
				// Moves are never decremented below zero.
				if(moves>0)
                moves--;
                // Y is snapped to the target first so the row computed below is the target row.
                heroModeCurrent.y=heroModeFinal.y;
                int ranShoot = ran.nextInt(4);
                int row;
                // This maps the arrival point back to a matrix cell. Rows are counted up from the
                // board bottom and then shifted into the lower half. For example, with lowerRow 8,
                // a point at the board's bottom edge gives 7, then 15 (the last row). One block
                // higher gives 14.
                int col = (int) ((heroModeCurrent.x - GameScreen.borderH) / GameScreen.matblockheight);
                row = (GameScreen.lowerRow - 1) - (int) (((heroModeCurrent.y - (GameScreen.advHeight + GameScreen.bottomgap))) / GameScreen.matblockheight);
                row += GameScreen.lowerRow;
                switch (ranShoot) {
                    case 0: // horizontal
                        HorizontalGemRowBlast(row, col);
                        if(!Menu_Screen.Sound){
						Assets.matchtl.stop();
						Assets.matchtl.play();
				}
                        heroModeShooting = false;
                        break;
                    case 1: // vertical
                        VerticalGemColumnBlast(row, col);
                        if(!Menu_Screen.Sound){
						Assets.matchtl.stop();
						Assets.matchtl.play();
				}
                        heroModeShooting = false;
                        break;
                    case 2: // cross
                        HorizontalGemRowBlast(row, col);
                        VerticalGemColumnBlast(row, col);
                        if(!Menu_Screen.Sound){
						Assets.matchtl.stop();
						Assets.matchtl.play();
				}
                        heroModeShooting = false;
                        break;
                    case 3: // bomb
                        BombGemDeletion(row, col);
                        heroModeShooting = false;
                        break;
                }
            } else {
                // here ball is moving from its current location to target location
                if (Math.abs(heroModeFinal.x - heroModeCurrent.x) > diff.x)
                    heroModeCurrent.x += diff.x;
                else
                    heroModeCurrent.x = heroModeFinal.x;
                if (Math.abs(heroModeFinal.y - heroModeCurrent.y) > diff.y)
                    heroModeCurrent.y += diff.y;
                else
                    heroModeCurrent.y = heroModeFinal.y;
            }
        }
    }

    public void BombGemDeletion(int row, int col) {
        if(!Menu_Screen.Sound){
  					Assets.bombexplode.stop();
  					Assets.bombexplode.play();
  				}
        isEarthQuake = true;
        // This covers the 3x3 block around (row, col), clipped to the lower rows lowerRow..rows-1
        // and to valid columns.
        for (int i = row - 1; i <= row + 1; i++) {
            for (int j = col - 1; j <= col + 1; j++) {
                if (i >= lowerRow && i < rows && j >= 0 && j < cols) {
                    // 98 marks a cell already collected by PowerUseTypeCheck. Cells holding 98 or
                    // 99 are left alone.
                    if (virtualMatrix[i][j] != 99
                            && virtualMatrix[i][j] != 98) {
                        PowerUseTypeCheck(i, j);
                    }
                }
            }
        }
    }
    /**
     * The first matching branch wins, so the order below is significant. For example, 39 reaches
     * the ones-digit-9 branch before the tens-digit-3 branch, unless FruitesToCollect claims it
     * first. Only the tens-digit-3 and 11..15 branches re-enable touch here.
     */
    private void PowerUseTypeCheck(int previousRow, int previousCol) {
        if (FruitesToCollect(virtualMatrix[previousRow][previousCol])) {

            if(!Menu_Screen.Sound){
  					Assets.cropfly.stop();
  					Assets.cropfly.play();
  				}
            // The path goes from the cell through points one and two cells up-left of it, and ends
            // at y 760 beside this fruit's counter. The type is stored one higher than in
            // gemsTypeMatrix.
            listOfMovingTreasure.add(new TreasureMove(new Vector2(getLeftBottom(previousRow, previousCol).x,
                    getLeftBottom(previousRow, previousCol).y),
                    new Vector2(getLeftBottom(previousRow - 1, previousCol - 1).x,
                            getLeftBottom(previousRow - 1, previousCol - 1).y),
                    new Vector2(getLeftBottom(previousRow - 2, previousCol - 2).x,
                            getLeftBottom(previousRow - 2, previousCol - 2).y),
                    new Vector2(getLeftFinalPosition(virtualMatrix[previousRow][previousCol])
                            - (int) (GameScreen.matblockheight - (int) (GameScreen.screenW * 0.07291)), 760),
                    virtualMatrix[previousRow][previousCol],
                    gemsTypeMatrix[previousRow][previousCol] + 1,previousRow, previousCol));

            // Writing 98 here makes BombGemDeletion skip this cell if a later blast covers it
            // again.
            virtualMatrix[previousRow][previousCol] = 98;

            // An off-screen entry of type 98 is queued instead of the cell itself. While any entry
            // is queued, the out-of-moves branch of ReArrangeMentDone waits, because it requires
            // gemsToBeDeleted to be empty.
            gemsToBeDeleted.add(new Gems(new Vector2(-100, -100), 0, 0, 98,
                    0, true, false, false, 1, false, false));

        } else if ((virtualMatrix[previousRow][previousCol]%10) == 9) {
            Gems.BurstIceStone(previousRow, previousCol);
            gemsToBeDeleted.add(new Gems(new Vector2(-100, -100), 0, 0, 98,
                    0, true, false, false, 1, false, false));



        } else if (virtualMatrix[previousRow][previousCol] == 6) {
            if(!Menu_Screen.Sound){
  					Assets.crackegg.stop();
  					Assets.crackegg.play();
  				}
            // The 6 becomes a 7 and stays on the board. Matching then runs from this cell with its
            // ones digit, and the early return keeps the cell out of the generic deletion branch.
            virtualMatrix[previousRow][previousCol] = 7;

            for (int j = 0; j < 5; j++) {
                listOfProjectileStone.add(new ProjectileMotion(Assets.base[0],
                        getLeftBottom(previousRow, previousCol).x, getLeftBottom(previousRow, previousCol).y,
                        ran.nextInt(21) + 30, ran.nextInt(11) + 5));
            }
            tempGem = new Gems(new Vector2(getLeftBottom(previousRow, previousCol).x,
                    getLeftBottom(previousRow, previousCol).y), previousRow, previousCol,
                    virtualMatrix[previousRow][previousCol]%10, gemsTypeMatrix[previousRow][previousCol], false, false, false, 0, false, false);
            GemsMatching(tempGem);
            gemsToBeDeleted.add(new Gems(new Vector2(-100, -100), 0, 0, 98,
                    0, true, false, false, 1, false, false));
            return;
        }else if (virtualMatrix[previousRow][previousCol] / 10 == 3) {
            if(!Menu_Screen.Sound){
  					Assets.icebreak.stop();
  					Assets.icebreak.play();
  				}
            // Dropping the tens digit leaves the underlying ones-digit value in place.
            virtualMatrix[previousRow][previousCol] =virtualMatrix[previousRow][previousCol]%10;

            for (int j = 0; j < 5; j++) {
                // The ranges are 30..50 for the first value and 5..15 for the second.
                listOfProjectileStone.add(new ProjectileMotion(gettextureregion(Assets.iceburst, ran.nextInt(5), 50),
                        getLeftBottom(previousRow, previousCol).x, getLeftBottom(previousRow, previousCol).y,
                        ran.nextInt(21) + 30, ran.nextInt(11) + 5));
            }
            GameScreen.canDetectTouch = true;
            return ;

        }
        else if ((virtualMatrix[previousRow][previousCol]>=11)&&(virtualMatrix[previousRow][previousCol])<=15) {
            if(!Menu_Screen.Sound){
  					Assets.cropgrumpy.stop();
  					Assets.cropgrumpy.play();
  				}
            // A value of 11..15 is reduced to 1..5 rather than being deleted.
            virtualMatrix[previousRow][previousCol]=virtualMatrix[previousRow][previousCol]%10;
            GameScreen.canDetectTouch=true;
        }
        else {
            if(!Menu_Screen.Sound){
  					Assets.cropdie.stop();
  					Assets.cropdie.play();
  				}
            gemsToBeDeleted.add(new Gems(new Vector2(getLeftBottom(previousRow, previousCol).x,
                    getLeftBottom(previousRow, previousCol).y),
                    previousRow, previousCol, virtualMatrix[previousRow][previousCol],
                    gemsTypeMatrix[previousRow][previousCol], true, false, false, 0, false, false));

        }
    }
    // loading level

    public static void gameLevel() {
        // Level 101 wraps to 1, so play cycles through levels 1..100.
        if (GameScreen.levelno == 101)
            GameScreen.levelno = 1;
        gm.levelMatrix((short) GameScreen.levelno);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Play edits virtualMatrix. Copying element by element leaves mainGameMatrix
                // exactly as the level was loaded.
                virtualMatrix[i][j] = mainGameMatrix[i][j];
            }
        }
    }
    public void getRequiredRectangle(){
        // The board area covers only the lower lowerRow rows and is 16 px shorter in each
        // dimension than the full grid.
        board_rect=new Rectangle(borderH, advHeight +bottomgap, (cols * matblockheight)-16, (lowerRow * matblockheight)-16);
        pauserect=new Rectangle(400, 720, 76, 60);
        // Each power icon's hit area matches the size of its symbol region.
        shovel_rect=new Rectangle(getnextleftbottom(0).x, getnextleftbottom(0).y,Assets.symbol[0].getRegionWidth(),Assets.symbol[0].getRegionHeight());
        truck_rect=new Rectangle(getnextleftbottom(1).x, getnextleftbottom(1).y,Assets.symbol[1].getRegionWidth(),Assets.symbol[1].getRegionHeight());
        plus_rect=new Rectangle(getnextleftbottom(2).x, getnextleftbottom(2).y,Assets.symbol[2].getRegionWidth(),Assets.symbol[2].getRegionHeight());
        dog_rect=new Rectangle(getnextleftbottom(3).x, getnextleftbottom(3).y,Assets.symbol[3].getRegionWidth(),Assets.symbol[3].getRegionHeight());
        egg_rect=new Rectangle(getnextleftbottom(4).x, getnextleftbottom(4).y,Assets.symbol[4].getRegionWidth(),Assets.symbol[4].getRegionHeight());

    }

}
