/*
 * Draws and animates a round counter dial, with a digital readout when dialMode is false, on top
 * of the double buffer that OffscreenCanvas provides. The face, border, labels and ticks are
 * painted once into buffer2 by drawFace. redraw copies that face into buffer and adds the hands or
 * digits for the current position. animateTo starts an Animator, and each onAnimationEvent moves
 * the position one step through moveStep until the target is reached and no wraps are left. It
 * then calls finish, which notifies the DialListener. position stays normalized to the range 0 to
 * stepsPerRevolution*divisions-1.
 */
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

public class DialCounter extends OffscreenCanvas implements Dial {

   private static Color defaultColor = Color.cyan;

   private Font font;
   private Font smallFont;
   private FontMetrics fontMetrics;
   private FontMetrics smallFontMetrics;

   /**
    * The second image layer holds the static face, so each step only composites it and repaints
    * the hands instead of redrawing ticks and labels.
    */
   private Image buffer2;
   private Graphics bufferGraphics2;

   private Color faceColor;

   public boolean showTrail;
   private boolean dialMode;
   private boolean showNumbers;
   private boolean blankLast;
   private boolean running;

   /**
    * Despite its name, this is the full face diameter passed to fillOval; faceRadius is half of
    * it.
    */
   private int radius;
   private int centerX;
   private int centerY;
   private int faceRadius;

   private int position;
   private int target;
   private int divisions;
   private int stepsPerRevolution;
   private int direction;
   /**
    * Number of times the position must still wrap past zero before it may settle on target; a
    * negative value makes the next step jump straight to target.
    */
   private int pendingSteps;

   private int perspective;
   private int previousPosition;

   private String[] labels;
   private Animator animator;
   private DialListener listener;
   private double fontScale = 0.13;

   /**
    * divisions and stepsPerRevolution must be set before setPosition, because normalize takes a
    * modulo by their product and would divide by zero otherwise. At this point redraw returns
    * early because no buffers exist yet.
    */
   public DialCounter(int diameter, Font font, DialListener listener) {
      super(diameter, diameter);
      this.font = font;
      faceColor = defaultColor;
      dialMode = true;
      divisions = 12;
      updateFonts();
      stepsPerRevolution = 60;
      showTrail = true;
      setPosition(0);
      direction = 10;  // clockwise;
      this.listener = listener;
      blankLast = false;
   } // end of constructor

   public void setBounds(int x, int y, int w, int h) {
      super.setBounds(x, y, w, h);
      if (w == 0 || h == 0)
         return;
      // super.setBounds has already made buffer, but its redraw returned early with buffer2 still
      // null; drawFace now fills buffer2 and composes both layers.
      buffer2 = createImage(w, h);
      if (buffer2 != null)
         bufferGraphics2 = buffer2.getGraphics();
      if (bufferGraphics2 != null) {
         drawFace();
      } // end if
   } // end of setBounds

