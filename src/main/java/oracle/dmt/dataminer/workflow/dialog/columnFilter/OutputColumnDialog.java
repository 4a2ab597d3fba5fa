package oracle.dmt.dataminer.workflow.dialog.columnFilter;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import oracle.dmt.dataminer.ValidationException;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialog;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialogState;
import oracle.dmt.dataminer.workflow.dialog.sample.SampleSettingsPanel;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.AbstractTransformNode;
import oracle.dmt.dataminer.workflow.model.ColumnFilterNode;
import oracle.dmt.dataminer.workflow.model.NodeMessagesLrb;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.AutoSpecType;
import oracle.dmt.dataminer.workflow.xmlschema.DataNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.SampleSettingsType;
import oracle.dmt.dataminer.workflow.xmlschema.SamplingType;
import oracle.ide.Context;

/**
 * Edits the column and sampling settings of a data node: the columns it passes on, where the node
 * can exclude some (column filter, column filter details, the latter also following its input with
 * automatic settings), its sample settings where it has them (column filter, sample), and else
 * whether it works on a sample of the data (the cache settings' flag, cleared) or on all of it.
 * The sample, column filter details, text reference and apply text dialogs are this dialog with
 * their own title and transaction name.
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
     * The node's settings as loaded, and as the user chose them. A setting the node does not have
     * is null.
     */
    public static class ColumnsState extends AbstractPropertiesDialogState {
        private final Context _context;
        private final String _transactionName;
        private final List<AttributeType> _columns = new ArrayList<AttributeType>();
        private boolean _sampling;
        private boolean _newSampling;
        private List<String> _excluded;
        private List<String> _newExcluded;
        private SampleSettingsType _sample;
        private SampleSettingsType _newSample;
        private AutoSpecType _auto;
        private AutoSpecType _newAuto;

        public ColumnsState(Context context, AbstractDataNode node, String transactionName) {
            super(node);
            _context = context;
            _transactionName = transactionName;
        }

        public AbstractDataNode getNode() {
            return (AbstractDataNode)getUserObject();
        }

        public void load() throws Exception {
            AbstractDataNode node = getNode();
            _excluded = (List<String>)node.getProperty(AbstractTransformNode.EXCLUDED_COLUMNS);
            _sample = (SampleSettingsType)node.getProperty(AbstractTransformNode.SAMPLE_SETTINGS);
            _auto = (AutoSpecType)node.getProperty(AbstractTransformNode.AUTO_SPEC);
            _newExcluded = _excluded;
            _newSample = _sample;
            _newAuto = _auto;
            _columns.clear();
            _columns.addAll(_excluded != null
                            ? ((AbstractTransformNode)node).getColumnsExcept(new ArrayList<String>()).getAttribute()
                            : node.getAttributes().getAttribute());
            DataNodeType.CacheSettings settings = ((DataNodeType)node.getData()).getCacheSettings();
            _sampling = settings != null && !settings.isUseFullData();
            _newSampling = _sampling;
        }

        public List<AttributeType> getColumns() {
            return _columns;
        }

        public boolean isSampling() {
            return _sampling;
        }

        /** The names of the columns not passed on; null when the node passes all on. */
        public List<String> getExcluded() {
            return _excluded;
        }

        public SampleSettingsType getSampleSettings() {
            return _sample;
        }

        public AutoSpecType getAutoSpec() {
            return _auto;
        }

        /**
         * The user's choices; the state is modified when one differs from the node's.
         */
        public void setInput(boolean sampling, List<String> excluded, SampleSettingsType sample, AutoSpecType auto) {
            _newSampling = sampling;
            _newExcluded = excluded;
            _newSample = sample;
            _newAuto = auto;
            setModified(sampling != _sampling || (excluded != null && !excluded.equals(_excluded)) || auto != _auto ||
                        (sample != null && !SampleSettingsPanel.isSame(sample, _sample)));
        }

        /**
         * A node that can exclude columns must pass one on, and a stratified sample needs its
         * column.
         */
        public void validate() throws ValidationException {
            if (_newExcluded != null && _newAuto != AutoSpecType.YES && _newExcluded.size() >= _columns.size())
                throw failure("COLUMN_FILTER_DETAIL_NO_OUTPUT_COLUMNS");
            if (_newSample != null && _newSample.getType() == SamplingType.STRATIFIED && _newSample.getColumn() == null)
                throw failure("SAMPLE_NO_COLUMN");
        }

        private static ValidationException failure(String key) {
            ValidationException e = new ValidationException(NodeMessagesLrb.get(key));
            e.setDialogTiltle(DialogsLrb.get(DialogsLrb.ERROR_TITLE));
            return e;
        }

        /**
         * Writes what changed as one undoable change and validates the node.
         */
        public void finish() throws Exception {
            AbstractDataNode node = getNode();
            List<ComplexProperty> properties = new ArrayList<ComplexProperty>();
            if (_newSampling != _sampling) {
                DataNodeType.CacheSettings settings = new DataNodeType.CacheSettings();
                settings.setUseFullData(!_newSampling);
                ComplexProperty property = new ComplexProperty(AbstractDataNode.CACHE_SETTINGS, settings);
                property.setOldData(((DataNodeType)node.getData()).getCacheSettings());
                properties.add(property);
            }
            add(properties, AbstractTransformNode.EXCLUDED_COLUMNS, _newExcluded, _excluded);
            add(properties, AbstractTransformNode.SAMPLE_SETTINGS, _newSample, _sample);
            add(properties, AbstractTransformNode.AUTO_SPEC, _newAuto, _auto);
            commitProperties(node, _context, properties, _transactionName);
            load();
        }

        private static void add(List<ComplexProperty> properties, String name, Object value, Object old) {
            if (value == null)
                return;
            ComplexProperty property = new ComplexProperty(name, value);
            property.setOldData(old);
            property.setForceUpdate(true);
            properties.add(property);
        }
    }
}
