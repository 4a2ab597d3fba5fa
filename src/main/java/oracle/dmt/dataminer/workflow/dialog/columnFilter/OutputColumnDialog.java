package oracle.dmt.dataminer.workflow.dialog.columnFilter;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialog;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialogState;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.ColumnFilterNode;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.DataNodeType;
import oracle.ide.Context;

/**
 * Edits a data node whose document keeps no settings of its own beyond the cache settings: it
 * shows the columns the node passes on and whether it works on a sample of the data (the cache
 * settings' flag, cleared) or on all of it. The sample, column filter details, text reference and
 * apply text dialogs are this dialog with their own title and transaction name.
 */
public class OutputColumnDialog extends AbstractPropertiesDialog {
    private String _title;

    /**
     * Edits a column filter node. The panel argument is not used (callers pass null); the dialog
     * always builds its own panel.
     */
    public boolean invoke(Context context, ColumnFilterNode node, OutputColumnPanel panel) {
        return invoke(context, node, DialogsLrb.get(DialogsLrb.EDIT_DIALOG_TITLE),
                      DialogsLrb.get(DialogsLrb.COLUMN_FILTER_NODE_EDIT_TRANSACTION_NAME));
    }

    /**
     * True when the user chose OK.
     */
    protected boolean invoke(Context context, AbstractDataNode node, String title, String transactionName) {
        _title = title;
        return invoke(new ColumnsState(context, node, transactionName));
    }

    protected JPanel buildPanel() {
        return new OutputColumnPanel(getTraversableContext());
    }

    protected String getWizardName() {
        return _title;
    }

    protected String getDialogTitle() {
        return _title;
    }

    /**
     * The node's columns and its sampling flag as loaded, and the flag the user chose.
     */
    public static class ColumnsState extends AbstractPropertiesDialogState {
        private final Context _context;
        private final String _transactionName;
        private final List<AttributeType> _columns = new ArrayList<AttributeType>();
        private boolean _sampling;
        private boolean _newSampling;

        public ColumnsState(Context context, AbstractDataNode node, String transactionName) {
            super(node);
            _context = context;
            _transactionName = transactionName;
        }

        public AbstractDataNode getNode() {
            return (AbstractDataNode)getUserObject();
        }

        public void load() throws Exception {
            _columns.clear();
            _columns.addAll(getNode().getAttributes().getAttribute());
            DataNodeType.CacheSettings settings = ((DataNodeType)getNode().getData()).getCacheSettings();
            _sampling = settings != null && !settings.isUseFullData();
            _newSampling = _sampling;
        }

        public List<AttributeType> getColumns() {
            return _columns;
        }

        public boolean isSampling() {
            return _sampling;
        }

        /**
         * The user's choice; it marks the state modified when it differs from the node's.
         */
        public void setSampling(boolean sampling) {
            _newSampling = sampling;
            setModified(sampling != _sampling);
        }

        /**
         * Writes new cache settings as one undoable change and validates the node.
         */
        public void finish() throws Exception {
            AbstractDataNode node = getNode();
            DataNodeType.CacheSettings settings = new DataNodeType.CacheSettings();
            settings.setUseFullData(!_newSampling);
            ComplexProperty property = new ComplexProperty(AbstractDataNode.CACHE_SETTINGS, settings);
            property.setOldData(((DataNodeType)node.getData()).getCacheSettings());
            List<ComplexProperty> properties = new ArrayList<ComplexProperty>();
            properties.add(property);

            commitProperties(node, _context, properties, _transactionName);
            _sampling = _newSampling;
        }
    }
}
