/*
 * Keeps a most-recently-used list of strings, newest first, capped at a maximum size. It is stored
 * in a property store under the keys name+"HistoryCount" and name+"HistoryItem"+i. Reading a combo
 * box or text field records the entered text and saves the list at once.
 */
package oracle.dmt.dataminer.sqlworksheet;

import java.util.LinkedList;

import javax.swing.JComboBox;
import javax.swing.JTextField;

public class HistoryList
{
  private String name;
  private LinkedList<String> items;
  private int maxHistorySize;
  private oracle.ide.util.PropertyAccess properties;
  
  private static final int defaultMaxHistorySize = 32;  
  private static String KEY_SUFFIX_COUNT = "HistoryCount";
  private static String KEY_SUFFIX_ITEM  = "HistoryItem";
      
  public HistoryList(String name)
  {
    this(name, null);
  }

  public HistoryList(String name, oracle.ide.util.PropertyAccess properties)
  {
    this.name = name;
    this.items = new LinkedList<String>();
    this.maxHistorySize = defaultMaxHistorySize;
    if (properties != null)
      load(properties);
  }

  public synchronized int getMaxHistorySize()
  {
    return maxHistorySize;
  }

  public synchronized void setMaxHistorySize(int maxHistorySize)
  {
    this.maxHistorySize = maxHistorySize;

    // Shrinking the limit drops the oldest entries from the end.
    while (items.size() > maxHistorySize)
      items.removeLast();
  }

  public synchronized void load(oracle.ide.util.PropertyAccess properties)
  {
    this.properties = properties;
    
    try
    {
      // A missing or unreadable count throws, and the empty catch leaves the list unchanged; the
      // loaded items are appended to any existing ones without applying the size limit.
      int cnt = Integer.parseInt(properties.getProperty(name + KEY_SUFFIX_COUNT, null));

      for (int i = 0; i < cnt; i++)
      {
        String val = properties.getProperty(name + KEY_SUFFIX_ITEM + i, null);

        // Missing item keys are skipped, so gaps in the stored indexes do not stop loading.
        if (val != null)
        items.add(val);
      }
    }
    catch (Exception e)
    {
    }  
  }
  
  public synchronized void clear()
  {
    items.clear();
  }
  
  public synchronized String[] getHistory()
  {
    return items.toArray(new String[items.size()]);
  }
  
  public int getSize()
  {
    return items.size();
  }
  
  public boolean isEmpty()
  {
    return items.isEmpty();
  }
  
  public void fill(String[] list)
  {
    if (items.size() == 0)
    {
      int size = list.length;
      for (int i = 0; i < size; i++)
        items.add(list[i]);
    }
    else
    {
      // The array is walked back to front so list[0] ends up on top: items [x] and list [a,b] give
      // [b,x], then [a,b,x].
      for (int i = list.length - 1; i >= 0; i--)
        update(list[i]);    
    }
  }
  
  public synchronized void update(String item)
  {      
    int index = items.indexOf(item);

    if (index == -1)
    {
      // The item is not part of list
      // Insert it in the beginning
      items.add(0, item);

      // If the list has reached its limit remove last element
      int size = items.size();

      // Only a newly inserted item can push the list past its limit; moving an existing item never
      // changes its size.
      if (size > maxHistorySize)
        items.remove(size - 1);
    }
    else
    {
      // The item is already part of list
      // Move it to the top
      items.remove(index);
      items.add(0, item);
    }
  }
  
  public synchronized boolean remove(String item)
  {
    return items.remove(item);  
  }   

  public synchronized void save()
  {
    if (this.properties != null)
      saveAs(this.properties);
  }

  public synchronized void saveAs(oracle.ide.util.PropertyAccess properties)
  {
    this.properties = properties;
  
    // Save recent used text to PropertyAccess
    int size = items.size();
    
    properties.setProperty(name + KEY_SUFFIX_COUNT, Integer.toString(size));

    for (int i = 0; i < size; i++)
    {
      String val = items.get(i);
            
      properties.setProperty(name + KEY_SUFFIX_ITEM + i, val);      
    }
    // Removes item keys left over from a longer list: if 5 were saved before and 3 now, keys 3 up
    // to maxHistorySize-1 are removed.
    for (int i = size; i < maxHistorySize; i++)
    {
      properties.removeProperty(name + KEY_SUFFIX_ITEM + i);
    }
  }
  
  public String comboBoxGetSelectedItem(JComboBox comboBox)
  {    
    // The combo box's editor component is cast to a JTextField.
    return comboBoxGetSelectedItem((JTextField)comboBox.getEditor().getEditorComponent());
  }
  
  public String comboBoxGetSelectedItem(JTextField textField)
  {
    String text = textField.getText();
    
    updateHistory(text);
    
    return text;
  }
  
  public void updateHistory(String item)
  {     
    update(item);
    // save writes nothing unless a property store was given through load or saveAs.
    save();
  }
}
