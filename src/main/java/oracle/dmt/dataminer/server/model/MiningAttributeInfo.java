/*
 * Holds the description of one mining model attribute: its name, subname, attribute and data
 * types, length, precision, scale, usage, target and a pair of expression buffers. All are plain
 * mutable fields reached through getters and setters. Every field starts at an empty string, zero
 * or an empty buffer, so a default-constructed instance returns non-null values until a setter or
 * the full constructor stores something else. A single shared _ERROR instance carries a localized
 * message as its name; since toString returns the name, that message is what appears wherever the
 * instance is shown as text.
 */
package oracle.dmt.dataminer.server.model;

import java.math.BigDecimal;

import oracle.dmt.dataminer.mviewer.settings.SettingsLrb;

/**
* Represents a mining model attribute.
*
*/
public class MiningAttributeInfo
{
  /**
   * Shared default for the string fields and the starting text of the two buffers.
   */
  private static String            _EMPTY            = "";

  private String                   _attributeName    = _EMPTY;
  private String                   _attributeSubName = _EMPTY;
  private String                   _attributeType    = _EMPTY;
  private String                   _dataType         = _EMPTY;
  private BigDecimal               _dataLength       = BigDecimal.ZERO;
  private BigDecimal               _dataPrecision    = BigDecimal.ZERO;
  private BigDecimal               _dataScale        = BigDecimal.ZERO;
  private String                   _usageType        = _EMPTY;
  private String                   _target           = _EMPTY;
  /**
   * Each instance gets its own empty buffer, so a default-constructed object never shares
   * expression text with another one.
   */
  private StringBuffer             _expression       = new StringBuffer( _EMPTY );
  private StringBuffer             _revExpression    = new StringBuffer( _EMPTY );

  /**
   * One instance shared by every caller that signals a failed lookup; it is built by the private
   * constructor before any other use, and because its setters stay public, changing it changes it
   * for all of those callers.
   */
  public static final MiningAttributeInfo _ERROR     = new MiningAttributeInfo(SettingsLrb.get("MODEL_SETTINGS_VIEWER_FAILURE_TITLE"));  // Indicate failure when obtaining attribute info

  // Constructor for creating the _ERROR instance.
  private MiningAttributeInfo(String attributeName)
  {
    // Only the name is set; every other field keeps its empty or zero default.
    _attributeName = attributeName;
  }

  public String toString()
  {
    // Used as the display text, so the error instance shows its message and a normal attribute
    // shows its name, or null if a setter stored null.
    return _attributeName;
  }


  /**
   * Leaves every field at its empty or zero default, ready to be filled through the setters.
   */
  public MiningAttributeInfo()
  {
  }


  /**
   * Class constructor.
   *
   * @param attributeName
   * @param attributeType
   * @param dataType
   * @param dataLength
   * @param dataPrecision
   * @param dataScale
   * @param usageType
   * @param target
   */
  public MiningAttributeInfo(String attributeName, String attributeSubName,String attributeType,
                              String dataType,
                              BigDecimal dataLength,
                              BigDecimal dataPrecision, BigDecimal dataScale,
                              String usageType,  String target,
                              StringBuffer expression,
                              StringBuffer revExpression)
  {
    // Each argument replaces its default as given, null included; the two buffers are stored as
    // references, so later changes by the caller show up here.
    _attributeName = attributeName;
    _attributeSubName = attributeSubName;
    _attributeType = attributeType;
    _dataType = dataType;
    _dataLength = dataLength;
    _dataPrecision = dataPrecision;
    _dataScale = dataScale;
    _usageType = usageType;
    _target = target;
    _expression = expression;
    _revExpression = revExpression;
  }

  public void setAttributeType(String attributeType)
  {
    _attributeType = attributeType;
  }

  public String getAttributeType()
  {
    return _attributeType;
  }

  public void setDataType(String dataType)
  {
    _dataType = dataType;
  }

  public String getDataType()
  {
    return _dataType;
  }

  public void setDataLength(BigDecimal dataLength)
  {
    _dataLength = dataLength;
  }

  public BigDecimal getDataLength()
  {
    return _dataLength;
  }

  public void setDataPrecision(BigDecimal dataPrecision)
  {
    _dataPrecision = dataPrecision;
  }

  public BigDecimal getDataPrecision()
  {
    return _dataPrecision;
  }

  public void setDataScale(BigDecimal dataScale)
  {
    _dataScale = dataScale;
  }

  public BigDecimal getDataScale()
  {
    return _dataScale;
  }

  public void setUsageType(String usageType)
  {
    _usageType = usageType;
  }

  public String getUsageType()
  {
    return _usageType;
  }

  public void setTarget(String target)
  {
    _target = target;
  }
  public String getTarget()
  {
    return _target;
  }

  public void setAttributeName(String attributeName)
  {
    _attributeName = attributeName;
  }

  public String getAttributeName()
  {
    return _attributeName;
  }
  
  public void setAttributeSubName(String attributeSubName)
  {
    _attributeSubName = attributeSubName;
  }

  public String getAttributeSubName()
  {
    return _attributeSubName;
  }
  
  public void setExpression(StringBuffer expression)
  {
    _expression = expression;
  }

  public StringBuffer getExpression()
  {
    // Returns the stored buffer itself, so appending to it changes this object's expression.
    return _expression;
  }
    
    
  public void setRevExpression(StringBuffer revExpression)
  {
    _revExpression = revExpression;
  }

  public StringBuffer getRevExpression()
  {
    return _revExpression;
  }
}
