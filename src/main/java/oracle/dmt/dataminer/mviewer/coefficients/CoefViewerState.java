package oracle.dmt.dataminer.mviewer.coefficients;

public class CoefViewerState { }
