/*
 * Tree table for properties whose tree column draws each node's text with no icon, in bold for
 * branch nodes and in the plain font for leaves. The constructor installs the renderer, and
 * hideHandles can later replace the tree UI with one that paints no connecting lines. The two
 * fonts live on the table and are filled in lazily by the renderer.
 */
package oracle.dmt.dataminer.controls;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.DefaultTreeCellRenderer;

import oracle.ide.controls.TreeTableModel;

public class PropertiesTreeTable extends BaseTreeTable
{
  /**
   * Null until the first non-root branch node is drawn; both fonts are then set together from the
   * renderer's own font.
   */
  private Font _leaffont;
  private Font _folderfont;

  public PropertiesTreeTable(TreeTableModel model)
  {
    super(model);

    setIconRenderer();
  }

  private void setIconRenderer()
  {
    JTree tree = getTree();
    tree.setCellRenderer(new CustomCellRenderer(this));
  }
  
  public void hideHandles()
  {
    JTree tree = getTree();
    // Replaces the whole tree UI, so any UI set earlier is dropped.
    tree.setUI(new CustomBasicUI());
  }
  

  // --------------------------------------------------------------------
  // CustomCellRenderer
  // --------------------------------------------------------------------
  private class CustomCellRenderer extends DefaultTreeCellRenderer
  {
    private PropertiesTreeTable _parent;

    CustomCellRenderer(PropertiesTreeTable parent)
    {
      super();
      _parent = parent;
    }

    public Component getTreeCellRendererComponent(
          JTree tree,
          Object value,
          boolean selected,
          boolean expanded,
          boolean leaf,
          int row,
          boolean hasFocus)
    {
      Component cmp = super.getTreeCellRendererComponent(tree,
                                               value,
                                               selected,
                                               expanded,
                                               leaf,
                                               row,
                                               hasFocus);

      // Every tree node must be a BaseTreeTableNode or this cast fails.
      BaseTreeTableNode node = (BaseTreeTableNode)value;

      setText(value.toString());
      // Clearing the icon removes the folder and leaf images the default renderer just set.
      setIcon(null);


      // folder nodes are shown in bold, leaves in the plain font
      if(!node.isRoot() && !node.isLeaf())
      {
        if(_parent._leaffont == null)
        {
          _parent._leaffont = cmp.getFont();
          // Bold is added to the leaf style, so a plain 12-point font yields a bold 12-point font
          // of the same family.
          _parent._folderfont = new Font(_parent._leaffont.getName(), _parent._leaffont.getStyle() | Font.BOLD,
                                          _parent._leaffont.getSize());
        }
        setFont(_parent._folderfont);
      }
      else if(node.isLeaf())
      {
        setFont(_parent._leaffont);
      }

      return cmp;
    }
  }
  
  // tree UI that paints no connecting lines
  class CustomBasicUI extends BasicTreeUI
  {

      protected void paintVerticalLine(Graphics g, JComponent c, int x, int top, int bottom)
      {
      }


      protected void paintHorizontalLine(Graphics g, JComponent c, int y, int left, int right)
      {
      }
  }
}
