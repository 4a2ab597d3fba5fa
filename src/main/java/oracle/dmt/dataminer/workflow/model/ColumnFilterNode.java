/*
 * Column filter node built on the exclusion list stored in its data. getAttributes, and through it
 * the generated SELECT, keep the parent's row columns whose names are not in that list. The list
 * is also the one the inherited EXCLUDED_COLUMNS property copies and restores for undo. Sample
 * settings are kept in the data and exposed as a copied property in the same way.
 */
package oracle.dmt.dataminer.workflow.model;

import java.net.URL;
import java.util.List;

import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.ColumnFilterNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.SampleSettingsType;
import oracle.ide.Context;

/**
 * Passes on the columns of its parent that are chosen as output (all but the excluded ones); its
 * statistics are computed on a sample of the rows.
 */
public class ColumnFilterNode extends AbstractTransformNode
{
  public ColumnFilterNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_COLUMN_FILTER_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_COLUMN_FILTER_ICON"));
  }

  public String getHelpTopic()
  {
    return "columnfilter_node";
  }

  /** One data node feeds it. */
  public boolean isAllowedConnectionFrom(Node from)
  {
    return super.isAllowedConnectionFrom(from) && from instanceof DataProvider && findParentNodes().isEmpty();
  }

  public boolean validate(boolean recursive)
  {
    // No noOutputKey is passed, so a filter that excludes every column still validates.
    return validateDataParent(recursive, "COLUMN_FILTER_NO_DATA");
  }

  protected void initNewInstance(Context context)
  {
    super.initNewInstance(context);
    ColumnFilterNodeType data = (ColumnFilterNodeType)getData();
    // New nodes get default sample settings, so later reads of SAMPLE_SETTINGS find an object
    // rather than null.
    if (data.getSampleSettings() == null)
      data.setSampleSettings(new SampleSettingsType());
  }

  public Attributes getAttributes()
  {
    // Exclusions are matched against the parent's row names, which are aliases where set. For
    // example, parent columns A and B with B aliased X, excluding ["X"], leave only A.
    return getColumnsExcept(getExcludedColumns());
  }

  public String generateSQLExpression()
  {
    // Row columns carry no alias, so each is selected by the name the parent outputs. If every
    // column is excluded, generateSelect falls back to SELECT *.
    return generateSelect(getAttributes(), INPUT_SOURCE, null);
  }

  protected List<String> getExcludedColumns()
  {
    // This returns the live list from the document, so the inherited setProperty clears and
    // refills it in place.
    return ((ColumnFilterNodeType)getData()).getExcludedColumn();
  }

  public Object getProperty(String name)
  {
    // A copy is returned so that an undo record keeps the old settings apart from later edits to
    // the stored object.
    if (SAMPLE_SETTINGS.equals(name))
      return MetaDataHelper.copyMetadataObject(((ColumnFilterNodeType)getData()).getSampleSettings());
    return super.getProperty(name);
  }

  public void setProperty(String name, Object value)
  {
    // The given object itself is stored, not a copy.
    if (SAMPLE_SETTINGS.equals(name))
      ((ColumnFilterNodeType)getData()).setSampleSettings((SampleSettingsType)value);
    else
      super.setProperty(name, value);
  }
}
