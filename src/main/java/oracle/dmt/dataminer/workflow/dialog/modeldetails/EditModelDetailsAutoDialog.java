/*
 * DetailsState loads the node's stored model ids and output type. It lists each output model of
 * every parent that is a ModelProvider, together with a parallel list of Boolean flags, then
 * validates and commits the result. DetailsPanel shows a combo box of output types and a check-box
 * table over those two lists. The panel starts LoadUI in its constructor and receives the state in
 * initializeFromState; only then is the combo box enabled and the table filled. Each check-box
 * change narrows the offered types to those every checked model supports, and processInput
 * compares the panel with the node to set the modified flag.
 */
package oracle.dmt.dataminer.workflow.dialog.modeldetails;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import oracle.dmt.dataminer.ValidationException;
import oracle.dmt.dataminer.server.ServerConstantsLrb;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialog;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialogPanel;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialogState;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.ModelDetailsDataNode;
import oracle.dmt.dataminer.workflow.model.ModelProvider;
import oracle.dmt.dataminer.workflow.model.NodeMessagesLrb;
import oracle.dmt.dataminer.workflow.xmlschema.ModelDetailType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelDetailsDataNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.RefModelType;
import oracle.ide.Context;
import oracle.ide.panels.TraversableContext;

/**
 * Edits a model details node: the kind of model details it outputs (one every chosen model can
 * give, "Undefined" while none is chosen) and the models of the connected model nodes it reads
 * them from, at least one. With the automatic setting of the preferences on, a node without models
 * starts with every connected model chosen.
 */
public class EditModelDetailsAutoDialog extends AbstractPropertiesDialog {
    /**
     * The node property under which the output type is written.
     */
    public static final String MODEL_DETAIL = "modelDetailsOutputType";

    /**
     * Wraps the node in a DetailsState and hands it to the base dialog's invoke, which returns the
     * result.
     */
    public boolean invoke(Context context, ModelDetailsDataNode node) {
        return invoke(new DetailsState(context, node));
    }

    protected JPanel buildPanel() {
        return new DetailsPanel(getTraversableContext());
    }

    protected String getWizardName() {
        return ModelDetailsLrb.get("EDIT_DIALOG_TITLE");
    }

    protected String getDialogTitle() {
        return ModelDetailsLrb.get("EDIT_DIALOG_TITLE");
    }

    /**
     * _available and _selected are parallel lists: _selected.get(i) says whether _available.get(i)
     * is chosen. load refills both together, and the panel only changes entries of _selected and
     * the value of _detail, so their sizes always match.
     */
    private static class DetailsState extends AbstractPropertiesDialogState {
        private final Context _context;
        private final List<RefModelType> _available = new ArrayList<RefModelType>();
        private final List<Boolean> _selected = new ArrayList<Boolean>();
        /**
         * Null means no kind is chosen; the combo box shows this as the Undefined text.
         */
        private ModelDetailType _detail;

        DetailsState(Context context, ModelDetailsDataNode node) {
            super(node);
            _context = context;
        }

        ModelDetailsDataNode getNode() {
            return (ModelDetailsDataNode)getUserObject();
        }

        /** A model details node reads at least one model, and details of a kind. */
        public void validate() throws ValidationException {
            // A state with no checked model fails with MODEL_DETAIL_NO_MODELS, even if _detail is
            // also null. One or more checked models with a null _detail fail with
            // MODEL_DETAIL_INVALID_MODELS. Otherwise the state passes.
            String key = !_selected.contains(Boolean.TRUE) ? "MODEL_DETAIL_NO_MODELS" : _detail == null ? "MODEL_DETAIL_INVALID_MODELS" : null;
            if (key != null) {
                ValidationException e = new ValidationException(NodeMessagesLrb.get(key));
                e.setDialogTiltle(ModelDetailsLrb.get("MODEL_DETAILS_ERROR_TITLE"));
                throw e;
            }
        }

