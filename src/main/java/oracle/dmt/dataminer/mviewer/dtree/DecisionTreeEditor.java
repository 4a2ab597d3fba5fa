package oracle.dmt.dataminer.mviewer.dtree;

public class DecisionTreeEditor
{
}
