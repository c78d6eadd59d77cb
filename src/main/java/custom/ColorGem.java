package custom;

/** Entry of GameScreen.colorGemSphere; the game only keeps and clears that list. */
public class ColorGem {
}