        public void load() throws Exception {
            ModelDetailsDataNodeType data = (ModelDetailsDataNodeType)getNode().getData();
            // Automatic choice applies only when the node stores no models at all. For example, a
            // node that stores one model id while its parents offer three models gets only that
            // one checked, whatever the preference says.
            boolean auto = data.getModel().isEmpty() && ModelDetailsPreferenceSettings.getInstance().getAutomaticSetting();
            List<String> chosen = new ArrayList<String>();
            // Stored models are matched to offered ones by model id, not by object.
            for (RefModelType model : data.getModel())
                chosen.add(model.getModelId());
            // Clearing first lets a second load rebuild the rows instead of appending duplicates.
            _available.clear();
            _selected.clear();
            // Parents that are not ModelProviders add no rows. A model offered by two parents
            // appears twice, and each copy is checked independently.
            for (AbstractNode parent : getNode().findParentNodes()) {
                if (parent instanceof ModelProvider) {
                    for (RefModelType model : ((ModelProvider)parent).getOutputModels()) {
                        _available.add(model);
                        // A stored id that no parent offers any more gets no row, so finish leaves
                        // it out of the models it writes.
                        _selected.add(auto || chosen.contains(model.getModelId()));
                    }
                }
            }
            // The stored kind is taken as it is; offerDetails may replace it with the first kind
            // still allowed.
            _detail = data.getModelDetail();
        }

        /**
         * Writes the chosen models and output type as one undoable change and validates the node.
         */
        public void finish() throws Exception {
            ModelDetailsDataNode node = getNode();
            List<RefModelType> models = new ArrayList<RefModelType>();
            // Collects the checked models in _available order, which is parent order and then each
            // parent's output order.
            for (int i = 0; i < _available.size(); i++) {
                if (_selected.get(i))
                    models.add(_available.get(i));
            }
            List<ComplexProperty> properties = new ArrayList<ComplexProperty>();
            ComplexProperty property = new ComplexProperty(ModelDetailsDataNode.MODELS, models);
            // Pairs the new list with the node's current MODELS value so the change can be undone.
            property.setOldData(node.getProperty(ModelDetailsDataNode.MODELS));
            properties.add(property);
            property = new ComplexProperty(MODEL_DETAIL, _detail);
            property.setOldData(((ModelDetailsDataNodeType)node.getData()).getModelDetail());
            properties.add(property);
            // Both properties go through one commitProperties call under a single transaction
            // name.
            commitProperties(node, _context, properties, ModelDetailsLrb.get("MODEL_NODE_EDIT_TRANSACTION_NAME"));
        }
    }

    /**
     * The output type on top, the connected models below with a check box that chooses each.
     */
    private static class DetailsPanel extends AbstractPropertiesDialogPanel {
        private final JComboBox jDetail = new JComboBox();
        private final ModelTableModel _tableModel = new ModelTableModel();
        private DetailsState _state;

        DetailsPanel(TraversableContext context) {
            super(context);
            // Stays disabled until initializeFromState has a state to offer kinds from.
            jDetail.setEnabled(false);
            jDetail.setRenderer(new DefaultListCellRenderer() {
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
                    // The combo box holds ModelDetailType values but shows describe's text for
                    // each, including the Undefined text for null.
                    return super.getListCellRendererComponent(list, describe((ModelDetailType)value), index, selected, focus);
                }
            });
            JPanel type = new JPanel(new FlowLayout(FlowLayout.LEADING));
            type.add(new JLabel(ModelDetailsLrb.get("OUTPUT_TYPE_LABEL")));
            type.add(jDetail);
            JScrollPane scroll = new JScrollPane(new JTable(_tableModel));
            scroll.setBorder(BorderFactory.createTitledBorder(ModelDetailsLrb.get("AVAILABLE_MODELS")));
            setLayout(new BorderLayout(0, 5));
            setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            add(type, BorderLayout.NORTH);
            add(scroll, BorderLayout.CENTER);
            // Loading starts from the constructor. The two strings are the error title and message
            // used if loading fails unexpectedly.
            new LoadUI(ModelDetailsLrb.get("MODEL_DETAILS_ERROR_TITLE"), ModelDetailsLrb.get("ERROR_MODEL_LOADING_UNEXPECTED")).start();
        }

        public void initializeFromState(AbstractPropertiesDialogState state) {
            _state = (DetailsState)state;
            offerDetails();
            jDetail.setEnabled(true);
            // The table had zero rows while _state was null; this makes it reread the rows from
            // the state.
            _tableModel.fireTableDataChanged();
        }

        /** Offers the kinds of details every chosen model can give, keeping the chosen kind. */
        private void offerDetails() {
            // Starts from every ModelDetailType in enum order and keeps only the kinds each
            // checked model supports. For example, if model A gives {X, Y} and model B gives {Y,
            // Z}, checking both leaves {Y}.
            List<ModelDetailType> details = new ArrayList<ModelDetailType>(Arrays.asList(ModelDetailType.values()));
            for (int i = 0; i < _state._available.size(); i++)
                if (_state._selected.get(i))
                    details.retainAll(ModelDetailsDataNode.getModelDetails(_state._available.get(i)));
            // With nothing checked, no retainAll call runs and every kind would remain, so the
            // list is emptied to offer none.
            if (!_state._selected.contains(Boolean.TRUE))
                details.clear();
            if (!details.contains(_state._detail))
                _state._detail = details.isEmpty() ? null : details.get(0);
            jDetail.setModel(new DefaultComboBoxModel(details.toArray()));
            // A null kind leaves the combo box with no selection, which the renderer shows as
            // Undefined.
            jDetail.setSelectedItem(_state._detail);
        }

