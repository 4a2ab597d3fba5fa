// Stand-in for the host IDE's number field: a text field that takes only a number (digits, a
// sign when signed, a decimal separator when decimal, grouping separators when enabled), shown
// and read in the field's locale and returned as its data type.
package oracle.bali.ewt.text;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class NumberTextField extends JTextField {
  private Class<?> _dataType = Double.class;
  private boolean _signed = true;
  private boolean _decimal = true;
  private int _precision = -1;
  private boolean _grouping = true;

  public NumberTextField() {
    setHorizontalAlignment(RIGHT);
    ((AbstractDocument)getDocument()).setDocumentFilter(new DocumentFilter() {
      public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr)
        throws BadLocationException {
        replace(fb, offset, 0, text, attr);
      }

      public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
        throws BadLocationException {
        String old = fb.getDocument().getText(0, fb.getDocument().getLength());
        String result = old.substring(0, offset) + (text == null ? "" : text) + old.substring(offset + length);
        if (accepts(result))
          fb.replace(offset, length, text, attrs);
        else
          java.awt.Toolkit.getDefaultToolkit().beep();
      }

      public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
        replace(fb, offset, length, "", null);
      }
    });
  }

  public NumberTextField(Number number) {
    this();
    setNumber(number);
  }

  /** Integer, Long, Short, Byte or BigInteger take whole numbers; others take decimals. */
  public void setDataType(Class<?> type) {
    _dataType = type != null ? type : Double.class;
    _decimal = !(_dataType == Integer.class || _dataType == Long.class || _dataType == Short.class ||
                 _dataType == Byte.class || _dataType == BigInteger.class);
  }

  public void setSigned(boolean signed) {
    _signed = signed;
  }

  public void setDecimal(boolean decimal) {
    _decimal = decimal;
  }

  /** Decimal entry, shown with at most the given number of fraction digits. */
  public void setDecimal(boolean decimal, int precision) {
    _decimal = decimal;
    _precision = precision;
  }

  public void setGroupingEnabled(boolean grouping) {
    _grouping = grouping;
  }

  /** The number shown is kept and shown again in the new locale's format. */
  public void setLocale(Locale locale) {
    Number n = null;
    // JComponent's constructor sets the locale before this class is set up.
    if (getDocument() != null && _dataType != null) {
      try {
        n = getNumber();
      } catch (NumberFormatException e) {
        n = null;
      }
    }
    super.setLocale(locale);
    if (n != null)
      setNumber(n);
  }

  /** Shows the number in the field's format; null empties the field. */
  public void setNumber(Number number) {
    setText(number == null ? "" : format().format(number));
  }

  /** The number in the field as the data type; null when the field is empty. */
  public Number getNumber() {
    String text = getText().trim();
    if (text.length() == 0 || text.equals("-"))
      return null;
    DecimalFormat format = format();
    format.setParseBigDecimal(true);
    ParsePosition pos = new ParsePosition(0);
    Number parsed = format.parse(text, pos);
    if (parsed == null || pos.getIndex() != text.length())
      throw new NumberFormatException(text);
    BigDecimal value = (BigDecimal)parsed;
    if (_dataType == Integer.class)
      return value.intValue();
    if (_dataType == Long.class)
      return value.longValue();
    if (_dataType == Short.class)
      return value.shortValue();
    if (_dataType == Byte.class)
      return value.byteValue();
    if (_dataType == Float.class)
      return value.floatValue();
    if (_dataType == BigDecimal.class)
      return value;
    if (_dataType == BigInteger.class)
      return value.toBigInteger();
    return value.doubleValue();
  }

  private DecimalFormatSymbols symbols() {
    return DecimalFormatSymbols.getInstance(getLocale());
  }

  private DecimalFormat format() {
    DecimalFormat format = new DecimalFormat("#,##0.###", symbols());
    format.setGroupingUsed(_grouping);
    format.setMaximumFractionDigits(_decimal ? (_precision >= 0 ? _precision : 340) : 0);
    return format;
  }

  private boolean accepts(String text) {
    DecimalFormatSymbols s = symbols();
    boolean seenDecimal = false;
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (Character.isDigit(c))
        continue;
      if (c == s.getMinusSign() && i == 0 && _signed)
        continue;
      if (c == s.getDecimalSeparator() && _decimal && !seenDecimal) {
        seenDecimal = true;
        continue;
      }
      if (c == s.getGroupingSeparator() && _grouping && !seenDecimal)
        continue;
      return false;
    }
    return true;
  }
}
