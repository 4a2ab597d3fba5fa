/*
 * Builds an expression builder context over either a schema and table or a free-form query. Each
 * constructor sets the fields for its own source and nulls those for the other, so only one source
 * is recorded, along with the node and the starting expression.
 */
package oracle.dmt.dataminer.expressionbuilder;

import oracle.dmt.dataminer.workflow.model.AbstractNode;

/**
 *   Context for the expression builder panel
 */
  public class Filter2DContext extends AbstractExpressionBuilderContext

  {
    public Filter2DContext( String schemaName, String tableName, AbstractNode node, String expression )
    {
      m_schemaName  = schemaName;
      m_tableName   = tableName;
      m_node        = node;
      m_query       = null;
      m_expression  = expression;
    }

    public Filter2DContext( String query, AbstractNode node, String expression )
    {
      m_query         = query;
      m_node          = node;
      m_schemaName    = null;
      m_tableName     = null;
      m_expression    = expression;
    }
  }
