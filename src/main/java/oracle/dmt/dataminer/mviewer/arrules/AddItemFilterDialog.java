package oracle.dmt.dataminer.mviewer.arrules;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Lets the user pick items of the model and add them to the rule item filters. OK adds the
 * picked items to the filter model, and is refused while none is picked.
 */
public class AddItemFilterDialog
{
  /**
   * @return true when closed with OK, after the items were added
   */
  public boolean invoke(Context context, ARItemTableModel filterModel, GenericTable filterTable,
                        ARRulesViewerState state)
  {
    final ARItemFilterEditor editor;
    try
    {
      editor = new ARItemFilterEditor(context, filterModel, filterTable, state);
    }
    catch (Exception e)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, ARRulesLrb.get("ADD_ITEM_FILTER_FAILURE_TITLE"),
                                          ARRulesLrb.get("ADD_ITEM_QUERY_FAILURE_MESSAGE"), null);
      return false;
    }
    JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), ARRulesLrb.get("ADD_ITEM_FILTER_DIALOG_TITLE"),
                                    JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dlg.setContent(editor);
    dlg.addVetoableChangeListener(new VetoableChangeListener()
      {
        public void vetoableChange(PropertyChangeEvent event) throws PropertyVetoException
        {
          if ("closed".equals(event.getPropertyName()) && Boolean.TRUE.equals(event.getNewValue()) &&
              !editor.doWork())
            throw new PropertyVetoException("panel", event);
        }
      });
    return dlg.runDialog();
  }
}
