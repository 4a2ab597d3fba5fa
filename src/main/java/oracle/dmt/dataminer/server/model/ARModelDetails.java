/*
 * Turns the details of an association model into viewer data: rules with their condition and
 * association items, frequent itemsets, the itemsets offered as rule item filters, and summary
 * metrics. Each list method prepares one statement on the caller's connection and binds the
 * combined model name and the filter's limits. It appends an ORDER BY built from the sort keys,
 * maps each row through the Oracle object types, and closes the statement in a finally block.
 * Rules are then narrowed on the client by the filter's item sets, and filter itemsets by name and
 * fetch size. The metric methods open their own connection and run one-row aggregate queries
 * through query.
 */
package oracle.dmt.dataminer.server.model;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.HashMap;
import java.util.Vector;

import oracle.dmt.dataminer.generated.server.DmItems;
import oracle.dmt.dataminer.generated.server.DmPredicate;
import oracle.dmt.dataminer.generated.server.DmPredicates;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.ide.Context;
import oracle.jdbc.OracleResultSet;

/**
 * Reads the rules and frequent itemsets of an association model through the database's model
 * detail functions. Limits and model names are bound; the sort column comes from a fixed list.
 */
public class ARModelDetails
{
    /**
     * Placeholders bind, in order, the model name, fetch size, minimum confidence, minimum
     * support, maximum and minimum rule length, then minimum lift twice: the first lift
     * placeholder is tested for NULL and the second compared, so one null switches the lift test
     * off and one number applies it.
     */
    private static final String RULES_QRY =
        "SELECT rule_id, antecedent, consequent, rule_support, rule_confidence, rule_lift " +
        "FROM TABLE(DBMS_DATA_MINING.GET_ASSOCIATION_RULES(?, ?, NULL, ?, ?, ?, ?)) WHERE (? IS NULL OR rule_lift >= ?)";

    /**
     * Binds the model name, fetch size and maximum itemset length, then minimum support twice in
     * the same NULL-or-compare pattern as the lift test of the rules query.
     */
    private static final String ITEMSETS_QRY =
        "SELECT itemsets_id, items, support, number_of_items " +
        "FROM TABLE(DBMS_DATA_MINING.GET_FREQUENT_ITEMSETS(?, ?, ?)) WHERE (? IS NULL OR support >= ?)";

    /**
     * Binds the model name and top N, then the item count twice; a NULL count keeps itemsets of
     * every size, a number keeps only those with exactly that many items.
     */
    private static final String ITEM_QRY =
        "SELECT itemsets_id, items, support, number_of_items " +
        "FROM TABLE(DBMS_DATA_MINING.GET_FREQUENT_ITEMSETS(?, ?, NULL)) WHERE (? IS NULL OR number_of_items = ?)";

    /**
     * Only the model name is bound; getGlobalMetrics reads the count and the two maxima by
     * position 1 to 3.
     */
    private static final String RULE_METRICS_QRY =
        "SELECT COUNT(*), MAX(rule_support), MAX(rule_lift) FROM TABLE(DBMS_DATA_MINING.GET_ASSOCIATION_RULES(?))";

    /**
     * Column 3 counts itemsets of one item; getItemSetsGlobalMetrics reads columns 1 and 2 and
     * getGlobalMetrics columns 1 and 3, so the column order must not change.
     */
    private static final String ITEMSET_METRICS_QRY =
        "SELECT COUNT(*), MAX(support), SUM(CASE WHEN number_of_items = 1 THEN 1 ELSE 0 END) " +
        "FROM TABLE(DBMS_DATA_MINING.GET_FREQUENT_ITEMSETS(?, NULL))";

    /**
     * Unnests the items of every itemset through TABLE(t.items), so the extremes and the distinct
     * subname count run over all items of all itemsets; the seven columns map by position to seven
     * metric keys.
     */
    private static final String ITEM_METRICS_QRY =
        "SELECT MIN(i.attribute_name), MAX(i.attribute_name), MIN(i.attribute_subname), MAX(i.attribute_subname), " +
        "COUNT(DISTINCT i.attribute_subname), MIN(i.attribute_str_value), MAX(i.attribute_str_value) " +
        "FROM TABLE(DBMS_DATA_MINING.GET_FREQUENT_ITEMSETS(?, NULL)) t, TABLE(t.items) i";

