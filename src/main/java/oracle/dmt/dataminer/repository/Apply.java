/*
 * Holds one child node of a workflow activity, read from the repository tables. The static
 * getApplys runs one query per activity and creates an Apply for each new child node id, filling
 * in name, algorithm, function, target column and creation date. It also registers each new Apply
 * in the caller's id and name maps. The node's details come later from load, which runs five
 * loaders once in a fixed order: data mapping, supplemental attributes, apply settings, predicted
 * target values and selected target values. reload clears the loaded flag and runs them again, and
 * unload drops part of the loaded data. Each query runs through an SQLHelper that is closed in a
 * finally block.
 */
package oracle.dmt.dataminer.repository;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.dmt.dataminer.aeditor.DataMappingTreeTableModel;
import oracle.dmt.dataminer.utils.SQLHelper;


public class Apply extends RepositoryObject
{
  /**
   * Empty after construction and reset to a new empty list by unload; only addApplyResult adds to
   * it.
   */
  private ArrayList<ApplyResult> _applyResults;
  private DataMappingTreeTableModel _dataMappingTreeTableModel = null;
  /**
   * Each entry is a two-element array {Column, Boolean}, where the Boolean is true when the column
   * is flagged supplemental.
   */
  private ArrayList<Object[]> _supplementalMap;
  /**
   * Maps setting name to its String value, or to a BigDecimal when the string value is null; stays
   * null when the node has no APPLY_ settings.
   */
  private HashMap<String, Object> _applySettingsMap;
  private HashMap<String, Map<String, Object>> _applyTargetValueSettingsMap;
  /**
   * Read from the first settings row in loadApplySettings, unlike _function, which getApplys sets
   * from the node row.
   */
  private String _miningFunction = null;
  private String _miningAlgorithm = null;
  /**
   * Holds one string per prediction that prediction_set returns for the model; null when there are
   * none.
   */
  private ArrayList<String> _targetValues;
  private ArrayList<String> _selectedTargetValues;
  private String _targetName;
  /**
   * Lets load run its queries only once, until reload or unload clears the flag.
   */
  private boolean _isLoaded = false;
  private String _algorithm;
  private String _function;
  private java.util.Date _createDate;
  private java.util.Date _startDate;
  private java.util.Date _endDate;
  /**
   * Lists each child node of type 'A' in one activity, with its parent id, model name, algorithm,
   * function, creation time and the parent's target column. The (+) outer join keeps children
   * whose parent has no target attribute, giving them a null target. A parent with several target
   * columns yields several rows for the same child, and getApplys keeps one of them.
   */
  private static String _SQL_APPLY =
    "select odmr_user_atn_relations.parent_node_id, " +
    "odmr_user_atn_relations.child_node_id,  " +
    "odmr_user_at_node.model_name, " +
    "odmr_user_at_node.mining_algorithm, " +
    "odmr_user_at_node.MINING_FUNCTION, " +
    "odmr_user_at_node.CREATION_TIME, " +
    "DU.DU_COLUMN_NAME as TARGET_COLUMN_NAME " +
    "from " +
    "odmr_user_atn_relations, " +
    "odmr_user_at_node, " +
    " (select " +
    "    ODMR_USER_DG_TAB_COLS.COLUMN_NAME as DU_COLUMN_NAME, " +
    "    ODMR_USER_ATN_ATTR_USAGE.AT_NODE_ID as DU_AT_NODE_ID, " +
    "    ODMR_USER_ATN_ATTR_USAGE.IS_ATN_ATTR_TARGET " +
    " from " +
    "    ODMR_USER_ATN_ATTR_USAGE, ODMR_USER_DG_TAB_COLS " +
    "  where " +
    "   ODMR_USER_DG_TAB_COLS.COLUMN_ID = ODMR_USER_ATN_ATTR_USAGE.DG_TAB_COL_ID and " +
    "   ODMR_USER_ATN_ATTR_USAGE.IS_ATN_ATTR_TARGET = 'Y') DU " +
    " where odmr_user_atn_relations.activity_id = ? " +
    " and odmr_user_atn_relations.parent_node_id = DU.DU_AT_NODE_ID(+) " +
    "and odmr_user_atn_relations.child_node_id = odmr_user_at_node.at_node_id " +
    " and odmr_user_at_node.node_type = 'A' " +
    "order by model_name";

  /**
   * parentId is the parent node id from the relations table, as getApplys passes it.
   */
  public Apply(String name, BigDecimal id, BigDecimal parentId)
  {
    super(name, id, parentId);
    this._applyResults = new ArrayList();
  }

  public String getMiningFunction() {
    return this._miningFunction;
  }

  public String getMiningAlgorithm() {
    return this._miningAlgorithm;
  }

