package oracle.dmt.dataminer.tviewer.lift;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.NumberFormat;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.tviewer.TestViewerLrb;
import oracle.dmt.dataminer.utils.NumericFormat;
import oracle.ide.Ide;

/**
 * Shows the lift of one test result quantile by quantile: threshold, cumulative lift, cumulative
 * positive cases, cumulative target density and the cumulative target and non-target fractions.
 */
public class LiftDetailDialog
{
  private String _testResult;
  private List _data;

  /**
   * @param data the result's LiftTabState.LiftData, indexed by quantile number
   */
  public LiftDetailDialog(String testResult, List data)
  {
    _testResult = testResult;
    _data = data;
  }

  /**
   * @return true when closed with OK
   */
  public boolean invoke()
  {
    String[] columns =
    { TestViewerLrb.get("QUANTILE_NUMBER"), TestViewerLrb.get("PROBABILITY_THRESHOLD"),
      TestViewerLrb.get("LIFT_CUMULATIVE"), TestViewerLrb.get("GAIN_CUMULATIVE"),
      TestViewerLrb.get("TARGET_DENSITY_CUMULATIVE"), TestViewerLrb.get("TARGETS_CUMULATIVE"),
      TestViewerLrb.get("NON_TARGETS_CUMULATIVE") };
    NumberFormat nf = NumericFormat.getInstance(false, 4);
    DefaultTableModel model = new DefaultTableModel(columns, 0)
      {
        public boolean isCellEditable(int row, int column)
        {
          return false;
        }
      };
    if (_data != null)
    {
      // index 0 is the origin, not a quantile
      for (int i = 1; i < _data.size(); i++)
      {
        LiftTabState.LiftData d = (LiftTabState.LiftData)_data.get(i);
        model.addRow(new Object[]
            { Integer.valueOf(d._quantile), nf.format(d._threshold), nf.format(d._liftCum), nf.format(d._gainCum),
              nf.format(d._targetDensityCum), nf.format(d._targetCum), nf.format(d._nonTargetCum) });
      }
    }
    JScrollPane pane = new JScrollPane(new JTable(model));
    pane.setPreferredSize(new Dimension(700, 400));
    JPanel content = new JPanel(new BorderLayout(0, 6));
    content.add(new JLabel(_testResult), BorderLayout.NORTH);
    content.add(pane, BorderLayout.CENTER);
    JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), TestViewerLrb.get("LIFT_DETAIL_DIALOG"),
                                    JEWTDialog.BUTTON_OK);
    dlg.setContent(content);
    return dlg.runDialog();
  }
}
