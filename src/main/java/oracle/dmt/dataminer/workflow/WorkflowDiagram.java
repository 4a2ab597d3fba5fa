package oracle.dmt.dataminer.workflow;

import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.event.MouseInputAdapter;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.copypaste.CopyPastePlugin;
import oracle.diagram.framework.palette.modular.ModularPalettePlugin;
import oracle.diagram.framework.palette.modular.PaletteItemTypeHandler;
import oracle.diagram.sdm.undo.SDMUndoFilter;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.GeneralLink;
import oracle.dmt.dataminer.workflow.model.ModelConsumer;
import oracle.dmt.dataminer.workflow.model.ModelProvider;
import oracle.dmt.dataminer.workflow.model.WorkflowModel;
import oracle.dmt.dataminer.workflow.xmlschema.BuildDataSource;
import oracle.dmt.dataminer.workflow.xmlschema.BuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.JoinKeyColumnsType;
import oracle.dmt.dataminer.workflow.xmlschema.JoinNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeStatusType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.RefModelType;
import oracle.dmt.dataminer.workflow.xmlschema.SuperviseBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TestDataSource;
import oracle.ide.palette2.PaletteItem;

/**
 * The interactions of the workflow diagram: a bar with the items of the workflow palette page, the
 * handlers that create a node where the user clicks next or a link by dragging from one node to
 * another, and copy and paste of nodes.
 */
public class WorkflowDiagram
{
  private WorkflowDiagram()
  {
  }

  /** Registers the node and link handlers with the diagram's palette plugin. */
  public static void registerPaletteItemTypeHandlers(ModularPalettePlugin plugin)
  {
    plugin.registerPaletteItemTypeHandler(WorkflowPalettePageProvider.NODE_ITEM_TYPE, new OdmrCreateNodePaletteItemHandler());
    plugin.registerPaletteItemTypeHandler(WorkflowPalettePageProvider.LINK_ITEM_TYPE, new OdmrCreateLinkPaletteItemHandler());
  }

