package oracle.dmt.dataminer.workflow.dialog.model;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.repository.DatabaseMetadataUtils;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.server.model.Classification;
import oracle.dmt.dataminer.server.model.MiningAlgorithms;
import oracle.dmt.dataminer.server.model.MiningFunctionOptions;
import oracle.dmt.dataminer.server.model.MiningFunctions;
import oracle.dmt.dataminer.server.model.Model;
import oracle.dmt.dataminer.workflow.xmlschema.ModelSettingsODM;
import oracle.dmt.dataminer.workflow.xmlschema.RefModelStatusType;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.ide.Context;

/**
 * The mining models of the database, one row each: name, schema, algorithm, creation date, target,
 * target data type and comments. The rows shown may be limited to the owner's models; a filtered
 * copy holds the rows matching a search, a function and a target. It also checks whether models
 * may share a model node (same function and target, and for classification the same target
 * values).
 */
public class EditModelTableModel extends GenericBaseTableModel {
    public static final int COL_NAME = 0;
    public static final int COL_SCHEMA = 1;
    public static final int COL_ALGORITHM = 2;
    public static final int COL_CREATION_DATE = 3;
    public static final int COL_TARGET = 4;
    public static final int COL_TARGET_DATA_TYPE = 5;
    public static final int COL_COMMENTS = 6;

    private static final String MODELS_QRY =
        "SELECT m.OWNER, m.MODEL_NAME, m.MINING_FUNCTION, m.ALGORITHM, m.CREATION_DATE, m.COMMENTS, " +
        "a.ATTRIBUTE_NAME, a.DATA_TYPE FROM ALL_MINING_MODELS m LEFT OUTER JOIN ALL_MINING_MODEL_ATTRIBUTES a " +
        "ON a.OWNER = m.OWNER AND a.MODEL_NAME = m.MODEL_NAME AND a.TARGET = 'YES' ORDER BY m.OWNER, m.MODEL_NAME";

    /** Every row held, whatever the owner filter. */
    private Vector<TableRow> _allRows = new Vector<TableRow>();
    /** The rows shown: all, or the owner's only. */
    private Vector<TableRow> _rows = new Vector<TableRow>();
    private String _ownerName;
    private Context _context;
    private boolean _ownerOnly = false;
    private boolean _filtered = false;
    /** Loading or failure text shown in place of the rows, or null. */
    private String _status;

    public EditModelTableModel() {
        super();
        setColumnIdentifiers(new Object[] {
            DialogsLrb.get("MODEL_NODE_MODEL_NAME"),
            DialogsLrb.get("MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_SCHEMA").trim(),
            DialogsLrb.get("MODEL_NODE_MODEL_ALGORITHM"),
            DialogsLrb.get("MODEL_NODE_CREATION_DATE"),
            DialogsLrb.get("MODEL_NODE_TARGET"),
            DialogsLrb.get("MODEL_NODE_TARGET_DATA_TYPE"),
            DialogsLrb.get("MODEL_NODE_COMMENTS") });
    }

    /**
     * A model of the given rows, owned by ownerName, showing models of other schemas only when it
     * holds some.
     */
    public EditModelTableModel(String ownerName, Vector<TableRow> rows, Context context) {
        this();
        _ownerName = ownerName;
        _context = context;
        _allRows = new Vector<TableRow>(rows);
        _ownerOnly = !isModelsFromOtherSchemas();
        refreshVisibleRows();
    }

    public void setLoadingStatus() {
        _status = DialogsLrb.get("MODEL_NODE_CHOOSER_LOADING");
        fireTableDataChanged();
    }

    public void setFailedStatus() {
        _status = DialogsLrb.get("MODEL_NODE_CHOOSER_FAILED_TO_LOAD");
        fireTableDataChanged();
    }

