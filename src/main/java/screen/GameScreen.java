/*
 * Runs one level of a match-three farm puzzle: rows 8..15 of each 16×7 matrix are the visible
 * board, with row 15 lowest, and rows 0..7 are a hidden feed that gems fall in from. render is the
 * game loop. It draws the board, animates a swap, sends matches from GemsMatching into
 * gemsToBeDeleted, turns emptied cells into a falling plan in moveIndexMatrix that ReArrangeMatrix
 * applies step by step, and ends the level through GameStatus. Cell codes, badge counters and
 * nearly all flags are public static and shared with other classes. show must run before the first
 * render, since it sets the cell size, tween managers and hit rectangles.
 */
package screen;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.math.Rectangle;
import com.i3games.harvestking.HarvestVest;

import custom.Animation;
import custom.Bullet;
import custom.ColorGem;
import custom.Drawtext;
import custom.Egg;
import custom.Farmer;
import custom.FourPoint;
import custom.FrameIncrement;
import custom.GameMatrix;
import custom.Gems;
import custom.Particle;
import custom.ProgressBar;
import custom.ProjectileMotion;
import custom.Star;
import custom.TempTwoVector;
import custom.ToAndFroRotation;
import custom.TreasureMove;
import custom.Vector2;
import custom.VerticalBullet;

import java.util.ArrayList;
import java.util.Random;
import aurelienribon.tweenengine.Tween;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import controller.Assets;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import custom.ParticleAccessor;
import aurelienribon.tweenengine.equations.Bounce;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Quad;

/**
 * Public static fields let other classes reach the board and flags without a reference to the
 * screen. Every GameScreen instance reads and writes the same arrays, lists and flags, and
 * resetGameLevel is what returns them to a level's starting state.
 */
public class GameScreen implements Screen{
	 /**
	  * While true, render draws only the goal overlay from DrawGoalAlertScreen instead of the
	  * board; resetGameLevel sets it and the overlay clears it after sliding off to the right.
	  */
	 public   static boolean isGoalScreen = false;
	 /**
	  * Set once the board has slid off after the end overlay; from then on the moving star is no
	  * longer drawn.
	  */
	 public  static boolean isGameSummaryPage;
	 /**
	  * True from the moment FindTarget accepts two adjacent cells until the swap is matched or
	  * swapped back; while true, render animates clickedGem and replaceGem and DrawGems leaves
	  * their cells to TypeDisplay.
	  */
	 public  static boolean isTargetFound = false;

	 /**
	  * HorizontalShoot and VerticalShoot stay true while row or column bullets from a line blast
	  * are in flight; when the matching bullet list empties, render clears the flag and queues a
	  * Blank trigger entry so the deletion and falling cycle runs again.
	  */
	 public  static boolean HorizontalShoot = false;
	 public  static boolean VerticalShoot = false;
	 /**
	  * Raised on every frame the deletion queue is processed; once the queue is empty and nothing
	  * is falling, render uses it to run the end-of-cascade checks once and then lowers it.
	  */
	 public  static boolean canCheckForMatching = false;

	 /**
	  * True once SetMoveIndexMatrix and SetMoveIndexMatrixForDiagonal have built a falling plan;
	  * render animates and applies that plan only while this holds and moveIndexMatrix still has a
	  * pending move.
	  */
	 public  static boolean isMoveIndexMatrixSet = false;
	 public  static boolean canCreateNewGems = false;
	 /**
	  * True after the first cell of a swap has been picked: render draws the rotating highlight at
	  * previousRow and previousCol, and the next touch is read as the second cell instead of a new
	  * first one.
	  */
	 public  static boolean canShowBorder = false;
	 /**
	  * isPreviousMouseClick records that the first cell was accepted and isCurrentMouseClick that
	  * the second one was; the touch after both are set runs FindTarget and clears all three
	  * selection flags.
	  */
	 public  static boolean isPreviousMouseClick = false;
	 public  static boolean isCurrentMouseClick = false;
	 /**
	  * False while the two swapped gems glide toward each other; set when their grid indices and
	  * matrix entries have been exchanged, after which render runs matching or animates the swap
	  * back.
	  */
	 public  static boolean isReplaced = false;
	 /**
	  * While true, render installs a fresh input processor each frame; GameStatus clears it on the
	  * first frame of a won or lost level.
	  */
	 public  static boolean isTouchEnable = true;
	 /**
	  * Set by GameStatus when moves are spent and the board has settled, depending on whether the
	  * goals and a score of 100 were reached; they drive the end overlay and block further end
	  * checks.
	  */
	 public  static boolean isLevelCompleteScreen;
	 public  static boolean isLevelFailedScreen;
	 /**
	  * True while the bullets of a five-in-line match fly to their target cells; the falling
	  * animation and end-of-cascade checks wait for it to clear.
	  */
	 public  static boolean numberJump = false;
	 public  static boolean isBoxClicked;


	 /**
	  * Coin balance that gates the powers: power i is enabled when levelcoin is at least 100 × (i
	  * + 1), and using it subtracts the same amount, so the shovel costs 100 and the egg 500.
	  */
	 public static int levelcoin;
	 /**
	  * failedscounter and comscounter count the frames spent in the lost or won branch of
	  * GameStatus; the sound and the LevelComplete reset run only when the count is 1.
	  */
	 public static int failedscounter = 0;
	 public static int comscounter = 0;
	 /**
	  * Counts touch-ups that start the goal overlay moving; the click sound plays only for the
	  * first one.
	  */
	 public  static int dialogmovecounter = 0;

	 /**
	  * Matrix indices of the first (previous) and second (current) picked cells; rows fall in
	  * 8..15 because touch rows are offset by lowerRow.
	  */
	 public  static int previousRow = 0;
	 public  static int previousCol = 0;
	 public  static int currentRow = 0;
	 public  static int currentCol = 0;


	 public  static int countStar = 0;

	 /**
	  * Left inset of the board in pixels (37 after show); every cell x is leftGap1 + col ×
	  * matblockheight + borderH.
	  */
	 public static float borderH;
	 /**
	  * Pixel progress of the current falling step: both grow by 4 per frame until they are within
	  * 4 of matblockheight, then ReArrangeMatrix commits the step and they return to 0.
	  */
	 public static int moveY, moveX;
	 /**
	  * pauserect is the hit area of the pause button, 76×60 at (400, 720), checked on touch-up.
	  */
	 static Rectangle des, src, pauserect;
	 /**
	  * colorPattern and colorPattern1 are the run lengths GemsMatching counts on the lower-index
	  * and higher-index side of a gem, each including the gem itself. They must be 1 before each
	  * call, which GemsMatching and resetGameLevel ensure.
	  */
	 public static int colorPattern1;
	 public static int colorPattern;
	 public static int blockReArranged;
	 /**
	  * Scratch counters of SetMoveIndexMatrix: countGap is how many rows the cells above the
	  * current gap must fall, and numberOfElementFalls is how many more cells may cross a hole.
	  */
	 public static int countGap = 0;
	 /**
	  * Extra pixels passed to GemsTypeDraw while noMoreMatch is true; resetGameLevel sets -2 and
	  * isMatchAvailable sets 0.
	  */
	 public static int scaleBorder;
	 public static int numberOfElementFalls = 0;
	 /**
	  * Two jitter offsets, one picked at random per coordinate and added to cell positions; while
	  * isEarthQuake holds they cycle (0..1 and 0..3) so cells shake, otherwise both are 0.
	  */
	 public  static int[] quakeIndex = new int[2];
	 static int timeLeft = 0;
	 /**
	  * Idle-frame counter: render waits until it reaches 10, with input enabled and nothing
	  * animating, before it calls isMatchAvailable; FindTarget resets it.
	  */
	 public static int timer;
	 /**
	  * delay cycles 0..3 while no no-match text is up; delay1 counts the frames the end overlay
	  * waits (up to dela) before sliding away.
	  */
	 public static int delay;
	 public static int delay1;
	 /**
	  * Horizontal offset of the whole board: the intro and level-end code slide it in and out, and
	  * every cell position adds it.
	  */
	 public static int leftGap1;
	 /**
	  * Size of the 480×800 virtual viewport used for the camera, touch conversion and overlay
	  * layout.
	  */
	 public static float screenW;
	 public static float screenH;

     /**
      * Sum of the required counts in noOfFruite; stepSize = 141 / targetScore is what each
      * collected item adds to levelScore.
      */
     public static float targetScore;

     static int newx = 0, newy;
     /**
      * Frame counter that cycles 0..23 on updated frames.
      */
     public  static int index;
     public static float xspeed;
     /**
      * moveYNew is an extra pixel added to the straight-fall offset; resetGameLevel sets it to 1
      * and the first committed falling step sets it back to 0.
      */
     public static int moveYNew, moveXNew;
     
	/**
	 * Bullets from createDropGem; each one, on landing, turns its target cell into gem 5 unless
	 * that cell is already queued for deletion.
	 */
	public static ArrayList<Bullet> colorGemsPosition = new ArrayList<Bullet>();
     /**
      * Central deletion queue. While it is non-empty no falling plan is built; entries with
      * canDelete set run Deletion and others animate. Blank trigger entries built with row 0 and
      * col 0 are queued to restart this cycle after powers and bullets.
      */
     public static ArrayList<Gems> gemsToBeDeleted = new ArrayList<Gems>();
     /**
      * Debris sprites thrown from broken ice, cracked eggs and bombs; they update every frame even
      * when isUpdate is false.
      */
     public static ArrayList<ProjectileMotion> listOfProjectileStone = new ArrayList<ProjectileMotion>();
     /**
      * Left and right bullets of a row blast (HorizontalBullet) and up and down bullets of a
      * column blast (VerticalBulletobject).
      */
     public static ArrayList<VerticalBullet> HorizontalBullet = new ArrayList<VerticalBullet>();
     public static ArrayList<VerticalBullet> VerticalBulletobject = new ArrayList<VerticalBullet>();

     public static ArrayList<Animation> listOfAnimations = new ArrayList<Animation>();

     public static ArrayList<ColorGem> colorGemSphere = new ArrayList<ColorGem>();
     /**
      * Goal items flying from matched cells to their header slot; while any fly, GameStatus and
      * ReArrangeMentDone wait, and line deletions skip their cells.
      */
     public static ArrayList<TreasureMove> listOfMovingTreasure = new ArrayList<TreasureMove>();

     /**
      * bonusGemsList holds (row, col) targets picked by CreateList; listForTruck holds the cells
      * of the truck's row that it still has to hit.
      */
     public static ArrayList<Vector2> bonusGemsList = new ArrayList<Vector2>();
     public static ArrayList<Vector2> listForTruck = new ArrayList<Vector2>();

     public static int[] treasureIndex = new int[2]; 

     /**
      * Maps gem kind 1..5 to the sprite index used in Assets.gemarray and Assets.angrygemarray.
      */
     public static int[] gemsIndex = new int[5];

     /**
      * One shared random source for board fill, bullets, debris, jitter and hero shots.
      */
     public static Random ran;
     public static int levelno = 0;
     /**
      * Rows 0..7 (below lowerRow) are an off-board feed and rows 8..15 are the visible board. Cell
      * y is (rows - 1 - row) × matblockheight + 186, so row 15 sits at y 186 at the bottom and row
      * 8 at 592, and gems fall toward higher row numbers.
      */
     public static int rows = 16;
     static int lowerRow = 8;
     public static int cols = 7;

     static {
         ran = new Random();
     }

     /**
      * virtualMatrix holds the cell codes. mainGameMatrix is the level layout that gameLevel
      * copies in after GameMatrix.levelMatrix. gemsTypeMatrix is a 0..9 badge counter per cell,
      * drawn as numarray[value - 1] when above 0. moveIndexMatrix is the falling plan: 0 no move,
      * -2 a gap already counted, 10 + n fall n rows, 21 or 31 slide down-left or down-right.
      */
     public static int[][] virtualMatrix = new int[rows][cols];
     public static int[][] mainGameMatrix = new int[rows][cols];
     public static int[][] gemsTypeMatrix = new int[rows][cols];
     public static int[][] moveIndexMatrix = new int[rows][cols];
     /**
      * clickedGem and replaceGem are Gems copies of the two picked cells that carry the swap
      * animation; tempGem is scratch for matching.
      */
     public static Gems replaceGem, clickedGem, tempGem, showGem1, showGem2;
     public static Bullet timerBullet;
     /**
      * advHeight (60) and bottomgap (126) place the board bottom at y 186; matblockheight (58) is
      * the cell size in pixels.
      */
     public  static float advHeight, topgap, mat_height, matblockheight, sfy, stepSize;
     public static int score = 0;
     static int bottomgap;

     /**
      * Three star flags, reset to 1; each 0 counts as an earned star when the level ends, and at
      * least one star is awarded.
      */
     public static int[] starImage = new int[3];
     public static Star movingStar;
     /**
      * isChangeMatrix tells ChangeMatrix to run another pass; canGoFurther marks that the final
      * moves have been handed over, which GameStatus requires before ending the level.
      */
     public static boolean isChangeMatrix, canGoFurther;
     public static boolean isEarthQuake;
	 /**
	  * Master gate for board and power touches; cleared while anything animates and set again when
	  * the board settles.
	  */
	 public static boolean canDetectTouch;
	 /**
	  * Set when a cascade has fully settled; ReArrangeMentDone reads it to start the final try or
	  * hand the level to GameStatus.
	  */
	 public  static boolean isRearrangementDone;
	 /**
	  * showFinalTryText and noMoreMatchText show a banner for a fixed time in ShowScreen, which
	  * then turns them into canFinalTry (hero shots) and noMoreMatch (reshuffle).
	  */
	 public static boolean showFinalTryText;
	 public static boolean noMoreMatch;
	 public static boolean canFinalTry;
        public static boolean noMoreMatchText;
        static boolean isResetButton = false;
        /**
         * Pause state: while true, render stops updates and draws the pause overlay, and touch-ups
         * go to BackPress.
         */
        public static boolean backbuttonpress = false;
        public static int birdcount = 0;
        static boolean isReset = false;
        /**
         * Set to leave for LevelScreen at the end of the next frame.
         */
        static boolean ishomepage = false;
        /**
         * When true at the start of a frame, render clears it and calls resetGameLevel.
         */
        static boolean resetGameLevel = false;
        static boolean isPlayingMode = false;
        static boolean isPageLevel = false;
        /**
         * Set when the end overlay has finished; touches then go to LevelComplete or LevelFailed
         * instead of the board.
         */
        public static boolean islevelCompleted = false;
        static boolean isLevelFailed = false;
        static boolean isNextBtnPressed = false;
        static boolean isMenuBtnPressed = false;
        static boolean isRetryBtnPressed = false;
        /**
         * Scratch list of the three cells of a hint pattern; ShowGemsMethod clears it whether or
         * not a hint is queued.
         */
        public static ArrayList<Vector2> fruitPointList = new ArrayList<Vector2>(); 
        /**
         * Grass cells stored as (row, col) in (x, y); their badge counters rise by 2 once per
         * settled swap.
         */
        public static ArrayList<Vector2> listOfGrass = new ArrayList<Vector2>(); 
        
        public static boolean settingpage=false;
        public static boolean isTimeGap=true;
        /**
         * False freezes most update calls (swap, falling, animations) while drawing continues;
         * pause and the no-match state set it false.
         */
        public static boolean isUpdate=true;
        /**
         * goalScreenCanMove starts an overlay sliding out; goalScreenX is the overlay's horizontal
         * offset, negative while it slides in.
         */
        public  static boolean goalScreenCanMove;
        public  static int goalScreenX;
        /**
         * Cell codes the level fills at random: CreateRandomMatrix replaces every cell holding one
         * of these codes with a random pick from the list, and NewGemsCreation refills feed cells
         * from it.
         */
        public static ArrayList<Integer> RandomIndexes=new ArrayList<Integer>();
        /**
         * Goal codes of the level; the position in this list is the header slot and the index into
         * levelFruite, noOfFruite and tickSprite.
         */
        public static ArrayList<Integer> gemsToBeCollected=new ArrayList<Integer>();
        /**
         * Per goal slot, set once the requirement is reached so the completion sound plays only
         * once.
         */
        public static boolean[] tickSprite=new boolean[4];
        /**
         * levelFruite counts collected items and noOfFruite the required items per goal slot; four
         * slots are kept.
         */
        public static int[] levelFruite = new int[4];
        public static int[] noOfFruite = new int[4];
        /**
         * Power availability by slot: 0 shovel, 1 truck, 2 plus, 3 dog, 4 egg, matching the hit
         * rectangles and symbol sprites.
         */
        public static boolean[] isPowerActive=new boolean[5];
        /**
         * Growth score; each collected item adds stepSize, and the level is won only with at least
         * 100 and every goal met.
         */
        public static float levelScore=0f;
        /**
         * Moves left; a matched swap and each hero shot use one, and at 0 the level ends once the
         * board settles.
         */
        public static int moves=0;
        /**
         * Coin sprites for the win screen, created once with (countStar × 50 - starArray entry) /
         * 5 items.
         */
        public static ArrayList<TreasureMove> levelcompletecoin=new ArrayList<TreasureMove>();
    	/**
    	 * Bullets from a five-in-line match; on landing each adds 2 to its target's badge counter
    	 * if the counter is at most 7.
    	 */
    	public static ArrayList<Bullet> colorPointPosition=new ArrayList<Bullet>();
    	/**
    	 * Hint animations for the cells of a possible move; any entry blocks the idle hint search,
    	 * and starting a power clears them.
    	 */
    	public static ArrayList<Animation> fruitesToAnimate=new ArrayList<Animation>();;
    	/**
    	 * Pieces travelling to new cells during a reshuffle; the reshuffle ends when the list is
    	 * empty.
    	 */
    	public static ArrayList<TempTwoVector> listOfTwoVectors=new ArrayList<TempTwoVector>();
    	/**
    	 * Cells the dog power collects, stored as FourPoint(row, col, code, counter + 1); while
    	 * non-empty the idle hint search is blocked.
    	 */
    	public static ArrayList<FourPoint> listOfDogMovement=new ArrayList<FourPoint>();
    	
    	/**
    	 * Target cells for the reshuffle; each is consumed once, so every piece lands in a
    	 * different cell.
    	 */
    	public static ArrayList<Vector2> bonusPointList=new ArrayList<Vector2>();
		/**
		 * Eggs flying toward a matched gem; while any exist the deletion queue is left untouched.
		 */
		public static ArrayList<Egg> eggList = new ArrayList<Egg>();
		
		/**
		 * A single hint animation drawn alongside fruitesToAnimate; DrawGems hides the cell it
		 * covers.
		 */
		public static Animation fruiteAnimation;
		public static int[] powerUse=new int[5];
		/**
		 * isFruitAnimation is true while hint animations play; canJump is true while drop bullets
		 * from createDropGem fly.
		 */
		public static boolean isFruitAnimation = false;
		public static boolean canJump =false;

	 /**
	  * Cell codes stored in virtualMatrix. Codes in the thirties are iced versions whose code % 10
	  * is the piece below, and 11..15 are the anger form of gems 1..5. Every code ending in 9
	  * other than Nothing (9, 19, 29, 49, 59, 69) is a fixed piece that stops falling and cannot
	  * be picked.
	  */
	 public static final int Nothing = 99;
	 public static final int Blank = 98;
	 public static final int Gems1 = 1;
	 public static final int Gems2 = 2;
	 public static final int Gems3 = 3;
	 public static final int Gems4 = 4;
	 public static final int Gems5 = 5;

	 public static final int egg = 6;
	 public static final int HalfEgg = 7;
	 public static final int Coin = 8;
	 public static final int SunFlower = 9;
	 public static final int FullSunFlower = 29;
	 public static final int HalfSunFlower = 19;
	 public static final int AngerGems1 = 11;
	 public static final int AngerGems2 = 12;
	 public static final int AngerGems3 = 13;
	 public static final int AngerGems4 = 14;
	 public static final int AngerGems5 = 15;
	 public static final int Gem1Ice = 31;
	 public static final int Gem2Ice = 32;
	 public static final int Gem3Ice = 33;
	 public static final int Gem4Ice = 34;
	 public static final int Gem5Ice = 35;
	 public static final int eggIce = 36;
	 public static final int HalfEggIce = 37;
	 public static final int Chicken = 17;
	 public static final int dropfull = 49;
	 public static final int dropmid = 59;
	 public static final int droplow = 69;
	 /**
	  * Number of CreateList calls; the recursion stops once it reaches 50.
	  */
	 public static int StackCounter;
	 /**
	  * Looping background music, played from show when Menu_Screen.Music is true and released in
	  * dispose.
	  */
	 static Music gsbgm;
	 /**
	  * Level loader; gameLevel asks it for the current level before copying mainGameMatrix.
	  */
	 private static GameMatrix gm;
	 /**
	  * Owning game; its SpriteBatch is used for all drawing.
	  */
	 HarvestVest game;
	 private OrthographicCamera camera;
	 private boolean ShowLeafAnimation;
	 /**
	  * Banner countdown for ShowScreen, reset to 201 and lowered by 3 per frame.
	  */
	 private int alpha;
	/**
	 * Board hit area from getRequiredRectangle, 390×448 from (37, 186).
	 */
	Rectangle board_rect;
	/**
	 * Rotation of the plus icons, lowered by 1 degree per frame.
	 */
	int buckrotation;
	
	/**
	 * True while a dragged power icon that was not used tweens back to its slot; touch stays off
	 * until it arrives.
	 */
	private boolean canMovePowerImage;
	/**
	 * Frames the end overlay waits before leaving: 100 after a win, 40 after a loss.
	 */
	private int dela;
	private Farmer farmer;
	private float heroModeRotation;
	/**
	 * Guards the grass counter increase so it happens once per swap; FindTarget clears it.
	 */
	private boolean grassIncrease;
	/**
	 * Win, loss and pause overlays; render calls their draw methods and touchUp their touch
	 * methods.
	 */
	LevelComplete lco;
	LevelFailed lfo;
	BackPress bpo;
	
	private ToAndFroRotation sulgumrotation;
	/**
	 * Scratch direction vector reused by the swap, the reshuffle and the hero ball; each user
	 * recomputes it before moving.
	 */
	private Vector2 diff = new Vector2(0.0F, 0.0F);
	/**
	 * manager tweens returning power icons, manager1 the dog's collected gems and manager2 the
	 * bouncing particle2; manager and manager1 are created in show, manager2 in resetGameLevel.
	 */
	private TweenManager manager,manager1,manager2;
	/**
	 * particle holds one tweened position per dog-collected gem; particle1 is the returning power
	 * icon and particle2 a bouncing point.
	 */
	private Particle[] particle;
	private Particle particle1;
	private Particle particle2;
	/**
	 * Swap speed: the swapped gems move 10 pixels per frame and snap once within 10 pixels of the
	 * target.
	 */
	private int speedyf = 10;
	private int speedxf = 10;
	Drawtext dt = new Drawtext();
	private ProgressBar pbo;
	/**
	 * Upward offset of the +1 labels during the plus power, 5 pixels per frame.
	 */
	int incy;
	/**
	 * Bottom-left of the truck sprite; it starts at x -60 on the chosen row and moves 6 pixels per
	 * frame.
	 */
	private Vector2 truckCurrent = new Vector2(0.0F, 0.0F);
	private boolean isBackButtonActive = false;
	/**
	 * Random 0..2 chosen per level; the loss overlay draws Assets.t[digit + 3].
	 */
	private int digit;
	float decrement = 0.0F;
	
