package oracle.dmt.dataminer.controls;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

import oracle.ide.controls.TreeTableModel;

/**
 * A table whose rows are the visible nodes of a tree: the column of class
 * TreeTableModel draws the tree (with its handles), the other columns the
 * node's values. Row selection and tree selection go together.
 */
public class BaseTreeTable extends JTable
{
  private final TreeTableModel _treeModel;
  private final TreeRenderer _tree;
  /** True while the rows' selection is set from the tree's, or cleared by a rebuild of the rows. */
  private boolean _rowsFromTree;

  public BaseTreeTable(TreeTableModel model)
  {
    super();
    _treeModel = model;
    _tree = new TreeRenderer(model);
    setModel(new RowModel());
    // The tree follows the table's row selection: a row chosen by keyboard or in any column
    // selects its node, which the tree selects again after an expansion.
    DefaultTreeSelectionModel selection = new DefaultTreeSelectionModel()
    {
      {
        setSelectionModel(listSelectionModel);
        listSelectionModel.addListSelectionListener(e -> {
          int row = listSelectionModel.getMinSelectionIndex();
          if (!_rowsFromTree)
            setSelectionPath(row < 0 ? null : _tree.getPathForRow(row));
        });
      }

      @Override
      public void resetRowSelection()
      {
        _rowsFromTree = true;
        super.resetRowSelection();
        _rowsFromTree = false;
      }
    };
    selection.setSelectionMode(DefaultTreeSelectionModel.SINGLE_TREE_SELECTION);
    _tree.setSelectionModel(selection);
    getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    setDefaultRenderer(TreeTableModel.class, _tree);
    setShowGrid(false);
    setRowHeight(_tree.getRowHeight() > 0 ? _tree.getRowHeight() : 18);
    _tree.setRowHeight(getRowHeight());
    _tree.addTreeExpansionListener(new TreeExpansionListener()
    {
      public void treeExpanded(TreeExpansionEvent e)
      {
        ((RowModel)getModel()).fireTableDataChanged();
      }

      public void treeCollapsed(TreeExpansionEvent e)
      {
        ((RowModel)getModel()).fireTableDataChanged();
      }
    });
    model.addTreeModelListener(new TreeModelListener()
    {
      public void treeNodesChanged(TreeModelEvent e) { changed(); }
      public void treeNodesInserted(TreeModelEvent e) { changed(); }
      public void treeNodesRemoved(TreeModelEvent e) { changed(); }
      public void treeStructureChanged(TreeModelEvent e) { changed(); }
    });
  }

  private void changed()
  {
    ((RowModel)getModel()).fireTableDataChanged();
  }

  public JTree getTree()
  {
    return _tree;
  }

  public TreeTableModel getTreeTableModel()
  {
    return _treeModel;
  }

  /**
   * Hides the root node, so its children are the top rows.
   */
  public void setRootInvisible()
  {
    _tree.setRootVisible(false);
    _tree.setShowsRootHandles(true);
    changed();
  }

  /**
   * Expands (true) or collapses every node.
   */
  public void expandAll(boolean expand)
  {
    if (expand)
    {
      for (int row = 0; row < _tree.getRowCount(); row++)
        _tree.expandRow(row);
    }
    else
    {
      for (int row = _tree.getRowCount() - 1; row >= 0; row--)
        _tree.collapseRow(row);
    }
    changed();
  }

  /**
   * The node shown in the row.
   */
  public Object getNodeForRow(int row)
  {
    TreePath path = _tree.getPathForRow(row);
    return path == null ? null : path.getLastPathComponent();
  }

  @Override
  public void setRowHeight(int rowHeight)
  {
    super.setRowHeight(rowHeight);
    if (_tree != null && _tree.getRowHeight() != rowHeight)
      _tree.setRowHeight(rowHeight);
  }

  /**
   * Rows are the tree's visible rows; values come from the tree table model.
   */
  private class RowModel extends AbstractTableModel
  {
    public int getRowCount()
    {
      return _tree == null ? 0 : _tree.getRowCount();
    }

    public int getColumnCount()
    {
      return _treeModel.getColumnCount();
    }

    public String getColumnName(int column)
    {
      return _treeModel.getColumnName(column);
    }

    public Class<?> getColumnClass(int column)
    {
      return _treeModel.getColumnClass(column);
    }

    public Object getValueAt(int row, int column)
    {
      Object node = getNodeForRow(row);
      return node == null ? null : _treeModel.getValueAt(node, column);
    }

    public boolean isCellEditable(int row, int column)
    {
      Object node = getNodeForRow(row);
      return node != null && _treeModel.getColumnClass(column) != TreeTableModel.class
             && _treeModel.isCellEditable(node, column);
    }

    public void setValueAt(Object value, int row, int column)
    {
      Object node = getNodeForRow(row);
      if (node != null)
        _treeModel.setValueAt(value, node, column);
    }

    @Override
    public void fireTableDataChanged()
    {
      // The table clears its selection on a rebuild; the tree keeps its own and selects the rows
      // again.
      _rowsFromTree = true;
      super.fireTableDataChanged();
      _rowsFromTree = false;
      _tree.getSelectionModel().resetRowSelection();
    }
  }

  /**
   * The tree, drawn one row at a time in the tree column.
   */
  private class TreeRenderer extends JTree implements TableCellRenderer
  {
    private int _visibleRow;

    TreeRenderer(TreeTableModel model)
    {
      super(model);
    }

    public void setBounds(int x, int y, int w, int h)
    {
      super.setBounds(x, 0, w, BaseTreeTable.this.getHeight());
    }

    public void paint(Graphics g)
    {
      g.translate(0, -_visibleRow * getRowHeight());
      super.paint(g);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                   boolean hasFocus, int row, int column)
    {
      setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
      _visibleRow = row;
      return this;
    }
  }

  @Override
  public boolean editCellAt(int row, int column, java.util.EventObject e)
  {
    // A click in the tree column toggles the node instead of editing.
    if (getColumnClass(column) == TreeTableModel.class && e instanceof java.awt.event.MouseEvent)
    {
      java.awt.event.MouseEvent me = (java.awt.event.MouseEvent)e;
      int x = me.getX() - getCellRect(row, column, true).x;
      java.awt.event.MouseEvent forwarded =
        new java.awt.event.MouseEvent(_tree, me.getID(), me.getWhen(), me.getModifiersEx(),
                                      x, me.getY(), me.getClickCount(), me.isPopupTrigger());
      _tree.dispatchEvent(forwarded);
      return false;
    }
    return super.editCellAt(row, column, e);
  }
}
