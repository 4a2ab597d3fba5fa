package oracle.dmt.dataminer.workflow.codegen;

/**
 * A source with the SQL*Plus substitution variable that stands for it in a generated script.
 */
public class ParameterizedSourceDefinition extends SourceDefinition
{
  private final String _parmName;

  public ParameterizedSourceDefinition(SourceDefinition source, String parmName)
  {
    super(source.getNode(), source.getUserName(), source.getObjectName(), source.getDbObjectType());
    _parmName = parmName;
  }

  public String getParmName()
  {
    return _parmName;
  }

  /** The variable as the script references it, e.g. &DATA_SOURCE_1. */
  public String getParmNameWithAmpersand()
  {
    return "&" + _parmName;
  }
}
