package oracle.dmt.javatools.ui.table.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.RowSorterEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * A JTable that sorts by clicking its header (with the model's comparators
 * when the model is a GenericBaseTableModel), keeps the selection across
 * sorts, lets the user hide columns from a header popup, highlights the row
 * under the mouse and can show a row header.
 */
public class GenericTable extends JTable
{
  private boolean _sorted = false;
  private boolean _columnSelectorAvailable = true;
  private boolean _rolloverHighlightingEnabled = true;
  private boolean _columnHeaderSelectionEnabled = false;
  private boolean _showToolTips = false;
  private int _rolloverRow = -1;
  private RowHeader _rowHeader;
  /** Model indices of the columns the user may not sort on */
  private final Set<Integer> _unsortableColumns = new HashSet<Integer>();
  /** Hidden columns by model index */
  private final TreeMap<Integer, TableColumn> _hiddenColumns = new TreeMap<Integer, TableColumn>();

  public GenericTable()
  {
    super();
    init();
  }

  public GenericTable(TableModel model)
  {
    super(model);
    init();
  }

  private void init()
  {
    GenericCellRenderer renderer = new GenericCellRenderer();
    setDefaultRenderer(Object.class, renderer);
    setDefaultRenderer(Number.class, renderer);
    setDefaultRenderer(Float.class, renderer);
    setDefaultRenderer(Double.class, renderer);
    setDefaultRenderer(java.util.Date.class, renderer);
    JTableHeader header = getTableHeader();
    if (header != null)
    {
      header.setDefaultRenderer(new GenericTableHeaderRenderer());
      header.addMouseListener(new HeaderMouseListener());
    }
    addMouseMotionListener(new MouseMotionAdapter()
    {
      public void mouseMoved(MouseEvent e)
      {
        setRolloverRow(rowAtPoint(e.getPoint()));
      }
    });
    addMouseListener(new MouseAdapter()
    {
      public void mouseExited(MouseEvent e)
      {
        setRolloverRow(-1);
      }
    });
  }

  // ---------------------------------------------------------------- model

  /**
   * A new model drops the hidden columns of the old one; sorting, when on,
   * carries over to the new model.
   */
  @Override
  public void setModel(TableModel model)
  {
    if (_hiddenColumns != null)
      _hiddenColumns.clear();
    super.setModel(model);
    if (_sorted)
      installSorter();
  }

  /**
   * The model as set by the caller (never the sorted view).
   */
  public TableModel getBaseModel()
  {
    return getModel();
  }

  // ---------------------------------------------------------------- sorting

  public boolean isSorted()
  {
    return _sorted;
  }

  /**
   * Turns sorting by header click on or off. Off restores the model order.
   */
  public void setSorted(boolean sorted)
  {
    _sorted = sorted;
    if (sorted)
      installSorter();
    else
      setRowSorter(null);
  }

  private void installSorter()
  {
    TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(getModel())
    {
      @Override
      public void toggleSortOrder(int column)
      {
        if (!_columnHeaderSelectionEnabled && !_unsortableColumns.contains(column))
          super.toggleSortOrder(column);
      }
    };
    applyComparators(sorter);
    sorter.addRowSorterListener(e -> {
      if (e.getType() == RowSorterEvent.Type.SORT_ORDER_CHANGED && getTableHeader() != null)
        getTableHeader().repaint();
    });
    setRowSorter(sorter);
  }

  private void applyComparators(TableRowSorter<TableModel> sorter)
  {
    TableModel model = getModel();
    for (int i = 0; i < model.getColumnCount(); i++)
    {
      if (model instanceof GenericBaseTableModel)
      {
        Comparator c = ((GenericBaseTableModel)model).getColumnSortComparator(i);
        if (c != null)
          sorter.setComparator(i, c);
      }
      sorter.setSortable(i, !_unsortableColumns.contains(i));
    }
  }

