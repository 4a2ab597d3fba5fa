package oracle.dmt.dataminer.mviewer.arrules;

public class ARRulesViewerState { }
