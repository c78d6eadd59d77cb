package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.i3games.harvestking.HarvestVest;

import controller.Assets;
import custom.Bullet;
import custom.Gems;
import custom.TempTwoVector;
import custom.Vector2;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Random;

public class GameScreen implements Screen {

	HarvestVest game;

	public static int StackCounter;

	public static int 
	rows = 16, cols = 7;
	static int lowerRow = 8;

	public static int leftGap1;
	public static float matblockheight;

	public static int[][] virtualMatrix ;
	public static int[][] gemsTypeMatrix ;

	public static boolean isUpdate;
	public static boolean canDetectTouch;
	public static boolean noMoreMatch;
	public static boolean numberJump = false;

	public static float advHeight;

	static int bottomgap ;

	public static float borderH ;

	public static boolean canJump;

	public static boolean[] isPowerActive;

	public static boolean isMoveIndexMatrixSet = false;

	public float lefts, tops;

	public static int[] levelFruite, noOfFruite;

	public static Random ran = new Random();

	public static ArrayList<Bullet> colorGemsPosition = new ArrayList<>();
	public static ArrayList<Gems> gemsToBeDeleted = new ArrayList<>();
	public static ArrayList<Vector2> bonusGemsList = new ArrayList<>();
	public static ArrayList<Vector2> listOfGrass;
	public static ArrayList<Bullet> colorPointPosition;
	public static ArrayList<TempTwoVector> listOfTwoVectors;
	public static ArrayList<Vector2> bonusPointList;

	Bullet tempBullet;

	/**
	 * Returns true when every target count is reached, and also when there are no targets.
	 * levelFruite must be at least as long as noOfFruite.
	 */
	private boolean CheckTarget() {
		for (int i = 0; i < noOfFruite.length; i++) {
			if (levelFruite[i] < noOfFruite[i])

				return false;

		}

		return true;

	}
	private com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> effects;
	private void drawpooleffect()
	{
		// Finished effects are removed from the list and returned to their pool for reuse.
		for (ParticleEffectPool.PooledEffect effect : effects) {

			effect.draw(game.batch, Gdx.graphics.getDeltaTime());

			if (effect.isComplete())
			{
				effects.removeValue(effect, true);
				effect.free();
			}

		}		
	}

	private Vector2 diff = new Vector2(0, 0);

	private void Resuffle(SpriteBatch c) {

		// Runs only during a reshuffle, which is flagged by noMoreMatch.
		if(!noMoreMatch)
			return;
		for (int i = 0; i < listOfTwoVectors.size(); i++) {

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
				// numarray is zero-based, so a score of 1 draws numarray[0].
				c.draw(Assets.numarray[listOfTwoVectors.get(i).score-1], 
						(int) listOfTwoVectors.get(i).current.x, 
						(int) listOfTwoVectors.get(i).current.y , 20,20); 
			}

			diff.ReturnDiff(listOfTwoVectors.get(i).current, listOfTwoVectors.get(i).finalp);
			diff.Normalize();
			diff.x *= listOfTwoVectors.get(i).speed;
			diff.y *= listOfTwoVectors.get(i).speed;

			if (Vector2.isTargetReached(listOfTwoVectors.get(i).current, listOfTwoVectors.get(i).finalp)) {

				virtualMatrix[(listOfTwoVectors.get(i)).row][(listOfTwoVectors.get(i)).col] = (listOfTwoVectors.get(i)).Index;
				gemsTypeMatrix[(listOfTwoVectors.get(i)).row][(listOfTwoVectors.get(i)).col] = (listOfTwoVectors.get(i)).score;
				listOfTwoVectors.remove(i);
			} else {

				// Moves one speed-scaled step toward finalp, or snaps onto finalp, so the position
				// lands exactly on the target.
				if (Math.abs(listOfTwoVectors.get(i).finalp.x - listOfTwoVectors.get(i).current.x) > diff.x)
					listOfTwoVectors.get(i).current.x += diff.x;
				else
					listOfTwoVectors.get(i).current.x = listOfTwoVectors.get(i).finalp.x;

				if (Math.abs(listOfTwoVectors.get(i).finalp.y - listOfTwoVectors.get(i).current.y) > diff.y)
					listOfTwoVectors.get(i).current.y += diff.y;
				else
					listOfTwoVectors.get(i).current.y = listOfTwoVectors.get(i).finalp.y;
			}
		}
		