   public void drawFace() {
      // When the shared breakFlag is nonzero, each drawing loop below stops after its first item.
      boolean guarded = (breakFlag != 0);
      if (bufferGraphics2 == null)
         return;
      bufferGraphics2.setColor(Color.white);
      bufferGraphics2.fillRect(0, 0, getSize().width, getSize().height);
      if (dialMode) {
         bufferGraphics2.setFont(font);
         int borderWidth = 3;
         int padding = 2;
         // For a 100x100 canvas: 100-5 gives 95, the centre is 50, faceRadius is 47, and the oval
         // starts at 3 so the border fits inside the canvas.
         radius = Math.min(getSize().height, getSize().width) - (borderWidth + padding);
         centerX = getSize().width / 2;
         centerY = getSize().height / 2;
         faceRadius = radius / 2;
         bufferGraphics2.setColor(faceColor);
         bufferGraphics2.fillOval(centerX - faceRadius, centerY - faceRadius, radius, radius);
         bufferGraphics2.setColor(Color.black);
         // Three concentric outlines, each inset by one pixel, form a 3-pixel black rim.
         for (int i = 0; i < borderWidth; i++) {
            bufferGraphics2.drawOval(centerX - faceRadius + i, centerY - faceRadius + i, radius - 2 * i, radius - 2 * i);
            if (guarded)
               break;
         } // end for
         for (int i = 1; i <= divisions; i++) {
            // With 12 divisions, i=12 gives 2π*9/12 = 3π/2, which is straight up in screen
            // coordinates, and i=3 gives 0, to the right.
            double angle = 2 * Math.PI * (i - divisions / 4.0) / divisions;
            double labelRadius = faceRadius * 0.90 - 0.5 * fontMetrics.getHeight();
            double labelY = centerY + fontMetrics.getHeight() / 4;
            if (showNumbers) {
               // labels is read at indices 1 through divisions, so it needs at least divisions+1
               // entries when showNumbers is true. perspective stretches the label ring
               // horizontally.
               double labelX = centerX - fontMetrics.stringWidth((blankLast && i == divisions) ? "" : labels[i]) / 2;
               bufferGraphics2.drawString((blankLast && i == divisions) ? "" : labels[i], (int) (labelX + labelRadius * (1 - 0.025 * perspective) * (1 + 0.025 * perspective * Math.sin(angle)) * Math.cos(angle)), (int) (labelY + labelRadius * Math.sin(angle)));
            } // end if
            if (!showNumbers || guarded) {
               double labelX = centerX - fontMetrics.stringWidth((blankLast && i == divisions) ? "" : "" + i) / 2;
               bufferGraphics2.drawString((blankLast && i == divisions) ? "" : "" + i, (int) (labelX + labelRadius * Math.cos(angle)), (int) (labelY + labelRadius * Math.sin(angle)));
            } // end if
            if (guarded)
               break;
         } // end for
         // Minor ticks, one per step of a revolution, reach from the rim to 95% of it; the major
         // ticks below reach to 90%.
         if (showTrail)
            for (int i = 1; i <= stepsPerRevolution; i++) {
               double angle = 2 * Math.PI * (i - divisions / 4.0) / stepsPerRevolution;
               bufferGraphics2.drawLine((int) (centerX + faceRadius * Math.cos(angle)), (int) (centerY + faceRadius * Math.sin(angle)), (int) (centerX + faceRadius * Math.cos(angle) * 0.95), (int) (centerY + faceRadius * Math.sin(angle) * 0.95));
               if (guarded)
                  break;
            } // end for
         for (int i = 1; i <= divisions; i++) {
            double angle = 2 * Math.PI * (i - divisions / 4.0) / divisions;
            bufferGraphics2.drawLine((int) (centerX + faceRadius * Math.cos(angle)), (int) (centerY + faceRadius * Math.sin(angle)), (int) (centerX + faceRadius * Math.cos(angle) * 0.9), (int) (centerY + faceRadius * Math.sin(angle) * 0.9));
            if (guarded)
               break;
         } // end for
      } // end if
      if (!dialMode) {
         bufferGraphics.setFont(smallFont);
         bufferGraphics2.setColor(faceColor);
         bufferGraphics2.fill3DRect((int) (getSize().width * 0.05), (int) (getSize().height * 0.05), (int) (getSize().width * 0.95), (int) (getSize().height * 0.5), true);
         bufferGraphics2.setColor(Color.black);
         bufferGraphics2.draw3DRect((int) (getSize().width * 0.05), (int) (getSize().height * 0.05), (int) (getSize().width * 0.95), (int) (getSize().height * 0.5), true);
         bufferGraphics2.setColor(Color.black);
         bufferGraphics2.fillRect((int) (getSize().width * 0.1), (int) (getSize().height * 0.1), (int) (getSize().width * 0.85), (int) (getSize().height * 0.4));
      } // end if
      redraw();
   } // end drawFace

