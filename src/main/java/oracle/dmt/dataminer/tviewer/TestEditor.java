package oracle.dmt.dataminer.tviewer;

import java.awt.Component;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.dmt.dataminer.DataMinerEditor;
import oracle.dmt.dataminer.DataMinerViewEvent;
import oracle.dmt.dataminer.navigator.TestResultNode;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.repository.TestResult;
import oracle.dmt.dataminer.tviewer.lift.LiftTabState;
import oracle.dmt.dataminer.tviewer.profit.ProfitInputPanel;
import oracle.dmt.dataminer.tviewer.profit.ProfitTabState;
import oracle.dmt.dataminer.tviewer.roc.CostMatrixPanel;
import oracle.dmt.dataminer.tviewer.roc.ROCTabPanelState;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialog;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialogPanel;
import oracle.dmt.dataminer.workflow.dialog.test.CostBenefitTabState;
import oracle.dmt.dataminer.workflow.dialog.test.CostMatrixTabState;
import oracle.dmt.dataminer.workflow.dialog.test.LiftTabPanel;
import oracle.dmt.dataminer.workflow.dialog.test.ROCTabPanel;
import oracle.dmt.dataminer.workflow.dialog.test.TuneState;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.WorkflowModel;
import oracle.dmt.dataminer.workflow.xmlschema.BuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.CostMatrixType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;
import oracle.dmt.dataminer.workflow.xmlschema.WeightsType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controls.JTabbedPane2;
import oracle.ide.model.Node;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Test result viewer of classification tests: the ROC, performance matrix, lift and profit tabs
 * of the results of a TestCompareNode, or of the one result of a TestResultNode. The ROC and lift
 * tabs are the tune panels, driven by a TuneState over the results and the tuning of their models;
 * the performance matrix shows the ROC point of the result and target value chosen on the ROC tab.
 */
public class TestEditor extends DataMinerEditor
{
  private SharedTestEditorState _shareState;
  private ROCTabPanelState _rocState;
  private CostMatrixPanel _performancePanel;

  public Component getGUI()
  {
    // Built once; refresh fills the tabs.
    if (_gui == null)
    {
      _tabs = new JTabbedPane2();
      _tabs.addChangeListener(new ChangeListener()
        {
          public void stateChanged(ChangeEvent e)
          {
            tabSelected();
          }
        });
      _gui = _tabs;
      refresh();
      setToolbarVisible(true);
    }
    return _gui;
  }

