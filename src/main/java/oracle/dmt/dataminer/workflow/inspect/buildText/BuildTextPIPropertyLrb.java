/*
 * Supplies the English display text for the Build Text property inspector as a Java resource
 * bundle whose rows are fixed key and text pairs. Callers pass one of the String constants to get
 * or res. That goes through getBundle, which loads and caches the bundle through the standard
 * ResourceBundle lookup, and then getString, which reads a row that getContents supplies. The
 * cache is set on the first call and reused after that.
 */
package oracle.dmt.dataminer.workflow.inspect.buildText;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class BuildTextPIPropertyLrb extends ListResourceBundle {
	
  /**
   * Holds the bundle from the first getBundle call, so later lookups skip the ResourceBundle
   * search; it stays null until then.
   */
  private static ResourceBundle instance;
  
  /**
   * Each row is a key followed by its text, and the text is returned exactly as written, including
   * the trailing spaces after "Columns" and "statistics.". Several keys share the same text, such
   * as the stoplist action and its description, but they are separate rows, so editing one row's
   * text leaves the others unchanged. A key added here also needs a matching constant below, or
   * callers have to pass the raw string.
   */
  final static Object[][] contents = {
	{ "PI_BUILDTEXT_NODE_EDIT_STOPLIST", "Edit Stoplist" } ,
	{ "PI_BUILDTEXT_NODE_ADD_STOPLIST_DESCRIPTION", "Add Stoplist" } ,
	{ "PI_BUILDTEXT_SETTINGS_GRID_SOURCE_COLUMN", "Source" } ,
	{ "PI_BUILDTEXT_NODE_ADD_COLUMNS_DESCRIPTION", "Add Columns" } ,
	{ "PI_BUILDTEXT_NODE_REMOVE_COLUMNS", "Remove Columns" } ,
	{ "PI_BUILDTEXT_NODE_EDIT_CASEID", "Case ID" } ,
	{ "SEARCH_CRITERIA_TRANSFORMATION", "Transform" } ,
	{ "PI_BUILDTEXT_NODE_GROUP_CASEID_DESCRIPTION", "Case ID" } ,
	{ "PI_BUILDTEXT_SETTINGS_OUTPUT_DESCRIPTION", "Column passed to the child node" } ,
	{ "PI_TABLE_LABEL_COLUMNS", "Columns " } ,
	{ "PI_BUILDTEXT_NODE_REMOVE_STOPLIST", "Remove Stoplist" } ,
	{ "PI_BUILDTEXT_NODE_ADD_COLUMNS", "Add Columns" } ,
	{ "BUILDTEXT_LOADING_STATUS", "Status" } ,
	{ "PI_BUILDTEXT_NODE_EDIT_CASEID_DESCRIPTION", "Changes Case ID" } ,
	{ "PI_BUILDTEXT_NODE_OUTPUT_TRANSFORMATION_ELEMENT_DESCRIPTION", "Changes Output Status of the Column" } ,
	{ "PI_BUILDTEXT_SETTINGS_OUTPUT", "Output" } ,
	{ "PI_BUILDTEXT_NODE_EDIT_TRANSFORMATION_ELEMENT", "Edit Transfromation" } ,
	{ "PI_ERROR_MESSAGE_CAN_NOT_LOAD_STATISTICS", "Failed to load statistics. " } ,
	{ "PI_BUILDTEXT_NODE_EDIT_TRANSFORMATION_ELEMENT_DESCRIPTION", "Edit Transfromation" } ,
	{ "SEARCH_CRITERIA_SOURCE_COLUMN", "Source Column" } ,
	{ "PI_BUILDTEXT_SETTINGS_GRID_TRANSFORM", "Transform" } ,
	{ "PI_BUILDTEXT_SETTINGS_GRID_OUTPUT", "Output" } ,
	{ "PI_BUILDTEXT_NODE_GROUP_COLUMNS_SOURCE_COLUMNS_DESCRIPTION", "Source Columns" } ,
	{ "PI_BUILDTEXT_NODE_GROUP_CASEID", "Case ID" } ,
	{ "PI_BUILDTEXT_NODE_LOADING_STATISTICS", "Loading Statistics" } ,
	{ "SEARCH_CRITERIA_COLUMN_NAME", "Ouput Column" } ,
	{ "BUILDTEXT_LOADING", "Loading ..." } ,
	{ "PI_BUILDTEXT_NODE_OUTPUT_TRANSFORMATION_ELEMENT", "Output Status" } ,
	{ "PI_BUILDTEXT_SETTINGS_SAMPLE_SIZE_CHANGED", "Sample Size Change" } ,
	{ "PI_BUILDTEXT_NODE_ADD_STOPLIST", "Add Stoplist" } ,
	{ "PI_BUILDTEXT_NODE_EDIT_STOPLIST_DESCRIPTION", "Edit Stoplist" } ,
	{ "PI_BUILDTEXT_NODE_REMOVE_STOPLIST_DESCRIPTION", "Remove Stoplist" } ,
	{ "PI_BUILDTEXT_NODE_LOADING_STATISTICS_DETAILS", "Loading Statistics" } ,
	{ "PI_BUILDTEXT_SETTINGS_TEXT_TABLE_DESCRIPTION", "Edit Text Setting Table" } ,
	{ "PI_BUILDTEXT_SETTINGS_GRID_TYPE", "Type" } ,
	{ "PI_BUILDTEXT_SETTINGS_GRID_COLUMN", "Name" } ,
	{ "PI_BUILDTEXT_SETTINGS_TEXT_TABLE", "Edit Text Setting Table" } ,
	{ "PI_BUILDTEXT_SETTINGS_SAMPLE_SIZE_CHANGED_DESCRIPTION", "Sample Size Change" } ,
	{ "PI_BUILDTEXT_NODE_REMOVE_COLUMNS_DESCRIPTION", "Remove Columns" } ,
	{ "PI_BUILDTEXT_NODE_GROUP_COLUMNS_SOURCE_COLUMNS", "Source Columns" } ,
  };
  
  /**
   * Each constant's value is its own name and matches a row key in contents, in the same order, so
   * callers can write get(PI_BUILDTEXT_NODE_EDIT_STOPLIST) instead of repeating the literal.
   * Renaming a key in contents without changing its constant makes lookups with that constant
   * fail.
   */
  public static final String PI_BUILDTEXT_NODE_EDIT_STOPLIST = "PI_BUILDTEXT_NODE_EDIT_STOPLIST";
  public static final String PI_BUILDTEXT_NODE_ADD_STOPLIST_DESCRIPTION = "PI_BUILDTEXT_NODE_ADD_STOPLIST_DESCRIPTION";
  public static final String PI_BUILDTEXT_SETTINGS_GRID_SOURCE_COLUMN = "PI_BUILDTEXT_SETTINGS_GRID_SOURCE_COLUMN";
  public static final String PI_BUILDTEXT_NODE_ADD_COLUMNS_DESCRIPTION = "PI_BUILDTEXT_NODE_ADD_COLUMNS_DESCRIPTION";
  public static final String PI_BUILDTEXT_NODE_REMOVE_COLUMNS = "PI_BUILDTEXT_NODE_REMOVE_COLUMNS";
  public static final String PI_BUILDTEXT_NODE_EDIT_CASEID = "PI_BUILDTEXT_NODE_EDIT_CASEID";
  public static final String SEARCH_CRITERIA_TRANSFORMATION = "SEARCH_CRITERIA_TRANSFORMATION";
  public static final String PI_BUILDTEXT_NODE_GROUP_CASEID_DESCRIPTION = "PI_BUILDTEXT_NODE_GROUP_CASEID_DESCRIPTION";
  public static final String PI_BUILDTEXT_SETTINGS_OUTPUT_DESCRIPTION = "PI_BUILDTEXT_SETTINGS_OUTPUT_DESCRIPTION";
  public static final String PI_TABLE_LABEL_COLUMNS = "PI_TABLE_LABEL_COLUMNS";
  public static final String PI_BUILDTEXT_NODE_REMOVE_STOPLIST = "PI_BUILDTEXT_NODE_REMOVE_STOPLIST";
  public static final String PI_BUILDTEXT_NODE_ADD_COLUMNS = "PI_BUILDTEXT_NODE_ADD_COLUMNS";
  public static final String BUILDTEXT_LOADING_STATUS = "BUILDTEXT_LOADING_STATUS";
  public static final String PI_BUILDTEXT_NODE_EDIT_CASEID_DESCRIPTION = "PI_BUILDTEXT_NODE_EDIT_CASEID_DESCRIPTION";
  public static final String PI_BUILDTEXT_NODE_OUTPUT_TRANSFORMATION_ELEMENT_DESCRIPTION = "PI_BUILDTEXT_NODE_OUTPUT_TRANSFORMATION_ELEMENT_DESCRIPTION";
  public static final String PI_BUILDTEXT_SETTINGS_OUTPUT = "PI_BUILDTEXT_SETTINGS_OUTPUT";
  public static final String PI_BUILDTEXT_NODE_EDIT_TRANSFORMATION_ELEMENT = "PI_BUILDTEXT_NODE_EDIT_TRANSFORMATION_ELEMENT";
  public static final String PI_ERROR_MESSAGE_CAN_NOT_LOAD_STATISTICS = "PI_ERROR_MESSAGE_CAN_NOT_LOAD_STATISTICS";
  public static final String PI_BUILDTEXT_NODE_EDIT_TRANSFORMATION_ELEMENT_DESCRIPTION = "PI_BUILDTEXT_NODE_EDIT_TRANSFORMATION_ELEMENT_DESCRIPTION";
  public static final String SEARCH_CRITERIA_SOURCE_COLUMN = "SEARCH_CRITERIA_SOURCE_COLUMN";
  public static final String PI_BUILDTEXT_SETTINGS_GRID_TRANSFORM = "PI_BUILDTEXT_SETTINGS_GRID_TRANSFORM";
  public static final String PI_BUILDTEXT_SETTINGS_GRID_OUTPUT = "PI_BUILDTEXT_SETTINGS_GRID_OUTPUT";
  public static final String PI_BUILDTEXT_NODE_GROUP_COLUMNS_SOURCE_COLUMNS_DESCRIPTION = "PI_BUILDTEXT_NODE_GROUP_COLUMNS_SOURCE_COLUMNS_DESCRIPTION";
  public static final String PI_BUILDTEXT_NODE_GROUP_CASEID = "PI_BUILDTEXT_NODE_GROUP_CASEID";
  public static final String PI_BUILDTEXT_NODE_LOADING_STATISTICS = "PI_BUILDTEXT_NODE_LOADING_STATISTICS";
  public static final String SEARCH_CRITERIA_COLUMN_NAME = "SEARCH_CRITERIA_COLUMN_NAME";
  public static final String BUILDTEXT_LOADING = "BUILDTEXT_LOADING";
  public static final String PI_BUILDTEXT_NODE_OUTPUT_TRANSFORMATION_ELEMENT = "PI_BUILDTEXT_NODE_OUTPUT_TRANSFORMATION_ELEMENT";
  public static final String PI_BUILDTEXT_SETTINGS_SAMPLE_SIZE_CHANGED = "PI_BUILDTEXT_SETTINGS_SAMPLE_SIZE_CHANGED";
  public static final String PI_BUILDTEXT_NODE_ADD_STOPLIST = "PI_BUILDTEXT_NODE_ADD_STOPLIST";
  public static final String PI_BUILDTEXT_NODE_EDIT_STOPLIST_DESCRIPTION = "PI_BUILDTEXT_NODE_EDIT_STOPLIST_DESCRIPTION";
  public static final String PI_BUILDTEXT_NODE_REMOVE_STOPLIST_DESCRIPTION = "PI_BUILDTEXT_NODE_REMOVE_STOPLIST_DESCRIPTION";
  public static final String PI_BUILDTEXT_NODE_LOADING_STATISTICS_DETAILS = "PI_BUILDTEXT_NODE_LOADING_STATISTICS_DETAILS";
  public static final String PI_BUILDTEXT_SETTINGS_TEXT_TABLE_DESCRIPTION = "PI_BUILDTEXT_SETTINGS_TEXT_TABLE_DESCRIPTION";
  public static final String PI_BUILDTEXT_SETTINGS_GRID_TYPE = "PI_BUILDTEXT_SETTINGS_GRID_TYPE";
  public static final String PI_BUILDTEXT_SETTINGS_GRID_COLUMN = "PI_BUILDTEXT_SETTINGS_GRID_COLUMN";
  public static final String PI_BUILDTEXT_SETTINGS_TEXT_TABLE = "PI_BUILDTEXT_SETTINGS_TEXT_TABLE";
  public static final String PI_BUILDTEXT_SETTINGS_SAMPLE_SIZE_CHANGED_DESCRIPTION = "PI_BUILDTEXT_SETTINGS_SAMPLE_SIZE_CHANGED_DESCRIPTION";
  public static final String PI_BUILDTEXT_NODE_REMOVE_COLUMNS_DESCRIPTION = "PI_BUILDTEXT_NODE_REMOVE_COLUMNS_DESCRIPTION";
  public static final String PI_BUILDTEXT_NODE_GROUP_COLUMNS_SOURCE_COLUMNS = "PI_BUILDTEXT_NODE_GROUP_COLUMNS_SOURCE_COLUMNS";
  

  /**
   * Loads the bundle by this class's fully qualified name, so ResourceBundle.getBundle finds this
   * class for the default locale, or a locale-suffixed variant with the same base name if one is
   * on the classpath. Because the result is cached, the locale in effect at the first call is the
   * one used from then on.
   */
  public static final ResourceBundle getBundle() {
     // Loads only when nothing is cached yet, so every call after the first returns the same
     // bundle object.
     if (BuildTextPIPropertyLrb.instance == null) {
        // This name has to match the package and class name above; if it doesn't, getBundle throws
        // MissingResourceException on every lookup.
        BuildTextPIPropertyLrb.instance = ResourceBundle.getBundle(
            "oracle.dmt.dataminer.workflow.inspect.buildText.BuildTextPIPropertyLrb");
     }
     return BuildTextPIPropertyLrb.instance;
  }

  /**
   * Looks up key in the cached bundle; a key that is not in contents makes getString throw
   * MissingResourceException rather than return null. For example, get(BUILDTEXT_LOADING) returns
   * "Loading ...".
   */
  public static String get(String key) {
     return getBundle().getString(key);
  }
  
  /**
   * Passes key straight to get and returns the same text or throws the same exception, so the two
   * can be used interchangeably.
   */
  public static String res(String key) {
	    return get(key);
  }


  /**
   * ListResourceBundle calls this when it builds its key lookup, and it returns the shared
   * contents array itself rather than a copy.
   */
  @Override
  public Object[][] getContents() {
     return contents;
  }

}
