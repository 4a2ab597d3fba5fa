package oracle.dmt.dataminer.workflow;

import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;
import ilog.views.sdm.IlvSDMEngine;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.context.DiagramView;
import oracle.diagram.core.manager.CoreGrapher;
import oracle.diagram.framework.copypaste.CopyPastePlugin;
import oracle.diagram.framework.palette.PalettePlugin;
import oracle.diagram.framework.palette.modular.ModularPalettePlugin;
import oracle.diagram.framework.selection.AbstractDiagramIdeSelectionPlugin;
import oracle.diagram.framework.toolbar.ToolbarPlugin;
import oracle.dmt.dataminer.navigator.ConnectionFolder;
import oracle.dmt.dataminer.navigator.ProjectFolder;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.repository.EventLog;
import oracle.dmt.dataminer.repository.Workflow;
import oracle.dmt.dataminer.repository.WorkflowJob;
import oracle.dmt.dataminer.repository.WorkflowJobNode;
import oracle.dmt.dataminer.runner.EventLogDialog;
import oracle.dmt.dataminer.server.ServerConstants;
import oracle.dmt.dataminer.workflow.dialog.ShowMessagesDialog;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.ApplyChainNode;
import oracle.dmt.dataminer.workflow.model.DataMinerlLinkGraphic;
import oracle.dmt.dataminer.workflow.model.DataSourceNode;
import oracle.dmt.dataminer.workflow.model.GeneralLink;
import oracle.dmt.dataminer.workflow.model.Node;
import oracle.dmt.dataminer.workflow.model.WorkflowModel;
import oracle.dmt.dataminer.workflow.xmlschema.NodeStatusType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.Toolbar;
import oracle.ide.editor.Editor;
import oracle.ide.model.Element;
import oracle.ide.view.View;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

/**
 * The diagram editor of one workflow: it shows the nodes and links of the workflow's model in a
 * manager view, with the toolbar, the node palette and the context menu of the diagram, and hands
 * the selection to the workflow's selection plugin (for the inspector), toolbar and context menu.
 * While a run of the workflow is watched, it copies the node states of the job into the model.
 */
public class WorkflowEditor extends Editor implements DiagramView
{
  /** How often a watched run is polled, in milliseconds. */
  private static final int JOB_POLL_INTERVAL = 3000;
  /** The host's Edit commands; the context menu confirms delete and cut first. */
  private static final int CUT_CMD_ID = 17;
  private static final int COPY_CMD_ID = 18;
  private static final int PASTE_CMD_ID = 19;
  private static final int DELETE_CMD_ID = 20;

  private WorkflowNode _workflowNode;
  private IlvSDMEngine _engine;
  private IlvManagerView _managerView;
  private DiagramContext _diagramContext;
  private WorkflowSelectionPlugin _selectionPlugin;
  private OdmrToolbarPlugin _toolbarPlugin;
  private WorkflowDiagram.OdmrCopyPastePlugin _copyPaste;
  private JPanel _gui;
  private Timer _jobMonitor;
  private boolean _lockOwner = false;

  /**
   * An engine for the model of a workflow: it draws the model through the model's undo filter on
   * a CoreGrapher (the diagram background the selection plugin is handed) and draws links as
   * DataMinerlLinkGraphic.
   */
  public static IlvSDMEngine createEngine(WorkflowModel model)
  {
    return new IlvSDMEngine(new CoreGrapher(), model.getUndoFilter())
    {
      protected IlvGraphic createLinkGraphic(Object link, IlvGraphic from, IlvGraphic to)
      {
        return new DataMinerlLinkGraphic(link instanceof GeneralLink ? (GeneralLink)link : null, from, to);
      }
    };
  }