    /**
     * Reads every model the user can see, with its target, and takes the connection's user as
     * the owner.
     */
    public void load(Connection conn) throws Exception {
        String owner = conn.getMetaData().getUserName();
        _ownerName = StringUtils.isDoubleQuotedString(owner) ? StringUtils.trimDoubleQuotes(owner)
                                                               : owner.toUpperCase(Locale.US);
        Vector<TableRow> rows = new Vector<TableRow>();
        PreparedStatement pstmt = conn.prepareStatement(MODELS_QRY);
        try {
            ResultSet rs = pstmt.executeQuery();
            while (rs.next()) {
                rows.add(new TableRow(rs.getString(1), rs.getString(2), functionName(rs.getString(3)),
                                      algorithmName(rs.getString(4)), rs.getString(7), rs.getString(8),
                                      rs.getTimestamp(5), rs.getString(6), RefModelStatusType.VALID, "",
                                      new ModelSettingsODM(), true));
            }
            rs.close();
        } finally {
            pstmt.close();
        }
        _allRows = rows;
        _status = null;
        refreshVisibleRows();
    }

    private static String functionName(String serverValue) {
        try {
            return MiningFunctions.valueOf(serverValue).toString();
        } catch (Exception e) {
            return serverValue;
        }
    }

    /** The display name of a dictionary algorithm name (DECISION_TREE, O_CLUSTER, ...). */
    private static String algorithmName(String dictionaryValue) {
        if (dictionaryValue == null)
            return "";
        String name = MiningAlgorithms.translateFromODMServerAlgorithm("ALGO_" + dictionaryValue);
        if (name.startsWith("ALGO_"))
            name = MiningAlgorithms.translateFromODMServerAlgorithm("ALGO_" + dictionaryValue.replace("_", ""));
        return name.startsWith("ALGO_") ? dictionaryValue : name;
    }

    /** The rows shown, in model order. */
    @Override
    public Vector<TableRow> getDataVector() {
        return _rows;
    }

    /** Shows only the owner's models (true) or all models held (false). */
    public void setOwnerOnly(boolean ownerOnly) {
        _ownerOnly = ownerOnly;
        refreshVisibleRows();
    }

    /** Whether some model held belongs to another schema than the owner's. */
    public boolean isModelsFromOtherSchemas() {
        for (TableRow row : _allRows)
            if (_ownerName != null && !_ownerName.equals(row.getSchema()))
                return true;
        return false;
    }

    public boolean isFilteredTableModel() {
        return _filtered;
    }

    private void refreshVisibleRows() {
        Vector<TableRow> rows = new Vector<TableRow>();
        for (TableRow row : _allRows)
            if (!_ownerOnly || _ownerName == null || _ownerName.equals(row.getSchema()))
                rows.add(row);
        _rows = rows;
        fireTableDataChanged();
    }

    /**
     * A filtered copy: the rows whose field of the search category contains the search text
     * (ignoring case), of the owner's schema unless allSchemas, of the function unless ALL, and,
     * when a target is given, with that target and a compatible data type.
     */
    public EditModelTableModel getfilteredCopy(String search, int category, boolean allSchemas,
                                               MiningFunctionOptions function, String targetName,
                                               String targetDataType) {
        String text = search == null ? "" : search.trim().toUpperCase(Locale.US);
        Vector<TableRow> rows = new Vector<TableRow>();
        for (TableRow row : _allRows) {
            if (!allSchemas && _ownerName != null && !_ownerName.equals(row.getSchema()))
                continue;
            if (function != null && function != MiningFunctionOptions.ALL &&
                !function.toString().equals(row.getFunction()))
                continue;
            if (targetName != null && targetDataType != null &&
                (!targetName.equals(row.getTarget_name()) ||
                 !isDataTypeCompatible(row.getTarget_data_type(), targetDataType)))
                continue;
            if (text.length() > 0) {
                String field = row.getSearchField(category);
                if (field == null || field.toUpperCase(Locale.US).indexOf(text) < 0)
                    continue;
            }
            rows.add(row);
        }
        EditModelTableModel copy = new EditModelTableModel(_ownerName, rows, _context);
        copy.setOwnerOnly(false);
        copy._filtered = true;
        return copy;
    }

