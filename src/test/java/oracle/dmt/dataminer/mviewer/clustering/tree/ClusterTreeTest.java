/*
 * Hands four cluster rows to the diagram model of a clustering model node's engine, then checks
 * the links, the layout coordinates, one box label and the number of drawn graphics. It then
 * replaces the rows with the root alone, to check that the old objects and drawings are dropped.
 * The two helpers only shorten how rows are built and how numeric properties are read.
 */
package oracle.dmt.dataminer.mviewer.clustering.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ilog.views.sdm.IlvSDMEngine;

import java.util.Collections;
import java.util.List;

import oracle.dmt.dataminer.mviewer.clustering.tree.model.ClusterTreeSDMModel;
import oracle.dmt.dataminer.navigator.modelnodes.KMModelNode;
import oracle.dmt.dataminer.server.model.ClusteringDetailRow;

import org.junit.jupiter.api.Test;

/**
 * Guards the cluster tree viewer's diagram: a clustering model node's engine, styled by the
 * cluster tree stylesheet, shows the node's cluster rows as a tree, one box per cluster on the
 * row of its level and a link from each parent to its child, and shows new rows in place of old.
 */
public class ClusterTreeTest {
    /**
     * Passes the id twice, once as the row's name text, and passes the parent (null for a root)
     * and the level through; the fixed 0.5 and the trailing nulls are values none of the
     * assertions read.
     */
    private static ClusteringDetailRow cluster(int id, Integer parent, int level, int count) {
        return new ClusteringDetailRow(id, String.valueOf(id), count, parent, level, 0.5, null, null, null, null, null);
    }

    /**
     * Casting through Number accepts whatever numeric type the model stores for "x" or "y"; a
     * property the model lacks would fail here with a NullPointerException.
     */
    private static int number(ClusterTreeSDMModel model, Object cluster, String property) {
        return ((Number) model.getObjectProperty(cluster, property)).intValue();
    }

    @Test
    public void aClusteringNodesClusterRowsBecomeItsTree() {
        // Only the suffix of the first stylesheet's path is checked, since the prefix depends on
        // where resources are loaded from.
        IlvSDMEngine engine = new KMModelNode().getEngine();
        assertTrue(engine.getStyleSheets()[0].endsWith("/oracle/dmt/dataminer/navigator/css/clust.css"),
                   "the stylesheet is found");
        ClusterTreeSDMModel model = (ClusterTreeSDMModel) engine.getModel();
        ClusteringDetailRow root = cluster(1, null, 1, 100);
        ClusteringDetailRow left = cluster(2, 1, 2, 60);
        ClusteringDetailRow right = cluster(3, 1, 2, 40);
        ClusteringDetailRow leaf = cluster(4, 2, 3, 60);
        // Cluster 1 is the root at level 1, clusters 2 and 3 are its children at level 2, and
        // cluster 4 hangs under 2 at level 3, which gives three parent-child links.
        model.setClusters(List.of(root, left, right, leaf), false);

        assertEquals(2, model.getLinks(root).size(), "the root is linked to its two children");
        // The leaf has only the link from its parent, so index 0 is the 2 to 4 link.
        Object link = model.getLinks(leaf).get(0);
        assertSame(left, model.getFrom(link));
        assertSame(leaf, model.getTo(link));
        assertEquals(number(model, left, "y"), number(model, right, "y"), "one level, one row");
        assertNotEquals(number(model, left, "x"), number(model, right, "x"));
        assertTrue(number(model, leaf, "y") > number(model, left, "y"));
        // For cluster 3 with count 40 the label is "3", two spaces, the localized count caption,
        // one space, then "40".
        assertEquals("3  " + ClusteringTreeEditorLrb.get(ClusteringTreeEditorLrb.CLUSTER_COUNT) + " 40",
                     model.getObjectProperty(right, "label"));
        assertEquals(7, engine.getGrapher().getGraphics().size(), "four boxes and three links drawn");

        // After the replacement both the model's objects and the grapher's graphics must shrink to
        // the single root.
        model.setClusters(List.of(root), true);
        assertEquals(List.of(root), Collections.list(model.getObjects()), "the old clusters and links are gone");
        assertEquals(1, engine.getGrapher().getGraphics().size());
    }
}