  public void open()
  {
    _workflowNode = (WorkflowNode)getContext().getNode();
    _engine = _workflowNode.getEngine();
    _managerView = new IlvManagerView(_engine.getGrapher());
    _diagramContext = new DiagramContext(this, _managerView);

    _toolbarPlugin = new OdmrToolbarPlugin(_diagramContext, this);
    _diagramContext.registerPlugin(ToolbarPlugin.class, _toolbarPlugin);
    ModularPalettePlugin palette = new ModularPalettePlugin(_diagramContext);
    WorkflowDiagram.registerPaletteItemTypeHandlers(palette);
    _diagramContext.registerPlugin(PalettePlugin.class, palette);
    _copyPaste = new WorkflowDiagram.OdmrCopyPastePlugin(_diagramContext);
    _diagramContext.registerPlugin(CopyPastePlugin.class, _copyPaste);
    _selectionPlugin = new WorkflowSelectionPlugin(_diagramContext, getContext());
    _diagramContext.registerPlugin(AbstractDiagramIdeSelectionPlugin.class, _selectionPlugin);
    _selectionPlugin.addChangeListener(new ChangeListener()
      {
        public void stateChanged(ChangeEvent e)
        {
          fireViewSelectionChanged();
        }
      });
    getContextMenu().addContextMenuListener(WorkflowContextMenu.getInstance());

    _gui = new JPanel(new BorderLayout());
    _gui.add(new JScrollPane(WorkflowDiagram.createPaletteBar(palette), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                             JScrollPane.HORIZONTAL_SCROLLBAR_NEVER), BorderLayout.WEST);
    _gui.add(new JScrollPane(_managerView), BorderLayout.CENTER);
    _selectionPlugin.selectionChanged();
    if (_workflowNode.isReadOnly())
      MessageDialog.information(Ide.getMainWindow(), WorkflowEditorLrb.get("WORKFLOW_OPEN_READ_ONLY_MSG"),
                                WorkflowEditorLrb.get("WORKFLOW_OPEN_READ_ONLY_TITLE"), null);
  }

  public void close()
  {
    stopJobMonitoring();
    getContextMenu().removeContextMenuListener(WorkflowContextMenu.getInstance());
  }

  public Component getGUI()
  {
    return _gui;
  }

  /** The diagram's toolbar, which the editor area shows above the diagram. */
  public Toolbar getToolbar()
  {
    return _toolbarPlugin == null ? null : _toolbarPlugin.getToolbar(this);
  }

  /**
   * The workflow context menu's controller, which also confirms deletes; the host's Edit commands
   * it lets through (cut, copy, paste, delete) are done here.
   */
  public Controller getController()
  {
    return _controller;
  }

  private final Controller _controller = new Controller()
    {
      public boolean handleEvent(IdeAction action, Context context)
      {
        if (WorkflowContextMenu.getInstance().handleEvent(action, context))
          return true;
        int id = action.getCommandId();
        if (id == CUT_CMD_ID || id == COPY_CMD_ID)
          _copyPaste.copy();
        if (id == CUT_CMD_ID || id == DELETE_CMD_ID)
          deleteSelection();
        if (id == PASTE_CMD_ID)
          _copyPaste.paste();
        return id == CUT_CMD_ID || id == COPY_CMD_ID || id == PASTE_CMD_ID || id == DELETE_CMD_ID;
      }

      public boolean update(IdeAction action, Context context)
      {
        if (WorkflowContextMenu.getInstance().update(action, context))
          return true;
        if (action.getCommandId() != COPY_CMD_ID)
          return false;
        action.setEnabled(getSelectedDiagramNode() != null);
        return true;
      }
    };

  /**
   * Removes the selected links and nodes (with their links) as one undoable change; the nodes at
   * the end of each removed link learn of the lost input.
   */
  public void deleteSelection()
  {
    if (_workflowNode.isReadOnly())
      return;
    OdmrSDMUndoFilter filter = getWorkflowModel().getUndoFilter();
    List<Object> selection = new ArrayList<Object>();
    for (Enumeration e = _engine.getSelectedObjects(); e.hasMoreElements(); )
      selection.add(e.nextElement());
    filter.beginUpdate();
    try
    {
      for (Object o : selection)
      {
        List<Object> links = new ArrayList<Object>();
        if (o instanceof GeneralLink)
          links.add(o);
        else if (o instanceof AbstractNode)
          links.addAll(filter.getLinks(o));
        for (Object l : links)
        {
          GeneralLink link = (GeneralLink)l;
          if (!filter.contains(link))
            continue;
          filter.removeObject(link);
          if (filter.contains(link.getTo()))
            link.getTo().handleRemoveConnectionFrom(link.getFrom());
        }
        if (o instanceof AbstractNode)
          filter.removeObject(o);
      }
    }
    finally
    {
      filter.endUpdate();
    }
  }

  /** The elements of the diagram's selection, as the selection plugin works them out. */
  public Element[] getSelection()
  {
    return _selectionPlugin == null ? new Element[0] : _selectionPlugin.getSelection();
  }

  public IlvManagerView getActiveManagerView()
  {
    return _managerView;
  }

  public WorkflowNode getWorkflowNode()
  {
    return _workflowNode;
  }

  public Workflow getWorkflow()
  {
    return (Workflow)_workflowNode.getRepositoryData();
  }

  public WorkflowModel getWorkflowModel()
  {
    return _workflowNode.getWorkflowModel();
  }

