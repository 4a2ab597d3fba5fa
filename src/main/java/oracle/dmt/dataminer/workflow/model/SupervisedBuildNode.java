/*
 * Abstract workflow node for supervised model builds, kept in a SuperviseBuildNodeType record: a
 * target attribute, a test data source that is either a percentage split or a second linked input,
 * and a status for each mining result. Named properties route reads and writes through getProperty
 * and setProperty. Changes made in response to connections, source swaps, validation and readiness
 * are handed to the undo filter under those property names rather than written directly. Linking a
 * second input turns it into test data, and removing an input while test data is set falls back to
 * a split. validate checks the build attributes, the target and any test attributes against the
 * upstream data nodes.
 */
package oracle.dmt.dataminer.workflow.model;

import java.util.Iterator;
import java.util.List;

import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeStatus;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.BuildDataSource;
import oracle.dmt.dataminer.workflow.xmlschema.CaseAttributes;
import oracle.dmt.dataminer.workflow.xmlschema.MessageEnumType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningResultType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelStatusType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeStatusType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.SuperviseBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TestDataSource;
import oracle.dmt.dataminer.workflow.xmlschema.TestDataSource.TestData;
import oracle.ide.Context;

/**
 * Subclasses supply the concrete build behaviour; this class handles the target, the test data and
 * the result status properties on top of AbstractBuildNode.
 */
public abstract class SupervisedBuildNode extends AbstractBuildNode {
    /**
     * Property name whose value is the AttributeType chosen as the target.
     */
    public static final String TARGET_ATTRIBUTE = "targetAttribute";
    /**
     * Property name for the target's AttributeStatus; validateTarget sends it through the undo
     * filter as a ComplexProperty that carries the previous status.
     */
    private static final String TARGET_INVALID = "targetAttributeInvalid";
    /**
     * Property name whose value is the whole TestDataSource, split or linked test data.
     */
    protected static final String TEST_DATA = "testData";

    /**
     * Property name whose value is a SubNodeProperty pairing a result's model id with a
     * ModelStatusType.
     */
    private static final String RESULT_STATUS = "resultStatus";
    public SupervisedBuildNode(String name, NodeType data,
                               Context context) {
        super(name, data, context);
    }

    public String getDefaultName() {
        return WorkflowEditorLrb.get("DEFAULT_CLASS_BUILD_NODE_NAME");
    }

    /**
     * Each known name updates one part of the node data, and any other name goes to the
     * superclass. TARGET_INVALID is ignored when no target attribute is set.
     */
    public void setProperty(String propertyName, Object value) {
        SuperviseBuildNodeType data =
            (SuperviseBuildNodeType)getData();

        if (propertyName.equals(TARGET_ATTRIBUTE))
            data.setTargetAttribute((AttributeType)value);
        else if (propertyName.equals(TARGET_INVALID)) {
            AttributeType targetAttr = data.getTargetAttribute();
            if (targetAttr != null)
                targetAttr.setStatus((AttributeStatus)value);
        }
        else if (propertyName.equals(TEST_DATA)) {
            data.setTestDataSource((TestDataSource)value);
        }
        else if (propertyName.equals(RESULT_STATUS))
            setResultStatus(value);
        else
            super.setProperty(propertyName, value);
    }

    /**
     * The id inside the SubNodeProperty selects which mining result gets the new status, so one
     * property name can address any of the node's results.
     */
    private void setResultStatus(Object value) {
        SubNodeProperty resultStatus = (SubNodeProperty)value;

        MiningResultType result = 
            MetaDataHelper.findResultById((SuperviseBuildNodeType)this.getData(),
                                          resultStatus.getId());
        
        result.setStatus((ModelStatusType)resultStatus.getValue());
    }

    /**
     * A new node starts without linked test data and holds back 40 percent of the build data for
     * testing.
     */
    protected void initNewInstance(Context context) {
        super.initNewInstance(context);
        SuperviseBuildNodeType data =
            (SuperviseBuildNodeType)getData();

        TestDataSource testDataSource = new TestDataSource();
        TestDataSource.SplitData splitData = 
            new TestDataSource.SplitData();
        splitData.setTestPercent(40);
        testDataSource.setSplitData(splitData);

        data.setTestDataSource(testDataSource);
    }

    /**
     * Refuses a further incoming link only when both a build source and linked test data are
     * already set, so at most one build input and one test input are kept.
     */
    public boolean isAllowedConnectionFrom(Node from) {
        boolean result = super.isAllowedConnectionFrom(from);

        if (result) {
            SuperviseBuildNodeType data =
                (SuperviseBuildNodeType)getData();
            TestDataSource testDataSource = data.getTestDataSource();
            BuildDataSource buildDataSource = data.getBuildDataSource();
            
            // A node that still uses a split passes this check even with a build source, which
            // lets a second input be linked.
            if (testDataSource.getTestData() != null &&
                buildDataSource != null)
                result = false;
        }

        return result;
    }

