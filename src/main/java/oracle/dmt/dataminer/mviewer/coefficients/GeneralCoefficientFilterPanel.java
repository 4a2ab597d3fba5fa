package oracle.dmt.dataminer.mviewer.coefficients;

import javax.swing.JPanel;

import oracle.dmt.dataminer.server.model.CoefficientFilterSetting;

/**
 * The filter panel of the coefficients viewer, for classification or regression models. The main
 * panel hands it the setting of the shown coefficients and asks it to show the model's targets.
 */
public interface GeneralCoefficientFilterPanel
{
  JPanel getUIComponent();

  /** Shows the given setting and enables the controls. */
  void setupUI(CoefficientFilterSetting filterSetting);

  /** Shows the target values of the viewer state. */
  void updateTarget();

  boolean isLoaded();
}