		// Once every item has arrived, the board is checked again. If there are new matches, the
		// move index matrix is rebuilt; otherwise touch input is re-enabled.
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

	private boolean isCreateList;
	private void CreateMoveList() {

		for (int i = lowerRow; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				if (CheckInRandomIndexes(virtualMatrix[i][j]) || virtualMatrix[i][j] == 5) {
					bonusPointList.add(new Vector2(i,j));
				}
			}
		}
		// The first pass collects every moving cell as a target and the second gives each one a
		// random target. The two counts always match, so each mover takes exactly one target and
		// every cell ends up filled.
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
		int ranNext=ran.nextInt(bonusPointList.size());
		// When only one target is left it is accepted even if it is the cell itself. Without this
		// the retry would recurse without end.
		if (i!=bonusPointList.get(ranNext).x || j!=bonusPointList.get(ranNext).y || bonusPointList.size()==1) {
			listOfTwoVectors.add(new TempTwoVector((int)bonusPointList.get(ranNext).x, (int)bonusPointList.get(ranNext).y,virtualMatrix[i][j],gemsTypeMatrix[i][j], 
					new Vector2(getLeftBottom(i, j).x, getLeftBottom(i, j).y), new Vector2(getLeftBottom((int)bonusPointList.get(ranNext).x, (int)bonusPointList.get(ranNext).y).x, 
							getLeftBottom((int)bonusPointList.get(ranNext).x, (int)bonusPointList.get(ranNext).y).y), getBitmapForIndex(virtualMatrix[i][j]),getframecountOnsheet(virtualMatrix[i][j])));
			// While its fruit is in flight the source cell holds 98 with score 0. Resuffle writes
			// the real index and score into the target cell when the fruit arrives.
			virtualMatrix[i][j]=98;
			gemsTypeMatrix[i][j]=0;
			bonusPointList.remove(ranNext);
		}else{
			FindTargetForFruite(i, j);
		}
	}


	/**
	 * Frames sit side by side in a horizontal strip: frame 3 of a 64-pixel strip starts at x =
	 * 192.
	 */
	public static TextureRegion gettextureregion(TextureRegion tr, int x1, int size) {
		TextureRegion t = new TextureRegion(tr, size * x1, 0, size, size);
		return t;
	}
	public static TextureRegion gettextureregion(TextureRegion tr, int x1, int width,int height) {
		TextureRegion t = new TextureRegion(tr, width * x1, 0, width, height);
		return t;
	}

	private int indexcounter,indexforcoin,index3,index6;
	/**
	 * indexforcoin advances once every 6 calls and cycles 0 to 5, so a full cycle takes 36 calls.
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

					// Bullets that arrived are removed here; the rest are drawn and moved on.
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
						// A landing bullet turns its cell into index 5 unless that cell is already
						// queued for deletion.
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
			// If the drop produced no match, an off-screen placeholder with index 98 is added so
			// gemsToBeDeleted is not empty after a drop.
			if (gemsToBeDeleted.size() <= 0) {
				gemsToBeDeleted.add(new Gems(new Vector2(-100, -100), 0, 0,
						98, 0, true, false, false, 1.0f, false, false));
			}
		}
	}
}
public void createDropGem(int noOfBullet,float startx,float starty)
{
	
	CreateList(noOfBullet);
	int i=0;
	// The size check stops adding once five bullets are in flight. Targets beyond that are dropped
	// when the list is cleared below.
	for (; i < bonusGemsList.size()&& colorGemsPosition.size() <= 4; i++) {
		tempBullet=new Bullet(new Vector2(startx, starty), 
				getLeftBottom((int)bonusGemsList.get(i).x, (int)bonusGemsList.get(i).y), 
				(int)bonusGemsList.get(i).x, 
				(int)bonusGemsList.get(i).y,8);
		colorGemsPosition.add(tempBullet);
	}
	canJump = true;


	bonusGemsList.clear();
}
// recursion depth is capped by StackCounter
void CreateList(int moves) {
	// Every call, rejected picks included, counts toward the cap of 50. Fewer than moves cells may
	// be collected, and StackCounter is not reset here.
	if (StackCounter < 50)
	{
	StackCounter++;
	if (moves > 0)
	{
				// Picks a row from lowerRow to 2*lowerRow-1 (8 to 15 with the current values).
				// This covers the playable rows only while rows == 2 * lowerRow.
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
boolean AlreadyInBonusList(int row, int col) {

	for (int i = 0; i < bonusGemsList.size(); i++) {

		if (row == bonusGemsList.get(i).x && col == bonusGemsList.get(i).y)
			return true;
	}
	return false;
}

/**
 * Accepts exactly the indexes 1 to 5. CheckGem also accepts any value whose last digit is 1 to 7
 * (11 or 27, say) and the exact value 8.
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

private void drawBorder() {
	for (int i = lowerRow; i < rows; i++)
		for (int j = 0; j < cols; j++) {

			lefts = leftGap1 + j * matblockheight +borderH ;
			// A higher row index is drawn lower: row 15 sits at the base offset, and row 8 sits 7
			// blocks above it.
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

public void DrawOutline(SpriteBatch c,int i,int j,float leftGap, float upperGap)
	{

		float blockw = matblockheight;
		int borderh=4;

		// The value 99 marks cells outside the board. An outline is drawn on each side where such
		// a cell meets a board cell.
		if (virtualMatrix[i][j] == 99)
		{
			//draw horizontal right side outline
			if (j+1<cols && (virtualMatrix[i][j+1]!=99)){
			c.draw(Assets.outlineArray[1],
						leftGap + blockw - borderh,
						upperGap);
			}
			//draw horizontal left side outline
			if (j-1>=0 && (virtualMatrix[i][j-1]!=99)){
			c.draw(Assets.outlineArray[1],
						leftGap,
						upperGap);
			}
			//draw vertical upper part outline
			if (i+1<rows && (virtualMatrix[i+1][j]!=99)){
			c.draw(Assets.outlineArray[0],
						leftGap,
						upperGap);
			}
			//draw vertical lower part outline
			if (i-1>=lowerRow && (virtualMatrix[i-1][j]!=99)){
			c.draw(Assets.outlineArray[0],
						leftGap,
						upperGap + blockw - borderh );
			}

	}
		
		
		//draw right vertical outer outline
		   if(virtualMatrix[i][j]!=99 && j==cols-1)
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
		   else if(virtualMatrix[i][j]!=99 && j==0)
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
		   if(virtualMatrix[i][j]!=99 && i==rows-1)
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
		   else if(virtualMatrix[i][j]!=99 && i==lowerRow)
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
		   if (i>lowerRow && j>0 && virtualMatrix[i][j]!=99 && virtualMatrix[i-1][j]==99 && virtualMatrix[i][j-1]==99){
		    c.draw(Assets.co, 
		                 leftGap - 7,
		                 upperGap - 7 + blockw); 
		   }

		   if (i>lowerRow && j<cols-1 && virtualMatrix[i][j]!=99 && virtualMatrix[i-1][j]==99 && virtualMatrix[i][j+1]==99){
		    c.draw(Assets.co, 
		                 leftGap - 7 + blockw,
		                 upperGap - 7 + blockw);
		   }

		   //upper corner
		   if (i<rows-1 && j>0 && virtualMatrix[i][j]!=99 && virtualMatrix[i][j-1]==99 && virtualMatrix[i+1][j]==99){
			   c.draw(Assets.co, 
		                 leftGap  - 7,
		                 upperGap - 7 );
		   }

		   if (i<rows-1 && j<cols-1 && virtualMatrix[i][j]!=99 && virtualMatrix[i][j+1]==99 && virtualMatrix[i+1][j]==99){
		    c.draw(Assets.co, 
		                 leftGap - 7 + blockw,
		                 upperGap - 7);
		   }

		
	}


public void DrawCorner(SpriteBatch c,int i,int j,float leftGap, float upperGap)
{

	float blockw = matblockheight;
		
		//right vertical outer edge
		   if(virtualMatrix[i][j]!=99 && j==cols-1)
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
		   else if(virtualMatrix[i][j]!=99 && j==0)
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
		   if(virtualMatrix[i][j]!=99 && i==rows-1)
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
		   else if(virtualMatrix[i][j]!=99 && i==lowerRow)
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
		   if (i>lowerRow && j>0 && virtualMatrix[i][j]!=99 && virtualMatrix[i-1][j]==99 && virtualMatrix[i][j-1]==99){
		    c.draw(Assets.co, 
		                 leftGap - 7,
		                 upperGap - 7 + blockw); 
		   }

		   if (i>lowerRow && j<cols-1 && virtualMatrix[i][j]!=99 && virtualMatrix[i-1][j]==99 && virtualMatrix[i][j+1]==99){
		    c.draw(Assets.co, 
		                 leftGap - 7 + blockw,
		                 upperGap - 7 + blockw);
		   }

		   //upper corner
		   if (i<rows-1 && j>0 && virtualMatrix[i][j]!=99 && virtualMatrix[i][j-1]==99 && virtualMatrix[i+1][j]==99){
			   c.draw(Assets.co, 
		                 leftGap  - 7,
		                 upperGap - 7 );
		   }

		   if (i<rows-1 && j<cols-1 && virtualMatrix[i][j]!=99 && virtualMatrix[i][j+1]==99 && virtualMatrix[i+1][j]==99){
		    c.draw(Assets.co, 
		                 leftGap - 7 + blockw,
		                 upperGap - 7);
		   }

		
	}

private void farm_drawImageFromLinearSheet(SpriteBatch c, TextureRegion tr, int index, float x, float y,
		float w, float h) {
	// Source x is the region's x plus index * w; frame 2 of a 64-wide sheet starts 128 pixels in.
	// The width and height are truncated to int.
	c.draw(tr.getTexture(), x, y, (int) (tr.getRegionX() + index * w), tr.getRegionY(), (int) w, (int) h);

}

	public static void IncreaseCountForGrass() {
		for (int i = 0; i < listOfGrass.size(); i++) {
			if (isInGemToBeCollected(virtualMatrix[(int) listOfGrass.get(i).x][(int) listOfGrass.get(i).y])) {
				// Wraps modulo 10, so a count of 9 becomes 1.
				gemsTypeMatrix[(int) listOfGrass.get(i).x][(int) listOfGrass.get(i).y] =
						(gemsTypeMatrix[(int) listOfGrass.get(i).x][(int) listOfGrass.get(i).y] + 2) % 10;
			}
		}
	}

	// increases the count of collectable gems in the four neighbouring cells
	private void checkForGemToBeCollected(int row, int col) {
		// Neighbours are bounds-checked against the whole matrix (row 0 upward), not against
		// lowerRow.
		if (row + 1 < rows && isInGemToBeCollected(virtualMatrix[row + 1][col]))
			IncreaseCount(row + 1, col);
		if (row - 1 >= 0 && isInGemToBeCollected(virtualMatrix[row - 1][col]))
			IncreaseCount(row - 1, col);
		if (col + 1 < cols && isInGemToBeCollected(virtualMatrix[row][col + 1]))
			IncreaseCount(row, col + 1);
		if (col - 1 >= 0 && isInGemToBeCollected(virtualMatrix[row][col - 1]))
			IncreaseCount(row, col - 1);
	}

	private void IncreaseCount(int row, int col) {
		// Wraps modulo 10, so a count of 9 becomes 0.
		gemsTypeMatrix[row][col] = (gemsTypeMatrix[row][col] + 1) % 10;
	}

	private void drawpowerenable(SpriteBatch batch) {
		for (int i = 0; i < 5; i++) {
		
			if (isPowerActive[i]) {
				// The glow for slot i is drawn at x = i*74 + 92, so slot 2 is at 240.
				batch.draw(gettextureregion(Assets.powerglow, index3, 90), i * 74 + 92,
						 63);
				batch.draw(Assets.symbol[i],getnextleftbottom(i).x,getnextleftbottom(i).y);
			} else {
					batch.draw(Assets.graysymbol[i], getnextleftbottom(i).x, getnextleftbottom(i).y);
			}
		}
	}
	
	/**
	 * Fixed screen positions for the five power symbols. Any other index gets (0, 0).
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
    
	
}
