/*
 * Edits a transformation node's list of transformations through a working copy. TransformState
 * copies the node's transformations and collects the parent's numeric columns. It checks every
 * outlier's bounds and commits the edited list as one node property. TransformPanel shows the
 * names in a list and the selected transformation's settings beside it. Before the shown
 * transformation changes, and before comparing, store() writes the settings panel back into it.
 * processInput compares the working list with the node's list through describe() to decide whether
 * anything changed. Buttons stay disabled until the loaded state has been shown.
 */
package oracle.dmt.dataminer.workflow.dialog.transformations;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.ValidationException;
import oracle.dmt.dataminer.expressionbuilder.ComputeFieldContext;
import oracle.dmt.dataminer.expressionbuilder.ExpressionBuilderDialog;
import oracle.dmt.dataminer.repository.DatabaseMetadataUtils;
import oracle.dmt.dataminer.server.ServerConstants;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialog;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialogPanel;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialogState;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.DataProvider;
import oracle.dmt.dataminer.workflow.model.TransformationNode;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.TransformationNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TransformationType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.panels.TraversableContext;

/**
 * Edits the transformations of a transformation node: outliers, one per numeric input column, with
 * bounds given as the percent of values cut at each end or as multiples of the standard deviation,
 * and whether values beyond them become nulls or the edge values; and custom transformations, a
 * new column computed by an expression built in the expression builder.
 */
public class TransformSettingsEditorDialog extends AbstractPropertiesDialog {
    /**
     * The node property under which the list of transformations is written.
     */
    public static final String TRANSFORMATIONS = "transformations";
    /**
     * Upper limit for a multiple of the standard deviation. validate rejects anything above it, as
     * well as zero or a negative multiple.
     */
    private static final double MAX_SIGMA_MULTIPLE = 20;
    /**
     * Percent cut at each end for new outlier transformations and after switching to percent
     * bounds.
     */
    private static final double DEFAULT_PERCENT = 5;
    /**
     * Multiple used when a transformation is switched to standard deviation bounds.
     */
    private static final double DEFAULT_SIGMA_MULTIPLE = 3;

    public boolean invoke(Context context, TransformationNode node) {
        // Only a parent that is a data node offers columns. Any other parent, or none, passes
        // null.
        AbstractNode parent = node.findParentNode();
        return invoke(context, node, parent instanceof AbstractDataNode ? (AbstractDataNode)parent : null);
    }

    /**
     * parent is the node whose columns can be transformed; null offers no columns to add.
     */
    public boolean invoke(Context context, TransformationNode node, AbstractDataNode parent) {
        return invoke(new TransformState(context, node, parent));
    }

    protected JPanel buildPanel() {
        return new TransformPanel(getTraversableContext());
    }

    protected String getWizardName() {
        return XformDialogsLrb.get("DIALOG_TITLE");
    }

    protected String getDialogTitle() {
        return XformDialogsLrb.get("DIALOG_TITLE");
    }

    public String getRunnableLoaderTitle() {
        return XformDialogsLrb.get("XFROM_NODE_PROPERTIES_TRANSACTION_NAME");
    }

    /**
     * Working copies of the node's transformations and the input columns they can be made for.
     */
    private static class TransformState extends AbstractPropertiesDialogState {
        private final Context _context;
        private final AbstractDataNode _parent;
        /**
         * Copies of the node's transformations, so edits reach the node only through finish().
         */
        private final List<TransformationType> _transformations = new ArrayList<TransformationType>();
        /**
         * Input columns whose data type maps by default to the numerical mining type. Only these
         * are offered for new outlier transformations.
         */
        private final List<AttributeType> _numericColumns = new ArrayList<AttributeType>();

        TransformState(Context context, TransformationNode node, AbstractDataNode parent) {
            super(node);
            _context = context;
            _parent = parent;
        }

        TransformationNode getNode() {
            return (TransformationNode)getUserObject();
        }

        public void load() throws Exception {
            _transformations.clear();
            // Each transformation is copied, so editing it in the panel does not change the node
            // before finish().
            for (TransformationType t : ((TransformationNodeType)getNode().getData()).getTransformation())
                _transformations.add((TransformationType)MetaDataHelper.copyMetadataObject(t));
            _numericColumns.clear();
            // A parent that is not a DataProvider, or a null parent, gives no columns.
            if (_parent instanceof DataProvider) {
                for (AttributeType a : ((DataProvider)_parent).getAttributes().getAttribute()) {
                    if (ServerConstants.MiningType.NUMERICAL.equals(DatabaseMetadataUtils.getDefaultMiningType(a.getDataType())))
                        _numericColumns.add(a);
                }
            }
        }

