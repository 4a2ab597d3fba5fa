package oracle.dmt.dataminer.controls;

import java.math.BigDecimal;

import java.text.NumberFormat;
import java.text.ParsePosition;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Edits a number in the given text field. The value is given as a
 * BigDecimal; text that is no number keeps the editor open (red border).
 */
public class NumberCellEditor extends DefaultCellEditor
{
  private final NumberFormat _format;
  private final JTextField _field;

  /**
   * @param format reads the text; null reads it as a plain decimal number
   */
  public NumberCellEditor(NumberFormat format, JTextField field)
  {
    super(field);
    _format = format;
    _field = field;
    setClickCountToStart(2);
  }

  private BigDecimal parse()
  {
    String text = _field.getText() == null ? "" : _field.getText().trim();
    if (text.length() == 0)
      return null;
    if (_format == null)
      return new BigDecimal(text);
    ParsePosition pos = new ParsePosition(0);
    Number n = _format.parse(text, pos);
    if (n == null || pos.getIndex() != text.length())
      throw new NumberFormatException(text);
    return new BigDecimal(n.toString());
  }

  public Object getCellEditorValue()
  {
    try
    {
      return parse();
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  public boolean stopCellEditing()
  {
    try
    {
      parse();
    }
    catch (NumberFormatException e)
    {
      _field.setBorder(BorderFactory.createLineBorder(java.awt.Color.RED));
      return false;
    }
    _field.setBorder(UIManager.getBorder("TextField.border"));
    return super.stopCellEditing();
  }
}
