/*
 * Builds this node's output columns and its SQL query from the transformations kept in the node
 * data. getAttributes adds a column for each transformation that has an expression.
 * generateSQLExpression walks the parent's columns, uses findOutlier to look up each column's
 * transformation by name, and emits a CASE per treated column plus a pair of bound expressions.
 * percentile and number format the analytic calls and numeric literals. getProperty and
 * setProperty exchange the whole transformation list with the dialog.
 */
package oracle.dmt.dataminer.workflow.model;

import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.dialog.transformations.TransformationStatisticsState;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeStatus;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TransformationNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TransformationType;
import oracle.ide.Context;

/**
 * Transforms columns of the rows of its parent. An outlier transformation treats the values of one
 * numeric column beyond its bounds (percentiles, or multiples of the standard deviation around the
 * mean) as nulls, or clips them to the bounds.
 */
public class TransformationNode extends AbstractTransformNode
{
  /** The transformations (List of TransformationType), as the transformation dialog writes them. */
  public static final String TRANSFORMATIONS = "transformations";

  public TransformationNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_TRANSFORMATION_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_TRANSFORMATION_ICON"));
  }

  public String getHelpTopic()
  {
    return "transform_node";
  }

  /** One data node feeds it. */
  public boolean isAllowedConnectionFrom(Node from)
  {
    // Refusing any link once a parent exists keeps the node at one input.
    return super.isAllowedConnectionFrom(from) && from instanceof DataProvider && findParentNodes().isEmpty();
  }

  /** The parent's columns, then the columns custom transformations compute. */
  public Attributes getAttributes()
  {
    Attributes attributes = new Attributes();
    attributes.getAttribute().addAll(super.getAttributes().getAttribute());
    for (TransformationType transformation : ((TransformationNodeType)getData()).getTransformation())
    {
      // Only transformations with an expression add a column; the added column is marked VALID.
      if (transformation.getExpression() == null)
        continue;
      AttributeType column = new AttributeType();
      column.setName(transformation.getName());
      column.setDataType(transformation.getDataType());
      column.setStatus(AttributeStatus.VALID);
      attributes.getAttribute().add(column);
    }
    return attributes;
  }

  /**
   * Selects the parent's columns, each transformed one replaced by a CASE on its bounds, and the
   * columns of custom transformations. The bounds are analytic aggregates over all input rows,
   * computed in an inner SELECT.
   */
  public String generateSQLExpression()
  {
    String hint = generateSQLInlineHint() ? "/*+ inline */ " : "";
    List<TransformationType> transformations = ((TransformationNodeType)getData()).getTransformation();
    StringBuilder columns = new StringBuilder();
    StringBuilder bounds = new StringBuilder();
    StringBuilder computed = new StringBuilder();
    // Numbers the treated columns from 1, so each gets its own "$LOWERn" and "$UPPERn" aliases in
    // the inner select.
    int count = 0;
    for (TransformationType transformation : transformations)
    {
      // Each expression is wrapped in parentheses and aliased with its quoted name; these go after
      // all parent columns.
      if (transformation.getExpression() != null)
        computed.append(", (").append(transformation.getExpression()).append(") \"").append(transformation.getName()).append('"');
    }
    // The parent's columns come from super.getAttributes, so the computed columns are never
    // themselves treated as outliers.
    for (AttributeType attribute : super.getAttributes().getAttribute())
    {
      String column = "\"" + outputName(attribute) + "\"";
      TransformationType.Outlier outlier = findOutlier(transformations, attribute.getName());
      if (columns.length() > 0)
        columns.append(", ");
      // An outlier with neither percentiles nor a standard deviation passes the column through
      // unchanged and gets no bounds.
      if (outlier == null || (outlier.getPercent() == null && outlier.getStandardDeviation() == null))
      {
        columns.append(column);
        continue;
      }
      count++;
      String lower = "\"$LOWER" + count + "\"", upper = "\"$UPPER" + count + "\"";
      // The CASE is aliased back to the column's own name. With bounds 20 and 80, a value of 5
      // becomes NULL when nulls are chosen, and 20 otherwise.
      boolean nulls = TransformationStatisticsState.NULLS.equals(outlier.getReplaceWith());
      columns.append("CASE WHEN ").append(column).append(" < ").append(lower).append(" THEN ")
        .append(nulls ? "NULL" : lower).append(" WHEN ").append(column).append(" > ").append(upper)
        .append(" THEN ").append(nulls ? "NULL" : upper).append(" ELSE ").append(column).append(" END ")
        .append(column);
      bounds.append(", ");
      if (outlier.getPercent() != null)
      {
        // The upper percent counts down from the top, so it is subtracted from 1 before becoming a
        // percentile fraction.
        double low = outlier.getPercent().getLowerPercent() / 100, high = 1 - outlier.getPercent().getUpperPercent() / 100;
        bounds.append(percentile(low, column)).append(' ').append(lower).append(", ")
          .append(percentile(high, column)).append(' ').append(upper);
      }
      else
      {
        Double multiple = outlier.getStandardDeviation().getMultiplesSigma();
        // A missing multiple counts as 0, which puts both bounds at the mean. With multiple 3,
        // mean 50 and deviation 10, the bounds are 20 and 80.
        String spread = number(multiple == null ? 0 : multiple) + " * STDDEV(" + column + ") OVER ()";
        bounds.append("AVG(").append(column).append(") OVER () - ").append(spread).append(' ').append(lower)
          .append(", AVG(").append(column).append(") OVER () + ").append(spread).append(' ').append(upper);
      }
    }
    // With no treated and no computed columns, the input rows pass through as they are.
    if (count == 0 && computed.length() == 0)
      return wrapExpressionInWithClause("SELECT " + hint + "* FROM " + INPUT_SOURCE);
    if (count == 0)
      return wrapExpressionInWithClause("SELECT " + hint + columns + computed + " FROM " + INPUT_SOURCE);
    // The bounds are analytic aggregates over every input row, so they are computed in an inner
    // select before the outer CASE compares against them.
    return wrapExpressionInWithClause("SELECT " + hint + columns + computed + " FROM (SELECT s.*" + bounds + " FROM " +
                                      INPUT_SOURCE + " s)");
  }

  private static TransformationType.Outlier findOutlier(List<TransformationType> transformations, String name)
  {
    for (TransformationType transformation : transformations)
    {
      // The first transformation with a matching name wins; its outlier may be null, which the
      // caller treats as no treatment.
      if (transformation.getName() != null && transformation.getName().equals(name))
        return transformation.getOutlier();
    }
    return null;
  }

  private static String percentile(double fraction, String column)
  {
    return "PERCENTILE_CONT(" + number(fraction) + ") WITHIN GROUP (ORDER BY " + column + ") OVER ()";
  }

  private static String number(double value)
  {
    // Going through BigDecimal keeps the SQL literal in plain digits instead of the exponent form
    // Double.toString can give for small fractions.
    return BigDecimal.valueOf(value).toPlainString();
  }

  public boolean validate(boolean recursive)
  {
    return validateDataParent(recursive, "TRANSFORM_NODE_SETTINGS_INCOMPLETE");
  }

  /** The transformations as a copy of the list, so that undo can restore it. */
  public Object getProperty(String name)
  {
    // Only the list is new; the TransformationType objects in it are the same ones the node holds.
    if (TRANSFORMATIONS.equals(name))
      return new ArrayList<TransformationType>(((TransformationNodeType)getData()).getTransformation());
    return super.getProperty(name);
  }

  public void setProperty(String name, Object value)
  {
    if (TRANSFORMATIONS.equals(name))
    {
      // The node's live list is refilled in place; a null value leaves it empty.
      List<TransformationType> transformations = ((TransformationNodeType)getData()).getTransformation();
      transformations.clear();
      if (value != null)
        transformations.addAll((List<TransformationType>)value);
    }
    else
      super.setProperty(name, value);
  }
}
