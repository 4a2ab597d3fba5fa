/*
 * Table model for picking items that filter the rules of an association rules model. It plays one
 * of two roles, fixed by the support flag. A candidate model, built with context, model, setting
 * and the chosen-items model, loads itemsets from the database, leaving out any already chosen,
 * and shows their support. A chosen-items model is filled through addSelection from a candidate
 * model and lets column 2 edit each itemset's filter action. getFilteredRules builds a narrowed
 * model over the same itemset objects, and the bulk setters change the filter action of all or
 * selected rows.
 */
package oracle.dmt.dataminer.mviewer.arrules;

import java.sql.Connection;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.server.model.AssociationRules;
import oracle.dmt.dataminer.server.model.FilterItemSet;
import oracle.dmt.dataminer.server.model.Item;
import oracle.dmt.dataminer.server.model.ItemSetFilterSetting;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.ide.Context;
import oracle.javatools.ui.search.SearchMatcher;

/**
 * Items of an association rules model used as rule filters: per item its name (shown as the
 * name display asks), its value, and either its support (the items offered by the add dialog) or
 * how it filters the rules, as antecedent, consequent or both (the items chosen).
 */
public class ARItemTableModel extends GenericBaseTableModel
{
  /** How item names are shown. */
  public enum NAME_DISPLAY { NAME_ONLY, SUB_NAME_ONLY, NAME_SUBNAME }

  /**
   * Static, so every instance shares them; actionLabel loads all three on its first call.
   */
  private static Icon _bothIcon;
  private static Icon _conditionIcon;
  private static Icon _associationIcon;

  private boolean _includeSupportColumn;
  private NAME_DISPLAY _nameDisplay = NAME_DISPLAY.NAME_SUBNAME;
  /**
   * Load and the private constructor replace the list whole; the mutators change it in place.
   */
  private Vector<FilterItemSet> _data = new Vector<FilterItemSet>();
  private Context _context;
  private AssociationRules _model;
  private ItemSetFilterSetting _filterSetting;
  /**
   * The model whose rows load leaves out; null keeps every loaded itemset.
   */
  private ARItemTableModel _chosen;

  /**
   * An empty model.
   */
  public ARItemTableModel(boolean includeSupportColumn)
  {
    _includeSupportColumn = includeSupportColumn;
    fireTableStructureChanged();
  }

  /**
   * A model that load fills with the model's items that the setting selects and that are not
   * already in the chosen items.
   */
  public ARItemTableModel(Context context, AssociationRules model, ItemSetFilterSetting filterSetting,
                          ARItemTableModel chosen, boolean includeSupportColumn)
  {
    this(includeSupportColumn);
    _context = context;
    _model = model;
    _filterSetting = filterSetting;
    _chosen = chosen;
  }

  private ARItemTableModel(Vector<FilterItemSet> rows, boolean includeSupportColumn, NAME_DISPLAY nameDisplay)
  {
    this(includeSupportColumn);
    _data = rows;
    _nameDisplay = nameDisplay;
  }

  public void load() throws Exception
  {
    // A connection taken for this read alone and closed in finally, even when the query fails.
    Connection conn = Connections.getUniqueConnection(_context);
    try
    {
      Vector<FilterItemSet> rows = new Vector<FilterItemSet>();
      for (FilterItemSet set : _model.getItemSets(conn, _model.getUserName(), _model.getModelName(), _filterSetting))
      {
        // Matching is by items and values text, not by identity, so a freshly loaded itemset equal
        // to a chosen one is still skipped.
        if (_chosen == null || _chosen.indexOf(set) < 0)
          rows.add(set);
      }
      // Assigned only after the whole read succeeds, so a failure leaves the previous rows in
      // place.
      _data = rows;
    }
    finally
    {
      conn.close();
    }
    // Outside the try, so no change event fires when the read throws.
    fireTableDataChanged();
  }

  public boolean isIncludeSupportColumn()
  {
    return _includeSupportColumn;
  }

  public void setNameDisplay(NAME_DISPLAY nameDisplay)
  {
    _nameDisplay = nameDisplay;
    fireTableDataChanged();
  }

