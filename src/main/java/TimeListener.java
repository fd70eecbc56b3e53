// Takes the four-int generator state that the report server hands out for a session
public interface TimeListener {
	void applyTime(int[] values);
}
