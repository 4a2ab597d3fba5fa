package oracle.dmt.dataminer.mviewer.coefficients;

import java.awt.event.KeyEvent;

import javax.swing.Icon;

import oracle.dmt.dataminer.DataMinerEditorAddin;
import oracle.dmt.dataminer.navigator.modelnodes.ANModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.GLMCModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.GLMRModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.SVMCModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.SVMRModelNode;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.ide.model.Element;
import oracle.ide.util.MenuSpec;

/**
 * Registers the coefficients viewer as the editor of GLM, SVM and anomaly detection model nodes.
 */
public class CoefficientsEditorAddin extends DataMinerEditorAddin
{
  private MenuSpec _mspec = null;
  private Icon _largeIcon = null;

  public Class getEditorClass()
  {
    return CoefficientsEditor.class;
  }

  public synchronized MenuSpec getMenuSpecification()
  {
    if (_mspec == null)
      _mspec = new MenuSpec(CoefficientsLrb.get(CoefficientsLrb.EDITOR_PANEL_NAME), new Integer(KeyEvent.VK_C),
                            getIcon());
    return _mspec;
  }

  public Icon getIcon()
  {
    if (_largeIcon == null)
      _largeIcon = UIResourceHelper.getImageIcon(getClass(), CoefficientsLrb.get(CoefficientsLrb.EDITOR_ICON));
    return _largeIcon;
  }

  /**
   * GLM, SVM and anomaly detection model nodes get weight 1, above the settings viewer's 0.3;
   * other elements NaN. The kernel is not known before the model loads, so the editor decides
   * what it shows.
   */
  public float getEditorWeight(Element element)
  {
    return element instanceof GLMCModelNode || element instanceof GLMRModelNode ||
           element instanceof SVMCModelNode || element instanceof SVMRModelNode ||
           element instanceof ANModelNode ? 1 : Float.NaN;
  }
}
