package oracle.dmt.dataminer.workflow.dialog.buildText;

import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.workflow.inspect.buildText.WorkflowBuildTextNodePropertyProxyModel;
import oracle.dmt.dataminer.workflow.model.BuildTextNode;
import oracle.dmt.dataminer.workflow.xmlschema.BuildTextNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TextNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TransformationSourceAttribute;
import oracle.ide.Context;
import oracle.ide.wizard.FSMWizard;

/**
 * What the transform wizard edits: the source columns chosen for text transforms, which of them
 * are kept, and the name of each one's output column. updateNode adds the kept transforms to the
 * text settings the wizard was started on and tells the build text panel.
 */
public class TransformWizardModel {
    private final BuildTextPanel _parent;
    private final TextNodeType _textNodeType;
    private final List<TransformationSourceAttribute> _columns;
    private final List<Boolean> _included = new ArrayList<Boolean>();
    private FSMWizard _wizard;
    private boolean _wizardCancelled = false;

    /**
     * The property model, context and node are those the wizard was started for; the model keeps
     * only the panel, the text settings and the columns.
     */
    public TransformWizardModel(BuildTextPanel parent, WorkflowBuildTextNodePropertyProxyModel propertyModel, Context context,
                                BuildTextNode node, TextNodeType textNodeType, List<TransformationSourceAttribute> selectedCols) {
        _parent = parent;
        _textNodeType = textNodeType;
        _columns = selectedCols;
        for (int i = 0; i < selectedCols.size(); i++)
            _included.add(Boolean.TRUE);
    }

    public void setWizard(FSMWizard wizard) {
        _wizard = wizard;
    }

    public void setWizardCancelled(boolean cancelled) {
        _wizardCancelled = cancelled;
    }

    /**
     * The columns the wizard was started on, in order.
     */
    public List<TransformationSourceAttribute> getColumns() {
        return _columns;
    }

    public boolean isIncluded(int index) {
        return _included.get(index);
    }

    public void setIncluded(int index, boolean included) {
        _included.set(index, included);
    }

    /**
     * The output name of a column: its alias when one is set, else its own name.
     */
    public static String getOutputName(TransformationSourceAttribute column) {
        return column.getAlias() == null || column.getAlias().length() == 0 ? column.getName() : column.getAlias();
    }

    /**
     * Output names of the transforms the text settings already hold for other columns.
     */
    public List<String> getUsedOutputNames() {
        return _parent.usedOutputNames(_columns);
    }

    /**
     * Adds (or replaces) the kept transforms in the text settings and refreshes the panel.
     */
    public void updateNode() {
        if (!(_textNodeType instanceof BuildTextNodeType))
            return;
        List<TransformationSourceAttribute> transforms = ((BuildTextNodeType)_textNodeType).getTransformationSourceAttribute();
        for (int i = 0; i < _columns.size(); i++) {
            if (!_included.get(i))
                continue;
            TransformationSourceAttribute column = _columns.get(i);
            for (int j = transforms.size() - 1; j >= 0; j--) {
                if (transforms.get(j).getName().equals(column.getName()))
                    transforms.remove(j);
            }
            transforms.add(column);
        }
        _parent.transformsChanged();
    }
}
