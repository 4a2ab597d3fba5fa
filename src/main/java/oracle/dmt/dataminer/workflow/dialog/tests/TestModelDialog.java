/*
 * Lets the user pick which models a test node tests, from every model offered by the node's
 * parents that provide models. TestState loads the offered models into three parallel lists
 * (model, owning node name, chosen flag) and reads the auto flag. It checks that at least one
 * model is chosen and that all chosen ones share a mining function, then commits the choice as one
 * node property. TestPanel shows those lists in a table with a check column. Its auto check box
 * ticks every row and locks the check column. The auto box stays disabled until the loaded state
 * is handed to the panel.
 */
package oracle.dmt.dataminer.workflow.dialog.tests;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.ValidationException;
import oracle.dmt.dataminer.server.model.MiningAlgorithms;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialog;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialogPanel;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialogState;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.ModelProvider;
import oracle.dmt.dataminer.workflow.model.NodeMessagesLrb;
import oracle.dmt.dataminer.workflow.model.TestNode;
import oracle.dmt.dataminer.workflow.xmlschema.AutoSpecType;
import oracle.dmt.dataminer.workflow.xmlschema.RefModelType;
import oracle.dmt.dataminer.workflow.xmlschema.TestModelType;
import oracle.dmt.dataminer.workflow.xmlschema.TestNodeType;
import oracle.ide.Context;
import oracle.ide.panels.TraversableContext;

/**
 * Chooses which models of the connected model nodes a test node tests, or all of them with the
 * automatic settings. At least one is chosen, and all chosen models share one mining function.
 */
public class TestModelDialog extends AbstractPropertiesDialog {
    /**
     * The node property under which the tested models are written.
     */
    public static final String TEST_MODELS = "testModels";

    /**
     * The property model is not used (callers pass null).
     */
    public boolean invoke(Context context, TestNode node, PropertyModel model) {
        // A new state object is built for each call, so no choices carry over between openings.
        return invoke(new TestState(context, node));
    }

    protected JPanel buildPanel() {
        return new TestPanel(getTraversableContext());
    }

    protected String getWizardName() {
        return DialogsLrb.get("EDIT_DIALOG_TITLE");
    }

    protected String getDialogTitle() {
        return DialogsLrb.get("EDIT_DIALOG_TITLE");
    }

    /**
     * The models the connected nodes offer, and which of them are chosen.
     */
    private static class TestState extends AbstractPropertiesDialogState {
        private final Context _context;
        /**
         * The three lists are parallel: index i of each describes the same offered model. They
         * follow the order in which the parents and their models were found.
         */
        private final List<RefModelType> _available = new ArrayList<RefModelType>();
        private final List<String> _nodeNames = new ArrayList<String>();
        private final List<Boolean> _selected = new ArrayList<Boolean>();
        /**
         * Mirrors the node's auto setting; while it is true every row is ticked.
         */
        private boolean _auto;

        TestState(Context context, TestNode node) {
            super(node);
            _context = context;
        }

        TestNode getNode() {
            return (TestNode)getUserObject();
        }

        /**
         * A model counts as chosen when the node already tests a model of that id; with automatic
         * settings every model is.
         */
        public void load() throws Exception {
            TestNode node = getNode();
            TestModelType models = ((TestNodeType)node.getData()).getTestModels();
            // A node with no test models yet counts as not automatic.
            _auto = models != null && models.getAutoSpec() == AutoSpecType.YES;
            _available.clear();
            _nodeNames.clear();
            _selected.clear();
            // Only parents that provide models add rows. A parent offering several models adds one
            // row per model, each carrying that parent's name.
            for (AbstractNode parent : node.findParentNodes()) {
                if (parent instanceof ModelProvider) {
                    for (RefModelType model : ((ModelProvider)parent).getOutputModels()) {
                        _available.add(model);
                        _nodeNames.add(parent.getName());
                        _selected.add(_auto || MetaDataHelper.getModelUsingId(node, model.getModelId()) != null);
                    }
                }
            }
        }

        public void validate() throws ValidationException {
            // Fails when no row is ticked, which includes the case where no models are offered at
            // all.
            if (!_selected.contains(Boolean.TRUE)) {
                ValidationException e = new ValidationException(NodeMessagesLrb.get("TEST_NO_MODEL"));
                e.setDialogTiltle(DialogsLrb.get("ERROR_TITLE"));
                throw e;
            }
            // The first chosen model fixes the function, and each later chosen model must match
            // it. Example: if the first two chosen models have function F and the third has G, the
            // third throws with a message naming G.
            Object function = null;
            for (int i = 0; i < _available.size(); i++) {
                if (!_selected.get(i))
                    continue;
                if (function != null && !function.equals(_available.get(i).getMiningFunction())) {
                    ValidationException e = new ValidationException(DialogsLrb.get("TEST_MODEL_FUNCTION") + " " +
                                                                    MetaDataHelper.getFunctionName(_available.get(i).getMiningFunction()));
                    e.setDialogTiltle(DialogsLrb.get("ERROR_TITLE"));
                    throw e;
                }
                function = _available.get(i).getMiningFunction();
            }
        }

