/*
 * Drives build nodes in an OpenWorkflow: it adds a classification and a clustering build node fed
 * from CUST, creates a decision tree model, changes one of its settings through the advanced
 * settings panel, commits it into the node, and then checks model names. The order matters:
 * checkModelName reports MY_TREE as in use only after commitModelEdits has stored the model in the
 * classification node.
 */
package oracle.dmt.dataminer.workflow.dialog.build;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JTextField;

import oracle.dmt.dataminer.workflow.dialog.OpenWorkflow;
import oracle.dmt.dataminer.workflow.model.AbstractBuildNode;
import oracle.dmt.dataminer.workflow.xmlschema.BuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ClassificationBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ClusteringBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.DecisionTreeModelType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningAlgorithmType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningAttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;

import org.junit.jupiter.api.Test;

/**
 * Guards the job "add a model to a build node": a build node takes its input's columns as its
 * attributes (the target list), a new model of the chosen algorithm gets them as inputs and is
 * kept in the node with the algorithm settings chosen for it; and the rule its name rests on (1 to
 * 30 characters, a database object name, not used by another model of the workflow).
 */
public class NewModelTest {
    @Test
    public void aNamedModelIsAddedWithItsSettingsAndItsNameIsChecked() throws Exception {
        try (OpenWorkflow w = new OpenWorkflow()) {
            // Both nodes take CUST as their input; the clustering node serves only as the node
            // whose new names are checked.
            AbstractBuildNode classification = (AbstractBuildNode)w.add(ClassificationBuildNodeType.class, w.node("CUST"));
            AbstractBuildNode clustering = (AbstractBuildNode)w.add(ClusteringBuildNodeType.class, w.node("CUST"));
            List<String> attributes = new ArrayList<String>();
            for (MiningAttributeType a : ((BuildNodeType)classification.getData()).getMiningAttributes().getMiningAttribute())
                attributes.add(a.getName());
            // The attributes follow CUST's columns in order: ID, then AGE.
            assertEquals(List.of("ID", "AGE"), attributes);

            ModelType tree = classification.createModel(MiningAlgorithmType.DECISION_TREE, "MY_TREE", "m1");
            assertTrue(tree instanceof DecisionTreeModelType);
            // Index 1 is AGE, and a new model marks it as an input with Yes.
            assertEquals("Yes", tree.getMiningAttributes().getMiningAttribute().get(1).getInput());
            // The edits map is keyed by model id and holds the NEW record, as the dialog collects
            // it before OK.
            ModelEditRecord record = new ModelEditRecord(ModelEditRecord.NEW, tree);
            HashMap<String, ModelEditRecord> edits = new HashMap<String, ModelEditRecord>();
            edits.put(tree.getId(), record);
            AdvancedSettingsPanel panel = OpenWorkflow.onEdt(() -> new AdvancedSettingsPanel(w.context(), classification, edits));
            assertEquals(List.of(record.getModel()), panel.getModelsDataList(), "an added model is offered before OK");
            // Each text field showing 7 is set to 9, and applyAlgorithmSettings must accept the
            // change; after the commit, TREE_TERM_MAX_DEPTH must read 9.
            assertTrue(OpenWorkflow.onEdt(() -> {
                for (JTextField f : OpenWorkflow.all(panel, JTextField.class))
                    if ("7".equals(f.getText()))
                        f.setText("9");
                return panel.applyAlgorithmSettings();
            }));
            // The commit moves the NEW record's model into the node's model list, which is read
            // back at index 0.
            AdvancedSettingsDialog.commitModelEdits(classification, edits, "add");
            ModelType kept = ((BuildNodeType)classification.getData()).getModels().getModel().get(0);
            assertEquals("MY_TREE", kept.getName());
            assertTrue(kept.getModelSettingsODM().getModelSettingODM().stream()
                       .anyMatch(s -> s.getName().equals("TREE_TERM_MAX_DEPTH") && s.getValue().equals("9")));

            // The empty name and a 31-character name both get the length message built with the
            // limit 30.
            String tooLong = MessageFormat.format(BuildEditorLrb.get("ADD_NAME_ERROR"), 30);
            assertEquals(tooLong, NewModelDialog.checkModelName(w.context(), clustering, "", List.of()));
            assertEquals(tooLong, NewModelDialog.checkModelName(w.context(), clustering, "M".repeat(31), List.of()));
            // A double quote makes the name invalid as a database object name.
            assertEquals(BuildEditorLrb.get("MODEL_NAME_INVALID_TITLE"), NewModelDialog.checkModelName(w.context(), clustering, "MY\"TREE", List.of()));
            // MY_TREE is now taken by the classification node's model, so another node in the
            // workflow cannot reuse it.
            assertEquals(BuildEditorLrb.get("MODEL_NAME_IN_USE_WFCUR"), NewModelDialog.checkModelName(w.context(), clustering, "MY_TREE", List.of()));
            // A null result means the name is accepted.
            assertNull(NewModelDialog.checkModelName(w.context(), clustering, "MY_CLUSTERS", List.of()));
        }
    }
}
