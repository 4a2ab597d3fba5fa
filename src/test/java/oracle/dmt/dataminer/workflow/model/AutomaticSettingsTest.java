package oracle.dmt.dataminer.workflow.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
    private static AutoSpecType[] newNodes() {
        WorkflowModel model = new WorkflowModel(new WorkflowProcess(), null);
        return new AutoSpecType[] {
            ((JoinNodeType)model.createNewNode(JoinNodeType.class).getData()).getOutputColumns().getAutoSpec(),
            ((TestNodeType)model.createNewNode(TestNodeType.class).getData()).getTestModels().getAutoSpec(),
            ((FilterDetailsDataNodeType)model.createNewNode(FilterDetailsDataNodeType.class).getData()).getAutoSpec() };
    }

    private static void setPreferences(boolean automatic) {
        JoinPreferencesPanel.JoinPreferenceSettings.getInstance().setAutomaticSettingData(automatic);
        TestPreferencesPanel.TestPreferenceSettings.getInstance().setAutomaticSetting(automatic);
        FilterDetailsPreferenceSettings.getInstance(Preferences.getPreferences()).setAutomaticSetting(automatic);
    }

    @Test
    public void newNodesTakeTheirAutomaticSettingsFromThePreferences() {
        try {
            setPreferences(false);
            assertEquals(java.util.List.of(AutoSpecType.NO, AutoSpecType.NO, AutoSpecType.NO), java.util.List.of(newNodes()));
            setPreferences(true);
            assertEquals(java.util.List.of(AutoSpecType.YES, AutoSpecType.YES, AutoSpecType.YES), java.util.List.of(newNodes()));
        } finally {
            setPreferences(true);
        }
    }
}
