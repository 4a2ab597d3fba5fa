package oracle.dmt.dataminer.mviewer.arrules;

import java.awt.Component;

import oracle.dmt.dataminer.mviewer.AbstractModelEditor;
import oracle.dmt.dataminer.mviewer.ModelMessagePanel;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controls.JTabbedPane2;

/**
 * Association rules model viewer: the rules and the itemsets of the model, one tab each.
 */
public class ARRulesEditor extends AbstractModelEditor
{
  private JTabbedPane2 _tabs;

  public Component getGUI()
  {
    // Built once; refresh fills the tabs.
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
   * Builds the tabs again, so they read the model anew; a failure is shown in place of the tabs.
   */
  public void refresh()
  {
    if (_tabs == null)
      return;
    _tabs.removeAll();
    try
    {
      _tabs.addTab(ARRulesLrb.get(ARRulesLrb.EDITOR_PANEL_NAME), new ARRulesMainPanel(this, getContext()));
      _tabs.addTab(ARRulesLrb.get(ARRulesLrb.ITEM_SETS_PANEL_NAME), new ARItemSetsMainPanel(this, getContext()));
    }
    catch (Exception e)
    {
      _tabs.removeAll();
      _tabs.addTab(ARRulesLrb.get(ARRulesLrb.EDITOR_PANEL_NAME),
                   new ModelMessagePanel(e.getMessage() != null ? e.getMessage() : e.toString()));
    }
    _tabs.revalidate();
    _tabs.repaint();
  }

  public ContextMenuListener getContextMenuListener()
  {
    return null;
  }
}
