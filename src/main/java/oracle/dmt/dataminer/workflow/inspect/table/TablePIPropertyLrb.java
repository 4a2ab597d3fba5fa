/*
 * Supplies the English display strings for the table create and update property inspector panels
 * as a list resource bundle. Each public constant is a lookup key whose value is the same text as
 * its own name, and the contents array pairs every key with its label, description or message.
 * Callers pass a constant to the static get or res helpers. These read a single cached bundle
 * loaded by the standard ResourceBundle lookup, so a locale-specific subclass found by that lookup
 * replaces these defaults for the locale in effect on the first call.
 */
package oracle.dmt.dataminer.workflow.inspect.table;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Extends ListResourceBundle, so the base class reads getContents to build its key table and
 * answers getString from it; ResourceBundle.getBundle creates this class through its public
 * no-argument constructor.
 */
public class TablePIPropertyLrb extends ListResourceBundle {

  // Define resource strings
  public static final String PI_UPDATE_TABLE_NODE_GROUP_SPEC_DROP_EXISTING =
    "PI_UPDATE_TABLE_NODE_GROUP_SPEC_DROP_EXISTING";
  /**
   * This key and its _DESCRIPTION partner both map to Attribute Key Change. The same pairing of a
   * key with an equal-text _DESCRIPTION key recurs for the index, alias, add, remove, auto, view,
   * table, table name, target columns and update-with keys, but each is its own row, so editing
   * one text leaves its partner unchanged.
   */
  public static final String PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_KEY_COLUMN_CHANGED =
    "PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_KEY_COLUMN_CHANGED";
  public static final String PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_UPDATE_TARGET_COLUMNS =
    "PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_UPDATE_TARGET_COLUMNS";
  public static final String PI_CREATE_TABLE_NODE_GROUP_TABLE_NAME_ERROR =
    "PI_CREATE_TABLE_NODE_GROUP_TABLE_NAME_ERROR";

  public static final String PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_INDEX_COLUMN_CHANGED_DESCRIPTION =
    "PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_INDEX_COLUMN_CHANGED_DESCRIPTION";
  public static final String PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_UPDATE_TARGET_COLUMNS_DESCRIPTION =
    "PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_UPDATE_TARGET_COLUMNS_DESCRIPTION";
  public static final String PI_CREATE_TABLE_NODE_GROUP_SPEC_TYPE =
    "PI_CREATE_TABLE_NODE_GROUP_SPEC_TYPE";
  public static final String PI_CREATE_TABLE_NODE_GROUP_ADD_COLUMNS_DESCRIPTION =
    "PI_CREATE_TABLE_NODE_GROUP_ADD_COLUMNS_DESCRIPTION";

  public static final String PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_UPDATE_WITH_DESCRIPTION =
    "PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_UPDATE_WITH_DESCRIPTION";

  public static final String PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_BUTTON_BROWSE =
    "PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_BUTTON_BROWSE";
  /**
   * Same text as PI_CREATE_TABLE_SYSTEM_ERROR_TITLE, but the two are distinct keys, so either
   * title can be changed without touching the other.
   */
  public static final String PI_CREATE_TABLE_NODE_GROUP_SPEC_ERROR_TITLE =
    "PI_CREATE_TABLE_NODE_GROUP_SPEC_ERROR_TITLE";

  public static final String PI_CREATE_TABLE_NODE_GROUP_SPEC_VIEW =
    "PI_CREATE_TABLE_NODE_GROUP_SPEC_VIEW";
  public static final String PI_CREATE_TABLE_SYSTEM_ERROR_MESG =
    "PI_CREATE_TABLE_SYSTEM_ERROR_MESG";
  /**
   * Unlike the other keys this one has no PI_ prefix; its string value matches the constant
   * exactly, so lookups must use that spelling.
   */
  public static final String UPDATE_TABLE_NODE_NAME_EMPTY =
    "UPDATE_TABLE_NODE_NAME_EMPTY";
  public static final String PI_CREATE_TABLE_NODE_GROUP_SPEC_TABLE_NAME =
    "PI_CREATE_TABLE_NODE_GROUP_SPEC_TABLE_NAME";
  public static final String PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_REQUIRED =
    "PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_REQUIRED";
  public static final String PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_TYPE_COLUMN =
    "PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_TYPE_COLUMN";
  public static final String PI_CREATE_TABLE_NODE_GROUP_COLUMNS_AUTO_DESCRIPTION =
    "PI_CREATE_TABLE_NODE_GROUP_COLUMNS_AUTO_DESCRIPTION";

