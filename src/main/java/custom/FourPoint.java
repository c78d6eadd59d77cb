package custom;

/** Four numbers kept together: the dog booster stores row, column, code and count in them. */
public class FourPoint {
	public float a, b, c, d;

	public FourPoint(float a, float b, float c, float d) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
	}
}
