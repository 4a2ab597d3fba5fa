/*
 * Scores data with mining models inside a workflow graph. The node's ApplyNodeType data holds two
 * lists: output columns, each tied to a referenced model, and supplemental attributes passed
 * through from the single data parent. validate reconciles both lists with the current parent
 * nodes, sends the revised copies to the undo filter, and asks for the SQL text to be regenerated.
 * generateSQLExpression turns each output column into a Parameters object whose generateCode
 * yields one scoring call, then joins those calls with the quoted supplemental columns in the
 * stored order. Static helpers create default output columns for each mining function, query model
 * metadata over the shared connection, and convert between Parameters objects and stored column
 * settings. The nested name generator keeps generated column names unique and no longer than 30
 * characters.
 */
package oracle.dmt.dataminer.workflow.model;

import java.math.BigInteger;
import java.net.URL;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.dmt.dataminer.ValidationException;
import oracle.dmt.dataminer.controls.CostMatrixInfo;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.repository.DatabaseMetadataUtils;
import oracle.dmt.dataminer.server.model.Model;
import oracle.dmt.dataminer.utils.SQLHelper;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.codegen.DatabaseObjectType;
import oracle.dmt.dataminer.workflow.codegen.SourceDefinition;
import oracle.dmt.dataminer.workflow.dialog.apply.ApplyPreferencesPanel;
import oracle.dmt.dataminer.workflow.dialog.apply.DialogsLrb;
import oracle.dmt.dataminer.workflow.xmlschema.ApplyNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ApplyOutputColumnsType;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeStatus;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.AutoSpecType;
import oracle.dmt.dataminer.workflow.xmlschema.ClusterIdType;
import oracle.dmt.dataminer.workflow.xmlschema.ClusterProbabilityType;
import oracle.dmt.dataminer.workflow.xmlschema.ClusterSetType;
import oracle.dmt.dataminer.workflow.xmlschema.CostMatrixType;
import oracle.dmt.dataminer.workflow.xmlschema.FeatureIdType;
import oracle.dmt.dataminer.workflow.xmlschema.FeatureSetType;
import oracle.dmt.dataminer.workflow.xmlschema.FeatureValueType;
import oracle.dmt.dataminer.workflow.xmlschema.MessageEnumType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningAlgorithmType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningFunctionType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeStatusType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.PredictionBoundsType;
import oracle.dmt.dataminer.workflow.xmlschema.PredictionCostType;
import oracle.dmt.dataminer.workflow.xmlschema.PredictionDetailsType;
import oracle.dmt.dataminer.workflow.xmlschema.PredictionProbabilityType;
import oracle.dmt.dataminer.workflow.xmlschema.PredictionSetType;
import oracle.dmt.dataminer.workflow.xmlschema.PredictionType;
import oracle.dmt.dataminer.workflow.xmlschema.RefModelStatusType;
import oracle.dmt.dataminer.workflow.xmlschema.RefModelType;
import oracle.dmt.dataminer.workflow.xmlschema.SupplementalAttributesType;
import oracle.dmt.dataminer.workflow.xmlschema.TuningType;
import oracle.ide.Context;

/**
 * Takes models from model-provider parents and rows from at most one data-provider parent, and is
 * consistent only while its stored model references still match what those parents offer.
 */
public class ApplyNode extends AbstractTransformNode implements ModelConsumer
{
    /**
     * Property keys shared by setProperty and both getProperty overloads. refactorModelReferences
     * and validate hand values to the undo filter under these same names, so renaming a constant
     * means changing the literal strings used in validate as well.
     */
    public static final String APPLY_SCORE_OUTPUT_COLUMNS = "applyScoreOutputColumns";
    public static final String APPLY_SUPPLEMENTAL_COLUMNS = "applySupplementalColumns";
    public static final String APPLY_COLUMN_OUTPUT_ORDER = "applyColumnOutputOrder";

    public ApplyNode(String name, NodeType top, Context env)
    {
        super(name, top, env);
    }

    protected void initNewInstance(Context env)
    {
        // The base class initialises the node first; the lines below only replace the
        // apply-specific parts of its data.
        super.initNewInstance(env);

        // Obtain default settings for create new node 
        //
        ApplyPreferencesPanel.ApplyPreferenceSettings settings = 
            ApplyPreferencesPanel.ApplyPreferenceSettings.getInstance();
        // The model preference decides whether output columns are regenerated automatically on
        // every validation (auto-spec YES) or kept as the user edited them.
        boolean autoSettingModel = settings.getAutomaticSettingModel();
        settings.getAutomaticSettingData();
        boolean dataColumnsFirst = settings.getDataColumnsFirst();

        // The cast relies on this node's data always being an ApplyNodeType; every accessor in
        // this class makes the same cast.
        ApplyNodeType applyNode = (ApplyNodeType)getData();

        ApplyOutputColumnsType applyOutputColumns = new ApplyOutputColumnsType();
        // Output columns start as an empty list. With auto-spec YES, the next validate fills the
        // list from the connected model parents.
        applyOutputColumns.setAutoSpec(autoSettingModel ? AutoSpecType.YES : AutoSpecType.NO);
        applyNode.setOutputColumns(applyOutputColumns);

        SupplementalAttributesType applySupplementalAttributesType = new SupplementalAttributesType();
        // Supplemental attributes never start in auto mode; they are added explicitly through
        // addSupplAttrs.
        applySupplementalAttributesType.setAutoSpec(AutoSpecType.NO);
        applyNode.setSupplementalAttributes(applySupplementalAttributesType);

        // Both getAttributes and generateSQLExpression compare against the exact text
        // "SupplementalColumns". Any other value, including "OutputColumns", puts the scoring
        // columns first.
        applyNode.setColumnOutputOrder(dataColumnsFirst ? "SupplementalColumns" : "OutputColumns");

        // A new node has neither data nor models, so it starts INVALID until validate has run
        // against real parents.
        applyNode.setStatus(NodeStatusType.INVALID);      
    }

    public String getDefaultName()
    {
        return WorkflowEditorLrb.get("DEFAULT_APPLY_NODE_NAME");
    }

    public boolean isAllowedConnectionFrom(Node sourceNode)
    {
        // The base class can veto any link; only links it accepts are refined by the node-type
        // checks below.
        boolean res = super.isAllowedConnectionFrom(sourceNode);
        if (!res)
            return res;

        // At most one data parent is allowed. A second data node is refused as soon as an
        // AbstractDataNode parent is already attached; otherwise res keeps the base result, which
        // is true at this point.
        if (sourceNode instanceof AbstractDataNode)
        {
            // Parents already linked to this node, not including sourceNode itself.
            List parentNodes = findParentNodes();

            //Only 1 data provider can be connected
            //
            for (Iterator i = parentNodes.iterator(); i.hasNext(); )
            {
                AbstractNode node = (AbstractNode) i.next();

                if (node instanceof AbstractDataNode)
                {
                    return false;
                }
            }
        }
        else if (sourceNode instanceof SupervisedBuildNode)
        {
            // Build nodes for supervised, clustering, anomaly detection and feature extraction
            // models are always accepted once the base check passes.
            res = true;
        }
        else if (sourceNode instanceof ClusteringBuildNode)
        {
            res = true;
        }
        else if (sourceNode instanceof AnomalyDetectionBuildNode)
        {
            res = true;
        }
        else if (sourceNode instanceof FeatureExtractionBuildNode)
        {
            res = true;
        }
        else if (sourceNode instanceof AbstractModelNode)
        {
            // A standalone model node qualifies only by the mining function it reports. Anomaly
            // detection, classification, clustering, feature extraction and regression are
            // accepted, and any other function is refused.
            ModelNodeType modelNode = (ModelNodeType)sourceNode.getData();
            if (modelNode.getMiningFunction() == MiningFunctionType.ANOMALY_DETECTION ||
                modelNode.getMiningFunction() == MiningFunctionType.CLASSIFICATION ||
                modelNode.getMiningFunction() == MiningFunctionType.CLUSTERING ||
                modelNode.getMiningFunction() == MiningFunctionType.FEATURE_EXTRACTION ||
                modelNode.getMiningFunction() == MiningFunctionType.REGRESSION)
                res = true;
            else
                res = false;
        }
        else
        {
            // Any other node kind cannot feed an apply node.
            res = false;
        }

        return res;
    }

    //Returns the URL of the node icon for the Visual Resources
    //
    public URL getNodeIcon()
    {    
        // Resolves the icon path taken from the resource bundle against this class's loader.
        // ClassLoader.getResource yields null when no such resource exists.
        Class cls = getClass();
        ClassLoader cl = cls.getClassLoader();
        return cl.getResource(WorkflowEditorLrb.get("WORKFLOW_APPLY_ICON"));
    }

    public Attributes getAttributes()
    {
        // Builds the output schema from stored settings. Each output column becomes one VALID
        // attribute typed NUMBER unless its function says otherwise. Supplemental attributes are
        // taken as stored. The two groups are then concatenated in the configured order.
        Attributes res = new Attributes();
        Attributes suppAttributes = new Attributes();
        Attributes outputAttributes = new Attributes();

        //Collect input from the user-defined apply node schema
        //
        ApplyNodeType applyNode = (ApplyNodeType) getData();

        // The supplemental AttributeType objects are added themselves, not copies, so the returned
        // list shares them with the node data.
        for (Iterator i = applyNode.getSupplementalAttributes().getAttribute().iterator(); i.hasNext(); )
        {
            AttributeType at = (AttributeType) i.next();
            suppAttributes.getAttribute().add(at);
        }
        
        for (Iterator i = applyNode.getOutputColumns().getOutputColumn().iterator(); i.hasNext();)
        {
            // An output column has one function slot set. The first non-null slot in this chain
            // decides the name and type.
            ApplyOutputColumnsType.OutputColumn oc = (ApplyOutputColumnsType.OutputColumn) i.next();
            // NUMBER is kept for cluster id and probability, feature id and value, prediction cost
            // and probability, and prediction bounds.
            String dataType = "NUMBER";
            AttributeType at = new AttributeType();
            if (oc.getClusterId() != null)
            {
                at.setName(oc.getClusterId().getColumn().getName());
            } 
            else if (oc.getClusterProbability() != null)
            {
                at.setName(oc.getClusterProbability().getColumn().getName());
            } 
            else if (oc.getClusterSet() != null)
            {
                at.setName(oc.getClusterSet().getColumn().getName());
                // Set-valued outputs are collection types whose element type follows the target.
                // "Categorical" selects the _CAT type and anything else the _NUM type. The lookup
                // may run a query on the shared connection.
                String fnType = findTargetMiningTypeFromModel(this, oc.getModel());
                if (fnType.equals("Categorical"))
                {
                    dataType = "ODMR_CLUSTER_SET_CAT";
                }
                else
                {
                    dataType = "ODMR_CLUSTER_SET_NUM";
                }
            } 
            else if (oc.getFeatureId() != null)
            {
                at.setName(oc.getFeatureId().getColumn().getName());
            } 
            else if (oc.getFeatureSet() != null)
            {
                at.setName(oc.getFeatureSet().getColumn().getName());
                // Same rule as for cluster sets. For a feature extraction model the lookup reads
                // the type of FEATURE_ID.
                String fnType = findTargetMiningTypeFromModel(this, oc.getModel());
                if (fnType.equals("Categorical"))
                {
                    dataType = "ODMR_FEATURE_SET_CAT";
                }
                else
                {
                    dataType = "ODMR_FEATURE_SET_NUM";
                }
            } 
            else if (oc.getFeatureValue() != null)
            {
                at.setName(oc.getFeatureValue().getColumn().getName());
            } 
            else if (oc.getPrediction() != null)
            {
                at.setName(oc.getPrediction().getColumn().getName());
                // A single prediction is VARCHAR2 when the target is categorical and stays NUMBER
                // otherwise. For anomaly detection the lookup always answers "Numerical".
                String fnType = findTargetMiningTypeFromModel(this, oc.getModel());
                if (fnType.equals("Categorical"))
                {
                    dataType = "VARCHAR2";
                } 
            } 
            else if (oc.getPredictionCost() != null)
            {
                at.setName(oc.getPredictionCost().getColumn().getName());
            } 
            else if (oc.getPredictionDetails() != null)
            {
                at.setName(oc.getPredictionDetails().getColumn().getName());
                // The details column is always typed VARCHAR2 here, whatever the model's target.
                dataType = "VARCHAR2";
            } 
            else if (oc.getPredictionProbability() != null)
            {
                at.setName(oc.getPredictionProbability().getColumn().getName());
            } 
            else if (oc.getPredictionSet() != null)
            {
                at.setName(oc.getPredictionSet().getColumn().getName());
                String fnType = findTargetMiningTypeFromModel(this, oc.getModel());
                // Here the cost type name follows whether the cost option is Model.
                boolean costModel = oc.getPredictionSet().getCostOption().getModel() != null;
                // Four possible types. For example, a categorical target with cost option Model
                // gives ODMR_PREDICTION_SET_CAT_COST, and a numerical target without it gives
                // ODMR_PREDICTION_SET_NUM.
                if (fnType.equals("Categorical"))
                {
                    if (costModel)
                        dataType = "ODMR_PREDICTION_SET_CAT_COST";
                    else
                        dataType = "ODMR_PREDICTION_SET_CAT";
                } 
                else
                {
                    if (costModel)
                        dataType = "ODMR_PREDICTION_SET_NUM_COST";
                    else
                        dataType = "ODMR_PREDICTION_SET_NUM";
                }
            } 
            else if (oc.getPredictionBounds() != null)
            {
                // Columns created by addModel carry only one bound name. If both were set, the
                // upper name is assigned last and is the one used. If neither is set, the
                // attribute name stays unset.
                if (oc.getPredictionBounds().getColumn().getLowerBound() != null)
                    at.setName(oc.getPredictionBounds().getColumn().getLowerBound());
                if (oc.getPredictionBounds().getColumn().getUpperBound() != null)
                    at.setName(oc.getPredictionBounds().getColumn().getUpperBound());
            }
            // Every output attribute is reported VALID here, even when its model reference is
            // INVALID; model validity is handled by validate.
            at.setDataType(dataType);
            at.setStatus(AttributeStatus.VALID);
            outputAttributes.getAttribute().add(at);
        }
        
        // Join lists
        if (applyNode.getColumnOutputOrder().compareTo("SupplementalColumns") == 0)
        {
            // Supplemental first only for "SupplementalColumns"; for example, supp [AGE] and
            // output [M1_PRED] give AGE, M1_PRED, otherwise M1_PRED, AGE.
            res.getAttribute().addAll(suppAttributes.getAttribute());
            res.getAttribute().addAll(outputAttributes.getAttribute());
        }
        else
        {
            res.getAttribute().addAll(outputAttributes.getAttribute());
            res.getAttribute().addAll(suppAttributes.getAttribute());
        }           
                
        //Return
        //            
        return res;
    }

    public List<AttributeType> getOutputAttributes()
    {
        // Rebuilt from the node data on every call; set-typed columns may query the database each
        // time.
        return getAttributes().getAttribute();
    }
    
    /**
     * Refactor the model references to point to the new objects in clones.
     * @param top - selected object tree 
     * @param clones - cloned objects
     */
    public void refactorModelReferences(Node top, 
                                        Map<String, RefModelType> clones, boolean isSrc)
    {
        // The cast assumes this node's undo filter is the OdmrSDMUndoFilter type; validate makes
        // the same cast.
        OdmrSDMUndoFilter filter = (OdmrSDMUndoFilter)getUndoFilter();
        
        ApplyNodeType data = (ApplyNodeType)getData();
        ApplyOutputColumnsType oldOutputColumns = data.getOutputColumns();
        // Changes go to a copy, so the live output columns stay untouched until the undo filter
        // applies APPLY_SCORE_OUTPUT_COLUMNS through setProperty.
        ApplyOutputColumnsType newOutputColumns = (ApplyOutputColumnsType)MetaDataHelper.copyMetadataObject(oldOutputColumns);
        
        for (Iterator it = newOutputColumns.getOutputColumn().iterator(); it.hasNext(); )
        {
            ApplyOutputColumnsType.OutputColumn oc = (ApplyOutputColumnsType.OutputColumn)it.next();
            RefModelType modelRef = oc.getModel();
            // Matching uses only the model name. Every output column that refers to a model name
            // present in clones is repointed to the cloned reference, including columns that
            // belong to the same model but a different function.
            if (clones.containsKey(modelRef.getName()))
            {
                oc.setModel(clones.get(modelRef.getName()));
            }
        }
        
        // Recorded as one undoable change under the output-columns key, with the whole edited copy
        // as the new value.
        filter.prepareUndo(this, getContext(), APPLY_SCORE_OUTPUT_COLUMNS, newOutputColumns);
    }    
    
    //Refresh DEPENDENT parent's schema
    //
    public void parentNodeNameChanged(Node oldNode, String newName)
    {
        //Ignore currently
    }

    // VALIDATION  --------------------------------------------------------------------------------

