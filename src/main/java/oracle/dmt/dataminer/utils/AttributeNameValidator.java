package oracle.dmt.dataminer.utils;

import java.sql.Connection;
import java.util.Iterator;
import java.util.List;

import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.workflow.WorkflowUtils;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

/**
 * A stateless class to validate the name of an attribute wherever that
 * occurs. This logic is used to keep consistency between different dialogs
 * where column names may designated by the user.
 */
public class AttributeNameValidator
{
  /**
   * Maximum length passed to checkStringDBLengthMax by both isNameLengthValidInDB overloads, so
   * changing it changes the limit for every caller of this class.
   */
  static final int MAXIMUM = 30;

  // validate name
  // no unquoted start with number or non-alphanumeric
  // name cannot be the same as another name
  // no reserved words allowed

    /**
     * Checks if the name is legal
     * @param name the name to check
     * @param attributes a list of attributes to validate against
     * @param connectionName the name of the already checked out connection
     * @param showErrors if true, display the error messages
     * @return true if the name is valid
     */
    public static boolean validateAttributeName(String name, List<?
            extends AttributeType> attributes, String connectionName,
                                                boolean showErrors)
    {
      // bOK is never set to false; each failing check returns early, so reaching the end means
      // every check passed. A null name throws at name.length().
      boolean bOK = true;

      // if the length of name is 0, we leave it to other validators to catch
      // an user clicking the finish button before entering an alias name
      if (name.length() == 0)
        return bOK;

      // target names must be valid
      // if double quoted, we skip this because we have no ability to validate
      // a reserved word, the user must take responsibility
      if (!StringUtils.isDoubleQuotedString(name))
        // this will catch illegal characters
        if (!isNameValidNonQuoted(name, showErrors))
          {
            return false;
          } // end of if ()
      // valid name is all uppercase
      String sUC = (!StringUtils.isDoubleQuotedString(name)) ?
              name.toUpperCase() : StringUtils.trimDoubleQuotes(name);

      // Checks run cheapest first, so a database connection is opened only for a name that already
      // passed the syntax and uniqueness checks.
      if (!isNameValid(sUC, showErrors))
      {
        return false;
      }
      if (!isNameUnique(sUC, attributes, showErrors))
      {
        return false;
      }

        // The connection is looked up by name, opened and closed within this call.
        if (!isNameLengthValidInDB(connectionName, sUC, showErrors)) {
              return false;
            } // end of if ()

      return bOK;
    }

  /**
   * Same checks and order as the String overload; only the length check differs, taking its
   * connection from the IDE context.
   */
  public static boolean validateAttributeName(String name,
                                              List<? extends AttributeType> attributes,
                                              Context context,
                                              boolean showErrors)
  {
    boolean bOK = true;

    // if the length of name is 0, we leave it to other validators to catch
    // an user clicking the finish button before entering an alias name
    if (name.length() == 0)
      return bOK;

    // target names must be valid
    // if double quoted, we skip this because we have no ability to validate
    // a reserved word, the user must take responsibility
    if (!StringUtils.isDoubleQuotedString(name))
      // this will catch illegal characters
      if (!isNameValidNonQuoted(name, showErrors))
      {
        return false;
      } // end of if ()
    // valid name is all uppercase
    String sUC = (!StringUtils.isDoubleQuotedString(name)) ?
    name.toUpperCase() : StringUtils.trimDoubleQuotes(name);

    if (!isNameValid(sUC, showErrors))
    {
      return false;
    }
    if (!isNameUnique(sUC, attributes, showErrors))
    {
      return false;
    }

    if (!isNameLengthValidInDB(context, sUC, showErrors)) {
      return false;
    } // end of if ()

    return bOK;
  }

    /**
     * Returns true if name is a legal non-quoted database name. DB Object
     * names can be upper and lower case must not be a reserved word
     * @param name the name to validate
     * @return true if name is OK
     */
    public static boolean isNameValidNonQuoted(String name, boolean showErrors)
    {
      boolean bOK = StringUtils.isValidNonQuotedDBObjectName(name);
      if (!bOK)
        {
          if (showErrors)
            MessageDialog.error(Ide.getMainWindow(),
                                UtilsLrb.get("NAME_ERROR_NAME_UNQUOTED_INVALID"),
                                UtilsLrb.get("NAME_ERROR_TITLE"),
                                null);
        } // end of if ()

      return bOK;
    } // end of isNameValidNonQuoted()

    /**
     * Returns true if name is a legal database name
     * @param name the name to validate
     * @return true if name is OK
     */
    public static boolean isNameValid(String name, boolean showErrors)
    {
        if (StringUtils.isDoubleQuotedString(name) && showErrors) {
          MessageDialog.
            error(Ide.getMainWindow(),
                  UtilsLrb.get("NAME_ERROR_NAME_INVALID"),
                  UtilsLrb.get("NAME_ERROR_TITLE"),
                  null);

          return false;
        } // end of if ()

      boolean bOK = WorkflowUtils.validateDBObjectName(name);
      if (!bOK)
        {
          if (showErrors)
            MessageDialog.error(Ide.getMainWindow(),
                                UtilsLrb.get("NAME_ERROR_NAME_INVALID"),
                                UtilsLrb.get("NAME_ERROR_TITLE"),
                                null);
        } // end of if ()

      return bOK;
    } // end of isNameValid()

