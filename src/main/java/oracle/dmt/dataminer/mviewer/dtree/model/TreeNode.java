package oracle.dmt.dataminer.mviewer.dtree.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import oracle.dmt.dataminer.mviewer.dt.schema.Node;
import oracle.dmt.dataminer.mviewer.dt.schema.ScoreDistribution;
import oracle.dmt.dataminer.mviewer.dtree.DecisionTreePreferencesSettings;

/**
 * One node of the decision tree diagram: the PMML node it shows, its parent in the tree (null for
 * the root) and the diagram model it belongs to.
 */
public class TreeNode
{
  private DecisionTreeSDMModel _model;
  private Node _data;
  private TreeNode _parent;

  public TreeNode(DecisionTreeSDMModel model, Node data, TreeNode parent)
  {
    _model = model;
    _data = data;
    _parent = parent;
  }

  public Node getData()
  {
    return _data;
  }

  public TreeNode getParent()
  {
    return _parent;
  }

  public DecisionTreeSDMModel getModel()
  {
    return _model;
  }

  /**
   * The node's target value counts, in the order the preferences ask for: the root node's order
   * of the values, or the highest count first.
   */
  public List<ScoreDistribution> getScoreDistributions()
  {
    List<ScoreDistribution> list = new ArrayList<ScoreDistribution>(_data.getScoreDistribution());
    if (DecisionTreePreferencesSettings.getInstance().isSortByRootOrder())
    {
      final List<String> order = _model.getTargetValues();
      Collections.sort(list, new Comparator<ScoreDistribution>()
        {
          public int compare(ScoreDistribution d1, ScoreDistribution d2)
          {
            return order.indexOf(d1.getValue()) - order.indexOf(d2.getValue());
          }
        });
    }
    else
    {
      Collections.sort(list, new Comparator<ScoreDistribution>()
        {
          public int compare(ScoreDistribution d1, ScoreDistribution d2)
          {
            return Double.compare(d2.getRecordCount(), d1.getRecordCount());
          }
        });
    }
    return list;
  }

  /**
   * The diagram label: the node id and its prediction.
   */
  public String toString()
  {
    return _data.getId() + ": " + _data.getScore();
  }
}
