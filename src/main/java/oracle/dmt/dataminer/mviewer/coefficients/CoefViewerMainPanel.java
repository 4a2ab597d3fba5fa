package oracle.dmt.dataminer.mviewer.coefficients;

public class CoefViewerMainPanel extends oracle.dmt.dataminer.DataMinerViewGUI { public CoefViewerMainPanel(oracle.ide.editor.Editor e, oracle.ide.Context c) { super(e,c);} public void initRes(){} public void initUI(){} }
