package oracle.dmt.dataminer.sqlworksheet;

/**
 * Marks a component made to sit on the worksheet's Toolbar.
 */
public interface ToolbarItem
{
}
