package oracle.dmt.dataminer.teditor.data;

import java.sql.Connection;

import oracle.dmt.dataminer.navigator.BaseTreeNode;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.navigator.DataNode;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.DataProfileNode;
import oracle.dmt.dataminer.workflow.model.WorkflowModel;
import oracle.dmt.dataminer.workflow.xmlschema.DataSourceNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TableType;
import oracle.ide.Context;
import oracle.ide.model.Node;

/**
 * What the data viewer shows and where it reads it: a table named by schema and table name, or
 * the data of the workflow node in the context, read either from the node's query (ACTUAL) or
 * from its cache table (CACHE). The state keeps its own database connection until close.
 */
public class DataViewerState
{
  private Context _context;
  private boolean _loadFromNode;
  private String _connectionName;
  private String _schemaName;
  private String _tableName;
  private DataSourceViewOption _currentSourceOption = DataSourceViewOption.ACTUAL;

  private Connection _connection;
  private String _query;
  private ODMrResultSetTableModel _model;

  /**
   * @param loadFromNode true to show the context's node; false when the table is named later
   *                     through setTableName
   */
  public DataViewerState(Context context, boolean loadFromNode)
  {
    _context = context;
    _loadFromNode = loadFromNode;
    // The data editor's source combo starts on the cache when the node has one.
    if (loadFromNode && getCacheTableName() != null)
      _currentSourceOption = DataSourceViewOption.CACHE;
  }

  /** A state for the table schemaName.tableName of the named connection. */
  public DataViewerState(String connectionName, String schemaName, String tableName)
  {
    _connectionName = connectionName;
    _schemaName = schemaName;
    _tableName = tableName;
  }

  public void setCurrentSourceOption(DataSourceViewOption option)
  {
    _currentSourceOption = option;
  }

  public DataSourceViewOption getCurrentSourceOption()
  {
    return _currentSourceOption;
  }

  public void setTableName(String schemaName, String tableName)
  {
    _schemaName = schemaName;
    _tableName = tableName;
  }

  /** Opens the connection, on the first call, and works out the query of the rows to show. */
  public void load() throws Exception
  {
    if (_connection == null || _connection.isClosed())
    {
      _connection = _context != null ? Connections.getUniqueConnection(_context) :
                    Connections.getUniqueConnection(_connectionName);
    }
    _query = findQuery();
    if (_query == null)
      throw new Exception(DataLrb.get("DATA_VIEWER_ACTUAL_NO_QUERY_AVAILABLE"));
  }

  /** Runs the query into a new result model. */
  public void loadModel() throws Exception
  {
    if (_model != null)
      _model.close();
    _model = new ODMrResultSetTableModel(_connection, _query);
    _model.executeQuery(ODMrResultSetTableModel.DEFAULT_FETCH_SIZE);
  }

  /** Works out the query again, for the current source option and table, and runs it. */
  public void reloadModel() throws Exception
  {
    load();
    loadModel();
  }

  /** The query of the rows to show, once load has run. */
  public String getQuery()
  {
    return _query;
  }

  /** The state's own connection, once load has run; close releases it. */
  public Connection getConnection()
  {
    return _connection;
  }

  public ODMrResultSetTableModel getResultSetModel()
  {
    return _model;
  }

  /** Releases the result model and the connection. */
  public void close()
  {
    if (_model != null)
      _model.close();
    try
    {
      if (_connection != null)
        _connection.close();
    }
    catch (Exception e)
    {
      // closing only
    }
    _connection = null;
  }

  /**
   * A named table is read whole. A node is read from its cache table when CACHE is chosen and it
   * has one, from its source table when it is a data source, else through the SQL its workflow
   * model stacks up for it (for an Explore Data node, for its input); null when there is none.
   */
  private String findQuery() throws Exception
  {
    if (_tableName != null && _tableName.length() > 0)
      return "SELECT * FROM " + qualify(_schemaName, _tableName);
    if (!_loadFromNode || _context == null)
      return null;
    String cacheTable = getCacheTableName();
    if (_currentSourceOption == DataSourceViewOption.CACHE && cacheTable != null)
      return "SELECT * FROM " + qualify(null, cacheTable);

    Node node = _context.getNode();
    if (!(node instanceof BaseTreeNode))
      return null;
    BaseTreeNode treeNode = (BaseTreeNode)node;
    Object data = treeNode.getRepositoryData();
    if (data instanceof DataSourceNodeType && ((DataSourceNodeType)data).getSourceTable() != null)
    {
      TableType table = ((DataSourceNodeType)data).getSourceTable();
      return "SELECT * FROM " + qualify(table.getSchema(), table.getName());
    }
    if (!(data instanceof NodeType) || treeNode.getParent() == null)
      return null;
    WorkflowNode workflowNode = (WorkflowNode)treeNode.getParent().getAncestor(WorkflowNode.class);
    WorkflowModel model = workflowNode == null ? null : workflowNode.getWorkflowModel();
    if (model == null)
      return null;
    AbstractNode modelNode = model.findNodeByMetadataId(((NodeType)data).getId());
    // an Explore Data node shows the rows of its input
    if (modelNode instanceof DataProfileNode)
      modelNode = modelNode.findParentNode();
    if (!(modelNode instanceof AbstractDataNode))
      return null;
    return ((AbstractDataNode)modelNode).getStackedSQL(model);
  }

  /** The cache table of the context's data node, or null when it has none. */
  private String getCacheTableName()
  {
    Node node = _context == null ? null : _context.getNode();
    if (!(node instanceof DataNode))
      return null;
    String name = ((DataNode)node).getCacheTableName();
    return name == null || name.length() == 0 ? null : name;
  }

  /** "SCHEMA"."TABLE", or "TABLE" without a schema. */
  private static String qualify(String schema, String table)
  {
    String name = "\"" + table.replace("\"", "\"\"") + "\"";
    if (schema == null || schema.length() == 0)
      return name;
    return "\"" + schema.replace("\"", "\"\"") + "\"." + name;
  }
}
