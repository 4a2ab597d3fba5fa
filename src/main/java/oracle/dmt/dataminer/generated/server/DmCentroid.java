/*
 * Builds a read-only centroid value from a database object. The factory from getORADataFactory
 * unpacks the object with OraValues.attributes, and create copies the four attributes by position
 * into fields that only the getters read. DmCentroids.create calls create directly for each
 * non-null element of a centroid collection.
 */
package oracle.dmt.dataminer.generated.server;

import java.math.BigDecimal;

import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

/**
 * The centroid of a cluster on one attribute: attribute name, subname, mean and mode value, the object's attributes in that order.
 */
public class DmCentroid implements ORAData
{
    private String _attributeName;
    private String _attributeSubname;
    private BigDecimal _mean;
    private String _modeValue;

    public static ORADataFactory getORADataFactory()
    {
        return (value, sqlType) -> (value == null) ? null : create(OraValues.attributes(value));
    }

    /**
     * Reads attrs by fixed position, so an array of fewer than four entries throws
     * ArrayIndexOutOfBoundsException.
     */
    static DmCentroid create(Object[] attrs) throws java.sql.SQLException
    {
        DmCentroid o = new DmCentroid();
        o._attributeName = OraValues.string(attrs[0]);
        o._attributeSubname = OraValues.string(attrs[1]);
        o._mean = OraValues.number(attrs[2]);
        o._modeValue = OraValues.string(attrs[3]);
        return o;
    }

    public String getAttributeName()
    {
        return _attributeName;
    }

    public String getAttributeSubname()
    {
        return _attributeSubname;
    }

    public BigDecimal getMean()
    {
        return _mean;
    }

    public String getModeValue()
    {
        return _modeValue;
    }
}
