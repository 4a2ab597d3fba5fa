package oracle.dmt.dataminer.sqlworksheet;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * An action with an on/off state, for tool buttons. A button bound to it reports its selection
 * through itemStateChanged; a change of state is told to the listeners as the property "State",
 * which PropertyChangeAdaptor passes to stateChanged.
 */
public class ToggleAction extends AbstractAction implements ItemListener
{
  public static final String STATE = "State";

  private boolean _state;

  public ToggleAction(String name, Icon icon)
  {
    super(name, icon);
    putValue(SHORT_DESCRIPTION, name);
  }

  public boolean getState()
  {
    return _state;
  }

  public void setState(boolean state)
  {
    boolean old = _state;
    _state = state;
    firePropertyChange(STATE, Boolean.valueOf(old), Boolean.valueOf(state));
  }

  /** The action itself does nothing; the buttons' listeners do the work. */
  public void actionPerformed(ActionEvent e)
  {
  }

  public void itemStateChanged(ItemEvent e)
  {
    setState(e.getStateChange() == ItemEvent.SELECTED);
  }
}
