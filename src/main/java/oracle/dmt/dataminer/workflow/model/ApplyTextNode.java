package oracle.dmt.dataminer.workflow.model;

import java.net.URL;

import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;

/**
 * Applies the text transformation of a build text node to the rows of its parent.
 */
public class ApplyTextNode extends AbstractTransformNode
{
  public ApplyTextNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_APPLY_TEXT_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_APPLY_TEXT_ICON"));
  }

  public String getHelpTopic()
  {
    return "applytext_node";
  }

  /** One data node feeds it. */
  public boolean isAllowedConnectionFrom(Node from)
  {
    return super.isAllowedConnectionFrom(from) && from instanceof DataProvider && findParentNodes().isEmpty();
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
    boolean valid = super.validate(recursive) && validateHasDataParent("APPLY_TEXT_NO_DATA");
    if (valid)
      regenerateSQLExpression();
    return finishValidation(valid, recursive);
  }

}