    public boolean validate(boolean modified)
    {
        // The base result can only be lowered from here on: every failure below sets
        // validatePassed to false, and nothing resets it to true.
        boolean validatePassed = super.validate(modified);
        
        ApplyNodeType applyNode = (ApplyNodeType) getData();
        
        //Get values
        //
        boolean autoSpec = false;
        // In auto mode every output column is discarded and regenerated from the parents, so
        // manual edits do not survive validation.
        if (applyNode.getOutputColumns().getAutoSpec().equals(AutoSpecType.YES))
            autoSpec = true;

        //Get a list of the output column names, so I can check for uniqueness
        //
        ApplyOutputColumnNameGenerator generator = new ApplyOutputColumnNameGenerator(applyNode.getOutputColumns());

        // These flags limit each warning to one message per run, however many columns or
        // attributes fail.
        boolean invalidModel = false;
        boolean invalidData = false;
        // Filled only for classification models offered for output: TRUE when the model's build
        // node has cost settings, FALSE when it has none. A missing key means the model's cost
        // column is left alone.
        HashMap<RefModelType, Boolean> newModels = new HashMap<RefModelType, Boolean>();
        // When true, validateChildren runs at the end so downstream nodes see the new schema.
        // Every structural change sets it, and a caller passing modified=true forces it.
        boolean forceParentValidation = modified;
        // Decides whether the edited output copy is sent to the undo filter; if it stays false,
        // the stored columns are not replaced.
        boolean outputChanged = false;

        boolean suppAttributesChanged = false;
        
        //The data in this complexobject gets revised as the validation progresses. It is saved
        //to the undostack at the end of this method.
        ApplyOutputColumnsType newOutputColumns = (ApplyOutputColumnsType)MetaDataHelper.copyMetadataObject(applyNode.getOutputColumns());
        // Supplemental attributes are edited on a separate copy for the same reason, and are sent
        // as their own undoable property.
        SupplementalAttributesType newSupplementalColumns = (SupplementalAttributesType)MetaDataHelper.copyMetadataObject(applyNode.getSupplementalAttributes());

        //------------
        //1 - Validate the applyNode's output columns
        //------------
        //Check the stored model references against the models which exist in the parent nodes.
        //Build an index of the models present in each of the nodes.
        //
        HashMap<String, AbstractNode> nodesWithModel = new HashMap<String, AbstractNode>();
        // Keyed nodeId.schema.name.algorithm, for example N1.S.M1.<algorithm>. The node id is part
        // of the key, so the same model offered by two parents yields two entries.
        HashMap<String, RefModelType> modelsByName = new HashMap<String, RefModelType>();
        // Holds newly created prediction-cost columns. They are appended only after the scan so
        // the list being iterated is not changed.
        List<ApplyOutputColumnsType.OutputColumn> validModels = new ArrayList<ApplyOutputColumnsType.OutputColumn>();
        List<AbstractNode> parents = findApplyModelNodes();
        // Each model parent is indexed twice: by metadata id in nodesWithModel, and by each
        // output-flagged model in modelsByName.
        for (Iterator it = parents.iterator(); it.hasNext(); )
        {
            AbstractNode parent = (AbstractNode)it.next();
            // Safe cast, since findApplyModelNodes returns only ModelProvider parents.
            ModelProvider parentNode = (ModelProvider)parent;
            String key = parent.getMetadataId();
            nodesWithModel.put(key, parent);
            
            List<RefModelType> outputModels = parentNode.getOutputModels();
            
            //Build a list of model/algorigm names from current parents
            //
            for (RefModelType outputModel : outputModels)
            {
                // Models not flagged for output are left out of the index, so columns that still
                // point at them count as unmatched below.
                if (outputModel.isUseForOutput())
                {
                    //Store the models for returns. This stores only modes used for output. This looks at the node's list of models.
                    //The list of models in applynodes objects are validated against the parents below.
                    //
                    String modelKey = parent.getMetadataId() + "." + 
                                      outputModel.getSchema() + "." +
                                      outputModel.getName() + "." +
                                      outputModel.getMiningAlgorithm();
                    modelsByName.put(modelKey, outputModel);
                    
                    //Also check if costs exist for the model, for prediction naming.
                    //
                    if (outputModel.getMiningFunction() == MiningFunctionType.CLASSIFICATION)
                    {
                        // Asks the parent build node, not the database, whether tuning defines a
                        // cost.
                        boolean costExists = doesModelCostExist(this, outputModel);
                        if (costExists)
                            newModels.put(outputModel, Boolean.TRUE);
                        else
                            newModels.put(outputModel, Boolean.FALSE);
                    }
                }
                
                //Update any outputColumns which may have invalid names, but which have matching modelIds.
                //
                for (Iterator j = newOutputColumns.getOutputColumn().iterator(); j.hasNext();)
                {
                    ApplyOutputColumnsType.OutputColumn outputColumn = (ApplyOutputColumnsType.OutputColumn) j.next();
                    // Renames are followed through the stable model id. This runs for every model
                    // of the parent, flagged or not. For example, a column stored for M1 with id 7
                    // becomes M2 once the parent lists id 7 under the name M2. Columns whose id
                    // was cleared are skipped.
                    String modelId = outputColumn.getModel().getModelId();
                    // check if ids match
                    if (modelId != null && outputModel.getModelId().equals(modelId))
                    {
                        // if names do not match -> set new name from out model list
                        if (outputColumn.getModel().getName().compareTo(outputModel.getName()) != 0)
                        {
                            outputColumn.getModel().setName(outputModel.getName());
                            outputChanged = true;
                        }
                    }
                }                    
            }
        }
        
        // Regeneration starts from an empty name set, so rebuilt columns get base names such as
        // M1_PRED rather than M1_PRED1 from clashing with their own previous names.
        if (autoSpec)
        {        
            //Remove all output AND add
            //
            newOutputColumns.getOutputColumn().clear();
            generator.removeAllUniqueNames();
            ApplyNode.addModels(this, newOutputColumns, generator);  //When auto and revalidating, everything should be regenerated
            // The schema is rebuilt unconditionally, so downstream nodes are always revalidated in
            // auto mode.
            forceParentValidation = true;
            outputChanged = true;
        }
        else
        {
            // Iterate and see what needs to be updated, removed, added
            //
            List<ApplyOutputColumnsType.OutputColumn> columns = newOutputColumns.getOutputColumn();
            
            //Check for refmodels whose nodeid has changed 
            //
            List<ApplyOutputColumnsType.OutputColumn> columnsToDelete = new ArrayList<ApplyOutputColumnsType.OutputColumn>();
            for (Iterator it = columns.iterator(); it.hasNext(); )
            {
                ApplyOutputColumnsType.OutputColumn oc = (ApplyOutputColumnsType.OutputColumn) it.next();
                // Only VALID references are checked against the index. INVALID ones wait for the
                // re-linking pass further down, which matches them without a node id.
                if (oc.getModel().getStatus() == RefModelStatusType.VALID)
                {
                    // Built in the same form as modelKey above. A hit means the stored node still
                    // offers the same schema, name and algorithm for output.
                    String linkKey = oc.getModel().getNodeId() + "." + 
                                     oc.getModel().getSchema() + "." + 
                                     oc.getModel().getName() + "." + 
                                     oc.getModel().getMiningAlgorithm();
                     
                    //This model matches the modelKey for the list of static models
                    //
                    RefModelType validModel = modelsByName.get(linkKey);                    
                    if (validModel == null)
                    {                   
                        //Key is not a match. Either the node or the model does not exist.
                        //
                        AbstractNode node = nodesWithModel.get(oc.getModel().getNodeId());
                        // The parent is still connected but no longer offers this model, for
                        // example because it was unflagged or its algorithm changed.
                        if (node != null)
                        {
                            //Node exists. The applynode column still exists, and needs to be removed and refreshed.
                            //
                            columnsToDelete.add(oc);
                            // Deletion is deferred to columnsToDelete so the iterator over columns
                            // stays valid.
                            forceParentValidation = true;
                            outputChanged = true;
                        }
                        else
                        {
                            //No node found, or no models in node. Invalidate the ref by removing the nodeId
                            //
                            outputChanged = true;
                            // Clearing the node and model ids marks the column as orphaned. The
                            // id-based rename step then ignores it, and only the
                            // schema.name.algorithm re-linking pass can revive it.
                            oc.getModel().setStatus(RefModelStatusType.INVALID);
                            oc.getModel().setNodeId(null);
                            oc.getModel().setModelId(null);
                            if (!invalidModel)
                            {
                                // The warning is added once per run; validatePassed is lowered for
                                // every orphaned column regardless.
                                addMessage("APPLY_INVAL_MODEL", MessageEnumType.WARNING);
                                invalidModel = true;
                            }
                            validatePassed = false;
                        }
                    }
                    else
                    {
                        //Check if the model has cost.
                        //
                        Boolean predictionCosts = newModels.get(validModel);
                        // Null means the model is not classification, so cost columns are neither
                        // added nor removed for it.
                        if (predictionCosts != null)
                        {
                            ApplyOutputColumnsType.OutputColumn predictionCost = null;
                            // The scan covers the whole output list and keeps the first
                            // prediction-cost column it meets, whichever model that column belongs
                            // to.
                            for (Iterator ic = newOutputColumns.getOutputColumn().iterator(); ic.hasNext(); )
                            {
                                ApplyOutputColumnsType.OutputColumn pc = (ApplyOutputColumnsType.OutputColumn) ic.next();
                                if (pc.getPredictionCost() != null)
                                {
                                    predictionCost = pc;
                                    break;
                                }
                            }
                        
                            //If the cost exists for this model on the validate list, add the costcolumn.
                            //
                            if (predictionCosts == Boolean.TRUE && predictionCost == null)
                            {
                                // Adds a cost column named like M1_PCST with cost option Model,
                                // and a model reference copied from the parent's list so the two
                                // do not share an object.
                                PredictionCostType pct = new PredictionCostType();
                                PredictionCostType.Column column = new PredictionCostType.Column();
                                // addToList=true reserves the name in the generator, so another
                                // column created in this run cannot receive the same name.
                                column.setName(generator.GenerateColumnName(ApplyOutputColumnNameGenerator.OUTPUT_PREDICTION_COSTS, validModel.getName(), true));
                                pct.setColumn(column);
                                PredictionCostType.CostOption costOption = new PredictionCostType.CostOption();
                                costOption.setModel(new PredictionCostType.CostOption.Model());
                                pct.setCostOption(costOption);
                                
                                ApplyOutputColumnsType.OutputColumn newColumn = new ApplyOutputColumnsType.OutputColumn();
                                newColumn.setPredictionCost(pct);
                                newColumn.setModel((RefModelType)MetaDataHelper.copyMetadataObject(validModel));
                                validModels.add(newColumn);
                                outputChanged = true;
                            }
                            
                            //If cost is present, but no longer exists, remove the costcolumn.
                            //
                            else if (predictionCosts == Boolean.FALSE && predictionCost != null)
                            {
                                // Removal is deferred to the removeAll after the loop, like the
                                // other deletions.
                                columnsToDelete.add(predictionCost);
                                outputChanged = true;
                            }
                        }                
                    }                
                }
            }
            
            //Add the new cost columns
            //
            if (validModels.size() > 0)
                newOutputColumns.getOutputColumn().addAll(validModels);
            
            //Remove the columns whose links are old or invalid
            //
            if (columnsToDelete.size() > 0)
                newOutputColumns.getOutputColumn().removeAll(columnsToDelete);
            
            //Drop the nodes which are already referenced by an output column, so that only
            //the unreferenced nodes remain.
            //
            for (Iterator it = newOutputColumns.getOutputColumn().iterator(); it.hasNext(); )
            {
                // After this pass, nodesWithModel holds only parents that no output column points
                // at. For example, with parents N1 and N2 and every column referring to N1, only
                // N2 remains.
                ApplyOutputColumnsType.OutputColumn outputColumn = (ApplyOutputColumnsType.OutputColumn)it.next();
                String key = outputColumn.getModel().getNodeId();
                if (key != null)
                {
                    AbstractNode node = nodesWithModel.get(key);
                    if (node != null)
                    {
                        nodesWithModel.remove(key);                            
                    }
                }
            }
            
            //If there's anything left, then we must chase up the stored models. They are either pointing
            //to new nodes, or they were outdated or changed in some manner
            //
            if (nodesWithModel.size() > 0)
            {
                //Possible new map. Go through and add those which match.
                //
                modelsByName.clear();
                // The node id is left out of the key this time, because orphaned columns no longer
                // have one. A model that moved to a newly connected node is found by
                // schema.name.algorithm alone.
                List<AbstractNode> postFind = new ArrayList<AbstractNode>(nodesWithModel.values());
                for (Iterator it = postFind.iterator(); it.hasNext(); )
                {
                    ModelProvider parent = (ModelProvider)it.next();
                    List <RefModelType> inputModels = parent.getOutputModels();
                    for (RefModelType inputModel : inputModels)
                    {
                        //Store only models being used for program output
                        //
                        if (inputModel.isUseForOutput())
                        {
                            //Key by schema, model name and algorithm. Where the same model is used
                            //multiple times, only the last one is kept.
                            //
                            String linkKey = inputModel.getSchema() + "." + 
                                             inputModel.getName() + "." + 
                                             inputModel.getMiningAlgorithm();
                            modelsByName.put(linkKey, inputModel);
                         }
                    }
                }
                
                for (Iterator it = newOutputColumns.getOutputColumn().iterator(); it.hasNext(); )
                {
                    ApplyOutputColumnsType.OutputColumn oc = (ApplyOutputColumnsType.OutputColumn) it.next();
                    // Only orphaned columns are re-linked; columns that are VALID keep their
                    // current node.
                    if (oc.getModel().getStatus() == RefModelStatusType.INVALID)
                    {
                        //check if we have match for node and model
                        //
                        String key = oc.getModel().getSchema() + "." + 
                                     oc.getModel().getName() + "." + 
                                     oc.getModel().getMiningAlgorithm();
                        RefModelType validModel = modelsByName.get(key);
                        if (validModel != null)
                        {
                            //Make the oc point to the new model.
                            //
                            oc.getModel().setStatus(RefModelStatusType.VALID);
                            // Re-linking takes the node id and model id from the new parent's
                            // reference, so the id-based rename step works again on the next
                            // validation.
                            oc.getModel().setNodeId(validModel.getNodeId());
                            oc.getModel().setModelId(validModel.getModelId());
                            outputChanged = true;
                        }
                    }
                }                 
          
            }
          
            //Set errors for the ones which are still invalid 
            //
            for (Iterator it = newOutputColumns.getOutputColumn().iterator(); it.hasNext(); )
            {
                // Columns that no parent could supply remain INVALID. They are kept in the list
                // with a single warning rather than deleted.
                ApplyOutputColumnsType.OutputColumn oc = (ApplyOutputColumnsType.OutputColumn) it.next();
                if (oc.getModel().getStatus() == RefModelStatusType.INVALID)
                {
                    if (!invalidModel)
                    {
                        // If the warning was already added above, validatePassed was lowered at
                        // the same time, so setting it only here is enough.
                        addMessage("APPLY_INVAL_MODEL", MessageEnumType.WARNING);
                        invalidModel = true;
                        validatePassed = false;
                    }
                }             
            }
        
        }

        //------------
        // 2 - SUPPLEMENTAL ATTRIBUTES
        //------------
        AbstractNode dataParent = findApplyDataNode(getModel());
        // Keyed displayName.dataType, where the display name is the alias when one is set. For
        // example, AGE NUMBER with alias YEARS is keyed YEARS.NUMBER.
        HashMap<String, AttributeType> dataAttributesByName = new HashMap<String, AttributeType>();
        if (dataParent != null)
        {
            if (dataParent instanceof DataProvider)
            {
                //Add the parent's attributes to the list of valid ones.
                //
                DataProvider parent = (DataProvider)dataParent;
                List<AttributeType> validAttributes = parent.getAttributes().getAttribute();
                for (Iterator it = validAttributes.iterator(); it.hasNext(); )
                {
                    AttributeType validAttribute = (AttributeType)it.next();
                    String alias = validAttribute.getAlias();
                    // A blank alias counts as no alias, so the key falls back to the attribute's
                    // own name.
                    if (alias != null && (alias.trim().length() > 0))
                        dataAttributesByName.put(alias + "." + validAttribute.getDataType(), validAttribute);
                    else
                        dataAttributesByName.put(validAttribute.getName() + "." + validAttribute.getDataType(), validAttribute);
                }
            }
        }
        // Removals are collected and applied after the loop so the iterator over suppAttributes
        // stays valid.
        List<AttributeType> attributesToRemove = new ArrayList<AttributeType>();
        List<AttributeType> suppAttributes = newSupplementalColumns.getAttribute();
        for (Iterator it = suppAttributes.iterator(); it.hasNext(); )
        {
            AttributeType suppAttribute = (AttributeType)it.next();
            // Matching uses both name and data type, so a parent column that changed type no
            // longer matches and is treated as gone.
            AttributeType val = dataAttributesByName.get(suppAttribute.getName() + "." + suppAttribute.getDataType());
            if (val == null)
            {
                //The attribute is no longer provided by the data node; remove it.
                //
                if (dataParent != null)
                {
                    // With a data parent, a missing attribute is dropped. Without one, it is kept
                    // but marked INVALID, and generateSQLExpression then leaves it out of the
                    // SELECT list.
                    attributesToRemove.add(suppAttribute);
                    suppAttributesChanged = true;
                    forceParentValidation = true;
                }
                else
                {
                    //No data to check against. We must invalidate and remind.
                    //
                    suppAttribute.setStatus(AttributeStatus.INVALID);
                    if (!invalidData)
                    {
                        addMessage("APPLY_INVAL_DATA", MessageEnumType.WARNING);
                        invalidData = true;
                    }
                    validatePassed = false;
                    suppAttributesChanged = true;
                 }
            }
            else
            {
                // A matched attribute is set VALID and marks both the supplemental list and the
                // schema as changed, even when its status was already VALID.
                suppAttributesChanged = true;
                forceParentValidation = true;
                suppAttribute.setStatus(AttributeStatus.VALID);
            }
         }
        // removeAll works on the copy's own list, so the node data is untouched until the undo
        // filter applies the copy.
        if (attributesToRemove.size() > 0)
            suppAttributes.removeAll(attributesToRemove);
        
        //Create undo/redo objects for the output and supplemental attributes and the sql.
        //
        List<ComplexProperty> undoList = new ArrayList<ComplexProperty>();
        
        // Nothing is written to the node data directly; each change is recorded with its old value
        // so that undo can restore it.
        OdmrSDMUndoFilter filter = (OdmrSDMUndoFilter)getUndoFilter();
        if (outputChanged)
        {
            //Create property undo
            //
            ComplexProperty oldProperty = new ComplexProperty("applyScoreOutputColumns", newOutputColumns);
            // The old value is the live list from the node data, and the new value is the edited
            // copy built above.
            oldProperty.setOldData(applyNode.getOutputColumns());
            undoList.add(oldProperty);
        }
        if (suppAttributesChanged)
        {
            ComplexProperty oldProperty = new ComplexProperty("applySupplementalColumns", newSupplementalColumns);
            // Same pairing for the supplemental list under the applySupplementalColumns key.
            oldProperty.setOldData(applyNode.getSupplementalAttributes());
            undoList.add(oldProperty);
       }
        
        //Regenerate the sql expression
        //
        ComplexProperty oldProperty = new ComplexProperty("SQL_EXPRESSION", "SQL_EXPRESSION_GENERATE");
        // The SQL entry carries a marker rather than SQL text: when setProperty receives the
        // marker, it rebuilds the SQL from whatever columns the node holds at that moment. The
        // current SQL is kept for undo.
        oldProperty.setOldData(getSQLExpression());
        undoList.add(oldProperty);
        
        //Set undo list
        //
        filter.prepareUndoComplexPropertyList(this, getContext(), undoList);
        
        //Validate nodes
        //
        if (validatePassed)
            validatePassed = validateNode(); 
        else
            validateNode(); //Adds the messages only; the result is already false.
        
        //Set state
        //
        setState(validatePassed);
              
        // Children are revalidated only after this node's own state has been set.
        if (forceParentValidation)
            validateChildren();
        
        return validatePassed;
    }
    
    public boolean validateNode()
    {
        // Both checks always run, so a node lacking both data and output gets both warnings.
        boolean validatePassed = true;
        
        ApplyNodeType applyNode = (ApplyNodeType) getData();
        //
        // get a direct parent data object - wrap/table/view
        //
        AbstractNode parent = findApplyDataNode(getModel()); 
        
        if (parent == null)
        {
            addMessage("APPLY_NO_DATA", MessageEnumType.WARNING);
            validatePassed = false;
        }
        
        // Counts the output columns stored in the node data, including INVALID ones, so an
        // all-invalid list does not trigger this warning.
        if (applyNode.getOutputColumns().getOutputColumn().size() == 0)
        {
            addMessage("APPLY_NO_OUTPUT", MessageEnumType.WARNING);
            validatePassed = false;
        }
        
        return validatePassed;
    }
    
    public String getHelpTopic()
    {
        return "apply_node";
    }

    public String generateSQLExpression()
    {
        StringBuffer outputColumn = new StringBuffer(1000);
        StringBuffer suppColumn = new StringBuffer(1000);
        StringBuffer sqlExpr = new StringBuffer(1000);

        // Retrieve nodeData representative of the node
        //
        ApplyNodeType applyNode = (ApplyNodeType) getData();

        // Each output column becomes one expression, for example PREDICTION("S"."M1" USING *)
        // "M1_PRED", joined with ", " and each ending in a newline.
        for (Iterator it = applyNode.getOutputColumns().getOutputColumn().iterator(); it.hasNext();)
        {
            ApplyOutputColumnsType.OutputColumn col = (ApplyOutputColumnsType.OutputColumn) it.next();
            
            // The overload without a context is used here: it runs no value queries and passes
            // null lists, which the generateCode methods do not read.
            Parameters fn = getPredictionFunctionParameters(col);
            String columnExpression = fn.generateCode(this, col.getModel());
            
            if (outputColumn.length() > 0)
                outputColumn.append(", ");
            
            outputColumn.append(columnExpression + "\n");  
        }
                
        for (Iterator it = applyNode.getSupplementalAttributes().getAttribute().iterator(); it.hasNext(); )
        {
            AttributeType attribute = (AttributeType)it.next();
            
            // Supplemental attributes that validate marked INVALID are left out of the SQL.
            if (attribute.getStatus() != AttributeStatus.VALID)
                continue;
            
            if (suppColumn.length() > 0)
                suppColumn.append(", ");
            
            // The stored name is quoted and, when set, the alias follows as a quoted column alias.
            // For example, AGE with alias YEARS gives "AGE" "YEARS".
            suppColumn.append("\"" + attribute.getName() + "\"");
            
            if (attribute.getAlias() != null && attribute.getAlias().trim().length() > 0)
                suppColumn.append(" \"" + attribute.getAlias() + "\"");
            
            suppColumn.append("\n");
        }

        // Join lists
        if (applyNode.getColumnOutputOrder().compareTo("SupplementalColumns") == 0)
        {
            // The stored order decides which block comes first. With supplemental columns first,
            // the ", " separator follows that block.
            if (suppColumn.length() > 0)
            {
                sqlExpr.append(suppColumn);
                sqlExpr.append(", ");
            }
            if (outputColumn.length() > 0)
                sqlExpr.append(outputColumn);
        }
        else
        {
            // Scores come first for any order value other than "SupplementalColumns".
            if (outputColumn.length() > 0)
                sqlExpr.append(outputColumn);
            if (suppColumn.length() > 0)
            {
                sqlExpr.append(", ");
                sqlExpr.append(suppColumn);
            }
        }
        
        // With no columns at all, no SELECT is built and an empty string is passed on to the
        // wrapper.
        if (sqlExpr.length() > 0)
        {
            sqlExpr.insert(0, "SELECT " + ((generateSQLInlineHint()) ? "/*+ inline */" : "") + "\n");
            // {INPUT_SOURCE} is left as literal placeholder text in the returned SQL.
            sqlExpr.append(" FROM {INPUT_SOURCE}");
        }

        return wrapExpressionInWithClause(sqlExpr.toString());
    }

    //SetProperty
    //
    public void setProperty(String propertyName, Object newValue)
    {
        // Retrieve nodeData representative of the node
        //
        ApplyNodeType nodeData = (ApplyNodeType) getData();

        // Applies a value coming from undo or redo. The three apply keys replace their whole piece
        // of node data, SQL_EXPRESSION stores a string or regenerates it, and every other key goes
        // to the base class.
        if (propertyName.equals(APPLY_SCORE_OUTPUT_COLUMNS))
            nodeData.setOutputColumns((ApplyOutputColumnsType) newValue);
        else if (propertyName.equals(APPLY_SUPPLEMENTAL_COLUMNS))
            nodeData.setSupplementalAttributes((SupplementalAttributesType) newValue);
        else if (propertyName.equals("SQL_EXPRESSION"))
        {
            // The SQL_EXPRESSION_GENERATE marker that validate records causes the SQL to be
            // rebuilt from the node data as it stands now; any other value, including null, is
            // stored as the SQL text.
            if ((newValue != null) &&
                (newValue.equals("SQL_EXPRESSION_GENERATE")))
                nodeData.setSQLExpression(generateSQLExpression());
            else
                nodeData.setSQLExpression((String)newValue);
        }
        else if (propertyName.equals(APPLY_COLUMN_OUTPUT_ORDER))
            nodeData.setColumnOutputOrder((String) newValue);
        else // default
            super.setProperty(propertyName, newValue);
    }

