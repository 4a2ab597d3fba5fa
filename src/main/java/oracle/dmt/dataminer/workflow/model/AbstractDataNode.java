package oracle.dmt.dataminer.workflow.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import oracle.dmt.dataminer.workflow.codegen.SQLDefinition;
import oracle.dmt.dataminer.workflow.codegen.SourceDefinition;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.DataNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeStatusType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;

/**
 * A node that produces rows. Its data is a SQL expression whose inputs are written as the
 * placeholder {INPUT_SOURCE}, or {INPUT_SOURCE:nodeId} when the node reads several parents. Stacking
 * replaces each placeholder by the parent's own expression, up to the data sources.
 */
public abstract class AbstractDataNode extends AbstractNode implements DataProvider
{
  public static final String INPUT_SOURCE = "{INPUT_SOURCE}";
  /** The property of the node's cache settings (DataNodeType.CacheSettings). */
  public static final String CACHE_SETTINGS = "CACHE_SETTINGS";
  private static final String INPUT_SOURCE_OF = "{INPUT_SOURCE:<NodeId>}";

  public AbstractDataNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  protected void initNewInstance(Context context)
  {
    super.initNewInstance(context);
    DataNodeType data = (DataNodeType)getData();
    if (data.getCacheSettings() == null)
      data.setCacheSettings(new DataNodeType.CacheSettings());
  }

  /** The output columns of the node. */
  public abstract Attributes getAttributes();

  public List<AttributeType> getOutputAttributes()
  {
    return getAttributes().getAttribute();
  }

  public String getSQLExpression()
  {
    return ((DataNodeType)getData()).getSQLExpression();
  }

  public void setSQLExpression(String sql)
  {
    ((DataNodeType)getData()).setSQLExpression(sql);
  }

  /** Builds the node's SQL from its current settings; by default the stored expression. */
  public String generateSQLExpression()
  {
    return getSQLExpression();
  }

  /**
   * Regenerates the expression from the current settings as an undoable change; undo restores
   * the current text.
   */
  protected void regenerateSQLExpression()
  {
    OdmrSDMUndoFilter filter = getUndoFilter();
    if (filter == null)
    {
      setSQLExpression(generateSQLExpression());
      return;
    }
    ComplexProperty property = new ComplexProperty(SQL_EXPRESSION, "SQL_EXPRESSION_GENERATE");
    property.setOldData(getSQLExpression());
    filter.prepareUndo(this, getContext(), property);
  }

  /** Whether generated SELECTs carry the inline hint, so the WITH subquery is merged, not kept. */
  public boolean generateSQLInlineHint()
  {
    return true;
  }

  /**
   * Names the expression after the node in a WITH clause, e.g. WITH "Join" AS (SELECT ...) SELECT *
   * FROM "Join". An empty expression is returned as it is.
   */
  public String wrapExpressionInWithClause(String expression)
  {
    if (expression == null || expression.trim().length() == 0)
      return expression;
    String alias = "\"" + getData().getName().replace("\"", "") + "\"";
    return "WITH " + alias + " AS (\n" + expression + "\n)\nSELECT * FROM " + alias;
  }

  /** The stacked SQL of this node, which validation queries read as their input. */
  public String getInputSQL()
  {
    return getStackedSQL(getModel());
  }

  public Object getProperty(String name)
  {
    if (SQL_EXPRESSION.equals(name))
      return getSQLExpression();
    if (CACHE_SETTINGS.equals(name))
      return ((DataNodeType)getData()).getCacheSettings();
    return super.getProperty(name);
  }

  public Object getProperty(ComplexProperty property)
  {
    if (SQL_EXPRESSION.equals(property.getPropertyName()))
      return property.getOldData();
    return super.getProperty(property);
  }

  /** "SQL_EXPRESSION_GENERATE" as the value regenerates the expression from the current data. */
  public void setProperty(String name, Object value)
  {
    if (SQL_EXPRESSION.equals(name))
    {
      if ("SQL_EXPRESSION_GENERATE".equals(value))
        setSQLExpression(generateSQLExpression());
      else
        setSQLExpression((String)value);
    }
    else if (CACHE_SETTINGS.equals(name))
      ((DataNodeType)getData()).setCacheSettings((DataNodeType.CacheSettings)value);
    else
      super.setProperty(name, value);
  }

  // STACKED SQL ---------------------------------------------------------------------------------

  /** The parents whose rows flow into this node. */
  protected List<AbstractDataNode> findDataParents(WorkflowModel model)
  {
    List<AbstractDataNode> parents = new ArrayList<AbstractDataNode>();
    if (model == null)
      return parents;
    for (AbstractNode parent : model.findParentNodes(this))
    {
      if (parent instanceof AbstractDataNode)
        parents.add((AbstractDataNode)parent);
    }
    return parents;
  }

  /**
   * The expression with its generic input placeholder named after its first data parent, so that
   * every placeholder in a stacked statement says which node fills it.
   */
  protected String getLineageExpression(WorkflowModel model)
  {
    String sql = getSQLExpression();
    if (sql == null)
      return "";
    List<AbstractDataNode> parents = findDataParents(model);
    if (!parents.isEmpty() && sql.indexOf(INPUT_SOURCE) >= 0)
      sql = sql.replace(INPUT_SOURCE, placeholderOf(parents.get(0)));
    return sql;
  }

