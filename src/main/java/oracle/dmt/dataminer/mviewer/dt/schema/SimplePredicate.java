/*
 * JAXB copies the three string attributes of one comparison element straight into fields. The
 * getters only read them, and nothing here checks or converts the values.
 */
package oracle.dmt.dataminer.mviewer.dt.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * A comparison of one field with one value, for example AGE lessOrEqual 42.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SimplePredicate
{
  @XmlAttribute(name = "field")
  protected String field;

  @XmlAttribute(name = "operator")
  protected String operator;

  /**
   * Null when the element has no value attribute; TreeRule then prints only the field and the
   * operator.
   */
  @XmlAttribute(name = "value")
  protected String value;

  public String getField()
  {
    return field;
  }

  public String getOperator()
  {
    return operator;
  }

  public String getValue()
  {
    return value;
  }
}
