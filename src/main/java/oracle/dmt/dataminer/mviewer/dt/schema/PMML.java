package oracle.dmt.dataminer.mviewer.dt.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Root of a model's PMML document; a decision tree model holds one tree model.
 */
@XmlRootElement(name = "PMML")
@XmlAccessorType(XmlAccessType.FIELD)
public class PMML
{
  @XmlElement(name = "TreeModel")
  protected TreeModel treeModel;

  public TreeModel getTreeModel()
  {
    return treeModel;
  }
}
