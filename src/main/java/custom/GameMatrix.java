package custom;

import com.badlogic.gdx.Gdx;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import screen.GameScreen;

/**
 * Loads a level from data/levels.txt. A "layout N" line is followed by the board's 8 rows of 7
 * cells: "." a random fruit, "#" no cell, or an obstacle code. A level line reads
 * "level | layout N | moves M | fruits codes | targets code:count ... | gems textures | grass row,col ...".
 */
public class GameMatrix {
	private static final Map<Integer, String[]> layouts = new HashMap<Integer, String[]>();
	private static final Map<Integer, String[]> levels = new HashMap<Integer, String[]>();

	public void levelMatrix(short level) {
		if (levels.isEmpty())
			read();
		String[] spec = levels.get((int) level);
		String[] board = layouts.get(Integer.parseInt(field(spec, "layout")[0]));
		GameScreen.moves = Integer.parseInt(field(spec, "moves")[0]);
		GameScreen.RandomIndexes.clear();
		for (String code : field(spec, "fruits"))
			GameScreen.RandomIndexes.add(Integer.parseInt(code));
		GameScreen.gemsToBeCollected.clear();
		Arrays.fill(GameScreen.noOfFruite, 0);
		Arrays.fill(GameScreen.levelFruite, 0);
		Arrays.fill(GameScreen.tickSprite, false);
		String[] targets = field(spec, "targets");
		for (int i = 0; i < targets.length; i++) {
			String[] target = targets[i].split(":");
			GameScreen.gemsToBeCollected.add(Integer.parseInt(target[0]));
			GameScreen.noOfFruite[i] = Integer.parseInt(target[1]);
		}
		String[] gems = field(spec, "gems");
		for (int i = 0; i < gems.length; i++)
			GameScreen.gemsIndex[i] = Integer.parseInt(gems[i]);
		GameScreen.listOfGrass.clear();
		for (String cell : field(spec, "grass")) {
			String[] rowCol = cell.split(",");
			GameScreen.listOfGrass.add(new Vector2(Integer.parseInt(rowCol[0]), Integer.parseInt(rowCol[1])));
		}
		for (int i = 0; i < GameScreen.rows; i++) {
			for (int j = 0; j < GameScreen.cols; j++) {
				if (i < 8) {
					GameScreen.mainGameMatrix[i][j] = GameScreen.Blank;
					continue;
				}
				String cell = board[i - 8].trim().split("\\s+")[j];
				GameScreen.mainGameMatrix[i][j] = cell.equals(".") ? GameScreen.RandomIndexes.get(0)
						: cell.equals("#") ? GameScreen.Nothing : Integer.parseInt(cell);
			}
		}
	}

	private static void read() {
		String[] lines = Gdx.files.internal("data/levels.txt").readString().split("\r?\n");
		for (int i = 0; i < lines.length; i++) {
			if (lines[i].startsWith("layout ")) {
				layouts.put(Integer.parseInt(lines[i].substring(7).trim()), Arrays.copyOfRange(lines, i + 1, i + 9));
				i += 8;
			} else if (!lines[i].isEmpty() && Character.isDigit(lines[i].charAt(0))) {
				String[] parts = lines[i].split("\\|");
				levels.put(Integer.parseInt(parts[0].trim()), parts);
			}
		}
	}

	/** The words after the key, or none when the level leaves the key out. */
	private static String[] field(String[] spec, String key) {
		for (String part : spec) {
			String[] words = part.trim().split("\\s+");
			if (words[0].equals(key))
				return Arrays.copyOfRange(words, 1, words.length);
		}
		return new String[0];
	}
}
