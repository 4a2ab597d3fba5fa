package oracle.dmt.dataminer.workflow.model;

import oracle.dmt.dataminer.workflow.xmlschema.MessageEnumType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;

/**
 * A data node computed from the rows of its parent data nodes.
 */
public abstract class AbstractTransformNode extends AbstractDataNode
{
  public AbstractTransformNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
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

  /** Sets the state from the result and validates the children when asked to. */
  protected boolean finishValidation(boolean valid, boolean recursive)
  {
    setState(valid);
    if (recursive)
      validateChildren();
    return valid;
  }
}
