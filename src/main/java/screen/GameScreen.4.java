package screen;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.i3games.harvestking.HarvestVest;

import controller.Assets;
import custom.Bullet;
import custom.Drawtext;
import custom.Farmer;
import custom.Gems;
import custom.ProgressBar;
import custom.Star;
import custom.TempTwoVector;
import custom.TreasureMove;
import custom.Vector2;
import custom.VerticalBullet;
import java.util.ArrayList;

public class GameScreen implements Screen {
		HarvestVest game;
		 
	    private Farmer farmer;
	  
	   
	
	    public static int moves = 0;
	    public static int countStar = 0;
	    /**
	     * Each zero entry counts as one earned star when the level completes.
	     */
	    public static  int[] starImage = new int[3];
	    public static int rows = 16;
	    public static int cols = 7;	  
	    public static boolean islevelCompleted = false;
	    private int dela;
	    static boolean isLevelFailed = false;
	    public static int levelno = 0; 
	    public static ArrayList<Bullet> colorGemsPosition = new ArrayList<Bullet>();
	    public static ArrayList<Bullet> colorPointPosition;
	    /**
	     * Column blasts scan only from this row down; with rows = 16 that is rows 8–15.
	     */
	    static int lowerRow = 8;
	    /**
	     * Indexed [row][col]; 98 marks an empty cell, and values in the thirties are skipped by
	     * row and column deletions.
	     */
	    public static int[][] virtualMatrix;
	    public static int[][] gemsTypeMatrix;
	    /**
	     * Per-cell pending move code; 0 and -2 both mean no move.
	     */
	    public static int[][] moveIndexMatrix;  
	    public static boolean canGoFurther = false;
	    public static boolean isTouchEnable = true;
	    private int digit;
	
	   
	
	   public static boolean canDetectTouch = false;
	   public static boolean isGameSummaryPage = false;
		
	    public static Star movingStar;
	    public static float screenW;
	    private ProgressBar pbo;
	    public static boolean canJump = false;
	    private int rayrotation;
	    Drawtext dt=new Drawtext();
	    public static  boolean canFinalTry = false;
	   
	    public static int goalScreenX;
	    public static boolean goalScreenCanMove = false;
	    public static boolean HorizontalShoot = false;
	    public static boolean VerticalShoot = false;
	    public static int leftGap1;
	    public static ArrayList<Gems> gemsToBeDeleted = new ArrayList<Gems>();
	    public static ArrayList<VerticalBullet> HorizontalBullet = new ArrayList<VerticalBullet>();
	    public static ArrayList<VerticalBullet> VerticalBulletobject = new ArrayList<VerticalBullet>();
	    public static ArrayList<TreasureMove> listOfMovingTreasure = new ArrayList<TreasureMove>();
	   
	    
	   
	    
	    public static ArrayList<Integer> gemsToBeCollected;

	    public static boolean isLevelCompleteScreen =false;
	    public static boolean isLevelFailedScreen = false;
	    

		public static int delay1;

		public static float levelScore=0;
		
		public static ArrayList<TreasureMove> levelcompletecoin;
	
		public static boolean isMoveIndexMatrixSet = false;
		public static ArrayList<TempTwoVector> listOfTwoVectors;
	    public static int failedscounter=0;
	    public static int comscounter=0;
	    public static boolean numberJump = false;	 	
  public static int delay=0;
  
