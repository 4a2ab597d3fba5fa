package oracle.dmt.dataminer.workflow.dialog.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.workflow.dialog.AbstractDialogPanel;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Base of the edit dialogs of nodes that read the columns of a data node. A subclass builds the
 * dialog around its panel; OK runs the panel's doWork, which may keep the dialog open.
 */
public abstract class DataConsumerAttributesDialog<T extends AbstractNode> {
    /** The IDE context of the current invoke. */
    protected Context context;
    /** Name of the dialog window. */
    protected String wizName = DataDialogsLrb.get("DIALOG_TITLE");

    /**
     * A panel of these dialogs: doWork writes it to the node and returns false to keep the dialog
     * open.
     */
    public interface Panel {
        boolean doWork();
    }

    public DataConsumerAttributesDialog() {
    }

    /**
     * Shows the dialog for node, whose input is sourceNode. Returns true when the user pressed OK
     * and the panel's work was done.
     */
    public boolean invoke(Context context, T node, AbstractDataNode sourceNode) {
        this.context = context;
        boolean result = false;
        try {
            JEWTDialog dlg = buildDialog(context, node, sourceNode);
            dlg.setTitle(getDialogTitle());
            dlg.setResizable(true);
            registerHelp(dlg);
            result = WizardLauncher.runDialog(dlg);
        } catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, DataDialogsLrb.get("DIALOG_FAIL_TITLE"),
                                                DataDialogsLrb.get("DIALOG_FAIL_MSG"), null);
        } finally {
            if (!result)
                cancel();
        }
        return result;
    }

    protected abstract JEWTDialog buildDialog(Context context, T node, AbstractDataNode sourceNode);

    /**
     * A dialog with panel as its content, OK enabled only while the workflow is writable, and the
     * close vetoed when the panel's doWork fails.
     */
    protected JEWTDialog buildDialog(Context context, final AbstractDialogPanel panel) {
        JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), wizName, JEWTDialog.BUTTON_DEFAULT);
        dlg.setContent(panel);
        dlg.setOKButtonEnabled(panel.isWritable());
        dlg.addVetoableChangeListener(new VetoableChangeListener() {
            public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {
                if ("closed".equals(e.getPropertyName()) && Boolean.TRUE.equals(e.getNewValue()) &&
                    panel instanceof Panel && !((Panel)panel).doWork())
                    throw new PropertyVetoException("panel", e);
            }
        });
        return dlg;
    }

    /** Registers the help topic of the dialog's content. */
    protected void registerHelp(JEWTDialog dialog) {
    }

    protected String getDialogTitle() {
        return DataDialogsLrb.get("DIALOG_TITLE");
    }

    /** Called when the dialog does not end with OK. */
    protected void cancel() {
    }

    /**
     * The columns the node offers to its consumers; empty without a node.
     */
    protected List<AttributeType> getAvailableAttributes(AbstractDataNode node) {
        if (node == null)
            return new ArrayList<AttributeType>();
        return new ArrayList<AttributeType>(node.getAttributes().getAttribute());
    }
}
