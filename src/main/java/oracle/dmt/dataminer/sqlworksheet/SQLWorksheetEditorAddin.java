/*
 * Plugs the SQL worksheet into the DataMiner editor framework by naming SQLWorksheetEditor as its
 * editor class. It lazily builds and caches a menu specification from the localized editor name, a
 * fixed integer and the icon.
 */
package oracle.dmt.dataminer.sqlworksheet;

import javax.swing.Icon;

import oracle.dmt.dataminer.DataMinerEditorAddin;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.ide.util.MenuSpec;

/**
 * <code>Addin</code> that creates the SQL worksheet editor.
 * 
 */
public class SQLWorksheetEditorAddin extends DataMinerEditorAddin 
{
  /** The menu specification */
  private MenuSpec _mspec = null;
  
  /** The large icon */
  private Icon _largeIcon = null;
  
  /**
   * Creates the addin.
   *
   */
  public SQLWorksheetEditorAddin() 
  {
  }


  public Class getEditorClass()
  {
    return SQLWorksheetEditor.class;
  }
  
  /**
   * Synchronized, so concurrent first calls build only one MenuSpec; getIcon itself is
   * unsynchronized.
   */
  public synchronized MenuSpec getMenuSpecification()
  {
    if (_mspec == null)
    {
      _mspec = 
        new MenuSpec(SQLWorksheetLrb.get("EDITOR_NAME"), 
                     new Integer(83),
                     getIcon());
    }
    return _mspec;
  }
  
  public Icon getIcon()
  {
    // The icon is loaded on first use and cached for the menu specification and later callers.
    if (_largeIcon == null)
    {
      _largeIcon = 
        UIResourceHelper.getImageIcon(getClass(), SQLWorksheetLrb.get("EDITOR_ICON"));
    }
    return _largeIcon;
  }
}
