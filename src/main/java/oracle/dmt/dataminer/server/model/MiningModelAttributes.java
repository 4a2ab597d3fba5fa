/*
 * Loads the attribute metadata of one mining model, picked by owner and model name, over JDBC into
 * a Hashtable of MiningAttributeInfo keyed by attribute name. getMiningModelAttributes runs a
 * query that outer-joins the model's transformations to add subname and expression text, then
 * hands the open result set to the three-argument constructor, which reads every row.
 * getMiningModelAttributes2 runs a plainer query and fills the table inline, leaving subname and
 * expressions at their defaults. Both read each column through getAttribute, whose JDBC getter is
 * chosen by the type recorded in _columns. The SQLHelper is closed in a finally block only after
 * all rows have been read.
 */
package oracle.dmt.dataminer.server.model;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.dmt.dataminer.repository.DatabaseMetadataUtils;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.utils.SQLHelper;

/**
* Represents a collection of attributes (MiningAttributeInfo objects) belonging to
* a mining model.
*
*/
public class MiningModelAttributes
{
  /**
   * Template with three placeholders replaced by text before the statement is prepared: <1> takes
   * the quoted owner-dot-model string passed to GET_MODEL_TRANSFORMATIONS, <2> the owner and <3>
   * the model name. The (+) outer join keeps model attributes that have no matching transformation
   * row; their expression columns then come back null.
   */
  private static final String _ALL_MINING_MODEL_ATTRIBUTES =
      "select " +
      " T1.*, T2.attribute_subname, T2.expression, T2.reverse_expression " +
      "from  " +
      "ALL_MINING_MODEL_ATTRIBUTES T1," +
      "(select * from TABLE(DBMS_DATA_MINING.GET_MODEL_TRANSFORMATIONS(<1>))\n" +
      "  where attribute_subname is null) T2\n" +
      "where   " +
      " T1.owner = <2>" +
      " AND" +
      " T1.model_name = <3>" +
      " AND" +
      " T1.attribute_name = T2.attribute_name(+)";

  /**
   * Reads only the eight base columns, so ATTRIBUTE_SUBNAME, EXPRESSION and REVERSE_EXPRESSION are
   * absent from its rows.
   */
  private static final String ALL_MINING_MODEL_ATTRIBUTES = "select " +
      " ATTRIBUTE_NAME," + " ATTRIBUTE_TYPE," + " DATA_TYPE," +
      " DATA_LENGTH," + " DATA_PRECISION," + " DATA_SCALE," +
      " USAGE_TYPE, " + " TARGET " + "from " + "ALL_MINING_MODEL_ATTRIBUTES " +
      "where " + "OWNER=<1> and MODEL_NAME = <2>";

  /**
   * Column labels used both to read the result set and as keys into _columns; each must match a
   * selected column name.
   */
  private static final String _ATTRIBUTE_NAME      = "ATTRIBUTE_NAME";
  private static final String _ATTRIBUTE_SUBNAME   = "ATTRIBUTE_SUBNAME";
  private static final String _ATTRIBUTE_TYPE      = "ATTRIBUTE_TYPE";
  private static final String _DATA_TYPE           = "DATA_TYPE";
  private static final String _DATA_LENGTH         = "DATA_LENGTH";
  private static final String _DATA_PRECISION      = "DATA_PRECISION";
  private static final String _DATA_SCALE          = "DATA_SCALE";
  private static final String _USAGE_TYPE          = "USAGE_TYPE";
  private static final String _TARGET              = "TARGET";
  private static final String _EXPRESSION          = "EXPRESSION";
  private static final String _REVERSE_EXPRESSION  = "REVERSE_EXPRESSION";


  /**
   * Maps a column label to its SQL type name; getAttribute uses this to choose getBigDecimal,
   * getString or getClob, and returns null for any label not listed.
   */
  private static Hashtable < String, String > _columns = new Hashtable();

  static {
    _columns.put(_ATTRIBUTE_NAME, "VARCHAR2");
    _columns.put(_ATTRIBUTE_SUBNAME, "VARCHAR2");
    _columns.put(_ATTRIBUTE_TYPE, "VARCHAR2");
    _columns.put(_DATA_TYPE, "VARCHAR2");
    _columns.put(_DATA_LENGTH, "NUMBER");
    _columns.put(_DATA_PRECISION, "NUMBER");
    _columns.put(_DATA_SCALE, "NUMBER");
    _columns.put(_USAGE_TYPE, "VARCHAR2");
    _columns.put(_TARGET, "VARCHAR2");
    _columns.put(_EXPRESSION, "CLOB");
    _columns.put(_REVERSE_EXPRESSION, "CLOB");
  }

