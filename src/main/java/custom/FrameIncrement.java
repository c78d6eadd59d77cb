package custom;

/** Frame counter for sprite strips: the frame advances once every delay calls and cycles. */
public class FrameIncrement {
	private final int delay;
	private int calls;
	private int frame;

	public FrameIncrement(int delay) {
		this.delay = delay;
	}

	public int getframeindex(int frames) {
		if (++calls >= delay) {
			calls = 0;
			frame++;
		}
		return frame % frames;
	}
}
