package oracle.dmt.dataminer.inspector;

import java.beans.PropertyEditorSupport;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A <code>PropertyEditor</code> implementation for enumerations, both indexed
 * and keyed.  Keyed constant values must be an array of Strings and the
 * property must be explicitly set to the String key value.  Indexed property
 * constants may either be an array of Strings, with the index value interpreted
 * identically to standard Java enumerations, or the keys are retrieved from a
 * <code>ResourceBundle</code> and the value of application codes for the enum
 * is the <em>index</em> into the array of keys.
 *
 * The first constructor is simple, just provide an array of Strings.  Internationalized
 * applications will generally want to use the second constructor which takes a
 * <code>ResourceBundle</code>.
 *
 * @see java.beans.PropertyEditor
 */
class ListPropertyEditorImpl extends PropertyEditorSupport
{
  /**
   * Constructs a new PropertyEditor Implementation.  The length of
   * <i>content</i> and the boolean value <i>isEnum</i> dictate how
   * facilities like {@link #getTags} work.  The enumerations for this
   * <code>PropertyEditor</code> begin at index 0.  <i>content</i> is copied
   * on construction, which lets this object provide a safe implementation
   * of {@link #getTags}.
   *
   * @param content an array of displayable values
   * @param isEnum must be <code>true</code> if this editor represents an enumerated type.
   */
  public ListPropertyEditorImpl(String[] content, boolean isEnum)
    {
      // Enumerations start at 0.
      this(content, isEnum, 0);
    }

  /**
   * Constructs a new PropertyEditor Implementation.  The length of
   * <i>content</i> and the boolean value <i>isEnum</i> dictate not only how
   * facilities like {@link #getTags} work, but at which base index the
   * enumerations for this <code>PropertyEditor</code> begin.  <i>content</i>
   * is copied on construction, which lets this object provide a safe
   * implementation of {@link #getTags}.
   *
   * @param content an array of displayable values
   * @param isEnum must be <code>true</code> if this editor represents an enumerated type.
   * @param baseIndex the starting index if this is an enumerated type
   */
  public ListPropertyEditorImpl(String[] content, boolean isEnum, int baseIndex)
    {
      _isEnum = isEnum;
      _baseIndex = baseIndex;

      // Put our data in a private String array whose well-known behavior
      // will provide a safe and optimized implementation of getTags(). 
      _content = new String[content.length];
      // A null content throws NullPointerException. An empty array gives an editor with no tags.
      System.arraycopy(content, 0, _content, 0, content.length);
    }    

  /**
   * Constructs a new PropertyEditor Implementation.  Elements in
   * this array are indexed dependent whether this editor is marked as
   * representing an enumerated type or a list of Strings.
   *
   * If this PropertyEditor is marked as representing an enumerated type, all
   * values begin with index 0 and increase by 1.  The getAsText()
   * facility will map application keys to stringified display values.
   *
   * If this PropertyEditor is marked as NOT representing an enumerated type,
   * the display String is the same as the application key.  This behavior
   * can be used to represent a user selected String from a list of suggestions.
   *
   * @param bundle the ResourceBundle holding our enumerated keys
   * @param prefix key prefix used in the resource bundle to locate the entries
   * @param isEnum must be <code>true</code> if this editor represents an enumerated type.
   */
  public ListPropertyEditorImpl(ResourceBundle bundle,
                                String prefix,
                                boolean isEnum)
    {
      // Enumerations start at 0.
      this(bundle, prefix, isEnum, 0);
    }
  

