package oracle.dmt.dataminer.mviewer.compare;

public class CoefCompareMainPanel extends oracle.dmt.dataminer.DataMinerViewGUI { public CoefCompareMainPanel(oracle.ide.editor.Editor e, oracle.ide.Context c) { super(e,c);} public void initRes(){} public void initUI(){} }
