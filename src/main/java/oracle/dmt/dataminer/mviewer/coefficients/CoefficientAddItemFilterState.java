package oracle.dmt.dataminer.mviewer.coefficients;

public class CoefficientAddItemFilterState extends oracle.dmt.dataminer.aeditor.dialog.DialogState { }
