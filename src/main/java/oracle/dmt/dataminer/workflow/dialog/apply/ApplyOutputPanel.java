/*
 * Builds and validates one apply output column: the user picks a model-provider node, one of its
 * models marked for output, a scoring function and that function's parameters, and doWork writes
 * the result into an OutputColumn. The constructor takes either the row selected in the parent's
 * table (edit mode) or a new OutputColumn, then creates the widgets, sets their texts and loads
 * the first selections, in that order. The node, model and function combo handlers cascade: each
 * choice refills the combos below it, resets the chosen function and its parameter object, and
 * rebuilds the parameters sub-panel through populateParamUI. getFunctionParameters creates a
 * default parameter object for a function, getUserParameters copies the widget values back into
 * it, and doWork checks the column name against the parent's column name generator before storing.
 * The _loading flag silences every combo handler while initUI sets selections from code.
 */
package oracle.dmt.dataminer.workflow.dialog.apply;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.text.NumberTextField;
import oracle.bali.share.nls.StringUtils;
import oracle.dmt.dataminer.ValidationException;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.dialog.AbstractDialogPanel;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.ApplyNode;
import oracle.dmt.dataminer.workflow.model.ModelProvider;
import oracle.dmt.dataminer.workflow.xmlschema.ApplyOutputColumnsType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningAlgorithmType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningFunctionType;
import oracle.dmt.dataminer.workflow.xmlschema.RefModelType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.javatools.dialogs.MessageDialog;

/**
 * Placeholder strings SELECT_A_NODE, SELECT_A_MODEL, SELECT_A_FUNCTION and MOST_LIKELY are
 * compared with == against combo selections, so the handlers can tell these exact objects apart
 * from real node, model, target, cluster or feature values that might carry the same text.
 */
public class ApplyOutputPanel extends AbstractDialogPanel {
    /**
     * True when an existing row is edited; initUI then locks the node and model combos, and doWork
     * renames the column instead of registering a new model copy.
     */
    private boolean _editMode;
    /**
     * Set only at the end of a doWork run that reaches the store step; read through isDirty.
     */
    private boolean _dirty = false;
    /**
     * The column being defined; in create mode its model is filled in only by doWork, in edit mode
     * it already carries the model that initUI matches against.
     */
    private ApplyOutputColumnsType.OutputColumn _output;
    /**
     * Candidate model nodes from the apply node; getRefModels casts each chosen entry to
     * ModelProvider to read its output models.
     */
    private List<AbstractNode> _modelNodes;
    /**
     * Current node, model, function name and parameter object; null means nothing chosen yet at
     * that level, and doWork refuses to finish while the model or the parameter object is null.
     */
    private AbstractNode _selectModelNode;
    private RefModelType _selectModel;
    private String _selectPredictionFunc;
    private ApplyNode.Parameters _selectFuncParameters;
    /**
     * While true every combo action listener returns at once, so programmatic setModel and
     * setSelectedItem calls in initUI do not run the cascading handlers or regenerate names.
     */
    private boolean _loading = false;
    /**
     * Prompt entry put first in the node combo when more than one node exists; removed from the
     * combo once a real node is picked.
     */
    private static final String SELECT_A_NODE =
        DialogsLrb.get("APPLY_SELECT_NODE");
    private static final String SELECT_A_MODEL =
        DialogsLrb.get("APPLY_SELECT_MODEL");
    private static final String SELECT_A_FUNCTION =
        DialogsLrb.get("APPLY_SELECT_FUNCTION");
    /**
     * Sentinel placed at index 0 of the target, cluster and feature combos; every reader maps it
     * back to null, which means no specific value was chosen.
     */
    private static final String MOST_LIKELY =
        DialogsLrb.get("APPLY_OPTION_MOST_LIKELY");

    /**
     *  Constructor
     */
    public ApplyOutputPanel(Context    ctx,
                            ApplyModelsPanel    parent,
                            ApplyOutputColumnsType applyOutputColumns,
                            boolean   editMode) {
        // The dialog data is the apply node itself, as the cast to ApplyNode below shows; the same
        // object is later used for findApplyModelNodes and cost table checks.
        super(ctx, parent.getData());
        assert (ctx != null) : "Context must not be null.";
        _applyOutputColumns = applyOutputColumns;
        _parent = parent;
        _editMode = editMode;

        // Edit mode takes the first selected row of the parent's table; at least one row must be
        // selected, and that model-row index must be valid in the output column list.
        if ( _editMode == true ) {
            int[] rows = parent.getTableWithToolbar().getSelectedRowsInModel();
            int row = rows[0];
            _output = (ApplyOutputColumnsType.OutputColumn)_applyOutputColumns.getOutputColumn().get(row);
        }
        else {
            _output = new ApplyOutputColumnsType.OutputColumn();
        }

        // Collected once here; the node combo is filled from this list and node names are matched
        // back against it in the node handler.
        _modelNodes = ((ApplyNode)parent.getData()).findApplyModelNodes();
        _selectModelNode = null;
        _selectModel = null;
        _selectPredictionFunc = null;
        _selectFuncParameters = null;
        //
        // layout
        //
        initComponents();
        initRes();
        initUI();
    }

    @Override
    public void initRes() {
        // Keys are localized strings and values the components that should show them;
        // UIResourceHelper applies each pair, replacing the placeholder English texts set in
        // initComponents.
        HashMap nls = new HashMap();
        nls.put(DialogsLrb.get("APPLY_OUTPUT_AUTO"), jAutoGenCheckBox);
        nls.put(DialogsLrb.get("APPLY_OUTPUT_COLUMN"), jColumnLabel);
        nls.put(DialogsLrb.get("APPLY_OUTPUT_NODE"), jNodeLabel);
        nls.put(DialogsLrb.get("APPLY_OUTPUT_MODEL"), jModelLabel);
        nls.put(DialogsLrb.get("APPLY_OUTPUT_FUNCTION"), jFunctionLabel);
        UIResourceHelper.setComponentText(nls);

    }

    @Override
    public void initUI() {
        // The help ID is set before the widgets are filled.
        HelpUtils.setHelpID(this, "apply_output");

        // Raised for the whole method and cleared at its end, so the listeners registered in
        // initComponents ignore the selection changes made here.
        _loading = true;

        //
        // Auto name
        //
        jAutoGenCheckBox.setSelected(true);
        // Auto starts ticked in both modes, so the column field starts disabled and is filled by
        // the generator or from stored parameters.
        jColumnTextField.setEnabled(!jAutoGenCheckBox.isSelected());
        //
        // Node
        //
        jNodeComboBox.setEnabled(!_editMode);
        //
        // Model
        //
        jModelComboBox.setEnabled(!_editMode);
        //
        // Function
        //
        if ( _editMode ) {
            DefaultComboBoxModel model = new DefaultComboBoxModel();
            Iterator iter = _modelNodes.iterator();
            _selectModelNode = null;
            while ( iter.hasNext() ) {
                AbstractNode nd = (AbstractNode)iter.next();
                // The stored node id must equal the id of one of the model nodes; the lines after
                // the loop use the match without a null check.
                if ( _output.getModel().getNodeId().compareTo(nd.getData().getId()) == 0 ) {
                    model.addElement(nd.getData().getName());
                    _selectModelNode = nd;
                    break;
                }
            }
            jNodeComboBox.setModel(model);
            jNodeComboBox.setSelectedItem(_selectModelNode.getData().getName());

            List<RefModelType> models = getRefModels(_selectModelNode);
            iter = models.iterator();
            _selectModel = null;
            model = new DefaultComboBoxModel();
            while ( iter.hasNext() ) {
                RefModelType refmodel = (RefModelType)iter.next();
                // Models are matched by name only; the schema is not compared, so the first output
                // model with that name wins.
                if ( _output.getModel().getName().compareTo(refmodel.getName()) == 0 ) {
                    // The display text must be built the same way here and when selectModelName is
                    // computed below, otherwise setSelectedItem would not find the entry.
                    if ( _parent.isShowSchema() ) {
                        model.addElement(refmodel.getSchema() + "." + refmodel.getName());
                    }
                    else {
                        model.addElement(refmodel.getName());
                    }
                    _selectModel = refmodel;
                    break;
                }
            }
            jModelComboBox.setModel(model);
            String selectModelName = null;
            if ( _parent.isShowSchema() ) {
                selectModelName = _selectModel.getSchema() + "." + _selectModel.getName();
            }
            else {
                selectModelName = _selectModel.getName();
            }
            jModelComboBox.setSelectedItem(selectModelName);

            // No SELECT_A_FUNCTION prompt is added in edit mode, because the stored function is
            // selected right away.
            String[] functionNames = getPredictionFunctions(_selectModel);
            DefaultComboBoxModel functionCBModel = new DefaultComboBoxModel(functionNames);
            jFunctionComboBox.setModel(functionCBModel);
            _selectPredictionFunc = ApplyNode.getPredictionFunction(_output);
            jFunctionComboBox.setSelectedItem(_selectPredictionFunc);

            //
            // parameters
            //
            _selectFuncParameters = ApplyNode.getPredictionFunctionParameters(getContext(), _output);
            jColumnTextField.setText(_selectFuncParameters.getColumn());
            populateParamUI(_selectFuncParameters);
        }
        else {
            // Create mode: each combo gets a prompt entry only when a choice is really needed, and
            // single options are taken automatically.
            DefaultComboBoxModel model = new DefaultComboBoxModel();
            //
            // Determine the number of model nodes
            // If there is more than one, add the select a node item
            //
            if ( _modelNodes.size() > 1 ) {
                model.addElement(SELECT_A_NODE);
            }
            Iterator iter = _modelNodes.iterator();
            while ( iter.hasNext() ) {
                AbstractNode nd = (AbstractNode)iter.next();
                model.addElement(nd.getData().getName());
            }
            jNodeComboBox.setModel(model);
            //
            // If more than one model node, select the select a model node string
            // init model and function combos.
            //
            if ( _modelNodes.size() > 1 ) {
                jNodeComboBox.setSelectedItem(SELECT_A_NODE);

                DefaultComboBoxModel modelCBModel = new DefaultComboBoxModel();
                modelCBModel.addElement(SELECT_A_MODEL);
                jModelComboBox.setModel(modelCBModel);
                jModelComboBox.setSelectedItem(SELECT_A_MODEL);

                DefaultComboBoxModel functionCBModel = new DefaultComboBoxModel();
                functionCBModel.addElement(SELECT_A_FUNCTION);
                jFunctionComboBox.setModel(functionCBModel);
                jFunctionComboBox.setSelectedItem(SELECT_A_FUNCTION);
            }
            else {
                //
                // There is one model node
                // If the model node has more than one model, add the select a model string
                //
                _selectModelNode = _modelNodes.get(0);
                List<RefModelType> models = getRefModels(_selectModelNode);
                iter = models.iterator();
                DefaultComboBoxModel modelCBModel = new DefaultComboBoxModel();
                // Example: a node with two output models gets a model combo of prompt, first,
                // second; with one model the combo holds just that model and it is taken as the
                // selection below.
                if ( models.size() > 1 ) {
                    modelCBModel.addElement(SELECT_A_MODEL);
                }
                while ( iter.hasNext() ) {
                    RefModelType refmodel = (RefModelType)iter.next();
                    if ( _parent.isShowSchema() ) {
                        modelCBModel.addElement(refmodel.getSchema() + "." + refmodel.getName());
                    }
                    else {
                        modelCBModel.addElement(refmodel.getName());
                    }
                }
                jModelComboBox.setModel(modelCBModel);
                //
                // if more than one model for the selected model node,
                // select the select a model option and empty the function combo
                if ( models.size() > 1 ) {
                    jModelComboBox.setSelectedItem(SELECT_A_MODEL);

                    DefaultComboBoxModel functionCBModel = new DefaultComboBoxModel();
                    functionCBModel.addElement(SELECT_A_FUNCTION);
                    jFunctionComboBox.setModel(functionCBModel);
                    jFunctionComboBox.setSelectedItem(SELECT_A_FUNCTION);
                }
                else {
                    //
                    // Only one model
                    //     add the select a function option and load the predication functions if needed
                    //
                    _selectModel = models.get(0);
                    String[] functionNames = getPredictionFunctions(_selectModel);
                    DefaultComboBoxModel functionCBModel = new DefaultComboBoxModel(functionNames);
                    // The prompt is inserted at index 0 only with several functions; the array
                    // constructor of DefaultComboBoxModel already selects the first function,
                    // which is why setSelectedItem is needed to move the selection onto the
                    // prompt.
                    if ( functionNames.length > 1 ) {
                        functionCBModel.insertElementAt(SELECT_A_FUNCTION, 0);
                    }
                    jFunctionComboBox.setModel(functionCBModel);

                    if ( functionNames.length > 1 ) {
                        jFunctionComboBox.setSelectedItem(SELECT_A_FUNCTION);
                    }
                    else {
                        //
                        // only one function
                        //
                        _selectPredictionFunc = functionNames[0];

                        _selectFuncParameters = getFunctionParameters(_selectModel, _selectPredictionFunc);
                        if ( jAutoGenCheckBox.isSelected() ) {
                            String colname = generateUniqueColumnName(_selectPredictionFunc, _selectModel.getName(), null);
                            jColumnTextField.setText(colname);
                        }
                        populateParamUI(_selectFuncParameters);
                    }
                }
            }
            // The parameters panel is hidden at the end of create-mode loading, even after the
            // single-function path filled it; the next populateParamUI call from a combo handler
            // shows it again.
            jParamsPanel.setVisible(false);
            this.revalidate();
        }
        // From here on, user changes to the combos run the cascading handlers.
        _loading = false;
    }

