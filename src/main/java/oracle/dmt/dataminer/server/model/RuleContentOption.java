package oracle.dmt.dataminer.server.model;

/**
 * What a rule condition shows of an item: name and subname with or without the value, or the
 * subname alone with or without the value.
 */
public enum RuleContentOption
{
    NAME_SUBNAME_VALUE, NAME_SUBNAME, SUBNAME, SUBNAME_VALUE
}
