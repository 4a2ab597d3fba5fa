/*
 * Builds the association rules tab and keeps its rule table in step with the current filter
 * setting. When the model is missing, the constructor returns after showing the message, so
 * neither panel is built. Otherwise initUI adds the filter and rules panels, then calls reload.
 * reload marks this panel and the filter panel as loading and starts a LoadUI worker. The worker
 * loads the shared viewer state once and reads the rules for _filterSetting; finished installs a
 * new RulesTableModel and clears both loading flags. setFilterState swaps the setting and runs the
 * same reload path.
 */
package oracle.dmt.dataminer.mviewer.arrules;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.dmt.dataminer.DataMinerViewGUI;
import oracle.dmt.dataminer.mviewer.ModelMessagePanel;
import oracle.dmt.dataminer.mviewer.ModelViewerPreferenceSettings;
import oracle.dmt.dataminer.server.model.ARRulesFilterSetting;
import oracle.dmt.dataminer.server.model.Item;
import oracle.dmt.dataminer.server.model.RuleContentOption;
import oracle.dmt.dataminer.server.model.RuleRowData;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.Preferences;
import oracle.ide.editor.Editor;
import oracle.ide.util.SwingWorker;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * The association rules viewer: the filter panel on top and the rules of the model below, read
 * off the event thread for the current filter setting.
 */
public class ARRulesMainPanel extends DataMinerViewGUI
{
  RulesViewerPanel _rulesViewerPanel;
  private ARRulesFilterPanel _filterPanel;
  /**
   * setFilterState replaces this object outright, so the fetch size set in the constructor applies
   * only to this first instance.
   */
  private ARRulesFilterSetting _filterSetting = new ARRulesFilterSetting();

  /**
   * @param state the state of the model, shared with the itemsets tab
   */
  public ARRulesMainPanel(Editor editor, Context context, ARRulesViewerState state)
  {
    super(editor, context);
    setLayout(new BorderLayout());
    // When the model does not exist only the message is shown.
    if (ModelMessagePanel.showIfModelMissing(this, context))
      return;
    // the viewer holds the state, which the filter panel reads
    _rulesViewerPanel = new RulesViewerPanel(state);
    // The fetch size comes from the model viewer preferences and is read once, when the panel is
    // built.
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
    _filterPanel = new ARRulesFilterPanel(this, _context);
    add(_filterPanel, BorderLayout.NORTH);
    add(_rulesViewerPanel, BorderLayout.CENTER);
    // The filter panel must exist before this call, because reload marks it as loading.
    reload();
  }

  public ARRulesViewerState getARRulesViewerState()
  {
    // The state is held by the rules panel, so this works only when the constructor got past the
    // missing-model check.
    return _rulesViewerPanel._state;
  }

  /**
   * Shows the rules of the given setting.
   */
  public void setFilterState(ARRulesFilterSetting filterSetting)
  {
    _filterSetting = filterSetting;
    reload();
  }

  private void reload()
  {
    // Both flags are cleared in the finally block of finished, so they are reset after a failed
    // load as well.
    setLoading(true);
    _filterPanel.setLoading(true);
    new LoadUI().start();
  }

  /**
   * The rules table; it holds the viewer state.
   */
  class RulesViewerPanel extends JPanel
  {
    ARRulesViewerState _state;
    private GenericTable _table = new GenericTable();

    RulesViewerPanel(ARRulesViewerState state)
    {
      super(new BorderLayout());
      _state = state;
      add(new JScrollPane(_table), BorderLayout.CENTER);
    }
  }

  /**
   * Loads the model on first use, then the rules; finished shows them or the failure.
   */
  private class LoadUI extends SwingWorker
  {
    private Vector<RuleRowData> _rules;
    private Exception _ex;

    public Object construct()
    {
      try
      {
        ARRulesViewerState state = _rulesViewerPanel._state;
        // load is synchronized and returns at once when the model is already read, so the itemsets
        // tab sharing this state does not read it twice.
        if (!state.isLoaded())
          state.load();
        _rules = state.getRules(_filterSetting);
      }
      catch (Exception e)
      {
        _ex = e;
      }
      // On failure this returns null; finished works from the _rules and _ex fields, not from this
      // return value.
      return _rules;
    }

    public void finished()
    {
      try
      {
        if (_ex != null)
        {
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), _ex, ARRulesLrb.get("RULE_VIEWER_FAILURE_TITLE"),
                                              ARRulesLrb.get("FAILURE_LOADING_RULES_ROW"), null);
          // Returning inside the try still runs the finally block. The table keeps whatever model
          // it showed before.
          return;
        }
        _rulesViewerPanel._table.setModel(new RulesTableModel(_rules));
        // The filter panel is set up only after the first successful load, using the setting that
        // load used.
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
   * One row per rule: id, antecedent, consequent, lift, confidence and support in percent, and
   * the number of items.
   */
  static class RulesTableModel extends GenericBaseTableModel
  {
    private static final String[] COLUMNS =
    { "RULE_ID_COLUMN", "CONDITION_COLUMN", "ASSOCIATION_COLUMN", "LIFT_COLUMN", "CONFIDENCE_COLUMN",
      "SUPPORT_COLUMN", "RULE_LENGTH_COLUMN" };
    private Vector<RuleRowData> _rows;

    RulesTableModel(Vector<RuleRowData> rows)
    {
      _rows = rows;
      fireTableStructureChanged();
    }

    public int getRowCount()
    {
      // A null rule list shows as an empty table.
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
      // Columns 1 and 2 hold the joined item text; every other column is declared Number.
      return column == 1 || column == 2 ? String.class : Number.class;
    }

    public boolean isCellEditable(int row, int column)
    {
      return false;
    }

    static Double percent(Double value)
    {
      // Turns a fraction into a percent, so 0.25 becomes 25.0; null stays null.
      return value == null ? null : Double.valueOf(value.doubleValue() * 100);
    }

    static String items(Vector<Item> items)
    {
      StringBuilder sb = new StringBuilder();
      for (Item item : items)
      {
        // The separator goes only between items, so items A, B and C become "A, B, C".
        if (sb.length() > 0)
          sb.append(", ");
        sb.append(item.getItemDetail(RuleContentOption.NAME_SUBNAME_VALUE));
      }
      return sb.toString();
    }

    public Object getValueAt(int row, int column)
    {
      RuleRowData r = _rows.get(row);
      switch (column)
      {
        case 0: return r.getRuleId();
        case 1: return items(r.getAntecedent());
        case 2: return items(r.getConsequent());
        case 3: return r.getLift();
        case 4: return percent(r.getConfidence());
        case 5: return percent(r.getSupport());
        // Column 6, and any index past it, gives the number of items.
        default: return Integer.valueOf(r.getLength());
      }
    }

    @Override
    public Vector getDataVector()
    {
      // Returns the same Vector given to the constructor, not a copy.
      return _rows;
    }
  }
}