        /**
         * Writes the chosen models as one undoable change and validates the node.
         */
        public void finish() throws Exception {
            TestNode node = getNode();
            // The property is built fresh from the ticked rows only. Its mining function ends up
            // as that of the last ticked model, which validate() has made equal to all the others.
            TestModelType models = new TestModelType();
            for (int i = 0; i < _available.size(); i++) {
                if (!_selected.get(i))
                    continue;
                models.getModel().add(TestNode.toTestModel(_available.get(i)));
                models.setMiningFunction(_available.get(i).getMiningFunction());
            }
            // Auto is written as an explicit YES or NO, so a node that had no value gets NO unless
            // the user ticked auto.
            models.setAutoSpec(_auto ? AutoSpecType.YES : AutoSpecType.NO);
            ComplexProperty property = new ComplexProperty(TEST_MODELS, models);
            // The old data is the node's current value, which may be null for a node never edited.
            property.setOldData(((TestNodeType)node.getData()).getTestModels());
            List<ComplexProperty> properties = new ArrayList<ComplexProperty>();
            properties.add(property);
            commitProperties(node, _context, properties, DialogsLrb.get("TEST_NODE_EDIT_TRANSACTION_NAME"));
        }
    }

    /**
     * One row per available model, with a check box that chooses it.
     */
    private static class TestPanel extends AbstractPropertiesDialogPanel {
        private final ModelTableModel _tableModel = new ModelTableModel();
        private final JCheckBox jAuto = new JCheckBox(DialogsLrb.get("TEST_AUTOMATE_SETTING"));
        private TestState _state;
        /**
         * Set by any user edit. processInput passes it on as the modified flag, so opening and
         * closing the dialog without edits leaves the state unmodified.
         */
        private boolean _changed = false;

        TestPanel(TraversableContext context) {
            super(context);
            setLayout(new BorderLayout());
            setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            JScrollPane scroll = new JScrollPane(new JTable(_tableModel));
            scroll.setBorder(BorderFactory.createTitledBorder(DialogsLrb.get("TEST_MODEL_TABLE_TITLE")));
            add(scroll, BorderLayout.CENTER);
            add(jAuto, BorderLayout.NORTH);
            // Disabled until initializeFromState supplies a state, because the listener writes
            // into _state.
            jAuto.setEnabled(false);
            jAuto.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Turning auto on ticks every row. Turning it off keeps the ticks, and the
                    // check column becomes editable again so they can be changed.
                    _state._auto = jAuto.isSelected();
                    if (_state._auto)
                        Collections.fill(_state._selected, Boolean.TRUE);
                    _changed = true;
                    _tableModel.fireTableDataChanged();
                }
            });
            // Starts the base class's loader, passing an error title and message.
            new LoadUI(DialogsLrb.get("ERROR_TITLE"), DialogsLrb.get("TEST_NODE_EDIT_ERROR_MESG")).start();
        }

        public void initializeFromState(AbstractPropertiesDialogState state) {
            // Takes the loaded state, copies its auto flag to the check box and redraws the table
            // from its lists.
            _state = (TestState)state;
            jAuto.setSelected(_state._auto);
            jAuto.setEnabled(true);
            _tableModel.fireTableDataChanged();
        }

        public void processInput() {
            // Before loading finishes no edit can have been made, so the flag is left as it is.
            if (isLoaded())
                _state.setModified(_changed);
        }

        private class ModelTableModel extends AbstractTableModel {
            private final String[] _headers = { DialogsLrb.get("TEST_MODEL_SELECT_MODELS"), DialogsLrb.get("TEST_MODEL_NAME"),
                                                DialogsLrb.get("TEST_MODEL_NODE"), DialogsLrb.get("TEST_MODEL_ALGORITHM") };

            /**
             * Reports no rows until a state is set, so the table can be built before loading.
             */
            public int getRowCount() { return _state == null ? 0 : _state._available.size(); }

            public int getColumnCount() { return _headers.length; }

            public String getColumnName(int column) { return _headers[column]; }

            public Class getColumnClass(int column) { return column == 0 ? Boolean.class : String.class; }

            /**
             * Only the check column is editable, and only while auto is off.
             */
            public boolean isCellEditable(int row, int column) { return column == 0 && !jAuto.isSelected(); }

            public Object getValueAt(int row, int column) {
                RefModelType model = _state._available.get(row);
                switch (column) {
                case 0: return _state._selected.get(row);
                case 1: return model.getName();
                case 2: return _state._nodeNames.get(row);
                // Column 3 shows the display name translated from the server's algorithm name, or
                // an unknown marker when the model has no algorithm.
                default: return model.getMiningAlgorithm() == null ? DialogsLrb.get("TEST_UNKNOWN") :
                         MiningAlgorithms.translateFromODMServerAlgorithm(model.getMiningAlgorithm().value());
                }
            }

            public void setValueAt(Object value, int row, int column) {
                // Any value other than Boolean.TRUE, including null, unticks the row.
                _state._selected.set(row, Boolean.TRUE.equals(value));
                _changed = true;
            }
        }
    }
}
