/*
 * Checks two kinds of placement in GridAlignLayout: where a named child sits inside its own cell,
 * and where the whole grid sits inside a larger container. Each test builds a grid whose cell
 * sizes can be worked out by hand, so every expected rectangle is plain arithmetic.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Rectangle;
import org.junit.Test;

public class GridAlignLayoutTest {

	private static Component sized(int width, int height) {
		Component component = new Canvas();
		component.setPreferredSize(new Dimension(width, height));
		return component;
	}

	// a 20x10 child placed by name in a 100x40 cell: the other cells widen its column and heighten its row
	private static Rectangle place(String name) {
		// Two rows and two columns with no gaps, filled row by row, so the child takes the
		// top-left cell.
		Panel panel = new Panel(new GridAlignLayout(2, 2, 0, 0, false, "center"));
		Component child = sized(20, 10);
		panel.add(name, child);
		// Column 0 is max(20, 100) = 100 wide and row 0 is max(10, 40) = 40 high; column 1 and row
		// 1 are 10, so the grid is 110x50.
		panel.add(sized(10, 40));
		panel.add(sized(100, 10));
		panel.add(sized(10, 10));
		// The panel is exactly the grid's size, so the grid starts at 0,0 whatever its align and
		// only the child's place in its cell varies.
		panel.setSize(110, 50);
		panel.doLayout();
		return child.getBounds();
	}

	@Test
	public void eachNamePlacesTheChildInItsCell() {
		// Worked case for "center": x = (100 - 20) / 2 = 40 and y = (40 - 10) / 2 = 15.
		Object[][] rules = {
			{ "fill", 0, 0, 100, 40 }, { "center", 40, 15, 20, 10 },
			{ "north", 40, 0, 20, 10 }, { "south", 40, 30, 20, 10 },
			{ "east", 80, 15, 20, 10 }, { "west", 0, 15, 20, 10 },
			{ "northeast", 80, 0, 20, 10 }, { "northwest", 0, 0, 20, 10 },
			{ "southeast", 80, 30, 20, 10 }, { "southwest", 0, 30, 20, 10 },
			{ "horizontal", 0, 15, 100, 10 }, { "horizontal-north", 0, 0, 100, 10 },
			{ "horizontal-south", 0, 30, 100, 10 }, { "vertical-east", 80, 0, 20, 40 },
			{ "vertical-west", 0, 0, 20, 40 },
		};
		for (Object[] rule : rules) {
			Rectangle expected = new Rectangle((Integer) rule[1], (Integer) rule[2], (Integer) rule[3], (Integer) rule[4]);
			// The name is the assertion message, so a failure says which rule broke.
			assertEquals((String) rule[0], expected, place((String) rule[0]));
		}
	}

	@Test
	public void theGridSitsInItsContainerByItsAlign() {
		String[] aligns = { "center", "north", "south", "east", "west", "northeast", "northwest", "southeast", "southwest" };
		// A 60x30 grid in a 100x50 panel leaves 40 across and 20 down; "center" splits both in
		// half, giving 20,10, while "east" takes all 40.
		int[][] origins = { { 20, 10 }, { 20, 0 }, { 20, 20 }, { 40, 10 }, { 0, 10 }, { 40, 0 }, { 0, 0 }, { 40, 20 }, { 0, 20 } };
		for (int i = 0; i < aligns.length; i++) {
			Panel panel = new Panel(new LayoutState(aligns[i]));
			Component child = sized(60, 30);
			// With "fill" the child matches its cell, which is its own 60x30, so only the grid's
			// origin changes between aligns.
			panel.add("fill", child);
			panel.setSize(100, 50);
			panel.doLayout();
			assertEquals(aligns[i], new Rectangle(origins[i][0], origins[i][1], 60, 30), child.getBounds());
		}
	}
}
