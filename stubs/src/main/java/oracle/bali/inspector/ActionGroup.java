// Stand-in for the host IDE's property inspector: the actions an editor offers for its value.
package oracle.bali.inspector;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.Action;

public class ActionGroup {
  private final List<Action> _actions;

  public ActionGroup(Action... actions) {
    _actions = Collections.unmodifiableList(Arrays.asList(actions));
  }

  public List<Action> getActions() {
    return _actions;
  }
}
