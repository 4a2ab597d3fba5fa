/*
 * Builds, enables and routes the node-editing entries of the right-click menu shown over a
 * decision-tree diagram. menuWillShow gathers the TreeNode objects among the diagram engine's
 * selected objects and creates items for three registered command ids. It registers itself as the
 * controller of those actions and adds only the items whose isRequire check passes, and only when
 * exactly one node is selected. update repeats the same selection scan to enable an action only
 * for a single selection on a model that is not read-only. handleEvent dispatches by command id to
 * the handler methods and shows any thrown exception in a dialog.
 */
package oracle.dmt.dataminer.mviewer.dtree;

import ilog.views.sdm.IlvSDMEngine;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JMenuItem;

import oracle.diagram.core.context.DiagramView;
import oracle.diagram.framework.action.Actions;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.dmt.dataminer.mviewer.dt.schema.Node;
import oracle.dmt.dataminer.mviewer.dtree.model.TreeNode;
import oracle.dmt.dataminer.navigator.modelnodes.DTModelNode;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.view.View;
import oracle.javatools.dialogs.ExceptionDialog;

public class DecisionTreeContextMenu implements ContextMenuListener, Controller
{
  /**
   * Created on the first getInstance call and returned by every later call.
   */
  private static DecisionTreeContextMenu _instance = null;

  /**
   * Command ids are created once when the class loads; menuWillShow, update and handleEvent all
   * compare actions against these same three ids.
   */
  protected static int PRIMARY_EDIT_ACTION_ID =
    Ide.createCmdID("EditNodeAction");
  
  protected static int SECONDARY_EDIT_ACTION_ID =
    Ide.createCmdID("EditNodeActionSecondary");

  protected static int TERTIARY_EDIT_ACTION_ID =
    Ide.createCmdID("EditNodeActionTertiary");

  /**
   * Returns the one shared listener and controller, creating it on first use.
   */
  public static DecisionTreeContextMenu getInstance()
  {
    if (null == _instance)
    {
      _instance = new DecisionTreeContextMenu();
    }
    return _instance;
  }

  /**
   * Called before the menu opens; it only adds items when the view is a DecisionTreeEditor and the
   * diagram engine is available.
   */
  public void menuWillShow(ContextMenu menu) 
  {
    View view = menu.getContext().getView();

    // Only TreeNode objects are kept; any other selected diagram object is skipped and does not
    // count toward the selection size.
    List<TreeNode> list = new ArrayList<TreeNode>();

    if(view instanceof DecisionTreeEditor)
    {
      // Collect the tree nodes among the selected diagram objects.
      IlvSDMEngine sdmEngine = 
        SDMDiagramContextUtil.getSDMEngine
            (((DiagramView)view).getActiveManagerView());
      if (sdmEngine != null)
      {
        Enumeration selectedObjects = sdmEngine.getSelectedObjects();
        while (selectedObjects.hasMoreElements())
        {
          Object o = selectedObjects.nextElement();
          if (o instanceof TreeNode)
          {
            list.add((TreeNode)o);
          }
        }

        // With no tree node selected, the menu gets none of the edit items.
        if (list.size() == 0) return;

        // Only the first selected node's data decides which items appear and what their labels
        // say.
        Node data = list.get(0).getData();

        int size = list.size(); 
  
        IdeAction act;
  
        // All three items are created and this controller is attached to each action every time
        // the menu shows, even for items that are not added afterwards.
        act = IdeAction.get(PRIMARY_EDIT_ACTION_ID);
        JMenuItem nMenuItem1 = menu.createMenuItem(act, 1.0f);
        act.addController(this);
  
        act = IdeAction.get(SECONDARY_EDIT_ACTION_ID);
        JMenuItem nMenuItem2 = menu.createMenuItem(act, 1.0f);
        act.addController(this);
  
        act = IdeAction.get(TERTIARY_EDIT_ACTION_ID);
        JMenuItem nMenuItem3 = menu.createMenuItem(act, 1.0f);
        act.addController(this);
  
        // Items are added only for a single selection; with two selected nodes, size is 2 and the
        // menu gets no edit items.
        if (1 == size)
          {
          if (isRequirePrimaryEditMenu(data))
          {
            nMenuItem1.setText(getPrimaryEditMenuText(data));
            menu.add(nMenuItem1, MenuConstants.SECTION_DYNAMIC_CTXT_MENU, true);
          }
          if (isRequireSecondaryEditMenu(data))
            {
            nMenuItem2.setText(getSecondaryEditMenuText(data));
            menu.add(nMenuItem2, MenuConstants.SECTION_DYNAMIC_CTXT_MENU);
          }
          if (isRequireTertiaryEditMenu(data))
          {
            nMenuItem3.setText(getTertiaryEditMenuText(data));
            menu.add(nMenuItem3, MenuConstants.SECTION_DYNAMIC_CTXT_MENU);
            }
          }
        }
      }
  }
  