   public void redraw() {
      // Needs both layers; before the first nonzero setBounds this does nothing.
      if (buffer2 == null || buffer == null)
         return;
      bufferGraphics.setColor(Color.white);
      bufferGraphics.fillRect(0, 0, getSize().width, getSize().height);
      bufferGraphics.drawImage(buffer2, 0, 0, this);
      if (dialMode) {
         // Full circle is divisions*stepsPerRevolution steps; position 0 gives 2π(0-180)/720 =
         // -π/2, pointing up.
         double hourAngle = 2 * Math.PI * (position - stepsPerRevolution * (divisions / 4.0)) / (divisions * stepsPerRevolution);
         double outline = 5;
         double hourBreadth = 0.2 * faceRadius;
         double hourReach = 0.6 * faceRadius;
         if (showTrail) {
            // stepsPerRevolution/4 is integer division (15 for 60), so position 0 or 60 points the
            // yellow hand straight up.
            double minuteAngle = 2 * Math.PI * ((position % stepsPerRevolution) - stepsPerRevolution / 4) / stepsPerRevolution;
            double minuteBreadth = 0.15 * faceRadius;
            double minuteReach = 0.8 * faceRadius;
            drawHand(centerX, centerY, minuteAngle, minuteReach, minuteBreadth, outline, Color.yellow);
         } // end if
         drawHand(centerX, centerY, hourAngle, hourReach, hourBreadth, outline, Color.red);
         double hubSize = 0.15;
         double hubRim = 0.02;
         bufferGraphics.setColor(Color.black);
         // A black disc slightly larger than the face-coloured one leaves a thin ring around the
         // hub.
         bufferGraphics.fillArc((int) (centerX - radius * (hubSize + hubRim) / 2), (int) (centerY - radius * (hubSize + hubRim) / 2), (int) (radius * (hubSize + hubRim)), (int) (radius * (hubSize + hubRim)), 0, 360);
         bufferGraphics.setColor(faceColor);
         bufferGraphics.fillArc((int) (centerX - radius * hubSize / 2), (int) (centerY - radius * hubSize / 2), (int) (radius * hubSize), (int) (radius * hubSize), 0, 360);
      } // end if
      if (!dialMode) {
         bufferGraphics.setColor(faceColor);
         // Revolutions count shown first, with zero shown as divisions, then the remainder:
         // position 5 gives "12" followed by "5", drawn as "125".
         String text5 = Integer.toString((position - (position % stepsPerRevolution)) / stepsPerRevolution);
         if (position - (position % stepsPerRevolution) == 0)
            text5 = "" + divisions;
         String text6 = Integer.toString((position % stepsPerRevolution));
         if ((position % stepsPerRevolution) < 10)
            text6 = "" + text6;
         bufferGraphics.drawString(text5 + "" + text6, getSize().width / 2 - smallFontMetrics.stringWidth(text5 + "" + text6) / 2, getSize().height * 3 / 10 + smallFontMetrics.getHeight() / 4);
      } // end if
      repaint();
   } // end of redraw

   /**
    * Draws a black triangle from the hub to reach+outline, then a smaller coloured triangle over
    * it, leaving a black edge. sideA is the distance from the tip to each base corner, and thetaA
    * is the half-angle at the tip, so the two base corners sit on either side of the hub.
    */
   private void drawHand(int hubX, int hubY, double angle, double reach, double breadth, double outline, Color color) {
      double faceX = hubX + Math.cos(angle) * (reach + outline);
      double faceY = hubY + Math.sin(angle) * (reach + outline);
      double sideA = Math.sqrt(Math.pow((breadth + outline) / 2, 2) + Math.pow(reach + outline, 2));
      double thetaA = Math.asin((breadth + outline) / (2 * sideA));
      double leftX = faceX - sideA * Math.cos(angle + thetaA);
      double leftY = faceY - sideA * Math.sin(angle + thetaA);
      double rightX = faceX - sideA * Math.cos(angle - thetaA);
      double rightY = faceY - sideA * Math.sin(angle - thetaA);
      int[] faceXPoints = {(int) faceX, (int) leftX, (int) rightX};
      int[] faceYPoints = {(int) faceY, (int) leftY, (int) rightY};
      double baseX = hubX + Math.cos(angle) * (reach);
      double baseY = hubY + Math.sin(angle) * (reach);
      double sideB = Math.sqrt(Math.pow(breadth / 2, 2) + Math.pow(reach, 2));
      double thetaB = Math.asin(breadth / (2 * sideB));
      double leftX2 = baseX - sideB * Math.cos(angle + thetaB);
      double leftY2 = baseY - sideB * Math.sin(angle + thetaB);
      double rightX2 = baseX - sideB * Math.cos(angle - thetaB);
      double rightY2 = baseY - sideB * Math.sin(angle - thetaB);
      int[] baseXPoints = {(int) baseX, (int) leftX2, (int) rightX2};
      int[] baseYPoints = {(int) baseY, (int) leftY2, (int) rightY2};
      bufferGraphics.setColor(Color.black);
      bufferGraphics.fillPolygon(faceXPoints, faceYPoints, 3);
      bufferGraphics.setColor(color);
      bufferGraphics.fillPolygon(baseXPoints, baseYPoints, 3);
   } // end drawHand

   public void setPosition(int position2) {
      position = normalize(position2);
      redraw();
   } // end of setPosition

   /**
    * If the dial already sits on the target, it finishes when no wraps are requested; otherwise
    * one requested wrap is used up here.
    */
   public synchronized void animateTo(int position2, int direction2, int aPendingSteps) {
      if (position == position2) {
         if (aPendingSteps == 0) {
            finish();
            return;
         } // end if
         aPendingSteps--;
      } // end if
      target = normalize(position2);
      direction = direction2;
      pendingSteps = aPendingSteps;
      int n = normalize(position2);
      // If the target lies behind the current position in the travel direction, one extra wrap is
      // needed. For example, moving forward from 700 to 10 out of 720 must pass zero.
      if ((direction > 0) ? position > n : position < n)
         pendingSteps += 1;
      // Replacing the animator makes onAnimationEvent ignore events still arriving from the
      // previous one, since their source no longer matches.
      stopAnimation();
      animator = new Animator(100, this);
      running = true;
      animator.start();
   } // end of animateTo

