package oracle.dmt.dataminer.tviewer.trend;

public class TrendTabPanel extends oracle.dmt.dataminer.DataMinerViewGUI { public TrendTabPanel(oracle.ide.editor.Editor e, oracle.ide.Context c) { super(e,c);} public void initRes(){} public void initUI(){} }
