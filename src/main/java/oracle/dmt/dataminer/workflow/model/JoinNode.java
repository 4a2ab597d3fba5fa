package oracle.dmt.dataminer.workflow.model;

import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.dialog.join.JoinPreferencesPanel;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.AutoSpecType;
import oracle.dmt.dataminer.workflow.xmlschema.JoinKeyColumnsType;
import oracle.dmt.dataminer.workflow.xmlschema.JoinNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.JoinOutputColumnsType;
import oracle.dmt.dataminer.workflow.xmlschema.JoinSourceNodesType;
import oracle.ide.Context;

/**
 * Joins the rows of its parents on their key columns; the filter adds conditions.
 */
public class JoinNode extends AbstractTransformNode
{
  public static final String FILTER = "joinFilter";
  public static final String OUTPUT_COLUMNS = "joinOutputColumns";
  public static final String KEY_COLUMNS = "joinKeyColumns";
  public static final String SOURCE_NODES = "joinKeyNodes";

  public JoinNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_JOIN_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_JOIN_ICON"));
  }

  public String getHelpTopic()
  {
    return "join_node";
  }

  /**
   * A new join's output columns follow its inputs, and its key columns missing from the inputs
   * are removed, when the join preferences say so.
   */
  protected void initNewInstance(Context context)
  {
    super.initNewInstance(context);
    JoinNodeType data = (JoinNodeType)getData();
    if (data.getOutputColumns() == null)
    {
      data.setOutputColumns(new JoinOutputColumnsType());
      boolean auto = JoinPreferencesPanel.JoinPreferenceSettings.getInstance().getAutomaticSettingData();
      data.getOutputColumns().setAutoSpec(auto ? AutoSpecType.YES : AutoSpecType.NO);
    }
    if (data.getKeyColumns() == null)
    {
      data.setKeyColumns(new JoinKeyColumnsType());
      boolean auto = JoinPreferencesPanel.JoinPreferenceSettings.getInstance().getAutomaticSettingKey();
      data.getKeyColumns().setAutoSpec(auto ? AutoSpecType.YES : AutoSpecType.NO);
    }
  }

  /** The chosen output columns that are valid. */
  private Attributes getOutputColumns()
  {
    JoinOutputColumnsType columns = ((JoinNodeType)getData()).getOutputColumns();
    return getValidColumns(columns == null ? null : columns.getAttribute());
  }

  /** The chosen output columns that are valid, named by their alias where one is set. */
  public Attributes getAttributes()
  {
    return getRowColumns(getOutputColumns());
  }

  /** SELECT of the output columns FROM the input, WHERE the filter holds when one is set. */
  public String generateSQLExpression()
  {
    String from = getFromClause();
    String filter = ((JoinNodeType)getData()).getFilter();
    String keys = getKeyCondition();
    if (filter != null && filter.trim().length() == 0)
      filter = null;
    return generateSelect(getOutputColumns(), from, keys == null ? filter : filter == null ? keys : keys + " AND (" + filter + ")");
  }

  /** Each data parent as {INPUT_SOURCE:id} "parent name". */
  protected String getFromClause()
  {
    StringBuilder from = new StringBuilder();
    for (AbstractDataNode parent : findDataParents(getModel()))
    {
      if (from.length() > 0)
        from.append(", ");
      from.append("{INPUT_SOURCE:").append(parent.getMetadataId()).append("} ").append(aliasOf(parent.getMetadataId()));
    }
    return from.toString();
  }

  private String aliasOf(String nodeId)
  {
    AbstractNode node = getModel() == null ? null : getModel().findNodeByMetadataId(nodeId);
    String name = node == null ? nodeId : node.getData().getName();
    return "\"" + name.replace("\"", "") + "\"";
  }

  /**
   * The key column conditions, joined by AND; an outer join marks the optional side with (+).
   * Null when there are no keys, as for a cartesian join.
   */
  private String getKeyCondition()
  {
    JoinNodeType data = (JoinNodeType)getData();
    if (data.isUseCartesian() || data.getKeyColumns() == null)
      return null;
    StringBuilder cond = new StringBuilder();
    for (JoinKeyColumnsType.KeyColumn key : data.getKeyColumns().getKeyColumn())
    {
      String type = key.getJoinType() == null ? "" : key.getJoinType().toUpperCase();
      if (cond.length() > 0)
        cond.append(" AND ");
      cond.append(aliasOf(key.getLeftNodeId())).append(".\"").append(key.getLeftColumn()).append('"')
          .append(type.startsWith("RIGHT") ? "(+)" : "").append(" = ")
          .append(aliasOf(key.getRightNodeId())).append(".\"").append(key.getRightColumn()).append('"')
          .append(type.startsWith("LEFT") ? "(+)" : "");
    }
    return cond.length() == 0 ? null : cond.toString();
  }

  /** A join reads any number of data nodes. */
  public boolean isAllowedConnectionFrom(Node from)
  {
    return super.isAllowedConnectionFrom(from) && from instanceof DataProvider;
  }

  /**
   * Runs the input SQL restricted by filter without fetching a row, so the database checks the
   * condition's columns and syntax. The database's error is thrown; false when the check cannot run.
   */
  public boolean validateFilter(String filter) throws SQLException
  {
    if (filter == null || filter.trim().length() == 0)
      return true;
    String keys = getKeyCondition();
    return checkCondition(getFromClause(), (keys == null ? "" : keys + " AND ") + "(" + filter + ")");
  }

  /**
   * Every column of every input, marked with its node and named uniquely, each keeping the alias
   * it has in current.
   */
  public List<AttributeType> getInputColumns(List<AttributeType> current)
  {
    return getParentColumns(current, true);
  }

  /**
   * With automatic settings the output columns follow the inputs, and key columns on a column or
   * node no longer among the inputs are removed, before the node is checked.
   */
  public boolean validate(boolean recursive)
  {
    JoinKeyColumnsType keys = ((JoinNodeType)getData()).getKeyColumns();
    if (keys != null && keys.getAutoSpec() == AutoSpecType.YES)
    {
      JoinKeyColumnsType kept = new JoinKeyColumnsType();
      kept.setAutoSpec(AutoSpecType.YES);
      List<AttributeType> inputs = getInputColumns(new ArrayList<AttributeType>());
      for (JoinKeyColumnsType.KeyColumn key : keys.getKeyColumn())
      {
        if (hasInput(inputs, key.getLeftNodeId(), key.getLeftColumn()) && hasInput(inputs, key.getRightNodeId(), key.getRightColumn()))
          kept.getKeyColumn().add(key);
      }
      if (kept.getKeyColumn().size() < keys.getKeyColumn().size())
        changeProperty(KEY_COLUMNS, kept);
    }
    JoinOutputColumnsType old = ((JoinNodeType)getData()).getOutputColumns();
    if (old != null && old.getAutoSpec() == AutoSpecType.YES)
    {
      List<AttributeType> columns = getInputColumns(old.getAttribute());
      if (!isSameColumns(columns, old.getAttribute()))
      {
        JoinOutputColumnsType follow = new JoinOutputColumnsType();
        follow.setAutoSpec(AutoSpecType.YES);
        follow.getAttribute().addAll(columns);
        changeProperty(OUTPUT_COLUMNS, follow);
      }
    }
    return validateDataParent(recursive, "JOIN_NO_DATA", "JOIN_NO_OUTPUT");
  }

  private static boolean hasInput(List<AttributeType> inputs, String nodeId, String column)
  {
    for (AttributeType input : inputs)
    {
      if (input.getNodeId().equals(nodeId) && input.getName().equals(column))
        return true;
    }
    return false;
  }

  /** A column of an input is read as "input name"."column". */
  protected String getQualifier(AttributeType column)
  {
    return column.getNodeId() == null ? "" : aliasOf(column.getNodeId()) + ".";
  }

  public Object getProperty(String name)
  {
    JoinNodeType data = (JoinNodeType)getData();
    if (FILTER.equals(name))
      return data.getFilter();
    if (OUTPUT_COLUMNS.equals(name))
      return data.getOutputColumns();
    if (KEY_COLUMNS.equals(name))
      return data.getKeyColumns();
    if (SOURCE_NODES.equals(name))
      return data.getSourceNodes();
    return super.getProperty(name);
  }

  public Object getProperty(ComplexProperty property)
  {
    if (FILTER.equals(property.getPropertyName()) || OUTPUT_COLUMNS.equals(property.getPropertyName()))
      return property.getOldData() != null ? property.getOldData() : getProperty(property.getPropertyName());
    return super.getProperty(property);
  }

  public void setProperty(String name, Object value)
  {
    JoinNodeType data = (JoinNodeType)getData();
    if (FILTER.equals(name))
      data.setFilter((String)value);
    else if (OUTPUT_COLUMNS.equals(name))
      data.setOutputColumns((JoinOutputColumnsType)value);
    else if (KEY_COLUMNS.equals(name))
      data.setKeyColumns((JoinKeyColumnsType)value);
    else if (SOURCE_NODES.equals(name))
      data.setSourceNodes((JoinSourceNodesType)value);
    else
      super.setProperty(name, value);
  }

  /**
   * Keeps the output column names of one node unique while they are edited.
   */
  public static class JoinOutputColumnNameGenerator extends OutputColumnNameGenerator
  {
    /** Seeded with the alias, or else the name, of every column; null starts empty. */
    public JoinOutputColumnNameGenerator(JoinOutputColumnsType columns)
    {
      super(columns == null ? null : columns.getAttribute());
    }
  }
}
