package oracle.dmt.dataminer.workflow.model;

import oracle.dmt.dataminer.workflow.xmlschema.Attributes;

/**
 * A node whose output rows other nodes read: its columns and the SQL that yields them.
 */
public interface DataProvider extends Node
{
  Attributes getAttributes();

  /** The complete SELECT of the node, usable as the input of a query. */
  String getInputSQL();
}
