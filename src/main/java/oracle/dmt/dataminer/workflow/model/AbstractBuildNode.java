package oracle.dmt.dataminer.workflow.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import oracle.dmt.dataminer.repository.DatabaseMetadataUtils;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.AnomalyDetectionModelType;
import oracle.dmt.dataminer.workflow.xmlschema.AprioriModelType;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeStatus;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.BuildDataSource;
import oracle.dmt.dataminer.workflow.xmlschema.BuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.CGeneralizedLinearModelType;
import oracle.dmt.dataminer.workflow.xmlschema.CSupportVectorMachineModelType;
import oracle.dmt.dataminer.workflow.xmlschema.DecisionTreeModelType;
import oracle.dmt.dataminer.workflow.xmlschema.InputMiningDataSettingsType;
import oracle.dmt.dataminer.workflow.xmlschema.KMeansModelType;
import oracle.dmt.dataminer.workflow.xmlschema.MessageEnumType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningAlgorithmType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningAttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningFunctionType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;
import oracle.dmt.dataminer.workflow.xmlschema.NaiveBayesModelType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NonNegativeMatrixFactorModelType;
import oracle.dmt.dataminer.workflow.xmlschema.OClusterModelType;
import oracle.dmt.dataminer.workflow.xmlschema.RGeneralizedLinearModelType;
import oracle.dmt.dataminer.workflow.xmlschema.RSupportVectorMachineModelType;
import oracle.dmt.dataminer.workflow.xmlschema.RefModelStatusType;
import oracle.dmt.dataminer.workflow.xmlschema.RefModelType;
import oracle.dmt.dataminer.workflow.xmlschema.SuperviseBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TestDataSource;
import oracle.ide.Context;

/**
 * A node that builds mining models from the rows of one build data node.
 */
public abstract class AbstractBuildNode extends AbstractNode implements ModelProvider
{
  public static final String BUILD_DATA_SOURCE = "buildDataSource";
  public static final String TEST_OPTIONS_CHANGED = "testOptionsChanged";

  public AbstractBuildNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  /** The mining function of the node's models. */
  public abstract MiningFunctionType getMiningFunction();

  protected void initNewInstance(Context context)
  {
    super.initNewInstance(context);
    BuildNodeType data = (BuildNodeType)getData();
    if (data.getMiningAttributes() == null)
      data.setMiningAttributes(new BuildNodeType.MiningAttributes());
    if (data.getModels() == null)
      data.setModels(new BuildNodeType.Models());
  }

  /**
   * An attribute can be a model input when it is valid and its data type has a mining type, that
   * is the algorithms can read it.
   */
  public static boolean isInputAllowed(MiningAttributeType attribute, ModelType model)
  {
    if (attribute == null || model == null)
      return false;
    if (attribute.getStatus() != null && attribute.getStatus() != AttributeStatus.VALID)
      return false;
    return DatabaseMetadataUtils.getDefaultMiningType(attribute.getDataType()) != null;
  }

  public AttributeType getTargetAttribute()
  {
    return null;
  }

  /** One reference per model of the node, pointing back at this node. */
  public List<RefModelType> getOutputModels()
  {
    List<RefModelType> refs = new ArrayList<RefModelType>();
    for (ModelType model : MetaDataHelper.getModelsCollection((BuildNodeType)getData()))
    {
      RefModelType ref = new RefModelType();
      ref.setNodeId(getMetadataId());
      ref.setModelId(model.getModelId());
      ref.setName(model.getName());
      ref.setSchema(model.getSchema());
      ref.setMiningAlgorithm(model.getMiningAlgorithm());
      ref.setMiningFunction(getMiningFunction());
      ref.setUseForOutput(model.isUseForOutput());
      ref.setStatus(RefModelStatusType.VALID);
      refs.add(ref);
    }
    return refs;
  }

  /** The data node the models are built from: the parent named as build data source. */
  public AbstractDataNode findBuildDataNode(WorkflowModel model)
  {
    BuildDataSource source = ((BuildNodeType)getData()).getBuildDataSource();
    if (model == null || source == null || source.getSourceId() == null)
      return null;
    for (AbstractNode parent : model.findParentNodes(this))
    {
      if (parent instanceof AbstractDataNode && source.getSourceId().equals(parent.getMetadataId()))
        return (AbstractDataNode)parent;
    }
    return null;
  }