  /**
   * Sorts on the model column, ascending or descending.
   */
  public void setSortColumn(int column, boolean ascending)
  {
    if (!_sorted)
      setSorted(true);
    RowSorter<? extends TableModel> sorter = getRowSorter();
    if (sorter != null && column >= 0 && column < getModel().getColumnCount())
      sorter.setSortKeys(Collections.singletonList(
        new RowSorter.SortKey(column, ascending ? SortOrder.ASCENDING : SortOrder.DESCENDING)));
  }

  /**
   * @return the model column sorted on, or -1
   */
  public int getSortColumn()
  {
    RowSorter<? extends TableModel> sorter = getRowSorter();
    if (sorter == null || sorter.getSortKeys().isEmpty())
      return -1;
    return sorter.getSortKeys().get(0).getColumn();
  }

  /**
   * Sorts again with the current keys, after the data changed.
   */
  public void reSort()
  {
    RowSorter<? extends TableModel> sorter = getRowSorter();
    if (sorter instanceof TableRowSorter)
    {
      TableRowSorter<?> trs = (TableRowSorter<?>)sorter;
      trs.setSortKeys(new ArrayList<RowSorter.SortKey>(trs.getSortKeys()));
      trs.sort();
    }
  }

  /**
   * The column with this name can no longer be sorted on.
   */
  public void disallowSorting(String columnName)
  {
    TableModel model = getModel();
    for (int i = 0; i < model.getColumnCount(); i++)
    {
      if (columnName != null && columnName.equals(model.getColumnName(i)))
      {
        _unsortableColumns.add(i);
        if (getRowSorter() instanceof TableRowSorter)
          ((TableRowSorter<?>)getRowSorter()).setSortable(i, false);
      }
    }
  }

  /**
   * true keeps the selected model rows selected when the rows are sorted.
   */
  public void setSortRetainsSelection(boolean retain)
  {
    setUpdateSelectionOnSort(retain);
  }

  @Override
  public void sorterChanged(RowSorterEvent e)
  {
    super.sorterChanged(e);
    if (e.getType() == RowSorterEvent.Type.SORTED && getUpdateSelectionOnSort())
      scrollToSelection();
  }

  // ---------------------------------------------------------------- selection

  /**
   * @return the selected rows as model indices
   */
  public int[] getSelectedRowsInModel()
  {
    int[] rows = getSelectedRows();
    int[] result = new int[rows.length];
    for (int i = 0; i < rows.length; i++)
      result[i] = convertRowIndexToModel(rows[i]);
    return result;
  }

  /**
   * @return the first selected row as model index, or -1
   */
  public int getSelectedRowInModel()
  {
    int row = getSelectedRow();
    return row < 0 ? -1 : convertRowIndexToModel(row);
  }

  public void setSelectedRowInModel(int modelRow)
  {
    setSelectedRowsInModel(new int[] { modelRow });
  }

  /**
   * Selects the given model rows (those out of range are skipped).
   */
  public void setSelectedRowsInModel(int[] modelRows)
  {
    ListSelectionModel sm = getSelectionModel();
    sm.setValueIsAdjusting(true);
    try
    {
      clearSelection();
      if (modelRows != null)
      {
        for (int modelRow : modelRows)
        {
          if (modelRow < 0 || modelRow >= getModel().getRowCount())
            continue;
          int row = convertRowIndexToView(modelRow);
          if (row >= 0)
            addRowSelectionInterval(row, row);
        }
      }
    }
    finally
    {
      sm.setValueIsAdjusting(false);
    }
  }

  /**
   * Scrolls so that the first selected row is visible.
   */
  public void scrollToSelection()
  {
    int row = getSelectedRow();
    if (row >= 0)
    {
      Rectangle r = getCellRect(row, 0, true);
      r.x = getVisibleRect().x;
      scrollRectToVisible(r);
    }
  }

  @Override
  public void valueChanged(ListSelectionEvent e)
  {
    super.valueChanged(e);
    if (!e.getValueIsAdjusting())
      handleSelectionChanged(getSelectionModel());
  }

  /**
   * Called once a selection change settles. Subclasses react here.
   */
  protected void handleSelectionChanged(ListSelectionModel sm)
  {
  }

  // ---------------------------------------------------------------- columns

