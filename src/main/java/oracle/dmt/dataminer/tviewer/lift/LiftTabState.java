package oracle.dmt.dataminer.tviewer.lift;

public class LiftTabState { public static class LiftData {} }