    /**
     * Whether a target of the first data type can stand for one of the second: the same type, or
     * both numerical, or both categorical.
     */
    public boolean isDataTypeCompatible(String dataType1, String dataType2) {
        if (dataType1 == null || dataType2 == null)
            return dataType1 == dataType2;
        if (dataType1.equalsIgnoreCase(dataType2))
            return true;
        if (DatabaseMetadataUtils.isTargetNumericalDataTypeSupported(dataType1) &&
            DatabaseMetadataUtils.isTargetNumericalDataTypeSupported(dataType2))
            return true;
        return DatabaseMetadataUtils.isTargetCategoricalDataTypeSupported(dataType1) &&
               DatabaseMetadataUtils.isTargetCategoricalDataTypeSupported(dataType2);
    }

    /**
     * Whether the rows (model indices) may share a node: one function and one target name with
     * compatible data types. When no model is selected yet (targetsEmpty), classification models
     * must also predict the same target values, else MisMatchedTargetValues is thrown.
     */
    public boolean validateSelectionIsCompatible(int[] selected, Context context, boolean targetsEmpty)
        throws Exception {
        if (selected == null || selected.length == 0 || _status != null)
            return true;
        TableRow first = _rows.get(selected[0]);
        for (int i = 1; i < selected.length; i++) {
            TableRow row = _rows.get(selected[i]);
            if (!equal(first.getFunction(), row.getFunction()) ||
                !equal(first.getTarget_name(), row.getTarget_name()) ||
                !isDataTypeCompatible(first.getTarget_data_type(), row.getTarget_data_type()))
                return false;
        }
        if (targetsEmpty && selected.length > 1 &&
            MiningFunctions.CLASSIFICATION.toString().equals(first.getFunction()) &&
            !areTargetValuesTheSame(selected, context, null))
            throw new MisMatchedTargetValues();
        return true;
    }

