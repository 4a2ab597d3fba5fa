/*
 * Base for the content panels of a properties dialog. Each panel reads the dialog's shared state
 * and loaded flag through the TraversableContext its dialog passes in, and each accessor tolerates
 * a null context. Loading goes through the LoadUI worker: construct calls the state's load, then
 * finished either fills the panel through initializeFromState and sets the shared loaded flag, or
 * reports the failure. On OK the dialog's progress task calls processInput and then
 * getIgnoredSettingsList. The number helpers require the fields to be NumberTextField instances.
 */
package oracle.dmt.dataminer.workflow.dialog;

import java.awt.BorderLayout;
import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import oracle.bali.ewt.text.NumberTextField;
import oracle.dmt.dataminer.ValidationException;
import oracle.dmt.dataminer.aeditor.dialog.DialogsLrb;
import oracle.ide.Ide;
import oracle.ide.controls.JMultiLineLabel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.SwingWorker;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

/**
 * Base class for all properties dialog panels.
 * 
 * Each panel currently has a pointer to a TraversableContext which is 
 * delegating to a properties dialog state object via a Namespace.
 * 
 */

public abstract class AbstractPropertiesDialogPanel extends JPanel {

    private TraversableContext _trvContext;
    /**
     * Set by AbstractPropertiesDialog.buildDialog once the panel is placed in its dialog; null
     * before that.
     */
    private JDialog _parentDlg;

    public AbstractPropertiesDialogPanel(TraversableContext context) {
        _trvContext = context;
    }
    
    /**
     * Called from the dialog's progress task on OK. It must copy the panel's controls into the
     * state so the dialog can then check isModified, validate and finish it.
     */
    public abstract void processInput();
    
    /**
     * Default implementation - does nothing but can be overridden for all contexts
     * that include a SettingsPanel.
     */
    
    public void getIgnoredSettingsList() {        
    }

    /*
     * Passed in a contribution from the properties dialog
     * so that the panel can get any information that it needs  
     */
    protected TraversableContext getTraversableContext() {        
        return _trvContext;
    }

    /**
     * Returns null with no context, and also before the dialog has stored a state under the key.
     */
    protected AbstractPropertiesDialogState getState() {
        if ( _trvContext == null) {
            return null;
        }
        return (AbstractPropertiesDialogState) _trvContext.get( AbstractPropertiesDialog.KEY_DIALOG_STATE);                        
    }    
    
    /**
     * Writes to the shared Namespace, so every panel of the same dialog sees the new value.
     */
    protected final void setLoaded(boolean flag) {
        if ( _trvContext == null) {
            return;            
        }
        _trvContext.put( AbstractPropertiesDialog.STATE_LOADED, flag);
    }
    
    public boolean isLoaded() {
        if ( _trvContext == null) {
            return false;            
        }
        // Relies on the dialog having seeded STATE_LOADED; a context without that key would fail
        // when unboxing the null.
        return ((Boolean) _trvContext.get( AbstractPropertiesDialog.STATE_LOADED)).booleanValue();        
    }

    public void initializeFromState( AbstractPropertiesDialogState state) {   
    }

    /*
     * Called by a container to indicate that the tab is selected.
     */
    public void tabSelected() {               
    }
    
    /*
     * Checks the panel's properties against settings previously set
     * by the user. The default implementation reports no new input.
     */
     
    public boolean isNewDataInput(boolean bResult) throws ValidationException {
        // Ignores bResult and always answers false unless overridden.
        return false; 
    }
    
    /**
     * This helper and the ones below cast the field to NumberTextField, so passing a plain
     * JTextField throws ClassCastException.
     */
    protected void setNumber(JTextField f, Number n) {
        ((NumberTextField)f).setNumber(n);
    }

    protected void setDataType(JTextField f, Class c) {
        ((NumberTextField)f).setDataType(c);        
    }    

    protected void setSigned(JTextField f, boolean b) {
        ((NumberTextField)f).setSigned(b);
    }

    protected void setLocale(JTextField f, Locale l) {
        ((NumberTextField)f).setLocale(l);        
    }

    protected Number getNumber(JTextField f) {
        return ((NumberTextField)f).getNumber();
    }

    /**
     * The inner class's constructor is private, so subclasses obtain a status panel only through
     * this factory.
     */
    protected LoadingStatusPanel createLoadingStatusPanel() {
        return new LoadingStatusPanel();
    }

    public void setParentDlg(JDialog dlg) {
        _parentDlg = dlg;
    }

    public JDialog getParentDlg() {
        return _parentDlg;
    }

    /**
     * Loads the description text into a scroll pane.
     *
     * @param jDescriptionPane the label to contain the text.
     * @param descriptionScroll the scroll pane that contains this
     *      label.
     */
    protected void loadDescription(JMultiLineLabel jDescriptionPane, JScrollPane descriptionScroll) {

        // The label gets the same resource text whichever panel calls this.
        jDescriptionPane.setText( DialogsLrb.get("ALGORITHM_SETTINGS_TITLE"));
        descriptionScroll.getViewport().add(jDescriptionPane);
    }

    
    protected class LoadingStatusPanel extends JPanel {
        JLabel jLblLoading = new JLabel();

        private LoadingStatusPanel() {
            jLblLoading = new JLabel();
            jLblLoading.setHorizontalAlignment(SwingConstants.CENTER);
            jLblLoading.setText(DialogsLrb.get("LOADING_STATUS"));
            setLayout(new BorderLayout());
            add(jLblLoading, BorderLayout.CENTER);
        }
    }

    /**
     * Background loader for the panel's state. _ex and _success carry the outcome from construct
     * to finished.
     */
    protected class LoadUI extends SwingWorker {
        Exception _ex = null;
        boolean _success = false;
        private String _errorLoadingTitle;
        private String _errorLoadingMsg;

        public LoadUI( String dialogTitle, String message) {
            _errorLoadingTitle = dialogTitle;
            _errorLoadingMsg = message;
        }

        public Object construct() {
            AbstractPropertiesDialogState state = getState();
            try {
                // Any exception from load is kept rather than thrown so that finished can report
                // it; the state is returned in either case.
                state.load();
                _success = true;
            } catch (Exception iex) {
                _ex = iex;
                _success = false;
            }
            return state;
        }

        public void finished() {
            try {
                // Only a load that set _success and left no exception initializes the panel and
                // sets the shared loaded flag; after a failure the flag keeps its earlier value.
                if (_success && (_ex == null)) {
                    initializeFromState( getState() );
                    setLoaded(true);

                } else {
                    if (_ex != null) {
                        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                            _ex,
                            _errorLoadingTitle,
                            _errorLoadingMsg,
                            null);
                    } else {
                        MessageDialog.error(Ide.getMainWindow(),
                                            null,
                                            _errorLoadingTitle,
                                            _errorLoadingMsg);
                    }
                }
            } catch (Exception ex) {
                // Exceptions raised while initializing the panel or showing the first error are
                // reported with the same loading title and message.
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                  ex,
                                                  _errorLoadingTitle,
                                                  _errorLoadingMsg,
                                                  null);
            }
        }
    }
}