	/**
	 * pe is the truck's smoke and pe1 the dog's burst, each loaded on first use and disposed when
	 * the power ends. prototype, pool and effects supply the sparks on animating deleted gems.
	 */
	private ParticleEffect pe;
	ParticleEffect prototype;
	private ParticleEffectPool pool;
	private Array<ParticleEffectPool.PooledEffect> effects;
	private ParticleEffect pe1;

	/**
	 * Frame indices refreshed each frame from the FrameIncrement counters and used by the
	 * butterflies, plus, truck and badges.
	 */
	private int index1;
	private int index2;
	private int index3;
	private int index4;
	private int index5;
	private int index6;
	private int index7;
	private int index8;
	private int indexcounter;

	/**
	 * Shovel power state: moveshovelpower is set while the icon is dragged, and isshovelRealeased
	 * while its animation runs on the chosen cell. The drag position rests at -100, -100, off the
	 * board, until a drag event moves it. The truck, plus, dog and egg groups below work the same
	 * way.
	 */
	private boolean moveshovelpower = false;
	private boolean isshovelRealeased = false;
	private int moveshovelx = -100;
	private int moveshovely = -100;
	private Rectangle shovel_rect; 
	private int inshovelmucol;
	private int inshovelmurow;
	private boolean shovelsound;

	/**
	 * Truck power state; intruckmurow is the row the truck drives along.
	 */
	private boolean movetruckpower = false;
	private boolean istruckRealeased = false;
	private int movetruckx = -100;
	private int movetrucky = -100;  
	private Rectangle truck_rect;
	private boolean trucksound;
	private int intruckmurow;
	private int intruckmucol;

	/**
	 * Plus power state; the target cell's code selects which cells get +1.
	 */
	private boolean movepluspower = false;
	private boolean isplusRealeased = false;
	private int moveplusx = -100;
	private int moveplusy = -100;  
	private Rectangle plus_rect;
	private boolean plussound;
	private int inplusmurow;
	private int inplusmucol;

	/**
	 * Dog power state; the target cell's code selects which cells are collected.
	 */
	private boolean movedogpower = false;
	private boolean isdogRealeased = false;
	private int movedogx = -100;
	private int movedogy = -100;  
	private Rectangle dog_rect;
	private int indogmurow;
	private int indogmucol;
	private boolean dogsound;

	/**
	 * Egg power state; releasing over any egg cell cracks every egg on the board.
	 */
	private boolean moveeggpower = false;
	private boolean iseggRealeased = false;
	private int moveeggx = -100;
	private int moveeggy = -100;  
	private Rectangle egg_rect;
	private boolean eggsound;

	/**
	 * Slot position the returning icon tweens to; render ends the return when particle1 equals it
	 * exactly.
	 */
	private Vector2 powerFinal = new Vector2(0.0F, 0.0F);
	/**
	 * Cells that show the +1 effect during the plus power.
	 */
	private ArrayList<Vector2> pluslist = new ArrayList<Vector2>();
	private int indexForleaf,tireRotation;
	/**
	 * Step counter shared by the shovel, plus and dog animations: powerAniFramecounter counts
	 * frames, and powerAniFrame steps every 10, 4 or 5 frames respectively.
	 */
	private int powerAniFrame;
	private int powerAniFramecounter;
	/**
	 * Guards CreateMoveList so the reshuffle list is built only once per no-match state.
	 */
	private boolean isCreateList;
	/**
	 * Hero ball flying from (40, 760) to a random cell; heroModeShooting is true while it flies,
	 * and FindTarget refuses swaps then.
	 */
	private Vector2 heroModeCurrent = new Vector2(0.0F, 0.0F);
	private Vector2 heroModeFinal = new Vector2(0.0F, 0.0F);
	private boolean heroModeShooting = false;
	/**
	 * Rotation of the win rays, 1 degree per frame, wrapping at 361.
	 */
	private int rayrotation;
	
	/**
	 * Scratch cell position written by the drawing loops, GemsTypeDraw and drawBorder.
	 */
	public float lefts;
	public float tops;
	/**
	 * Where the leaf sprite plays after a five-in-line match.
	 */
	private Vector2 leafPosition = new Vector2(0.0F, 0.0F);
	/**
	 * Slot index (0..4) of the power icon that is returning.
	 */
	private int powerind;
	/**
	 * Coin sprite frame 0..5, advanced every 6 frames by indexcounter.
	 */
	private int indexforcoin;
	private FrameIncrement fio1;
	private FrameIncrement fio2;
	private static FrameIncrement fio3;
	private FrameIncrement fio4;
	private FrameIncrement fio5;
	private FrameIncrement fio6;
	private FrameIncrement fio7;
	private FrameIncrement fio8;
	/**
	 * Scratch values for exchanging the row, column and counter during a swap.
	 */
	private int tempRow,tempCol;
	/**
	 * Last touch positions in viewport pixels; reset and reset1 clear them after each event.
	 */
	private int downX;
	private int downY;
	private int upX;
	private int upY;
	/**
	 * Guard the dog and plus lists so they are built only on the first frame of the power.
	 */
	private boolean addindog = false;
	private boolean addinplus = false;
	public float left;
	public float top;
	/**
	 * Highlight rotation, 1 degree per frame, wrapping from 361 to 0.
	 */
	private float rotation;

	/**
	 * Creates a screen with no game, camera, music or level; only the static members work through
	 * it.
	 */
	public GameScreen() {};
	
	/**
	 * Loads the music, sets up the camera and helpers, then builds the first level through
	 * resetGameLevel. The cell size, hit rectangles and two of the tween managers are set later in
	 * show, which must run before the first render.
	 */
	public GameScreen(final HarvestVest stGame) {

		this.game = stGame;
		 gsbgm = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/bgm.ogg"));

		screenW = 480.0F;
		screenH = 800.0F;

		camera = new OrthographicCamera();
		// Y points up (false), so touch y values are flipped on conversion and row 15 is drawn
		// lowest.
		camera.setToOrtho(false, screenW, screenH);

		gm = new GameMatrix();

		lco = new LevelComplete();
		lfo = new LevelFailed();
		bpo = new BackPress();

		pbo = new ProgressBar();
		
		sulgumrotation = new ToAndFroRotation(0, 0, true);
		fio1 = new FrameIncrement(40);
		fio2 = new FrameIncrement(50);
		fio3 = new FrameIncrement(45);
		fio4 = new FrameIncrement(10);
		fio5 = new FrameIncrement(10);
		fio6 = new FrameIncrement(5);
		fio7 = new FrameIncrement(5);
		fio8 = new FrameIncrement(5);

		resetGameLevel();
	
		
	}


