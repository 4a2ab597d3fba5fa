package oracle.dmt.dataminer.workflow.model;

import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.RowFilterNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.RowFilterOutputColumnsType;
import oracle.ide.Context;

/**
 * Passes on the rows of its parent for which the filter condition holds.
 */
public class RowFilterNode extends AbstractTransformNode
{
  public static final String FILTER = "rowFilter";
  public static final String OUTPUT_COLUMNS = "RowFilterAttributes";

  public RowFilterNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_ROW_FILTER_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_ROW_FILTER_ICON"));
  }

  public String getHelpTopic()
  {
    return "rowfilter_node";
  }

  protected void initNewInstance(Context context)
  {
    super.initNewInstance(context);
    RowFilterNodeType data = (RowFilterNodeType)getData();
    if (data.getOutputColumns() == null)
      data.setOutputColumns(new RowFilterOutputColumnsType());
  }

  /** The chosen output columns that are valid. */
  private Attributes getOutputColumns()
  {
    RowFilterOutputColumnsType columns = ((RowFilterNodeType)getData()).getOutputColumns();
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
    String filter = ((RowFilterNodeType)getData()).getFilter();
    return generateSelect(getOutputColumns(), getFromClause(), filter != null && filter.trim().length() > 0 ? filter : null);
  }

  /** A row filter reads one data node. */
  public boolean isAllowedConnectionFrom(Node from)
  {
    return super.isAllowedConnectionFrom(from) && from instanceof DataProvider && findParentNodes().isEmpty();
  }

  protected String getFromClause()
  {
    return INPUT_SOURCE;
  }

  /**
   * Runs the input SQL restricted by filter without fetching a row, so the database checks the
   * condition's columns and syntax. The database's error is thrown; false when the check cannot run.
   */
  public boolean validateFilter(String filter) throws SQLException
  {
    if (filter == null || filter.trim().length() == 0)
      return true;
    return checkCondition(getFromClause(), "(" + filter + ")");
  }

  /** The output columns follow the parent's, each keeping its alias, before the node is checked. */
  public boolean validate(boolean recursive)
  {
    RowFilterNodeType data = (RowFilterNodeType)getData();
    RowFilterOutputColumnsType old = data.getOutputColumns();
    List<AttributeType> columns = getParentColumns(old == null ? new ArrayList<AttributeType>() : old.getAttribute(), false);
    if (old == null || !isSameColumns(columns, old.getAttribute()))
    {
      RowFilterOutputColumnsType follow = new RowFilterOutputColumnsType();
      follow.setAutoSpec(old == null ? null : old.getAutoSpec());
      follow.getAttribute().addAll(columns);
      changeProperty(OUTPUT_COLUMNS, follow);
    }
    return validateDataParent(recursive, "ROW_FILTER_NO_DATA", "ROW_FILTER_NO_OUTPUT");
  }

  public Object getProperty(String name)
  {
    RowFilterNodeType data = (RowFilterNodeType)getData();
    if (FILTER.equals(name))
      return data.getFilter();
    if (OUTPUT_COLUMNS.equals(name))
      return data.getOutputColumns();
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
    RowFilterNodeType data = (RowFilterNodeType)getData();
    if (FILTER.equals(name))
      data.setFilter((String)value);
    else if (OUTPUT_COLUMNS.equals(name))
      data.setOutputColumns((RowFilterOutputColumnsType)value);
    else
      super.setProperty(name, value);
  }

  /**
   * Keeps the output column names of one node unique while they are edited.
   */
  public static class RowFilterOutputColumnNameGenerator extends OutputColumnNameGenerator
  {
    /** Seeded with the alias, or else the name, of every column; null starts empty. */
    public RowFilterOutputColumnNameGenerator(RowFilterOutputColumnsType columns)
    {
      super(columns == null ? null : columns.getAttribute());
    }
  }
}
