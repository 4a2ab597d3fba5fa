/*
 * Table-writing node that passes on either the columns chosen for its target table or, when none
 * are chosen, all of its parent's columns. It allows a single data parent. Validation requires
 * that parent and a named target table, and regenerates the SQL only when both are present.
 */
package oracle.dmt.dataminer.workflow.model;

import java.net.URL;

import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.CreateTableNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.MessageEnumType;
import oracle.dmt.dataminer.workflow.xmlschema.TableType;
import oracle.ide.Context;

/**
 * Writes the rows of its parent to a table.
 */
public class CreateTableNode extends AbstractTransformNode
{
  public CreateTableNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_DATASINK_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_CREATE_TABLE_ICON"));
  }

  public String getHelpTopic()
  {
    return "createtable_node";
  }

  protected void initNewInstance(Context context)
  {
    super.initNewInstance(context);
    CreateTableNodeType data = (CreateTableNodeType)getData();
    // New nodes get an empty target table, so the name check in validate reads a table object
    // instead of null.
    if (data.getTargetTable() == null)
      data.setTargetTable(new TableType());
  }

  /** One data node feeds it. */
  public boolean isAllowedConnectionFrom(Node from)
  {
    // findParentNodes().isEmpty() refuses a second connection while one parent exists.
    return super.isAllowedConnectionFrom(from) && from instanceof DataProvider && findParentNodes().isEmpty();
  }

  /** The columns chosen for the table, or else all columns of the data parent. */
  public Attributes getAttributes()
  {
    Attributes chosen = ((CreateTableNodeType)getData()).getAttributes();
    // A null or empty chosen list both fall back to the parent's columns.
    if (chosen != null && !chosen.getAttribute().isEmpty())
      return chosen;
    return super.getAttributes();
  }

  public boolean validate(boolean recursive)
  {
    // The order matters: the base check runs first, and && skips the parent check once it has
    // failed.
    boolean valid = super.validate(recursive) && validateHasDataParent("CREATE_TABLE_INCOMPLETE");
    TableType table = ((CreateTableNodeType)getData()).getTargetTable();
    // Only checked while still valid, so at most one CREATE_TABLE_INCOMPLETE message comes from
    // this method. A null table, null name or empty name all fail, but a name of only spaces
    // passes.
    if (valid && (table == null || table.getName() == null || table.getName().length() == 0))
    {
      addMessage("CREATE_TABLE_INCOMPLETE", MessageEnumType.INCOMPLETE);
      valid = false;
    }
    if (valid)
      regenerateSQLExpression();
    return finishValidation(valid, recursive);
  }

}
