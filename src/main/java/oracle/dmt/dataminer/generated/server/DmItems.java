/*
 * Converts a database collection of item objects into a DmItem array; DmItemset.create also calls
 * create directly for its nested items attribute.
 */
package oracle.dmt.dataminer.generated.server;

import java.sql.SQLException;

import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

/**
 * The items of a rule or itemset.
 */
public class DmItems implements ORAData
{
    private DmItem[] _array;

    public static ORADataFactory getORADataFactory()
    {
        return (value, sqlType) -> (value == null) ? null : create(OraValues.elements(value));
    }

    static DmItems create(Object[] elements) throws SQLException
    {
        DmItems o = new DmItems();
        o._array = new DmItem[elements.length];
        // A null element becomes a null entry at the same index, so callers of getArray or
        // getElement must check each entry.
        for (int i = 0; i < elements.length; i++)
            o._array[i] = (elements[i] == null) ? null : DmItem.create(OraValues.attributes(elements[i]));
        return o;
    }

    public DmItem[] getArray()
    {
        return _array;
    }

    public int length()
    {
        return _array.length;
    }

    public DmItem getElement(int index)
    {
        return _array[index];
    }
}