    /**
     * The whole per-frame game loop. Drawing runs in painter's order: background, tiles,
     * deletions, gems, fixed pieces, top strip, outlines, animations, overlays. Game logic is
     * interleaved so each step sees the state the earlier draws used. Most updates are skipped
     * while isUpdate is false, and one begin/end pair wraps all layered drawing after the
     * background.
     */
    @Override
    public void render(float delta)
    {
        Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        camera.update();
        game.batch.setProjectionMatrix(camera.combined);
        // The full-screen background is drawn with blending off; blending is turned back on for
        // everything layered over it.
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

        // A reset requested elsewhere takes effect here, before the board is drawn.
        if (resetGameLevel) {
            resetGameLevel = false;
            resetGameLevel();
        }
        drawpowerenable(game.batch);

        // Idle hint search runs only while touch is on, updates run, and no power, return tween,
        // hint, reshuffle or dog animation is active. It waits 10 such frames, then checks every
        // frame whether any move remains.
        if (canDetectTouch && isUpdate && !canFinalTry && fruitesToAnimate.size() == 0 && !noMoreMatch && !moveshovelpower && !movetruckpower && !movepluspower && !movedogpower && !moveeggpower && !isshovelRealeased && !istruckRealeased && !isplusRealeased && !isdogRealeased && !iseggRealeased && !canMovePowerImage && listOfDogMovement.size()==0) {
            if (timer < 10)
                timer++;
            else {
                isMatchAvailable();
            }
        }
        if (isGoalScreen != true) {
            // Board intro after the goal overlay leaves: leftGap1 starts at -470 and moves 20
            // pixels per frame until it is no longer below goalScreenX (37), so -470 reaches 50 in
            // 26 frames. It then snaps to 0, parks the overlay at -470 and turns touch on.
            if (goalScreenCanMove&&!isLevelCompleteScreen&&!isLevelFailedScreen) {
                if (leftGap1 < goalScreenX)
                    leftGap1 += 20;
                else {
                    leftGap1 = 0;
                    goalScreenX = -(int) (screenW * 0.98);
                    canDetectTouch = true;
                    goalScreenCanMove = false;
                }
            }
            // Base tiles of the visible rows, alternating two sprites in a checkerboard by (row +
            // col) % 2; missing cells get none.
            for (int i = lowerRow; i < rows; i++) {
                for (int j = 0; j < cols; j++) {
                    lefts = leftGap1 + j * matblockheight + borderH;
                    tops = (advHeight + bottomgap) + (rows - 1 - i) * matblockheight;
                    if (virtualMatrix[i][j] != Nothing) {
                        if ((i+j)%2==0)
                            game.batch.draw(Assets.base[0], lefts,
                                    tops, matblockheight,matblockheight);
                        else
                            game.batch.draw(Assets.base[1], lefts,
                                    tops, matblockheight,matblockheight);
                    }
                }
            }

			// First deletion pass, skipped while eggs fly. Entries with canDelete run Deletion
			// when updates are on; animating or special entries are drawn and get a spark effect.
			// The swap state is dropped so matching can re-run, and once the queue is empty with
			// no drop bullets flying, the falling plan is built.
			if (gemsToBeDeleted.size() > 0&&(eggList.size()==0)) {
				for (int i = 0; i < gemsToBeDeleted.size(); i++) {
					if (gemsToBeDeleted.get(i).canDelete == true && isUpdate)
						gemsToBeDeleted.get(i).Deletion();
					else if (gemsToBeDeleted.get(i).canAnimate == true || gemsToBeDeleted.get(i).canSpecial == true)
					{
						gemsToBeDeleted.get(i).Draw(game.batch);

						// A new pooled effect is taken on every frame for each animating entry and
						// placed at the cell centre, half a cell in from its bottom-left corner.
						effects.add(pool.obtain());
						ParticleEffectPool.PooledEffect effect = effects.get(effects.size - 1);
						float x=getLeftBottom(gemsToBeDeleted.get(i).rowIndex, gemsToBeDeleted.get(i).colIndex).x;
						effect.setPosition(x+(matblockheight / 2), getLeftBottom(gemsToBeDeleted.get(i).rowIndex, gemsToBeDeleted.get(i).colIndex).y + (matblockheight / 2));

						if (isUpdate)
							gemsToBeDeleted.get(i).Animate();
					}
				}
				clickedGem = null;
				replaceGem = null;
				isTargetFound = false;
				isReplaced = false;
				canCheckForMatching = true;
				// Only an empty queue leads to a falling plan, and while drop bullets fly it waits
				// until DropJump has finished.
				if (gemsToBeDeleted.size() == 0 && isUpdate && !canJump)
				{
					SetMoveIndexMatrix();
					SetMoveIndexMatrixForDiagonal();
					isMoveIndexMatrixSet = true;
				}
			}
			// Grass is drawn after the tiles and before the gems.
			for (int i = 0; i < listOfGrass.size(); i++) {
				game.batch.draw(Assets.grass, getLeftBottom((int) listOfGrass.get(i).x, (int) listOfGrass.get(i).y).x,
						getLeftBottom((int) listOfGrass.get(i).x, (int) listOfGrass.get(i).y).y, matblockheight,
						matblockheight);
			}
			indexcounter();
			// Leaf burst after a five-in-line match: indexForleaf runs 0..10 over a 64-pixel
			// strip, then the burst stops.
			if (ShowLeafAnimation) {
				if (indexForleaf < 10) {
					indexForleaf++;
				} else {
					ShowLeafAnimation = false;
					indexForleaf = 0;

				}
				game.batch.draw(gettextureregion(Assets.leafsprite, indexForleaf,64), leafPosition.x,leafPosition.y);
			}
			// Rotating highlight over the first picked cell, turned about its centre.
			if (canShowBorder) {
			      rotation+=1;
			      if(rotation==361)
			          rotation=0;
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

            // Movable pieces (plain gems, egg, half egg, coin, anger and iced gems) are drawn by
            // DrawGems, which also applies the falling offsets; fixed pieces come in the next
            // pass. The loop covers the feed rows too, so gems entering from above are drawn.
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j <cols ; j++) {
                	if (virtualMatrix[i][j] !=Nothing) {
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
            // Second pass over the deletion queue, after the gems, so animating entries are drawn
            // over them; this pass spawns no sparks but repeats the queue bookkeeping.
            if (gemsToBeDeleted.size() > 0&&(eggList.size()==0)) {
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

			// Overlay pass for the visible rows. Sunflower codes 9, 19 and 29 use frames 2, 1 and
			// 0 of one strip, and pot codes 49, 59 and 69 use frames 2, 1 and 0 of the pot strip.
			// Iced codes get the ice sprite over the gem drawn before. Positions include the quake
			// jitter.
			for (int i = lowerRow; i < rows; i++) {
				for (int j = 0; j < cols; j++) {
					lefts = leftGap1 + j * matblockheight + borderH + quakeIndex[ran.nextInt(2)];
					tops = (advHeight + bottomgap) + (rows - 1 - i) * matblockheight;
					if (virtualMatrix[i][j] != Nothing) {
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
			// Redraws the top 150 pixels of the background, then the header, over everything drawn
			// so far. Feed row 7 would sit at y = 8 × 58 + 186 = 650, where this strip starts, so
			// feed rows and gems still above the board are hidden.
			game.batch.draw(Assets.background.getTexture(), 0, 650, Assets.background.getRegionX(),
					Assets.background.getRegionY(), 480, 150);
			game.batch.draw(Assets.header, 0, 694);
			drawgemsonheader();
			// empty cells show the background through the board
			for (int i = lowerRow; i < rows; i++) {
				for (int j = 0; j < cols; j++) {
					lefts = leftGap1 + j * matblockheight + borderH;
					tops = (advHeight + bottomgap) + (rows - 1 - i) * matblockheight;
					if (virtualMatrix[i][j] == Nothing) {
						// Samples the background at the same screen position, flipping y for
						// texture space (regionY + 800 - tops - size), so the patch lines up with
						// the background behind it.
						game.batch.draw(Assets.background.getTexture(), lefts, tops,
								(int) (Assets.background.getRegionX() + lefts),
								(int) (Assets.background.getRegionY() + 800 - tops - matblockheight), (int) matblockheight, (int) matblockheight);
					}

				}
			}
			// Outlines and corners are drawn after the hole patches so they lie on top.
			drawBorder();
			if (isUpdate) {
				// Swap animation in two phases, selected by isReplaced.
				if (isTargetFound == true && clickedGem != null && replaceGem != null) {

					// Phase one: the clicked gem moves by diff and the other by -diff each frame,
					// and a gem within 10 pixels snaps to its target. With cells 58 apart, diff is
					// (10, 0), so after 5 frames the gap is 8 and they snap on the 6th. On the
					// next frame the cells exchange indices, codes and badge counters, and
					// isReplaced is set.
					if (isReplaced != true) {
						fruitesToAnimate.clear();
						isFruitAnimation = false;
						fruiteAnimation = null;
						if (!Vector2.isTargetReached(clickedGem.currentPosition, clickedGem.finalPosition)) {
							if (Math.abs(clickedGem.finalPosition.x - clickedGem.currentPosition.x) > speedxf)
								clickedGem.currentPosition.x += diff.x;
							else
								clickedGem.currentPosition.x = clickedGem.finalPosition.x;
							if (Math.abs(clickedGem.finalPosition.y - clickedGem.currentPosition.y) > speedyf)
								clickedGem.currentPosition.y += diff.y;
							else
								clickedGem.currentPosition.y = clickedGem.finalPosition.y;
						}
						if (!Vector2.isTargetReached(replaceGem.currentPosition, replaceGem.finalPosition)) {
							if (Math.abs(replaceGem.finalPosition.x - replaceGem.currentPosition.x) > speedxf)
								replaceGem.currentPosition.x -= diff.x;
							else
								replaceGem.currentPosition.x = replaceGem.finalPosition.x;
							if (Math.abs(replaceGem.finalPosition.y - replaceGem.currentPosition.y) > speedyf)
								replaceGem.currentPosition.y -= diff.y;
							else
								replaceGem.currentPosition.y = replaceGem.finalPosition.y;
						} else {
							tempRow = clickedGem.rowIndex;
							clickedGem.rowIndex = replaceGem.rowIndex;
							replaceGem.rowIndex = tempRow;

							tempCol = clickedGem.colIndex;
							clickedGem.colIndex = replaceGem.colIndex;
							replaceGem.colIndex = tempCol;

							// clickedGem.rowIndex now names the other cell, so each gem's own code
							// is written where it has moved.
							virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex] = clickedGem.Color;
							virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex] = replaceGem.Color;

							// The badge counters are exchanged through tempRow.
							tempRow = gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex];
							gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex] = gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex];
							gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex] = tempRow;
							isReplaced = true;

						}
					} else {
						// Phase two: both moved gems are matched; any match spends a move,
						// otherwise the gems animate back.
						if (clickedGem != null)
							GemsMatching(clickedGem);
						if (replaceGem != null)
							GemsMatching(replaceGem);
						if (gemsToBeDeleted.size() > 0) {

							// On a match every badge counter on the board is cleared, then each
							// queued cell adds 1 to the goal-coded cells among its four
							// neighbours.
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
							// A move is spent only for a swap that matched.
							if (moves > 0)
								moves--;
						} else {
							// no match: swap the two gems back
							if (!Vector2.isTargetReached(clickedGem.finalPosition, replaceGem.currentPosition)) {
								if (Math.abs(replaceGem.currentPosition.x - clickedGem.finalPosition.x) > speedxf)
									clickedGem.finalPosition.x -= diff.x;
								else
									clickedGem.finalPosition.x = replaceGem.currentPosition.x;
								if (Math.abs(replaceGem.currentPosition.y - clickedGem.finalPosition.y) > speedyf)
									clickedGem.finalPosition.y -= diff.y;
								else
									clickedGem.finalPosition.y = replaceGem.currentPosition.y;
							}
							if (!Vector2.isTargetReached(replaceGem.finalPosition, clickedGem.currentPosition)) {
								if (Math.abs(clickedGem.currentPosition.x - replaceGem.finalPosition.x) > speedxf)
									replaceGem.finalPosition.x += diff.x;
								else
									replaceGem.finalPosition.x = clickedGem.currentPosition.x;
								if (Math.abs(clickedGem.currentPosition.y - replaceGem.finalPosition.y) > speedyf)
									replaceGem.finalPosition.y += diff.y;
								else
									replaceGem.finalPosition.y = clickedGem.currentPosition.y;
							} else {
								// Sound effects on this screen play only when Menu_Screen.Sound is
								// false.
								if(!Menu_Screen.Sound)
                                {
									Assets.swapcrop.stop();
                                    Assets.swapcrop.play();
								}
								isTargetFound = false;
								canDetectTouch = true;
								isReplaced = false;

								// The indices were exchanged in phase one, so writing each gem's
								// code at the other's index restores the board. For example, with
								// code 1 clicked at (10,2) and code 4 at (10,3), clickedGem is now
								// indexed (10,3): (10,3) gets 4 back and (10,2) gets 1.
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
				// Falling and end-of-cascade checks wait while five-match bullets fly.
				if (!numberJump) {
					if (isMoveIndexMatrixSet == true && isChangeInMoveIndexMatrix()) {

						// Falling step: moveX and moveY grow 4 per frame. With 58-pixel cells they
						// reach 56 after 14 frames; on the next frame ReArrangeMatrix moves the
						// codes one step and the offsets return to 0.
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
							// moveYNew is 1 only until the first committed step, adding 1 pixel to
							// straight falls in that step.
							moveYNew = 0;
						}
					} else if (canCheckForMatching == true) {
						// End of a cascade: nothing is queued or falling any more.
						if (gemsToBeDeleted.size() == 0) {

							canCheckForMatching = false;
							// If every goal and the score are reached, touch stays off for the end
							// sequence; otherwise it returns unless line bullets or drop bullets
							// are still active.
							if (CheckTarget()&&(levelScore>=100)) {
								canDetectTouch=false;

							}
							else if (VerticalShoot != true && HorizontalShoot != true&&canJump!=true) {
								canDetectTouch = true;
								canCheckForMatching = false;

							}

							// After a swap the grass counters rise once and a trigger entry is
							// queued, which leads through the deletion branch back to this check.
							// The second time round, the else branch marks the cascade done and
							// stops the quake.
							if (!grassIncrease&& listOfGrass.size() > 0) {
							 grassIncrease =true;
							 IncreaseCountForGrass();
							 gemsToBeDeleted.add(new Gems(new Vector2(-100, -100), 0, 0, Blank, 0, true, false, false, 1,false,false));
								}
							 else {
								// Cascade settled: ReArrangeMentDone acts on isRearrangementDone,
								// and during the final try canGoFurther is cleared so the next
								// hero shot can be launched.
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
			// Hint animations: finished entries are removed with i-- so the element that moves
			// into the slot is not skipped.
			if (isFruitAnimation) {
				for (int i = 0; i < fruitesToAnimate.size(); i++) {
					if (fruitesToAnimate.get(i).candelete)
						fruitesToAnimate.remove(i--);
					else {
						fruitesToAnimate.get(i).Draw(game.batch);
						if (isUpdate)
							fruitesToAnimate.get(i).Update();
					}
					if (fruitesToAnimate.size() == 0)
						isFruitAnimation = false;
				}
			}
			// Single hint animation, drawn with the others.
			if (fruiteAnimation != null) {
				fruiteAnimation.Draw(game.batch);
				if (isUpdate)
					fruiteAnimation.Update();
			}
			TreasureMoveDraw(game.batch);
			// Eggs draw and update every frame, even when updates are paused.
			if (eggList.size() > 0)
            	for (int i=0;i<eggList.size();i++)
            		{
            			eggList.get(i).eggDraw(game.batch);
            			eggList.get(i).eggUpdate();
            		}
			// No-match state, skipped while paused: the reshuffle list is built once, then
			// Resuffle moves the pieces each frame until they land.
			if (!backbuttonpress) {
				if (!noMoreMatch && !noMoreMatchText) {
					if (delay < 3)
						delay++;
					else
						delay = 0;
				} else if (noMoreMatch) {
					if (isCreateList == false) {
						CreateMoveList();
						isCreateList = true;
					}
					Resuffle(game.batch);
				}
			}
			// Column blast bullets: each is drawn and, with updates on, moved and run through
			// Shooting. Once the list is empty the flag drops and a trigger entry restarts the
			// deletion cycle.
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
					gemsToBeDeleted.add(new Gems(new Vector2(-100, -100), 0, 0, Blank, 0, true, false, false, 1,false,false));
				}
			}
			// Row blast bullets, handled like the column bullets.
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
					gemsToBeDeleted.add(new Gems(new Vector2(-100, -100), 0, 0, Blank, 0, true, false, false, 1,false,false));
				}
			}
			// The swapped pair is drawn again on top of the board: at currentPosition during phase
			// one and at finalPosition afterwards.
			if (isTargetFound == true && clickedGem != null && replaceGem != null) {
				if (isReplaced != true) {
					TypeDisplay(game.batch, clickedGem, clickedGem.currentPosition);
					TypeDisplay(game.batch, replaceGem, replaceGem.currentPosition);
				} else {
					TypeDisplay(game.batch, replaceGem, replaceGem.finalPosition);
					TypeDisplay(game.batch, clickedGem, clickedGem.finalPosition);
				}
			}
			// Final-try and end checks run each frame after the board logic.
			ReArrangeMentDone();
			GameStatus(game.batch);
			if (isUpdate) {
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

			// Debris moves even while updates are paused.
			for (int i = 0; i < listOfProjectileStone.size(); i++) {
				listOfProjectileStone.get(i).Draw(game.batch);
				listOfProjectileStone.get(i).Update();
			}

			// movingStar is drawn scaled by its scaling value and moves each frame until the
			// summary page.
			if(movingStar!=null&&!isGameSummaryPage)
			{
				game.batch.draw(Assets.star[0],(int)movingStar.current.x-(int)movingStar.scaling,(int)(movingStar.current.y-movingStar.scaling),(int)(2*movingStar.scaling+15),(int)(2*movingStar.scaling+15));
				movingStar.Movement();
			}
		// Five-match bullets, drop bullets and the hero ball are handled last so they appear over
		// the board.
		NumberJump(game.batch);
		DropJump(game.batch);
		heromodeDraw(game.batch);
		// Quake jitter: on each updated frame quakeIndex[0] cycles 0,1 and quakeIndex[1] cycles
		// 0..3.
		if (isEarthQuake && isUpdate) {
			if (quakeIndex[0] < 1)
				quakeIndex[0]++;
			else
				quakeIndex[0] = 0;
			if (quakeIndex[1] < 3)
				quakeIndex[1]++;
			else
				quakeIndex[1] = 0;
		}

            // The dragged power icon is centred on the finger.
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

            // Released power animations; each plays its sound once, using the flag set on release.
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
				// The returning icon follows particle1's tweened position; touch returns when it
				// sits exactly on the slot.
				game.batch.draw(Assets.symbol[powerind], particle1.getX(), particle1.getY());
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
            // Goal overlay: it slides in from the left 30 pixels per frame (from -470 it takes 16
            // frames: -20 after 15, then a snap to 0), waits for a touch-up to set
            // goalScreenCanMove, then slides right past 480.
            DrawGoalAlertScreen(game.batch);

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
                    // Handover to the board intro: goalScreenX takes leftGap1 (37 after
                    // resetGameLevel) as the intro's stopping point, and the board starts 470
                    // pixels to the left.
                    goalScreenX = leftGap1;
                    leftGap1 = -(int) (screenW * 0.98);
                    isGoalScreen = false;
                }
	        }
        }

            // End overlays draw after the board; the star count is recomputed from starImage every
            // frame while the win overlay shows.
            if (islevelCompleted) {
                lco.onlevelcompleted(game.batch);
                countStar = 0;
                for (int i = 0; i < starImage.length; i++) {
                    if (starImage[i] == 0)
                        countStar++;
                }
            } else if (isLevelFailed) {
                lfo.onlevelFailed(game.batch);
            }

            DrawTextDialogue(game.batch);
            // Pause overlay: updates stop while it is up, and BackPress draws its buttons.
            if (backbuttonpress) {
                isUpdate = false;
                game.batch.draw(Assets.matback, -63 + 6, 0, screenW + 57 + 57, screenH + 64);
                bpo.drawbutton(game.batch);
            }

		if(ishomepage){
			ishomepage=false;
			game.setScreen(new LevelScreen(game));
		}
		// manager2 drives the bouncing particle2 every frame.
		manager2.update(Gdx.graphics.getDeltaTime());
		game.batch.end();
		// The back key is polled each frame. It clears the LevelScreen scrolling flags and opens
		// the pause overlay only if no overlay or end state is active.
		if (isBackButtonActive == true) {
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
 	// While isTouchEnable holds, a new anonymous InputAdapter is set as the input processor every
 	// frame. It keeps no touch state of its own besides the egg cell; selections, drags and powers
 	// are all stored in this screen's fields.
 	if(isTouchEnable) {
            Gdx.input.setInputProcessor(new InputAdapter() {
                // Cell under the released egg icon.
                private int ineggmucol;
                private int ineggmurow;

                // True only for plain gem codes 1..5.
                public boolean CheckFruite(int index) {
                    return index == 1 || index == 2 || index == 3 || index == 4 || index == 5;
                }

                // The first touch selects a cell, the second a different cell, and the third runs
                // FindTarget; a touch on an enabled power icon starts dragging it instead.
                @Override
                public boolean touchDown(int x, int y, int pointer, int button) {
                    if (canDetectTouch) {
                        // screen coordinates to the 480x800 virtual viewport
                        int gameX = x * 480 / Gdx.graphics.getWidth();
                        // For example, on a 1080×1920 screen a touch at (540, 960) becomes (240,
                        // 400) in the 480×800 viewport, with y flipped to point up.
                        int gameY = 800 - y * 800 / Gdx.graphics.getHeight();
                        downX = gameX;
                        downY = gameY;
                        // Power dragging can start only mid-level with moves left, when no power
                        // is running or returning and no final-try or no-match state is active; it
                        // clears any hint animation.
                        if (!islevelCompleted && !isLevelFailed && !canFinalTry && moves > 0 && !isshovelRealeased && !istruckRealeased && !isplusRealeased && !isdogRealeased && !iseggRealeased && !canMovePowerImage && !noMoreMatch && !noMoreMatchText) {
                            if (egg_rect.contains(downX, downY)) {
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
                        // Cell from touch: for downX 100 and downY 300, col = (100 - 37) / 58 = 1
                        // and row = 8 - 1 - (300 - 186) / 58 = 6, plus 8 gives 14, the cell drawn
                        // from y 244 to 302.
                        if (!canShowBorder) {
                            if (board_rect.contains(downX, downY)) {
                                previousCol = (int) ((downX - borderH) / matblockheight);
                                previousRow = (lowerRow - 1 - (int) ((downY - (advHeight+ bottomgap)) / matblockheight));
                                previousRow += lowerRow;
                                // Only cells that CheckIndex accepts can be picked; iced cells
                                // (code / 10 == 3) are refused as well.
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
                                // The second cell must differ from the first; adjacency is checked
                                // later in FindTarget.
                                if ((currentRow != previousRow || currentCol != previousCol)
                                        && CheckIndex(currentRow, currentCol) && virtualMatrix[currentRow][currentCol] / 10 != 3)
                                {
                                    replaceGem = new Gems(new Vector2(leftGap1 + (currentCol * matblockheight) + borderH, ((rows - 1 - currentRow) * matblockheight) + advHeight + bottomgap), currentRow,
                                            currentCol, virtualMatrix[currentRow][currentCol], gemsTypeMatrix[currentRow][currentCol],false,false,false,0,false,false);
                                    isCurrentMouseClick = true;
                                }
                            }
                        } else if (isCurrentMouseClick == true && isTargetFound == false) {
                            // A touch after both cells are chosen starts the swap, or drops the
                            // selection if FindTarget rejects it.
                            FindTarget();
                            isPreviousMouseClick = false;
                            canShowBorder = false;
                            isCurrentMouseClick = false;
                        }
                    }
                    // downX and downY are cleared after every touch.
                    reset();
                    return false;
                }

                // Dragging moves an icon that is being dragged. With no power in play it picks
                // cells exactly like touchDown, so sliding a finger from one cell into a neighbour
                // selects both and the next drag event runs FindTarget.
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

                // Release. Any touch-up while the goal overlay sits at 0 or more (and no final try
                // is on) sends the overlay away. A dragged power is then dropped onto the board or
                // sent back, the pause button is checked, and the touch goes to any active
                // overlay.
                @Override
                public boolean touchUp(int x, int y, int pointer, int button) {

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

   			// Egg: released over an egg cell (code 6) it starts the egg power; anywhere else the
   			// icon tweens back to slot 4 over one second.
   			if(moveeggpower) {
            	if(board_rect.contains(moveeggx, moveeggy)) {
            		ineggmucol = (int) ((moveeggx - borderH) / matblockheight);
                    ineggmurow = (lowerRow - 1 - (int) ((moveeggy - (advHeight+ bottomgap)) / matblockheight));
                    ineggmurow += lowerRow;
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
        	        	powerind=4;
                        powerFinal = new Vector2(getleftposition(powerind),getbottomposition(powerind));
                        // The tween starts with the icon centred on the release point, using the
                        // sprite height for both offsets.
                        particle1 = new Particle(upX - Assets.symbol[powerind].getRegionHeight()/ 2, upY - Assets.symbol[powerind].getRegionHeight()/ 2);
                        Tween.to(particle1,ParticleAccessor.POSITION_XY,1).target(getleftposition(powerind), getbottomposition(powerind)).start(manager);
                        canMovePowerImage = true;
                        moveeggpower=false;
            	}
            	}else {
                	powerind=4;
                    powerFinal = new Vector2(getleftposition(powerind),getbottomposition(powerind));
                    particle1 = new Particle(upX - Assets.symbol[powerind].getRegionHeight()/ 2, upY - Assets.symbol[powerind].getRegionHeight()/ 2);
                    Tween.to(particle1,ParticleAccessor.POSITION_XY,1).target(getleftposition(powerind), getbottomposition(powerind)).start(manager);
                    canMovePowerImage = true;
                    moveeggpower=false;

                }
           }
       else if(moveshovelpower) {
    	   // The shovel accepts plain-kind gems (code % 10 in 1..5, so anger and iced gems too),
    	   // codes ending in 9, iced cells and eggs. Nothing is excluded explicitly because 99 %
    	   // 10 is 9.
    	   if(board_rect.contains(moveshovelx, moveshovely)) {
    		   inshovelmucol = (int) ((moveshovelx - borderH) / matblockheight);
               inshovelmurow = (lowerRow - 1 - (int) ((moveshovely - (advHeight+ bottomgap)) / matblockheight));
               inshovelmurow += lowerRow;
                if((CheckFruite(virtualMatrix[inshovelmurow][inshovelmucol]%10)||virtualMatrix[inshovelmurow][inshovelmucol]%10==9||virtualMatrix[inshovelmurow][inshovelmucol]/10==3||virtualMatrix[inshovelmurow][inshovelmucol]%10==6)&&virtualMatrix[inshovelmurow][inshovelmucol]!=Nothing)
                {
                	isshovelRealeased=true;
                	shovelsound=true;
                	canShowBorder = false;
                    canDetectTouch = false;
                    fruitesToAnimate.clear();
        			isFruitAnimation = false;
        			fruiteAnimation = null;

                }
                    if(isshovelRealeased)
                    	moveshovelpower=false;
                else
                    {
                    	 powerind=0;
                         powerFinal = new Vector2(getleftposition(powerind),getbottomposition(powerind));
                         particle1 = new Particle(upX - Assets.symbol[powerind].getRegionHeight() / 2, upY - Assets.symbol[powerind].getRegionHeight() / 2);
                         Tween.to(particle1, ParticleAccessor.POSITION_XY, 1).target(getleftposition(powerind), getbottomposition(powerind)).start(manager);
             	 		 canMovePowerImage = true;
                         moveshovelpower=false;

                    }
    	   }
    	else
        {
    		powerind=0;
             powerFinal = new Vector2(getleftposition(powerind),getbottomposition(powerind));
             particle1 = new Particle(upX - Assets.symbol[powerind].getRegionHeight() / 2, upY - Assets.symbol[powerind].getRegionHeight() / 2);
             Tween.to(particle1, ParticleAccessor.POSITION_XY, 1).target(getleftposition(powerind), getbottomposition(powerind)).start(manager);
	 		 canMovePowerImage = true;
             moveshovelpower=false;


        }
            }
       else if(movetruckpower){
    	   // Truck: the chosen row is scanned first, and the truck is released only if the row has
    	   // at least one target; it enters at x -60 on that row's y.
    	   if(board_rect.contains(movetruckx, movetrucky)) {
    		   intruckmucol = (int) ((movetruckx - borderH) / matblockheight);
               intruckmurow = (lowerRow - 1 - (int) ((movetrucky - (advHeight+ bottomgap)) / matblockheight));
               intruckmurow += lowerRow;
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
                     Tween.to(particle1, ParticleAccessor.POSITION_XY, 1).target(getleftposition(powerind), getbottomposition(powerind)).start(manager);
         	 		 canMovePowerImage = true;
                     movetruckpower=false;

                }
    	   }
    	   else
           {
    		   powerind=1;
                powerFinal = new Vector2(getleftposition(powerind),getbottomposition(powerind));
                particle1 = new Particle(upX - Assets.symbol[powerind].getRegionHeight() / 2, upY - Assets.symbol[powerind].getRegionHeight() / 2);
                Tween.to(particle1, ParticleAccessor.POSITION_XY, 1).target(getleftposition(powerind), getbottomposition(powerind)).start(manager);
     	 		 canMovePowerImage = true;
                movetruckpower=false;

           }
       }
       else if(movepluspower){
    	   // Plus needs a goal gem (1..5) under the release point.
    	   if(board_rect.contains(moveplusx, moveplusy)) {
    		   inplusmucol = (int) ((moveplusx - borderH) / matblockheight);
               inplusmurow = (lowerRow - 1 - (int) ((moveplusy - (advHeight+ bottomgap)) / matblockheight));
               inplusmurow += lowerRow;
               if(FruitesToCollect(virtualMatrix[inplusmurow][inplusmucol])&&virtualMatrix[inplusmurow][inplusmucol]!=Nothing)
               {

            	   isplusRealeased=true;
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
                   Tween.to(particle1, ParticleAccessor.POSITION_XY, 1).target(getleftposition(powerind), getbottomposition(powerind)).start(manager);
       	 		 canMovePowerImage = true;
                   movepluspower=false;
               }

    	   }
    	   else
           {
    		   powerind=2;
                powerFinal = new Vector2(getleftposition(powerind),getbottomposition(powerind));
                particle1 = new Particle(upX - Assets.symbol[powerind].getRegionHeight() / 2, upY - Assets.symbol[powerind].getRegionHeight() / 2);
                Tween.to(particle1, ParticleAccessor.POSITION_XY, 1).target(getleftposition(powerind), getbottomposition(powerind)).start(manager);
     	 		 canMovePowerImage = true;
                movepluspower=false;
           }
       }
   else if(movedogpower) {
                            	// Dog also needs a goal gem under the release point; it later
                            	// collects every visible cell with the same code.
                            	if(board_rect.contains(movedogx, movedogy)) {
                            		indogmucol = (int) ((movedogx - borderH) / matblockheight);
                        			indogmurow = (lowerRow - 1 - (int) ((movedogy - (advHeight+ bottomgap)) / matblockheight));
                        			indogmurow = indogmurow + lowerRow;
                        			if(FruitesToCollect(virtualMatrix[indogmurow][indogmucol])&&virtualMatrix[indogmurow][indogmucol]!=Nothing)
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
                            Tween.to(particle1, ParticleAccessor.POSITION_XY, 1).target(getleftposition(powerind), getbottomposition(powerind)).start(manager);
                 	 		 canMovePowerImage = true;
                            movedogpower=false;
                        }
                            	}
                            	else
                                {
                            		powerind=3;
                                     powerFinal = new Vector2(getleftposition(powerind),getbottomposition(powerind));
                                     particle1 = new Particle(upX - Assets.symbol[powerind].getRegionHeight() / 2, upY - Assets.symbol[powerind].getRegionHeight() / 2);
                                     Tween.to(particle1, ParticleAccessor.POSITION_XY, 1).target(getleftposition(powerind), getbottomposition(powerind)).start(manager);
                          	 		 canMovePowerImage = true;
                                     movedogpower=false;
                                }
                            }
   }
   	// Pause button, active only outside pause and end states; touch is turned off while paused.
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
		// End overlays receive the release point.
		if (islevelCompleted == true) {
			lco.onTouchDown(upX, upY);
		} else if (isLevelFailed == true) {
			lfo.onTouchDown(upX, upY);
		}

		if (backbuttonpress) {
			bpo.backtouch(upX, upY);
		}
		// reset1 clears the release point and parks every drag position at -100, so the next
		// release starts from off-board values.
		reset1();
		return false;
	}
	// Collects the truck's targets in a row as (row, col) in (x, y): plain-kind gems by code % 10,
	// codes ending in 9, eggs by code % 10 == 6, the iced half egg 37 and coins. 99 is excluded
	// even though 99 % 10 is 9.
	private void HorizontalGemRowBlastForTruck(int row) {
		for (int i = 0; i < cols; i++) {
			if ((CheckFruite(virtualMatrix[row][i]%10) || virtualMatrix[row][i]%10 == 9 || virtualMatrix[row][i]%10 == 6||virtualMatrix[row][i]==37||virtualMatrix[row][i]==8)&&virtualMatrix[row][i]!=Nothing) {
				listForTruck.add(new Vector2(row, i));
			}
		}
	}

                @Override
                public boolean keyDown(int keycode) {
                    // DEL (Backspace) opens the pause overlay under the same conditions as the
                    // back key.
                    if (keycode == Keys.DEL && !backbuttonpress && !islevelCompleted && !isLevelFailed && !isGoalScreen && !isLevelCompleteScreen && !isLevelFailedScreen) {
                        backbuttonpress = true;
                        canDetectTouch = false;
                    }
                    return super.keyDown(keycode);
                }
	});

   }
    }


	/**
	 * True when every goal slot's collected count reaches its requirement; slots with a
	 * requirement of 0 pass.
	 */
	private boolean CheckTarget() {
		for (int i = 0; i < noOfFruite.length; i++) {
			if (levelFruite[i] < noOfFruite[i])

				return false;

		}

		return true;

	}

	/**
	 * Draws every pooled spark and returns finished ones to the pool, stepping i back so the next
	 * effect is not skipped.
	 */
	private void drawpooleffect()
	{
		for (int i = 0; i < effects.size; i++) {
			ParticleEffectPool.PooledEffect effect = effects.get(i);

			effect.draw(game.batch, Gdx.graphics.getDeltaTime());

			if (effect.isComplete())
			{
				effects.removeIndex(i--);
				effect.free();
			}

		}		
	}


	/**
	 * Reshuffle step. Each piece is drawn at its current point with its badge and moved toward
	 * finalp by its speed; on arrival it writes its code and counter into the target cell and
	 * leaves the list. When the list empties, updates resume and the board is checked for matches,
	 * and touch comes back only if none were found.
	 */
	private void Resuffle(SpriteBatch c) {

		if(!noMoreMatch)
			return;
		for (int i = 0; i < listOfTwoVectors.size(); i++) {

			// Index 6 (egg) and 7 (half egg) use their own sprites; other pieces use the texture
			// stored with them.
			if (listOfTwoVectors.get(i).Index == 6)
	
				c.draw(Assets.symbol[4], (int) listOfTwoVectors.get(i).current.x,
						(int) listOfTwoVectors.get(i).current.y, matblockheight, matblockheight);

			else if (listOfTwoVectors.get(i).Index == 7)
				c.draw(gettextureregion( Assets.butterfly[0],0,58), (int) listOfTwoVectors.get(i).current.x,
						(int) listOfTwoVectors.get(i).current.y, matblockheight, matblockheight);


			else
				c.draw(listOfTwoVectors.get(i).texture, (int) listOfTwoVectors.get(i).current.x,
						(int) listOfTwoVectors.get(i).current.y, matblockheight, matblockheight);


			if(listOfTwoVectors.get(i).score>0){
				game.batch.draw(gettextureregion(Assets.leafsprite, index6,64), 
						(int) (listOfTwoVectors.get(i).current.x - 5 ), 
						(int) (listOfTwoVectors.get(i).current.y - 5),30,30); 
				c.draw(Assets.numarray[listOfTwoVectors.get(i).score-1], 
						(int) listOfTwoVectors.get(i).current.x, 
						(int) listOfTwoVectors.get(i).current.y , 20,20); 
			}

			// Direction is recomputed per piece and frame as the unit vector to finalp times the
			// piece's speed; a coordinate snaps once it is within one step.
			diff.ReturnDiff(listOfTwoVectors.get(i).current, listOfTwoVectors.get(i).finalp);
			diff.Normalize();
			diff.x *= listOfTwoVectors.get(i).speed;
			diff.y *= listOfTwoVectors.get(i).speed;

			if (Vector2.isTargetReached(listOfTwoVectors.get(i).current, listOfTwoVectors.get(i).finalp)) {

				virtualMatrix[(listOfTwoVectors.get(i)).row][(listOfTwoVectors.get(i)).col] = (listOfTwoVectors.get(i)).Index;
				gemsTypeMatrix[(listOfTwoVectors.get(i)).row][(listOfTwoVectors.get(i)).col] = (listOfTwoVectors.get(i)).score;
				listOfTwoVectors.remove(i--);
			} else {

				if (Math.abs(listOfTwoVectors.get(i).finalp.x - listOfTwoVectors.get(i).current.x) > Math.abs(diff.x))
					listOfTwoVectors.get(i).current.x += diff.x;
				else
					listOfTwoVectors.get(i).current.x = listOfTwoVectors.get(i).finalp.x;

				if (Math.abs(listOfTwoVectors.get(i).finalp.y - listOfTwoVectors.get(i).current.y) > Math.abs(diff.y))
					listOfTwoVectors.get(i).current.y += diff.y;
				else
					listOfTwoVectors.get(i).current.y = listOfTwoVectors.get(i).finalp.y;
			}
		}
		
		if(listOfTwoVectors.size()==0){
			isUpdate = true;
			noMoreMatch = false;
			isCreateList = false;
			CheckMatchForAllGems();
			if (gemsToBeDeleted.size() > 0) {
				isMoveIndexMatrixSet = false;
			}else{
				canDetectTouch = true;
			}
		}

	}

	/**
	 * Builds the reshuffle. First, every visible cell holding a random-pool code or gem 5 becomes
	 * a target. Then each such cell sends its piece to a randomly chosen target, consuming that
	 * target.
	 */
	private void CreateMoveList() {

		for (int i = lowerRow; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				if (CheckInRandomIndexes(virtualMatrix[i][j]) || virtualMatrix[i][j] == 5) {
					bonusPointList.add(new Vector2(i,j));
				}
			}
		}
		for (int i = lowerRow; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				if(CheckInRandomIndexes(virtualMatrix[i][j]) || virtualMatrix[i][j]==5){
					FindTargetForFruite(i,j);
				}
			}
		}
	}


	// picks a random free target cell, retrying while it hits the cell itself
	private void FindTargetForFruite(int i,int j)
	{
		// Picks a random remaining target; when only one remains, it is accepted even if it is the
		// source cell itself, since no other choice exists.
		int ranNext=ran.nextInt(bonusPointList.size());
		if (i!=bonusPointList.get(ranNext).x || j!=bonusPointList.get(ranNext).y || bonusPointList.size()==1) {
			listOfTwoVectors.add(new TempTwoVector((int)bonusPointList.get(ranNext).x, (int)bonusPointList.get(ranNext).y,virtualMatrix[i][j],gemsTypeMatrix[i][j], 
					new Vector2(getLeftBottom(i, j).x, getLeftBottom(i, j).y), new Vector2(getLeftBottom((int)bonusPointList.get(ranNext).x, (int)bonusPointList.get(ranNext).y).x, 
							getLeftBottom((int)bonusPointList.get(ranNext).x, (int)bonusPointList.get(ranNext).y).y), getBitmapForIndex(virtualMatrix[i][j]),getframecountOnsheet(virtualMatrix[i][j])));
			// The source is emptied at once, so its piece lives only in listOfTwoVectors until it
			// lands, and the second scan of CreateMoveList does not pick it again.
			virtualMatrix[i][j]=Blank;
			gemsTypeMatrix[i][j]=0;
			bonusPointList.remove(ranNext);
		}else{
			FindTargetForFruite(i, j);
		}
	}