    /**
     * Returns, in the provider's order, only the output models flagged for output; the list may be
     * empty.
     */
    private List<RefModelType> getRefModels(AbstractNode seletModelNode) {
        ArrayList<RefModelType> models = new ArrayList<RefModelType>();
        ModelProvider node = (ModelProvider)seletModelNode;
        Iterator iter = node.getOutputModels().iterator();
        while ( iter.hasNext() ) {
            RefModelType model = (RefModelType)iter.next();
            if ( model.isUseForOutput() ) {
                models.add(model);
            }
        }
        return models;
    }

    /**
     * Lists the function names offered for a model, driven by its mining function and, for
     * classification and regression, its algorithm. These exact strings are also the keys matched
     * in getFunctionParameters, generateUniqueColumnName and the Auto handler, so a change here
     * must be made in all of them. Example: a classification GLM model with a cost table yields
     * six names: Prediction, Prediction Probability, Prediction Cost, Prediction Set, Prediction
     * Bounds Lower, Prediction Bounds Upper.
     */
    private String[]  getPredictionFunctions(RefModelType model) {
        ArrayList<String> functions = new ArrayList<String>();
        // A mining function matched by none of these branches gives an empty array; callers that
        // take element 0 when the length is not above one need at least one name.
        if ( model.getMiningFunction() == MiningFunctionType.ANOMALY_DETECTION ) {
            functions.add("Prediction");
            functions.add("Prediction Probability");
            functions.add("Prediction Set");
        }
        else if ( model.getMiningFunction() == MiningFunctionType.CLASSIFICATION ) {
            functions.add("Prediction");
            functions.add("Prediction Probability");
            // Prediction Cost is offered only when the apply node reports a cost table for this
            // model.
            if ( ApplyNode.doesModelCostExist((ApplyNode)_parent.getData(), model) ) {
                functions.add("Prediction Cost");
            }
            functions.add("Prediction Set");

            // Node id details are offered only for decision tree classifiers, and bounds only for
            // generalized linear models, for both classification and regression.
            if ( model.getMiningAlgorithm() == MiningAlgorithmType.DECISION_TREE ) {
                functions.add("Prediction Details - Node Id");
            }
            if ( model.getMiningAlgorithm() == MiningAlgorithmType.GENERALIZED_LINEAR_MODEL ) {
                functions.add("Prediction Bounds Lower");
                functions.add("Prediction Bounds Upper");
            }
        }
        else if ( model.getMiningFunction() == MiningFunctionType.CLUSTERING ) {
            functions.add("Cluster Id");
            functions.add("Cluster Probability");
            functions.add("Cluster Set");
        }
        else if ( model.getMiningFunction() == MiningFunctionType.FEATURE_EXTRACTION ) {
            functions.add("Feature Id");

            functions.add("Feature Value");
            functions.add("Feature Set");
        }
        else if ( model.getMiningFunction() == MiningFunctionType.REGRESSION ) {
            functions.add("Prediction");

            if ( model.getMiningAlgorithm() == MiningAlgorithmType.GENERALIZED_LINEAR_MODEL ) {
                functions.add("Prediction Bounds Lower");
                functions.add("Prediction Bounds Upper");
            }
        }
        return functions.toArray(new String[0]);
    }

