package oracle.dmt.dataminer.navigator;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import oracle.dbtools.raptor.utils.ConnectionCanceledException;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.explorer.TNode;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

/**
 * Extends BaseFilter for filtering nodes such that if the results will be instances of
 * BaseTreeNode, if has the capability to create those results on a background thread and
 * notifies the view of the data model of the result when complete.
 */
public abstract class BaseDeferredFilter extends BaseFilter {
  protected TNode _cachedOwner = null;
  /**
   * Static, so one mode applies to every filter at once. getChildren reads it at call time, and
   * the helpers below switch it briefly and then put the previous value back.
   */
  private static RunMode runmode = RunMode.BACKGROUND;

  /**
   * Return the results from the filter synchronously by temporarily switching to
   * foreground mode.
   * @return iterator with childnodes
   */
  public Iterator getChildrenForeground() {
    // The mode is saved and restored, so a caller that was in background mode goes back to it
    // after this synchronous load.
    RunMode savedRunMode = getRunMode();
    setRunMode(RunMode.FOREGROUND);
    Iterator rv = getChildren();
    setRunMode(savedRunMode);
    return rv;
  }

  /**
   * Return the results from the filter.
   * @return iterator with childnodes
   */
  public Iterator getChildren() {
    // The owner is cached before either branch, so getCachedOwner reflects this call even when
    // loading finishes later.
    _cachedOwner = getOwner();
    if (runmode == RunMode.FOREGROUND) {
      try {
        // In foreground mode the caller gets the real children, or null if loading throws
        // anything.
        return loadChildrenImpl(getOwner()).iterator();
      } catch (Exception ex) {
        ex.printStackTrace();
        return null;
      }
    } else { // BACKGROUND MODE
      // The real children reach the tree later through done(). The placeholder returned here is
      // what the tree shows until then.
      loadChildrenInBackground(getOwner());
      ArrayList<Element> dummylist = new ArrayList<Element>();
      dummylist.add(DummyLoadingNode.getInstance());
      return dummylist.iterator();
    }
  }

