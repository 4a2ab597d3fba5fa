/*
 * Builds a read-only rule condition from a database object. The factory unpacks it with
 * OraValues.attributes, and create copies five attributes by position into fields that only the
 * getters read. DmPredicates.create builds one per non-null element, and DmRule reaches it through
 * DmPredicates for both sides of a rule.
 */
package oracle.dmt.dataminer.generated.server;

import java.math.BigDecimal;

import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

/**
 * One condition of a rule: attribute name, subname, operator, numeric value and string value, the object's attributes in that order.
 */
public class DmPredicate implements ORAData
{
    private String _attributeName;
    private String _attributeSubname;
    private String _conditionalOperator;
    private BigDecimal _attributeNumValue;
    private String _attributeStrValue;

    public static ORADataFactory getORADataFactory()
    {
        return (value, sqlType) -> (value == null) ? null : create(OraValues.attributes(value));
    }

    /**
     * Positions 0, 1, 2 and 4 are read as strings and position 3 as a number; an array shorter
     * than five throws ArrayIndexOutOfBoundsException.
     */
    static DmPredicate create(Object[] attrs) throws java.sql.SQLException
    {
        DmPredicate o = new DmPredicate();
        o._attributeName = OraValues.string(attrs[0]);
        o._attributeSubname = OraValues.string(attrs[1]);
        o._conditionalOperator = OraValues.string(attrs[2]);
        o._attributeNumValue = OraValues.number(attrs[3]);
        o._attributeStrValue = OraValues.string(attrs[4]);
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

    public String getConditionalOperator()
    {
        return _conditionalOperator;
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
