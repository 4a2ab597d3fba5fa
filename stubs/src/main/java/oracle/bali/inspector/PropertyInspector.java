// Stand-in for the host IDE's property inspector: shows a PropertyModel as name/value rows,
// optionally under group headings, and edits values with each row's InspectorPropertyEditor
// (its inline editor, plus a "..." button for the editor's actions). An edited value is written
// back with the model's setValueAt on the value column. Rows the caller shows otherwise (as custom
// components) can be left out.
package oracle.bali.inspector;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.AbstractCellEditor;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

public class PropertyInspector extends JPanel {
  /** One line of the table: a group heading (row < 0) or a model row. */
  private static final class Line {
    private final String _heading;
    private final int _row;

    private Line(String heading, int row) {
      _heading = heading;
      _row = row;
    }
  }

  private final List<Line> _lines = new ArrayList<Line>();
  private final Map<Integer, InspectorPropertyEditor> _editors = new LinkedHashMap<Integer, InspectorPropertyEditor>();
  private final java.util.Set<Integer> _hidden = new java.util.HashSet<Integer>();
  private final LinesModel _linesModel = new LinesModel();
  private final JTable _table = new JTable(_linesModel);
  private final TableModelListener _modelListener = new TableModelListener() {
    public void tableChanged(TableModelEvent e) {
      rebuild();
    }
  };
  private PropertyModel _model;
  private JComponent _actionToolBar;
  private boolean _categorized;
  private boolean _alphabetize;

  public PropertyInspector() {
    super(new BorderLayout());
    _table.setTableHeader(null);
    _table.setRowHeight(Math.max(_table.getRowHeight(), 22));
    _table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    _table.getColumnModel().getColumn(0).setCellRenderer(new NameRenderer());
    _table.getColumnModel().getColumn(1).setCellRenderer(new ValueRenderer());
    _table.getColumnModel().getColumn(1).setCellEditor(new ValueEditor());
    add(new JScrollPane(_table), BorderLayout.CENTER);
  }

  /** A bar shown above the rows; null shows none. */
  public void setActionToolBar(JComponent toolBar) {
    if (_actionToolBar != null)
      remove(_actionToolBar);
    _actionToolBar = toolBar;
    if (toolBar != null)
      add(toolBar, BorderLayout.NORTH);
    revalidate();
  }

  /** Sorts the rows of each group by their display name. */
  public void setAlphabetizeGroupProperties(boolean alphabetize) {
    _alphabetize = alphabetize;
    rebuild();
  }

  /** Shows the rows under a heading per property group. */
  public void setCategorized(boolean categorized) {
    _categorized = categorized;
    rebuild();
  }

  public void setUnderlyingPropertyModel(PropertyModel model) {
    if (_table.isEditing())
      _table.getCellEditor().cancelCellEditing();
    if (_model != null)
      _model.removeTableModelListener(_modelListener);
    _model = model;
    if (_model != null)
      _model.addTableModelListener(_modelListener);
    rebuild();
  }

  /** Leaves the rows of the model out of the table. */
  public void setHiddenRows(java.util.Collection<Integer> rows) {
    _hidden.clear();
    _hidden.addAll(rows);
    rebuild();
  }

  public PropertyModel getUnderlyingPropertyModel() {
    return _model;
  }

