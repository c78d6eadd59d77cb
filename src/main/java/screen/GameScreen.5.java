package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.i3games.harvestking.HarvestVest;

import controller.Assets;

import custom.Animation;
import custom.Bullet;
import custom.Egg;
import custom.Gems;
import custom.ProjectileMotion;
import custom.TreasureMove;
import custom.Vector2;
import java.util.ArrayList;
import java.util.Random;

public class GameScreen implements Screen {

public static float matblockheight;

public static int rows = 16;
static int lowerRow = 8;
public static int cols = 7;
static int bottomgap;

public static float screenW;

public static int leftGap1;
private int index2;
public float lefts;
private int index1;
private boolean ShowLeafAnimation;
private int index7;
private int index8;
public float tops;
public static Gems replaceGem;
public static Gems clickedGem;
public static int moveX;
public static int moveY;
public static int moveYNew;
/**
 * Maps colors 1–5 to texture slots.
 */
public static int[] gemsIndex = new int[5];
/**
 * The units digit is the color. 11–15 are angry gems, a tens digit of 3 is a stone, and 98 marks a
 * cell already turned into a flight or egg.
 */
public static int[][] virtualMatrix;
public static int[][] gemsTypeMatrix; //this is used to hold the matrix of grass blades type(number of the type)
public static int[][] moveIndexMatrix;
public static boolean isTargetFound = false;
public static boolean isReplaced=false;
public static int previousRow = 0,previousCol = 0,currentRow = 0,currentCol = 0;
public static boolean canDetectTouch;
public static Gems tempGem;
private boolean isBackButtonActive = false;
public static boolean numberJump=false;
public static ArrayList<Gems> gemsToBeDeleted = new ArrayList<>();
public static ArrayList<ProjectileMotion> listOfProjectileStone = new ArrayList<>();
public static ArrayList<TreasureMove> listOfMovingTreasure = new ArrayList<>();
public static ArrayList<Bullet> colorPointPosition;
public static ArrayList<Egg> eggList;
public static ArrayList<Animation> fruitesToAnimate;
/**
 * Two offsets, one picked at random per axis for each position; both zero means no shake.
 */
public static int[] quakeIndex = new int[2];
public static float borderH;
public static float advHeight;
public static boolean noMoreMatch;
public static boolean isFruitAnimation;
private Vector2 leafPosition = new Vector2(0,0);
private int indexforcoin;
public static int scaleBorder;
HarvestVest game;
public static Animation fruiteAnimation;

Bullet tempBullet1;
/**
 * Run counters that include the gem itself; they are reset to 1 after each use.
 */
public static int colorPattern, colorPattern1;
public static Random ran = new Random();

/**
 * Finds the vertical and horizontal runs of same-colored gems through the given gem
 * and queues the matched gems for deletion, collection or special effects.
 */
void GemsMatching(Gems inGem) {
    int up;
    int down;
    int right;
    int left;
    down = up = inGem.rowIndex;
    right = left = inGem.colIndex;

    //This is for Vertical Match
    for (int i = inGem.rowIndex - 1; i >= lowerRow; i--) {
        // Counting starts at the gem itself, so colorPattern must be 1 on entry, and it ends as
        // the run length below. Colors compare by units digit, so angry gems and stones match the
        // plain color. For example, row 10 with matches at 9 and 8 gives 3, so down is 8.
        if (CheckGem(i, inGem.colIndex) && ((inGem.Color%10) == (virtualMatrix[i][inGem.colIndex]%10))) {
            colorPattern++;
        } else {
            break;
        }
    }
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


    // A count of exactly 2 means one matching neighbour on that side, so the run can still reach 3
    // by joining both sides. For example, row 10 with one match at 9 and one at 11 gives down 9
    // and up 11. A lone 2 with no partner leaves up and down at the gem's own row, which is a span
    // of 1.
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

    if (right - left + 1 >= 3) { // 3 or more
        //For breaking the stone in the region
        for (int i = left; i <= right; i++){
            // Only 36 and 37 break. Dropping the tens digit turns them into 6 or 7, and other
            // stones in the run stay as they are.
            if ((virtualMatrix[inGem.rowIndex][i] / 10) == 3 && (virtualMatrix[inGem.rowIndex][i] == 36 || virtualMatrix[inGem.rowIndex][i] == 37))
            {
                virtualMatrix[inGem.rowIndex][i] = virtualMatrix[inGem.rowIndex][i] % 10; //This is to unbreak the breakable stone
                if (!Menu_Screen.Sound) {
                    Assets.icebreak.stop();
                    Assets.icebreak.play();
                }
                for (int x = 0; x < 5; x++) {
                    listOfProjectileStone.add(new ProjectileMotion(gettextureregion(Assets.iceburst, ran.nextInt(5), (int) 50), getLeftBottom(inGem.rowIndex, i).x, getLeftBottom(inGem.rowIndex, i).y, ran.nextInt(21) + 30, ran.nextInt(11) + 5));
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
        // One angry gem in the run turns every plain gem (1–5) of the run angry by adding 10, so
        // the egg test below then picks them up as 11–15.
        if (ispresent) {
            for (int i = left; i <= right; i++) {
                if (virtualMatrix[inGem.rowIndex][i]>=1 && virtualMatrix[inGem.rowIndex][i]<=5) {
                    virtualMatrix[inGem.rowIndex][i] = virtualMatrix[inGem.rowIndex][i] + 10;
                }
            }
        }

        for (int i = left; i <= right; i++) {
            if (!CheckGemInDeletionList(inGem.rowIndex, i)) { //This is to check that the gem is not there in deletion list

                if (isInGemToBeCollected(virtualMatrix[inGem.rowIndex][i]) ) {
                    // The treasure flies from the cell through the points one and two cells up and
                    // to the left. These are coordinates only, so negative indices are fine. It
                    // ends on y 760, at an x chosen by getLeftFinalPosition.
                    listOfMovingTreasure.add(new TreasureMove((getLeftBottom(inGem.rowIndex, i)), getLeftBottom(inGem.rowIndex - 1, i - 1), getLeftBottom(inGem.rowIndex - 2, i - 2), new Vector2(getLeftFinalPosition(virtualMatrix[inGem.rowIndex][i]) - (int) (matblockheight - (int) (screenW * 0.07291)), 760f), virtualMatrix[inGem.rowIndex][i], gemsTypeMatrix[inGem.rowIndex][i] + 1, inGem.rowIndex, i));
                    Gems.CheckForIceAndStone(inGem.rowIndex, i);
                    // 98 hides the cell's color from the egg test below and from later scans in
                    // this pass. The queued Gems then carries 98.
                    virtualMatrix[inGem.rowIndex][i] = 98;
                }

                // inGem.rowIndex==inGem.rowIndex always holds, so this only excludes the matched
                // gem's own column; every other special piece in the run becomes an egg flying
                // toward that gem.
                if ((virtualMatrix[inGem.rowIndex][i] % 10== 6 || virtualMatrix[inGem.rowIndex][i] %10== 7 ||(virtualMatrix[inGem.rowIndex][i] >=11 && virtualMatrix[inGem.rowIndex][i] <=15 ))&&!(inGem.rowIndex==inGem.rowIndex && i==inGem.colIndex) ){
                    eggList.add(new Egg(getLeftBottom(inGem.rowIndex, i),getLeftBottom(inGem.rowIndex, inGem.colIndex), virtualMatrix[inGem.rowIndex][i], inGem.rowIndex,inGem.colIndex));
                    virtualMatrix[inGem.rowIndex][i] = 98;

                }
                gemsToBeDeleted.add(new Gems(new Vector2(getLeftBottom(inGem.rowIndex, i).x,getLeftBottom(inGem.rowIndex, i).y), (inGem.rowIndex), i, virtualMatrix[inGem.rowIndex][i], gemsTypeMatrix[inGem.rowIndex][i], true, false, false, 0, false, false));
            }

        }
        for (int i = left; i <= right; i++) {
            checkForGemToBeCollected(inGem.rowIndex, i);
        }
    }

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
                    listOfProjectileStone.add(new ProjectileMotion(gettextureregion(Assets.iceburst, ran.nextInt(5), (int) 50), getLeftBottom(i, (inGem.colIndex)).x, getLeftBottom(i, (inGem.colIndex)).y, ran.nextInt(21) + 30, ran.nextInt(11) + 5));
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
            // The crossing cell of an L or T shape was already queued by the horizontal pass; this
            // check keeps it from being queued a second time.
            if (!CheckGemInDeletionList(i, inGem.colIndex)) {
                if (isInGemToBeCollected(virtualMatrix[i][inGem.colIndex])) {
                    listOfMovingTreasure.add(new TreasureMove((getLeftBottom(i, inGem.colIndex)), getLeftBottom(i - 1, inGem.colIndex - 1), getLeftBottom(i - 2, inGem.colIndex - 2), new Vector2(getLeftFinalPosition(virtualMatrix[i][inGem.colIndex]) - (int) (matblockheight - (int) (screenW * 0.07291)), 760f), virtualMatrix[i][inGem.colIndex], gemsTypeMatrix[i][inGem.colIndex] + 1, i, inGem.colIndex));
                    Gems.CheckForIceAndStone(i, inGem.colIndex);
                    virtualMatrix[i][inGem.colIndex]=98;
                }

                if ((virtualMatrix[i][inGem.colIndex] % 10 == 6 || virtualMatrix[i][inGem.colIndex] % 10 == 7 ||(virtualMatrix[i][inGem.colIndex] >=11 && virtualMatrix[i][inGem.colIndex] <=15))&&(!(i==inGem.rowIndex && inGem.colIndex==inGem.colIndex)) ){
                    eggList.add(new Egg(getLeftBottom(i, inGem.colIndex),getLeftBottom(inGem.rowIndex, inGem.colIndex), virtualMatrix[i][inGem.colIndex], inGem.rowIndex,inGem.colIndex));
                    virtualMatrix[i][inGem.colIndex]=98;
                }
                gemsToBeDeleted.add(new Gems(new Vector2(getLeftBottom(i, inGem.colIndex).x, getLeftBottom(i, inGem.colIndex).y), i, inGem.colIndex, virtualMatrix[i][inGem.colIndex], gemsTypeMatrix[i][inGem.colIndex], true, false, false, 0, false, false));
            }
        }
        for (int i = down; i <= up; i++) {
            checkForGemToBeCollected(i, inGem.colIndex);
        }
    }
    // L and T shapes take priority over five in a line, so a 5-long row that also crosses a 3-long
    // column gets the row and column blasts, not the color bullets.
    if (right - left + 1 >= 3 && up - down + 1 >= 3) { // 3+3 = L or T shaped match
        HorizontalGemRowBlast(inGem.rowIndex, inGem.colIndex); // some gems are blasted on horizontal line
        VerticalGemColumnBlast(inGem.rowIndex,inGem.colIndex); // some gems are blasted on vertical line
        // Sounds play only when Menu_Screen.Sound is false. Stop then play restarts the clip
        // instead of layering it.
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
    colorPattern=1; colorPattern1=1;
    // The lists build up over the whole scan, so these counts cover everything queued so far.
    // Flying treasures take the sound over deletions.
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

public static Vector2 getLeftBottom(int r, int c) {
    // Row 0 is the top, so y grows as r shrinks. With rows 16, r=15 sits at advHeight+bottomgap.
    // Each axis adds a random pick from quakeIndex, so the board shakes when those are non-zero
    // and each call may return a different point.
    return new Vector2((leftGap1 + c * matblockheight + borderH + quakeIndex[ran.nextInt(2)]), ((rows - 1 - r) * matblockheight + advHeight + bottomgap + quakeIndex[ran.nextInt(2)]));
}

public static Vector2 getMidPoint(int x,int y) {
    // Offset that centers an x-by-y object on a 480x800 screen; x=100 gives 190.
    return new Vector2(((480.0f-x)/2.0f), ((800.0f-y)/2.0f));
}
/**
 * This function helps in choosing which color bullet is to travel.
 * Therefore this properties of this bullet is define here.
 * @param rowIndex ,colIndex ,color ,isVertical
 */
private void ColorGemCode(int rowIndex, int colIndex, int color,boolean isVertical){
    // Touch stays blocked from here on; this method does not turn it back on.
    canDetectTouch=false;
    int count=0;
    for (int i = lowerRow; i < rows; i++) {
      for (int j = 0; j < cols; j++) {
        // For a horizontal match the matched row is skipped, and for a vertical one the matched
        // column. At most 5 targets are taken, scanning from lowerRow upward and left to right.
        // Cells already queued for deletion, flight or a bullet are passed over.
        if(((i!=rowIndex || isVertical))&&((j!=colIndex || !isVertical)))
        {
          if (FruitesToCollect(virtualMatrix[i][j]) && (!CheckGemInDeletionList(i, j)) && (!AlreadyInColorGem(i, j))&& !CheckGemInTreasureList(i, j)){
            if(count>=5){
                break;
            }
            tempBullet1 = new Bullet(getLeftBottom(rowIndex, colIndex),getLeftBottom(i,j), i, j, 2);
            colorPointPosition.add(tempBullet1);
            count++;
          }
        }
      }
      if(count==5){
          break;
      }
    }
    ShowLeafAnimation =true;
    leafPosition = getLeftBottom(rowIndex,colIndex);
}

/**
 * True when a color bullet already targets this cell.
 */
boolean AlreadyInColorGem(int row,int col){
    for(int i=0;i<colorPointPosition.size();i++){
        if(row==colorPointPosition.get(i).rowIndex && col==colorPointPosition.get(i).colIndex){
            return true;
        }
    }
    return false;
}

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
    for (int k = 0; k < gemsToBeDeleted.size(); k++) {
        if (col == gemsToBeDeleted.get(k).colIndex && row == gemsToBeDeleted.get(k).rowIndex) {
            return true;
        }
    }
    return false;
}

private void setBackButtonActive(boolean isBackButtonActive) {
    // The back key is caught whatever value is passed.
    Gdx.input.setCatchBackKey(true);
    this.isBackButtonActive = isBackButtonActive;
}

void DrawGems(SpriteBatch c, int i, int j) {
    //here we display the gems
    if (!noMoreMatch) {

        //the swapped gems and the gems being animated are drawn at their own positions
        if ((isTargetFound && ((previousRow == i && previousCol == j) || (currentRow == i && currentCol == j))) || inFruiteAnimation(i, j) || (fruiteAnimation!=null && ((i == fruiteAnimation.row && j == fruiteAnimation.col)))) {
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

            // In moveIndexMatrix the tens digit is the direction (0 or 1 down, 2 left, 3 right)
            // and the units digit is the distance. For example, 13 draws the gem
            // 3*(moveY+moveYNew) lower.
            if (moveIndexMatrix[i][j] / 10 == 1 || moveIndexMatrix[i][j] == 0){
                GemsTypeDraw(c, i, j, 0, moveY +moveYNew ,-moveIndexMatrix[i][j]%10,0);
            }
            else if (moveIndexMatrix[i][j] / 10 == 2) {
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
 * True while this cell is drawn by a fruit animation instead of the grid.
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
    if (inGem.Color == 6) {
        c.draw(Assets.symbol[4], currentPosition.x,currentPosition.y, matblockheight / 2, matblockheight / 2,
                matblockheight, matblockheight, 1, 1, 30 * inGem.scaling);
    } else if (inGem.Color == 7) {

        c.draw(gettextureregion(Assets.butterfly[0],index1, (int)matblockheight), currentPosition.x,currentPosition.y, matblockheight / 2, matblockheight / 2,
                matblockheight, matblockheight, 1, 1, 30 * inGem.scaling);
    }else if (inGem.Color == 8) {
        // Coins use a fixed 55 size with their origin at 27.5, the center. Every branch rotates by
        // 30*scaling degrees.
        c.draw(gettextureregion(Assets.coins, indexforcoin, (int) matblockheight), currentPosition.x, currentPosition.y, 27.5f, 27.5f, 55, 55, 1, 1, 30 * inGem.scaling);
    }else if(inGem.Color>=11 && inGem.Color<=15){
    c.draw(gettextureregion(Assets.angrygemarray[gemsIndex[(inGem.Color%10) - 1]], 0,(int) matblockheight), currentPosition.x,
            currentPosition.y, matblockheight / 2, matblockheight / 2, matblockheight, matblockheight, 1, 1, 30 * inGem.scaling);}
    else {
        // gemsIndex maps colors 1–5 to textures, so Color must be 1–5 here or the lookup leaves
        // the 5-slot array.
        c.draw(gettextureregion(Assets.gemarray[gemsIndex[(inGem.Color) - 1]], 0,(int) matblockheight), currentPosition.x,
                currentPosition.y, matblockheight / 2, matblockheight / 2, matblockheight, matblockheight, 1, 1, 30 * inGem.scaling);
    }
    // A positive type adds a leaf and its number; numarray starts at 0, so type 1 shows
    // numarray[0].
    if(gemsTypeMatrix[inGem.rowIndex][inGem.colIndex]>0) {
        game.batch.draw(gettextureregion(Assets.leafsprite,index7, (int) 64), currentPosition.x-5, currentPosition.y-5, 30, 30);
        c.draw(Assets.numarray[gemsTypeMatrix[inGem.rowIndex][inGem.colIndex] - 1], currentPosition.x, currentPosition.y, 20, 20);
    }
}

    private void GemsTypeDraw(SpriteBatch c, int i, int j, int moveX, int moveY, int moveMent,int newScale) {
        lefts = leftGap1 + j * matblockheight + borderH + quakeIndex[ran.nextInt(2)];// left position of block
        tops = (rows - 1 - i) * matblockheight + advHeight + bottomgap + quakeIndex[ran.nextInt(2)];
            // newScale widens the sprite by 3*newScale and shifts it left by newScale; with 2, it
            // is 6 wider and 2 further left. 6 and 7 use the units digit, so stones 36 and 37 draw
            // as those pieces, while coins need exactly 8.
            if(virtualMatrix[i][j]%10==6){
                c.draw(Assets.symbol[4], (lefts + (int) (moveMent*moveX))-newScale, (tops + (int) (moveMent*moveY)), (newScale*3)+matblockheight,matblockheight);
            } else if(virtualMatrix[i][j]%10==7) {

                    c.draw(gettextureregion(Assets.butterfly[0],index2,(int) matblockheight), (lefts + (int) (moveMent*moveX))-newScale, (tops + (int) (moveMent*moveY)), (newScale*3)+matblockheight,matblockheight);
            }else if (virtualMatrix[i][j]==8){
                c.draw(gettextureregion(Assets.coins, indexforcoin, (int) matblockheight), (lefts + (int) (moveMent*moveX))-newScale, 1.5f+(tops + (int) (moveMent*moveY)), 1.5f+(matblockheight+(newScale*3)), 55);
            } else if (virtualMatrix[i][j]>=11 && virtualMatrix[i][j]<=15){
                c.draw(Assets.angrygemarray[gemsIndex[(virtualMatrix[i][j]%10) - 1]], (lefts + (int) (moveMent*moveX))-newScale, (tops + (int) (moveMent*moveY)), (newScale*3)+matblockheight,matblockheight);
            }else{
                c.draw(Assets.gemarray[gemsIndex[(virtualMatrix[i][j]%10) - 1]], (lefts + (int) (moveMent*moveX))-newScale, (tops + (int) (moveMent*moveY)), (newScale*3)+matblockheight,matblockheight);
            }
        if(gemsTypeMatrix[i][j]>0) {
            game.batch.draw(gettextureregion(Assets.leafsprite,index8, (int) 64), (lefts + (int) (moveMent*moveX))-newScale-5, (tops + (int) (moveMent*moveY))-5, 30, 30);
            c.draw(Assets.numarray[gemsTypeMatrix[i][j] - 1], (lefts + (int) (moveMent*moveX))-newScale, (tops + (int) (moveMent*moveY)), 20, 20);
        }
    }


    /* This check the match for each gem , and calls the GemsMatching
     * */
    void CheckMatchForAllGems() {
        for (int i = lowerRow; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Stones (tens digit 3) never start a match, and cells already queued are skipped.
                // Only rows lowerRow..rows-1 are scanned. tempGem holds the units-digit color and
                // a position without shake.
                if ((CheckIndex(i, j) && ((virtualMatrix[i][j]/10) != 3))&& (!CheckGemInDeletionList(i,j))) { //incase it is stone,then do nothing

                    tempGem = new Gems(new Vector2((leftGap1 + j * matblockheight + borderH), ((rows - 1 - i) * matblockheight + advHeight + bottomgap)), i, j, virtualMatrix[i][j]%10,gemsTypeMatrix[i][j], false, false, false, 0, false, false);
                    GemsMatching(tempGem);
                }
            }
        }
    }
}
