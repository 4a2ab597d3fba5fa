package oracle.ide.controls;

import javax.swing.tree.TreeModel;

/**
 * Stand-in for the host IDE's tree table model: a tree model whose nodes have column values; the
 * column of class TreeTableModel shows the tree.
 */
public interface TreeTableModel extends TreeModel {
    int getColumnCount();

    String getColumnName(int column);

    Class getColumnClass(int column);

    Object getValueAt(Object node, int column);

    boolean isCellEditable(Object node, int column);

    void setValueAt(Object value, Object node, int column);
}
