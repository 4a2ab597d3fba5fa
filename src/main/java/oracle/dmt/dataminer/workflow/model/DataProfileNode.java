package oracle.dmt.dataminer.workflow.model;

import java.net.URL;

import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;

/**
 * Computes statistics of the columns of its parent.
 */
public class DataProfileNode extends AbstractTransformNode
{
  public DataProfileNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_DATAPROFILE_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_DATA_PROFILE_ICON"));
  }

  public String getHelpTopic()
  {
    return "dataprofile_node";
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
    boolean valid = super.validate(recursive) && validateHasDataParent("DATAPROFILE_SETTINGS_INCOMPLETE");
    if (valid)
      regenerateSQLExpression();
    return finishValidation(valid, recursive);
  }

  public static final String DATAPROFILE_INPUT = NodeMessagesLrb.get("DATAPROFILE_INPUT");
  public static final String DATAPROFILE_OUTPUT = NodeMessagesLrb.get("DATAPROFILE_OUTPUT");
  public static final String DATAPROFILE_SETTINGS = NodeMessagesLrb.get("DATAPROFILE_SETTINGS");
}
