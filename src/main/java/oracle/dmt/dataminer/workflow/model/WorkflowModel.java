package oracle.dmt.dataminer.workflow.model;

import ilog.views.sdm.IlvSDMModel;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import oracle.dmt.dataminer.workflow.xmlschema.BuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.WorkflowProcess;
import oracle.ide.Context;
import oracle.ide.model.UpdateMessage;

/**
 * The diagram model of one workflow document: its nodes and links as model objects. Adding or
 * removing a node or link changes the document as well, and every change marks the workflow's
 * node dirty. Node properties are the nodes' own (getProperty/setProperty); "label" is a node's
 * name or a link's label, "x" and "y" place a node (kept in the node's data), and "comment" is the
 * document's comment.
 */
public class WorkflowModel extends IlvSDMModel
{
  public static final String LABEL = "label";
  public static final String COMMENT = "comment";

  private final WorkflowProcess _document;
  private final Context _context;
  private final List<AbstractNode> _nodes = new ArrayList<AbstractNode>();
  private final List<GeneralLink> _links = new ArrayList<GeneralLink>();
  private OdmrSDMUndoFilter _undoFilter;
  private Object _runStateAdapter;
  private boolean _navigatorRefreshPending = false;
  private long _lastId = 0;

  /** Loads the nodes and links of the document. */
  public WorkflowModel(WorkflowProcess document, Context context)
  {
    _document = document;
    _context = context;
    if (document.getNodes() == null)
      document.setNodes(new WorkflowProcess.Nodes());
    if (document.getLinks() == null)
      document.setLinks(new WorkflowProcess.Links());
    for (Method getter : nodeListGetters())
    {
      for (Object data : nodeList(getter))
      {
        AbstractNode node = createNode((NodeType)data);
        node.setModel(this);
        _nodes.add(node);
      }
    }
    for (WorkflowProcess.Links.Link data : document.getLinks().getLink())
    {
      AbstractNode from = findNodeByMetadataId(data.getFrom());
      AbstractNode to = findNodeByMetadataId(data.getTo());
      if (from != null && to != null)
        _links.add(new GeneralLink(data, from, to));
    }
  }

  public WorkflowProcess getDocumentObject()
  {
    return _document;
  }

  public Context getContext()
  {
    return _context;
  }

  /** The undo filter of this model; the diagram engine shows the model through it. */
  public synchronized OdmrSDMUndoFilter getUndoFilter()
  {
    if (_undoFilter == null)
      _undoFilter = new OdmrSDMUndoFilter(this);
    return _undoFilter;
  }

  /** The job monitor attached while the workflow runs, or null. */
  public Object getRunStateAdapter()
  {
    return _runStateAdapter;
  }

  public void setRunStateAdapter(Object adapter)
  {
    _runStateAdapter = adapter;
  }

  /** Marks the workflow's node (of the context) dirty, then tells the listeners of the change. */
  public void fireModelChanged()
  {
    if (_context != null && _context.getNode() != null)
      _context.getNode().markDirty(true);
    super.fireModelChanged();
  }

  /** Whether the navigator's view of the workflow's nodes is to be reloaded when it is saved. */
  public boolean isNavigatorRefreshPending()
  {
    return _navigatorRefreshPending;
  }

  /** A pending refresh also reloads the navigator's view of the workflow's nodes right away. */
  public void setNavigatorRefreshPending(boolean pending)
  {
    _navigatorRefreshPending = pending;
    if (pending && _context != null && _context.getNode() != null)
      UpdateMessage.fireStructureChanged(_context.getNode());
  }

  // NODES OF THE DOCUMENT -----------------------------------------------------------------------

  /** The getters of the document's node lists, one per kind of node. */
  private static List<Method> nodeListGetters()
  {
    List<Method> getters = new ArrayList<Method>();
    for (Method m : WorkflowProcess.Nodes.class.getMethods())
    {
      if (m.getParameterTypes().length == 0 && List.class.equals(m.getReturnType()) &&
          NodeType.class.isAssignableFrom(elementType(m)))
        getters.add(m);
    }
    Collections.sort(getters, (a, b) -> a.getName().compareTo(b.getName()));
    return getters;
  }

  private static Class elementType(Method getter)
  {
    Type type = getter.getGenericReturnType();
    if (type instanceof ParameterizedType)
    {
      Type arg = ((ParameterizedType)type).getActualTypeArguments()[0];
      if (arg instanceof Class)
        return (Class)arg;
    }
    return Object.class;
  }

