/*
 * Turns a database collection of centroid objects into an array of DmCentroid. The factory takes
 * the collection's elements through OraValues.elements, and create converts each one with
 * DmCentroid.create.
 */
package oracle.dmt.dataminer.generated.server;

import java.sql.SQLException;

import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

/**
 * The centroid of a cluster, per attribute.
 */
public class DmCentroids implements ORAData
{
    private DmCentroid[] _array;

    public static ORADataFactory getORADataFactory()
    {
        return (value, sqlType) -> (value == null) ? null : create(OraValues.elements(value));
    }

    static DmCentroids create(Object[] elements) throws SQLException
    {
        DmCentroids o = new DmCentroids();
        o._array = new DmCentroid[elements.length];
        // A null element stays null at the same index rather than being skipped, so length counts
        // it and getElement can return null.
        for (int i = 0; i < elements.length; i++)
            o._array[i] = (elements[i] == null) ? null : DmCentroid.create(OraValues.attributes(elements[i]));
        return o;
    }

    public DmCentroid[] getArray()
    {
        return _array;
    }

    public int length()
    {
        return _array.length;
    }

    public DmCentroid getElement(int index)
    {
        return _array[index];
    }
}