    /**
     * The second input linked to the node becomes its test data. For example, with no test data
     * yet, the first link leaves inLinks at size 1 and nothing changes here; the next link gives
     * size 2, so that source's metadata id becomes the test source.
     */
    public void handleNewConnectionFrom(Node from) {
        super.handleNewConnectionFrom(from);

        SuperviseBuildNodeType data =
            (SuperviseBuildNodeType)getData();
        TestData testData = data.getTestDataSource().getTestData();

        List<GeneralLink> inLinks = getModel().findLinksToNode(this);

        if (testData == null && inLinks.size() == 2) {
            // Set property using filter
            TestDataSource newTestDataSource = new TestDataSource();
            TestData newTestData = new TestData();
            newTestData.setSourceId(from.getMetadataId());
            newTestDataSource.setTestData(newTestData);
            // The split is dropped because linked test data and a split are alternatives.
            newTestDataSource.setSplitData(null);
            // Replace split data with test data
            
            OdmrSDMUndoFilter filter = (OdmrSDMUndoFilter)getUndoFilter();
            filter.prepareUndo(this, getContext(),
                                "testOptionsChanged",
                                newTestDataSource);

            // Relabels every incoming link: the link from the new test source gets the test label
            // and every other link gets the build label.
            Iterator linkItr = inLinks.iterator();
            while (linkItr.hasNext()) {
                GeneralLink link = (GeneralLink)linkItr.next();            

                if (((AbstractNode)link.getFrom()).getMetadataId().equals(newTestData.getSourceId()))
                    filter.prepareUndo(link, getContext(),
                                        "label", 
                                        WorkflowEditorLrb.get("TEST_DATA_LINK_LABEL"));
                else {
                    filter.prepareUndo(link, getContext(),
                                        "label", 
                                        WorkflowEditorLrb.get("BUILD_DATA_LINK_LABEL"));
                }
            }

            // Inputs changed, so a node that had finished (complete or with warnings) is put back
            // to ready.
            if (data.getStatus().equals(NodeStatusType.COMPLETE) ||
                data.getStatus().equals(NodeStatusType.WARNING))
                setNodeReady();
        }
    }

    /**
     * Both branches do the same thing: whenever linked test data exists, removing any input,
     * whether test or build, reverts the node to a split. Without test data only the superclass
     * handling runs.
     */
    public void handleRemoveConnectionFrom(Node from) {
        super.handleRemoveConnectionFrom(from);
        TestDataSource testDataSource =
            ((SuperviseBuildNodeType)getData()).getTestDataSource();
        TestData testData = testDataSource.getTestData();
        if (testData != null &&
            testData.getSourceId().equals(from.getMetadataId())) {
            // Test data source removed
            handleRemoveTestDataSource(testDataSource);
                
        }
        else if (testData != null) {
                // Build data removed
            handleRemoveTestDataSource(testDataSource);
        }
        }

    private void handleRemoveTestDataSource(TestDataSource testDataSource) {

        TestDataSource newTestDataSource = new TestDataSource();
        // The replacement carries no test data. The replacement, with a 50 percent
        // split, is applied through the undo filter.
        newTestDataSource.setTestData(null);
        TestDataSource.SplitData splitData = new TestDataSource.SplitData();
        splitData.setTestPercent(50.0);
        newTestDataSource.setSplitData(splitData);

        // Add undo filter
        OdmrSDMUndoFilter filter = (OdmrSDMUndoFilter)getUndoFilter();
        filter.prepareUndo(this, getContext(),
                            "testOptionsChanged",
                            newTestDataSource);
    }
    

    /**
     * Exchanges the build and test sources by swapping their source ids on copies, so the current
     * data is untouched until the undo filter applies the copies. For example, build id A and test
     * id B become build B and test A. Linked test data must be present, since its id is read.
     */
    public void swapDataSources() {
        SuperviseBuildNodeType data =
            (SuperviseBuildNodeType)getData();

        BuildDataSource buildSource =
            MetaDataHelper.copyBuildDataSource(data.getBuildDataSource());
        TestDataSource testSource =
            MetaDataHelper.copyTestDataSource(data.getTestDataSource());


        TestData testData = testSource.getTestData();
        String newBuildSourceId = buildSource.getSourceId();

        // Swap data sources
        buildSource.setSourceId(testData.getSourceId());
        testData.setSourceId(newBuildSourceId);

        // The swap changes the inputs, so a complete or warning node must be rebuilt.
        if (data.getStatus().equals(NodeStatusType.COMPLETE) ||
            data.getStatus().equals(NodeStatusType.WARNING))
            setNodeReady();

        OdmrSDMUndoFilter filter = (OdmrSDMUndoFilter)getUndoFilter();
        filter.prepareUndo(this, getContext(),
                            "buildDataSource",
                            buildSource);
        filter.prepareUndo(this, getContext(), 
                            TEST_DATA,
                            testSource);

        // Change link labels
        Iterator linkItr = 
            getModel().findLinksToNode(this).iterator();
        while (linkItr.hasNext()) {
            GeneralLink link = (GeneralLink)linkItr.next();            

            // After the swap testData holds the former build id, so the link from the old build
            // node is labelled as test data and the other links as build data.
            if (((AbstractNode)link.getFrom()).getMetadataId().equals(testData.getSourceId()))
                filter.prepareUndo(link, getContext(),
                                    "label", 
                                    WorkflowEditorLrb.get("TEST_DATA_LINK_LABEL"));
            else {
                filter.prepareUndo(link, getContext(),
                                    "label", 
                                    WorkflowEditorLrb.get("BUILD_DATA_LINK_LABEL"));
            }
        }

    }

