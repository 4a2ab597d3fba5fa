/*
 * Holds the table maps that ODMRPkg_DataGroup flattens into five parallel arrays; the array is
 * kept as given, not copied.
 */
package oracle.dmt.dataminer.generated.server;

/**
 * The table maps of one data-group mapping.
 */
public class OdmrTableMaps
{
    private final OdmrTableMap[] _array;

    public OdmrTableMaps(OdmrTableMap[] array)
    {
        _array = array;
    }

    public OdmrTableMap[] getArray() { return _array; }

    public int length() { return _array.length; }

    public OdmrTableMap getElement(int index) { return _array[index]; }
}
