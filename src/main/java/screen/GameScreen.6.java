package screen;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import controller.Assets;
import custom.FrameIncrement;
import custom.Gems;
import custom.Vector2;
import java.util.ArrayList;

public class GameScreen implements Screen {
    public static boolean isTargetFound = false;
    public static int previousRow = 0;
    public static int previousCol = 0;
    public static int currentRow = 0;
    public static int currentCol = 0;
    public static Gems clickedGem;
    public static Gems replaceGem;
    public static int countGap = 0;
    public static int numberOfElementFalls = 0;
    public static int moves;
    public static int timer;
    public static int[] gemsIndex = new int[5];

    public static int rows = 16;
    static int lowerRow = 8;
    public static int cols = 7;
    public static int[][] virtualMatrix, moveIndexMatrix;
    public static boolean isUpdate;
    public static ArrayList<Integer> gemsToBeCollected;
    public static int[] levelFruite, noOfFruite;
    public static float matblockheight;
    private static FrameIncrement fio3;
    public static boolean canDetectTouch;
    public static int goalScreenX;
    public static float screenW, screenH;
    private int downX, downY, upX, upY;
    private boolean grassIncrease;
    private Vector2 diff = new Vector2(0, 0);
    private int speedyf = 10, speedxf = 10;
    private int moveshovelx = -100,
            moveshovely = -100,
            movetruckx = -100,
            movetrucky = -100,
            moveplusx = -100,
            moveplusy = -100,
            movedogx = -100,
            movedogy = -100,
            moveeggx = -100,
            moveeggy = -100;
    private boolean heroModeShooting = false;

    /**
     * This checks rows row-1 up to lowerRow only. Any mark other than 0 or -2 counts, so both fall
     * values and diagonal marks count.
     */
    boolean IsSetMoveInNextCOl(int row, int col) {
        for (int i = row - 1; i >= lowerRow; i--) {
            if (moveIndexMatrix[i][col] != 0 && moveIndexMatrix[i][col] != -2) {
                return true;
            }
        }
        return false;
    }

    boolean IsDiagonalInCOl(int row, int col) {
        for (int i = row - 1; i >= lowerRow; i--) {
            if (moveIndexMatrix[i][col] == 31 || moveIndexMatrix[i][col] == 21) {
                return true;
            }
        }
        return false;
    }

