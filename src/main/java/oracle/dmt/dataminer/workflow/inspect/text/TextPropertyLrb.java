/*
 * Supplies the English strings for the text-node inspector rows as a ListResourceBundle, with a
 * key constant for each entry and static helpers that load the bundle once and look strings up by
 * key.
 */
package oracle.dmt.dataminer.workflow.inspect.text;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public  class TextPropertyLrb extends ListResourceBundle
{

    /**
     * Cached bundle, filled by the first getBundle call and reused afterwards.
     */
    private static ResourceBundle instance;
    /**
     * Each inner array pairs a key with its display string. Every key here has a matching constant
     * below.
     */
    static final Object contents[][] = {
        {
            "PI_TEXT_NODE_GROUP_CASEID_DESCRIPTION", "Case ID"
        }, {
            "PI_TEXT_NODE_GROUP_CASEID", "Case ID"
        }, {
            "PI_TEXT_NODE_GROUP_ALL_COLUMNS", "All Columns"
        }, {
            "PI_TEXT_NODE_REFERENCE", "Text Node Reference"
        }, {
            "PI_TEXT_NODE_GROUP_ALL_STOPLISTS_DESCRIPTION", "All Stoplists"
        }, {
            "PI_TEXT_NODE_GROUP_ALL_STOPLISTS", "All Stoplists"
        }, {
            "PI_TEXT_NODE_GROUP_ALL_COLUMNS_DESCRIPTION", "All Columns"
        }, {
            "PI_TEXT_NODE_REFERENCE_DESCRIPTION", "Text Node Reference"
        }
    };
    public static final String PI_TEXT_NODE_GROUP_CASEID_DESCRIPTION = "PI_TEXT_NODE_GROUP_CASEID_DESCRIPTION";
    public static final String PI_TEXT_NODE_GROUP_CASEID = "PI_TEXT_NODE_GROUP_CASEID";
    public static final String PI_TEXT_NODE_GROUP_ALL_COLUMNS = "PI_TEXT_NODE_GROUP_ALL_COLUMNS";
    public static final String PI_TEXT_NODE_REFERENCE = "PI_TEXT_NODE_REFERENCE";
    public static final String PI_TEXT_NODE_GROUP_ALL_STOPLISTS_DESCRIPTION = "PI_TEXT_NODE_GROUP_ALL_STOPLISTS_DESCRIPTION";
    public static final String PI_TEXT_NODE_GROUP_ALL_STOPLISTS = "PI_TEXT_NODE_GROUP_ALL_STOPLISTS";
    public static final String PI_TEXT_NODE_GROUP_ALL_COLUMNS_DESCRIPTION = "PI_TEXT_NODE_GROUP_ALL_COLUMNS_DESCRIPTION";
    public static final String PI_TEXT_NODE_REFERENCE_DESCRIPTION = "PI_TEXT_NODE_REFERENCE_DESCRIPTION";

    public static final ResourceBundle getBundle()
    {
        if(instance == null)
            instance = ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.inspect.text.TextPropertyLrb");
        return instance;
    }

    public static String get(String key)
    {
        // getString throws MissingResourceException for a key the bundle lacks.
        return getBundle().getString(key);
    }

    public static String res(String s)
    {
        return get(s);
    }

    public Object[][] getContents()
    {
        return contents;
    }

    public TextPropertyLrb()
    {
    }


}