  private void rebuild() {
    if (_table.isEditing())
      _table.getCellEditor().cancelCellEditing();
    _lines.clear();
    _editors.clear();
    if (_model != null) {
      Map<String, List<Integer>> groups = new LinkedHashMap<String, List<Integer>>();
      for (int row = 0; row < _model.getRowCount(); row++) {
        if (_hidden.contains(row) || Boolean.TRUE.equals(cell(row, PropertyModel.COLUMN_IS_HIDDEN)) ||
            Boolean.FALSE.equals(cell(row, PropertyModel.COLUMN_IS_READABLE)))
          continue;
        String group = "";
        if (_categorized) {
          Object g = cell(row, PropertyModel.COLUMN_GROUP);
          group = g instanceof PropertyGroup ? ((PropertyGroup)g).getName(Locale.getDefault())
                  : g != null ? g.toString() : "";
        }
        List<Integer> rows = groups.get(group);
        if (rows == null)
          groups.put(group, rows = new ArrayList<Integer>());
        rows.add(row);
      }
      for (Map.Entry<String, List<Integer>> entry : groups.entrySet()) {
        List<Integer> rows = entry.getValue();
        if (_alphabetize)
          Collections.sort(rows, new Comparator<Integer>() {
            public int compare(Integer a, Integer b) {
              return String.CASE_INSENSITIVE_ORDER.compare(name(a), name(b));
            }
          });
        if (_categorized && entry.getKey().length() > 0)
          _lines.add(new Line(entry.getKey(), -1));
        for (Integer row : rows)
          _lines.add(new Line(null, row));
      }
    }
    _linesModel.fireTableDataChanged();
  }

  /** The model's answer for a column id, or null when the model has no such column. */
  private Object cell(int row, Object columnId) {
    int column = column(columnId);
    if (column < 0)
      return null;
    Object value = _model.getValueAt(row, column);
    return value == PropertyModel.DOES_NOT_EXIST ? null : value;
  }

  private int column(Object columnId) {
    Object[] mapping = _model.getColumnMapping();
    for (int i = 0; i < mapping.length; i++)
      if (mapping[i] == columnId)
        return i;
    return -1;
  }

  private String name(int row) {
    Object name = cell(row, PropertyModel.COLUMN_DISPLAY_NAME);
    if (name == null)
      name = cell(row, PropertyModel.COLUMN_NAME);
    return name != null ? name.toString() : "";
  }

  /** The row's editor, loaded with the row's current value; null when the model gives none. */
  private InspectorPropertyEditor editor(int row) {
    InspectorPropertyEditor editor = _editors.get(row);
    if (editor == null) {
      Object factory = cell(row, PropertyModel.COLUMN_EDITOR_FACTORY_2);
      if (!(factory instanceof PropertyEditorFactory))
        factory = cell(row, PropertyModel.COLUMN_EDITOR_FACTORY);
      if (!(factory instanceof PropertyEditorFactory))
        return null;
      editor = ((PropertyEditorFactory)factory).getInspectorPropertyEditor();
      if (editor == null)
        return null;
      _editors.put(row, editor);
    }
    Object value = cell(row, PropertyModel.COLUMN_VALUE);
    if (value != null)
      editor.setValue(value);
    return editor;
  }

  private String valueText(int row, InspectorPropertyEditor editor) {
    Object display = cell(row, PropertyModel.COLUMN_DISPLAY_VALUE);
    if (display != null)
      return display.toString();
    if (editor != null) {
      String text = editor.getAsText();
      if (text != null)
        return text;
    }
    Object value = cell(row, PropertyModel.COLUMN_VALUE);
    return value != null ? value.toString() : "";
  }

  private boolean isEditable(int row) {
    int valueColumn = column(PropertyModel.COLUMN_VALUE);
    return valueColumn >= 0 && _model.isCellEditable(row, valueColumn) &&
      !Boolean.FALSE.equals(cell(row, PropertyModel.COLUMN_IS_WRITABLE));
  }

  private class LinesModel extends AbstractTableModel {
    public int getRowCount() {
      return _lines.size();
    }

    public int getColumnCount() {
      return 2;
    }

    public Object getValueAt(int line, int column) {
      Line l = _lines.get(line);
      if (l._row < 0)
        return column == 0 ? l._heading : "";
      return column == 0 ? name(l._row) : valueText(l._row, editor(l._row));
    }

    public boolean isCellEditable(int line, int column) {
      Line l = _lines.get(line);
      return column == 1 && l._row >= 0 && isEditable(l._row);
    }
  }

