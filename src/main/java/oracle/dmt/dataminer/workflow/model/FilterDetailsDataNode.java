package oracle.dmt.dataminer.workflow.model;

import java.net.URL;

import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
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
    return super.isAllowedConnectionFrom(from) && from instanceof ColumnFilterNode && findParentNodes().isEmpty();
  }

  /** The columns of the data parent, passed on unchanged. */
  public Attributes getAttributes()
  {
    AbstractNode parent = findParentNode();
    if (parent instanceof DataProvider)
      return ((DataProvider)parent).getAttributes();
    return new Attributes();
  }

  public String generateSQLExpression()
  {
    return wrapExpressionInWithClause("SELECT " + (generateSQLInlineHint() ? "/*+ inline */ " : "") +
                                      "* FROM " + INPUT_SOURCE);
  }

  public boolean validate(boolean recursive)
  {
    boolean valid = super.validate(recursive) && validateHasDataParent("COLUMN_FILTER_DETAIL_NO_COLUMN_FILTER");
    if (valid)
      regenerateSQLExpression();
    return finishValidation(valid, recursive);
  }

}
