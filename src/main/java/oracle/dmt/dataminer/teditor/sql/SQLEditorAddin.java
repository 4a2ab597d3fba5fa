package oracle.dmt.dataminer.teditor.sql;

import javax.swing.Icon;

import oracle.dmt.dataminer.DataMinerEditorAddin;
import oracle.dmt.dataminer.navigator.LogicalDataNode;
import oracle.dmt.dataminer.navigator.PhysicalDataNode;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.ide.model.Element;
import oracle.ide.util.MenuSpec;

/**
 * The addin of the SQL view: a data node opens with it as a tab beside the data viewer's.
 */
public class SQLEditorAddin extends DataMinerEditorAddin
{
  private MenuSpec _mspec = null;

  public Class getEditorClass()
  {
    return SQLEditor.class;
  }

  public synchronized MenuSpec getMenuSpecification()
  {
    if (_mspec == null)
      _mspec = new MenuSpec(SQLEditorLrb.get(SQLEditorLrb.EDITOR_NAME),
                            (int)SQLEditorLrb.get(SQLEditorLrb.EDITOR_PANEL_MNEMONIC).charAt(0), getIcon());
    return _mspec;
  }

  public Icon getIcon()
  {
    return UIResourceHelper.getImageIcon(getClass(), SQLEditorLrb.get(SQLEditorLrb.EDITOR_ICON));
  }

  /**
   * Below the data viewer's weight for the same nodes, so the data stays the view shown first.
   */
  public float getEditorWeight(Element element)
  {
    if (element instanceof PhysicalDataNode || element instanceof LogicalDataNode)
      return 0.7f;
    return Float.NaN;
  }
}
