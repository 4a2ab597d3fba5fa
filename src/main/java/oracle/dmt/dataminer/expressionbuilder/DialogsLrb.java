/*
 * Supplies the English dialog strings of the expression builder as a list resource bundle. The
 * contents table pairs each key with its text, and each key has a public String constant of the
 * same name, so callers need not type keys by hand. Lookups go through get or res, which read from
 * a bundle that getBundle loads once. Java's ResourceBundle lookup may pick a locale-specific
 * variant of this class before it falls back to this table.
 */
package oracle.dmt.dataminer.expressionbuilder;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class DialogsLrb extends ListResourceBundle

{
  /**
   * Cached bundle, set on the first getBundle call and null until then.
   */
  static private ResourceBundle instance = null;
  /**
   * Key and text pairs returned by getContents; their order has no effect on lookup, and a key
   * must match its constant below exactly or get throws MissingResourceException.
   */
  static final Object[][] contents = {


    { "EXPBLDR_TAB_FUNCTIONS_AGGREGATE", "Aggregate" },
    { "EXPBLDR_PANEL_VALIDATE_SUCCESS", "Validation successful" },
    { "EXPBLDR_TITLE", "Expression Builder" },
    { "EXPBLDR_ERROR_PARENT_NODES_NOT_COMPLETE", "Validation is unavailable because not all parent nodes are completed." },
    { "EXPBLDR_ERROR_ATTRIBUTE_NAME_RESERVED", "Attribute name cannot be a database reserved word \"ROWID\"." },
    { "EXPBLDR_ERROR_ATTRIBUTE_TOOLONG", "Specified attribute name is too long." },
    { "WARNING_TITLE", "Warning" },
    { "EXPBLDR_TAB_FUNCTIONS", "Functions" },
    { "EXPBLDR_ERROR_EXPRESSION_EXCEED_MAX", "Attribute expression exceeds maximum size of 4000 characters.  Please enter a shorter expression." },
    { "EXPBLDR_TAB_ATTRIBUTES", "Attributes" },
    { "EXPBLDR_ERROR_ATTRIBUTE_EMPTY", "Attribute name cannot be blank.  Please enter a unique attribute name." },
    { "ERROR_TITLE", "Error" },
    { "EXPBLDR_TAB_FUNCTIONS_CONVERSION", "Conversion" },
    { "EXPBLDR_ERROR_EXPRESSION_EMPTY", "Attribute expression cannot be blank." },
    { "EXPBLDR_TAB_FUNCTIONS_ANALYTICAL", "Analytical" },
    { "EXPBLDR_ERROR_ATTRIBUTE_32", "Attribute name exceeds 32 bytes in length." },
    { "COMMON_OK", "Ok" },
    { "EXPBLDR_TAB_FUNCTIONS_NVS", "Null Value Substitution" },
    { "EXPBLDR_TAB_FUNCTIONS_DATE", "Date" },
    { "EXPBLDR_ERROR_PARSE", "Expression cannot be parsed.  Check the syntax and try again." },
    { "EXPBLDR_PANEL_VALIDATE", "Validate" },
    { "EXPBLDR_TAB_ATTRIBUTES_TYPE", "DataType : {0}" },
    { "EXPBLDR_ERROR_ATTRIBUTE_EXISTS_IN_SOURCE", "Attribute name already exists in source table, or view.  Please provide a unique attribute name." },
    { "UNABLE_TO_CREATE_VIEW", "Unable to create temporary view using data input" },
    { "EXPBLDR_ERROR_ATTRIBUTE_HASDBLQUOTE", "Attribute name cannot contain a double quote." },
    { "EXPBLDR_TAB_LOADING", "Loading...                              " },
    { "EXPBLDR_PANEL_VALIDATION_RESULTS", "Validation Results" },
    { "EXPBLDR_PANEL_VALIDATE_IGNORE", "Validation skipped" },
    { "EXPBLDR_PANEL_COLUMN_NAME", "Column Name:" },
    { "EXPBLDR_TAB_FUNCTIONS_NUMERIC", "Numeric" },
    { "COMMON_CANCEL", "Cancel" },
    { "COMMON_HELP", "Help" },
    { "DMS_CONNECTION_NOCREATE", "Unable to connect to Data Mining Server." },
    { "EXPBLDR_TAB_FUNCTIONS_CHARACTER", "Character" },
    { "EXPBLDR_PANEL_EXPRESSION", "Expression" },
    { "EXPBLDR_ERROR_ATTRIBUTE_NOT_UNIQUE", "Attribute name is in use.  Please provide a unique attribute name." }
  };

   /**
    * The key constants mirror the contents table one for one, in the same order, and each holds
    * its own name as its value.
    */
   public static final String EXPBLDR_TAB_FUNCTIONS_AGGREGATE = "EXPBLDR_TAB_FUNCTIONS_AGGREGATE";
   public static final String EXPBLDR_PANEL_VALIDATE_SUCCESS = "EXPBLDR_PANEL_VALIDATE_SUCCESS";
   public static final String EXPBLDR_TITLE = "EXPBLDR_TITLE";
   public static final String EXPBLDR_ERROR_PARENT_NODES_NOT_COMPLETE = "EXPBLDR_ERROR_PARENT_NODES_NOT_COMPLETE";
   public static final String EXPBLDR_ERROR_ATTRIBUTE_NAME_RESERVED = "EXPBLDR_ERROR_ATTRIBUTE_NAME_RESERVED";
   public static final String EXPBLDR_ERROR_ATTRIBUTE_TOOLONG = "EXPBLDR_ERROR_ATTRIBUTE_TOOLONG";
   public static final String WARNING_TITLE = "WARNING_TITLE";
   public static final String EXPBLDR_TAB_FUNCTIONS = "EXPBLDR_TAB_FUNCTIONS";
   /**
    * The limit of 4000 characters exists only in the message text; this class checks no length.
    */
   public static final String EXPBLDR_ERROR_EXPRESSION_EXCEED_MAX = "EXPBLDR_ERROR_EXPRESSION_EXCEED_MAX";
   public static final String EXPBLDR_TAB_ATTRIBUTES = "EXPBLDR_TAB_ATTRIBUTES";
   public static final String EXPBLDR_ERROR_ATTRIBUTE_EMPTY = "EXPBLDR_ERROR_ATTRIBUTE_EMPTY";
   public static final String ERROR_TITLE = "ERROR_TITLE";
   public static final String EXPBLDR_TAB_FUNCTIONS_CONVERSION = "EXPBLDR_TAB_FUNCTIONS_CONVERSION";
   public static final String EXPBLDR_ERROR_EXPRESSION_EMPTY = "EXPBLDR_ERROR_EXPRESSION_EMPTY";
   public static final String EXPBLDR_TAB_FUNCTIONS_ANALYTICAL = "EXPBLDR_TAB_FUNCTIONS_ANALYTICAL";
   /**
    * Its text gives the limit in bytes, not characters; this class enforces neither.
    */
   public static final String EXPBLDR_ERROR_ATTRIBUTE_32 = "EXPBLDR_ERROR_ATTRIBUTE_32";
   public static final String COMMON_OK = "COMMON_OK";
   public static final String EXPBLDR_TAB_FUNCTIONS_NVS = "EXPBLDR_TAB_FUNCTIONS_NVS";
   public static final String EXPBLDR_TAB_FUNCTIONS_DATE = "EXPBLDR_TAB_FUNCTIONS_DATE";
   public static final String EXPBLDR_ERROR_PARSE = "EXPBLDR_ERROR_PARSE";
   public static final String EXPBLDR_PANEL_VALIDATE = "EXPBLDR_PANEL_VALIDATE";
   /**
    * The matching text holds a {0} placeholder, so get returns it unformatted and the caller must
    * fill in the data type, for example with MessageFormat.
    */
   public static final String EXPBLDR_TAB_ATTRIBUTES_TYPE = "EXPBLDR_TAB_ATTRIBUTES_TYPE";
   public static final String EXPBLDR_ERROR_ATTRIBUTE_EXISTS_IN_SOURCE = "EXPBLDR_ERROR_ATTRIBUTE_EXISTS_IN_SOURCE";
   public static final String UNABLE_TO_CREATE_VIEW = "UNABLE_TO_CREATE_VIEW";
   public static final String EXPBLDR_ERROR_ATTRIBUTE_HASDBLQUOTE = "EXPBLDR_ERROR_ATTRIBUTE_HASDBLQUOTE";
   public static final String EXPBLDR_TAB_LOADING = "EXPBLDR_TAB_LOADING";
   public static final String EXPBLDR_PANEL_VALIDATION_RESULTS = "EXPBLDR_PANEL_VALIDATION_RESULTS";
   public static final String EXPBLDR_PANEL_VALIDATE_IGNORE = "EXPBLDR_PANEL_VALIDATE_IGNORE";
   public static final String EXPBLDR_PANEL_COLUMN_NAME = "EXPBLDR_PANEL_COLUMN_NAME";
   public static final String EXPBLDR_TAB_FUNCTIONS_NUMERIC = "EXPBLDR_TAB_FUNCTIONS_NUMERIC";
   public static final String COMMON_CANCEL = "COMMON_CANCEL";
   public static final String COMMON_HELP = "COMMON_HELP";
   public static final String DMS_CONNECTION_NOCREATE = "DMS_CONNECTION_NOCREATE";
   public static final String EXPBLDR_TAB_FUNCTIONS_CHARACTER = "EXPBLDR_TAB_FUNCTIONS_CHARACTER";
   public static final String EXPBLDR_PANEL_EXPRESSION = "EXPBLDR_PANEL_EXPRESSION";
   public static final String EXPBLDR_ERROR_ATTRIBUTE_NOT_UNIQUE = "EXPBLDR_ERROR_ATTRIBUTE_NOT_UNIQUE";

  /**
   * Public entry point to the cached bundle, also used by get.
   */
  public static final ResourceBundle getBundle()
  {
    // Resolved once by its fully qualified base name for the default locale, then reused by every
    // later get call.
    if (instance == null)
      instance = ResourceBundle.getBundle("oracle.dmt.dataminer.expressionbuilder.DialogsLrb");

    return instance;
  }

  public static String get(String key)
  {
    // Throws MissingResourceException when the key is absent from the resolved bundle and its
    // parents, and NullPointerException for a null key.
    return getBundle().getString(key);
  }

  public static String res(String key)
  {
    // Alias for get, with the same behavior.
    return get(key);
  }

  public Object[][] getContents()

  { 
    // Returns the shared static array itself rather than a copy; ListResourceBundle reads it when
    // it first builds its lookup table.
    return contents;
  } 
}
