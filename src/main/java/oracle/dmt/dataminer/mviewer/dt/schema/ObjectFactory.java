package oracle.dmt.dataminer.mviewer.dt.schema;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry of the PMML classes, so a JAXB context made from this package name knows them.
 */
@XmlRegistry
public class ObjectFactory
{
  public PMML createPMML()
  {
    return new PMML();
  }

  public TreeModel createTreeModel()
  {
    return new TreeModel();
  }

  public Node createNode()
  {
    return new Node();
  }

  public ScoreDistribution createScoreDistribution()
  {
    return new ScoreDistribution();
  }

  public SimplePredicate createSimplePredicate()
  {
    return new SimplePredicate();
  }

  public SimpleSetPredicate createSimpleSetPredicate()
  {
    return new SimpleSetPredicate();
  }

  public CompoundPredicate createCompoundPredicate()
  {
    return new CompoundPredicate();
  }
}