  /** The attribute of attributes with the name and data type of attribute, or null. */
  public AttributeType findCompatibleAttribute(AttributeType attribute, List<AttributeType> attributes)
  {
    for (AttributeType candidate : attributes)
    {
      if (AbstractTransformNode.outputName(candidate).equals(attribute.getName()) &&
          (attribute.getDataType() == null || attribute.getDataType().equals(candidate.getDataType())))
        return candidate;
    }
    return null;
  }

  /** Only data nodes feed a build node. */
  public boolean isAllowedConnectionFrom(Node from)
  {
    return super.isAllowedConnectionFrom(from) && from instanceof DataProvider;
  }

  /** The first input becomes the build data source; its link is labelled as such. */
  public void handleNewConnectionFrom(Node from)
  {
    super.handleNewConnectionFrom(from);
    BuildNodeType data = (BuildNodeType)getData();
    if (data.getBuildDataSource() == null || data.getBuildDataSource().getSourceId() == null)
    {
      BuildDataSource source = new BuildDataSource();
      source.setSourceId(from.getMetadataId());
      OdmrSDMUndoFilter filter = getUndoFilter();
      filter.prepareUndo(this, getContext(), BUILD_DATA_SOURCE, source);
      for (GeneralLink link : getModel().findLinksToNode(this))
      {
        if (link.getFrom() == from)
          filter.prepareUndo(link, getContext(), GeneralLink.LABEL, WorkflowEditorLrb.get("BUILD_DATA_LINK_LABEL"));
      }
    }
    validate(false);
  }

  /** Losing the build data source clears it. */
  public void handleRemoveConnectionFrom(Node from)
  {
    super.handleRemoveConnectionFrom(from);
    BuildNodeType data = (BuildNodeType)getData();
    if (data.getBuildDataSource() != null && from.getMetadataId().equals(data.getBuildDataSource().getSourceId()))
      getUndoFilter().prepareUndo(this, getContext(), BUILD_DATA_SOURCE, new BuildDataSource());
  }

  /** The algorithms that build models of the node's mining function. */
  public List<MiningAlgorithmType> getAlgorithms()
  {
    switch (getMiningFunction())
    {
      case CLASSIFICATION:
        return Arrays.asList(MiningAlgorithmType.NAIVE_BAYES, MiningAlgorithmType.DECISION_TREE,
                             MiningAlgorithmType.GENERALIZED_LINEAR_MODEL, MiningAlgorithmType.SUPPORT_VECTOR_MACHINES);
      case REGRESSION:
        return Arrays.asList(MiningAlgorithmType.GENERALIZED_LINEAR_MODEL, MiningAlgorithmType.SUPPORT_VECTOR_MACHINES);
      case CLUSTERING:
        return Arrays.asList(MiningAlgorithmType.KMEANS, MiningAlgorithmType.O_CLUSTER);
      case ASSOCIATION_RULES:
        return Arrays.asList(MiningAlgorithmType.APRIORI_ASSOCIATION_RULES);
      case ANOMALY_DETECTION:
        return Arrays.asList(MiningAlgorithmType.SUPPORT_VECTOR_MACHINES);
      case FEATURE_EXTRACTION:
        return Arrays.asList(MiningAlgorithmType.NONNEGATIVE_MATRIX_FACTOR);
      default:
        return new ArrayList<MiningAlgorithmType>();
    }
  }

  /**
   * A new model of the algorithm named name, of the model kind of the node's function, its inputs
   * chosen automatically from the node's attributes; id (its id and the id its references carry)
   * is unique among the node's models.
   */
  public ModelType createModel(MiningAlgorithmType algorithm, String name, String id)
  {
    MiningFunctionType function = getMiningFunction();
    boolean regression = function == MiningFunctionType.REGRESSION;
    ModelType model;
    if (function == MiningFunctionType.ANOMALY_DETECTION)
      model = new AnomalyDetectionModelType();
    else if (algorithm == MiningAlgorithmType.NAIVE_BAYES)
      model = new NaiveBayesModelType();
    else if (algorithm == MiningAlgorithmType.DECISION_TREE)
      model = new DecisionTreeModelType();
    else if (algorithm == MiningAlgorithmType.GENERALIZED_LINEAR_MODEL)
      model = regression ? new RGeneralizedLinearModelType() : new CGeneralizedLinearModelType();
    else if (algorithm == MiningAlgorithmType.SUPPORT_VECTOR_MACHINES)
      model = regression ? new RSupportVectorMachineModelType() : new CSupportVectorMachineModelType();
    else if (algorithm == MiningAlgorithmType.KMEANS)
      model = new KMeansModelType();
    else if (algorithm == MiningAlgorithmType.O_CLUSTER)
      model = new OClusterModelType();
    else if (algorithm == MiningAlgorithmType.APRIORI_ASSOCIATION_RULES)
      model = new AprioriModelType();
    else
      model = new NonNegativeMatrixFactorModelType();
    model.setId(id);
    model.setModelId(id);
    model.setName(name);
    model.setMiningAlgorithm(algorithm);
    model.setInputMiningData(new InputMiningDataSettingsType());
    model.setMiningAttributes(new ModelType.MiningAttributes());
    followAttributes(model.getMiningAttributes().getMiningAttribute(), getMiningAttributes());
    return model;
  }