        /** The name of a kind of details, "Undefined" for none. */
        private static String describe(ModelDetailType detail) {
            if (detail == null)
                return ModelDetailsLrb.get("UNDEFINED_SELECTION");
            String name = detail.name();
            // Each pair maps a fragment of the enum name to the suffix of a ServerConstantsLrb
            // key. Fragments are tested in this order and the first one found wins. For example, a
            // name containing both XML and FULL_TREE maps to FULL_TREE_XML, because XML is tested
            // before FULL_TREE. A name that matches no fragment is shown as is.
            String[][] keys = { { "SIGNATURE", "MODEL_SIGNATURE" }, { "GLOBAL", "GLOBAL_DETAILS" }, { "XML", "FULL_TREE_XML" },
                                { "FULL_TREE", "FULL_TREE" }, { "LEAF", "LEAF_NODES" }, { "PAIR", "PAIR_PROB" },
                                { "STATISTICS", "STATISTICS" }, { "COEFFICIENTS", "COEFFICIENTS" }, { "DIAGNOSTICS", "ROW_DIAGNOSTICS" },
                                { "CLUSTER_DETAILS", "CLUSTERING_OBJECTS" }, { "HISTOGRAMS", "ATTRIBUTE_HISTOGRAMS" },
                                { "RULES", "RULES" }, { "ITEM_SETS", "ITEM_SETS" }, { "NMF", "NMF_TRANSACTIONAL" } };
            for (String[] key : keys)
                if (name.contains(key[0]))
                    return ServerConstantsLrb.get("MODEL_DETAILS_OUTPUT_TYPE_" + key[1]);
            return name;
        }

        /**
         * The state is taken as modified when the type or the chosen models differ from the node's,
         * or no model is chosen (which the state refuses).
         */
        public void processInput() {
            // Until loading is done, nothing is read into the state.
            if (!isLoaded())
                return;
            _state._detail = (ModelDetailType)jDetail.getSelectedItem();
            ModelDetailsDataNodeType data = (ModelDetailsDataNodeType)_state.getNode().getData();
            // before holds the stored ids in stored order, and after holds the checked ids in
            // _available order. List.equals depends on order, so the same models in a different
            // order count as a change.
            List<String> before = new ArrayList<String>(), after = new ArrayList<String>();
            for (RefModelType model : data.getModel())
                before.add(model.getModelId());
            for (int i = 0; i < _state._available.size(); i++) {
                if (_state._selected.get(i))
                    after.add(_state._available.get(i).getModelId());
            }
            // Kinds are compared by identity, which works for enum constants; a null on both sides
            // counts as unchanged.
            _state.setModified(_state._detail != data.getModelDetail() || !before.equals(after) || after.isEmpty());
        }

        private class ModelTableModel extends AbstractTableModel {
            private final String[] _headers = { ModelDetailsLrb.get("SELECTED_MODELS"), ModelDetailsLrb.get("ATTRIBUTE_NAME_COLUMN") };

            /**
             * Zero rows until initializeFromState supplies the state.
             */
            public int getRowCount() { return _state == null ? 0 : _state._available.size(); }

            public int getColumnCount() { return _headers.length; }

            public String getColumnName(int column) { return _headers[column]; }

            /**
             * Returning Boolean for column 0 makes JTable render and edit that column as check
             * boxes.
             */
            public Class getColumnClass(int column) { return column == 0 ? Boolean.class : String.class; }

            /**
             * Only the check box column is editable; model names are read-only.
             */
            public boolean isCellEditable(int row, int column) { return column == 0; }

            public Object getValueAt(int row, int column) {
                return column == 0 ? _state._selected.get(row) : _state._available.get(row).getName();
            }

            public void setValueAt(Object value, int row, int column) {
                // Reads the combo box first so that a kind the user picked since the last
                // processInput survives the recomputation whenever it is still allowed.
                _state._detail = (ModelDetailType)jDetail.getSelectedItem();
                // Any value other than Boolean.TRUE, null included, unchecks the row.
                _state._selected.set(row, Boolean.TRUE.equals(value));
                offerDetails();
            }
        }
    }
}
