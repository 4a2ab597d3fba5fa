package oracle.dmt.dataminer.mviewer.settings;

import java.awt.Component;

import oracle.dmt.dataminer.mviewer.AbstractModelEditor;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.help.HelpInfo;

/**
 * Settings viewer of any model: its general settings, algorithm settings and attributes, shown in
 * the settings tab panel.
 */
public class SettingsEditor extends AbstractModelEditor
{
  private SettingsViewerTabPanel _panel;

  public Component getGUI()
  {
    try
    {
      // Built once. If construction throws, null is returned and the next call tries again.
      if (_panel == null)
      {
        _panel = new SettingsViewerTabPanel(this, getContext());
        setToolbarVisible(true);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return _panel;
  }

  /**
   * The panel reads the model once when built; nothing is cached here to refresh.
   */
  public void refresh()
  {
  }

  public ContextMenuListener getContextMenuListener()
  {
    return null;
  }

  public HelpInfo getHelpInfo()
  {
    return _panel != null ? _panel.getHelpInfo() : null;
  }
}
