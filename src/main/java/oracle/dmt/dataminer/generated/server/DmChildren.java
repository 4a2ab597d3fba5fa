/*
 * Converts a database collection of child objects into a DmChild array, passing each element's
 * attributes to DmChild.create.
 */
package oracle.dmt.dataminer.generated.server;

import java.sql.SQLException;

import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

/**
 * The child clusters of a cluster.
 */
public class DmChildren implements ORAData
{
    private DmChild[] _array;

    public static ORADataFactory getORADataFactory()
    {
        return (value, sqlType) -> (value == null) ? null : create(OraValues.elements(value));
    }

    static DmChildren create(Object[] elements) throws SQLException
    {
        DmChildren o = new DmChildren();
        o._array = new DmChild[elements.length];
        // Null elements keep their index as null entries, so a collection of two elements with the
        // second null gives length 2 and getElement(1) null.
        for (int i = 0; i < elements.length; i++)
            o._array[i] = (elements[i] == null) ? null : DmChild.create(OraValues.attributes(elements[i]));
        return o;
    }

    public DmChild[] getArray()
    {
        return _array;
    }

    public int length()
    {
        return _array.length;
    }

    public DmChild getElement(int index)
    {
        return _array[index];
    }
}
