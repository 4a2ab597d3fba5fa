package oracle.dmt.dataminer.tviewer.roc;

public class ROCDetailDialog { }
