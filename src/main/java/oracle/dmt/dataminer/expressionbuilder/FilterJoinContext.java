package oracle.dmt.dataminer.expressionbuilder;

import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.JoinNode;

/**
 * Context for the filter condition of a join: the join node checks the condition, and the
 * columns offered are those of the nodes it joins.
 */
public class FilterJoinContext extends AbstractExpressionBuilderContext
{
  private final AbstractNode[] m_sourceNodes;

  public FilterJoinContext(JoinNode node, AbstractNode[] sourceNodes, String expression)
  {
    m_node = node;
    m_sourceNodes = sourceNodes;
    m_expression = expression;
  }

  public JoinNode getNode()
  {
    return (JoinNode)m_node;
  }

  public AbstractNode[] getSourceNodes()
  {
    return m_sourceNodes;
  }
}
