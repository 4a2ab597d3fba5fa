package oracle.dmt.dataminer.controls;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.table.TableModel;

import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.ComponentWithTitlebar;

/**
 * Fills a titled component with a sortable GenericTable of the model, under
 * a title bar that holds the given control bar.
 */
public class NiceTableWithToolbar
{
  private final ComponentWithTitlebar<JComponent> _component;
  private final GenericTable _table;

  /**
   * @param columnNames the column names of the model, kept for the caller's
   *                    reference (the model names its own columns)
   */
  public NiceTableWithToolbar(ComponentWithTitlebar<JComponent> component, ControlBar controlBar,
                              String[] columnNames, TableModel model)
  {
    _component = component;
    _table = new GenericTable();
    _table.setModel(model);
    _table.setSorted(true);
    _table.setColumnSelectorAvailable(false);
    _table.getTableHeader().setReorderingAllowed(false);
    component.setControlBar(controlBar);
    component.setComponent(new JScrollPane(_table));
  }

  /**
   * The titled component, whose label the caller sets.
   */
  public ComponentWithTitlebar<JComponent> getCompToolbar()
  {
    return _component;
  }

  public GenericTable getNiceTable()
  {
    return _table;
  }

  /**
   * The model row of a view row.
   */
  public int convertRowToModelIndex(int row)
  {
    return _table.convertRowIndexToModel(row);
  }

  /**
   * The selected rows as model indexes.
   */
  public int[] getSelectedRowsInModel()
  {
    return _table.getSelectedRowsInModel();
  }
}
