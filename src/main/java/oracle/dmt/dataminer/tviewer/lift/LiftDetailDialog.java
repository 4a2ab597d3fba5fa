package oracle.dmt.dataminer.tviewer.lift;

public class LiftDetailDialog { }