    //Get OLD PropertyData
    //
    public Object getProperty(ComplexProperty property)
    {
        // For apply keys the old value recorded in the ComplexProperty is returned as is; every
        // other key is resolved by the base class.
        if (property.getPropertyName().equals(APPLY_SCORE_OUTPUT_COLUMNS))
            return property.getOldData();
        else if (property.getPropertyName().equals(APPLY_SUPPLEMENTAL_COLUMNS))
            return property.getOldData();
        else if (property.getPropertyName().equals(APPLY_COLUMN_OUTPUT_ORDER))
            return property.getOldData();
        else if (property.getPropertyName().equals("SQL_EXPRESSION"))
        {
            return property.getOldData();
        }

        return super.getProperty(property);
    }

    //Get CURRENT propertyData
    //
    public Object getProperty(String propertyName)
    {
        // Returns the live objects, not copies, for the apply keys; other keys go to the base
        // class.
        ApplyNodeType nodeData = (ApplyNodeType) getData();
        Object result = null;

        if (propertyName.equals(APPLY_SCORE_OUTPUT_COLUMNS))
            result = nodeData.getOutputColumns();
        else if (propertyName.equals(APPLY_SUPPLEMENTAL_COLUMNS))
            result = nodeData.getSupplementalAttributes();
        else if (propertyName.equals("SQL_EXPRESSION"))
            result = nodeData.getSQLExpression();
        else if (propertyName.equals(APPLY_COLUMN_OUTPUT_ORDER))
            result = nodeData.getColumnOutputOrder();
        else 
            return super.getProperty(propertyName);

        return result;
    }

    // Return a data provider from which this node gets data 
    //
    public AbstractNode findApplyDataNode(WorkflowModel model)
    {
        // Returns the first DataProvider among the parents, or null when none is linked. Callers
        // use null to raise APPLY_NO_DATA or to mark supplemental attributes INVALID.
        AbstractNode dataParent = null;
        
        // get node's parents
        //
        List parents = findParentNodes();        
        for (Iterator it = parents.iterator(); it.hasNext(); )
        {
            AbstractNode parent = (AbstractNode)it.next();
            if (parent instanceof DataProvider)
            {
                dataParent = parent;
                // Stops at the first match; isAllowedConnectionFrom refuses a second data node, so
                // normally there is only one.
                break;
            }
        }
        
        return dataParent;
    }

    // Return the model providers from which this node gets models 
    //
    public List<AbstractNode> findApplyModelNodes()
    {
        // Collects every ModelProvider parent in the order findParentNodes returns them; the
        // result is empty when no models are linked.
        List<AbstractNode> modelParents = new ArrayList<AbstractNode>();
        
        // get node's parents
        //
        List parents = findParentNodes();        
        for (Iterator it = parents.iterator(); it.hasNext(); )
        {
            AbstractNode parent = (AbstractNode)it.next();
            if (parent instanceof ModelProvider)
                modelParents.add(parent);
        }
        
        return modelParents;
    }
    
    // Check if a model supports cost
    //
    public static boolean doesModelCostExist(ApplyNode node, RefModelType modelType)
    {
        // Looks for the parent whose metadata id equals the model's node id. If that parent is a
        // classification build node with benefit, cost or custom tuning for this model id, the
        // answer is true. Any other parent kind, or no matching parent, gives false.
        boolean modelCostExist = false;

        List parents = node.findParentNodes();
        for (Iterator it = parents.iterator(); it.hasNext(); )
        {
            AbstractNode parent = (AbstractNode)it.next();
            String nodeId = parent.getMetadataId();
            
            // The comparison needs a non-null node id on the reference; orphaned references from
            // validate have theirs cleared.
            if (modelType.getNodeId().compareTo(nodeId) == 0)
            {
                if (parent instanceof ClassificationBuildNode)
                {
                    ClassificationBuildNode cbNode = (ClassificationBuildNode)parent;
                    // Tuning is looked up by the model id, so two models in one build node can
                    // differ in whether cost is set.
                    TuningType tuning = cbNode.getModelTuning(modelType.getModelId());

                    if ((tuning.getBenefit() != null) ||
                        (tuning.getCost() != null) ||
                        (tuning.getCustom() != null))
                    {
                        modelCostExist = true;
                        break;
                    }
                }
            }
        }
        
        return modelCostExist;
    }
    
    // Figure out the data type of the target based on the model schema and name
    // This information is used to identify the apply output data type for prediction set
    private static String findTargetMiningTypeFromModel(ApplyNode node, RefModelType refModelType)
    {
        // Answers "Categorical" or "Numerical". Anomaly detection is always Numerical. Other
        // functions first read the SQL type that the model's set function returns, and fall back
        // to parent metadata when that produces no answer.
        String miningType = null;
        
        if (refModelType.getMiningFunction() == MiningFunctionType.ANOMALY_DETECTION)
        {
            // anomaly detection does not discriminate between categorical and numerical
            // outputs for target. 
            miningType = "Numerical";
        } 
        else 
        {
            SQLHelper sqlHelper = new SQLHelper();
            // Each probe is limited to one row, but only the result metadata is read and no row is
            // fetched. The text is built from the model's schema and name through
            // Model.getCombinedUserNameModelName.
            final String QUERY_FEATURE_SET = "select FEATURE_ID from table(FEATURE_SET( " + Model.getCombinedUserNameModelName(refModelType.getSchema(), 
                                                                                                                                refModelType.getName(), 
                                                                                                                                true) + "  using)) WHERE ROWNUM = 1";
            final String QUERY_CLUSTER_SET   = "select CLUSTER_ID from table(CLUSTER_SET( " + Model.getCombinedUserNameModelName(refModelType.getSchema(), 
                                                                                                                                  refModelType.getName(), 
                                                                                                                                  true) + "  using)) WHERE ROWNUM = 1";
            final String QUERY_PREDICTION_SET = "select PREDICTION from table(PREDICTION_SET( " + Model.getCombinedUserNameModelName(refModelType.getSchema(), 
                                                                                                                                     refModelType.getName(), 
                                                                                                                                     true) + "  using)) WHERE ROWNUM = 1";
            String sqlString = null;
            
            try 
            {
                // Get a (shared) database connection
                //
                Connection conn = Connections.getSharedConnection(node.getContext());
    
                // Only feature extraction, clustering and classification get a probe; any other
                // function reaches the fallback below.
                if (refModelType.getMiningFunction() == MiningFunctionType.FEATURE_EXTRACTION)
                {
                    sqlString = "SELECT FEATURE_ID FROM (" + 
                                QUERY_FEATURE_SET + ")";
                }
                else if (refModelType.getMiningFunction() == MiningFunctionType.CLUSTERING)
                {
                    sqlString = "SELECT CLUSTER_ID FROM (" + 
                                QUERY_CLUSTER_SET + ")";
                }
                else if (refModelType.getMiningFunction() == MiningFunctionType.CLASSIFICATION)
                {
                    sqlString = "SELECT PREDICTION FROM (" + 
                                QUERY_PREDICTION_SET + ")";
                }
    
                //Run query
                //
                sqlHelper.pstmt = conn.prepareStatement(sqlString);
                // Executing is needed for the result metadata; a failure here or at prepare leaves
                // miningType null, and the catch below swallows it.
                sqlHelper.rs = sqlHelper.pstmt.executeQuery();
    
                //Get results
                //
                int dataType = sqlHelper.rs.getMetaData().getColumnType(1);
                // JDBC string column types map to Categorical and every other type to Numerical.
                // For example, a VARCHAR prediction column gives Categorical.
                if (DatabaseMetadataUtils.isSQLDataTypeString(dataType))
                {
                    miningType = "Categorical";                        
                }
                else
                {
                    miningType = "Numerical";
                }
            }
            catch (Exception ex)
            {
                // Ignore
            }
            finally
            {
                //Close resources
                //
                sqlHelper.close();
            }
        }
        
        // The fallback is reached when the probe failed or was not run.
        if (miningType == null)
        {
            if (refModelType.getMiningFunction() == MiningFunctionType.CLASSIFICATION)
            {
                // For classification, the target comes from the parent whose metadata id equals
                // the model's node id and which lists a model of the same name. Only the name is
                // compared, not the schema.
                List parents = node.findParentNodes();
                AttributeType targetAt = null;
                for (Iterator it = parents.iterator(); it.hasNext(); )
                {
                    AbstractNode parent = (AbstractNode)it.next();
                    String nodeId = parent.getMetadataId();
                    
                    if (refModelType.getNodeId().compareTo(nodeId) == 0)
                    {
                        // Cast assumes the parent with the matching node id is a ModelProvider.
                        ModelProvider modelNode = (ModelProvider)parent;
                        List<RefModelType> inputModels = modelNode.getOutputModels();
                        
                        for (Iterator i = inputModels.iterator(); i.hasNext(); )
                        {
                            RefModelType model = (RefModelType)i.next();
                            if (refModelType.getName().compareTo(model.getName()) == 0)
                            {
                                targetAt = modelNode.getTargetAttribute();
                                break;
                            }
                        }
                    }
                }
                
                if (targetAt != null)
                {
                    // A target type containing CHAR, such as VARCHAR2 or CHAR, is treated as
                    // categorical; any other type, such as NUMBER, is numerical.
                    if (targetAt.getDataType().indexOf("CHAR") >= 0)
                        miningType = "Categorical";
                    else
                        miningType = "Numerical";
                }
                else
                {
                    // for classification make the worst assumption possible
                    miningType = "Categorical";
                }
            }
            else
            {
                // if anything unusual happens let's use numerical.
                miningType = "Numerical";
            }
        }
        
        return miningType;        
    }
    
    // Check if a node exist in the output list
    //
    public static boolean doesModelExist(ApplyOutputColumnsType applyOutputColumns,
                                         RefModelType modelType)
    {
        // Matches on schema.name only, ignoring node id and algorithm. For example, S.M1 offered
        // by two different parents counts as already present.
        boolean nodeExist = false;

        //Loop and check to see if the node exists in the output column list
        //
        for (Iterator j = applyOutputColumns.getOutputColumn().iterator(); j.hasNext();)
        {
            ApplyOutputColumnsType.OutputColumn oc = (ApplyOutputColumnsType.OutputColumn) j
                .next();
            String linkName = oc.getModel().getSchema() + "." + oc.getModel().getName();
            String scanNodeName = modelType.getSchema() + "." + modelType.getName();
            if (linkName.equals(scanNodeName))
            {
                nodeExist = true;
                break;
            }
        }

        return nodeExist;
    }

    // Automatically add a model to the list
    //
    private static boolean addModel(ApplyNode applyNode, 
                                    ApplyOutputColumnsType applyOutputColumns, 
                                    RefModelType modelType,
                                    ApplyOutputColumnNameGenerator generator)
    {
        // Appends the default columns for one model and returns true only when no existing column
        // already used the same schema.name. On a clash the columns are still added, but each gets
        // an INVALID model reference.
        boolean isUnchanged = true;
        PredictionType prediction = null;
        
        // Check if schema name is the same 
        //
        for (Iterator j = applyOutputColumns.getOutputColumn().iterator(); j.hasNext();)
        {
            ApplyOutputColumnsType.OutputColumn oc = (ApplyOutputColumnsType.OutputColumn) j
                .next();

            String linkName  = oc.getModel().getSchema() + "." + oc.getModel().getName();
            String scanNodeName = modelType.getSchema() + "." + modelType.getName();
            // The clash test ignores node id and algorithm, so a same-named model from a second
            // parent is marked INVALID.
            if (linkName.equals(scanNodeName))
            {
                isUnchanged = false;
                break;
            }
        }       
        
        // calculate how many and what output columns we will create
        //
        if (modelType.getMiningFunction() == MiningFunctionType.ANOMALY_DETECTION)
        {
            // Anomaly detection can only use prediction and Prediction Probability (for anomaly )
            //
            
            // PREDICTION function
            //
            prediction = new PredictionType();
            
            // Anomaly detection gets a prediction without cost plus its probability, two columns
            // in all.
            PredictionType.CostOption costOption = new PredictionType.CostOption();
            costOption.setNone(new PredictionType.CostOption.None());
            prediction.setCostOption(costOption);

            PredictionType.Column column = new PredictionType.Column();
            // Names come from the model name plus a function tag. For model M1 this gives M1_PRED,
            // or M1_PRED1 if M1_PRED is taken.
            column.setName(generator.GenerateColumnName(ApplyOutputColumnNameGenerator.OUTPUT_PREDICTION, modelType.getName(), true));
            prediction.setColumn(column);  

            // create output column structure
            //
            ApplyOutputColumnsType.OutputColumn oc = new ApplyOutputColumnsType.OutputColumn();
            oc.setPrediction(prediction);
            // add link
            //
            RefModelType refModelType = (RefModelType)MetaDataHelper.copyMetadataObject(modelType);
            // Each column gets its own copy of the reference, so later status or id edits touch
            // only that column.
            refModelType.setStatus((isUnchanged==false)?RefModelStatusType.INVALID:RefModelStatusType.VALID);
            oc.setModel(refModelType);
            // add to the list
            //
            applyOutputColumns.getOutputColumn().add(oc);  
            
            // probability function
            //
            PredictionProbabilityType probPrediction = new PredictionProbabilityType();
            
            PredictionProbabilityType.Column probColumn = new PredictionProbabilityType.Column();
            // The probability column is tagged PROB, giving for example M1_PROB.
            probColumn.setName(generator.GenerateColumnName(ApplyOutputColumnNameGenerator.OUTPUT_PREDICTION_PROB, modelType.getName(), true));
            probPrediction.setColumn(probColumn);

            // create output column structure
            //
            ApplyOutputColumnsType.OutputColumn probOc = new ApplyOutputColumnsType.OutputColumn();
            probOc.setPredictionProbability(probPrediction);
            // add link
            //
            RefModelType probRefModelType = (RefModelType)MetaDataHelper.copyMetadataObject(modelType);
            probRefModelType.setStatus((isUnchanged==false)?RefModelStatusType.INVALID:RefModelStatusType.VALID);
            probOc.setModel(probRefModelType);
            // add to the list
            //
            applyOutputColumns.getOutputColumn().add(probOc);  
    
        }
        else if (modelType.getMiningFunction() == MiningFunctionType.CLASSIFICATION)
        {
            // calculate how many and what output columns we will create
            //
            
            //PREDICTION function
            //
            prediction = new PredictionType();
            
            // Classification gets a prediction and a probability, a cost column when the build
            // node defines cost, and lower and upper bounds for GLM: up to five columns.
            PredictionType.CostOption costOption = new PredictionType.CostOption();
            boolean costExist = doesModelCostExist(applyNode, modelType);
            // The prediction's cost option follows the build node's tuning: Model when cost
            // exists, None otherwise.
            if (costExist)
                costOption.setModel(new PredictionType.CostOption.Model());
            else    
                costOption.setNone(new PredictionType.CostOption.None());
            prediction.setCostOption(costOption);

            PredictionType.Column column = new PredictionType.Column();
            column.setName(generator.GenerateColumnName(ApplyOutputColumnNameGenerator.OUTPUT_PREDICTION, modelType.getName(), true));
            prediction.setColumn(column);

            //create output column structure
            //
            ApplyOutputColumnsType.OutputColumn oc = new ApplyOutputColumnsType.OutputColumn();
            oc.setPrediction(prediction);
            //add link
            //
            RefModelType refModelType = (RefModelType)MetaDataHelper.copyMetadataObject(modelType);
            refModelType.setStatus((isUnchanged==false)?RefModelStatusType.INVALID:RefModelStatusType.VALID);
            oc.setModel(refModelType);
            //add to the list
            //
            applyOutputColumns.getOutputColumn().add(oc);

            //Prediction Probability function
            //
            PredictionProbabilityType probPrediction = new PredictionProbabilityType();
            
            PredictionProbabilityType.Column probColumn = new PredictionProbabilityType.Column();
            probColumn.setName(generator.GenerateColumnName(ApplyOutputColumnNameGenerator.OUTPUT_PREDICTION_PROB, modelType.getName(), true));
            probPrediction.setColumn(probColumn);

            //create output column structure
            //
            ApplyOutputColumnsType.OutputColumn probOc = new ApplyOutputColumnsType.OutputColumn();
            probOc.setPredictionProbability(probPrediction);
            //add link
            //
            RefModelType probRefModelType = (RefModelType)MetaDataHelper.copyMetadataObject(modelType);
            probRefModelType.setStatus((isUnchanged==false)?RefModelStatusType.INVALID:RefModelStatusType.VALID);
            probOc.setModel(probRefModelType);
            //add to the list
            //
            applyOutputColumns.getOutputColumn().add(probOc);     
            
            //PREDICTION COST function if cost matrix exists
            //
            if (costExist)
            {
                PredictionCostType predictionCost = new PredictionCostType();
                
                PredictionCostType.Column predictionCostColumn = new PredictionCostType.Column();
                // The cost column is tagged PCST, for example M1_PCST, and always uses cost option
                // Model.
                predictionCostColumn.setName(generator.GenerateColumnName(ApplyOutputColumnNameGenerator.OUTPUT_PREDICTION_COSTS, modelType.getName(), true));
                predictionCost.setColumn(predictionCostColumn);

                PredictionCostType.CostOption predictionCostOption = new PredictionCostType.CostOption();
                predictionCostOption.setModel(new PredictionCostType.CostOption.Model());
                predictionCost.setCostOption(predictionCostOption);

                //create output column structure
                //
                ApplyOutputColumnsType.OutputColumn predictionCostOc = new ApplyOutputColumnsType.OutputColumn();
                predictionCostOc.setPredictionCost(predictionCost);
                //add link
                //
                RefModelType predictionCostRefModelType = (RefModelType)MetaDataHelper.copyMetadataObject(modelType);
                predictionCostRefModelType.setStatus((isUnchanged==false)?RefModelStatusType.INVALID:RefModelStatusType.VALID);
                predictionCostOc.setModel(predictionCostRefModelType);
                //add to the list
                //
                applyOutputColumns.getOutputColumn().add(predictionCostOc);   
            }
            
            // Bounds are added only for the generalized linear model algorithm, as two separate
            // columns, each holding a single bound.
            if (modelType.getMiningAlgorithm().compareTo(MiningAlgorithmType.GENERALIZED_LINEAR_MODEL) == 0)
            {
                //PREDICTION BOUNDS function
                //
                PredictionBoundsType predictionBoundsLower = new PredictionBoundsType();
                
                PredictionBoundsType.Column column0 = new PredictionBoundsType.Column();
                // Bounds use the target-aware naming with no target, so the result is M1_PBLW; the
                // upper bound below becomes M1_PBUP.
                column0.setLowerBound(generator.GenerateColumnName(ApplyOutputColumnNameGenerator.OUTPUT_PREDICTION_BOUNDS_LOWER, modelType.getName(), true));
                predictionBoundsLower.setColumn(column0);
                
                //create output column structure
                //
                ApplyOutputColumnsType.OutputColumn oc0 = new ApplyOutputColumnsType.OutputColumn();
                oc0.setPredictionBounds(predictionBoundsLower);
                //add link
                //
                RefModelType refModelType0 = (RefModelType)MetaDataHelper.copyMetadataObject(modelType);
                // Each bound column gets its own model reference copy, marked INVALID on a
                // schema.name clash like the other columns.
                refModelType0.setStatus((isUnchanged==false)?RefModelStatusType.INVALID:RefModelStatusType.VALID);
                oc0.setModel(refModelType0);
                //add to the list
                //
                applyOutputColumns.getOutputColumn().add(oc0);

                PredictionBoundsType predictionBoundsUpper = new PredictionBoundsType();

                PredictionBoundsType.Column column1 = new PredictionBoundsType.Column();
                column1.setUpperBound(generator.GenerateColumnName(ApplyOutputColumnNameGenerator.OUTPUT_PREDICTION_BOUNDS_UPPER, modelType.getName(), true));
                predictionBoundsUpper.setColumn(column1);
                
                //create output column structure
                //
                ApplyOutputColumnsType.OutputColumn oc1 = new ApplyOutputColumnsType.OutputColumn();
                oc1.setPredictionBounds(predictionBoundsUpper);
                //add link
                //
                RefModelType refModelType1 = (RefModelType)MetaDataHelper.copyMetadataObject(modelType);
                refModelType1.setStatus((isUnchanged==false)?RefModelStatusType.INVALID:RefModelStatusType.VALID);
                oc1.setModel(refModelType1);
                //add to the list
                //
                applyOutputColumns.getOutputColumn().add(oc1);
            }
        }
        else if (modelType.getMiningFunction() == MiningFunctionType.CLUSTERING)
        {
            // calculate how many and what output columns we will create
            //
            
            //CLUSTER ID function
            //
            ClusterIdType clusterId = new ClusterIdType();

            // Clustering gets a cluster id column and a cluster probability column, named for
            // example M1_CLID and M1_PROB.
            ClusterIdType.Column column = new ClusterIdType.Column();
            column.setName(generator.GenerateColumnName(ApplyOutputColumnNameGenerator.OUTPUT_CLUSTER_ID, modelType.getName(), true));
            clusterId.setColumn(column);  

            // create output column structure
            //
            ApplyOutputColumnsType.OutputColumn oc = new ApplyOutputColumnsType.OutputColumn();
            oc.setClusterId(clusterId);
            // add link
            //
            RefModelType refModelType = (RefModelType)MetaDataHelper.copyMetadataObject(modelType);
            refModelType.setStatus((isUnchanged==false)?RefModelStatusType.INVALID:RefModelStatusType.VALID);
            oc.setModel(refModelType);
            // add to the list
            //
            applyOutputColumns.getOutputColumn().add(oc);  
            
            ClusterProbabilityType clusterProb = new ClusterProbabilityType();
            
            ClusterProbabilityType.Column clusterProbColumn = new ClusterProbabilityType.Column();
            clusterProbColumn.setName(generator.GenerateColumnName(ApplyOutputColumnNameGenerator.OUTPUT_CLUSTER_PROB, modelType.getName(), true));
            clusterProb.setColumn(clusterProbColumn);

            // create output column structure
            //
            ApplyOutputColumnsType.OutputColumn clusterProbOc = new ApplyOutputColumnsType.OutputColumn();
            clusterProbOc.setClusterProbability(clusterProb);
            // add link
            //
            RefModelType clusterProbRefModelType = (RefModelType)MetaDataHelper.copyMetadataObject(modelType);
            clusterProbRefModelType.setStatus((isUnchanged==false)?RefModelStatusType.INVALID:RefModelStatusType.VALID);
            clusterProbOc.setModel(clusterProbRefModelType);
            // add to the list
            //
            applyOutputColumns.getOutputColumn().add(clusterProbOc);  
        }
        else if (modelType.getMiningFunction() == MiningFunctionType.FEATURE_EXTRACTION)
        {
            // calculate how many and what output columns we will create
            //
            
            //FEATURE ID function
            //
            FeatureIdType featureId = new FeatureIdType();
            
            // Feature extraction gets a feature id column and a feature value column, named for
            // example M1_FEID and M1_FVAL.
            FeatureIdType.Column column = new FeatureIdType.Column();
            column.setName(generator.GenerateColumnName(ApplyOutputColumnNameGenerator.OUTPUT_FEATURE_ID, modelType.getName(), true));
            featureId.setColumn(column);  

            //create output column structure
            //
            ApplyOutputColumnsType.OutputColumn oc = new ApplyOutputColumnsType.OutputColumn();
            oc.setFeatureId(featureId);
            //add link
            //
            RefModelType refModelType = (RefModelType)MetaDataHelper.copyMetadataObject(modelType);
            refModelType.setStatus((isUnchanged==false)?RefModelStatusType.INVALID:RefModelStatusType.VALID);
            oc.setModel(refModelType);
            //add to the list
            //
            applyOutputColumns.getOutputColumn().add(oc);  
            
            FeatureValueType featureValue = new FeatureValueType();
            
            FeatureValueType.Column featureValueColumn = new FeatureValueType.Column();
            featureValueColumn.setName(generator.GenerateColumnName(ApplyOutputColumnNameGenerator.OUTPUT_FEATURE_VALUE, modelType.getName(), true));
            featureValue.setColumn(featureValueColumn);

            //create output column structure
            //
            ApplyOutputColumnsType.OutputColumn featureValueOc = new ApplyOutputColumnsType.OutputColumn();
            featureValueOc.setFeatureValue(featureValue);
            //add link
            //
            RefModelType featureValueRefModelType = (RefModelType)MetaDataHelper.copyMetadataObject(modelType);
            featureValueRefModelType.setStatus((isUnchanged==false)?RefModelStatusType.INVALID:RefModelStatusType.VALID);
            featureValueOc.setModel(featureValueRefModelType);
            //add to the list
            //
            applyOutputColumns.getOutputColumn().add(featureValueOc);  
        }
        else if (modelType.getMiningFunction() == MiningFunctionType.REGRESSION)
        {
            // calculate how many and what output columns we will create
            //
            
            //PREDICTION function
            //
            prediction = new PredictionType();
            
            // Regression gets a single prediction without cost, plus lower and upper bounds for
            // GLM.
            PredictionType.CostOption costOption = new PredictionType.CostOption();
            costOption.setNone(new PredictionType.CostOption.None());
            prediction.setCostOption(costOption);

            PredictionType.Column column = new PredictionType.Column();
            column.setName(generator.GenerateColumnName(ApplyOutputColumnNameGenerator.OUTPUT_PREDICTION, modelType.getName(), true));
            prediction.setColumn(column);  

            // create output column structure
            //
            ApplyOutputColumnsType.OutputColumn oc = new ApplyOutputColumnsType.OutputColumn();
            oc.setPrediction(prediction);
            // add link
            //
            RefModelType refModelType = (RefModelType)MetaDataHelper.copyMetadataObject(modelType);
            refModelType.setStatus((isUnchanged==false)?RefModelStatusType.INVALID:RefModelStatusType.VALID);
            oc.setModel(refModelType);
            // add to the list
            //
            applyOutputColumns.getOutputColumn().add(oc);  
                        
            if (modelType.getMiningAlgorithm().compareTo(MiningAlgorithmType.GENERALIZED_LINEAR_MODEL) == 0)
            {
                //PREDICTION BOUNDS function
                //
                PredictionBoundsType predictionBoundsLower = new PredictionBoundsType();
                
                PredictionBoundsType.Column column0 = new PredictionBoundsType.Column();
                column0.setLowerBound(generator.GenerateColumnName(ApplyOutputColumnNameGenerator.OUTPUT_PREDICTION_BOUNDS_LOWER, modelType.getName(), true));
                predictionBoundsLower.setColumn(column0);
                
                //create output column structure
                //
                ApplyOutputColumnsType.OutputColumn oc0 = new ApplyOutputColumnsType.OutputColumn();
                oc0.setPredictionBounds(predictionBoundsLower);
                //add link
                //
                RefModelType refModelType0 = (RefModelType)MetaDataHelper.copyMetadataObject(modelType);
                refModelType0.setStatus((isUnchanged==false)?RefModelStatusType.INVALID:RefModelStatusType.VALID);
                oc0.setModel(refModelType0);
                //add to the list
                //
                applyOutputColumns.getOutputColumn().add(oc0);
        
                PredictionBoundsType predictionBoundsUpper = new PredictionBoundsType();

                PredictionBoundsType.Column column1 = new PredictionBoundsType.Column();
                column1.setUpperBound(generator.GenerateColumnName(ApplyOutputColumnNameGenerator.OUTPUT_PREDICTION_BOUNDS_UPPER, modelType.getName(), true));
                predictionBoundsUpper.setColumn(column1);
                
                //create output column structure
                //
                ApplyOutputColumnsType.OutputColumn oc1 = new ApplyOutputColumnsType.OutputColumn();
                oc1.setPredictionBounds(predictionBoundsUpper);
                //add link
                //
                RefModelType refModelType1 = (RefModelType)MetaDataHelper.copyMetadataObject(modelType);
                refModelType1.setStatus((isUnchanged==false)?RefModelStatusType.INVALID:RefModelStatusType.VALID);
                oc1.setModel(refModelType1);
                //add to the list
                //
                applyOutputColumns.getOutputColumn().add(oc1);
            }
        }
        
        // A mining function outside these five adds nothing and still returns true unless a clash
        // was found.
        return isUnchanged;
    }

