package oracle.dmt.dataminer.workflow.model;

import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.MessageEnumType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.RefModelStatusType;
import oracle.dmt.dataminer.workflow.xmlschema.RefModelType;
import oracle.ide.Context;

/**
 * A node that brings existing models of the database into the workflow.
 */
public abstract class AbstractModelNode extends AbstractNode implements ModelProvider
{
  public static final String MODELS = "models";

  public AbstractModelNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  protected void initNewInstance(Context context)
  {
    super.initNewInstance(context);
    ModelNodeType data = (ModelNodeType)getData();
    if (data.getModels() == null)
      data.setModels(new ModelNodeType.Models());
  }

  public List<RefModelType> getOutputModels()
  {
    ModelNodeType data = (ModelNodeType)getData();
    List<RefModelType> refs = new ArrayList<RefModelType>();
    if (data.getModels() == null)
      return refs;
    for (ModelNodeType.Models.Model model : data.getModels().getModel())
    {
      RefModelType ref = new RefModelType();
      ref.setNodeId(getMetadataId());
      ref.setModelId(model.getModelId());
      ref.setName(model.getName());
      ref.setSchema(model.getSchema());
      ref.setMiningAlgorithm(model.getMiningAlgorithm());
      ref.setMiningFunction(data.getMiningFunction());
      ref.setUseForOutput(true);
      ref.setStatus(RefModelStatusType.VALID);
      refs.add(ref);
    }
    return refs;
  }

  public AttributeType getTargetAttribute()
  {
    return null;
  }

  /** Valid once a mining function and at least one model are chosen. */
  public boolean validate(boolean recursive)
  {
    boolean valid = super.validate(recursive);
    ModelNodeType data = (ModelNodeType)getData();
    if (data.getMiningFunction() == null)
    {
      addMessage("MODEL_NO_MINING_FUNCTION", MessageEnumType.INCOMPLETE);
      valid = false;
    }
    if (data.getModels() == null || data.getModels().getModel().isEmpty())
    {
      addMessage("MODEL_NO_MODELS", MessageEnumType.INCOMPLETE);
      valid = false;
    }
    setState(valid);
    if (recursive)
      validateChildren();
    return valid;
  }

  /** A model node has no inputs. */
  public boolean isAllowedConnectionFrom(Node from)
  {
    return false;
  }

  public Object getProperty(String name)
  {
    if (MODELS.equals(name))
      return ((ModelNodeType)getData()).getModels();
    return super.getProperty(name);
  }

  public void setProperty(String name, Object value)
  {
    if (MODELS.equals(name))
      ((ModelNodeType)getData()).setModels((ModelNodeType.Models)value);
    else
      super.setProperty(name, value);
  }
}
