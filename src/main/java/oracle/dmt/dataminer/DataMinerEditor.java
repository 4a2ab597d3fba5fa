package oracle.dmt.dataminer;

import java.awt.Component;

import oracle.ide.controller.ContextMenuListener;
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
