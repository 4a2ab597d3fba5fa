/*
 * Builds the children shown under the navigator root: getChildren runs loadChildrenImpl inside a
 * TreeLoader and returns an iterator over the loader's result, and loadChildrenImpl turns each
 * listed database connection name into a ConnectionFolder through getConnectionFolder, which finds
 * or creates the folder by a URL built from that name.
 */
package oracle.dmt.dataminer.navigator;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.dmt.dataminer.navigator.net.DMURLFileSystemHelper;
import oracle.ide.explorer.TNode;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.db.DatabaseConnections;

public class ConnectionsFilter extends BaseFilter
{
  public Iterator getChildren()
  {
    class Loader extends TreeLoader
    {
      protected Object doWork() throws Exception
      {
        return loadChildrenImpl(getOwner());
      }

      protected void finish(Object result)
      {
        // Only a List result is copied into the loader's results; any other result leaves them as
        // they were.
        if (result instanceof List)
          _result.addAll((List)result);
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

    Loader l = new Loader();
    l.setTitle(DataminerNavigatorLrb.get("NAV_GETTING_CONNECTIONS"));
    l.setMessage(DataminerNavigatorLrb.get("NAV_GETTING_CONNECTIONS_DESCR"));
    l.setCancelable(false);
    try
    {
      l.start(true);
    }
    catch (Exception e)
    {
      // A failed load is only printed, so the caller still gets an iterator over whatever the
      // loader holds.
      e.printStackTrace();
    }

    return l.getResult().iterator();
  }

  @Override
  protected List<Element> loadChildrenImpl(TNode parent) throws Exception
  {
    List result = new ArrayList();
    Connections connections = (Connections)getOwner().getData();
    Collection connectionNames = DatabaseConnections.getInstance().listConnections(true);
    for (Iterator it = connectionNames.iterator(); it.hasNext();)
    {
      // Passing true asks for a folder to be created when none exists for the name; a null folder,
      // from a failed lookup, skips that name.
      ConnectionFolder cFolder = getConnectionFolder((String)it.next(), true);
      if (cFolder == null)
        continue;
      cFolder.setParent(getOwner());
      cFolder.markDirty(false);
      result.add(cFolder);
    }
    // The root node is opened and marked clean only after every name has been processed.
    connections.open();
    connections.markDirty(false);
    return result;
  }

  /**
   * Returns the ConnectionFolder for the given connection name
   * 
   * @param connectionName Connection name
   * @param create Indicates whether a new ConnectionFolder should be created if
   * necessary
   * @return ConnectionFolder
   */
  public static ConnectionFolder getConnectionFolder(String connectionName, boolean create)
  {
    ConnectionFolder cFolder = null;
    try
    {
      URL cFolderURL = URLFactory.newURL(DMURLFileSystemHelper.getProtocol(), connectionName);
      if (create)
        cFolder = (ConnectionFolder)NodeFactory.findOrCreate(ConnectionFolder.class, cFolderURL);
      else
        cFolder = (ConnectionFolder)NodeFactory.find(cFolderURL);
    }
    catch (Exception e)
    {
      // Any failure is printed and null returned, which loadChildrenImpl skips.
      System.out.println(e.getMessage());
    }
    return cFolder;
  }
}
