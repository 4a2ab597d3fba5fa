package oracle.dmt.dataminer.expressionbuilder;

import oracle.dmt.dataminer.workflow.model.AbstractNode;

/**
 * Context for a computed column: its name, its expression, and the names of the other columns
 * already defined, which the new name must not repeat.
 */
public class ComputeFieldContext extends AbstractExpressionBuilderContext
{
  private final String m_attributeName;
  private final String[] m_definedFieldNames;

  /** For a table source. */
  public ComputeFieldContext(String schemaName, String tableName, AbstractNode node, String attributeName,
                             String expression, String[] definedFieldNames)
  {
    m_schemaName = schemaName;
    m_tableName = tableName;
    m_query = null;
    m_node = node;
    m_attributeName = attributeName;
    m_expression = expression;
    m_definedFieldNames = definedFieldNames;
  }

  /** For a query source. */
  public ComputeFieldContext(String query, AbstractNode node, String attributeName, String expression,
                             String[] definedFieldNames)
  {
    this(null, null, node, attributeName, expression, definedFieldNames);
    m_query = query;
  }

  public String getAttributeName()
  {
    return m_attributeName;
  }

  public String[] getDefinedFieldNames()
  {
    return m_definedFieldNames;
  }
}
