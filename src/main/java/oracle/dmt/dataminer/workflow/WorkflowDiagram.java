package oracle.dmt.dataminer.workflow;

import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.event.MouseInputAdapter;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.palette.modular.ModularPalettePlugin;
import oracle.diagram.framework.palette.modular.PaletteItemTypeHandler;
import oracle.diagram.sdm.undo.SDMUndoFilter;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.WorkflowModel;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.palette2.PaletteItem;

/**
 * The palette side of the workflow diagram: a bar with the items of the workflow palette page, and
 * the handlers that create a node where the user clicks next, or a link by dragging from one node
 * to another.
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
}
