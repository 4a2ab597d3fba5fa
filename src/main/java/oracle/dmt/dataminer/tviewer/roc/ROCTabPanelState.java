package oracle.dmt.dataminer.tviewer.roc;

public class ROCTabPanelState { public static class ROCData {} public class ROCTuneTableModel extends oracle.dmt.javatools.ui.table.table.GenericBaseTableModel {} }