        public void validate() throws ValidationException {
            for (TransformationType t : _transformations) {
                TransformationType.Outlier o = t.getOutlier();
                // Custom transformations carry an expression and have no bounds to check.
                if (t.getExpression() != null)
                    continue;
                // Percent bounds must each be at least 0 and together stay under 100. Example: 5
                // and 5 pass, while 60 and 40 sum to 100 and fail. A blank field, stored as -1 by
                // store(), fails as negative.
                if (o.getPercent() != null) {
                    double lower = o.getPercent().getLowerPercent(), upper = o.getPercent().getUpperPercent();
                    if (lower < 0 || upper < 0 || lower + upper >= 100)
                        throw failure(t, XformDialogsLrb.get("OUTLIER_PERCENT_ERROR"));
                } else {
                    // Standard deviation bounds need a multiple above 0 and at most 20. A missing
                    // standard deviation element or a blank multiple is null and fails. Example: 3
                    // passes, while 0 and 25 fail.
                    Double multiple = o.getStandardDeviation() == null ? null : o.getStandardDeviation().getMultiplesSigma();
                    if (multiple == null || multiple <= 0 || multiple > MAX_SIGMA_MULTIPLE)
                        throw failure(t, XformDialogsLrb.get("OUTLIER_MULTIPLE_ERROR"));
                }
            }
        }

        private static ValidationException failure(TransformationType t, String message) {
            // The message starts with the transformation's name, so the user can tell which entry
            // is wrong.
            ValidationException e = new ValidationException(t.getName() + ": " + message);
            e.setDialogTiltle(XformDialogsLrb.get("XFROM_NODE_PROPERTIES_DIALOG_FAILURE_TITLE"));
            return e;
        }

        /**
         * Writes the transformations as one undoable change and validates the node.
         */
        public void finish() throws Exception {
            TransformationNode node = getNode();
            // Both sides are new list objects, so later changes to the working list or to the
            // node's list do not change which elements the recorded change holds.
            ComplexProperty property = new ComplexProperty(TRANSFORMATIONS, new ArrayList<TransformationType>(_transformations));
            property.setOldData(new ArrayList<TransformationType>(((TransformationNodeType)node.getData()).getTransformation()));
            List<ComplexProperty> properties = new ArrayList<ComplexProperty>();
            properties.add(property);
            commitProperties(node, _context, properties, XformDialogsLrb.get("XFROM_NODE_PROPERTIES_TRANSACTION_NAME"));
        }
    }

    /**
     * The transformations on the left; the settings of the selected one on the right.
     */
    private static class TransformPanel extends AbstractPropertiesDialogPanel {
        private final DefaultListModel _listModel = new DefaultListModel();
        private final JList jList = new JList(_listModel);
        private final JComboBox jType = new JComboBox(new String[] { XformDialogsLrb.get("TRANSFORMATION_TYPE_OUTLIER_PERCENT"),
                                                                       XformDialogsLrb.get("TRANSFORMATION_TYPE_OUTLIER_ST_DEV") });
        private final JPanel jSettings = new JPanel(new BorderLayout());
        private final JButton jAdd = new JButton(XformDialogsLrb.get("ADD_TRANSFORMATION_DIALOG_TITLE"));
        private final JButton jRemove = new JButton(XformDialogsLrb.get("TOOLTIP_REMOVE_BIN_DEFINITION"));
        private final JButton jCustom = new JButton(XformDialogsLrb.get("TOOLTIP_ADD_CUSTOM_XFORM"));
        /**
         * The transformation whose settings jSettings shows, or null. store() writes the panel's
         * values into it.
         */
        private TransformationType _shown;
        /**
         * At most one of the two panels is non-null, and it matches the kind of bounds of _shown.
         * Both are null for a custom transformation or when nothing is selected.
         */
        private OutLierPanelPercent _percentPanel;
        private OutLierPanelStdDev _stdDevPanel;
        /**
         * Set while the code itself changes the list or the combo, so their listeners do not react
         * as if the user had.
         */
        private boolean _updating = false;
        /** Set once the state is shown (the base class marks it loaded only afterwards). */
        private boolean _loaded = false;

