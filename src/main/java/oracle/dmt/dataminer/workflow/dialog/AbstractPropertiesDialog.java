/*
 * Base for modal properties dialogs. invoke stores the caller's state object in a shared
 * Namespace, builds a JEWTDialog around the subclass panel and runs it. Panels reach the same
 * Namespace through the TraversableContext built over it, finding the state under KEY_DIALOG_STATE
 * and a loaded flag that starts false. When the dialog's "closed" property turns true, a vetoable
 * listener runs processUserInput in a non-cancelable progress task. That task confirms, has the
 * panel copy its input into the state, then validates and finishes it. A false result vetoes the
 * close, and any run of invoke that does not end true calls cancel.
 */
package oracle.dmt.dataminer.workflow.dialog;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.ValidationException;
import oracle.dmt.dataminer.aeditor.ActivityEditorLrb;
import oracle.dmt.dataminer.aeditor.dialog.DialogsLrb;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.dialogs.ProgressException;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Assert;
import oracle.ide.util.Namespace;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

/**
 * This is the base class for all properties dialogs.
 */

public abstract class AbstractPropertiesDialog {
    /**
     * Assigned in invoke once the dialog is built, and used by processUserInput as the parent for
     * confirmation and error messages; it stays null until the first invoke.
     */
    protected JEWTDialog _dlg;
    /**
     * One Namespace per dialog, shared with its panels through getTraversableContext; it holds the
     * state object and the loaded flag.
     */
    protected final Namespace _data = new Namespace();

    public static final String KEY_DIALOG_STATE = "dialogBoxState";
    public static final String STATE_LOADED = "dialogStateLoaded";

    public AbstractPropertiesDialog() {
        // Seeding the flag means a panel's isLoaded finds a Boolean to unbox before any load has
        // finished.
        _data.put(STATE_LOADED, false);
    }

    /**
     * Used by panels for instantiating a TraversableContext
     */
    protected TraversableContext getTraversableContext() {
        // Every call wraps the same Namespace, so all panels created from these contexts see the
        // same state and loaded flag.
        return new TraversableContext(_data, 1);
    }

    /**
     * The properties dialog wizard state object.
     */
    public AbstractPropertiesDialogState getState() {
        // Returns null until invoke has stored a state.
        return (AbstractPropertiesDialogState) _data.get(KEY_DIALOG_STATE);
    }

    public Object getUserObject() {
        return getState().getUserObject();
    }

    protected abstract JPanel buildPanel();

    protected abstract String getWizardName();

    protected abstract String getDialogTitle();

    protected JEWTDialog buildDialog() {
        // buildPanel must return an AbstractPropertiesDialogPanel or this cast throws. Buttons are
        // customized before the content is set, and the panel is then given the dialog as its
        // parent.
        AbstractPropertiesDialogPanel mainPanel =
            (AbstractPropertiesDialogPanel) buildPanel();
        IdeMainWindow win = Ide.getMainWindow();
        JEWTDialog dlg =
            new JEWTDialog(win, getWizardName(), 7);
        customizeDialogButtons(dlg);
        dlg.setContent(mainPanel);
        dlg.setTitle(getDialogTitle());
        mainPanel.setParentDlg(dlg);
        return dlg;
    }

    /**
     * Called by buildDialog to provide subclass control over button
     * customization.
     * @param dlg
     */
    protected void customizeDialogButtons(JEWTDialog dlg) {
    }

