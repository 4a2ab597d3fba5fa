package oracle.dmt.dataminer.tviewer;

public class TestCompareNode extends oracle.dmt.dataminer.navigator.BaseTreeNode { }
