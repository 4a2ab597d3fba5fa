/*
 * Shows a tree node's rule, surrogate rules and target value frequencies in three tabs, and opens
 * each new pane on the tab last selected in any pane.
 */
package oracle.dmt.dataminer.mviewer.dtree;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.dmt.dataminer.mviewer.dtree.model.TreeNode;

public class NodeDetailPane extends JTabbedPane implements ChangeListener
{
    /**
     * Static, so every pane shares it; 0 opens the Rule tab.
     */
    private static int index = 0;

    public NodeDetailPane(TreeNode treeNode)
    {
        RulePane rulePane = new RulePane(treeNode);
        TargetValuesPane targetValuesPane = new TargetValuesPane(treeNode);
        SurrogatePane surrogatePane = new SurrogatePane(treeNode);

        addTab("Rule", null, rulePane, "Node Rule");
        addTab("Surrogates", null, surrogatePane, "Surrogate Rules");
        addTab("Target Values", null, targetValuesPane, "Target Value Frequencies");

        setSelectedIndex(index);

        // Added after the initial selection, so that selection does not call stateChanged.
        addChangeListener(this);
    }

    public void stateChanged(ChangeEvent event)
    {
        // Saves the current tab for the next pane built.
        index = getSelectedIndex();
    }
}
