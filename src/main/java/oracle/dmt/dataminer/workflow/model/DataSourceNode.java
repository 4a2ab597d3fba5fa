/*
 * The root of a data flow: one schema-qualified table or view, read with the columns chosen in its
 * metadata. It accepts no incoming links and lists that table as its only lineage source. Its
 * SELECT is written from the stored table and attribute list. Validation requires a named table
 * and at least one column, and only a valid node regenerates its SQL expression.
 */
package oracle.dmt.dataminer.workflow.model;

import java.net.URL;
import java.util.ArrayList;

import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.codegen.DatabaseObjectType;
import oracle.dmt.dataminer.workflow.codegen.SourceDefinition;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.DataSourceNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.MessageEnumType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TableType;
import oracle.ide.Context;

/**
 * The rows of one table or view, with the columns chosen for the workflow.
 */
public class DataSourceNode extends AbstractDataNode
{
  public DataSourceNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_DATASOURCE_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_DATA_SOURCE_SVG"));
  }

  public String getHelpTopic()
  {
    return "datasource_node";
  }

  protected void initNewInstance(Context context)
  {
    super.initNewInstance(context);
    // A new node gets an empty table and attribute list, so generateSQLExpression and
    // getLineageSources find a table object to read.
    DataSourceNodeType data = (DataSourceNodeType)getData();
    if (data.getSourceTable() == null)
      data.setSourceTable(new TableType());
    if (data.getAttributes() == null)
      data.setAttributes(new Attributes());
  }

  /** A data source reads no other node. */
  public boolean isAllowedConnectionFrom(Node from)
  {
    return false;
  }

  public Attributes getAttributes()
  {
    Attributes attributes = ((DataSourceNodeType)getData()).getAttributes();
    // The empty fallback is not attached to the metadata, so adding to it changes nothing stored.
    return attributes == null ? new Attributes() : attributes;
  }

  /** SELECT "A", "B" AS "x" FROM "S"."T": the chosen columns, with their aliases. */
  public String generateSQLExpression()
  {
    TableType table = ((DataSourceNodeType)getData()).getSourceTable();
    StringBuilder sql = new StringBuilder("SELECT ");
    String separator = "";
    for (AttributeType attribute : getAttributes().getAttribute())
    {
      // Quotes each name; columns A and B with alias x give SELECT "A", "B" AS "x". The separator
      // is empty only before the first column, and a blank alias adds no AS.
      sql.append(separator).append('"').append(attribute.getName()).append('"');
      if (attribute.getAlias() != null && attribute.getAlias().trim().length() > 0)
        sql.append(" AS \"").append(attribute.getAlias()).append('"');
      separator = ", ";
    }
    // No chosen columns leaves the separator empty, so the query selects * from the table.
    if (separator.length() == 0)
      sql.append('*');
    sql.append(" FROM \"").append(table.getSchema()).append("\".\"").append(table.getName()).append('"');
    return sql.toString();
  }

  public ArrayList<SourceDefinition> getLineageSources() throws Exception
  {
    TableType table = ((DataSourceNodeType)getData()).getSourceTable();
    ArrayList<SourceDefinition> sources = new ArrayList<SourceDefinition>();
    sources.add(new SourceDefinition(this, table.getSchema(), table.getName(), DatabaseObjectType.TABLE_OR_VIEW));
    return sources;
  }

  public boolean validate(boolean recursive)
  {
    // Base checks run first. The table check takes precedence, so a missing table hides a missing
    // column list.
    boolean valid = super.validate(recursive);
    TableType table = ((DataSourceNodeType)getData()).getSourceTable();
    if (table == null || table.getName() == null || table.getName().length() == 0)
    {
      addMessage("DATASRC_NO_TABLE", MessageEnumType.INCOMPLETE);
      valid = false;
    }
    else if (getAttributes().getAttribute().isEmpty())
    {
      addMessage("DATASRC_NO_ATTR", MessageEnumType.INCOMPLETE);
      valid = false;
    }
    // Only a valid node regenerates its SQL expression; an invalid one keeps the previous
    // expression.
    if (valid)
      regenerateSQLExpression();
    return finishValidation(valid, recursive);
  }
}