  /**
   * Builds the states and the tabs again, so they read the results anew; the ROC and lift tabs
   * load their data off the event thread. A failure is shown and leaves the tabs built so far.
   */
  public void refresh()
  {
    if (_tabs == null)
      return;
    _tabs.removeAll();
    _performancePanel = null;
    try
    {
      Context ctx = getContext();
      TestCompareNode compareNode = getTestCompareNode();
      List<TestResult> results = compareNode.getTestResults();

      _shareState = new SharedTestEditorState(results);
      _rocState = new ROCTabPanelState(_shareState, ctx);
      LiftTabState liftState = new LiftTabState(_shareState, ctx);
      CostBenefitTabState benefitState = new CostBenefitTabState(_shareState, ctx);
      CostMatrixTabState costState = new CostMatrixTabState(_shareState, ctx);

      // the target values of all results, in the order first met
      Vector<Object> targetValues = new Vector<Object>(_shareState.getTargetValues());

      // The state puts itself on the context, where the benefit and cost states find it.
      TuneState tuneState =
        new TuneState(ctx, compareNode, _shareState, liftState, _rocState, benefitState, costState, targetValues,
                      new WeightsType(), new CostMatrixType(), findModels(compareNode));
      tuneState.load();
      // Both need a target value; they give the benefit and cost tuning that the tabs' View
      // button shows.
      if (!targetValues.isEmpty())
      {
        benefitState.load();
        costState.load();
      }

      // The panels reach the state the way a dialog's panels do.
      Namespace data = new Namespace();
      data.put(AbstractPropertiesDialog.KEY_DIALOG_STATE, tuneState);
      data.put(AbstractPropertiesDialog.STATE_LOADED, Boolean.FALSE);
      TraversableContext trvContext = new TraversableContext(data, TraversableContext.NO_TRAVERSAL);

      _tabs.addTab(TestViewerLrb.get(TestViewerLrb.TEST_VIEWER_ROC_TAB), new ROCTabPanel(trvContext));
      _performancePanel = new CostMatrixPanel(_rocState);
      _tabs.addTab(TestViewerLrb.get(TestViewerLrb.TEST_VIEWER_PERFORMANCE_TAB), _performancePanel);
      _tabs.addTab(TestViewerLrb.get(TestViewerLrb.TEST_VIEWER_LIFT_TAB), new LiftTabPanel(trvContext));
      _tabs.addTab(TestViewerLrb.get(TestViewerLrb.TEST_VIEWER_PROFIT_TAB),
                   new ProfitInputPanel(new ProfitTabState()));
    }
    catch (Exception e)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, TestViewerLrb.get(TestViewerLrb.TEST_VIEWER_FAILURE_TITLE),
                                          TestViewerLrb.get(TestViewerLrb.TEST_VIEWER_FAILURE_MESG), null);
    }
    _tabs.revalidate();
    _tabs.repaint();
  }

  /**
   * The results shown: the node's own for a compare node; for a result node, a compare node of
   * its one result.
   */
  private TestCompareNode getTestCompareNode()
  {
    Node node = getContext().getNode();
    if (node instanceof TestCompareNode)
      return (TestCompareNode)node;
    TestResultNode resultNode = (TestResultNode)node;
    TestCompareNode compareNode = new TestCompareNode();
    compareNode.setTestResults(Collections.singletonList((TestResult)resultNode.getRepositoryData()));
    compareNode.setContext(resultNode.getContext());
    compareNode.setConnectionFolder(resultNode.getConnectionFolder());
    compareNode.setClassificationTest(resultNode.isClassificationTest());
    return compareNode;
  }

  /**
   * Per result name, the model of the workflow's build node that the result tests; results of
   * other nodes (test nodes) or of a workflow that cannot be read have none, so they show no
   * tuning.
   */
  private static Map<String, ModelType> findModels(TestCompareNode compareNode)
  {
    Map<String, ModelType> models = new HashMap<String, ModelType>();
    Context ctx = compareNode.getContext();
    if (ctx == null || !(ctx.getNode() instanceof WorkflowNode))
      return models;
    WorkflowModel workflow = ((WorkflowNode)ctx.getNode()).getWorkflowModel();
    if (workflow == null)
      return models;
    for (TestResult r : compareNode.getTestResults())
    {
      AbstractNode node = r.getParentId() == null ? null : workflow.findNodeByMetadataId(r.getParentId().toString());
      if (node == null || !(node.getData() instanceof BuildNodeType))
        continue;
      for (ModelType model : MetaDataHelper.getModelsCollection((BuildNodeType)node.getData()))
      {
        if (r.getModelName() != null && r.getModelName().equals(model.getModelId()))
          models.put(r.getName(), model);
      }
    }
    return models;
  }

  /**
   * A tune panel selects the shared result again; the performance matrix reloads for the result
   * and target value chosen on the ROC tab, once the ROC tab has its statistics.
   */
  private void tabSelected()
  {
    Component tab = _tabs.getSelectedComponent();
    if (_shareState == null || _shareState.getSelectTestResult() == null)
      return;
    if (tab instanceof AbstractPropertiesDialogPanel)
      ((AbstractPropertiesDialogPanel)tab).tabSelected();
    else if (tab == _performancePanel &&
             _rocState.getStatisticsData().containsKey(_shareState.getSelectTestResult()))
      _performancePanel.viewPropertySelectionChange(new DataMinerViewEvent(this,
                                                                             DataMinerViewEvent.PROPERTY_SELECTION_EVENT));
  }

  public ContextMenuListener getContextMenuListener()
  {
    return null;
  }
}