	/**
	 * Frame x1 of a horizontal strip of square frames: the region starts at size × x1, so frame 3
	 * of a 64-pixel strip starts at x 192.
	 */
	public static TextureRegion gettextureregion(TextureRegion tr, int x1, int size) {
		return new TextureRegion(tr, size * x1, 0, size, size);
	}

	/**
	 * Same for non-square frames: x = width × x1, with the height taken from the first row.
	 */
	public static TextureRegion gettextureregion(TextureRegion tr, int x1, int width,int height) {
		return new TextureRegion(tr, width * x1, 0, width, height);
	}

	/**
	 * Advances the coin frame every 6 calls, cycling indexforcoin 0..5 and restarting the call
	 * count with it.
	 */
	public void indexcounter(){
		indexcounter++;
		if(indexcounter%6==0){
			indexforcoin++;
			if(indexforcoin>=6){
				indexforcoin = 0;
				indexcounter=0;
			}

		}
	}

/**
 * Moves the five-match bullets. A landed bullet adds 2 to its target's badge counter when that
 * counter is 7 or less, so it stays within 9, and the cell is not queued for deletion; then it
 * leaves the list. When none remain, numberJump drops, which lets falling resume.
 */
void NumberJump(SpriteBatch c)
{
	if (isUpdate && numberJump) {

		for (int i = 0; i < colorPointPosition.size(); i++)

		{
			if (colorPointPosition.get(i) != null) 
			{

				if (colorPointPosition.get(i).canDelete) {

					if (!CheckGemInDeletionList((colorPointPosition.get(i)).rowIndex, (colorPointPosition.get(i)).colIndex))
						if(gemsTypeMatrix[(colorPointPosition.get(i)).rowIndex][(colorPointPosition.get(i)).colIndex]<=7)
							gemsTypeMatrix[colorPointPosition.get(i).rowIndex][colorPointPosition.get(i).colIndex]+=2;

					colorPointPosition.remove(i);

				} else {
					colorPointPosition.get(i).Draw(c);

					if (isUpdate)

						colorPointPosition.get(i).Movement();

				}

			}

		}
		if(colorPointPosition.size()==0)
		{
			numberJump=false;
		}
	}
		
}


/**
 * Moves the drop bullets from createDropGem; a landed bullet turns its target into gem 5 unless
 * the cell is queued for deletion. When all have landed the board is checked, and if nothing
 * matched a trigger entry is queued so the falling plan is rebuilt.
 */
void DropJump(SpriteBatch c)
{
	if (isUpdate && canJump) 
	{
		for (int i = 0; i < colorGemsPosition.size(); i++)

		{
			if (colorGemsPosition.get(i) != null) {

				if (colorGemsPosition.get(i).canDelete) {

					if (!CheckGemInDeletionList((colorGemsPosition.get(i)).rowIndex, (colorGemsPosition.get(i)).colIndex))
					{
						virtualMatrix[colorGemsPosition.get(i).rowIndex][colorGemsPosition.get(i).colIndex] = 5;
					}

					colorGemsPosition.remove(i);

				} else {
					colorGemsPosition.get(i).Draw(c);

					if (isUpdate)

						colorGemsPosition.get(i).Movement();

				}

			}

		}
		if(colorGemsPosition.size()==0)
		{
			canJump = false;
			CheckMatchForAllGems();
			if (gemsToBeDeleted.size() <= 0) {
				gemsToBeDeleted.add(new Gems(new Vector2(-100, -100), 0, 0,
						Blank, 0, true, false, false, 1.0f, false, false));
			}
		}
	}
}

/**
 * Launches drop bullets from (startx, starty) to up to noOfBullet random plain-gem cells; bullets
 * are added only while the list holds 4 or fewer, so at most five are in flight.
 */
public void createDropGem(int noOfBullet,float startx,float starty)
{
	
	CreateList(noOfBullet);
	int i=0;
	for (; i < bonusGemsList.size()&& colorGemsPosition.size() <= 4; i++) {
		colorGemsPosition.add(new Bullet(new Vector2(startx, starty), 
				getLeftBottom((int)bonusGemsList.get(i).x, (int)bonusGemsList.get(i).y), 
				(int)bonusGemsList.get(i).x, 
				(int)bonusGemsList.get(i).y,8));
	}
	canJump = true;


	bonusGemsList.clear();
}

// recursion depth is capped by StackCounter
void CreateList(int moves) {
	// Each call tries one random visible cell: a plain gem not yet chosen is added and the count
	// drops, and anything else retries with the same count. StackCounter ends the recursion after
	// 50 calls in total, so fewer cells may be chosen.
	if (StackCounter < 50)
	{
	StackCounter++;
	if (moves > 0)
	{
				// Rows 8..15 only, so drop targets are always on the visible board.
				int row = ran.nextInt(lowerRow) + lowerRow;
				int col = ran.nextInt(cols);

				if (CheckGemOnly(row, col) && !AlreadyInBonusList(row, col))
				{
					bonusGemsList.add(new Vector2(row, col));

					CreateList(moves - 1);
				}
				else
					CreateList(moves);
		}
}
}

/**
 * Linear scan of the chosen targets.
 */
boolean AlreadyInBonusList(int row, int col) {

	for (int i = 0; i < bonusGemsList.size(); i++) {

		if (row == bonusGemsList.get(i).x && col == bonusGemsList.get(i).y)
			return true;
	}
	return false;
}


/**
 * True only for the exact codes 1..5, so anger and iced gems are excluded.
 */
boolean CheckGemOnly(int row, int col) {
	
		if ((virtualMatrix[row][col] == 1
				|| virtualMatrix[row][col] == 2
				|| virtualMatrix[row][col] == 3
				|| virtualMatrix[row][col] == 4 
				|| virtualMatrix[row][col] == 5 
				)
				) {
			return true;
		}
	
		return false;

}


/**
 * Matchable-piece test by code % 10 (1..7) or coin 8: 34 gives 4 and passes, 98 gives 8 but is not
 * 8 and fails, and 99 gives 9 and fails.
 */
boolean CheckGem(int i, int j) {

	if (virtualMatrix[i][j] % 10 == 1
				|| virtualMatrix[i][j] % 10 == 2
				|| virtualMatrix[i][j] % 10 == 3
				|| virtualMatrix[i][j] % 10 == 4
				|| virtualMatrix[i][j] % 10 == 5
				|| virtualMatrix[i][j] % 10 == 6
				|| virtualMatrix[i][j] % 10 == 7
				|| virtualMatrix[i][j] == 8
	)
		return true;

	return false;

}


/**
 * Two passes: outlines (with their corners) for all cells first, then corners again, so no later
 * outline covers a corner.
 */
private void drawBorder() {
	for (int i = lowerRow; i < rows; i++)
		for (int j = 0; j < cols; j++) {

			lefts = leftGap1 + j * matblockheight +borderH ;
			tops = (rows - 1 - i) * matblockheight +advHeight+ bottomgap;

			DrawOutline(game.batch,i, j, lefts, tops);
		}
	//draw outer corners
	for(int i=lowerRow;i<rows;i++)
		for(int j=0;j<cols;j++)
		{
			lefts = leftGap1 + j * matblockheight +borderH ;
			tops = (rows - 1 - i) * matblockheight +advHeight+ bottomgap;

			DrawCorner(game.batch,i, j, lefts, tops);
		}
}


/**
 * For a missing cell it draws an edge on each side that touches a real cell. For a real cell on
 * the outer column or row it draws the outer edge and its corners, and it adds inner corners where
 * both a side and the lower or upper neighbour are missing. Corner sprites are offset by 7 pixels;
 * edges are inset by borderh (4).
 */
public void DrawOutline(SpriteBatch c,int i,int j,float leftGap, float upperGap)
	{

		float blockw = matblockheight;
		int borderh=4;

		if (virtualMatrix[i][j] == Nothing)
		{
			//draw horizontal right side outline
			if (j+1<cols && (virtualMatrix[i][j+1]!=Nothing)){
			c.draw(Assets.outlineArray[1],
						leftGap + blockw - borderh,
						upperGap);
			}
			//draw horizontal left side outline
			if (j-1>=0 && (virtualMatrix[i][j-1]!=Nothing)){
			c.draw(Assets.outlineArray[1],
						leftGap,
						upperGap);
			}
			//draw vertical upper part outline
			if (i+1<rows && (virtualMatrix[i+1][j]!=Nothing)){
			c.draw(Assets.outlineArray[0],
						leftGap,
						upperGap);
			}
			//draw vertical lower part outline
			if (i-1>=lowerRow && (virtualMatrix[i-1][j]!=Nothing)){
			c.draw(Assets.outlineArray[0],
						leftGap,
						upperGap + blockw - borderh );
			}

	}
		
		
		//draw right vertical outer outline
		   if(virtualMatrix[i][j]!=Nothing && j==cols-1)
		   {
			   c.draw(Assets.outlineArray[1],
						leftGap + blockw - borderh, 
						upperGap);
		    
		    //draw right vertical outer corners
		    
		    //right side top corner
		    c.draw(Assets.co, 
		  		   leftGap + blockw - 2 - 7 ,
		  		   upperGap - 7); 
		    //right side lower corner
		    c.draw(Assets.co, 
			  		leftGap + blockw - 2 - 7,
			  		matblockheight + upperGap - 7); 
		   }
		
		   //draw left vertical outer outline
		   else if(virtualMatrix[i][j]!=Nothing && j==0)
		   {
			   c.draw(Assets.outlineArray[1] , 
					          leftGap,
					          upperGap);
			    
			    //draw left vertical outer corners
			    
			    //left side top corner
			    c.draw(Assets.co, 
			  		2 + leftGap  - 7,
			  		upperGap - 7  ); 
			    //left side lower corner
			    c.draw(Assets.co, 
				  		2 + leftGap  - 7,
				  		matblockheight + upperGap - 7); 
		   }
		
		 //draw upper horizontal outer outline
		   if(virtualMatrix[i][j]!=Nothing && i==rows-1)
		   {

		    c. draw(Assets.outlineArray[0], 
		    		           leftGap,
		    		           upperGap);
		    
		    //draw upper horizontal outer corners
		    
		    //upper side left corner
		    c.draw(Assets.co, 
			  		leftGap - 7,
			  		upperGap - 7); 
		    //upper side right corner
		    c.draw(Assets.co, 
			  		matblockheight + leftGap - 7,
			  		upperGap - 7); 
		   }
		   
		   //draw lower horizontal outer outline
		   else if(virtualMatrix[i][j]!=Nothing && i==lowerRow)
		   {
			   c.draw(Assets.outlineArray[0], 
			    		          leftGap,
			    		          upperGap + blockw - borderh );
			    
			    //draw lower horizontal outer corners
			    
			    //lower side left corner
			   c.draw(Assets.co, 
				  		leftGap - 7,
				  		upperGap - 7 + blockw); 
			    //lower side right corner
			   c.draw(Assets.co, 
				  		leftGap + blockw - 7,
				  		upperGap - 7 + blockw); 
		   }
		  
		   //lower corner
		   if (i>lowerRow && j>0 && virtualMatrix[i][j]!=Nothing && virtualMatrix[i-1][j]==Nothing && virtualMatrix[i][j-1]==Nothing){
		    c.draw(Assets.co, 
		                 leftGap - 7,
		                 upperGap - 7 + blockw); 
		   }

		   if (i>lowerRow && j<cols-1 && virtualMatrix[i][j]!=Nothing && virtualMatrix[i-1][j]==Nothing && virtualMatrix[i][j+1]==Nothing){
		    c.draw(Assets.co, 
		                 leftGap - 7 + blockw,
		                 upperGap - 7 + blockw);
		   }

		   //upper corner
		   if (i<rows-1 && j>0 && virtualMatrix[i][j]!=Nothing && virtualMatrix[i][j-1]==Nothing && virtualMatrix[i+1][j]==Nothing){
			   c.draw(Assets.co, 
		                 leftGap  - 7,
		                 upperGap - 7 );
		   }

		   if (i<rows-1 && j<cols-1 && virtualMatrix[i][j]!=Nothing && virtualMatrix[i][j+1]==Nothing && virtualMatrix[i+1][j]==Nothing){
		    c.draw(Assets.co, 
		                 leftGap - 7 + blockw,
		                 upperGap - 7);
		   }

		
	}



/**
 * The corner rules of DrawOutline without the edges.
 */
public void DrawCorner(SpriteBatch c,int i,int j,float leftGap, float upperGap)
{

	float blockw = matblockheight;
		
		//right vertical outer edge
		   if(virtualMatrix[i][j]!=Nothing && j==cols-1)
		   {
		    
		    //draw right vertical outer corners
		    
		    //right side top corner
		    c.draw(Assets.co, 
		  		   leftGap + blockw - 2 - 7 ,
		  		   upperGap - 7); 
		    //right side lower corner
		    c.draw(Assets.co, 
			  		leftGap + blockw - 2 - 7,
			  		matblockheight + upperGap - 7); 
		   }
		
		   //left vertical outer edge
		   else if(virtualMatrix[i][j]!=Nothing && j==0)
		   {
			   
			    //draw left vertical outer corners
			    
			    //left side top corner
			    c.draw(Assets.co, 
			  		2 + leftGap  - 7,
			  		upperGap - 7  ); 
			    //left side lower corner
			    c.draw(Assets.co, 
				  		2 + leftGap  - 7,
				  		matblockheight + upperGap - 7); 
		   }
		
		 //upper horizontal outer edge
		   if(virtualMatrix[i][j]!=Nothing && i==rows-1)
		   {

		    
		    //draw upper horizontal outer corners
		    
		    //upper side left corner
		    c.draw(Assets.co, 
			  		leftGap - 7,
			  		upperGap - 7); 

		    //upper side right corner
		    c.draw(Assets.co, 
			  		matblockheight + leftGap - 7,
			  		upperGap - 7); 
		   }
		   
		   //lower horizontal outer edge
		   else if(virtualMatrix[i][j]!=Nothing && i==lowerRow)
		   {
			   
			    //draw lower horizontal outer corners
			    
			    //lower side left corner
			   c.draw(Assets.co, 
				  		leftGap - 7,
				  		upperGap - 7 + blockw); 
			    //lower side right corner
			   c.draw(Assets.co, 
				  		leftGap + blockw - 7,
				  		upperGap - 7 + blockw); 
		   }
		  
		   //lower corner
		   if (i>lowerRow && j>0 && virtualMatrix[i][j]!=Nothing && virtualMatrix[i-1][j]==Nothing && virtualMatrix[i][j-1]==Nothing){
		    c.draw(Assets.co, 
		                 leftGap - 7,
		                 upperGap - 7 + blockw); 
		   }

		   if (i>lowerRow && j<cols-1 && virtualMatrix[i][j]!=Nothing && virtualMatrix[i-1][j]==Nothing && virtualMatrix[i][j+1]==Nothing){
		    c.draw(Assets.co, 
		                 leftGap - 7 + blockw,
		                 upperGap - 7 + blockw);
		   }

		   //upper corner
		   if (i<rows-1 && j>0 && virtualMatrix[i][j]!=Nothing && virtualMatrix[i][j-1]==Nothing && virtualMatrix[i+1][j]==Nothing){
			   c.draw(Assets.co, 
		                 leftGap  - 7,
		                 upperGap - 7 );
		   }

		   if (i<rows-1 && j<cols-1 && virtualMatrix[i][j]!=Nothing && virtualMatrix[i][j+1]==Nothing && virtualMatrix[i+1][j]==Nothing){
		    c.draw(Assets.co, 
		                 leftGap - 7 + blockw,
		                 upperGap - 7);
		   }

		
	}


/**
 * Draws frame index of a horizontal strip: the source x is regionX + index × w, so index 2 of
 * 58-pixel frames starts 116 pixels into the strip.
 */
private void farm_drawImageFromLinearSheet(SpriteBatch c, TextureRegion tr, int index, float x, float y,
		float w, float h) {
	c.draw(tr.getTexture(), x, y, (int) (tr.getRegionX() + index * w), tr.getRegionY(), (int) w, (int) h);

}


	/**
	 * Adds 2 (mod 10) to the badge of each grass cell holding a goal code: 3 becomes 5 and 9
	 * becomes 1.
	 */
	public static void IncreaseCountForGrass() {
		for (int i = 0; i < listOfGrass.size(); i++) {
			if (isInGemToBeCollected(virtualMatrix[(int) listOfGrass.get(i).x][(int) listOfGrass.get(i).y])) {
				gemsTypeMatrix[(int) listOfGrass.get(i).x][(int) listOfGrass.get(i).y] =
						(gemsTypeMatrix[(int) listOfGrass.get(i).x][(int) listOfGrass.get(i).y] + 2) % 10;
			}
		}
	}


	// increases the count of collectable gems in the four neighbouring cells
	private void checkForGemToBeCollected(int row, int col) {
		// Bounds are 0 and rows, not lowerRow, so feed cells just above the board can also gain a
		// count.
		if (row + 1 < rows && isInGemToBeCollected(virtualMatrix[row + 1][col]))
			IncreaseCount(row + 1, col);
		if (row - 1 >= 0 && isInGemToBeCollected(virtualMatrix[row - 1][col]))
			IncreaseCount(row - 1, col);
		if (col + 1 < cols && isInGemToBeCollected(virtualMatrix[row][col + 1]))
			IncreaseCount(row, col + 1);
		if (col - 1 >= 0 && isInGemToBeCollected(virtualMatrix[row][col - 1]))
			IncreaseCount(row, col - 1);
	}


	/**
	 * The badge counter wraps from 9 to 0, which hides the badge.
	 */
	private void IncreaseCount(int row, int col) {
		gemsTypeMatrix[row][col] = (gemsTypeMatrix[row][col] + 1) % 10;
	}


	/**
	 * Power slots: active ones get the glow strip (frame index3 of 90-pixel frames at x 92 + 74i,
	 * y 63) and their coloured icon; inactive ones get the grey icon.
	 */
	private void drawpowerenable(SpriteBatch batch) {
		for (int i = 0; i < 5; i++) {
		
			if (isPowerActive[i]) {
				batch.draw(gettextureregion(Assets.powerglow, index3, 90), i * 74 + 92,
						 63);
				batch.draw(Assets.symbol[i],getnextleftbottom(i).x,getnextleftbottom(i).y);
			} else {
					batch.draw(Assets.graysymbol[i], getnextleftbottom(i).x, getnextleftbottom(i).y);
			}
		}
	}

	
	/**
	 * Fixed slot positions of the five power icons; other values give (0, 0).
	 */
	private Vector2 getnextleftbottom(int nxt) {
		Vector2 vec;
		switch (nxt) {

		case 0:
			vec = new Vector2(110, 80);
			break;
		case 1:
			vec = new Vector2(185, 75);
			break;
		case 2:
			vec = new Vector2(254, 78);
			break;
		case 3:
			vec = new Vector2(332, 78);
			break;
		case 4:
			vec = new Vector2(405, 75);
			break;
		default:
			vec = new Vector2(0, 0);
			break;

		}
		return vec;
	}

  
	/**
	 * Ends the level once moves are 0, canGoFurther is set and nothing is queued or moving. A win
	 * (score ≥ 100 and all goals) counts stars, resets LevelComplete on the first frame and
	 * creates the coins; anything else is a loss. The overlay then slides in, waits dela frames
	 * and slides out, and the board slides off before islevelCompleted or isLevelFailed is set.
	 */
	private void GameStatus(SpriteBatch c)
	    {
	    	
	    	if(!isLevelCompleteScreen && !isLevelFailedScreen  )
		    {
				if (moves==0 && canGoFurther && gemsToBeDeleted.size()==0 && !canJump && !numberJump && colorPointPosition.size()==0 && listOfMovingTreasure.size()==0 && colorGemsPosition.size()==0 && listOfTwoVectors.size()==0) 
    			{
					if(levelScore>=100 && CheckTarget())
					{
						countStar = 0;
						for (int i = 0; i < starImage.length; i++) 
				   		{
				   			if(starImage[i] == 0)
				   			{
				   				countStar++;
				   			}
				   		}
						if(countStar ==0)
			   			{
			   				countStar = 1;
			   			}
						// The LevelComplete reset runs only on the first count; its sound plays only
						// when Menu_Screen.Sound is false.
						comscounter++;
						if(comscounter==1){
		   					movingStar = null;
		   					LevelComplete.leftGap = -(int) (LevelComplete.startx - 399);
		   					LevelComplete.starNumber = 1;
		   					LevelComplete.StarShowTime[0] = false;
		   					LevelComplete.StarShowTime[1] = false;
		   					LevelComplete.StarShowTime[2] = false;
		   					LevelComplete.StarCounter = 0;
		   					isTouchEnable = false;
		   					if(!Menu_Screen.Sound){
		   					Assets.game_win.stop();
							Assets.game_win.play();
		   					}
		   				}
						
		   				if(levelcompletecoin.size()==0)
		   				{
		   					// Coins to award: for example, 3 stars and a stored value of 50 give
		   					// (150 - 50) / 5 = 20. levelno must be 1 or more for the array index.
		   					int numberOfCoins=(countStar*50-HarvestVest.starArray[levelno-1])/5;
		   					for(int i=0;i<numberOfCoins;i++)
		   					levelcompletecoin.add( new TreasureMove(new Vector2(190, 430),new Vector2(190,430), new Vector2(10,50),new Vector2(10,50),8,0,0,0));
		   					
		   				}
		   				isLevelCompleteScreen = true;
						dela = 100;
						canDetectTouch = false;
					}
					else if (!isLevelFailedScreen) 
					{
						
						// Loss: the same one-time reset as a win, with the game-over sound.
						failedscounter++;
						
						if(failedscounter==1)
		   				{
		   					movingStar = null;
		   					LevelComplete.leftGap = -(int) (LevelComplete.startx - 399);
		   					LevelComplete.starNumber = 1;
		   					LevelComplete.StarShowTime[0] = false;
		   					LevelComplete.StarShowTime[1] = false;
		   					LevelComplete.StarShowTime[2] = false;
		   					isTouchEnable = false;
		   					if(!Menu_Screen.Sound){
		   					Assets.gameover.stop();
							Assets.gameover.play();
		   					}
		   				}
					
						
						isLevelFailedScreen = true;
						dela = 40;
						canDetectTouch = false;
					}
    			}
		    }
		    // The end sequence waits for drop and five-match bullets to finish.
		    if ((isLevelCompleteScreen ||isLevelFailedScreen ) && colorGemsPosition.size()==0 && colorPointPosition.size()==0) {
				if(isLevelCompleteScreen){
					rayrotation++;
					if(rayrotation==361)
						rayrotation=0;
					c.draw(Assets.trans, 0,0, 480, 800);
					// Win rays: a 400×400 sprite centred on screen, scaled 2× and turning 1 degree
					// per frame.
					c.draw(Assets.cr,getMidPoint(400, 400).x,getMidPoint(400, 400).y,200,200,400,400,2,2,rayrotation);
					farmer.DrawFarmer(goalScreenX);
					c.draw(Assets.cs, getMidPoint(96, 34).x+goalScreenX, getMidPoint(400, 400).y);
		        }
		        else if(isLevelFailedScreen)
		        {
		        	c.draw(Assets.t[digit + 3], getMidPoint(402, 113).x+goalScreenX,  getMidPoint(402, 113).y+30);   	
		        }
		      	    
		        
		        // The overlay slides in 40 pixels per frame; from -470 that takes 12 frames (-30
		        // after 11, then 0).
		        if(goalScreenX < 0)
		        {
		        	if (0 - goalScreenX > 40) {
						goalScreenX += 40;
					}
					else {
						goalScreenX = 0;
					}
		        }
		        else {
					if(delay1 < dela)
					{
						delay1++;
					}
					else {
						// After the wait, the overlay slides right until 480, plays a click and
						// sets goalScreenCanMove. Then the board slides right 40 pixels per frame
						// until it is past 490, and the summary and end flags are set.
						if(!goalScreenCanMove )
						{
							if(goalScreenX < screenW)
							{
							goalScreenX += 40;
							}
							else {
								goalScreenX = (int) screenW;
								goalScreenCanMove = true;
								if(!Menu_Screen.Sound)
								{
									Assets.click.stop();
									Assets.click.play();
								}
									delay = 0;
								
							}
						}
						else {
							if(leftGap1 < screenW+10)
							{
								leftGap1 += 40;
							}
							else {
								isGameSummaryPage = true;
								if(isLevelCompleteScreen)
								{
									islevelCompleted = true;
								}
								else {
									isLevelFailed = true;
								}
							}
						}
					}
				}     
		    }
		    
	    }

