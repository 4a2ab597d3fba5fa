// Stand-in for the host IDE's timer whose thread carries a name and a priority.
package oracle.javatools.util;

import java.util.Timer;
import java.util.TimerTask;

public class NamedTimer extends Timer {
  public NamedTimer(String name, final int priority, boolean daemon) {
    super(name, daemon);
    // The timer thread sets its own priority as its first task.
    schedule(new TimerTask() {
      public void run() {
        Thread.currentThread().setPriority(Math.max(Thread.MIN_PRIORITY,
                                                     Math.min(Thread.MAX_PRIORITY, priority)));
      }
    }, 0L);
  }
}