  private List<MiningAttributeType> getMiningAttributes()
  {
    BuildNodeType data = (BuildNodeType)getData();
    if (data.getMiningAttributes() == null)
      data.setMiningAttributes(new BuildNodeType.MiningAttributes());
    return data.getMiningAttributes().getMiningAttribute();
  }

  /**
   * Makes attributes hold one attribute per attribute of source, in its order: the one of that
   * name it held, else a new one that is an input where the algorithms can read it, prepared
   * automatically, of the data type's mining type.
   */
  private static void followAttributes(List<MiningAttributeType> attributes, List<? extends AttributeType> source)
  {
    List<MiningAttributeType> followed = new ArrayList<MiningAttributeType>();
    for (AttributeType column : source)
    {
      String name = AbstractTransformNode.outputName(column);
      MiningAttributeType attribute = null;
      for (MiningAttributeType old : attributes)
      {
        if (name.equals(old.getName()) && Objects.equals(column.getDataType(), old.getDataType()))
          attribute = old;
      }
      if (attribute == null)
      {
        attribute = new MiningAttributeType();
        attribute.setName(name);
        attribute.setDataType(column.getDataType());
        attribute.setStatus(AttributeStatus.VALID);
        attribute.setMiningType(DatabaseMetadataUtils.getDefaultMiningType(column.getDataType()));
        attribute.setInput(attribute.getMiningType() != null ? "Yes" : "No");
        attribute.setAutoPrep("Yes");
      }
      followed.add(attribute);
    }
    attributes.clear();
    attributes.addAll(followed);
  }

  /**
   * The node's attributes follow the columns of its build data, and the attributes of each model
   * follow the node's, before the node is checked.
   */
  public boolean validate(boolean recursive)
  {
    AbstractDataNode source = findBuildDataNode(getModel());
    if (source != null)
    {
      followAttributes(getMiningAttributes(), source.getAttributes().getAttribute());
      for (ModelType model : MetaDataHelper.getModelsCollection((BuildNodeType)getData()))
      {
        if (model.getMiningAttributes() == null)
          model.setMiningAttributes(new ModelType.MiningAttributes());
        followAttributes(model.getMiningAttributes().getMiningAttribute(), getMiningAttributes());
      }
    }
    boolean valid = super.validate(recursive);
    if (source == null)
    {
      addMessage("BUILD_NO_BUILD_DATA", MessageEnumType.INCOMPLETE);
      valid = false;
    }
    if (MetaDataHelper.getModelsCollection((BuildNodeType)getData()).isEmpty())
    {
      addMessage("BUILD_MISSING_MODELS", MessageEnumType.INCOMPLETE);
      valid = false;
    }
    return valid;
  }

  /** Validates the node and its children after an edit in the inspector or the build dialog. */
  public void validateAfterEdit()
  {
    validate(true);
  }

  public Object getProperty(String name)
  {
    BuildNodeType data = (BuildNodeType)getData();
    if (BUILD_DATA_SOURCE.equals(name))
      return data.getBuildDataSource();
    if (TEST_OPTIONS_CHANGED.equals(name) && data instanceof SuperviseBuildNodeType)
      return ((SuperviseBuildNodeType)data).getTestDataSource();
    return super.getProperty(name);
  }

  public void setProperty(String name, Object value)
  {
    BuildNodeType data = (BuildNodeType)getData();
    if (BUILD_DATA_SOURCE.equals(name))
      data.setBuildDataSource((BuildDataSource)value);
    else if (TEST_OPTIONS_CHANGED.equals(name) && data instanceof SuperviseBuildNodeType)
      ((SuperviseBuildNodeType)data).setTestDataSource((TestDataSource)value);
    else
      super.setProperty(name, value);
  }
}
