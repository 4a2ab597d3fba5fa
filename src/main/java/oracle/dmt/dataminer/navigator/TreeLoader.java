package oracle.dmt.dataminer.navigator;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.dialogs.ProgressRunnable;

/**
 * Loads tree children behind a progress dialog. The subclass adds what it loaded to _result in
 * finish, and sets _canceled when the user cancels.
 */
public abstract class TreeLoader extends ProgressRunnable {
  protected List _result = new ArrayList();
  protected boolean _canceled = false;

  /**
   * @return the children collected so far.
   */
  public List getResult() {
    return _result;
  }
}
