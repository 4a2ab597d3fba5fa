package oracle.dmt.dataminer.mviewer.compare;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.util.Vector;

import javax.swing.JScrollPane;

import oracle.dmt.dataminer.DataMinerViewGUI;
import oracle.dmt.dataminer.mviewer.ModelMessagePanel;
import oracle.dmt.dataminer.mviewer.coefficients.CoefViewerMainPanel;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.server.model.CompareFilterSetting;
import oracle.dmt.dataminer.server.model.CoefficientRowData;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;
import oracle.ide.util.SwingWorker;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * The compare viewer of a classification model: the filter panel on top and, below, the
 * propensities of each attribute value for the two compared targets, read off the event thread
 * for the current filter setting.
 */
public class CoefCompareMainPanel extends DataMinerViewGUI
{
  private CompareState _state;
  private CompareFilterPanel _filterPanel;
  private GenericTable _table = new GenericTable();
  private CompareFilterSetting _filterSetting = new CompareFilterSetting();

  public CoefCompareMainPanel(Editor editor, Context context)
  {
    super(editor, context);
    setLayout(new BorderLayout());
    // When the model does not exist only the message is shown.
    if (ModelMessagePanel.showIfModelMissing(this, context))
      return;
    _state = new CompareState(context);
    initRes();
    initUI();
  }

  public void initRes()
  {
  }

  public void initUI()
  {
    _filterPanel = new CompareFilterPanel(this, _context, _state);
    add(_filterPanel.getUIComponent(), BorderLayout.NORTH);
    add(new JScrollPane(_table), BorderLayout.CENTER);
    prepareReload();
  }

  /**
   * The filter panel reports its own busy state through here.
   */
  public void updateLoading(boolean loading)
  {
    setLoading(loading);
  }

  /**
   * Shows the propensities of the given setting.
   */
  public void setFilterState(CompareFilterSetting filterSetting)
  {
    _filterSetting = filterSetting;
    prepareReload();
  }

  /**
   * Reads the propensities again with the current setting and state.
   */
  public void prepareReload()
  {
    setLoading(true);
    new LoadUI().start();
  }

  /**
   * Loads the model on first use, then the propensities; finished shows them or the failure.
   */
  private class LoadUI extends SwingWorker
  {
    private Vector<CoefficientRowData> _rows;
    private Exception _ex;

    public Object construct()
    {
      Connection conn = null;
      try
      {
        conn = Connections.getUniqueConnection(_context);
        if (!_state.isLoaded())
          _state.load(conn);
        _rows = _state.getPropensities(conn, _filterSetting);
      }
      catch (Exception e)
      {
        _ex = e;
      }
      finally
      {
        try
        {
          if (conn != null)
            conn.close();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      return _rows;
    }

    public void finished()
    {
      try
      {
        if (_ex != null)
        {
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), _ex,
                                              CompareLrb.get("COEFFICIENT_VIEWER_FAILURE_TITLE"),
                                              CompareLrb.get("COEFFICIENT_VIEWER_FAILURE_MESG"), null);
          return;
        }
        _table.setModel(new CoefViewerMainPanel.CoefficientTableModel(new String[]
            { CompareLrb.get("COMPARE_ATTRIBUTE_NAME"), CompareLrb.get("COMPARE_ATTRIBUTE_VALUE"),
              CompareLrb.get("COMPARE_PROPENSITY_FOR_TARGET") + _state.getSelectedTargetClass(),
              CompareLrb.get("COMPARE_PROPENSITY_FOR_TARGET") + _state.getSecondSelectedTargetClass() }, _rows));
        // Still loading here, so the filter panel ignores the events its own updates fire.
        if (!_filterPanel.isLoaded())
        {
          _filterPanel.updateTargetCombos();
          _filterPanel.setupUI(_filterSetting);
        }
        setLoaded(true);
      }
      finally
      {
        setLoading(false);
      }
    }
  }
}
