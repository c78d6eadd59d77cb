package screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import controller.Assets;
import custom.FourPoint;
import custom.Gems;
import custom.Particle;
import custom.ProgressBar;
import custom.ProjectileMotion;
import custom.Vector2;
import java.util.ArrayList;
import java.util.Random;

public class GameScreen  implements Screen{
	// main rows and cols
	public static boolean canDetectTouch;
	public static int rows=16;
	static int lowerRow=8;

	public static int cols=7;
	public static int virtualMatrix[][];
	public static int gemsTypeMatrix[][];
	public static int levelcoin;
	public static boolean tickSprite[];
	public static int levelFruite[];
	public static int noOfFruite[];
	public static ArrayList<Integer>RandomIndexes;
	public static float matblockheight;	
	static Music gsbgm;
	public static float levelScore;
	public static float stepSize;
	public static boolean noMoreMatch;
	public static boolean canFinalTry;
	int buckrotation;
	int incy;
	

	public static boolean isGoalScreen=false;
	public static boolean isChangeMatrix;
	public static ArrayList<Gems> gemsToBeDeleted=new ArrayList<Gems>();
	// power


	public static ArrayList<ProjectileMotion>listOfProjectileStone=new ArrayList<ProjectileMotion>();
	public static ArrayList<Vector2>listForTruck=new ArrayList<Vector2>();

	private Vector2 truckCurrent=new Vector2(0,0);
	private int roa;
	private boolean isshovelRealeased=false;
	private boolean istruckRealeased=false;
	private boolean isplusRealeased=false;
	private boolean isdogRealeased=false;
	private boolean iseggRealeased=false;
	private ArrayList<Vector2>pluslist=new ArrayList<Vector2>();
	public static boolean[]isPowerActive;
	private boolean addindog=false;
	private boolean addinplus=false;
	private TweenManager manager1;
	private ParticleEffect pe;
	private ParticleEffect pe1;
	private int indogmurow;
	private int indogmucol;
	private int inshovelmurow;
	private int inshovelmucol;
	private int intruckmurow;
	private int intruckmucol;
	private int inplusmurow;
	private int inplusmucol;
	public static int gemsIndex[]=new int[5];

	public static ArrayList<FourPoint>listOfDogMovement;
	private Particle particle[];
	private  Rectangle shovel_rect;
	public static Random ran=new Random();
	private  Rectangle truck_rect;
	private  Rectangle plus_rect;
	private  Rectangle dog_rect;
	private  Rectangle egg_rect;
	public static boolean backbuttonpress=false;
	private int index4;
	private int index5;
	private int powerAniFrame;
	private int powerAniFramecounter;
	public static boolean islevelCompleted=false;
	static boolean isLevelFailed=false;
	private int alpha;
	public static boolean showFinalTryText;
	public static boolean noMoreMatchText;
	public static boolean isLevelCompleteScreen;
	public static boolean isLevelFailedScreen;
	public static float screenW;
	
	
	
	
	/**
	 * Power index 0..4 maps to shovel, truck, plus, dog, egg. Any other index gives 0.
	 */
	private float getleftposition(int powerind){
		return powerind==0?shovel_rect.x:powerind==1?truck_rect.x:powerind==2?plus_rect.x:powerind==3?dog_rect.x:powerind==4?egg_rect.x:0;
	}
	
	private float getbottomposition(int powerind){
		return powerind==0?shovel_rect.y:powerind==1?truck_rect.y:powerind==2?plus_rect.y:powerind==3?dog_rect.y:powerind==4?egg_rect.y:0;
	}
	
