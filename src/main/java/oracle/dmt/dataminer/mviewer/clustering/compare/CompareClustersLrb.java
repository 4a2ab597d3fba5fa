/*
 * Supplies the English texts, mnemonic letters and an icon path for the cluster-compare viewer as
 * a ListResourceBundle. Callers pass one of the key constants at the end of the class to get or
 * res. Those methods load the bundle once through ResourceBundle.getBundle, cache it in a static
 * field and look the key up there. The ResourceBundle machinery reads its key/value pairs from
 * getContents, so each constant must match a key in the contents table character for character.
 * RenameClusterPanel is one caller: it takes its label, its accessible description and its
 * error-dialog texts from here.
 */
package oracle.dmt.dataminer.mviewer.clustering.compare;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Serves both as the bundle that getBundle finds by its fully qualified name and as the holder of
 * the static lookup helpers and key constants.
 */
public class CompareClustersLrb extends ListResourceBundle
{

    /**
     * ResourceBundle.getBundle resolves the base name against the default locale, so it would pick
     * a locale-specific subclass named with a suffix such as _fr if one is on the classpath, and
     * this class otherwise.
     */
    public static final ResourceBundle getBundle()
    {
        // The null check makes the load happen only on the first call; later calls reuse the
        // cached bundle, so a change of default locale after that first call is not seen.
        if (instance == null)
            instance =
                    ResourceBundle.getBundle("oracle.dmt.dataminer.mviewer.clustering.compare.CompareClustersLrb");
        return instance;
    }

    /**
     * ResourceBundle.getString throws MissingResourceException when the key is absent, for example
     * if a constant's value no longer matches its entry in contents.
     */
    public static String get(String key)
    {
        return getBundle().getString(key);
    }

    /**
     * Gives the same result as get by delegating to it, so callers may use either name.
     */
    public static String res(String key)
    {
        return get(key);
    }