    // Add EVERY model in the list
    //
    public static boolean addModels(ApplyNode applyNode, 
                                    Node node, 
                                    ApplyOutputColumnsType applyOutputColumns, ApplyOutputColumnNameGenerator generator)
    {
        // Adds default columns for each output-flagged model of one ModelProvider that has no
        // column yet. Returns false if any addModel call met a schema.name clash; a node that is
        // not a ModelProvider adds nothing and returns true.
        boolean isAdded = true;
        
        // A fresh generator is seeded with the names already in applyOutputColumns, so new columns
        // avoid them.
        if (generator == null)
            generator = new ApplyOutputColumnNameGenerator(applyOutputColumns);

        //Loop and copy the model to the list
        //
        if (node instanceof ModelProvider)
        {
            ModelProvider parent = (ModelProvider)node;
            List<RefModelType> modelList = parent.getOutputModels();
            List<ApplyOutputColumnsType.OutputColumn> modelEntries = applyOutputColumns.getOutputColumn();
            
            //Get a list of the current models outputs.
            //
            HashMap<String, Boolean> existingNodes = new HashMap<String, Boolean>();
            for (Iterator it = modelEntries.iterator(); it.hasNext(); )
            {
                ApplyOutputColumnsType.OutputColumn model = (ApplyOutputColumnsType.OutputColumn)it.next();
                // Keyed nodeId.schema.name. For example, S.M1 from N2 is not blocked by a column
                // for S.M1 from N1, but addModel then sees the schema.name clash and marks the new
                // columns INVALID.
                String linkName = model.getModel().getNodeId() + "." + model.getModel().getSchema() + "." + model.getModel().getName();
                existingNodes.put(linkName, Boolean.TRUE);
            }    
            
            for (Iterator it = modelList.iterator(); it.hasNext(); )
            {
                RefModelType ref = (RefModelType)it.next();
                
                // Only models flagged for output get columns.
                if (!ref.isUseForOutput())
                // only models used for output
                    continue;

                String linkName = ref.getNodeId() + "." + ref.getSchema() + "." + ref.getName();
                // The check uses the snapshot taken before the loop, so two models with the same
                // key in one list are both added.
                if (existingNodes.get(linkName) == null)
                {
                    //Add the node
                    //
                    boolean res = addModel(applyNode, applyOutputColumns, ref, generator);
                    // One clash is enough to make the whole call return false.
                    if (!res)
                        isAdded = false;
               }
            }
        }
        
        return isAdded;
    }

    // Add EVERY model the node
    //
    public static boolean addModels(ApplyNode applyNode, ApplyOutputColumnsType applyOutputColumns, ApplyOutputColumnNameGenerator generator)
    {
        // Returns false if any parent's addModels reported a clash.
        boolean res = true;
        
        //A null generator is passed on as is; each call below then creates its own
        //
        if (generator == null)
            new ApplyOutputColumnNameGenerator(applyOutputColumns);

        // Loop through model provider parents
        //
        List parents = applyNode.findParentNodes();
        // Parents that are not model providers pass through the per-node overload and add nothing.
        for (Iterator it = parents.iterator(); it.hasNext(); )
        {
            AbstractNode node = (AbstractNode)it.next();
            boolean tempRes = ApplyNode.addModels(applyNode, node, applyOutputColumns, generator);    
            if (tempRes == false)
                res = false;
        }
        
        return res;
    }

    // SUPPLEMENTAL ATTRIBUTES
    // 

    // Add availabel attributes
    //
    public static int addSupplAttrs(SupplementalAttributesType attributeList, Node node)
    {
        // Copies attributes from a DataProvider node when no attribute of the same name is already
        // in the list, and returns how many were added. For example, with parent A, B, C and
        // existing B, it adds copies of A and C and returns 2.
        int count = 0;

        if (node instanceof DataProvider)
        {
            DataProvider parent = (DataProvider)node;
            
            List<AttributeType> attributesFrom = parent.getAttributes().getAttribute();
            List<AttributeType> attributesTo = attributeList.getAttribute();
            
            //Loop and add
            //
            for (Iterator it1 = attributesFrom.iterator(); it1.hasNext(); )
            {
                AttributeType attributeFrom = (AttributeType)it1.next();
               //Check if the new one matches the old one
                //
                boolean found = false;
                for (Iterator it2 = attributesTo.iterator(); it2.hasNext(); )
                {
                    AttributeType attributeTo = (AttributeType)it2.next();
                    // Only the name is compared, not alias or type; validate later matches by name
                    // and data type.
                    if (attributeFrom.getName().compareTo(attributeTo.getName()) == 0)
                    {
                        found = true;
                        break;
                    }
                }
                
                //Add by name. Futher attributes with the same name may still exist, but further validation
                //will handle this
                //
                if (!found)
                {
                    // Copies keep the apply node's list independent of the parent's objects.
                    AttributeType at = (AttributeType)MetaDataHelper.copyMetadataObject(attributeFrom);
                    attributeList.getAttribute().add(at);
                    count++;
                }
            }
        }
        
        return count;
    }

    // Add EVERY attribute from the node
    //
    public static int addSupplAttrs(SupplementalAttributesType attributeList, ApplyNode node)
    {
        // Sums the additions over every DataProvider parent; returns 0 when there is none.
        int count = 0;

        //Loop through the node's parents, find the data providers, and add their attributes
        //
        List parents = node.findParentNodes();
        for (Iterator it = parents.iterator(); it.hasNext(); )
        {
            AbstractNode pNode = (AbstractNode)it.next();
            if (pNode instanceof DataProvider)
            {
                int tmpCount = ApplyNode.addSupplAttrs(attributeList, pNode);
                count = count + tmpCount;
            }
        }
        
        return count;
    }

    // Get all prediction values
    //
    public static Vector<Object> getPredictionValues(Context ctx, String modelSchema, String modelName)
    {
        // Returns the model's prediction values in ascending order, or an empty vector on any
        // failure. Callers use the list as target choices and its size as maxN.
        SQLHelper sqlHelper = new SQLHelper();
        Vector<Object> predictionValues = new Vector<Object>();
        
        // The model reference is formatted by Model.getCombinedUserNameModelName, as in
        // findTargetMiningTypeFromModel.
        String query = "select prediction from table(prediction_set( " +
            Model.getCombinedUserNameModelName(modelSchema, modelName, true) + "  using)) order by prediction";
        try
        { 
            //Get a (shared) database connection
            //
            Connection conn = Connections.getSharedConnection(ctx);

            //Run query
            //
            sqlHelper.pstmt = conn.prepareStatement(query);
            sqlHelper.rs = sqlHelper.pstmt.executeQuery();

            //Get results
            //
            Object predictionValue = null;

            // The column type is read once, since it is the same for every row.
            int targetType = sqlHelper.rs.getMetaData().getColumnType(1);
            while (sqlHelper.rs.next())
            {
                // get the value and add to the vector
                predictionValue = null;
                // Numbers are read with getInt and wrapped as Integer, strings as String, dates as
                // java.sql.Date.
                if (DatabaseMetadataUtils.isSQLDataTypeNumeric(targetType))
                    predictionValue = new Integer(sqlHelper.rs.getInt("prediction"));
                else if (DatabaseMetadataUtils.isSQLDataTypeString(targetType))
                    predictionValue = sqlHelper.rs.getString("prediction");
                else if (DatabaseMetadataUtils.isSQLDataTypeDate(targetType))
                    predictionValue = sqlHelper.rs.getDate("prediction");
                else
                    throw new Exception("Unexpected target data type. Expected either a number, string or date.");
                predictionValues.add(predictionValue);
            }

        }
        catch (Exception ex)
        {
            // it's ok, for ones supporting prediction set
        }
        finally
        {
            //Close resources
            //
            sqlHelper.close();
        }   
        
        // Partial results are never returned for a type problem, and the shared connection stays
        // open; only sqlHelper is closed.
        return predictionValues;
    }
   
    // Get all clusterIds
    //
    public static Vector<Object> getClusterIds(Context ctx, String modelSchema, String modelName)
    {
        // Same pattern as getPredictionValues, over CLUSTER_SET ordered by cluster id; only
        // numeric and string ids are accepted.
        SQLHelper sqlHelper = new SQLHelper();
        Vector<Object> clusterIds = new Vector<Object>();
        
        String query = "select cluster_id from table(CLUSTER_SET( " +
            Model.getCombinedUserNameModelName(modelSchema, modelName, true) + "  using)) order by cluster_id";
        try
        { 
            //Get a (shared) database connection
            //
            Connection conn = Connections.getSharedConnection(ctx);

            //Run query
            //
            sqlHelper.pstmt = conn.prepareStatement(query);
            sqlHelper.rs = sqlHelper.pstmt.executeQuery();

            //Get results
            //
            Object clusterId = null;

            int targetType = sqlHelper.rs.getMetaData().getColumnType(1);
            while (sqlHelper.rs.next())
            {
                // get the value and add to the vector
                clusterId = null;
                if (DatabaseMetadataUtils.isSQLDataTypeNumeric(targetType))
                    clusterId = new Integer(sqlHelper.rs.getInt("cluster_id"));
                else if (DatabaseMetadataUtils.isSQLDataTypeString(targetType))
                    clusterId = sqlHelper.rs.getString("cluster_id");
                else
                    throw new Exception("Unexpected cluster id data type. Expected either a number or string.");
               clusterIds.add(clusterId);
            }

        }
        catch (Exception ex)
        {
            // it's ok, let's do nothing
        }
        finally
        {
            //Close resources
            //
            sqlHelper.close();
        }   
        
        return clusterIds;
    }

    // Get all FeatureIds
    //
    public static Vector<Object> getFeatureIds(Context ctx, String modelSchema, String modelName)
    {
        // Same pattern again, over FEATURE_SET ordered by feature id; any failure gives an empty
        // vector.
        SQLHelper sqlHelper = new SQLHelper();
        Vector<Object> featureIds = new Vector<Object>();
        
        String query = "select feature_id from table(FEATURE_SET( " +
            Model.getCombinedUserNameModelName(modelSchema, modelName, true) + "  using)) order by feature_id";
        try
        { 
            //Get a (shared) database connection
            //
            Connection conn = Connections.getSharedConnection(ctx);

            //Run query
            //
            sqlHelper.pstmt = conn.prepareStatement(query);
            sqlHelper.rs = sqlHelper.pstmt.executeQuery();

            //Get results
            //
            Object featureId = null;

            int targetType = sqlHelper.rs.getMetaData().getColumnType(1);
            while (sqlHelper.rs.next())
            {
                // get the value and add to the vector
                featureId = null;
                if (DatabaseMetadataUtils.isSQLDataTypeNumeric(targetType))
                    featureId = new Integer(sqlHelper.rs.getInt("feature_id"));
                else if (DatabaseMetadataUtils.isSQLDataTypeString(targetType))
                    featureId = sqlHelper.rs.getString("feature_id");
                else
                    throw new Exception("Unexpected feature id data type. Expected either a number or string.");
                featureIds.add(featureId);
            }

        }
        catch (Exception ex)
        {
            // it's ok, let's do nothing
        }
        finally
        {
            //Close resources
            //
            sqlHelper.close();
        }   
        
        return featureIds;
    }
    
    // Check if model has a single cost matirx associated with it
    //
    private static boolean doesModelCostExist(Context ctx, String modelSchema, String modelName)
    {
        // Reads the model's cost matrix from the database; true only when it is non-null and not
        // empty. Errors are printed and give false.
        SQLHelper sqlHelper = new SQLHelper();
        boolean modelCostExist = false;
        CostMatrixInfo costMatrix;
        
        try
        { 
            //Get a (shared) database connection
            //
            Connection conn = Connections.getSharedConnection(ctx);

            costMatrix = Model.getModelCostMatrix(conn, modelSchema, modelName);

            if (costMatrix != null && !costMatrix.isEmpty())
                modelCostExist = true;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            //Close resources
            //
            sqlHelper.close();
        }   
        
        return modelCostExist;
    }
    
    
    // Get prediction function
    //
    public static String getPredictionFunctionOutput(ApplyOutputColumnsType.OutputColumn oc)
    {
        // Returns the output column name of the first non-null function slot, checked in the order
        // below, or null when no slot is set.
        String outputName = null;
                
        if (oc.getPrediction() != null)
            outputName = oc.getPrediction().getColumn().getName();
        else if (oc.getPredictionBounds() != null)
        {
            // Bounds columns usually have no plain name, so the lower bound name is tried next and
            // then the upper one.
            outputName = oc.getPredictionBounds().getColumn().getName();
            if (outputName == null)
                outputName = oc.getPredictionBounds().getColumn().getLowerBound();
            if (outputName == null)
                outputName = oc.getPredictionBounds().getColumn().getUpperBound();
        }
        else if (oc.getPredictionCost() != null)
            outputName = oc.getPredictionCost().getColumn().getName();
        else if (oc.getPredictionDetails() != null)
            outputName = oc.getPredictionDetails().getColumn().getName();
        else if (oc.getPredictionProbability() != null)
            outputName = oc.getPredictionProbability().getColumn().getName();
        else if (oc.getPredictionSet() != null)
            outputName = oc.getPredictionSet().getColumn().getName();
        else if (oc.getClusterId() != null)
            outputName = oc.getClusterId().getColumn().getName();
        else if (oc.getClusterProbability() != null)
            outputName = oc.getClusterProbability().getColumn().getName();
        else if (oc.getClusterSet()!= null)
            outputName = oc.getClusterSet().getColumn().getName();
        else if (oc.getFeatureId() != null)
            outputName = oc.getFeatureId().getColumn().getName();
        else if (oc.getFeatureValue() != null)
            outputName = oc.getFeatureValue().getColumn().getName();
        else if (oc.getFeatureSet() != null)
            outputName = oc.getFeatureSet().getColumn().getName();
        
        return outputName;
    }