  private static String placeholderOf(AbstractNode node)
  {
    return INPUT_SOURCE_OF.replace("<NodeId>", node.getMetadataId());
  }

  private static void replacePlaceholder(StringBuffer sb, AbstractNode source, String sql)
  {
    String placeholder = placeholderOf(source);
    int pos = sb.indexOf(placeholder);
    if (pos < 0)
    {
      placeholder = INPUT_SOURCE;
      pos = sb.indexOf(placeholder);
    }
    if (pos >= 0)
      sb.replace(pos, pos + placeholder.length(), "(" + sql + ")");
  }

  /** One SELECT holding this node's expression with every input replaced by its parent's. */
  public String getStackedSQL(WorkflowModel model)
  {
    StringBuffer sb = new StringBuffer(getLineageExpression(model));
    getInternalStackedSQL(this, sb);
    return sb.toString();
  }

  /**
   * Replaces the input placeholders of node in sb by the expressions of node's data parents, and
   * then their inputs in turn.
   */
  protected void getInternalStackedSQL(AbstractDataNode node, StringBuffer sb)
  {
    WorkflowModel model = node.getModel();
    for (AbstractDataNode parent : node.findDataParents(model))
    {
      replacePlaceholder(sb, parent, parent.getLineageExpression(model));
      parent.getInternalStackedSQL(parent, sb);
    }
  }

  // LINEAGE SQL (code generation) ---------------------------------------------------------------

  /** Code can be generated only for a node whose settings are valid and whose SQL exists. */
  public boolean canGenerateLineageSQL()
  {
    NodeStatusType status = getData().getStatus();
    return !NodeStatusType.INVALID.equals(status) && !NodeStatusType.FAILURE.equals(status) &&
      getSQLExpression() != null && getSQLExpression().length() > 0;
  }

  /** The database objects the node's own expression reads; none for a pure transformation. */
  public ArrayList<SourceDefinition> getLineageSources() throws Exception
  {
    return new ArrayList<SourceDefinition>();
  }

  /**
   * The stacked SQL of this node for a script: every database object read anywhere in the lineage
   * is replaced by a substitution variable that the script defines.
   */
  public SQLDefinition getLineageSQLDefinition() throws Exception
  {
    SQLDefinition definition = new SQLDefinition();
    collectLineageSources(this, definition, new HashSet<AbstractDataNode>());
    // The statement selects from this node's placeholder, which the node then fills like a parent
    // fills its child's, so a node that writes its output elsewhere (update table) reads it back.
    definition.setSql("SELECT * FROM " + placeholderOf(this));
    return getLineageSQLDefinition(this, definition);
  }

  private static void collectLineageSources(AbstractDataNode node, SQLDefinition definition,
                                            Set<AbstractDataNode> seen) throws Exception
  {
    if (!seen.add(node))
      return;
    definition.addSourceDefinitions(node.getLineageSources());
    // A node whose expression reads no input (a data source, or an update table node reading its
    // own target table) ends the lineage; what feeds it is not part of its SQL.
    String sql = node.getSQLExpression();
    if (sql == null || sql.indexOf("{INPUT_SOURCE") < 0)
      return;
    for (AbstractDataNode parent : node.findDataParents(node.getModel()))
      collectLineageSources(parent, definition, seen);
  }

  /**
   * Puts this node's expression into the definition's SQL in place of the input placeholder for
   * this node (as the whole statement when prevNodeinBranch is null). Its own inputs are then
   * filled by its parents.
   */
  public SQLDefinition getLineageSQLDefinition(AbstractNode prevNodeinBranch, SQLDefinition lineageSQLDefinition)
    throws Exception
  {
    if (!canGenerateLineageSQL())
      throw new Exception(NodeMessagesLrb.get("CODE_GEN_ERROR_NODE_STATE_INVALID"));
    String own = lineageSQLDefinition.replaceSourceNamesWithParms(getLineageExpression(getModel()), this);
    StringBuffer sb = lineageSQLDefinition.getSql();
    if (prevNodeinBranch == null)
    {
      sb.setLength(0);
      sb.append(own);
    }
    else
      replacePlaceholder(sb, this, own);
    String sql = getSQLExpression();
    if (sql != null && sql.indexOf("{INPUT_SOURCE") >= 0)
      for (AbstractDataNode parent : findDataParents(getModel()))
        parent.getLineageSQLDefinition(this, lineageSQLDefinition);
    return lineageSQLDefinition;
  }

  /**
   * A table chosen in a node's editor: schema, table and, when known, its columns by name.
   */
  public static class TablePropertyValue
  {
    private final String _schema;
    private final String _table;
    private final Map<String, ? extends AttributeType> _columns;

    public TablePropertyValue(String schema, String table)
    {
      this(schema, table, new LinkedHashMap<String, AttributeType>());
    }

    public TablePropertyValue(String schema, String table, Map<String, ? extends AttributeType> columns)
    {
      _schema = schema;
      _table = table;
      _columns = columns;
    }

    public String getSchema()
    {
      return _schema;
    }

    public String getTable()
    {
      return _table;
    }

    public List<AttributeType> getColumnList()
    {
      return new ArrayList<AttributeType>(_columns.values());
    }
  }
}
