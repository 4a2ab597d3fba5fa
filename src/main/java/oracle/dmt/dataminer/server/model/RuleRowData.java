/*
 * Carries one association rule as read for display and keeps its item lists and measures
 * unchanged. getLength derives the rule's size from both lists.
 */
package oracle.dmt.dataminer.server.model;

import java.util.Vector;

/**
 * One association rule: id, IF items (antecedent), THEN items (consequent), support, confidence
 * and lift.
 */
public class RuleRowData
{
    private final Integer _ruleId;
    private final Vector<Item> _antecedent;
    private final Vector<Item> _consequent;
    private final Double _support;
    private final Double _confidence;
    private final Double _lift;

    public RuleRowData(Integer ruleId, Vector<Item> antecedent, Vector<Item> consequent, Double support,
                       Double confidence, Double lift)
    {
        _ruleId = ruleId;
        // The caller's vectors are kept by reference, so later changes to them show through the
        // getters.
        _antecedent = antecedent;
        _consequent = consequent;
        _support = support;
        _confidence = confidence;
        _lift = lift;
    }

    public Integer getRuleId() { return _ruleId; }

    public Vector<Item> getAntecedent() { return _antecedent; }

    public Vector<Item> getConsequent() { return _consequent; }

    public Double getSupport() { return _support; }

    public Double getConfidence() { return _confidence; }

    public Double getLift() { return _lift; }

    /** Number of items in the rule. */
    public int getLength()
    {
        // For IF {A, B} THEN {C} this gives 3; a null antecedent or consequent throws
        // NullPointerException.
        return _antecedent.size() + _consequent.size();
    }
}
