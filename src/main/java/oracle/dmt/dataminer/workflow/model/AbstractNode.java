package oracle.dmt.dataminer.workflow.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import oracle.dmt.dataminer.workflow.xmlschema.MessageEnumType;
import oracle.dmt.dataminer.workflow.xmlschema.MessageType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeStatusType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;

/**
 * Base of every workflow node. It wraps the node's metadata object of the workflow document and
 * knows the WorkflowModel it sits in, which supplies the links to its parents and children and the
 * undo filter that property changes go through.
 */
public abstract class AbstractNode implements Node
{
  public static final String NAME = "name";
  public static final String STATUS = "nodeStatus";
  /** The node's annotation, the comment row of the inspector. */
  public static final String COMMENT = "comment";
  public static final String SQL_EXPRESSION = "SQL_EXPRESSION";

  private final NodeType _data;
  private Context _context;
  private WorkflowModel _model;

  public AbstractNode(String name, NodeType data, Context context)
  {
    _data = data;
    _context = context;
    // A node created from the palette has no name yet; it takes the name it was created with.
    if (data != null && data.getName() == null)
      data.setName(name);
  }

  public NodeType getData()
  {
    return _data;
  }

  public Context getContext()
  {
    return _context;
  }

  public void setContext(Context context)
  {
    _context = context;
  }

  public WorkflowModel getModel()
  {
    return _model;
  }

  public void setModel(WorkflowModel model)
  {
    _model = model;
  }

  /**
   * The undo filter wrapping this node's model; every undoable change of the node goes through it.
   * Null while the node is not in a model.
   */
  public OdmrSDMUndoFilter getUndoFilter()
  {
    return _model == null ? null : _model.getUndoFilter();
  }

  public String getMetadataId()
  {
    return _data.getId();
  }

  public String getName()
  {
    return _data.getName();
  }

  public String toString()
  {
    return getName();
  }

  /** The name a new node of this kind gets. */
  public abstract String getDefaultName();

  /** The diagram icon of the node, or null. */
  public URL getNodeIcon()
  {
    return null;
  }

  /** The help topic id of the node's editor, or null. */
  public String getHelpTopic()
  {
    return null;
  }

  /**
   * Fills in the metadata of a node just created from the palette. A new node is INVALID until its
   * first validation passes.
   */
  protected void initNewInstance(Context context)
  {
    _context = context;
    _data.setStatus(NodeStatusType.INVALID);
  }

  // LINKS ---------------------------------------------------------------------------------------

  public List<AbstractNode> findParentNodes()
  {
    return _model == null ? new ArrayList<AbstractNode>() : _model.findParentNodes(this);
  }

  /** The first parent, or null when the node has none. */
  public AbstractNode findParentNode()
  {
    List<AbstractNode> parents = findParentNodes();
    return parents.isEmpty() ? null : parents.get(0);
  }

  public List<AbstractNode> findChildNodes()
  {
    return _model == null ? new ArrayList<AbstractNode>() : _model.findChildNodes(this);
  }

  public boolean hasParentNodes()
  {
    return !findParentNodes().isEmpty();
  }

  public boolean hasChildrenNodes()
  {
    return !findChildNodes().isEmpty();
  }

  /**
   * A link is refused from the node itself, from a node already linked to this one and from any
   * descendant of this node, since a workflow has no cycles.
   */
  public boolean isAllowedConnectionFrom(Node from)
  {
    if (from == null || from == this || _model == null)
      return false;
    if (findParentNodes().contains(from))
      return false;
    return !collectDescendants(this, new HashSet<AbstractNode>()).contains(from);
  }

  /** A new input makes earlier results stale. */
  public void handleNewConnectionFrom(Node from)
  {
    resetFinishedState();
  }

  /** A lost input makes earlier results stale. */
  public void handleRemoveConnectionFrom(Node from)
  {
    resetFinishedState();
  }

  private void resetFinishedState()
  {
    NodeStatusType status = _data.getStatus();
    if (NodeStatusType.COMPLETE.equals(status) || NodeStatusType.WARNING.equals(status))
      setNodeReady();
  }

  private static Set<AbstractNode> collectDescendants(AbstractNode node, Set<AbstractNode> found)
  {
    for (AbstractNode child : node.findChildNodes())
    {
      if (found.add(child))
        collectDescendants(child, found);
    }
    return found;
  }

  private static Set<AbstractNode> collectAncestors(AbstractNode node, Set<AbstractNode> found)
  {
    for (AbstractNode parent : node.findParentNodes())
    {
      if (found.add(parent))
        collectAncestors(parent, found);
    }
    return found;
  }

  // VALIDATION ----------------------------------------------------------------------------------

  /**
   * Clears the messages of the previous validation. Subclasses add their checks, add a message for
   * each failure, set the state and validate their children when asked to.
   */
  public boolean validate(boolean recursive)
  {
    clearMessages();
    return true;
  }

  /** Validates every child, each of which validates its own children. */
  public void validateChildren()
  {
    for (AbstractNode child : findChildNodes())
      child.validate(true);
  }

  /**
   * Records the outcome of a validation: an invalid node becomes INVALID, a valid INVALID node
   * becomes READY, and any other state is kept.
   */
  public void setState(boolean valid)
  {
    if (!valid)
      _data.setStatus(NodeStatusType.INVALID);
    else if (_data.getStatus() == null || NodeStatusType.INVALID.equals(_data.getStatus()))
      _data.setStatus(NodeStatusType.READY);
  }

  /** Sets the state from the result and validates the children when asked to. */
  protected boolean finishValidation(boolean valid, boolean recursive)
  {
    setState(valid);
    if (recursive)
      validateChildren();
    return valid;
  }

  public NodeStatusType getState()
  {
    return _data.getStatus();
  }

