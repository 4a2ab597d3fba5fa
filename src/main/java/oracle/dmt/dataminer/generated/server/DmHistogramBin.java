/*
 * Builds a read-only histogram bin from a database object. The factory unpacks the object with
 * OraValues.attributes, and create copies five attributes by position into fields exposed only
 * through getters; DmHistograms.create calls create once per non-null element.
 */
package oracle.dmt.dataminer.generated.server;

import java.math.BigDecimal;

import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

/**
 * One histogram bin of a model attribute: id, label, bounds and record count, the object's attributes in that order.
 */
public class DmHistogramBin implements ORAData
{
    private BigDecimal _binId;
    private String _label;
    private BigDecimal _lowerBound;
    private BigDecimal _upperBound;
    private BigDecimal _count;

    public static ORADataFactory getORADataFactory()
    {
        return (value, sqlType) -> (value == null) ? null : create(OraValues.attributes(value));
    }

    /**
     * Expects at least five attributes: positions 0, 2, 3 and 4 are read as numbers and position 1
     * as a string, so a shorter array throws ArrayIndexOutOfBoundsException.
     */
    static DmHistogramBin create(Object[] attrs) throws java.sql.SQLException
    {
        DmHistogramBin o = new DmHistogramBin();
        o._binId = OraValues.number(attrs[0]);
        o._label = OraValues.string(attrs[1]);
        o._lowerBound = OraValues.number(attrs[2]);
        o._upperBound = OraValues.number(attrs[3]);
        o._count = OraValues.number(attrs[4]);
        return o;
    }

    public BigDecimal getBinId()
    {
        return _binId;
    }

    public String getLabel()
    {
        return _label;
    }

    public BigDecimal getLowerBound()
    {
        return _lowerBound;
    }

    public BigDecimal getUpperBound()
    {
        return _upperBound;
    }

    public BigDecimal getCount()
    {
        return _count;
    }
}
