package oracle.dmt.dataminer.workflow.dialog;

import java.awt.Component;
import java.util.List;

import oracle.dmt.dataminer.ValidationException;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.ide.Context;
import oracle.ide.controller.CommandProcessor;

/**
 * State behind an AbstractPropertiesDialog. The dialog loads it before the panels are shown; on OK
 * it clears it, lets the panel write the user's input into it, and when that marked it modified,
 * validates and finishes (persists) it.
 */
public abstract class AbstractPropertiesDialogState {
    private final Object _userObject;
    private boolean _modified = false;

    protected AbstractPropertiesDialogState(Object userObject) {
        _userObject = userObject;
    }

    /**
     * The object the dialog edits.
     */
    public Object getUserObject() {
        return _userObject;
    }

    /**
     * Reads what the panels show. Runs on a worker thread.
     */
    public abstract void load() throws Exception;

    /**
     * Checks the collected input; a failure keeps the dialog open.
     */
    public void validate() throws ValidationException {
    }

    /**
     * Persists the collected input.
     */
    public abstract void finish() throws Exception;

    /**
     * Asked before the input is processed; false keeps the dialog open.
     */
    public boolean confirm(Component parent) {
        return true;
    }

    /**
     * Forgets input collected by an earlier OK, so only the panel's current input counts.
     */
    public void clear() {
        _modified = false;
    }

    public void setModified(boolean modified) {
        _modified = modified;
    }

    public boolean isModified() {
        return _modified;
    }

    /**
     * Writes the properties to the node as one undoable change named transaction and validates the
     * node; a failure aborts the change and is thrown.
     */
    protected static void commitProperties(AbstractNode node, Context context, List<ComplexProperty> properties,
                                           String transaction) throws Exception {
        CommandProcessor cp = CommandProcessor.getInstance();
        cp.beginTrans(transaction);
        try {
            node.getUndoFilter().prepareUndoComplexPropertyList(node, context, properties);
            node.validate(true);
        } catch (Exception e) {
            cp.abortTrans();
            throw e;
        } finally {
            cp.endTrans();
        }
    }
}