  /**
   * Loads the children in a background thread. It spawns a SwingWorker and implements the
   * doInBackground(), done(), loadingFinished(), loadingCancelled(), and loadingFailed()
   * methods. When it is done, the dummy node will be removed and the children are
   * populated in the view of explorer.
   * @param pOwner owner node
   */
  synchronized protected void loadChildrenInBackground(final TNode pOwner) {
    SwingWorker<java.util.List<Element>, Object> loadchildren =
      new SwingWorker<java.util.List<Element>, Object>() {
      @Override
      public List<Element> doInBackground() throws Exception {
        try {
          return loadChildrenImpl(pOwner);
          // A cancelled connection is reported as an interruption
        } catch (ConnectionCanceledException cce) {
          // A cancelled connection is rethrown as an interruption. done() then sees an
          // ExecutionException whose cause is InterruptedException and handles it as a cancel, not
          // a failure.
          throw new InterruptedException();
        } catch (Exception ex) {
          throw ex;
        }
      }

      @Override
      protected void done() {
        // SwingWorker runs done() on the event dispatch thread, so the tree update messages below
        // are sent from that thread.
        final Element data = pOwner.getData();
        // The placeholder is removed before get() is called, so it is gone whether loading
        // succeeded, was cancelled or failed.
        UpdateMessage.fireChildRemoved((Subject) data,
                                       DummyLoadingNode.getInstance());
        try {
          List<Element> propeties = get();
          UpdateMessage.fireChildrenAdded((Subject) data, propeties);
          loadingFinished();
        } catch (InterruptedException ex) {
          loadingCancelled();
          closeParent(data);
        } catch (ExecutionException ex) {
          Throwable cause = ex.getCause();
          // A ConnectionCanceledException arrives here, wrapped as an InterruptedException.
          if (cause instanceof InterruptedException) {
            loadingCancelled();
            closeParent(data);
          } else if (cause instanceof SQLException) {
            loadingCancelled();
            closeParent(data);
            MessageDialog.error(Ide.getMainWindow(),
                                DataminerNavigatorLrb.get("CONNECTION_FAILED_TEXT") +
                                cause.getLocalizedMessage(),
                                DataminerNavigatorLrb.get("CONNECTION_ERROR"),
                                null);
          } else
            loadingFailed(ex);
        }
      }

      private void closeParent(Element data) {
        // Listeners are told the node closed even when it is not a ConnectionFolder. Only a
        // ConnectionFolder is actually closed.
        UpdateMessage.fireObjectClosed((Subject) data);
        try {
          if (data instanceof ConnectionFolder) {
            ((ConnectionFolder) data).close();
          }
        } catch (IOException e) {
          e.printStackTrace();
        }

      }

      /**
       * This method is called when the background task was finished. If the owner is a
       * ConnectionFolder whose connection has not been validated, as reported by
       * ConnectionFolder.isConnectionValidated(), the folder is closed.
       */
      protected void loadingFinished() {
        try {
          // This uses the pOwner captured when loading started, not the filter's current owner.
          TNode treeNode = pOwner;
          if (treeNode != null) {
            Node nd = (Node) treeNode.getData();
            if (nd instanceof ConnectionFolder) {
              Boolean validated =
                ((ConnectionFolder) nd).isConnectionValidated();
              // A null validation result counts the same as false, and the folder is closed.
              if (validated == null || !(boolean) validated) {
                nd.close();
              }
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      /**
       * This method is called when a background task is cancelled. May be used to Cleanup
       * resources.
       */
      protected void loadingCancelled() {
      }

      /**
       * This method is called when a background task failed. May be used to Cleanup
       * resources.
       * @param ex The Exception causing the background process to fail
       */
      protected void loadingFailed(ExecutionException ex) {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
      }
    };

    // execute() returns at once. The synchronized lock only covers creating and starting the
    // worker, not the load itself.
    loadchildren.execute();
  }

  /**
   * Retrieves the owner cached by the last call to getChildren().
   * @return The owner node
   */
  protected TNode getCachedOwner() {
    return _cachedOwner;
  }

  /**
   * Returns the placeholder list of children to display while the children are being
   * loaded in the background. This list will be removed from the view of the tree when
   * the real children are finished loading.
   * @return iterator with childnodes
   */
  protected java.util.Iterator<Element> getReturnValue() {
    ArrayList<Element> dummylist = new ArrayList<Element>();
    dummylist.add(DummyLoadingNode.getInstance());
    return dummylist.iterator();
  }

  private static enum RunMode {
    BACKGROUND, FOREGROUND
  };

  private static RunMode getRunMode() {
    return BaseDeferredFilter.runmode;
  }

  private static void setRunMode(RunMode runmode) {
    BaseDeferredFilter.runmode = runmode;
  }

  /**
   * Find the TNode where data contained by treeNode is found, starting at the root TNode
   * for TreeExplorer that owns the TNode containing treeNode.
   */
  public static TNode findTreeNode(BaseTreeNode treeNode) {
    return findTreeNode(treeNode, null, null, getTreeExplorer(treeNode));
  }

  /**
   * Find the TNode where data contained by treeNode is found, starting at the root TNode.
   * <p>
   * Takes into account context info if necessary.
   * <p>
   * See findTreeNode(BaseTreeNode) for more details.
   */
  public static TNode findTreeNode(BaseTreeNode treeNode, Context context) {
    return findTreeNode(treeNode, null, context, getTreeExplorer(treeNode));
  }

  /**
   * Find the TNode where data contained by treeNode is found, starting from startNode.
   * <p>
   * See findTreeNode(BaseTreeNode) for more details.
   */
  public static TNode findTreeNode(BaseTreeNode treeNode, TNode startNode) {
    return findTreeNode(treeNode, startNode, null, getTreeExplorer(treeNode));
  }

  /**
   * Find the TNode where data contained by treeNode is found, starting from startNode.
   * <p>
   * Takes into account context info if necessary.
   * <p>
   * See findTreeNode(BaseTreeNode) for more details.
   */
  public static TNode findTreeNode(BaseTreeNode treeNode, TNode startNode,
                                   Context context) {
    return findTreeNode(treeNode, startNode, context, getTreeExplorer(treeNode));
  }

  /**
   * Calls TreeExplorer.findTNode in foreground mode so that the find is done
   * synchronously. Starts at the root when start is null.
   */
  private static TNode findTreeNode(BaseTreeNode treeNode, TNode start,
                                    Context context, TreeExplorer treeExplorer) {
    RunMode previousMode = getRunMode();
    // Foreground mode makes any filter children needed during the search load synchronously
    // instead of coming back as the placeholder.
    setRunMode(RunMode.FOREGROUND);
    // A null start means the search begins at the explorer's root.
    if (start == null)
      start = treeExplorer.getRoot();
    TNode rv;
    if (context == null)
      rv = treeExplorer.findTNode(treeNode, start);
    else
      rv = treeExplorer.findTNode(treeNode, start, context);
    setRunMode(previousMode);
    return rv;
  }

  /**
   * Searches for an existing TNode where data contained by treeNode, starting
   * from startNode or from TNode root if startNode is null.
   */
  public static TNode searchTreeNode(BaseTreeNode treeNode, TNode startNode) {
    RunMode previousMode = getRunMode();
    // Same foreground switch as findTreeNode, so the search sees real children rather than the
    // placeholder.
    setRunMode(RunMode.FOREGROUND);
    TreeExplorer treeExplorer = getTreeExplorer(treeNode);
    TNode start = startNode == null ? treeExplorer.getRoot() : startNode;
    TNode rv = treeExplorer.searchTNode(treeNode, start);
    setRunMode(previousMode);
    return rv;
  }

  /**
   * Retrieves child TNodes array of the specified TNode synchronously.
   * @param node tree node
   * @return Enumeration of child TNodes
   */
  public static Enumeration getChildTreeNodes(TNode node) {
    RunMode previousMode = getRunMode();
    // In foreground mode, children that are not loaded yet come back populated instead of as the
    // placeholder.
    setRunMode(RunMode.FOREGROUND);
    Enumeration rv = node.getChildTNodes();
    setRunMode(previousMode);
    return rv;
  }

  /**
   * Gets the TreeExplorer for treeNode even if the node doesn't exist in the tree, by
   * retrieving either the navigator TreeExplorer or the parent's TreeExplorer depending
   * on node ownership.
   */
  private static TreeExplorer getTreeExplorer(BaseTreeNode treeNode) {
    TNode parent = treeNode.getParent();
    TreeExplorer treeExplorer = null;
    // A node without a parent is resolved against the navigator's own explorer. Otherwise the
    // parent's owning explorer is used.
    if (parent == null)
      treeExplorer =
          DataminerNavigatorManager.getNavigatorInstance().getTreeExplorer();
    else
      treeExplorer = parent.getOwner();
    return treeExplorer;
  }
}
