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

/**
 * Screen for one play session. Almost all game state is static, so it is shared by every
 * GameScreen instance and outlives any one of them. A new instance resets only what its
 * constructor and resetGameLevel() set again.
 */
public class GameScreen implements Screen{
	 public   static boolean isGoalScreen = false;
	 public  static boolean isGameSummaryPage;
	 public  static boolean isTargetFound = false;

	 public  static boolean HorizontalShoot = false;
	 public  static boolean VerticalShoot = false;
	 public  static boolean canCheckForMatching = false;

	 public  static boolean isMoveIndexMatrixSet = false;
	 public  static boolean canCreateNewGems = false;
	 public  static boolean canShowBorder = false;
	 public  static boolean isPreviousMouseClick = false;
	 public  static boolean isCurrentMouseClick = false;
	 public  static boolean isReplaced = false;
	 public  static boolean isTouchEnable = true;
	 public  static boolean isLevelCompleteScreen;
	 public  static boolean isLevelFailedScreen;
	 public  static boolean numberJump = false;
	 public  static boolean isBoxClicked;


	 public static int levelcoin;
	 public static int failedscounter = 0;
	 public static int comscounter = 0;
	 public  static int dialogmovecounter = 0;

	 public  static int previousRow = 0;
	 public  static int previousCol = 0;
	 public  static int currentRow = 0;
	 public  static int currentCol = 0;


	 public  static int countStar = 0;

	 public static float borderH;
	 public static int moveY, moveX;
	 static Rectangle des, src, pauserect;
	 public static int colorPattern1;
	 public static int colorPattern;
	 public static int blockReArranged;
	 public static int countGap = 0;
	 public static int scaleBorder;
	 public static int numberOfElementFalls = 0;
	 public  static int[] quakeIndex = new int[2];
	 static int timeLeft = 0;
	 public static int timer;
	 public static int delay;
	 public static int delay1;
	 public static int leftGap1;
	 public static float screenW;
	 public static float screenH;

     public static float targetScore;

     static int newx = 0, newy;
     public  static int index;
     public static float xspeed;
     public static int moveYNew, moveXNew;
     
	public static ArrayList<Bullet> colorGemsPosition = new ArrayList<Bullet>();
     public static ArrayList<Gems> gemsToBeDeleted = new ArrayList<Gems>();
     public static ArrayList<ProjectileMotion> listOfProjectileStone = new ArrayList<ProjectileMotion>();
     public static ArrayList<VerticalBullet> HorizontalBullet = new ArrayList<VerticalBullet>();
     public static ArrayList<VerticalBullet> VerticalBulletobject = new ArrayList<VerticalBullet>();

     public static ArrayList<Animation> listOfAnimations = new ArrayList<Animation>();

     public static ArrayList<ColorGem> colorGemSphere = new ArrayList<ColorGem>();
     public static ArrayList<TreasureMove> listOfMovingTreasure = new ArrayList<TreasureMove>();

     public static ArrayList<Vector2> bonusGemsList = new ArrayList<Vector2>();
     public static ArrayList<Vector2> listForTruck = new ArrayList<Vector2>();

     public static int[] treasureIndex = new int[2]; 

     public static int[] gemsIndex = new int[5];

     public static Random ran;
     public static int levelno = 0;
     public static int rows = 16;
     static int lowerRow = 8;
     public static int cols = 7;

     static {
         // Created with no seed, so each run gets a different random sequence.
         ran = new Random();
     }

     /**
      * These grids are sized from rows and cols (16 by 7) when the class loads, because those
      * fields are declared above. Changing rows or cols later does not resize these arrays, so
      * indexes must stay below 16 and 7.
      */
     public static int[][] virtualMatrix = new int[rows][cols];
     public static int[][] mainGameMatrix = new int[rows][cols];
     public static int[][] gemsTypeMatrix = new int[rows][cols];
     public static int[][] moveIndexMatrix = new int[rows][cols];
     public static Gems replaceGem, clickedGem, tempGem, showGem1, showGem2;
     public static Bullet timerBullet;
     public  static float advHeight, topgap, mat_height, matblockheight, sfy, stepSize;
     public static int score = 0;
     static int bottomgap;

