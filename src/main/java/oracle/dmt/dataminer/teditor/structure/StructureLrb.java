/*
 * Supplies the English labels, mnemonics, messages and an icon path for a table-column structure
 * editor through Java's resource bundle mechanism. Callers pass one of the key constants to get or
 * res. These look the key up in one bundle, which is loaded by this class's own fully qualified
 * name and then cached. The bundle draws its entries from the contents table, which pairs each key
 * with its default text.
 */
package oracle.dmt.dataminer.teditor.structure;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * ListResourceBundle class for table structure editor
 *
 */
public class StructureLrb extends ListResourceBundle {

    /**
     * Cached bundle shared by all callers; it stays null until the first getBundle call.
     */
    private static ResourceBundle instance = null;

    /**
     * Loads the bundle on the first call and returns the cached one afterwards, so the locale
     * chosen is the default locale at that first call, and later locale changes are not seen.
     */
    public static final ResourceBundle getBundle() {
      if(instance == null) {
        // Passing this class's own name makes ResourceBundle instantiate this ListResourceBundle
        // as the base bundle, with any locale-suffixed variant taking precedence.
        instance = ResourceBundle.getBundle("oracle.dmt.dataminer.teditor.structure.StructureLrb");
      }
      return instance;
    }

    /**
     * Returns the text for a key; ResourceBundle.getString throws MissingResourceException when no
     * bundle in the chain has the key, so callers should pass only the constants declared below.
     */
    public static String get(String _key) {
        return getBundle().getString(_key);
    }

    /**
     * Same lookup as get under a second name; both return identical results for the same key.
     */
    public static String res(String _key) {
        return get(_key);
    }
    