  public static final String PI_CREATE_TABLE_NODE_GROUP_NAME_MISSING =
    "PI_CREATE_TABLE_NODE_GROUP_NAME_MISSING";
  public static final String PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_TYPE_COLUMN =
    "PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_TYPE_COLUMN";
  /**
   * The PI_PROFILE_NODE keys also live in this bundle, so any lookup of them through this class
   * returns the texts given here.
   */
  public static final String PI_PROFILE_NODE_COLUMNS_SPEC_DATA =
    "PI_PROFILE_NODE_COLUMNS_SPEC_DATA";
  public static final String PI_CREATE_TABLE_NODE_GROUP_SPEC_NAME =
    "PI_CREATE_TABLE_NODE_GROUP_SPEC_NAME";

  public static final String PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_NAME_COLUMN =
    "PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_NAME_COLUMN";
  public static final String PI_CREATE_TABLE_NODE_GROUP_SPEC_TABLE =
    "PI_CREATE_TABLE_NODE_GROUP_SPEC_TABLE";
  /**
   * Unlike most _DESCRIPTION keys, this one and PI_PROFILE_NODE_COLUMNS_SPEC_DATA_DESCRIPTION
   * carry longer text than their partners: Columns Group versus Columns, and Table Specification
   * versus Specification.
   */
  public static final String PI_PROFILE_NODE_COLUMNS_GROUP_DATA_DESCRIPTION =
    "PI_PROFILE_NODE_COLUMNS_GROUP_DATA_DESCRIPTION";
  public static final String PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_UPDATE_WITH =
    "PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_UPDATE_WITH";
  public static final String PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_BUTTON_NEW =
    "PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_BUTTON_NEW";
  public static final String PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_NAME_COLUMN =
    "PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_NAME_COLUMN";
  public static final String PI_CREATE_TABLE_NODE_GROUP_SPEC_TABLE_NAME_TXN =
    "PI_CREATE_TABLE_NODE_GROUP_SPEC_TABLE_NAME_TXN";
  public static final String PI_PROFILE_NODE_COLUMNS_SPEC_DATA_DESCRIPTION =
    "PI_PROFILE_NODE_COLUMNS_SPEC_DATA_DESCRIPTION";
  public static final String PI_CREATE_TABLE_SYSTEM_ERROR_TITLE =
    "PI_CREATE_TABLE_SYSTEM_ERROR_TITLE";

  /**
   * The mapped message states a 30-character limit only as plain text; nothing in this class
   * measures a name, so changing the text alters no limit.
   */
  public static final String PI_CREATE_TABLE_NODE_GROUP_SPEC_ERROR =
    "PI_CREATE_TABLE_NODE_GROUP_SPEC_ERROR";
  public static final String PI_CREATE_TABLE_NODE_GROUP_SPEC_TABLE_NAME_DESCRIPTION =
    "PI_CREATE_TABLE_NODE_GROUP_SPEC_TABLE_NAME_DESCRIPTION";
  public static final String PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_KEY_COLUMN =
    "PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_KEY_COLUMN";
  public static final String PI_PROFILE_NODE_COLUMNS_GROUP_DATA =
    "PI_PROFILE_NODE_COLUMNS_GROUP_DATA";

  public static final String PI_CREATE_TABLE_NODE_GROUP_ADD_COLUMNS =
    "PI_CREATE_TABLE_NODE_GROUP_ADD_COLUMNS";
  public static final String PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_ALIAS_COLUMN =
    "PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_ALIAS_COLUMN";
  public static final String PI_CREATE_TABLE_NODE_GROUP_SPEC_VIEW_DESCRIPTION =
    "PI_CREATE_TABLE_NODE_GROUP_SPEC_VIEW_DESCRIPTION";
  public static final String PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_KEY_COLUMN_CHANGED_DESCRIPTION =
    "PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_KEY_COLUMN_CHANGED_DESCRIPTION";

