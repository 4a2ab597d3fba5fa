package oracle.dmt.dataminer.mviewer.arrules;

public class ARItemSetsMainPanel extends oracle.dmt.dataminer.DataMinerViewGUI { public ARItemSetsMainPanel(oracle.ide.editor.Editor e, oracle.ide.Context c) { super(e,c);} public void initRes(){} public void initUI(){} }
