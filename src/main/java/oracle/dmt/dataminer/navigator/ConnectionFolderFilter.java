package oracle.dmt.dataminer.navigator;

import java.net.URL;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.navigator.net.DMURLFileSystemHelper;
import oracle.dmt.dataminer.repository.Project;
import oracle.dmt.dataminer.repository.WorkflowProject;
import oracle.ide.explorer.TNode;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;

/**
 * Loads the projects of a connection folder. The connection is checked first; a connection that
 * does not pass the checks shows no projects and is closed again.
 */
public class ConnectionFolderFilter extends BaseDeferredFilter {
  @Override
  protected List<Element> loadChildrenImpl(TNode parent) throws Exception {
    ConnectionFolder folder = (ConnectionFolder)parent.getData();
    List<Element> result = new ArrayList<Element>();
    if (!Boolean.TRUE.equals(folder.isConnectionValidated()) && !folder.checkConnection())
      return result;

    Connection conn = folder.getSharedConnection();
    for (Project project : Project.getProjects(conn)) {
      ProjectFolder pFolder =
        getProjectFolder(folder.getURL().getPath() + "/" + project.getName(), true);
      if (pFolder == null)
        continue;
      pFolder.setRepositoryData(new WorkflowProject(project.getName(), project.getId(),
                                                    project.getParentId()));
      pFolder.setId(project.getId());
      pFolder.setParent(parent);
      pFolder.setConnectionFolder(folder);
      result.add(pFolder);
    }
    folder.removeAll();
    for (Element e : result)
      folder.add(e);
    folder.markDirty(false);
    return result;
  }

  /**
   * Returns the ProjectFolder kept under the path.
   * @param path URL path of the folder: connection name and project name joined by "/"
   * @param create whether a new folder is made when none is kept yet
   * @return the folder, or null
   */
  public static ProjectFolder getProjectFolder(String path, boolean create) {
    URL url = URLFactory.newURL(DMURLFileSystemHelper.getProtocol(), path);
    if (create)
      return (ProjectFolder)NodeFactory.findOrCreate(ProjectFolder.class, url);
    return (ProjectFolder)NodeFactory.find(url);
  }
}