  /**
   * Hides the given model columns, showing again any hidden before.
   */
  public void setHiddenColumns(int[] modelColumns)
  {
    for (Integer index : new ArrayList<Integer>(_hiddenColumns.keySet()))
      setColumnVisible(_hiddenColumns.get(index), index, true);
    if (modelColumns == null)
      return;
    for (int modelColumn : modelColumns)
    {
      TableColumn column = findColumn(modelColumn);
      if (column != null)
        setColumnVisible(column, modelColumn, false);
    }
  }

  /**
   * @return the model indices of the hidden columns, in order
   */
  public int[] getHiddenColumns()
  {
    int[] result = new int[_hiddenColumns.size()];
    int i = 0;
    for (Integer index : _hiddenColumns.keySet())
      result[i++] = index;
    return result;
  }

  /**
   * Shows or hides a column. A shown column goes back near its model position.
   */
  public void setColumnVisible(TableColumn column, int modelIndex, boolean visible)
  {
    if (column == null)
      return;
    TableColumnModel cm = getColumnModel();
    if (visible)
    {
      _hiddenColumns.remove(modelIndex);
      if (findColumn(column.getModelIndex()) != null)
        return;
      cm.addColumn(column);
      int target = 0;
      for (int i = 0; i < cm.getColumnCount() - 1; i++)
        if (cm.getColumn(i).getModelIndex() < column.getModelIndex())
          target = i + 1;
      cm.moveColumn(cm.getColumnCount() - 1, target);
    }
    else
    {
      if (findColumn(column.getModelIndex()) == null)
        return;
      cm.removeColumn(column);
      _hiddenColumns.put(modelIndex, column);
    }
  }

  private TableColumn findColumn(int modelIndex)
  {
    TableColumnModel cm = getColumnModel();
    for (int i = 0; i < cm.getColumnCount(); i++)
      if (cm.getColumn(i).getModelIndex() == modelIndex)
        return cm.getColumn(i);
    return null;
  }

  public void setColumnSelectorAvailable(boolean available)
  {
    _columnSelectorAvailable = available;
  }

  public boolean isColumnSelectorAvailable()
  {
    return _columnSelectorAvailable;
  }

  /**
   * When on, a header click selects the whole column instead of sorting.
   */
  public void setColumnHeaderSelectionEnabled(boolean enabled)
  {
    _columnHeaderSelectionEnabled = enabled;
    if (enabled)
      setColumnSelectionAllowed(true);
  }

  public boolean isColumnHeaderSelectionEnabled()
  {
    return _columnHeaderSelectionEnabled;
  }

  private void showColumnSelector(MouseEvent e)
  {
    TableModel model = getModel();
    JPopupMenu popup = new JPopupMenu();
    for (int i = 0; i < model.getColumnCount(); i++)
    {
      final int modelIndex = i;
      final TableColumn shown = findColumn(i);
      final boolean hidden = shown == null;
      JCheckBoxMenuItem item = new JCheckBoxMenuItem(model.getColumnName(i), !hidden);
      boolean canHide = !(model instanceof GenericTableModel) || ((GenericTableModel)model).canHide(i);
      // The last visible column stays.
      item.setEnabled(hidden || (canHide && getColumnCount() > 1));
      item.addActionListener(ae -> {
        if (hidden)
          setColumnVisible(_hiddenColumns.get(modelIndex), modelIndex, true);
        else
          setColumnVisible(shown, modelIndex, false);
      });
      popup.add(item);
    }
    popup.show(e.getComponent(), e.getX(), e.getY());
  }

  // ---------------------------------------------------------------- row header

  public RowHeader createDefaultRowHeader()
  {
    return new RowHeader(this);
  }

  public RowHeader getRowHeader()
  {
    return _rowHeader;
  }

  /**
   * Shows the row header left of the rows once the table is in a scroll pane.
   */
  public void setRowHeader(RowHeader rowHeader)
  {
    _rowHeader = rowHeader;
    installRowHeader();
  }

