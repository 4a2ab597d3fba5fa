package oracle.dmt.dataminer.workflow.model;

/**
 * The value of one part of a node, such as one result of a build node, addressed by its id.
 */
public class SubNodeProperty
{
  private final String _id;
  private final Object _value;

  public SubNodeProperty(String id, Object value)
  {
    _id = id;
    _value = value;
  }

  public String getId()
  {
    return _id;
  }

  public Object getValue()
  {
    return _value;
  }
}
