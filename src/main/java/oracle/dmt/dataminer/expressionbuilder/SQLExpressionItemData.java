/*
 * Lists the SQL functions the expression builder offers, by category. Each static getter builds a
 * new Vector from alternating name and template strings through the private items helper. toString
 * returns the bare name, so a list or tree that renders an item by toString shows just the
 * function name. getTemplate gives the text with named placeholder arguments, such as SUBSTR(char,
 * position, substring_length). A name can appear in more than one category: ROUND and TRUNC exist
 * for both dates and numbers, and AVG as both aggregate and analytic. Only the template tells
 * these entries apart.
 */
package oracle.dmt.dataminer.expressionbuilder;

import java.util.Vector;

/**
 * A SQL function the expression builder offers: its name, shown in the function tree, and the
 * template inserted into the expression, with its arguments named.
 */
public class SQLExpressionItemData
{
  /**
   * Set once in the constructor; this is the text an item displays.
   */
  private final String _name;
  /**
   * Placeholders are plain words such as expr, n or fmt, not bind markers.
   */
  private final String _template;

  public SQLExpressionItemData(String name, String template)
  {
    _name = name;
    _template = template;
  }

  public String getName()
  {
    return _name;
  }

  public String getTemplate()
  {
    return _template;
  }

  /**
   * Lets Swing lists, combo boxes and default tree renderers show the name without a custom
   * renderer.
   */
  public String toString()
  {
    return _name;
  }

  /** Items from name/template pairs. */
  private static Vector<SQLExpressionItemData> items(String... nameTemplatePairs)
  {
    Vector<SQLExpressionItemData> items = new Vector<SQLExpressionItemData>();
    // Steps by two, since index i is a name and i + 1 is its template; an odd count throws
    // ArrayIndexOutOfBoundsException on the last name.
    for (int i = 0; i < nameTemplatePairs.length; i += 2)
      items.add(new SQLExpressionItemData(nameTemplatePairs[i], nameTemplatePairs[i + 1]));
    // A new Vector on every call, so one caller's changes do not reach another.
    return items;
  }

  public static Vector<SQLExpressionItemData> getCharacterFunctions()
  {
    // TRIM uses its FROM form instead of a comma list; all other templates here separate arguments
    // with commas.
    return items("CONCAT", "CONCAT(char1, char2)",
                 "INITCAP", "INITCAP(char)",
                 "INSTR", "INSTR(string, substring, position, occurrence)",
                 "LENGTH", "LENGTH(char)",
                 "LOWER", "LOWER(char)",
                 "LPAD", "LPAD(expr1, n, expr2)",
                 "LTRIM", "LTRIM(char, set)",
                 "REGEXP_REPLACE", "REGEXP_REPLACE(source_char, pattern, replace_string)",
                 "REGEXP_SUBSTR", "REGEXP_SUBSTR(source_char, pattern)",
                 "REPLACE", "REPLACE(char, search_string, replacement_string)",
                 "RPAD", "RPAD(expr1, n, expr2)",
                 "RTRIM", "RTRIM(char, set)",
                 "SUBSTR", "SUBSTR(char, position, substring_length)",
                 "TRANSLATE", "TRANSLATE(expr, from_string, to_string)",
                 "TRIM", "TRIM(trim_character FROM trim_source)",
                 "UPPER", "UPPER(char)");
  }

  public static Vector<SQLExpressionItemData> getConversionFunctions()
  {
    // CAST alone puts AS, not a comma, between its parts.
    return items("CAST", "CAST(expr AS type_name)",
                 "TO_CHAR", "TO_CHAR(expr, fmt)",
                 "TO_DATE", "TO_DATE(char, fmt)",
                 "TO_NUMBER", "TO_NUMBER(expr, fmt)",
                 "TO_TIMESTAMP", "TO_TIMESTAMP(char, fmt)");
  }

