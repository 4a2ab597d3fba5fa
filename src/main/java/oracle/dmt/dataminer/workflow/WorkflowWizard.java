package oracle.dmt.dataminer.workflow;

import java.math.BigDecimal;
import java.net.URL;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Enumeration;

import oracle.dmt.dataminer.navigator.BaseDeferredFilter;
import oracle.dmt.dataminer.navigator.ConnectionFolder;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.navigator.DataMinerNode;
import oracle.dmt.dataminer.navigator.ProjectFolder;
import oracle.dmt.dataminer.navigator.ProjectFolderFilter;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.repository.Workflow;
import oracle.dmt.dataminer.wizard.WizardLrb;
import oracle.dmt.dataminer.wizard.activity.ActivityLrb;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.explorer.TNode;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.model.DefaultContainer;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.wizard.Wizard;
import oracle.javatools.dialogs.ExceptionDialog;

public class WorkflowWizard extends Wizard
{
  public WorkflowWizard()
  {
    super();
  }

  public String getShortLabel()
  {
    return "Sample: SDM Flow Diagram";
  }

  public boolean invoke(final Context context)
  {
    String s = null;
    // Assumes the node at the root URL is a ProjectFolder. Its id becomes the parent of the new
    // workflow row.
    final ProjectFolder pfolder =
      (ProjectFolder)NodeFactory.find(getRoot(context));
    try
    {
      // The name comes from the first free file name under the root URL. If building the URL
      // fails, newName stays null.
      URL url = buildNewDiagramURL(context, "workflow", "");
      s = URLFileSystem.getName(url);
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    final String newName = s;

    class CreateThread extends ProgressRunnable
    {
      private boolean _canceled;

      /**
       * The workflow model object that was created.
       */
      private Workflow _workflowObj = null;
      private Timestamp _createTime = null;

      public Workflow getWorkflowObj()
      {
        return _workflowObj;
      }

      public Timestamp getCreateTime()
      {
        return _createTime;
      }

      protected Object doWork() throws Exception
      {
        Connection _dbConn = null;
        try
        {
          _dbConn = Connections.getUniqueConnection(context);
          // One-element array used as an out parameter. It starts at the epoch and Workflow.create
          // fills in the creation time.
          Timestamp[] timeStamp = new Timestamp[1];
          timeStamp[0] = new Timestamp(0);
          BigDecimal wkflId = Workflow.create(_dbConn, pfolder.getId(),
                                                   newName, "", timeStamp);
          // A null id means no workflow was created. _workflowObj then stays null and invoke
          // returns false.
          if (wkflId != null)
          {
            _workflowObj = new Workflow(newName, wkflId, pfolder.getId());
            _createTime = timeStamp[0];
          }
        }
        finally
        {
          // Runs whether create succeeds or throws. A failure in close is only printed, so it
          // cannot replace an exception from create.
          if (_dbConn != null)
          {
            try
            {
              _dbConn.close();
            }
            catch (Exception e)
            {
              e.printStackTrace();
            }
          }
        }
        return _workflowObj;
      }

      protected void finish(Object resObj)
      {
      }

      protected void doCancel()
      {
        super.doCancel();
        _canceled = true;
      }

      public boolean isCanceled()
      {
        return _canceled;
      }
    }

    CreateThread thread = new CreateThread();
    thread.setTitle(ActivityLrb.get("WIZARD_CREATING_ACT_TITLE"));
    thread.setMessage(ActivityLrb.get("WIZARD_CREATING_ACT_MSG"));

    try
    {
      // wait until the task completes or the user cancels it
      thread.start(true);
      // Null covers both a cancelled task and a create that returned no id.
      final Workflow
        workflowModel = thread.getWorkflowObj();
      if (workflowModel == null)
      {
        // task cancelled or unsuccessful
        return false;
      }

      DataMinerNode node = null;
      TNode folderNode = null;
      // The selected element must be a DataMinerNode, either a WorkflowNode or a ProjectFolder.
      // Anything else throws here and ends in the failure dialog.
      node = (DataMinerNode)context.getElement();

      TreeExplorer te = node.getParent().getOwner();
      folderNode = findProjectFolderTNode(te, node);

      WorkflowNode workflowNode = createWorkflowNode(folderNode,
                                                                 workflowModel);
      // record the metadata creation time on the node
      workflowNode.setLastSavedOn(thread.getCreateTime());
      addWorkflowNode(context, folderNode, workflowNode);
      return true;
    }
    catch (Exception e)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
                                          WizardLrb.get(
                                            "WIZARD_FAILURE_TITLE"),
                                          WizardLrb.get(
                                            "WIZARD_FAILURE_MSG"));
      return false;
    }
  }

  private void addWorkflowNode(Context context, TNode folderNode,
                                         WorkflowNode actNode)
  {
    DefaultContainer folderNodeData = (DefaultContainer)folderNode.getData();
    // Adding the child changes the container, but markDirty(false) keeps that from flagging the
    // container as modified.
    folderNodeData.add(actNode, true);

    // The node did not edit the container.
    folderNodeData.markDirty(false);

    // Open the node.
    actNode.selectAndOpen(context);
  }

  /**
   * Creates a new WorkflowNode based on the specified arguments.
   *
   * @param connTNode     The parent project folder TNode
   * @param workflowModel The workflow repository object
   * @return A new WorkflowNode instance
   */
  private WorkflowNode
    createWorkflowNode(TNode connTNode, Workflow
                       workflowModel)
  {
    ProjectFolder connNode = (ProjectFolder)connTNode.getData();

    // The node path is the project folder's URL path, then "/", then the workflow name.
    WorkflowNode workflowNode = ProjectFolderFilter.
      getWorkflowNode((connNode.getURL().getPath() + "/") +
                       workflowModel.getName(), true);
    workflowNode.setRepositoryData(workflowModel);
    workflowNode.setId(workflowModel.getId());
    workflowNode.setParent(connTNode);

    return workflowNode;
  }

  /**
   * Returns the ProjectFolder TNode either by looking at the ancestors
   * of the specified WorkflowNode <code>node</code>
   * or by iterating over the children of the ConnectionFolder of the
   * specified ProjectFolder <code>node</code>.
   *
   * @param explorer  The TreeExplorer
   * @param node      The ProjectFolder or WorkflowNode
   * @return The ProjectFolder TNode
   */
  private TNode
    findProjectFolderTNode(TreeExplorer explorer, DataMinerNode node)
  {
    TNode target = null;
    // For a workflow, the target is its enclosing project folder. For a project folder, the
    // connection folder's children are searched for this exact instance, compared with == rather
    // than equals.
    if (node instanceof WorkflowNode)
    {
      // find the enclosing project folder
      target = node.getParent().getAncestorTNode(ProjectFolder.class, false);
    }
    else if (node
      instanceof ProjectFolder)
    {
      // find the connection folder
      target = node.getParent().getAncestorTNode(ConnectionFolder.class, false);
      // get its children
      for (Enumeration e = BaseDeferredFilter.getChildTreeNodes(target);
           e.hasMoreElements(); )
      {
        TNode child = (TNode)e.nextElement();
        Object data = child.getData();
        if (data instanceof ProjectFolder)
        {
          // match the given project folder
          if (((
            ProjectFolder)data) ==
              node)
          {
            target = child;
            break;
          }
        }
      }
      // we must have found one
      assert target
        != null : "Did not find TNode for ActivitiesFolder!";
    }
    // force populating the children
    BaseDeferredFilter.getChildTreeNodes(target);
    return target;
  }

  public boolean isAvailable(Context context)
  {
    return context.getProject() != null;
  }

  /**
   * Builds a URL for a new document that does not exist yet in the
   * root folder of the context.
   *
   * @param context   The IDE context
   * @param prefix    The filename prefix
   * @param extension The filename extension
   * @return A new URL
   */
  public static URL buildNewDiagramURL(Context context, String prefix,
                                             String extension) throws Exception
  {
    URL root = getRoot(context);
    URL target = URLFactory.newURL(root, prefix + extension);
    // Tries the bare prefix first, then appends 1, 2, and so on. With prefix "workflow", extension
    // "" and "workflow" and "workflow1" taken, the result is "workflow2".
    for (int i = 1; URLFileSystem.exists(target); i++)
    {
      target = URLFactory.newURL(root, prefix + i + extension);
    }
    return target;
  }

  /**
   * Returns the root URL for a new workflow. The root URL is either the
   * URL of the selected node or, if the selected node is a workflow, the
   * parent URL of the workflow.
   *
   * @param context The IDE context
   * @return The root URL
   */
  private static URL getRoot(Context context)
  {
    Node node = context.getNode();
    URL u = node.getURL();
    // When a workflow is selected, its parent folder is used, so the new workflow becomes its
    // sibling.
    if (node instanceof WorkflowNode)
      u = URLFileSystem.getParent(node.getURL());
    return u;
  }
}
