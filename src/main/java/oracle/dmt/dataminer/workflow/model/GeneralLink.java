package oracle.dmt.dataminer.workflow.model;

import oracle.dmt.dataminer.workflow.xmlschema.WorkflowProcess;

/**
 * A link of the workflow diagram: rows or models flow from one node to another. It wraps the
 * link's entry in the workflow document, whose name is the label shown on the link.
 */
public class GeneralLink
{
  public static final String LABEL = "label";

  private final WorkflowProcess.Links.Link _data;
  private final AbstractNode _from;
  private final AbstractNode _to;

  public GeneralLink(WorkflowProcess.Links.Link data, AbstractNode from, AbstractNode to)
  {
    _data = data;
    _from = from;
    _to = to;
    data.setFrom(from.getMetadataId());
    data.setTo(to.getMetadataId());
  }

  public WorkflowProcess.Links.Link getData()
  {
    return _data;
  }

  public Node getFrom()
  {
    return _from;
  }

  public Node getTo()
  {
    return _to;
  }

  public String getLabel()
  {
    return _data.getName();
  }

  public void setLabel(String label)
  {
    _data.setName(label);
  }

  public String toString()
  {
    return _data.getName() == null ? "" : _data.getName();
  }
}
