/*
 * List resource bundle holding the display strings and icon paths for the data profile statistics
 * views, plus a static, lazily loaded accessor for it. getContents hands the key/value table to
 * ListResourceBundle. getBundle loads the bundle by this class's own name and caches it in a
 * static field, so get and res look keys up against that one instance. The public String constants
 * repeat each key, so callers can name entries without typing the literal.
 */
package oracle.dmt.dataminer.dprofiler;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Class Wrapper for the shipped resource bundle.
*/

public class DataProfileStatisticsLrb extends ListResourceBundle
{
	/**
	 * Filled by the first getBundle call and returned by every later call.
	 */
	private static ResourceBundle instance = null;

	public static final ResourceBundle getBundle()
	{
		// The first call loads the bundle through the standard ResourceBundle lookup using this
		// class's fully qualified name. Later calls skip the lookup and return the cached object.
		if (instance == null)
		{
			instance = ResourceBundle.getBundle("oracle.dmt.dataminer.dprofiler.DataProfileStatisticsLrb");
		}
		return instance;
	}

	/**
	 * Looks the key up in the cached bundle. An unknown key makes ResourceBundle.getString throw
	 * MissingResourceException.
	 */
	public static String get(String id)
	{
		return getBundle().getString(id);
	}

	/**
	 * Same lookup as get, under a second name.
	 */
	public static String res(String id)
	{
		return get(id);
	}

	/**
	 * Key/value pairs; each key must be unique and match one of the constants below. The
	 * EDITOR_ICON and GET_SQL_ICON values are image paths, not text.
	 * DETAIL_TABLE_TOOL_TIP_HISTOGRAM has a {0} slot that callers fill with MessageFormat; for
	 * example, attribute AGE yields "Histogram for attribute AGE."
	 */
	static final Object[][] contents = 
    {
        { "TABLE_SUMMARY_EDITOR_STATUS_COLUMN", "Status" },
        { "DETAIL_HISTOGRAM_MULTIPLE_SELECT", "Select single row." },
        { "SQL_VIEWER_EQW", "Equal Width" },
        { "HISTOGRAM_TITLE", "Histogram" },
        { "NUMBER_OF_BINS", "Number of bins:" },
        { "HISTOGRAM_X_AXIS", "Value" },
        { "LOADING_STATUS", "Loading graph ..." },
        { "HISTOGRAM_Y_AXIS", "Percent" },
        { "EDITOR_MNEMONIC", "S" },
        { "TABLE_SUMMARY_EDITOR_FAILURE_TITLE", "Failure Displaying Statistics" },
        { "ATTRIBUTE_NONE", "None" },
        { "HISTOGRAM_SQL", "Show SQL" },
        { "TABLE_SUMMARY_EDITOR_FAILURE_MESG", "Unexpected error occured when loading statistics. Review detail section for more information." },
        { "HISTOGRAM_3D", "3 Dimensional" },
        { "GROUP_BY_LABEL", "Group by:" },
        { "EDITOR_ICON", "/oracle/dmt/dataminer/dprofiler/res/images/dproficon.gif" },
        { "HISTOGRAM_DEPTH_RADIUS", "Depth Radius:" },
        { "HISTOGRAM_NULL_BIN", "Null bin" },
        { "DETAIL_TABLE_TOOL_TIP_HISTOGRAM", "Histogram for attribute {0}." },
        { "TITLE_HISTOGRAM_BY", "By" },
        { "DATA_PROFILE_TITLE", "Statistics" },
        { "GET_SQL_ICON", "res/images/query.png" },
        { "EDITOR_NAME", "Statistics" },
        { "HISTOGRAM_BIN_NUMBER_TOOLTIP", "> 0" },
        { "HISTOGRAM_DEPTH_RADIUS_TOOLTIP", "0 to 100" },
        { "TABLE_SUMMARY_EDITOR_LOADING", "Loading ..." },
        { "SQL_VIEWER_TOPN", "First N" },
        { "TABLE_SUMMARY_EDITOR_FAILURE_MESG_TRY_RERUN", "Error occured when loading data for display. Try to run selected node." }
    };

	public Object[][] getContents() 
	{
		return contents;
	}
	/**
	 * Each constant's value equals its own key name in the table above. A constant with no
	 * matching row fails only when it is looked up.
	 */
	public static final String TABLE_SUMMARY_EDITOR_STATUS_COLUMN = "TABLE_SUMMARY_EDITOR_STATUS_COLUMN";
	public static final String DETAIL_HISTOGRAM_MULTIPLE_SELECT = "DETAIL_HISTOGRAM_MULTIPLE_SELECT";
	public static final String SQL_VIEWER_EQW = "SQL_VIEWER_EQW";
	public static final String HISTOGRAM_TITLE = "HISTOGRAM_TITLE";
	public static final String NUMBER_OF_BINS = "NUMBER_OF_BINS";
	public static final String HISTOGRAM_X_AXIS = "HISTOGRAM_X_AXIS";
	public static final String LOADING_STATUS = "LOADING_STATUS";
	public static final String HISTOGRAM_Y_AXIS = "HISTOGRAM_Y_AXIS";
	public static final String EDITOR_MNEMONIC = "EDITOR_MNEMONIC";
	public static final String TABLE_SUMMARY_EDITOR_FAILURE_TITLE = "TABLE_SUMMARY_EDITOR_FAILURE_TITLE";
	public static final String ATTRIBUTE_NONE = "ATTRIBUTE_NONE";
	public static final String HISTOGRAM_SQL = "HISTOGRAM_SQL";
	public static final String TABLE_SUMMARY_EDITOR_FAILURE_MESG = "TABLE_SUMMARY_EDITOR_FAILURE_MESG";
	public static final String HISTOGRAM_3D = "HISTOGRAM_3D";
	public static final String GROUP_BY_LABEL = "GROUP_BY_LABEL";
	public static final String EDITOR_ICON = "EDITOR_ICON";
	public static final String HISTOGRAM_DEPTH_RADIUS = "HISTOGRAM_DEPTH_RADIUS";
	public static final String HISTOGRAM_NULL_BIN = "HISTOGRAM_NULL_BIN";
	public static final String DETAIL_TABLE_TOOL_TIP_HISTOGRAM = "DETAIL_TABLE_TOOL_TIP_HISTOGRAM";
	public static final String TITLE_HISTOGRAM_BY = "TITLE_HISTOGRAM_BY";
	public static final String DATA_PROFILE_TITLE = "DATA_PROFILE_TITLE";
	public static final String GET_SQL_ICON = "GET_SQL_ICON";
	public static final String EDITOR_NAME = "EDITOR_NAME";
	public static final String HISTOGRAM_BIN_NUMBER_TOOLTIP = "HISTOGRAM_BIN_NUMBER_TOOLTIP";
	public static final String HISTOGRAM_DEPTH_RADIUS_TOOLTIP = "HISTOGRAM_DEPTH_RADIUS_TOOLTIP";
	public static final String TABLE_SUMMARY_EDITOR_LOADING = "TABLE_SUMMARY_EDITOR_LOADING";
	public static final String SQL_VIEWER_TOPN = "SQL_VIEWER_TOPN";
	public static final String TABLE_SUMMARY_EDITOR_FAILURE_MESG_TRY_RERUN = "TABLE_SUMMARY_EDITOR_FAILURE_MESG_TRY_RERUN";
}