  /**
   * Returns a collection of all attributes of a mining model referenced by
   * the specified owner name and model name.
   *
   * @param connection
   * @param owner  A mining model's owner name.
   * @param modelName A mining model's name.
   *
   * @return
   * @throws Exception
   */
  static MiningModelAttributes getMiningModelAttributes(Connection connection,
                                                          String owner, String modelName) throws Exception
  {

    MiningModelAttributes miningModelAttributes = null;
    SQLHelper             sqlHelper             = new SQLHelper();

    try
    {
      // The escaped value replaces owner, so the returned object holds the escaped owner while
      // modelName is stored as passed in.
      owner = StringUtils.escapeSingleQuotesForSQL(owner);
      String escapedModelName = (modelName != null) ? StringUtils.escapeSingleQuotesForSQL(modelName) : null;
      
      // Placeholders are replaced in the order <1>, <2>, <3>, and the values are written into the
      // SQL text itself; the prepared statement has no bind parameters. For owner DMUSER and model
      // M1, <1> becomes the double-quoted pair "DMUSER"."M1" passed through addSingleQuotes.
      sqlHelper.pstmt =
          connection.prepareStatement(StringUtils.getReplacedString(StringUtils.getReplacedString(StringUtils.getReplacedString(_ALL_MINING_MODEL_ATTRIBUTES,
                                                                                                                               "<1>",
                                                                                                                               StringUtils.addSingleQuotes("\"" +
                                                                                                                               owner +
                                                                                                                               "\"" +
                                                                                                                               "." +
                                                                                                                               "\"" +
                                                                                                                               escapedModelName +
                                                                                                                               "\"")),
                                                                                                "<2>",
                                                                                                StringUtils.addSingleQuotes(owner)),
                                                               "<3>",
                                                               StringUtils.addSingleQuotes(escapedModelName)));

      // Fetches up to 1000 rows per round trip, since a model can have many attributes.
      sqlHelper.pstmt.setFetchSize(1000);

      sqlHelper.rs        = sqlHelper.pstmt.executeQuery();
      // The constructor reads the whole result set here, before the finally block closes it.
      miningModelAttributes =
          new MiningModelAttributes(owner, modelName, sqlHelper.rs);
    }
    catch (Exception e)
    {
      // The exception propagates unchanged; the finally block still runs first.
      throw e;
    }
    finally
    {
      // Runs on both success and failure, after the rows have been consumed.
      sqlHelper.close();
    }

    // On a normal return this is never null, because the constructor call inside the try
    // succeeded.
    return miningModelAttributes;
  }

  /**
   * Returns a collection of all attributes of a mining model referenced by
   * the specified owner name and model name.
   *
   * @param connection
   * @param owner  A mining model's owner name.
   * @param modelName A mining model's name.
   *
   * @return
   * @throws Exception
   */
  static MiningModelAttributes getMiningModelAttributes2(Connection connection,
                                                          String owner, String modelName) throws Exception
  {

    MiningModelAttributes miningModelAttributes = null;
    SQLHelper             sqlHelper             = new SQLHelper();

    try
    {
      // Both names are null-checked before escaping, and the unescaped owner and modelName are
      // what the returned object stores.
      String escapedOwner = (owner != null) ? StringUtils.escapeSingleQuotesForSQL(owner) : null;
      String escapedModelName = (modelName != null) ? StringUtils.escapeSingleQuotesForSQL(modelName) : null;

      sqlHelper.pstmt =
          connection.prepareStatement(StringUtils.getReplacedString(StringUtils.getReplacedString(ALL_MINING_MODEL_ATTRIBUTES,
                                                                                                  "<1>",
                                                                                                  StringUtils.addSingleQuotes(escapedOwner)),
                                                                    "<2>",
                                                                    StringUtils.addSingleQuotes(escapedModelName)));

      sqlHelper.pstmt.setFetchSize(1000);


      sqlHelper.rs                = sqlHelper.pstmt.executeQuery();
      // The two-argument constructor leaves _attributes null, so the table is created right after
      // it.
      miningModelAttributes       = new MiningModelAttributes(owner, modelName);
      // Must be set before the loop; otherwise put would fail and getAttributes would report no
      // data even when rows exist.
      miningModelAttributes._attributes = new Hashtable();

      // Each row becomes one attribute; subname and the two expressions keep the
      // MiningAttributeInfo defaults of an empty string and empty buffers.
      while (sqlHelper.rs.next())
      {
        MiningAttributeInfo attribute = new MiningAttributeInfo();

        String              attributeName =
          (String)getAttribute(sqlHelper.rs,
                                                                       _ATTRIBUTE_NAME);
        attribute.setAttributeName(attributeName);
        attribute.setAttributeType((String)getAttribute(sqlHelper.rs,
                                                        _ATTRIBUTE_TYPE));
        attribute.setDataType((String)getAttribute(sqlHelper.rs, _DATA_TYPE));
        attribute.setDataLength((BigDecimal)getAttribute(sqlHelper.rs,
                                                         _DATA_LENGTH));
        attribute.setDataPrecision((BigDecimal)getAttribute(sqlHelper.rs,
                                                            _DATA_PRECISION));
        attribute.setDataScale((BigDecimal)getAttribute(sqlHelper.rs,
                                                        _DATA_SCALE));
        attribute.setUsageType((String)getAttribute(sqlHelper.rs,
                                                    _USAGE_TYPE));
        attribute.setTarget((String)getAttribute(sqlHelper.rs, _TARGET));
        // A repeated attribute name replaces the earlier entry, and a null name makes
        // Hashtable.put throw NullPointerException.
        miningModelAttributes._attributes.put(attributeName, attribute);
      }
    }
    finally
    {
      sqlHelper.close();
    }

    return miningModelAttributes;
  }


