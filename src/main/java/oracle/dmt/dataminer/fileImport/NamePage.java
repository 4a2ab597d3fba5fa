/*
 * Wizard page where the user names the table that the file is imported into. The text field starts
 * from the model's table name, and any edit marks the page dirty under "nameDirty". When the page
 * is left, doValidation runs a ValidateWriteThread, which calls validate only when the page is
 * dirty. validate normalizes the name, rejects an empty one, asks before reusing an existing table
 * and runs the shared table-name check; on success it stores the unquoted name in the model.
 */
package oracle.dmt.dataminer.fileImport;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.dmt.dataminer.controls.TextFieldLimit;
import oracle.dmt.dataminer.repository.DatabaseMetadataUtils;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.utils.TableNameValidator;
import oracle.ide.Ide;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

public class NamePage extends AbstractFileImportWizardPage implements DataminerGUIPanel {
    private JLabel _tableNameLabel;
    private JTextField _tableNameValue;

    public NamePage() {
        super();
        initComponents();
        initRes();
    }

    private void initComponents() {
        _tableNameLabel = new JLabel();
        _tableNameValue = new JTextField();

        // Placeholder text; initRes replaces it with the bundle text and binds the label to the
        // field.
        _tableNameLabel.setText("Table Name:");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The label (75) and field (186) keep fixed widths; the trailing gap of 125 and the bottom
        // gap of 269 grow to absorb extra space, so the row stays at the top left.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
            .addContainerGap() 
                .addComponent(_tableNameLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED) 
                .addComponent(_tableNameValue, GroupLayout.PREFERRED_SIZE, 186, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(125, Short.MAX_VALUE) 
                )
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
            .addContainerGap() 
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(_tableNameLabel)
                .addComponent(_tableNameValue, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(269, Short.MAX_VALUE) 
                )
        );
    }

    public void initRes() {

        ResourceUtils.resLabel(_tableNameLabel,
                               _tableNameValue,
                               FileImportLrb.get("FILE_IMPORT_WIZ_NAME_PAGE_TABLE_NAME"));
        
        // The document must be replaced here, before initUI: initUI fills the field with setText
        // before adding its listener to this document, so loading the saved name does not mark the
        // page dirty.
        _tableNameValue.setDocument(new TextFieldLimit(32));
    }

    public void initUI() {
        FileImportWizardModel wizardModel = (FileImportWizardModel)_context.get("wizardModel");
        wizardModel.getWizard().setMustFinish(true);
        _tableNameValue.setText(wizardModel.getTableName());
        // Inserts, removals and attribute changes all mark the page dirty, so the next traversal
        // revalidates the name.
        _tableNameValue.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                setDirty(true, "nameDirty");
            }

            public void removeUpdate(DocumentEvent e) {
                setDirty(true, "nameDirty");
            }

            public void changedUpdate(DocumentEvent e) {
                setDirty(true, "nameDirty");
            }
        });
        
    }
    
    /**
     * Sets the same must-finish flag on the wizard that initUI sets.
     */
    protected void onEntryAfterInit(TraversableContext ctxIn) {
         FileImportWizardModel wizardModel = (FileImportWizardModel)_context.get("wizardModel");
         wizardModel.getWizard().setMustFinish(true);
    }
    
    public String getPageDirtyKey() {
        return "nameDirty";
    }
    
    @Override
    protected String getValidationMessage() {
        return FileImportLrb.get("FILE_IMPORT_WIZ_NAME_PAGE_VALIDATION_MESSAGE");
    }
    
    @Override
    protected String getValidationTitle() {
        return FileImportLrb.get("FILE_IMPORT_WIZ_NAME_PAGE_VALIDATE_TITLE");
    }
    
    protected String getValidationFailedMessage() {
        return FileImportLrb.get("FILE_IMPORT_WIZ_NAME_PAGE_VALIDATION_FAILED");
    }

    /**
     * The worker's result is read right after start returns. If start throws, a dialog is shown
     * and the page fails unless _validated was already set to true; a cancel always fails the
     * page.
     */
    protected boolean doValidation(TraversableContext tctx) {
        ValidateWriteThread val = new ValidateWriteThread(tctx);
        val.setTitle(FileImportLrb.get("FILE_IMPORT_WIZ_NAME_PAGE_VALIDATE_TITLE"));
        val.setMessage(FileImportLrb.get("FILE_IMPORT_WIZ_NAME_PAGE_VALIDATION_MESSAGE"));
        try {
             val.start(true);
        } catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, FileImportLrb.get("FILE_IMPORT_WIZ_NAME_PAGE_VALIDATE_TITLE"), FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"), null);
        }
        return val.isCanceled() ? false : val.getValidation();
    }
    
    private boolean validate(FileImportWizardModel model) throws Exception{
        // Unquoted names are upper-cased to match Oracle's folding of unquoted identifiers, while
        // quoted ones keep their case: sales becomes SALES, and "Sales" stays quoted, with Sales
        // as the unquoted form that is checked and stored.
        String tableName = _tableNameValue.getText().trim();
        if(!StringUtils.isDoubleQuotedString(tableName))
            tableName = tableName.toUpperCase();
        String noQuoteTableName = StringUtils.trimDoubleQuotes(tableName);
        // A name made only of quotes, such as "", is empty once they are trimmed and is rejected
        // here.
        if(noQuoteTableName.length() == 0){
            MessageDialog.error(Ide.getMainWindow(),
                            FileImportLrb.get("FILE_IMPORT_WIZ_NAME_PAGE_TABLE_NAME_EMPTY"),
                            FileImportLrb.get("FILE_IMPORT_WIZ_NAME_PAGE_VALIDATE_TITLE"),
                            null);
            return false;
        }
        Object message = null;
        String importTableName = "";
        try {
            String schemeName = model.getSchemaName();
            // An existing table is accepted only if the user confirms; declining, or any error
            // during the check, fails validation.
            if(DatabaseMetadataUtils.datasourceExists(model.getConnection(), schemeName, noQuoteTableName)){
              if(!MessageDialog.confirm(Ide.getMainWindow(),
                              FileImportLrb.get("FILE_IMPORT_WIZ_NAME_PAGE_TABLE_NAME_EXISTS"),
                              FileImportLrb.get("FILE_IMPORT_WIZ_NAME_PAGE_VALIDATE_TITLE"),
                              null,
                              true)){
                  return false;
              }
            }
        } catch (Exception e){
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, FileImportLrb.get("FILE_IMPORT_WIZ_NAME_PAGE_VALIDATE_TITLE"), FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"), null);
            return false;
        }
        // The validator receives the quoted form when there is one, while the model receives the
        // name without quotes.
        if(!TableNameValidator.validateTableName(tableName, null, model.getConnectionName(), true )) {
              return false;
        }
        model.setTableName(noQuoteTableName);
        return true;
    }
    
    /**
     * Progress task behind doValidation: _validated holds the outcome, and _canceled is set by
     * doCancel and checked both before and after the validation step, so a cancel during a long
     * check still returns false.
     */
    class ValidateWriteThread extends ProgressRunnable {
        Boolean _validated = false;
        private boolean _canceled = false;
        private TraversableContext _tctx;
        private FileImportWizardModel _model;
        
        ValidateWriteThread(TraversableContext tctx) {
            super();
            _tctx = tctx;
        }
        public boolean getValidation() {
            return _validated;
        }
        
        /**
         * Marks the name dirty again, so a canceled validation is repeated on the next traversal.
         */
        private void finishCancel() {
            NamePage.this.setDirty(true, "nameDirty");

        }

        @Override
        protected Object doWork() throws Exception {
            try {
                _model = (FileImportWizardModel)_context.get("wizardModel");
                // traversal direction 2 is accepted without validating
                if (_tctx.getDirection() == 2) {
                    _validated = true;
                    return _validated;
                }
                if (_canceled) {
                    finishCancel();
                    return false;
                }
                // A page not marked dirty passes without any checks.
                if(NamePage.this.getDirty("nameDirty")){
                    
                    _validated = NamePage.this.validate(_model);
                    
                    // A failed check leaves the page dirty so the next traversal tries again;
                    // importDirty is set to true whether or not the check passed.
                    NamePage.this.setDirty(!_validated, "nameDirty");
                    NamePage.this.setDirty(true, "importDirty");
                } else {
                    _validated = true;
                }
                
                if (_canceled) {
                    finishCancel();
                    return false;
                }
            } catch(Exception e) {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                    e,
                                                    FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"),
                                                    FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"),
                                                    null);
                _validated = false;
            }
            return _validated;
        }        
        
        /**
         * After a cancel, the page is marked dirty again and the wizard's current page index is
         * set to 3.
         */
        protected void finish(Object prepResult) {
            if(_canceled) {
                finishCancel();
                _model.getWizard().setCurrentPageIndex(3);
            } 
            
        }
        
        @Override
        protected void doCancel() {
            super.doCancel();
            _canceled = true;
        }
        
        public boolean isCanceled() {
            return _canceled;
        }
    }
}
