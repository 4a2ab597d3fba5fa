package oracle.dmt.dataminer.workflow.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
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
  /** The property of a node's sample settings (SampleSettingsType). */
  public static final String SAMPLE_SETTINGS = "SAMPLE_SETTINGS";
  /** The property of the names of the input columns a node does not pass on (List of String). */
  public static final String EXCLUDED_COLUMNS = "EXCLUDED_COLUMNS";
  /** The property of whether a node's columns follow its input (AutoSpecType). */
  public static final String AUTO_SPEC = "AUTO_SPEC";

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
    valid = valid && validateSettings();
    if (valid)
      regenerateSQLExpression();
    return finishValidation(valid, recursive);
  }

  /** Checks the node's own settings once its input is there, adding a message for each failure. */
  protected boolean validateSettings()
  {
    return true;
  }

  /**
   * The names of the input columns the node does not pass on, the document's list; null for a
   * node that passes all on.
   */
  protected List<String> getExcludedColumns()
  {
    return null;
  }

  /** The excluded columns as a copy of the list, so that undo can restore it. */
  public Object getProperty(String name)
  {
    if (EXCLUDED_COLUMNS.equals(name) && getExcludedColumns() != null)
      return new ArrayList<String>(getExcludedColumns());
    return super.getProperty(name);
  }

  public void setProperty(String name, Object value)
  {
    if (EXCLUDED_COLUMNS.equals(name) && getExcludedColumns() != null)
    {
      getExcludedColumns().clear();
      getExcludedColumns().addAll((List<String>)value);
    }
    else
      super.setProperty(name, value);
  }

  /** The data parent's columns but those named in excluded, as the parent's rows have them. */
  public Attributes getColumnsExcept(List<String> excluded)
  {
    AbstractNode parent = findParentNode();
    Attributes columns = new Attributes();
    if (!(parent instanceof DataProvider))
      return columns;
    for (AttributeType column : getRowColumns(((DataProvider)parent).getAttributes()).getAttribute())
    {
      if (!excluded.contains(column.getName()))
        columns.getAttribute().add(column);
    }
    return columns;
  }

  /** Whether the data parent outputs a column of that name. */
  protected boolean hasParentColumn(String name)
  {
    for (AttributeType column : getColumnsExcept(new ArrayList<String>()).getAttribute())
    {
      if (column.getName().equals(name))
        return true;
    }
    return false;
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

  /** The columns as the node's rows have them: each named by its alias where one is set. */
  protected static Attributes getRowColumns(Attributes columns)
  {
    Attributes rows = new Attributes();
    for (AttributeType column : columns.getAttribute())
    {
      AttributeType row = new AttributeType();
      row.setName(outputName(column));
      row.setDataType(column.getDataType());
      row.setStatus(column.getStatus());
      rows.getAttribute().add(row);
    }
    return rows;
  }

  /** The name a column has in the rows of its node: its alias when it has one. */
  public static String outputName(AttributeType column)
  {
    String alias = column.getAlias();
    return alias != null && alias.trim().length() > 0 ? alias : column.getName();
  }

  /**
   * The columns of the data parents as this node passes them on: each named as its parent outputs
   * it, keeping the alias it has in current, valid, and with markNodes the id of its parent; a name
   * already taken gets an alias that makes it unique.
   */
  protected List<AttributeType> getParentColumns(List<AttributeType> current, boolean markNodes)
  {
    List<AttributeType> columns = new ArrayList<AttributeType>();
    OutputColumnNameGenerator names = new OutputColumnNameGenerator(null);
    for (AbstractDataNode parent : findDataParents(getModel()))
    {
      for (AttributeType column : getRowColumns(parent.getAttributes()).getAttribute())
      {
        column.setStatus(AttributeStatus.VALID);
        if (markNodes)
          column.setNodeId(parent.getMetadataId());
        for (AttributeType old : current)
        {
          if (column.getName().equals(old.getName()) && Objects.equals(column.getNodeId(), old.getNodeId()))
            column.setAlias(old.getAlias());
        }
        columns.add(makeUnique(column, names));
      }
    }
    return columns;
  }

  /** Gives column an alias when its name is taken in names, and adds the name it ends with. */
  public static AttributeType makeUnique(AttributeType column, OutputColumnNameGenerator names)
  {
    String name = outputName(column);
    String unique = name;
    for (int i = 1; names.doesNameExist(unique); i++)
    {
      String suffix = "_" + i;
      unique = (name.length() + suffix.length() > 30 ? name.substring(0, 30 - suffix.length()) : name) + suffix;
    }
    if (!unique.equals(name))
      column.setAlias(unique);
    names.addUniqueName(unique);
    return column;
  }

  /** Whether both lists hold the same columns, by name, alias, type and node. */
  protected static boolean isSameColumns(List<AttributeType> a, List<AttributeType> b)
  {
    if (a.size() != b.size())
      return false;
    for (int i = 0; i < a.size(); i++)
    {
      AttributeType x = a.get(i), y = b.get(i);
      if (!Objects.equals(x.getName(), y.getName()) || !Objects.equals(x.getAlias(), y.getAlias()) ||
          !Objects.equals(x.getDataType(), y.getDataType()) || !Objects.equals(x.getNodeId(), y.getNodeId()))
        return false;
    }
    return true;
  }

  /** Sets a property to value as one undoable change; undo restores its current value. */
  protected void changeProperty(String name, Object value)
  {
    OdmrSDMUndoFilter filter = getUndoFilter();
    if (filter == null)
      setProperty(name, value);
    else
      filter.prepareUndo(this, getContext(), name, value);
  }

  /** A new or lost input changes the columns the node passes on, so it and its children revalidate. */
  public void handleNewConnectionFrom(Node from)
  {
    super.handleNewConnectionFrom(from);
    validate(true);
  }

  public void handleRemoveConnectionFrom(Node from)
  {
    super.handleRemoveConnectionFrom(from);
    validate(true);
  }

  /** The qualifier of an output column in a generated SELECT; none by default. */
  protected String getQualifier(AttributeType column)
  {
    return "";
  }

  /**
   * SELECT of the columns, each named by its alias where one is set (* when there are none), FROM
   * from, WHERE where when it is not null.
   */
  protected String generateSelect(Attributes columns, String from, String where)
  {
    StringBuilder sql = new StringBuilder("SELECT ");
    if (generateSQLInlineHint())
      sql.append("/*+ inline */ ");
    String separator = "";
    for (AttributeType column : columns.getAttribute())
    {
      sql.append(separator).append(getQualifier(column)).append('"').append(column.getName()).append('"');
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
   * The database's error is thrown; false when the check cannot run.
   */
  protected boolean checkCondition(String from, String condition) throws SQLException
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
      return true;
    }
    catch (SQLException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      return false;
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
        _names.put(outputName(column), Boolean.TRUE);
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
