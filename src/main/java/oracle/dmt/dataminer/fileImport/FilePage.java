/*
 * Builds the first page of a file-import wizard, where the user picks a data file, its character
 * encoding, a connection and, for some connections, a password. initComponents creates and lays
 * out the widgets and initRes applies localized labels. initUI needs _context to already hold the
 * shared FileImportWizardModel under "wizardModel"; it fills the combos and wires listeners so
 * every edit sets the "fileDirty" flag. When the wizard calls doValidation, a ValidateWriteThread
 * runs validate under a progress dialog, but only while the page is dirty. validate checks the
 * inputs in a fixed order and stops at the first failure with an error dialog; on success it
 * writes the file, encoding, password settings and derived table and file names into the model.
 */
package oracle.dmt.dataminer.fileImport;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.utils.FileHelper;
import oracle.dmt.dataminer.wizard.AbstractWizardPage;
import oracle.ide.Ide;
import oracle.ide.config.Preferences;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

public class FilePage extends AbstractWizardPage implements DataminerGUIPanel {
    /**
     * Static, so every page instance shares one preference store; it is used here only to get the
     * import settings that supply the browse dialog's starting folder.
     */
    private static Preferences _p = Preferences.getPreferences();
    private FileImportPreferenceSettings _fileImportPrefenceSettings = FileImportPreferenceSettings.getInstance(_p);

    /**
     * Set only by the browse handler; validate works from the text field's contents, so typing a
     * path by hand leaves this field as it was.
     */
    File _txtOpenFile;

    private JButton _browseButton;
    private JComboBox _connectionCombo;
    private JLabel _connectionLabel;
    private JComboBox _fileEncodingCombo;
    private JLabel _fileEncodingLabel;
    private JLabel _fileNameLabel;
    private JTextField _fileNameValue;
    private JLabel _passWordLabel;
    private JTextField _passWordValue;

    public FilePage(){
        // The components must exist before initRes binds resource labels to them and replaces the
        // encoding list, so these two calls must stay in this order.
        initComponents();
        initRes();
    }

