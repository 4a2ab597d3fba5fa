package oracle.dmt.dataminer.mviewer.arrules;

import java.awt.Component;

import oracle.dmt.dataminer.mviewer.AbstractModelEditor;
import oracle.dmt.dataminer.mviewer.ModelMessagePanel;
import oracle.ide.controller.ContextMenuListener;

/**
 * Association rules model viewer: the rules and the itemsets of the model, one tab each.
 */
public class ARRulesEditor extends AbstractModelEditor
{
  public Component getGUI()
  {
    return getTabsGUI();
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
      // One state for both tabs, so the model is read once.
      ARRulesViewerState state = new ARRulesViewerState(getContext());
      _tabs.addTab(ARRulesLrb.get(ARRulesLrb.EDITOR_PANEL_NAME), new ARRulesMainPanel(this, getContext(), state));
      _tabs.addTab(ARRulesLrb.get(ARRulesLrb.ITEM_SETS_PANEL_NAME),
                   new ARItemSetsMainPanel(this, getContext(), state));
    }
    catch (Exception e)
    {
      ModelMessagePanel.showInTabs(_tabs, ARRulesLrb.get(ARRulesLrb.EDITOR_PANEL_NAME), e);
    }
    _tabs.revalidate();
    _tabs.repaint();
  }

  public ContextMenuListener getContextMenuListener()
  {
    return null;
  }
}