    /**
     * The rules that pass the filter, at most its fetch size (all when 0), in the order of its
     * first sort key in use.
     */
    public Vector<RuleRowData> getRules(Connection cn, String userName, String modelName, ARRulesFilterSetting filter)
        throws Exception
    {
        // With the filter specification off, every threshold binds NULL and the client-side item
        // filter is skipped, so only fetch size and sort still apply.
        boolean use = filter.isUseFilterSpecification();
        // The prefix maps the SUPPORT sort key to rule_support here.
        String sql = RULES_QRY + orderBy(filter.getSortSpecification(), "rule_");
        Vector<RuleRowData> rules = new Vector<RuleRowData>();
        // Prepared before the try, so a failure here leaves nothing to close; closing the
        // statement in the finally block also releases its result set if reading throws.
        PreparedStatement pstmt = cn.prepareStatement(sql);
        try
        {
            pstmt.setString(1, Model.getCombinedUserNameModelName(userName, modelName, false));
            // A fetch size of 0 or less binds NULL through setIntOrNull, so all rules are asked
            // for.
            setIntOrNull(pstmt, 2, filter.getFetchSize());
            // The conditional boxes the double thresholds; a threshold of 0.0 is still bound as
            // 0.0, since only null becomes NULL.
            setDoubleOrNull(pstmt, 3, use ? filter.getMinConfidence() : null);
            setDoubleOrNull(pstmt, 4, use ? filter.getMinSupport() : null);
            // Lengths of 0 bind NULL, so with the filter in use a length left at 0 sets no bound
            // on that side.
            setIntOrNull(pstmt, 5, use ? filter.getMaxRuleLength() : 0);
            setIntOrNull(pstmt, 6, use ? filter.getMinRuleLength() : 0);
            setDoubleOrNull(pstmt, 7, use ? filter.getMinLift() : null);
            setDoubleOrNull(pstmt, 8, use ? filter.getMinLift() : null);
            ResultSet rs = pstmt.executeQuery();
            while (rs.next())
            {
                // Condition and association come back as Oracle object columns, read through the
                // driver's OracleResultSet; a null column becomes an empty item list in toItems.
                DmPredicates ante = (DmPredicates)((OracleResultSet)rs).getORAData(2, DmPredicates.getORADataFactory());
                DmPredicates cons = (DmPredicates)((OracleResultSet)rs).getORAData(3, DmPredicates.getORADataFactory());
                RuleRowData rule = new RuleRowData(Integer.valueOf(rs.getInt(1)), toItems(ante), toItems(cons),
                                                   Double.valueOf(rs.getDouble(4)), Double.valueOf(rs.getDouble(5)),
                                                   Double.valueOf(rs.getDouble(6)));
                // The item filter runs after the fetch limit, so with a fetch size of 100 and 40
                // of those rules holding the filter items, 40 are returned.
                if (!use || holdsFilterItems(rule, filter.getFilterItems()))
                    rules.add(rule);
            }
            rs.close();
        }
        finally
        {
            pstmt.close();
        }
        return rules;
    }

    /**
     * The frequent itemsets that pass the filter, at most its fetch size (all when 0).
     */
    public Vector<ItemSet> getItemSets(Connection cn, String userName, String modelName, ItemSetsFilterSetting filter)
        throws Exception
    {
        boolean use = filter.isUseFilterSpecification();
        Vector<ItemSet> sets = new Vector<ItemSet>();
        PreparedStatement pstmt = cn.prepareStatement(ITEMSETS_QRY + orderBy(filter.getSortSpecification(), ""));
        try
        {
            pstmt.setString(1, Model.getCombinedUserNameModelName(userName, modelName, false));
            setIntOrNull(pstmt, 2, filter.getFetchSize());
            // A maximum length of 0, or the filter being off, binds NULL.
            setIntOrNull(pstmt, 3, use ? filter.getMaxItemSetLength() : 0);
            setDoubleOrNull(pstmt, 4, use ? filter.getMinSupport() : null);
            setDoubleOrNull(pstmt, 5, use ? filter.getMinSupport() : null);
            ResultSet rs = pstmt.executeQuery();
            while (rs.next())
                sets.add(new ItemSet(Integer.valueOf(rs.getInt(1)), readItems(rs), Double.valueOf(rs.getDouble(3)),
                                     Integer.valueOf(rs.getInt(4))));
            rs.close();
        }
        finally
        {
            pstmt.close();
        }
        return sets;
    }

