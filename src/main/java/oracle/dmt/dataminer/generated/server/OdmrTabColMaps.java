/*
 * Holds a fixed array of column maps that ODMRPkg_DataGroup.flatten reads as one flattened row per
 * entry, or one row when the array is empty.
 */
package oracle.dmt.dataminer.generated.server;

/**
 * The column maps of one table map.
 */
public class OdmrTabColMaps
{
    private final OdmrTabColMap[] _array;

    public OdmrTabColMaps(OdmrTabColMap[] array)
    {
        _array = array;
    }

    public OdmrTabColMap[] getArray() { return _array; }

    public int length() { return _array.length; }

    public OdmrTabColMap getElement(int index) { return _array[index]; }
}
