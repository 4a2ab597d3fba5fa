/*
 * Supplies the repository package's display strings as a list resource bundle and caches the
 * loaded bundle for static lookup by key. getBundle loads the bundle on first use by this class's
 * own qualified name and reuses it afterwards. res and get both return the string for a key. The
 * public constants spell the same keys as the contents table, so callers refer to them instead of
 * typing literals.
 */
package oracle.dmt.dataminer.repository;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class RepositoryLrb extends ListResourceBundle {

    /**
     *  Cached resource bundle.
     */
    private static ResourceBundle _instance;

    /**
     *  Returns the resource bundle object.
     */
    public static ResourceBundle getBundle() {
        // The cache is lazy: the first call fixes the bundle for the default locale in effect at
        // that moment, and later changes to the default locale are not picked up.
        if( null == _instance ) {
            _instance = ResourceBundle.getBundle(
                "oracle.dmt.dataminer.repository." +
                RepositoryLrb.class.getSimpleName());
        }
        return _instance;
    }

    /**
     *  Returns the value for specified key.
     *  @param key
     */
    public static String res( final String key) {
        // A key that is not in the bundle throws MissingResourceException from
        // ResourceBundle.getString.
        return getBundle().getString(key);
    }

    public static String get( final String key) {
        return res(key);
    }

    /* contents */
    static final Object[][] contents = {
        {"EVENT_VIEWER_FAILURE_MESSAGE", 
         "Unexpected error occured when loading data for display. Review detail section for more information."},
         {"DATA_GROUP_TEXT_OBJ","Text"},
         {"DATA_GROUP_OBJ","Data Group"},
         {"NOT_APPLICABLE","Not supported"},
         {"ACTIVITY_OBJ","Activity"},
         {"DATA_GROUP_TABLE_OBJ","Table"},
         {"DATA_GROUP_JOIN_OBJ","Join"},
         {"SECONDS","S"},
         {"HOURS","H"},
         {"PROJECT_OBJ","Project"},
         {"EVENT_VIEWER_FAILURE_TITLE","Schema Selection Failure"},
         {"DATA_GROUP_AGGREGATION_OBJ","Aggregation"},
         {"MINUTES","M"},
         {"DAYS","D"},
         {"DATA_GROUP_VIEW_OBJ","View"},
         {"DATA_GROUP_TRANSFORM_OBJ","Transform"}};

    /* constants for package */
    public static final String EVENT_VIEWER_FAILURE_MESSAGE = "EVENT_VIEWER_FAILURE_MESSAGE";
    /**
     * Each constant's value equals its key in contents; the order of entries in the table makes no
     * difference to lookup.
     */
    public static final String DATA_GROUP_TEXT_OBJ = "DATA_GROUP_TEXT_OBJ";
    public static final String DATA_GROUP_OBJ = "DATA_GROUP_OBJ";
    public static final String NOT_APPLICABLE = "NOT_APPLICABLE";
    public static final String ACTIVITY_OBJ = "ACTIVITY_OBJ";
    public static final String DATA_GROUP_TABLE_OBJ = "DATA_GROUP_TABLE_OBJ";
    public static final String DATA_GROUP_JOIN_OBJ = "DATA_GROUP_JOIN_OBJ";
    public static final String SECONDS = "SECONDS";
    public static final String HOURS = "HOURS";
    public static final String PROJECT_OBJ = "PROJECT_OBJ";
    public static final String EVENT_VIEWER_FAILURE_TITLE = "EVENT_VIEWER_FAILURE_TITLE";
    public static final String DATA_GROUP_AGGREGATION_OBJ = "DATA_GROUP_AGGREGATION_OBJ";
    public static final String MINUTES = "MINUTES";
    public static final String DAYS = "DAYS";
    public static final String DATA_GROUP_VIEW_OBJ = "DATA_GROUP_VIEW_OBJ";
    public static final String DATA_GROUP_TRANSFORM_OBJ = "DATA_GROUP_TRANSFORM_OBJ";

    /**
     *  Returns content for this resource bundle.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared array itself, which ListResourceBundle reads to build its key lookup.
        return contents;
    }
}
