/*
 * Converts a database collection of condition objects into a DmPredicate array through
 * OraValues.elements and DmPredicate.create; DmRule.create calls create directly for each side of
 * a rule.
 */
package oracle.dmt.dataminer.generated.server;

import java.sql.SQLException;

import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

/**
 * The conditions of a rule or split.
 */
public class DmPredicates implements ORAData
{
    private DmPredicate[] _array;

    public static ORADataFactory getORADataFactory()
    {
        return (value, sqlType) -> (value == null) ? null : create(OraValues.elements(value));
    }

    static DmPredicates create(Object[] elements) throws SQLException
    {
        DmPredicates o = new DmPredicates();
        o._array = new DmPredicate[elements.length];
        // Null elements stay at their index as null entries, so getElement can return null for an
        // index from 0 to length() - 1.
        for (int i = 0; i < elements.length; i++)
            o._array[i] = (elements[i] == null) ? null : DmPredicate.create(OraValues.attributes(elements[i]));
        return o;
    }

    public DmPredicate[] getArray()
    {
        return _array;
    }

    public int length()
    {
        return _array.length;
    }

    public DmPredicate getElement(int index)
    {
        return _array[index];
    }
}