    /**
     * This scans the whole column above row, up to row 0. A code in the 30s, or 9, 19, 29, 49, 59
     * or 69, counts as a blocker.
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
        // Rows are walked bottom-up so each gap is met before the cells above it. Only cells still
        // 0 are written, so the matrix must start cleared. countGap and numberOfElementFalls are
        // static scratch values that keep their last values afterwards.
        for (int i = rows - 1; i >= 0; i--) {
            for (int j = 0; j < cols; j++) {
                if (virtualMatrix[i][j] == 98) {
                    if (moveIndexMatrix[i][j] != -2) {
                        countGap = 1;
                        for (int k = i - 1; k >= 0; k--) {
                            // Each counted 99 cell widens the gap. The cells above it then take
                            // countGap + 10 for as many cells as gaps counted so far, after which
                            // countGap drops back to 1.
                            if (virtualMatrix[k][j] == 99) {
                                if (moveIndexMatrix[k][j] != -2) {
                                    numberOfElementFalls = countGap;
                                    countGap++;
                                    for (int l = k - 1; l >= 0; l--) {
                                        if (virtualMatrix[l][j] != 99 && virtualMatrix[l][j] != 98) {
                                            // A code ending in 9 or in the 30s stops the fall, so
                                            // nothing above it in this column is marked.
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
                                if (moveIndexMatrix[k][j] == 0) {
                                    if (virtualMatrix[k][j] == 98) {
                                        moveIndexMatrix[k][j] = -2;
                                        countGap++;
                                    } else {
                                        if (virtualMatrix[k][j] % 10 == 9 || virtualMatrix[k][j] / 10 == 3) {
                                            break;
                                        } else {
                                            // A single gap directly below gives countGap 1, so the
                                            // cell is marked 11.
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
        // This pass covers only rows from lowerRow down and runs top-down, so cells above are
        // marked first. The checks on row i-1 and above depend on that order.
        for (int i = lowerRow; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                if (moveIndexMatrix[i][j] == 0) {
                    if (virtualMatrix[i][j] % 10 == 2 || virtualMatrix[i][j] % 10 == 3 || virtualMatrix[i][j] % 10 == 4 || virtualMatrix[i][j] % 10 == 1 || virtualMatrix[i][j] % 10 == 5 || virtualMatrix[i][j] % 10 == 6 || virtualMatrix[i][j] % 10 == 7 || virtualMatrix[i][j] == 8) {
                        if (virtualMatrix[i][j] / 10 != 3) {
                            // The right slide is tried first. The left slide is considered only
                            // when this whole condition fails.
                            if (j + 1 < cols && i + 1 < rows && (virtualMatrix[i][j + 1] / 10 == 3 || virtualMatrix[i][j + 1] == 9 || virtualMatrix[i][j + 1] == 29 || virtualMatrix[i][j + 1] == 19 || virtualMatrix[i][j + 1] == 69 || virtualMatrix[i][j + 1] == 59 || virtualMatrix[i][j + 1] == 49 || virtualMatrix[i][j + 1] == 98 || virtualMatrix[i][j + 1] == 99) && virtualMatrix[i + 1][j + 1] == 98) {
                                // IsStoneInCOl(i + 1, ...) starts its scan at row i, so a blocker
                                // beside the gem counts.
                                if (IsStoneInCOl(i + 1, j + 1)) {
                                    // A cell is skipped if something above in the target column
                                    // already moves, or if this column already has a diagonal mark
                                    // above. That allows one diagonal per column run.
                                    if (!IsSetMoveInNextCOl(i, j + 1) && !IsDiagonalInCOl(i, j)) {
                                        moveIndexMatrix[i][j] = 31;
                                    }
                                }
                            } else if (j - 1 >= 0 && i + 1 < rows && (virtualMatrix[i][j - 1] / 10 == 3 || virtualMatrix[i][j - 1] == 9 || virtualMatrix[i][j - 1] == 29 || virtualMatrix[i][j - 1] == 19 || virtualMatrix[i][j - 1] == 69 || virtualMatrix[i][j - 1] == 59 || virtualMatrix[i][j - 1] == 49 || virtualMatrix[i][j - 1] == 98 || virtualMatrix[i][j - 1] == 99) && virtualMatrix[i + 1][j - 1] == 98) {
                                if (j - 2 >= 0) {
                                    // A 31 two columns left targets the same gap at (i + 1, j -
                                    // 1), so this gem yields to it.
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

    private void FindTarget() {
        // A swap needs exactly one step along a row or column. Diagonal pairs, the same cell, and
        // any pair tapped while an update is still pending are rejected.
        if (!heroModeShooting && isUpdate && canDetectTouch && clickedGem != null && replaceGem != null
                && (((currentCol == previousCol + 1 || currentCol == previousCol - 1) && currentRow == previousRow)
                || ((currentRow == previousRow + 1 || currentRow == previousRow - 1) && currentCol == previousCol))) {
            // Each gem's target is the other's current position, so both must be read before
            // either moves.
            clickedGem.finalPosition.x = replaceGem.currentPosition.x;
            replaceGem.finalPosition.x = clickedGem.currentPosition.x;
            clickedGem.finalPosition.y = replaceGem.currentPosition.y;
            replaceGem.finalPosition.y = clickedGem.currentPosition.y;
            diff.ReturnDiff(clickedGem.currentPosition, clickedGem.finalPosition);
            diff.Normalize();
            // diff is scaled by speedxf and speedyf, which are 10 each.
            diff.x *= speedxf;
            diff.y *= speedyf;
            isTargetFound = true;
            // Touch stays off until other code sets canDetectTouch again.
            canDetectTouch = false;
            grassIncrease = false;
            timer = 0;
        } else {
            // Any rejected attempt clears both selections and re-enables touch.
            clickedGem = null;
            replaceGem = null;
            canDetectTouch = true;
        }
    }

    private boolean CheckIndex(int i, int j) {
        // This is true for any code that is not 98, 99, a 30s code or one of the codes ending in
        // 9.
        return (virtualMatrix[i][j] != 99) && (virtualMatrix[i][j] != 19) && (virtualMatrix[i][j] != 29) && (virtualMatrix[i][j] != 9) && (virtualMatrix[i][j] != 69) && (virtualMatrix[i][j] != 59) && (virtualMatrix[i][j] != 49) && (virtualMatrix[i][j] != 98) && virtualMatrix[i][j] / 10 != 3;
    }

    boolean CheckIndexNew(int i, int j) {
        // This accepts only codes ending in 1 to 5, outside the 30s. Negative codes fail because
        // Java's % keeps the sign.
        return (virtualMatrix[i][j] % 10 == 1 || virtualMatrix[i][j] % 10 == 2 || virtualMatrix[i][j] % 10 == 3 || virtualMatrix[i][j] % 10 == 4 || virtualMatrix[i][j] % 10 == 5) && virtualMatrix[i][j] / 10 != 3;
    }

    private void reset() {
        downX = 0;
        downY = 0;
    }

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

    public static void DrawGoalAlertScreen(SpriteBatch batch) {
        // The background spans 57 extra units on each side, screenW + 114 wide, and is 64 taller
        // than the screen.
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
     * A size of 0 or of 5 and above gets no extra left gap.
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

    public static float getLeftFinalPosition(int index) {
        // Each slot counts as 65 + 20 = 85 wide. With 2 items the start is (480 - 170) / 2 + 5 =
        // 160, so the second item gives 160 + 65 + 30 = 255. An absent index returns 30.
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
     * A slot is fruiteWidth + 25 + 6 wide: 65 on the header and 61 otherwise. Codes 1 to 5 draw
     * through gemsIndex[code - 1], 17 draws a butterfly and 9 a sunflower. Other codes draw no
     * icon but still take a slot and a count.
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
                // levelFruite and noOfFruite are indexed in step with gemsToBeCollected and must
                // be at least as long.
                Assets.headerfont20.draw(batch, (levelFruite[i] + "/" + noOfFruite[i]), gapX + xGap + 5, height - 5);
                batch.draw(Assets.tikbox, fruiteWidth + gapX + xGap, height + 0, tikboxwidth, tikboxwidth);
                // A tick is drawn once the collected count reaches the required count. A cross is
                // drawn only when flag is set.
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
     * This returns n * (itemWidth + 20), or 0 for an empty list.
     */
    private static int ReturnYellowBoxWidth(int itemWidth) {
        int xGap = 0;
        for (int i = 0; i < gemsToBeCollected.size(); i++) {
            xGap += itemWidth + 20;
        }
        return xGap;
    }

    /**
     * This is true only for codes 1 to 5 that appear in the list.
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

    static boolean isInGemToBeCollected(int index) {
        for (int i = 0; i < gemsToBeCollected.size(); i++) {
            if (index == gemsToBeCollected.get(i)) {
                return true;
            }
        }
        return false;
    }

    public static int getindexofgemforlevelfruite(int index) {
        for (int i = 0; i < gemsToBeCollected.size(); i++) {
            if (index == gemsToBeCollected.get(i)) {
                return i;
            }
        }
        // An absent index also returns 0, which is the same as the first entry.
        return 0;
    }
}
