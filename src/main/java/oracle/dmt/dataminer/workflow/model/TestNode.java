package oracle.dmt.dataminer.workflow.model;

import java.net.URL;

import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.dialog.tests.TestPreferencesPanel;
import oracle.dmt.dataminer.workflow.xmlschema.AutoSpecType;
import oracle.dmt.dataminer.workflow.xmlschema.RefModelType;
import oracle.dmt.dataminer.workflow.xmlschema.MessageEnumType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TestModelType;
import oracle.dmt.dataminer.workflow.xmlschema.TestNodeType;
import oracle.ide.Context;

/**
 * Tests the models of its model parents against the rows of its one data parent.
 */
public class TestNode extends AbstractNode
{
  /** The tested models (TestModelType), as the test node dialog writes them. */
  public static final String TEST_MODELS = "testModels";

  public TestNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_TEST_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_TEST_ICON"));
  }

  public String getHelpTopic()
  {
    return "test_node";
  }

  /** One data node, and any model providers. */
  public boolean isAllowedConnectionFrom(Node from)
  {
    if (!super.isAllowedConnectionFrom(from))
      return false;
    if (from instanceof DataProvider)
    {
      for (AbstractNode parent : findParentNodes())
      {
        if (parent instanceof DataProvider)
          return false;
      }
      return true;
    }
    return from instanceof ModelProvider;
  }

  /** A new node tests the models of its inputs when the Test preference page says so. */
  protected void initNewInstance(Context context)
  {
    super.initNewInstance(context);
    TestModelType models = new TestModelType();
    models.setAutoSpec(TestPreferencesPanel.TestPreferenceSettings.getInstance().getAutomaticSetting() ? AutoSpecType.YES : AutoSpecType.NO);
    ((TestNodeType)getData()).setTestModels(models);
  }

  /** The tested model for a model an input offers. */
  public static TestModelType.Model toTestModel(RefModelType ref)
  {
    TestModelType.Model model = new TestModelType.Model();
    model.setModelId(ref.getModelId());
    model.setNodeId(ref.getNodeId());
    model.setName(ref.getName());
    model.setSchema(ref.getSchema());
    model.setMiningFunction(ref.getMiningFunction());
    model.setMiningAlgorithm(ref.getMiningAlgorithm());
    model.setStatus(ref.getStatus());
    model.setIsModelBuilt(ref.isIsModelBuilt());
    return model;
  }

  /** A new or lost input changes the models tested with automatic settings. */
  public void handleNewConnectionFrom(Node from)
  {
    super.handleNewConnectionFrom(from);
    validate(false);
  }

  public void handleRemoveConnectionFrom(Node from)
  {
    super.handleRemoveConnectionFrom(from);
    validate(false);
  }

  /**
   * With automatic settings the node tests the models its inputs offer (those of the first one's
   * mining function) before it is checked.
   */
  public boolean validate(boolean recursive)
  {
    TestModelType models = ((TestNodeType)getData()).getTestModels();
    if (models != null && models.getAutoSpec() == AutoSpecType.YES)
    {
      models.getModel().clear();
      models.setMiningFunction(null);
      for (AbstractNode parent : findParentNodes())
      {
        if (!(parent instanceof ModelProvider))
          continue;
        for (RefModelType ref : ((ModelProvider)parent).getOutputModels())
        {
          if (models.getMiningFunction() == null)
            models.setMiningFunction(ref.getMiningFunction());
          if (ref.getMiningFunction() == models.getMiningFunction())
            models.getModel().add(toTestModel(ref));
        }
      }
    }
    boolean valid = super.validate(recursive);
    boolean hasData = false;
    boolean hasModel = false;
    for (AbstractNode parent : findParentNodes())
    {
      hasData |= parent instanceof DataProvider;
      hasModel |= parent instanceof ModelProvider;
    }
    if (!hasData)
    {
      addMessage("TEST_NO_DATA", MessageEnumType.INCOMPLETE);
      valid = false;
    }
    TestNodeType data = (TestNodeType)getData();
    if (!hasModel || data.getTestModels() == null || data.getTestModels().getModel().isEmpty())
    {
      addMessage("TEST_NO_MODEL", MessageEnumType.INCOMPLETE);
      valid = false;
    }
    return finishValidation(valid, recursive);
  }

  public Object getProperty(String name)
  {
    if (TEST_MODELS.equals(name))
      return ((TestNodeType)getData()).getTestModels();
    return super.getProperty(name);
  }

  public void setProperty(String name, Object value)
  {
    if (TEST_MODELS.equals(name))
      ((TestNodeType)getData()).setTestModels((TestModelType)value);
    else
      super.setProperty(name, value);
  }
}