	/**
	 * Header: level and move text, the goal icons with counts, and the progress bar.
	 */
	private void drawgemsonheader() {
		dt.drawlevelandmovetext(game.batch);
	    drawgemstocollected(game.batch,getxgap(gemsToBeCollected.size()),true,false);
	    pbo.drawprogressbar(game.batch);
	}

	
	void TreasureMoveDraw(SpriteBatch c)
	 {
	     for(int i=0;i< listOfMovingTreasure.size();i++)
	     {
	    	 listOfMovingTreasure.get(i).Draw(c); 
	     }     
	 }

	/**
	 * Header offset for 1..4 goals: 25, 30, 35, 50; any other count gives 0.
	 */
	private static int getxgap(int size)
    {
    	int xgap=0;
    	switch(size)
        {       
        case 1:
        	xgap=25;
        	break;
        case 2:
        	xgap=30;
        	break;
        case 3:
        	xgap=35;
        	break;
        case 4:
        	xgap=50;
        	break;              	      
        default:
    }
    return xgap;
  }

	
	
	
	
	/**
	 * Index of the queued entry for a cell, or -1; callers check CheckGemInDeletionList first.
	 */
	private int ReturnIndexOfGem(int row,int col)
    {
    	int y=-1;
    	for(int i=0;i<gemsToBeDeleted.size();i++)
    	{
    		if(row==gemsToBeDeleted.get(i).rowIndex && col==gemsToBeDeleted.get(i).colIndex)
    		{
    			y=i;
    			break;
    		}
    	}
    	return y;
    }

	
	
	
	/**
	 * Queues a column for a line blast. In the final try every plain gem and coin is queued,
	 * otherwise only goal gems. Iced cells and cells whose goal item is already flying are
	 * skipped.
	 */
	void VerticalGemColumnDeletion(int col)
    {
		if(canFinalTry)
    	{
    		for(int i=lowerRow;i<rows;i++)
        	{
        		if((CheckFruite(virtualMatrix[i][col])|| virtualMatrix[i][col]==8) && virtualMatrix[i][col]/10!=3)
        			// cells with values in the thirties are skipped
        		{
        			if(!CheckGemInTreasureList(i, col))
        			{
        				gemsToBeDeleted.add(new Gems(new Vector2(getLeftBottom(i,col).x,getLeftBottom(i,col).y),i,col,virtualMatrix[i][col],gemsTypeMatrix[i][col],false,false,false,0,false,false));
        				
        			}
        			
        		}
        	}
    	}
    	else {
			for(int i=lowerRow;i<rows;i++)
	    	{
	    		if(FruitesToCollect(virtualMatrix[i][col])&& virtualMatrix[i][col]/10!=3)
	    			// cells with values in the thirties are skipped
	    		{
	    			if(!CheckGemInTreasureList(i, col))
	    			{
	    				gemsToBeDeleted.add(new Gems(new Vector2(getLeftBottom(i,col).x,getLeftBottom(i,col).y),i,col,virtualMatrix[i][col],gemsTypeMatrix[i][col],false,false,false,0,false,false));
	    				
	    			}
	    			
	    		}
	    	}
		}
	    	
    }

	
	/**
	 * Column blast from a cell. The cell itself is queued ready to delete, or its existing entry
	 * is flagged so. Two bullets fly to row lowerRow-2 above the board and row rows+2 below it (y
	 * 708 and y 12), and the column's qualifying cells are queued to animate.
	 */
	public void VerticalGemColumnBlast(int row,int col)
    {
		if(!CheckGemInDeletionList(row,col))
    	{
    	gemsToBeDeleted.add(new Gems(new Vector2(getLeftBottom(row,col).x,getLeftBottom(row,col).y),row,col,virtualMatrix[row][col],gemsTypeMatrix[row][col],true,false,false,0,false,false));
    	}
    	else
    	{
    	  int x=ReturnIndexOfGem(row,col);
    	  gemsToBeDeleted.get(x).canDelete=true;
    	}
 	    VerticalBulletobject.add(new VerticalBullet(new Vector2(getLeftBottom(row,col).x,getLeftBottom(row,col).y), new Vector2(getLeftBottom(lowerRow-2, col).x,getLeftBottom(lowerRow-2, col).y),row,col,10,1));
 	  	VerticalBulletobject.add(new VerticalBullet(new Vector2(getLeftBottom(row,col).x,getLeftBottom(row,col).y), new Vector2(getLeftBottom(rows+2, col).x,getLeftBottom(rows+2, col).y),row,col,10,0));
	    VerticalGemColumnDeletion(col);
	    VerticalShoot = true;
    }

	
	/**
	 * Row version: the bullets fly to columns -1 and cols+1, just outside the board.
	 */
	public void HorizontalGemRowBlast(int row,int col)
    {
		if(!CheckGemInDeletionList(row,col))
    	{
    	gemsToBeDeleted.add(new Gems(new Vector2(getLeftBottom(row,col).x,getLeftBottom(row,col).y),row,col,virtualMatrix[row][col],gemsTypeMatrix[row][col],true,false,false,0,false,false));
    	}
    	else
    	{
    	  int x=ReturnIndexOfGem(row,col);
    	  gemsToBeDeleted.get(x).canDelete=true;
    	}
 	    HorizontalBullet.add(new VerticalBullet(new Vector2(getLeftBottom(row,col).x,getLeftBottom(row,col).y), new Vector2(getLeftBottom(row, -1).x,getLeftBottom(row, -1).y),row,col,10,3));
 	  	HorizontalBullet.add(new VerticalBullet(new Vector2(getLeftBottom(row,col).x,getLeftBottom(row,col).y), new Vector2(getLeftBottom(row,cols+1).x,getLeftBottom(row,cols+1).y),row,col,10,2));
	    HorizontalGemRowDeletion(row);
	    HorizontalShoot = true;
    }

	
	/**
	 * Row version of VerticalGemColumnDeletion, with the same rules.
	 */
	void HorizontalGemRowDeletion(int row)
    {
    	
    	if(canFinalTry)
    	{
    		for(int j=0;j<cols;j++)
        	{
        		if((CheckFruite(virtualMatrix[row][j]) || virtualMatrix[row][j]==8) && virtualMatrix[row][j]/10!=3)
        			// cells with values in the thirties are skipped
        		{
        			if(!CheckGemInTreasureList(row, j))
        			{
        				gemsToBeDeleted.add(new Gems(new Vector2(getLeftBottom(row,j).x,getLeftBottom(row,j).y),row,j,virtualMatrix[row][j],gemsTypeMatrix[row][j],false,false,false,0,false,false));
        				
        			}
        			
        		}
        	}
    	}
    	else
    	{
    		for(int j=0;j<cols;j++)
        	{
        		if(FruitesToCollect(virtualMatrix[row][j])&& virtualMatrix[row][j]/10!=3)
        			// cells with values in the thirties are skipped
        		{
        			if(!CheckGemInTreasureList(row, j))
        			{
        				gemsToBeDeleted.add(new Gems(new Vector2(getLeftBottom(row,j).x,getLeftBottom(row,j).y),row,j,virtualMatrix[row][j],gemsTypeMatrix[row][j],false,false,false,0,false,false));
        				
        			}
        			
        		}
        	}
    	}
    	
    }

	
	
	 
	 /**
	  * Commits one falling step, walking rows from the bottom (15) up so each destination is
	  * vacated first. A moving piece writes its code and counter only if the destination is Blank;
	  * the source is cleared either way and the plan entry is reset. The feed is then refilled and
	  * the board rechecked: a match hands control back to deletion, otherwise the next plan is
	  * built at once.
	  */
	 void ReArrangeMatrix(SpriteBatch c)
     {
    	 for(int i = rows-1; i >= 0; i--)
         {
             for(int j = 0; j < cols; j++)
             {
            	 if(moveIndexMatrix[i][j] != 0 && moveIndexMatrix[i][j] != -2 && (virtualMatrix[i][j]%10==1 || virtualMatrix[i][j]%10==2 || virtualMatrix[i][j]%10==3 || virtualMatrix[i][j]%10==4 || virtualMatrix[i][j]%10==5|| virtualMatrix[i][j]%10==6 || virtualMatrix[i][j]%10==7||virtualMatrix[i][j]==8))
                 {              
                	 // 31 slides one row down and one column right; 21 slides one row down and one
                	 // column left.
                	 if(moveIndexMatrix[i][j]==31)
                	 {
                		 if(virtualMatrix[i + 1][j + 1] == Blank)
                         {
                         	virtualMatrix[i + 1][j + 1] = virtualMatrix[i][j];
                         	gemsTypeMatrix[i + 1][j + 1] = gemsTypeMatrix[i][j];
                         }
                	 }
                	 else if(moveIndexMatrix[i][j]==21)
                	 {
                		 if(virtualMatrix[i + 1][j - 1] == Blank)
                         {
                         	virtualMatrix[i + 1][j - 1] = virtualMatrix[i][j];
                         	gemsTypeMatrix[i + 1][j - 1] = gemsTypeMatrix[i][j];
                         }
                	 }
                	 else if(moveIndexMatrix[i][j]==20)
                	 {
                		 // 20 is what SetMoveIndexMatrix writes when countGap reaches 10 (10 +
                		 // 10), so this branch moves the piece ten rows down.
                		 if(virtualMatrix[i + 10][j] == Blank)
                         {
                         	virtualMatrix[i + 10][j] = virtualMatrix[i][j];
                         	gemsTypeMatrix[i + 10][j] = gemsTypeMatrix[i][j];
                         }
                	 }
                	 else {
                		 // 10 + n moves the piece n rows down, so 12 moves a piece from row 9 to
                		 // row 11.
                		 if(virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j] == Blank)
                         {
                             virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j] = virtualMatrix[i][j];
                             gemsTypeMatrix[(moveIndexMatrix[i][j]%10)+i][j] = gemsTypeMatrix[i][j];
                         } 
                	 }
                	 
                	
                    gemsTypeMatrix[i][j] = 0;
                    virtualMatrix[i][j] = Blank;
                     
                 }
                 moveIndexMatrix[i][j] = 0;
             }
         }
         
         NewGemsCreation();
         CheckMatchForAllGems();
         if(gemsToBeDeleted.size()>0)
         {
        	 isMoveIndexMatrixSet = false;
         }
         else
         {
        	 SetMoveIndexMatrix();
        	 SetMoveIndexMatrixForDiagonal();
        	 isMoveIndexMatrixSet = true;
         }
     }

   
	    
	   /**
	    * True if any cell still has a move other than 0 or the counted-gap mark -2.
	    */
	   boolean isChangeInMoveIndexMatrix()
	  {
		  for(int i=0;i<rows;i++)
		  {
			  for(int j=0;j<cols;j++)
			  {
				  if(moveIndexMatrix[i][j] != 0 && moveIndexMatrix[i][j] != -2)
				  {
					  return true;
				  }
			  }
		  }
		  return false;
	  }


/**
 * Finds the vertical and horizontal runs of same-colored gems through the given gem
 * and queues the matched gems for deletion, collection or special effects.
 */
void GemsMatching(Gems inGem) {
    // up/down and left/right bound the vertical and horizontal runs; they start at the gem's own
    // cell and are widened only when a run qualifies.
    int up;
    int down;
    int right;
    int left;
    down = up = inGem.rowIndex;
    right = left = inGem.colIndex;

    //This is for Vertical Match
    for (int i = inGem.rowIndex - 1; i >= lowerRow; i--) {
        // Counts same-kind pieces (by code % 10) toward lower row numbers, stopping above the
        // board or at the first different piece; colorPattern already counts the gem itself.
        if (CheckGem(i, inGem.colIndex) && ((inGem.Color%10) == (virtualMatrix[i][inGem.colIndex]%10))) {
            colorPattern++;
        } else {
            break;
        }
    }
    // A side run of 3 or more fixes that end: a gem at row 12 with matches at rows 11 and 10 gives
    // colorPattern 3 and down = 10.
    if (colorPattern >= 3) {
        down = inGem.rowIndex - colorPattern + 1;
    }

    for (int i = inGem.rowIndex + 1; i < rows; i++) {
        if (CheckGem(i, inGem.colIndex) && ((inGem.Color%10) == (virtualMatrix[i][inGem.colIndex]%10))) {
            colorPattern1++;
        } else {
            break;
        }
    }

    if (colorPattern1 >= 3) {
        up = inGem.rowIndex + colorPattern1 - 1;
    }


    // When each side holds one match (both counts 2), the gem is the middle of three, so down =
    // row - 1 and up = row + 1. If one side is long and the other has one match, the short side is
    // extended by one.
    if (colorPattern == 2 && colorPattern1 == 2) {
        if (up == inGem.rowIndex) {
            up = inGem.rowIndex + 1;
        }
        if (down == inGem.rowIndex) {
            down = inGem.rowIndex - 1;
        }
    } else if (colorPattern >= 3 && colorPattern1 == 2) {
        if (up == inGem.rowIndex) {
            up = inGem.rowIndex + colorPattern1 - 1;
        }
    } else if (colorPattern == 2 && colorPattern1 >= 3) {
        if (down == inGem.rowIndex) {
            down = inGem.rowIndex - colorPattern + 1;
        }
    }
    // The counters are reset for the horizontal scan; each must start at 1.
    colorPattern = 1;
    colorPattern1 = 1;

    //This is for Horizontal match
    for (int i = inGem.colIndex - 1; i >= 0; i--) {
        if (CheckGem(inGem.rowIndex, i) && ((inGem.Color%10) == (virtualMatrix[inGem.rowIndex][i]%10))) {
            colorPattern++;
        } else {
            break;
        }
    }
    if (colorPattern >= 3)
        left = inGem.colIndex - colorPattern + 1;
    for (int i = inGem.colIndex + 1; i < cols; i++) {
        if (CheckGem(inGem.rowIndex, i) && ((inGem.Color%10) == (virtualMatrix[inGem.rowIndex][i]%10))) {
            colorPattern1++;

        } else {
            break;
        }
    }
    if (colorPattern1 >= 3)
        right = inGem.colIndex + colorPattern1 - 1;
    if (colorPattern == 2 && colorPattern1 == 2) {
        if (left == inGem.colIndex) {
            left = inGem.colIndex - 1;
        }
        if (right == inGem.colIndex) {
            right = inGem.colIndex + 1;
        }
    } else if (colorPattern >= 3 && colorPattern1 == 2) {

        if (right == inGem.colIndex) {
            right = inGem.colIndex + colorPattern1 - 1;
        }
    } else if (colorPattern == 2 && colorPattern1 >= 3) {
        if (left == inGem.colIndex) {
            left = inGem.colIndex - colorPattern + 1;
        }
    }

    // Horizontal run of 3 or more. Iced eggs (36, 37) in it are thawed to their base code with
    // debris. If any anger gem (11..15) is in the run, every plain gem in it turns angry (+10), so
    // 2, 12, 2 becomes 12, 12, 12.
    if (right - left + 1 >= 3) { // 3 or more
        //For breaking the stone in the region
        for (int i = left; i <= right; i++){
            if ((virtualMatrix[inGem.rowIndex][i] / 10) == 3 && (virtualMatrix[inGem.rowIndex][i] == 36 || virtualMatrix[inGem.rowIndex][i] == 37))
            {
                virtualMatrix[inGem.rowIndex][i] = virtualMatrix[inGem.rowIndex][i] % 10; //This is to unbreak the breakable stone
                if (!Menu_Screen.Sound) {
                    Assets.icebreak.stop();
                    Assets.icebreak.play();
                }
                for (int x = 0; x < 5; x++) {
                    listOfProjectileStone.add(new ProjectileMotion(gettextureregion(Assets.iceburst, ran.nextInt(5), 50), getLeftBottom(inGem.rowIndex, i).x, getLeftBottom(inGem.rowIndex, i).y, ran.nextInt(21) + 30, ran.nextInt(11) + 5));
                }
            }
        }

        //For converting all normal particles into AngryGems
        boolean ispresent = false;
        for(int i=left;i<=right;i++){
            if (virtualMatrix[inGem.rowIndex][i]>=11 && virtualMatrix[inGem.rowIndex][i]<=15){
                ispresent=true;
                break;
            }
        }
        if (ispresent) {
            for (int i = left; i <= right; i++) {
                if (virtualMatrix[inGem.rowIndex][i]>=1 && virtualMatrix[inGem.rowIndex][i]<=5) {
                    virtualMatrix[inGem.rowIndex][i] = virtualMatrix[inGem.rowIndex][i] + 10;
                }
            }
        }

        // For each run cell not already queued: a goal item flies to its header slot and the cell
        // becomes Blank. Eggs, half eggs and anger gems outside the matched gem's column fly as
        // Egg toward the matched gem and are blanked. The cell is then queued with whatever code
        // remains.
        for (int i = left; i <= right; i++) {
            if (!CheckGemInDeletionList(inGem.rowIndex, i)) { //This is to check that the gem is not there in deletion list

                if (isInGemToBeCollected(virtualMatrix[inGem.rowIndex][i]) ) {
                    // The header target x is the slot x minus 58 - (int)(480 × 0.07291) = 58 - 34
                    // = 24 pixels, at y 760.
                    listOfMovingTreasure.add(new TreasureMove((getLeftBottom(inGem.rowIndex, i)), getLeftBottom(inGem.rowIndex - 1, i - 1), getLeftBottom(inGem.rowIndex - 2, i - 2), new Vector2(getLeftFinalPosition(virtualMatrix[inGem.rowIndex][i]) - (int) (matblockheight - (int) (screenW * 0.07291)), 760f), virtualMatrix[inGem.rowIndex][i], gemsTypeMatrix[inGem.rowIndex][i] + 1, inGem.rowIndex, i));
                    Gems.CheckForIceAndStone(inGem.rowIndex, i);
                    virtualMatrix[inGem.rowIndex][i] = Blank;
                }

                if ((virtualMatrix[inGem.rowIndex][i] % 10== 6 || virtualMatrix[inGem.rowIndex][i] %10== 7 ||(virtualMatrix[inGem.rowIndex][i] >=11 && virtualMatrix[inGem.rowIndex][i] <=15 ))&&!(inGem.rowIndex==inGem.rowIndex && i==inGem.colIndex) ){
                    eggList.add(new Egg(getLeftBottom(inGem.rowIndex, i),getLeftBottom(inGem.rowIndex, inGem.colIndex), virtualMatrix[inGem.rowIndex][i], inGem.rowIndex,inGem.colIndex));
                    virtualMatrix[inGem.rowIndex][i] = Blank;

                }
                gemsToBeDeleted.add(new Gems(new Vector2(getLeftBottom(inGem.rowIndex, i).x,getLeftBottom(inGem.rowIndex, i).y), (inGem.rowIndex), i, virtualMatrix[inGem.rowIndex][i], gemsTypeMatrix[inGem.rowIndex][i], true, false, false, 0, false, false));
            }

        }
        // Neighbours of every run cell gain a badge count if they hold a goal code.
        for (int i = left; i <= right; i++) {
            checkForGemToBeCollected(inGem.rowIndex, i);
        }
    }

    // Vertical run: the same steps as the horizontal one, along the gem's column.
    if (up - down + 1 >= 3 ) { // 3 or more
        //For breaking the stone in region
        for(int i=down;i<=up;i++){
            if ((virtualMatrix[i][inGem.colIndex] / 10) == 3 && (virtualMatrix[i][inGem.colIndex] == 36 || virtualMatrix[i][inGem.colIndex] == 37))
            {
                virtualMatrix[i][inGem.colIndex] = virtualMatrix[i][inGem.colIndex] % 10;
                if (!Menu_Screen.Sound) {
                    Assets.icebreak.stop();
                    Assets.icebreak.play();
                }
                for (int x = 0; x < 5; x++) {
                    listOfProjectileStone.add(new ProjectileMotion(gettextureregion(Assets.iceburst, ran.nextInt(5), 50), getLeftBottom(i, (inGem.colIndex)).x, getLeftBottom(i, (inGem.colIndex)).y, ran.nextInt(21) + 30, ran.nextInt(11) + 5));
                }
            }
        }

        //For converting normal gems into AngryGem
        boolean ispresent1 = false;
        for(int i=down;i<=up;i++){
            if (virtualMatrix[i][inGem.colIndex]>=11 && virtualMatrix[i][inGem.colIndex]<=15){
                ispresent1=true;
                break;
            }
        }
        if (ispresent1) {
            for (int i = down; i <= up; i++) {
                if (virtualMatrix[i][inGem.colIndex]>=1 && virtualMatrix[i][inGem.colIndex]<=5) {
                    virtualMatrix[i][inGem.colIndex] = virtualMatrix[i][inGem.colIndex] + 10;
                }
            }
        }

        for (int i = down; i <= up; i++) {
            if (!CheckGemInDeletionList(i, inGem.colIndex)) {
                if (isInGemToBeCollected(virtualMatrix[i][inGem.colIndex])) {
                    listOfMovingTreasure.add(new TreasureMove((getLeftBottom(i, inGem.colIndex)), getLeftBottom(i - 1, inGem.colIndex - 1), getLeftBottom(i - 2, inGem.colIndex - 2), new Vector2(getLeftFinalPosition(virtualMatrix[i][inGem.colIndex]) - (int) (matblockheight - (int) (screenW * 0.07291)), 760f), virtualMatrix[i][inGem.colIndex], gemsTypeMatrix[i][inGem.colIndex] + 1, i, inGem.colIndex));
                    Gems.CheckForIceAndStone(i, inGem.colIndex);
                    virtualMatrix[i][inGem.colIndex]=Blank;
                }

                if ((virtualMatrix[i][inGem.colIndex] % 10 == 6 || virtualMatrix[i][inGem.colIndex] % 10 == 7 ||(virtualMatrix[i][inGem.colIndex] >=11 && virtualMatrix[i][inGem.colIndex] <=15))&&(!(i==inGem.rowIndex && inGem.colIndex==inGem.colIndex)) ){
                    eggList.add(new Egg(getLeftBottom(i, inGem.colIndex),getLeftBottom(inGem.rowIndex, inGem.colIndex), virtualMatrix[i][inGem.colIndex], inGem.rowIndex,inGem.colIndex));
                    virtualMatrix[i][inGem.colIndex]=Blank;
                }
                gemsToBeDeleted.add(new Gems(new Vector2(getLeftBottom(i, inGem.colIndex).x, getLeftBottom(i, inGem.colIndex).y), i, inGem.colIndex, virtualMatrix[i][inGem.colIndex], gemsTypeMatrix[i][inGem.colIndex], true, false, false, 0, false, false));
            }
        }
        for (int i = down; i <= up; i++) {
            checkForGemToBeCollected(i, inGem.colIndex);
        }
    }
    // An L or T match fires both line blasts from the gem. A straight line of 5 or more instead
    // sends up to five bullets through ColorGemCode and sets numberJump, which holds the falling
    // until they land.
    if (right - left + 1 >= 3 && up - down + 1 >= 3) { // 3+3 = L or T shaped match
        HorizontalGemRowBlast(inGem.rowIndex, inGem.colIndex); // some gems are blasted on horizontal line
        VerticalGemColumnBlast(inGem.rowIndex,inGem.colIndex); // some gems are blasted on vertical line
        if (!Menu_Screen.Sound) {
            Assets.matchtl.stop();
            Assets.matchtl.play();}
    } else if (right - left + 1 >= 5) {
        //here we refer to configurable blast gem (5 in row match)
        ColorGemCode(inGem.rowIndex,inGem.colIndex,inGem.Color, false);
        numberJump =true;
        if (!Menu_Screen.Sound) {
            Assets.specialgem.stop();
            Assets.specialgem.play();
        }
    } else if ( up - down + 1 >= 5) {
        //here we refer to configurable blast gem (5 in column match)
        ColorGemCode(inGem.rowIndex,inGem.colIndex,inGem.Color, true);
        numberJump =true;
        if (!Menu_Screen.Sound) {
            Assets.specialgem.stop();
            Assets.specialgem.play();
                    }
    }
    // The counters go back to 1 for the next call.
    colorPattern=1; colorPattern1=1;
    // Sound by size: 3 or more flying goal items, else 3 or more queued cells.
    if(listOfMovingTreasure.size()>=3){
        if (!Menu_Screen.Sound) {
            Assets.cropfly.stop();
            Assets.cropfly.play();
        }
    } else if(gemsToBeDeleted.size()>=3){
        if (!Menu_Screen.Sound) {
            Assets.cropdie.stop();
            Assets.cropdie.play();
        }
    }
}


