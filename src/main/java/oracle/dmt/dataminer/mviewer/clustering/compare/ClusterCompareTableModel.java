package oracle.dmt.dataminer.mviewer.clustering.compare;

public class ClusterCompareTableModel extends oracle.dmt.javatools.ui.table.table.GenericBaseTableModel { }