     public static int[] starImage = new int[3];
     public static Star movingStar;
     public static boolean isChangeMatrix, canGoFurther;
     public static boolean isEarthQuake;
	 public static boolean canDetectTouch;
	 public  static boolean isRearrangementDone;
	 public static boolean showFinalTryText;
	 public static boolean noMoreMatch;
	 public static boolean canFinalTry;
        public static boolean noMoreMatchText;
        static boolean isResetButton = false;
        public static boolean backbuttonpress = false;
        public static int birdcount = 0;
        static boolean isReset = false;
        static boolean ishomepage = false;
        static boolean resetGameLevel = false;
        static boolean isPlayingMode = false;
        static boolean isPageLevel = false;
        public static boolean islevelCompleted = false;
        static boolean isLevelFailed = false;
        static boolean isNextBtnPressed = false;
        static boolean isMenuBtnPressed = false;
        static boolean isRetryBtnPressed = false;
        public static ArrayList<Vector2> fruitPointList = new ArrayList<Vector2>(); 
        public static ArrayList<Vector2> listOfGrass = new ArrayList<Vector2>(); 
        
        public static boolean settingpage=false;
        public static boolean isTimeGap=true;
        public static boolean isUpdate=true;
        public  static boolean goalScreenCanMove;
        public  static int goalScreenX;
        public static ArrayList<Integer> RandomIndexes=new ArrayList<Integer>();
        public static ArrayList<Integer> gemsToBeCollected=new ArrayList<Integer>();
        public static boolean[] tickSprite=new boolean[4];
        public static int[] levelFruite = new int[4];
        public static int[] noOfFruite = new int[4];
        public static boolean[] isPowerActive=new boolean[5];
        public static float levelScore=0f;
        public static int moves=0;
        public static ArrayList<TreasureMove> levelcompletecoin=new ArrayList<TreasureMove>();
    	public static ArrayList<Bullet> colorPointPosition=new ArrayList<Bullet>();
    	public static ArrayList<Animation> fruitesToAnimate=new ArrayList<Animation>();;
    	public static ArrayList<TempTwoVector> listOfTwoVectors=new ArrayList<TempTwoVector>();
    	public static ArrayList<FourPoint> listOfDogMovement=new ArrayList<FourPoint>();
    	
    	public static ArrayList<Vector2> bonusPointList=new ArrayList<Vector2>();
		public static ArrayList<Egg> eggList = new ArrayList<Egg>();
		
		public static Animation fruiteAnimation;
		public static int[] powerUse=new int[5];
		public static boolean isFruitAnimation = false;
		public static boolean canJump =false;

	 /**
	  * Cell codes stored in the int matrices must stay distinct from each other. Nothing (99) and
	  * Blank (98) sit well above every item code, so they cannot collide with a gem value.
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
	 /**
	  * SunFlower, HalfSunFlower and FullSunFlower are 9, 19 and 29. Any new code must avoid these
	  * values and the drop codes 49, 59 and 69.
	  */
	 public static final int FullSunFlower = 29;
	 public static final int HalfSunFlower = 19;
	 public static final int AngerGems1 = 11;
	 public static final int AngerGems2 = 12;
	 public static final int AngerGems3 = 13;
	 public static final int AngerGems4 = 14;
	 public static final int AngerGems5 = 15;
	 /**
	  * Ice variants are the base code plus 30. For example, Gems3 (3) becomes Gem3Ice (33), and
	  * egg (6) becomes eggIce (36). Anger variants use plus 10 in the same way, so Gems2 (2)
	  * becomes AngerGems2 (12).
	  */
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
	 public static int StackCounter;
	 static Music gsbgm;
	 private static GameMatrix gm;
	 HarvestVest game;
	 private OrthographicCamera camera;
	 private boolean ShowLeafAnimation;
	 private int alpha;
	Rectangle board_rect;
	int buckrotation;
	
	private boolean canMovePowerImage;
	private int dela;
	private Farmer farmer;
	private float heroModeRotation;
	private boolean grassIncrease;
	LevelComplete lco;
	LevelFailed lfo;
	BackPress bpo;
	
	private ToAndFroRotation sulgumrotation;
	private Vector2 diff = new Vector2(0.0F, 0.0F);
	private TweenManager manager,manager1,manager2;
	private Particle[] particle;
	private Particle particle1;
	private Particle particle2;
	private int speedyf = 10;
	private int speedxf = 10;
	Drawtext dt = new Drawtext();
	private ProgressBar pbo;
	int incy;
	private Vector2 truckCurrent = new Vector2(0.0F, 0.0F);
	Bullet tempBullet,tempBullet1;
	private boolean isBackButtonActive = false;
	private int digit;
	float decrement = 0.0F;
	
	private ParticleEffect pe;
	ParticleEffect prototype;
	private ParticleEffectPool pool;
	private com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> effects;
	private ParticleEffect pe1;

