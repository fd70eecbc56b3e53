// Lines a container's children up in one row, each placed in its cell by a GridAlignLayout name
public class TitledFlowLayout extends GridAlignLayout {

	public TitledFlowLayout() {
		super(1, 0);
	}

	public TitledFlowLayout(String align) {
		super(1, 0, 2, 2, false, align);
	}
}
