/*
 * Defines a data source node through a two-step FSM wizard. A table chooser step is the start
 * state and leads to a columns step as the final state. Both steps share one
 * DataSourceWizardModel, put in the wizard's namespace as "wizardModel". runWizard creates that
 * model for the node, and run builds and shows the wizard. On finish, commit closes the table
 * step's viewers and, when a table was chosen, writes the table, copies of the chosen columns, the
 * node name and the SQL regeneration in one transaction. Cancel only closes the viewers. copyOf
 * also serves the package's attribute dialogs.
 */
package oracle.dmt.dataminer.workflow.dialog.data;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.util.List;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.dmt.dataminer.controls.TableChooserModel;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.DataSourceNode;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.DataSourceNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TableType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.CommitListener;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSMBuilder;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Defines a data source node in two steps: the table or view, then its columns. Finish writes
 * both to the node as one undoable change.
 */
public class DataSourceWizard {
    /**
     * The start state's only transition points at STATE_COLUMNS, which is the final state.
     */
    protected static final String STATE_TABLE = "table";
    protected static final String STATE_COLUMNS = "columns";

    /**
     * runWizard sets both fields before run, and run and commit read them, so a subclass calling
     * run must set them first.
     */
    protected Context _context;
    protected DataSourceWizardModel _wizModel;

    /**
     * Returns true when the wizard finished and the node was updated.
     */
    public boolean runWizard(Component parent, Context context, DataSourceNode node) {
        _context = context;
        _wizModel = new DataSourceWizardModel(context, node, true);
        // The help prefix yields the step topics "data_source_wizard_table" and
        // "data_source_wizard_columns".
        return run(parent, DataDialogsLrb.get("DATA_SOURCE_WIZ_NAME"), "data_source_wizard");
    }

    /**
     * Builds the table and column steps over _wizModel and runs them.
     */
    protected boolean run(Component parent, String title, String helpPrefix) {
        try {
            FSMBuilder fsmb = new FSMBuilder();
            Step tableStep = new Step(DataDialogsLrb.get("DATA_SOURCE_WIZ_TABLE_TITLE"),
                                      TableChooserAndViewerPane.class, helpPrefix + "_table");
            fsmb.newStartState(tableStep, STATE_COLUMNS);
            Step columnsStep = new Step(DataDialogsLrb.get("DATA_SOURCE_WIZ_COLUMNS_TITLE"),
                                        DataSourceColumnsPage.class, helpPrefix + "_columns");
            fsmb.newFinalState(STATE_COLUMNS, columnsStep);

            Namespace ns = new Namespace();
            // The model is published in the namespace the FSMWizard is built with, the same object
            // that commit later reads.
            ns.put("wizardModel", _wizModel);
            FSMWizard wizard = new FSMWizard(fsmb.getFSM(), ns);
            _wizModel.setWizard(wizard);
            wizard.setWelcomePageAdded(false);
            wizard.setFinishPageAdded(false);
            wizard.setWizardTitle(title);
            wizard.setShowStepNumber(true);
            wizard.setMustFinish(true);
            // Finish reaches commit() through this listener's commit, and cancel reaches close();
            // checkCommit and rollback do nothing.
            wizard.addCommitListener(new CommitListener() {
                public void checkCommit(ApplyEvent event) throws TraversalException {
                }
                public void commit(ApplyEvent event) throws TraversalException {
                    DataSourceWizard.this.commit();
                }
                public void rollback(ApplyEvent event) {
                }
                public void cancel(ApplyEvent event) {
                    close();
                }
            });

            Dialog owner = DialogUtil.getAncestorDialog(parent);
            // A parent dialog is preferred as owner; otherwise the parent's frame is used.
            WizardDialog dialog = owner != null ? wizard.getDialog(owner)
                                                : wizard.getDialog(DialogUtil.getAncestorFrame(parent));
            dialog.setMinimumSize(new Dimension(700, 550));
            return WizardLauncher.runDialog(dialog);
        } catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex,
                                                DataDialogsLrb.get("DATA_SOURCE_FAILURE_TITLE"),
                                                DataDialogsLrb.get("DATA_SOURCE_FAILURE_MSG"), null);
            // Any exception while building or showing the wizard is shown to the user and treated
            // as not finished.
            return false;
        }
    }

    /** Releases the viewers of the table step. */
    protected void close() {
        // The null check covers a wizard closed before the table step was created.
        if (_wizModel.getTableSelectionStep() != null)
            _wizModel.getTableSelectionStep().close();
    }

    /**
     * Writes the chosen table and columns to the node, names the node after the table and
     * regenerates its SQL, as one transaction.
     */
    protected void commit() {
        // The viewers are released first, even when no table was chosen and nothing gets written.
        close();
        DataSourceNode node = (DataSourceNode)_wizModel.getNode();
        TableChooserModel.TableRow row = _wizModel.getSelectedTable();
        // Without a selected table, commit returns before opening a transaction, so the node is
        // left as it was.
        if (row == null)
            return;
        CommandProcessor cp = CommandProcessor.getInstance();
        cp.beginTrans(DataDialogsLrb.get("TABLE_CHOOSER_TRANSACTION_NAME"));
        try {
            DataSourceNodeType data = (DataSourceNodeType)node.getData();
            // A new TableType replaces the old source table outright, so no fields of the previous
            // one carry over.
            TableType table = new TableType();
            table.setSchema(row.getSchema());
            table.setName(row.getTableName());
            data.setSourceTable(table);
            data.setAttributes(copyOf(_wizModel.getSelectedColumns()));
            OdmrSDMUndoFilter undoFilter = node.getUndoFilter();
            // Both prepareUndo calls run inside the transaction, so the rename to the table name
            // and the SQL regeneration join the table and column change.
            undoFilter.prepareUndo(node, _context, AbstractNode.NAME, row.getTableName());
            undoFilter.prepareUndo(node, _context, AbstractDataNode.SQL_EXPRESSION, "SQL_EXPRESSION_GENERATE");
            node.validate(true);
        } catch (Exception ex) {
            cp.abortTrans();
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex,
                                                DataDialogsLrb.get("DATA_SOURCE_FAILURE_TITLE"),
                                                DataDialogsLrb.get("DATA_SOURCE_FAILURE_MSG"), null);
        } finally {
            cp.endTrans();
        }
    }

    /**
     * Each column is copied through MetaDataHelper into a new Attributes in list order; three
     * columns give three copies, and an empty list gives an empty Attributes.
     */
    static Attributes copyOf(List<AttributeType> columns) {
        Attributes attributes = new Attributes();
        for (AttributeType column : columns)
            attributes.getAttribute().add((AttributeType)MetaDataHelper.copyMetadataObject(column));
        return attributes;
    }
}
