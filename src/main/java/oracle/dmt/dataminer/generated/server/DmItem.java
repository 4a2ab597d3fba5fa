/*
 * Builds a read-only item value from a database object. The factory unpacks the object with
 * OraValues.attributes, and create fills the four fields by position, after which only the getters
 * read them. DmItems.create calls create for each non-null element, and DmItemset reaches it
 * through DmItems.
 */
package oracle.dmt.dataminer.generated.server;

import java.math.BigDecimal;

import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

/**
 * One item of a rule or itemset: attribute name, subname, numeric value and string value, the object's attributes in that order.
 */
public class DmItem implements ORAData
{
    private String _attributeName;
    private String _attributeSubname;
    private BigDecimal _attributeNumValue;
    private String _attributeStrValue;

    public static ORADataFactory getORADataFactory()
    {
        return (value, sqlType) -> (value == null) ? null : create(OraValues.attributes(value));
    }

    /**
     * Positions 0, 1 and 3 are read as strings and position 2 as a number; an array shorter than
     * four throws ArrayIndexOutOfBoundsException.
     */
    static DmItem create(Object[] attrs) throws java.sql.SQLException
    {
        DmItem o = new DmItem();
        o._attributeName = OraValues.string(attrs[0]);
        o._attributeSubname = OraValues.string(attrs[1]);
        o._attributeNumValue = OraValues.number(attrs[2]);
        o._attributeStrValue = OraValues.string(attrs[3]);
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

    public BigDecimal getAttributeNumValue()
    {
        return _attributeNumValue;
    }

    public String getAttributeStrValue()
    {
        return _attributeStrValue;
    }
}
