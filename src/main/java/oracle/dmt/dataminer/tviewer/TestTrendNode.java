package oracle.dmt.dataminer.tviewer;

public class TestTrendNode extends oracle.dmt.dataminer.navigator.BaseTreeNode { }