    /**
     * The itemsets offered as rule item filters: those with the chosen number of items (when in
     * use) whose item names contain the name filter (ignoring case), the top N by support when
     * that is in use, at most the fetch size.
     */
    public Vector<FilterItemSet> getItemSets(Connection cn, String userName, String modelName,
                                             ItemSetFilterSetting filter) throws Exception
    {
        Vector<FilterItemSet> sets = new Vector<FilterItemSet>();
        // Upper-cased once so the per-item contains check ignores case; a null filter becomes
        // empty, which lets every itemset through.
        String nameFilter = (filter.getNameFilter() == null) ? "" : filter.getNameFilter().toUpperCase();
        // A top N of 0 binds NULL, asking for every itemset.
        int topN = filter.isUseTopN() ? filter.getTopNBySupport() : 0;
        Integer numberOfItems = filter.isUseNumberOfItems() ? filter.getNumberOfItems() : null;
        PreparedStatement pstmt = cn.prepareStatement(ITEM_QRY + orderBy(filter.getSortSpecification(), ""));
        try
        {
            pstmt.setString(1, Model.getCombinedUserNameModelName(userName, modelName, false));
            setIntOrNull(pstmt, 2, topN);
            // Bound twice for the NULL-or-equals test; an item count not in use, or of 0, binds
            // NULL.
            setIntOrNull(pstmt, 3, numberOfItems == null ? 0 : numberOfItems.intValue());
            setIntOrNull(pstmt, 4, numberOfItems == null ? 0 : numberOfItems.intValue());
            ResultSet rs = pstmt.executeQuery();
            // The fetch size caps the sets kept after the name filter, while top N limits rows
            // inside the query before it: with top N 10 and 3 of those matching the name, 3 sets
            // come back.
            while (rs.next() && (filter.getFetchSize() <= 0 || sets.size() < filter.getFetchSize()))
            {
                Vector<Item> items = readItems(rs);
                // A set matches when any of its items holds the filter text in the
                // NC_NAME_SUBNAME_ONLY form of its full attribute name, so filter AGE keeps a set
                // with an item named CUST_AGE.
                boolean matches = nameFilter.length() == 0;
                for (Item item : items)
                    matches |= item.getFullAttributeName(Item.NameContent.NC_NAME_SUBNAME_ONLY).toUpperCase().contains(nameFilter);
                if (matches)
                    sets.add(new FilterItemSet(Integer.valueOf(rs.getInt(1)), items, Double.valueOf(rs.getDouble(3)),
                                               Integer.valueOf(rs.getInt(4))));
            }
            rs.close();
        }
        finally
        {
            pstmt.close();
        }
        return sets;
    }

