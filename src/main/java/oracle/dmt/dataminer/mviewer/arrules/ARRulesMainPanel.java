package oracle.dmt.dataminer.mviewer.arrules;

public class ARRulesMainPanel extends oracle.dmt.dataminer.DataMinerViewGUI { public ARRulesMainPanel(oracle.ide.editor.Editor e, oracle.ide.Context c) { super(e,c);} public void initRes(){} public void initUI(){} }
