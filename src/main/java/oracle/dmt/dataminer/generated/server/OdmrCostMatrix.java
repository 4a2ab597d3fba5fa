package oracle.dmt.dataminer.generated.server;

/**
 * A cost matrix sent to the server, as its cells.
 */
public class OdmrCostMatrix
{
    private final OdmrCostMatrixDetail[] _array;

    public OdmrCostMatrix(OdmrCostMatrixDetail[] array)
    {
        _array = array;
    }

    public OdmrCostMatrixDetail[] getArray() { return _array; }

    public int length() { return _array.length; }

    public OdmrCostMatrixDetail getElement(int index) { return _array[index]; }
}