    /**
     * Starts from the superclass result, and each check below can only turn it false.
     */
    public boolean validate(boolean deepValidation) {
        boolean valid = super.validate(deepValidation);

        // Validate target attribute
        AbstractDataNode dataNode =
            findBuildDataNode(this.getModel());

        if (dataNode != null) {
            DataProvider provider = (DataProvider)dataNode;

            // Validate cased attributes
            List<AttributeType> attributes = 
                provider.getAttributes().getAttribute();

            // Both checks run even if the first fails, so every applicable message is added.
            if (!validateBuildAttributes(attributes))
                valid = false;

            if (!this.validateTarget(attributes))
                valid = false;            

            // Test data present, do not check against build data
            SuperviseBuildNodeType data =
                (SuperviseBuildNodeType)getData();
            TestDataSource testDataSource = 
                data.getTestDataSource();

            // Test attributes are checked only for linked test data; a split reuses the build
            // attributes already checked above.
            if (testDataSource != null &&
                testDataSource.getTestData() != null) {

                dataNode = findTestDataNode(this.getModel());

                if (dataNode != null) {
                    provider = (DataProvider)dataNode;

                    // Validate cased attributes
                    attributes = provider.getAttributes().getAttribute();
                    if (!validateTestAttributes(attributes))
                        valid = false;
                }
                else
                    valid = false;
            }
        }
        else {
            // Without a build data node, the target is still checked with no attributes, which
            // marks an existing target INVALID or reports a missing one; the node is invalid
            // either way.
            validateTarget(null);
            valid = false;
        }

        return valid;
    }

    protected boolean validateBuildAttributes(List<AttributeType> attributes) {
        boolean valid = true;

        // An empty attribute list from the build data is reported as incomplete.
        if (attributes.size() == 0) {
            valid = false;
            addMessage("BUILD_NO_BUILD_ATTR", MessageEnumType.INCOMPLETE);

        }
        return valid;
    }

    /**
     * Checks the test data's attributes: there must be some, a compatible target must exist, and
     * the first case id attribute, if any is set, must have a compatible match. Each missing item
     * adds its own message and makes the result false.
     */
    protected boolean validateTestAttributes(List<AttributeType> attributes) {
        boolean valid = true;

        if (attributes.size() == 0) {
            addMessage("BUILD_NO_TEST_ATTR", MessageEnumType.INCOMPLETE);
            valid = false;
        }

        // Validate target attribute and case id
        SuperviseBuildNodeType data =
            (SuperviseBuildNodeType)getData();

        AttributeType targetAttribute = 
            data.getTargetAttribute();

        if (targetAttribute != null) {
            AttributeType targetAttr =
                this.findCompatibleAttribute(targetAttribute,
                                             attributes);

            if (null == targetAttr) {
                addMessage("BUILD_TEST_NO_TARGET", MessageEnumType.WARNING);
                valid = false;
            }
        }

        CaseAttributes caseAttrs =
            data.getCaseAttributes();
        
        // Only the first case attribute is looked up in the test data.
        if (caseAttrs != null &&
            caseAttrs.getAttribute().size() > 0) {
            AttributeType caseAttr = 
                findCompatibleAttribute((AttributeType)caseAttrs.getAttribute().get(0), attributes);


            if (null == caseAttr) {
                addMessage("BUILD_TEST_NO_CASEID", MessageEnumType.WARNING);
                valid = false;
            }
        }

        return valid;
    }


