/*
 * Validates a proposed table name in steps: a syntax check for unquoted names, normalization
 * (unquoted names upper-cased, quoted names stripped of their quotes), a general name check, a
 * duplicate check against a caller-supplied list and a maximum-length check against the database.
 * Each step returns false on failure and, when doFeedback is set, first shows an error dialog; a
 * duplicate can instead be accepted by the user through a confirm dialog. Database checks open a
 * connection per call, from an IDE Context or a connection name, and close it in a finally block;
 * exceptions they catch show an exception dialog and count as failure.
 */
package oracle.dmt.dataminer.utils;

import java.sql.Connection;
import java.util.List;

import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.workflow.WorkflowUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;

public class TableNameValidator {

    /**
     * Limit passed to StringUtils.checkStringDBLengthMax by both isNameLengthValidInDB overloads.
     */
    static final int MAXIMUM = 30;

    /**
     * Checks whether the given name can be used as a table name.
     * 1) if it is not unique, warn the user. If the user doesn't want to continue,
     *    return false, otherwise, return true.
     * 2) if it is not valid, return false.
     */
    public static boolean validateTableName(String name, List<String> namesAlreadyInUse,
                                            String connectionName, boolean doFeedback) {
        // An empty name passes without any check, database lookups included.
        if (name.length() == 0)
            return true;
        // The unquoted syntax check runs on the name as typed, before upper-casing. Example: abc
        // is checked, then validated as ABC; "abc" skips this check and is validated as abc.
        if (!StringUtils.isDoubleQuotedString(name) && !isNameValidNonQuoted(name, doFeedback))
            return false;
        String nameToValidate = null;
        if (!StringUtils.isDoubleQuotedString(name))
            nameToValidate = name.toUpperCase();
        else {
            // Only the outer quotes are removed, so the quoted form keeps its case for the
            // uniqueness and length checks.
            nameToValidate = StringUtils.trimDoubleQuotes(name.toString());
        }
        if (!isNameValid(nameToValidate, doFeedback))
            return false;
        // The duplicate check may open a dialog, and the database is reached only after all
        // in-memory checks pass.
        if (!isNameUnique(nameToValidate, namesAlreadyInUse, doFeedback))
            return false;
        if (!isNameLengthValidInDB(connectionName, nameToValidate, doFeedback))
            return false;
        return true;
    }

    /**
     * Checks whether the given name can be used as a table name.
     * 1) if it is not unique, warn the user. If the user doesn't want to continue,
     *    return false, otherwise, return true.
     * 2) if it is not valid, return false.
     */
    public static boolean validateTableName(String name, List<String> namesAlreadyInUse,
                                            Context ctx, boolean doFeedback) {
        if (name.length() == 0)
            return true;
        if (!StringUtils.isDoubleQuotedString(name) && !isNameValidNonQuoted(name, doFeedback))
            return false;
        String nameToValidate = null;
        if (!StringUtils.isDoubleQuotedString(name))
            nameToValidate = name.toUpperCase();
        else {
            nameToValidate = StringUtils.trimDoubleQuotes(name.toString());
        }
        if (!isNameValid(nameToValidate, doFeedback))
            return false;
        if (!isNameUnique(nameToValidate, namesAlreadyInUse, doFeedback))
            return false;
        // Identical to the other overload except that the length check gets its connection from
        // the IDE context.
        if (!isNameLengthValidInDB(ctx, nameToValidate, doFeedback))
            return false;
        return true;
    }

    /**
     * Delegates the unquoted-name rules to StringUtils.isValidNonQuotedDBObjectName; the dialog
     * appears only on failure with feedback on.
     */
    public static boolean isNameValidNonQuoted(String name, boolean doFeedback) {
        if (StringUtils.isValidNonQuotedDBObjectName(name))
            return true;
        else {
            if (doFeedback)
                MessageDialog.error(Ide.getMainWindow(), UtilsLrb.get("TABLE_NAME_ERROR_NAME_UNQUOTED_INVALID"),
                                 UtilsLrb.get("TABLE_NAME_ERROR_TITLE"), null);
        }
        return false;
    }

    public static boolean isNameValid(String name, boolean doFeedback) {
        // A name that still carries double quotes is rejected here only when feedback is on; with
        // feedback off it falls through to WorkflowUtils.validateDBObjectName like any other name.
        if (StringUtils.isDoubleQuotedString(name) && doFeedback) {
            MessageDialog.error(Ide.getMainWindow(), UtilsLrb.get("TABLE_NAME_ERROR_NAME_INVALID"),
                             UtilsLrb.get("TABLE_NAME_ERROR_TITLE"), null);
            return false;
        }
        else if (WorkflowUtils.validateDBObjectName(name))
            return true;
        else {
            if (doFeedback)
                MessageDialog.error(Ide.getMainWindow(), UtilsLrb.get("TABLE_NAME_ERROR_NAME_INVALID"),
                                 UtilsLrb.get("TABLE_NAME_ERROR_TITLE"), null);
        }
        return false;
    }

