package oracle.dmt.dataminer.controls;

/**
 * A GraphPanel that draws each series as a line through its values over the
 * column labels (curves such as ROC), instead of bars.
 */
public class GraphPanel2 extends GraphPanel
{
  public GraphPanel2(GraphDataModel model)
  {
    super(model);
    _lineChart = true;
  }
}
