// Stand-in for the host IDE's label text helpers: an '&' in a label marks the next character as
// the mnemonic; "&&" stands for a literal '&'.
package oracle.bali.share.nls;

import java.awt.event.KeyEvent;

public final class StringUtils {
  private StringUtils() {
  }

  /** The text without its mnemonic marker, e.g. "&File" gives "File". */
  public static String stripMnemonic(String text) {
    if (text == null)
      return null;
    StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (c == '&' && i + 1 < text.length()) {
        i++;
        c = text.charAt(i);
      }
      sb.append(c);
    }
    return sb.toString();
  }

  /** The key code of the character after the first single '&', or VK_UNDEFINED if none. */
  public static int getMnemonicKeyCode(String text) {
    if (text != null) {
      for (int i = 0; i < text.length() - 1; i++) {
        if (text.charAt(i) != '&')
          continue;
        char next = text.charAt(i + 1);
        if (next == '&') {
          i++;
          continue;
        }
        return KeyEvent.getExtendedKeyCodeForChar(next);
      }
    }
    return KeyEvent.VK_UNDEFINED;
  }
}