  /** The first selected node, or null. */
  public AbstractNode getSelectedDiagramNode()
  {
    for (Enumeration e = _engine.getSelectedObjects(); e.hasMoreElements(); )
    {
      Object o = e.nextElement();
      if (o instanceof AbstractNode)
        return (AbstractNode)o;
    }
    return null;
  }

  /** The first selected link, or null. */
  public GeneralLink getSelectedDiagramLink()
  {
    for (Enumeration e = _engine.getSelectedObjects(); e.hasMoreElements(); )
    {
      Object o = e.nextElement();
      if (o instanceof GeneralLink)
        return (GeneralLink)o;
    }
    return null;
  }

  /** Makes node the only selected object of the engine's diagram. */
  public void setSelected(IlvSDMEngine engine, Node node)
  {
    engine.deselectAllObjects();
    engine.setSelected(node, true);
  }

  public boolean doesNodeNameAlreadyExist(String name)
  {
    return getWorkflowModel().findNodeByName(name) != null;
  }

  /** Shows the messages of the node's last validation. */
  public void displayValidations(Node node)
  {
    new ShowMessagesDialog(node).invoke();
  }

  /** Shows the event log of the workflow's runs for the node. */
  public void displayEventLogForNode(Context context, Node node)
  {
    Workflow workflow = getWorkflow();
    EventLog.EntryInfo info = new EventLog.EntryInfo(null);
    info.setProjectId(workflow.getParentId());
    info.setProjectName(ProjectFolder.getProjectFolder(getContext()).getLabel());
    info.setWorkflowId(workflow.getId());
    info.setWorkflowName(workflow.getName());
    info.setNodeId(node.getMetadataId());
    new EventLogDialog().invoke(ConnectionFolder.getConnectionFolder(getContext()).getConnectionName(),
                                workflow.getParentId(), workflow.getId(), info, false);
  }

  // APPLY CHAIN ---------------------------------------------------------------------------------