	private int index1;
	private int index2;
	private int index3;
	private int index4;
	private int index5;
	private int index6;
	private int index7;
	private int index8;
	private int indexcounter;

	private boolean moveshovelpower = false;
	private boolean isshovelRealeased = false;
	/**
	 * The drag position starts at -100, which lies outside the 0 to 480 by 0 to 800 camera area.
	 * The same starting value is used for the truck, plus, dog and egg positions below.
	 */
	private int moveshovelx = -100;
	private int moveshovely = -100;
	private Rectangle shovel_rect; 
	private int inshovelmucol;
	private int inshovelmurow;
	private boolean shovelsound;

	private boolean movetruckpower = false;
	private boolean istruckRealeased = false;
	private int movetruckx = -100;
	private int movetrucky = -100;  
	private Rectangle truck_rect;
	private boolean trucksound;
	private int intruckmurow;
	private int intruckmucol;

	private boolean movepluspower = false;
	private boolean isplusRealeased = false;
	private int moveplusx = -100;
	private int moveplusy = -100;  
	private Rectangle plus_rect;
	private boolean plussound;
	private int inplusmurow;
	private int inplusmucol;

	private boolean movedogpower = false;
	private boolean isdogRealeased = false;
	private int movedogx = -100;
	private int movedogy = -100;  
	private Rectangle dog_rect;
	private int indogmurow;
	private int indogmucol;
	private boolean dogsound;

	private boolean moveeggpower = false;
	private boolean iseggRealeased = false;
	private int moveeggx = -100;
	private int moveeggy = -100;  
	private Rectangle egg_rect;
	private boolean eggsound;

	private Vector2 powerFinal = new Vector2(0.0F, 0.0F);
	private ArrayList<Vector2> pluslist = new ArrayList<Vector2>();
	private int indexForleaf,roa;
	private int powerAniFrame;
	private int powerAniFramecounter;
	private boolean isCreateList;
	private Vector2 heroModeCurrent = new Vector2(0.0F, 0.0F);
	private Vector2 heroModeFinal = new Vector2(0.0F, 0.0F);
	private boolean heroModeShooting = false;
	private int rayrotation;
	
	public float lefts;
	public float tops;
	private Vector2 leafPosition = new Vector2(0.0F, 0.0F);
	private int powerind;
	private int indexforcoin;
	private FrameIncrement fio1;
	private FrameIncrement fio2;
	/**
	 * This is static while its siblings are not. Constructing another GameScreen therefore
	 * replaces the instance that all screens share.
	 */
	private static FrameIncrement fio3;
	private FrameIncrement fio4;
	private FrameIncrement fio5;
	private FrameIncrement fio6;
	private FrameIncrement fio7;
	private FrameIncrement fio8;
	private int tempRow,tempCol;
	private int downX;
	private int downY;
	private int upX;
	private int upY;
	private boolean addindog = false;
	private boolean addinplus = false;
	public float left;
	public float top;
	private float rotation;

	/**
	 * This creates nothing. Instance fields such as camera, the level dialogs and the frame
	 * counters stay null. Static fields keep whatever an earlier instance left in them.
	 */
	public GameScreen() {};
	
	public GameScreen(final HarvestVest stGame) {

		this.game = stGame;
		 // The music handle is static, so each construction loads the track again and points the
		 // shared field at the new instance.
		 gsbgm = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/bgm.ogg"));

		// This is a fixed virtual resolution. All layout values should be measured in this 480 by
		// 800 space, not in real device pixels.
		screenW = 480.0F;
		screenH = 800.0F;

		camera = new OrthographicCamera();
		// Passing false to setToOrtho makes y grow upward from the bottom-left corner. Screen
		// touch coordinates grow downward, so they need converting before being compared with
		// positions in this space.
		camera.setToOrtho(false, screenW, screenH);

		gm = new GameMatrix();

		lco = new LevelComplete();
		lfo = new LevelFailed();
		bpo = new BackPress();

		pbo = new ProgressBar();
		
		sulgumrotation = new ToAndFroRotation(0, 0, true);
		fio1 = new FrameIncrement(40);
		fio2 = new FrameIncrement(50);
		// This reassigns the shared static counter, so it affects every instance, not only this
		// one.
		fio3 = new FrameIncrement(45);
		fio4 = new FrameIncrement(10);
		fio5 = new FrameIncrement(10);
		fio6 = new FrameIncrement(5);
		fio7 = new FrameIncrement(5);
		fio8 = new FrameIncrement(5);

		// This is called last, so every helper object created above already exists when level
		// state is reset.
		resetGameLevel();
	
		
	}

	
}