  public static Vector<SQLExpressionItemData> getDateFunctions()
  {
    // CURRENT_DATE, CURRENT_TIMESTAMP and SYSDATE take no parentheses, so their template is the
    // bare name. ROUND and TRUNC here take a date and a format, unlike their numeric entries.
    return items("ADD_MONTHS", "ADD_MONTHS(date, integer)",
                 "CURRENT_DATE", "CURRENT_DATE",
                 "CURRENT_TIMESTAMP", "CURRENT_TIMESTAMP",
                 "EXTRACT", "EXTRACT(YEAR FROM datetime)",
                 "LAST_DAY", "LAST_DAY(date)",
                 "MONTHS_BETWEEN", "MONTHS_BETWEEN(date1, date2)",
                 "NEXT_DAY", "NEXT_DAY(date, char)",
                 "ROUND", "ROUND(date, fmt)",
                 "SYSDATE", "SYSDATE",
                 "TRUNC", "TRUNC(date, fmt)");
  }

  public static Vector<SQLExpressionItemData> getNumericFunctions()
  {
    // The numeric ROUND and TRUNC take numbers, unlike their date entries.
    return items("ABS", "ABS(n)",
                 "CEIL", "CEIL(n)",
                 "EXP", "EXP(n)",
                 "FLOOR", "FLOOR(n)",
                 "LN", "LN(n)",
                 "LOG", "LOG(n2, n1)",
                 "MOD", "MOD(n2, n1)",
                 "POWER", "POWER(n2, n1)",
                 "ROUND", "ROUND(n, integer)",
                 "SIGN", "SIGN(n)",
                 "SQRT", "SQRT(n)",
                 "TRUNC", "TRUNC(n1, n2)");
  }

  public static Vector<SQLExpressionItemData> getAnalyticalFunctions()
  {
    // Each analytic template carries its OVER clause: PARTITION BY for aggregates used as
    // analytics, ORDER BY for ranking and offset functions.
    return items("AVG", "AVG(expr) OVER (PARTITION BY expr)",
                 "COUNT", "COUNT(expr) OVER (PARTITION BY expr)",
                 "DENSE_RANK", "DENSE_RANK() OVER (ORDER BY expr)",
                 "LAG", "LAG(expr, offset) OVER (ORDER BY expr)",
                 "LEAD", "LEAD(expr, offset) OVER (ORDER BY expr)",
                 "MAX", "MAX(expr) OVER (PARTITION BY expr)",
                 "MIN", "MIN(expr) OVER (PARTITION BY expr)",
                 "NTILE", "NTILE(expr) OVER (ORDER BY expr)",
                 "RANK", "RANK() OVER (ORDER BY expr)",
                 "ROW_NUMBER", "ROW_NUMBER() OVER (ORDER BY expr)",
                 "SUM", "SUM(expr) OVER (PARTITION BY expr)");
  }

  public static Vector<SQLExpressionItemData> getAggregateFunctions()
  {
    // Plain aggregates without an OVER clause, which is how they differ from the analytic entries
    // of the same names.
    return items("AVG", "AVG(expr)",
                 "COUNT", "COUNT(expr)",
                 "MAX", "MAX(expr)",
                 "MEDIAN", "MEDIAN(expr)",
                 "MIN", "MIN(expr)",
                 "STDDEV", "STDDEV(expr)",
                 "SUM", "SUM(expr)",
                 "VARIANCE", "VARIANCE(expr)");
  }

  public static Vector<SQLExpressionItemData> getNullValueSubstitutionFunctions()
  {
    // NVL2 takes three arguments: expr1, the value when expr1 is not null, and the value when it
    // is null.
    return items("COALESCE", "COALESCE(expr1, expr2)",
                 "NULLIF", "NULLIF(expr1, expr2)",
                 "NVL", "NVL(expr1, expr2)",
                 "NVL2", "NVL2(expr1, expr2, expr3)");
  }
}