/**
 * Bottom-left pixel of a cell, with a random jitter for each coordinate: row 15, col 0 with
 * leftGap1 0 and no quake gives (37, 186). Rows outside 0..15 and negative columns are accepted
 * and give points off the board.
 */
public static Vector2 getLeftBottom(int r, int c) {
    return new Vector2((leftGap1 + c * matblockheight + borderH + quakeIndex[ran.nextInt(2)]), ((rows - 1 - r) * matblockheight + advHeight + bottomgap + quakeIndex[ran.nextInt(2)]));
}


/**
 * Bottom-left at which a w × h image is centred on the 480×800 viewport: (400, 400) gives (40,
 * 200).
 */
public static Vector2 getMidPoint(int x,int y) {
    return new Vector2(((480.0f-x)/2.0f), ((800.0f-y)/2.0f));
}

/**
 * This function helps in choosing which color bullet is to travel.
 * Therefore this properties of this bullet is define here.
 * @param rowIndex ,colIndex ,color ,isVertical
 */
private void ColorGemCode(int rowIndex, int colIndex, int color,boolean isVertical){
    // Touch stays off until the cascade that follows the bullets settles.
    canDetectTouch=false;
    int count=0;
    for (int i = lowerRow; i < rows; i++) {
      for (int j = 0; j < cols; j++) {
        // A horizontal match skips its whole row, and a vertical one its whole column.
        if(((i!=rowIndex || isVertical))&&((j!=colIndex || !isVertical)))
        {
          // Picks up to five goal-gem targets in scan order (top visible row first, left to right)
          // that are not queued, targeted or flying.
          if (FruitesToCollect(virtualMatrix[i][j]) && (!CheckGemInDeletionList(i, j)) && (!AlreadyInColorGem(i, j))&& !CheckGemInTreasureList(i, j)){
            if(count>=5){
                break;
            }
            colorPointPosition.add(new Bullet(getLeftBottom(rowIndex, colIndex),getLeftBottom(i,j), i, j, 2));
            count++;
          }
        }
      }
      if(count==5){
          break;
      }
    }
    // The leaf burst plays at the matched gem.
    ShowLeafAnimation =true;
    leafPosition = getLeftBottom(rowIndex,colIndex);
}


/**
 * True if a five-match bullet already targets this cell.
 */
boolean AlreadyInColorGem(int row,int col){
    for(int i=0;i<colorPointPosition.size();i++){
        if(row==colorPointPosition.get(i).rowIndex && col==colorPointPosition.get(i).colIndex){
            return true;
        }
    }
    return false;
}


/**
 * True if a goal item is already flying from this cell.
 */
public boolean CheckGemInTreasureList(int row,int col){
    for(int k=0; k<listOfMovingTreasure.size(); k++){
        if(col==listOfMovingTreasure.get(k).col && row ==listOfMovingTreasure.get(k).row){
            return true;
        }
    }
    return false;
}


/*According to its name, checks whether the gem already lies in deletion list or not*/
boolean CheckGemInDeletionList(int row, int col) {
    // Trigger entries are built with row 0 and col 0, a feed cell, so they never match a board
    // cell here.
    for (int k = 0; k < gemsToBeDeleted.size(); k++) {
        if (col == gemsToBeDeleted.get(k).colIndex && row == gemsToBeDeleted.get(k).rowIndex) {
            return true;
        }
    }
    return false;
}


private void setBackButtonActive(boolean isBackButtonActive) {
    // Catching the back key keeps the system from handling it, so render can poll it for the pause
    // overlay.
    Gdx.input.setCatchBackKey(true);
    this.isBackButtonActive = isBackButtonActive;
}


/**
 * Draws one cell's piece. Cells taking part in the swap or covered by a hint animation are not
 * drawn normally. Otherwise the falling offset is chosen from the plan entry, and in the no-match
 * state each gem is drawn with the scaleBorder size change.
 */
void DrawGems(SpriteBatch c, int i, int j) {
    //here we display the gems
    if (!noMoreMatch) {

        //the swapped gems and the gems being animated are drawn at their own positions
        if ((isTargetFound && ((previousRow == i && previousCol == j) || (currentRow == i && currentCol == j))) || inFruiteAnimation(i, j) || (fruiteAnimation!=null && ((i == fruiteAnimation.row && j == fruiteAnimation.col)))) {
            // The swapped pair is drawn here only when no hint animation runs.
            if (!isFruitAnimation&&fruiteAnimation==null) {
                   if(!isReplaced) {
                    TypeDisplay(c, clickedGem, clickedGem.currentPosition);
                    TypeDisplay(c,replaceGem,replaceGem.currentPosition);
                }else{
                       TypeDisplay(c,replaceGem,replaceGem.finalPosition);
                       TypeDisplay(c,clickedGem, clickedGem.finalPosition);
                }
            }
        } else {
            if (moveIndexMatrix[i][j] == 20) //only horizontal
            {GemsTypeDraw(c, i, j, 0, moveY ,-10,0);}

            // Straight fall: movement -n lowers y by n × (moveY + moveYNew), so code 12 with moveY
            // 56 and moveYNew 1 drops 114 pixels, about two cells, before the step commits.
            if (moveIndexMatrix[i][j] / 10 == 1 || moveIndexMatrix[i][j] == 0){
                GemsTypeDraw(c, i, j, 0, moveY +moveYNew ,-moveIndexMatrix[i][j]%10,0);
            }
            else if (moveIndexMatrix[i][j] / 10 == 2) {
                // Diagonal slides move one cell's worth: 21 left and down, 31 right and down.
                GemsTypeDraw(c, i, j, -moveX, -moveY, moveIndexMatrix[i][j] % 10,0);//left
            } else if (moveIndexMatrix[i][j] / 10 == 3) {
                GemsTypeDraw(c, i, j, moveX, -moveY, moveIndexMatrix[i][j] % 10,0);//right
            }
        }

    } else {
        //when no More Match , show scale up scale down of border
        GemsTypeDraw(c, i, j, 0, 0, 0,scaleBorder);
    }
}


/**
 * True if a hint animation covers this cell.
 */
boolean inFruiteAnimation(int row,int col){
    for(int i=0;i<fruitesToAnimate.size();i++){
        if(fruitesToAnimate.get(i).row==row && fruitesToAnimate.get(i).col==col){
            return true;
        }
    }
   return false;
}


