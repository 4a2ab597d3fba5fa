package oracle.dmt.dataminer.controls;

import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;

/**
 * Copies the selected rows of a table as text: the cells of a row separated
 * by tabs, the rows by line breaks, each cell as the table shows it. The
 * table cannot be pasted into.
 */
public class GenericTableSimpleTransferHandler extends TransferHandler
{
  public int getSourceActions(JComponent c)
  {
    return COPY;
  }

  protected Transferable createTransferable(JComponent c)
  {
    if (!(c instanceof JTable))
      return null;
    JTable table = (JTable)c;
    int[] rows = table.getSelectedRows();
    if (rows.length == 0)
      return null;
    StringBuilder sb = new StringBuilder();
    for (int r = 0; r < rows.length; r++)
    {
      if (r > 0)
        sb.append('\n');
      for (int col = 0; col < table.getColumnCount(); col++)
      {
        if (col > 0)
          sb.append('\t');
        Object value = table.getValueAt(rows[r], col);
        if (table instanceof oracle.dmt.javatools.ui.table.table.GenericTable)
          sb.append(((oracle.dmt.javatools.ui.table.table.GenericTable)table)
                    .convertValueToText(value, true, false, rows[r], col));
        else if (value != null)
          sb.append(value);
      }
    }
    return new StringSelection(sb.toString());
  }

  public boolean canImport(TransferSupport support)
  {
    return false;
  }
}
