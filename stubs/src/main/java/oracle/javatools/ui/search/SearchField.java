// Stand-in for the host IDE's search field: a text field with an optional category menu and a
// grey prompt while empty. FILTER style reports each change as the user types (auto find); FIND
// style reports on Enter (Shift+Enter searches backwards). Escape clears the text.
package oracle.javatools.ui.search;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class SearchField extends JPanel {
  public enum Style { FILTER, FIND }

  private final List<SearchCategory> _categories = new ArrayList<SearchCategory>();
  private final List<SearchListener> _listeners = new ArrayList<SearchListener>();
  private final JButton _categoryButton = new JButton("\u25BE");
  private final JTextField _field = new JTextField(15) {
    protected void paintComponent(Graphics g) {
      super.paintComponent(g);
      if (_prompt != null && getText().length() == 0 && !hasFocus()) {
        Insets in = getInsets();
        g.setColor(Color.GRAY);
        g.drawString(_prompt, in.left + 2, in.top + g.getFontMetrics().getAscent());
      }
    }
  };
  private Style _style = Style.FILTER;
  private SearchCategory _selected;
  private String _prompt;
  private boolean _autoFind = true;
  private boolean _notifyOnEmptySearch = true;

  public SearchField() {
    super(new BorderLayout());
    _categoryButton.setMargin(new Insets(0, 2, 0, 2));
    _categoryButton.setFocusable(false);
    _categoryButton.setVisible(false);
    _categoryButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        showCategoryMenu();
      }
    });
    add(_categoryButton, BorderLayout.WEST);
    add(_field, BorderLayout.CENTER);
    _field.getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent e) {
        changed();
      }

      public void removeUpdate(DocumentEvent e) {
        changed();
      }

      public void changedUpdate(DocumentEvent e) {
      }
    });
    _field.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          fireSearch(e.isShiftDown() ? SearchEvent.Direction.BACKWARD : SearchEvent.Direction.FORWARD);
          e.consume();
        } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE && getText().length() > 0) {
          _field.setText("");
          e.consume();
        }
      }
    });
    _field.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusGained(java.awt.event.FocusEvent e) {
        _field.repaint();
      }

      public void focusLost(java.awt.event.FocusEvent e) {
        _field.repaint();
      }
    });
  }

  public void setStyle(Style style) {
    _style = style;
  }

  /** The grey text shown while the field is empty. */
  public void setPrompt(String prompt) {
    _prompt = prompt;
    _field.repaint();
  }

  /** Report a search on every change of the text (FILTER style only; FIND waits for Enter). */
  public void setAutoFind(boolean autoFind) {
    _autoFind = autoFind;
  }

  /** Report a search when the text becomes empty, so a filter can be cleared. */
  public void setNotifyOnEmptySearch(boolean notify) {
    _notifyOnEmptySearch = notify;
  }

  public String getText() {
    return _field.getText();
  }

  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    _field.setEnabled(enabled);
    _categoryButton.setEnabled(enabled);
  }

  public void addCategory(SearchCategory category) {
    _categories.add(category);
    if (_selected == null)
      _selected = category;
    _categoryButton.setVisible(_categories.size() > 1);
    revalidate();
  }

  public void clearCategories() {
    _categories.clear();
    _selected = null;
    _categoryButton.setVisible(false);
    revalidate();
  }

  public SearchCategory getSelectedCategory() {
    return _selected;
  }

  /** Selects the category and tells the listeners, as a choice from the menu does. */
  public void setSelectedCategory(SearchCategory category) {
    if (_selected == category)
      return;
    _selected = category;
    _categoryButton.setToolTipText(category != null ? category.getLabel() : null);
    SearchEvent event = new SearchEvent(this, getText(), _selected, SearchEvent.Direction.FORWARD);
    for (SearchListener l : new ArrayList<SearchListener>(_listeners))
      l.searchCategoryChanged(event);
  }

  public void addSearchListener(SearchListener listener) {
    _listeners.add(listener);
  }

  private void showCategoryMenu() {
    JPopupMenu menu = new JPopupMenu();
    ButtonGroup group = new ButtonGroup();
    for (final SearchCategory category : _categories) {
      JRadioButtonMenuItem item = new JRadioButtonMenuItem(category.getLabel(), category == _selected);
      item.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          setSelectedCategory(category);
        }
      });
      group.add(item);
      menu.add(item);
    }
    menu.show(_categoryButton, 0, _categoryButton.getHeight());
  }

  private void changed() {
    if (_style == Style.FILTER && _autoFind)
      fireSearch(SearchEvent.Direction.FORWARD);
  }

  private void fireSearch(SearchEvent.Direction direction) {
    if (getText().length() == 0 && !_notifyOnEmptySearch)
      return;
    SearchEvent event = new SearchEvent(this, getText(), _selected, direction);
    for (SearchListener l : new ArrayList<SearchListener>(_listeners))
      l.searchPerformed(event);
  }
}
