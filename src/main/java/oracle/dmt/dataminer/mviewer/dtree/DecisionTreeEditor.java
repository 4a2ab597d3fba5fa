/*
 * Builds the viewer panel on first request. Each refresh then loads the model's tree and builds a
 * diagram model, engine and view over a new grapher. It puts the diagram above a detail pane in a
 * vertical split, and a grapher selection listener swaps that pane whenever the selection changes.
 * The split, engine and view are replaced on every successful refresh.
 */
package oracle.dmt.dataminer.mviewer.dtree;

import ilog.views.IlvGrapher;
import ilog.views.IlvManagerView;
import ilog.views.sdm.IlvSDMEngine;

import java.awt.BorderLayout;
import java.awt.Component;
import java.sql.Connection;
import java.util.Enumeration;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.diagram.core.context.DiagramView;
import oracle.dmt.dataminer.mviewer.AbstractModelEditor;
import oracle.dmt.dataminer.mviewer.ModelMessagePanel;
import oracle.dmt.dataminer.mviewer.dtree.model.DecisionTreeSDMModel;
import oracle.dmt.dataminer.mviewer.dtree.model.TreeNode;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.navigator.modelnodes.ModelNode;
import oracle.dmt.dataminer.server.model.DecisionTree;
import oracle.dmt.dataminer.server.model.Model;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.help.HelpInfo;

/**
 * Decision tree model viewer: the tree as a diagram, and below it the rule, surrogates and target
 * values of the one selected node.
 */
public class DecisionTreeEditor extends AbstractModelEditor implements DiagramView
{
  private JPanel _gui;
  /**
   * Stays null until a refresh gets past its creation. showSelectedNode uses it only after that
   * point.
   */
  private JSplitPane _split;
  private IlvManagerView _managerView;
  private IlvSDMEngine _engine;

  public Component getGUI()
  {
    // refresh does nothing while _gui is null, so this first call is what loads the tree.
    if (_gui == null)
    {
      _gui = new JPanel(new BorderLayout());
      refresh();
    }
    return _gui;
  }

  /**
   * Reads the model's tree again and shows it; a failure is shown in place of the tree.
   */
  public void refresh()
  {
    if (_gui == null)
      return;
    // Old content is removed first so a refresh never stacks a second split or message panel.
    _gui.removeAll();
    try
    {
      DecisionTree tree = loadTree();
      // Read from the global preferences on each refresh, so a changed layout preference shows on
      // the next refresh.
      boolean horizontal = DecisionTreePreferencesSettings.getInstance().isHorizontalLayout();
      DecisionTreeSDMModel model = new DecisionTreeSDMModel(tree.getRootObject(), horizontal);
      IlvGrapher grapher = new IlvGrapher();
      _engine = new IlvSDMEngine(grapher, model);
      _managerView = new IlvManagerView(grapher);
      grapher.addSelectionListener(new ChangeListener()
        {
          public void stateChanged(ChangeEvent e)
          {
            showSelectedNode();
          }
        });
      // The bottom stays empty until showSelectedNode fills it. A resize weight of 0.7 gives the
      // diagram 70% of any extra height.
      _split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(_managerView), null);
      _split.setResizeWeight(0.7);
      _gui.add(_split, BorderLayout.CENTER);
      // A loaded tree opens with the root selected, so its details show rather than the hint. An
      // empty diagram has no root and shows the no-selection hint.
      if (model.getRoot() != null)
        _engine.setSelected(model.getRoot(), true);
      showSelectedNode();
    }
    catch (Exception e)
    {
      // Any exception from loading or building replaces the whole view with a message panel.
      _gui.add(new ModelMessagePanel(e), BorderLayout.CENTER);
    }
    // Needed because children were swapped on a panel that may already be on screen.
    _gui.revalidate();
    _gui.repaint();
  }

  private DecisionTree loadTree() throws Exception
  {
    Model model = ((ModelNode) getContext().getNode()).getOdmModel();
    DecisionTree tree = new DecisionTree(model.getUserName(), model.getModelName());
    Connection conn = Connections.getUniqueConnection(getContext());
    try
    {
      // The connection is closed in finally whether or not load throws.
      tree.load(conn);
    }
    finally
    {
      conn.close();
    }
    return tree;
  }

  /**
   * One selected node shows its details; none or several show a hint instead.
   */
  private void showSelectedNode()
  {
    // Saved before the bottom component changes and restored after, so swapping panes does not
    // move the split. A value of 0 or less is not restored.
    int divider = _split.getDividerLocation();
    Enumeration selected = _engine.getSelectedObjects();
    TreeNode node = null;
    int count = 0;
    // Every selected object is counted, TreeNode or not, and node keeps the last TreeNode seen.
    // Example: a single selected link (an Object[] pair) gives count 1 and node null, so the
    // multi-selection hint shows.
    while (selected.hasMoreElements())
    {
      Object o = selected.nextElement();
      count++;
      if (o instanceof TreeNode)
        node = (TreeNode) o;
    }
    if (count == 1 && node != null)
      _split.setBottomComponent(new NodeDetailPane(node));
    else
      _split.setBottomComponent(new JLabel(DecisionTreeEditorLrb.get(count == 0 ?
                                  DecisionTreeEditorLrb.NO_SELECTION :
                                  DecisionTreeEditorLrb.MULTI_SELECTION), SwingConstants.CENTER));
    if (divider > 0)
      _split.setDividerLocation(divider);
  }

  /**
   * @return the first selected tree node, or null when none is selected
   */
  public TreeNode getSelectedDiagramNode()
  {
    // Null before the first refresh that gets past creating the engine.
    if (_engine == null)
      return null;
    // Unlike showSelectedNode, this returns the first TreeNode even when several objects are
    // selected.
    Enumeration selected = _engine.getSelectedObjects();
    while (selected.hasMoreElements())
    {
      Object o = selected.nextElement();
      if (o instanceof TreeNode)
        return (TreeNode) o;
    }
    return null;
  }

  public IlvManagerView getActiveManagerView()
  {
    return _managerView;
  }

  public ContextMenuListener getContextMenuListener()
  {
    return DecisionTreeContextMenu.getInstance();
  }

  public HelpInfo getHelpInfo()
  {
    return new HelpInfo("dt_model_viewer_help");
  }
}
