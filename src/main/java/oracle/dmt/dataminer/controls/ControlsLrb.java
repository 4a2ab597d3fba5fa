/*
 * Localized text table for the controls package: table and schema chooser dialogs, histogram style
 * names and attribute grid headers, each stored as a key/value row that ListResourceBundle serves
 * through getContents. The public String constants repeat the keys so callers can refer to them
 * without literals, and each constant's value must match its row key exactly. Static getBundle
 * loads the bundle once by its fully qualified name through ResourceBundle.getBundle and caches
 * it, and get and res both look a key up in that cached bundle.
 */
package oracle.dmt.dataminer.controls;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class ControlsLrb extends ListResourceBundle {

	/**
	 * Filled by the first getBundle call and kept afterwards, so it stays bound to the default
	 * locale in effect at that call; later locale changes are not seen through get or res.
	 */
	private static ResourceBundle instance = null;

	/**
	 * Row order has no effect because lookups go by key, and a null key or value in any row makes
	 * loading throw NullPointerException. Keys ending in .ada hold sentence-length descriptions
	 * for a control, and the .mnemonic key holds a single letter.
	 * TABLE_CHOOSER_ERROR_MESG_MISSING_TABLE contains a {0} slot, so get returns the raw pattern
	 * and the caller must fill it, for example with MessageFormat.format, before display.
	 */
	static final Object[][] contents = {
			{
					"SCHEMA_CHOOSER_FAILURE_MESSAGE",
					"Unexpected error occured when loading data for display. Review detail section for more information." },
			{ "HISTOGRAM_EARTH_STYLE_PATH", "Earth" },
			{ "SCHEMA_CHOOSER_SCHEMA_NAME", "Name" },
			{ "SCHEMA_CHOOSER_LOADING", "Loading..." },
			{ "TABLE_CHOOSER_TABLES_SEARCH_CAT_SCHEMA", "Schema" },
			{ "HISTOGRAM_TRANSPARENT_STYLE_PATH", "Transparent" },
			{ "SCHEMA_CHOOSER_FAILED_TO_LOAD", "Failed to load schemas." },
			{ "HISTOGRAM_EXECUTIVE_STYLE_PATH", "Executive" },
			{
					"TABLE_CHOOSER_RETRIEVING_AVAILABLE_TABLES_DETAILS",
					"Retrieving Tables and Views that are accessible to your account." },
			{ "TABLE_CHOOSER_EDIT_SCHEMAS", "&Edit Schemas" },
			{ "HISTOGRAM_NAUTICAL_STYLE_PATH", "Nautical" },
			{ "TABLE_CHOOSER_ERROR_MESG_MISSING_TABLE", "The selected table does not exist in available tables/view: {0}" },
			{ "HISTOGRAM_SOUTHWEST_STYLE_PATH", "South West" },
			{ "TABLE_CHOOSER_FILTER", "Filter" },
			{
					"TABLE_CHOOSER_FAILURE_MESSAGE",
					"Unexpected error occured when loading data for display. Review detail section for more information." },
			{ "TABLE_CHOOSER_ERROR_MESG_NO_TABLE", "A table or view must be selected." },
			{ "HISTOGRAM_DEPTH_RADIUS", "Depth Radius" },
			{ "SCHEMA_CHOOSER_DLG_TITLE", "Edit Schema List" },
			{ "TABLE_CHOOSER_RETRIEVING_AVAILABLE_TABLES", "Retrieving Available Tables/Views" },
			{ "HISTOGRAM_REGATTA_STYLE_PATH", "Regatta" },
			{ "HISTOGRAM_AUTUMN_STYLE_PATH", "Autumn" },
			{ "SCHEMA_CHOOSER_AVAILABLE_SCHEMAS", "Available Schemas" },
			{ "TABLE_CHOOSER_TABLES_LIST_TYPE", "Type" },
			{ "HISTOGRAM_GLASS_STYLE_PATH", "Glass" },
			{ "TABLE_CHOOSER_FAILURE_TITLE", "Table Selection Failure" },
			{ "TABLE_CHOOSER_FAILED_TO_LOAD", "Failed to Load" },
			{ "ATTRIBUTE_ALIAS_COLUMN", "Alias" },
			{ "SCHEMA_CHOOSER_REMOVE.ada", "Moves selection from selected to available." },
			{ "SCHEMA_CHOOSER_FAILURE_TITLE", "Schema Selection Failure" },
			{ "TABLE_CHOOSER_AVAILABLE_TABLES", "Available Tables/Views:" },
			{ "SCHEMA_CHOOSER_SELECTED_SCHEMAS", "Selected Schemas" },
			{ "HISTOGRAM_CONFETTI_STYLE_PATH", "Confetti" },
			{ "HISTOGRAM_DEFAULT_STYLE_PATH", "Default" },
			{ "TABLE_CHOOSER_TABLES_SEARCH_CAT_TABLE", "Table" },
			{ "HISTOGRAM_PROJECTION_STYLE_PATH", "Projection" },
			{ "TABLE_CHOOSER_ADD_SCHEMAS.ada",
					"Add or edit the list of schemas to include in the query for available tables." },
			{ "TABLE_CHOOSER_TABLES_SEARCH_CAT_ALL", "All" },
			{ "TABLE_CHOOSER_ERROR_TITLE", "Select Table Error" },
			{ "HISTOGRAM_FINANCIAL_STYLE_PATH", "Financial" },
			{ "TABLE_CHOOSER_TABLES_LIST_NAME", "Name" },
			{ "SCHEMA_CHOOSER_SELECT.ada", "Moves selection from available to selected." },
			{ "TABLE_CHOOSER_INCLUDE_ALL_SCHEMAS", "Include Tables from Other Schemas" },
			{ "HISTOGRAM_APRIL_STYLE_PATH", "April" },
			{ "HISTOGRAM_BLACKWHITE_STYLE_PATH", "Black and White" },
			{ "TABLE_CHOOSER_ADD_SCHEMAS", "&Add Schemas" },
			{ "TABLE_CHOOSER_DLG_TITLE", "Select Table" },
			{ "SCHEMA_CHOOSER_REMOVE.ALL.ada", "Moves all of the itmes from selected to available." },
			{ "ATTRIBUTE_DATA_TYPE_COLUMN", "Data Type" },
			{ "TABLE_CHOOSER_LOADING", "Loading..." },
			{
					"TABLE_CHOOSER_FILTER.ada",
					"The values entered will be used to filter the tables displayed." },
			{
					"TABLE_CHOOSER_INCLUDE_ALL_SCHEMAS.ada",
					"When selected, all accessible tables and views are displayed. If not selected, only tables and views "
							+ "owned by the user are displayed." },
			{ "LOADING_STATUS", "Loading Graph ..." },
			{ "ATTRIBUTE_NAME_COLUMN", "Name" },
			{ "SCHEMA_CHOOSER_SELECT_ALL.ada", "Moves all of the items from available to selected." },
			{ "TABLE_CHOOSER_INCLUDE_ALL_SCHEMAS.mnemonic", "I" },
			{ "HISTOGRAM_COMET_STYLE_PATH", "Comet" },
			{ "HISTOGRAM_CORPORATE_STYLE_PATH", "Corporate" } };


	/**
	 * Returns the static array itself; ListResourceBundle reads it when it first needs a value and
	 * copies the rows into its own lookup map.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each constant below equals a key in contents, so passing it to get finds its row; a constant
	 * whose value had no row would make get throw MissingResourceException.
	 */
	public static final String SCHEMA_CHOOSER_FAILURE_MESSAGE = "SCHEMA_CHOOSER_FAILURE_MESSAGE";

	public static final String HISTOGRAM_EARTH_STYLE_PATH = "HISTOGRAM_EARTH_STYLE_PATH";

	public static final String SCHEMA_CHOOSER_SCHEMA_NAME = "SCHEMA_CHOOSER_SCHEMA_NAME";

	public static final String SCHEMA_CHOOSER_LOADING = "SCHEMA_CHOOSER_LOADING";

	public static final String TABLE_CHOOSER_TABLES_SEARCH_CAT_SCHEMA = "TABLE_CHOOSER_TABLES_SEARCH_CAT_SCHEMA";

	public static final String HISTOGRAM_TRANSPARENT_STYLE_PATH = "HISTOGRAM_TRANSPARENT_STYLE_PATH";

	public static final String SCHEMA_CHOOSER_FAILED_TO_LOAD = "SCHEMA_CHOOSER_FAILED_TO_LOAD";

	public static final String HISTOGRAM_EXECUTIVE_STYLE_PATH = "HISTOGRAM_EXECUTIVE_STYLE_PATH";

	public static final String TABLE_CHOOSER_RETRIEVING_AVAILABLE_TABLES_DETAILS = "TABLE_CHOOSER_RETRIEVING_AVAILABLE_TABLES_DETAILS";

	public static final String TABLE_CHOOSER_EDIT_SCHEMAS = "TABLE_CHOOSER_EDIT_SCHEMAS";

	public static final String HISTOGRAM_NAUTICAL_STYLE_PATH = "HISTOGRAM_NAUTICAL_STYLE_PATH";

	public static final String TABLE_CHOOSER_ERROR_MESG_MISSING_TABLE = "TABLE_CHOOSER_ERROR_MESG_MISSING_TABLE";

	public static final String HISTOGRAM_SOUTHWEST_STYLE_PATH = "HISTOGRAM_SOUTHWEST_STYLE_PATH";

	public static final String TABLE_CHOOSER_FILTER = "TABLE_CHOOSER_FILTER";

	public static final String TABLE_CHOOSER_FAILURE_MESSAGE = "TABLE_CHOOSER_FAILURE_MESSAGE";

	public static final String TABLE_CHOOSER_ERROR_MESG_NO_TABLE = "TABLE_CHOOSER_ERROR_MESG_NO_TABLE";

	public static final String HISTOGRAM_DEPTH_RADIUS = "HISTOGRAM_DEPTH_RADIUS";

	public static final String SCHEMA_CHOOSER_DLG_TITLE = "SCHEMA_CHOOSER_DLG_TITLE";

	public static final String TABLE_CHOOSER_RETRIEVING_AVAILABLE_TABLES = "TABLE_CHOOSER_RETRIEVING_AVAILABLE_TABLES";

	public static final String HISTOGRAM_REGATTA_STYLE_PATH = "HISTOGRAM_REGATTA_STYLE_PATH";

	public static final String HISTOGRAM_AUTUMN_STYLE_PATH = "HISTOGRAM_AUTUMN_STYLE_PATH";

	public static final String SCHEMA_CHOOSER_AVAILABLE_SCHEMAS = "SCHEMA_CHOOSER_AVAILABLE_SCHEMAS";

	public static final String TABLE_CHOOSER_TABLES_LIST_TYPE = "TABLE_CHOOSER_TABLES_LIST_TYPE";

	public static final String HISTOGRAM_GLASS_STYLE_PATH = "HISTOGRAM_GLASS_STYLE_PATH";

	public static final String TABLE_CHOOSER_FAILURE_TITLE = "TABLE_CHOOSER_FAILURE_TITLE";

	public static final String TABLE_CHOOSER_FAILED_TO_LOAD = "TABLE_CHOOSER_FAILED_TO_LOAD";

	public static final String ATTRIBUTE_ALIAS_COLUMN = "ATTRIBUTE_ALIAS_COLUMN";

	/**
	 * Dots in a key become underscores in the constant name, so the key SCHEMA_CHOOSER_REMOVE.ada
	 * is exposed as SCHEMA_CHOOSER_REMOVE_ADA.
	 */
	public static final String SCHEMA_CHOOSER_REMOVE_ADA = "SCHEMA_CHOOSER_REMOVE.ada";

	public static final String SCHEMA_CHOOSER_FAILURE_TITLE = "SCHEMA_CHOOSER_FAILURE_TITLE";

	public static final String TABLE_CHOOSER_AVAILABLE_TABLES = "TABLE_CHOOSER_AVAILABLE_TABLES";

	public static final String SCHEMA_CHOOSER_SELECTED_SCHEMAS = "SCHEMA_CHOOSER_SELECTED_SCHEMAS";

	public static final String HISTOGRAM_CONFETTI_STYLE_PATH = "HISTOGRAM_CONFETTI_STYLE_PATH";

	public static final String HISTOGRAM_DEFAULT_STYLE_PATH = "HISTOGRAM_DEFAULT_STYLE_PATH";

	public static final String TABLE_CHOOSER_TABLES_SEARCH_CAT_TABLE = "TABLE_CHOOSER_TABLES_SEARCH_CAT_TABLE";

	public static final String HISTOGRAM_PROJECTION_STYLE_PATH = "HISTOGRAM_PROJECTION_STYLE_PATH";

	public static final String TABLE_CHOOSER_ADD_SCHEMAS_ADA = "TABLE_CHOOSER_ADD_SCHEMAS.ada";

	public static final String TABLE_CHOOSER_TABLES_SEARCH_CAT_ALL = "TABLE_CHOOSER_TABLES_SEARCH_CAT_ALL";

	public static final String TABLE_CHOOSER_ERROR_TITLE = "TABLE_CHOOSER_ERROR_TITLE";

	public static final String HISTOGRAM_FINANCIAL_STYLE_PATH = "HISTOGRAM_FINANCIAL_STYLE_PATH";

	public static final String TABLE_CHOOSER_TABLES_LIST_NAME = "TABLE_CHOOSER_TABLES_LIST_NAME";

	public static final String SCHEMA_CHOOSER_SELECT_ADA = "SCHEMA_CHOOSER_SELECT.ada";

	public static final String TABLE_CHOOSER_INCLUDE_ALL_SCHEMAS = "TABLE_CHOOSER_INCLUDE_ALL_SCHEMAS";

	public static final String HISTOGRAM_APRIL_STYLE_PATH = "HISTOGRAM_APRIL_STYLE_PATH";

	public static final String HISTOGRAM_BLACKWHITE_STYLE_PATH = "HISTOGRAM_BLACKWHITE_STYLE_PATH";

	public static final String TABLE_CHOOSER_ADD_SCHEMAS = "TABLE_CHOOSER_ADD_SCHEMAS";

	public static final String TABLE_CHOOSER_DLG_TITLE = "TABLE_CHOOSER_DLG_TITLE";

	/**
	 * Both dots become underscores in the name, but the key itself keeps its dots and must be
	 * passed unchanged to find the row.
	 */
	public static final String SCHEMA_CHOOSER_REMOVE_ALL_ADA = "SCHEMA_CHOOSER_REMOVE.ALL.ada";

	public static final String ATTRIBUTE_DATA_TYPE_COLUMN = "ATTRIBUTE_DATA_TYPE_COLUMN";

	public static final String TABLE_CHOOSER_LOADING = "TABLE_CHOOSER_LOADING";

	public static final String TABLE_CHOOSER_FILTER_ADA = "TABLE_CHOOSER_FILTER.ada";

	public static final String TABLE_CHOOSER_INCLUDE_ALL_SCHEMAS_ADA = "TABLE_CHOOSER_INCLUDE_ALL_SCHEMAS.ada";

	public static final String LOADING_STATUS = "LOADING_STATUS";

	public static final String ATTRIBUTE_NAME_COLUMN = "ATTRIBUTE_NAME_COLUMN";

	/**
	 * This key has an underscore before ALL where the remove-all key has a dot, so the two
	 * spellings are not interchangeable; the constant carries the exact spelling found in
	 * contents.
	 */
	public static final String SCHEMA_CHOOSER_SELECT_ALL_ADA = "SCHEMA_CHOOSER_SELECT_ALL.ada";

	public static final String TABLE_CHOOSER_INCLUDE_ALL_SCHEMAS_MNEMONIC = "TABLE_CHOOSER_INCLUDE_ALL_SCHEMAS.mnemonic";

	public static final String HISTOGRAM_COMET_STYLE_PATH = "HISTOGRAM_COMET_STYLE_PATH";

	public static final String HISTOGRAM_CORPORATE_STYLE_PATH = "HISTOGRAM_CORPORATE_STYLE_PATH";

	/**
	 * ResourceBundle.getBundle resolves the name against the default locale, choosing a subclass
	 * named with a locale suffix when one exists and falling back to this class otherwise.
	 */
	public static final ResourceBundle getBundle() {
		if (instance == null) {
			instance = ResourceBundle.getBundle("oracle.dmt.dataminer.controls.ControlsLrb");
		}

		return instance;
	}

	/**
	 * Throws MissingResourceException if the key has no row in the resolved bundle or its parents,
	 * and ClassCastException if the stored value is not a String.
	 */
	public static String get(String key) {
		return getBundle().getString(key);
	}

	/**
	 * Same lookup as get, offered under the res name.
	 */
	public static String res(String key) {
		return get(key);
	}

}
