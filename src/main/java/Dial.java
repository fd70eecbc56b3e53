import java.awt.Event;

// A dial that an Animator turns: it calls onAnimationEvent on every tick
public interface Dial {
	void onAnimationEvent(TaggedEvent event);

	boolean isReady();

	void handleLegacyEvent(Event evt);
}