  public void addApplyResult(ApplyResult applyResult) {
    this._applyResults.add(applyResult);
  }

  public ArrayList<ApplyResult> getApplyResults() {
    return this._applyResults;
  }

  public ArrayList<Object[]> getSupplementalAttributeMap() {
    return this._supplementalMap;
  }

  public DataMappingTreeTableModel getApplyDataMapping() {
    return this._dataMappingTreeTableModel;
  }

  public Map<String, Object> getApplySettingsMap() {
    return this._applySettingsMap;
  }

  public String toString() {
    return this._name;
  }

  public void setTarget(String target)
  {
    this._targetName = target;
  }

  public String getTarget()
  {
    return this._targetName;
  }

  public void setAlgorithm(String algorithm) {
    this._algorithm = algorithm;
  }

  public String getAlgorithm()
  {
    return this._algorithm;
  }

  public void setStartDate(java.util.Date date) {
    this._startDate = date;
  }

  public java.util.Date getStartDate()
  {
    return this._startDate;
  }

  public void setEndDate(java.util.Date date) {
    this._endDate = date;
  }

  public java.util.Date getEndDate() {
    return this._endDate;
  }

  /**
   * Synchronized, so concurrent callers run the loaders once. The flag is set only after all five
   * return, so an exception from loadDataMapping or loadTargetValues leaves it false and the next
   * call runs them all again. The other three loaders catch their own query errors and print them,
   * so those errors do not stop the sequence.
   */
  public synchronized void load(Connection conn)
    throws Exception
  {
    if (this._isLoaded)
      return;
    loadDataMapping(conn);
    loadSupplementalAttrs(conn);
    loadApplySettings(conn);
    loadTargetValues(conn);
    loadSelectedTargetValues(conn);
    this._isLoaded = true;
  }

  /**
   * Clears the flag so that load queries again; each loader overwrites its own fields as it runs.
   */
  public void reload(Connection conn) throws Exception {
    this._isLoaded = false;
    load(conn);
  }

  private void loadDataMapping(Connection conn) throws Exception {
    // Passes 'A' and this node's id to the model, which then loads its own rows through conn.
    this._dataMappingTreeTableModel = new DataMappingTreeTableModel(null, null, Character.valueOf('A'), getId());
    this._dataMappingTreeTableModel.load(conn);
  }

  private void loadSupplementalAttrs(Connection conn) throws Exception {
    // build_atusg lists the attribute usages of this node's parent, found through the relations
    // table, each with a default supplemental flag of 'N'. apply_atusg lists this node's own
    // usages. The outer join keeps every parent column, and NVL uses this node's flag when it has
    // one, otherwise 'N'.
    String sql = "WITH build_atusg as ( SELECT dg_tab_col_id,  'N' IS_ATN_ATTR_SUPPL, NULL ATTR_USAGE_COL_ALIAS_NAME FROM ODMR_USER_ATN_ATTR_USAGE WHERE at_node_id = (select parent_node_id from ODMR_USER_ATN_RELATIONS where child_node_id= ?) ), apply_atusg as ( SELECT dg_tab_col_id, IS_ATN_ATTR_SUPPL, ATTR_USAGE_COL_ALIAS_NAME FROM ODMR_USER_ATN_ATTR_USAGE WHERE at_node_id= ? ) " +
                 "select dgcols.COLUMN_ID, dgcols.COLUMN_NAME, NVL(apply_atusg.IS_ATN_ATTR_SUPPL, build_atusg.IS_ATN_ATTR_SUPPL) IS_ATN_ATTR_SUPPL," +
                 " dgcols.COLUMN_DATA_TYPE, apply_atusg.ATTR_USAGE_COL_ALIAS_NAME from build_atusg, apply_atusg, ODMR_USER_DG_TAB_COLS dgcols " +
                 " where build_atusg.dg_tab_col_id = apply_atusg.dg_tab_col_id(+) and build_atusg.dg_tab_col_id = dgcols.COLUMN_ID ";
    SQLHelper helper = new SQLHelper();
    this._supplementalMap = new ArrayList();
    try {
      helper.pstmt = conn.prepareStatement(sql);
      // Both placeholders take this node's id. intValue drops any fraction and wraps ids beyond
      // the int range.
      helper.pstmt.setInt(1, getId().intValue());
      helper.pstmt.setInt(2, getId().intValue());
      helper.rs = helper.pstmt.executeQuery();
      while (helper.rs.next()) {
        Column column = new Column(helper.rs.getBigDecimal("COLUMN_ID"), helper.rs.getString("COLUMN_NAME"), helper.rs.getString("COLUMN_DATA_TYPE"));

        column.setAlias(helper.rs.getString("ATTR_USAGE_COL_ALIAS_NAME"));
        // Any value other than "Y" in any case, null included, counts as not supplemental.
        Boolean isSupplemental = Boolean.valueOf("Y".equalsIgnoreCase(helper.rs.getString("IS_ATN_ATTR_SUPPL")));

        this._supplementalMap.add(new Object[] { column, isSupplemental });
      }
    }
    catch (Exception e) {
      // The error is printed and not thrown, and rows read before the failure stay in the list.
      e.printStackTrace();
    } finally {
      helper.close();
    }
  }

