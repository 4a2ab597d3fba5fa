package oracle.dmt.dataminer.mviewer.dtree.model;

import java.util.ArrayList;
import java.util.List;

import ilog.views.sdm.IlvSDMModel;

import oracle.dmt.dataminer.mviewer.dt.schema.Node;
import oracle.dmt.dataminer.mviewer.dt.schema.PMML;
import oracle.dmt.dataminer.mviewer.dt.schema.ScoreDistribution;

/**
 * Diagram model of a decision tree: one TreeNode per PMML node, each linked from its parent, laid
 * out level by level either downwards or to the right. Each target value gets a colour, in the
 * order the root node lists the values.
 */
public class DecisionTreeSDMModel extends IlvSDMModel
{
  private static final String[] COLORS =
    { "#4F81BD", "#C0504D", "#9BBB59", "#8064A2", "#4BACC6", "#F79646", "#2C4D75", "#772C2A",
      "#5F7530", "#4D3B62" };
  private static final int X_STEP = 150;
  private static final int Y_STEP = 90;

  private List<String> _targetValues = new ArrayList<String>();
  private TreeNode _root;
  private int _leafPosition;

  /**
   * @param pmml the model's document; a document without a tree gives an empty diagram
   * @param horizontal true to lay the tree out from left to right, else from top to bottom
   */
  public DecisionTreeSDMModel(PMML pmml, boolean horizontal)
  {
    if (pmml == null || pmml.getTreeModel() == null || pmml.getTreeModel().getNode() == null)
      return;
    Node rootData = pmml.getTreeModel().getNode();
    for (ScoreDistribution sd : rootData.getScoreDistribution())
      _targetValues.add(sd.getValue());
    beginUpdate();
    try
    {
      _root = addNode(rootData, null, 0, horizontal);
    }
    finally
    {
      endUpdate();
    }
  }

  /**
   * Adds the node below its parent, then its children; a node is centred over its children and
   * a leaf takes the next free position.
   */
  private TreeNode addNode(Node data, TreeNode parent, int depth, boolean horizontal)
  {
    TreeNode node = new TreeNode(this, data, parent);
    addObject(node);
    int first = -1;
    int last = -1;
    for (Node child : data.getNode())
    {
      TreeNode childNode = addNode(child, node, depth + 1, horizontal);
      int pos = ((Number) getObjectProperty(childNode, horizontal ? "y" : "x")).intValue();
      if (first < 0)
        first = pos;
      last = pos;
      addLink(new Object[] { node, childNode }, node, childNode);
    }
    int pos = first < 0 ? _leafPosition++ * (horizontal ? Y_STEP : X_STEP) : (first + last) / 2;
    int level = depth * (horizontal ? X_STEP : Y_STEP);
    setObjectProperty(node, "x", horizontal ? level : pos);
    setObjectProperty(node, "y", horizontal ? pos : level);
    setObjectProperty(node, "label", node.toString());
    return node;
  }

  public TreeNode getRoot()
  {
    return _root;
  }

  /**
   * @return the target values in the root node's order
   */
  public List<String> getTargetValues()
  {
    return _targetValues;
  }

  /**
   * @return the colour of the target value as "#rrggbb"; values not at the root get grey
   */
  public String getColorForTargetValue(String target)
  {
    int index = _targetValues.indexOf(target);
    return index < 0 ? "#808080" : COLORS[index % COLORS.length];
  }
}