  private String                     _owner;
  private String                     _modelName;
  /**
   * Null only on an instance built by the two-argument constructor before a table is assigned.
   */
  private Hashtable<String,MiningAttributeInfo> _attributes;


  /**
   * Gets the name of the mining model.
   */
  public String getModelName()
  {
    return _modelName;
  }

  /**
   * Gets the name of the mining model owner.
   */
  public String getOwner()
  {
    return _owner;
  }

  /**
   * Gets the mining model's attributes.
   * Returns null if creating this instance failed to read in attributes.
   */
  public Vector<MiningAttributeInfo> getAttributes()
  {
    // Null here marks attributes that were never read, which is distinct from a model with no
    // rows.
    if (_attributes == null)
    {
      return null;
    }
    // A fresh Vector in Hashtable iteration order, not query order; adding or removing elements
    // leaves the table alone, but the elements are the same objects.
    return new Vector(_attributes.values());
  }

  /**
   * Class constructor without reading any attributes.
   *
   * @param owner  Mining model owner name.
   * @param modelName Mining model name.
   */
  private MiningModelAttributes(String owner, String modelName)
  {
    // _attributes stays null; the caller must assign it before getAttributes returns data.
    this._owner     = owner;
    this._modelName = modelName;
  }

  /**
   * Class constructor.
   *
   * @param owner  Mining model owner name.
   * @param modelName Mining model name.
   * @param resultSet
   * @throws SQLException
   */
  private MiningModelAttributes(String owner, String modelName,
                                 ResultSet resultSet) throws SQLException
  {
    this._owner     = owner;
    this._modelName = modelName;

    // Created before the loop so that zero rows yield an empty table and getAttributes returns an
    // empty Vector rather than null.
    _attributes = new Hashtable();

    // Reads the result set to its end; closing it is left to the caller.
    while (resultSet.next())
    {
      MiningAttributeInfo attribute = new MiningAttributeInfo();

      String              attributeName =
        (String)getAttribute(resultSet,   _ATTRIBUTE_NAME);
      attribute.setAttributeName(attributeName);

      String              attributeSubName =
          (String)getAttribute(resultSet,   _ATTRIBUTE_SUBNAME);
      // A null subname is stored as an empty string, matching the default of a new
      // MiningAttributeInfo.
      attribute.setAttributeSubName((attributeSubName != null) ? attributeSubName: "");

      attribute.setAttributeType((String)getAttribute(resultSet,   _ATTRIBUTE_TYPE));
      attribute.setDataType((String)getAttribute(resultSet,   _DATA_TYPE));
      attribute.setDataLength((BigDecimal)
                                   getAttribute(resultSet,   _DATA_LENGTH));
      attribute.setDataPrecision((BigDecimal)
                                        getAttribute(resultSet,
                                               _DATA_PRECISION));
      attribute.setDataScale((BigDecimal)
                                    getAttribute(resultSet,   _DATA_SCALE));
      attribute.setUsageType((String)
                                    getAttribute(resultSet,   _USAGE_TYPE));
      attribute.setTarget((String)getAttribute(resultSet,   _TARGET));

      // For CLOB columns getAttribute never returns null here: a SQL NULL becomes an empty buffer.
      attribute.setExpression((StringBuffer)getAttribute(resultSet,   _EXPRESSION));
      attribute.setRevExpression((StringBuffer)getAttribute(resultSet,   _REVERSE_EXPRESSION));

      // A later row with the same attribute name overwrites the earlier one.
      _attributes.put(attributeName, attribute);
    }
  }

  /**
   * Gets an attribute value from a row of a table.
   * Returns a BigDecimal, String, or StringBuffer where appropriate.
   *
   * @param resultSet
   * @param columnName
   * @return
   * @throws SQLException
   */
  private static Object getAttribute(ResultSet resultSet,
                                     String    columnName) throws SQLException
  {
    Object value = null;

    // Looks up the SQL type recorded for this label in _columns.
    String columnType = _columns.get(columnName);
    
    if (columnType == null)
    {
      // An unlisted label yields null without touching the result set.
      return null;
    }

    if (columnType.equals("NUMBER"))
    {
      // JDBC returns null for SQL NULL, so numeric fields can end up null despite their zero
      // defaults.
      value = resultSet.getBigDecimal(columnName);
    } 
    else if (columnType.equals("VARCHAR2"))
    {
      value = resultSet.getString(columnName);
    }
    else if (columnType.equals("CLOB"))
    {
      Clob clob = resultSet.getClob(columnName);
      
      // CLOB text is converted to a StringBuffer; a null CLOB gives an empty buffer, so callers of
      // the expression getters see empty text instead of null.
      value = (clob != null) ? DatabaseMetadataUtils.clobToStringBuffer(clob) : new StringBuffer( "" );
    }

    return value;
  }
}