    /**
     * Returns false when the user declines confirmation or validation fails. It returns true when
     * the input was persisted or when nothing was modified.
     */
    protected boolean processUserInput(final AbstractPropertiesDialogPanel panel) {

        if (!getState().confirm(_dlg)) {
            return false;
        }

        // Local class so that doWork can reach the panel and the dialog. The caller reads the
        // outcome from bResult after start returns, not from doWork's return value.
        class Loader extends ProgressRunnable {
            public Boolean bResult = Boolean.TRUE;

            @Override
            protected Object doWork() throws Exception {
                try {
                    AbstractPropertiesDialogState state = getState();
                    state.clear();

                    // The state is cleared first, so the panel writes its input into the state
                    // only after clear has run.
                    panel.processInput();

                    // An unmodified state skips validate and finish and yields true, so the dialog
                    // closes without persisting anything.
                    if (!state.isModified()) {
                        return bResult;
                    }

                    // validations specific to state
                    state.validate();

                    panel.getIgnoredSettingsList();

                    // persist all validated data
                    state.finish();

                } catch (ValidationException ex) {
                    // A validation failure shows its message over the dialog and yields false,
                    // which makes the vetoable listener keep the dialog open for correction.
                    bResult = Boolean.FALSE;
                    MessageDialog.error(_dlg, ex.getLocalizedMessage(), ex.getDialogTitle(), null);

                } catch (Exception ex) {
                    bResult = Boolean.TRUE;
                    ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                ex, ActivityEditorLrb.get("SYSTEM_FAILURE"),
                                ActivityEditorLrb.get("SYSTEM_FAILURE"),
                                null);
                }
                return bResult;
            }
        }

        Loader loader = new Loader();
        // Not cancelable, so the user cannot interrupt validation and persisting once they start.
        loader.setCancelable(false);
        loader.setTitle(getRunnableLoaderTitle());
        loader.setMessage(getRunnableLoaderMessage());

        try {
            loader.start(true);
        } catch (ProgressException pe) {
            // If the progress task cannot run, the trace is printed and bResult keeps its initial
            // TRUE.
            pe.printStackTrace();
        }
        return loader.bResult;
    }

    public String getRunnableLoaderTitle() {
        return DialogsLrb.get("MODEL_PROPERTY_DIALOG_PERSISTING_TITLE");
    }

    public String getRunnableLoaderMessage() {
        return DialogsLrb.get("MODEL_PROPERTY_DIALOG_PERSISTING");
    }

    /**
     * Returns true only when WizardLauncher.runDialog does. With a null state it logs through
     * Assert and returns false without calling cancel; every other false outcome, including one
     * where an exception is thrown, ends with cancel.
     */
    public boolean invoke(final AbstractPropertiesDialogState state) {
        boolean result = false;
        if (null != state) {
            // Stored before buildDialog so that panels created there can already find the state
            // through the shared Namespace.
            _data.put(KEY_DIALOG_STATE, state);

            try {
                /*
                 * build dialog
                 */
                final JEWTDialog dlg = buildDialog();
                dlg.setResizable(true);

                /*
                 * hold a local reference to the content panel of the
                 * dialog
                 */
                final AbstractPropertiesDialogPanel panel =
                    (AbstractPropertiesDialogPanel) dlg.getContent();

                /*
                 * trap an OK event so we can finish processing the
                 * user's input; the close is vetoed if processing fails
                 */
                dlg.addVetoableChangeListener(new VetoableChangeListener() {
                        public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {
                            final String propName = e.getPropertyName();
                            final Object newValue = e.getNewValue();
                            // Only a change of "closed" to TRUE is checked; every other property
                            // change passes through untouched.
                            if (propName.equals("closed") &&
                                Boolean.TRUE.equals(newValue)) {
                                if (!processUserInput(panel)) {
                                    // Throwing the veto keeps the dialog open so the user can fix
                                    // the input.
                                    throw new PropertyVetoException("panel", e);
                                }
                            }
                        }
                    });
                _dlg = dlg;

                /*
                 * run the dialog and capture success/failure
                 */
                if (null != dlg) {
                    result = WizardLauncher.runDialog(dlg);
                }
            } catch (Exception ex) {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                  ex,
                                                  ActivityEditorLrb.get("SYSTEM_FAILURE"),
                                                  ActivityEditorLrb.get("SYSTEM_FAILURE"),
                                                  null);
            } finally {
                // result is still false after a caught exception, so cancel runs on that path too.
                if (!result) {
                    /*
                     * fire cancel event
                     */
                    cancel();
                }
            }
        } else {
            Assert.println("Failed to create a valid BaliWizardState for wizard " +
                           this);
        }
        return result;
    }

    /**
     * Called when the dialog does not end successfully
     */
    protected void cancel() {
    }
}