    // Get prediction function
    //
    public static String getPredictionFunction(ApplyOutputColumnsType.OutputColumn oc)
    {
        // Returns a display label for the function in use, or null when no slot is set or a bounds
        // column has neither bound.
        String functionName = null;
        
        if (oc.getPrediction() != null)
            functionName = "Prediction";
        else if (oc.getPredictionBounds() != null)
        {
            // The label reflects which bound names are present: both give "Prediction Bounds",
            // otherwise "Lower" or "Upper" is added.
            if (oc.getPredictionBounds().getColumn().getLowerBound() != null && oc.getPredictionBounds().getColumn().getUpperBound() != null)
                functionName = "Prediction Bounds";
            else if (oc.getPredictionBounds().getColumn().getLowerBound() != null)
                functionName = "Prediction Bounds Lower";
            else if (oc.getPredictionBounds().getColumn().getUpperBound() != null)
                functionName = "Prediction Bounds Upper";
        }
        else if (oc.getPredictionCost() != null)
            functionName = "Prediction Cost";
        else if (oc.getPredictionDetails() != null)
            functionName = "Prediction Details - Node Id";
        else if (oc.getPredictionProbability() != null)
            functionName = "Prediction Probability";
        else if (oc.getPredictionSet() != null)
            functionName = "Prediction Set";
        else if (oc.getClusterId() != null)
            functionName = "Cluster Id";
        else if (oc.getClusterProbability() != null)
            functionName = "Cluster Probability";
        else if (oc.getClusterSet() != null)
            functionName = "Cluster Set";
        else if (oc.getFeatureId() != null)
            functionName = "Feature Id";
        else if (oc.getFeatureValue() != null)
            functionName = "Feature Value";
        else if (oc.getFeatureSet()!= null)
            functionName = "Feature Set";
        
        return functionName;
    }

    // Get prediction function
    //
    public static Parameters getPredictionFunctionParameters(ApplyOutputColumnsType.OutputColumn oc)
    {
        // Converts a stored column into its Parameters object without touching the database. Value
        // lists are passed as null and set sizes as 1, which is enough for generateCode but not
        // for editing choices.
        Parameters params = null;
        
        //Prediction
        //
        String useCost = "None";
        // The cost mode becomes the string "Model" when the stored cost option has a Model
        // element, and stays "None" otherwise.
        if (oc.getPrediction() != null)
        {
            if (oc.getPrediction().getCostOption().getModel() != null)
                useCost = "Model";
            params = new Prediction(oc.getPrediction().getColumn().getName(), useCost, null);
        }
        
        //Prediction Details
        //
        else if (oc.getPredictionDetails() != null)
        {
            params = new PredictionDetails(oc.getPredictionDetails().getColumn().getName());
        }
        
        //Prediction Bounds
        //
        else if (oc.getPredictionBounds()!= null)
        {           
            // A null stored confidence is replaced with 0.95 by the DefaultPredictionBounds
            // constructor.
            Double confidence = oc.getPredictionBounds().getColumn().getConfidence();
            // The bounds class is picked from the model's function: classification gets the class
            // variants and everything else the regression ones. An upper bound name selects the
            // upper class, otherwise the lower one.
            if (oc.getModel().getMiningFunction() == MiningFunctionType.CLASSIFICATION)
            {
                //CLASSIFICATION
                //
                
                // We have to test if the need for upper or lower bounds, and create the correct class.
                //
                if (oc.getPredictionBounds().getColumn().getUpperBound() != null)
                {
                    //Upper bounds for classification
                    //
                    params = new ClassPredictionUpperBounds(confidence,
                                                            oc.getPredictionBounds().getColumn().getTargetValue(), 
                                                            null, 
                                                            oc.getPredictionBounds().getColumn().getUpperBound());
                }
                else
                {
                    //Lower bounds for classification
                    //
                    params = new ClassPredictionLowerBounds(confidence,
                                                            oc.getPredictionBounds().getColumn().getTargetValue(), 
                                                            null, 
                                                            oc.getPredictionBounds().getColumn().getLowerBound());
                }
            }
            else
            {
                //REGRESSION
                //
                
                //Test for lower or upper bounds, and return the right type of class.
                //
                if (oc.getPredictionBounds().getColumn().getUpperBound() != null)
                {
                    //Upper bound for regression
                    //
                    params = new RegressPredictionUpperBounds(confidence, oc.getPredictionBounds().getColumn().getUpperBound());
                }
                else
                {
                    //Lower bound for regression
                    //
                    params = new RegressPredictionLowerBounds(confidence, oc.getPredictionBounds().getColumn().getLowerBound());
                }
            }
        }
        
        //Prediction Cost
        //
        else if (oc.getPredictionCost() != null)
        {
            if (oc.getPredictionCost().getCostOption().getModel() != null)
                useCost = "Model";
            // The target value is passed as the stored string, not converted back to a number.
            params = new PredictionCost(oc.getPredictionCost().getColumn().getTargetValue(),
                                        null,
                                        oc.getPredictionCost().getColumn().getName(),
                                        useCost, 
                                        null);
        }
        
        //Prediction Probability
        //
        else if (oc.getPredictionProbability() != null)
            params = new PredictionProbability(oc.getPredictionProbability().getColumn().getTargetValue(),
                                               null,
                                               oc.getPredictionProbability().getColumn().getName());
        
        //Prediction Set
        //
        else if (oc.getPredictionSet() != null)
        {
            if (oc.getPredictionSet().getCostOption().getModel() != null)
                useCost = "Model";
            
            // Each use flag is derived from whether its stored value is present.
            // setPredictionFunctionParameters stores values without flags, so a value set to null
            // comes back with its flag off.
            params = new PredictionSet((oc.getPredictionSet().getColumn().getTopNValue() != null),
                                       oc.getPredictionSet().getColumn().getTopNValue(),
                                       1,
                                       (oc.getPredictionSet().getColumn().getProbCutOff() != null),
                                       oc.getPredictionSet().getColumn().getProbCutOff(),
                                       (oc.getPredictionSet().getColumn().getCostCutOff() != null),
                                       oc.getPredictionSet().getColumn().getCostCutOff(),
                                       oc.getPredictionSet().getColumn().getName(),
                                       useCost, 
                                       null);
        }
        
        //Cluster Id
        //
        else if (oc.getClusterId() != null)
        {
            params = new ClusterId(oc.getClusterId().getColumn().getName());
        }
        
        //Cluster Probability
        //
        else if (oc.getClusterProbability() != null)
        {
            params = new ClusterProbability(oc.getClusterProbability().getColumn().getClusterId(),
                                            null,
                                            oc.getClusterProbability().getColumn().getName());
        }
        
        //Cluster Set
        //
        else if (oc.getClusterSet()!= null)
        {
            // Cluster and feature sets use the same rule: use flags come from whether topN and
            // cutoff are present.
            params = new ClusterSet((oc.getClusterSet().getColumn().getTopNValue() != null),
                                    oc.getClusterSet().getColumn().getTopNValue(),
                                    1,
                                    (oc.getClusterSet().getColumn().getCutOffValue() != null),
                                    oc.getClusterSet().getColumn().getCutOffValue(),
                                    oc.getClusterSet().getColumn().getName());
        }
        
        //Feature Id
        //
        else if (oc.getFeatureId() != null)
        {
            params = new FeatureId(oc.getFeatureId().getColumn().getName());
        }
        
        //Feature Value
        //
        else if (oc.getFeatureValue() != null)
        {
            params = new FeatureValue(oc.getFeatureValue().getColumn().getFeatureId(),
                                      null,
                                      oc.getFeatureValue().getColumn().getName());
        }
        
        //Feature Set
        //
        else if (oc.getFeatureSet() != null)
        {
            params = new FeatureSet((oc.getFeatureSet().getColumn().getTopNValue() != null),
                                    oc.getFeatureSet().getColumn().getTopNValue(),
                                    1,
                                    (oc.getFeatureSet().getColumn().getCutOffValue() != null),
                                    oc.getFeatureSet().getColumn().getCutOffValue(),
                                    oc.getFeatureSet().getColumn().getName());
        }
        
        return params;
    }

    // Get prediction function
    //
    public static Parameters getPredictionFunctionParameters(Context ctx, ApplyOutputColumnsType.OutputColumn oc)
    {
        // Same mapping as the overload above, but it fills value lists from the database and sets
        // maxN to the number of values returned. For example, three predictions give maxN 3, and a
        // failed query gives an empty list and maxN 0.
        Parameters params = null;
        
        //Prediction
        //
        String useCost = "None";
        if (oc.getPrediction() != null)
        {
            if (oc.getPrediction().getCostOption().getModel() != null)
                useCost = "Model";
            // Plain predictions need no value list, so no query runs for them.
            params = new Prediction(oc.getPrediction().getColumn().getName(),
                                    useCost,
                                    null);
        }
        
        //Prediction Details
        //
        else if (oc.getPredictionDetails() != null)
        {
            params = new PredictionDetails(oc.getPredictionDetails().getColumn().getName());
        }
        
        //Prediction Bounds
        //
        else if (oc.getPredictionBounds()!= null)
        {           
            Double confidence = oc.getPredictionBounds().getColumn().getConfidence();
            if (oc.getModel().getMiningFunction() == MiningFunctionType.CLASSIFICATION)
            {
                //CLASSIFICATION
                //
                
                // We have to test if the need for upper or lower bounds, and create the correct class.
                //
                if (oc.getPredictionBounds().getColumn().getUpperBound() != null)
                {
                    //Upper bounds for classification
                    //
                    params = new ClassPredictionUpperBounds(confidence,
                                                            oc.getPredictionBounds().getColumn().getTargetValue(), 
                                                            getPredictionValues(ctx, oc.getModel().getSchema(), oc.getModel().getName()), 
                                                            oc.getPredictionBounds().getColumn().getUpperBound());
                }
                else
                {
                    //Lower bounds for classification
                    //
                    params = new ClassPredictionLowerBounds(confidence,
                                                            oc.getPredictionBounds().getColumn().getTargetValue(), 
                                                            getPredictionValues(ctx, oc.getModel().getSchema(), oc.getModel().getName()), 
                                                            oc.getPredictionBounds().getColumn().getLowerBound());
                }
            }
            else
            {
                //REGRESSION
                //
                
                //Test for lower or upper bounds, and return the right type of class.
                //
                if (oc.getPredictionBounds().getColumn().getUpperBound() != null)
                {
                    //Upper bound for regression
                    //
                    params = new RegressPredictionUpperBounds(confidence, oc.getPredictionBounds().getColumn().getUpperBound());
                }
                else
                {
                    //Lower bound for regression
                    //
                    params = new RegressPredictionLowerBounds(confidence, oc.getPredictionBounds().getColumn().getLowerBound());
                }
            }
        }
        
        //Prediction Cost
        //
        else if (oc.getPredictionCost() != null)
        {
            if (oc.getPredictionCost().getCostOption().getModel() != null)
                useCost = "Model";
            // Each call runs a new query; nothing is cached between columns.
            params = new PredictionCost(oc.getPredictionCost().getColumn().getTargetValue(),
                                        getPredictionValues(ctx, oc.getModel().getSchema(), oc.getModel().getName()), 
                                        oc.getPredictionCost().getColumn().getName(),
                                        useCost, 
                                        null);
        }
        
        //Prediction Probability
        //
        else if (oc.getPredictionProbability() != null)
            params = new PredictionProbability(oc.getPredictionProbability().getColumn().getTargetValue(), 
                                               getPredictionValues(ctx, oc.getModel().getSchema(), oc.getModel().getName()), 
                                               oc.getPredictionProbability().getColumn().getName());
        
        //Prediction Set
        //
        else if (oc.getPredictionSet() != null)
        {
            if (oc.getPredictionSet().getCostOption().getModel() != null)
                useCost = "Model";
            
            params = new PredictionSet((oc.getPredictionSet().getColumn().getTopNValue() != null),
                                          oc.getPredictionSet().getColumn().getTopNValue(),
                                          getPredictionValues(ctx, oc.getModel().getSchema(), oc.getModel().getName()).size(),
                                          (oc.getPredictionSet().getColumn().getProbCutOff() != null),
                                          oc.getPredictionSet().getColumn().getProbCutOff(),
                                          (oc.getPredictionSet().getColumn().getCostCutOff()!= null),
                                          oc.getPredictionSet().getColumn().getCostCutOff(),
                                          oc.getPredictionSet().getColumn().getName(),
                                          useCost, 
                                          null);
        }
        
        //Cluster Id
        //
        else if (oc.getClusterId() != null)
        {
            params = new ClusterId(oc.getClusterId().getColumn().getName());
        }
        
        //Cluster Probability
        //
        else if (oc.getClusterProbability() != null)
        {
            // Cluster probability choices come from getClusterIds; the stored cluster id stays a
            // string.
            params = new ClusterProbability(oc.getClusterProbability().getColumn().getClusterId(),
                                            getClusterIds(ctx, oc.getModel().getSchema(), oc.getModel().getName()), 
                                            oc.getClusterProbability().getColumn().getName());
        }
        
        //Cluster Set
        //
        else if (oc.getClusterSet()!= null)
        {
            params = new ClusterSet((oc.getClusterSet().getColumn().getTopNValue() != null),
                                    oc.getClusterSet().getColumn().getTopNValue(),
                                    getClusterIds(ctx, oc.getModel().getSchema(), oc.getModel().getName()).size(),
                                    (oc.getClusterSet().getColumn().getCutOffValue()!= null),
                                    oc.getClusterSet().getColumn().getCutOffValue(),
                                    oc.getClusterSet().getColumn().getName());
        }
        
        //Feature Id
        //
        else if (oc.getFeatureId() != null)
        {
            params = new FeatureId(oc.getFeatureId().getColumn().getName());
        }
        
        //Feature Value
        //
        else if (oc.getFeatureValue() != null)
        {
            // Feature value choices come from getFeatureIds; the stored feature id stays a string.
            params = new FeatureValue(oc.getFeatureValue().getColumn().getFeatureId(),
                                      getFeatureIds(ctx, oc.getModel().getSchema(), oc.getModel().getName()), 
                                      oc.getFeatureValue().getColumn().getName());
        }
        
        //Feature Set
        //
        else if (oc.getFeatureSet() != null)
        {
            params = new FeatureSet((oc.getFeatureSet().getColumn().getTopNValue() != null),
                                    oc.getFeatureSet().getColumn().getTopNValue(),
                                    getFeatureIds(ctx, oc.getModel().getSchema(), oc.getModel().getName()).size(),
                                    (oc.getFeatureSet().getColumn().getCutOffValue() != null),
                                    oc.getFeatureSet().getColumn().getCutOffValue(),
                                    oc.getFeatureSet().getColumn().getName());
        }
        
        return params;
    }