    /**
     * Builds a fresh default parameter object for the chosen function; a name matched by no
     * branch, including null, returns null, which leaves the parameters panel hidden and makes
     * doWork report that no function is selected. Target values, cluster ids and feature ids are
     * fetched only for built models; otherwise they stay null and the matching combo in
     * populateParamUI offers only MOST_LIKELY.
     */
    private ApplyNode.Parameters getFunctionParameters(RefModelType model, String function) {
        ApplyNode.Parameters param = null;

        if ( function == "Prediction" ) {
            if ( model.getMiningFunction() == MiningFunctionType.CLASSIFICATION ) {
                //
                // We'll use the model cost table to determine what cost type
                // to use.  If the model cost table exists we'll default to
                // model cost, otherwise we'll use none.
                //
                boolean modelCostExists = ApplyNode.doesModelCostExist((ApplyNode)_parent.getData(), model);
                // Classification predictions default to the Model cost type when a cost table
                // exists, else None; the other mining functions always use None.
                param = new ApplyNode.Prediction(null, modelCostExists == true ? "Model" : "None", null);
            }
            else if ( model.getMiningFunction() == MiningFunctionType.ANOMALY_DETECTION ||
                      model.getMiningFunction() == MiningFunctionType.CLUSTERING ||
                      model.getMiningFunction() == MiningFunctionType.FEATURE_EXTRACTION ||
                      model.getMiningFunction() == MiningFunctionType.REGRESSION) {
                //
                // We don't use the model cost table.
                //
                param = new ApplyNode.Prediction(null, "None", null);
            }
        }
        else if ( function == "Prediction Details - Node Id" ) {
            // Node id details, cluster id and feature id carry only a column name, so
            // populateParamUI shows no widgets for them.
            param = new ApplyNode.PredictionDetails(null);
        }
        else if ( function == "Cluster Id" ) {
            param = new ApplyNode.ClusterId(null);
        }
        else if ( function == "Feature Id" ) {
            param = new ApplyNode.FeatureId(null);
        }
        else if ( function == "Prediction Bounds Lower" ) {
            // Lower and upper bounds split by mining function: classification bounds also carry
            // the target values for the target combo, regression bounds carry only a column and
            // confidence.
            if ( model.getMiningFunction() == MiningFunctionType.CLASSIFICATION ) {
                Vector targetValues = null;
                if ( model.isIsModelBuilt() ) {
                    targetValues = ApplyNode.getPredictionValues(getContext(), model.getSchema(), model.getName());
                }
                param = new ApplyNode.ClassPredictionLowerBounds(null, null, targetValues, null);
            }
            else {
                param = new ApplyNode.RegressPredictionLowerBounds(null, null);
            }
        }
        else if ( function == "Prediction Bounds Upper" ) {
            if ( model.getMiningFunction() == MiningFunctionType.CLASSIFICATION ) {
                Vector targetValues = null;
                if ( model.isIsModelBuilt() ) {
                    targetValues = ApplyNode.getPredictionValues(getContext(), model.getSchema(), model.getName());
                }
                param = new ApplyNode.ClassPredictionUpperBounds(null, null, targetValues, null);
            }
            else {
                param = new ApplyNode.RegressPredictionUpperBounds(null, null);
            }
        }
        else if ( function == "Prediction Cost" ) {
            Vector targetValues = null;
            if ( model.isIsModelBuilt() ) {
                targetValues = ApplyNode.getPredictionValues(getContext(), model.getSchema(), model.getName());
            }
            // Prediction Cost always uses the Model cost type, since it is only offered when a
            // cost table exists.
            param = new ApplyNode.PredictionCost(null, targetValues, null, "Model", null);
        }
        else if ( function == "Prediction Probability" ) {
            Vector targetValues = null;
            if ( model.isIsModelBuilt() ) {
                targetValues = ApplyNode.getPredictionValues(getContext(), model.getSchema(), model.getName());
            }
            param = new ApplyNode.PredictionProbability(null, targetValues, null);
        }
        else if ( function == "Prediction Set" ) {
            // Top N and its upper limit default to 1; for a built model both become the number of
            // target values. Example: three target values give topN 3 and max 3, so the N combo
            // lists 1, 2, 3 with 3 selected.
            BigInteger topN = BigInteger.ONE;
            int max = 1;
            if ( model.isIsModelBuilt() ) {
                Vector targetValues = ApplyNode. getPredictionValues(getContext(), model.getSchema(), model.getName());
                max = targetValues.size();
                topN = new BigInteger(targetValues.size() + "");
            }
            //
            // We'll use the model cost table to determine what cost type
            // to use.  If the model cost table exists we'll default to
            // model cost, otherwise we'll use none.
            //
            boolean modelCostExists = ApplyNode.doesModelCostExist((ApplyNode)_parent.getData(), model);
            param = new ApplyNode.PredictionSet(true, topN, max, false, null, false, null, null, modelCostExists == true ? "Model" : "None", null);
        }
        else if ( function == "Cluster Probability" ) {
            Vector clusterIds = null;
            if ( model.isIsModelBuilt() ) {
                clusterIds = ApplyNode.getClusterIds(getContext(),  model.getSchema(), model.getName());
            }
            param = new ApplyNode.ClusterProbability(null, clusterIds, null);
        }
        else if ( function == "Cluster Set" ) {
            // Same sizing as Prediction Set, but counted over the model's cluster ids; ClusterSet
            // has no cost type.
            BigInteger topN = BigInteger.ONE;
            int max = 1;
            if ( model.isIsModelBuilt() ) {
                Vector clusterIds = ApplyNode. getClusterIds(getContext(), model.getSchema(), model.getName());
                max = clusterIds.size();
                topN = new BigInteger(clusterIds.size() + "");
            }
            param = new ApplyNode.ClusterSet(true, topN, max, false, null, null);
        }
        else if ( function == "Feature Value" ) {
            Vector featureIds = null;
            if ( model.isIsModelBuilt() ) {
                featureIds = ApplyNode.getFeatureIds(getContext(), model.getSchema(), model.getName());
            }
            param = new ApplyNode.FeatureValue(null, featureIds, null);
        }
        else if ( function == "Feature Set" ) {
            // Same sizing again, counted over the model's feature ids.
            BigInteger topN = BigInteger.ONE;
            int max = 1;
            if ( model.isIsModelBuilt() ) {
                Vector featureIds = ApplyNode. getFeatureIds(getContext(), model.getSchema(), model.getName());
                max = featureIds.size();
                topN = new BigInteger(featureIds.size() + "");
            }
            param = new ApplyNode.FeatureSet(true, topN, max, false, null, null);
        }

        return param;
    }
    /**
     * Builds a column name from a short code per function plus the model name and an optional
     * target; both probability functions share the PROB code. An unmatched or null function leaves
     * the name null, so callers then set the column field to null, which clears it. Example:
     * Prediction Cost on model M with target YES asks the generator for PCST, M, YES.
     */
    private String generateUniqueColumnName(String function, String model, String target) {
        String name = null;
        if ( function == "Prediction" ) {
            name = _parent.getOutputColumnNameGenerator().GenerateColumnName("PRED", model, target, false);
        }
        else if ( function == "Prediction Bounds Lower" ) {
            name = _parent.getOutputColumnNameGenerator().GenerateColumnName("PBLW", model, target, false);
        }
        else if ( function == "Prediction Bounds Upper" ) {
            name = _parent.getOutputColumnNameGenerator().GenerateColumnName("PBUP", model, target, false);
        }
        else if ( function == "Prediction Probability" ) {
            name = _parent.getOutputColumnNameGenerator().GenerateColumnName("PROB", model, target, false);
        }
        else if ( function == "Prediction Cost" ) {
            name = _parent.getOutputColumnNameGenerator().GenerateColumnName("PCST", model, target, false);
        }
        else if ( function == "Prediction Set" ) {
            name = _parent.getOutputColumnNameGenerator().GenerateColumnName("PSET", model, target, false);
        }
        else if ( function == "Prediction Details - Node Id" ) {
            name = _parent.getOutputColumnNameGenerator().GenerateColumnName("PDET", model, target, false);
        }
        else if ( function == "Cluster Id" ) {
            name = _parent.getOutputColumnNameGenerator().GenerateColumnName("CLID", model, target, false);
        }
        else if ( function == "Cluster Probability" ) {
            name = _parent.getOutputColumnNameGenerator().GenerateColumnName("PROB", model, target, false);
        }
        else if ( function == "Cluster Set" ) {
            name = _parent.getOutputColumnNameGenerator().GenerateColumnName("CSET", model, target, false);
        }
        else if ( function == "Feature Id" ) {
            name = _parent.getOutputColumnNameGenerator().GenerateColumnName("FEID", model, target, false);
        }
        else if ( function == "Feature Value" ) {
            name = _parent.getOutputColumnNameGenerator().GenerateColumnName("FVAL", model, target, false);
        }
        else if ( function == "Feature Set" ) {
            name = _parent.getOutputColumnNameGenerator().GenerateColumnName("FSET", model, target, false);
        }
        
        return name;
    }
    /**
     * Clears jParamsPanel and rebuilds the widgets for the parameter type, reading initial values
     * from params; the widget fields it assigns are the ones getUserParameters later reads, so
     * both must see the same parameter type. Each layout puts labels in column 0, editors in
     * column 1, and ends with an empty label that takes the spare weight so rows stay at the
     * top-left.
     */
    private void populateParamUI(ApplyNode.Parameters params) {
        boolean uiUsed = true;
        jParamsPanel.removeAll();
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // All four bounds types share the confidence row; the cast below relies on each of them
        // being a DefaultPredictionBounds.
        if ( params instanceof ApplyNode.ClassPredictionLowerBounds ||
             params instanceof ApplyNode.ClassPredictionUpperBounds ||
             params instanceof ApplyNode.RegressPredictionLowerBounds ||
             params instanceof ApplyNode.RegressPredictionUpperBounds ) {

            JLabel confidenceLabel = new JLabel();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(8, 10, 6, 0);
            jParamsPanel.add(confidenceLabel, gridBagConstraints);
            confidenceLabel.setText(StringUtils.stripMnemonic(DialogsLrb.get("APPLY_OUTPUT_CONFIDENCE")));
            confidenceLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(DialogsLrb.get("APPLY_OUTPUT_CONFIDENCE")));
            confidenceLabel.getAccessibleContext().setAccessibleName("APPLY_OUTPUT_CONFIDENCE");

            // Confidence is kept as a fraction but shown as a percentage: a stored 0.95 appears as
            // 95.0; the unboxing multiplication needs a non-null value.
            Double confidence = ((ApplyNode.DefaultPredictionBounds)params).getConfidence();
            jConfidenceField = new NumberTextField();
            jConfidenceField.setSigned(false);
            jConfidenceField.setDataType(Double.class);
            jConfidenceField.setNumber(confidence * 100.0);
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(8, 8, 6, 10);
            jParamsPanel.add(jConfidenceField, gridBagConstraints);
            confidenceLabel.setLabelFor(jConfidenceField);
            jConfidenceField.setToolTipText(DialogsLrb.get("PAGE_OUTPUT_MOST_LIKELY_BOUNDS_CONFIDENCE_TIP"));

            // Only the classification bounds also choose a target class, on row 1.
            if ( params instanceof ApplyNode.ClassPredictionLowerBounds ||
                 params instanceof ApplyNode.ClassPredictionUpperBounds ) {
                JLabel targetLabel = new JLabel();
                final GridBagConstraints targetConstraints = new GridBagConstraints();
                targetConstraints.gridx = 0;
                targetConstraints.gridy = 1;
                targetConstraints.anchor = GridBagConstraints.WEST;
                targetConstraints.insets = new Insets(0, 10, 6, 0);
                jParamsPanel.add(targetLabel, targetConstraints);
                targetLabel.setText(StringUtils.stripMnemonic(DialogsLrb.get("APPLY_OUTPUT_TARGET")));
                targetLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(DialogsLrb.get("APPLY_OUTPUT_TARGET")));
                targetLabel.getAccessibleContext().setAccessibleName("APPLY_OUTPUT_TARGET");

                DefaultComboBoxModel model = new DefaultComboBoxModel();
                // Without target values (model not built) the combo holds only MOST_LIKELY.
                Vector targets = ((ApplyNode.ClassPredictionBounds)params).getTargetValues();
                if ( targets != null ) {
                    model = new DefaultComboBoxModel(targets);
                }
                model.insertElementAt(MOST_LIKELY, 0);
                jTargetComboBox = new JComboBox(model);
                targetConstraints.gridx = 1;
                targetConstraints.gridy = 1;
                targetConstraints.fill = GridBagConstraints.HORIZONTAL;
                targetConstraints.anchor = GridBagConstraints.WEST;
                targetConstraints.weightx = 0.5;
                targetConstraints.insets = new Insets(0, 8, 6, 10);
                jParamsPanel.add(jTargetComboBox, targetConstraints);
                // Changing the target renames the column when Auto is ticked, passing the target's
                // text or null for MOST_LIKELY.
                jTargetComboBox.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        if ( _loading == true ) {
                            return;
                        }
                        JComboBox cb = (JComboBox)evt.getSource();
                        Object item = cb.getSelectedItem();
                        if ( item == MOST_LIKELY ) {
                            item = null;
                        }
                        if ( jAutoGenCheckBox.isSelected() ) {
                            String colname = generateUniqueColumnName(_selectPredictionFunc, _selectModel.getName(), (item != null ? item.toString() : null));
                            jColumnTextField.setText(colname);
                        }
                    }
                    
                });
                targetLabel.setLabelFor(jTargetComboBox);
                // A null stored target means the most likely class, so the sentinel is selected.
                Object selectedTarget = ((ApplyNode.ClassPredictionBounds)params).getSelectedTarget();
                if ( selectedTarget == null ) {
                    jTargetComboBox.setSelectedItem(MOST_LIKELY);
                }
                else {
                    jTargetComboBox.setSelectedItem(selectedTarget);
                }
            }

            // Empty filler spanning both columns under the last row; its weights absorb extra
            // space.
            JLabel icoLabel = new JLabel();
            final GridBagConstraints gHC_g = new GridBagConstraints();
            gHC_g.gridx = 0;
            gHC_g.gridy = 2;
            gHC_g.gridwidth = 2;
            gHC_g.fill = GridBagConstraints.BOTH;
            gHC_g.anchor = GridBagConstraints.NORTHWEST;
            gHC_g.weightx = 0.5;
            gHC_g.weighty = 0.5;
            jParamsPanel.add(icoLabel, gHC_g);
        }
        else if ( params instanceof ApplyNode.PredictionCost ) {
            JLabel targetLabel = new JLabel();
            final GridBagConstraints targetConstraints = new GridBagConstraints();
            targetConstraints.gridx = 0;
            targetConstraints.gridy = 0;
            targetConstraints.anchor = GridBagConstraints.WEST;
            targetConstraints.insets = new Insets(8, 10, 6, 0);
            jParamsPanel.add(targetLabel, targetConstraints);
            targetLabel.setText(StringUtils.stripMnemonic(DialogsLrb.get("APPLY_OUTPUT_TARGET")));
            targetLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(DialogsLrb.get("APPLY_OUTPUT_TARGET")));
            targetLabel.getAccessibleContext().setAccessibleName("APPLY_OUTPUT_TARGET");

            DefaultComboBoxModel model = new DefaultComboBoxModel();
            Vector targets = ((ApplyNode.PredictionCost)params).getTargetValues();
            if ( targets != null ) {
                model = new DefaultComboBoxModel(targets);
            }
            jTargetComboBox = new JComboBox(model);
            targetConstraints.gridx = 1;
            targetConstraints.gridy = 0;
            targetConstraints.fill = GridBagConstraints.HORIZONTAL;
            targetConstraints.anchor = GridBagConstraints.WEST;
            targetConstraints.weightx = 0.5;
            targetConstraints.insets = new Insets(8, 8, 6, 10);
            jParamsPanel.add(jTargetComboBox, targetConstraints);
            jTargetComboBox.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if ( _loading == true ) {
                        return;
                    }
                    JComboBox cb = (JComboBox)evt.getSource();
                    Object item = cb.getSelectedItem();
                    if ( item == MOST_LIKELY ) {
                        item = null;
                    }
                    if ( jAutoGenCheckBox.isSelected() ) {
                        String colname = generateUniqueColumnName(_selectPredictionFunc, _selectModel.getName(), (item != null ? item.toString() : null));
                        jColumnTextField.setText(colname);
                    }
                }
                
            });            
            targetLabel.setLabelFor(jTargetComboBox);
            Object selectedTarget = ((ApplyNode.PredictionCost)params).getSelectedTarget();
            model.insertElementAt(MOST_LIKELY, 0);
            if ( selectedTarget == null ) {
                jTargetComboBox.setSelectedItem(MOST_LIKELY);
            }
            else {
                jTargetComboBox.setSelectedItem(selectedTarget);
            }

            JLabel icoLabel = new JLabel();
            final GridBagConstraints gHC_g = new GridBagConstraints();
            gHC_g.gridx = 0;
            gHC_g.gridy = 1;
            gHC_g.gridwidth = 2;
            gHC_g.fill = GridBagConstraints.BOTH;
            gHC_g.anchor = GridBagConstraints.NORTHWEST;
            gHC_g.weightx = 0.5;
            gHC_g.weighty = 0.5;
            jParamsPanel.add(icoLabel, gHC_g);
        }
        else if ( params instanceof ApplyNode.PredictionProbability ) {
            JLabel targetLabel = new JLabel();
            final GridBagConstraints targetConstraints = new GridBagConstraints();
            targetConstraints.gridx = 0;
            targetConstraints.gridy = 0;
            targetConstraints.anchor = GridBagConstraints.WEST;
            targetConstraints.insets = new Insets(8, 10, 6, 0);
            jParamsPanel.add(targetLabel, targetConstraints);
            targetLabel.setText(StringUtils.stripMnemonic(DialogsLrb.get("APPLY_OUTPUT_TARGET")));
            targetLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(DialogsLrb.get("APPLY_OUTPUT_TARGET")));
            targetLabel.getAccessibleContext().setAccessibleName("APPLY_OUTPUT_TARGET");

            DefaultComboBoxModel model = new DefaultComboBoxModel();
            Vector targets = ((ApplyNode.PredictionProbability)params).getTargetValues();
            if ( targets != null ) {
                model = new DefaultComboBoxModel(targets);
            }
            model.insertElementAt(MOST_LIKELY, 0);
            jTargetComboBox = new JComboBox(model);
            targetConstraints.gridx = 1;
            targetConstraints.gridy = 0;
            targetConstraints.fill = GridBagConstraints.HORIZONTAL;
            targetConstraints.anchor = GridBagConstraints.WEST;
            targetConstraints.weightx = 0.5;
            targetConstraints.insets = new Insets(8, 8, 6, 10);
            jParamsPanel.add(jTargetComboBox, targetConstraints);
            jTargetComboBox.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if ( _loading == true ) {
                        return;
                    }
                    JComboBox cb = (JComboBox)evt.getSource();
                    Object item = cb.getSelectedItem();
                    if ( item == MOST_LIKELY ) {
                        item = null;
                    }
                    if ( jAutoGenCheckBox.isSelected() ) {
                        String colname = generateUniqueColumnName(_selectPredictionFunc, _selectModel.getName(), (item != null ? item.toString() : null));
                        jColumnTextField.setText(colname);
                    }
                }
                
            });            
            targetLabel.setLabelFor(jTargetComboBox);
            Object selectedTarget = ((ApplyNode.PredictionProbability)params).getSelectedTarget();
            if ( selectedTarget == null ) {
                jTargetComboBox.setSelectedItem(MOST_LIKELY);
            }
            else {
                jTargetComboBox.setSelectedItem(selectedTarget);
            }

            JLabel icoLabel = new JLabel();
            final GridBagConstraints gHC_g = new GridBagConstraints();
            gHC_g.gridx = 0;
            gHC_g.gridy = 1;
            gHC_g.gridwidth = 2;
            gHC_g.fill = GridBagConstraints.BOTH;
            gHC_g.anchor = GridBagConstraints.NORTHWEST;
            gHC_g.weightx = 0.5;
            gHC_g.weighty = 0.5;
            jParamsPanel.add(icoLabel, gHC_g);
        }
        else if ( params instanceof ApplyNode.PredictionSet ) {
            BigInteger topN = ((ApplyNode.PredictionSet)params).getTopN();
            jBestNCheckBox = new JCheckBox();
            // Best N starts ticked only for a positive topN; null, zero or negative leave it clear
            // and the N combo disabled.
            jBestNCheckBox.setSelected(topN == null || topN.intValue() <= 0 ? false : true);
            jBestNCheckBox.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jNValueComboBox.setEnabled(jBestNCheckBox.isSelected());
                }
            });

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(8, 10, 6, 0);
            jParamsPanel.add(jBestNCheckBox, gridBagConstraints);
            jBestNCheckBox.setText(StringUtils.stripMnemonic(DialogsLrb.get("APPLY_OUTPUT_USE_BEST_N")));
            jBestNCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(DialogsLrb.get("APPLY_OUTPUT_USE_BEST_N")));
            jBestNCheckBox.getAccessibleContext().setAccessibleName("APPLY_OUTPUT_USE_BEST_N");

            JLabel nLabel = new JLabel();
            final GridBagConstraints constraintsNLabel = new GridBagConstraints();
            constraintsNLabel.gridx = 0;
            constraintsNLabel.gridy = 1;
            constraintsNLabel.anchor = GridBagConstraints.WEST;
            constraintsNLabel.insets = new Insets(0, 20, 6, 0);
            jParamsPanel.add(nLabel, constraintsNLabel);
            nLabel.setText(StringUtils.stripMnemonic(DialogsLrb.get("APPLY_OUTPUT_N_VALUE")));
            nLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(DialogsLrb.get("APPLY_OUTPUT_N_VALUE")));
            nLabel.getAccessibleContext().setAccessibleName("APPLY_OUTPUT_N_VALUE");

            // The N combo lists the strings 1 through max, so topN is selected by its string form;
            // a topN above max is not in the list and the selection stays on 1.
            int max = ((ApplyNode.PredictionSet)params).getMaxN();
            DefaultComboBoxModel model = new DefaultComboBoxModel();
            for (int i=1; i <= max; ++i) {
                model.addElement(i + "");
            }
            jNValueComboBox = new JComboBox(model);
            jNValueComboBox.setEnabled(jBestNCheckBox.isSelected());
            constraintsNLabel.gridx = 1;
            constraintsNLabel.gridy = 1;
            constraintsNLabel.fill = GridBagConstraints.HORIZONTAL;
            constraintsNLabel.anchor = GridBagConstraints.WEST;
            constraintsNLabel.insets = new Insets(0, 8, 6, 10);
            jParamsPanel.add(jNValueComboBox, constraintsNLabel);
            if ( topN != null ) {
                jNValueComboBox.setSelectedItem(topN.toString());
            }
            nLabel.setLabelFor(jNValueComboBox);

            JLabel cutOffLabel = null;
            Double confidence = null;
            String cvLabel = null;
            String tiptext = null;

            // With the Model cost type the cutoff row edits the cost cutoff and uses cost texts;
            // otherwise it edits the probability cutoff.
            if ( ((ApplyNode.PredictionSet)params).getUseCostType().compareTo("Model") == 0 ) {
                confidence = ((ApplyNode.PredictionSet)params).getCostCutOff();
                cvLabel = DialogsLrb.get("APPLY_OUTPUT_COST_VALUE");
                tiptext = DialogsLrb.get("APPLY_OUTPUT_COST_VALUE_TIP");
            }
            else {
                confidence = ((ApplyNode.PredictionSet)params).getCutOff();
                cvLabel = DialogsLrb.get("APPLY_OUTPUT_PROB_VALUE");
                tiptext = DialogsLrb.get("APPLY_OUTPUT_PROB_VALUE_TIP");
            }
            jCutOffCheckBox = new JCheckBox();
            // The cutoff starts ticked only for a positive value; null or zero leave it clear and
            // the field disabled.
            jCutOffCheckBox.setSelected(confidence == null || confidence <= 0 ? false : true);
            jCutOffCheckBox.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jCutOffTextField.setEnabled(jCutOffCheckBox.isSelected());
                }
            });

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 10, 6, 0);
            jParamsPanel.add(jCutOffCheckBox, gridBagConstraints);
            jCutOffCheckBox.setText(StringUtils.stripMnemonic(DialogsLrb.get("APPLY_OUTPUT_USE_CUTOFF")));
            jCutOffCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(DialogsLrb.get("APPLY_OUTPUT_USE_CUTOFF")));
            jCutOffCheckBox.getAccessibleContext().setAccessibleName("APPLY_OUTPUT_USE_CUTOFF");

            cutOffLabel = new JLabel();
            GridBagConstraints gBHC_cM = new GridBagConstraints();
            gBHC_cM.gridx = 0;
            gBHC_cM.gridy = 3;
            gBHC_cM.anchor = GridBagConstraints.WEST;
            gBHC_cM.insets = new Insets(0, 20, 6, 0);
            jParamsPanel.add(cutOffLabel, gBHC_cM);
            cutOffLabel.setText(StringUtils.stripMnemonic(cvLabel));
            cutOffLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(cvLabel));
            cutOffLabel.getAccessibleContext().setAccessibleName(cvLabel);

            jCutOffTextField = new NumberTextField();
            jCutOffTextField.setDataType(Double.class);
            jCutOffTextField.setSigned(false);
            jCutOffTextField.setNumber(confidence);
            jCutOffTextField.setEnabled(jCutOffCheckBox.isSelected());
            gBHC_cM = new GridBagConstraints();
            gBHC_cM.gridx = 1;
            gBHC_cM.gridy = 3;
            gBHC_cM.fill = GridBagConstraints.HORIZONTAL;
            gBHC_cM.anchor = GridBagConstraints.WEST;
            gBHC_cM.insets = new Insets(0, 8, 6, 10);
            jParamsPanel.add(jCutOffTextField, gBHC_cM);
            cutOffLabel.setLabelFor(jCutOffTextField);
            jCutOffTextField.setToolTipText(tiptext);
            //
            // dummy compnent
            //
            JLabel dummy = new JLabel();
            GridBagConstraints cs = new GridBagConstraints();

            cs.gridx = 0;
            cs.gridy = 4;
            cs.gridwidth = 2;
            cs.fill = GridBagConstraints.BOTH;
            cs.anchor = GridBagConstraints.NORTHWEST;
            cs.weightx = 0.5;
            cs.weighty = 0.5;
            jParamsPanel.add(dummy, cs);
        }
        else if ( params instanceof ApplyNode.ClusterProbability ) {
            JLabel clusterLabel = new JLabel();
            final GridBagConstraints gBHC_gM = new GridBagConstraints();
            gBHC_gM.gridx = 0;
            gBHC_gM.gridy = 0;
            gBHC_gM.anchor = GridBagConstraints.WEST;
            gBHC_gM.insets = new Insets(8, 10, 6, 0);
            jParamsPanel.add(clusterLabel, gBHC_gM);
            clusterLabel.setText(StringUtils.stripMnemonic(DialogsLrb.get("APPLY_OUTPUT_CLUSTER")));
            clusterLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(DialogsLrb.get("APPLY_OUTPUT_CLUSTER")));
            clusterLabel.getAccessibleContext().setAccessibleName("APPLY_OUTPUT_CLUSTER");

            DefaultComboBoxModel clusterModel = new DefaultComboBoxModel();
            Vector clusterIds = ((ApplyNode.ClusterProbability)params).getClusterIds();
            if ( clusterIds != null ) {
                clusterModel = new DefaultComboBoxModel(clusterIds);
            }
            clusterModel.insertElementAt(MOST_LIKELY, 0);
            jClusterComboBox = new JComboBox(clusterModel);
            gBHC_gM.gridx = 1;
            gBHC_gM.gridy = 0;
            gBHC_gM.fill = GridBagConstraints.HORIZONTAL;
            gBHC_gM.anchor = GridBagConstraints.WEST;
            gBHC_gM.weightx = 0.5;
            gBHC_gM.insets = new Insets(8, 8, 6, 10);
            jParamsPanel.add(jClusterComboBox, gBHC_gM);
            jClusterComboBox.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if ( _loading == true ) {
                        return;
                    }
                    JComboBox cb = (JComboBox)evt.getSource();
                    Object item = cb.getSelectedItem();
                    if ( item == MOST_LIKELY ) {
                        item = null;
                    }
                    if ( jAutoGenCheckBox.isSelected() ) {
                        String colname = generateUniqueColumnName(_selectPredictionFunc, _selectModel.getName(), (item != null ? item.toString() : null));
                        jColumnTextField.setText(colname);
                    }
                }
                
            });
            clusterLabel.setLabelFor(jClusterComboBox);
            Object selectedTarget = ((ApplyNode.ClusterProbability)params).getClusterId();
            if ( selectedTarget == null ) {
                jClusterComboBox.setSelectedItem(MOST_LIKELY);
            }
            else {
                jClusterComboBox.setSelectedItem(selectedTarget);
            }
            JLabel icoLabel = new JLabel();
            final GridBagConstraints gHC_g = new GridBagConstraints();
            gHC_g.gridx = 0;
            gHC_g.gridy = 1;
            gHC_g.gridwidth = 2;
            gHC_g.fill = GridBagConstraints.BOTH;
            gHC_g.anchor = GridBagConstraints.NORTHWEST;
            gHC_g.weightx = 0.5;
            gHC_g.weighty = 0.5;
            jParamsPanel.add(icoLabel, gHC_g);
        }
        else if ( params instanceof ApplyNode.ClusterSet ) {
            BigInteger topN = ((ApplyNode.ClusterSet)params).getTopN();
            jBestNCheckBox = new JCheckBox();
            jBestNCheckBox.setSelected(topN == null || topN.intValue() <= 0 ? false : true);
            jBestNCheckBox.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jNValueComboBox.setEnabled(jBestNCheckBox.isSelected());
                }
            });

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(8, 10, 6, 0);
            jParamsPanel.add(jBestNCheckBox, gridBagConstraints);
            jBestNCheckBox.setText(StringUtils.stripMnemonic(DialogsLrb.get("APPLY_OUTPUT_USE_BEST_N")));
            jBestNCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(DialogsLrb.get("APPLY_OUTPUT_USE_BEST_N")));
            jBestNCheckBox.getAccessibleContext().setAccessibleName("APPLY_OUTPUT_USE_BEST_N");

            JLabel nLabel = new JLabel();
            final GridBagConstraints constraintsNLabel = new GridBagConstraints();
            constraintsNLabel.gridx = 0;
            constraintsNLabel.gridy = 1;
            constraintsNLabel.anchor = GridBagConstraints.WEST;
            constraintsNLabel.insets = new Insets(0, 20, 6, 0);
            jParamsPanel.add(nLabel, constraintsNLabel);
            nLabel.setText(StringUtils.stripMnemonic(DialogsLrb.get("APPLY_OUTPUT_N_VALUE")));
            nLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(DialogsLrb.get("APPLY_OUTPUT_N_VALUE")));
            nLabel.getAccessibleContext().setAccessibleName("APPLY_OUTPUT_N_VALUE");

            int max = ((ApplyNode.ClusterSet)params).getMaxN();
            DefaultComboBoxModel model = new DefaultComboBoxModel();
            for (int i=1; i <= max; ++i) {
                model.addElement(i + "");
            }
            jNValueComboBox = new JComboBox(model);
            jNValueComboBox.setEnabled(jBestNCheckBox.isSelected());
            constraintsNLabel.gridx = 1;
            constraintsNLabel.gridy = 1;
            constraintsNLabel.fill = GridBagConstraints.HORIZONTAL;
            constraintsNLabel.anchor = GridBagConstraints.WEST;
            constraintsNLabel.insets = new Insets(0, 8, 6, 10);
            jParamsPanel.add(jNValueComboBox, constraintsNLabel);
            if ( topN != null ) {
                jNValueComboBox.setSelectedItem(topN.toString());
            }
            nLabel.setLabelFor(jNValueComboBox);

            JLabel cutOffLabel = null;
            Double confidence = ((ApplyNode.ClusterSet)params).getCutOff();
            jCutOffCheckBox = new JCheckBox();
            jCutOffCheckBox.setSelected(confidence == null || confidence <= 0 ? false : true);
            jCutOffCheckBox.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jCutOffTextField.setEnabled(jCutOffCheckBox.isSelected());
                }
            });

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 10, 6, 0);
            jParamsPanel.add(jCutOffCheckBox, gridBagConstraints);
            jCutOffCheckBox.setText(StringUtils.stripMnemonic(DialogsLrb.get("APPLY_OUTPUT_USE_CUTOFF")));
            jCutOffCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(DialogsLrb.get("APPLY_OUTPUT_USE_CUTOFF")));
            jCutOffCheckBox.getAccessibleContext().setAccessibleName("APPLY_OUTPUT_USE_CUTOFF");

            cutOffLabel = new JLabel();
            GridBagConstraints gBHC_cM = new GridBagConstraints();
            gBHC_cM.gridx = 0;
            gBHC_cM.gridy = 3;
            gBHC_cM.anchor = GridBagConstraints.WEST;
            gBHC_cM.insets = new Insets(0, 20, 6, 0);
            jParamsPanel.add(cutOffLabel, gBHC_cM);
            cutOffLabel.setText(StringUtils.stripMnemonic(DialogsLrb.get("APPLY_OUTPUT_PROB_VALUE")));
            cutOffLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(DialogsLrb.get("APPLY_OUTPUT_PROB_VALUE")));
            cutOffLabel.getAccessibleContext().setAccessibleName("APPLY_OUTPUT_PROB_VALUE");

            // The field is created with the cutoff and then given it again after its data type is
            // set to Double.
            jCutOffTextField = new NumberTextField(confidence);
            jCutOffTextField.setDataType(Double.class);
            jCutOffTextField.setSigned(false);
            jCutOffTextField.setNumber(confidence);
            jCutOffTextField.setEnabled(jCutOffCheckBox.isSelected());
            gBHC_cM = new GridBagConstraints();
            gBHC_cM.gridx = 1;
            gBHC_cM.gridy = 3;
            gBHC_cM.fill = GridBagConstraints.HORIZONTAL;
            gBHC_cM.anchor = GridBagConstraints.WEST;
            gBHC_cM.insets = new Insets(0, 8, 6, 10);
            jParamsPanel.add(jCutOffTextField, gBHC_cM);
            cutOffLabel.setLabelFor(jCutOffTextField);
            jCutOffTextField.setToolTipText(DialogsLrb.get("PAGE_OUTPUT_TOPN_CUTOFF_VALUE_TIP"));
            //
            // dummy compnent
            //
            JLabel dummy = new JLabel();
            GridBagConstraints cs = new GridBagConstraints();

            cs.gridx = 0;
            cs.gridy = 4;
            cs.gridwidth = 2;
            cs.fill = GridBagConstraints.BOTH;
            cs.anchor = GridBagConstraints.NORTHWEST;
            cs.weightx = 0.5;
            cs.weighty = 0.5;
            jParamsPanel.add(dummy, cs);
        }
        else if ( params instanceof ApplyNode.FeatureValue ) {
            JLabel featureLabel = new JLabel();
            final GridBagConstraints gBHC_gM_F = new GridBagConstraints();
            gBHC_gM_F.gridx = 0;
            gBHC_gM_F.gridy = 0;
            gBHC_gM_F.anchor = GridBagConstraints.WEST;
            gBHC_gM_F.insets = new Insets(8, 10, 6, 0);
            jParamsPanel.add(featureLabel, gBHC_gM_F);
            featureLabel.setText(StringUtils.stripMnemonic(DialogsLrb.get("APPLY_OUTPUT_FEATURE")));
            featureLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(DialogsLrb.get("APPLY_OUTPUT_FEATURE")));
            featureLabel.getAccessibleContext().setAccessibleName("APPLY_OUTPUT_FEATURE");

            DefaultComboBoxModel featureModel = new DefaultComboBoxModel();
            Vector featureIds = ((ApplyNode.FeatureValue)params).getFeatureIds();
            if ( featureIds != null ) {
                featureModel = new DefaultComboBoxModel(featureIds);
            }
            featureModel.insertElementAt(MOST_LIKELY, 0);
            jFeatureComboBox = new JComboBox(featureModel);
            gBHC_gM_F.gridx = 1;
            gBHC_gM_F.gridy = 0;
            gBHC_gM_F.fill = GridBagConstraints.HORIZONTAL;
            gBHC_gM_F.anchor = GridBagConstraints.WEST;
            gBHC_gM_F.weightx = 0.5;
            gBHC_gM_F.insets = new Insets(8, 8, 6, 10);
            jParamsPanel.add(jFeatureComboBox, gBHC_gM_F);
            jFeatureComboBox.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if ( _loading == true ) {
                        return;
                    }
                    JComboBox cb = (JComboBox)evt.getSource();
                    Object item = cb.getSelectedItem();
                    if ( item == MOST_LIKELY ) {
                        item = null;
                    }
                    if ( jAutoGenCheckBox.isSelected() ) {
                        String colname = generateUniqueColumnName(_selectPredictionFunc, _selectModel.getName(), (item != null ? item.toString() : null));
                        jColumnTextField.setText(colname);
                    }
                }
                
            });
            featureLabel.setLabelFor(jFeatureComboBox);
            Object selectedFeature = ((ApplyNode.FeatureValue)params).getFeatureId();
            if ( selectedFeature == null ) {
                jFeatureComboBox.setSelectedItem(MOST_LIKELY);
            }
            else {
                jFeatureComboBox.setSelectedItem(selectedFeature);
            }
            JLabel icoLabel1 = new JLabel();
            final GridBagConstraints gHC_F = new GridBagConstraints();
            gHC_F.gridx = 0;
            gHC_F.gridy = 1;
            gHC_F.gridwidth = 2;
            gHC_F.fill = GridBagConstraints.BOTH;
            gHC_F.anchor = GridBagConstraints.NORTHWEST;
            gHC_F.weightx = 0.5;
            gHC_F.weighty = 0.5;
            jParamsPanel.add(icoLabel1, gHC_F);
        }
        else if ( params instanceof ApplyNode.FeatureSet ) {
            BigInteger topN = ((ApplyNode.FeatureSet)params).getTopN();
            jBestNCheckBox = new JCheckBox();
            jBestNCheckBox.setSelected(topN == null || topN.intValue() <= 0 ? false : true);
            jBestNCheckBox.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jNValueComboBox.setEnabled(jBestNCheckBox.isSelected());
                }
            });

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(8, 10, 6, 0);
            jParamsPanel.add(jBestNCheckBox, gridBagConstraints);
            jBestNCheckBox.setText(StringUtils.stripMnemonic(DialogsLrb.get("APPLY_OUTPUT_USE_BEST_N")));
            jBestNCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(DialogsLrb.get("APPLY_OUTPUT_USE_BEST_N")));
            jBestNCheckBox.getAccessibleContext().setAccessibleName("APPLY_OUTPUT_USE_BEST_N");

            JLabel nLabel = new JLabel();
            final GridBagConstraints constraintsNLabel = new GridBagConstraints();
            constraintsNLabel.gridx = 0;
            constraintsNLabel.gridy = 1;
            constraintsNLabel.anchor = GridBagConstraints.WEST;
            constraintsNLabel.insets = new Insets(0, 20, 6, 0);
            jParamsPanel.add(nLabel, constraintsNLabel);
            nLabel.setText(StringUtils.stripMnemonic(DialogsLrb.get("APPLY_OUTPUT_N_VALUE")));
            nLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(DialogsLrb.get("APPLY_OUTPUT_N_VALUE")));
            nLabel.getAccessibleContext().setAccessibleName("APPLY_OUTPUT_N_VALUE");

            int max = ((ApplyNode.FeatureSet)params).getMaxN();
            DefaultComboBoxModel model = new DefaultComboBoxModel();
            for (int i=1; i <= max; ++i) {
                model.addElement(i + "");
            }
            jNValueComboBox = new JComboBox(model);
            jNValueComboBox.setEnabled(jBestNCheckBox.isSelected());
            constraintsNLabel.gridx = 1;
            constraintsNLabel.gridy = 1;
            constraintsNLabel.fill = GridBagConstraints.HORIZONTAL;
            constraintsNLabel.anchor = GridBagConstraints.WEST;
            constraintsNLabel.insets = new Insets(0, 8, 6, 10);
            jParamsPanel.add(jNValueComboBox, constraintsNLabel);
            if ( topN != null ) {
                jNValueComboBox.setSelectedItem(topN.toString());
            }
            nLabel.setLabelFor(jNValueComboBox);

            JLabel cutOffLabel = null;
            Double confidence = ((ApplyNode.FeatureSet)params).getCutOff();
            jCutOffCheckBox = new JCheckBox();
            jCutOffCheckBox.setSelected(confidence == null || confidence <= 0 ? false : true);
            jCutOffCheckBox.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jCutOffTextField.setEnabled(jCutOffCheckBox.isSelected());
                }
            });

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 10, 6, 0);
            jParamsPanel.add(jCutOffCheckBox, gridBagConstraints);
            jCutOffCheckBox.setText(StringUtils.stripMnemonic(DialogsLrb.get("APPLY_OUTPUT_USE_CUTOFF")));
            jCutOffCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(DialogsLrb.get("APPLY_OUTPUT_USE_CUTOFF")));
            jCutOffCheckBox.getAccessibleContext().setAccessibleName("APPLY_OUTPUT_USE_CUTOFF");

            cutOffLabel = new JLabel();
            GridBagConstraints gBHC_cM = new GridBagConstraints();
            gBHC_cM.gridx = 0;
            gBHC_cM.gridy = 3;
            gBHC_cM.anchor = GridBagConstraints.WEST;
            gBHC_cM.insets = new Insets(0, 20, 6, 0);
            jParamsPanel.add(cutOffLabel, gBHC_cM);
            cutOffLabel.setText(StringUtils.stripMnemonic(DialogsLrb.get("APPLY_OUTPUT_PROB_VALUE")));
            cutOffLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(DialogsLrb.get("APPLY_OUTPUT_PROB_VALUE")));
            cutOffLabel.getAccessibleContext().setAccessibleName("APPLY_OUTPUT_PROB_VALUE");

            jCutOffTextField = new NumberTextField(confidence);
            jCutOffTextField.setDataType(Double.class);
            jCutOffTextField.setSigned(false);
            jCutOffTextField.setNumber(confidence);
            jCutOffTextField.setEnabled(jCutOffCheckBox.isSelected());
            gBHC_cM = new GridBagConstraints();
            gBHC_cM.gridx = 1;
            gBHC_cM.gridy = 3;
            gBHC_cM.fill = GridBagConstraints.HORIZONTAL;
            gBHC_cM.anchor = GridBagConstraints.WEST;
            gBHC_cM.insets = new Insets(0, 8, 6, 10);
            jParamsPanel.add(jCutOffTextField, gBHC_cM);
            cutOffLabel.setLabelFor(jCutOffTextField);
            jCutOffTextField.setToolTipText(DialogsLrb.get("PAGE_OUTPUT_TOPN_CUTOFF_VALUE_TIP"));
            //
            // dummy compnent
            //
            JLabel dummy = new JLabel();
            GridBagConstraints cs = new GridBagConstraints();

            cs.gridx = 0;
            cs.gridy = 4;
            cs.gridwidth = 2;
            cs.fill = GridBagConstraints.BOTH;
            cs.anchor = GridBagConstraints.NORTHWEST;
            cs.weightx = 0.5;
            cs.weighty = 0.5;
            jParamsPanel.add(dummy, cs);
        }
        else {
            uiUsed = false;
        }
        jParamsPanel.setVisible(uiUsed);
        // Revalidation lets the dialog lay out the new or removed parameter widgets.
        this.revalidate();

    }

    /**
     * Writes the column text and the current widget values into params and returns that same
     * object; validate calls may throw ValidationException, which doWork turns into an error
     * dialog. It reads the widget fields last created by populateParamUI, so it must follow a
     * populateParamUI call for the same params. An unmatched type returns null.
     */
    private ApplyNode.Parameters getUserParameters(final ApplyNode.Parameters params) throws ValidationException {
        ApplyNode.Parameters userParams = null;

        String column = jColumnTextField.getText();

        if ( params instanceof ApplyNode.Prediction ) {
            params.setColumn(column);
            userParams = params;
        }
        else if ( params instanceof ApplyNode.PredictionDetails ) {
            params.setColumn(column);
            userParams = params;
        }
        else if ( params instanceof ApplyNode.ClassPredictionLowerBounds ) {
            ApplyNode.ClassPredictionLowerBounds lb = (ApplyNode.ClassPredictionLowerBounds)params;
            Double newConfidence = (Double)jConfidenceField.getNumber();
            Object target = jTargetComboBox.getSelectedItem();
            if ( target == MOST_LIKELY ) {
                target = null;
            }

            // Bounds types take the column name through setLowerBound or setUpperBound rather than
            // setColumn.
            lb.setLowerBound(column);
            // Converts the percentage back to a fraction: an entered 90 is stored as 0.9.
            lb.setConfidence(new Double(newConfidence/100.0));
            lb.setSelectedTarget(target);
            lb.validate();
            userParams = lb;
        }
        else if ( params instanceof ApplyNode.ClassPredictionUpperBounds ) {
            ApplyNode.ClassPredictionUpperBounds ub = (ApplyNode.ClassPredictionUpperBounds)params;
            Double newConfidence = (Double)jConfidenceField.getNumber();
            Object target = jTargetComboBox.getSelectedItem();
            if ( target == MOST_LIKELY ) {
                target = null;
            }

            ub.setUpperBound(column);
            ub.setConfidence(new Double(newConfidence/100.0));
            ub.setSelectedTarget(target);
            ub.validate();
            userParams = ub;
        }
        else if ( params instanceof ApplyNode.RegressPredictionLowerBounds ) {
            ApplyNode.RegressPredictionLowerBounds lb = (ApplyNode.RegressPredictionLowerBounds)params;
            Double newConfidence = (Double)jConfidenceField.getNumber();
            lb.setLowerBound(column);
            lb.setConfidence(new Double(newConfidence/100.0));
            lb.validate();
            userParams = lb;
        }
        else if ( params instanceof ApplyNode.RegressPredictionUpperBounds ) {
            ApplyNode.RegressPredictionUpperBounds ub = (ApplyNode.RegressPredictionUpperBounds)params;
            Double newConfidence = (Double)jConfidenceField.getNumber();
            ub.setUpperBound(column);
            ub.setConfidence(new Double(newConfidence/100.0));
            ub.validate();
            userParams = ub;
        }
        else if ( params instanceof ApplyNode.PredictionCost ) {
            ApplyNode.PredictionCost cost = (ApplyNode.PredictionCost)params;
            Object target = jTargetComboBox.getSelectedItem();
            if ( target == MOST_LIKELY ) {
                target =  null;
            }

            cost.setColumn(column);
            cost.setSelectedTarget(target);
            userParams = cost;
        }
        else if ( params instanceof ApplyNode.PredictionProbability ) {
            ApplyNode.PredictionProbability prob = (ApplyNode.PredictionProbability)params;
            Object target = jTargetComboBox.getSelectedItem();
            if ( target == MOST_LIKELY ) {
                target =  null;
            }
            prob.setColumn(column);
            prob.setSelectedTarget(target);
            userParams = prob;
        }
        else if ( params instanceof ApplyNode.PredictionSet ) {
            ApplyNode.PredictionSet predset = (ApplyNode.PredictionSet)params;
            Double newCutoff = null;
            String userTopN = null;

            // Unticked checkboxes store false and a null value; a ticked best N turns the selected
            // string into a BigInteger, e.g. "2" becomes 2.
            boolean useTopN = jBestNCheckBox.isSelected();
            if ( useTopN == true ) {
                userTopN = (String)jNValueComboBox.getSelectedItem();
            }

            boolean useCutOff = jCutOffCheckBox.isSelected();
            if ( useCutOff == true ) {
                newCutoff = (Double)jCutOffTextField.getNumber();
            }

            predset.setColumn(column);
            predset.setUseTopN(useTopN);
            predset.setTopN(useTopN == true ? new BigInteger(userTopN) : null);
            // Cost type None routes the cutoff to the probability fields, any other type to the
            // cost cutoff fields; with the two types Model and None this matches the choice made
            // in populateParamUI.
            if ( predset.getUseCostType().compareTo("None") == 0 ) {
                predset.setUseCutOff(useCutOff);
                predset.setCutOff(useCutOff == true ? newCutoff : null);
            }
            else {
                predset.setUseCostCutOff(useCutOff);
                predset.setCostCutOff(useCutOff == true ? newCutoff : null);
            }
            predset.validate();
            userParams = predset;
        }
        else if ( params instanceof ApplyNode.ClusterId ) {
            ApplyNode.ClusterId clsid = (ApplyNode.ClusterId)params;
            clsid.setColumn(column);
            userParams = clsid;
        }
        else if ( params instanceof ApplyNode.ClusterProbability ) {
            ApplyNode.ClusterProbability prob = (ApplyNode.ClusterProbability)params;
            Object cluster = jClusterComboBox.getSelectedItem();
            if ( cluster == MOST_LIKELY ) {
                cluster =  null;
            }
            prob.setColumn(column);
            prob.setClusterId(cluster);
            userParams = prob;
        }
        else if ( params instanceof ApplyNode.ClusterSet ) {
            ApplyNode.ClusterSet clust = (ApplyNode.ClusterSet)params;
            Double newCutoff = null;
            String userTopN = null;

            boolean useTopN = jBestNCheckBox.isSelected();
            if ( useTopN == true ) {
                userTopN = (String)jNValueComboBox.getSelectedItem();
            }

            boolean useCutOff = jCutOffCheckBox.isSelected();
            if ( useCutOff == true ) {
                newCutoff = (Double)jCutOffTextField.getNumber();
            }

            clust.setColumn(column);
            clust.setUseTopN(useTopN);
            clust.setTopN(useTopN == true ? new BigInteger(userTopN) : null);
            clust.setUseCutOff(useCutOff);
            clust.setCutOff(useCutOff == true ? newCutoff : null);
            clust.validate();
            userParams = clust;
        }
        else if ( params instanceof ApplyNode.FeatureId ) {
            ApplyNode.FeatureId feaid = (ApplyNode.FeatureId)params;
            feaid.setColumn(column);
            userParams = feaid;
        }
        else if ( params instanceof ApplyNode.FeatureValue ) {
            ApplyNode.FeatureValue val = (ApplyNode.FeatureValue)params;
            Object feature = jFeatureComboBox.getSelectedItem();
            if ( feature == MOST_LIKELY ) {
                feature =  null;
            }
            val.setColumn(column);
            val.setFeatureId(feature);
            userParams = val;
        }
        else if ( params instanceof ApplyNode.FeatureSet ) {
            ApplyNode.FeatureSet feaset = (ApplyNode.FeatureSet)params;
            Double newCutoff = null;
            String userTopN = null;

            boolean useTopN = jBestNCheckBox.isSelected();
            if ( useTopN == true ) {
                userTopN = (String)jNValueComboBox.getSelectedItem();
            }

            boolean useCutOff = jCutOffCheckBox.isSelected();
            if ( useCutOff == true ) {
                newCutoff = (Double)jCutOffTextField.getNumber();
            }

            feaset.setColumn(column);
            feaset.setUseTopN(useTopN);
            feaset.setTopN(useTopN == true ? new BigInteger(userTopN) : null);
            feaset.setUseCutOff(useCutOff);
            feaset.setCutOff(useCutOff == true ? newCutoff : null);
            feaset.validate();
            userParams = feaset;
        }
        return userParams;
    }

    /**
     * Output column list of the apply node; used in edit mode to fetch the row being edited.
     */
    private ApplyOutputColumnsType _applyOutputColumns;
    /**
     * Parent panel: gives the selected table row, the schema display flag, the apply node and the
     * shared column name generator.
     */
    private ApplyModelsPanel _parent;
    private JCheckBox jAutoGenCheckBox;
    private JLabel jColumnLabel;
    private JTextField jColumnTextField;
    private JLabel jFillerLabel1;
    private JComboBox jFunctionComboBox;
    private JLabel jFunctionLabel;
    private JComboBox jModelComboBox;
    private JLabel jModelLabel;
    private JComboBox jNodeComboBox;
    private JLabel jNodeLabel;
    /**
     * Its contents are replaced on every populateParamUI call.
     */
    private JPanel jParamsPanel;
    /**
     * Created by populateParamUI, so each stays null until a function using it has been shown and
     * then keeps pointing at the last widget created for it.
     */
    private NumberTextField jConfidenceField;
    private JComboBox jTargetComboBox;
    private JCheckBox jBestNCheckBox;
    private JComboBox jNValueComboBox;
    private JCheckBox jCutOffCheckBox;
    private NumberTextField jCutOffTextField;
    private JComboBox jClusterComboBox;
    private JComboBox jFeatureComboBox;
    /**
     * Builds the fixed grid: row 0 holds the column label, text field and Auto box, rows 1 to 3
     * the node, model and function combos, row 4 the titled parameters panel across three columns,
     * and row 5 a filler taking the remaining space. The English texts and the sample combo items
     * are replaced later by initRes and initUI. The listeners registered here are live before
     * initUI runs, which is why the handlers check _loading.
     */
    private void initComponents() {
        jColumnLabel = new JLabel();
        jColumnTextField = new JTextField();
        jAutoGenCheckBox = new JCheckBox();
        jNodeLabel = new JLabel();
        jNodeComboBox = new JComboBox();
        jModelLabel = new JLabel();
        jModelComboBox = new JComboBox();
        jFunctionLabel = new JLabel();
        jFunctionComboBox = new JComboBox();
        jParamsPanel = new JPanel();
        jFillerLabel1 = new JLabel();

        setLayout(new GridBagLayout());

        jColumnLabel.setLabelFor(jColumnTextField);
        jColumnLabel.setText("Column:");
        jColumnLabel.setName("jColumnLabel"); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 0, 0, 0);
        add(jColumnLabel, gridBagConstraints);

        jColumnTextField.setName("jColumnTextField"); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(6, 8, 0, 0);
        add(jColumnTextField, gridBagConstraints);

        jAutoGenCheckBox.setText("Auto");
        jAutoGenCheckBox.setName("jAutoGenCheckBox"); // NOI18N
        // Auto toggling regenerates the name and enables or disables manual entry.
        jAutoGenCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jAutoGenCheckBoxActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 8, 0, 0);
        add(jAutoGenCheckBox, gridBagConstraints);

        jNodeLabel.setLabelFor(jNodeComboBox);
        jNodeLabel.setText("Node:");
        jNodeLabel.setName("jNodeLabel"); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 0, 0, 0);
        add(jNodeLabel, gridBagConstraints);

        // Sample items only; initUI installs the real models for the node, model and function
        // combos.
        jNodeComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jNodeComboBox.setName("jNodeComboBox"); // NOI18N
        jNodeComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jNodeComboBoxActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(6, 8, 0, 0);
        add(jNodeComboBox, gridBagConstraints);

        jModelLabel.setLabelFor(jModelComboBox);
        jModelLabel.setText("Model:");
        jModelLabel.setName("jModelLabel"); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 0, 0, 0);
        add(jModelLabel, gridBagConstraints);

        jModelComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jModelComboBox.setName("jModelComboBox"); // NOI18N
        jModelComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jModelComboBoxActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(6, 8, 0, 0);
        add(jModelComboBox, gridBagConstraints);

        jFunctionLabel.setLabelFor(jFunctionComboBox);
        jFunctionLabel.setText("Function:");
        jFunctionLabel.setName("jFunctionLabel"); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 0, 0, 0);
        add(jFunctionLabel, gridBagConstraints);

        jFunctionComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jFunctionComboBox.setName("jFunctionComboBox"); // NOI18N
        jFunctionComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jFunctionComboBoxActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(6, 8, 0, 0);
        add(jFunctionComboBox, gridBagConstraints);

        // The titled parameters panel uses its own GridBagLayout, which populateParamUI fills.
        jParamsPanel.setBorder(BorderFactory.createTitledBorder("Parameters"));
        jParamsPanel.setName("jParamsPanel"); // NOI18N
        jParamsPanel.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(6, 12, 0, 0);
        add(jParamsPanel, gridBagConstraints);

        jParamsPanel.getAccessibleContext().setAccessibleName("");
        jParamsPanel.getAccessibleContext().setAccessibleDescription("");
        jFillerLabel1.setName("jFillerLabel1"); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        add(jFillerLabel1, gridBagConstraints);
    }

    /**
     * Ticking Auto regenerates the column name for the current function, model and target, and
     * disables manual editing. With no model selected yet the name is left as it is.
     */
    private void jAutoGenCheckBoxActionPerformed(ActionEvent evt) {
        if ( jAutoGenCheckBox.isSelected() == true && _selectModel != null ) {
            String targetValue = null;

            // The target combo is read only for functions that showed one; classification bounds
            // need the model check because regression bounds have no target row. Example:
            // Prediction Probability with target YES produces the name for PROB, the model name
            // and YES.
            if ( ((_selectPredictionFunc == "Prediction Bounds Lower") ||
                  (_selectPredictionFunc == "Prediction Bounds Upper")) &&
                 (_selectModel.getMiningFunction() == MiningFunctionType.CLASSIFICATION )) {
                Object item = jTargetComboBox.getSelectedItem();
                if ( item == MOST_LIKELY ) {
                    item = null;
                }
                targetValue = item == null ? null : item.toString();
            }
            else if ( _selectPredictionFunc == "Prediction Cost" ||
                      _selectPredictionFunc == "Prediction Probability" ) {
                Object item = jTargetComboBox.getSelectedItem();
                if ( item == MOST_LIKELY ) {
                    item = null;
                }
                targetValue = item == null ? null : item.toString();
            }
            else if ( _selectPredictionFunc == "Feature Value" ) {
                Object item = jFeatureComboBox.getSelectedItem();
                if ( item == MOST_LIKELY ) {
                    item = null;
                }
                targetValue = item == null ? null : item.toString();
            }
            else if ( _selectPredictionFunc == "Cluster Probability" ) {
                Object item = jClusterComboBox.getSelectedItem();
                if ( item == MOST_LIKELY ) {
                    item = null;
                }
                targetValue = item == null ? null : item.toString();
            }

            String colname = generateUniqueColumnName(_selectPredictionFunc, _selectModel.getName(), (targetValue != null ? targetValue.toString() : null));
            jColumnTextField.setText(colname);
         }
         // Runs in every case, so unticking Auto leaves the current name and lets the user edit
         // it.
         jColumnTextField.setEnabled(!jAutoGenCheckBox.isSelected());
    }

    /**
     * Handles a node choice: looks up the node by its display name, refills the model combo, picks
     * the model if there is only one, then refills the function combo and rebuilds the parameters.
     */
    private void jNodeComboBoxActionPerformed(ActionEvent evt) {
        if ( _loading == true ) {
            return;
        }
        String nodeName = (String)jNodeComboBox.getSelectedItem();
        if ( nodeName != SELECT_A_NODE ) {
            // Once a real node is chosen the prompt is removed so it cannot be picked again.
            jNodeComboBox.removeItem(SELECT_A_NODE);
            Iterator iter = _modelNodes.iterator();
            while ( iter.hasNext() ) {
                AbstractNode nd = (AbstractNode)iter.next();
                // Nodes are matched by display name; with duplicate names the first one in the
                // list is taken.
                if ( nodeName.compareTo(nd.getData().getName()) == 0 ) {
                    _selectModelNode = nd;
                    break;
                }
            }
            List<RefModelType> models = getRefModels(_selectModelNode);
            iter = models.iterator();
            DefaultComboBoxModel model = new DefaultComboBoxModel();
            if ( models.size() > 1 ) {
                model.addElement(SELECT_A_MODEL);
            }
            RefModelType lastModel = null;
            while ( iter.hasNext() ) {
                lastModel = (RefModelType)iter.next();
                if ( _parent.isShowSchema() ) {
                    model.addElement(lastModel.getSchema() + "." + lastModel.getName());
                }
                else {
                    model.addElement(lastModel.getName());
                }
            }
            jModelComboBox.setModel(model);
            //
            // If there is one model then go ahead and
            // select it otherwise set _selectModel to null
            if ( models.size() == 1 ) {
                _selectModel = lastModel;
            }
            else {
                jModelComboBox.setSelectedItem(SELECT_A_MODEL);
                _selectModel = null;
            }
            //
            // clean up function combo
            //
            String colName = null;
            // Function and parameters are reset before refilling so a choice from the previous
            // node does not survive.
            _selectPredictionFunc = null;
            _selectFuncParameters = null;
            if ( _selectModel != null ) {
                String[] functionNames = getPredictionFunctions(_selectModel);
                DefaultComboBoxModel functionCBModel = new DefaultComboBoxModel(functionNames);
                if ( functionNames.length > 1 ) {
                    functionCBModel.insertElementAt(SELECT_A_FUNCTION, 0);
                }
                jFunctionComboBox.setModel(functionCBModel);

                if ( functionNames.length > 1 ) {
                    jFunctionComboBox.setSelectedItem(SELECT_A_FUNCTION);
                }
                else {
                    _selectPredictionFunc = functionNames[0];
                    _selectFuncParameters = getFunctionParameters(_selectModel, _selectPredictionFunc);
                }
                // With several functions the function is still null here, so the generated name is
                // null and the column field is cleared until a function is picked.
                if ( jAutoGenCheckBox.isSelected() ) {
                    String colname = generateUniqueColumnName(_selectPredictionFunc, _selectModel.getName(), null);
                    jColumnTextField.setText(colname);
                }
            }
            else {
                DefaultComboBoxModel functionCBModel = new DefaultComboBoxModel();
                functionCBModel.addElement(SELECT_A_FUNCTION);
                jFunctionComboBox.setModel(functionCBModel);
            }
            // With null parameters this hides the parameters panel.
            populateParamUI(_selectFuncParameters);
        }

    }

    /**
     * Handles a model choice: maps the display text back to a model of the current node, then
     * refills the function combo the same way as the node handler.
     */
    private void jModelComboBoxActionPerformed(ActionEvent evt) {
        if ( _loading == true ) {
            return;
        }
        String selectModelName = (String)jModelComboBox.getSelectedItem();
        if ( selectModelName != SELECT_A_MODEL ) {
            // Removing the prompt keeps it from being chosen again once a real model is selected.
            jModelComboBox.removeItem(SELECT_A_MODEL);
            List<RefModelType> models = getRefModels(_selectModelNode);
            Iterator iter = models.iterator();
            String lastModelName = null;
            while ( iter.hasNext() ) {
                RefModelType model = (RefModelType)iter.next();
                if ( _parent.isShowSchema() ) {
                    lastModelName = model.getSchema() + "." + model.getName();
                }
                else {
                    lastModelName = model.getName();
                }
                // The text is rebuilt in the same schema-or-name form used to fill the combo; if
                // nothing matches, the previously selected model is kept.
                if ( selectModelName.compareTo(lastModelName) == 0 ) {
                    _selectModel = model;
                    break;
                }
            }
            //
            // Fill in the applicable functions
            String[] functionNames = getPredictionFunctions(_selectModel);
            DefaultComboBoxModel functionCBModel = new DefaultComboBoxModel(functionNames);
            if ( functionNames.length > 1 ) {
                functionCBModel.insertElementAt(SELECT_A_FUNCTION, 0);
            }
            jFunctionComboBox.setModel(functionCBModel);
            //
            // if there is more than one function then set new selection
            // as the SELECT_A_FUNCTION string
            // Otherwise select the only function
            //
            _selectPredictionFunc = null;
            _selectFuncParameters = null;
            if ( functionNames.length > 1 ) {
                jFunctionComboBox.setSelectedItem(SELECT_A_FUNCTION);
            }
            else {
                _selectPredictionFunc = functionNames[0];
                _selectFuncParameters = getFunctionParameters(_selectModel, _selectPredictionFunc);
            }
            // With several functions the function is null here, so the name comes back null and
            // clears the column field.
            if ( jAutoGenCheckBox.isSelected() ) {
                String colname = generateUniqueColumnName(_selectPredictionFunc, _selectModel.getName(), null);
                jColumnTextField.setText(colname);
            }
            populateParamUI(_selectFuncParameters);
        }
    }

    /**
     * Handles a function choice: drops the prompt, builds fresh default parameters for the new
     * function, renames the column with no target when Auto is ticked, and rebuilds the parameter
     * widgets.
     */
    private void jFunctionComboBoxActionPerformed(ActionEvent evt) {
        if ( _loading == true ) {
            return;
        }
        
        String predFunc = (String)jFunctionComboBox.getSelectedItem();
        if ( predFunc != SELECT_A_FUNCTION ) {
            jFunctionComboBox.removeItem(SELECT_A_FUNCTION);
            _selectPredictionFunc = predFunc;
            _selectFuncParameters = getFunctionParameters(_selectModel, predFunc);
            if ( jAutoGenCheckBox.isSelected() ) {
                String colname = generateUniqueColumnName(_selectPredictionFunc, _selectModel.getName(), null);
                jColumnTextField.setText(colname);
            }
            populateParamUI(_selectFuncParameters);
        }
    }

    /**
     * Commits the dialog: returns false after showing an error when no model or function is
     * chosen, the name is too long, the name is a duplicate, or a parameter check fails; otherwise
     * stores the parameters in the output column and returns true. The order matters: parameters
     * are collected before the name checks because the column name is read from them.
     */
    public boolean doWork() {
        boolean ok = true;
        try {
            if ( _selectModel == null ) {
                MessageDialog.error(Ide.getMainWindow(), DialogsLrb.get("APPLY_OUTPUT_MODEL_NOT_SELECTED"),
                                    DialogsLrb.get("ERROR_TITLE"), null);
                return false;
            }
            //
            // Get user input (parameters)
            //
            if ( _selectFuncParameters == null ) {
                MessageDialog.error(Ide.getMainWindow(), DialogsLrb.get("APPLY_OUTPUT_FUNCTION_NOT_SELECTED"),
                                    DialogsLrb.get("ERROR_TITLE"), null);
                return false;
            }
            // Copies widget values into the selected parameter object and validates it; a
            // ValidationException jumps to the catch below.
            ApplyNode.Parameters parms = getUserParameters(_selectFuncParameters);
            String newName = parms.getColumn();

            // Names longer than 30 characters are rejected before the uniqueness check.
            if ( newName.length() > 30 ) {
                MessageDialog.error(Ide.getMainWindow(), DialogsLrb.get("APPLY_OUTPUT_COLUMN_TOO_LONG"),
                                    DialogsLrb.get("ERROR_TITLE"), null);
                return false;
            }
            //
            // Validate user input
            //

            if ( _editMode == true ) {
                // In edit mode the generator is touched only when the name changed: the old name
                // is released and the new one registered, or a duplicate raises
                // ValidationException and nothing is changed.
                String oldName = ApplyNode.getPredictionFunctionOutput(_output);
                if ( oldName.compareTo(newName) != 0 ) {
                    if ( _parent.getOutputColumnNameGenerator().doesNameExist(newName) == false ) {
                        //
                        // remove unique named from generator and add new one
                        //
                        _parent.getOutputColumnNameGenerator().removeUniqueName(oldName);
                        _parent.getOutputColumnNameGenerator().addUniqueName(newName);
                    }
                    else {
                        throw new ValidationException(DialogsLrb.get("APPLY_OPTION_DUPLICATE_COLUMN_ERROR"));
                    }
                }
            }
            else {
                // In create mode a copy of the selected model is attached to the new column and
                // the name is registered; a duplicate raises ValidationException before any change
                // is made.
                if ( _parent.getOutputColumnNameGenerator().doesNameExist(newName) == false ) {
                    _output.setModel((RefModelType)MetaDataHelper.copyMetadataObject(_selectModel));
                    _parent.getOutputColumnNameGenerator().addUniqueName(newName);
                }
                else {
                    throw new ValidationException(DialogsLrb.get("APPLY_OPTION_DUPLICATE_COLUMN_ERROR"));
                }
            }
            // Runs only after all checks passed, so a failed doWork leaves the output column's
            // parameters untouched.
            ApplyNode.setPredictionFunctionParameters(_output, parms);

            _dirty = true;


        } catch (ValidationException e) {
            MessageDialog.error(Ide.getMainWindow(), e.getLocalizedMessage(),
                                DialogsLrb.get("ERROR_TITLE"), null);
            ok = false;
        }

        return ok;
    }
    
    /**
     * Returns the output column that doWork filled; callers should check isDirty first.
     */
    public ApplyOutputColumnsType.OutputColumn getOutput() {
        return _output;
    }
    
    /**
     * True once doWork has stored parameters; it is never reset to false.
     */
    public boolean isDirty() {
        return _dirty;
    }
}