	private void GameStatus(SpriteBatch c)
	    {
	    	
	    	if(!isLevelCompleteScreen && !isLevelFailedScreen  )
		    {
				// The outcome is decided only once no moves remain and every animation and pending
				// list has drained, so a cascade that is still running can raise the score first.
				if (moves==0 && canGoFurther && gemsToBeDeleted.size()==0 && !canJump && !numberJump && colorPointPosition.size()==0 && listOfMovingTreasure.size()==0 && colorGemsPosition.size()==0 && listOfTwoVectors.size()==0) 
    			{
					if(levelScore>=100 && CheckTarget())
					{
						// Stars are counted as zero entries in starImage, and at least one star is
						// always awarded.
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
						// The sound and LevelComplete reset run only on the first count, and only
						// when Menu_Screen.Sound is false.
						comscounter++;
						if(comscounter==1 && !Menu_Screen.Sound){
		   					movingStar = null;
		   					LevelComplete.leftGap = -(int) (LevelComplete.startx - 399);
		   					LevelComplete.starNumber = 1;
		   					LevelComplete.StarShowTime[0] = false;
		   					LevelComplete.StarShowTime[1] = false;
		   					LevelComplete.StarShowTime[2] = false;
		   					LevelComplete.StarCounter = 0;
		   					isTouchEnable = false;
		   					Assets.game_win.stop();
							Assets.game_win.play();
		   				}
						
		   				// The coins are built only once, while the list is still empty.
		   				if(levelcompletecoin.size()==0)
		   				{
		   					// Coins are a fifth of the star value above what starArray holds for
		   					// this level, e.g. 3 stars against 50 gives (150-50)/5 = 20. levelno
		   					// must be at least 1, and a negative result adds no coins.
		   					int numberOfCoins=(countStar*50-HarvestVest.starArray[levelno-1])/5;
		   					for(int i=0;i<numberOfCoins;i++)
		   					levelcompletecoin.add( new TreasureMove(new Vector2(190, 430),new Vector2(190,430), new Vector2(10,50),new Vector2(10,50),8,0,0,0));
		   					
		   				}
		   				isLevelCompleteScreen = true;
						// The result panel holds for dela frames: 100 after a win, 40 after a
						// loss.
						dela = 100;
						canDetectTouch = false;
					}
					else if (!isLevelFailedScreen) 
					{
						
						failedscounter++;
						
						if(failedscounter==1 && !Menu_Screen.Sound)
		   				{
		   					movingStar = null;
		   					LevelComplete.leftGap = -(int) (LevelComplete.startx - 399);
		   					LevelComplete.starNumber = 1;
		   					LevelComplete.StarShowTime[0] = false;
		   					LevelComplete.StarShowTime[1] = false;
		   					LevelComplete.StarShowTime[2] = false;
		   					isTouchEnable = false;
		   					Assets.gameover.stop();
							Assets.gameover.play();
		   				}
					
						
						isLevelFailedScreen = true;
						dela = 40;
						canDetectTouch = false;
					}
    			}
		    }
		    // The overlay waits for the colour lists to empty even after the outcome is set.
		    if ((isLevelCompleteScreen ||isLevelFailedScreen ) && colorGemsPosition.size()==0 && colorPointPosition.size()==0) {
				if(isLevelCompleteScreen){
					rayrotation++;
					// rayrotation cycles through 0–360, one degree per frame.
					if(rayrotation==361)
						rayrotation=0;
					c.draw(Assets.trans, 0,0, 480, 800);
					c.draw(Assets.cr,getMidPoint(400, 400).x,getMidPoint(400, 400).y,200,200,400,400,2,2,rayrotation);
					farmer.DrawFarmer(goalScreenX);
					c.draw(Assets.cs, getMidPoint(96, 34).x+goalScreenX, getMidPoint(400, 400).y);
		        }
		        else if(isLevelFailedScreen)
		        {
		        	c.draw(Assets.t[digit + 3], getMidPoint(402, 113).x+goalScreenX,  getMidPoint(402, 113).y+30);   	
		        }
		      	    
		        
		        // The panel slides in 40 px a frame and clamps at 0, e.g. -100, -60, -20, 0.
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
					// delay1 and leftGap1 are never reset in this method.
					if(delay1 < dela)
					{
						delay1++;
					}
					else {
						if(!goalScreenCanMove )
						{
							// After the hold, the panel slides out 40 px a frame, clamped to
							// screenW; the click plays once, on arrival.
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
							// leftGap1 must pass screenW+10 before the summary flags are set.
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
	private static int getxgap(int size)
    {
    	int xgap=0;
    	// Only counts 1–4 have a gap; any other count gives 0.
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
	 * Returns the first matching index in gemsToBeDeleted, or -1 when the cell is absent.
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
	
	
	
	void VerticalGemColumnDeletion(int col)
    {
		if(canFinalTry)
    	{
    		// Only rows lowerRow to rows-1 are scanned. canFinalTry widens the match to any fruit
    		// or value 8; otherwise only fruits still to collect are taken. Cells already in a
    		// treasure move are left out.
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
	
	public void VerticalGemColumnBlast(int row,int col)
    {
		if(!CheckGemInDeletionList(row,col))
    	{
    	gemsToBeDeleted.add(new Gems(new Vector2(getLeftBottom(row,col).x,getLeftBottom(row,col).y),row,col,virtualMatrix[row][col],gemsTypeMatrix[row][col],true,false,false,0,false,false));
    	}
    	else
    	{
    	  // get(x) needs x >= 0, so this branch relies on the cell being in gemsToBeDeleted; the
    	  // existing entry is flagged instead of a second one being added.
    	  int x=ReturnIndexOfGem(row,col);
    	  gemsToBeDeleted.get(x).canDelete=true;
    	}
 	    // One bullet travels to two rows above lowerRow and the other to two rows past the last
 	    // row.
 	    VerticalBulletobject.add(new VerticalBullet(new Vector2(getLeftBottom(row,col).x,getLeftBottom(row,col).y), new Vector2(getLeftBottom(lowerRow-2, col).x,getLeftBottom(lowerRow-2, col).y),row,col,10,1));
 	  	VerticalBulletobject.add(new VerticalBullet(new Vector2(getLeftBottom(row,col).x,getLeftBottom(row,col).y), new Vector2(getLeftBottom(rows+2, col).x,getLeftBottom(rows+2, col).y),row,col,10,0));
	    VerticalGemColumnDeletion(col);
	    VerticalShoot = true;
    }
	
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
 	    // Bullets aim at column -1 and cols+1, just outside the grid on each side.
 	    HorizontalBullet.add(new VerticalBullet(new Vector2(getLeftBottom(row,col).x,getLeftBottom(row,col).y), new Vector2(getLeftBottom(row, -1).x,getLeftBottom(row, -1).y),row,col,10,3));
 	  	HorizontalBullet.add(new VerticalBullet(new Vector2(getLeftBottom(row,col).x,getLeftBottom(row,col).y), new Vector2(getLeftBottom(row,cols+1).x,getLeftBottom(row,cols+1).y),row,col,10,2));
	    HorizontalGemRowDeletion(row);
	    HorizontalShoot = true;
    }
	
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
	
	
	 
	 void ReArrangeMatrix(SpriteBatch c)
     {
    	 // Rows run bottom-up so every target row below has already been processed: a gem copied
    	 // down is not visited again in this pass, and the cell it lands in was already emptied to
    	 // 98.
    	 for(int i = rows-1; i >= 0; i--)
         {
             for(int j = 0; j < cols; j++)
             {
            	 // A cell moves only when it has a pending move code (not 0 or -2) and holds a
            	 // value whose last digit is 1–7, or exactly 8.
            	 if(moveIndexMatrix[i][j] != 0 && moveIndexMatrix[i][j] != -2 && (virtualMatrix[i][j]%10==1 || virtualMatrix[i][j]%10==2 || virtualMatrix[i][j]%10==3 || virtualMatrix[i][j]%10==4 || virtualMatrix[i][j]%10==5|| virtualMatrix[i][j]%10==6 || virtualMatrix[i][j]%10==7||virtualMatrix[i][j]==8))
                 {              
                	 // Code 31 moves one row down and one column right, so it needs j < cols-1 and
                	 // i < rows-1.
                	 if(moveIndexMatrix[i][j]==31)
                	 {
                		 if(virtualMatrix[i + 1][j + 1] == 98)
                         {
                         	virtualMatrix[i + 1][j + 1] = virtualMatrix[i][j];
                         	gemsTypeMatrix[i + 1][j + 1] = gemsTypeMatrix[i][j];
                         }
                	 }
                	 else if(moveIndexMatrix[i][j]==21)
                	 {
                		 // Code 21 moves one row down and one column left, so it needs j >= 1.
                		 if(virtualMatrix[i + 1][j - 1] == 98)
                         {
                         	virtualMatrix[i + 1][j - 1] = virtualMatrix[i][j];
                         	gemsTypeMatrix[i + 1][j - 1] = gemsTypeMatrix[i][j];
                         }
                	 }
                	 else if(moveIndexMatrix[i][j]==20)
                	 {
                		 // Code 20 drops ten rows straight down, e.g. row 2 to row 12.
                		 if(virtualMatrix[i + 10][j] == 98)
                         {
                         	virtualMatrix[i + 10][j] = virtualMatrix[i][j];
                         	gemsTypeMatrix[i + 10][j] = gemsTypeMatrix[i][j];
                         }
                	 }
                	 else {
                		 // Any other code gives the drop distance in its ones digit, e.g. code 3
                		 // at row 10 moves the gem to row 13. Code 20 is handled separately
                		 // because its ones digit is 0.
                		 if(virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j] == 98)
                         {
                             virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j] = virtualMatrix[i][j];
                             gemsTypeMatrix[(moveIndexMatrix[i][j]%10)+i][j] = gemsTypeMatrix[i][j];
                         } 
                         else if(virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j] != 1 && virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j] != 2 && virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j] != 3 && virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j] != 4)
                         {
                             int pow = virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j];
                            
                         }
                	 }
                	 
                	
                    // The source cell becomes empty (98) whether or not the target accepted the
                    // gem.
                    gemsTypeMatrix[i][j] = 0;
                    virtualMatrix[i][j] = 98;
                     
                 }
                 // Every code, -2 included, is cleared here, so the move matrix must be rebuilt
                 // before the next pass.
                 moveIndexMatrix[i][j] = 0;
             }
         }
         
         NewGemsCreation();
         CheckMatchForAllGems();
         // If the new gems form matches, moves are recomputed only after those deletions run;
         // otherwise straight drops are set before diagonal ones.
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
   
	    
	   boolean isChangeInMoveIndexMatrix()
	  {
		  for(int i=0;i<rows;i++)
		  {
			  for(int j=0;j<cols;j++)
			  {
				  // A cell with a code other than 0 or -2 still has a move pending.
				  if(moveIndexMatrix[i][j] != 0 && moveIndexMatrix[i][j] != -2)
				  {
					  return true;
				  }
			  }
		  }
		  return false;
	  }

	    
}
