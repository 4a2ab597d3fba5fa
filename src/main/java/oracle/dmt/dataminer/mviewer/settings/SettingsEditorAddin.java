/*
 * Plugs the settings editor into the IDE: it reports the editor class, builds the menu entry and
 * icon lazily on first request, and on initialize registers itself and a preferred-layout listener
 * for model nodes with the editor manager. getEditorWeight bids 0.3 for ModelNode elements and NaN
 * for all others; the layout listener's callbacks do nothing.
 */
package oracle.dmt.dataminer.mviewer.settings;

import javax.swing.Icon;

import oracle.dmt.dataminer.DataMinerEditorAddin;
import oracle.dmt.dataminer.navigator.modelnodes.ModelNode;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.ide.editor.EditorManager;
import oracle.ide.layout.PreferredLayoutEvent;
import oracle.ide.layout.PreferredLayoutListener;
import oracle.ide.model.Element;
import oracle.ide.util.MenuSpec;

public class SettingsEditorAddin extends DataMinerEditorAddin
{
  private MenuSpec _mspec = null;

  public Class getEditorClass()
  {
    return SettingsEditor.class;
  }
  
  /**
   * Built once under the object lock and reused; 83 is the code of the letter S, matching the
   * panel mnemonic.
   */
  public synchronized MenuSpec getMenuSpecification()
  {
    if (_mspec == null)
      _mspec = new MenuSpec("Settings", new Integer(83), getIcon());
    return _mspec;
  }

  Icon  _largeIcon = null;
  
  /**
   * Loaded on first call from the resource path held under EDITOR_ICON and cached in _largeIcon.
   */
  public Icon getIcon()
  {
    if (_largeIcon == null)
      _largeIcon = UIResourceHelper.getImageIcon(getClass(), SettingsLrb.get("EDITOR_ICON"));
    return _largeIcon;
  }
  
  public void initialize()
  {
    EditorManager em = EditorManager.getEditorManager();

    em.registerDynamic(this);
    
    em.registerPreferredLayoutListener(ModelNode.class, SettingsEditor.class, 
        "dataminer.classificationModelSettings", 
        new MyPreferredLayoutListener());

  }
  
  public float getEditorWeight(Element element)
  {
    // The superclass result is discarded; only the ModelNode test decides the returned weight.
    super.getEditorWeight(element);

    if (element instanceof ModelNode)
      return 0.3f;
    
    return Float.NaN;
  }

  private class MyPreferredLayoutListener 
    implements PreferredLayoutListener
  {
    public void onInitializeLayout(PreferredLayoutEvent e)
    {
    }
    
    public void onPreferredLayoutActivate(PreferredLayoutEvent e) 
    { 
    }
  }
}
