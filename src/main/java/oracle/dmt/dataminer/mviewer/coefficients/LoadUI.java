package oracle.dmt.dataminer.mviewer.coefficients;

class LoadUI extends oracle.ide.util.SwingWorker { public Object construct(){return null;} }
