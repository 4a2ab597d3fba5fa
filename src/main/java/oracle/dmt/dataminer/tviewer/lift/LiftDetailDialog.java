package oracle.dmt.dataminer.tviewer.lift;

import java.awt.Dimension;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.tviewer.TestResultDetailDialog;
import oracle.dmt.dataminer.tviewer.TestViewerLrb;
import oracle.dmt.dataminer.utils.NumericFormat;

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
    List<Object[]> rows = new ArrayList<Object[]>();
    if (_data != null)
    {
      // index 0 is the origin, not a quantile
      for (int i = 1; i < _data.size(); i++)
      {
        LiftTabState.LiftData d = (LiftTabState.LiftData)_data.get(i);
        rows.add(new Object[]
            { Integer.valueOf(d._quantile), nf.format(d._threshold), nf.format(d._liftCum), nf.format(d._gainCum),
              nf.format(d._targetDensityCum), nf.format(d._targetCum), nf.format(d._nonTargetCum) });
      }
    }
    return TestResultDetailDialog.show(TestViewerLrb.get("LIFT_DETAIL_DIALOG"), _testResult, columns, rows,
                                       new Dimension(700, 400));
  }
}
