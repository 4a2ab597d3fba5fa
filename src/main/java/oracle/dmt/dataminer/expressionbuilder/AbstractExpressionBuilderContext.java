package oracle.dmt.dataminer.expressionbuilder;

import oracle.dmt.dataminer.workflow.model.AbstractNode;

/**
 * What the expression builder edits an expression for: the workflow node, the starting
 * expression, and the rows it applies to, either a table (schema and table name, query null) or
 * a query (schema and table null).
 */
public abstract class AbstractExpressionBuilderContext
{
  protected String m_schemaName;
  protected String m_tableName;
  protected String m_query;
  protected AbstractNode m_node;
  protected String m_expression;

  public String getSchemaName()
  {
    return m_schemaName;
  }

  public String getTableName()
  {
    return m_tableName;
  }

  public String getQuery()
  {
    return m_query;
  }

  public AbstractNode getNode()
  {
    return m_node;
  }

  /** The expression the builder starts with; never null. */
  public String getExpression()
  {
    return m_expression == null ? "" : m_expression;
  }
}
