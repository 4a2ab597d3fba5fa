/*
 * A JList stands beside a JTable and mirrors its rows. Its list model reads the row count straight
 * from the table, and it re-announces the whole range whenever the table model fires or is
 * replaced. Listeners keep cell height and painting in step with the table's row height and
 * selection. Mouse presses become table row selections, and mouse motion feeds the rollover row
 * the renderer reads.
 */
package oracle.dmt.javatools.ui.table.table;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.AbstractListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * A row header for a GenericTable: one cell a row, as high as the table's
 * rows, showing the row number when asked. Clicking a cell selects the row.
 */
public class RowHeader extends JList<Integer>
{
  private final JTable _table;
  private boolean _showRowNumber = false;
  private boolean _rolloverHighlightingEnabled = false;
  private int _rolloverRow = -1;

  public RowHeader(JTable table)
  {
    _table = table;
    setModel(new RowModel());
    // The cell height must equal the table's row height or the header rows drift out of line; the
    // "rowHeight" listener below keeps it so.
    setFixedCellHeight(table.getRowHeight());
    setFixedCellWidth(40);
    setFocusable(false);
    setBackground(UIManager.getColor("TableHeader.background"));
    setCellRenderer(new RowRenderer());
    final TableModelListener modelListener = new TableModelListener()
    {
      public void tableChanged(TableModelEvent e)
      {
        ((RowModel)getModel()).changed();
      }
    };
    table.getModel().addTableModelListener(modelListener);
    // A new table model gets the listener and the old one loses it. The list is refreshed at once
    // because the new row count may differ before any event arrives.
    table.addPropertyChangeListener("model", evt -> {
      ((javax.swing.table.TableModel)evt.getOldValue()).removeTableModelListener(modelListener);
      ((javax.swing.table.TableModel)evt.getNewValue()).addTableModelListener(modelListener);
      ((RowModel)getModel()).changed();
    });
    table.getSelectionModel().addListSelectionListener(e -> repaint());
    table.addPropertyChangeListener("rowHeight", evt -> setFixedCellHeight(_table.getRowHeight()));
    addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        int row = locationToIndex(e.getPoint());
        // locationToIndex gives the nearest cell even below the last one and -1 on an empty list,
        // so the row is checked against the table.
        if (row >= 0 && row < _table.getRowCount())
        {
          // Shift extends from the anchor to the clicked row, but only when a row is already
          // selected, so anchor 2 and a shift-click on 5 add rows 2 to 5. Ctrl adds the one row,
          // and a plain press replaces the selection.
          if (e.isShiftDown() && _table.getSelectedRow() >= 0)
            _table.addRowSelectionInterval(_table.getSelectionModel().getAnchorSelectionIndex(), row);
          else if (e.isControlDown())
            _table.addRowSelectionInterval(row, row);
          else
            _table.setRowSelectionInterval(row, row);
          // Selecting every column shows the whole row as selected. A table with no columns is
          // skipped.
          if (_table.getColumnCount() > 0)
            _table.setColumnSelectionInterval(0, _table.getColumnCount() - 1);
        }
      }

      public void mouseExited(MouseEvent e)
      {
        setRolloverRow(-1);
      }
    });
    addMouseMotionListener(new MouseMotionAdapter()
    {
      public void mouseMoved(MouseEvent e)
      {
        setRolloverRow(locationToIndex(e.getPoint()));
      }
    });
  }

  public void setShowRowNumber(boolean show)
  {
    _showRowNumber = show;
    repaint();
  }

  public boolean isShowRowNumber()
  {
    return _showRowNumber;
  }

  public void setRolloverHighlightingEnabled(boolean enabled)
  {
    _rolloverHighlightingEnabled = enabled;
    // Turning highlighting off drops the remembered row, so no stale highlight returns if it is
    // switched on again.
    if (!enabled)
      _rolloverRow = -1;
    repaint();
  }

  public boolean isRolloverHighlightingEnabled()
  {
    return _rolloverHighlightingEnabled;
  }

  private void setRolloverRow(int row)
  {
    if (_rolloverHighlightingEnabled && row != _rolloverRow)
    {
      _rolloverRow = row;
      repaint();
    }
  }

  public Dimension getPreferredScrollableViewportSize()
  {
    // The width is the fixed cell width and the height is the table's own, so the header lines up
    // with the table.
    return new Dimension(getFixedCellWidth(), _table.getPreferredScrollableViewportSize().height);
  }

  /**
   * One element a table row; the element is the 1-based row number.
   */
  private class RowModel extends AbstractListModel<Integer>
  {
    private int _size = 0;

    public int getSize()
    {
      return _table.getRowCount();
    }

    public Integer getElementAt(int index)
    {
      return Integer.valueOf(index + 1);
    }

    /**
     * Everything is announced as removed and then as added. Going from 4 rows to 6 fires removed
     * 0..3 and added 0..5; a side that is zero fires nothing.
     */
    void changed()
    {
      int old = _size;
      _size = getSize();
      if (old > 0)
        fireIntervalRemoved(this, 0, old - 1);
      if (_size > 0)
        fireIntervalAdded(this, 0, _size - 1);
    }
  }

  private class RowRenderer extends JLabel implements ListCellRenderer<Integer>
  {
    RowRenderer()
    {
      setOpaque(true);
      setHorizontalAlignment(SwingConstants.CENTER);
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
    }

    public Component getListCellRendererComponent(JList<? extends Integer> list, Integer value,
                                                  int index, boolean isSelected, boolean hasFocus)
    {
      setText(_showRowNumber && value != null ? value.toString() : "");
      setFont(_table.getTableHeader() != null ? _table.getTableHeader().getFont() : list.getFont());
      // Selection is read from the table, and the index is range checked in case the list paints
      // before a row-count change reaches it.
      boolean selected = index >= 0 && index < _table.getRowCount() && _table.isRowSelected(index);
      if (selected)
        setBackground(_table.getSelectionBackground());
      else if (_rolloverHighlightingEnabled && index == _rolloverRow)
        setBackground(UIManager.getColor("List.selectionBackground").brighter());
      else
        setBackground(list.getBackground());
      return this;
    }
  }
}