/*The function below draws a gem based upon the value of its Color field,
* while GemsTypeDraw draws based upon the value of the virtual matrix
* */
void TypeDisplay(SpriteBatch c, Gems inGem,Vector2 currentPosition) {
    // Sprites chosen by the gem's Color (egg, animated half egg, coin, anger gem or plain gem),
    // rotated about their centre by 30 × scaling degrees.
    if (inGem.Color == 6) {
        c.draw(Assets.symbol[4], currentPosition.x,currentPosition.y, matblockheight / 2, matblockheight / 2,
                matblockheight, matblockheight, 1, 1, 30 * inGem.scaling);
    } else if (inGem.Color == 7) {

        c.draw(gettextureregion(Assets.butterfly[0],index1, (int)matblockheight), currentPosition.x,currentPosition.y, matblockheight / 2, matblockheight / 2,
                matblockheight, matblockheight, 1, 1, 30 * inGem.scaling);
    }else if (inGem.Color == 8) {
        c.draw(gettextureregion(Assets.coins, indexforcoin, (int) matblockheight), currentPosition.x, currentPosition.y, 27.5f, 27.5f, 55, 55, 1, 1, 30 * inGem.scaling);
    }else if(inGem.Color>=11 && inGem.Color<=15){
    c.draw(gettextureregion(Assets.angrygemarray[gemsIndex[(inGem.Color%10) - 1]], 0,(int) matblockheight), currentPosition.x,
            currentPosition.y, matblockheight / 2, matblockheight / 2, matblockheight, matblockheight, 1, 1, 30 * inGem.scaling);}
    else {
        c.draw(gettextureregion(Assets.gemarray[gemsIndex[(inGem.Color) - 1]], 0,(int) matblockheight), currentPosition.x,
                currentPosition.y, matblockheight / 2, matblockheight / 2, matblockheight, matblockheight, 1, 1, 30 * inGem.scaling);
    }
    // The badge uses the counter at the gem's current indices.
    if(gemsTypeMatrix[inGem.rowIndex][inGem.colIndex]>0) {
        game.batch.draw(gettextureregion(Assets.leafsprite,index7, 64), currentPosition.x-5, currentPosition.y-5, 30, 30);
        c.draw(Assets.numarray[gemsTypeMatrix[inGem.rowIndex][inGem.colIndex] - 1], currentPosition.x, currentPosition.y, 20, 20);
    }
}


    /**
     * Draws from virtualMatrix at the cell plus movement × offset. newScale shifts the sprite left
     * by newScale and widens it by 3 × newScale, so -2 draws 2 pixels right and 6 pixels narrower.
     */
    private void GemsTypeDraw(SpriteBatch c, int i, int j, int moveX, int moveY, int moveMent,int newScale) {
        lefts = leftGap1 + j * matblockheight + borderH + quakeIndex[ran.nextInt(2)];// left position of block
        tops = (rows - 1 - i) * matblockheight + advHeight + bottomgap + quakeIndex[ran.nextInt(2)];
            if(virtualMatrix[i][j]%10==6){
                c.draw(Assets.symbol[4], (lefts + (moveMent*moveX))-newScale, (tops + (moveMent*moveY)), (newScale*3)+matblockheight,matblockheight);
            } else if(virtualMatrix[i][j]%10==7) {

                    c.draw(gettextureregion(Assets.butterfly[0],index2,(int) matblockheight), (lefts + (moveMent*moveX))-newScale, (tops + (moveMent*moveY)), (newScale*3)+matblockheight,matblockheight);
            }else if (virtualMatrix[i][j]==8){
                c.draw(gettextureregion(Assets.coins, indexforcoin, (int) matblockheight), (lefts + (moveMent*moveX))-newScale, 1.5f+(tops + (moveMent*moveY)), 1.5f+(matblockheight+(newScale*3)), 55);
            } else if (virtualMatrix[i][j]>=11 && virtualMatrix[i][j]<=15){
                c.draw(Assets.angrygemarray[gemsIndex[(virtualMatrix[i][j]%10) - 1]], (lefts + (moveMent*moveX))-newScale, (tops + (moveMent*moveY)), (newScale*3)+matblockheight,matblockheight);
            }else{
                c.draw(Assets.gemarray[gemsIndex[(virtualMatrix[i][j]%10) - 1]], (lefts + (moveMent*moveX))-newScale, (tops + (moveMent*moveY)), (newScale*3)+matblockheight,matblockheight);
            }
        if(gemsTypeMatrix[i][j]>0) {
            game.batch.draw(gettextureregion(Assets.leafsprite,index8, 64), (lefts + (moveMent*moveX))-newScale-5, (tops + (moveMent*moveY))-5, 30, 30);
            c.draw(Assets.numarray[gemsTypeMatrix[i][j] - 1], (lefts + (moveMent*moveX))-newScale, (tops + (moveMent*moveY)), 20, 20);
        }
    }



    /* This check the match for each gem , and calls the GemsMatching
     * */
    void CheckMatchForAllGems() {
        for (int i = lowerRow; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Every pickable, non-iced cell not already queued is matched as if just moved,
                // using its code % 10 so anger gems match their plain kind.
                if ((CheckIndex(i, j) && ((virtualMatrix[i][j]/10) != 3))&& (!CheckGemInDeletionList(i,j))) { //incase it is stone,then do nothing

                    tempGem = new Gems(new Vector2((leftGap1 + j * matblockheight + borderH), ((rows - 1 - i) * matblockheight + advHeight + bottomgap)), i, j, virtualMatrix[i][j]%10,gemsTypeMatrix[i][j], false, false, false, 0, false, false);
                    GemsMatching(tempGem);
                }
            }
        }
    }


    /**
     * True if any visible cell above row in the column has a pending move.
     */
    boolean IsSetMoveInNextCOl(int row, int col) {
        for (int i = row - 1; i >= lowerRow; i--) {
            if (moveIndexMatrix[i][col] != 0 && moveIndexMatrix[i][col] != -2) {
                return true;
            }
        }
        return false;
    }


    /**
     * True if any visible cell above row in the column is marked to slide diagonally.
     */
    boolean IsDiagonalInCOl(int row, int col) {
        for (int i = row - 1; i >= lowerRow; i--) {
            if (moveIndexMatrix[i][col] == 31 || moveIndexMatrix[i][col] == 21) {
                return true;
            }
        }
        return false;
    }


    /**
     * True if an iced cell or a fixed piece (codes ending in 9) sits above row in the column, down
     * to row 0; SetMoveIndexMatrix stops at such pieces, so nothing above them falls straight
     * down.
     */
    boolean IsStoneInCOl(int row, int col) {
        for (int i = row - 1; i >= 0; i--) {
            if (virtualMatrix[i][col] / 10 == 3 || virtualMatrix[i][col] == 9 || virtualMatrix[i][col] == 19 || virtualMatrix[i][col] == 29 || virtualMatrix[i][col] == 69 || virtualMatrix[i][col] == 59 || virtualMatrix[i][col] == 49) {
                return true;
            }
        }
        return false;
    }


    // Walks each column upwards from every gap (98) and stores in moveIndexMatrix how far
    // the cells above have to fall (as countGap + 10); gaps already counted are marked -2.
    void SetMoveIndexMatrix() {
        // Working bottom-up, each gap not yet counted starts an upward scan with countGap 1. Blank
        // cells met add to countGap and are marked -2, movable pieces get countGap + 10, and an
        // iced or fixed piece ends the scan. For example, rows 15 and 14 Blank below a gem at 13
        // mark row 14 as -2 and give rows 13 upward 12.
        for (int i = rows - 1; i >= 0; i--) {
            for (int j = 0; j < cols; j++) {
                if (virtualMatrix[i][j] == Blank) {
                    if (moveIndexMatrix[i][j] != -2) {
                        countGap = 1;
                        for (int k = i - 1; k >= 0; k--) {
                            // A missing cell (a hole) in the column: only as many pieces as gaps
                            // counted so far may cross it. They get countGap + 10 after countGap
                            // rises past the hole, and the count resets once that many are marked.
                            if (virtualMatrix[k][j] == Nothing) {
                                if (moveIndexMatrix[k][j] != -2) {
                                    numberOfElementFalls = countGap;
                                    countGap++;
                                    for (int l = k - 1; l >= 0; l--) {
                                        if (virtualMatrix[l][j] != Nothing && virtualMatrix[l][j] != Blank) {
                                            if (virtualMatrix[l][j] % 10 == 9 || virtualMatrix[l][j] / 10 == 3) {
                                                break;
                                            } else {
                                                moveIndexMatrix[l][j] = countGap + 10;
                                                numberOfElementFalls--;
                                                if (numberOfElementFalls == 0) {
                                                    countGap = 1;
                                                    break;
                                                }
                                            }
                                        } else {
                                            moveIndexMatrix[l][j] = -2;
                                            countGap++;
                                        }
                                    }
                                }
                            } else {
                                // Cells already marked by an earlier gap keep their value.
                                if (moveIndexMatrix[k][j] == 0) {
                                    if (virtualMatrix[k][j] == Blank) {
                                        moveIndexMatrix[k][j] = -2;
                                        countGap++;
                                    } else {
                                        if (virtualMatrix[k][j] % 10 == 9 || virtualMatrix[k][j] / 10 == 3) {
                                            break;
                                        } else {
                                            moveIndexMatrix[k][j] = countGap + 10;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    // Marks gems that slide diagonally into a gap below a blocked column: 31 to the right, 21 to the left.
    void SetMoveIndexMatrixForDiagonal() {
        // Marks only pieces with no straight move that are not iced, whose side neighbour is
        // fixed, iced, empty or missing, whose cell diagonally below is Blank, and only when that
        // lower cell cannot be filled from above.
        for (int i = lowerRow; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                if (moveIndexMatrix[i][j] == 0) {
                    if (virtualMatrix[i][j] % 10 == 2 || virtualMatrix[i][j] % 10 == 3 || virtualMatrix[i][j] % 10 == 4 || virtualMatrix[i][j] % 10 == 1 || virtualMatrix[i][j] % 10 == 5 || virtualMatrix[i][j] % 10 == 6 || virtualMatrix[i][j] % 10 == 7 || virtualMatrix[i][j] == 8) {
                        if (virtualMatrix[i][j] / 10 != 3) {
                            if (j + 1 < cols && i + 1 < rows && (virtualMatrix[i][j + 1] / 10 == 3 || virtualMatrix[i][j + 1] == 9 || virtualMatrix[i][j + 1] == 29 || virtualMatrix[i][j + 1] == 19 || virtualMatrix[i][j + 1] == 69 || virtualMatrix[i][j + 1] == 59 || virtualMatrix[i][j + 1] == 49 || virtualMatrix[i][j + 1] == Blank || virtualMatrix[i][j + 1] == Nothing) && virtualMatrix[i + 1][j + 1] == Blank) {
                                if (IsStoneInCOl(i + 1, j + 1)) {
                                    if (!IsSetMoveInNextCOl(i, j + 1) && !IsDiagonalInCOl(i, j)) {
                                        moveIndexMatrix[i][j] = 31;
                                    }
                                }
                            } else if (j - 1 >= 0 && i + 1 < rows && (virtualMatrix[i][j - 1] / 10 == 3 || virtualMatrix[i][j - 1] == 9 || virtualMatrix[i][j - 1] == 29 || virtualMatrix[i][j - 1] == 19 || virtualMatrix[i][j - 1] == 69 || virtualMatrix[i][j - 1] == 59 || virtualMatrix[i][j - 1] == 49 || virtualMatrix[i][j - 1] == Blank || virtualMatrix[i][j - 1] == Nothing) && virtualMatrix[i + 1][j - 1] == Blank) {
                                // A piece two columns left that already slides right targets the
                                // same cell: (10,0) with 31 aims at (11,1), which (10,2) would
                                // reach with 21, so this one waits.
                                if (j - 2 >= 0) {
                                    if (moveIndexMatrix[i][j - 2] == 31) {
                                        continue;
                                    }
                                }
                                if (IsStoneInCOl(i + 1, j - 1)) {
                                    if (!IsDiagonalInCOl(i, j) && !IsSetMoveInNextCOl(i, j - 1)) {
                                        moveIndexMatrix[i][j] = 21;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Accepts the two picks only if they are orthogonal neighbours and no hero ball flies. Each
     * gem's target becomes the other's position, and diff is a unit step scaled by 10, so cells at
     * x 95 and 153 give (10, 0). Otherwise the selection is dropped and touch stays on.
     */
    private void FindTarget() {
        if (!heroModeShooting && isUpdate && canDetectTouch && clickedGem != null && replaceGem != null
                && (((currentCol == previousCol + 1 || currentCol == previousCol - 1) && currentRow == previousRow)
                || ((currentRow == previousRow + 1 || currentRow == previousRow - 1) && currentCol == previousCol))) {
            clickedGem.finalPosition.x = replaceGem.currentPosition.x;
            replaceGem.finalPosition.x = clickedGem.currentPosition.x;
            clickedGem.finalPosition.y = replaceGem.currentPosition.y;
            replaceGem.finalPosition.y = clickedGem.currentPosition.y;
            diff.ReturnDiff(clickedGem.currentPosition, clickedGem.finalPosition);
            diff.Normalize();
            diff.x *= speedxf;
            diff.y *= speedyf;
            isTargetFound = true;
            canDetectTouch = false;
            grassIncrease = false;
            timer = 0;
        } else {
            clickedGem = null;
            replaceGem = null;
            canDetectTouch = true;
        }
    }


    /**
     * Pickable, matchable cell: not missing, not Blank, not a fixed piece and not iced.
     */
    private boolean CheckIndex(int i, int j) {
        return (virtualMatrix[i][j] != Nothing) && (virtualMatrix[i][j] != 19) && (virtualMatrix[i][j] != 29) && (virtualMatrix[i][j] != 9) && (virtualMatrix[i][j] != 69) && (virtualMatrix[i][j] != 59) && (virtualMatrix[i][j] != 49) && (virtualMatrix[i][j] != Blank) && virtualMatrix[i][j] / 10 != 3;
    }


    /**
     * True for plain or anger gems (code % 10 in 1..5) that are not iced.
     */
    boolean CheckIndexNew(int i, int j) {
        return (virtualMatrix[i][j] % 10 == 1 || virtualMatrix[i][j] % 10 == 2 || virtualMatrix[i][j] % 10 == 3 || virtualMatrix[i][j] % 10 == 4 || virtualMatrix[i][j] % 10 == 5) && virtualMatrix[i][j] / 10 != 3;
    }


    /**
     * Clears the touch-down point after each event.
     */
    private void reset() {
        downX = 0;
        downY = 0;
    }


    /**
     * Parks every drag position at -100 so board hit tests miss until a new drag.
     */
    private void reset1() {
        upX = 0;
        upY = 0;
        moveeggx = -100;
        moveeggy = -100;
        moveshovelx = -100;
        moveshovely = -100;
        movetruckx = -100;
        movetrucky = -100;
        moveplusx = -100;
        moveplusy = -100;
        movedogx = -100;
        movedogy = -100;
    }


    /**
     * Goal overlay shifted by goalScreenX: text, the move count and the goal icons with their
     * required counts.
     */
    public static void DrawGoalAlertScreen(SpriteBatch batch) {
        batch.draw(Assets.matback, -57, 0, screenW + 57 + 57, 64 + screenH);
        batch.draw(Assets.goalalert, goalScreenX + 56, 195, 393, 453);
        Assets.coinfont.draw(batch, "1. Achieve 100 % Growth", goalScreenX + 103, 545);
        Assets.coinfont.draw(batch, "2. Collect Required", goalScreenX + 105, 480);
        Assets.coinfont.draw(batch, "Resources", goalScreenX + 135, 450);

        Assets.coinfont.draw(batch, "Complete Goal In", goalScreenX + 125, 290);
        Assets.coinfont.draw(batch, moves + " Moves", goalScreenX + 175, 260);
        batch.draw(Assets.goal[0], goalScreenX + 108, 310);
        drawgemstocollected(batch, goalScreenX + getlgap(gemsToBeCollected.size()) + 7, false, false);
    }


    /**
     * Overlay offset for 1..4 goals: 20, 30, 40, 50; any other count gives 0.
     */
    private static int getlgap(int size) {
        int i;
        switch (size) {
            case 1: {
                i = 20;
                break;
            }
            case 2: {
                i = 30;
                break;
            }
            case 3: {
                i = 40;
                break;
            }
            case 4: {
                i = 50;
                break;
            }
            default:
                i = 0;
                break;
        }
        return i;
    }


    /**
     * Header x of a goal code: slots start at (480 - n × 85) / 2 + 5, are 65 apart, and 30 is
     * added. With 2 goals the first gives 190 and the second 255; an unknown code gives 30.
     */
    public static float getLeftFinalPosition(int index) {
        int xGap = (480 - ReturnYellowBoxWidth((65))) / 2 + 5;
        float leftposition = 0;
        for (int i = 0; i < gemsToBeCollected.size(); i++) {
            if (gemsToBeCollected.get(i) == index) {
                leftposition = xGap;
                break;
            }
            xGap += 65;
        }

        return 30 + leftposition;
    }


    /**
     * Draws the goal icons in a row, centred by ReturnYellowBoxWidth. On the header they are 34
     * pixels at y 755 or 360 by flag, with a collected/required count and a tick box (a tick when
     * met, a cross when flag is set and not met). In the goal overlay they are 30 pixels at y 338
     * with the required count.
     */
    static void drawgemstocollected(SpriteBatch batch, int gapX, boolean onhead, boolean flag) {
        int fruiteWidth;
        int height;

        if (onhead) {
            fruiteWidth = 34;
            if (flag) {
                height = 360;
            } else {
                height = 755;
            }
        } else {
            fruiteWidth = 30;
            height = 338;
        }
        int tikboxwidth = 25, fruitsepration = 6;
        // On the header a slot is 34 + 25 + 6 = 65 pixels wide, the same spacing
        // getLeftFinalPosition uses for flying goal items.
        int xGap = ((480 - ReturnYellowBoxWidth((fruiteWidth + tikboxwidth + fruitsepration)))) / 2 + 5;
        for (int i = 0; i < gemsToBeCollected.size(); i++) {
            if (gemsToBeCollected.get(i) >= 1 && gemsToBeCollected.get(i) <= 5) {
                batch.draw(gettextureregion(Assets.gemarray[gemsIndex[gemsToBeCollected.get(i) - 1]], 0, (int) matblockheight), gapX + xGap, height + 0, fruiteWidth, fruiteWidth);
            } else if (gemsToBeCollected.get(i) == 17) {
                batch.draw(gettextureregion(Assets.butterfly[1], fio3.getframeindex(6), 100), gapX + xGap, height + 0, fruiteWidth, fruiteWidth);
            } else if (gemsToBeCollected.get(i) == 9) {
                batch.draw(gettextureregion(Assets.sunflower, 2, (int) matblockheight), gapX + xGap, height + 0, fruiteWidth, fruiteWidth);
            }
            if (onhead) {
                Assets.headerfont20.draw(batch, (levelFruite[i] + "/" + noOfFruite[i]), gapX + xGap + 5, height - 5);
                batch.draw(Assets.tikbox, fruiteWidth + gapX + xGap, height + 0, tikboxwidth, tikboxwidth);
                if (levelFruite[i] >= noOfFruite[i]) {
                    batch.draw(Assets.right, fruiteWidth + gapX + xGap + 2, height + 0 + 2, 20, 20);
                } else {
                    if (flag) {
                        batch.draw(Assets.cross, gapX + xGap + 36, height + 0 + 3, 20, 20);
                    }
                }
            } else {
                Assets.headerfont20.draw(batch, "" + noOfFruite[i], gapX + xGap + 5, height);
            }
            xGap = xGap + fruiteWidth + tikboxwidth + fruitsepration;
        }
    }


    /**
     * Width of n items of itemWidth, each with 20 spacing: n × (itemWidth + 20).
     */
    private static int ReturnYellowBoxWidth(int itemWidth) {
        int xGap = 0;
        for (int i = 0; i < gemsToBeCollected.size(); i++) {
            xGap += itemWidth + 20;
        }
        return xGap;
    }


    /**
     * True for a goal code that is also a plain gem 1..5; goal codes 9 and 17 return false.
     */
    public boolean FruitesToCollect(int index) {
        for (int i = 0; i < gemsToBeCollected.size(); i++) {
            if (index == gemsToBeCollected.get(i)) {
                if (index >= 1 && index <= 5) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * True for any goal code, including 9 and 17.
     */
    static boolean isInGemToBeCollected(int index) {
        for (int i = 0; i < gemsToBeCollected.size(); i++) {
            if (index == gemsToBeCollected.get(i)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Slot of a goal code; codes not in the list fall back to slot 0.
     */
    public static int getindexofgemforlevelfruite(int index) {
        for (int i = 0; i < gemsToBeCollected.size(); i++) {
            if (index == gemsToBeCollected.get(i)) {
                return i;
            }
        }
        return 0;
    }


	// Searches the board for a move that would produce a match; if none is found,
	// the "no more matches" state is shown and touch input is disabled.
	void isMatchAvailable() {

		// Scans visible cells for a movable piece that one swap would complete into a line of 3;
		// the first hit queues the hint animation through ShowGemsMethod and ends the search.
		if (!isFruitAnimation) {

			for (int i = lowerRow; i < rows; i++) {

				for (int j = 0; j < cols; j++) {


					if(CheckGem(i, j))
					{

						if(virtualMatrix[i][j]/10!=3) {

							// Each branch is one shape. In this first one, a piece at (i, j) and
							// two matching pieces at (i-1, j+1) and (i-1, j+2) form three in row
							// i-1 if (i, j) is swapped with (i-1, j), so (i-1, j) is passed as the
							// swap partner.
							if (i - 1 >= lowerRow && j + 2 < cols
									&& virtualMatrix[i - 1][j + 1] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 1] % 10
									&& virtualMatrix[i - 1][j + 2] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 2] % 10) {

								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i - 1, j + 1));
								fruitPointList.add(new Vector2(i - 1, j + 2));
								ShowGemsMethod(i - 1, j);

							} else if (i - 1 >= lowerRow && j - 2 >= 0
									&& virtualMatrix[i - 1][j - 1] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 1] % 10
									&& virtualMatrix[i - 1][j - 2] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 2] % 10) {

								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i - 1, j - 1));
								fruitPointList.add(new Vector2(i - 1, j - 2));
								ShowGemsMethod(i - 1, j);

							}

							else if (i + 1 < rows && j - 2 >= 0
									&& virtualMatrix[i + 1][j - 1] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 1] % 10
									&& virtualMatrix[i + 1][j - 2] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 2] % 10) {

								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i + 1, j - 1));
								fruitPointList.add(new Vector2(i + 1, j - 2));
								ShowGemsMethod(i + 1, j);
							} else if (i + 1 < rows && j + 2 < cols
									&& virtualMatrix[i + 1][j + 1] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 1] % 10
									&& virtualMatrix[i + 1][j + 2] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 2] % 10) {
								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i + 1, j + 1));
								fruitPointList.add(new Vector2(i + 1, j + 2));
								ShowGemsMethod(i + 1, j);
							}

							else if (j - 1 >= 0 && i + 2 < rows
									&& virtualMatrix[i + 1][j - 1] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 1] % 10
									&& virtualMatrix[i + 2][j - 1] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i + 2][j - 1] % 10) {

								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i + 1, j - 1));
								fruitPointList.add(new Vector2(i + 2, j - 1));
								ShowGemsMethod(i, j - 1);
							} else if (i - 2 >= lowerRow && j + 1 < cols
									&& virtualMatrix[i - 1][j + 1] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 1] % 10
									&& virtualMatrix[i - 2][j + 1] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i - 2][j + 1] % 10) {
								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i - 1, j + 1));
								fruitPointList.add(new Vector2(i - 2, j + 1));
								ShowGemsMethod(i, j + 1);
							} else if (i + 2 < rows && j + 1 < cols
									&& virtualMatrix[i + 1][j + 1] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 1] % 10
									&& virtualMatrix[i + 2][j + 1] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i + 2][j + 1] % 10) {
								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i + 1, j + 1));
								fruitPointList.add(new Vector2(i + 2, j + 1));
								ShowGemsMethod(i, j + 1);



							} else if (i - 2 >= lowerRow && j - 1 >= 0
									&& virtualMatrix[i - 1][j - 1] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 1] % 10
									&& virtualMatrix[i - 2][j - 1] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i - 2][j - 1] % 10) {

								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i - 1, j - 1));
								fruitPointList.add(new Vector2(i - 2, j - 1));
								ShowGemsMethod(i, j - 1);




							} 


							else if (i - 1 >= lowerRow  &&j-1>=0&& j+1 < cols
									&& virtualMatrix[i - 1][j - 1] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 1] % 10
									&& virtualMatrix[i - 1][j + 1] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 1] % 10) {

								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i - 1, j - 1));
								fruitPointList.add(new Vector2(i - 1, j + 1));
								ShowGemsMethod(i - 1, j);

							} else if (i + 1 < rows && j-1 >= 0 && j+1 < cols
									&& virtualMatrix[i + 1][j - 1] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 1] % 10
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 1] % 10 && virtualMatrix[i + 1][j + 1] != Blank ) {

								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i + 1, j - 1));
								fruitPointList.add(new Vector2(i + 1, j + 1));
								ShowGemsMethod(i + 1, j);
							} 

							else if (i - 1 >= lowerRow && j-1>=0 && i+1<rows  
									&& virtualMatrix[i - 1][j - 1] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 1] % 10
									&& virtualMatrix[i + 1][j - 1] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 1] % 10) {

								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i - 1, j - 1));
								fruitPointList.add(new Vector2(i + 1, j - 1));
								ShowGemsMethod(i, j - 1);
							} else if (i - 1 >= lowerRow && j+1<cols&& i+1<rows 
									&& virtualMatrix[i - 1][j + 1] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 1] % 10
									&& virtualMatrix[i + 1][j + 1] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 1] % 10) {

								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i - 1, j + 1));
								fruitPointList.add(new Vector2(i + 1, j + 1));
								ShowGemsMethod(i, j + 1);
							}


							//=====================================================Vertical====================================
							else if (i + 3 < rows  
									&& virtualMatrix[i + 2][j] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i + 2][j] % 10
									&& virtualMatrix[i + 3][j] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i + 3][j] % 10) {

								// Vertical gap shape: pieces at rows i, i+2 and i+3, with row i+1
								// as the partner swapped out.
								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i + 3, j));
								fruitPointList.add(new Vector2(i + 2, j));
								ShowGemsMethod(i + 1, j);
							} else if (i - 3 >= lowerRow 
									&& virtualMatrix[i - 2][j] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i - 2][j] % 10
									&& virtualMatrix[i - 3][j] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i - 3][j] % 10) {

								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i - 2, j));
								fruitPointList.add(new Vector2(i - 3, j));
								ShowGemsMethod(i - 1, j);
							}



							//=====================================================Horizontal==================================
							else if (j + 3 < cols  
									&& virtualMatrix[i][j + 2] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i][j + 2] % 10
									&& virtualMatrix[i][j + 3] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i][j + 3] % 10) {
								//horizontal 
								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i, j + 2));
								fruitPointList.add(new Vector2(i, j + 3));
								ShowGemsMethod(i, j + 1);
							} else if (j - 3 >= 0 
									&& virtualMatrix[i][j - 2] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i][j - 2] % 10
									&& virtualMatrix[i][j - 3] != Blank && virtualMatrix[i][j] % 10 == virtualMatrix[i][j - 3] % 10) {
								fruitPointList.add(new Vector2(i, j));
								fruitPointList.add(new Vector2(i, j - 3));
								fruitPointList.add(new Vector2(i, j - 2));
								ShowGemsMethod(i, j - 1);
							}

						}


					}


					// A hint was queued, so the search stops at the first hit.
					if(isFruitAnimation)return;


				}

			}



		}


		// No possible move: the no-match banner shows, touch and the selection are cleared, and
		// updates stop until the reshuffle finishes. This does not happen during the final try.
		if(!isFruitAnimation &&!canFinalTry ) {

			if(!Menu_Screen.Sound){
				Assets.movesbonus.stop();
				Assets.movesbonus.play();
			}
			// no more matches available

			noMoreMatchText = true;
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
	 * row, col is the swap partner. If it is not a gem, or its value divided by 10 is 3, no animation
	 * is queued. The points are dropped either way so the next pattern starts from an empty list.
	 */
	void ShowGemsMethod(int row, int col) {



		if (CheckGem(row, col) && virtualMatrix[row][col]/10!=3) {

			for(int i=0; i<fruitPointList.size(); i++)
			{

				// Iced cells get no animation; the sheet's width divided by its height, minus 1,
				// is passed, with a random value 3..9 as a later argument.
				if(virtualMatrix[(int)fruitPointList.get(i).x][(int)fruitPointList.get(i).y]/10!=3)
					fruitesToAnimate.add(
							new Animation(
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
			// The points are cleared after queuing so the next pattern starts from an empty list.
			fruitPointList.clear();


			if(fruitesToAnimate.size()>0){isFruitAnimation=true;}

			return;
		}

		fruitPointList.clear();

	}




	/**
	 * Plain gem codes 1..5 only.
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
	 * 1 for the half egg (7), 0 for everything else.
	 */
	private int getframecountOnsheet(int index) {
		return(index == 7?1:0
				);
	}
 

	/**
	 * Sprite sheet for a cell code: 1..5 plain gems through gemsIndex, 6 the egg icon, 7 the
	 * butterfly sheet, 8 the first coin frame, and anything else the anger sheet by code % 10 (13
	 * gives angrygemarray[gemsIndex[2]]).
	 */
	public static TextureRegion getBitmapForIndex(int index) {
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


	/**
	 * Sets the layout with the board bottom at 60 + 126 = 186 and 58-pixel cells, so the 8 visible
	 * rows reach y 650. It then starts the music, registers the particle accessor, creates two
	 * tween managers, builds the hit rectangles and catches the back key.
	 */
	@Override
	public void show() {

		advHeight=60.0f; 
		borderH=37.0f;
		bottomgap=126;
		xspeed=30.0f;
		matblockheight=58.0f;


		if (Menu_Screen.Music) {
			gsbgm.setLooping(true);
			gsbgm.play();
		}
		Tween.registerAccessor(Particle.class, new ParticleAccessor());
		// The dog's path uses two waypoints, within this limit of 3.
		Tween.setWaypointsLimit(3);	
		manager = new TweenManager();
		manager1 =new TweenManager();
		// The hit rectangles depend on the sizes set above and on the symbol sprites.
		getRequiredRectangle();    



		setBackButtonActive(true);		
	}


    /**
     * Rebuilds the level. The layout is loaded and random cells filled before the grass counters
     * rise, and the feed is refilled after the board exists. Every flag, list and counter used
     * during play is reset, goal totals are summed for stepSize, powers are enabled from
     * levelcoin, and a new bouncing tween is started.
     */
    private void resetGameLevel() {
        if (prototype != null)
            prototype.dispose();
        prototype = new ParticleEffect();
        prototype.load(Gdx.files.internal("data/par/spark"),Gdx.files.internal("data/par/images"));
        prototype.setPosition(screenW/2, screenH/2);
        prototype.start();
        // Up to 100 pooled sparks are kept.
        pool = new ParticleEffectPool(prototype, 0, 100);
        effects = new Array<ParticleEffectPool.PooledEffect>();
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                gemsTypeMatrix[i][j] = 0;
            }

        }
        if (farmer != null)
            farmer.dispose();
        farmer=new Farmer(game.batch);
        rayrotation=0;
        digit = ran.nextInt(3);
        // gameLevel copies the layout, and CreateRandomMatrix replaces random-pool codes and
        // removes ready-made lines.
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
        for (int i = 0; i < noOfFruite.length; i++)
            targetScore += noOfFruite[i];
        dela = 0;
        // For example, goals of 20 and 15 give targetScore 35 and stepSize about 4.03; with no
        // goals, the float division gives Infinity.
        stepSize = 141.0f / targetScore;
        isGameSummaryPage = false;
        // -(int)(480 × 0.98) = -470: the goal overlay starts just off the left edge.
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
        // moveYNew starts at 1 for the first falling step.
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
        // Touch stays off until the board intro finishes.
        canDetectTouch = false;
        isTouchEnable = true;
        backbuttonpress=false;
        score=0;
        // Power i is enabled when levelcoin ≥ 100 × (i + 1); the swap sound plays once for each
        // enabled power.
        for (int i = 0; i < 5; i++) {
            if (GameScreen.levelcoin >= (i* 100)+100) {
                if(!isPowerActive[i])
                    isPowerActive[i] = true;
                if(!Menu_Screen.Sound){
						Assets.swapcrop.stop();
						Assets.swapcrop.play();
				}
            }
            else
                isPowerActive[i] = false;
        }

         // particle2 bounces 58 pixels down from (100, 100) over one second and repeats forever
         // with a one-second gap.
         particle2 = new Particle(100,100);
        manager2 = new TweenManager();
        ((Tween.to(particle2, ParticleAccessor.POSITION_XY, 1f).targetRelative(0,-58).ease(Bounce.OUT).repeat(-1,1f))).start(manager2);
    }


    /**
     * Runs after each settled cascade. With goals met and moves left, it shows the final-try
     * banner, adds coins to the random pool and refills the feed. In the final try it launches a
     * hero ball whenever the last one is done. With no moves left and all motion over, it sets
     * canGoFurther so GameStatus ends the level.
     */
    private void ReArrangeMentDone(){
        if(isRearrangementDone) {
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
                // Adding 8 to the pool lets later refills by NewGemsCreation produce coins as
                // well.
                if (!CheckInRandomIndexes(8))
                    RandomIndexes.add(8);
                NewGemsCreationForRearrange();
            }else if(canFinalTry && !canGoFurther && moves > 0){
                // Final try: a new hero ball is launched once the settled cascade has cleared
                // canGoFurther.
                canGoFurther = true;
                canDetectTouch = false;
                HeroModeAnimation();
                isRearrangementDone = false;
            }else if(moves==0 && !noMoreMatchText && !canJump && !numberJump && colorPointPosition.size()==0 &&!noMoreMatch && colorGemsPosition.size()==0 && listOfTwoVectors.size()==0 && listOfMovingTreasure.size()==0 && gemsToBeDeleted.size()==0){
                // No moves left and everything still: hand the level to GameStatus.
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

    /**
     * Refills every feed cell with a random value 1..6, using coin 8 for 6, so about one in six is
     * a coin.
     */
    private void NewGemsCreationForRearrange() {
        int r;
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
     * Picks a random visible cell holding a plain-kind piece (code % 10 in 1..5), retrying by
     * recursion until one is found, and aims the hero ball at it from (40, 760).
     */
    private void HeroModeAnimation() {
        if(!heroModeShooting) {
            int row = ran.nextInt(lowerRow) + lowerRow;
            int col = ran.nextInt(cols);
            // check the type of gems at index of rows and column
            if (CheckFruite(virtualMatrix[row][col] % 10)) {
                heroModeCurrent = new Vector2(40, 760);
                heroModeFinal = new Vector2(getLeftBottom(row, col).x, getLeftBottom(row, col).y);
                heroModeShooting = true;
            }else{
                HeroModeAnimation();
            }
        }
    }


    /**
     * Moves the hero ball 30 pixels per frame toward its cell, rotated to its direction of travel.
     * On arrival it spends a move, converts its position back to a cell and fires one of four
     * effects at random: row blast, column blast, both, or a 3×3 bomb.
     */
    private void heromodeDraw(SpriteBatch c) {
        if(heroModeShooting) {
            diff.ReturnDiff(heroModeCurrent, heroModeFinal);
            diff.Normalize();
            diff.x *= 30;
            diff.y *= 30;
            heroModeRotation = (float) (Math.atan2(diff.y, diff.x) * 180.0 / Math.PI);
            c.draw(Assets.hmb, heroModeCurrent.x, heroModeCurrent.y, Assets.hmb.getRegionWidth() / 2, Assets.hmb.getRegionHeight() / 2, Assets.hmb.getRegionWidth(), Assets.hmb.getRegionHeight(), 1, 1, heroModeRotation);
            if (Vector2.isTargetReached(heroModeCurrent, heroModeFinal)) {
				if(moves>0)
                moves--;
                heroModeCurrent.y=heroModeFinal.y;
                int ranShoot = ran.nextInt(4);
                int row;
                // Same conversion as for a touch, from the ball's bottom-left corner.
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
                if (Math.abs(heroModeFinal.x - heroModeCurrent.x) > Math.abs(diff.x))
                    heroModeCurrent.x += diff.x;
                else
                    heroModeCurrent.x = heroModeFinal.x;
                if (Math.abs(heroModeFinal.y - heroModeCurrent.y) > Math.abs(diff.y))
                    heroModeCurrent.y += diff.y;
                else
                    heroModeCurrent.y = heroModeFinal.y;
            }
        }
    }


    /**
     * 3×3 bomb around the cell, clipped to the visible board; missing and Blank cells are skipped,
     * and the quake starts.
     */
    public void BombGemDeletion(int row, int col) {
        if(!Menu_Screen.Sound){
  					Assets.bombexplode.stop();
  					Assets.bombexplode.play();
  				}
        isEarthQuake = true;
        for (int i = row - 1; i <= row + 1; i++) {
            for (int j = col - 1; j <= col + 1; j++) {
                if (i >= lowerRow && i < rows && j >= 0 && j < cols) {
                    if (virtualMatrix[i][j] != Nothing
                            && virtualMatrix[i][j] != Blank) {
                        PowerUseTypeCheck(i, j);
                    }
                }
            }
        }
    }

    /**
     * Applies one power hit to a cell. Goal gems fly to the header, pieces ending in 9 burst, an
     * egg cracks to a half egg and is rematched, iced cells thaw, anger gems calm to their plain
     * code, and anything else is queued for deletion. Trigger entries restart the cascade; thaw
     * and calm re-enable touch.
     */
    private void PowerUseTypeCheck(int previousRow, int previousCol) {
        if (FruitesToCollect(virtualMatrix[previousRow][previousCol])) {

            if(!Menu_Screen.Sound){
  					Assets.cropfly.stop();
  					Assets.cropfly.play();
  				}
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

            virtualMatrix[previousRow][previousCol] = Blank;

            gemsToBeDeleted.add(new Gems(new Vector2(-100, -100), 0, 0, Blank,
                    0, true, false, false, 1, false, false));

        } else if ((virtualMatrix[previousRow][previousCol]%10) == 9) {
            Gems.BurstIceStone(previousRow, previousCol);
            gemsToBeDeleted.add(new Gems(new Vector2(-100, -100), 0, 0, Blank,
                    0, true, false, false, 1, false, false));



        } else if (virtualMatrix[previousRow][previousCol] == 6) {
            if(!Menu_Screen.Sound){
  					Assets.crackegg.stop();
  					Assets.crackegg.play();
  				}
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
            gemsToBeDeleted.add(new Gems(new Vector2(-100, -100), 0, 0, Blank,
                    0, true, false, false, 1, false, false));
            return;
        }else if (virtualMatrix[previousRow][previousCol] / 10 == 3) {
            if(!Menu_Screen.Sound){
  					Assets.icebreak.stop();
  					Assets.icebreak.play();
  				}
            virtualMatrix[previousRow][previousCol] =virtualMatrix[previousRow][previousCol]%10;

            for (int j = 0; j < 5; j++) {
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
        // Level 101 wraps to 1.
        if (GameScreen.levelno == 101)
            GameScreen.levelno = 1;
        gm.levelMatrix((short) GameScreen.levelno);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                virtualMatrix[i][j] = mainGameMatrix[i][j];
            }
        }
    }

    public void getRequiredRectangle(){
        // Board hit area: (37, 186), 7 × 58 - 16 = 390 wide and 8 × 58 - 16 = 448 high.
        board_rect=new Rectangle(borderH, advHeight +bottomgap, (cols * matblockheight)-16, (lowerRow * matblockheight)-16);
        pauserect=new Rectangle(400, 720, 76, 60);
        shovel_rect=new Rectangle(getnextleftbottom(0).x, getnextleftbottom(0).y,Assets.symbol[0].getRegionWidth(),Assets.symbol[0].getRegionHeight());
        truck_rect=new Rectangle(getnextleftbottom(1).x, getnextleftbottom(1).y,Assets.symbol[1].getRegionWidth(),Assets.symbol[1].getRegionHeight());
        plus_rect=new Rectangle(getnextleftbottom(2).x, getnextleftbottom(2).y,Assets.symbol[2].getRegionWidth(),Assets.symbol[2].getRegionHeight());
        dog_rect=new Rectangle(getnextleftbottom(3).x, getnextleftbottom(3).y,Assets.symbol[3].getRegionWidth(),Assets.symbol[3].getRegionHeight());
        egg_rect=new Rectangle(getnextleftbottom(4).x, getnextleftbottom(4).y,Assets.symbol[4].getRegionWidth(),Assets.symbol[4].getRegionHeight());

    }

	
	
	
	
	/**
	 * Slot x for a power index 0..4; other values give 0.
	 */
	private float getleftposition(int powerind){
		return powerind==0?shovel_rect.x:powerind==1?truck_rect.x:powerind==2?plus_rect.x:powerind==3?dog_rect.x:powerind==4?egg_rect.x:0;
	}

	
	/**
	 * Slot y for a power index 0..4; other values give 0.
	 */
	private float getbottomposition(int powerind){
		return powerind==0?shovel_rect.y:powerind==1?truck_rect.y:powerind==2?plus_rect.y:powerind==3?dog_rect.y:powerind==4?egg_rect.y:0;
	}

	
	/**
	 * Replaces each visible cell holding a random-pool code with a random pick from the pool, then
	 * lets ChangeMatrix break up ready-made lines.
	 */
	static void CreateRandomMatrix(){
		// make random entry

		for (int i=lowerRow;i<rows;++i) {
			for (int j=0;j<cols;++j) {
				if(CheckInRandomIndexes(virtualMatrix[i][j]))
					virtualMatrix[i][j]=RandomIndexes.get(ran.nextInt(RandomIndexes.size()));
			}
		}
		ChangeMatrix();

	}

	/**
	 * Rerolls any random-pool cell that starts a line of 3 to its right or downward, and repeats
	 * whole passes by recursion until a pass changes nothing.
	 */
	static void ChangeMatrix(){
		for (int i=lowerRow;i<rows;++i) {
			for (int j=0;j<cols;++j) {
				if(CheckInRandomIndexes(virtualMatrix[i][j])){
					if((j+2<cols)&&(virtualMatrix[i][j]%10)==(virtualMatrix[i][j+1]%10)&& (virtualMatrix[i][j+1]%10)==(virtualMatrix[i][j+2]%10)){
						virtualMatrix[i][j]=RandomIndexes.get(ran.nextInt(RandomIndexes.size()));
						isChangeMatrix=true;
					}
					else 	if((i+2<rows)&&(virtualMatrix[i][j]%10)==(virtualMatrix[i+1][j]%10)&& (virtualMatrix[i+1][j]%10)==(virtualMatrix[i+2][j]%10)){
						isChangeMatrix=true;
						virtualMatrix[i][j]=RandomIndexes.get(ran.nextInt(RandomIndexes.size()));
					}

				}
			}
		}

		if(isChangeMatrix){
			isChangeMatrix=false;
			ChangeMatrix();
		}


	}

	private  static boolean CheckInRandomIndexes(int index) {
		for (int i = 0; i < RandomIndexes.size(); i++) {
			if(index==RandomIndexes.get(i))
				return true;
		}
		return false;
	}

	/**
	 * Fills Blank feed cells from the random pool. At most one anger gem with code 11..14 is kept
	 * per call, and later ones become their plain code (12 becomes 2). The badge counters of
	 * filled cells are cleared.
	 */
	public static void NewGemsCreation(){
		int maxNumber=0;
		for (int i=0;i<lowerRow;++i) {
			for (int j=0;j<cols;++j) {
				if(virtualMatrix[i][j]==Blank){
					int ranN=RandomIndexes.get(ran.nextInt(RandomIndexes.size()));
					if(ranN>=11 && ranN<15){
						if(maxNumber<1){
							++maxNumber;
							virtualMatrix[i][j]=ranN;
						}
						else{
							virtualMatrix[i][j]=ranN%10;
						}
					}
					else{
						virtualMatrix[i][j]=ranN;
					}
					gemsTypeMatrix[i][j]=0;
				}
			}
		}

	}

	
	/**
	 * Banner timer: alpha drops by 3 per frame from 201, so a banner lasts 67 frames, and at 0 it
	 * resets to 201 and the banner turns into its state (final try or reshuffle). On a new screen
	 * alpha starts at 0, so the first banner turns over on its first call.
	 */
	void ShowScreen(){
		if(alpha>0){
			alpha-=3;
		}
		else{
			alpha=201;
			if(showFinalTryText){
				showFinalTryText=false;
				canFinalTry=true;
			}
			else if(noMoreMatchText){
				noMoreMatchText=false;
				noMoreMatch=true;
			}
		}
		
	}

	
	/**
	 * Draws the final-try or no-match banner centred and 30 pixels up, and advances its timer.
	 */
	void DrawTextDialogue(SpriteBatch c){
		if(showFinalTryText){
			c.draw(Assets.t[7], getMidPoint(402, 165).x, getMidPoint(402, 165).y+30);
			ShowScreen();
		}
		else if(noMoreMatchText){
			c.draw(Assets.t[6], getMidPoint(402, 165).x, getMidPoint(402, 165).y+30);
			ShowScreen();
		}
		
	}


/**
 * Dog power animation. The first frame collects the targets, and the burst and flying gems show
 * until particle 0 reaches x 210 or y 80. After 40 steps of 5 frames (200 frames) the power ends:
 * a trigger entry restarts the cascade, 400 coins are spent, the collected counts go to the goals,
 * and the effect is released.
 */
private void drawDog(SpriteBatch batch) {
		
	if(!addindog){
		addindoglist();
	}
	 batch.draw(Assets.bucket[1], 186, 120);
		batch.draw(Assets.symbol[3], getLeftBottom(indogmurow, indogmucol).x, getLeftBottom(indogmurow, indogmucol).y);
		manager1.update(Gdx.graphics.getDeltaTime());
		if(particle[0].getX()!=210 && particle[0].getY()!=80){
		if(pe1==null){
		pe1=new ParticleEffect();
		pe1.load(Gdx.files.internal("data/par/upbrust.p"), Gdx.files.internal("data/par/images"));
		}
		pe1.setPosition(240, 80);
		pe1.start();
		pe1.update(Gdx.graphics.getDeltaTime());
		pe1.draw(batch);
		if(listOfDogMovement.size()>0){
			for (int i = 0; i < listOfDogMovement.size(); i++) {
				// All flying gems use the sprite of the first collected code, which is the same
				// for every entry.
				batch.draw(Assets.gemarray[gemsIndex[(int) listOfDogMovement.get(0).c-1]], particle[i].getX(),particle[i].getY());
			}
		}
		}
		 batch.draw(Assets.bucket[0], 186, 40);
		 powerAniFramecounter++;
			if(powerAniFramecounter%5==0){
				powerAniFrame++;
			if(powerAniFrame>=40){
				gemsToBeDeleted.add(new Gems(new Vector2(-100,-100), 0, 0, Blank, 0, true, false, false,1,false,false));
				isPowerActive[3]=false;
				levelcoin-=400;
				ActivatePower();
				isdogRealeased=false;
				addindog=false;
				for (int j =0; j< listOfDogMovement.size(); j++) {
					increasefruitcount((int) listOfDogMovement.get(j).c, (int) listOfDogMovement.get(j).d);
				}
				listOfDogMovement.clear();
					powerAniFrame=0;
					pe1.dispose();
					pe1=null;
							ActivatePower();
							indogmurow=-100;
							indogmucol=-100;
						}
			}
}

/**
 * Credits flycount items of a goal code (1..5, 9 or 17) to its slot, plays the tick sound once
 * when the requirement is first met, and adds stepSize × flycount to levelScore.
 */
public static void increasefruitcount(int index,int flycount) {
	if((index>=1 && index<=5) || index==9 || index==17){
		levelFruite[getindexofgemforlevelfruite(index)]+=flycount;
		if(levelFruite[getindexofgemforlevelfruite(index)]>=noOfFruite[getindexofgemforlevelfruite(index)] && !tickSprite[getindexofgemforlevelfruite(index)]){
			if(!tickSprite[getindexofgemforlevelfruite(index)]){
			tickSprite[getindexofgemforlevelfruite(index)]=true;
			if(!Menu_Screen.Sound){
			Assets.theasure.stop();
				Assets.theasure.play();
			}
			}
			
		}
		
		levelScore+=(stepSize)*flycount;
		ProgressBar.InterSectWithBar(levelScore);
		}
	}



/**
 * Gathers every visible cell with the same code as the target, each with its badge count + 1 as
 * the amount to credit. Each is tweened along a curved path through (210, 188) to the bucket at
 * (210, 80) over 2 seconds after 0.5 seconds, and the cells are emptied at once.
 */
private void addindoglist() {
	for (int i=lowerRow;i<rows;++i) {
			for (int j=0;j<cols;++j) {
			if(virtualMatrix[indogmurow][indogmucol] == virtualMatrix[i][j]){
				listOfDogMovement.add(new FourPoint(i, j, virtualMatrix[i][j], gemsTypeMatrix[i][j]+1));
			}
		}
}
		if(listOfDogMovement.size()>0){
			particle=new Particle[listOfDogMovement.size()];
			for (int j = 0; j < listOfDogMovement.size(); j++) {
				particle[j]=new Particle(getLeftBottom((int) listOfDogMovement.get(j).a, (int) listOfDogMovement.get(j).b).x, getLeftBottom((int) listOfDogMovement.get(j).a, (int) listOfDogMovement.get(j).b).y);
				Tween.to(particle[j], ParticleAccessor.POSITION_XY, 2f).waypoint(getLeftBottom((int) listOfDogMovement.get(j).a, (int) listOfDogMovement.get(j).b).x, getLeftBottom((int) listOfDogMovement.get(j).a, (int) listOfDogMovement.get(j).b).y).waypoint(210, 188).target(210, 80).ease(Quad.INOUT).path(TweenPaths.catmullRom).delay(0.5f).start(manager1);
			}
		}
		if(listOfDogMovement.size()>0){
			for (int j = 0; j < listOfDogMovement.size(); j++) {
				virtualMatrix[(int) listOfDogMovement.get(j).a][(int) listOfDogMovement.get(j).b]=Blank;
				gemsTypeMatrix[(int) listOfDogMovement.get(j).a][(int) listOfDogMovement.get(j).b]=0;
			}
		}
		addindog=true;
	}



/**
 * Plus power animation: 10 steps of 4 frames (40 frames), then every cell with the target's code
 * gains 1 on its badge, 300 coins are spent and touch returns.
 */
private void drawPlus(SpriteBatch c) {
	if(!addinplus){
			addinpluslist();
		}
		drawplusone(c);	
		powerAniFramecounter++;
		if(powerAniFramecounter%4==0){
			powerAniFrame++;
			if(powerAniFrame>=10){
				addinplus=false;
						addplusone();
							pluslist.clear();
							isPowerActive[2]=false;
							powerAniFrame=0;
							isplusRealeased=false;
							isPowerActive[2]=false;
							levelcoin-=300;
							ActivatePower();
							inplusmurow=-100;
							inplusmucol=-100;
							canDetectTouch=true;
						}
			}

	
}

/**
 * Each frame the +1 labels rise 5 pixels and the icons turn 1 degree.
 */
private void drawplusone(SpriteBatch c) {
		incy+=5;
		buckrotation-=1;
		for (int i = 0; i < pluslist.size(); i++) {
			c.draw(Assets.symbol[2], getLeftBottom((int) pluslist.get(i).x, (int) pluslist.get(i).y).x-(matblockheight*0.75f), getLeftBottom((int) pluslist.get(i).x, (int) pluslist.get(i).y).y+matblockheight/2, Assets.symbol[2].getRegionWidth()/2, Assets.symbol[2].getRegionHeight()/2, Assets.symbol[2].getRegionWidth(), Assets.symbol[2].getRegionHeight(),1, 1, buckrotation);
			c.draw(gettextureregion(Assets.sprite, index4, 100), 10+getLeftBottom((int) pluslist.get(i).x, (int) pluslist.get(i).y).x, getLeftBottom((int) pluslist.get(i).x, (int) pluslist.get(i).y).y-30, 50, 50, 100, 100, 1, 1, 0);
			c.draw(Assets.numarray[0], (getLeftBottom((int) pluslist.get(i).x, (int) pluslist.get(i).y).x+matblockheight/2-(Assets.numarray[0].getRegionWidth()/2)), (getLeftBottom((int) pluslist.get(i).x, (int) pluslist.get(i).y).y+matblockheight/2-(Assets.numarray[0].getRegionHeight()/2))+incy, Assets.numarray[0].getRegionWidth()/2, Assets.numarray[0].getRegionHeight()/2, Assets.numarray[0].getRegionWidth(), Assets.numarray[0].getRegionHeight(),1, 1, 0);
		}
		
	}

	private void addinpluslist() {
	for (int i=lowerRow;i<rows;++i) {
			for (int j=0;j<cols;++j) {
				if(virtualMatrix[inplusmurow][inplusmucol] == virtualMatrix[i][j]){
					pluslist.add(new Vector2(i, j));
				}
			}
	}
		addinplus=true;
	
}

	/**
	 * Adds 1 to the badge of every visible cell with the target's code, except those already at 9.
	 */
	private void addplusone() {
		for (int i=lowerRow;i<rows;++i) {
			for (int j=0;j<cols;++j) {
				if(virtualMatrix[inplusmurow][inplusmucol] == virtualMatrix[i][j]){
					if(gemsTypeMatrix[i][j]!=9)
						gemsTypeMatrix[i][j]=(gemsTypeMatrix[i][j]+1)%10;
				}
			}
	}
		
	}


/**
 * Truck power: it drives right 6 pixels per frame with smoke and turning tires, hitting each
 * listed cell whose square contains its bottom-left point. Once past x 480 (90 frames from -60) it
 * ends, queues a trigger entry and spends 200 coins.
 */
private void drawTruck(SpriteBatch c) {
		if(pe==null){
			pe=new ParticleEffect();
		pe.load(Gdx.files.internal("data/par/smoke.p"), Gdx.files.internal("data/par/images"));
		}
		pe.setPosition(truckCurrent.x+40, truckCurrent.y);
		pe.start();
		pe.update(Gdx.graphics.getDeltaTime());
		pe.draw(c);
		tireRotation++;
		if(tireRotation==361)
			tireRotation=0;
		c.draw(Assets.tire, truckCurrent.x+96, truckCurrent.y-6, Assets.tire.getRegionWidth()/2, Assets.tire.getRegionHeight()/2, Assets.tire.getRegionWidth(), Assets.tire.getRegionHeight(), 1, 1, -tireRotation);
		c.draw(Assets.tire, truckCurrent.x+138, truckCurrent.y-6, Assets.tire.getRegionWidth()/2, Assets.tire.getRegionHeight()/2, Assets.tire.getRegionWidth(), Assets.tire.getRegionHeight(), 1, 1, -tireRotation);
		c.draw(gettextureregion(Assets.tracter, index5, 169), truckCurrent.x, truckCurrent.y);
		truckCurrent.x+=6;
		for (int j = 0; j<listForTruck.size(); j++) {
			if(new Rectangle((int)getLeftBottom((int) listForTruck.get(j).x,(int) listForTruck.get(j).y).x, (int)getLeftBottom((int) listForTruck.get(j).x,(int) listForTruck.get(j).y).y, (int)(matblockheight), (int)(matblockheight)).contains(truckCurrent.x, truckCurrent.y)){
				PowerUseTypeCheck((int) listForTruck.get(j).x, (int) listForTruck.get(j).y);
				listForTruck.remove(j);
			}
		}
		if(truckCurrent.x>screenW){
			istruckRealeased=false;
			isPowerActive[1]=false;
			intruckmurow=-100;
			intruckmucol=-100;
			gemsToBeDeleted.add(new Gems(new Vector2(-100,-100), 0, 0, Blank, 0, true, false, false,1,false,false));
			levelcoin-=200;
			pe.dispose();
			pe=null;
			ActivatePower();
		}
	}




/**
 * Shovel power: 3 frames of 10 ticks (30 frames) on the chosen cell, then the cell takes a power
 * hit and 100 coins are spent.
 */
private void drawShovel(SpriteBatch batch) {
		float x=getLeftBottom(inshovelmurow, inshovelmucol).x;
		float y=getLeftBottom(inshovelmurow, inshovelmucol).y;
		drawImageFromLinearSheetindex(batch, "chamak", 1, 0, (int) x, (int) y, 64);
		batch.draw(gettextureregion(Assets.shovel, powerAniFrame, 70, 85), x , y);
		powerAniFramecounter++;
		if(powerAniFramecounter%10==0){
			powerAniFrame++;
			if(powerAniFrame>=3){
			isshovelRealeased=false;
			PowerUseTypeCheck(inshovelmurow, inshovelmucol);
			powerAniFrame=0;
			isPowerActive[0]=false;
			levelcoin-=100;
			ActivatePower();
			inshovelmurow=-100;
			inshovelmucol=-100;
		}
	}
}


/**
 * Re-derives every slot from levelcoin after a power is paid for: a slot is enabled at 100 × (slot
 * + 1) or more.
 */
private void ActivatePower() {
		for (int j = 0; j < 5; j++) {
			if(levelcoin>=(j*100+100)){
				if(!isPowerActive[j])
				isPowerActive[j]=true;
				if(!Menu_Screen.Sound){
					Assets.swapcrop.stop();
				Assets.swapcrop.play();
			}
			}
			else{
				isPowerActive[j]=false;
			}
		}
		
	}


/**
 * Egg power, done in one frame: every visible egg (6) cracks to a half egg (7) with 25 debris
 * pieces, the board is rematched and 500 coins are spent. Slot 4 is switched off after
 * ActivatePower, and touch returns only when nothing matched.
 */
private void drawEgg(SpriteBatch c) {
		for (int k =lowerRow; k < rows; k++) {
			for (int j = 0; j < cols; j++) {
				if(virtualMatrix[k][j]==6){
					virtualMatrix[k][j]=7;
					for (int i = 0; i < 5; i++) {
						for (int x = 0; x < 5; x++) {
							listOfProjectileStone.add(new ProjectileMotion(gettextureregion(Assets.iceburst, ran.nextInt(5), 50), getLeftBottom(k, j).x, getLeftBottom(k, j).y, ran.nextInt(21)+30, ran.nextInt(11)+5));
						}
					}
				}
			}
		}
	
		CheckMatchForAllGems();
		iseggRealeased=false;
		levelcoin-=500;
		ActivatePower();
		isPowerActive[4]=false;
		if(gemsToBeDeleted.size()<=0){
			canDetectTouch=true;
		}
}


	
	/**
	 * Draws frame powerAniFrame2 of a named atlas strip of square frames; the source x is regionX
	 * + size × frame.
	 */
	public static void drawImageFromLinearSheet(SpriteBatch batch,String string,int powerAniFrame2,int left,int top,int matblockheight){
		batch.draw(Assets.gameatlas.findRegion(string).getTexture(), left,top,matblockheight*powerAniFrame2+Assets.gameatlas.findRegion(string).getRegionX(), Assets.gameatlas.findRegion(string).getRegionY(), matblockheight, matblockheight);
	}

	
	/**
	 * Same, for an indexed atlas region.
	 */
	private void drawImageFromLinearSheetindex(SpriteBatch batch,String string,int x,int powerAniFrame2,int left,int top,int matblockheight){
		batch.draw(Assets.gameatlas.findRegion(string,x).getTexture(), left,top,matblockheight*powerAniFrame2+Assets.gameatlas.findRegion(string,x).getRegionX(), Assets.gameatlas.findRegion(string,x).getRegionY(), matblockheight, matblockheight);
	}

	@Override
	public void hide() {
		
	}


	/**
	 * Called when the app is paused: opens the pause overlay unless an overlay or end state is up,
	 * and turns touch off in any case.
	 */
	@Override
	public void pause() {
		if(!backbuttonpress && !islevelCompleted && !isLevelFailed && !isGoalScreen && !isLevelCompleteScreen && !isLevelFailedScreen){
		backbuttonpress=true;
		}
		canDetectTouch=false;
		
	}


	@Override
	public void resume() {
		
	}


	/**
	 * Only the music is released here.
	 */
	@Override
	public void dispose() {
		gsbgm.dispose();
		
	}

	

	/**
	 * Reloads the layout of levelno into virtualMatrix without resetting the rest of the level.
	 */
	public static void nextLevel(){
		
		gameLevel();
	}
}