  private List<Object> nodeList(Method getter)
  {
    try
    {
      return (List<Object>)getter.invoke(_document.getNodes());
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** The document list that holds node data of the given class. */
  private List<Object> nodeListFor(NodeType data)
  {
    for (Method getter : nodeListGetters())
    {
      if (elementType(getter).equals(data.getClass()))
        return nodeList(getter);
    }
    throw new IllegalArgumentException(data.getClass().getName());
  }

  /**
   * The node wrapping the data: the model class named like the data class without "Type", for
   * example ClassificationBuildNodeType gives ClassificationBuildNode.
   */
  public AbstractNode createNode(NodeType data)
  {
    String dataClass = data.getClass().getSimpleName();
    String nodeClass = getClass().getPackage().getName() + "." +
      dataClass.substring(0, dataClass.length() - "Type".length());
    try
    {
      return (AbstractNode)Class.forName(nodeClass).getConstructor(String.class, NodeType.class, Context.class)
        .newInstance(data.getName(), data, _context);
    }
    catch (Exception e)
    {
      throw new IllegalArgumentException(dataClass, e);
    }
  }

  /**
   * A node for new data of the given class, with a new id and the kind's default name made unique
   * in the workflow, e.g. "Join 2". It is not yet in the model.
   */
  public AbstractNode createNewNode(Class<? extends NodeType> dataClass)
  {
    NodeType data;
    try
    {
      data = dataClass.getConstructor().newInstance();
    }
    catch (Exception e)
    {
      throw new IllegalArgumentException(dataClass.getName(), e);
    }
    data.setId(getNextNewIdString());
    AbstractNode node = createNode(data);
    node.setModel(this);
    node.initNewInstance(_context);
    String base = node.getDefaultName();
    String name = base;
    for (int i = 2; findNodeByName(name) != null; i++)
      name = base + " " + i;
    data.setName(name);
    node.setModel(null);
    return node;
  }

  /** A new id: one more than any numeric id of the document's nodes, links and models so far. */
  public synchronized String getNextNewIdString()
  {
    long max = _lastId;
    List<String> ids = new ArrayList<String>();
    for (AbstractNode node : _nodes)
    {
      ids.add(node.getMetadataId());
      if (node.getData() instanceof BuildNodeType)
      {
        for (ModelType model : MetaDataHelper.getModelsCollection((BuildNodeType)node.getData()))
          ids.add(model.getModelId());
      }
    }
    for (GeneralLink link : _links)
      ids.add(link.getData().getId());
    for (String id : ids)
    {
      try
      {
        if (id != null)
          max = Math.max(max, Long.parseLong(id));
      }
      catch (NumberFormatException e)
      {
        // ids of other forms are kept as they are
      }
    }
    _lastId = max + 1;
    return String.valueOf(_lastId);
  }

  // FINDING -------------------------------------------------------------------------------------

  public List<AbstractNode> getNodes()
  {
    return new ArrayList<AbstractNode>(_nodes);
  }

  public List<GeneralLink> getGeneralLinks()
  {
    return new ArrayList<GeneralLink>(_links);
  }

  public AbstractNode findNodeByMetadataId(String id)
  {
    for (AbstractNode node : _nodes)
    {
      if (node.getMetadataId() != null && node.getMetadataId().equals(id))
        return node;
    }
    return null;
  }

  public AbstractNode findNodeByName(String name)
  {
    for (AbstractNode node : _nodes)
    {
      if (node.getData().getName() != null && node.getData().getName().equals(name))
        return node;
    }
    return null;
  }

  public List<GeneralLink> findLinksToNode(Node node)
  {
    List<GeneralLink> links = new ArrayList<GeneralLink>();
    for (GeneralLink link : _links)
    {
      if (link.getTo() == node)
        links.add(link);
    }
    return links;
  }

  public List<GeneralLink> findLinksFromNode(Node node)
  {
    List<GeneralLink> links = new ArrayList<GeneralLink>();
    for (GeneralLink link : _links)
    {
      if (link.getFrom() == node)
        links.add(link);
    }
    return links;
  }

  /** The nodes linked to node, in link order. */
  public List<AbstractNode> findParentNodes(Node node)
  {
    List<AbstractNode> parents = new ArrayList<AbstractNode>();
    for (GeneralLink link : findLinksToNode(node))
      parents.add((AbstractNode)link.getFrom());
    return parents;
  }

  public List<AbstractNode> findChildNodes(Node node)
  {
    List<AbstractNode> children = new ArrayList<AbstractNode>();
    for (GeneralLink link : findLinksFromNode(node))
      children.add((AbstractNode)link.getTo());
    return children;
  }

  // THE DIAGRAM MODEL ---------------------------------------------------------------------------

  public Enumeration getObjects()
  {
    List<Object> objects = new ArrayList<Object>(_nodes);
    objects.addAll(_links);
    return Collections.enumeration(objects);
  }

  public boolean contains(Object object)
  {
    return _nodes.contains(object) || _links.contains(object);
  }

  /** Adds a node and its data to the document. */
  public void addObject(Object object)
  {
    if (!(object instanceof AbstractNode) || _nodes.contains(object))
      return;
    AbstractNode node = (AbstractNode)object;
    node.setModel(this);
    _nodes.add(node);
    List<Object> list = nodeListFor(node.getData());
    if (!list.contains(node.getData()))
      list.add(node.getData());
    setNavigatorRefreshPending(true);
    fireModelChanged();
  }

  /** A new link of the document from one node to another, not yet in the model. */
  public GeneralLink createLink(AbstractNode from, AbstractNode to)
  {
    WorkflowProcess.Links.Link data = new WorkflowProcess.Links.Link();
    data.setId(getNextNewIdString());
    return new GeneralLink(data, from, to);
  }

  /**
   * Adds a link between two nodes of the model, and to the document. Any object other than a
   * GeneralLink of these ends is replaced by a new link. Telling the target node of its new input
   * (handleNewConnectionFrom) is up to the caller, so that undo does not repeat it.
   */
  public void addLink(Object link, Object from, Object to)
  {
    if (!(from instanceof AbstractNode) || !(to instanceof AbstractNode))
      return;
    GeneralLink glink;
    if (link instanceof GeneralLink && ((GeneralLink)link).getFrom() == from && ((GeneralLink)link).getTo() == to)
      glink = (GeneralLink)link;
    else
      glink = createLink((AbstractNode)from, (AbstractNode)to);
    if (_links.contains(glink))
      return;
    _links.add(glink);
    if (!_document.getLinks().getLink().contains(glink.getData()))
      _document.getLinks().getLink().add(glink.getData());
    fireModelChanged();
  }

  /**
   * Removes a link, or a node with its links, from the model and the document. Telling the nodes
   * at the ends of removed links (handleRemoveConnectionFrom) is up to the caller.
   */
  public void removeObject(Object object)
  {
    if (object instanceof GeneralLink)
    {
      GeneralLink link = (GeneralLink)object;
      if (!_links.remove(link))
        return;
      _document.getLinks().getLink().remove(link.getData());
    }
    else if (object instanceof AbstractNode && _nodes.contains(object))
    {
      AbstractNode node = (AbstractNode)object;
      for (Object link : getLinks(node))
      {
        _links.remove(link);
        _document.getLinks().getLink().remove(((GeneralLink)link).getData());
      }
      _nodes.remove(node);
      nodeListFor(node.getData()).remove(node.getData());
      setNavigatorRefreshPending(true);
    }
    else
      return;
    fireModelChanged();
  }

  public boolean isLink(Object object)
  {
    return object instanceof GeneralLink;
  }

  public Object getFrom(Object link)
  {
    return link instanceof GeneralLink ? ((GeneralLink)link).getFrom() : null;
  }

  public Object getTo(Object link)
  {
    return link instanceof GeneralLink ? ((GeneralLink)link).getTo() : null;
  }

  public List<Object> getLinks(Object object)
  {
    List<Object> links = new ArrayList<Object>();
    for (GeneralLink link : _links)
    {
      if (link.getFrom() == object || link.getTo() == object)
        links.add(link);
    }
    return links;
  }

  public Object getObjectProperty(Object object, String property)
  {
    if (object instanceof AbstractNode)
    {
      AbstractNode node = (AbstractNode)object;
      if (LABEL.equals(property))
        return node.getData().getName();
      if ("x".equals(property))
        return node.getData().getX();
      if ("y".equals(property))
        return node.getData().getY();
      return node.getProperty(property);
    }
    if (object instanceof GeneralLink)
      return LABEL.equals(property) ? ((GeneralLink)object).getLabel() : null;
    if (object == _document && COMMENT.equals(property))
      return _document.getComment();
    return null;
  }

  public String[] getObjectPropertyNames(Object object)
  {
    if (object instanceof AbstractNode)
      return new String[] { LABEL, "x", "y" };
    if (object instanceof GeneralLink)
      return new String[] { LABEL };
    return new String[] { COMMENT };
  }

  public void setObjectProperty(Object object, String property, Object value)
  {
    if (object instanceof AbstractNode)
    {
      AbstractNode node = (AbstractNode)object;
      if (LABEL.equals(property))
        node.setProperty(AbstractNode.NAME, value);
      else if ("x".equals(property))
        node.getData().setX(value == null ? null : ((Number)value).intValue());
      else if ("y".equals(property))
        node.getData().setY(value == null ? null : ((Number)value).intValue());
      else
        node.setProperty(property, value);
    }
    else if (object instanceof GeneralLink && LABEL.equals(property))
      ((GeneralLink)object).setLabel((String)value);
    else if (object == _document && COMMENT.equals(property))
      _document.setComment((String)value);
    fireModelChanged();
  }
}
