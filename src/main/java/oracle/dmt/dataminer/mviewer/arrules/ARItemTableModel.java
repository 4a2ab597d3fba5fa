package oracle.dmt.dataminer.mviewer.arrules;

public class ARItemTableModel extends oracle.dmt.javatools.ui.table.table.GenericBaseTableModel { public enum NAME_DISPLAY {NAME_ONLY, SUB_NAME_ONLY, NAME_SUBNAME} }