	/**
	 * Fills only rows lowerRow..rows-1 (8..15 with the defaults). Only cells whose value is in
	 * RandomIndexes are redrawn, so other values keep their places.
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
	 * Compares values modulo 10, so 13 and 3 count as the same kind. When a cell starts a run of
	 * three, across or down, that cell is redrawn. The method recurses until a full pass changes
	 * nothing.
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
			// The flag is cleared before recursing so the next pass starts fresh and can end the
			// recursion.
			isChangeMatrix=false;
			ChangeMatrix();
		}


	}
	/**
	 * Linear search. An empty list returns false, so no cell is redrawn.
	 */
	private  static boolean CheckInRandomIndexes(int index) {
		for (int i = 0; i < RandomIndexes.size(); i++) {
			if(index==RandomIndexes.get(i))
				return true;
		}
		return false;
	}
	/**
	 * Refills cells marked 98 in rows 0..lowerRow-1. Per call, only the first draw of 11..14 is
	 * kept as drawn. Later ones drop to the base value, e.g. 13 becomes 3.
	 */
	public static void NewGemsCreation(){
		int maxNumber=0;
		for (int i=0;i<lowerRow;++i) {
			for (int j=0;j<cols;++j) {
				if(virtualMatrix[i][j]==98){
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
	 * Counts alpha down by 3 per call. When it reaches 0 or below it resets to 201 and turns the
	 * shown text flag into its state flag. From 201 that takes 68 calls. At the initial 0 it flips
	 * on the first call.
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
	
	void DrawTextDialogue(SpriteBatch c){
		// The final-try text wins when both flags are set.
		if(showFinalTryText){
			c.draw(Assets.t[7], getMidPoint(402, 165).x, getMidPoint(402, 165).y+30);
			ShowScreen();
		}
		else if(noMoreMatchText){
			c.draw(Assets.t[6], getMidPoint(402, 165).x, getMidPoint(402, 165).y+30);
			ShowScreen();
		}
		
	}

private void drawDog(SpriteBatch batch) {
		
	// Collects the targets once per activation. addindog is cleared when the animation ends.
	if(!addindog){
		addindoglist();
	}
	 batch.draw(Assets.bucket[1], 186, 120);
		batch.draw(Assets.symbol[3], getLeftBottom(indogmurow, indogmucol).x, getLeftBottom(indogmurow, indogmucol).y);
		manager1.update(Gdx.graphics.getDeltaTime());
		// Burst and flying gems are drawn only while neither coordinate of particle 0 has reached
		// the tween end point (210, 80).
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
				// Every entry holds the tapped cell's value, so entry 0 picks the image for all
				// particles. gemsIndex has 5 slots, so c must be 1..5.
				batch.draw(Assets.gemarray[gemsIndex[(int) listOfDogMovement.get(0).c-1]], particle[i].getX(),particle[i].getY());
			}
		}
		}
		 batch.draw(Assets.bucket[0], 186, 40);
		 powerAniFramecounter++;
			// One frame step every 5 calls. It ends at 40, i.e. after 200 calls.
			if(powerAniFramecounter%5==0){
				powerAniFrame++;
			if(powerAniFrame>=40){
				gemsToBeDeleted.add(new Gems(new Vector2(-100,-100), 0, 0, 98, 0, true, false, false,1,false,false));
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
private void increasefruitcount(int index,int flycount) {
	// Only values 1..5, 9 and 17 add to fruit counts and score.
	if((index>=1 && index<=5) || index==9 || index==17){
		levelFruite[getindexofgemforlevelfruite(index)]+=flycount;
		// The tick and its sound fire once per fruit, the first time its count reaches the target.
		if(levelFruite[getindexofgemforlevelfruite(index)]>=noOfFruite[getindexofgemforlevelfruite(index)] && !tickSprite[getindexofgemforlevelfruite(index)]){
			if(!tickSprite[getindexofgemforlevelfruite(index)]){
			tickSprite[getindexofgemforlevelfruite(index)]=true;
			if(!Menu_Screen.Sound){
			Assets.theasure.stop();
				Assets.theasure.play();
			}
			}
			
		}
		
		// Score grows by stepSize per collected item, e.g. stepSize 2 with flycount 3 adds 6.
		levelScore+=(stepSize)*flycount;
		ProgressBar.InterSectWithBar(levelScore);
		}
	}


private void addindoglist() {
	for (int i=lowerRow;i<rows;++i) {
			for (int j=0;j<cols;++j) {
			// Includes the tapped cell itself. The d field is the gem type plus one and is later
			// used as the collected count.
			if(virtualMatrix[indogmurow][indogmucol] == virtualMatrix[i][j]){
				listOfDogMovement.add(new FourPoint(i, j, virtualMatrix[i][j], gemsTypeMatrix[i][j]+1));
			}
		}
}
		if(listOfDogMovement.size()>0){
			particle=new Particle[listOfDogMovement.size()];
			for (int j = 0; j < listOfDogMovement.size(); j++) {
				particle[j]=new Particle(getLeftBottom((int) listOfDogMovement.get(j).a, (int) listOfDogMovement.get(j).b).x, getLeftBottom((int) listOfDogMovement.get(j).a, (int) listOfDogMovement.get(j).b).y);
				// Each particle flies for 2 s after a 0.5 s delay. It follows a Catmull-Rom path
				// from its cell through (210, 188) to (210, 80).
				Tween.to(particle[j], 3, 2f).waypoint(getLeftBottom((int) listOfDogMovement.get(j).a, (int) listOfDogMovement.get(j).b).x, getLeftBottom((int) listOfDogMovement.get(j).a, (int) listOfDogMovement.get(j).b).y).waypoint(210, 188).target(210, 80).ease(Quad.INOUT).path(TweenPaths.catmullRom).delay(0.5f).start(manager1);
			}
		}
		if(listOfDogMovement.size()>0){
			for (int j = 0; j < listOfDogMovement.size(); j++) {
				// Cells are emptied (98, type 0) only after their screen positions were used for
				// the particles.
				virtualMatrix[(int) listOfDogMovement.get(j).a][(int) listOfDogMovement.get(j).b]=98;
				gemsTypeMatrix[(int) listOfDogMovement.get(j).a][(int) listOfDogMovement.get(j).b]=0;
			}
		}
		addindog=true;
	}


private void drawPlus(SpriteBatch c) {
	if(!addinplus){
			addinpluslist();
		}
		drawplusone(c);	
		powerAniFramecounter++;
		// One frame step every 4 calls. It ends at 10, i.e. after 40 calls. The upgrade is applied
		// only then.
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
					// x holds the row and y the column, as read back by drawplusone.
					pluslist.add(new Vector2(i, j));
				}
			}
	}
		addinplus=true;
	
}
	private void addplusone() {
		for (int i=lowerRow;i<rows;++i) {
			for (int j=0;j<cols;++j) {
				if(virtualMatrix[inplusmurow][inplusmucol] == virtualMatrix[i][j]){
					// Raises the type by one, up to 9. A type of 9 stays 9.
					if(gemsTypeMatrix[i][j]!=9)
						gemsTypeMatrix[i][j]=(gemsTypeMatrix[i][j]+1)%10;
				}
			}
	}
		
	}

/**
 * The smoke effect is loaded once per run and disposed when the truck leaves the screen.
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
		roa++;
		// Keeps the tire angle within 0..360.
		if(roa==361)
			roa=0;
		c.draw(Assets.tire, truckCurrent.x+96, truckCurrent.y-6, Assets.tire.getRegionWidth()/2, Assets.tire.getRegionHeight()/2, Assets.tire.getRegionWidth(), Assets.tire.getRegionHeight(), 1, 1, -roa);
		c.draw(Assets.tire, truckCurrent.x+138, truckCurrent.y-6, Assets.tire.getRegionWidth()/2, Assets.tire.getRegionHeight()/2, Assets.tire.getRegionWidth(), Assets.tire.getRegionHeight(), 1, 1, -roa);
		c.draw(gettextureregion(Assets.tracter, index5, 169), truckCurrent.x, truckCurrent.y);
		// The truck advances 6 px per call. A listed cell is hit when the truck's anchor point
		// enters its square.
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
			gemsToBeDeleted.add(new Gems(new Vector2(-100,-100), 0, 0, 98, 0, true, false, false,1,false,false));
			levelcoin-=200;
			pe.dispose();
			pe=null;
			ActivatePower();
		}
	}



private void drawShovel(SpriteBatch batch) {
		float x=getLeftBottom(inshovelmurow, inshovelmucol).x;
		float y=getLeftBottom(inshovelmurow, inshovelmucol).y;
		drawImageFromLinearSheetindex(batch, "chamak", 1, 0, (int) x, (int) y, 64);
		batch.draw(gettextureregion(Assets.shovel, powerAniFrame, 70, 85), x , y);
		powerAniFramecounter++;
		// One frame step every 10 calls. It ends at 3, so frames 0..2 of the shovel sheet are
		// shown over 30 calls.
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
 * Power j unlocks at j*100+100 coins: shovel 100, truck 200, plus 300, dog 400, egg 500. These are
 * the same amounts each power deducts. The sound replays for every affordable power on each call.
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
 * Unlike the other powers, this one completes in a single call. Each cell holding 6 becomes 7 and
 * spawns 25 fragments.
 */
private void drawEgg(SpriteBatch c) {
		for (int k =lowerRow; k < rows; k++) {
			for (int j = 0; j < cols; j++) {
				if(virtualMatrix[k][j]==6){
					virtualMatrix[k][j]=7;
					for (int i = 0; i < 5; i++) {
						for (int x = 0; x < 5; x++) {
							listOfProjectileStone.add(new ProjectileMotion(gettextureregion(Assets.iceburst, ran.nextInt(5), 50), getLeftBottom(j, k).x, getLeftBottom(j, k).y, ran.nextInt(21)+30, ran.nextInt(11)+5));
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
		// Touch is re-enabled here only when nothing is queued for deletion.
		if(gemsToBeDeleted.size()<=0){
			canDetectTouch=true;
		}
}

	
	public static void drawImageFromLinearSheet(SpriteBatch batch,String string,int powerAniFrame2,int left,int top,int matblockheight){
		// Frames sit side by side in one atlas region, each matblockheight square. Frame 2 at size
		// 64 starts 128 px right of the region's x.
		batch.draw(Assets.gameatlas.findRegion(string).getTexture(), left,top,matblockheight*powerAniFrame2+Assets.gameatlas.findRegion(string).getRegionX(), Assets.gameatlas.findRegion(string).getRegionY(), matblockheight, matblockheight);
	}
	
	private void drawImageFromLinearSheetindex(SpriteBatch batch,String string,int x,int powerAniFrame2,int left,int top,int matblockheight){
		batch.draw(Assets.gameatlas.findRegion(string,x).getTexture(), left,top,matblockheight*powerAniFrame2+Assets.gameatlas.findRegion(string,x).getRegionX(), Assets.gameatlas.findRegion(string,x).getRegionY(), matblockheight, matblockheight);
	}
	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		// Only sets the back-press flag during play, not on goal, complete or failed screens.
		// Touch is disabled in every case.
		if(!backbuttonpress && !islevelCompleted && !isLevelFailed && !isGoalScreen && !isLevelCompleteScreen && !isLevelFailedScreen){
		backbuttonpress=true;
		}
		canDetectTouch=false;
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		gsbgm.dispose();
		
	}
	

	public static void nextLevel(){
		
		gameLevel();
	}

	
}
