package oracle.dmt.dataminer.mviewer.dt.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * Tests whether a field's value is in (isIn) or not in (isNotIn) a set; the set is the text of
 * the Array element, values separated by blanks, quoted when they hold blanks.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SimpleSetPredicate
{
  @XmlAttribute(name = "field")
  protected String field;

  @XmlAttribute(name = "booleanOperator")
  protected String booleanOperator;

  @XmlElement(name = "Array")
  protected String array;

  public String getField()
  {
    return field;
  }

  public String getBooleanOperator()
  {
    return booleanOperator;
  }

  public String getArray()
  {
    return array;
  }
}
