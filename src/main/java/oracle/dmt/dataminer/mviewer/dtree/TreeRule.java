/*
 * Turns a TreeNode into HTML. getRulesHtml climbs parent links to collect one condition per node
 * below the root. getSurrogateRulesHtml lists the backup predicates of the node's own split. Both
 * build text through predicateText, which handles the three PMML predicate kinds recursively and
 * maps operator names to symbols. The text is then escaped and wrapped by html, which sets CSS
 * wrapping from the caller's flag.
 */
package oracle.dmt.dataminer.mviewer.dtree;

import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.mviewer.dt.schema.CompoundPredicate;
import oracle.dmt.dataminer.mviewer.dt.schema.Node;
import oracle.dmt.dataminer.mviewer.dt.schema.SimplePredicate;
import oracle.dmt.dataminer.mviewer.dt.schema.SimpleSetPredicate;
import oracle.dmt.dataminer.mviewer.dtree.model.TreeNode;

/**
 * Writes a tree node's rule as HTML: the split predicates on the path from the root to the node,
 * joined by AND, and the node's prediction; or the surrogates of the node's own split.
 */
public class TreeRule
{
  private TreeRule()
  {
  }

  /**
   * For example "IF AGE &lt;= 42 AND SEX = M THEN 1". The root node has no split, so its rule is
   * its prediction alone.
   */
  public static String getRulesHtml(TreeNode treeNode, boolean wrap)
  {
    List<String> conditions = new ArrayList<String>();
    // The loop stops at the root, which adds no condition. Each condition is inserted at index 0,
    // so the top of the path comes first. Example: for root, 2, 5, node 5 is added, then node 2's
    // condition goes before it.
    for (TreeNode n = treeNode; n != null && n.getParent() != null; n = n.getParent())
      conditions.add(0, predicateText(splitPredicate(n.getData())));

    StringBuilder sb = new StringBuilder();
    // With no conditions, as at the root, the IF line is skipped and only the THEN line is
    // written.
    if (!conditions.isEmpty())
    {
      sb.append("<b>").append(DecisionTreeEditorLrb.get(DecisionTreeEditorLrb.RULE_SEPARATOR_IF))
        .append("</b> ");
      for (int i = 0; i < conditions.size(); i++)
      {
        // Each condition after the first goes on its own line behind AND.
        if (i > 0)
          sb.append("<br><b>")
            .append(DecisionTreeEditorLrb.get(DecisionTreeEditorLrb.RULE_SEPARATOR_AND))
            .append("</b> ");
        // Escaped after the text is built, so an operator such as <= reaches the HTML as &lt;=.
        sb.append(escape(conditions.get(i)));
      }
      sb.append("<br>");
    }
    sb.append("<b>").append(DecisionTreeEditorLrb.get(DecisionTreeEditorLrb.RULE_SEPARATOR_THEN))
      .append("</b> ").append(escape(treeNode.getData().getScore()));
    return html(sb.toString(), wrap);
  }

  /**
   * The surrogates of the node's split, one a line, in the order they are tried.
   */
  public static String getSurrogateRulesHtml(TreeNode treeNode, boolean wrap)
  {
    StringBuilder sb = new StringBuilder();
    CompoundPredicate cp = treeNode.getData().getCompoundPredicate();
    // Only a surrogate compound predicate yields lines; any other split gives an empty body.
    if (cp != null && "surrogate".equals(cp.getBooleanOperator()))
    {
      List<Object> predicates = cp.getPredicates();
      // Index 0 is the primary split, which the rule already shows, so the list starts at 1.
      // Example: three predicates give two lines.
      for (int i = 1; i < predicates.size(); i++)
        sb.append(escape(predicateText(predicates.get(i)))).append("<br>");
    }
    return html(sb.toString(), wrap);
  }

  private static String html(String body, boolean wrap)
  {
    // nowrap keeps each line whole however wide it is; normal lets text break at the pane's width.
    return "<html><body style=\"white-space:" + (wrap ? "normal" : "nowrap") + "\">" + body +
      "</body></html>";
  }

  /**
   * The predicate that leads to the node: the first of a surrogate list, else the one given.
   */
  private static Object splitPredicate(Node node)
  {
    // Checked in this order, so a simple predicate wins over a set or compound one on the same
    // node.
    if (node.getSimplePredicate() != null)
      return node.getSimplePredicate();
    if (node.getSimpleSetPredicate() != null)
      return node.getSimpleSetPredicate();
    CompoundPredicate cp = node.getCompoundPredicate();
    if (cp != null && "surrogate".equals(cp.getBooleanOperator()) && !cp.getPredicates().isEmpty())
      return cp.getPredicates().get(0);
    // Any other compound predicate, or null, is returned whole for predicateText to print.
    return cp;
  }

  private static String predicateText(Object predicate)
  {
    if (predicate == null)
      return DecisionTreeEditorLrb.get(DecisionTreeEditorLrb.NULL_PREDICATE);
    if (predicate instanceof SimplePredicate)
    {
      SimplePredicate sp = (SimplePredicate) predicate;
      String op = operator(sp.getOperator());
      // isMissing and isNotMissing carry no value, so only the field and operator print, for
      // example AGE IS NULL.
      return sp.getValue() == null ? sp.getField() + " " + op :
        sp.getField() + " " + op + " " + sp.getValue();
    }
    if (predicate instanceof SimpleSetPredicate)
    {
      SimpleSetPredicate ssp = (SimpleSetPredicate) predicate;
      // Any operator other than isNotIn, null included, prints IN. The array text is shown
      // trimmed, as written, for example SEX IN (M F).
      String op = "isNotIn".equals(ssp.getBooleanOperator()) ? "NOT IN" : "IN";
      return ssp.getField() + " " + op + " (" + (ssp.getArray() == null ? "" : ssp.getArray().trim()) + ")";
    }
    if (predicate instanceof CompoundPredicate)
    {
      CompoundPredicate cp = (CompoundPredicate) predicate;
      StringBuilder sb = new StringBuilder("(");
      for (Object p : cp.getPredicates())
      {
        // A length over 1 means an item already follows the parenthesis, so the operator goes only
        // between items. Example: and over A and B gives (A AND B), and nested compounds recurse
        // into inner parentheses.
        if (sb.length() > 1)
          sb.append(' ').append(cp.getBooleanOperator().toUpperCase()).append(' ');
        sb.append(predicateText(p));
      }
      return sb.append(')').toString();
    }
    return DecisionTreeEditorLrb.get(DecisionTreeEditorLrb.NULL_RULE_ELEMENT);
  }

  private static String operator(String op)
  {
    if ("equal".equals(op))
      return "=";
    if ("notEqual".equals(op))
      return "!=";
    if ("lessThan".equals(op))
      return "<";
    if ("lessOrEqual".equals(op))
      return "<=";
    if ("greaterThan".equals(op))
      return ">";
    if ("greaterOrEqual".equals(op))
      return ">=";
    if ("isMissing".equals(op))
      return "IS NULL";
    if ("isNotMissing".equals(op))
      return "IS NOT NULL";
    // Operator names not listed pass through unchanged.
    return op;
  }

  private static String escape(String s)
  {
    if (s == null)
      return "";
    // & is replaced first, so the & of the entities added afterwards is not escaped again.
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
}
