package oracle.dmt.dataminer.mviewer.coefficients;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.util.Vector;

import javax.swing.JScrollPane;

import oracle.dmt.dataminer.DataMinerViewGUI;
import oracle.dmt.dataminer.mviewer.ModelMessagePanel;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.server.model.CoefficientFilterSetting;
import oracle.dmt.dataminer.server.model.CoefficientRowData;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;
import oracle.ide.util.SwingWorker;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * The coefficients viewer of a linear model: the filter panel (classification or regression) on
 * top and the model's coefficients below, read off the event thread for the current filter setting.
 */
public class CoefViewerMainPanel extends DataMinerViewGUI
{
  private CoefViewerState _state;
  private GeneralCoefficientFilterPanel _filterPanel;
  private GenericTable _table = new GenericTable();
  private CoefficientFilterSetting _filterSetting = new CoefficientFilterSetting();

  public CoefViewerMainPanel(Editor editor, Context context)
  {
    super(editor, context);
    setLayout(new BorderLayout());
    // When the model does not exist only the message is shown.
    if (ModelMessagePanel.showIfModelMissing(this, context))
      return;
    _state = new CoefViewerState(context);
    initRes();
    initUI();
  }

  public void initRes()
  {
  }

  public void initUI()
  {
    _filterPanel = _state.isRegression() ? new RegrCoefficientFilterPanel(this, _context, _state) :
                   new CoefficientFilterPanel(this, _context, _state);
    add(_filterPanel.getUIComponent(), BorderLayout.NORTH);
    add(new JScrollPane(_table), BorderLayout.CENTER);
    prepareReload();
  }

  public CoefViewerState getState()
  {
    return _state;
  }

  /**
   * Shows the coefficients of the given setting.
   */
  public void setFilterState(CoefficientFilterSetting filterSetting)
  {
    _filterSetting = filterSetting;
    prepareReload();
  }

  /**
   * Reads the coefficients again with the current setting and state.
   */
  public void prepareReload()
  {
    setLoading(true);
    new LoadUI().start();
  }

  /**
   * Loads the model on first use, then the coefficients; finished shows them or the failure.
   */
  private class LoadUI extends SwingWorker
  {
    private Vector<? extends CoefficientRowData> _rows;
    private Exception _ex;

    public Object construct()
    {
      Connection conn = null;
      try
      {
        conn = Connections.getUniqueConnection(_context);
        if (!_state.isLoaded())
          _state.load(conn);
        _rows = _state.getCoefficients(conn, _filterSetting);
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
                                              CoefficientsLrb.get("COEFFICIENT_VIEWER_FAILURE_TITLE"),
                                              CoefficientsLrb.get("COEFFICIENT_VIEWER_FAILURE_MESG"), null);
          return;
        }
        _table.setModel(new CoefficientTableModel(new String[]
            { CoefficientsLrb.get("ATTRIBUTE_COLUMN"), CoefficientsLrb.get("VALUE_COLUMN"),
              CoefficientsLrb.get("COEFFICIENT_COLUMN") }, _rows));
        // Still loading here, so the filter panel ignores the events its own updates fire.
        if (!_filterPanel.isLoaded())
        {
          _filterPanel.updateTarget();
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

  /**
   * One row per coefficient: attribute, value and coefficient, and with a fourth column the second
   * coefficient (the compare viewer's propensities for its two targets).
   */
  public static class CoefficientTableModel extends GenericBaseTableModel
  {
    private final String[] _columns;
    private Vector<CoefficientRowData> _rows;

    public CoefficientTableModel(String[] columns, Vector<? extends CoefficientRowData> rows)
    {
      _columns = columns;
      _rows = new Vector<CoefficientRowData>(rows);
      fireTableStructureChanged();
    }

    public int getRowCount()
    {
      return _rows == null ? 0 : _rows.size();
    }

    public int getColumnCount()
    {
      return _columns == null ? 0 : _columns.length;
    }

    public String getColumnName(int column)
    {
      return _columns[column];
    }

    public Class<?> getColumnClass(int column)
    {
      return column >= 2 ? Double.class : String.class;
    }

    public boolean isCellEditable(int row, int column)
    {
      return false;
    }

    public Object getValueAt(int row, int column)
    {
      CoefficientRowData d = _rows.get(row);
      switch (column)
      {
        case 0: return d.getAttributeFullName();
        case 1: return d.getValue();
        case 2: return d.getCoefficient1();
        default: return d.getCoefficient2();
      }
    }

    @Override
    public Vector getDataVector()
    {
      return _rows;
    }
  }
}