    /**
     * ListResourceBundle calls this when it first needs its lookup table, and it receives the
     * shared static array itself. Each row is a key followed by its value, and ListResourceBundle
     * rejects a row whose key or value is null with a NullPointerException.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Stays null until the first call to getBundle, get or res fills it.
     */
    private static ResourceBundle instance;
    /**
     * One inner array per entry, holding the key and then the String that get returns. Each key
     * appears once, but values repeat: "Attribute" is stored under three keys and "Rename Cluster
     * Error" under two. Row order does not affect lookup. The .mnemonic entries hold single
     * letters. RenameClusterPanel passes the .ada text for its label to setAccessibleDescription.
     */
    static final Object contents[][] = {
            {
                    "COMPARE_CLUSTERS_NOT_ENOUGH_CLUSTERS",
                    "Two clusters are required for compare"
            },
            {
                "COMPARE_CLUSTERS_NAME_TOO_LONG",
                "Name can npt exceed 4000 characters."
            },
            {
                "COMPARE_CLUSTERS_RENAME_CLUSTER",
                "Rename Cluster"
            },
            {
                "COMPARE_CLUSTERS_DETAIL_SELECTED_ATTRIBUTES_LIMIT",
                "Select no more then 12 attributes."
            },
            {
                "COMPARE_CLUSTERS_VIEWER_LEAFS_ONLY",
                "Leafs Only"
            },
            {
                "DETAIL_TABLE_COLUMN_DIVERGENCE",
                "Divergence"
            },
            {
                "COMPARE_CLUSTERS_RENAME_FAILURE_MESG",
                "Unexpected error occured when renaming cluster. Review detail section for more information."
            },
            {
                "COMPARE_CLUSTERS_ERROR_NAME",
                "Rename Cluster Error"
            },
            {
                "COMPARE_CLUSTERS_RENAME_TO_LABEL.ada",
                "Renames the selected cluster to the name specified."
            },
            {
                "DETAIL_TABLE_COLUMN_DISTRIBUTION",
                "Distribution"
            },
            {
                "DETAIL_TABLE_COLUMN_CENTROID",
                "Centroid"
            },
            {
                "DETAIL_TABLE_COLUMN_NAME",
                "Attribute"
            },
            {
                "DETAIL_PANEL_MNEMONIC",
                "R"
            },
            {
                "COMPARE_CLUSTERS_VIEWER_EDIT.ada",
                "Rename Cluster."
            },
            {
                "COMPARE_CLUSTERS_NAME_DUPLICATE",
                "Name is not unique."
            },
            {
                "COMPARE_CLUSTERS_DETAIL_SEARCH_CATEGORY_NAME",
                "Attribute"
            },

            {
                "COMPARE_CLUSTERS_VIEWER_EDIT.mnemonic",
                "E"
            },
            {
                "COMPARE_CLUSTERS_DETAIL_TABLE_COLUMN_NAME",
                "Attribute"
            },
            {
                "COMPARE_CLUSTERS_VIEWER_EDIT",
                "Edit"
            },
            {
                "COMPARE_CLUSTERS_DETAIL_TABLE_ERROR",
                "Cluster Details are not available"
            },
            {
                "DETAIL_TABLE_COLUMN_RANK",
                "Rank"
            },
            {
                "COMPARE_CLUSTERS_DETAIL_TABLE_TOOL_TIP_DISTRIBUTION",
                "Distribution for attribute {0} in clusters {1} and {2}."
            },
            {
                "COMPARE_CLUSTERS_ERROR_TITLE",
                "Rename Cluster Error"
            },
            {
                "COMPARE_CLUSTERS_FAILURE_MESG",
                "Unexpected error occured when renaming a cluster."
            },
            {
                "COMPARE_CLUSTERS_NAME_EMPTY",
                "Cluster name cannot be empty."
            },
            {
                "COMPARE_CLUSTERS_DETAIL_SERIES",
                "Cluster "
            },
            {
                "COMPARE_CLUSTERS_DETAIL_SEARCH_CATEGORY_RANK",
                "Rank"
            },
            {
                "COMPARE_CLUSTERS_VIEWER_CLUSTER2.ada",
                "Second Cluster."
            },
            {
                "COMPARE_CLUSTERS_RENAME_FAILURE_TITLE",
                "Failure Renaming Cluster"
            },
            {
                "COMPARE_CLUSTERS_RENAME_TO_LABEL",
                "&Rename To:"
            },
            {
                "COMPARE_CLUSTERS_VIEWER_CLUSTER1.mnemonic",
                "F"
            },
            {
                "DETAIL_PANEL_NAME",
                "Compare"
            },
            {
                "COMPARE_CLUSTERS_NAME_NOT_CHANGED",
                "Name of cluster has not been changed from current name. Cancel the dialog if you do not wish to change the name."
            },
            {
                "COMPARE_CLUSTERS_VIEWER_CLUSTER2",
                "Cluster 2:"
            },
            {
                "COMPARE_CLUSTERS_RENAME_NO_PRIVILEGE_MESG",
                "Error occured when renaming a cluster. You may not have the ALTER privilege on the model to rename the cluster."
            },
            {
                "COMPARE_CLUSTERS_VIEWER_CLUSTER1",
                "Cluster 1:"
            },
            {
                "COMPARE_CLUSTERS_VIEWER_CLUSTER2.mnemonic",
                "S"
            },
            {
                "DETAIL_ICON",
                "/oracle/dmt/dataminer/mviewer/res/images/mvricon.gif"
            },
            {
                "COMPARE_CLUSTERS_VIEWER_CLUSTER1.ada",
                "First Cluster."
            },
            {
                "COMPARE_CLUSTERS_DETAIL_SELECTED_ATTRIBUTES_NONE",
                "No attributes selected."
            },
            {
                "COMPARE_CLUSTERS_NOT_ENOUGH_ERROR",
                "Message"
            }
    };

