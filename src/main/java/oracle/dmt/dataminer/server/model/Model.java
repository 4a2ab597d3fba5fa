/*
 * Reads mining model metadata through JDBC from the ALL_MINING_MODELS, ALL_MINING_MODEL_ATTRIBUTES
 * and ALL_MINING_MODEL_SETTINGS views and from DBMS_DATA_MINING.GET_MODEL_COST_MATRIX. An instance
 * is built with owner and model name, and load then fills its description, with the target
 * attribute, and its settings, which the getters return afterwards. The static readers work on any
 * owner and model. For build cost matrices, class weights and priors they first look up the
 * setting that names a table, then read that table from the owner's schema. Every statement is
 * closed in a finally block, and each result set is closed after its rows are read.
 */
package oracle.dmt.dataminer.server.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import oracle.dmt.dataminer.controls.CostMatrixInfo;
import oracle.dmt.dataminer.controls.MatrixInfo;
import oracle.dmt.dataminer.repository.StringUtils;

/**
 * A mining model of a schema (user) as the data dictionary describes it. load reads its general
 * description and settings; the static methods read other details of any model.
 */
public class Model
{
    /**
     * Bound by owner, then model name; load reads only the first row, taking its six columns by
     * position.
     */
    private static final String MODEL_QRY =
        "SELECT MINING_FUNCTION, ALGORITHM, CREATION_DATE, BUILD_DURATION, MODEL_SIZE, COMMENTS " +
        "FROM ALL_MINING_MODELS WHERE OWNER = ? AND MODEL_NAME = ?";
    /**
     * getTarget takes only the first row returned; a model with no target attribute gets null.
     */
    private static final String TARGET_QRY =
        "SELECT ATTRIBUTE_NAME FROM ALL_MINING_MODEL_ATTRIBUTES WHERE OWNER = ? AND MODEL_NAME = ? AND TARGET = 'YES'";
    /**
     * Sorted by setting name, so every settings list comes back in the same order.
     */
    private static final String SETTINGS_QRY =
        "SELECT OWNER, MODEL_NAME, SETTING_NAME, SETTING_VALUE, SETTING_TYPE FROM ALL_MINING_MODEL_SETTINGS " +
        "WHERE OWNER = ? AND MODEL_NAME = ? ORDER BY SETTING_NAME";
    /**
     * The single bind value is the quoted model name, and ORDER BY 1, 2 returns the rows by
     * actual, then predicted, target value.
     */
    private static final String COST_MATRIX_QRY =
        "SELECT ACTUAL_TARGET_VALUE, PREDICTED_TARGET_VALUE, COST " +
        "FROM TABLE(DBMS_DATA_MINING.GET_MODEL_COST_MATRIX(?)) ORDER BY 1, 2";

    protected String _userName;
    protected String _modelName;
    /**
     * Starts as _NONE, so getModelGeneralDescription has that value before load runs.
     */
    private ModelGeneralDescription _description = ModelGeneralDescription._NONE;
    /**
     * Starts empty; load replaces the whole vector rather than adding to it.
     */
    private Vector<MiningModelSettings> _settings = new Vector<MiningModelSettings>();

    public Model()
    {
    }

    public Model(String userName, String modelName)
    {
        _userName = userName;
        _modelName = modelName;
    }

    public String getUserName() { return _userName; }

    public String getModelName() { return _modelName; }

    /**
     * Reads the description and settings of the model; a model the dictionary does not list gets
     * the _NONE description and no settings.
     */
    public void load(Connection connection) throws Exception
    {
        // Reset first, so a model missing from the dictionary does not keep the description from
        // an earlier load.
        _description = ModelGeneralDescription._NONE;
        PreparedStatement pstmt = connection.prepareStatement(MODEL_QRY);
        try
        {
            pstmt.setString(1, _userName);
            pstmt.setString(2, _modelName);
            ResultSet rs = pstmt.executeQuery();
            // Arguments are evaluated left to right, so getTarget runs its own statement on the
            // same connection after columns 1 and 2 are read and before columns 3 to 6.
            if (rs.next())
                _description = new ModelGeneralDescription(_userName, _modelName, rs.getString(1), rs.getString(2),
                                                           getTarget(connection), rs.getDate(3),
                                                           rs.getBigDecimal(4), rs.getBigDecimal(5), rs.getString(6));
            rs.close();
        }
        finally
        {
            pstmt.close();
        }
        // Runs after the first statement is closed, and also when no row was found; for an unknown
        // model the result is then an empty vector.
        _settings = getModelSetting(connection, _userName, _modelName);
    }

