package oracle.dmt.dataminer.mviewer.coefficients;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.ide.Ide;
import oracle.ide.util.SwingWorker;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Loads the attributes offered by the open Add Item dialog of the coefficients viewer with the
 * query values of its state, then shows them in the dialog's page. The dialog is modal, so the page
 * is found among the showing windows once it is up; a failure is shown under the given title and
 * message.
 */
class LoadUI extends SwingWorker
{
  private String _errorTitle;
  private String _errorMessage;
  private List<CoefficientAddItemFilterPanel> _panels = new ArrayList<CoefficientAddItemFilterPanel>();
  private Exception _exception;

  LoadUI(String errorTitle, String errorMessage)
  {
    _errorTitle = errorTitle;
    _errorMessage = errorMessage;
  }

  public Object construct()
  {
    try
    {
      // Runs after the event that started this worker, by which time the page is shown.
      SwingUtilities.invokeAndWait(new Runnable()
        {
          public void run()
          {
            for (Window w : Window.getWindows())
            {
              if (w.isShowing())
                findPanels(w);
            }
          }
        });
      for (CoefficientAddItemFilterPanel panel : _panels)
        panel.getState().loadAttributes();
    }
    catch (Exception e)
    {
      _exception = e;
    }
    return null;
  }

  private void findPanels(Container c)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof CoefficientAddItemFilterPanel)
        _panels.add((CoefficientAddItemFilterPanel)child);
      else if (child instanceof Container)
        findPanels((Container)child);
    }
  }

  public void finished()
  {
    if (_exception != null)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), _exception, _errorTitle, _errorMessage, null);
      return;
    }
    for (CoefficientAddItemFilterPanel panel : _panels)
      panel.initializeFromState(panel.getState());
  }
}
