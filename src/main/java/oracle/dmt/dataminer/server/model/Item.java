package oracle.dmt.dataminer.server.model;

import java.util.Vector;

import oracle.dmt.dataminer.generated.server.DmItem;
import oracle.dmt.dataminer.generated.server.DmItems;
import oracle.dmt.dataminer.utils.NumericFormat;

/**
* Represent an item  of an itemset by storing its attribute name,  attribute subname,
* attribute numeric value, and attribute text value.
*
*/
public class Item
{
  private String  _attribute_name;
  private String  _attribute_subname;
  private Double  _attribute_num_value;
  private String _attribute_str_value;

  public enum NameContent { NC_NAME_ONLY,
                            NC_NAME_SUBNAME_ONLY,
                            NC_SUBNAME_ONLY
                          };
  
  public Item()
  {
    _attribute_name = "";
    _attribute_subname = "";
    _attribute_num_value = new Double(0);
    _attribute_str_value = "";
  }

  /**
  * Class constructor.
  *
  * @param attributeName
  * @param attributeSubname
  * @param numValue
  * @param strValue                                
  */
  public Item(String attributeName, String attributeSubname,
    Double numValue, String strValue)
  {
    _attribute_name      = attributeName;
    _attribute_subname   = attributeSubname;
    _attribute_num_value = numValue;
    _attribute_str_value = strValue;
  }

  /**
   * Class constructor
   * It accepts a DmItem as an argument.
   *
   * @param dmItem
   * @throws Exception
   */
  public Item(DmItem dmItem) throws Exception
  {
    try
    {
      _attribute_name        = dmItem.getAttributeName();

      if (dmItem.getAttributeSubname() != null)
        _attribute_subname = dmItem.getAttributeSubname();
      else
        _attribute_subname = null; // important! must be null

      if (dmItem.getAttributeNumValue() != null)
        _attribute_num_value = dmItem.getAttributeNumValue().doubleValue();
      else
        _attribute_num_value = null;  // important! must be null

      if (dmItem.getAttributeStrValue() != null)
        _attribute_str_value   = dmItem.getAttributeStrValue();
      else
        _attribute_str_value = null;  // important! must be null
    }
    catch (Exception e)
    {
      // TODO: possible to add error messages specific to Item creation failure
      throw e;
    }
  }
  
  /**
   * Create a vector of Item objects from a given DmItems object
   * 
   * @param dmItems
   * @return
   * @throws Exception
   */
  public static Vector<Item> createItemsFromDmItems(DmItems dmItems) throws Exception
  {
    Vector<Item> itemVector = new Vector<Item>();
    for (int i = 0; i < dmItems.length(); i++)
    {
      DmItem dmItem = dmItems.getElement(i);
      
      Item item = new Item(dmItem);
      
      itemVector.add(item);
    }
    
    return itemVector;
  }

  public void setAttribute_name(String attributeName)
  {
    _attribute_name = attributeName;
  }

  public String getAttribute_name()
  {
    return _attribute_name;
  }

  public void setAttribute_subname(String attributeSubname)
  {
    _attribute_subname = attributeSubname;
  }
  public String getAttribute_subname()
  {
    return _attribute_subname;
  }

  public void setAttribute_num_value(Double numValue)
  {
    _attribute_num_value = numValue;
  }
  public Double getAttribute_num_value()
  {
    return _attribute_num_value;
  }

  public void  setAttribute_str_value(String strValue)
  {
    _attribute_str_value = strValue;
  }
  public String getAttribute_str_value()
  {
    return _attribute_str_value;
  }

  /**
  * Return full attribute name.
  *
  * @return full attribute name readily appended to attribute subname if attribute subname
  * is not null.
   */
  public String getFullAttributeName()
  {
    String fullName;

    if ((_attribute_subname == null) || (_attribute_subname.trim().length() == 0))
    {
      fullName = _attribute_name;
    }
    else
    {
      fullName = _attribute_name + '.' + _attribute_subname ;
    }

    return fullName;
  }
  
  public String getFullAttributeName(NameContent nc)
  {
    String fullName = "";

    switch(nc)
    {
      case NC_NAME_ONLY:
      {
        fullName = _attribute_name ;
        break;
      }
      case NC_NAME_SUBNAME_ONLY:
      {
        fullName = _attribute_name;

        if ((_attribute_subname != null) &&
            (_attribute_subname.trim().length() != 0))
        {
          fullName = _attribute_name + '.' + _attribute_subname;
        }
        break;
      }
      case NC_SUBNAME_ONLY:
      {
        if (_attribute_subname != null)
          fullName = _attribute_subname;

        break;
      }
      default:
      {
        fullName = "";
        break;
      }
    }
    return fullName;
  }

  /**
  * Return value.
  *
  * @return attribute numeric value if this item represented by this object
  * has a numeric value, otherwise an attribute text value is returned.
   */
  public String getValue()
  {
    String value;
    if (_attribute_num_value != null)
    {
      value=NumericFormat.format(_attribute_num_value.doubleValue(), true, 8)+"";
    }
    else
    {
      value = _attribute_str_value;
    }

    return value;
  }

  /**
   * Get the item details in a String to be used for condition display.
   * @return
   */
  public String getItemDetail(RuleContentOption option)
  {
    String itemDetail = "";
    
    switch(option)
    {
      case NAME_SUBNAME_VALUE:
      {
        itemDetail = getFullAttributeName(NameContent.NC_NAME_SUBNAME_ONLY) +
                                          " = " + getValue();
        break;
      }
      case NAME_SUBNAME:
      {
        itemDetail = getFullAttributeName(NameContent.NC_NAME_SUBNAME_ONLY);
        break;
      }
      case SUBNAME:
      {
        itemDetail = getFullAttributeName(NameContent.NC_SUBNAME_ONLY);
        break;
      }
      case SUBNAME_VALUE:
      {
        itemDetail = getFullAttributeName(NameContent.NC_SUBNAME_ONLY) + " = " + getValue();
        break;
      }
      default:
      {
        break;
      }
    }
    
    return itemDetail;
  }

}
