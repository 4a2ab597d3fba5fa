/*
 * Base Swing panel for a workflow node dialog. It keeps the IDE context and the AbstractNode it
 * was created for. Whether it is writable depends on the workflow node open in the current editor,
 * not on its own stored context.
 */
package oracle.dmt.dataminer.workflow.dialog;

import javax.swing.JPanel;

import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.ide.Context;
import oracle.ide.editor.EditorManager;

public abstract class AbstractDialogPanel extends JPanel implements DataminerGUIPanel {

    protected Context _context;
    protected AbstractNode _data;

    public AbstractDialogPanel(final Context context, final AbstractNode data) {
        super();
        _context = context;
        _data = data;
    }

    public AbstractNode getData() {
        return _data;
    }

    public Context getContext() {
        return _context;
    }

    public void cleanUp() {
    }

    public boolean isWritable() {
        // Assumes an editor is open and that its context node is a WorkflowNode; otherwise the
        // call chain or the cast throws.
        Context currentContext =
            EditorManager.getEditorManager().getCurrentEditor().getContext();
        return !((WorkflowNode)currentContext.getNode()).isReadOnly();
    }

}