    // Set the parameter values on the output column
    //
    public static void setPredictionFunctionParameters(ApplyOutputColumnsType.OutputColumn oc, ApplyNode.Parameters params)
    {
        //Clear all existing settings
        //
        oc.setClusterId(null);
        // All twelve function slots are cleared first, so a column ends with exactly the one slot
        // the params type selects, or with none if the type is not matched.
        oc.setClusterProbability(null);
        oc.setClusterSet(null);
        oc.setFeatureId(null);
        oc.setFeatureSet(null);
        oc.setFeatureValue(null);
        oc.setPrediction(null);
        oc.setPredictionBounds(null);
        oc.setPredictionCost(null);
        oc.setPredictionDetails(null);
        oc.setPredictionProbability(null);
        oc.setPredictionSet(null);
        
        //PREDICTION
        //
        if (params instanceof ApplyNode.Prediction)
        {
            ApplyNode.Prediction p = (ApplyNode.Prediction)params;
            
            PredictionType pt = new PredictionType();
            
            PredictionType.CostOption costOption = new PredictionType.CostOption();
            // Any cost mode other than the exact string "Model" is stored as None.
            if (p.getUseCostType().compareTo("Model") == 0)
                costOption.setModel(new PredictionType.CostOption.Model());
            else
                costOption.setNone(new PredictionType.CostOption.None());
            pt.setCostOption(costOption);
            
            PredictionType.Column column = new PredictionType.Column();
            column.setName(p.getColumn());
            pt.setColumn(column);
            
            oc.setPrediction(pt);
        }
        
        //PREDICTION DETAILS
        //
        else if (params instanceof ApplyNode.PredictionDetails)
        {
            ApplyNode.PredictionDetails pd = (ApplyNode.PredictionDetails)params;
            
            PredictionDetailsType pdt = new PredictionDetailsType();
            PredictionDetailsType.Column column = new PredictionDetailsType.Column();
            column.setName(pd.getColumn());
            pdt.setColumn(column);
            
            oc.setPredictionDetails(pdt);
        }
        
        //CLUSTER ID
        //
        else if (params instanceof ApplyNode.ClusterId)
        {
            ApplyNode.ClusterId ci = (ApplyNode.ClusterId)params;
            
            ClusterIdType cit = new ClusterIdType();
            
            ClusterIdType.Column column = new ClusterIdType.Column();
            column.setName(ci.getColumn());
            cit.setColumn(column);
            
            oc.setClusterId(cit);
        }
        
        //FEATURE ID
        //
        else if (params instanceof ApplyNode.FeatureId)
        {
            ApplyNode.FeatureId fi = (ApplyNode.FeatureId)params;
            
            FeatureIdType fit = new FeatureIdType();
            FeatureIdType.Column column = new FeatureIdType.Column();
            column.setName(fi.getColumn());
            fit.setColumn(column);
            
            oc.setFeatureId(fit);
        }
        
        //PREDICTION DETAILS
        //
        else if (params instanceof ApplyNode.PredictionDetails)
        {
            ApplyNode.PredictionDetails pd = (ApplyNode.PredictionDetails)params;
            
            PredictionDetailsType pdt = new PredictionDetailsType();
            PredictionDetailsType.Column column = new PredictionDetailsType.Column();
            column.setName(pd.getColumn());
            pdt.setColumn(column);
            
            oc.setPredictionDetails(pdt);
        }
        
        //PREDICTION BOUNDS - CLASSIFICATION LOWER
        //
        else if (params instanceof ApplyNode.ClassPredictionLowerBounds)
        {
            // Subclass checks must stay ahead of their base classes: ClassPredictionLowerBounds
            // and the other single-bound classes extend the two-bound classes checked further
            // down, which would otherwise match first.
            ApplyNode.ClassPredictionLowerBounds cplb = (ApplyNode.ClassPredictionLowerBounds)params;
            
            PredictionBoundsType pbt = new PredictionBoundsType();
            
            PredictionBoundsType.Column column = new PredictionBoundsType.Column();
            column.setLowerBound(cplb.getLowerBound());
            
            // The selected target is stored as its toString text, so an Integer target 1 becomes
            // "1".
            Object target = cplb.getSelectedTarget();
            String strTarget = (target == null) ? null : target.toString();
            
            column.setTargetValue(strTarget);
            column.setConfidence(cplb.getConfidence());
            pbt.setColumn(column);
            
            oc.setPredictionBounds(pbt);
        }
        
        //PREDICTION BOUNDS - CLASS UPPER
        //
        else if (params instanceof ApplyNode.ClassPredictionUpperBounds)
        {
            ApplyNode.ClassPredictionUpperBounds cpub = (ApplyNode.ClassPredictionUpperBounds)params;
            
            PredictionBoundsType pbt = new PredictionBoundsType();
            
            PredictionBoundsType.Column column = new PredictionBoundsType.Column();
            column.setUpperBound(cpub.getUpperBound());
            
            Object target = cpub.getSelectedTarget();
            String strTarget = (target == null) ? null : target.toString();
            
            column.setTargetValue(strTarget);
            column.setConfidence(cpub.getConfidence());
            pbt.setColumn(column);
            
            oc.setPredictionBounds(pbt);
        }
        
        //PREDICTION BOUNDS - REGRESSION Lower
        //
        else if (params instanceof ApplyNode.RegressPredictionLowerBounds)
        {
            // The regression bounds store no target value; only the bound name and the confidence
            // are kept.
            ApplyNode.RegressPredictionLowerBounds rplb = (ApplyNode.RegressPredictionLowerBounds)params;
            
            PredictionBoundsType pbt = new PredictionBoundsType();
            
            PredictionBoundsType.Column column = new PredictionBoundsType.Column();
            column.setLowerBound(rplb.getLowerBound());
            
            column.setConfidence(rplb.getConfidence());
            pbt.setColumn(column);
            
            oc.setPredictionBounds(pbt);
        }
            
        //PREDICTION BOUNDS - REGRESSION Upper
        //
        else if (params instanceof ApplyNode.RegressPredictionUpperBounds)
        {
            ApplyNode.RegressPredictionUpperBounds rpub = (ApplyNode.RegressPredictionUpperBounds)params;
            
            PredictionBoundsType pbt = new PredictionBoundsType();
            
            PredictionBoundsType.Column column = new PredictionBoundsType.Column();
            column.setUpperBound(rpub.getUpperBound());
            
            column.setConfidence(rpub.getConfidence());
            pbt.setColumn(column);
            
            oc.setPredictionBounds(pbt);
        }
        
        //PREDICTION BOUNDS - CLASSIFICATION
        //
        else if (params instanceof ApplyNode.ClassPredictionBounds)
        {
            // Reached only for a ClassPredictionBounds that is neither the lower nor the upper
            // subclass; both bound names are stored.
            ApplyNode.ClassPredictionBounds cpb = (ApplyNode.ClassPredictionBounds)params;
            
            PredictionBoundsType pbt = new PredictionBoundsType();
            
            PredictionBoundsType.Column column = new PredictionBoundsType.Column();
            column.setLowerBound(cpb.getLowerBound());
            column.setUpperBound(cpb.getUpperBound());
            
            Object target = cpb.getSelectedTarget();
            String strTarget = (target == null) ? null : target.toString();
            
            column.setTargetValue(strTarget);
            column.setConfidence(cpb.getConfidence());
            pbt.setColumn(column);
            
            oc.setPredictionBounds(pbt);
        }
        
        //PREDICTION BOUNDS - REGRESSION
        //
        else if (params instanceof ApplyNode.RegressPredictionBounds)
        {
            ApplyNode.RegressPredictionBounds rpb = (ApplyNode.RegressPredictionBounds)params;
            
            PredictionBoundsType pbt = new PredictionBoundsType();
            
            PredictionBoundsType.Column column = new PredictionBoundsType.Column();
            column.setLowerBound(rpb.getLowerBound());
            column.setUpperBound(rpb.getUpperBound());
            
            column.setConfidence(rpb.getConfidence());
            pbt.setColumn(column);
            
            oc.setPredictionBounds(pbt);
        }
        
        //PREDICTION COST
        //
        else if (params instanceof ApplyNode.PredictionCost)
        {
            ApplyNode.PredictionCost pc = (ApplyNode.PredictionCost)params;
            
            PredictionCostType pct = new PredictionCostType();
            
            PredictionCostType.CostOption costOption = new PredictionCostType.CostOption();
            
            // As with predictions, only "Model" selects a cost option of Model.
            if (pc.getUseCostType().compareTo("Model") == 0)
                costOption.setModel(new PredictionCostType.CostOption.Model());
            else
                costOption.setNone(new PredictionCostType.CostOption.None());
            pct.setCostOption(costOption);
            
            PredictionCostType.Column column = new PredictionCostType.Column();
            column.setName(pc.getColumn());
            
            Object target = pc.getSelectedTarget();
            String strTarget = (target == null) ? null : target.toString();
            
            column.setTargetValue(strTarget);
            pct.setColumn(column);
            
            oc.setPredictionCost(pct);
        }
        
        //PREDICTION PROBABILITY
        //
        else if (params instanceof ApplyNode.PredictionProbability)
        {
            ApplyNode.PredictionProbability pp = (ApplyNode.PredictionProbability)params;
            
            PredictionProbabilityType ppt = new PredictionProbabilityType();
            
            PredictionProbabilityType.Column column = new PredictionProbabilityType.Column();
            column.setName(pp.getColumn());
            
            Object target = pp.getSelectedTarget();
            String strTarget = (target == null) ? null : target.toString();
            
            column.setTargetValue(strTarget);

            ppt.setColumn(column);
            
            oc.setPredictionProbability(ppt);
        }
        
        //PREDICTION SET
        //
        else if (params instanceof ApplyNode.PredictionSet)
        {
            ApplyNode.PredictionSet ps = (ApplyNode.PredictionSet)params;
            
            PredictionSetType pst = new PredictionSetType();
            
            PredictionSetType.CostOption costOption = new PredictionSetType.CostOption();
            
            if (ps.getUseCostType().compareTo("Model") == 0)
                costOption.setModel(new PredictionSetType.CostOption.Model());
            else
                costOption.setNone(new PredictionSetType.CostOption.None());
            pst.setCostOption(costOption);
            
            PredictionSetType.Column column = new PredictionSetType.Column();
            column.setName(ps.getColumn());
            // Values are stored without their use flags, so flags come back only from whether each
            // value is non-null when the column is read again.
            column.setTopNValue(ps.getTopN());
            column.setProbCutOff(ps.getCutOff());
            column.setCostCutOff(ps.getCostCutOff());
            
            pst.setColumn(column);
            
            oc.setPredictionSet(pst);
        }
        
        //CLUSTER PROBABILITY
        //
        else if (params instanceof ApplyNode.ClusterProbability)
        {
            ApplyNode.ClusterProbability cp = (ApplyNode.ClusterProbability)params;
            
            ClusterProbabilityType cpt = new ClusterProbabilityType();
            
            ClusterProbabilityType.Column column = new ClusterProbabilityType.Column();
            column.setName(cp.getColumn());
            
            // The cluster id is stored as text, or cleared when null.
            column.setClusterId(cp.getClusterId() == null ? null:cp.getClusterId().toString());
            cpt.setColumn(column);
            
            oc.setClusterProbability(cpt);
        }
        
        //CLUSTER SET
        //
        else if (params instanceof ApplyNode.ClusterSet)
        {
            ApplyNode.ClusterSet cs = (ApplyNode.ClusterSet)params;
            
            ClusterSetType cst = new ClusterSetType();
            
            ClusterSetType.Column column = new ClusterSetType.Column();
            column.setName(cs.getColumn());
            column.setTopNValue(cs.getTopN());
            column.setCutOffValue(cs.getCutOff());
            
            cst.setColumn(column);
            
            oc.setClusterSet(cst);
        }
        
        //FEATURE VALUE
        //
        else if (params instanceof ApplyNode.FeatureValue)
        {
            ApplyNode.FeatureValue fv = (ApplyNode.FeatureValue)params;
            
            FeatureValueType fvt = new FeatureValueType();
            
            FeatureValueType.Column column = new FeatureValueType.Column();
            column.setName(fv.getColumn());
            // The feature id is stored as text, or cleared when null.
            column.setFeatureId(fv.getFeatureId() == null ? null:fv.getFeatureId().toString());
            fvt.setColumn(column);
            
            oc.setFeatureValue(fvt);
        }
        
        //FEATURE SET
        //
        else if (params instanceof ApplyNode.FeatureSet)
        {
            ApplyNode.FeatureSet fs = (ApplyNode.FeatureSet)params;
            
            FeatureSetType fst = new FeatureSetType();
            
            FeatureSetType.Column column = new FeatureSetType.Column();
            column.setName(fs.getColumn());
            column.setTopNValue(fs.getTopN());
            column.setCutOffValue(fs.getCutOff());
            
            fst.setColumn(column);
            
            oc.setFeatureSet(fst);
        }
    }

    /**
     * Keeps the set of output column names in use and generates new ones of the form model_TAG,
     * with a numeric suffix on a clash, cut to MAX_COLUMN_LEN by shortening the model part.
     */
    public static class ApplyOutputColumnNameGenerator
    {
        public static final String OUTPUT_CLUSTER_ID = "CLID";
        /**
         * This tag has the same text as OUTPUT_PREDICTION_PROB, so cluster and prediction
         * probability columns share one naming scheme: M1_PROB, then M1_PROB1.
         */
        public static final String OUTPUT_CLUSTER_PROB     = "PROB";
        public static final String OUTPUT_CLUSTER_SET      = "CSET";
        public static final String OUTPUT_FEATURE_ID       = "FEID";
        public static final String OUTPUT_FEATURE_SET      = "FSET";
        public static final String OUTPUT_FEATURE_VALUE    = "FVAL";
        public static final String OUTPUT_PREDICTION       = "PRED";
        /**
         * The tags are appended to the model name, so changing one changes every generated column
         * name that uses it.
         */
        public static final String OUTPUT_PREDICTION_BOUNDS = "PBND";
        public static final String OUTPUT_PREDICTION_BOUNDS_UPPER = "PBUP";
        public static final String OUTPUT_PREDICTION_BOUNDS_LOWER = "PBLW";
        public static final String OUTPUT_PREDICTION_COSTS = "PCST";
        public static final String OUTPUT_PREDICTION_DETAILS = "PDET";
        public static final String OUTPUT_PREDICTION_PROB = "PROB";
        public static final String OUTPUT_PREDICTION_SET = "PSET";
        /**
         * Acts as a set of names already taken; every value stored is TRUE.
         */
        private HashMap<String, Boolean> _columnNames = new HashMap<String, Boolean>();
        /**
         * Upper limit, in characters, for generated names; getUniqueName shortens the model part
         * to fit it.
         */
        private int MAX_COLUMN_LEN = 30;
        
        public ApplyOutputColumnNameGenerator(ApplyOutputColumnsType outputColumns)
        {
            // A null column list leaves the set empty.
            if (outputColumns != null)
            {
                for (Iterator it = outputColumns.getOutputColumn().iterator(); it.hasNext(); )
                {
                    ApplyOutputColumnsType.OutputColumn outputColumn = (ApplyOutputColumnsType.OutputColumn)it.next();
                    
                    PredictionType prediction = outputColumn.getPrediction();
                    if (prediction != null)
                        _columnNames.put(prediction.getColumn().getName(), Boolean.TRUE);
                    
                    PredictionBoundsType predictionBounds = outputColumn.getPredictionBounds();
                    if (predictionBounds != null)
                    {
                        // A bounds column can hold two names, and both are reserved.
                        String columnName = predictionBounds.getColumn().getUpperBound();
                        if (columnName != null)
                            _columnNames.put(columnName, Boolean.TRUE);
                        columnName = predictionBounds.getColumn().getLowerBound();
                        if (columnName != null)
                            _columnNames.put(columnName, Boolean.TRUE);
                    }
                    
                    PredictionCostType predictionCost = outputColumn.getPredictionCost();
                    if (predictionCost != null)
                    {
                        String columnName = predictionCost.getColumn().getName();
                        if (columnName != null)
                            _columnNames.put(columnName, Boolean.TRUE);
                    }
                    
                    PredictionDetailsType predictionDetails = outputColumn.getPredictionDetails();
                    if (predictionDetails != null)
                        _columnNames.put(predictionDetails.getColumn().getName(), Boolean.TRUE);
                    
                    PredictionProbabilityType predictionProbability = outputColumn.getPredictionProbability();
                    if (predictionProbability != null)
                    {
                        String columnName = predictionProbability.getColumn().getName();
                        if (columnName != null)
                            _columnNames.put(columnName, Boolean.TRUE);
                    }
                    
                    PredictionSetType predictionSet = outputColumn.getPredictionSet();
                    if (predictionSet != null)
                        _columnNames.put(predictionSet.getColumn().getName(), Boolean.TRUE);
                    
                    ClusterIdType clusterId = outputColumn.getClusterId();
                    if (clusterId != null)
                        _columnNames.put(clusterId.getColumn().getName(), Boolean.TRUE);
                    
                    ClusterProbabilityType clusterProbability = outputColumn.getClusterProbability();
                    if (clusterProbability != null)
                        _columnNames.put(clusterProbability.getColumn().getName(), Boolean.TRUE);
                    
                    ClusterSetType clusterSet = outputColumn.getClusterSet();
                    if (clusterSet!= null)
                        _columnNames.put(clusterSet.getColumn().getName(), Boolean.TRUE);
                    
                    FeatureIdType featureId = outputColumn.getFeatureId();
                    if (featureId != null)
                        _columnNames.put(featureId.getColumn().getName(), Boolean.TRUE);
                    
                    FeatureValueType featureValue = outputColumn.getFeatureValue();
                    if (featureValue != null)
                        _columnNames.put(featureValue.getColumn().getName(), Boolean.TRUE);
                    
                    FeatureSetType featureSet = outputColumn.getFeatureSet();
                    if (featureSet != null)
                        _columnNames.put(featureSet.getColumn().getName(), Boolean.TRUE);
                }
            }
        }
        
        /**
         * True only for names registered through the constructor, addUniqueName or
         * GenerateColumnName with addToList.
         */
        public boolean doesNameExist(String name)
        {
            Boolean result = _columnNames.get(name);
            return (result != null);
        }
        
        public void addUniqueName(String name)
        {
            _columnNames.put(name, Boolean.TRUE);
        }
    
        public void removeUniqueName(String uniqueColumnName)
        {
            _columnNames.remove(uniqueColumnName);
        }

        /**
         * Frees the name of the first populated slot, in the same order as
         * getPredictionFunctionOutput. For bounds, the lower name wins because it is read last. A
         * column with no name frees nothing.
         */
        public void removeUniqueName(ApplyOutputColumnsType.OutputColumn outputColumn)
        {
            String columnName = null;
            if (outputColumn.getPrediction() != null)
                columnName = outputColumn.getPrediction().getColumn().getName();
            else if (outputColumn.getPredictionBounds() != null)
            {
                PredictionBoundsType predictionBounds = outputColumn.getPredictionBounds();
                String name = predictionBounds.getColumn().getUpperBound();
                if (name != null)
                    columnName = name;
                name = predictionBounds.getColumn().getLowerBound();
                if (name != null)
                    columnName = name;
            }
            else if (outputColumn.getPredictionCost() != null)
                columnName = outputColumn.getPredictionCost().getColumn().getName();
            else if (outputColumn.getPredictionDetails() != null)
                columnName = outputColumn.getPredictionDetails().getColumn().getName();
            else if (outputColumn.getPredictionProbability() != null)
                columnName = outputColumn.getPredictionProbability().getColumn().getName();
            else if (outputColumn.getPredictionSet() != null)
                columnName = outputColumn.getPredictionSet().getColumn().getName();
            else if (outputColumn.getClusterId() != null)
                columnName = outputColumn.getClusterId().getColumn().getName();
            else if (outputColumn.getClusterProbability() != null)
                columnName = outputColumn.getClusterProbability().getColumn().getName();
            else if (outputColumn.getClusterSet() != null)
                columnName = outputColumn.getClusterSet().getColumn().getName();
            else if (outputColumn.getFeatureId() != null)
                columnName = outputColumn.getFeatureId().getColumn().getName();
            else if (outputColumn.getFeatureValue() != null)
                columnName = outputColumn.getFeatureValue().getColumn().getName();
            else if (outputColumn.getFeatureSet() != null)
                columnName = outputColumn.getFeatureSet().getColumn().getName();
            
            if (columnName != null)
                removeUniqueName(columnName);
        }
        
        /**
         * Used before a full regeneration so that rebuilt columns can reuse their old base names.
         */
        public void removeAllUniqueNames()
        {
            _columnNames.clear();
        }
    
        /**
         * Example: a 28-character model name plus "_PRED" is 33 characters, so the model part is
         * cut to 30-(33-28)=25 characters, giving exactly 30. On a clash it tries suffix 1, 2 and
         * so on, cutting again for each suffix.
         */
        private String getUniqueName(String funcType, String modelName)
        {
            String newName = null;
            int index = 0;

            //Basic name
            newName = modelName + "_" + funcType;
            int len = newName.length();
            if (len > MAX_COLUMN_LEN)
            {
                int newNameLen = MAX_COLUMN_LEN - (len - modelName.length());
                newName = modelName.substring(0, newNameLen) + "_" + funcType;
            }
            
            while (_columnNames.containsKey(newName))
            {
                // if there is a column name defined (from user input for example), we should ignore it 
                // and force unique naming.
                //
                index++;
                // The clash loop rebuilds the name from the full model name each time, then cuts
                // again if needed.
                newName = modelName + "_" + funcType + index;
                
                len = newName.length();
                if (len > MAX_COLUMN_LEN)
                {
                    // With index 1, "_PRED1" is six characters, so a 28-character model keeps
                    // 30-(35-28)... that is 24 characters, total 30.
                    int newNameLen = MAX_COLUMN_LEN - (len - modelName.length());
                    newName = modelName.substring(0, newNameLen) + "_" + funcType + index;
                }
            }
            
            return newName;
        }
    
        private String getUniqueName(String funcType, String modelName, String targetValue)
        {
            // Without a target value the plain scheme applies; every auto-created column in this
            // class takes this path.
            if (targetValue == null)
                return getUniqueName(funcType, modelName);
                
            String newName = null;
            int index = 0;
            
            //Basic name
            newName = modelName + "_" + funcType + "_" + targetValue;
            // The full form is model_TAG_target, for example M1_PBLW_YES. When that exceeds the
            // limit, the name falls back to model_T1 and drops both tag and target.
            int len = newName.length();
            if (len > MAX_COLUMN_LEN)
            {
                index++;
                newName = modelName + "_T" + index;
                len = newName.length();
                if (len > MAX_COLUMN_LEN)
                {
                    int newNameLen = MAX_COLUMN_LEN - (len - modelName.length());
                    newName = modelName.substring(0, newNameLen) + "_T" + index;
                }
            }
            
            // Clashes on a target-aware name also use the model_T<n> form. For example, a second
            // M1_PBLW_YES becomes M1_T1, or M1_T2 if M1_T1 is taken.
            while (_columnNames.containsKey(newName))
            {
                index++;
                newName = modelName + "_T" + index;
                
                len = newName.length();
                if (len > MAX_COLUMN_LEN)
                {
                    int newNameLen = MAX_COLUMN_LEN - (len - modelName.length());
                    newName = modelName.substring(0, newNameLen) + "_T" + index;
                }
            }
            
            return newName;
        }
            
        public String GenerateColumnName(String funcType, String modelName, boolean addToList)
        {
            // Shorthand with no target value, used for every automatic name.
            return GenerateColumnName(funcType, modelName, null, addToList);
        }
        
        public String GenerateColumnName(String funcType, String modelName, String targetValue, boolean addToList)
        {
            String columnName = null;
            
            // Tags are matched by text. Tags that never take a target ignore targetValue, and an
            // unknown tag gives a null name.
            if (funcType.compareTo(OUTPUT_PREDICTION) == 0)
                columnName = getUniqueName(OUTPUT_PREDICTION, modelName);
            else if (funcType.compareTo(OUTPUT_PREDICTION_BOUNDS_UPPER) == 0)
                columnName = getUniqueName(OUTPUT_PREDICTION_BOUNDS_UPPER, modelName, targetValue);
            else if (funcType.compareTo(OUTPUT_PREDICTION_BOUNDS_LOWER) == 0)
                columnName = getUniqueName(OUTPUT_PREDICTION_BOUNDS_LOWER, modelName, targetValue);
            else if (funcType.compareTo(OUTPUT_PREDICTION_BOUNDS) == 0)
                columnName = getUniqueName(OUTPUT_PREDICTION_BOUNDS, modelName, targetValue);
            else if (funcType.compareTo(OUTPUT_PREDICTION_COSTS) == 0)
                columnName = getUniqueName(OUTPUT_PREDICTION_COSTS, modelName, targetValue);
            else if (funcType.compareTo(OUTPUT_PREDICTION_DETAILS) == 0)
                columnName = getUniqueName(OUTPUT_PREDICTION_DETAILS, modelName);
            else if (funcType.compareTo(OUTPUT_PREDICTION_PROB) == 0)
                columnName = getUniqueName(OUTPUT_PREDICTION_PROB, modelName, targetValue);
            else if (funcType.compareTo(OUTPUT_PREDICTION_SET) == 0)
                columnName = getUniqueName(OUTPUT_PREDICTION_SET, modelName);
            else if (funcType.compareTo(OUTPUT_CLUSTER_ID) == 0)
                columnName = getUniqueName(OUTPUT_CLUSTER_ID, modelName);
            else if (funcType.compareTo(OUTPUT_CLUSTER_PROB) == 0) 
                columnName = getUniqueName(OUTPUT_CLUSTER_PROB, modelName, targetValue);
            else if (funcType.compareTo(OUTPUT_CLUSTER_SET) == 0)
                columnName = getUniqueName(OUTPUT_CLUSTER_SET, modelName);
            else if (funcType.compareTo(OUTPUT_FEATURE_ID) == 0)
                columnName = getUniqueName(OUTPUT_FEATURE_ID, modelName);
            else if (funcType.compareTo(OUTPUT_FEATURE_SET) == 0)
                columnName = getUniqueName(OUTPUT_FEATURE_SET, modelName);
            else if (funcType.compareTo(OUTPUT_FEATURE_VALUE) == 0)
                columnName = getUniqueName(OUTPUT_FEATURE_VALUE, modelName, targetValue);
            
            // With addToList false the name is only proposed. Two calls for the same tag then
            // return the same text until one of them is registered.
            if (addToList == true)
                _columnNames.put(columnName, Boolean.TRUE);
            
            return columnName;
        }
        
    }

    // Parameter interface
    //
    public interface Parameters
    {
        // Validate method
        public void validate() throws ValidationException;
        
        // toString method
        public String toString();
        
        // Get column name
        public String getColumn();
        
        // Set column name
        public void setColumn(String columnName);
        
        // Generate code
        public String generateCode(ApplyNode node, RefModelType model);

        //Get Attributes
        //
        public Attributes getAttributes(ApplyNode node, RefModelType model);

    } // Parameters

    // Default parameter struct
    //
    public static class DefaultParameters implements Parameters
    {
        /**
         * The single output column name shared by simple functions. generateCode and getAttributes
         * return null unless a subclass overrides them.
         */
        protected String _column;

        public DefaultParameters(String columnName)
        {
            super();
            _column = columnName;
        }
        
        public void validate() throws ValidationException
        {
            // Do nothing
        }
        