    private void initComponents() {

        _fileNameLabel = new JLabel();
        _fileNameValue = new JTextField();
        _fileEncodingLabel = new JLabel();
        _fileEncodingCombo = new JComboBox<>();
        _browseButton = new JButton();
        _connectionLabel = new JLabel();
        _connectionCombo = new JComboBox<>();
        _passWordLabel = new JLabel();
        _passWordValue = new JTextField();

        _fileNameLabel.setText("File Name:");

        _fileEncodingLabel.setText("File Encoding:");

        // This list is replaced in initRes with the character sets from FileImportWizardModel, and
        // the connection combo's list is likewise replaced in initUI.
        _fileEncodingCombo.setModel(new DefaultComboBoxModel<>(new String[]{
            "Item 1"
            , "Item 2"
            , "Item 3"
            , "Item 4"
        }));

        _browseButton.setText("Browse...");

        _connectionLabel.setText("Connection:");

        _connectionCombo.setModel(new DefaultComboBoxModel<>(new String[]{
            "Item 1"
            , "Item 2"
            , "Item 3"
            , "Item 4"
        }));

        _passWordLabel.setText("Password:");

        // Horizontally there are two row bands. One holds the file name and encoding labels, their
        // fields and the Browse button; the other holds the connection and password labels and
        // fields. The linkSize calls below force equal widths within the field set and within the
        // label set, so the four rows line up in columns.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(_fileEncodingLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(_fileNameLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(_fileNameValue, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)
                            .addComponent(_fileEncodingCombo, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(_browseButton)
                        .addGap(31, 31, 31))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(_passWordLabel, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                            .addComponent(_connectionLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(_connectionCombo, 0, 134, Short.MAX_VALUE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(_passWordValue, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())))))
        );
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{_connectionCombo, _fileEncodingCombo, _passWordValue});
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{_connectionLabel, _fileEncodingLabel, _fileNameLabel, _passWordLabel});
        // Vertically the four rows stack in the order file name, encoding, connection, password,
        // each aligned on the text baseline. A trailing gap of at least 188 pixels absorbs any
        // extra height, so the rows stay packed at the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(_fileNameLabel)
                    .addComponent(_fileNameValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(_browseButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(_fileEncodingLabel)
                    .addComponent(_fileEncodingCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(_connectionLabel)
                    .addComponent(_connectionCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(_passWordLabel)
                    .addComponent(_passWordValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(188, Short.MAX_VALUE))
        );
    }

    @Override
    public void initRes() {
        // Localized texts replace the fixed English captions set in initComponents, and each label
        // is tied to the field it describes.
        ResourceUtils.resLabel(_fileNameLabel, _fileNameValue, FileImportLrb.get("FILE_IMPORT_WIZ_FILE_PAGE_FILE_NAME"));
        ResourceUtils.resLabel(_fileEncodingLabel, _fileEncodingCombo, FileImportLrb.get("FILE_IMPORT_WIZ_FILE_PAGE_FILE_ENCODING"));

        ResourceUtils.resButton(_browseButton, FileImportLrb.get("FILE_IMPORT_WIZ_FILE_PAGE_BROWSE"));
        // initUI later falls back to selecting index 0 of this list, so that fallback needs at
        // least one character set to be present.
        _fileEncodingCombo.setModel(new DefaultComboBoxModel<>(FileImportWizardModel.getCharacterSets()));
    }

    /**
     * Initialize the UI
     */
    @Override
    public void initUI() {
        // new, so set dirty so an initial validation occurs
        setDirty(true, "fileDirty");

        // Every handler on this page reads the shared model from _context under "wizardModel"
        // rather than keeping its own reference, so the context must be populated before initUI
        // runs.
        FileImportWizardModel fileImportWizardModel = (FileImportWizardModel) _context.get("wizardModel");

        // default value for fileEncoding, might be null initially
        if (fileImportWizardModel.getFileEncoding() != null && fileImportWizardModel.getFileEncoding().length() > 0) {
            // Because the combo is not editable, a stored encoding that is not in the list leaves
            // the current selection in place.
            _fileEncodingCombo.setSelectedItem(fileImportWizardModel.getFileEncoding());
        }
        else {
            // With no stored encoding the first character set becomes the default, and validate
            // later copies whatever is selected into the model.
            _fileEncodingCombo.setSelectedIndex(0);
        }

        _browseButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed (ActionEvent e) {
                butBrowse_actionPerformed(e);
            }
        });

        // Registered after the initial selection, so setting the default does not fire it; any
        // later choice marks the page dirty, which forces validate to run again on the next
        // traversal.
        _fileEncodingCombo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ev) {
                setDirty(true, "fileDirty");
            }});

        // initialize the combo dropdown, and set the current selection
        _connectionCombo.setModel(new DefaultComboBoxModel<>(fileImportWizardModel.getAvailableConnections().toArray()));
        // The selection is set before the listener below is attached, so this initial call does
        // not copy the name back into the model or trigger another password check.
        _connectionCombo.setSelectedItem(fileImportWizardModel.getConnectionName());

        // Shows or hides the password row for the initially selected connection; validate later
        // uses that visibility to decide which connection check to run.
        checkForDeployedPassword();

        _connectionCombo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ev) {
                setDirty(true, "fileDirty");
                // as soon as the combo changes, set the name in the hidden model
                ((FileImportWizardModel) _context.get("wizardModel")).setConnectionName((String) _connectionCombo.getSelectedItem());
                checkForDeployedPassword();
            }});

        // One listener serves both text fields, and any insert, removal or attribute change in
        // either marks the page dirty.
        DocumentListener dirtyListener =
                new DocumentListener() {
                    @Override
                    public void changedUpdate (DocumentEvent e) {
                        setDirty(true, "fileDirty");
                    }

                    @Override
                    public void removeUpdate (DocumentEvent e) {
                        setDirty(true, "fileDirty");
                    }

                    @Override
                    public void insertUpdate (DocumentEvent e) {
                        setDirty(true, "fileDirty");
                    }
                };
        _fileNameValue.getDocument().addDocumentListener(dirtyListener);
        _passWordValue.getDocument().addDocumentListener(dirtyListener);
    }

    private void checkForDeployedPassword() {
        FileImportWizardModel fileImportWizardModel = (FileImportWizardModel) _context.get("wizardModel");
        // requiresPassWord decides from the selected connection name. The result toggles the
        // password row and, through isVisible, steers validate between the password check and the
        // plain check, and sets the model's manual-password flag.
        boolean required = fileImportWizardModel.requiresPassWord((String) _connectionCombo.getSelectedItem());
        _passWordLabel.setVisible(required);
        _passWordValue.setVisible(required);
    }

    /**
     * Validate this page.  Subclasses should implement validation and update the
     * underlying WizardModel via the given TraversableContext.  If passed, true should
     * be returned, validation errors should be sent to the page, and false returned.
     *
     */
    @Override
    protected boolean doValidation (TraversableContext tctx) {
        // The check runs inside a ProgressRunnable, so the title and message set below are shown
        // while validate and the model updates run.
        ValidateWriteThread vthread = new ValidateWriteThread(tctx);
        vthread.setTitle(FileImportLrb.get("FILE_IMPORT_WIZ_FILE_PAGE_VALIDATE_TITLE"));
        vthread.setMessage(FileImportLrb.get("FILE_IMPORT_WIZ_FILE_PAGE_VALIDATION_MESSAGE"));

        try {
            vthread.start(true);
        } 
        catch (Exception ex) {
            // A failure to start or run the task is shown to the user; the result then falls back
            // to the thread's _validated, which starts as false.
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"),
                    FileImportLrb.get ("FILE_IMPORT_WIZ_FAILURE_MSG"), null);
        }
        // A cancelled run always counts as a failed validation, whatever _validated holds;
        // otherwise the thread's own result is returned.
        return vthread.isCanceled() ? false : vthread.getValidation();
    }

    @Override
    protected void onEntryAfterInit (TraversableContext tctx) {
        FileImportWizardModel fileImportWizardModel = (FileImportWizardModel) _context.get("wizardModel");
        // Sets the wizard's must-finish flag each time this page is entered after initialization.
        fileImportWizardModel.getWizard().setMustFinish(true);
    }

    private void butBrowse_actionPerformed (ActionEvent e) {
        try{
            String selectedFile = null;
            // The chooser opens in the preference-configured data folder when one is set, and
            // otherwise in its default directory.
            String location = _fileImportPrefenceSettings.getDataLocation();
            JFileChooser chooser;

            if(location != null) {
                chooser = new JFileChooser(location);
            }
            else {
                chooser = new JFileChooser();
            }

            int option = chooser.showOpenDialog(this);

            if(option == JFileChooser.APPROVE_OPTION){
                // Only an approved choice changes anything; cancelling the dialog leaves the
                // current path and the dirty flag untouched. Setting the text fires the document
                // listener, so picking a file marks the page dirty.
                selectedFile = chooser.getSelectedFile().getAbsolutePath();

                _fileNameValue.setText(selectedFile);
                _txtOpenFile = chooser.getSelectedFile();
            }
        }
        catch (Exception ex){
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex,
                                                FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"),
                                                FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"), null);
        }
    }

    /**
     * Return the "dirty" attribute key used to determine if fields on this page have been edited.
     */
    @Override
    public String getPageDirtyKey () {
        // Must match the key used by every setDirty call on this page and checked by getDirty in
        // ValidateWriteThread.
        return "fileDirty";
    }

    /**
     * Checks run in a fixed order, and the first failure shows an error dialog and returns false
     * without touching the model: connection name, file name, file existence and suffix, loader
     * path and name, working directory, then the connection itself, with or without the typed
     * password. Only when all of them pass are the data file, encoding, password flags, table name
     * and file names written to the model.
     */
    private boolean validate (FileImportWizardModel wrapperModel) {
        if (wrapperModel.getConnectionName() == null || wrapperModel.getConnectionName().trim().length() == 0) {
            MessageDialog.error(Ide.getMainWindow(),
                    FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_CONNECTION_EMPTY"),
                    FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_VALIDATION_FAILED"),
                    null);
            return false;
        }

        if (_fileNameValue.getText().trim().length() == 0) {
            MessageDialog.error(Ide.getMainWindow(),
                    FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_FILE_EMPTY"),
                    FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_VALIDATION_FAILED"),
                    null);
            return false;
        }

        // A file name that lacks a suffix has a dot appended to the whole path before the
        // existence check, e.g. "/tmp/data" is checked as "/tmp/data.". An empty name, as for a
        // root path, skips this rewrite.
        File file = new File(_fileNameValue.getText());
        String fileName = file.getName();
        if (fileName.length() != 0 && !FileHelper.isFileNameWithSuffix(fileName)) {
            String name = _fileNameValue.getText() + ".";
            file = new File(name);
        }

        // file must exist
        if ((file != null) && !file.exists()) {
            String message = MessageFormat.format(FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_FILE_NOT_FOUND"),
                                                file.getAbsolutePath());
            MessageDialog.error(Ide.getMainWindow(), message,
                    FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_VALIDATION_FAILED"),
                    null);
            return false;
        }

        // Checked on the possibly rewritten name, so a file without a recognized suffix fails here
        // with its own message even when it exists.
        if (!FileHelper.isFileNameWithSuffix(file.getName())) {
            String message = MessageFormat.format(FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_FILE_NO_SUFFIX"),
                    file.getName());
            MessageDialog.error(Ide.getMainWindow(), message,
                    FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_VALIDATION_FAILED"), null);
            return false;
        }
        
        // The loader executable comes from the model and must be set, must exist, and must have a
        // name that starts with SQLLDR in any letter case; e.g. "sqlldr.exe" passes and
        // "loader.exe" fails.
        File sql_loaderFile = wrapperModel.getSql_loader();
        
        // sql*loader location must exist
        if (sql_loaderFile == null) {
            // An empty argument fills the message's placeholder because there is no path to show.
            String message = MessageFormat.format(FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_FILE_SQL_LOADER_LOC_INVALID"),
                    "");
            MessageDialog.error(Ide.getMainWindow(), message,
                    FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_VALIDATION_FAILED"), null);
            return false;
        }

        if ((sql_loaderFile != null) && !sql_loaderFile.exists()) { /* no such binary */
            String message = MessageFormat.format(FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_FILE_SQL_LOADER_LOC_INVALID"),
                    sql_loaderFile.getAbsolutePath());
            MessageDialog.error(Ide.getMainWindow(), message,
                    FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_VALIDATION_FAILED"), null);
            return false;
        }
        
        if(sql_loaderFile != null && !sql_loaderFile.getName().toUpperCase().startsWith("SQLLDR")){ /* not a legit file name as sqlloader */
            String message = MessageFormat.format(FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_FILE_SQL_LOADER_NAME_INVALID"),
            		sql_loaderFile.getName());
            MessageDialog.error(Ide.getMainWindow(), message,
                    FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_VALIDATION_FAILED"), null);
            return false;
        }
        
        // The working directory, also taken from the model, must be set and must exist on disk;
        // there is no check that it is a directory or writable.
        String workingDirectory = wrapperModel.getWorkingDirectory();
        
        // working directory must exist
        if (workingDirectory == null) {
            String message = MessageFormat.format(FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_FILE_WORKING_DIRECTORY_LOC_INVALID"),
                    "");
            MessageDialog.error(Ide.getMainWindow(), message,
                    FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_VALIDATION_FAILED"), null);
            return false;
        }

        if (workingDirectory != null) {
            File workingDirectoryFile = new File(workingDirectory);
            if (!workingDirectoryFile.exists()) { /* no such dir */
                String message = MessageFormat.format(FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_FILE_WORKING_DIRECTORY_LOC_INVALID"),
                        workingDirectoryFile.getAbsolutePath());
                MessageDialog.error(Ide.getMainWindow(), message,
                        FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_VALIDATION_FAILED"), null);
                return false;
            }
        }

        String pass = "";
        // The password row's visibility, set by checkForDeployedPassword, decides whether the
        // connection is tested with the typed password or on its own.
        if (_passWordValue.isVisible()) {
            pass = _passWordValue.getText().trim();
            if (pass.length() == 0) {
                MessageDialog.error(Ide.getMainWindow(),
                                    FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_CONNECTION_PASSWORD_EMPTY"),
                                    FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_VALIDATION_FAILED"),
                                    null);
                return false;
            }

            // The password is trimmed before it is tested, the same way it is trimmed in pass,
            // which is later stored in the model.
            if (!wrapperModel.validateConnectionWithPassword(wrapperModel.getConnectionName(), _passWordValue.getText().trim())){
                MessageDialog.error(Ide.getMainWindow(),
                                    FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_CONNECTION_INVALID"),
                                    FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_VALIDATION_FAILED"), null);
                return false;
            }
        }
        else {
            if (!wrapperModel.validateConnection(wrapperModel.getConnectionName())) {
                MessageDialog.error(Ide.getMainWindow(),
                                    FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_CONNECTION_INVALID"),
                                    FileImportLrb.get ("FILE_IMPORT_WIZ_FILE_PAGE_VALIDATION_FAILED"),
                                    null);
                return false;
            }
        }

        // Every check has passed by this point, so the model can now be updated.
        wrapperModel.setDataFile(file);
        wrapperModel.setFileEncoding((String) _fileEncodingCombo.getSelectedItem());
        // When no password is required it is cleared to an empty string, so no value typed for an
        // earlier connection choice stays in the model.
        if (_passWordValue.isVisible()) {
            wrapperModel.setManualPassword(pass);
            wrapperModel.setManualPasswordRequired(true);
        }
        else {
            wrapperModel.setManualPassword("");
            wrapperModel.setManualPasswordRequired(false);
        }
       
        /* For file name set the model.tableName
         * Do not allow the filename to be an invalid name, chop the file name
         * at the last character of the extension;
         */
        String InputFileName = wrapperModel.getDataFile().getName().trim();
        // Drops the last suffix to form the table name, e.g. "sales.q1.csv" becomes "sales.q1"
        // before createNonQuotedCompliantName turns it into a legal name; this step relies on the
        // name containing a dot.
        int lastIndex = InputFileName.lastIndexOf(Character.valueOf('.'));
        InputFileName = InputFileName.substring(0, lastIndex);
        String goodName = StringUtils.createNonQuotedCompliantName (InputFileName);
        // intialize the final table name in the model
        wrapperModel.initializeTableName(goodName);
        // file names are based on the final table name
        wrapperModel.initializeFileNames(wrapperModel.getTableName());
       
        return true;
    }
    
    /**
     * Progress task that runs validate against the wizard model and, on success, builds the column
     * table model and the schema name. It shares the page's dirty flags: a clean page is accepted
     * without being checked again, and a dirty one, once checked, marks the later pages dirty.
     * Cancellation is polled between steps and leaves the page dirty, so the next attempt
     * validates again.
     */
    class ValidateWriteThread extends ProgressRunnable {
        // (initialize to false in case we are canceled later)
        Boolean  _validated = false;

        private TraversableContext _tctx;
        /**
         * Fetched from the page context in doWork and used again by finish to reach the wizard.
         */
        private FileImportWizardModel _model; 

        private boolean _canceled = false;

        ValidateWriteThread(TraversableContext tctx) {
            _tctx = tctx;
        }

        public boolean getValidation ()   /* is it safe to advance? */
        { 
            return _validated; 
        }

        /**
         Mark the page dirty again after a cancel.
         */
        private void finishCancel () {
            // Without this, a later Next press would trust a result that was cut short instead of
            // running validate again.
            setDirty(true, "fileDirty");
        }

        @Override
        protected Object doWork() throws Exception {
            try {
                _model = (FileImportWizardModel) _context.get("wizardModel");

                /* no validation is needed when traversing in direction 2 */
                if (_tctx.getDirection() == 2) {
                    _validated = true;
                    return _validated;
                }

                // Cancellation is checked before and after each costly step; each early exit marks
                // the page dirty again and reports false.
                if (_canceled) { finishCancel(); return false; }
                
                    // A clean page, one already validated with no edits since, skips validate and
                    // is accepted, e.g. coming back to this page and pressing Next without
                    // changes.
                    if (getDirty("fileDirty")) {
                        _validated =  validate(_model);
                        // if validation passed, the page is no longer dirty
                        setDirty(!_validated, "fileDirty");

                        // no matter what, mark the remaining pages as dirty
                        setDirty(true,  "columnsDirty");
                        setDirty(true,  "nameDirty");
                    }
                    else {
                        _validated = true;
                    }
                
                if (_canceled) { finishCancel(); return false; }
                
                // now that validation succeeded, update anything else in the wrapper model
                if (_validated) {
                    // Runs after any pass, whether fresh or from a clean page, so the column model
                    // and schema name are rebuilt on every accepted traversal whose direction is
                    // not 2.
                    _model.generateColumnTableModel();
                    _model.setSchemaNameFromConnection();
                }

                if (_canceled) { finishCancel(); return false; }

            }
            catch (Exception ex) {
                // Any exception from validate or from the model updates is shown to the user and
                // counted as a failed validation; fileDirty stays set when validate itself threw.
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex,
                		FileImportLrb.get ("FILE_IMPORT_WIZ_FAILURE_TITLE"),
                		FileImportLrb.get ("FILE_IMPORT_WIZ_FAILURE_MSG"),
                                                    null);
                _validated = false;
            }
            return _validated;
        }

        /**
         * After a cancelled run the page is marked dirty again and the wizard is sent back to its
         * first page, index 0.
         */
        protected void finish (Object result) {
            if (_canceled) {
                finishCancel();
                _model.getWizard().setCurrentPageIndex(0);
            }
        }

        @Override
        protected void doCancel () {
            super.doCancel();
            // Set after the base cancel so that doWork's polling sees it at its next checkpoint,
            // and isCanceled reports it to doValidation.
            _canceled = true;
        }

        public boolean isCanceled() {
            return _canceled;
        } 
    }
}