    /**
     * A constant's name is its key with each dot replaced by an underscore; for example,
     * COMPARE_CLUSTERS_RENAME_TO_LABEL_ADA holds "COMPARE_CLUSTERS_RENAME_TO_LABEL.ada". The value
     * must be the exact key, or get throws.
     */
    public static final String COMPARE_CLUSTERS_NOT_ENOUGH_CLUSTERS =
            "COMPARE_CLUSTERS_NOT_ENOUGH_CLUSTERS";
    public static final String COMPARE_CLUSTERS_NAME_TOO_LONG =
            "COMPARE_CLUSTERS_NAME_TOO_LONG";
    public static final String COMPARE_CLUSTERS_RENAME_CLUSTER =
            "COMPARE_CLUSTERS_RENAME_CLUSTER";
    public static final String COMPARE_CLUSTERS_DETAIL_SELECTED_ATTRIBUTES_LIMIT =
            "COMPARE_CLUSTERS_DETAIL_SELECTED_ATTRIBUTES_LIMIT";
    public static final String COMPARE_CLUSTERS_VIEWER_LEAFS_ONLY =
            "COMPARE_CLUSTERS_VIEWER_LEAFS_ONLY";
    /**
     * The keys that start with DETAIL_ have no COMPARE_CLUSTERS_ prefix, but they live in the same
     * table and follow the same matching rule.
     */
    public static final String DETAIL_TABLE_COLUMN_DIVERGENCE =
            "DETAIL_TABLE_COLUMN_DIVERGENCE";
    public static final String COMPARE_CLUSTERS_RENAME_FAILURE_MESG =
            "COMPARE_CLUSTERS_RENAME_FAILURE_MESG";
    public static final String COMPARE_CLUSTERS_ERROR_NAME =
            "COMPARE_CLUSTERS_ERROR_NAME";
    /**
     * The field name ends in _ADA, but its value keeps the dot so that it matches the ".ada" row
     * in contents.
     */
    public static final String COMPARE_CLUSTERS_RENAME_TO_LABEL_ADA =
            "COMPARE_CLUSTERS_RENAME_TO_LABEL.ada";
    public static final String DETAIL_TABLE_COLUMN_DISTRIBUTION =
            "DETAIL_TABLE_COLUMN_DISTRIBUTION";
    public static final String DETAIL_TABLE_COLUMN_CENTROID =
            "DETAIL_TABLE_COLUMN_CENTROID";
    public static final String DETAIL_TABLE_COLUMN_NAME =
            "DETAIL_TABLE_COLUMN_NAME";
    public static final String DETAIL_PANEL_MNEMONIC = "DETAIL_PANEL_MNEMONIC";
    public static final String COMPARE_CLUSTERS_VIEWER_EDIT_ADA =
            "COMPARE_CLUSTERS_VIEWER_EDIT.ada";
    public static final String COMPARE_CLUSTERS_NAME_DUPLICATE =
            "COMPARE_CLUSTERS_NAME_DUPLICATE";
    public static final String COMPARE_CLUSTERS_DETAIL_SEARCH_CATEGORY_NAME =
            "COMPARE_CLUSTERS_DETAIL_SEARCH_CATEGORY_NAME";
    public static final String COMPARE_CLUSTERS_VIEWER_EDIT_MNEMONIC =
            "COMPARE_CLUSTERS_VIEWER_EDIT.mnemonic";
    public static final String COMPARE_CLUSTERS_DETAIL_TABLE_COLUMN_NAME =
            "COMPARE_CLUSTERS_DETAIL_TABLE_COLUMN_NAME";
    public static final String COMPARE_CLUSTERS_VIEWER_EDIT =
            "COMPARE_CLUSTERS_VIEWER_EDIT";
    public static final String COMPARE_CLUSTERS_DETAIL_TABLE_ERROR =
            "COMPARE_CLUSTERS_DETAIL_TABLE_ERROR";
    public static final String DETAIL_TABLE_COLUMN_RANK =
            "DETAIL_TABLE_COLUMN_RANK";
    /**
     * The text for this key contains {0}, {1} and {2} placeholders, and get returns it with them
     * unfilled; substitution is up to the caller.
     */
    public static final String COMPARE_CLUSTERS_DETAIL_TABLE_TOOL_TIP_DISTRIBUTION =
            "COMPARE_CLUSTERS_DETAIL_TABLE_TOOL_TIP_DISTRIBUTION";
    public static final String COMPARE_CLUSTERS_ERROR_TITLE =
            "COMPARE_CLUSTERS_ERROR_TITLE";
    public static final String COMPARE_CLUSTERS_FAILURE_MESG =
            "COMPARE_CLUSTERS_FAILURE_MESG";
    public static final String COMPARE_CLUSTERS_NAME_EMPTY =
            "COMPARE_CLUSTERS_NAME_EMPTY";
    public static final String COMPARE_CLUSTERS_DETAIL_SERIES =
            "COMPARE_CLUSTERS_DETAIL_SERIES";
    public static final String COMPARE_CLUSTERS_DETAIL_SEARCH_CATEGORY_RANK =
            "COMPARE_CLUSTERS_DETAIL_SEARCH_CATEGORY_RANK";
    public static final String COMPARE_CLUSTERS_VIEWER_CLUSTER2_ADA =
            "COMPARE_CLUSTERS_VIEWER_CLUSTER2.ada";
    public static final String COMPARE_CLUSTERS_RENAME_FAILURE_TITLE =
            "COMPARE_CLUSTERS_RENAME_FAILURE_TITLE";
    /**
     * The text for this key, "&Rename To:", includes an ampersand, and RenameClusterPanel passes
     * it unchanged to ResourceUtils.resLabel together with the text field.
     */
    public static final String COMPARE_CLUSTERS_RENAME_TO_LABEL =
            "COMPARE_CLUSTERS_RENAME_TO_LABEL";
    public static final String COMPARE_CLUSTERS_VIEWER_CLUSTER1_MNEMONIC =
            "COMPARE_CLUSTERS_VIEWER_CLUSTER1.mnemonic";
    public static final String DETAIL_PANEL_NAME = "DETAIL_PANEL_NAME";
    public static final String COMPARE_CLUSTERS_NAME_NOT_CHANGED =
            "COMPARE_CLUSTERS_NAME_NOT_CHANGED";
    public static final String COMPARE_CLUSTERS_VIEWER_CLUSTER2 =
            "COMPARE_CLUSTERS_VIEWER_CLUSTER2";
    public static final String COMPARE_CLUSTERS_RENAME_NO_PRIVILEGE_MESG =
            "COMPARE_CLUSTERS_RENAME_NO_PRIVILEGE_MESG";
    public static final String COMPARE_CLUSTERS_VIEWER_CLUSTER1 =
            "COMPARE_CLUSTERS_VIEWER_CLUSTER1";
    public static final String COMPARE_CLUSTERS_VIEWER_CLUSTER2_MNEMONIC =
            "COMPARE_CLUSTERS_VIEWER_CLUSTER2.mnemonic";
    /**
     * The text for this key is a path string naming an image resource, not the image itself;
     * loading the image is up to whoever reads the key.
     */
    public static final String DETAIL_ICON = "DETAIL_ICON";
    public static final String COMPARE_CLUSTERS_VIEWER_CLUSTER1_ADA =
            "COMPARE_CLUSTERS_VIEWER_CLUSTER1.ada";
    public static final String COMPARE_CLUSTERS_DETAIL_SELECTED_ATTRIBUTES_NONE =
            "COMPARE_CLUSTERS_DETAIL_SELECTED_ATTRIBUTES_NONE";
    public static final String COMPARE_CLUSTERS_NOT_ENOUGH_ERROR =
            "COMPARE_CLUSTERS_NOT_ENOUGH_ERROR";
}