  private void loadApplySettings(Connection conn) throws Exception {
    String sql = "select setting_name, str_setting_value, num_setting_value, atn_mining_function, atn_mining_algorithm from ODMR_USER_ATN_SETTINGS where setting_name like 'APPLY_%' and at_node_id=?";
    SQLHelper helper = new SQLHelper();
    try {
      helper.pstmt = conn.prepareStatement(sql);
      helper.pstmt.setInt(1, getId().intValue());
      helper.rs = helper.pstmt.executeQuery();

      // All three fields are cleared before reading, so a node with no APPLY_ settings ends with a
      // null map, function and algorithm, not an empty map.
      this._applySettingsMap = null;
      this._miningFunction = null;
      this._miningAlgorithm = null;
      boolean first = true;
      while (helper.rs.next()) {
        // Function and algorithm come from the first row only; the same columns in later rows are
        // ignored.
        if (first) {
          this._applySettingsMap = new HashMap();
          first = false;
          this._miningFunction = helper.rs.getString("atn_mining_function");
          this._miningAlgorithm = helper.rs.getString("atn_mining_algorithm");
        }
        String settingName = helper.rs.getString("setting_name");
        // Example: a row with a null string value and a number of 0.5 stores BigDecimal 0.5, while
        // a row with string "abc" stores "abc" even when a number is present.
        Object settingValue = helper.rs.getString("str_setting_value");
        if (settingValue == null)
          settingValue = helper.rs.getBigDecimal("num_setting_value");
        // A repeated setting name keeps the value of the last row read.
        this._applySettingsMap.put(settingName, settingValue);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    } finally {
      helper.close();
    }
  }

  /**
   * Returns the string value of the BUILD_SETTING_CSTBENFIT_OPTION setting on this node's parent,
   * found through the relations table. It returns null when no row matches or the query fails, and
   * when several rows match it uses only the first one read.
   */
  public String whatCostMethodUsed(Connection conn)
  {
    String sql = "SELECT r.PARENT_NODE_ID, s.STR_SETTING_VALUE     FROM ODMR_USER_ATN_RELATIONS r, ODMR_USER_ATN_SETTINGS s     WHERE r.CHILD_NODE_ID = ? AND r.PARENT_NODE_ID = s.AT_NODE_ID AND s.SETTING_NAME = ?";
    SQLHelper helper = new SQLHelper();
    try {
      helper.pstmt = conn.prepareStatement(sql);
      helper.pstmt.setInt(1, getId().intValue());
      helper.pstmt.setString(2, "BUILD_SETTING_CSTBENFIT_OPTION");
      helper.rs = helper.pstmt.executeQuery();

      if (helper.rs.next()) {
        // The finally block still closes the helper before this value is returned.
        return helper.rs.getString("STR_SETTING_VALUE");
      }
      return null;
    }
    catch (Exception e) {
      e.printStackTrace();
    } finally {
      helper.close();
    }
    return null;
  }

  private void loadTargetValues(Connection conn) throws Exception
  {
    // The model name is spliced into the SQL text because an identifier cannot be bound as a
    // parameter, so it first goes through qualifiedSqlName. to_char turns each prediction into
    // text.
    String sql = "select to_char(prediction) prediction from table(select prediction_set(" + qualifiedSqlName(conn, this.getName()) + " using *) from dual)";

    SQLHelper helper = new SQLHelper();
    // Cleared first, so the field stays null rather than empty when the query returns no rows.
    this._targetValues = null;
    try {
      helper.pstmt = conn.prepareStatement(sql);
      helper.rs = helper.pstmt.executeQuery();

      boolean first = true;
      while (helper.rs.next()) {
        if (first) {
          this._targetValues = new ArrayList();
          first = false;
        }
        this._targetValues.add(helper.rs.getString(1));
      }
    }
    catch (SQLException e)
    {
      // SQL errors propagate after the finally closes the helper, so load stops before
      // loadSelectedTargetValues and stays marked as not loaded.
      throw e;
    } finally {
      helper.close();
    }
  }

  /**
   * Has the database's DBMS_ASSERT.QUALIFIED_SQL_NAME check name, which returns it unchanged when
   * it is a valid qualified SQL name; otherwise the database raises an error that surfaces as
   * SQLException.
   */
  private static String qualifiedSqlName(Connection conn, String name) throws SQLException
  {
    SQLHelper helper = new SQLHelper();
    try {
      helper.pstmt = conn.prepareStatement("select dbms_assert.qualified_sql_name(?) from dual");
      helper.pstmt.setString(1, name);
      helper.rs = helper.pstmt.executeQuery();
      // dual has exactly one row, so this next() call lands on the checked name.
      helper.rs.next();
      return helper.rs.getString(1);
    } finally {
      helper.close();
    }
  }

  private void loadSelectedTargetValues(Connection conn) throws Exception
  {
    String sql = "select TARGET_VALUE from ODMR_USER_ATN_T_VAL_SETTINGS where AT_NODE_ID=?";
    SQLHelper helper = new SQLHelper();
    try {
      helper.pstmt = conn.prepareStatement(sql);
      // Binds the id as a BigDecimal, unlike the other loaders, which bind its intValue.
      helper.pstmt.setBigDecimal(1, this.getId());

      boolean first = true;
      // Null, not empty, when the node has no target value rows.
      this._selectedTargetValues = null;
      helper.rs = helper.pstmt.executeQuery();
      while (helper.rs.next()) {
        if (first) {
          this._selectedTargetValues = new ArrayList();
          first = false;
        }
        this._selectedTargetValues.add(helper.rs.getString(1));
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    } finally {
      helper.close();
    }
  }

  public Map<String, Map<String, Object>> getApplyTargetValueSettingsMap()
  {
    return this._applyTargetValueSettingsMap;
  }

  public ArrayList<String> getTargetValues()
  {
    return this._targetValues;
  }

  public ArrayList<String> getSelectedTargetValues()
  {
    return this._selectedTargetValues;
  }

  /**
   * Both maps are caches owned by the caller and shared across calls: a child id already in
   * applysById is skipped, so it is neither rebuilt nor returned again. The result holds only the
   * Apply objects created in this call, in model name order. When the query fails, the error is
   * printed and the objects built so far are returned.
   */
  public static synchronized List<Apply> getApplys(Connection conn, BigDecimal activityId, TreeMap<Integer, Apply> applysById, TreeMap<String, Apply> applysByName) {
    SQLHelper helper = new SQLHelper();
    ArrayList applys = new ArrayList();
    try {
      helper.pstmt = conn.prepareStatement(_SQL_APPLY);
      helper.pstmt.setBigDecimal(1, activityId);
      helper.rs = helper.pstmt.executeQuery();
      while (helper.rs.next()) {
        String modelName = helper.rs.getString("model_name");
        BigDecimal parentId = helper.rs.getBigDecimal("parent_node_id");
        BigDecimal childId = helper.rs.getBigDecimal("child_node_id");

        // Keyed by the int value of the child id. When a child appears in several rows, one per
        // target column of its parent, only the first row builds the object, so its target is
        // whichever column is read first.
        Integer key = Integer.valueOf(childId.intValue());
        Apply apply = applysById.get(key);
        if (apply == null) {
          apply = new Apply(modelName, childId, parentId);
          String algorithm = helper.rs.getString("mining_algorithm");
          String function = helper.rs.getString("mining_function");
          String target = helper.rs.getString("TARGET_COLUMN_NAME");
          java.sql.Date createDate = helper.rs.getDate("CREATION_TIME");
          apply.setAlgorithm(algorithm);
          apply.setFunction(function);
          apply.setTarget(target);
          apply.setCreateDate(createDate);
          applysById.put(key, apply);
          // Two children with the same model name share one name key, and the later one replaces
          // the earlier in applysByName while both stay in applysById.
          applysByName.put(modelName, apply);
          applys.add(apply);
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    } finally {
      helper.close();
    }
    // Runs only when this call created at least one Apply.
    if (!applys.isEmpty()) {
      populateApplyResults(conn, applys, activityId, applysById);
    }
    return applys;
  }

  private static synchronized List<Apply> populateApplyResults(Connection conn, List<Apply> applys, BigDecimal activityId, TreeMap<Integer, Apply> applysById)
  {
    return applys;
  }

  public void setFunction(String function) {
    this._function = function;
  }

  public String getFunction() {
    return this._function;
  }

  public void setCreateDate(java.util.Date date) {
    this._createDate = date;
  }

  public java.util.Date getCreateDate() {
    return this._createDate;
  }

  /**
   * Clears the flag, resets the results to an empty list, and drops the mapping, supplemental and
   * settings data so that the next load queries again. Target values, selected target values,
   * mining function and algorithm keep their old values until that load replaces them.
   */
  public synchronized void unload() {
    this._isLoaded = false;
    this._applyResults = new ArrayList();
    this._dataMappingTreeTableModel = null;
    this._supplementalMap = null;
    this._applySettingsMap = null;
  }
}
