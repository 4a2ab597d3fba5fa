package oracle.dmt.dataminer.teditor.sql;

import java.awt.Component;

import oracle.dmt.dataminer.teditor.AbstractDataEditor;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.help.HelpInfo;

/**
 * The SQL view of a data node: the SQL that the data viewer runs for the node, in a SQLViewerPanel.
 */
public class SQLEditor extends AbstractDataEditor
{
  public void initialize()
  {
    _context = getContext();
  }

  public void refresh()
  {
  }

  public ContextMenuListener getContextMenuListener()
  {
    return null;
  }

  public Component getGUI()
  {
    if (_gui == null)
      _gui = new SQLViewerPanel(this, getContext());
    return _gui;
  }

  public HelpInfo getHelpInfo()
  {
    return ((SQLViewerPanel)getGUI()).getHelpInfo();
  }
}
