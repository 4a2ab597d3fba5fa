/*
 * Holds the English display text for the aggregation dialogs and wizard as a key-to-text table,
 * and gives callers a cached lookup into it. The static contents array pairs each key with its
 * text. getContents hands that array to the ListResourceBundle machinery, which turns it into a
 * lookup map the first time a key is requested. Callers pass the String constants as keys to get
 * or res, and both go through getBundle. getBundle loads the bundle once through
 * ResourceBundle.getBundle under this class's own fully qualified name and keeps it in a static
 * field, so every later call shares that one instance.
 */
package oracle.dmt.dataminer.workflow.dialog.aggregate;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Each row of contents is a two-element array, key first and text second. ListResourceBundle
 * supplies key lookup, key enumeration and parent fallback, so getContents is the only member it
 * needs from here. ResourceBundle.getBundle creates the bundle through the public no-argument
 * constructor that Java supplies by default. Adding a constructor with parameters and no
 * no-argument one would stop that load from working.
 */
public class AggregateDialogsLrb extends ListResourceBundle {

    /**
     * Cached bundle returned by getBundle. It stays null until the first call to getBundle and is
     * then reused for the life of the class. The locale it reflects is therefore the default
     * locale at that first call; later changes to the default locale do not reload it.
     */
    private static ResourceBundle instance;