   public void animateTo(int position2, int direct, int aPendingSteps, boolean fromBase) {
      // Starting from base, a target equal to the current position means a full extra turn.
      if (fromBase)
         if (normalize(position2) == position)
            aPendingSteps += 1;
      animateTo(position2, direct, aPendingSteps);
   } // end of animateTo

   /**
    * Moves one step toward whereTo or snaps onto it. setPosition normalizes the result, so a wrap
    * past zero shows up as the new position being no further along than previousPosition.
    */
   private void moveStep(int whereTo, int direct) {
      boolean guarded = (breakFlag != 0);
      if (getPosition() != whereTo || pendingSteps > 0) {
         previousPosition = position;
         // Snaps when the next step would reach or pass the target with no wraps left, or when
         // pendingSteps is negative. Unless breakFlag is set, it returns here.
         if (shouldStep(whereTo, direct)) {
            setPosition(whereTo);
            if (!guarded)
               return;
         } // end if
         setPosition(getPosition() + direct);
         // True only when this step wrapped around zero in the travel direction.
         if ((direct > 0) ? position <= previousPosition : position >= previousPosition) {
            if (pendingSteps == 0) {
               setPosition(whereTo);
               if (!guarded)
                  return;
            } // end if
            // On the last pending wrap, if the position is already at or past the target, it
            // settles there and uses up that wrap.
            if (pendingSteps == 1 && ((direction > 0) ? position >= whereTo : position <= whereTo)) {
               setPosition(whereTo);
               decrementPending();
               if (!guarded)
                  return;
            } // end if
            decrementPending();
         } // end if
      } // end if
   } // end of moveStep

   /**
    * n is the normalized position one step ahead. With no wraps pending, it reports whether that
    * step reaches or passes whereTo.
    */
   private boolean shouldStep(int whereTo, int direct) {
      int n = normalize(position + direct);
      if (pendingSteps == 0)
         return ((direct > 0) ? n >= whereTo : n <= whereTo);
      else
         return (pendingSteps < 0);
   } // end of shouldStep

   public synchronized void onAnimationEvent(TaggedEvent event) {
      // Drops ticks from replaced animators and any tick that arrives after stopAnimation.
      if (event.getSource() != animator || !running)
         return;
      moveStep(target, direction);
      if (position == target && pendingSteps <= 0) {
         stopAnimation();
         running = false;
         finish();
      } // end if
   } // end of onAnimationEvent

   public void stopAnimation() {
      if (animator != null) {
         animator.stop();
         running = false;
         animator = null;
      } // end if
   } // end of stopAnimation

   public int getPosition() {
      return position;
   }

   public int getRevolutions() {
      return (position - (position % stepsPerRevolution)) / stepsPerRevolution;
   }

   public int getRemainder() {
      return (position % stepsPerRevolution);
   }

   public void setDirection(int newDirection) {
      // The sign follows the current direction: with direction -10, setDirection(5) sets it to -5.
      direction = (direction > 0) ? newDirection : -1 * newDirection;
   }

   public void handleLegacyEvent(Event evt) {
   }

   public boolean isReady() {
      return true;
   }

   public void updateFonts() {
      // For a diameter of 200, 12 divisions and perspective 0, the scale is 0.13 and the font size
      // is 26. The small font is always 30% of the height, here 60.
      double scale = fontScale + (12 - divisions) * 0.004 - perspective * 0.01;
      if (font != null) {
         font = new Font(font.getName(), font.getStyle(), (int) (getSize().height * scale));
         fontMetrics = getFontMetrics(font);
         smallFont = new Font(font.getName(), font.getStyle(), (int) (getSize().height * 0.3));
         smallFontMetrics = getFontMetrics(smallFont);
      } // end if
   } // end of updateFonts

   public void decrementPending() {
      pendingSteps--;
      if (listener != null)
         listener.toggleDisplayState();
   } // end of decrementPending

   public void finish() {
      if (animator != null)
         stopAnimation();
      if (listener != null)
         listener.refreshDisplay();
   } // end of finish

   public int normalize(int position) {
      // Wraps into 0 to 719 for 60 steps and 12 divisions: 730 gives 10, and -5 gives (720 + -5) %
      // 720 = 715.
      return (position >= 0) ? (position % (stepsPerRevolution * divisions)) : ((stepsPerRevolution * divisions + position % (stepsPerRevolution * divisions)) % (stepsPerRevolution * divisions));
   } // end of normalize

}
