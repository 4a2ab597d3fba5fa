/*
 * Serves the property-handling strings from a key/value table: failure title and message, label,
 * tab name, mnemonic and icon path. The public constants repeat the keys so that callers can pass
 * them to get or res. Lookups go through a bundle that is loaded on first use and cached.
 */
package oracle.dmt.dataminer.property;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class PropertyLrb extends ListResourceBundle
{

    /**
     * Each row pairs a key with its value, and getContents hands this table to ListResourceBundle.
     * The keys must match the constant strings below, because callers look values up with those
     * constants.
     */
    static final Object[][] contents = {
        {
            "PROPERTY_PROCESSING_TITLE", 
            "Property Failure"
        }, {
            "PROPERTY", 
            "Property"
        }, {
            "PROPERTY_PROCESSING_MESG", 
            "Unexcpected error processing property operations"
        }, {
            "PROPERTY_TAB_NAME", 
            "Property"
        }, {
            "PROPERTY_MNEMONIC", 
            "P"
        }, {
            "PROPERTY_ICON", 
            "res/images/properties.png"
        }
    };
    public static final String PROPERTY_PROCESSING_TITLE = "PROPERTY_PROCESSING_TITLE";
    public static final String PROPERTY = "PROPERTY";
    public static final String PROPERTY_PROCESSING_MESG = "PROPERTY_PROCESSING_MESG";
    public static final String PROPERTY_TAB_NAME = "PROPERTY_TAB_NAME";
    public static final String PROPERTY_MNEMONIC = "PROPERTY_MNEMONIC";
    /**
     * The icon value is a relative path string, not an image.
     */
    public static final String PROPERTY_ICON = "PROPERTY_ICON";
    private static ResourceBundle instance;

    public static final ResourceBundle getBundle()
    {
        // Loaded by base name on the first call and reused afterwards; the bundle found may be a
        // locale variant of this class.
        if(instance == null)
            instance = getBundle("oracle.dmt.dataminer.property.PropertyLrb");
        return instance;
    }

    public static String get(String s)
    {
        ResourceBundle resourcebundle = getBundle();
        return resourcebundle.getString(s);
    }

    public static String res(String s)
    {
        return get(s);
    }

    public PropertyLrb()
    {
    }

    public Object[][] getContents()
    {
        return contents;
    }

}