    private String getTarget(Connection connection) throws Exception
    {
        PreparedStatement pstmt = connection.prepareStatement(TARGET_QRY);
        try
        {
            pstmt.setString(1, _userName);
            pstmt.setString(2, _modelName);
            ResultSet rs = pstmt.executeQuery();
            String target = rs.next() ? rs.getString(1) : null;
            rs.close();
            return target;
        }
        finally
        {
            pstmt.close();
        }
    }

    public ModelGeneralDescription getModelGeneralDescription()
    {
        return _description;
    }

    /** The settings read by load. */
    public Vector<MiningModelSettings> getModelSettings()
    {
        return _settings;
    }

    /**
     * The settings of one model.
     */
    public Vector<MiningModelSettings> getModelSetting(Connection connection, String userName, String modelName)
        throws Exception
    {
        Vector<MiningModelSettings> settings = new Vector<MiningModelSettings>();
        PreparedStatement pstmt = connection.prepareStatement(SETTINGS_QRY);
        try
        {
            pstmt.setString(1, userName);
            pstmt.setString(2, modelName);
            ResultSet rs = pstmt.executeQuery();
            // One MiningModelSettings per row, with the columns in the order SETTINGS_QRY selects
            // them.
            while (rs.next())
                settings.add(new MiningModelSettings(rs.getString(1), rs.getString(2), rs.getString(3),
                                                     rs.getString(4), rs.getString(5)));
            rs.close();
        }
        finally
        {
            pstmt.close();
        }
        return settings;
    }

    /**
     * The settings of several models, each named as getCombinedUserNameModelName gives it
     * ("OWNER"."MODEL").
     */
    public static Vector<MiningModelSettings> getModelSettings(Connection connection, Vector<String> combinedNames)
        throws Exception
    {
        Vector<MiningModelSettings> settings = new Vector<MiningModelSettings>();
        // getModelSetting uses none of the instance's fields, so one empty Model serves every
        // name.
        Model reader = new Model();
        for (String combined : combinedNames)
        {
            String[] parts = splitCombinedName(combined);
            // Results are appended in the order of the names, and an empty name list yields an
            // empty vector.
            settings.addAll(reader.getModelSetting(connection, parts[0], parts[1]));
        }
        return settings;
    }

    /** {owner, model} of "OWNER"."MODEL" (quotes and escaped single quotes undone). */
    private static String[] splitCombinedName(String combined)
    {
        // Example: "SCOTT"."MY''M" becomes "SCOTT"."MY'M", where the separator is found at index
        // 6.
        String s = combined.replace("''", "'");
        int sep = s.indexOf("\".\"");
        // Without the "." separator the whole string is taken as a model name with no owner.
        if (sep < 0)
            return new String[] { null, StringUtils.trimDoubleQuotes(s) };
        // Continuing the example, substring(1, 6) gives SCOTT and substring(9, length - 1) gives
        // MY'M, dropping the outer quotes.
        return new String[] { s.substring(1, sep), s.substring(sep + 3, s.length() - 1) };
    }

    /**
     * The model's qualified name, "USER"."MODEL" ("MODEL" without a user). With escape set, single
     * quotes are doubled so the name can sit inside a SQL string literal.
     */
    public static String getCombinedUserNameModelName(String userName, String modelName, boolean escape)
    {
        // Example: user SCOTT and model SALES give "SCOTT"."SALES"; a null or empty user gives
        // "SALES".
        String name = (userName == null || userName.length() == 0) ? "\"" + modelName + "\""
                                                                   : "\"" + userName + "\".\"" + modelName + "\"";
        return escape ? StringUtils.escapeSingleQuotesForSQL(name) : name;
    }

    public static MiningModelAttributes getMiningModelAttributes(Connection connection, String userName,
                                                                 String modelName) throws Exception
    {
        return MiningModelAttributes.getMiningModelAttributes(connection, userName, modelName);
    }

