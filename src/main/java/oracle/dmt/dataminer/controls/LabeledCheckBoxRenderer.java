/*
 * Paints a table cell as a check box on the left and a text label filling the rest, returning the
 * same panel for every cell. getTableCellRendererComponent sets colors, check state and text
 * through configure, then picks a focus or plain border. getCheckBoxWidth gives a caller the box's
 * preferred width to compare against a click's x.
 */
package oracle.dmt.dataminer.controls;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a CheckedItemData as a check box followed by the item's label.
 */
public class LabeledCheckBoxRenderer extends JPanel implements TableCellRenderer
{
  protected final JCheckBox _checkBox = new JCheckBox();
  protected final JLabel _label = new JLabel();

  public LabeledCheckBoxRenderer()
  {
    // The 2-pixel horizontal gap separates the box from the label.
    super(new BorderLayout(2, 0));
    // The box and the label are not opaque, so the panel's background, which configure sets to the
    // selection or table color, shows through them.
    _checkBox.setOpaque(false);
    _label.setOpaque(false);
    add(_checkBox, BorderLayout.WEST);
    add(_label, BorderLayout.CENTER);
  }

  /**
   * The width of the check box, so that a click can be told to be on it.
   */
  public int getCheckBoxWidth()
  {
    return _checkBox.getPreferredSize().width;
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column)
  {
    configure(table, value, isSelected);
    // An unfocused cell gets a one-pixel empty border, so its content keeps an inset when no focus
    // border is drawn.
    setBorder(hasFocus ? UIManager.getBorder("Table.focusCellHighlightBorder")
                       : BorderFactory.createEmptyBorder(1, 1, 1, 1));
    return this;
  }

  void configure(JTable table, Object value, boolean isSelected)
  {
    setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
    _label.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
    _label.setFont(table.getFont());
    // A CheckedItemData supplies its own flag; otherwise the box is checked only for Boolean.TRUE,
    // and any other value, null included, unchecks it.
    if (value instanceof CheckedItemData)
      _checkBox.setSelected(((CheckedItemData)value).isChecked());
    else
      _checkBox.setSelected(Boolean.TRUE.equals(value));
    // Null and Boolean values show a blank label, so a plain Boolean shows only the box; any other
    // value, such as a CheckedItemData, shows its toString text.
    _label.setText(value == null || value instanceof Boolean ? "" : value.toString());
  }
}
