package oracle.dmt.dataminer.mviewer.coefficients;

public class CoefficientItemTableModel extends oracle.dmt.javatools.ui.table.table.GenericBaseTableModel { }
