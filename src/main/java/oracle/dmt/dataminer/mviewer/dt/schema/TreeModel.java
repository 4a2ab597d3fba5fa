package oracle.dmt.dataminer.mviewer.dt.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * The tree of a decision tree model; its one node is the root.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TreeModel
{
  @XmlAttribute(name = "modelName")
  protected String modelName;

  @XmlElement(name = "Node")
  protected Node node;

  public String getModelName()
  {
    return modelName;
  }

  public Node getNode()
  {
    return node;
  }
}