  public static final String PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_ALIAS_COLUMN_CHANGED =
    "PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_ALIAS_COLUMN_CHANGED";
  public static final String PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_INDEX_COLUMN_CHANGED =
    "PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_INDEX_COLUMN_CHANGED";
  public static final String PI_CREATE_TABLE_NODE_GROUP_REMOVE_COLUMNS =
    "PI_CREATE_TABLE_NODE_GROUP_REMOVE_COLUMNS";
  public static final String PI_CREATE_TABLE_NODE_GROUP_OBJECT_EXISTS =
    "PI_CREATE_TABLE_NODE_GROUP_OBJECT_EXISTS";
  public static final String PI_CREATE_TABLE_NODE_GROUP_COLUMNS_AUTO =
    "PI_CREATE_TABLE_NODE_GROUP_COLUMNS_AUTO";

  public static final String PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_AUTO =
    "PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_AUTO";
  public static final String PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_UPDATE_WITH_COLUMN =
    "PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_UPDATE_WITH_COLUMN";

  public static final String PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_ALIAS_COLUMN_CHANGED_DESCRIPTION =
    "PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_ALIAS_COLUMN_CHANGED_DESCRIPTION";
  public static final String PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_INDEX_COLUMN =
    "PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_INDEX_COLUMN";
  public static final String PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_AUTO_DESCRIPTION =
    "PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_AUTO_DESCRIPTION";
  public static final String PI_CREATE_TABLE_NODE_GROUP_REMOVE_COLUMNS_DESCRIPTION =
    "PI_CREATE_TABLE_NODE_GROUP_REMOVE_COLUMNS_DESCRIPTION";
  public static final String PI_CREATE_TABLE_NODE_GROUP_SPEC_TABLE_DESCRIPTION =
    "PI_CREATE_TABLE_NODE_GROUP_SPEC_TABLE_DESCRIPTION";
  /**
   * Maps to the literal text <None>; the angle brackets are part of the string, as with the
   * <Required> and <Select or create a table to update> entries.
   */
  public static final String PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_NONE =
    "PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_NONE";

