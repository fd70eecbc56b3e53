/*
 * AWT event that carries a string tag and an integer code. The three-argument constructor sets the
 * code to -1. DialCounter compares the event's source to its animator.
 */
import java.awt.AWTEvent;

public class TaggedEvent extends AWTEvent {

   private int code = -1;
   private String tag = "";
   public static int enabled;
   
   public TaggedEvent(Object source, int id, String tag, int code) {
      super(source, id);
      boolean flag = ( enabled != 0 );
      this.code = code;
      this.tag = tag;
      // count constructions only while enabled
      if (flag) Counter.count++;
   }
   
   public TaggedEvent(Object source, int id, String tag) {
   	this(source, id, tag, -1);
   }
   
}
