package oracle.dmt.dataminer.mviewer.clustering.compare;

public class CompareClusterViewerState { }