        /**
         * Subclasses that do not override this return null, so their summary text is empty.
         */
        public String toString()
        {
            // Do nothing
            return null;
        }

        public void setColumn(String columnName)
        {
            _column = columnName;
        }

        public String getColumn()
        {
            return _column;
        }

        /**
         * generateSQLExpression concatenates this result, so a subclass that keeps the default
         * would add the text null to the SELECT list.
         */
        public String generateCode(ApplyNode node, RefModelType model)
        {
            return null;
        }
        
        public Attributes getAttributes(ApplyNode node, RefModelType model)
        {
            return null;
        }
    }    
    
    // PREDICTION
    //
    public static class Prediction extends DefaultParameters
    {
        /**
         * Only the exact value "Model" changes the generated SQL; the cost matrix is stored and
         * returned only.
         */
        protected String _useCostType;
        protected CostMatrixType _costMatrix;
        
        public Prediction(String columnName, String useCostType, CostMatrixType costMatrix)
        {
            super(columnName);
            _useCostType = useCostType;
            _costMatrix = costMatrix;
        }
        
        public String generateCode(ApplyNode node, RefModelType model)
        {
            // With cost, the output is for example PREDICTION("S"."M1" COST MODEL USING *)
            // "M1_PRED"; without cost, the same text lacks COST MODEL.
            if (_useCostType.compareTo("Model") == 0)
                return  "PREDICTION(\"" + model.getSchema() + "\".\"" + model.getName() + "\" COST MODEL USING *) \"" + _column + "\"";
            else
                return  "PREDICTION(\"" + model.getSchema() + "\".\"" + model.getName() + "\" USING *) \"" + _column + "\"";
        }
        
        public void setUseCostType(String _useCostType)
        {
            this._useCostType = _useCostType;
        }

        public String getUseCostType()
        {
            return _useCostType;
        }

        public void setCostMatrix(CostMatrixType _costMatrix)
        {
            this._costMatrix = _costMatrix;
        }

        public CostMatrixType getCostMatrix()
        {
            return _costMatrix;
        }
        
        public Attributes getAttributes(ApplyNode node, RefModelType model)
        {
            // The column type follows the target as found by findTargetMiningTypeFromModel:
            // VARCHAR2 for categorical, NUMBER otherwise.
            String dataType = findTargetMiningTypeFromModel(node, model);
            
            Attributes attr = new Attributes();
            AttributeType at = new AttributeType();
            at.setName(_column);
            at.setDataType((dataType.equals("Categorical")) ? "VARCHAR2":"NUMBER");
            at.setStatus(AttributeStatus.VALID);
            attr.getAttribute().add(at);

            return attr;
        }
    }    
    
    // DefaultPredictionProbability
    //
    public static class DefaultPredictionProbability implements Parameters
    {
        /**
         * A null selected target means the most likely class. The target value list is only stored
         * and returned here.
         */
        protected Object _selectedTarget;
        protected Vector<Object> _targetValues;
        protected String _column;
        
        public DefaultPredictionProbability(Object selectedTarget, Vector<Object> targetValues, String columnName)
        {
            super();
            _selectedTarget = selectedTarget;
            _targetValues = targetValues;
            _column = columnName;
        }
        
        public Vector<Object> getTargetValues()
        {
            return _targetValues;
        }
        
        public void validate() throws ValidationException
        {
        }
        
        public String toString()
        {
            StringBuffer buffer = new StringBuffer();
            // For example, "Target: YES", or "Target: <Most Likely>" when no target is chosen.
            if (_selectedTarget != null)
            {
                buffer.append("Target: " + _selectedTarget);
            }
            else
            {
                buffer.append("Target: <Most Likely>");
            }
            return buffer.toString();
        }

        public void setSelectedTarget(Object selectedTarget)
        {
            _selectedTarget = selectedTarget;
        }

        public Object getSelectedTarget()
        {
            return _selectedTarget;
        }

        public void setColumn(String columnName)
        {
            _column = columnName;
        }

        public String getColumn()
        {
            return _column;
        }

        /**
         * The subclasses supply the actual SQL and attribute for each function.
         */
        public String generateCode(ApplyNode node, RefModelType model)
        {
            return null;
        }
        
        public Attributes getAttributes(ApplyNode node, RefModelType model)
        {
            return null;
        }
    }    
    
    // PREDICTION_PROBABILITY
    //
    public static class PredictionProbability extends DefaultPredictionProbability
    {
        public PredictionProbability(Object selectedTarget, Vector<Object> targetValues, String columnName)
        {
            super(selectedTarget, targetValues, columnName);
        }
        
        public String generateCode(ApplyNode node, RefModelType model)
        {
            String target = "";
            // The target's type is looked up only when a target is chosen. A categorical target is
            // quoted: PREDICTION_PROBABILITY("S"."M1", 'YES' USING *) "M1_PROB", while numeric 1
            // gives , 1.
            if (_selectedTarget != null)
            {
                String dataType = findTargetMiningTypeFromModel(node, model);
                if (dataType.equals("Categorical"))
                    target = ", '" + _selectedTarget + "'";
                else
                    target = ", " + _selectedTarget.toString();
            }
            
            return  "PREDICTION_PROBABILITY(\"" + model.getSchema() + "\".\"" + model.getName() + "\"" + target + " " + "USING *) \"" + _column + "\"";
        }
        
        public Attributes getAttributes(ApplyNode node, RefModelType model)
        {
            Attributes attr = new Attributes();
            AttributeType at = new AttributeType();
            at.setName(_column);
            // A probability is always typed NUMBER, whatever the target.
            at.setDataType("NUMBER");
            at.setStatus(AttributeStatus.VALID);
            attr.getAttribute().add(at);

            return attr;
        }
    }    
    
    // PREDICTION_COST
    //
    public static class PredictionCost extends DefaultPredictionProbability
    {
        /**
         * The cost mode and matrix are stored for the editor and setPredictionFunctionParameters;
         * generateCode below does not read them.
         */
        protected String _useCostType;
        protected CostMatrixType _costMatrix;
        
        public PredictionCost(Object selectedTarget, Vector<Object> targetValues, String columnName, String useCostType, CostMatrixType costMatrix)
        {
            super(selectedTarget, targetValues, columnName);
            _useCostType = useCostType;
            _costMatrix = costMatrix;
        }
        
        public String generateCode(ApplyNode node, RefModelType model)
        {
            String target = "";
            if (_selectedTarget != null)
            {
                // Targets are quoted or not by the same rule as for probabilities. For example,
                // target YES gives PREDICTION_COST("S"."M1", 'YES' COST MODEL USING *) "M1_PCST".
                String dataType = findTargetMiningTypeFromModel(node, model);
                if (dataType.equals("Categorical"))
                    target = ", '" + _selectedTarget + "'";
                else
                    target = ", " + _selectedTarget.toString();
            }
            
            return  "PREDICTION_COST(\"" + model.getSchema() + "\".\"" + model.getName() + "\"" + target + " COST MODEL " + "USING *) \"" + _column + "\"";
        }
        
        public Attributes getAttributes(ApplyNode node, RefModelType model)
        {
            Attributes attr = new Attributes();
            AttributeType at = new AttributeType();
            at.setName(_column);
            // A cost is always typed NUMBER.
            at.setDataType("NUMBER");
            at.setStatus(AttributeStatus.VALID);
            attr.getAttribute().add(at);

            return attr;
        }

        public void setUseCostType(String _useCostType)
        {
            this._useCostType = _useCostType;
        }

        public String getUseCostType()
        {
            return _useCostType;
        }

        public void setCostMatrix(CostMatrixType _costMatrix)
        {
            this._costMatrix = _costMatrix;
        }

        public CostMatrixType getCostMatrix()
        {
            return _costMatrix;
        }
        
    }        
        
    //DEFAULT FOR PREDICTION_SET
    //
    public static class DefaultPredictionSet implements Parameters
    {
        /**
         * Shared by prediction, cluster and feature sets. _maxN holds the number of available
         * values and is only stored and returned here.
         */
        protected BigInteger _topN;
        protected int _maxN;
        protected Double _cutOff;
        protected String _column;
        /**
         * Use flags decide which of topN and cutoff enter the SQL, independently of whether their
         * values are null.
         */
        protected boolean _useTopN;
        protected boolean _useCutOff;
        
        public DefaultPredictionSet(boolean useTopN, BigInteger topN, int maxN, boolean useCutOff, Double cutOff, String columnName)
        {
            super();
            _topN = topN;
            _maxN = maxN;
            _cutOff = cutOff;
            _column = columnName;
            _useTopN = useTopN;
            _useCutOff = useCutOff;
        }
        
        /**
         * At least one option must be in use. A cutoff in use must lie in (0, 1]: 0.5 passes,
         * while 0 and 1.5 fail. topN is not range-checked.
         */
        public void validate() throws ValidationException
        {
            if((!_useTopN) && (!_useCutOff))
                throw new ValidationException(DialogsLrb.get("APPLY_OPTION_TOPN_CUTOFF_NULL_ERROR"));
            
            if (_useCutOff)
            {
                if (_cutOff == null)
                    throw new ValidationException(DialogsLrb.get("APPLY_OPTION_CUTOFF_ERROR"));
                if (_cutOff <= 0 || _cutOff > 1)
                    throw new ValidationException(DialogsLrb.get("APPLY_OPTION_CUTOFF_ERROR"));
            }
        }
        
        public String toString()
        {
            StringBuffer buffer = new StringBuffer();
            // For example, "TopN: 3, Prob CutOff: 0.5". Values are listed when present, regardless
            // of their use flags.
            if (_topN != null)
            {
                buffer.append("TopN: " + _topN.toString());
            }
            if (_cutOff != null)
            {
                if (buffer.length() > 0)
                {
                    buffer.append(", ");
                }
                buffer.append("Prob CutOff: " + _cutOff.toString());
            }
            return buffer.toString();
        }        
        
        public BigInteger getTopN()
        {
            return _topN;
        }
        
        public void setTopN(BigInteger topN)
        {
            _topN = topN;

        }
        
        public Double getCutOff()
        {
            return _cutOff;
        }
        
        public void setCutOff(Double cutOff)
        {
            _cutOff = cutOff;
        }

        public int getMaxN()
        {
            return _maxN;
        }

        public String getColumn()
        {
            return _column;
        }

        public void setColumn(String columnName)
        {
            _column = columnName;
        }
        
        public void setUseTopN(boolean _useTopN)
        {
            this._useTopN = _useTopN;
        }

        public boolean isUseTopN()
        {
            return _useTopN;
        }

        public void setUseCutOff(boolean _useCutOff)
        {
            this._useCutOff = _useCutOff;
        }

        public boolean isUseCutOff()
        {
            return _useCutOff;
        }        

        public String generateCode(ApplyNode node, RefModelType model)
        {
            return null;
        }
        
        public Attributes getAttributes(ApplyNode node, RefModelType model)
        {
            return null;
        }
    }        
        
    // PREDICTION_SET
    //
    public static class PredictionSet extends DefaultPredictionSet
    {
        /**
         * A prediction set adds a cost mode and a separate cost cutoff to the inherited topN and
         * probability cutoff.
         */
        protected String _useCostType;
        protected CostMatrixType _costMatrix;
        protected Double _costCutOff;
        protected boolean _useCostCutOff;
        
        public PredictionSet(boolean useTopN, BigInteger topN, int maxN, boolean useCutOff, Double cutOff, boolean useCostCutOff, Double costCutOff, String columnName, String useCostType, CostMatrixType costMatrix)
        {
            super(useTopN, topN, maxN, useCutOff, cutOff, columnName);
            _useCostType = useCostType;
            _costMatrix = costMatrix;
            _costCutOff = costCutOff;
            _useCostCutOff = useCostCutOff;
        }
        
        public void validate() throws ValidationException
        {
            // Any of the three options counts as in use.
            if((!_useTopN) && (!_useCutOff) && (!_useCostCutOff))
                throw new ValidationException(DialogsLrb.get
                                              ("APPLY_OPTION_TOPN_CUTOFF_NULL_ERROR"));
            // In cost mode, only the cost cutoff is range-checked and must be above zero, for
            // example 10. Without cost, the probability cutoff is checked as in the base class.
            if (_useCostType.compareTo("Model") == 0)
            {
                if (_useCostCutOff)
                {
                    if (_costCutOff == null)
                        throw new ValidationException(DialogsLrb.get
                                             ("APPLY_OPTION_COST_CUTOFF_ERROR"));
                    if (_costCutOff <= 0)
                        throw new ValidationException(DialogsLrb.get
                                             ("APPLY_OPTION_COST_CUTOFF_ERROR"));
                }
            }
            else
            {
                if (_useCutOff)
                {           
                    if (_cutOff == null)
                        throw new ValidationException(DialogsLrb.get
                                             ("APPLY_OPTION_CUTOFF_ERROR"));
                    if (_cutOff <= 0 || _cutOff > 1)
                        throw new ValidationException(DialogsLrb.get
                                             ("APPLY_OPTION_CUTOFF_ERROR"));
                }
            }
        }
        
        public String toString()
        {
            StringBuffer buffer = new StringBuffer();
            if (_topN != null)
            {
                buffer.append("TopN: " + _topN.toString());
            }
            // Only the cutoff that applies to the current cost mode is shown.
            if (_useCostType.compareTo("Model") == 0)
            { 
                if ((_useCostCutOff) &&
                    (_costCutOff != null)) 
                {
                    if (buffer.length() > 0)
                    {
                        buffer.append(", ");
                    }
                    buffer.append("Cost CutOff: " + _costCutOff.toString());
                }
            }
            else
            {
                if ((_useCutOff) &&
                    (_cutOff != null)) 
                {
                    if (buffer.length() > 0)
                    {
                        buffer.append(", ");
                    }
                    buffer.append("Prob CutOff: " + _cutOff.toString());
                }
            }
            return buffer.toString();
        }        
        
        public String generateCode(ApplyNode node, RefModelType model)
        {
            StringBuffer extraArgs = new StringBuffer("");

            // Arguments are positional: topN comes first, so a cutoff without topN needs a NULL
            // placeholder. For example, topN 3 with cutoff 0.5 gives ", 3, 0.5"; cutoff alone
            // gives ", NULL, 0.5".
            if (_useTopN)
            {
                extraArgs.append(", " + _topN.toString());
                    
                // The cost cutoff replaces the probability cutoff in cost mode; the two never
                // appear together.
                if (_useCostType.compareTo("Model") == 0)
                {
                    if (_useCostCutOff)
                    {
                        extraArgs.append(", " + _costCutOff.toString());
                    }
                }
                else
                {
                    if (_useCutOff)
                    {
                        extraArgs.append(", " + _cutOff.toString());
                    }
                }                
            }
            else
            {
                if (_useCostType.compareTo("Model") == 0)
                {
                    if (_useCostCutOff)
                    {
                        extraArgs.append(", NULL, " + _costCutOff.toString());
                    }
                }
                else
                {
                    if (_useCutOff)
                    {
                        extraArgs.append(", NULL, " + _cutOff.toString());
                    }
                }
            }
            
            // The cast type must match what getAttributes reports for this column, so both use the
            // same four-way choice.
            String dataType = findTargetMiningTypeFromModel(node, model);
            
            String costModel = "";
            String predictionType = null;
            if (dataType.equals("Categorical"))
            {
                if (_useCostType.compareTo("Model") == 0)
                {
                    predictionType = "ODMR_PREDICTION_SET_CAT_COST";
                    costModel = " COST MODEL ";
                }
                else
                {
                    predictionType = "ODMR_PREDICTION_SET_CAT";
                }
            }
            else
            {
                if (_useCostType.compareTo("Model") == 0)
                {
                    predictionType = "ODMR_PREDICTION_SET_NUM_COST";
                    costModel = " COST MODEL ";
                }
                else
                {
                    predictionType = "ODMR_PREDICTION_SET_NUM";
                }
            }
            
            // Example: CAST(PREDICTION_SET("S"."M1", 3 USING *) AS ODMR_PREDICTION_SET_NUM)
            // "M1_PSET"; in cost mode, COST MODEL appears before USING.
            return "CAST(PREDICTION_SET(\"" + model.getSchema() + "\".\"" + model.getName() + "\"" + extraArgs.toString() + costModel + " USING *) AS " + predictionType + ") \"" + _column + "\"";
        }
        
        public void setUseCostType(String _useCostType)
        {
            this._useCostType = _useCostType;
        }

        public String getUseCostType()
        {
            return _useCostType;
        }

        public void setCostMatrix(CostMatrixType _costMatrix)
        {
            this._costMatrix = _costMatrix;
        }

        public CostMatrixType getCostMatrix()
        {
            return _costMatrix;
        }
        
        public void setCostCutOff(Double _costCutOff)
        {
               this._costCutOff = _costCutOff;
        }

        public Double getCostCutOff()
        {
               return _costCutOff;
        }  
        
        public void setUseCostCutOff(boolean _useCostCutOff)
        {
               this._useCostCutOff = _useCostCutOff;
        }

        public boolean isUseCostCutOff()
        {
               return _useCostCutOff;
        }          
            
        
        /**
         * Must stay in step with the cast in generateCode so that the schema matches the SQL.
         */
        public Attributes getAttributes(ApplyNode node, RefModelType model)
        {
            String dataType = findTargetMiningTypeFromModel(node, model);
            
            String predictionType = null;
            if (dataType.equals("Categorical"))
            {
                if (_useCostType.compareTo("Model") == 0)
                {
                    predictionType = "ODMR_PREDICTION_SET_CAT_COST";
                }
                else
                {
                    predictionType = "ODMR_PREDICTION_SET_CAT";
                }
            }
            else
            {
                if (_useCostType.compareTo("Model") == 0)
                {
                    predictionType = "ODMR_PREDICTION_SET_NUM_COST";
                }
                else
                {
                    predictionType = "ODMR_PREDICTION_SET_NUM";
                }
            }
            
            Attributes attr = new Attributes();
            AttributeType at = new AttributeType();
            at.setName(_column);
            at.setDataType(predictionType);
            at.setStatus(AttributeStatus.VALID);
            attr.getAttribute().add(at);

            return attr;
        }
    }        
    
    
    // PREDICTION_BOUNDS
    //
    public static class DefaultPredictionBounds implements Parameters
    {
        /**
         * Bounds carry one or two output names, not a single column; getColumn and setColumn only
         * take effect in the single-bound subclasses.
         */
        protected Double _confidence;
        protected String _lowerBound;
        protected String _upperBound;
        
        public DefaultPredictionBounds(Double confidence, String lowerBound, String upperBound)
        {
            super();
            
            // A null confidence defaults to 0.95, that is 95 percent.
            _confidence = new Double(0.95);
            if (confidence != null)
                _confidence = confidence;
            
            _lowerBound = lowerBound;
            _upperBound = upperBound;
        }
        
        public void validate() throws ValidationException
        {
            // Confidence must lie in (0, 1]: 0.95 passes, 0 and 1.2 fail.
            if (_confidence <= 0 || (_confidence * 100) > 100)
                throw new ValidationException(DialogsLrb.get("APPLY_OPTION_CONFIDENCE_ERROR"));
        }
        
        public String toString()
        {
            StringBuffer buffer = new StringBuffer();
            // Shown as a percentage, for example 0.95 gives "Confidence (%): 95.0".
            buffer.append("Confidence (%): " + getConfidence().doubleValue()*100.0);
            return buffer.toString();
        }

        public void setLowerBound(String lowerBound)
        {
            _lowerBound = lowerBound;
        }

        public String getLowerBound()
        {
            return _lowerBound;
        }

        public void setUpperBound(String upperBound)
        {
            _upperBound = upperBound;
        }

        public String getUpperBound()
        {
            return _upperBound;
        }

        public void setConfidence(Double confidence)
        {
            _confidence = confidence;
        }

        public Double getConfidence()
        {
            return _confidence;
        }

        /**
         * Returns null here; the single-bound subclasses return their bound's name instead.
         */
        public String getColumn()
        {
            return null;
        }

        public void setColumn(String columnName)
        {
        }
        
        public String generateCode(ApplyNode node, RefModelType model)
        {
            return null;
        }
        
        public Attributes getAttributes(ApplyNode node, RefModelType model)
        {
            return null;
        }
        
    }            
    // REGRESSION
    //
    public static class RegressPredictionBounds extends DefaultPredictionBounds
    {
        public RegressPredictionBounds(Double confidence, String lowerBound, String upperBound)
        {
            super(confidence, lowerBound, upperBound);
        }
        
        public String generateCode(ApplyNode node, RefModelType model)
        {
            // PREDICTION BOUNDS
            //        
            StringBuffer temp = new StringBuffer("");

            // The confidence is the only extra argument for regression. It is skipped only when it
            // was set to null after construction.
            if (_confidence != null)
            {
                temp.append(", " + _confidence.doubleValue());
            }
            
            StringBuffer extraArgs = temp;

            StringBuffer bounds = new StringBuffer();
            // Each bound yields its own call. For example: PREDICTION_BOUNDS("S"."M1", 0.95 USING
            // *).LOWER "M1_PBLW". With both bounds, the two calls are joined by ", ".
            if (_lowerBound != null)
            {
                bounds.append("PREDICTION_BOUNDS(\"" + model.getSchema() + "\".\"" + model.getName() + "\""+extraArgs.toString()+" USING *).LOWER \""+_lowerBound+"\"");

            }
            if (_upperBound != null)
            {
                if (bounds.length() > 0)
                    bounds.append(", ");
                bounds.append("PREDICTION_BOUNDS(\"" + model.getSchema() + "\".\"" + model.getName() + "\""+extraArgs.toString()+" USING *).UPPER \""+_upperBound+"\"");
            }
            
            return bounds.toString();
        }
        
