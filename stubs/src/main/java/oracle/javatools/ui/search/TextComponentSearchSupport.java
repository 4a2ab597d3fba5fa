// Stand-in for the host IDE's find support for a text component: selects the next (or previous)
// occurrence of the text, case-insensitively, wrapping around at the end.
package oracle.javatools.ui.search;

import java.util.Locale;

import javax.swing.text.JTextComponent;

public class TextComponentSearchSupport {
  private final JTextComponent _component;

  public TextComponentSearchSupport(JTextComponent component) {
    _component = component;
  }

  /** Returns whether the text was found. */
  public boolean search(SearchEvent.Direction direction, String searchText) {
    if (searchText == null || searchText.length() == 0)
      return false;
    String text = _component.getText().toLowerCase(Locale.getDefault());
    String wanted = searchText.toLowerCase(Locale.getDefault());
    int found;
    if (direction == SearchEvent.Direction.BACKWARD) {
      int from = _component.getSelectionStart() - 1;
      found = from >= 0 ? text.lastIndexOf(wanted, from) : -1;
      if (found < 0)
        found = text.lastIndexOf(wanted);
    } else {
      found = text.indexOf(wanted, _component.getSelectionEnd());
      if (found < 0)
        found = text.indexOf(wanted);
    }
    if (found < 0)
      return false;
    _component.setCaretPosition(found);
    _component.moveCaretPosition(found + wanted.length());
    _component.getCaret().setSelectionVisible(true);
    return true;
  }
}
