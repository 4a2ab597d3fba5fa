package oracle.dmt.dataminer.mviewer.dt.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;

/**
 * Predicates joined by and, or, xor or surrogate. With surrogate, the first predicate is the
 * split itself and the ones after it are used in order when its field has no value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CompoundPredicate
{
  @XmlAttribute(name = "booleanOperator")
  protected String booleanOperator;

  @XmlElements({
      @XmlElement(name = "SimplePredicate", type = SimplePredicate.class),
      @XmlElement(name = "SimpleSetPredicate", type = SimpleSetPredicate.class),
      @XmlElement(name = "CompoundPredicate", type = CompoundPredicate.class)
    })
  protected List<Object> predicates;

  public String getBooleanOperator()
  {
    return booleanOperator;
  }

  /**
   * @return the joined predicates, each a SimplePredicate, SimpleSetPredicate or
   * CompoundPredicate
   */
  public List<Object> getPredicates()
  {
    if (predicates == null)
      predicates = new ArrayList<Object>();
    return predicates;
  }
}
