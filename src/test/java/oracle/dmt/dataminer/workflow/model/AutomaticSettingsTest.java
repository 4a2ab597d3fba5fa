/*
 * Sets the four automatic-setting preferences of the Join, Test and Filter Column Details pages,
 * then creates one node of each type in a fresh model. The four auto specs must all be NO, and
 * after switching the preferences, all YES. The finally block leaves every preference on true
 * whether or not an assertion failed.
 */
package oracle.dmt.dataminer.workflow.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.List;

import oracle.dmt.dataminer.workflow.dialog.join.JoinPreferencesPanel;
import oracle.dmt.dataminer.workflow.dialog.tests.TestPreferencesPanel;
import oracle.dmt.dataminer.workflow.inspect.columnFilterDetails.FilterDetailsPreferenceSettings;
import oracle.dmt.dataminer.workflow.xmlschema.AutoSpecType;
import oracle.dmt.dataminer.workflow.xmlschema.FilterDetailsDataNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.JoinNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TestNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.WorkflowProcess;
import oracle.ide.config.Preferences;

import org.junit.jupiter.api.Test;

/**
 * Guards the rule that the Join, Test and Filter Column Details preference pages decide whether a
 * new node of theirs starts with automatic settings.
 */
public class AutomaticSettingsTest {
    /**
     * Each call makes a new model and new nodes, so every check sees the preferences as they are
     * now. The order is: join output columns, join keys, test models, filter details.
     */
    private static AutoSpecType[] newNodes() {
        WorkflowModel model = new WorkflowModel(new WorkflowProcess(), null);
        JoinNodeType join = (JoinNodeType)model.createNewNode(JoinNodeType.class).getData();
        return new AutoSpecType[] {
            join.getOutputColumns().getAutoSpec(), join.getKeyColumns().getAutoSpec(),
            ((TestNodeType)model.createNewNode(TestNodeType.class).getData()).getTestModels().getAutoSpec(),
            ((FilterDetailsDataNodeType)model.createNewNode(FilterDetailsDataNodeType.class).getData()).getAutoSpec() };
    }

    /**
     * The Join page has two flags, one for output data and one for keys; the other pages have one
     * each.
     */
    private static void setPreferences(boolean automatic) {
        JoinPreferencesPanel.JoinPreferenceSettings.getInstance().setAutomaticSettingData(automatic);
        JoinPreferencesPanel.JoinPreferenceSettings.getInstance().setAutomaticSettingKey(automatic);
        TestPreferencesPanel.TestPreferenceSettings.getInstance().setAutomaticSetting(automatic);
        FilterDetailsPreferenceSettings.getInstance(Preferences.getPreferences()).setAutomaticSetting(automatic);
    }

    @Test
    public void newNodesTakeTheirAutomaticSettingsFromThePreferences() {
        try {
            setPreferences(false);
            assertEquals(Collections.nCopies(4, AutoSpecType.NO), List.of(newNodes()));
            setPreferences(true);
            assertEquals(Collections.nCopies(4, AutoSpecType.YES), List.of(newNodes()));
        } finally {
            setPreferences(true);
        }
    }
}
