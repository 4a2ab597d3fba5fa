package oracle.dmt.dataminer.workflow;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.diagram.sdm.undo.SDMUndoFilter;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.workflow.model.WorkflowModel;
import oracle.ide.Context;

/**
 * Helpers shared by the workflow editor and its dialogs.
 */
public class WorkflowUtils
{
  /** The longest name the database takes for a table, view or column. */
  public static final int MAX_DB_OBJECT_NAME_LENGTH = 30;

  private WorkflowUtils()
  {
  }

  /** The workflow model behind the undo filter of a workflow diagram. */
  public static WorkflowModel getFilteredModel(SDMUndoFilter filter)
  {
    return (WorkflowModel)filter.getFilteredModel();
  }

  /** The workflow model of an open workflow, or null while it is not loaded. */
  public static WorkflowModel getWorkflowModel(WorkflowNode node)
  {
    return node == null ? null : node.getWorkflowModel();
  }

  /**
   * Whether the name is a legal quoted database object name: 1 to 30 characters, without double
   * quotes or NUL characters.
   */
  public static boolean validateDBObjectName(String name)
  {
    if (name == null || name.length() == 0 || name.length() > MAX_DB_OBJECT_NAME_LENGTH)
      return false;
    return name.indexOf('"') < 0 && name.indexOf('\0') < 0;
  }

  /** The names of the tables and views the connection's user owns. */
  public static List<String> getAllKnownTableNames(Connection conn, Context ctx) throws SQLException
  {
    List<String> names = new ArrayList<String>();
    Statement stmt = conn.createStatement();
    try
    {
      ResultSet rs = stmt.executeQuery("SELECT TABLE_NAME FROM USER_TABLES UNION SELECT VIEW_NAME FROM USER_VIEWS");
      while (rs.next())
        names.add(rs.getString(1));
      rs.close();
    }
    finally
    {
      stmt.close();
    }
    return names;
  }
}