    /**
     * Counts and extremes of the model's rules and items, under the ODMR_AR_GLOBAL_METERICS keys.
     */
    public HashMap getGlobalMetrics(Context context, String userName, String modelName) throws Exception
    {
        HashMap<String, Object> metrics = new HashMap<String, Object>();
        // This connection serves these queries alone and is closed in the finally block, even when
        // a query throws.
        Connection cn = Connections.getUniqueConnection(context);
        try
        {
            String model = Model.getCombinedUserNameModelName(userName, modelName, false);
            // Aggregates without GROUP BY always yield one row, so query lands on it; for a model
            // without rules the count is 0 and the maxima are null.
            ResultSet rs = query(cn, RULE_METRICS_QRY, model);
            metrics.put(AssociationRules.ODMR_AR_GLOBAL_METERICS.TOTAL_RULES_COUNT, rs.getObject(1));
            metrics.put(AssociationRules.ODMR_AR_GLOBAL_METERICS.MAXIMUM_SUPPORT_VALUE, rs.getObject(2));
            metrics.put(AssociationRules.ODMR_AR_GLOBAL_METERICS.MAXIMUM_LIFT_VALUE, rs.getObject(3));
            // Closing the statement also closes its result set before rs is reused for the next
            // query.
            rs.getStatement().close();
            rs = query(cn, ITEMSET_METRICS_QRY, model);
            metrics.put(AssociationRules.ODMR_AR_GLOBAL_METERICS.TOTAL_ITEMSET_COUNT, rs.getObject(1));
            // Column 2, the highest itemset support, is not kept here; getItemSetsGlobalMetrics
            // reads it.
            metrics.put(AssociationRules.ODMR_AR_GLOBAL_METERICS.SINGLE_ITEMSET_COUNT, rs.getObject(3));
            rs.getStatement().close();
            rs = query(cn, ITEM_METRICS_QRY, model);
            metrics.put(AssociationRules.ODMR_AR_GLOBAL_METERICS.MIN_ATTRIBUTE_NAME, rs.getObject(1));
            metrics.put(AssociationRules.ODMR_AR_GLOBAL_METERICS.MAX_ATTRIBUTE_NAME, rs.getObject(2));
            metrics.put(AssociationRules.ODMR_AR_GLOBAL_METERICS.MIN_ATTRIBUTE_SUBNAME, rs.getObject(3));
            metrics.put(AssociationRules.ODMR_AR_GLOBAL_METERICS.MAX_ATTRIBUTE_SUBNAME, rs.getObject(4));
            metrics.put(AssociationRules.ODMR_AR_GLOBAL_METERICS.ATTRIBUTE_SUBNAME_COUNT, rs.getObject(5));
            metrics.put(AssociationRules.ODMR_AR_GLOBAL_METERICS.MIN_ATTRIBUTE_VALUE, rs.getObject(6));
            metrics.put(AssociationRules.ODMR_AR_GLOBAL_METERICS.MAX_ATTRIBUTE_VALUE, rs.getObject(7));
            rs.getStatement().close();
        }
        finally
        {
            cn.close();
        }
        return metrics;
    }

    /**
     * Number of itemsets and highest support, under the ODMR_AR_ITEMSETS_GLOBAL_METERICS keys.
     */
    public HashMap getItemSetsGlobalMetrics(Context context, String userName, String modelName) throws Exception
    {
        HashMap<String, Object> metrics = new HashMap<String, Object>();
        Connection cn = Connections.getUniqueConnection(context);
        try
        {
            ResultSet rs = query(cn, ITEMSET_METRICS_QRY, Model.getCombinedUserNameModelName(userName, modelName, false));
            metrics.put(AssociationRules.ODMR_AR_ITEMSETS_GLOBAL_METERICS.TOTAL_ITEMSETS_COUNT, rs.getObject(1));
            metrics.put(AssociationRules.ODMR_AR_ITEMSETS_GLOBAL_METERICS.MAXIMUM_SUPPORT_VALUE, rs.getObject(2));
            rs.getStatement().close();
        }
        finally
        {
            cn.close();
        }
        return metrics;
    }

    /** Runs a one-row query with the model bound; the caller closes its statement. */
    private static ResultSet query(Connection cn, String sql, String model) throws Exception
    {
        PreparedStatement pstmt = cn.prepareStatement(sql);
        pstmt.setString(1, model);
        ResultSet rs = pstmt.executeQuery();
        // Every caller passes an ungrouped aggregate query, which returns exactly one row, so the
        // cursor is on that row when returned.
        rs.next();
        return rs;
    }

    private static Vector<Item> readItems(ResultSet rs) throws Exception
    {
        // Column 2 of both itemset queries holds the items collection; a null collection yields an
        // empty vector.
        DmItems items = (DmItems)((OracleResultSet)rs).getORAData(2, DmItems.getORADataFactory());
        return (items == null) ? new Vector<Item>() : Item.createItemsFromDmItems(items);
    }

