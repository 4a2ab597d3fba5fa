/*
 * A transform node fed by model-providing nodes. It stores the chosen model references, output
 * columns and kind of detail in its metadata. Its SQL expression is not built from these settings
 * but returned as stored. getModelDetails maps a model's algorithm and function to the detail
 * kinds it offers by matching enum name prefixes. Validation reports, in order, a missing
 * model-providing parent, no chosen models or no output columns, giving only the first that
 * applies.
 */
package oracle.dmt.dataminer.workflow.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.MessageEnumType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningAlgorithmType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningFunctionType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelDetailType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelDetailsDataNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.RefModelType;
import oracle.ide.Context;

/**
 * The details of models of its parent build or model nodes, as rows with the chosen output
 * columns. Its SQL is written when it runs, so the stored expression is kept.
 */
public class ModelDetailsDataNode extends AbstractTransformNode
{
  public ModelDetailsDataNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_MODEL_DETAILS_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_MODEL_DETAILS_ICON"));
  }

  public String getHelpTopic()
  {
    return "modeldetails_node";
  }

  protected void initNewInstance(Context context)
  {
    super.initNewInstance(context);
    ModelDetailsDataNodeType data = (ModelDetailsDataNodeType)getData();
    // A new node gets an empty attribute list, so getAttributes and validation read stored
    // columns.
    if (data.getAttributes() == null)
      data.setAttributes(new Attributes());
  }

  /** Only nodes with models feed model details. */
  public boolean isAllowedConnectionFrom(Node from)
  {
    // Unlike the single-parent nodes, this rule does not check for existing parents, so several
    // model providers can feed it.
    return super.isAllowedConnectionFrom(from) && from instanceof ModelProvider;
  }

  public Attributes getAttributes()
  {
    Attributes attributes = ((ModelDetailsDataNodeType)getData()).getAttributes();
    // The empty fallback is not attached to the metadata.
    return attributes == null ? new Attributes() : attributes;
  }

  /** The stored expression, which is written when the node runs. */
  public String generateSQLExpression()
  {
    // Returns the stored expression unchanged, whatever was last set.
    return getSQLExpression();
  }

  public static final String MODELS = "modelDetailsModels";
  public static final String OUTPUT_COLUMNS = "modelDetailsOutputColumns";
  public static final String MODEL_DETAIL = "modelDetailsOutputType";

  /** The chosen models (a copy of the list), output columns or kind of details. */
  public Object getProperty(String name)
  {
    ModelDetailsDataNodeType data = (ModelDetailsDataNodeType)getData();
    if (MODELS.equals(name))
      return new ArrayList<RefModelType>(data.getModel());
    if (OUTPUT_COLUMNS.equals(name))
      return data.getAttributes();
    if (MODEL_DETAIL.equals(name))
      return data.getModelDetail();
    return super.getProperty(name);
  }

  public void setProperty(String name, Object value)
  {
    ModelDetailsDataNodeType data = (ModelDetailsDataNodeType)getData();
    if (MODELS.equals(name))
    {
      // Unchecked cast: value must be a List of RefModelType or null.
      List<RefModelType> models = (List<RefModelType>)value;
      // Clears and refills the live list instead of replacing it; a null value leaves no models.
      data.getModel().clear();
      if (models != null)
        data.getModel().addAll(models);
    }
    else if (OUTPUT_COLUMNS.equals(name))
      data.setAttributes((Attributes)value);
    else if (MODEL_DETAIL.equals(name))
      data.setModelDetail((ModelDetailType)value);
    else
      super.setProperty(name, value);
  }

  /**
   * The kinds of details a model gives: its signature, and those of its algorithm (a support
   * vector machine of anomaly detection, a generalized linear model of regression their own).
   */
  public static List<ModelDetailType> getModelDetails(RefModelType model)
  {
    MiningAlgorithmType algorithm = model.getMiningAlgorithm();
    MiningFunctionType function = model.getMiningFunction();
    // Worked cases: SVM with anomaly detection gives AD_, and SVM otherwise gives SVMC_. GLM with
    // regression gives GLMR_, otherwise GLMC_. Any algorithm not named here falls to CLUSTER_.
    String prefix = algorithm == MiningAlgorithmType.DECISION_TREE ? "DT_" : algorithm == MiningAlgorithmType.NAIVE_BAYES ? "NB_" :
      algorithm == MiningAlgorithmType.SUPPORT_VECTOR_MACHINES ? (function == MiningFunctionType.ANOMALY_DETECTION ? "AD_" : "SVMC_") :
      algorithm == MiningAlgorithmType.GENERALIZED_LINEAR_MODEL ? (function == MiningFunctionType.REGRESSION ? "GLMR_" : "GLMC_") :
      algorithm == MiningAlgorithmType.APRIORI_ASSOCIATION_RULES ? "AR_" :
      algorithm == MiningAlgorithmType.NONNEGATIVE_MATRIX_FACTOR ? "NMF_" : "CLUSTER_";
    List<ModelDetailType> details = new ArrayList<ModelDetailType>();
    // Every model offers its signature first; a GLM also gets global details before the prefixed
    // kinds.
    details.add(ModelDetailType.MODEL_SIGNATURE);
    if (algorithm == MiningAlgorithmType.GENERALIZED_LINEAR_MODEL)
      details.add(ModelDetailType.GLOBAL_DETAILS);
    for (ModelDetailType detail : ModelDetailType.values())
    {
      // Prefixed kinds are added in enum declaration order.
      if (detail.name().startsWith(prefix))
        details.add(detail);
    }
    return details;
  }

  public boolean validate(boolean recursive)
  {
    boolean valid = super.validate(recursive);
    ModelDetailsDataNodeType data = (ModelDetailsDataNodeType)getData();
    boolean linked = false;
    for (AbstractNode parent : findParentNodes())
      linked |= parent instanceof ModelProvider;
    // The else-if chain reports only the first missing setting.
    if (!linked)
    {
      addMessage("MODEL_DETAIL_NO_LINKS", MessageEnumType.INCOMPLETE);
      valid = false;
    }
    else if (data.getModel().isEmpty())
    {
      addMessage("MODEL_DETAIL_NO_MODELS", MessageEnumType.INCOMPLETE);
      valid = false;
    }
    else if (getAttributes().getAttribute().isEmpty())
    {
      addMessage("MODEL_DETAIL_NO_OUTPUT_COLUMNS", MessageEnumType.INCOMPLETE);
      valid = false;
    }
    return finishValidation(valid, recursive);
  }
}
