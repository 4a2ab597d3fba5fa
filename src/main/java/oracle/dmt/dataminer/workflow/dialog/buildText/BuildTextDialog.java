/*
 * Edits which input text columns a build text node transforms, through the shared properties
 * dialog framework. invoke wraps the node in a BuildTextState, whose load fills a copied transform
 * list and the list of input columns. finish writes the copy back as a ComplexProperty change. The
 * context given to invoke is kept for the panel and for the commit.
 */
package oracle.dmt.dataminer.workflow.dialog.buildText;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialog;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialogState;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.BuildTextNode;
import oracle.dmt.dataminer.workflow.model.DataProvider;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.BuildTextNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TransformationSourceAttribute;
import oracle.ide.Context;

/**
 * Edits the text transforms of a build text node: which text columns of its input are transformed
 * and the name of the column each transform outputs.
 */
public class BuildTextDialog extends AbstractPropertiesDialog {
    /**
     * The node property under which the list of transformed source columns is written.
     */
    public static final String TRANSFORMATION_SOURCE_ATTRIBUTES = "transformationSourceAttributes";

    /**
     * Set by invoke before the inherited invoke runs, since buildPanel reads it.
     */
    private Context _context;

    public boolean invoke(Context context, BuildTextNode node) {
        _context = context;
        return invoke(new BuildTextState(context, node));
    }

    protected JPanel buildPanel() {
        return new BuildTextPanel(getTraversableContext(), _context);
    }

    protected String getWizardName() {
        return DialogsLrb.get(DialogsLrb.BUILD_TEXT_DIALOG_TITLE);
    }

    protected String getDialogTitle() {
        return DialogsLrb.get(DialogsLrb.BUILD_TEXT_DIALOG_TITLE);
    }

    /**
     * A working copy of the node's text settings and the input columns.
     */
    static class BuildTextState extends AbstractPropertiesDialogState {
        private final Context _context;
        /**
         * Null until load runs.
         */
        private BuildTextNodeType _working;
        private final List<AttributeType> _inputs = new ArrayList<AttributeType>();

        BuildTextState(Context context, BuildTextNode node) {
            super(node);
            _context = context;
        }

        BuildTextNode getNode() {
            return (BuildTextNode)getUserObject();
        }

        /**
         * The copy the panel edits.
         */
        BuildTextNodeType getWorkingCopy() {
            return _working;
        }

        List<AttributeType> getInputs() {
            return _inputs;
        }

        public void load() throws Exception {
            _working = new BuildTextNodeType();
            // Each transform is copied, so edits to the working copy reach the node only when
            // finish commits them.
            for (TransformationSourceAttribute a : ((BuildTextNodeType)getNode().getData()).getTransformationSourceAttribute())
                _working.getTransformationSourceAttribute().add((TransformationSourceAttribute)MetaDataHelper.copyMetadataObject(a));
            // Cleared first so a second load does not list the columns twice.
            _inputs.clear();
            AbstractNode parent = getNode().findParentNode();
            // Only a parent that is a DataProvider supplies columns; otherwise the input list
            // stays empty.
            if (parent instanceof DataProvider)
                _inputs.addAll(((DataProvider)parent).getAttributes().getAttribute());
        }

        /**
         * Writes the transforms as one undoable change and validates the node.
         */
        public void finish() throws Exception {
            BuildTextNode node = getNode();
            // The new and old values are both fresh ArrayLists, so later changes to the working
            // list or the node's list do not change what the property holds.
            ComplexProperty property = new ComplexProperty(TRANSFORMATION_SOURCE_ATTRIBUTES,
                                                           new ArrayList<TransformationSourceAttribute>(_working.getTransformationSourceAttribute()));
            property.setOldData(new ArrayList<TransformationSourceAttribute>(((BuildTextNodeType)node.getData()).getTransformationSourceAttribute()));
            List<ComplexProperty> properties = new ArrayList<ComplexProperty>();
            properties.add(property);
            // Commits the single property under the build-text transaction name, using the context
            // given to invoke.
            commitProperties(node, _context, properties, DialogsLrb.get(DialogsLrb.BUILDTEXT_NODE_EDIT_TRANSACTION_NAME));
        }
    }
}
