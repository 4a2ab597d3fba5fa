package oracle.dmt.dataminer.workflow.codegen;

/**
 * The kind of database object a generated script reads, which names its substitution variable.
 */
public enum DatabaseObjectType
{
  TABLE_OR_VIEW,
  MODEL,
  TEXT_SETTING,
  OTHER
}