  /** A vertical bar with one button per item of the workflow palette page. */
  public static Component createPaletteBar(final ModularPalettePlugin plugin)
  {
    JToolBar bar = new JToolBar(SwingConstants.VERTICAL);
    bar.setFloatable(false);
    for (final PaletteItem item : WorkflowPalettePages.getInstance().getItems(WorkflowPalettePageProvider.class.getName()))
    {
      JButton button = new JButton(item.getLabel(), item.getIcon());
      button.setHorizontalAlignment(SwingConstants.LEFT);
      button.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            plugin.paletteItemSelected(item);
          }
        });
      bar.add(button);
    }
    return bar;
  }

  private static SDMUndoFilter getUndoFilter(IlvSDMEngine engine)
  {
    IlvSDMModel model = engine.getModel();
    return model instanceof SDMUndoFilter ? (SDMUndoFilter)model : null;
  }

  /** The model object of the node graphic at the event, or null. */
  private static AbstractNode nodeAt(IlvManagerView view, MouseEvent e)
  {
    IlvGraphic graphic = view.getManager().getGraphicAt(e.getPoint());
    IlvSDMEngine engine = IlvSDMEngine.getSDMEngine(view.getManager());
    Object object = graphic == null || engine == null ? null : engine.getObject(graphic);
    return object instanceof AbstractNode ? (AbstractNode)object : null;
  }

  /**
   * Creates a node of the item's kind at the next click in the diagram, as one undoable change,
   * validates and selects it.
   */
  public static class OdmrCreateNodePaletteItemHandler implements PaletteItemTypeHandler
  {
    public boolean handles(PaletteItem item)
    {
      return WorkflowPalettePageProvider.NODE_ITEM_TYPE.equals(item.getType());
    }

    public void paletteItemSelected(PaletteItem item, DiagramContext context)
    {
      final Class<? extends NodeType> dataClass = WorkflowPalettePageProvider.getNodeDataClass(item);
      final IlvManagerView view = context.getManagerView();
      view.setInteractor(new MouseInputAdapter()
        {
          public void mousePressed(MouseEvent e)
          {
            view.setInteractor(null);
            IlvSDMEngine engine = IlvSDMEngine.getSDMEngine(view.getManager());
            SDMUndoFilter filter = engine == null ? null : getUndoFilter(engine);
            if (filter == null || dataClass == null)
              return;
            WorkflowModel model = (WorkflowModel)filter.getFilteredModel();
            AbstractNode node = model.createNewNode(dataClass);
            filter.beginUpdate();
            try
            {
              filter.addObject(node);
              filter.setObjectProperty(node, "x", e.getX());
              filter.setObjectProperty(node, "y", e.getY());
              node.validate(false);
            }
            finally
            {
              filter.endUpdate();
            }
            engine.deselectAllObjects();
            engine.setSelected(node, true);
          }
        });
    }
  }

  /**
   * Creates a link by dragging from one node to another; the target node must accept the source.
   */
  public static class OdmrCreateLinkPaletteItemHandler implements PaletteItemTypeHandler
  {
    private CreateLinkInteractor _lastCreatedInteractor;

    public boolean handles(PaletteItem item)
    {
      return WorkflowPalettePageProvider.LINK_ITEM_TYPE.equals(item.getType());
    }

    public void paletteItemSelected(PaletteItem item, DiagramContext context)
    {
      _lastCreatedInteractor = new CreateLinkInteractor();
      context.getManagerView().setInteractor(_lastCreatedInteractor);
    }

    /** The interactor of the last link item picked, or null. */
    public CreateLinkInteractor getLastCreatedInteractor()
    {
      return _lastCreatedInteractor;
    }
  }

  /**
   * The mouse handling of link creation: press on the source node (or start from a given node),
   * release on the target node.
   */
  public static class CreateLinkInteractor extends MouseInputAdapter
  {
    private IlvManagerView _view;
    private AbstractNode _from;

    /** Starts a link at the node of the given graphic; the next release picks its target. */
    public void startConnectionFrom(IlvManagerView view, IlvGraphic startGraphic)
    {
      _view = view;
      IlvSDMEngine engine = IlvSDMEngine.getSDMEngine(view.getManager());
      Object object = engine == null ? null : engine.getObject(startGraphic);
      _from = object instanceof AbstractNode ? (AbstractNode)object : null;
      view.setInteractor(this);
    }

    public void mousePressed(MouseEvent e)
    {
      if (_from == null)
      {
        _view = (IlvManagerView)e.getComponent();
        _from = nodeAt(_view, e);
      }
    }

    public void mouseReleased(MouseEvent e)
    {
      IlvManagerView view = _view != null ? _view : (IlvManagerView)e.getComponent();
      AbstractNode to = nodeAt(view, e);
      AbstractNode from = _from;
      if (from == null)
        return;
      _from = null;
      view.setInteractor(null);
      IlvSDMEngine engine = IlvSDMEngine.getSDMEngine(view.getManager());
      SDMUndoFilter filter = engine == null ? null : getUndoFilter(engine);
      if (to != null && filter != null && to.isAllowedConnectionFrom(from))
      {
        filter.beginUpdate();
        try
        {
          WorkflowModel model = (WorkflowModel)filter.getFilteredModel();
          filter.addLink(model.createLink(from, to), from, to);
          to.handleNewConnectionFrom(from);
        }
        finally
        {
          filter.endUpdate();
        }
      }
    }
  }

  /**
   * Copy and paste of workflow nodes. Copy keeps deep copies of the selected nodes' data and the
   * links between them; paste adds new nodes with new ids and unique names next to where the
   * originals were, links them as before, and points inputs, model references and build models
   * at the copies. Models of pasted build nodes are not built yet; they get unique names unless an
   * extended paste asked to keep them.
   */
  public static class OdmrCopyPastePlugin implements CopyPastePlugin
  {
    /** The copied nodes' data and places, and the copied links as {from id, to id, label}. */
    private static final List<NodeType> _nodes = new ArrayList<NodeType>();
    private static final List<Point> _places = new ArrayList<Point>();
    private static final List<String[]> _links = new ArrayList<String[]>();
    private static final int OFFSET = 30;

    private final DiagramContext _context;

    public OdmrCopyPastePlugin(DiagramContext context)
    {
      _context = context;
    }

    private IlvSDMEngine getEngine()
    {
      return IlvSDMEngine.getSDMEngine(_context.getManagerView().getManager());
    }

    /** Copies the selected nodes and the links between them. */
    public void copy()
    {
      IlvSDMEngine engine = getEngine();
      SDMUndoFilter filter = engine == null ? null : getUndoFilter(engine);
      if (filter == null)
        return;
      List<AbstractNode> selected = new ArrayList<AbstractNode>();
      for (Enumeration e = engine.getSelectedObjects(); e.hasMoreElements(); )
      {
        Object o = e.nextElement();
        if (o instanceof AbstractNode)
          selected.add((AbstractNode)o);
      }
      if (selected.isEmpty())
        return;
      synchronized (_nodes)
      {
        _nodes.clear();
        _places.clear();
        _links.clear();
        for (AbstractNode node : selected)
        {
          _nodes.add((NodeType)MetaDataHelper.copyMetadataObject(node.getData()));
          Object x = filter.getObjectProperty(node, "x");
          Object y = filter.getObjectProperty(node, "y");
          _places.add(x instanceof Number && y instanceof Number ?
                      new Point(((Number)x).intValue(), ((Number)y).intValue()) : null);
          for (Object link : filter.getLinks(node))
          {
            GeneralLink glink = (GeneralLink)link;
            if (glink.getFrom() == node && selected.contains(glink.getTo()))
              _links.add(new String[] { node.getMetadataId(), glink.getTo().getMetadataId(), glink.getLabel() });
          }
        }
      }
    }

    public boolean canPaste()
    {
      synchronized (_nodes)
      {
        return !_nodes.isEmpty();
      }
    }

    public void paste()
    {
      IlvSDMEngine engine = getEngine();
      SDMUndoFilter filter = engine == null ? null : getUndoFilter(engine);
      if (filter == null || !canPaste())
        return;
      WorkflowModel model = (WorkflowModel)filter.getFilteredModel();
      boolean renameModels = !WorkflowContextMenu.isExtendedPaste() || WorkflowContextMenu.getKeepModelNamesUnique();
      Map<String, AbstractNode> copies = new HashMap<String, AbstractNode>();
      Map<String, RefModelType> clones = new HashMap<String, RefModelType>();
      List<AbstractNode> pasted = new ArrayList<AbstractNode>();
      filter.beginUpdate();
      try
      {
        synchronized (_nodes)
        {
          for (int i = 0; i < _nodes.size(); i++)
          {
            NodeType data = (NodeType)MetaDataHelper.copyMetadataObject(_nodes.get(i));
            String oldId = data.getId();
            data.setId(model.getNextNewIdString());
            data.setName(uniqueName(data.getName(), model));
            data.setStatus(NodeStatusType.READY);
            data.setMessages(null);
            if (data instanceof BuildNodeType)
              renewModels((BuildNodeType)data, model, renameModels);
            AbstractNode node = model.createNode(data);
            filter.addObject(node);
            Point p = _places.get(i);
            if (p != null)
            {
              filter.setObjectProperty(node, "x", p.x + OFFSET);
              filter.setObjectProperty(node, "y", p.y + OFFSET);
            }
            copies.put(oldId, node);
            pasted.add(node);
          }
          for (AbstractNode node : pasted)
            remapInputs(node.getData(), copies);
          for (String[] link : _links)
          {
            AbstractNode from = copies.get(link[0]);
            AbstractNode to = copies.get(link[1]);
            if (from != null && to != null)
            {
              GeneralLink glink = model.createLink(from, to);
              glink.setLabel(link[2]);
              filter.addLink(glink, from, to);
            }
          }
        }
        for (AbstractNode node : pasted)
        {
          if (node instanceof ModelProvider)
          {
            for (RefModelType ref : ((ModelProvider)node).getOutputModels())
              clones.put(ref.getName(), ref);
          }
        }
        for (AbstractNode node : pasted)
        {
          if (node instanceof ModelConsumer)
            ((ModelConsumer)node).refactorModelReferences(node, clones, false);
          node.validate(false);
        }
      }
      finally
      {
        filter.endUpdate();
      }
      engine.deselectAllObjects();
      for (AbstractNode node : pasted)
        engine.setSelected(node, true);
    }

    private static String uniqueName(String base, WorkflowModel model)
    {
      String name = base;
      for (int i = 1; model.findNodeByName(name) != null; i++)
        name = base + " (" + i + ")";
      return name;
    }

    /** New ids, no build results; with rename, names made unique with the new id. */
    private static void renewModels(BuildNodeType data, WorkflowModel model, boolean rename)
    {
      for (ModelType m : MetaDataHelper.getModelsCollection(data))
      {
        m.setModelId(model.getNextNewIdString());
        m.setCreationDate(null);
        if (rename && m.getName() != null)
          m.setName(m.getName() + "_" + m.getModelId());
      }
      if (data instanceof SuperviseBuildNodeType)
        ((SuperviseBuildNodeType)data).setResults(null);
    }

    /**
     * Points the copy's references to other nodes (build and test data, join sources and keys) at
     * the pasted copies; a reference to a node that was not copied is dropped.
     */
    private static void remapInputs(NodeType data, Map<String, AbstractNode> copies)
    {
      if (data instanceof BuildNodeType && ((BuildNodeType)data).getBuildDataSource() != null)
      {
        BuildDataSource source = ((BuildNodeType)data).getBuildDataSource();
        source.setSourceId(newId(source.getSourceId(), copies));
      }
      if (data instanceof SuperviseBuildNodeType)
      {
        TestDataSource test = ((SuperviseBuildNodeType)data).getTestDataSource();
        if (test != null && test.getTestData() != null)
        {
          String id = newId(test.getTestData().getSourceId(), copies);
          if (id == null)
            test.setTestData(null);
          else
            test.getTestData().setSourceId(id);
        }
      }
      if (data instanceof JoinNodeType)
      {
        JoinNodeType join = (JoinNodeType)data;
        if (join.getSourceNodes() != null)
        {
          List<String> ids = join.getSourceNodes().getNodeId();
          for (int i = ids.size() - 1; i >= 0; i--)
          {
            String id = newId(ids.get(i), copies);
            if (id == null)
              ids.remove(i);
            else
              ids.set(i, id);
          }
        }
        if (join.getKeyColumns() != null)
        {
          List<JoinKeyColumnsType.KeyColumn> keys = join.getKeyColumns().getKeyColumn();
          for (int i = keys.size() - 1; i >= 0; i--)
          {
            JoinKeyColumnsType.KeyColumn key = keys.get(i);
            String left = newId(key.getLeftNodeId(), copies);
            String right = newId(key.getRightNodeId(), copies);
            if (left == null || right == null)
              keys.remove(i);
            else
            {
              key.setLeftNodeId(left);
              key.setRightNodeId(right);
            }
          }
        }
      }
    }

    private static String newId(String oldId, Map<String, AbstractNode> copies)
    {
      AbstractNode copy = oldId == null ? null : copies.get(oldId);
      return copy == null ? null : copy.getMetadataId();
    }
  }
}
