package oracle.dmt.dataminer.expressionbuilder;

import oracle.dmt.dataminer.workflow.model.AbstractNode;

/**
 * Context for the GROUP BY or the HAVING clause of an aggregation: the builder edits one of them
 * and is validated with the other and the aggregation's select list.
 */
public class AggregateContext extends AbstractExpressionBuilderContext
{
  private final boolean m_groupBy;
  private final String m_selectClause;
  private final String m_groupByExpression;
  private final String m_havingExpression;

  /**
   * @param groupBy true to edit the GROUP BY clause, false to edit the HAVING clause; the edited
   *                one starts as the expression
   */
  public AggregateContext(String schemaName, String tableName, String query, AbstractNode node, boolean groupBy,
                          String selectClause, String groupByExpression, String havingExpression)
  {
    m_schemaName = schemaName;
    m_tableName = tableName;
    m_query = query;
    m_node = node;
    m_groupBy = groupBy;
    m_selectClause = selectClause;
    m_groupByExpression = groupByExpression;
    m_havingExpression = havingExpression;
    m_expression = groupBy ? groupByExpression : havingExpression;
  }

  public boolean isGroupBy()
  {
    return m_groupBy;
  }

  public String getSelectClause()
  {
    return m_selectClause;
  }

  public String getGroupByExpression()
  {
    return m_groupByExpression;
  }

  public String getHavingExpression()
  {
    return m_havingExpression;
  }
}