    /**
     * Row order has no effect on lookup, because ListResourceBundle copies the rows into a map
     * keyed by the first element. Every value here is a String, which get relies on, since
     * getString rejects values of any other type. To add a message, append a row here and a
     * matching constant below whose value is the same key string. A constant with no matching row
     * compiles fine, but get throws MissingResourceException when it is used.
     */
    static final Object[][] contents = {
    {
        "AGGREGATE_EDITOR_REMOVE_BUTTON",
        "Remove"
    },
    {
        "EDIT_AGGREGATE_ELEMENTS_DIALOG_TITLE",
        "Edit Aggregation"
                        },
    {
        "ADD_AGGREGATION_DLG_COLUMN",
        "Column:"
                        },
    {
        "AGGREGATE_WIZ_OUT_NAMES_PAGE_DESCRIPTION",
        "Review the resulting aggregations that will be generated. You can edit the generated output column name."
     },
    {
        "AGGREGATE_VALIDATIONG_SQL_DETAILS",
        "Validating generated SQL statement. Please wait."
    },
    {
        "AGGREGATE_WIZ_SUB_GROUP_BY_TITLE",
        "Select Sub Group By"
                        },
    {
        "AGGREGATE_WIZ_FAILURE_TITLE",
        "Aggregation Wizard Error"
     },
    {
        "PI_AGGREGATION_NODE_GROUP_COLUMNS_ADD_ELEMENT_TOOLTIP",
        "Add Aggregation Attribute "
                        },
    {
        "EDIT_AGGREGATE_ELEMENTS_DIALOG_FAILURE_MSG",
        "Failed to Edit Aggregation"
    },
    {
        "AGGREGATE_WIZ_SUB_GROUP_BY_PAGE_VALIDATION_FAILED",
        "Validation Failed."
    },
    {
        "PI_AGGREGATE_GROUP_COLUMNS_FUNCTION_COLUMN",
        "Function"
                        },
    {
        "ADD_AGGREGATION_DLG_FUNCTION",
        "Function:"
    },
    {
        "AGGREGATE_WIZ_FAILURE_MSG",
    "The Aggregation wizard encountered an unexpected failure. See exception for more details."
                        },
    {
        "AGGREGATION_COLUMNS_MISSING",
        "Aggregation Columns are not Specified"
    },
    {
        "AGGREGATE_WIZ_INIT_MSG",
        "Initializing"
                        },
    {
        "AGGREGATE_VALIDATIONG_SQL",
        "Validating SQL"
                        },
    {
        "AGGREGATE_EDITOR_AUTO_REMOVE",
        "Automatically remove Columns Missing from Parent"
    },
    {
        "PI_AGGREGATION_NODE_GROUP_COLUMNS_ADD_ELEMENT",
        "Add Attribute "
                        },
    {
        "ADD_AGGREGATE_SUB_GROUP_BY_EXPRESSION_SUCCESS",
        "SQL Expression is Valid. "
                        },
    {
        "AGGREGATE_WIZ_FUNCTIONS_PAGE_VALIDATION_MESSAGE",
        "Validating Aggregate Functions Selection"
                        },
    {
        "ADD_AGGREGATION_DLG_AUTO_GENERATE",
        "Auto Name"
                        },
    {
        "AGGREGATE_WIZ_SUB_GROUP_BY_PAGE_VALIDATE_TITLE",
        "Validation"
                        },
    {
        "ADD_AGGREGATE_SUB_GROUP_BY_DIALOG_TITLE",
        "Edit Sub Group By"
                        },
    {
        "AGGREGATE_WIZ_SUB_GROUP_BY_PAGE_VALIDATION_MESSAGE",
        "Validating Sub Group By Selection"
                        },
    {
        "AGGREGATE_WIZ_COLUMNS_PAGE_VALIDATION_MESSAGE",
        "Validating Columns Selection"
                        },
    {
        "AGGREGATE_WIZ_COLUMNS_PAGE_VALIDATION_FAILED",
        "Validation Failed."
                        },
    {
        "ADD_AGGREGATION_DLG_EMPTY_COLUMN",
        "<Select>"
                        },
    {
        "ERROR_CREATING_AGGREGATION",
        "Error Creating Aggregation"
                        },
    {
        "AGGREGATE_WIZ_COLUMNS_PAGE_VALIDATE_TITLE",
        "Validation"
                        },
    {
        "OUTPUT_NAME_IS_EMPTY",
        "Output name is empty"
                        },
    {
        "EDIT_AGGREGATE_ELEMENTS_DIALOG_FAILURE_TITLE",
        "Failed to Edit Aggregation"
                        },
    {
        "AGGREGATE_WIZ_UPDATE",
        "Updating Aggregation Node"
                        },
    {
        "AGGREGATE_WIZ_WARNING_CHARACTER",
        "Selected Character Function but no Character Columns are Selected"
    },
    {
        "AGGREGATION_NODE_GROUP_COLUMNS_ADD_EXPRESSION_TITLE",
        "Add Expression Error"
                        },
    {
        "ADD_AGGREGATION_ADD_GROUP_BY_DLG_TYPE_EXPRESSION_VALIDATE",
        "Validate"
                        },
    {
        "ADD_AGGREGATION_ADD_GROUP_BY_DLG_TYPE_COLUMN",
        "Column"
                        },
    {
        "AGGREGATE_NODE_PROPERTIES_TRANSACTION_NAME",
        "Aggregation Node Properties"
                        },
    {
        "AGGREGATE_WIZ_FUNCTIONS_PAGE_CHARACTER",
        "Character:"
                        },
    {
        "AGGREGATE_WIZ_FAILURE_NO_COLUMNS",
        "No Columns were selected"
                        },
    {
        "AGGREGATE_EDITOR_GROUP_BY",
        "Group By:"
                        },
    {
        "AGGREGATION_NODE_GROUP_COLUMNS_ADD_EXPRESSION_DETAIL",
        "Please Add Group By"
                        },
    {
        "AGGREGATE_WIZ_FUNCTIONS_TITLE",
        "Select Functions"
                        },
    {
        "SQL_EXPRESSION_IS_EMPTY_TITLE",
        "SQL Expression is empty"
    },
    {
        "PI_AGGREGATE_GROUP_COLUMNS_SUB_GROUP_BY_COLUMN",
        "Sub Group By"
                        },
    {
        "AGGREGATE_WIZ_OUT_NAMES_PAGE_VALIDATION_MESSAGE",
        "Validating Output Names "
                        },
    {
        "EDIT_AGGREGATE_ELEMENT_DIALOG_TITLE",
        "Edit Aggregate Element"
                        },
    {
        "AGGREGATE_EDITOR_EIT_BUTTON",
        "Edit"
                        },
    {
        "OUTPUT_NAME_IS_INVALID",
        "Output name is invalid"
                        },
    {
        "AGGREGATE_WIZ_FUNCTIONS_PAGE_VALIDATION_FAILED",
        "Validation Failed."
                        },
    {
        "AGGREGATE_WIZ_OUT_NAMES_TITLE",
        "Select Output Names"
                        },
    {
        "AGGREGATE_WIZ_WARNING_NUMERIC",
        "Selected Numerical Function but no Numerical Columns are Selected"
    },
    {
        "AGGREGATE_WIZ_SUB_GROUP_BY_PAGE_DESCRIPTION",
        "Optionally, define a Sub Group By for your aggregations."
                        },
    {
        "PI_AGGREGATE_GROUP_COLUMNS_OUTPUT_COLUMN",
        "Output"
                        },
    {
        "ADD_AGGREGATE_MAIN_GROUP_BY_DIALOG_TITLE",
        "Edit Group By"
                        },
    {
        "GROUP_BY_IS_EMPTY",
        "Group By Column is not Specified"
                        },
    {
        "ADD_AGGREGATION_ADD_GROUP_BY_DLG_TYPE_EXPRESSION_NO_AGGREGATION_ELEMENTS",
        "No Aggregation Elements"
                        },
    {
        "PI_AGGREGATE_GROUP_COLUMNS_GRID_TITLE",
        "Aggregation Columns"
                        },
    {
        "SQL_EXPRESSION_IS_EMPTY",
        "SQL Expression is empty"
                        },
    {
        "PI_AGGREGATION_NODE_GROUP_COLUMNS_CONFIGURE",
        "Aggregation Wizard"
                        },
    {
        "AGGREGATE_WIZ_COLUMNS_PAGE_DESCRIPTION",
        "Select columns on which to apply your aggregation functions."
                        },
    {
        "OUTPUT_NAME_IS_EMPTY_TITLE",
        "Output name is invalid"
                        },
    {
        "PI_AGGREGATION_NODE_GROUP_COLUMNS_ADD_EXPRESSION_TOOLTIP",
        "Add Aggregation Expression "
                        },
    {
        "ADD_AGGREGATION_ADD_GROUP_BY_DLG_TYPE",
        "Type:"
                        },
    {
        "ADD_AGGREGATION_DLG_SUB_GROUP_BY",
        "Sub Group By:"
                        },
    {
        "AGGREGATE_WIZ_FUNCTIONS_PAGE_TITLE",
        "Select one or more functions to apply"
                        },
    {
        "AGGREGATE_WIZ_FUNCTIONS_PAGE_NUMERICAL",
        "Numerical:"
                        },
    {
        "ADD_AGGREGATE_EXPRESSION_DIALOG_TITLE",
        "Expression Validation"
                        },
    {
        "AGGREGATE_WIZ_NAME",
        "Define Aggregation"
                        },
    {
        "ADD_AGGREGATION_EXPRESSION_BUILDER",
        "Edit SQL expression..."
                        },
    {
        "AGGREGATE_WIZ_FUNCTIONS_PAGE_FUNCION",
        "Function"
                        },
    {
        "ADD_AGGREGATION_DLG_EDIT_SUB_GROUP_BY",
        "Edit"
                        },
    {
        "ADD_AGGREGATE_SUB_GROUP_BY_EXPRESSION_INVALID",
        "SQL Expression is Invalid. Cause: "
                        },
    {
        "PI_AGGREGATION_NODE_GROUP_COLUMNS_CONFIGURE_TOOLTIP",
        "Aggregation Wizard"
                        },
    {
        "ADD_AGGREGATE_SUB_GROUP_BY_EXPRESSION_VALIDATION_TITLE",
        "SQL Expression Validation"
    },
    {
        "ADD_AGGREGATE_ELEMENT_DIALOG_TITLE",
        "Add Aggregate Element"
                        },
    {
        "AGGREGATE_WIZ_OUT_NAMES_PAGE_VALIDATE_TITLE",
        "Validation"
                        },
    {
        "AGGREGATE_WIZ_FUNCTIONS_PAGE_VALIDATE_TITLE",
        "Validation"
                        },
    {
        "PI_AGGREGATE_GROUP_COLUMNS_SOURCE_COLUMN",
        "Source"
                        },
    {
        "ADD_AGGREGATION_DLG_OUTPUT",
        "Output:"
                        },
    {
        "ADD_AGGREGATION_ADD_GROUP_BY_DLG_TYPE_EXPRESSION",
        "Expression"
                        },
    {
        "AGGREGATE_EMPTY_EXPRESSION",
        "Expression is empty"
                        },
    {
        "OUTPUT_NAME_IS_DUPLICATE",
        "Output name is not unique"
                        },
    {
        "AGGREGATE_WIZ_OUTPUT_NAME_DUPLICATE",
        "Name is not Unique"
                        },
    {
        "ADD_AGGREGATION_MAIN_GROUP_BY_INVALID",
        "Valid input attribute is required."
    },
    {
        "AGGREGATE_WIZ_NO_AGGREGATE_ELEMENTS",
        "No Aggregation Elements were configured"
                        },
    {
        "AGGREGATE_WIZ_OUT_NAMES_PAGE_VALIDATION_FAILED",
        "Validation Failed."
    },
    {
        "PI_AGGREGATION_NODE_GROUP_COLUMNS_ADD_EXPRESSION",
        "Add Expression "
                        },
    {
        "AGGREGATE_WIZ_COLUMNS_TITLE",
        "Select Columns"
                        },
    {
        "AGGREGATE_WIZ_FAILURE_NO_FUNCTIONS",
        "No Aggregate Functions were selected"
                        }
    };
    /**
     * Each constant's value is exactly its own name, which is also the key of one row in contents.
     * Referring to keys through these constants lets the compiler catch a misspelled constant
     * name. A constant whose string drifts from its row key still compiles and fails only at
     * lookup. Not every row has a constant: AGGREGATE_EDITOR_REMOVE_BUTTON is reached only through
     * its literal key.
     */
    public static final String EDIT_AGGREGATE_ELEMENTS_DIALOG_TITLE = "EDIT_AGGREGATE_ELEMENTS_DIALOG_TITLE";
    public static final String ADD_AGGREGATION_DLG_COLUMN = "ADD_AGGREGATION_DLG_COLUMN";
    public static final String AGGREGATE_WIZ_OUT_NAMES_PAGE_DESCRIPTION = "AGGREGATE_WIZ_OUT_NAMES_PAGE_DESCRIPTION";
    public static final String AGGREGATE_VALIDATIONG_SQL_DETAILS = "AGGREGATE_VALIDATIONG_SQL_DETAILS";
    public static final String AGGREGATE_WIZ_SUB_GROUP_BY_TITLE = "AGGREGATE_WIZ_SUB_GROUP_BY_TITLE";
    public static final String AGGREGATE_WIZ_FAILURE_TITLE = "AGGREGATE_WIZ_FAILURE_TITLE";
    /**
     * The stored text ends with a space, as do the texts of the add-element and add-expression
     * keys below; get returns that space as part of the value.
     */
    public static final String PI_AGGREGATION_NODE_GROUP_COLUMNS_ADD_ELEMENT_TOOLTIP = "PI_AGGREGATION_NODE_GROUP_COLUMNS_ADD_ELEMENT_TOOLTIP";
    /**
     * Its text, "Failed to Edit Aggregation", is the same as that of
     * EDIT_AGGREGATE_ELEMENTS_DIALOG_FAILURE_TITLE. The two are separate rows, so editing one
     * leaves the other unchanged.
     */
    public static final String EDIT_AGGREGATE_ELEMENTS_DIALOG_FAILURE_MSG = "EDIT_AGGREGATE_ELEMENTS_DIALOG_FAILURE_MSG";
    public static final String AGGREGATE_WIZ_SUB_GROUP_BY_PAGE_VALIDATION_FAILED = "AGGREGATE_WIZ_SUB_GROUP_BY_PAGE_VALIDATION_FAILED";
    /**
     * Its text, "Function", has no colon, unlike ADD_AGGREGATION_DLG_FUNCTION's "Function:". The
     * same text "Function" is stored separately under AGGREGATE_WIZ_FUNCTIONS_PAGE_FUNCION.
     */
    public static final String PI_AGGREGATE_GROUP_COLUMNS_FUNCTION_COLUMN = "PI_AGGREGATE_GROUP_COLUMNS_FUNCTION_COLUMN";
    public static final String ADD_AGGREGATION_DLG_FUNCTION = "ADD_AGGREGATION_DLG_FUNCTION";
    /**
     * The text asks the user to see the exception but contains no placeholder such as {0}. get
     * returns it as stored, with no exception details inserted.
     */
    public static final String AGGREGATE_WIZ_FAILURE_MSG = "AGGREGATE_WIZ_FAILURE_MSG";
    public static final String AGGREGATION_COLUMNS_MISSING = "AGGREGATION_COLUMNS_MISSING";
    public static final String AGGREGATE_WIZ_INIT_MSG = "AGGREGATE_WIZ_INIT_MSG";
    public static final String AGGREGATE_VALIDATIONG_SQL = "AGGREGATE_VALIDATIONG_SQL";
    public static final String AGGREGATE_EDITOR_AUTO_REMOVE = "AGGREGATE_EDITOR_AUTO_REMOVE";
    public static final String PI_AGGREGATION_NODE_GROUP_COLUMNS_ADD_ELEMENT = "PI_AGGREGATION_NODE_GROUP_COLUMNS_ADD_ELEMENT";
    /**
     * The stored text ends with a space after the period, and get returns it unchanged.
     */
    public static final String ADD_AGGREGATE_SUB_GROUP_BY_EXPRESSION_SUCCESS = "ADD_AGGREGATE_SUB_GROUP_BY_EXPRESSION_SUCCESS";
    public static final String AGGREGATE_WIZ_FUNCTIONS_PAGE_VALIDATION_MESSAGE = "AGGREGATE_WIZ_FUNCTIONS_PAGE_VALIDATION_MESSAGE";
    public static final String ADD_AGGREGATION_DLG_AUTO_GENERATE = "ADD_AGGREGATION_DLG_AUTO_GENERATE";
    public static final String AGGREGATE_WIZ_SUB_GROUP_BY_PAGE_VALIDATE_TITLE = "AGGREGATE_WIZ_SUB_GROUP_BY_PAGE_VALIDATE_TITLE";
    public static final String ADD_AGGREGATE_SUB_GROUP_BY_DIALOG_TITLE = "ADD_AGGREGATE_SUB_GROUP_BY_DIALOG_TITLE";
    public static final String AGGREGATE_WIZ_SUB_GROUP_BY_PAGE_VALIDATION_MESSAGE = "AGGREGATE_WIZ_SUB_GROUP_BY_PAGE_VALIDATION_MESSAGE";
    public static final String AGGREGATE_WIZ_COLUMNS_PAGE_VALIDATION_MESSAGE = "AGGREGATE_WIZ_COLUMNS_PAGE_VALIDATION_MESSAGE";
    /**
     * Four keys, one each for the columns, functions, sub group by and output names pages, hold
     * the same text "Validation Failed." as separate rows. Changing the wording for all pages
     * means editing all four rows.
     */
    public static final String AGGREGATE_WIZ_COLUMNS_PAGE_VALIDATION_FAILED = "AGGREGATE_WIZ_COLUMNS_PAGE_VALIDATION_FAILED";
    /**
     * The angle brackets are part of the stored text and are returned as they are.
     */
    public static final String ADD_AGGREGATION_DLG_EMPTY_COLUMN = "ADD_AGGREGATION_DLG_EMPTY_COLUMN";
    public static final String ERROR_CREATING_AGGREGATION = "ERROR_CREATING_AGGREGATION";
    /**
     * Like the other three page validation title keys, it maps to the plain text "Validation" in
     * its own row.
     */
    public static final String AGGREGATE_WIZ_COLUMNS_PAGE_VALIDATE_TITLE = "AGGREGATE_WIZ_COLUMNS_PAGE_VALIDATE_TITLE";
    public static final String OUTPUT_NAME_IS_EMPTY = "OUTPUT_NAME_IS_EMPTY";
    public static final String EDIT_AGGREGATE_ELEMENTS_DIALOG_FAILURE_TITLE = "EDIT_AGGREGATE_ELEMENTS_DIALOG_FAILURE_TITLE";
    public static final String AGGREGATE_WIZ_UPDATE = "AGGREGATE_WIZ_UPDATE";
    public static final String AGGREGATE_WIZ_WARNING_CHARACTER = "AGGREGATE_WIZ_WARNING_CHARACTER";
    public static final String AGGREGATION_NODE_GROUP_COLUMNS_ADD_EXPRESSION_TITLE = "AGGREGATION_NODE_GROUP_COLUMNS_ADD_EXPRESSION_TITLE";
    public static final String ADD_AGGREGATION_ADD_GROUP_BY_DLG_TYPE_EXPRESSION_VALIDATE = "ADD_AGGREGATION_ADD_GROUP_BY_DLG_TYPE_EXPRESSION_VALIDATE";
    public static final String ADD_AGGREGATION_ADD_GROUP_BY_DLG_TYPE_COLUMN = "ADD_AGGREGATION_ADD_GROUP_BY_DLG_TYPE_COLUMN";
    public static final String AGGREGATE_NODE_PROPERTIES_TRANSACTION_NAME = "AGGREGATE_NODE_PROPERTIES_TRANSACTION_NAME";
    public static final String AGGREGATE_WIZ_FUNCTIONS_PAGE_CHARACTER = "AGGREGATE_WIZ_FUNCTIONS_PAGE_CHARACTER";
    public static final String AGGREGATE_WIZ_FAILURE_NO_COLUMNS = "AGGREGATE_WIZ_FAILURE_NO_COLUMNS";
    public static final String AGGREGATE_EDITOR_GROUP_BY = "AGGREGATE_EDITOR_GROUP_BY";
    public static final String AGGREGATION_NODE_GROUP_COLUMNS_ADD_EXPRESSION_DETAIL = "AGGREGATION_NODE_GROUP_COLUMNS_ADD_EXPRESSION_DETAIL";
    public static final String AGGREGATE_WIZ_FUNCTIONS_TITLE = "AGGREGATE_WIZ_FUNCTIONS_TITLE";
    /**
     * Its text is identical to SQL_EXPRESSION_IS_EMPTY's; the rows are independent.
     */
    public static final String SQL_EXPRESSION_IS_EMPTY_TITLE = "SQL_EXPRESSION_IS_EMPTY_TITLE";
    public static final String PI_AGGREGATE_GROUP_COLUMNS_SUB_GROUP_BY_COLUMN = "PI_AGGREGATE_GROUP_COLUMNS_SUB_GROUP_BY_COLUMN";
    /**
     * The stored text ends with a trailing space, unlike the other page validation messages.
     */
    public static final String AGGREGATE_WIZ_OUT_NAMES_PAGE_VALIDATION_MESSAGE = "AGGREGATE_WIZ_OUT_NAMES_PAGE_VALIDATION_MESSAGE";
    public static final String EDIT_AGGREGATE_ELEMENT_DIALOG_TITLE = "EDIT_AGGREGATE_ELEMENT_DIALOG_TITLE";
    public static final String AGGREGATE_EDITOR_EIT_BUTTON = "AGGREGATE_EDITOR_EIT_BUTTON";
    public static final String OUTPUT_NAME_IS_INVALID = "OUTPUT_NAME_IS_INVALID";
    public static final String AGGREGATE_WIZ_FUNCTIONS_PAGE_VALIDATION_FAILED = "AGGREGATE_WIZ_FUNCTIONS_PAGE_VALIDATION_FAILED";
    public static final String AGGREGATE_WIZ_OUT_NAMES_TITLE = "AGGREGATE_WIZ_OUT_NAMES_TITLE";
    public static final String AGGREGATE_WIZ_WARNING_NUMERIC = "AGGREGATE_WIZ_WARNING_NUMERIC";
    public static final String AGGREGATE_WIZ_SUB_GROUP_BY_PAGE_DESCRIPTION = "AGGREGATE_WIZ_SUB_GROUP_BY_PAGE_DESCRIPTION";
    public static final String PI_AGGREGATE_GROUP_COLUMNS_OUTPUT_COLUMN = "PI_AGGREGATE_GROUP_COLUMNS_OUTPUT_COLUMN";
    public static final String ADD_AGGREGATE_MAIN_GROUP_BY_DIALOG_TITLE = "ADD_AGGREGATE_MAIN_GROUP_BY_DIALOG_TITLE";
    public static final String GROUP_BY_IS_EMPTY = "GROUP_BY_IS_EMPTY";
    public static final String ADD_AGGREGATION_ADD_GROUP_BY_DLG_TYPE_EXPRESSION_NO_AGGREGATION_ELEMENTS = "ADD_AGGREGATION_ADD_GROUP_BY_DLG_TYPE_EXPRESSION_NO_AGGREGATION_ELEMENTS";
    public static final String PI_AGGREGATE_GROUP_COLUMNS_GRID_TITLE = "PI_AGGREGATE_GROUP_COLUMNS_GRID_TITLE";
    public static final String SQL_EXPRESSION_IS_EMPTY = "SQL_EXPRESSION_IS_EMPTY";
    /**
     * Shares the text "Aggregation Wizard" with
     * PI_AGGREGATION_NODE_GROUP_COLUMNS_CONFIGURE_TOOLTIP, each in its own row.
     */
    public static final String PI_AGGREGATION_NODE_GROUP_COLUMNS_CONFIGURE = "PI_AGGREGATION_NODE_GROUP_COLUMNS_CONFIGURE";
    public static final String AGGREGATE_WIZ_COLUMNS_PAGE_DESCRIPTION = "AGGREGATE_WIZ_COLUMNS_PAGE_DESCRIPTION";
    /**
     * Its text is "Output name is invalid", the same as OUTPUT_NAME_IS_INVALID's.
     * OUTPUT_NAME_IS_EMPTY reads "Output name is empty". Each row is edited independently.
     */
    public static final String OUTPUT_NAME_IS_EMPTY_TITLE = "OUTPUT_NAME_IS_EMPTY_TITLE";
    public static final String PI_AGGREGATION_NODE_GROUP_COLUMNS_ADD_EXPRESSION_TOOLTIP = "PI_AGGREGATION_NODE_GROUP_COLUMNS_ADD_EXPRESSION_TOOLTIP";
    public static final String ADD_AGGREGATION_ADD_GROUP_BY_DLG_TYPE = "ADD_AGGREGATION_ADD_GROUP_BY_DLG_TYPE";
    public static final String ADD_AGGREGATION_DLG_SUB_GROUP_BY = "ADD_AGGREGATION_DLG_SUB_GROUP_BY";
    public static final String AGGREGATE_WIZ_FUNCTIONS_PAGE_TITLE = "AGGREGATE_WIZ_FUNCTIONS_PAGE_TITLE";
    public static final String AGGREGATE_WIZ_FUNCTIONS_PAGE_NUMERICAL = "AGGREGATE_WIZ_FUNCTIONS_PAGE_NUMERICAL";
    public static final String ADD_AGGREGATE_EXPRESSION_DIALOG_TITLE = "ADD_AGGREGATE_EXPRESSION_DIALOG_TITLE";
    public static final String AGGREGATE_WIZ_NAME = "AGGREGATE_WIZ_NAME";
    public static final String ADD_AGGREGATION_EXPRESSION_BUILDER = "ADD_AGGREGATION_EXPRESSION_BUILDER";
    public static final String AGGREGATE_WIZ_FUNCTIONS_PAGE_FUNCION = "AGGREGATE_WIZ_FUNCTIONS_PAGE_FUNCION";
    public static final String ADD_AGGREGATION_DLG_EDIT_SUB_GROUP_BY = "ADD_AGGREGATION_DLG_EDIT_SUB_GROUP_BY";
    /**
     * The text ends with "Cause: " and a trailing space, and holds no placeholder. ResourceBundle
     * does no substitution, so any cause shown after it would have to be appended by the caller.
     */
    public static final String ADD_AGGREGATE_SUB_GROUP_BY_EXPRESSION_INVALID = "ADD_AGGREGATE_SUB_GROUP_BY_EXPRESSION_INVALID";
    public static final String PI_AGGREGATION_NODE_GROUP_COLUMNS_CONFIGURE_TOOLTIP = "PI_AGGREGATION_NODE_GROUP_COLUMNS_CONFIGURE_TOOLTIP";
    public static final String ADD_AGGREGATE_SUB_GROUP_BY_EXPRESSION_VALIDATION_TITLE = "ADD_AGGREGATE_SUB_GROUP_BY_EXPRESSION_VALIDATION_TITLE";
    public static final String ADD_AGGREGATE_ELEMENT_DIALOG_TITLE = "ADD_AGGREGATE_ELEMENT_DIALOG_TITLE";
    public static final String AGGREGATE_WIZ_OUT_NAMES_PAGE_VALIDATE_TITLE = "AGGREGATE_WIZ_OUT_NAMES_PAGE_VALIDATE_TITLE";
    public static final String AGGREGATE_WIZ_FUNCTIONS_PAGE_VALIDATE_TITLE = "AGGREGATE_WIZ_FUNCTIONS_PAGE_VALIDATE_TITLE";
    public static final String PI_AGGREGATE_GROUP_COLUMNS_SOURCE_COLUMN = "PI_AGGREGATE_GROUP_COLUMNS_SOURCE_COLUMN";
    public static final String ADD_AGGREGATION_DLG_OUTPUT = "ADD_AGGREGATION_DLG_OUTPUT";
    public static final String ADD_AGGREGATION_ADD_GROUP_BY_DLG_TYPE_EXPRESSION = "ADD_AGGREGATION_ADD_GROUP_BY_DLG_TYPE_EXPRESSION";
    public static final String AGGREGATE_EMPTY_EXPRESSION = "AGGREGATE_EMPTY_EXPRESSION";
    /**
     * This key maps to "Output name is not unique". AGGREGATE_WIZ_OUTPUT_NAME_DUPLICATE, on the
     * next line, maps to the different text "Name is not Unique".
     */
    public static final String OUTPUT_NAME_IS_DUPLICATE = "OUTPUT_NAME_IS_DUPLICATE";
    public static final String AGGREGATE_WIZ_OUTPUT_NAME_DUPLICATE = "AGGREGATE_WIZ_OUTPUT_NAME_DUPLICATE";
    public static final String ADD_AGGREGATION_MAIN_GROUP_BY_INVALID = "ADD_AGGREGATION_MAIN_GROUP_BY_INVALID";
    public static final String AGGREGATE_WIZ_NO_AGGREGATE_ELEMENTS = "AGGREGATE_WIZ_NO_AGGREGATE_ELEMENTS";
    public static final String AGGREGATE_WIZ_OUT_NAMES_PAGE_VALIDATION_FAILED = "AGGREGATE_WIZ_OUT_NAMES_PAGE_VALIDATION_FAILED";
    public static final String PI_AGGREGATION_NODE_GROUP_COLUMNS_ADD_EXPRESSION = "PI_AGGREGATION_NODE_GROUP_COLUMNS_ADD_EXPRESSION";
    public static final String AGGREGATE_WIZ_COLUMNS_TITLE = "AGGREGATE_WIZ_COLUMNS_TITLE";
    public static final String AGGREGATE_WIZ_FAILURE_NO_FUNCTIONS = "AGGREGATE_WIZ_FAILURE_NO_FUNCTIONS";

