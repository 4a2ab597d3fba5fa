package oracle.dmt.dataminer.utils;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;

import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.workflow.model.UpdateTableNode;
import oracle.dmt.dataminer.workflow.xmlschema.AggregationElementType;
import oracle.dmt.dataminer.workflow.xmlschema.AggregationElements;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.GroupingElementType;
import oracle.dmt.dataminer.workflow.xmlschema.TableType;
import oracle.dmt.dataminer.workflow.xmlschema.UpdateTableNodeType;
import oracle.ide.Context;

/**
 *	Name        :	AttributeTypeHelper
 *	Description	:	Copies workflow attributes and aggregation specifications,
 *                and builds the SQL of an aggregation. Input columns are
 *                named by their alias, or their name when it has none.
 */
public class AttributeTypeHelper
{
  /** Placeholder the stacked SQL replaces with the node's input */
  public static final String INPUT_SOURCE = "{INPUT_SOURCE}";

  private AttributeTypeHelper()
  {
  }

  /**
   * Copies name, alias, data type, status and annotation of src into dst.
   */
  public static void copyAttribute(AttributeType dst, AttributeType src)
  {
    dst.setName(src.getName());
    dst.setAlias(src.getAlias());
    dst.setDataType(src.getDataType());
    dst.setStatus(src.getStatus());
    dst.setAnnotation(src.getAnnotation());
  }

  private static AttributeType copyOf(AttributeType src)
  {
    if (src == null)
      return null;
    AttributeType copy = new AttributeType();
    copyAttribute(copy, src);
    return copy;
  }

  /**
   * Appends a copy of each aggregation element of src to dst, so that edits
   * of the copies do not reach the originals.
   */
  public static void copyAttributes(List<AggregationElementType> dst, List<AggregationElementType> src)
  {
    for (AggregationElementType e : src)
    {
      AggregationElementType copy = new AggregationElementType();
      copy.setFunction(e.getFunction());
      copy.setOutput(copyOf(e.getOutput()));
      if (e.getSource() != null)
      {
        GroupingElementType source = new GroupingElementType();
        copyGroupingElementType(source, e.getSource());
        copy.setSource(source);
      }
      if (e.getSubGroupBy() != null)
      {
        GroupingElementType sub = new GroupingElementType();
        copyGroupingElementType(sub, e.getSubGroupBy());
        copy.setSubGroupBy(sub);
      }
      dst.add(copy);
    }
  }

  /**
   * Copies the expression and copies of the attributes of src into dst.
   */
  public static void copyGroupingElementType(GroupingElementType dst, GroupingElementType src)
  {
    dst.setExpression(src.getExpression());
    if (src.getAttributes() != null)
    {
      Attributes attributes = dst.getAttributes();
      if (attributes == null)
      {
        attributes = new Attributes();
        dst.setAttributes(attributes);
      }
      for (AttributeType a : src.getAttributes().getAttribute())
        attributes.getAttribute().add(copyOf(a));
    }
  }

  /**
   * The column name an input attribute has in the input: its alias, or its
   * name, double quoted.
   */
  private static String columnOf(AttributeType a)
  {
    String name = a.getAlias();
    if (name == null || name.trim().length() == 0)
      name = a.getName();
    return "\"" + name.replace("\"", "") + "\"";
  }

  /**
   * The SQL of a grouping element: its expression, or its attribute columns
   * joined by commas; null when it has neither.
   */
  private static List<String> columns(GroupingElementType gel)
  {
    List<String> result = new ArrayList<String>();
    if (gel == null)
      return result;
    if (gel.getExpression() != null && gel.getExpression().trim().length() > 0)
      result.add(gel.getExpression());
    else if (gel.getAttributes() != null)
      for (AttributeType a : gel.getAttributes().getAttribute())
        result.add(columnOf(a));
    return result;
  }

  private static String join(List<String> parts)
  {
    StringBuilder sb = new StringBuilder();
    for (String p : parts)
    {
      if (sb.length() > 0)
        sb.append(", ");
      sb.append(p);
    }
    return sb.toString();
  }

  /**
   * A query that returns no row and has the main group-by expression as its
   * only column, so that its type can be read from the result's metadata.
   */
  public static String getMainGroupByElementValidationSQL(GroupingElementType gel, String inputSQL)
  {
    return "SELECT " + gel.getExpression() + " FROM (" + inputSQL + ") WHERE 1 = 0";
  }

  /**
   * SELECT [group columns,] FUNCTION(source) "output" ... FROM input [GROUP BY
   * group columns]. An element whose function is empty is skipped.
   * @param inputSource the input to aggregate; null means INPUT_SOURCE
   * @param inlineHint true adds the inline optimizer hint
   * @return the SQL, or an empty string when nothing is aggregated or grouped
   */
  public static String generateSQLExpression(Context context, AggregationElements elements,
                                             GroupingElementType groupBy, String inputSource,
                                             boolean inlineHint)
  {
    List<String> groupColumns = columns(groupBy);
    List<String> select = new ArrayList<String>(groupColumns);
    // A group-by expression's column is named by its text, as the node's output column is
    if (!groupColumns.isEmpty() && groupColumns.get(0).equals(groupBy.getExpression()))
      select.set(0, groupBy.getExpression() + " \"" + groupBy.getExpression().replace("\"", "") + "\"");
    if (elements != null)
    {
      for (AggregationElementType e : elements.getAggregationElement())
      {
        List<String> source = columns(e.getSource());
        String function = e.getFunction();
        if (function == null || function.trim().length() == 0 || e.getOutput() == null)
          continue;
        String argument = source.isEmpty() ? "*" : join(source);
        select.add(function + "(" + argument + ") " + columnOf(e.getOutput()));
      }
    }
    if (select.isEmpty())
      return "";
    StringBuilder sql = new StringBuilder("SELECT ");
    if (inlineHint)
      sql.append("/*+ inline */ ");
    sql.append(join(select)).append("\nFROM ").append(inputSource == null ? INPUT_SOURCE : inputSource);
    if (!groupColumns.isEmpty())
      sql.append("\nGROUP BY ").append(join(groupColumns));
    return sql.toString();
  }

  /**
   * Whether the target table of the update node exists in the database of
   * the context (looked up through the driver's metadata).
   */
  public static boolean tableExists(Context context, UpdateTableNode node)
  {
    TableType table = ((UpdateTableNodeType)node.getData()).getUpdateTargetTable();
    if (table == null || table.getName() == null)
      return false;
    try
    {
      Connection conn = Connections.getSharedConnection(context);
      if (conn == null)
        return false;
      DatabaseMetaData md = conn.getMetaData();
      String schema = table.getSchema();
      String esc = md.getSearchStringEscape();
      ResultSet rs = md.getTables(null, SQLHelper.escapePattern(schema, esc), SQLHelper.escapePattern(table.getName(), esc),
                                  new String[] { "TABLE" });
      try
      {
        return rs.next();
      }
      finally
      {
        rs.close();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return false;
    }
  }
}
