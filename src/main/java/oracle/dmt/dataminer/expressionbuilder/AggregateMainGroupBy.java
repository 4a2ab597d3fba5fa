package oracle.dmt.dataminer.expressionbuilder;

import oracle.dmt.dataminer.workflow.model.AbstractNode;

/**
 * Context for the GROUP BY expression of an aggregation node's input query.
 */
public class AggregateMainGroupBy extends AbstractExpressionBuilderContext
{
  public AggregateMainGroupBy(String query, AbstractNode node, String expression)
  {
    m_query = query;
    m_node = node;
    m_expression = expression;
  }
}
