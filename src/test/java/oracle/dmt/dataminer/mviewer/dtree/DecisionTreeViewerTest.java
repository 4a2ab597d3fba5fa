/*
 * Parses a small PMML tree with the decision tree's own unmarshaller and builds the diagram model
 * from it. It checks the parent chain, the target values, the rule text of a leaf and of the root,
 * the surrogate text of a split node, and the order of a node's target counts under both settings
 * of the sort preference. That preference is a shared singleton, so its prior value is put back in
 * a finally block.
 */
package oracle.dmt.dataminer.mviewer.dtree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import oracle.dmt.dataminer.mviewer.dt.schema.PMML;
import oracle.dmt.dataminer.mviewer.dt.schema.ScoreDistribution;
import oracle.dmt.dataminer.mviewer.dtree.model.DecisionTreeSDMModel;
import oracle.dmt.dataminer.mviewer.dtree.model.TreeNode;
import oracle.dmt.dataminer.server.model.DecisionTree;

import org.junit.jupiter.api.Test;

/**
 * Guards the decision tree viewer: a model's PMML document, read with the decision tree's own
 * unmarshaller, becomes the diagram's tree of nodes, and a node's rule (its path's splits, with
 * surrogates taken apart) and target value counts are what the node detail panes show.
 */
public class DecisionTreeViewerTest {
    /**
     * Root 0 holds 100 records and has children 1 (45) and 2 (55). Node 1 splits on AGE <= 42 with
     * SEX IN (M) as a surrogate, and holds leaf 3, which adds CITY NOT IN (A B). Node 1 lists NO=5
     * before YES=40, the reverse of their sizes, so the two sort modes must give different orders.
     */
    private static final String PMML_DOC =
        "<PMML xmlns='http://www.dmg.org/PMML-3_1' version='3.1'><TreeModel modelName='DT_1'>" +
        "<Node id='0' score='NO' recordCount='100'>" +
        "  <ScoreDistribution value='NO' recordCount='60'/><ScoreDistribution value='YES' recordCount='40'/>" +
        "  <Node id='1' score='YES' recordCount='45'>" +
        "    <CompoundPredicate booleanOperator='surrogate'>" +
        "      <SimplePredicate field='AGE' operator='lessOrEqual' value='42'/>" +
        "      <SimpleSetPredicate field='SEX' booleanOperator='isIn'><Array type='string'>M</Array></SimpleSetPredicate>" +
        "    </CompoundPredicate>" +
        "    <ScoreDistribution value='NO' recordCount='5'/><ScoreDistribution value='YES' recordCount='40'/>" +
        "    <Node id='3' score='YES' recordCount='30'>" +
        "      <SimpleSetPredicate field='CITY' booleanOperator='isNotIn'><Array type='string'>A B</Array></SimpleSetPredicate>" +
        "    </Node>" +
        "  </Node>" +
        "  <Node id='2' score='NO' recordCount='55'>" +
        "    <SimplePredicate field='AGE' operator='greaterThan' value='42'/>" +
        "  </Node>" +
        "</Node></TreeModel></PMML>";

    /**
     * Scans every diagram object, skipping links and anything else that is not a TreeNode, and
     * matches on the PMML node id; returns null for an unknown id.
     */
    private static TreeNode node(DecisionTreeSDMModel model, String id) {
        for (Enumeration e = model.getObjects(); e.hasMoreElements();) {
            Object o = e.nextElement();
            if (o instanceof TreeNode && id.equals(((TreeNode) o).getData().getId()))
                return (TreeNode) o;
        }
        return null;
    }

    @Test
    public void pmmlDocumentBecomesTheTreeWithRulesAndTargetCounts() throws Exception {
        // The unmarshaller returns Object, hence the cast to PMML.
        PMML pmml = (PMML) DecisionTree.createUnmarshaller().unmarshal(new StringReader(PMML_DOC));
        DecisionTreeSDMModel model = new DecisionTreeSDMModel(pmml, false);

        TreeNode root = model.getRoot();
        assertEquals("0", root.getData().getId());
        assertEquals(List.of("NO", "YES"), model.getTargetValues());
        TreeNode leaf = node(model, "3");
        // The chain runs 3 to 1 to 0, and the root has no parent.
        assertSame(node(model, "1"), leaf.getParent());
        assertSame(root, leaf.getParent().getParent());
        assertNull(root.getParent());
        assertEquals(2, model.getLinks(root).size(), "root linked to its two children");

        // Every tag becomes a space and whitespace runs collapse to one space, so the comparison
        // ignores markup. The escaped &lt; survives because only tags are stripped, not entities.
        // The rule joins node 1's primary split (without its SEX surrogate) and node 3's CITY set,
        // then the leaf's score.
        String rule = TreeRule.getRulesHtml(leaf, true).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
        assertEquals(" IF AGE &lt;= 42 AND CITY NOT IN (A B) THEN YES ", rule);
        // The surrogate split of node 1 is reported separately, which is why SEX IN (M) does not
        // appear in the leaf's rule.
        String surrogates = TreeRule.getSurrogateRulesHtml(node(model, "1"), true);
        assertTrue(surrogates.contains("SEX IN (M)"), surrogates);
        // The root has no predicate, so its rule reduces to THEN and its score.
        assertEquals(" THEN NO ", TreeRule.getRulesHtml(root, true).replaceAll("<[^>]*>", " ")
                                                .replaceAll("\\s+", " "), "the root's rule is its prediction");

        // The original value is saved so the finally block can restore it for other tests.
        DecisionTreePreferencesSettings prefs = DecisionTreePreferencesSettings.getInstance();
        boolean rootOrder = prefs.isSortByRootOrder();
        try {
            List<String> order = new ArrayList<String>();
            // With root order off, node 1's counts come out largest first: YES=40, then NO=5. The
            // int cast keeps any fractional part out of the text.
            prefs.setSortByRootOrder(false);
            for (ScoreDistribution sd : node(model, "1").getScoreDistributions())
                order.add(sd.getValue() + "=" + (int) sd.getRecordCount());
            assertEquals(List.of("YES=40", "NO=5"), order, "highest count first");
            order.clear();
            // With root order on, the root's listing order (NO, YES) is kept, although NO has the
            // smaller count at node 1.
            prefs.setSortByRootOrder(true);
            for (ScoreDistribution sd : node(model, "1").getScoreDistributions())
                order.add(sd.getValue());
            assertEquals(List.of("NO", "YES"), order, "root's order");
        } finally {
            prefs.setSortByRootOrder(rootOrder);
        }
    }
}
