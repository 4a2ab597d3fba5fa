package oracle.dmt.dataminer.navigator;

import java.math.BigDecimal;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.navigator.net.DMURLFileSystemHelper;
import oracle.dmt.dataminer.repository.Workflow;
import oracle.ide.explorer.TNode;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;

/**
 * Loads the workflows of a project folder from the repository, by name.
 */
public class ProjectFolderFilter extends BaseDeferredFilter {
  private static final String WORKFLOWS_QUERY =
    "SELECT WORKFLOW_ID, WORKFLOW_NAME FROM ODMR_USER_WORKFLOWS WHERE PROJECT_ID = ? ORDER BY WORKFLOW_NAME";

  @Override
  protected List<Element> loadChildrenImpl(TNode parent) throws Exception {
    ProjectFolder folder = (ProjectFolder)parent.getData();
    ConnectionFolder cFolder = folder.getConnectionFolder();
    List<Element> result = new ArrayList<Element>();
    Connection conn = cFolder.getSharedConnection();
    PreparedStatement pstmt = conn.prepareStatement(WORKFLOWS_QUERY);
    try {
      pstmt.setBigDecimal(1, folder.getId());
      ResultSet rs = pstmt.executeQuery();
      while (rs.next()) {
        BigDecimal id = rs.getBigDecimal(1);
        String name = rs.getString(2);
        WorkflowNode node = getWorkflowNode(folder.getURL().getPath() + "/" + name, true);
        if (node == null)
          continue;
        node.setRepositoryData(new Workflow(name, id, folder.getId()));
        node.setId(id);
        node.setParent(parent);
        node.setConnectionFolder(cFolder);
        result.add(node);
      }
      rs.close();
    } finally {
      pstmt.close();
    }
    folder.removeAll();
    for (Element e : result)
      folder.add(e);
    folder.markDirty(false);
    return result;
  }

  /**
   * Returns the WorkflowNode kept under the path.
   * @param path URL path of the node: the project folder's path and the workflow name joined
   *             by "/"
   * @param create whether a new node is made when none is kept yet
   * @return the node, or null
   */
  public static WorkflowNode getWorkflowNode(String path, boolean create) {
    URL url = URLFactory.newURL(DMURLFileSystemHelper.getProtocol(), path);
    if (create)
      return (WorkflowNode)NodeFactory.findOrCreate(WorkflowNode.class, url);
    return (WorkflowNode)NodeFactory.find(url);
  }
}
