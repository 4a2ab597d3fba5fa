package oracle.dmt.dataminer.controls;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text document that holds at most a given number of characters. An
 * insert that would pass the limit is cut to fit.
 */
public class TextFieldLimit extends PlainDocument
{
  private final int _limit;

  public TextFieldLimit(int limit)
  {
    _limit = limit;
  }

  public int getLimit()
  {
    return _limit;
  }

  public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException
  {
    if (str == null)
      return;
    int room = _limit - getLength();
    if (room <= 0)
      return;
    super.insertString(offset, str.length() > room ? str.substring(0, room) : str, attr);
  }
}
