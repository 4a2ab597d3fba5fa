package oracle.dmt.dataminer.server.model;

public class ItemSet
{
}
