/*
 * Wraps one child-cluster object from the database as a single id, read from position 0 of its
 * attribute array; the factory maps a null value to null instead of an object.
 */
package oracle.dmt.dataminer.generated.server;

import java.math.BigDecimal;

import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

/**
 * One child cluster: its id.
 */
public class DmChild implements ORAData
{
    private BigDecimal _id;

    public static ORADataFactory getORADataFactory()
    {
        return (value, sqlType) -> (value == null) ? null : create(OraValues.attributes(value));
    }

    static DmChild create(Object[] attrs) throws java.sql.SQLException
    {
        DmChild o = new DmChild();
        o._id = OraValues.number(attrs[0]);
        return o;
    }

    public BigDecimal getId()
    {
        return _id;
    }
}