        /**
         * Reports two NUMBER attributes, one per bound; the single-bound subclasses override this
         * to report only their own.
         */
        public Attributes getAttributes(ApplyNode node, RefModelType model)
        {
            Attributes attr = new Attributes();
            
            //Lower
            AttributeType at = new AttributeType();
            at.setName(_lowerBound);
            at.setDataType("NUMBER");
            at.setStatus(AttributeStatus.VALID);
            attr.getAttribute().add(at);

            //Upper
            at = new AttributeType();
            at.setName(_upperBound);
            at.setDataType("NUMBER");
            at.setStatus(AttributeStatus.VALID);
            attr.getAttribute().add(at);
            
            return attr;
        }
                
    }    
    
    //Regression specialization for bound clamping - Upper bound
    //
    public static class RegressPredictionUpperBounds extends RegressPredictionBounds
    {
        public RegressPredictionUpperBounds(Double confidence, String upperBound)
        {
            super(confidence, null, upperBound);
        }

        /**
         * Maps the generic column name onto the upper bound, so renaming the column renames that
         * bound.
         */
        public String getColumn()
        {
            return _upperBound;
        }

        public void setColumn(String upperBound)
        {
            _upperBound = upperBound;
        }
        
        public Attributes getAttributes(ApplyNode node, RefModelType model)
        {
            Attributes attr = new Attributes();
            
            AttributeType at = new AttributeType();
            at.setName(_upperBound);
            at.setDataType("NUMBER");
            at.setStatus(AttributeStatus.VALID);
            attr.getAttribute().add(at);

            return attr;
        }
    }

    //Regression specialization for bound clamping - Lower bound
    //
    public static class RegressPredictionLowerBounds extends RegressPredictionBounds
    {
        public RegressPredictionLowerBounds(Double confidence, String lowerBound)
        {
            super(confidence, lowerBound, null);
        }


        /**
         * Maps the generic column name onto the lower bound.
         */
        public String getColumn()
        {
            return _lowerBound;
        }

        public void setColumn(String lowerBound)
        {
            _lowerBound = lowerBound;
        }
        
        
        public Attributes getAttributes(ApplyNode node, RefModelType model)
        {
            Attributes attr = new Attributes();
            
            //Lower
            AttributeType at = new AttributeType();
            at.setName(_lowerBound);
            at.setDataType("NUMBER");
            at.setStatus(AttributeStatus.VALID);
            attr.getAttribute().add(at);

            return attr;
        }
    }
    
    // CLASSIFICATION
    //
    public static class ClassPredictionBounds extends DefaultPredictionBounds
    {
        /**
         * These private fields hide nothing from DefaultPredictionProbability; this class keeps
         * its own target and value list.
         */
        private Object _selectedTarget;
        private Vector<Object> _targetValues;
        
        public ClassPredictionBounds(Double confidence, Object selectedTarget, Vector<Object> targetValues, String lowerBound, String upperBound)
        {
            super(confidence, lowerBound, upperBound);
            _selectedTarget = selectedTarget;
            _targetValues = targetValues;
        }
        
        public Vector<Object> getTargetValues()
        {
            return _targetValues;
        }
        
        public Object getSelectedTarget()
        {
            return _selectedTarget;
        }

        public void setSelectedTarget(Object selectedTarget)
        {
            _selectedTarget = selectedTarget;
        }

          
        public String toString()
        {
            StringBuffer buffer = new StringBuffer();
            // For example, "Confidence (%): 95.0, Target: YES".
            buffer.append("Confidence (%): " + getConfidence().doubleValue()*100.0);
            if (_selectedTarget != null)
            {
                buffer.append(", Target: " + _selectedTarget);
            }
            else
            {
                buffer.append(", Target: <Most Likely>");
            }
            return buffer.toString();
        }
        
        public String generateCode(ApplyNode node, RefModelType model)
        {
            // PREDICTION BOUNDS
            //
            String target = null;
            
            // A categorical target is quoted as text and a numerical one is inserted as is; the
            // type is looked up only when a target is chosen.
            if (_selectedTarget != null)
            {
                String dataType = findTargetMiningTypeFromModel(node, model);
                if (dataType.equals("Categorical"))
                    target = "'" + _selectedTarget + "'";
                else
                    target = _selectedTarget.toString();
            }
                    
            
            StringBuffer temp = new StringBuffer("");

            // The confidence comes before the target in the argument list, so a target without a
            // confidence gets NULL in its place. For example, 0.9 with YES gives ", 0.9, 'YES'".
            if (_confidence != null)
            {
                temp.append(", " + _confidence.doubleValue());
                
                if (_selectedTarget != null)
                {
                    temp.append(", " + target);
                }
            }
            else
            {
                if (_selectedTarget != null)
                {
                    temp.append(", NULL" + ", " + target);
                }
            }
            
            StringBuffer extraArgs = temp;

            StringBuffer bounds = new StringBuffer();
            if (_lowerBound != null)
            {
                bounds.append("PREDICTION_BOUNDS(\"" + model.getSchema() + "\".\"" + model.getName() + "\""+extraArgs.toString()+" USING *).LOWER \""+_lowerBound+"\"");

            }
            if (_upperBound != null)
            {
                if (bounds.length() > 0)
                    bounds.append(", ");
                bounds.append("PREDICTION_BOUNDS(\"" + model.getSchema() + "\".\"" + model.getName() + "\""+extraArgs.toString()+" USING *).UPPER \""+_upperBound+"\"");
            }
            
            return bounds.toString();
        }
        
        /**
         * Bound columns take the target's type: VARCHAR2 for categorical, NUMBER otherwise.
         */
        public Attributes getAttributes(ApplyNode node, RefModelType model)
        {
            String dataType = findTargetMiningTypeFromModel(node, model);
            
            Attributes attr = new Attributes();

            //Lower
            AttributeType at = new AttributeType();
            at.setName(_lowerBound);
            at.setDataType((dataType.equals("Categorical")) ? "VARCHAR2":"NUMBER");
            at.setStatus(AttributeStatus.VALID);
            attr.getAttribute().add(at);

            //Upper
            at = new AttributeType();
            at.setName(_upperBound);
            at.setDataType((dataType.equals("Categorical")) ? "VARCHAR2":"NUMBER");
            at.setStatus(AttributeStatus.VALID);
            attr.getAttribute().add(at);
                
            return attr;
        }
                
    }                     
    
    // CLASSIFICATION Upper bound
    //
    public static class ClassPredictionUpperBounds extends ClassPredictionBounds
    {
        public ClassPredictionUpperBounds(Double confidence, Object selectedTarget, Vector<Object> targetValues, String upperBound)
        {
            super(confidence, selectedTarget, targetValues, null, upperBound);
        }

        /**
         * As for regression, the generic column name maps to the single upper bound.
         */
        public String getColumn()
        {
            return _upperBound;
        }

        public void setColumn(String upperBound)
        {
            _upperBound = upperBound;
        }
        
        public Attributes getAttributes(ApplyNode node, RefModelType model)
        {
            String dataType = findTargetMiningTypeFromModel(node, model);
            
            Attributes attr = new Attributes();
            
            //Upper
            AttributeType at = new AttributeType();
            at.setName(_upperBound);
            at.setDataType((dataType.equals("Categorical")) ? "VARCHAR2":"NUMBER");
            at.setStatus(AttributeStatus.VALID);
            attr.getAttribute().add(at);

            return attr;
        }
            
    }
    
    // CLASSIFICATION Lower bound
    //
    public static class ClassPredictionLowerBounds extends ClassPredictionBounds
    {
        public ClassPredictionLowerBounds(Double confidence, Object selectedTarget, Vector<Object> targetValues, String lowerBound)
        {
            super(confidence, selectedTarget, targetValues, lowerBound, null);
        }

        /**
         * The generic column name maps to the single lower bound.
         */
        public String getColumn()
        {
            return _lowerBound;
        }

        public void setColumn(String lowerBound)
        {
            _lowerBound = lowerBound;
        }

        public Attributes getAttributes(ApplyNode node, RefModelType model)
        {
            String dataType = findTargetMiningTypeFromModel(node, model);
            
            Attributes attr = new Attributes();
            
            //Lower
            AttributeType at = new AttributeType();
            at.setName(_lowerBound);
            at.setDataType((dataType.equals("Categorical")) ? "VARCHAR2":"NUMBER");
            at.setStatus(AttributeStatus.VALID);
            attr.getAttribute().add(at);

            return attr;
        }
        
    }
    
    // CLUSTER_PROBABILITY
    //
    public static class ClusterProbability implements Parameters
    {
        /**
         * A null cluster id means the most likely cluster. The id list is only stored and returned
         * here.
         */
        private Object _clusterId;
        private Vector<Object> _clusterIds;
        private String _column;
        
        public ClusterProbability(Object clusterId, Vector<Object> clusterIds, String columnName)
        {
            super();
            _clusterId = clusterId;
            _clusterIds = clusterIds;
            _column = columnName;
        }
        
        public Vector<Object> getClusterIds()
        {
            return _clusterIds;
        }
        
        public void validate() throws ValidationException
        {
        }
        
        public String toString()
        {
            StringBuffer buffer = new StringBuffer();
            if (_clusterId != null)
            {
                buffer.append("Cluster Id: " + _clusterId.toString());
            }
            else
            {
                buffer.append("Cluster Id: <Most Likely>");
            }
            return buffer.toString();
        }

        public void setClusterId(Object clusterId)
        {
            _clusterId = clusterId;
        }

        public Object getClusterId()
        {
            return _clusterId;
        }

        public void setColumn(String columnName)
        {
            _column = columnName;
        }

        public String getColumn()
        {
            return _column;
        }

        public String generateCode(ApplyNode node, RefModelType model)
        {
            String clusterId = "";
            // The id is always quoted as a string literal, so an Integer 3 is written as '3'. For
            // example: CLUSTER_PROBABILITY("S"."M1", '3' USING *) "M1_PROB".
            if (_clusterId != null)
                clusterId = ", '" + _clusterId.toString() + "'";
            
            return  "CLUSTER_PROBABILITY(\"" + model.getSchema() + "\".\"" + model.getName() + "\"" + clusterId + " USING *) \"" + _column + "\"";
        }
        
        public Attributes getAttributes(ApplyNode node, RefModelType model)
        {
            Attributes attr = new Attributes();
            AttributeType at = new AttributeType();
            at.setName(_column);
            at.setDataType("NUMBER");
            at.setStatus(AttributeStatus.VALID);
            attr.getAttribute().add(at);

            return attr;
        }
            
        
    }    

    // CLUSTER_SET
    //
    public static class ClusterSet extends DefaultPredictionSet
    {
        public ClusterSet(boolean useTopN, BigInteger topN, int maxN, boolean useCutOff, Double cutOff, String columnName)
        {
            super(useTopN, topN, maxN, useCutOff, cutOff, columnName);
        }
        
        public String generateCode(ApplyNode node, RefModelType model)
        {
            StringBuffer extraArgs = new StringBuffer("");

            // Same positional rule as prediction sets: topN first, and NULL in its place when only
            // a cutoff is used.
            if (_useTopN)
            {
                extraArgs.append(", " + _topN.toString());
                    
                if (_useCutOff)
                    extraArgs.append(", " + _cutOff.toString());
            }
            else
            {
                if (_useCutOff)
                    extraArgs.append(", NULL, " + _cutOff.toString());
            }
            
            // For a clustering model, this reads the SQL type of CLUSTER_ID, which selects the
            // _CAT or _NUM collection type.
            String dataType = findTargetMiningTypeFromModel(node, model);
            
            String predictionType = null;
            if (dataType.equals("Categorical"))
            {
                predictionType = "ODMR_CLUSTER_SET_CAT";                        
            }
            else
            {
                predictionType = "ODMR_CLUSTER_SET_NUM";
            }
            
            // Example: CAST(CLUSTER_SET("S"."M1", 3, 0.5 USING *) AS ODMR_CLUSTER_SET_NUM)
            // "M1_CSET".
            return "CAST(CLUSTER_SET(\"" + model.getSchema() + "\".\"" + model.getName() + "\"" + extraArgs.toString() + " USING *) AS " + predictionType + ") \"" + _column + "\"";
        }
        
        public Attributes getAttributes(ApplyNode node, RefModelType model)
        {
            String dataType = findTargetMiningTypeFromModel(node, model);
            
            String predictionType = null;
            if (dataType.equals("Categorical"))
                predictionType = "ODMR_CLUSTER_SET_CAT";
            else
                predictionType = "ODMR_CLUSTER_SET_NUM";
            
            Attributes attr = new Attributes();
            AttributeType at = new AttributeType();
            at.setName(_column);
            at.setDataType(predictionType);
            at.setStatus(AttributeStatus.VALID);
            attr.getAttribute().add(at);

            return attr;
        }
    }    
    
    // PREDICTION_DETAILS
    //
    public static class PredictionDetails extends DefaultParameters
    {
        public PredictionDetails(String columnName)
        {
            super(columnName);
        }
        
        public String generateCode(ApplyNode node, RefModelType model)
        {
            // Extracts the id attribute of the details XML. For example:
            // extractValue(PREDICTION_DETAILS("S"."M1" USING *), 'Node/@id') "M1_PDET".
            return  "extractValue(PREDICTION_DETAILS(\"" + model.getSchema() + "\".\"" + model.getName() + "\" USING *), 'Node/@id') \"" + _column + "\"";
        }
        
        public Attributes getAttributes(ApplyNode node, RefModelType model)
        {
            Attributes attr = new Attributes();
            AttributeType at = new AttributeType();
            at.setName(_column);
            // getAttributes on the node reports this same function as VARCHAR2, while this class
            // reports XMLTYPE.
            at.setDataType("XMLTYPE");
            at.setStatus(AttributeStatus.VALID);
            attr.getAttribute().add(at);

            return attr;
        }
    }        
    
    // CLUSTER_ID
    //
    public static class ClusterId extends DefaultParameters
    {
        public ClusterId(String columnName)
        {
            super(columnName);
        }

        public String generateCode(ApplyNode node, RefModelType model)
        {
            // Example: CLUSTER_ID("S"."M1" USING *) "M1_CLID", typed NUMBER below.
            return  "CLUSTER_ID(\"" + model.getSchema() + "\".\"" + model.getName() + "\" USING *) \"" + _column + "\"";
        }
        
        public Attributes getAttributes(ApplyNode node, RefModelType model)
        {
            Attributes attr = new Attributes();
            AttributeType at = new AttributeType();
            at.setName(_column);
            at.setDataType("NUMBER");
            at.setStatus(AttributeStatus.VALID);
            attr.getAttribute().add(at);

            return attr;
        }
        
    }            
    
    // FEATURE_ID
    //
    public static class FeatureId extends DefaultParameters
    {
        public FeatureId(String columnName)
        {
            super(columnName);
        }
        
        public String generateCode(ApplyNode node, RefModelType model)
        {
            // Example: FEATURE_ID("S"."M1" USING *) "M1_FEID", typed NUMBER below.
            return "FEATURE_ID(\"" + model.getSchema() + "\".\"" + model.getName() + "\" USING *) \"" + _column + "\"";
        }
        
        public Attributes getAttributes(ApplyNode node, RefModelType model)
        {
            Attributes attr = new Attributes();
            AttributeType at = new AttributeType();
            at.setName(_column);
            at.setDataType("NUMBER");
            at.setStatus(AttributeStatus.VALID);
            attr.getAttribute().add(at);

            return attr;
        }
        
    }  
    
    // FEATURE_VALUE
    //
    public static class FeatureValue implements Parameters
    {
        /**
         * A null feature id means the most likely feature. The id list is only stored and returned
         * here.
         */
        private Object _featureId;
        private Vector<Object> _featureIds;
        private String _column;
        
        public FeatureValue(Object featureId, Vector<Object> featureIds, String columnName)
        {
            super();
            _featureId = featureId;
            _featureIds = featureIds;
            _column = columnName;
        }
        
        public Vector<Object> getFeatureIds()
        {
            return _featureIds;
        }
        
        public void validate() throws ValidationException
        {
        }
        
        public String toString()
        {
            StringBuffer buffer = new StringBuffer();
            if (_featureId != null)
            {
                buffer.append("Feature Id: " + _featureId.toString());
            }
            else
            {
                buffer.append("Feature Id: <Most Likely>");
            }
            return buffer.toString();
        }

        public void setFeatureId(Object featureId)
        {
            _featureId = featureId;
        }

        public Object getFeatureId()
        {
            return _featureId;
        }

        public void setColumn(String columnName)
        {
            _column = columnName;
        }

        public String getColumn()
        {
            return _column;
        }

        public String generateCode(ApplyNode node, RefModelType model)
        {
            String featureId = "";
            // The id is always quoted, so an Integer 2 is written as '2'. For example:
            // FEATURE_VALUE("S"."M1", '2' USING *) "M1_FVAL".
            if (_featureId != null)
                featureId = ", '" + _featureId.toString() + "'";
            
            return  "FEATURE_VALUE(\"" + model.getSchema() + "\".\"" + model.getName() + "\"" + featureId + " USING *) \"" + _column + "\"";
        }
        
        public Attributes getAttributes(ApplyNode node, RefModelType model)
        {
            Attributes attr = new Attributes();
            AttributeType at = new AttributeType();
            at.setName(_column);
            at.setDataType("NUMBER");
            at.setStatus(AttributeStatus.VALID);
            attr.getAttribute().add(at);

            return attr;
        }
            
        
    }    

    // FEATURE_SET
    //
    public static class FeatureSet extends DefaultPredictionSet
    {
        public FeatureSet(boolean useTopN, BigInteger topN, int maxN, boolean useCutOff, Double cutOff, String columnName)
        {
            super(useTopN, topN, maxN, useCutOff, cutOff, columnName);
        }
        
        public String generateCode(ApplyNode node, RefModelType model)
        {
            StringBuffer extraArgs = new StringBuffer("");

            // Same positional rule as the other set functions, with NULL standing in for a missing
            // topN.
            if (_useTopN)
            {
                extraArgs.append(", " + _topN.toString());
                    
                if (_useCutOff)
                    extraArgs.append(", " + _cutOff.toString());
            }
            else
            {
                if (_useCutOff)
                    extraArgs.append(", NULL, " + _cutOff.toString());
            }
            
            // For a feature extraction model, this reads the SQL type of FEATURE_ID to choose
            // between the _CAT and _NUM types.
            String dataType = findTargetMiningTypeFromModel(node, model);
            
            String predictionType = null;
            if (dataType.equals("Categorical"))
            {
                predictionType = "ODMR_FEATURE_SET_CAT";                        
            }
            else
            {
                predictionType = "ODMR_FEATURE_SET_NUM";
            }
            
            return "CAST(FEATURE_SET(\"" + model.getSchema() + "\".\"" + model.getName() + "\"" + extraArgs.toString() + " USING *) AS " + predictionType + ") \"" + _column + "\"";
        }        
            
        
        public Attributes getAttributes(ApplyNode node, RefModelType model)
        {
            String dataType = findTargetMiningTypeFromModel(node, model);
            
            String predictionType = null;
            if (dataType.equals("Categorical"))
                predictionType = "ODMR_FEATURE_SET_CAT";
            else
                predictionType = "ODMR_FEATURE_SET_NUM";
            
            Attributes attr = new Attributes();
            AttributeType at = new AttributeType();
            at.setName(_column);
            at.setDataType(predictionType);
            at.setStatus(AttributeStatus.VALID);
            attr.getAttribute().add(at);

            return attr;
        }
    }    
    

    public ArrayList<SourceDefinition> getLineageSources() 
    {
        // One MODEL source is listed per output column, so a model feeding three columns is listed
        // three times.
        ArrayList<SourceDefinition> sources = new ArrayList<SourceDefinition>();
        
        ApplyOutputColumnsType outputColumnsType = ((ApplyNodeType)getData()).getOutputColumns();
        List<ApplyOutputColumnsType.OutputColumn> outputColumns = outputColumnsType.getOutputColumn();
        
        for (Iterator it = outputColumns.iterator(); it.hasNext(); )
        {
            ApplyOutputColumnsType.OutputColumn outputColumn = 
                (ApplyOutputColumnsType.OutputColumn)it.next();
            
            // INVALID references are listed too, with whatever schema and name they still hold.
            RefModelType refModelType = outputColumn.getModel();
            
            //Create source
            //
            SourceDefinition source = new SourceDefinition(this, 
                                                           refModelType.getSchema(), 
                                                           refModelType.getName(), 
                                                           DatabaseObjectType.MODEL);
            
            sources.add(source);
        }
        
        return sources;
    }
}
