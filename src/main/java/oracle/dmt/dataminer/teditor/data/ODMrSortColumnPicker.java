/*
 * Holds two list models that the add and remove buttons move columns between. Adding turns each
 * selected name into a SortColumn that records the direction and nulls choice set at that moment.
 * Removing turns an entry back into its bare name. init or setFromList fills the available list,
 * since the constructor leaves both lists empty. getToList and setToList let a caller save and
 * restore the chosen entries, and getOrderBy turns them, in list order, into quoted SQL sort
 * terms.
 */
package oracle.dmt.dataminer.teditor.data;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import oracle.ide.util.ResourceUtils;

/**
 * Picks the columns to sort the data viewer by: the available columns on the left, the chosen
 * ones, in order and each ascending or descending and with or without nulls first, on the right.
 * getOrderBy gives the ORDER BY list of the chosen columns.
 */
public class ODMrSortColumnPicker extends JPanel
{
  /**
   * Holds plain column names as Strings.
   */
  private final DefaultListModel _fromModel = new DefaultListModel();
  /**
   * Holds SortColumn entries only: getOrderBy casts each element, so a list passed to setToList
   * should come from getToList.
   */
  private final DefaultListModel _toModel = new DefaultListModel();
  private final JList _fromList = new JList(_fromModel);
  private final JList _toList = new JList(_toModel);
  private final JRadioButton _ascending = new JRadioButton();
  private final JRadioButton _descending = new JRadioButton();
  private final JCheckBox _nullsFirst = new JCheckBox();

  public ODMrSortColumnPicker()
  {
    super(new BorderLayout(6, 6));
    JLabel fromLabel = new JLabel();
    JLabel toLabel = new JLabel();
    ResourceUtils.resLabel(fromLabel, _fromList, DataLrb.get("DATA_VIEWER_UNIQUE_LIST_AVAILABLE"));
    ResourceUtils.resLabel(toLabel, _toList, DataLrb.get("DATA_VIEWER_UNIQUE_LIST_SELECTED"));
    _ascending.setText(DataLrb.get("DATA_VIEWER_DATAED_ASCENDING"));
    _descending.setText(DataLrb.get("DATA_VIEWER_DATAED_DESCENDING"));
    _nullsFirst.setText(DataLrb.get("DATA_VIEWER_DATAED_NULLSFIRST"));
    ButtonGroup order = new ButtonGroup();
    order.add(_ascending);
    order.add(_descending);
    // Ascending is the default direction and nulls-first starts unchecked, so a column added
    // without touching the options sorts ASC.
    _ascending.setSelected(true);

    JButton add = new JButton(">");
    JButton remove = new JButton("<");
    add.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // getSelectedValuesList gives the selection as its own list, so removing from the model
        // inside the loop does not disturb the iteration; the chosen names move in list order.
        for (Object name : _fromList.getSelectedValuesList())
        {
          _fromModel.removeElement(name);
          // Direction and nulls-first are read now and fixed in the entry; changing the options
          // later leaves entries already added unchanged.
          _toModel.addElement(new SortColumn((String)name, _descending.isSelected(), _nullsFirst.isSelected()));
        }
      }
    });
    remove.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        for (Object column : _toList.getSelectedValuesList())
        {
          _toModel.removeElement(column);
          // The name goes to the end of the available list, not back to its first place.
          _fromModel.addElement(((SortColumn)column)._name);
        }
      }
    });

    JPanel from = new JPanel(new BorderLayout());
    from.add(fromLabel, BorderLayout.NORTH);
    from.add(new JScrollPane(_fromList), BorderLayout.CENTER);
    JPanel to = new JPanel(new BorderLayout());
    to.add(toLabel, BorderLayout.NORTH);
    to.add(new JScrollPane(_toList), BorderLayout.CENTER);
    JPanel buttons = new JPanel();
    buttons.setLayout(new BoxLayout(buttons, BoxLayout.Y_AXIS));
    buttons.add(add);
    buttons.add(remove);
    JPanel lists = new JPanel(new BorderLayout(6, 6));
    lists.add(from, BorderLayout.WEST);
    lists.add(buttons, BorderLayout.CENTER);
    lists.add(to, BorderLayout.EAST);
    JPanel options = new JPanel(new GridLayout(1, 3));
    options.add(_ascending);
    options.add(_descending);
    options.add(_nullsFirst);
    add(lists, BorderLayout.CENTER);
    add(options, BorderLayout.SOUTH);
  }

  /** Offers the named columns, none chosen. */
  public void init(String[] columnNames)
  {
    // Both lists are cleared, so earlier choices do not survive a new set of columns.
    _fromModel.clear();
    _toModel.clear();
    for (String name : columnNames)
      _fromModel.addElement(name);
  }

  public boolean isFromListEmpty()
  {
    return _fromModel.isEmpty();
  }

  /** A copy of the available columns. */
  public ArrayList getFromList()
  {
    return new ArrayList(Collections.list(_fromModel.elements()));
  }

  /** A copy of the chosen columns, in order. */
  public ArrayList getToList()
  {
    return new ArrayList(Collections.list(_toModel.elements()));
  }

  public void setFromList(ArrayList list)
  {
    _fromModel.clear();
    for (Object o : list)
      _fromModel.addElement(o);
  }

  public void setToList(ArrayList list)
  {
    _toModel.clear();
    for (Object o : list)
      _toModel.addElement(o);
  }

  /** The chosen columns as an ORDER BY list, e.g. "A" ASC, "B" DESC NULLS FIRST; "" when none. */
  public String getOrderBy()
  {
    StringBuilder orderBy = new StringBuilder();
    // Terms follow the chosen list's order, which is the sort priority: the first entry sorts
    // first.
    for (int i = 0; i < _toModel.size(); i++)
    {
      SortColumn column = (SortColumn)_toModel.get(i);
      if (orderBy.length() > 0)
        orderBy.append(", ");
      // Quotes inside a name are doubled so the name stays one quoted identifier: My"Col,
      // descending with nulls first, becomes "My""Col" DESC NULLS FIRST.
      orderBy.append('"').append(column._name.replace("\"", "\"\"")).append('"');
      orderBy.append(column._descending ? " DESC" : " ASC");
      // Without the box checked no nulls clause is written, leaving null placement to the
      // database's default for the direction.
      if (column._nullsFirst)
        orderBy.append(" NULLS FIRST");
    }
    return orderBy.toString();
  }

  /** A chosen column and how it is ordered; shown as NAME (Asc). */
  private static class SortColumn
  {
    final String _name;
    final boolean _descending;
    final boolean _nullsFirst;

    SortColumn(String name, boolean descending, boolean nullsFirst)
    {
      _name = name;
      _descending = descending;
      _nullsFirst = nullsFirst;
    }

    public String toString()
    {
      // Only the direction shows in the list; the nulls-first choice is kept but not displayed.
      return _name + " " + DataLrb.get(_descending ? "DATA_VIEWER_DATAED_DESC" : "DATA_VIEWER_DATAED_ASC");
    }
  }
}
