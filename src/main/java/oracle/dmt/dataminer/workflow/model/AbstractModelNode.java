/*
 * Wraps model-node metadata holding a mining function, target attribute, target values and a list
 * of chosen database models. getOutputModels turns each chosen model into a reference tagged with
 * this node's id, for children to consume. validate reports a missing function or empty model
 * list, then finishValidation sets the state. getProperty and setProperty map four keys onto the
 * metadata and pass other keys to AbstractNode, and every incoming link is refused.
 */
package oracle.dmt.dataminer.workflow.model;

import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.MessageEnumType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningFunctionType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.RefModelStatusType;
import oracle.dmt.dataminer.workflow.xmlschema.RefModelType;
import oracle.dmt.dataminer.workflow.xmlschema.TargetValues;
import oracle.ide.Context;

/**
 * A node that brings existing models of the database into the workflow.
 */
public abstract class AbstractModelNode extends AbstractNode implements ModelProvider
{
  /** The properties the model node dialog and inspector write. */
  public static final String MINING_FUNCTION = "miningFunctionType";
  public static final String TARGET_ATTRIBUTE = "targetAttribute";
  public static final String MODELS = "modelsGroup";
  public static final String TARGET_VALUES = "targetValues";

  public AbstractModelNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  protected void initNewInstance(Context context)
  {
    super.initNewInstance(context);
    ModelNodeType data = (ModelNodeType)getData();
    // getOutputModels and validate still check for null, since a node not set up through this
    // method may lack the list.
    if (data.getModels() == null)
      data.setModels(new ModelNodeType.Models());
  }

  public List<RefModelType> getOutputModels()
  {
    ModelNodeType data = (ModelNodeType)getData();
    // Each call builds new reference objects, so changing the returned list or its entries does
    // not alter the node's metadata.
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
      // Every reference takes the node-level mining function, not a per-model one; it stays null
      // until one is chosen, which validate reports.
      ref.setMiningFunction(data.getMiningFunction());
      ref.setUseForOutput(true);
      // Each listed model is marked for output and VALID with no check here of whether it still
      // exists.
      ref.setStatus(RefModelStatusType.VALID);
      refs.add(ref);
    }
    return refs;
  }

  public AttributeType getTargetAttribute()
  {
    return ((ModelNodeType)getData()).getTargetAttribute();
  }

  /** Valid once a mining function and at least one model are chosen. */
  public boolean validate(boolean recursive)
  {
    // The base call clears earlier messages, so only this run's failures remain; both checks below
    // run, so a node missing both gets two messages.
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
    // Failure sets INVALID; success moves an INVALID or unset node to READY; recursive then
    // validates children.
    return finishValidation(valid, recursive);
  }

  /** A model node has no inputs. */
  public boolean isAllowedConnectionFrom(Node from)
  {
    return false;
  }

  public Object getProperty(String name)
  {
    ModelNodeType data = (ModelNodeType)getData();
    if (MINING_FUNCTION.equals(name))
      return data.getMiningFunction();
    if (TARGET_ATTRIBUTE.equals(name))
      return data.getTargetAttribute();
    if (MODELS.equals(name))
      return data.getModels();
    if (TARGET_VALUES.equals(name))
      return data.getTargetValues();
    // Name, status and comment are handled there; any other key yields null.
    return super.getProperty(name);
  }

  public void setProperty(String name, Object value)
  {
    ModelNodeType data = (ModelNodeType)getData();
    // Values are cast unchecked, so a value of the wrong type throws ClassCastException.
    if (MINING_FUNCTION.equals(name))
      data.setMiningFunction((MiningFunctionType)value);
    else if (TARGET_ATTRIBUTE.equals(name))
      data.setTargetAttribute((AttributeType)value);
    else if (MODELS.equals(name))
      data.setModels((ModelNodeType.Models)value);
    else if (TARGET_VALUES.equals(name))
      data.setTargetValues((TargetValues)value);
    else
      super.setProperty(name, value);
  }
}
