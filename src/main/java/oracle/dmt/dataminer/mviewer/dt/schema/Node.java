/*
 * Maps one tree node of a PMML document through JAXB field access. Attributes fill id, score and
 * recordCount, and child elements fill the predicate fields, the score distributions and the
 * nested nodes, so a whole tree is read recursively through getNode. The list getters create empty
 * lists on demand, so callers can iterate without null checks.
 */
package oracle.dmt.dataminer.mviewer.dt.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * One node of the tree: the predicate that leads to it from its parent, its predicted value and
 * record count, the count of each target value, and its child nodes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Node
{
  @XmlAttribute(name = "id")
  protected String id;

  @XmlAttribute(name = "score")
  protected String score;

  /**
   * A primitive double, so a node without the recordCount attribute reads as 0.
   */
  @XmlAttribute(name = "recordCount")
  protected double recordCount;

  /**
   * Each predicate field is null when its element is absent, so a caller has to test which of the
   * three is set.
   */
  @XmlElement(name = "SimplePredicate")
  protected SimplePredicate simplePredicate;

  @XmlElement(name = "SimpleSetPredicate")
  protected SimpleSetPredicate simpleSetPredicate;

  @XmlElement(name = "CompoundPredicate")
  protected CompoundPredicate compoundPredicate;

  @XmlElement(name = "ScoreDistribution")
  protected List<ScoreDistribution> scoreDistribution;

  /**
   * Nested Node elements are parsed by this same class, which makes the tree recursive.
   */
  @XmlElement(name = "Node")
  protected List<Node> node;

  public String getId()
  {
    return id;
  }

  public String getScore()
  {
    return score;
  }

  public double getRecordCount()
  {
    return recordCount;
  }

  public SimplePredicate getSimplePredicate()
  {
    return simplePredicate;
  }

  public SimpleSetPredicate getSimpleSetPredicate()
  {
    return simpleSetPredicate;
  }

  public CompoundPredicate getCompoundPredicate()
  {
    return compoundPredicate;
  }

  public List<ScoreDistribution> getScoreDistribution()
  {
    // Creating the list on first use gives a node without ScoreDistribution elements an empty,
    // modifiable list rather than null.
    if (scoreDistribution == null)
      scoreDistribution = new ArrayList<ScoreDistribution>();
    return scoreDistribution;
  }

  public List<Node> getNode()
  {
    if (node == null)
      node = new ArrayList<Node>();
    return node;
  }
}