  /**
   * As written, only the primary check returns true, so menuWillShow adds only the primary item
   * and update can enable only the primary action.
   */
  private boolean isRequirePrimaryEditMenu(Node node)
  {
    return true;
  }

  private boolean isRequireSecondaryEditMenu(Node node)
  {
    return false;
  }

  private boolean isRequireTertiaryEditMenu(Node node)
  {
    return false;
  }

  /**
   * Any non-null node takes the first branch and gets the EDIT_NODE text, "Edit..."; a null node
   * fails both tests and gets null.
   */
  private String getPrimaryEditMenuText(Node node)
  {
    if (node instanceof Node)
      return DecisionTreeEditorLrb.get(
        DecisionTreeEditorLrb.EDIT_NODE);
    if (node != null)
      try
        {
        throw new Exception
          ("Node type: " +
           node.getClass().getName() + " not handled in " 
           + "WorflowContextMenu.getPrimaryEditMenuText ()");
        }
        catch (Exception ex)
        {
        ex.printStackTrace();
      }
    return null;
  }

  /**
   * The node argument is not read; the label always comes from the BUILD_NODE_SECONDARY key.
   */
  private String getSecondaryEditMenuText(Node node)
  {
    return DecisionTreeEditorLrb.get(
      DecisionTreeEditorLrb.BUILD_NODE_SECONDARY);
  }

  /**
   * The node argument is not read; the label always comes from the DATA_SOURCE_NODE_TERTIARY key.
   */
  private String getTertiaryEditMenuText(Node node)
  {
    return DecisionTreeEditorLrb.get(
      DecisionTreeEditorLrb.DATA_SOURCE_NODE_TERTIARY);
  }


  public void menuWillHide(ContextMenu menu)
  {
    //nothing to do here
  }

  public boolean handleDefaultAction(Context context)
  {
    return false;
  }

  public static void handlePrimaryEdit(Context context,
                                 DecisionTreeEditor treeEditor) throws Exception
  {
    TreeNode node = treeEditor.getSelectedDiagramNode();
 
    if (node instanceof TreeNode)
    {
    }
    else
    {
      new Exception("Node type: " +
                    node.getClass().getName() + " not handled in " 
                    + "WorflowContextMenu.handlePrimaryEdit ()").printStackTrace();

    }   
  }

  private void handleSecondaryEdit(Context context,
                                   DecisionTreeEditor treeEditor)
                                                        throws Exception
  {
    TreeNode node = treeEditor.getSelectedDiagramNode();
    if (node instanceof TreeNode)
    {
    }
    else
    {
      new Exception("Node type: " +
        node.getClass().getName() + " not handled in " 
        + "WorflowContextMenu.handleSecondaryEdit ()").printStackTrace();

    }
  }

  private void handleTertiaryEdit(Context context,
                                  DecisionTreeEditor editor)
                                                        throws Exception
  {
    TreeNode node = editor.getSelectedDiagramNode();
    if (node instanceof TreeNode)
    {
    }
    else
    {
      new Exception("Node type: " +
        node.getClass().getName() + " not handled in " 
        + "WorflowContextMenu.handleSecondaryEdit ()").printStackTrace();

    }
  }

