package oracle.dmt.dataminer;

import java.awt.Component;

import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controls.JTabbedPane2;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;

/**
 * Base of the plug-in's editors. A subclass builds its main panel in getGUI
 * and keeps it in _gui; as an Observer of the nodes it shows (update) it
 * closes itself with closeEditor when they go away.
 */
public abstract class DataMinerEditor extends Editor
{
  /** The main panel, built by getGUI */
  protected Component _gui;
  /** The main panel of an editor made of tabs, built by getTabsGUI */
  protected JTabbedPane2 _tabs;
  private boolean _toolbarVisible = false;

  public DataMinerEditor()
  {
    super();
  }

  /**
   * Reloads what the editor shows.
   */
  public abstract void refresh();

  public abstract ContextMenuListener getContextMenuListener();

  public abstract Component getGUI();

  /**
   * getGUI of an editor made of tabs: the tab pane, built once and filled by refresh.
   */
  protected Component getTabsGUI()
  {
    if (_gui == null)
    {
      _tabs = new JTabbedPane2();
      _gui = _tabs;
      refresh();
      setToolbarVisible(true);
    }
    return _gui;
  }

  /**
   * Closes this editor's tab; the editor manager then calls close.
   */
  public void closeEditor()
  {
    EditorManager.getEditorManager().closeEditor(this);
  }

  /**
   * The toolbar above the editor, or null when it has none.
   */
  public Component getFixedTopMargin()
  {
    return null;
  }

  public boolean isToolbarVisible()
  {
    return _toolbarVisible;
  }

  /**
   * Shows or hides the toolbar of getFixedTopMargin.
   */
  public void setToolbarVisible(boolean visible)
  {
    _toolbarVisible = visible;
    Component toolbar = getFixedTopMargin();
    if (toolbar != null)
      toolbar.setVisible(visible);
  }
}
