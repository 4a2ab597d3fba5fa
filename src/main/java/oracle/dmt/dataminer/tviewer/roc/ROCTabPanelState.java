package oracle.dmt.dataminer.tviewer.roc;

public class ROCTabPanelState
{
  public static class ROCData
  {
  }
}