    /**
     * Returns false both when the name is too long and when getting the connection or running the
     * check throws; only the too-long dialog depends on doFeedback, the exception dialog is shown
     * regardless.
     */
    public static boolean isNameLengthValidInDB(Context ctx, String nameToValidate, boolean doFeedback) {
        Connection conn = null;
        boolean valid = false;
        try {
            conn = Connections.getUniqueConnection(ctx);
            valid = StringUtils.checkStringDBLengthMax(nameToValidate, conn, MAXIMUM);
        }
        catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, UtilsLrb.get("TABLE_NAME_ERROR_TITLE"),
                                                UtilsLrb.get("NAME_ERROR_UNEXPECTED_FAILURE_MESG"), null);
            return false;
        }
        finally {
            // Close errors are swallowed so they cannot change the result.
            if (conn != null)
                try {
                    conn.close();
                }
                catch (Exception ex) {
                }
        }
        if (!valid && doFeedback) {
            MessageDialog.error(Ide.getMainWindow(), UtilsLrb.get("TABLE_NAME_ERROR_NAME_INVALID"),
                             UtilsLrb.get("TABLE_NAME_ERROR_TITLE"), null);
        }
        return valid;
    }

    /**
     * Same as the Context overload, with the connection looked up by connection name.
     */
    public static boolean isNameLengthValidInDB(String connectionName, String nameToValidate, boolean doFeedback) {
        Connection conn = null;
        boolean valid = false;
        try {
            conn = Connections.getUniqueConnection(connectionName);
            valid = StringUtils.checkStringDBLengthMax(nameToValidate, conn, MAXIMUM);
        }
        catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, UtilsLrb.get("TABLE_NAME_ERROR_TITLE"),
                                                UtilsLrb.get("NAME_ERROR_UNEXPECTED_FAILURE_MESG"), null);
            return false;
        }
        finally {
            if (conn != null)
                try {
                    conn.close();
                }
                catch (Exception ex) {
                }
        }
        if (!valid && doFeedback) {
            MessageDialog.error(Ide.getMainWindow(), UtilsLrb.get("TABLE_NAME_ERROR_NAME_INVALID"),
                             UtilsLrb.get("TABLE_NAME_ERROR_TITLE"), null);
        }
        return valid;
    }

    public static boolean isNameUnique(String nameToValidate, List<String> namesAlreadyInUse, boolean doFeedback) {
        // A null list means there is nothing to clash with.
        if (namesAlreadyInUse == null)
            return true;
        for (String name : namesAlreadyInUse) {
            // Comparison is exact and case-sensitive, so ABC and abc differ; null entries are
            // skipped and the first match decides.
            if (name != null && name.compareTo(nameToValidate) == 0) {
                // With feedback the user decides: confirming keeps the name and any other choice
                // rejects it; without feedback a duplicate is rejected.
                if (doFeedback) {
                    int n = MessageDialog.confirmOrCancel(Ide.getMainWindow(), UtilsLrb.get("TABLE_NAME_ERROR_NAME_DUPLICATE"),
                                                       UtilsLrb.get("TABLE_NAME_ERROR_TITLE"), null);
                    // 1 means the user chose to continue
                    if (n != 1)
                        return false;
                    else
                        return true;

                } else
                    return false;
            }
        }
        return true;
    }

    /**
     * Looks the name up as given, case-sensitively, in WorkflowUtils.getAllKnownTableNames; on any
     * exception shows the dialog and returns false.
     */
    public static boolean isTableNameUnique(Context ctx, String name) {
        Connection conn = null;
        boolean uniqueName = false;
        try {
            conn = Connections.getUniqueConnection(ctx);
            List<String> allTableNames = WorkflowUtils.getAllKnownTableNames(conn, ctx);
            if (!allTableNames.contains(name))
                uniqueName = true;
        }
        catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, UtilsLrb.get("TABLE_NAME_ERROR_TITLE"),
                                                UtilsLrb.get("NAME_ERROR_UNEXPECTED_FAILURE_MESG"), null);

            return uniqueName;
        }
        finally {
            if (conn != null)
                try {
                    conn.close();
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
        }
        return uniqueName;
    }

    public static boolean isNameUniqueWithinWorkflows(Context ctx, String name, boolean displayWarning) {
        boolean uniqueName = true;
        Connection conn = null;
        try {
            conn = Connections.getUniqueConnection(ctx);
            // The procedure's single argument is an IN OUT collection of type ODMR_OBJECT_NAMES:
            // an empty array is bound as input, the same position is registered for output, and
            // the returned array holds the names to compare.
            ArrayDescriptor des = ArrayDescriptor.createDescriptor("ODMR_OBJECT_NAMES", conn);
            ARRAY outs = new ARRAY(des, conn, new String[] { });
            OracleCallableStatement stmt = (OracleCallableStatement)conn.prepareCall("{call ODMR_WORKFLOW.WF_GET_ALL_TABLES(?)}");
            stmt.setARRAY(1, outs);
            stmt.registerOutParameter(1, OracleTypes.ARRAY, "ODMR_OBJECT_NAMES");
            stmt.execute();
            ARRAY out = stmt.getARRAY(1);
            String[] names = ((String[])out.getArray());
            for (int i = 0; i < names.length; i++) {
                // Exact, case-sensitive match; the loop stops at the first hit.
                if (names[i].equals(name)) {
                    uniqueName = false;
                    break;
                }
            }
        }
        catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, UtilsLrb.get("TABLE_NAME_ERROR_TITLE"),
                                                UtilsLrb.get("NAME_ERROR_UNEXPECTED_FAILURE_MESG"), null);
            // A failure is reported and treated as not unique, so callers do not accept a name
            // that could not be checked.
            uniqueName = false;
        }
        finally {
            if (conn != null)
                try {
                    conn.close();
                }
                catch (Exception ex) {
                }
        }
        return uniqueName;
    }
}
