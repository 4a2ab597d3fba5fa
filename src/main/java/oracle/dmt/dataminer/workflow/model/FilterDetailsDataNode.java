/*
 * A transform node fed by exactly one column filter node; its output columns are the parent's
 * columns less an exclusion list. An auto-spec flag decides whether that list is ignored, so that
 * every input column passes. New nodes take the flag from the user's preference, and it is read
 * and written through the AUTO_SPEC property. Its SQL selects those columns from the input source
 * with no condition.
 */
package oracle.dmt.dataminer.workflow.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.inspect.columnFilterDetails.FilterDetailsPreferenceSettings;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.AutoSpecType;
import oracle.dmt.dataminer.workflow.xmlschema.FilterDetailsDataNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.config.Preferences;
import oracle.ide.Context;

/**
 * The column statistics computed by its parent column filter node.
 */
public class FilterDetailsDataNode extends AbstractTransformNode
{
  public FilterDetailsDataNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_COLUMN_FILTER_DETAILS_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_COLUMN_FILTER_DETAILS_ICON"));
  }

  public String getHelpTopic()
  {
    return "columnfilterdetails_node";
  }

  /** One column filter node feeds it. */
  public boolean isAllowedConnectionFrom(Node from)
  {
    // A second column filter link is refused, because a parent then already exists.
    return super.isAllowedConnectionFrom(from) && from instanceof ColumnFilterNode && findParentNodes().isEmpty();
  }

  /** A new node's columns follow its input when the Filter Column Details preference says so. */
  protected void initNewInstance(Context context)
  {
    super.initNewInstance(context);
    // Read only when the node is created; later preference changes do not alter existing nodes.
    boolean auto = FilterDetailsPreferenceSettings.getInstance(Preferences.getPreferences()).getAutomaticSetting();
    ((FilterDetailsDataNodeType)getData()).setAutoSpec(auto ? AutoSpecType.YES : AutoSpecType.NO);
  }

  /** All the input's columns with automatic settings, else all but the excluded ones. */
  public Attributes getAttributes()
  {
    FilterDetailsDataNodeType data = (FilterDetailsDataNodeType)getData();
    // YES passes an empty exclusion list, so every input column is kept. Otherwise the stored
    // names are removed: input A, B, C with B excluded gives A, C.
    return getColumnsExcept(data.getAutoSpec() == AutoSpecType.YES ? new ArrayList<String>() : getExcludedColumns());
  }

  public String generateSQLExpression()
  {
    // The null third argument adds no condition, so all input rows pass.
    return generateSelect(getAttributes(), INPUT_SOURCE, null);
  }

  public boolean validate(boolean recursive)
  {
    // Two message keys: one for a missing column filter parent, one for no output columns.
    return validateDataParent(recursive, "COLUMN_FILTER_DETAIL_NO_COLUMN_FILTER", "COLUMN_FILTER_DETAIL_NO_OUTPUT_COLUMNS");
  }

  protected List<String> getExcludedColumns()
  {
    return ((FilterDetailsDataNodeType)getData()).getExcludedColumn();
  }

  public Object getProperty(String name)
  {
    // AUTO_SPEC is handled here; every other name falls through to the base.
    if (AUTO_SPEC.equals(name))
      return ((FilterDetailsDataNodeType)getData()).getAutoSpec();
    return super.getProperty(name);
  }

  public void setProperty(String name, Object value)
  {
    // value must be an AutoSpecType, or the cast throws ClassCastException.
    if (AUTO_SPEC.equals(name))
      ((FilterDetailsDataNodeType)getData()).setAutoSpec((AutoSpecType)value);
    else
      super.setProperty(name, value);
  }

}
