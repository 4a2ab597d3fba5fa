package oracle.dmt.dataminer.tviewer.roc;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.tviewer.TestViewerLrb;
import oracle.ide.Ide;

/**
 * Edits the custom ROC threshold of a tab state. OK writes the panel's choice into the state, and
 * is refused while the entered value is not valid.
 */
public class ThresholdDialog
{
  private ROCTabPanelState _state;

  public ThresholdDialog(ROCTabPanelState state)
  {
    _state = state;
  }

  /**
   * @return true when closed with OK, after the state took the new threshold
   */
  public boolean invoke()
  {
    final ThresholdPanel panel = new ThresholdPanel(_state);
    JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(),
                                    TestViewerLrb.get(TestViewerLrb.CUSTOM_THRESHOLD_DIALOG),
                                    JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dlg.setContent(panel);
    dlg.addVetoableChangeListener(new VetoableChangeListener()
      {
        public void vetoableChange(PropertyChangeEvent event) throws PropertyVetoException
        {
          if ("closed".equals(event.getPropertyName()) && Boolean.TRUE.equals(event.getNewValue()) &&
              !panel.validateAndWriteToState(_state))
            throw new PropertyVetoException("panel", event);
        }
      });
    return dlg.runDialog();
  }
}
