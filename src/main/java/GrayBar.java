/*
 * Draws a gray sunken bar with a fixed preferred height of 3 pixels, whose width comes from the
 * constructor (0 by default). update paints without clearing first.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

public class GrayBar extends Canvas {

   private final int barHeight = 3;
   private int width;

   public GrayBar() {
   	this(0);
   }

   public GrayBar(int width) {
   	this.width = width;
   	setForeground(Color.gray);
   }

   public Dimension getPreferredSize() {
      return new Dimension(width, barHeight);
   }

   public void update(Graphics g) {
      paint(g);
   }

   public void paint(Graphics g) {
      g.setColor(getForeground());
      // The bar always spans the current width, whatever the preferred width was.
      g.fill3DRect(0, 0, getSize().width-1, barHeight-1, false);
   }

}
