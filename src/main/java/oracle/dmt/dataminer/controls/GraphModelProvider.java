package oracle.dmt.dataminer.controls;

/**
 * Gives the chart of a table row, and the chart style the user chose.
 */
public interface GraphModelProvider
{
  public GraphDataModel getGraphDataModel(int row);

  public String getStyleSelection();
}
