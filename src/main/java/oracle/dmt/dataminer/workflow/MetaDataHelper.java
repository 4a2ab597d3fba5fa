/*
 * Reads and copies parts of the workflow document objects held by build, model and test nodes.
 * Deep copies come from an in-memory JAXB round trip that uses one cached context per class. The
 * model and result getters turn an absent element into a new empty list. When the element exists,
 * they return the document's own list instead. The finders scan those lists and return the first
 * entry whose name or model id matches, or null.
 */
package oracle.dmt.dataminer.workflow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.util.JAXBSource;
import javax.xml.namespace.QName;

import oracle.dmt.dataminer.workflow.model.AbstractBuildNode;
import oracle.dmt.dataminer.workflow.model.ModelNode;
import oracle.dmt.dataminer.workflow.model.TestNode;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.BuildDataSource;
import oracle.dmt.dataminer.workflow.xmlschema.BuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ClassificationResultType;
import oracle.dmt.dataminer.workflow.xmlschema.InputMiningDataType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningAttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningFunctionType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningResultType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;
import oracle.dmt.dataminer.workflow.xmlschema.RegressionResultType;
import oracle.dmt.dataminer.workflow.xmlschema.SuperviseBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TestDataSource;
import oracle.dmt.dataminer.workflow.xmlschema.TestModelType;
import oracle.dmt.dataminer.workflow.xmlschema.TestNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TestResultsType;

/**
 * Reads and copies parts of the workflow document: the models and results of build, model and
 * test nodes, and deep copies of any document object for editing.
 */
public class MetaDataHelper
{
  /**
   * One JAXB context per runtime class, shared by all callers. Every access is synchronized on the
   * map itself, because HashMap does not lock.
   */
  private static final Map<Class, JAXBContext> _contexts = new HashMap<Class, JAXBContext>();

  private MetaDataHelper()
  {
  }

  /**
   * A deep copy of a document object, made by writing it out and reading it back, so the copy
   * shares nothing with the original. Null gives null.
   */
  public static Object copyMetadataObject(Object object)
  {
    if (object == null)
      return null;
    // The key is the object's runtime class, so each subclass gets its own context.
    Class cls = object.getClass();
    try
    {
      JAXBContext context;
      // Lookup and insertion run under one lock, so a class's context is created at most once.
      synchronized (_contexts)
      {
        context = _contexts.get(cls);
        if (context == null)
        {
          context = JAXBContext.newInstance(cls);
          _contexts.put(cls, context);
        }
      }
      // Wrapping the object in an element lets classes without a root element annotation be
      // marshalled. The name "copy" is used only during the in-memory round trip.
      JAXBElement element = new JAXBElement(new QName("copy"), cls, object);
      // JAXBSource marshals the element into events that the unmarshaller reads straight back.
      // getValue unwraps the new object from its element.
      return context.createUnmarshaller().unmarshal(new JAXBSource(context, element), cls).getValue();
    }
    catch (JAXBException e)
    {
      // A failed copy becomes an unchecked exception, so callers need not declare JAXBException.
      throw new IllegalStateException(e);
    }
  }

  public static BuildDataSource copyBuildDataSource(BuildDataSource source)
  {
    return (BuildDataSource)copyMetadataObject(source);
  }

  public static TestDataSource copyTestDataSource(TestDataSource source)
  {
    return (TestDataSource)copyMetadataObject(source);
  }

  /** A plain attribute with the name, alias, data type and status of a mining attribute. */
  public static AttributeType createAttributeFrom(MiningAttributeType attribute)
  {
    // Only these four fields are set; every other field keeps the default of a new AttributeType.
    AttributeType copy = new AttributeType();
    copy.setName(attribute.getName());
    copy.setAlias(attribute.getAlias());
    copy.setDataType(attribute.getDataType());
    copy.setStatus(attribute.getStatus());
    return copy;
  }

  /** The model's entry for the build node's attribute, matched by name; null when absent. */
  public static MiningAttributeType findModelAttribute(MiningAttributeType attribute, ModelType model)
  {
    if (model == null || model.getMiningAttributes() == null)
      return null;
    // The first candidate with an equal name wins. Candidates without a name are skipped, and an
    // attribute without a name matches nothing.
    for (MiningAttributeType candidate : model.getMiningAttributes().getMiningAttribute())
    {
      if (candidate.getName() != null && candidate.getName().equals(attribute.getName()))
        return candidate;
    }
    return null;
  }

  /** Whether the model's inputs are chosen automatically. */
  public static boolean isAutomatic(ModelType model)
  {
    // Missing input mining data counts as not automatic. The model itself must not be null.
    return model.getInputMiningData() != null &&
      InputMiningDataType.AUTO.equals(model.getInputMiningData().getDataUsage());
  }

  /** Whether the model's mining types are chosen automatically. */
  public static boolean isAutomaticMiningType(ModelType model)
  {
    return model.getInputMiningData() != null &&
      InputMiningDataType.AUTO.equals(model.getInputMiningData().getMiningUsage());
  }

