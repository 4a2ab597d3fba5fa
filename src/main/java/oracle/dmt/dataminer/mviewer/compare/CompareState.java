package oracle.dmt.dataminer.mviewer.compare;

public class CompareState { }