    /**
     * Sets the target's status to VALID or INVALID from a compatible match in the given
     * attributes. A null list means no build data, so an existing target becomes INVALID without a
     * message, while a missing target is reported as incomplete.
     */
    protected boolean validateTarget(List<AttributeType> attributes) {
        boolean valid = true;

        AttributeType targetAttribute =
            ((SuperviseBuildNodeType)getData()).getTargetAttribute();

        // The status is captured before any change so the recorded property can carry the value
        // that was there before validation.
        AttributeStatus oldStatus = null;
        if (targetAttribute == null)
            oldStatus = null;
        else
            oldStatus = targetAttribute.getStatus();

        if (targetAttribute != null) {
            if (attributes != null) {
                AttributeType targetAttr =
                    this.findCompatibleAttribute(targetAttribute,
                                                 attributes);
                
                if (null == targetAttr) {
                    targetAttribute.setStatus(AttributeStatus.INVALID);
                    this.addMessage("BUILD_INVALID_TARGET", MessageEnumType.WARNING);
                    valid = false;
                }
                else
                    targetAttribute.setStatus(AttributeStatus.VALID);
            }
            else {
                targetAttribute.setStatus(AttributeStatus.INVALID);
                valid = false;
            }
        }
        else {
            this.addMessage("BUILD_NO_TARGET",
                            MessageEnumType.INCOMPLETE);
            valid = false;
        }

        // Only failures are recorded, as a forced TARGET_INVALID change that keeps the earlier
        // status as its old data; getProperty for this property returns that old status.
        if (!valid) {
            ComplexProperty property = 
                new ComplexProperty(TARGET_INVALID, AttributeStatus.INVALID);
            
            property.setOldData(oldStatus);
            property.setForceUpdate(true);
            OdmrSDMUndoFilter filter = (OdmrSDMUndoFilter)getUndoFilter();
            filter.prepareUndo(this, getContext(), property);
        }
        return valid;
    }

    /**
     * Finds the upstream node feeding the linked test data by matching each incoming link's source
     * metadata id with the test source id. Returns null when the node has no test data source, no
     * linked test data, or no matching link.
     */
    public AbstractDataNode findTestDataNode(WorkflowModel model) {
        AbstractDataNode dataNode = null;

        TestDataSource testSource = 
            ((SuperviseBuildNodeType)getData()).getTestDataSource();

        if (testSource == null)
            return null;

        TestData testData = testSource.getTestData();
        if (testData == null)
            return null;


        List<GeneralLink> inLinks = model.findLinksToNode(this);
        Iterator<GeneralLink> itr = inLinks.iterator();
        while (itr.hasNext()) {
            GeneralLink link = itr.next();

            // Every incoming link's source is treated as an AbstractDataNode.
            AbstractDataNode data = (AbstractDataNode)link.getFrom();
            if (data.getMetadataId().equals(testData.getSourceId())) {
                dataNode = data;
                break;
            }
        }

        return dataNode;
    }

    /**
     * Mirrors setProperty for the target, its status and the test data source. TARGET_INVALID
     * yields null when there is no target, and other names go to the superclass.
     */
    public Object getProperty(String propertyName) {

        SuperviseBuildNodeType data =
            (SuperviseBuildNodeType)getData();

        if (propertyName.equals(TARGET_ATTRIBUTE))
            return data.getTargetAttribute();
        else if (propertyName.equals(TARGET_INVALID)) {
            AttributeType targetAttr = data.getTargetAttribute();
            return targetAttr == null ? null : targetAttr.getStatus();
        }
        else if (propertyName.equals(TEST_DATA)) {
            return data.getTestDataSource();
        }

        return super.getProperty(propertyName);
    }

    /**
     * For status properties the stored old value is returned, i.e. the value in place before the
     * change that the property describes.
     */
    public Object getProperty(ComplexProperty property) {
        if (property.getPropertyName().equals(TARGET_INVALID)) {
            return property.getOldData();
        }
        else if (property.getPropertyName().equals(RESULT_STATUS)) {
            return property.getOldData();

        }
        
        return super.getProperty(property);
    }


    /**
     * Besides the superclass reset, each result whose status is COMPLETE gets a RESULT_STATUS
     * change to READY, keyed by its model id, with COMPLETE kept as old data. Results in any other
     * status are left alone.
     */
    public void setNodeReady() {
        super.setNodeReady();

        List<MiningResultType> results =
            (List<MiningResultType>)MetaDataHelper.getResultsCollection((SuperviseBuildNodeType)this.getData());

        Iterator<MiningResultType> resultItr = results.iterator();

        OdmrSDMUndoFilter filter = (OdmrSDMUndoFilter)getUndoFilter();

        while (resultItr.hasNext()) {
            MiningResultType result = resultItr.next();

            if (result.getStatus().equals(ModelStatusType.COMPLETE)) {
                ComplexProperty property =
                    new ComplexProperty(RESULT_STATUS,
                                        new SubNodeProperty(result.getModelId(),
                                                            ModelStatusType.READY));
                property.setOldData(new SubNodeProperty(result.getModelId(),
                                                        result.getStatus()));
                
                filter.prepareUndo(this, getContext(), property);
            }

        }
    }
}
