package oracle.dmt.dataminer.mviewer.dt.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * The number of a node's records that have one target value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ScoreDistribution
{
  @XmlAttribute(name = "value")
  protected String value;

  @XmlAttribute(name = "recordCount")
  protected double recordCount;

  public String getValue()
  {
    return value;
  }

  public double getRecordCount()
  {
    return recordCount;
  }
}