  /**
   * Returns false when the view is not a DecisionTreeEditor, or when the command matches none of
   * the branches below.
   */
  public boolean handleEvent(IdeAction ideAction, Context context)
  {
    View view = context.getView();
    if (!(view instanceof DecisionTreeEditor))
      return false;

    DecisionTreeEditor treeEditor = (DecisionTreeEditor)view;

    // The primary branch also answers the IDE's shared edit-properties action, so that command
    // runs the primary handler inside this editor.
    if (ideAction.getCommandId() == PRIMARY_EDIT_ACTION_ID ||
        ideAction.equals(IdeAction.find(Actions.CMD_EDIT_PROPERTIES)))
    {
      try
      {
        handlePrimaryEdit(context, treeEditor);
      }
      catch (Exception ex)
      {
        // A failing handler is reported in a dialog over the main window, and the event still
        // counts as handled.
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
      }
      return true; 
    }
    else if (ideAction.getCommandId() == SECONDARY_EDIT_ACTION_ID)
    {
      try
      {
        handleSecondaryEdit(context, treeEditor);
      }
      catch (Exception ex)
      {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
      }
      return true;
    }
    else if (ideAction.getCommandId() == TERTIARY_EDIT_ACTION_ID)
    {
      try
      {
        handleTertiaryEdit(context, treeEditor);
      }
      catch (Exception ex)
      {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
      }
      return true;
    }
    return false;

  }

  /**
   * Re-scans the selection on every call rather than reusing what menuWillShow collected, because
   * update can run without the menu being shown.
   */
  @Override
  public boolean update(IdeAction action, Context context)
  {
    View view = context.getView();
    if (!(view instanceof DecisionTreeEditor))
      return false;

    // The cast requires the context node to be a DTModelNode whenever the view is a
    // DecisionTreeEditor; any other node type throws ClassCastException.
    DTModelNode modelNode = (DTModelNode)context.getNode();
    List<TreeNode> list = new ArrayList<TreeNode>();

    // Collect the tree nodes among the selected diagram objects.
    IlvSDMEngine sdmEngine =
      SDMDiagramContextUtil.getSDMEngine
          (((DiagramView)view).getActiveManagerView());
    if (sdmEngine != null)
    {
      Enumeration selectedObjects = sdmEngine.getSelectedObjects();
      while (selectedObjects.hasMoreElements())
      {
        Object o = selectedObjects.nextElement();
        if (o instanceof TreeNode)
        {
          list.add((TreeNode)o);
        }
      }

      // With no tree node selected, this returns true and leaves the action's enabled state
      // unchanged.
      if (list.size() == 0) return true;

      Node data = list.get(0).getData();

      int size = list.size();


      // Edit actions are enabled only for a single selection of a writable model.
      boolean upd = false;
      // Example: one node selected on a writable model gives upd true for the primary action. Two
      // selected nodes, or a read-only model, give false. The secondary and tertiary actions stay
      // false because their checks return false.
      if (action.getCommandId() == PRIMARY_EDIT_ACTION_ID ||
          action.equals(IdeAction.find(Actions.CMD_EDIT_PROPERTIES)))
      {
        if (isRequirePrimaryEditMenu(data))
          upd = 1 == size && !modelNode.isReadOnly();
        action.setEnabled(upd);
        return true;
      }
      else if (action.getCommandId() == SECONDARY_EDIT_ACTION_ID)
      {
        if (isRequireSecondaryEditMenu(data))
          upd = 1 == size && !modelNode.isReadOnly();
        action.setEnabled(upd);
        return true; 
      }
      else if (action.getCommandId() == TERTIARY_EDIT_ACTION_ID)
      {
        if (isRequireTertiaryEditMenu(data))
          upd = 1 == size && !modelNode.isReadOnly();
        action.setEnabled(upd);
        return true; 
      }
    }
    // Also reached when the engine is null or the command matches no branch; the action's state is
    // then left as it was.
    return true;
  }
}