    /**
     * True when the rule holds every item of each filter item set where that set's action wants it:
     * in the condition, in the association, or in either.
     */
    private static boolean holdsFilterItems(RuleRowData rule, Vector<FilterItemSet> filterItems)
    {
        for (FilterItemSet set : filterItems)
        {
            // A null action is treated as FILTER_BOTH, and so is any value other than the two
            // single-side actions.
            int action = set.getFilterAction() == null ? FilterItemSet.FILTER_ACTIONS.FILTER_BOTH
                                                         : set.getFilterAction().intValue();
            // Every item of every set must pass: a CONDITION_ONLY set of A and B keeps the rule
            // A,B then C but drops A then B, as B sits only in the association. No sets keeps
            // every rule.
            for (Item item : set.getItems())
            {
                boolean inCondition = holdsItem(rule.getAntecedent(), item);
                boolean inAssociation = holdsItem(rule.getConsequent(), item);
                if (action == FilterItemSet.FILTER_ACTIONS.FILTER_CONDITION_ONLY ? !inCondition
                    : action == FilterItemSet.FILTER_ACTIONS.FILTER_ASSOCIATION_ONLY ? !inAssociation
                    : !(inCondition || inAssociation))
                    return false;
            }
        }
        return true;
    }

    private static boolean holdsItem(Vector<Item> items, Item item)
    {
        // Items match on full attribute name and on the text of their values through
        // String.valueOf, so two null values match and values of different types match when their
        // text is equal.
        for (Item i : items)
            if (i.getFullAttributeName().equals(item.getFullAttributeName()) &&
                String.valueOf(i.getValue()).equals(String.valueOf(item.getValue())))
                return true;
        return false;
    }

    private static Vector<Item> toItems(DmPredicates predicates)
    {
        Vector<Item> items = new Vector<Item>();
        if (predicates == null)
            return items;
        // The numeric value becomes a Double through doubleValue; a null one stays null.
        for (DmPredicate p : predicates.getArray())
            items.add(new Item(p.getAttributeName(), p.getAttributeSubname(),
                               p.getAttributeNumValue() == null ? null : Double.valueOf(p.getAttributeNumValue().doubleValue()),
                               p.getAttributeStrValue()));
        return items;
    }

    /**
     * ORDER BY for the first sort key in use; only the known columns are accepted.
     */
    private static String orderBy(Vector<SortSpec> specs, String rulePrefix)
    {
        for (SortSpec spec : specs)
        {
            // Keys not in use, unnamed or unknown are skipped, so the first usable key wins: LIFT
            // unused then SUPPORT descending, with prefix rule_, gives ORDER BY rule_support DESC;
            // no usable key leaves row order to the database.
            if (!spec.isUseIt() || spec.getAttributeName() == null)
                continue;
            String column;
            String name = spec.getAttributeName();
            // Names match case-sensitively; LIFT and CONFIDENCE map to rule_ columns whatever the
            // prefix.
            if ("LIFT".equals(name) || "CONFIDENCE".equals(name))
                column = "rule_" + name.toLowerCase();
            else if ("SUPPORT".equals(name))
                column = rulePrefix + "support";
            else if ("NUMBER_OF_ITEMS".equals(name))
                column = "number_of_items";
            else if ("ITEMSET_ID".equals(name))
                column = "itemsets_id";
            else
                continue;
            return " ORDER BY " + column + (spec.isAscending() ? " ASC" : " DESC");
        }
        return "";
    }

    private static void setIntOrNull(PreparedStatement pstmt, int index, int value) throws Exception
    {
        // Zero and negative values bind NULL, so 0 means no limit for fetch sizes, top N, lengths
        // and item counts.
        if (value > 0)
            pstmt.setInt(index, value);
        else
            pstmt.setNull(index, Types.NUMERIC);
    }

    private static void setDoubleOrNull(PreparedStatement pstmt, int index, Double value) throws Exception
    {
        // Only null binds NULL; unlike setIntOrNull, zero is bound as a real value.
        if (value != null)
            pstmt.setDouble(index, value.doubleValue());
        else
            pstmt.setNull(index, Types.NUMERIC);
    }
}
