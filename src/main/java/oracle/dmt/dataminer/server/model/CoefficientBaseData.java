/*
 * Holds one coefficient's attribute name, optional sub-name and value, and leaves the two numeric
 * coefficients to subclasses. A comparison level set on the object decides how far equals looks:
 * name only, name and sub-name, or name, sub-name and value followed by the subclass's
 * objectSpecificEquals.
 */
package oracle.dmt.dataminer.server.model;

/**
 * Base model coefficient class
 * 
 */

public abstract class CoefficientBaseData 
{
    
     protected String      _attributeName;
     protected String      _attributeSubName;
     protected String      _value;
     /**
      * Defaults to NAME, so until setComparisonLevel is called, equals compares attribute names
      * only.
      */
     protected COMPARISON_LEVEL _comparisonLevel = COMPARISON_LEVEL.NAME;

    /**
     * Joins the name and sub-name with a dot, so AGE and MAX give "AGE.MAX". A null or empty
     * sub-name leaves just the name.
     */
    public String getAttributeFullName()
  {
    StringBuilder sb = new StringBuilder(_attributeName);
    if (_attributeSubName != null)
    {
      if (_attributeSubName.length() > 0)
      {
        sb.append(".");
        sb.append(_attributeSubName);
      }
    }
    return sb.toString();
  }
    
    public void setAttributeName(String name)
    {
      _attributeName = name;
    }

    public String getAttributeName() 
    {
      return _attributeName.toString();
    }

    public void setAttributeSubName(String subName)
    {
      _attributeSubName = subName;
    }

    public String getAttributeSubName() 
    {
      return _attributeSubName;
    }

    public void setValue(String value)
    {
        _value = value;
    }

    public String getValue() 
    {
      return _value.toString();
    }

    public abstract void setCoefficient1(Double coeff);
    public abstract Double getCoefficient1();
    
    public abstract void setCoefficient2(Double coeff);
    public abstract Double getCoefficient2();

  /**
   * Ordered from the loosest to the strictest comparison; equals reads only this object's level,
   * not the other object's.
   */
  public static enum COMPARISON_LEVEL 
  {
      NAME,
      NAME_SUBNAME,
      NAME_SUBNAME_VALUE,
      OBJECT_SPECIFIC
  };
  public void setComparisonLevel(COMPARISON_LEVEL level)
  {
      _comparisonLevel = level;
  }
  
  protected boolean isNameSort()
  {
      return (_comparisonLevel.equals(COMPARISON_LEVEL.NAME));
  }

  protected boolean isNameSubnameSort()
  {
      return (_comparisonLevel.equals(COMPARISON_LEVEL.NAME_SUBNAME));
  }

  public boolean isNameSubnameValueSort()
  {
      return (_comparisonLevel.equals(COMPARISON_LEVEL.NAME_SUBNAME_VALUE));
  }

  public boolean isObjectSpecific()
  {
      return (_comparisonLevel.equals(COMPARISON_LEVEL.OBJECT_SPECIFIC));
  }

  protected abstract boolean objectSpecificEquals(Object o);
  
  /**
   * Names must match first. At NAME it returns true, and at NAME_SUBNAME it returns the sub-name
   * result. At NAME_SUBNAME_VALUE and OBJECT_SPECIFIC, once the sub-names and values match, the
   * result is objectSpecificEquals. Because the receiver's level is used, a.equals(b) and
   * b.equals(a) can differ when their levels differ.
   */
  public boolean equals(Object o)
  {
    boolean areEqual = false;
    
    if (!(o instanceof CoefficientBaseData))
    {
      return false;
    }
    
    CoefficientBaseData that = (CoefficientBaseData)o;
    
    if (that.getAttributeName() != null &&
        getAttributeName() != null)
    { 
      areEqual = that.getAttributeName().
                                      equals( getAttributeName());       
      
      if (areEqual)
      {
        if (isNameSort())
          return true;
        
        areEqual = areEqual(that.getAttributeSubName(), getAttributeSubName()) ;
        if (!areEqual || isNameSubnameSort())
          return areEqual;
        
        areEqual = areEqual(that.getValue(), getValue());
        if (areEqual)
        {
          if (isNameSubnameSort()) return true;
          else
            return objectSpecificEquals(o);          
        }
           
      }
    }
    
    return areEqual;
  }
  
  /**
   * Null-safe equality: two nulls count as equal, and one null against a value does not.
   */
  protected boolean areEqual(Double v1, Double v2)
  {
    if (v1 == null && v2 == null)
      return true;
    else if (v1 != null && v2 != null && v1.equals(v2))
      return true;
    else
      return false;
  }
  protected boolean areEqual(String strV1, String strV2)
  {
    if (strV1 == null && strV2 == null)
      return true;
    else if (strV1 != null && strV2 != null && strV1.equals(strV2))
      return true;
    else
      return false;
  }
}
