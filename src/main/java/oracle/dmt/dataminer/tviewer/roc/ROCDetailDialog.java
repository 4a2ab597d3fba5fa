package oracle.dmt.dataminer.tviewer.roc;

import java.awt.Dimension;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.tviewer.TestResultDetailDialog;
import oracle.dmt.dataminer.tviewer.TestViewerLrb;
import oracle.dmt.dataminer.tviewer.roc.ROCTabPanelState.ROCData;
import oracle.dmt.dataminer.utils.NumericFormat;

/**
 * Shows every ROC point of one test result (the table of the named result): the probability threshold, the four confusion matrix
 * cells as fractions of all cases, the true and false positive rates and the accuracies.
 */
public class ROCDetailDialog
{
  private String _testResult;
  private List<ROCData> _points;

  public ROCDetailDialog(String testResult, List<ROCData> points)
  {
    _testResult = testResult;
    _points = points;
  }

  /**
   * @return true when closed with OK
   */
  public boolean invoke()
  {
    String[] columns =
    { TestViewerLrb.get("PROBABILITY_THRESHOLD"), TestViewerLrb.get("TRUE_POSITIVE"),
      TestViewerLrb.get("FALSE_NEGATIVE"), TestViewerLrb.get("FALSE_POSITIVE"), TestViewerLrb.get("TRUE_NEGATIVE"),
      TestViewerLrb.get("TRUE_POSITIVE_FRACTION"), TestViewerLrb.get("FALSE_POSITIVE_FRACTION"),
      TestViewerLrb.get("OVERALL_ACCURACY"), TestViewerLrb.get("AVG_ACCURACY") };
    NumberFormat nf = NumericFormat.getInstance(false, 4);
    List<Object[]> rows = new ArrayList<Object[]>();
    if (_points != null)
    {
      for (ROCData d : _points)
        rows.add(new Object[]
            { nf.format(d.getProb()), nf.format(d.getTruePositives()), nf.format(d.getFalseNegatives()),
              nf.format(d.getFalsePositives()), nf.format(d.getTrueNegatives()),
              nf.format(d.getTruePositivesFraction()), nf.format(d.getFalsePositivesFraction()),
              nf.format(d.getAccuracy()), nf.format(d.getAvgAccuracy()) });
    }
    return TestResultDetailDialog.show(TestViewerLrb.get("ROC_DETAIL_DIALOG"), _testResult, columns, rows,
                                       new Dimension(800, 400));
  }
}
