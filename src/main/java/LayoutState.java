// Stacks a container's children in one column, each placed in its cell by a GridAlignLayout name
public class LayoutState extends GridAlignLayout {
	public static int mode;

	public LayoutState() {
		super(0, 1);
	}

	public LayoutState(String align) {
		super(0, 1, 2, 2, false, align);
	}
}
