/*
 * Label whose preferred size stays at the width and height given to its constructor, whatever its
 * text or font.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;

// Label of a fixed preferred size
public class StatLabel extends Label {
	private int width, height;

	public StatLabel(String text, int width, int height, int align) {
		super(text, align);
		this.width = width;
		this.height = height;
	}

	/**
	 * Changing text or font through the setters never alters this size.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(width, height);
	}

	public void setLabelText(String text) {
		setText(text);
	}

	public void setLabelFont(Font font) {
		setFont(font);
	}
}
