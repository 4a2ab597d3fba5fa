package oracle.dmt.dataminer.mviewer.dtree;

import java.awt.event.KeyEvent;

import javax.swing.Icon;

import oracle.dmt.dataminer.DataMinerEditorAddin;
import oracle.dmt.dataminer.navigator.modelnodes.DTModelNode;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.ide.model.Element;
import oracle.ide.util.MenuSpec;

/**
 * Registers the decision tree viewer as the editor of decision tree model nodes.
 */
public class DecisionTreeEditorAddin extends DataMinerEditorAddin
{
  private MenuSpec _mspec = null;
  private Icon _largeIcon = null;

  public Class getEditorClass()
  {
    return DecisionTreeEditor.class;
  }

  public synchronized MenuSpec getMenuSpecification()
  {
    if (_mspec == null)
      _mspec = new MenuSpec(DecisionTreeEditorLrb.get(DecisionTreeEditorLrb.RULE_LABEL),
                            new Integer(KeyEvent.VK_T), getIcon());
    return _mspec;
  }

  public Icon getIcon()
  {
    if (_largeIcon == null)
      _largeIcon = UIResourceHelper.getImageIcon(getClass(),
                     DecisionTreeEditorLrb.get(DecisionTreeEditorLrb.TREE_DIAGRAM_V_ICON));
    return _largeIcon;
  }

  /**
   * Decision tree model nodes get weight 1, above the settings viewer's 0.3; other elements NaN.
   */
  public float getEditorWeight(Element element)
  {
    return element instanceof DTModelNode ? 1 : Float.NaN;
  }
}