    /**
     * Whether the models of the rows predict the same target values, as each other or, when
     * currentModelName ("OWNER"."MODEL") is given, as that model.
     */
    public boolean areTargetValuesTheSame(int[] selected, Context context, String currentModelName)
        throws Exception {
        List<String> names = new ArrayList<String>();
        for (int index : selected) {
            TableRow row = _rows.get(index);
            names.add(Model.getCombinedUserNameModelName(row.getSchema(), row.getModelName(), false));
        }
        if (names.isEmpty())
            return true;
        Connection conn = Connections.getSharedConnection(context != null ? context : _context);
        return Classification.areTargetValuesTheSame(conn, names, currentModelName);
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    private static boolean sameModel(TableRow a, TableRow b) {
        return equal(a.getSchema(), b.getSchema()) && equal(a.getModelName(), b.getModelName());
    }

    private TableRow find(TableRow row) {
        for (TableRow own : _allRows)
            if (sameModel(own, row))
                return own;
        return null;
    }

    /**
     * Appends the rows (model indices) of another model that this one does not hold yet.
     */
    public void addSelection(EditModelTableModel from, int[] selected) {
        for (int index : selected) {
            TableRow row = from.getDataVector().get(index);
            if (find(row) == null)
                _allRows.add(row);
        }
        _status = null;
        refreshVisibleRows();
    }

    /** Removes the rows (model indices) from this model. */
    public void removeSelectedRows(int[] selected) {
        List<TableRow> remove = new ArrayList<TableRow>();
        for (int index : selected)
            remove.add(_rows.get(index));
        for (TableRow row : remove)
            _allRows.remove(row);
        refreshVisibleRows();
    }

    /** Removes from this model the models of the given rows (indices into source). */
    public void removeDuplicateRows(Vector<TableRow> source, int[] selected) {
        for (int index : selected) {
            TableRow own = find(source.get(index));
            if (own != null)
                _allRows.remove(own);
        }
        refreshVisibleRows();
    }

    /** Removes from this model every model that the given rows name. */
    public void removeDuplicateRowsBasedOnMatch(Vector<TableRow> rows) {
        for (TableRow row : rows) {
            TableRow own = find(row);
            if (own != null)
                _allRows.remove(own);
        }
        refreshVisibleRows();
    }

    /**
     * For each given row, this model's row of the same model; a model this one lacks (dropped
     * from the database) gets a row of INVALID status.
     */
    public Vector<TableRow> createMissingRowsBasedOnMatch(Vector<TableRow> rows) {
        Vector<TableRow> matched = new Vector<TableRow>();
        for (TableRow row : rows) {
            TableRow own = find(row);
            if (own == null) {
                own = new TableRow(row.getSchema(), row.getModelName(), row.getFunction(), row.getAlgorithm(),
                                   row.getTarget_name(), row.getTarget_data_type(), row.getCreationDate(),
                                   row.getComments(), RefModelStatusType.INVALID, row.getModelId(),
                                   row.getModelSettings(), row.isUseForOutput());
            }
            matched.add(own);
        }
        return matched;
    }

    /** Takes the status, creation date and comments of the matching given rows. */
    public void refreshModelStatus(Vector<TableRow> matched) {
        for (TableRow row : matched) {
            TableRow own = find(row);
            if (own != null && own != row) {
                own.setStatus(row.getStatus());
                own._creationDate = row.getCreationDate();
                own._comments = row.getComments();
            }
        }
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return _status != null ? 1 : (_rows == null ? 0 : _rows.size());
    }

    @Override
    public Object getValueAt(int row, int column) {
        if (_status != null)
            return column == COL_NAME ? _status : null;
        TableRow r = _rows.get(row);
        switch (column) {
            case COL_NAME: return r.getModelName();
            case COL_SCHEMA: return r.getSchema();
            case COL_ALGORITHM: return r.getAlgorithm();
            case COL_CREATION_DATE: return r.getCreationDate();
            case COL_TARGET: return r.getTarget_name();
            case COL_TARGET_DATA_TYPE: return r.getTarget_data_type();
            default: return r.getComments();
        }
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return column == COL_CREATION_DATE && _status == null ? Date.class : Object.class;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    /**
     * Thrown when classification models predict different target values.
     */
    public static class MisMatchedTargetValues extends Exception {
    }

    /** One mining model. Function and algorithm are display names. */
    public static class TableRow {
        private final String _schema;
        private final String _modelName;
        private final String _function;
        private final String _algorithm;
        private final String _targetName;
        private final String _targetDataType;
        private Date _creationDate;
        private String _comments;
        private RefModelStatusType _status;
        private final String _modelId;
        private final ModelSettingsODM _modelSettings;
        private final boolean _useForOutput;

        public TableRow(String schema, String modelName, String function, String algorithm, String targetName,
                        String targetDataType, Date creationDate, String comments, RefModelStatusType status,
                        String modelId, ModelSettingsODM modelSettings, boolean useForOutput) {
            _schema = schema;
            _modelName = modelName;
            _function = function;
            _algorithm = algorithm;
            _targetName = targetName;
            _targetDataType = targetDataType;
            _creationDate = creationDate;
            _comments = comments;
            _status = status;
            _modelId = modelId == null ? "" : modelId;
            _modelSettings = modelSettings;
            _useForOutput = useForOutput;
        }

        public String getSchema() { return _schema; }
        public String getModelName() { return _modelName; }
        public String getFunction() { return _function; }
        public String getAlgorithm() { return _algorithm; }
        public String getTarget_name() { return _targetName == null ? "" : _targetName; }
        public String getTarget_data_type() { return _targetDataType == null ? "" : _targetDataType; }
        public Date getCreationDate() { return _creationDate; }
        public String getComments() { return _comments; }
        public RefModelStatusType getStatus() { return _status; }
        public void setStatus(RefModelStatusType status) { _status = status; }
        public String getModelId() { return _modelId; }
        public ModelSettingsODM getModelSettings() { return _modelSettings; }
        public boolean isUseForOutput() { return _useForOutput; }

        /** The field a search category of EditModelNodePanel looks in. */
        String getSearchField(int category) {
            switch (category) {
                case EditModelNodePanel.SEARCH_FULL_NAME: return _schema + "." + _modelName;
                case EditModelNodePanel.SEARCH_SCHEMA_NAME: return _schema;
                case EditModelNodePanel.SEARCH_FUNCTION: return _function;
                case EditModelNodePanel.SEARCH_ALGORITHM: return _algorithm;
                case EditModelNodePanel.SEARCH_TARGET_NAME: return _targetName;
                case EditModelNodePanel.SEARCH_TARGET_DATA_TYPE: return _targetDataType;
                case EditModelNodePanel.SEARCH_COMMENTS: return _comments;
                default: return _modelName;
            }
        }
    }
}
