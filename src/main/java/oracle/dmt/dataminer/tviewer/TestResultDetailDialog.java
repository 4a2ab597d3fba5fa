package oracle.dmt.dataminer.tviewer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;

/**
 * The detail dialog of the lift and ROC tabs: the name of a test result above a read-only table of
 * its rows, closed with OK.
 */
public class TestResultDetailDialog
{
  private TestResultDetailDialog()
  {
  }

  /**
   * @param size the preferred size of the table's scroll pane
   * @return true when closed with OK
   */
  public static boolean show(String title, String testResult, String[] columns, List<Object[]> rows,
                             Dimension size)
  {
    DefaultTableModel model = new DefaultTableModel(columns, 0)
      {
        public boolean isCellEditable(int row, int column)
        {
          return false;
        }
      };
    for (Object[] row : rows)
      model.addRow(row);
    JScrollPane pane = new JScrollPane(new JTable(model));
    pane.setPreferredSize(size);
    JPanel content = new JPanel(new BorderLayout(0, 6));
    content.add(new JLabel(testResult), BorderLayout.NORTH);
    content.add(pane, BorderLayout.CENTER);
    JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), title, JEWTDialog.BUTTON_OK);
    dlg.setContent(content);
    return dlg.runDialog();
  }
}
