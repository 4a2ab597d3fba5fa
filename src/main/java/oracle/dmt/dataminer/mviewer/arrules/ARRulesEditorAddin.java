package oracle.dmt.dataminer.mviewer.arrules;

import java.awt.event.KeyEvent;

import javax.swing.Icon;

import oracle.dmt.dataminer.DataMinerEditorAddin;
import oracle.dmt.dataminer.navigator.modelnodes.ARModelNode;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.ide.model.Element;
import oracle.ide.util.MenuSpec;

/**
 * Registers the association rules viewer as the editor of association rules model nodes.
 */
public class ARRulesEditorAddin extends DataMinerEditorAddin
{
  private MenuSpec _mspec = null;
  private Icon _largeIcon = null;

  public Class getEditorClass()
  {
    return ARRulesEditor.class;
  }

  public synchronized MenuSpec getMenuSpecification()
  {
    if (_mspec == null)
      _mspec = new MenuSpec(ARRulesLrb.get(ARRulesLrb.EDITOR_PANEL_NAME), new Integer(KeyEvent.VK_R), getIcon());
    return _mspec;
  }

  public Icon getIcon()
  {
    if (_largeIcon == null)
      _largeIcon = UIResourceHelper.getImageIcon(getClass(), ARRulesLrb.get(ARRulesLrb.EDITOR_ICON));
    return _largeIcon;
  }

  /**
   * Association rules model nodes get weight 1, above the settings viewer's 0.3; other elements NaN.
   */
  public float getEditorWeight(Element element)
  {
    return element instanceof ARModelNode ? 1 : Float.NaN;
  }
}
