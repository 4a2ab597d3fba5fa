package oracle.dmt.dataminer.navigator;

import java.awt.Component;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.dmt.dataminer.repository.Project;
import oracle.ide.Context;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.model.DefaultContainer;
import oracle.ide.model.Element;
import oracle.ide.model.UpdateMessage;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Deletes the selected connections, projects or workflows in the background, behind a progress
 * dialog, and then takes their nodes out of the navigator.
 */
final class DeleteObjectsWorker extends ProgressRunnable {
  private static final String DELETE_WORKFLOW = "DELETE FROM ODMR_USER_WORKFLOWS WHERE WORKFLOW_ID = ?";

  private final Element[] _selection;
  private final Component _parent;
  private final List<BaseTreeNode> _deleted = new ArrayList<BaseTreeNode>();

  DeleteObjectsWorker(Context context, Component parent, String title, String status) {
    _selection = context.getSelection();
    _parent = parent;
    setTitle(title);
    setMessage(status);
    setCancelable(false);
  }

  /**
   * Starts the deletion and returns at once.
   */
  public void start() {
    start(false);
  }

  /**
   * Connections are removed as a group. Projects and workflows are deleted one by one in the
   * repository of their connection; the first failure stops the rest and is shown.
   */
  protected Object doWork() throws Exception {
    List<Element> connections = new ArrayList<Element>();
    try {
      for (Element e : _selection) {
        if (e instanceof ConnectionFolder) {
          connections.add(e);
        } else if (e instanceof ProjectFolder || e instanceof WorkflowNode) {
          BaseTreeNode node = (BaseTreeNode)e;
          Connection conn = node.getConnectionFolder().getSharedConnection();
          if (node instanceof ProjectFolder) {
            Project.delete(conn, new BigDecimal[] { node.getId() }, true);
          } else {
            PreparedStatement pstmt = conn.prepareStatement(DELETE_WORKFLOW);
            try {
              pstmt.setBigDecimal(1, node.getId());
              pstmt.executeUpdate();
            } finally {
              pstmt.close();
            }
          }
          _deleted.add(node);
        }
      }
      if (!connections.isEmpty())
        ConnectionFolder.delete(connections.toArray(new Element[connections.size()]));
    } catch (final Exception e) {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          ExceptionDialog.showExceptionDialog(_parent, e, DataminerNavigatorLrb.get("DELETE_NODES_FAILURE_TITLE"),
                                              DataminerNavigatorLrb.get("DELETE_NODES_FAILURE_MESG"));
        }
      });
    }
    return Boolean.TRUE;
  }

  /**
   * Runs on the event thread: each deleted node is closed and removed from its parent.
   */
  protected void finish(Object result) {
    for (BaseTreeNode node : _deleted) {
      node.closeChildren();
      try {
        node.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
      if (node.getParent() != null && node.getParent().getData() instanceof DefaultContainer) {
        DefaultContainer parent = (DefaultContainer)node.getParent().getData();
        parent.remove(node);
        UpdateMessage.fireChildRemoved(parent, node);
        parent.markDirty(false);
      }
    }
  }
}
