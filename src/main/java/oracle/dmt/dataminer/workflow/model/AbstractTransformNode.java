package oracle.dmt.dataminer.workflow.model;

import java.sql.Connection;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;

import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeStatus;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.MessageEnumType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;

/**
 * A data node computed from the rows of its parent data nodes.
 */
public abstract class AbstractTransformNode extends AbstractDataNode
{
  public AbstractTransformNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  /** By default the columns of the data parent, passed on unchanged. */
  public Attributes getAttributes()
  {
    AbstractNode parent = findParentNode();
    if (parent instanceof DataProvider)
      return ((DataProvider)parent).getAttributes();
    return new Attributes();
  }

  /** By default all rows and columns of the input. */
  public String generateSQLExpression()
  {
    return wrapExpressionInWithClause("SELECT " + (generateSQLInlineHint() ? "/*+ inline */ " : "") +
                                      "* FROM " + INPUT_SOURCE);
  }

  /**
   * Validates a node that needs only its data parent (key is the message when it has none) and
   * regenerates its expression when it is valid.
   */
  protected boolean validateDataParent(boolean recursive, String key)
  {
    return validateDataParent(recursive, key, null);
  }

  /**
   * As validateDataParent, and when noOutputKey is not null the node also fails, with that
   * message, while it has no output column.
   */
  protected boolean validateDataParent(boolean recursive, String key, String noOutputKey)
  {
    boolean valid = super.validate(recursive) && validateHasDataParent(key);
    if (valid && noOutputKey != null && getAttributes().getAttribute().isEmpty())
    {
      addMessage(noOutputKey, MessageEnumType.INCOMPLETE);
      valid = false;
    }
    if (valid)
      regenerateSQLExpression();
    return finishValidation(valid, recursive);
  }

  /** Adds the message for key and fails when the node has no data parent. */
  protected boolean validateHasDataParent(String key)
  {
    if (findDataParents(getModel()).isEmpty())
    {
      addMessage(key, MessageEnumType.INCOMPLETE);
      return false;
    }
    return true;
  }

  /** The chosen output columns that are valid; none when columns is null. */
  protected static Attributes getValidColumns(List<AttributeType> columns)
  {
    Attributes attributes = new Attributes();
    if (columns == null)
      return attributes;
    for (AttributeType column : columns)
    {
      if (column.getStatus() == null || column.getStatus() == AttributeStatus.VALID)
        attributes.getAttribute().add(column);
    }
    return attributes;
  }

  /**
   * SELECT of the output columns, each named by its alias where one is set (* when there are
   * none), FROM from, WHERE where when it is not null.
   */
  protected String generateSelect(String from, String where)
  {
    StringBuilder sql = new StringBuilder("SELECT ");
    if (generateSQLInlineHint())
      sql.append("/*+ inline */ ");
    String separator = "";
    for (AttributeType column : getAttributes().getAttribute())
    {
      sql.append(separator).append('"').append(column.getName()).append('"');
      if (column.getAlias() != null && column.getAlias().trim().length() > 0)
        sql.append(" \"").append(column.getAlias()).append('"');
      separator = ", ";
    }
    if (separator.length() == 0)
      sql.append('*');
    sql.append(" FROM ").append(from);
    if (where != null)
      sql.append(" WHERE ").append(where);
    return wrapExpressionInWithClause(sql.toString());
  }

  /**
   * Runs SELECT * FROM from WHERE condition AND 1 = 0, with every input replaced by the SQL of its
   * parent, without fetching a row, so the database checks the condition's columns and syntax.
   */
  protected void checkCondition(String from, String condition) throws Exception
  {
    Connection conn = null;
    try
    {
      conn = Connections.getUniqueConnection(getContext());
      StringBuffer sb = new StringBuffer("SELECT * FROM " + from + " WHERE " + condition + " AND 1 = 0");
      List<AbstractDataNode> parents = findDataParents(getModel());
      int pos = sb.indexOf(INPUT_SOURCE);
      if (!parents.isEmpty() && pos >= 0)
        sb.replace(pos, pos + INPUT_SOURCE.length(), "{INPUT_SOURCE:" + parents.get(0).getMetadataId() + "}");
      getInternalStackedSQL(this, sb);
      Statement stmt = conn.createStatement();
      try
      {
        stmt.executeQuery(sb.toString()).close();
      }
      finally
      {
        stmt.close();
      }
    }
    finally
    {
      try
      {
        if (conn != null)
          conn.close();
      }
      catch (Exception e)
      {
      }
    }
  }

  /**
   * Keeps the output column names of one node unique while they are edited.
   */
  public static class OutputColumnNameGenerator
  {
    private final HashMap<String, Boolean> _names = new HashMap<String, Boolean>();

    /** Seeded with the alias, or else the name, of every column; null starts empty. */
    protected OutputColumnNameGenerator(List<AttributeType> columns)
    {
      if (columns == null)
        return;
      for (AttributeType column : columns)
      {
        String alias = column.getAlias();
        _names.put(alias != null && alias.trim().length() > 0 ? alias : column.getName(), Boolean.TRUE);
      }
    }

    public boolean doesNameExist(String name)
    {
      return _names.containsKey(name);
    }

    public void addUniqueName(String name)
    {
      _names.put(name, Boolean.TRUE);
    }

    public void removeUniqueName(String name)
    {
      _names.remove(name);
    }
  }
}