  private void installRowHeader()
  {
    if (_rowHeader == null)
      return;
    Container parent = SwingUtilities.getUnwrappedParent(this);
    if (parent instanceof JViewport)
    {
      Container gp = parent.getParent();
      if (gp instanceof JScrollPane && ((JScrollPane)gp).getViewport() == parent)
        ((JScrollPane)gp).setRowHeaderView(_rowHeader);
    }
  }

  @Override
  protected void configureEnclosingScrollPane()
  {
    super.configureEnclosingScrollPane();
    installRowHeader();
  }

  // ---------------------------------------------------------------- rendering

  public void setRolloverHighlightingEnabled(boolean enabled)
  {
    _rolloverHighlightingEnabled = enabled;
    if (!enabled)
      setRolloverRow(-1);
  }

  public boolean isRolloverHighlightingEnabled()
  {
    return _rolloverHighlightingEnabled;
  }

  private void setRolloverRow(int row)
  {
    if (row != _rolloverRow && (_rolloverHighlightingEnabled || row == -1))
    {
      _rolloverRow = row;
      repaint();
    }
  }

  /**
   * @return the view row under the mouse when rollover highlighting is on, or -1
   */
  public int getRolloverRow()
  {
    return _rolloverHighlightingEnabled ? _rolloverRow : -1;
  }

  public void setShowToolTips(boolean show)
  {
    _showToolTips = show;
  }

  public boolean isShowToolTips()
  {
    return _showToolTips;
  }

  /**
   * The text the default renderer shows for a cell. Subclasses format here.
   */
  public String convertValueToText(Object value, boolean selected, boolean hasFocus,
                                   int row, int column)
  {
    return value == null ? "" : value.toString();
  }

  @Override
  public Component prepareRenderer(javax.swing.table.TableCellRenderer renderer, int row, int column)
  {
    Component c = super.prepareRenderer(renderer, row, column);
    if (row == getRolloverRow() && !isRowSelected(row) && c != null)
    {
      Color bg = UIManager.getColor("Table.selectionBackground");
      if (bg != null)
        c.setBackground(new Color(bg.getRed(), bg.getGreen(), bg.getBlue(), 60));
    }
    return c;
  }

  /**
   * Default cell renderer: the text from convertValueToText, aligned as the
   * model says.
   */
  private class GenericCellRenderer extends DefaultTableCellRenderer
  {
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                   boolean hasFocus, int row, int column)
    {
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      String text = convertValueToText(value, isSelected, hasFocus, row, column);
      setText(text);
      TableModel model = getModel();
      int modelColumn = convertColumnIndexToModel(column);
      if (model instanceof GenericTableModel && modelColumn >= 0)
        setHorizontalAlignment(((GenericTableModel)model).getColumnAlignment(modelColumn));
      else
        setHorizontalAlignment(value instanceof Number ? SwingConstants.RIGHT : SwingConstants.LEADING);
      setToolTipText(_showToolTips && text != null && text.length() > 0 ? text : null);
      return this;
    }
  }

  /**
   * Header clicks: the popup trigger opens the column selector; a click
   * selects the column when column header selection is on.
   */
  private class HeaderMouseListener extends MouseAdapter
  {
    public void mousePressed(MouseEvent e)
    {
      maybePopup(e);
    }

    public void mouseReleased(MouseEvent e)
    {
      maybePopup(e);
    }

    public void mouseClicked(MouseEvent e)
    {
      if (_columnHeaderSelectionEnabled && SwingUtilities.isLeftMouseButton(e))
      {
        int column = getTableHeader().columnAtPoint(e.getPoint());
        if (column >= 0 && getRowCount() > 0)
        {
          if (e.isControlDown() || e.isShiftDown())
            addColumnSelectionInterval(column, column);
          else
            setColumnSelectionInterval(column, column);
          setRowSelectionInterval(0, getRowCount() - 1);
          getTableHeader().repaint();
        }
      }
    }

    private void maybePopup(MouseEvent e)
    {
      if (e.isPopupTrigger() && _columnSelectorAvailable)
        showColumnSelector(e);
    }
  }
}