  /** The display name of a mining function, e.g. "Classification"; "" for null. */
  public static String getFunctionName(MiningFunctionType function)
  {
    if (function == null)
      return "";
    // Each underscore-separated word is capitalized and joined with a space, so a constant named
    // FEATURE_EXTRACTION would give "Feature Extraction".
    String[] words = function.name().toLowerCase().split("_");
    StringBuilder name = new StringBuilder();
    for (String word : words)
    {
      if (name.length() > 0)
        name.append(' ');
      name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
    }
    return name.toString();
  }

  // MODELS --------------------------------------------------------------------------------------

  public static List<ModelType> getModelsCollection(BuildNodeType node)
  {
    // Without a models element, the returned list is new and detached, so adding to it does not
    // change the node. Otherwise the node's own list is returned.
    return node.getModels() == null ? new ArrayList<ModelType>() : node.getModels().getModel();
  }

  public static List<ModelNodeType.Models.Model> getModelsCollection(ModelNodeType node)
  {
    // Same rule as for build nodes: a detached empty list, or the node's own list.
    return node.getModels() == null ? new ArrayList<ModelNodeType.Models.Model>() : node.getModels().getModel();
  }

  public static List<TestModelType.Model> getModelsCollection(TestNodeType node)
  {
    // Same rule as for build nodes, applied to the test models element.
    return node.getTestModels() == null ? new ArrayList<TestModelType.Model>() : node.getTestModels().getModel();
  }

  /** The build node's model of the given name, or null. */
  public static ModelType getModelType(AbstractBuildNode node, String modelName)
  {
    // The node's data must be a BuildNodeType, or the cast throws ClassCastException.
    for (ModelType model : getModelsCollection((BuildNodeType)node.getData()))
    {
      if (model.getName() != null && model.getName().equals(modelName))
        return model;
    }
    return null;
  }

  /**
   * Matches on the model id, not the name; entries without an id are skipped.
   */
  public static ModelNodeType.Models.Model getModelUsingId(ModelNode node, String modelId)
  {
    for (ModelNodeType.Models.Model model : getModelsCollection((ModelNodeType)node.getData()))
    {
      if (model.getModelId() != null && model.getModelId().equals(modelId))
        return model;
    }
    return null;
  }

  public static TestModelType.Model getModelUsingId(TestNode node, String modelId)
  {
    for (TestModelType.Model model : getModelsCollection((TestNodeType)node.getData()))
    {
      if (model.getModelId() != null && model.getModelId().equals(modelId))
        return model;
    }
    return null;
  }

  // RESULTS -------------------------------------------------------------------------------------

  private static List<MiningResultType> allResults(TestResultsType results)
  {
    // A new list, so removing from it leaves the document unchanged. Classification results come
    // first, then regression results.
    List<MiningResultType> all = new ArrayList<MiningResultType>();
    if (results != null)
    {
      all.addAll(results.getClassificationResult());
      all.addAll(results.getRegressionResult());
    }
    return all;
  }

  /** The test results of a supervised build node, classification and regression alike. */
  public static List<MiningResultType> getResultsCollection(SuperviseBuildNodeType node)
  {
    return allResults(node.getResults());
  }

  public static List<MiningResultType> getResultsCollection(TestNode node)
  {
    return allResults(((TestNodeType)node.getData()).getResults());
  }

  /** The result of the model with the given id, or null. */
  public static MiningResultType findResultById(SuperviseBuildNodeType node, String modelId)
  {
    // The scan follows the order of allResults, so a classification result wins when both kinds
    // share an id.
    for (MiningResultType result : getResultsCollection(node))
    {
      if (result.getModelId() != null && result.getModelId().equals(modelId))
        return result;
    }
    return null;
  }

  public static List<ClassificationResultType> getClassResultsCollection(AbstractBuildNode node)
  {
    // A build node that is not supervised has no results and gets an empty list.
    TestResultsType results = node.getData() instanceof SuperviseBuildNodeType ?
      ((SuperviseBuildNodeType)node.getData()).getResults() : null;
    // When results exist, this is the document's own list, so changes to it reach the node.
    return results == null ? new ArrayList<ClassificationResultType>() : results.getClassificationResult();
  }

  public static List<ClassificationResultType> getClassResultsCollection(TestNode node)
  {
    // The node's data must be a TestNodeType; no results give a new empty list.
    TestResultsType results = ((TestNodeType)node.getData()).getResults();
    return results == null ? new ArrayList<ClassificationResultType>() : results.getClassificationResult();
  }

  public static List<RegressionResultType> getRegressResultsCollection(AbstractBuildNode node)
  {
    TestResultsType results = node.getData() instanceof SuperviseBuildNodeType ?
      ((SuperviseBuildNodeType)node.getData()).getResults() : null;
    // Same rule as for classification results: empty for a build node that is not supervised.
    return results == null ? new ArrayList<RegressionResultType>() : results.getRegressionResult();
  }

  public static List<RegressionResultType> getRegressResultsCollection(TestNode node)
  {
    TestResultsType results = ((TestNodeType)node.getData()).getResults();
    return results == null ? new ArrayList<RegressionResultType>() : results.getRegressionResult();
  }
}