    /**
     * Returns true if the length of name is within the database maximum
     * @param name the name to validate
     * @return true if name is OK
     */
    public static boolean isNameLengthValidInDB(Context context,
                                                 String name, boolean showErrors)
    {
      // Starts false so that any path not reaching checkStringDBLengthMax reports the name as
      // invalid.
      boolean bOK = false;
      Connection theConn  =  null;
      try
        {
          theConn = Connections.getUniqueConnection(context);
            bOK = StringUtils.checkStringDBLengthMax( name, theConn, MAXIMUM );
        }
      catch (Exception ex)
        {
          // A lookup or query failure is shown even when showErrors is false, and the name is
          // treated as invalid. The finally block still runs before the return.
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex,
          UtilsLrb.get("NAME_ERROR_TITLE"),
          UtilsLrb.get("NAME_ERROR_UNEXPECTED_FAILURE_MESG"),
          null);

          return false;
        } // end of catch
      finally
        {
          // A failure while closing is swallowed so it cannot replace the result already computed.
          try
            {
              if (theConn != null)
                theConn.close();
            } // end of try
          catch (Exception ex)
            {
              // this is as exception from closing a DB connection
              // it is not reported
            } // end of catch
        } // end of finally
      if (!bOK)
        {
          if (showErrors)
            MessageDialog.error(Ide.getMainWindow(),
                                UtilsLrb.get("NAME_ERROR_NAME_INVALID"),
                                UtilsLrb.get("NAME_ERROR_TITLE"),
                                null);
        } // end of if ()

      return bOK;
    } // end of isNameLengthValidInDB()

    /**
     * Returns true if the length of name is within the database maximum
     * @param name the name to validate
     * @return true if name is OK
     */
    public static boolean isNameLengthValidInDB(String connectionName,
                                                 String name, boolean showErrors)
    {
      boolean bOK = false;
      Connection theConn  =  null;
      try
        {
          theConn = Connections.getUniqueConnection(connectionName);
            bOK = StringUtils.checkStringDBLengthMax( name, theConn, MAXIMUM );
        }
      catch (Exception ex)
        {
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex,
          UtilsLrb.get("NAME_ERROR_TITLE"),
          UtilsLrb.get("NAME_ERROR_UNEXPECTED_FAILURE_MESG"),
          null);

          return false;
        } // end of catch
      finally
        {
          try
            {
              if (theConn != null)
                theConn.close();
            } // end of try
          catch (Exception ex)
            {
              // this is as exception from closing a DB connection
              // it is not reported
            } // end of catch
        } // end of finally
      if (!bOK)
        {
          if (showErrors)
            MessageDialog.error(Ide.getMainWindow(),
                                UtilsLrb.get("NAME_ERROR_NAME_INVALID"),
                                UtilsLrb.get("NAME_ERROR_TITLE"),
                                null);
        } // end of if ()

      return bOK;
    } // end of isNameLengthValidInDB()

    /**
     * Returns true if name is not already used by an attribute in the list
     * @param name the name to validate
     * @return true if name is OK
     */
    public static boolean isNameUnique(String name,
                                        List<? extends AttributeType> attributes,
                                       boolean showErrors)
    {
      // A null list means uniqueness is not checked at all, while an empty list always passes.
      if (attributes ==  null) // not validated
        return true;
      // names must be unique within the list of names
      Iterator< ? extends AttributeType> iter = attributes.iterator();
      while (iter.hasNext())
        {
          AttributeType p = iter.next();
          // Comparison is exact and case-sensitive. When an alias is set but differs, the
          // attribute's name is still compared, so a name must not match either one. getName() is
          // dereferenced without a null check.
          if ((p.getAlias() != null) &&
            (p.getAlias().compareTo(name) == 0))
            {
              if (showErrors)
                MessageDialog.
                  error(Ide.getMainWindow(),
                        UtilsLrb.get("NAME_ERROR_NAME_DUPLICATE"),
                        UtilsLrb.get("NAME_ERROR_TITLE"),
                        null);

              return false;
            } // end of if ()
          else if (p.getName().compareTo(name) == 0)
            {

              if (showErrors)
                MessageDialog.
                  error(Ide.getMainWindow(),
                        UtilsLrb.get("NAME_ERROR_NAME_DUPLICATE"),
                        UtilsLrb.get("NAME_ERROR_TITLE"),
                        null);

              return false;

            } // end of else if ()
        } // end of while ()
        return true;
    } // end of isNameUnique()
}