  public void clearRows()
  {
    _data.clear();
    fireTableDataChanged();
  }

  public void setFilterActionForAll(int action)
  {
    for (FilterItemSet set : _data)
      set.setFilterAction(Integer.valueOf(action));
    fireTableDataChanged();
  }

  public void setFilterActionForSelected(int action, int[] rows)
  {
    // The indices address _data directly; each listed row gets the same action.
    for (int row : rows)
      _data.get(row).setFilterAction(Integer.valueOf(action));
    fireTableDataChanged();
  }

  /**
   * Adds the given rows of the source model that this model does not hold yet.
   */
  public void addSelection(ARItemTableModel source, int[] rows)
  {
    for (int row : rows)
    {
      // The same FilterItemSet object is added, not a copy, so a filter action set through either
      // model shows in both.
      FilterItemSet set = source._data.get(row);
      if (indexOf(set) < 0)
        _data.add(set);
    }
    fireTableDataChanged();
  }

  public void removeSelectedRows(int[] rows)
  {
    // Rows are removed from the highest index down, so earlier removals do not shift the ones
    // still to go; rows {3, 1} on five rows are sorted to {1, 3}, then 3 and 1 are removed. The
    // clone keeps the caller's array in its order.
    int[] sorted = rows.clone();
    Arrays.sort(sorted);
    for (int i = sorted.length - 1; i >= 0; i--)
      _data.remove(sorted[i]);
    fireTableDataChanged();
  }

  /**
   * The row holding the same items as the set, or -1.
   */
  private int indexOf(FilterItemSet set)
  {
    for (int i = 0; i < _data.size(); i++)
    {
      // Always compared in the name-and-subname form, so the current name display does not change
      // what counts as a duplicate.
      if (itemsText(_data.get(i), NAME_DISPLAY.NAME_SUBNAME).equals(itemsText(set, NAME_DISPLAY.NAME_SUBNAME)) &&
          valuesText(_data.get(i)).equals(valuesText(set)))
        return i;
    }
    return -1;
  }

  /**
   * A model of the rows whose name (category 0) or value (category 1) contains the text; empty
   * text keeps every row. The rows are shared.
   */
  public ARItemTableModel getFilteredRules(String filterText, int category)
  {
    SearchMatcher matcher = SearchMatcher.getSubstringMatcher(filterText, true);
    Vector<FilterItemSet> rows = new Vector<FilterItemSet>();
    for (FilterItemSet set : _data)
    {
      // Category 1 searches the values text; any other number searches the names as currently
      // displayed.
      String text = category == 1 ? valuesText(set) : itemsText(set, _nameDisplay);
      // Empty text skips the matcher, so every row is kept.
      if (filterText.length() == 0 || matcher.matches(text))
        rows.add(set);
    }
    // The new model has its own row list but the same itemset objects: removing rows there leaves
    // this list intact, while changed filter actions show in both.
    return new ARItemTableModel(rows, _includeSupportColumn, _nameDisplay);
  }

  private static String itemsText(FilterItemSet set, NAME_DISPLAY display)
  {
    StringBuilder sb = new StringBuilder();
    for (Item item : set.getItems())
    {
      if (sb.length() > 0)
        sb.append(", ");
      // The name-and-subname form is also the fallback for any other display value.
      switch (display)
      {
        case NAME_ONLY: sb.append(item.getFullAttributeName(Item.NameContent.NC_NAME_ONLY)); break;
        case SUB_NAME_ONLY: sb.append(item.getFullAttributeName(Item.NameContent.NC_SUBNAME_ONLY)); break;
        default: sb.append(item.getFullAttributeName(Item.NameContent.NC_NAME_SUBNAME_ONLY));
      }
    }
    return sb.toString();
  }

  private static String valuesText(FilterItemSet set)
  {
    StringBuilder sb = new StringBuilder();
    for (Item item : set.getItems())
    {
      if (sb.length() > 0)
        sb.append(", ");
      // A null value adds no text, but a separator before it is still written, so values 1, null,
      // 3 read "1, , 3".
      if (item.getValue() != null)
        sb.append(item.getValue());
    }
    return sb.toString();
  }

