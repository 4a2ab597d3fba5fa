package oracle.dmt.dataminer.mviewer.coefficients;

import java.awt.Component;

import oracle.dmt.dataminer.mviewer.AbstractModelEditor;
import oracle.dmt.dataminer.mviewer.ModelMessagePanel;
import oracle.dmt.dataminer.mviewer.ModelViewerLrb;
import oracle.dmt.dataminer.mviewer.compare.CoefCompareMainPanel;
import oracle.dmt.dataminer.mviewer.glmdetails.DetailsPanel;
import oracle.dmt.dataminer.mviewer.glmdetails.GLMDetailsLrb;
import oracle.dmt.dataminer.mviewer.settings.SettingsViewerTabPanel;
import oracle.dmt.dataminer.navigator.modelnodes.GLMCModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.GLMRModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.SVMCModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.SVMModelNode;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.model.Node;

/**
 * Viewer of the linear models (GLM, and SVM and anomaly detection with a linear kernel): the
 * coefficients; for classification models the two targets compared; for GLM models the global
 * details. One tab each.
 */
public class CoefficientsEditor extends AbstractModelEditor
{
  public Component getGUI()
  {
    return getTabsGUI();
  }

  /**
   * Builds the tabs again, so they read the model anew; a failure is shown in place of the tabs.
   * The model is loaded by open, so its kernel is known here.
   */
  public void refresh()
  {
    if (_tabs == null)
      return;
    _tabs.removeAll();
    Node node = getContext().getNode();
    boolean glm = node instanceof GLMCModelNode || node instanceof GLMRModelNode;
    try
    {
      if (glm || isLinear(node))
      {
        _tabs.addTab(CoefficientsLrb.get(CoefficientsLrb.EDITOR_PANEL_NAME), new CoefViewerMainPanel(this, getContext()));
        if (node instanceof GLMCModelNode || node instanceof SVMCModelNode)
          _tabs.addTab(CoefficientsLrb.get(CoefficientsLrb.EDITOR_COMPARE_PANEL_NAME),
                       new CoefCompareMainPanel(this, getContext()));
        if (glm)
          _tabs.addTab(GLMDetailsLrb.get(GLMDetailsLrb.EDITOR_PANEL_NAME), new DetailsPanel(this, getContext()));
      }
      else
      {
        // A model with a nonlinear kernel has no coefficients: it shows its settings, as the
        // settings viewer would.
        _tabs.addTab(ModelViewerLrb.get("MODEL_VIEWER_SETTINGS_TAB"), new SettingsViewerTabPanel(this, getContext()));
      }
    }
    catch (Exception e)
    {
      ModelMessagePanel.showInTabs(_tabs, CoefficientsLrb.get(CoefficientsLrb.EDITOR_PANEL_NAME), e);
    }
    _tabs.revalidate();
    _tabs.repaint();
  }

  private static boolean isLinear(Node node)
  {
    return node instanceof SVMModelNode && ((SVMModelNode) node).isLinearKernel();
  }

  public ContextMenuListener getContextMenuListener()
  {
    return null;
  }
}