    /**
     * ListResourceBundle calls this once to build its key map, reading each row as a key/value
     * pair.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    // Keys are qualified because the constants are declared further down
    static final Object[][] contents = {
        /* LOCALIZE THIS */ {StructureLrb.EDITOR_NAME, "Columns"},
            /* LOCALIZE THIS */ {StructureLrb.EDITOR_ICON, "/oracle/dmt/dataminer/teditor/res/images/tedticon.gif"},
            /* LOCALIZE THIS */ {StructureLrb.EDITOR_MNEMONIC,"C"},            
            /* LOCALIZE THIS */ {StructureLrb.TABLE_STRUCTURE_EDITOR_GRID_TITLE, "Columns"},
            /* LOCALIZE THIS */ {StructureLrb.TABLE_STRUCTURE_EDITOR_STATUS_COLUMN, "Status"},
            /* LOCALIZE THIS */ {StructureLrb.TABLE_STRUCTURE_EDITOR_COLUMN_NAME, "Name"},
            /* LOCALIZE THIS */ {StructureLrb.TABLE_STRUCTURE_EDITOR_COLUMN_DATA_TYPE, "Data Type"},
            /* LOCALIZE THIS */ {StructureLrb.TABLE_STRUCTURE_EDITOR_COLUMN_DATA_LENGTH, "Length"},
            /* LOCALIZE THIS */ {StructureLrb.TABLE_STRUCTURE_EDITOR_COLUMN_DATA_PRECISION, "Precision"},
            /* LOCALIZE THIS */ {StructureLrb.TABLE_STRUCTURE_EDITOR_COLUMN_DATA_SCALE, "Scale"},
            /* LOCALIZE THIS */ {StructureLrb.TABLE_STRUCTURE_EDITOR_COLUMN_COLUMN_ID, "Column ID"},
            /* LOCALIZE THIS */ {StructureLrb.TABLE_STRUCTURE_EDITOR_COLUMN_MINING_TYPE, "Mining Type"},
            /* LOCALIZE THIS */ {StructureLrb.TABLE_STRUCTURE_EDITOR_FAILURE_TITLE, "Failure Displaying Table"},
            /* LOCALIZE THIS */ {StructureLrb.TABLE_STRUCTURE_EDITOR_FAILURE_MESG, "Unexpected error occured when loading table details. Review detail section for more information."},
            /* LOCALIZE THIS */ {StructureLrb.TABLE_STRUCTURE_EDITOR_FAILED_TO_LOAD_TABLE_STRUCTURE, "Failed to load table structure"},   
            /* LOCALIZE THIS */ {StructureLrb.TABLE_STRUCTURE_EDITOR_FAILURE_MESG_TRY_RERUN, "Error occured when loading data for display. Try to run selected node."},
            /* LOCALIZE THIS */ {StructureLrb.TABLE_STRUCTURE_EDITOR_LOADING, "Loading ..."},
            /* LOCALIZE THIS */ {StructureLrb.TABLE_STRUCTURE_EDITOR_SELECTION_REQUIRED, "No table selected"},     
            /* LOCALIZE THIS */ {StructureLrb.TABLE_STRUCTURE_EDITOR_FILTER_LABEL, "Filter:"},
            /* LOCALIZE THIS */ {StructureLrb.TABLE_STRUCTURE_EDITOR_FILTER_CATEGORY_ALL_OR, "Name/Data Type/Mining Type(or)"},
            /* LOCALIZE THIS */ {StructureLrb.TABLE_STRUCTURE_EDITOR_FILTER_CATEGORY_ALL_AND, "Name/Data Type/Mining Type(and)"},
            /* LOCALIZE THIS */ {StructureLrb.TABLE_STRUCTURE_EDITOR_FILTER_MNEMONIC,"F"},
            /* LOCALIZE THIS */ {StructureLrb.TABLE_STRUCTURE_EDITOR_FILTER_ADA,"Filters the table rows displayed based on the string entered."}
                                                                                          
    };


    /**
     * Each key constant is a compile-time constant, so the qualified references in contents are
     * inlined and resolve correctly despite being declared after the table.
     */
    public static final String TABLE_STRUCTURE_EDITOR_FAILED_TO_LOAD_TABLE_STRUCTURE = "TABLE_STRUCTURE_EDITOR_FAILED_TO_LOAD_TABLE_STRUCTURE";
    public static final String TABLE_STRUCTURE_EDITOR_STATUS_COLUMN = "TABLE_STRUCTURE_EDITOR_STATUS_COLUMN";
    public static final String TABLE_STRUCTURE_EDITOR_COLUMN_NAME = "TABLE_STRUCTURE_EDITOR_COLUMN_NAME";
    public static final String TABLE_STRUCTURE_EDITOR_FAILURE_MESG = "TABLE_STRUCTURE_EDITOR_FAILURE_MESG";
    public static final String TABLE_STRUCTURE_EDITOR_COLUMN_MINING_TYPE = "TABLE_STRUCTURE_EDITOR_COLUMN_MINING_TYPE";
    /**
     * Unlike most keys, this one's value is not the constant's own name: it uses a dotted ".ada"
     * suffix, and the contents row must use this exact string.
     */
    public static final String TABLE_STRUCTURE_EDITOR_FILTER_ADA = "TABLE_STRUCTURE_EDITOR_FILTER.ada";
    public static final String TABLE_STRUCTURE_EDITOR_LOADING = "TABLE_STRUCTURE_EDITOR_LOADING";
    public static final String EDITOR_MNEMONIC = "EDITOR_MNEMONIC";
    public static final String TABLE_STRUCTURE_EDITOR_COLUMN_DATA_SCALE = "TABLE_STRUCTURE_EDITOR_COLUMN_DATA_SCALE";
    public static final String TABLE_STRUCTURE_EDITOR_COLUMN_DATA_TYPE = "TABLE_STRUCTURE_EDITOR_COLUMN_DATA_TYPE";
    public static final String TABLE_STRUCTURE_EDITOR_GRID_TITLE = "TABLE_STRUCTURE_EDITOR_GRID_TITLE";
    public static final String TABLE_STRUCTURE_EDITOR_FILTER_LABEL = "TABLE_STRUCTURE_EDITOR_FILTER_LABEL";
    public static final String TABLE_STRUCTURE_EDITOR_FAILURE_TITLE = "TABLE_STRUCTURE_EDITOR_FAILURE_TITLE";
    public static final String TABLE_STRUCTURE_EDITOR_COLUMN_DATA_LENGTH = "TABLE_STRUCTURE_EDITOR_COLUMN_DATA_LENGTH";
    public static final String TABLE_STRUCTURE_EDITOR_FAILURE_MESG_TRY_RERUN = "TABLE_STRUCTURE_EDITOR_FAILURE_MESG_TRY_RERUN";
    public static final String EDITOR_ICON = "EDITOR_ICON";
    public static final String TABLE_STRUCTURE_EDITOR_COLUMN_DATA_PRECISION = "TABLE_STRUCTURE_EDITOR_COLUMN_DATA_PRECISION";
    /**
     * Like the ".ada" key, this mnemonic key carries a dotted suffix, so for example
     * get(TABLE_STRUCTURE_EDITOR_FILTER_MNEMONIC) returns "F".
     */
    public static final String TABLE_STRUCTURE_EDITOR_FILTER_MNEMONIC = "TABLE_STRUCTURE_EDITOR_FILTER.mnemonic";
    public static final String EDITOR_NAME = "EDITOR_NAME";
    public static final String TABLE_STRUCTURE_EDITOR_SELECTION_REQUIRED = "TABLE_STRUCTURE_EDITOR_SELECTION_REQUIRED";
    public static final String TABLE_STRUCTURE_EDITOR_FILTER_CATEGORY_ALL_AND = "TABLE_STRUCTURE_EDITOR_FILTER_CATEGORY_ALL_AND";
    public static final String TABLE_STRUCTURE_EDITOR_FILTER_CATEGORY_ALL_OR = "TABLE_STRUCTURE_EDITOR_FILTER_CATEGORY_ALL_OR";
    /**
     * Each of the 23 key constants has exactly one row in contents, so every constant resolves to
     * a value in the base bundle.
     */
    public static final String TABLE_STRUCTURE_EDITOR_COLUMN_COLUMN_ID = "TABLE_STRUCTURE_EDITOR_COLUMN_COLUMN_ID";
}
