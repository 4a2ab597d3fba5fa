/*
 * Shows the itemsets of an association rules model in a table under a filter panel. The
 * constructor seeds the filter setting with the association rules fetch size from the preferences
 * and builds the UI, whose last step starts the first load. Each reload marks this panel and the
 * filter panel as loading and runs a SwingWorker that loads the shared model state if needed and
 * reads the itemsets off the event thread. Its finished step fills the table or shows an error
 * dialog, then clears both loading flags. setFilterState replaces the setting and reloads.
 */
package oracle.dmt.dataminer.mviewer.arrules;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JScrollPane;

import oracle.dmt.dataminer.DataMinerViewGUI;
import oracle.dmt.dataminer.mviewer.ModelMessagePanel;
import oracle.dmt.dataminer.mviewer.ModelViewerPreferenceSettings;
import oracle.dmt.dataminer.server.model.ItemSet;
import oracle.dmt.dataminer.server.model.ItemSetsFilterSetting;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.Preferences;
import oracle.ide.editor.Editor;
import oracle.ide.util.SwingWorker;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * The itemsets viewer of an association rules model: the filter panel on top and the itemsets of
 * the model below, read off the event thread for the current filter setting.
 */
public class ARItemSetsMainPanel extends DataMinerViewGUI
{
  /**
   * Stays null when the model is missing, because the constructor returns before assigning it.
   */
  private ARRulesViewerState _state;
  private GenericTable _table = new GenericTable();
  private ARItemSetsFilterPanel _filterPanel;
  /**
   * Replaced whole by setFilterState; the worker reads the field when it runs, so it uses whatever
   * setting is current then.
   */
  private ItemSetsFilterSetting _filterSetting = new ItemSetsFilterSetting();

  /**
   * @param state the state of the model, shared with the rules tab
   */
  public ARItemSetsMainPanel(Editor editor, Context context, ARRulesViewerState state)
  {
    super(editor, context);
    setLayout(new BorderLayout());
    // When the model does not exist only the message is shown.
    if (ModelMessagePanel.showIfModelMissing(this, context))
      return;
    _state = state;
    // Seeded from the preferences, 10000 rows unless the user changed it.
    _filterSetting.setFetchSize(ModelViewerPreferenceSettings.getInstance(Preferences.getPreferences())
                                .getFetchSizeARModel());
    initRes();
    initUI();
  }

  public void initRes()
  {
  }

  public void initUI()
  {
    try
    {
      _filterPanel = new ARItemSetsFilterPanel(this, _context);
    }
    catch (Exception e)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, ARRulesLrb.get("ITEM_SETS_VIEWER_FAILURE_TITLE"),
                                          ARRulesLrb.get("ITEM_SETS_VIEWER_FAILURE_MESG"), null);
      // Returning here leaves the panel empty and starts no load, since reload needs _filterPanel.
      return;
    }
    add(_filterPanel, BorderLayout.NORTH);
    add(new JScrollPane(_table), BorderLayout.CENTER);
    // The first load starts here, so the itemsets appear with no user action.
    reload();
  }

  /**
   * Shows the itemsets of the given setting.
   */
  public void setFilterState(ItemSetsFilterSetting filterSetting)
  {
    _filterSetting = filterSetting;
    reload();
  }

  private void reload()
  {
    // Both flags are cleared in the finally block of finished, whether the load succeeded or
    // failed.
    setLoading(true);
    _filterPanel.setLoading(true);
    new LoadUI().start();
  }

  /**
   * Loads the model on first use, then the itemsets; finished shows them or the failure.
   */
  private class LoadUI extends SwingWorker
  {
    private Vector<ItemSet> _rows;
    private Exception _ex;

    public Object construct()
    {
      try
      {
        // The model is loaded only once per state; the rules tab shares the state, so whichever
        // tab loads first spares the other.
        if (!_state.isLoaded())
          _state.load();
        _rows = _state.getItemSets(_filterSetting);
      }
      catch (Exception e)
      {
        _ex = e;
      }
      // A new worker runs per reload, so on failure _rows is null and finished reports _ex
      // instead.
      return _rows;
    }

    public void finished()
    {
      try
      {
        if (_ex != null)
        {
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), _ex, ARRulesLrb.get("ITEM_SETS_VIEWER_FAILURE_TITLE"),
                                              ARRulesLrb.get("ITEM_SETS_VIEWER_FAILURE_MESG"), null);
          return;
        }
        // Each reload installs a fresh table model rather than updating the old one.
        _table.setModel(new ItemSetsTableModel(_rows));
        // The filter panel's controls are set up from the setting only after the first successful
        // load.
        if (!_filterPanel.isLoaded())
          _filterPanel.setupUI(_filterSetting);
        setLoaded(true);
      }
      finally
      {
        _filterPanel.setLoading(false);
        setLoading(false);
      }
    }
  }

  /**
   * One row per itemset: id, items, support in percent and the number of items.
   */
  private static class ItemSetsTableModel extends GenericBaseTableModel
  {
    /**
     * Resource keys, not headers; getColumnName looks each one up.
     */
    private static final String[] COLUMNS =
    { "ITEM_SETS_ID_COLUMN", "ITEM_SETS_ITEMS_COLUMN", "ITEM_SETS_SUPPORT_COLUMN", "ITEM_SETS_SIZE_COLUMN" };
    private Vector<ItemSet> _rows;

    ItemSetsTableModel(Vector<ItemSet> rows)
    {
      _rows = rows;
      fireTableStructureChanged();
    }

    public int getRowCount()
    {
      return _rows == null ? 0 : _rows.size();
    }

    public int getColumnCount()
    {
      return COLUMNS.length;
    }

    public String getColumnName(int column)
    {
      return ARRulesLrb.get(COLUMNS[column]);
    }

    public Class<?> getColumnClass(int column)
    {
      // Column 1 holds the joined item text; id, support and size are declared as numbers.
      return column == 1 ? String.class : Number.class;
    }

    public boolean isCellEditable(int row, int column)
    {
      return false;
    }

    public Object getValueAt(int row, int column)
    {
      ItemSet set = _rows.get(row);
      switch (column)
      {
        case 0: return set.getIndex();
        // Formatting comes from the rules table model's helpers, so both tabs show items and
        // support the same way.
        case 1: return ARRulesMainPanel.RulesTableModel.items(set.getItems());
        case 2: return ARRulesMainPanel.RulesTableModel.percent(set.getSupport());
        default: return set.getNumberOfItems();
      }
    }

    @Override
    public Vector getDataVector()
    {
      return _rows;
    }
  }
}
