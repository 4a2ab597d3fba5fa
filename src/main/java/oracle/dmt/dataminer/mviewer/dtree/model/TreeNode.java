package oracle.dmt.dataminer.mviewer.dtree.model;

public class TreeNode
{
}
