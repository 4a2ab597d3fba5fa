package oracle.dmt.dataminer.generated.server;

/**
 * A list of node references as the server returns it.
 */
public class OdmrNodeReferences
{
    private final OdmrNodeReference[] _array;

    public OdmrNodeReferences(OdmrNodeReference[] array)
    {
        _array = array;
    }

    public OdmrNodeReference[] getArray()
    {
        return _array;
    }

    public int length()
    {
        return _array.length;
    }

    public OdmrNodeReference getElement(int index)
    {
        return _array[index];
    }
}
