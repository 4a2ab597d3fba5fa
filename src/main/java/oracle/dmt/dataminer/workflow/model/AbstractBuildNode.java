package oracle.dmt.dataminer.workflow.model;

import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.repository.DatabaseMetadataUtils;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeStatus;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.BuildDataSource;
import oracle.dmt.dataminer.workflow.xmlschema.BuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.MessageEnumType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningAttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningFunctionType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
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
      String name = candidate.getAlias() != null && candidate.getAlias().trim().length() > 0 ?
        candidate.getAlias() : candidate.getName();
      if (name.equals(attribute.getName()) &&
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

  public boolean validate(boolean recursive)
  {
    boolean valid = super.validate(recursive);
    if (findBuildDataNode(getModel()) == null)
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
