package oracle.dmt.dataminer.mviewer.arrules;

public class ARItemTableModel
{
  public enum NAME_DISPLAY { NAME_ONLY, SUB_NAME_ONLY, NAME_SUBNAME }
}