  /**
   * Constructs a new PropertyEditor Implementation.
   *
   * Elements in this array are indexed dependent whether this editor is marked as
   * representing an enumerated type or a list of Strings.
   *
   * If this PropertyEditor is marked as representing an enumerated type.
   * all values begin with index <i>baseIndex</i> and increase by 1.
   * The <code>getAsText()</code> facility will map application
   * keys to stringified display values.
   *
   * If this PropertyEditor is marked as NOT representing an enumerated type,
   * the display String is the same as the application key.  This behavior
   * can be used to represent a user selected String from a list of suggestions.
   *
   * @param bundle the ResourceBundle holding our enumerated keys
   * @param prefix key prefix used in the resource bundle to locate the entries
   * @param isEnum must be <code>true</code> if this editor represents an enumerated type.
   * @param baseIndex the starting index if this is an enumerated type
   */
  public ListPropertyEditorImpl(ResourceBundle bundle,
                            String prefix,
                            boolean isEnum,
                            int baseIndex)
    {
      _isEnum = isEnum;
      _baseIndex = baseIndex;

      // Resolve our tags into a list of Strings
      List<String> list = new ArrayList<String>(32);

      // Keys take the form prefix + "." + index + ".text". For example, prefix "color" with base 1
      // reads "color.1.text", then "color.2.text", and so on. The extra 10 characters of capacity
      // hold the dot, the digits and the suffix.
      StringBuffer buffer = new StringBuffer(prefix.length() + 10);
      String text;
      // A non-enum list is always read from index 0, whatever baseIndex is.
      int index = isEnum ? baseIndex : 0;

      while (true)
      {
        // The buffer is reused on each pass, so it is reset to the prefix first.
        buffer.replace(0, buffer.length(), prefix);
        buffer.append('.');
        buffer.append(index);
        buffer.append(".text");

        try
        {
          text = bundle.getString(buffer.toString());

          if (text == null)
          {
            break;
          }

          list.add(text);

          ++index;
        }
        catch (MissingResourceException mre)
        {
          // The first missing key ends the list. Indices must therefore be contiguous, and entries
          // after a gap are never read.
          break;
        }
      }

      // Put our tags in a private array, from which we can be sure we will
      // never change.  This lets us safely optimize getTags().
      _content = list.toArray(new String[list.size()]);
    }


  /**
   * @return a displayable representation of the current property value
   */
  @Override
  public String getAsText()
  {
    if (isEnum())
    {
      // In enum mode an unresolved (null) value gives null text. Otherwise the Integer is shifted
      // by the base index, so base 1 and value 3 give tags[2].
      Object value = getValue();
      if (value == null)
      {
        return null;
      }
      int index = (Integer)value;

      return getTags()[index - _baseIndex];
    }

    // In non-enum mode the value must be a String, which is shown as is.
    return (String)getValue();
  }

  /**
   * Sets the property value.
   *
   * @param value the value
   */
  @Override
  public void setValue(Object value)
  {
    // PropertyEditorSupport notifies property change listeners on every call.
    super.setValue(value);
  }

  /**
   * Sets the property value by parsing a given String.
   * @param text  The string to be parsed.
   * @throws IllegalArgumentException if the value is not assignable
   *                  to the property
   */
  @Override
  public void setAsText(String text)
    throws IllegalArgumentException
  {
    if (isEnum())
    {
      String[] tags = getTags();

      // Matching is exact and case-sensitive, and the first matching tag wins. The stored value is
      // the tag position plus baseIndex, which is the reverse of getAsText.
      for (int i = 0; i < tags.length; ++i)
      {
        if (tags[i].equals(text))
        {
          setValue(new Integer(i + _baseIndex));

          return;
        }
      }

      // Could not resolve enumeration value
      setValue(null);
    }
    else
    {
      // In non-enum mode any text is stored unchanged.
      setValue(text);
    }
  }

  /**
   * Overriden to guarantee the return value of <code>false</code>.
   * @return <code>false</code>
   * @see PropertyEditorSupport#isPaintable()
   */
  @Override
  public boolean isPaintable()
  {
    return false;
  }

  /**
   * Overriden to guarantee the return value of <code>false</code>.
   * @return <code>false</code>
   * @see PropertyEditorSupport#supportsCustomEditor()
   */
  @Override
  public boolean supportsCustomEditor()
  {
    return false;
  }

  protected boolean isEnum()
  {
    return _isEnum;
  }

  @Override
  public String[] getTags()
  {
    // Returns the held array without copying, so callers must treat it as read-only.
    return _content;
  }

  private final String[] _content;
  private final boolean _isEnum;
  private final int _baseIndex;
}
