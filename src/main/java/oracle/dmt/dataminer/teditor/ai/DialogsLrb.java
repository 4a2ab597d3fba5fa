/*
 * Supplies the English strings and image paths for the Attribute Importance editor as a
 * ListResourceBundle and gives callers static lookups by key. The constant key names match the
 * first column of the contents table, so code passes a constant to get or res, and both go through
 * getBundle. getBundle loads the bundle by its fully qualified class name on first use and keeps
 * it in a static field, so later lookups reuse that same instance, and ResourceBundle's locale
 * search can pick a localized variant of this class.
 */
package oracle.dmt.dataminer.teditor.ai;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * DialogsLrb is the ListResourceBundle for the Attribute Importance editor.
 */

public class DialogsLrb extends ListResourceBundle
{
    private static ResourceBundle instance = null;

    /**
     * Each row pairs a key with its value; the two image rows hold classpath resource paths rather
     * than display text, and EDITOR__MNEMONIC holds a single letter.
     */
    static final Object[][] contents = // The LOCALIZED CONTENTS.
    {
            // Editor titles
            { "EDITOR_NAME", "Attribute Importance" }, 
            
            // Error
            { "ERROR_TITLE", "Error" }, 

            { "AI_EDITOR_TABLE_COL_NAME", "Name" }, 
            
            // Warning
            { "WARNING_TITLE", "Warning" }, 

            { "EDITOR__MNEMONIC", "I" }, 

            { "REFRESH_IMAG", "/oracle/dmt/dataminer/res/images/refresh.png" },
            
            { "AI_EDITOR_TABLE_COL_IMPORTANCE", "Importance" }, 
            
            { "AI_EDITOR_TABLE_COL_RANK", "Rank" }, 

            { "AI_EDITOR_ERROR_MESG", "An unexpected error was encountered. View details for more information." },
            
            { "EDITOR_ICON", "/oracle/dmt/dataminer/teditor/res/images/tedticon.gif"} ,
            
            { "AI_EDITOR_TABLE_COL_TYPE", "Type" }, 
            
            { "AI_EDITOR_TARGET_LABEL", "Target:" }, 
            
            { "AI_EDITOR_TABLE_TITLE","Attribute Ranking"}

    };

    // Resource keys
    public static final String EDITOR_NAME = "EDITOR_NAME";
    public static final String ERROR_TITLE = "ERROR_TITLE";
    public static final String AI_EDITOR_TABLE_COL_NAME ="AI_EDITOR_TABLE_COL_NAME";
    public static final String WARNING_TITLE = "WARNING_TITLE";
    public static final String EDITOR__MNEMONIC="EDITOR__MNEMONIC";
    public static final String REFRESH_IMAG ="REFRESH_IMAG";
    public static final String AI_EDITOR_TABLE_COL_IMPORTANCE ="AI_EDITOR_TABLE_COL_IMPORTANCE";
    public static final String AI_EDITOR_TABLE_COL_RANK ="AI_EDITOR_TABLE_COL_RANK";
    public static final String AI_EDITOR_ERROR_MESG ="AI_EDITOR_ERROR_MESG";
    public static final String EDITOR_ICON ="EDITOR_ICON";
    public static final String AI_EDITOR_TABLE_COL_TYPE ="AI_EDITOR_TABLE_COL_TYPE";
    public static final String AI_EDITOR_TARGET_LABEL ="AI_EDITOR_TARGET_LABEL";
    public static final String AI_EDITOR_TABLE_TITLE="AI_EDITOR_TABLE_TITLE";

    public DialogsLrb()
    {
        super();
    }

    // Lazily loads the shared bundle instance.
    public static final ResourceBundle getBundle()
    {
        if( instance == null )
            instance =
                    ResourceBundle.getBundle( "oracle.dmt.dataminer.teditor.ai.DialogsLrb" );
        return instance;
    }

    // convenience helper
    public static String get( String aKey )
    {
        // getString throws MissingResourceException when no row has the key, so a key constant
        // added without a matching contents row fails here at lookup time.
        return getBundle().getString( aKey );
    }


    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    public static String res(final String value)
    {
        // Performs the same lookup as get under another name.
        return get(value);
    }

}
