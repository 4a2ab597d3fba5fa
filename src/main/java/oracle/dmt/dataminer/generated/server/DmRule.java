/*
 * Builds a read-only rule from a database object with two nested condition collections. create
 * reads id, support and confidence as numbers and passes the IF and THEN collections to
 * DmPredicates.create. The factory maps a null value to null and otherwise unpacks it with
 * OraValues.attributes.
 */
package oracle.dmt.dataminer.generated.server;

import java.math.BigDecimal;

import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

/**
 * The rule of a cluster: id, IF and THEN conditions, support and confidence, the object's attributes in that order.
 */
public class DmRule implements ORAData
{
    private BigDecimal _ruleId;
    private DmPredicates _antecedent;
    private DmPredicates _consequent;
    private BigDecimal _ruleSupport;
    private BigDecimal _ruleConfidence;

    public static ORADataFactory getORADataFactory()
    {
        return (value, sqlType) -> (value == null) ? null : create(OraValues.attributes(value));
    }

    static DmRule create(Object[] attrs) throws java.sql.SQLException
    {
        DmRule o = new DmRule();
        o._ruleId = OraValues.number(attrs[0]);
        // Each side is converted on its own, so a null antecedent or consequent gives a null
        // DmPredicates while the other side is still built.
        o._antecedent = (attrs[1] == null) ? null : DmPredicates.create(OraValues.elements(attrs[1]));
        o._consequent = (attrs[2] == null) ? null : DmPredicates.create(OraValues.elements(attrs[2]));
        o._ruleSupport = OraValues.number(attrs[3]);
        o._ruleConfidence = OraValues.number(attrs[4]);
        return o;
    }

    public BigDecimal getRuleId()
    {
        return _ruleId;
    }

    public DmPredicates getAntecedent()
    {
        return _antecedent;
    }

    public DmPredicates getConsequent()
    {
        return _consequent;
    }

    public BigDecimal getRuleSupport()
    {
        return _ruleSupport;
    }

    public BigDecimal getRuleConfidence()
    {
        return _ruleConfidence;
    }
}
