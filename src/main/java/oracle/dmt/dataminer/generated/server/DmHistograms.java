/*
 * Converts a database collection of histogram bin objects into a DmHistogramBin array, one entry
 * per collection element, through OraValues.elements and DmHistogramBin.create.
 */
package oracle.dmt.dataminer.generated.server;

import java.sql.SQLException;

import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

/**
 * The histogram of a cluster or attribute: its bins.
 */
public class DmHistograms implements ORAData
{
    private DmHistogramBin[] _array;

    public static ORADataFactory getORADataFactory()
    {
        return (value, sqlType) -> (value == null) ? null : create(OraValues.elements(value));
    }

    static DmHistograms create(Object[] elements) throws SQLException
    {
        DmHistograms o = new DmHistograms();
        o._array = new DmHistogramBin[elements.length];
        // Null elements stay null at their own index.
        for (int i = 0; i < elements.length; i++)
            o._array[i] = (elements[i] == null) ? null : DmHistogramBin.create(OraValues.attributes(elements[i]));
        return o;
    }

    /**
     * Returns the array this object holds, so writes into it also show through getElement.
     */
    public DmHistogramBin[] getArray()
    {
        return _array;
    }

    public int length()
    {
        return _array.length;
    }

    public DmHistogramBin getElement(int index)
    {
        return _array[index];
    }
}