  public int getRowCount()
  {
    return _data == null ? 0 : _data.size();
  }

  public int getColumnCount()
  {
    // Always three columns; what the third holds follows _includeSupportColumn.
    return 3;
  }

  public String getColumnName(int column)
  {
    switch (column)
    {
      case 0: return ARRulesLrb.get("ADD_ITEM_NAME_COLUMN");
      case 1: return ARRulesLrb.get("ADD_ITEM_VALUE_COLUMN");
      default: return ARRulesLrb.get(_includeSupportColumn ? "ADD_ITEM_SUPPORT_COLUMN" : "ADD_ITEM_FILTER_COLUMN");
    }
  }

  public Class<?> getColumnClass(int column)
  {
    // Only the support column is declared as Double; every other column is Object.
    return column == 2 && _includeSupportColumn ? Double.class : Object.class;
  }

  /**
   * Only the filter type of chosen items is edited.
   */
  public boolean isCellEditable(int row, int column)
  {
    return column == 2 && !_includeSupportColumn;
  }

  public Object getValueAt(int row, int column)
  {
    FilterItemSet set = _data.get(row);
    switch (column)
    {
      case 0: return itemsText(set, _nameDisplay);
      case 1: return valuesText(set);
      default:
        if (_includeSupportColumn)
          return ARRulesMainPanel.RulesTableModel.percent(set.getSupport());
        // Chosen rows show a JLabel with text and icon, whose text setValueAt matches back to an
        // action.
        return actionLabel(set.getFilterAction());
    }
  }

  /**
   * Takes the filter type from the label chosen in the type column's editor.
   */
  public void setValueAt(Object value, int row, int column)
  {
    // Ignores every other column, the candidate model and any value that is not a JLabel.
    if (column != 2 || _includeSupportColumn || !(value instanceof JLabel))
      return;
    String text = ((JLabel)value).getText();
    // Text that matches neither the condition nor the association label falls back to both.
    int action = FilterItemSet.FILTER_ACTIONS.FILTER_BOTH;
    if (ARRulesLrb.get("FILTER_CONDITION").equals(text))
      action = FilterItemSet.FILTER_ACTIONS.FILTER_CONDITION_ONLY;
    else if (ARRulesLrb.get("FILTER_ASSOCIATION").equals(text))
      action = FilterItemSet.FILTER_ACTIONS.FILTER_ASSOCIATION_ONLY;
    _data.get(row).setFilterAction(Integer.valueOf(action));
    fireTableCellUpdated(row, column);
  }

  private JLabel actionLabel(Integer action)
  {
    // Only _bothIcon is checked, because all three icons are set together.
    if (_bothIcon == null)
    {
      _bothIcon = UIResourceHelper.getImageIcon(getClass(), ARRulesLrb.get("BOTH_ITEM_ICON"));
      _conditionIcon = UIResourceHelper.getImageIcon(getClass(), ARRulesLrb.get("CONDITION_ITEM_ICON"));
      _associationIcon = UIResourceHelper.getImageIcon(getClass(), ARRulesLrb.get("ASSOCIATION_ITEM_ICON"));
    }
    // A null action shows as both, the same fallback setValueAt uses.
    int a = action == null ? FilterItemSet.FILTER_ACTIONS.FILTER_BOTH : action.intValue();
    if (a == FilterItemSet.FILTER_ACTIONS.FILTER_CONDITION_ONLY)
      return new JLabel(ARRulesLrb.get("FILTER_CONDITION"), _conditionIcon, SwingConstants.LEADING);
    if (a == FilterItemSet.FILTER_ACTIONS.FILTER_ASSOCIATION_ONLY)
      return new JLabel(ARRulesLrb.get("FILTER_ASSOCIATION"), _associationIcon, SwingConstants.LEADING);
    return new JLabel(ARRulesLrb.get("FILTER_BOTH"), _bothIcon, SwingConstants.LEADING);
  }

  /**
   * @return the live list of item sets
   */
  @Override
  public Vector getDataVector()
  {
    return _data;
  }
}
