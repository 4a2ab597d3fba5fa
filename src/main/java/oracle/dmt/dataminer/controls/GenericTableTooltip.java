package oracle.dmt.dataminer.controls;

import java.awt.event.MouseEvent;

import oracle.dmt.javatools.ui.table.table.GenericTable;

/**
 * A GenericTable whose tooltip is the text of the cell under the mouse, so
 * that cut-off values can be read.
 */
public class GenericTableTooltip extends GenericTable
{
  public GenericTableTooltip()
  {
    super();
    setToolTipText("");
  }

  public String getToolTipText(MouseEvent event)
  {
    int row = rowAtPoint(event.getPoint());
    int column = columnAtPoint(event.getPoint());
    if (row < 0 || column < 0)
      return null;
    String text = convertValueToText(getValueAt(row, column), isRowSelected(row), false, row, column);
    return text == null || text.length() == 0 ? null : text;
  }
}
