package custom;

import aurelienribon.tweenengine.TweenAccessor;

/** Lets tweens move a Particle; tween type 3 is its (x, y) pair. */
public class ParticleAccessor implements TweenAccessor<Particle> {
	public static final int POSITION_XY = 3;

	@Override
	public int getValues(Particle target, int tweenType, float[] returnValues) {
		if (tweenType != POSITION_XY)
			return -1;
		returnValues[0] = target.getX();
		returnValues[1] = target.getY();
		return 2;
	}

	@Override
	public void setValues(Particle target, int tweenType, float[] newValues) {
		if (tweenType == POSITION_XY)
			target.setPosition(newValues[0], newValues[1]);
	}
}