        TransformPanel(TraversableContext context) {
            super(context);
            jList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            jList.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    // Ignores intermediate selection events and events caused by the panel's own
                    // list edits.
                    if (!e.getValueIsAdjusting() && !_updating)
                        showTransformation(jList.getSelectedIndex());
                }
            });
            jType.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Reacts only to the user's choice while a transformation is shown, because
                    // showTransformation sets the combo under _updating.
                    if (!_updating && _shown != null)
                        changeType();
                }
            });
            jAdd.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) { addTransformations(); }
            });
            jRemove.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) { removeTransformation(); }
            });
            jCustom.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) { editCustom(null); }
            });
            JPanel buttons = new JPanel(new GridLayout(0, 1));
            buttons.add(jAdd);
            buttons.add(jCustom);
            buttons.add(jRemove);
            JPanel left = new JPanel(new BorderLayout());
            left.add(buttons, BorderLayout.NORTH);
            left.add(new JScrollPane(jList), BorderLayout.CENTER);
            JPanel type = new JPanel(new FlowLayout(FlowLayout.LEADING));
            type.add(new JLabel(XformDialogsLrb.get("ADD_TRANSFORMATION_DIALOG_XFORM_TYPE")));
            type.add(jType);
            JPanel right = new JPanel(new BorderLayout());
            right.add(type, BorderLayout.NORTH);
            right.add(jSettings, BorderLayout.CENTER);
            setLayout(new BorderLayout(10, 0));
            setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            add(left, BorderLayout.WEST);
            add(right, BorderLayout.CENTER);
            // Add and Custom stay disabled here because _loaded is still false.
            enableControls();
            // Starts the base class's loader, passing a failure title and message.
            new LoadUI(XformDialogsLrb.get("XFROM_NODE_PROPERTIES_DIALOG_FAILURE_TITLE"),
                       XformDialogsLrb.get("XFROM_NODE_PROPERTIES_DIALOG_FAILURE_MSG")).start();
        }

        private TransformState state() {
            return (TransformState)getState();
        }

        public void initializeFromState(AbstractPropertiesDialogState state) {
            _listModel.clear();
            // List entries are the names, in the same order as the state's transformations. The
            // index in one is the index in the other, and the selection handling relies on that.
            for (TransformationType t : state()._transformations)
                _listModel.addElement(t.getName());
            if (!_listModel.isEmpty())
                jList.setSelectedIndex(0);
            _loaded = true;
            enableControls();
        }

        private void enableControls() {
            jAdd.setEnabled(_loaded);
            jCustom.setEnabled(_loaded);
            // Remove needs a selection, and the type combo applies only to a shown outlier
            // transformation.
            jRemove.setEnabled(jList.getSelectedIndex() >= 0);
            jType.setEnabled(_shown != null && _shown.getExpression() == null);
        }

        /**
         * Keeps what the settings panel shows in the transformation it shows.
         */
        private void store() {
            // There is nothing to store when nothing is shown or when the shown transformation is
            // custom, since its expression changes only through the builder.
            if (_shown == null || _shown.getExpression() != null)
                return;
            TransformationType.Outlier outlier = new TransformationType.Outlier();
            if (_percentPanel != null) {
                TransformationType.Outlier.Percent percent = new TransformationType.Outlier.Percent();
                Double lower = _percentPanel.getLowerPercent(), upper = _percentPanel.getUpperPercent();
                // Blank percent fields are stored as -1 so that validate reports them as a percent
                // error.
                percent.setLowerPercent(lower == null ? -1 : lower);
                percent.setUpperPercent(upper == null ? -1 : upper);
                outlier.setPercent(percent);
                outlier.setReplaceWith(_percentPanel.getReplaceWith());
            } else {
                TransformationType.Outlier.StandardDeviation stdDev = new TransformationType.Outlier.StandardDeviation();
                // A NullPointerException here is taken as an empty field, and the multiple is
                // stored as null, which validate rejects.
                try {
                    stdDev.setMultiplesSigma(_stdDevPanel.getSigmaMultiple());
                } catch (NullPointerException empty) {
                    stdDev.setMultiplesSigma(null);
                }
                outlier.setStandardDeviation(stdDev);
                outlier.setReplaceWith(_stdDevPanel.getReplaceWith());
            }
            // A new Outlier replaces the old one, so settings of the other kind of bounds do not
            // carry over.
            _shown.setOutlier(outlier);
        }

        private void showTransformation(int index) {
            // The outgoing transformation is saved first, so switching rows keeps its edits.
            store();
            _shown = index < 0 ? null : state()._transformations.get(index);
            jSettings.removeAll();
            _percentPanel = null;
            _stdDevPanel = null;
            if (_shown != null && _shown.getExpression() != null) {
                JTextArea expression = new JTextArea(_shown.getExpression());
                expression.setEditable(false);
                expression.setLineWrap(true);
                JButton edit = new JButton(XformDialogsLrb.get("EDIT_TRANSFORMATION_DIALOG_TITLE"));
                final TransformationType custom = _shown;
                edit.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) { editCustom(custom); }
                });
                JPanel editPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
                editPanel.add(edit);
                jSettings.add(new JScrollPane(expression), BorderLayout.CENTER);
                jSettings.add(editPanel, BorderLayout.SOUTH);
            } else if (_shown != null) {
                TransformationType.Outlier outlier = _shown.getOutlier();
                boolean stdDev = outlier != null && outlier.getStandardDeviation() != null;
                // The combo is set under _updating so its listener does not treat this as a type
                // change.
                _updating = true;
                jType.setSelectedIndex(stdDev ? 1 : 0);
                _updating = false;
                if (stdDev) {
                    _stdDevPanel = new OutLierPanelStdDev(outlier, null, null, false);
                    jSettings.add(_stdDevPanel, BorderLayout.CENTER);
                } else {
                    _percentPanel = new OutLierPanelPercent(outlier, false);
                    jSettings.add(_percentPanel, BorderLayout.CENTER);
                }
            }
            jSettings.revalidate();
            jSettings.repaint();
            enableControls();
        }

        /**
         * Switches the shown transformation between percent and standard deviation bounds, starting
         * from the panel's defaults.
         */
        private void changeType() {
            // The current settings are dropped, and the defaults for the chosen kind take their
            // place.
            _shown.setOutlier(defaultOutlier(jType.getSelectedIndex() == 1));
            // Cleared first, so the panel now shown does not write its values over the new ones.
            _shown = null;
            // Rebuilds the settings panel for the same row, now showing the defaults.
            showTransformation(jList.getSelectedIndex());
        }

        /**
         * The settings the panels suggest: 5 percent cut at each end, or 3 standard deviations;
         * values beyond the bounds become nulls.
         */
        private static TransformationType.Outlier defaultOutlier(boolean stdDev) {
            TransformationType.Outlier outlier = new TransformationType.Outlier();
            if (stdDev) {
                TransformationType.Outlier.StandardDeviation sd = new TransformationType.Outlier.StandardDeviation();
                sd.setMultiplesSigma(DEFAULT_SIGMA_MULTIPLE);
                outlier.setStandardDeviation(sd);
            } else {
                TransformationType.Outlier.Percent percent = new TransformationType.Outlier.Percent();
                percent.setLowerPercent(DEFAULT_PERCENT);
                percent.setUpperPercent(DEFAULT_PERCENT);
                outlier.setPercent(percent);
            }
            outlier.setReplaceWith(TransformationStatisticsState.NULLS);
            return outlier;
        }

        /**
         * Offers the numeric input columns that have no transformation yet.
         */
        private void addTransformations() {
            DefaultListModel candidates = new DefaultListModel();
            List<AttributeType> columns = new ArrayList<AttributeType>();
            for (AttributeType a : state()._numericColumns) {
                // A column counts as taken when any transformation has its name, custom ones
                // included.
                if (!_listModel.contains(a.getName())) {
                    columns.add(a);
                    candidates.addElement(a.getName());
                }
            }
            JList list = new JList(candidates);
            JPanel content = new JPanel(new BorderLayout(0, 5));
            content.add(new JLabel(XformDialogsLrb.get("ADD_TRANSFORMATION_DIALOG_SOURCE_COLUMN")), BorderLayout.NORTH);
            content.add(new JScrollPane(list), BorderLayout.CENTER);
            JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), XformDialogsLrb.get("ADD_TRANSFORMATION_DIALOG_TITLE"),
                                            JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
            dlg.setContent(content);
            dlg.setResizable(true);
            if (!WizardLauncher.runDialog(dlg))
                return;
            // Each selected column gets a percent outlier with the default bounds. Cancelling, or
            // selecting nothing, adds none.
            for (int i : list.getSelectedIndices()) {
                TransformationType t = new TransformationType();
                t.setName(columns.get(i).getName());
                t.setDataType(columns.get(i).getDataType());
                t.setOutlier(defaultOutlier(false));
                state()._transformations.add(t);
                _listModel.addElement(t.getName());
            }
            // Selects the last entry, which is the last one added when any were. A change of
            // selection shows it through the list listener.
            jList.setSelectedIndex(_listModel.size() - 1);
        }

        /**
         * Builds the expression of a custom transformation (a new one when custom is null) in the
         * expression builder over the node's input; OK keeps its name, expression and the type the
         * database gives its values.
         */
        private void editCustom(TransformationType custom) {
            TransformState state = state();
            List<String> names = new ArrayList<String>();
            for (TransformationType t : state._transformations)
                names.add(t.getName());
            // Without a parent there is no input query, and the builder gets null.
            String query = state._parent == null ? null : state._parent.getInputSQL();
            // The builder gets all existing names. When editing, it also gets the current name and
            // expression, while a new transformation starts from empty strings.
            ComputeFieldContext context =
                new ComputeFieldContext(query, state.getNode(), custom == null ? "" : custom.getName(),
                                        custom == null ? "" : custom.getExpression(), names.toArray(new String[names.size()]));
            ExpressionBuilderDialog dialog = new ExpressionBuilderDialog(state._context, context);
            if (!dialog.showDialog())
                return;
            TransformationType t = custom == null ? new TransformationType() : custom;
            t.setName(dialog.getMainPanel().getAttributeName());
            t.setExpression(dialog.getMainPanel().getExpression());
            try {
                // The type is read from the database by selecting the expression over the input
                // query. Example: expression A+1 over query Q gives SELECT A+1 FROM (Q). Any
                // failure leaves the type null rather than stopping the edit.
                t.setDataType(DatabaseMetadataUtils.getColumnType(state._context, "SELECT " + t.getExpression() + " FROM (" + query + ")"));
            } catch (Exception e) {
                t.setDataType(null);
            }
            if (custom == null) {
                state._transformations.add(t);
                _listModel.addElement(t.getName());
            } else {
                // An edited entry keeps its position, and only its shown name is updated.
                _listModel.set(state._transformations.indexOf(t), t.getName());
            }
            // The entry is also shown directly, because selecting an entry that is already
            // selected fires no change event.
            jList.setSelectedIndex(state._transformations.indexOf(t));
            showTransformation(jList.getSelectedIndex());
        }

        private void removeTransformation() {
            int index = jList.getSelectedIndex();
            if (index < 0)
                return;
            // _shown is cleared first so that store() does not write into the transformation being
            // removed.
            _shown = null;
            state()._transformations.remove(index);
            // Removing from the list model can change the selection. _updating keeps the listener
            // quiet while that happens, and the row now selected is shown below.
            _updating = true;
            _listModel.remove(index);
            _updating = false;
            showTransformation(jList.getSelectedIndex());
        }

        /**
         * The state is marked modified when the transformations differ from the node's.
         */
        public void processInput() {
            if (!isLoaded())
                return;
            // Pulls the shown panel's values in before comparing.
            store();
            List<TransformationType> original = ((TransformationNodeType)state().getNode().getData()).getTransformation();
            List<TransformationType> edited = state()._transformations;
            // The lists are compared in order through describe(). A different count, a reorder, a
            // rename or any changed bound counts as modified.
            boolean modified = original.size() != edited.size();
            for (int i = 0; !modified && i < edited.size(); i++)
                modified = !describe(original.get(i)).equals(describe(edited.get(i)));
            state().setModified(modified);
        }

        /**
         * A transformation's settings as one string, to compare them.
         */
        private static String describe(TransformationType t) {
            TransformationType.Outlier o = t.getOutlier();
            // Settings are joined with '|', and a null expression prints as "null". Example: an
            // outlier on X with 5 and 5 percent, whose replace value prints as R, gives
            // X|null|R|5.0|5.0.
            StringBuilder sb = new StringBuilder(t.getName()).append('|').append(t.getExpression());
            if (o != null) {
                sb.append('|').append(o.getReplaceWith());
                if (o.getPercent() != null)
                    sb.append('|').append(o.getPercent().getLowerPercent()).append('|').append(o.getPercent().getUpperPercent());
                if (o.getStandardDeviation() != null)
                    sb.append('|').append(o.getStandardDeviation().getMultiplesSigma());
            }
            return sb.toString();
        }
    }
}