  public void addMessage(String key, MessageEnumType type)
  {
    addMessage(key, type, null);
  }

  /**
   * Adds a message whose text is the NodeMessagesLrb entry for key, with args filling its
   * placeholders. A message with the same key is added only once.
   */
  public void addMessage(String key, MessageEnumType type, String[] args)
  {
    if (_data.getMessages() == null)
      _data.setMessages(new NodeType.Messages());
    List<MessageType> messages = _data.getMessages().getMessage();
    for (MessageType message : messages)
    {
      if (message.getResource() != null && key.equals(message.getResource().getId()))
        return;
    }
    MessageType message = new MessageType();
    message.setType(type);
    MessageType.Resource resource = new MessageType.Resource();
    resource.setId(key);
    if (args != null && args.length > 0)
    {
      MessageType.Resource.Parameters parameters = new MessageType.Resource.Parameters();
      for (String arg : args)
      {
        MessageType.Resource.Parameters.Value value = new MessageType.Resource.Parameters.Value();
        value.setValue(arg);
        parameters.getValue().add(value);
      }
      resource.setParameters(parameters);
    }
    message.setResource(resource);
    messages.add(message);
  }

  public void clearMessages()
  {
    if (_data.getMessages() != null)
      _data.getMessages().getMessage().clear();
  }

  private static boolean isRunnable(AbstractNode node)
  {
    NodeStatusType status = node.getData().getStatus();
    return !NodeStatusType.INVALID.equals(status);
  }

  /**
   * Checks this node and the ancestors a run executes. Without forceParents a finished ancestor is
   * not run again, so the check stops there.
   */
  public boolean validateRunChain(boolean forceParents)
  {
    return isRunnable(this) && checkAncestors(this, forceParents, new HashSet<AbstractNode>());
  }

  private static boolean checkAncestors(AbstractNode node, boolean forceParents, Set<AbstractNode> seen)
  {
    for (AbstractNode parent : node.findParentNodes())
    {
      if (!seen.add(parent))
        continue;
      if (!forceParents && NodeStatusType.COMPLETE.equals(parent.getData().getStatus()))
        continue;
      if (!isRunnable(parent) || !checkAncestors(parent, forceParents, seen))
        return false;
    }
    return true;
  }

  /** Checks this node's run chain and every descendant, all of which the run executes. */
  public boolean validateChildrenRunChain(boolean forceSelected)
  {
    if (!validateRunChain(false))
      return false;
    for (AbstractNode child : collectDescendants(this, new HashSet<AbstractNode>()))
    {
      if (!isRunnable(child))
        return false;
    }
    return true;
  }

  /**
   * Generated SQL stacks the expressions of this node and all of its ancestors, so each of them
   * must be a data node that is neither invalid nor failed.
   */
  public boolean validateLineageChain()
  {
    Set<AbstractNode> lineage = collectAncestors(this, new HashSet<AbstractNode>());
    lineage.add(this);
    for (AbstractNode node : lineage)
    {
      NodeStatusType status = node.getData().getStatus();
      if (!(node instanceof AbstractDataNode) || NodeStatusType.INVALID.equals(status) ||
          NodeStatusType.FAILURE.equals(status))
        return false;
    }
    return true;
  }

  /**
   * True when the node has parents and every ancestor (and the node itself with includeSelf) has
   * run to completion, so queries over their output can be checked.
   */
  public boolean validateCompleteChain(boolean includeSelf)
  {
    Set<AbstractNode> chain = collectAncestors(this, new HashSet<AbstractNode>());
    if (chain.isEmpty())
      return false;
    if (includeSelf)
      chain.add(this);
    for (AbstractNode node : chain)
    {
      NodeStatusType status = node.getData().getStatus();
      if (!NodeStatusType.COMPLETE.equals(status) && !NodeStatusType.WARNING.equals(status))
        return false;
    }
    return true;
  }

  /**
   * Moves this node and its descendants that have run back to READY, each through the undo filter
   * so the change can be undone.
   */
  public void setNodeReady()
  {
    markReady(this);
    for (AbstractNode child : collectDescendants(this, new HashSet<AbstractNode>()))
      markReady(child);
  }

  private static void markReady(AbstractNode node)
  {
    NodeStatusType status = node.getData().getStatus();
    if (NodeStatusType.READY.equals(status) || NodeStatusType.INVALID.equals(status))
      return;
    OdmrSDMUndoFilter filter = node.getUndoFilter();
    if (filter != null)
      filter.prepareUndo(node, node.getContext(), STATUS, NodeStatusType.READY);
    else
      node.getData().setStatus(NodeStatusType.READY);
  }

  /** Asks the navigator to reload the workflow's child nodes, whose names or tables changed. */
  public void setNavigatorRefreshPending()
  {
    if (_model != null)
      _model.setNavigatorRefreshPending(true);
  }

  // PROPERTIES ----------------------------------------------------------------------------------

  /** The current value of a property, as the undo filter reads it before a change. */
  public Object getProperty(String name)
  {
    if (NAME.equals(name))
      return _data.getName();
    if (STATUS.equals(name))
      return _data.getStatus();
    if (COMMENT.equals(name))
      return _data.getAnnotation();
    return null;
  }

  /** The value a complex property restores on undo: by default the node's current value. */
  public Object getProperty(ComplexProperty property)
  {
    return getProperty(property.getPropertyName());
  }

  public void setProperty(String name, Object value)
  {
    if (NAME.equals(name))
    {
      _data.setName((String)value);
      setNavigatorRefreshPending();
    }
    else if (STATUS.equals(name))
      _data.setStatus((NodeStatusType)value);
    else if (COMMENT.equals(name))
      _data.setAnnotation((String)value);
  }
}
