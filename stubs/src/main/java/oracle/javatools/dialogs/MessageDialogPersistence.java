// Stand-in for the host IDE's memory of optional message dialogs: for each dialog key, whether
// it is still to be shown (TRUE) or the user ticked "do not show again" (FALSE). Kept for the
// running session.
package oracle.javatools.dialogs;

import java.util.HashMap;
import java.util.Map;

public class MessageDialogPersistence {
  private final Map<String, Boolean> _confirmed = new HashMap<String, Boolean>();

  /** TRUE: show the dialog; FALSE: the user asked not to see it again; null: never set. */
  public synchronized Boolean getConfirmed(String key) {
    return _confirmed.get(key);
  }

  public synchronized void setConfirmed(String key, boolean show) {
    _confirmed.put(key, Boolean.valueOf(show));
  }
}
