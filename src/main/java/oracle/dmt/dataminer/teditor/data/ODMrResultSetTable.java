package oracle.dmt.dataminer.teditor.data;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * The data viewer's table. It shows an ODMrResultSetTableModel (or a message model while loading),
 * gives a row-number header for the model it shows, keeps the user's WHERE clause and ORDER BY for
 * the next query, and turns a click on a column header into a sort request to its panel: the
 * first click sorts ascending, a second click on the same column descending.
 */
public class ODMrResultSetTable extends JTable
{
  private static final int MIN_COLUMN_WIDTH = 80;
  private static final int MAX_COLUMN_WIDTH = 300;

  private DataViewerPanel _parentPanel;
  private ODMrResultSetTableModel _mdl;
  private String _where = "";
  private String _orderBy = "";
  private int _lastSortColumn = -1;
  private boolean _lastAscending;

  public ODMrResultSetTable()
  {
    getTableHeader().setReorderingAllowed(true);
    getTableHeader().addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        int column = columnAtPoint(e.getPoint());
        if (column < 0 || _parentPanel == null || !(getModel() instanceof ODMrResultSetTableModel))
          return;
        boolean ascending = column != _lastSortColumn || !_lastAscending;
        _lastSortColumn = column;
        _lastAscending = ascending;
        _parentPanel.headerSortClicked(column, ascending);
      }
    });
  }

  public void setParentPanel(DataViewerPanel panel)
  {
    _parentPanel = panel;
  }

  /**
   * Shows a result model; the statement of the one it replaces is released. Any other model (a
   * message) leaves getMdl at the last result model.
   */
  public void setModel(TableModel model)
  {
    if (model instanceof ODMrResultSetTableModel)
    {
      if (_mdl != null && _mdl != model)
        _mdl.close();
      _mdl = (ODMrResultSetTableModel)model;
    }
    super.setModel(model);
  }

  /** Shows a message model, such as the loading message, in place of the rows. */
  public void setSuperModel(TableModel model)
  {
    super.setModel(model);
  }

  /**
   * Runs the model's query, reading at least fetchSize rows, and then shows it. The query runs on
   * the calling thread; the model is put in place on the event thread. A model whose query fails
   * becomes getMdl all the same, with its error condition, for the next query to start from.
   */
  public void setModel(final ODMrResultSetTableModel model, int fetchSize) throws Exception
  {
    try
    {
      model.executeQuery(fetchSize);
    }
    catch (SQLException e)
    {
      if (_mdl != null && _mdl != model)
        _mdl.close();
      _mdl = model;
      throw e;
    }
    Runnable show = new Runnable()
    {
      public void run()
      {
        setModel((TableModel)model);
      }
    };
    if (SwingUtilities.isEventDispatchThread())
      show.run();
    else
    {
      try
      {
        SwingUtilities.invokeAndWait(show);
      }
      catch (InvocationTargetException e)
      {
        throw (Exception)e.getCause();
      }
    }
  }

  /** The last result model shown or failed, or null before the first. */
  public ODMrResultSetTableModel getMdl()
  {
    return _mdl;
  }

  /**
   * A fresh copy of the current result model with the table's WHERE clause and ORDER BY, ready to
   * run; null when no result model was shown yet.
   */
  public ODMrResultSetTableModel resetModelSorting()
  {
    if (_mdl == null)
      return null;
    ODMrResultSetTableModel model = _mdl.copy();
    model.setWhere(_where);
    model.setOrderBy(_orderBy);
    return model;
  }

  /** Whether the column at the view index can be sorted on. */
  public boolean isColSortable(int column)
  {
    return _mdl != null && getModel() == _mdl && _mdl.isColumnSortable(convertColumnIndexToModel(column));
  }

  /** The database name of the column at the view index, or null when it cannot be sorted on. */
  public String getColumnDBName(int column)
  {
    if (_mdl == null || getModel() != _mdl)
      return null;
    return _mdl.getColumnDBName(convertColumnIndexToModel(column));
  }

  public void setWhere(String where)
  {
    _where = where == null ? "" : where;
  }

  public void setOrderBy(String orderBy)
  {
    _orderBy = orderBy == null ? "" : orderBy;
  }

  /** True while a query of the shown model runs, or while the panel loads. */
  public boolean isOperationInprogress()
  {
    return (_mdl != null && _mdl.isSorting()) || (_parentPanel != null && _parentPanel.isLoading());
  }

  /** Stops a query that is running for the table. */
  public void interruptSorting()
  {
    if (_mdl != null)
      _mdl.setCancelled(true);
  }

  /** Sizes the columns to their headers, within bounds, and lets the table scroll sideways. */
  public void applyDefaultSettings()
  {
    setAutoResizeMode(AUTO_RESIZE_OFF);
    for (int i = 0; i < getColumnCount(); i++)
    {
      TableColumn column = getColumnModel().getColumn(i);
      int width = getTableHeader().getFontMetrics(getTableHeader().getFont()).stringWidth(String.valueOf(column.getHeaderValue())) + 20;
      column.setPreferredWidth(Math.min(MAX_COLUMN_WIDTH, Math.max(MIN_COLUMN_WIDTH, width)));
    }
  }

  /** A row-number header for the model shown now. */
  public JTable getRowHeader()
  {
    return new RowHeader(getModel(), true);
  }

  /** A blank row header for the message shown while loading. */
  public JTable getDummyRowHeader()
  {
    return new RowHeader(getModel(), false);
  }

  /** One column of row numbers, as many rows as the model it follows. */
  private class RowHeader extends JTable
  {
    RowHeader(TableModel rows, boolean numbered)
    {
      super(new RowNumberModel(rows, numbered));
      setRowHeight(ODMrResultSetTable.this.getRowHeight());
      setFocusable(false);
      setRowSelectionAllowed(false);
      setBackground(ODMrResultSetTable.this.getTableHeader().getBackground());
      getColumnModel().getColumn(0).setPreferredWidth(getWidthNeeded());
    }

    private int getWidthNeeded()
    {
      String widest = String.valueOf(Math.max(getRowCount(), 1000));
      return getFontMetrics(getFont()).stringWidth(widest) + 12;
    }

    /** Wide enough for the row numbers, as tall as the rows. */
    public Dimension getMaximumSize()
    {
      return new Dimension(getWidthNeeded(), getPreferredSize().height);
    }
  }

  /** Row numbers, starting at 1, for the rows of another model; it follows that model's changes. */
  private static class RowNumberModel extends AbstractTableModel implements TableModelListener
  {
    private final TableModel _rows;
    private final boolean _numbered;

    RowNumberModel(TableModel rows, boolean numbered)
    {
      _rows = rows;
      _numbered = numbered;
      rows.addTableModelListener(this);
    }

    public int getRowCount()
    {
      return _rows.getRowCount();
    }

    public int getColumnCount()
    {
      return 1;
    }

    public String getColumnName(int column)
    {
      return " ";
    }

    public Object getValueAt(int row, int column)
    {
      return _numbered ? Integer.valueOf(row + 1) : "";
    }

    public void tableChanged(TableModelEvent e)
    {
      fireTableDataChanged();
    }
  }
}