    /**
     * Returns the shared bundle, loading it on first use. On the first call,
     * ResourceBundle.getBundle resolves the base name for the default locale and finds this class,
     * or a locale-specific subclass named with a locale suffix if one exists. It then instantiates
     * that class and sets a parent chain ending at this base table. The result is stored in
     * instance, so later calls skip the lookup entirely.
     */
    public static final ResourceBundle getBundle() {
        // The null check limits the load to the first call. The base name string must equal this
        // class's package plus class name exactly. If the class is moved or renamed without
        // updating the string, ResourceBundle.getBundle throws MissingResourceException here.
        if (instance == null)
            instance =
                    ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.dialog.aggregate.AggregateDialogsLrb");

        // Every caller, including get and res, receives this same cached object.
        return instance;
    }

    /**
     * Looks up the text for a key through the cached bundle. For example,
     * get(OUTPUT_NAME_IS_DUPLICATE) calls getBundle, which loads the bundle on the first call and
     * afterwards returns the cached one. getString then finds the row whose key is
     * "OUTPUT_NAME_IS_DUPLICATE" and returns "Output name is not unique".
     */
    public static String get(String key) {
        // getString searches the loaded bundle and then its parents, so a locale variant that
        // lacks a key falls back to this base table. A key found in none of them throws
        // MissingResourceException, and a null key throws NullPointerException.
        return getBundle().getString(key);
    }


    /**
     * Alias for get with identical behavior and exceptions. Callers may use either name.
     */
    public static String res(String key) {
        // Delegating rather than copying the lookup keeps the two entry points in step if get
        // changes.
        return get(key);
    }

    /**
     * ListResourceBundle calls this to build its key map, doing so lazily the first time a key is
     * requested from a given instance, not on every lookup.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so every instance of this
        // class, including the cached bundle, reads the same rows.
        return contents;
    }
}