  /**
   * Copies the data sources and transformations that feed the selected nodes, links the copies
   * the same way, and prepares each copied transformation for scoring new data. The copies go
   * below the originals, as one undoable change.
   */
  public void handleGenerateApplyChain()
  {
    WorkflowModel model = getWorkflowModel();
    List<AbstractNode> chain = new ArrayList<AbstractNode>();
    for (Enumeration e = _engine.getSelectedObjects(); e.hasMoreElements(); )
    {
      Object o = e.nextElement();
      if (o instanceof AbstractNode)
        collectApplyChain((AbstractNode)o, chain, new HashSet<AbstractNode>());
    }
    if (chain.isEmpty())
      return;
    OdmrSDMUndoFilter filter = model.getUndoFilter();
    Map<AbstractNode, AbstractNode> copies = new HashMap<AbstractNode, AbstractNode>();
    filter.beginUpdate();
    try
    {
      for (AbstractNode node : chain)
      {
        NodeType data = (NodeType)MetaDataHelper.copyMetadataObject(node.getData());
        AbstractNode copy = model.createNewNode(data.getClass());
        String name = copy.getData().getName();
        String id = copy.getData().getId();
        data.setId(id);
        data.setName(name);
        data.setStatus(NodeStatusType.READY);
        copy = model.createNode(data);
        filter.addObject(copy);
        Object x = model.getObjectProperty(node, "x");
        Object y = model.getObjectProperty(node, "y");
        if (x instanceof Number && y instanceof Number)
        {
          filter.setObjectProperty(copy, "x", ((Number)x).intValue());
          filter.setObjectProperty(copy, "y", ((Number)y).intValue() + 2 * IlvSDMEngine.DEFAULT_HEIGHT + 60);
        }
        copies.put(node, copy);
      }
      for (AbstractNode node : chain)
      {
        for (AbstractNode parent : node.findParentNodes())
        {
          if (copies.containsKey(parent))
            filter.addLink(model.createLink(copies.get(parent), copies.get(node)), copies.get(parent), copies.get(node));
        }
      }
      for (AbstractNode node : chain)
      {
        AbstractNode copy = copies.get(node);
        if (copy instanceof ApplyChainNode)
          ((ApplyChainNode)copy).refactorForApply();
        copy.validate(false);
      }
    }
    catch (Exception e)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
    }
    finally
    {
      filter.endUpdate();
    }
  }

  /** Adds the node's ancestors, then the node, when they can be part of an apply chain. */
  private static void collectApplyChain(AbstractNode node, List<AbstractNode> chain, Set<AbstractNode> seen)
  {
    if (!seen.add(node) || !(node instanceof DataSourceNode || node instanceof ApplyChainNode))
      return;
    for (AbstractNode parent : node.findParentNodes())
      collectApplyChain(parent, chain, seen);
    if (!chain.contains(node))
      chain.add(node);
  }

  // RUNS ----------------------------------------------------------------------------------------

  /** Whether this editor started the run the workflow is locked for. */
  public boolean isLockOwner()
  {
    return _lockOwner;
  }

  public void setLockOwner(boolean lockOwner)
  {
    _lockOwner = lockOwner;
  }

  /**
   * Starts watching the workflow's run: the node states of the job are copied into the model
   * until the job is no longer active. The model's run state adapter is set meanwhile.
   */
  public synchronized void startJobMonitoring()
  {
    if (_jobMonitor != null)
      return;
    _jobMonitor = new Timer(JOB_POLL_INTERVAL, new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          pollJob();
        }
      });
    getWorkflowModel().setRunStateAdapter(_jobMonitor);
    _jobMonitor.start();
    updateToolbar();
  }

  public synchronized void stopJobMonitoring()
  {
    if (_jobMonitor == null)
      return;
    _jobMonitor.stop();
    _jobMonitor = null;
    if (_workflowNode != null)
      getWorkflowModel().setRunStateAdapter(null);
    updateToolbar();
  }

  private void updateToolbar()
  {
    if (_toolbarPlugin != null)
      _toolbarPlugin.updateEditorToolbar(getSelectedDiagramNode() != null, getWorkflowModel().getRunStateAdapter() != null);
  }

  /** Reads the workflow's latest job and copies its node states; stops when the job is done. */
  private void pollJob()
  {
    final BigDecimal workflowId = getWorkflow().getId();
    new Thread(new Runnable()
      {
        public void run()
        {
          try
          {
            Connection conn = _workflowNode.getSessionConnection();
            final WorkflowJob job = WorkflowJob.getJobs(conn, 24).get(workflowId);
            SwingUtilities.invokeLater(new Runnable()
              {
                public void run()
                {
                  applyJobState(job);
                }
              });
          }
          catch (final Exception e)
          {
            e.printStackTrace();
            SwingUtilities.invokeLater(new Runnable()
              {
                public void run()
                {
                  stopJobMonitoring();
                  ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
                }
              });
          }
        }
      }, "workflow job monitor").start();
  }

  private void applyJobState(WorkflowJob job)
  {
    WorkflowModel model = getWorkflowModel();
    if (job != null)
    {
      for (WorkflowJobNode jobNode : job.getNodes().values())
      {
        AbstractNode node = model.findNodeByMetadataId(jobNode.getNodeId());
        NodeStatusType state = toNodeStatus(jobNode.getState());
        if (node != null && state != null && !state.equals(node.getData().getStatus()))
          model.setObjectProperty(node, AbstractNode.STATUS, state);
      }
    }
    if (job == null || !job.isActive())
    {
      stopJobMonitoring();
      setLockOwner(false);
    }
  }

  private static NodeStatusType toNodeStatus(String state)
  {
    if (state == null)
      return null;
    if (ServerConstants.WorkflowSettings.NODE_STATUS_SUCCESS.equals(state))
      return NodeStatusType.COMPLETE;
    if (ServerConstants.WorkflowSettings.NODE_STATUS_FAILURE.equals(state))
      return NodeStatusType.FAILURE;
    for (NodeStatusType status : NodeStatusType.values())
    {
      if (status.value().equalsIgnoreCase(state))
        return status;
    }
    return null;
  }

  /**
   * The workflow editor's toolbar: the workflow toolbar with a Run button for the selected node,
   * enabled while a node is selected and the workflow is not running.
   */
  public static class OdmrToolbarPlugin extends WorkflowToolbarPlugin
  {
    private final WorkflowEditor _editor;
    private JButton _runButton;

    public OdmrToolbarPlugin(DiagramContext diagramContext, WorkflowEditor editor)
    {
      super(diagramContext);
      _editor = editor;
    }

    protected Toolbar createToolbarImpl(View view)
    {
      Toolbar toolbar = super.createToolbarImpl(view);
      _runButton = new JButton(WorkflowEditorLrb.get("RUN"));
      _runButton.setEnabled(false);
      _runButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            try
            {
              WorkflowContextMenu.handleRunAction(_editor, false);
            }
            catch (Exception ex)
            {
              ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, WorkflowEditorLrb.get("NODES_IN_RUN_ERROR_TITLE"));
            }
          }
        });
      toolbar.add(_runButton);
      return toolbar;
    }

    /**
     * @param nodeSelected whether a node (rather than the diagram) is selected
     * @param running whether the workflow is running
     */
    public void updateEditorToolbar(boolean nodeSelected, boolean running)
    {
      if (_runButton != null)
        _runButton.setEnabled(nodeSelected && !running);
    }
  }
}
