package oracle.dmt.dataminer.mviewer.coefficients;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;

/**
 * Asks for a new feature label. OK is refused while the rename panel's checks fail.
 */
public class RenameFeatureDialog
{
  private RenameFeaturePanel _panel;

  /**
   * @return true when closed with OK and an accepted name, which getCurrentName then gives
   */
  public boolean invoke(Context context, CoefViewerState state, String currentName)
  {
    _panel = new RenameFeaturePanel(context, state, currentName);
    JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(),
                                    CoefficientsLrb.get("FEATURE_RENAME_FEATURE"),
                                    JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dlg.setContent(_panel);
    _panel.setParentDlg(dlg);
    dlg.addVetoableChangeListener(new VetoableChangeListener()
      {
        public void vetoableChange(PropertyChangeEvent event) throws PropertyVetoException
        {
          if ("closed".equals(event.getPropertyName()) && Boolean.TRUE.equals(event.getNewValue()) &&
              !_panel.doWork())
            throw new PropertyVetoException("panel", event);
        }
      });
    return dlg.runDialog();
  }

  public String getCurrentName()
  {
    return _panel.getCurrentName();
  }
}