  private class NameRenderer extends DefaultTableCellRenderer {
    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected,
                                                   boolean focus, int line, int column) {
      super.getTableCellRendererComponent(table, value, selected, focus, line, column);
      Line l = _lines.get(line);
      setFont(l._row < 0 ? table.getFont().deriveFont(Font.BOLD) : table.getFont());
      setToolTipText(l._row < 0 ? null : (String)cellText(l._row, PropertyModel.COLUMN_DESCRIPTION));
      return this;
    }

    private Object cellText(int row, Object columnId) {
      Object value = cell(row, columnId);
      return value != null ? value.toString() : null;
    }
  }

  private class ValueRenderer extends DefaultTableCellRenderer {
    private InspectorPropertyEditor _painter;

    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected,
                                                   boolean focus, int line, int column) {
      super.getTableCellRendererComponent(table, value, selected, focus, line, column);
      Line l = _lines.get(line);
      InspectorPropertyEditor editor = l._row < 0 ? null : editor(l._row);
      _painter = editor != null && editor.isPaintable() ? editor : null;
      if (_painter != null)
        setText("");
      setEnabled(l._row < 0 || isEditable(l._row));
      return this;
    }

    protected void paintComponent(Graphics g) {
      super.paintComponent(g);
      if (_painter != null)
        _painter.paintValue(g, new Rectangle(2, 1, getWidth() - 4, getHeight() - 2));
    }
  }

  /**
   * Edits with the row's inline editor and its actions. Stopping applies the component's text or
   * choice to the editor, then stores the editor's value in the model.
   */
  private class ValueEditor extends AbstractCellEditor implements TableCellEditor {
    private int _row = -1;
    private InspectorPropertyEditor _editor;
    private Component _inline;

    public Component getTableCellEditorComponent(JTable table, Object value, boolean selected,
                                                 int line, int column) {
      _row = _lines.get(line)._row;
      _editor = editor(_row);
      JPanel panel = new JPanel(new BorderLayout());
      if (_editor == null) {
        _inline = new javax.swing.JTextField(value != null ? value.toString() : "");
      } else {
        _inline = _editor.hasInlineEditor() ? _editor.getInlineEditor() : null;
        if (_inline == null)
          _inline = new JLabel(valueText(_row, _editor));
        for (ActionGroup group : _editor.getActionGroups())
          for (final Action action : group.getActions()) {
            if (action == null)
              continue;
            action.putValue(Action.SHORT_DESCRIPTION, name(_row));
            JButton button = new JButton("...");
            button.setMargin(new java.awt.Insets(0, 4, 0, 4));
            button.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                action.actionPerformed(e);
                Object value = _editor.getValue();
                int row = _row;
                cancelCellEditing();
                _row = row;
                store(value);
                _row = -1;
              }
            });
            panel.add(button, BorderLayout.EAST);
          }
      }
      panel.add(_inline, BorderLayout.CENTER);
      return panel;
    }

    public Object getCellEditorValue() {
      return _editor != null ? _editor.getValue() : textOf(_inline);
    }

    public boolean stopCellEditing() {
      if (_row >= 0) {
        try {
          if (_editor == null) {
            store(textOf(_inline));
          } else if (_inline instanceof JComboBox) {
            _editor.setValue(((JComboBox<?>)_inline).getSelectedItem());
            store(_editor.getValue());
          } else if (_inline instanceof JTextComponent) {
            String text = ((JTextComponent)_inline).getText();
            String old = _editor.getAsText();
            if (!text.equals(old == null ? "" : old))
              _editor.setAsText(text);
            store(_editor.getValue());
          } else {
            store(_editor.getValue());
          }
        } catch (IllegalArgumentException e) {
          // The editor refused the text; the old value stays.
        }
      }
      _row = -1;
      return super.stopCellEditing();
    }

    private void store(Object value) {
      int row = _row;
      int valueColumn = column(PropertyModel.COLUMN_VALUE);
      if (row >= 0 && valueColumn >= 0)
        _model.setValueAt(value, row, valueColumn);
      _table.repaint();
    }

    private String textOf(Component c) {
      return c instanceof JTextComponent ? ((JTextComponent)c).getText() : null;
    }
  }
}