    /**
     * The cost matrix the model scores with, or null when it has none.
     */
    public static CostMatrixInfo getModelCostMatrix(Connection connection, String userName, String modelName)
        throws Exception
    {
        CostMatrixInfo info = new CostMatrixInfo(CostMatrixInfo._TUNED);
        PreparedStatement pstmt = connection.prepareStatement(COST_MATRIX_QRY);
        try
        {
            // Passed as a bind value rather than inside a literal, so quotes are not doubled.
            pstmt.setString(1, getCombinedUserNameModelName(userName, modelName, false));
            ResultSet rs = pstmt.executeQuery();
            // Each row adds one cell, keyed by actual and predicted target value.
            while (rs.next())
                info.put(rs.getString(1), rs.getString(2), rs.getBigDecimal(3));
            rs.close();
        }
        finally
        {
            pstmt.close();
        }
        // When the query returns no rows, the result is null rather than an empty matrix.
        return info.isEmpty() ? null : info;
    }

    /**
     * The cost matrix the model was built with (the table its CLAS_COST_TABLE_NAME setting
     * names), or null.
     */
    public static CostMatrixInfo getModelBuildCostMatrix(Connection connection, String userName, String modelName)
        throws Exception
    {
        // The setting's value is a table name; when the model has no such setting there is no
        // build cost matrix.
        String table = getSettingValue(connection, userName, modelName, "CLAS_COST_TABLE_NAME");
        if (table == null)
            return null;
        CostMatrixInfo info = new CostMatrixInfo(CostMatrixInfo._TUNED);
        // The table is read from the model owner's schema, with columns in the same order as
        // COST_MATRIX_QRY.
        PreparedStatement pstmt = connection.prepareStatement(
            "SELECT ACTUAL_TARGET_VALUE, PREDICTED_TARGET_VALUE, COST FROM " + qualifiedTable(userName, table));
        try
        {
            ResultSet rs = pstmt.executeQuery();
            while (rs.next())
                info.put(rs.getString(1), rs.getString(2), rs.getBigDecimal(3));
            rs.close();
        }
        finally
        {
            pstmt.close();
        }
        // Here a table with no rows gives an empty matrix, not null.
        return info;
    }

    /** Class weights of a support vector machine (table of setting CLAS_WEIGHTS_TABLE_NAME). */
    public static MatrixInfo getSVMWeights(Connection connection, String userName, String modelName) throws Exception
    {
        return readTargetValues(connection, userName, modelName, "CLAS_WEIGHTS_TABLE_NAME", "CLASS_WEIGHT");
    }

    /** Class weights of a generalized linear model (table of setting CLAS_WEIGHTS_TABLE_NAME). */
    public static MatrixInfo getGLMWeights(Connection connection, String userName, String modelName) throws Exception
    {
        return readTargetValues(connection, userName, modelName, "CLAS_WEIGHTS_TABLE_NAME", "CLASS_WEIGHT");
    }

    /** Prior probabilities of a naive Bayes model (table of setting CLAS_PRIORS_TABLE_NAME). */
    public static MatrixInfo getNBPriors(Connection connection, String userName, String modelName) throws Exception
    {
        return readTargetValues(connection, userName, modelName, "CLAS_PRIORS_TABLE_NAME", "PRIOR_PROBABILITY");
    }

    private static MatrixInfo readTargetValues(Connection connection, String userName, String modelName,
                                               String setting, String valueColumn) throws Exception
    {
        // When the model has no setting of this name, no table is read and the result is null.
        String table = getSettingValue(connection, userName, modelName, setting);
        if (table == null)
            return null;
        MatrixInfo info = new MatrixInfo();
        // Example: CLAS_PRIORS_TABLE_NAME with PRIOR_PROBABILITY selects TARGET_VALUE and
        // PRIOR_PROBABILITY from the table the setting names.
        PreparedStatement pstmt = connection.prepareStatement(
            "SELECT TARGET_VALUE, " + valueColumn + " FROM " + qualifiedTable(userName, table));
        try
        {
            ResultSet rs = pstmt.executeQuery();
            // Each row is stored under its target value as a string, with the value column as
            // BigDecimal.
            while (rs.next())
                info.put(rs.getString(1), rs.getBigDecimal(2));
            rs.close();
        }
        finally
        {
            pstmt.close();
        }
        return info;
    }

    private static String getSettingValue(Connection connection, String userName, String modelName, String setting)
        throws Exception
    {
        // Each call queries all settings of the model and scans them; the first setting with the
        // exact name wins.
        MiningModelSettings s =
            MiningModelSettings.findSetting(setting, new Model().getModelSetting(connection, userName, modelName));
        return (s == null) ? null : s.getSettingValue();
    }

    /** A table of the model's owner, quoted unless the name is already quoted. */
    private static String qualifiedTable(String owner, String table)
    {
        return StringUtils.addDoubleQuotes(owner) + "." + StringUtils.addDoubleQuotes(table);
    }
}
