import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

public abstract class OffscreenCanvas extends Canvas  {

   public Image buffer;
   public Graphics bufferGraphics;
   // nonzero makes the subclasses' drawing loops and steps stop after their first pass
   public static int breakFlag;
   
   public OffscreenCanvas(int x, int y) {
   	setSize(x, y);
   }

   public OffscreenCanvas() {
   }

   public void setBounds(int x, int y, int w, int h) {
      super.setBounds(x, y, w, h);
      if (w == 0 || h == 0)
         return;
      buffer = createImage(w, h);
      if (buffer != null)
         bufferGraphics = buffer.getGraphics();
      if (bufferGraphics != null) {
         redraw();
         repaint();
      } // end if
   } // end of setBounds

   public void update(Graphics g) {
      paint(g);
   }

   public void paint(Graphics g) {
      if (buffer != null)
         g.drawImage(buffer, 0, 0, this);
   }

   public void redraw() {
      repaint();
   }

}
