package oracle.dmt.dataminer.teditor;

import oracle.dmt.dataminer.DataMinerEditor;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.help.HelpInfo;

/**
 * Base of the editors that show the data of a table or of a workflow node: the data viewer and
 * the data profile viewer. The subclasses keep the editor context in _context and build their
 * panel into _gui on the first getGUI call.
 */
public abstract class AbstractDataEditor extends DataMinerEditor
{
  /** The context the editor was opened with, read again in initialize. */
  protected Context _context;

  public abstract void refresh();

  public abstract ContextMenuListener getContextMenuListener();

  public abstract HelpInfo getHelpInfo();
}
