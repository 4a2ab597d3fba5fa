package oracle.dmt.dataminer.workflow.model;

import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;

import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.MessageEnumType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.SampleNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.SampleSettingsType;
import oracle.dmt.dataminer.workflow.xmlschema.SamplingType;
import oracle.ide.Context;

/**
 * Passes on a sample of its parent's rows, drawn as its sample settings say.
 */
public class SampleNode extends AbstractTransformNode
{
  public SampleNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_SAMPLE_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_SAMPLE_ICON"));
  }

  public String getHelpTopic()
  {
    return "sample_node";
  }

  /** One data node feeds it. */
  public boolean isAllowedConnectionFrom(Node from)
  {
    return super.isAllowedConnectionFrom(from) && from instanceof DataProvider && findParentNodes().isEmpty();
  }

  protected void initNewInstance(Context context)
  {
    super.initNewInstance(context);
    SampleNodeType data = (SampleNodeType)getData();
    if (data.getSampleSettings() == null)
      data.setSampleSettings(new SampleSettingsType());
  }

  /**
   * Numbers the input rows within each stratum (all rows in one, unless stratified on a column)
   * in the order of the draw, and keeps as many of each as the size asks: the first rows for
   * TopN, else rows ordered by a hash of the case id (or row number) and the seed.
   */
  public String generateSQLExpression()
  {
    SampleSettingsType s = ((SampleNodeType)getData()).getSampleSettings();
    Attributes columns = getColumnsExcept(new ArrayList<String>());
    if (s == null || columns.getAttribute().isEmpty())
      return super.generateSQLExpression();
    boolean stratified = s.getType() == SamplingType.STRATIFIED && s.getColumn() != null;
    String strata = stratified ? "\"" + s.getColumn() + "\"" : "1";
    String order = s.getType() == SamplingType.TOP_N ? "\"$ROW\"" :
      "ORA_HASH(TO_CHAR(" + (s.getCaseId() != null ? "\"" + s.getCaseId() + "\"" : "\"$ROW\"") + "), 4294967295, " + s.getSeed() + ")";
    String limit = s.getPercent() != null ? "CEIL(\"$COUNT\" * " + BigDecimal.valueOf(s.getPercent()).toPlainString() + " / 100)" :
      stratified ? "CEIL(\"$COUNT\" * " + s.getNumberOfRows() + " / \"$TOTAL\")" : String.valueOf(s.getNumberOfRows());
    String from = "(SELECT q.*, ROW_NUMBER() OVER (PARTITION BY " + strata + " ORDER BY " + order + ") \"$RANK\", COUNT(*) OVER (PARTITION BY " +
      strata + ") \"$COUNT\", COUNT(*) OVER () \"$TOTAL\" FROM (SELECT s.*, ROWNUM \"$ROW\" FROM " + INPUT_SOURCE + " s) q)";
    return generateSelect(columns, from, "\"$RANK\" <= " + limit);
  }

  public boolean validate(boolean recursive)
  {
    return validateDataParent(recursive, "SAMPLE_NO_DATA");
  }

  /** A stratified sample needs its column, and the columns named must be in the input. */
  protected boolean validateSettings()
  {
    SampleSettingsType s = ((SampleNodeType)getData()).getSampleSettings();
    boolean valid = true;
    if (s != null && s.getType() == SamplingType.STRATIFIED && s.getColumn() == null)
    {
      addMessage("SAMPLE_NO_COLUMN", MessageEnumType.INCOMPLETE);
      valid = false;
    }
    if (s != null && s.getColumn() != null && !hasParentColumn(s.getColumn()))
    {
      addMessage("SAMPLE_INVAL_COLUMN", MessageEnumType.ERROR);
      valid = false;
    }
    if (s != null && s.getCaseId() != null && !hasParentColumn(s.getCaseId()))
    {
      addMessage("SAMPLE_INVAL_CASEID", MessageEnumType.ERROR);
      valid = false;
    }
    return valid;
  }

  public Object getProperty(String name)
  {
    if (SAMPLE_SETTINGS.equals(name))
      return MetaDataHelper.copyMetadataObject(((SampleNodeType)getData()).getSampleSettings());
    return super.getProperty(name);
  }

  public void setProperty(String name, Object value)
  {
    if (SAMPLE_SETTINGS.equals(name))
      ((SampleNodeType)getData()).setSampleSettings((SampleSettingsType)value);
    else
      super.setProperty(name, value);
  }

}