  /**
   * Each row is a {key, value} pair read by ListResourceBundle. Keys should be unique within the
   * array, and every value here is a String, which getString needs because it casts the found
   * object to String. Row order has no effect on lookup. A key constant declared above with no row
   * here would make get throw MissingResourceException, so a new key needs both a constant and a
   * row.
   */
  static final Object[][] contents = {
      { PI_UPDATE_TABLE_NODE_GROUP_SPEC_DROP_EXISTING, "Drop Existing Rows" },
      { PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_KEY_COLUMN_CHANGED,
        "Attribute Key Change" },
      { PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_UPDATE_TARGET_COLUMNS,
        "Update targe columns" },
      { PI_CREATE_TABLE_NODE_GROUP_TABLE_NAME_ERROR,
        "Output Table Name can not include schema name." },

      { PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_INDEX_COLUMN_CHANGED_DESCRIPTION,
        "Attribute Index Change" },
      { PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_UPDATE_TARGET_COLUMNS_DESCRIPTION,
        "Update targe columns" },
      { PI_CREATE_TABLE_NODE_GROUP_SPEC_TYPE, "Type:" },
      { PI_CREATE_TABLE_NODE_GROUP_ADD_COLUMNS_DESCRIPTION, "Add Column(s)" },

      { PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_UPDATE_WITH_DESCRIPTION,
        "Update With" },

      { PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_BUTTON_BROWSE, "Browse Table..." },
      { PI_CREATE_TABLE_NODE_GROUP_SPEC_ERROR_TITLE, "Create Table Error" },

      { PI_CREATE_TABLE_NODE_GROUP_SPEC_VIEW, "View" },
      { PI_CREATE_TABLE_SYSTEM_ERROR_MESG,
        "Unexpected error occured when validating table name. Review detail section for more information." },
      { UPDATE_TABLE_NODE_NAME_EMPTY, "<Select or create a table to update>" },
      { PI_CREATE_TABLE_NODE_GROUP_SPEC_TABLE_NAME, "Table Name" },
      { PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_REQUIRED, "<Required>" },
      { PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_TYPE_COLUMN, "Type" },
      { PI_CREATE_TABLE_NODE_GROUP_COLUMNS_AUTO_DESCRIPTION,
        "Auto Input Columns Selection" },

      { PI_CREATE_TABLE_NODE_GROUP_NAME_MISSING,
        "A valid table name must be entered." },

      { PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_TYPE_COLUMN,
        "Target Type" },
      { PI_PROFILE_NODE_COLUMNS_SPEC_DATA, "Specification" },
      { PI_CREATE_TABLE_NODE_GROUP_SPEC_NAME, "Name:" },

      { PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_NAME_COLUMN, "Name" },
      { PI_CREATE_TABLE_NODE_GROUP_SPEC_TABLE, "Table" },
      { PI_PROFILE_NODE_COLUMNS_GROUP_DATA_DESCRIPTION, "Columns Group" },

      { PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_UPDATE_WITH, "Update With" },
      { PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_BUTTON_NEW, "New Table..." },
      { PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_NAME_COLUMN,
        "Target Name" },
      { PI_CREATE_TABLE_NODE_GROUP_SPEC_TABLE_NAME_TXN, "Edit Table Name" },
      { PI_PROFILE_NODE_COLUMNS_SPEC_DATA_DESCRIPTION, "Table Specification" },
      { PI_CREATE_TABLE_SYSTEM_ERROR_TITLE, "Create Table Error" },
      { PI_CREATE_TABLE_NODE_GROUP_SPEC_ERROR,
        "Name is longer than 30 characters." },
      { PI_CREATE_TABLE_NODE_GROUP_SPEC_TABLE_NAME_DESCRIPTION, "Table Name" },

      { PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_KEY_COLUMN, "Key" },
      { PI_PROFILE_NODE_COLUMNS_GROUP_DATA, "Columns" },
      { PI_CREATE_TABLE_NODE_GROUP_ADD_COLUMNS, "Add Column(s)" },

      { PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_ALIAS_COLUMN, "Alias" },
      { PI_CREATE_TABLE_NODE_GROUP_SPEC_VIEW_DESCRIPTION, "View" },
      { PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_KEY_COLUMN_CHANGED_DESCRIPTION,
        "Attribute Key Change" },

      { PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_ALIAS_COLUMN_CHANGED,
        "Attribute Alias Change" },
      { PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_INDEX_COLUMN_CHANGED,
        "Attribute Index Change" },
      { PI_CREATE_TABLE_NODE_GROUP_REMOVE_COLUMNS, "Remove Column(s)" },
      { PI_CREATE_TABLE_NODE_GROUP_OBJECT_EXISTS, "Object already exists." },
      { PI_CREATE_TABLE_NODE_GROUP_COLUMNS_AUTO, "Auto Input Columns Selection" },

      { PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_AUTO, "Auto Input Columns Selection" },
      { PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_UPDATE_WITH_COLUMN, "Input Name" },

      { PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_ALIAS_COLUMN_CHANGED_DESCRIPTION,
        "Attribute Alias Change" },
      { PI_CREATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_INDEX_COLUMN, "Index" },
      { PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_AUTO_DESCRIPTION,
        "Auto Input Columns Selection" },
      { PI_CREATE_TABLE_NODE_GROUP_REMOVE_COLUMNS_DESCRIPTION,
        "Remove Column(s)" },
      { PI_CREATE_TABLE_NODE_GROUP_SPEC_TABLE_DESCRIPTION, "Table" },
      { PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_NONE, "<None>" }
  };
  /**
   * Statics
   */
  private static ResourceBundle     instance = null;

  /**
   * Public and without arguments because ResourceBundle.getBundle instantiates the class
   * reflectively; it adds nothing beyond the superclass constructor.
   */
  public TablePIPropertyLrb() {
    super();
  }



  /**
   * Returns the shared bundle, loading it on the first call with the fully qualified name of this
   * class and the default locale. Later calls return that same object, so a later change of
   * default locale does not reach it.
   */
  public static final ResourceBundle getBundle() {
    // Null only before the first successful load; if getBundle throws MissingResourceException,
    // instance stays null and the next call tries again.
    if (instance == null)
      instance =
          ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.inspect.table.TablePIPropertyLrb");
    return instance;
  }

  /**
   * Looks the key up in the cached bundle; an unknown key makes getString throw
   * MissingResourceException and a null key throws NullPointerException, so no null is ever
   * returned for a missing entry.
   */
  public static String get(String key) {
    return getBundle().getString(key);
  }

  /**
   * Delegates straight to get, so both names give the same result and the same exceptions for any
   * key.
   */
  public static String res(String key) {
    return get(key);
  }

  /**
   * Hands ListResourceBundle the shared static array itself, not a copy; the base class reads it
   * when it builds its lookup table.
   */
  public Object[][] getContents() {
    return contents;
  }
}
