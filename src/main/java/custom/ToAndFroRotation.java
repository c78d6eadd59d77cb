package custom;

/** A to-and-fro rotation; GameScreen only creates one. */
public class ToAndFroRotation {
	public ToAndFroRotation(int angle, int speed, boolean clockwise) {
	}
}
