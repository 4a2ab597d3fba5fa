package oracle.dmt.dataminer.mviewer.clustering;

public class SingleClusterViewer extends javax.swing.JPanel { }
