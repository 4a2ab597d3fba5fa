/*
 * A file-import wizard page where the user picks a column delimiter (a standard choice from a
 * combo, or one custom character), a column enclosure and whether the first record holds column
 * names. Each choice is written into the FileImportWizardModel kept in _context under
 * "wizardModel", and the page is marked dirty under "columnsDirty". RefreshPreviewThread then
 * rebuilds the preview table in a ProgressRunnable. initUI must run before the listeners exist,
 * and it keeps the preview refresh switched off until it finishes. When the user leaves the page,
 * doValidation runs ValidateWriteThread, which checks the custom delimiter if the page is dirty,
 * marks the datatype page dirty and stores the column-name details in the model.
 */
package oracle.dmt.dataminer.fileImport;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.dmt.dataminer.controls.TextFieldLimit;
import oracle.dmt.dataminer.wizard.AbstractWizardPage;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.dmt.javatools.ui.table.table.RowHeader;
import oracle.ide.Ide;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.ui.ComponentWithTitlebar;

public class ColumnPage extends AbstractWizardPage implements DataminerGUIPanel {
    private GenericTable _jColumnsTable = new GenericTable();
    private JLabel _jPreviewLabel;
    private ButtonGroup _btnGroup = new ButtonGroup();
    /**
     * Cleared by initUI while it loads values from the model. While it is false, doRefreshPreview
     * returns true and starts no thread.
     */
    private boolean _turnPreviewRefreshOn = true;
    private JComboBox _columnDelimiterCombo;
    private JLabel _columnDelimiterLabel;
    private JComboBox _columnEnclosureCombo;
    private JLabel _columnEnclosureLabel;
    private ComponentWithTitlebar<JComponent> _componentForPreview;
    private JRadioButton _customColDelimOpt;
    private JCheckBox _firstRowContainsColumnChkBox;
    private JTextField _otherValue;
    private JButton _refreshButton;
    private JRadioButton _standardColDelimOpt;

    public ColumnPage() {
       initComponents();
       initRes();
    }

    private void initComponents() {
        _columnDelimiterLabel = new JLabel();
        _columnDelimiterCombo = new JComboBox();
        _columnEnclosureLabel = new JLabel();
        _columnEnclosureCombo = new JComboBox();
        _firstRowContainsColumnChkBox = new JCheckBox();
        _componentForPreview = new ComponentWithTitlebar<JComponent>();
        _otherValue = new JTextField();
        _standardColDelimOpt = new JRadioButton();
        _customColDelimOpt = new JRadioButton();
        _refreshButton = new JButton();

        _columnDelimiterLabel.setText("Column Delimiter:");

        // These items do not last: the constructor calls initRes next, and it replaces this model
        // with the ColumnDelimiterOption values.
        _columnDelimiterCombo.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        _columnDelimiterCombo.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                   _columnDelimiterComboActionPerformed(evt);
                }
            });

        _columnEnclosureLabel.setText("Column Enclosure:");

        _columnEnclosureCombo.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        _firstRowContainsColumnChkBox.setText("First record contains column names");

        _standardColDelimOpt.setText("Standard");

        _customColDelimOpt.setText("Custom");

        _refreshButton.setText("Refresh");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The preview panel is the only part that stretches across. _otherValue gets a fixed width
        // of 24 because it holds a single character, and it shares the Custom row with the Refresh
        // button.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(_componentForPreview, GroupLayout.DEFAULT_SIZE, 603, Short.MAX_VALUE).addContainerGap()).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(_firstRowContainsColumnChkBox, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(_columnDelimiterLabel).addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addComponent(_standardColDelimOpt, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addComponent(_customColDelimOpt, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)).addComponent(_columnEnclosureLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGap(4, 4, 4).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(_columnDelimiterCombo, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE).addGroup(layout.createSequentialGroup().addComponent(_otherValue, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(_refreshButton,GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addComponent(_columnEnclosureCombo, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE)))).addGap(398, 398, 398)))));

        // Gives the Standard and Custom radio buttons the same width so their labels line up.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] { _customColDelimOpt, _standardColDelimOpt });

        // Top to bottom: the delimiter label, the Standard row with the combo, the Custom row with
        // the text field and Refresh, the enclosure row, the header checkbox, then the preview,
        // which takes all spare height.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(_columnDelimiterLabel).addGap(6, 6, 6).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(_standardColDelimOpt).addComponent(_columnDelimiterCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(_customColDelimOpt).addComponent(_refreshButton).addComponent(_otherValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(_columnEnclosureLabel).addComponent(_columnEnclosureCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(_firstRowContainsColumnChkBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addGap(7, 7, 7).addComponent(_componentForPreview, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE).addContainerGap()));
      }

    private void _columnDelimiterComboActionPerformed(ActionEvent ae) {
    }

    /**
     * Replaces the hard-coded texts and the combo items with resources and option values. The
     * custom text field and Refresh start disabled because initUI selects Standard by default.
     */
    public void initRes() {
            ResourceUtils.resLabel(_columnDelimiterLabel, null, FileImportLrb.get("FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN_DELIMITER"));
            ResourceUtils.resLabel(_columnEnclosureLabel, _columnEnclosureCombo, FileImportLrb.get("FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN_ENCLOSURE"));
           ResourceUtils.resButton(_standardColDelimOpt, FileImportLrb.get("FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN_DELIMITER_STD"));
            ResourceUtils.resButton(_customColDelimOpt, FileImportLrb.get("FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN_DELIMITER_CUSTOM"));
            ResourceUtils.resButton(_firstRowContainsColumnChkBox, FileImportLrb.get("FILE_IMPORT_WIZ_COLUMN_PAGE_FIRST_RECORD"));
            _columnDelimiterCombo.setModel(new DefaultComboBoxModel(ColumnDelimiterOption.sortedValues()));
            _columnEnclosureCombo.setModel(new DefaultComboBoxModel(ColumnEnclosureOption.values()));
            _otherValue.setDocument(new TextFieldLimit(1));
           _otherValue.setEnabled(false);
           _refreshButton.setEnabled(false);           
    }

    /**
     * Loads the page from the wizard model. It adds the listeners last, so the combo and checkbox
     * changes made here do not write back to the model or start a refresh.
     */
    public void initUI() {
        _turnPreviewRefreshOn = false;
        
        FileImportWizardModel model = (FileImportWizardModel)  _context.get("wizardModel");        
        model.getWizard().setMustFinish(true);
        // Marking the page dirty on entry makes the first doValidation run validate() and rebuild
        // the column details.
        setDirty(true,"columnsDirty");
        
        // A non-editable JComboBox ignores a value that is not among its items, so the model must
        // hold one of the option values for the selection to show.
        _columnDelimiterCombo.setSelectedItem(model.getFieldDelimiter());
        _columnEnclosureCombo.setSelectedItem(model.getFieldEnclosure());
        _btnGroup.add(_standardColDelimOpt);
        _btnGroup.add(_customColDelimOpt);
        _standardColDelimOpt.setSelected(true);
        _firstRowContainsColumnChkBox.setSelected(model.getHasColumnHeader());
        setupTable(model.getColumnTableModel());
        JScrollPane scrollPane = new JScrollPane(_jColumnsTable);
        _componentForPreview.setComponent(scrollPane);
        _jPreviewLabel = new JLabel();
        // Must come after setupTable and after _jPreviewLabel is created, because it reads the
        // column count from the table model and writes into that label.
        updatePreviewLabel();
        _componentForPreview.setLabel(_jPreviewLabel);
        
        addListeners();
        _turnPreviewRefreshOn = true;
    }

    /**
     * Sets must-finish again each time the page is entered, not only on the first initUI.
     */
    protected void onEntryAfterInit(TraversableContext direction) {
        ((FileImportWizardModel) _context.get("wizardModel")).getWizard().setMustFinish(true);
    }

    private void updatePreviewLabel() {
        // The table model's column count is passed as the message's argument 0, so a five-column
        // preview formats the message with 5.
        String previewLabel = MessageFormat.format(FileImportLrb.get("FILE_IMPORT_WIZ_COLUMN_PAGE_PREVIEW_COLUMN"), _jColumnsTable.getModel().getColumnCount());
        _jPreviewLabel.setText(previewLabel);
    }   

    /**
     * The checkbox and both combos write to the model and then refresh the preview. The radio
     * buttons go through ColumnDelimiterOptionListener. Typing in the custom field only marks the
     * page dirty, so a new custom delimiter shows in the preview only after Refresh.
     */
    private void addListeners() {
        _firstRowContainsColumnChkBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    setDirty(true, "columnsDirty");
                    ((FileImportWizardModel) _context.get("wizardModel")).setHasColumnHeader(_firstRowContainsColumnChkBox.isSelected()); 
                    doRefreshPreview();
                }
        });

        ColumnDelimiterOptionListener delimiterOpt = new ColumnDelimiterOptionListener();
        _customColDelimOpt.addActionListener(delimiterOpt);
        _standardColDelimOpt.addActionListener(delimiterOpt);

        _columnDelimiterCombo.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    setDirty(true, "columnsDirty");
                    ((FileImportWizardModel) _context.get("wizardModel")).setFieldDelimiter((ColumnDelimiterOption)_columnDelimiterCombo.getSelectedItem());
                    doRefreshPreview();
                }

        });

        _columnEnclosureCombo.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                setDirty(true, "columnsDirty");
                ((FileImportWizardModel) _context.get("wizardModel")).setFieldEnclosure((ColumnEnclosureOption)_columnEnclosureCombo.getSelectedItem());
                doRefreshPreview();
                }
        });
        
        // The only way to preview a custom delimiter after it is typed. RefreshPreviewThread's
        // validate() is what copies the text into the model.
        _refreshButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                setDirty(true, "columnsDirty");
                doRefreshPreview();
                }
        });        
        
        _otherValue.getDocument().addDocumentListener(new DocumentListener() {
           
            public void changedUpdate(DocumentEvent e) {
                setDirty(true, "columnsDirty");
            }

            public void removeUpdate(DocumentEvent e) {
                setDirty(true, "columnsDirty");
            }

            public void insertUpdate(DocumentEvent e) {
                setDirty(true, "columnsDirty");
            }
        });
    }

    /**
     * Called at init and after each successful refresh with the model's current column table
     * model. Auto-resize is off, so wide previews scroll sideways, and the row header shows record
     * numbers.
     */
    private void setupTable(ColumnTableModel tableModel) {
        _jColumnsTable.setModel(tableModel);
        
        _jColumnsTable.setSorted(true);
        _jColumnsTable.setRolloverHighlightingEnabled(true);
        _jColumnsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        RowHeader rh = _jColumnsTable.createDefaultRowHeader();
        rh.setShowRowNumber(true);
        rh.setRolloverHighlightingEnabled(true);
        _jColumnsTable.setRowHeader(rh);
    }

    /**
     * Returns false if the user cancels. Otherwise it returns whether doWork regenerated the
     * column table model. If start throws, the error is shown and the result is whatever
     * _refreshed held, which is false unless doWork had already succeeded.
     */
    protected boolean doRefreshPreview() {
       
        if (!_turnPreviewRefreshOn) { //for init
            return true;
        }
        
        // A new runnable for every refresh. The no-argument constructor keeps validation on, so a
        // blank custom delimiter stops the refresh.
        RefreshPreviewThread refreshThread = new RefreshPreviewThread();
        refreshThread.setTitle(FileImportLrb.get("FILE_IMPORT_WIZ_COLUMN_PAGE_PREVIEW_REFRESH_TITLE"));
        refreshThread.setMessage(FileImportLrb.get("FILE_IMPORT_WIZ_COLUMN_PAGE_PREVIEW_REFRESH_MESSAGE"));
        try {
            refreshThread.start(true);  
        } catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"),FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"),null);
        }
        return refreshThread.isCanceled() ? false : refreshThread.getRefreshed(); 
    }
    
    /**
     * doWork validates the delimiter choice, which writes it into the model, and then regenerates
     * the model's column table model. finish installs that model in the preview table and updates
     * the column count in the label.
     */
    class RefreshPreviewThread extends ProgressRunnable {

        /**
         * Starts as false, so getRefreshed never unboxes null.
         */
        Boolean _refreshed = false;
        private boolean _doValidation = true;
        private boolean _canceled = false;
        private boolean _isValid = false;

        RefreshPreviewThread(boolean doValidation) {
            _doValidation = doValidation;
        }

        RefreshPreviewThread() {
            _doValidation = true;
        } 
         
        public boolean getRefreshed() {
            return _refreshed;
        }
        
        protected Object doWork() throws Exception {
            try {
            FileImportWizardModel model = (FileImportWizardModel) _context.get("wizardModel");
            if (_doValidation) {
                // May show an error dialog and return false when Custom is selected with a blank
                // field. In that case the model is left unchanged and nothing is regenerated.
                _isValid = validate(model);
            } else {
                    _isValid = true;
                }                              
            if (_isValid) {
                // Must follow validate(), because validate() is what stores the custom delimiter
                // that the regeneration reads.
                model.generateColumnTableModel();  
                _refreshed = true;
            }
            } catch(Exception ex) {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"),FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"),null);
                _refreshed = false;  
            }
            return _refreshed;
        }

        /**
         * Uses _isValid, not _refreshed, to decide whether to rebuild the table and label.
         */
        protected void finish(Object paramObject) {
            FileImportWizardModel model = (FileImportWizardModel) _context.get("wizardModel");            
            if(_isValid ){
                setupTable(model.getColumnTableModel());
                updatePreviewLabel();                
            } 
        }

        /**
         * Records the cancel after the base handling, so isCanceled makes doRefreshPreview return
         * false.
         */
        protected void doCancel() {
            super.doCancel();
            _canceled = true;
        }
                
        public boolean isCanceled() {
            return _canceled;
        }
        
    }

    /**
     * The same key that every setDirty call on this page uses.
     */
    public String getPageDirtyKey() {
        return "columnsDirty";
    }

    /**
     * Runs when the user moves between pages. It returns false on cancel, otherwise
     * ValidateWriteThread's result. If start throws, that result stays false unless doWork had
     * already set it.
     */
    protected boolean doValidation(TraversableContext direction) {
        ValidateWriteThread validationThread = new ValidateWriteThread(direction);
        validationThread.setTitle(FileImportLrb.get("FILE_IMPORT_WIZ_COLUMN_PAGE_VALIDATE_TITLE"));
        validationThread.setMessage(FileImportLrb.get("FILE_IMPORT_WIZ_COLUMN_PAGE_VALIDATION_MESSAGE"));
        try {
            validationThread.start(true);          
        } catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"),FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"), null);    
        }
        
        return validationThread.isCanceled() ? false : validationThread.getValidation();
    }

    /**
     * With Custom selected, the trimmed text must be non-empty. A single space, for example, trims
     * to "" and is rejected with an error dialog before the model is touched. On success it stores
     * the custom flag and delimiter, or false and null when Standard is selected.
     */
    private boolean validate(FileImportWizardModel model) {        
        String customColumnDelimiter = "";
        if (_customColDelimOpt.isSelected()) {
            customColumnDelimiter = _otherValue.getText().trim();
            if (customColumnDelimiter.length() == 0) {
                MessageDialog.error(Ide.getMainWindow(), FileImportLrb.get("FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN_DELIMITER_MISSING"), FileImportLrb.get("FILE_IMPORT_WIZ_COLUMN_PAGE_VALIDATION_FAILED"), null);
                return false;
            }
        }       
        
        if (_customColDelimOpt.isSelected()) {
            model.setUseCustomFieldDelimiter(true);
            model.setCustomFieldDelimiter(customColumnDelimiter);
        } else {
            model.setUseCustomFieldDelimiter(false);
            model.setCustomFieldDelimiter(null);
        }
        return true;
    }
    
    /**
     * Carries out doValidation's checks in a ProgressRunnable and records the outcome in
     * _validated. Cancelling the progress makes doWork return false and finish move the wizard
     * back.
     */
    class ValidateWriteThread extends ProgressRunnable {

        Boolean _validated = false;
        private TraversableContext _tctx;
        private boolean _canceled = false;

        ValidateWriteThread(TraversableContext direction) {
            _tctx = direction;
        }

        public boolean getValidation() {
            return _validated;
        }
        /**
         * Set at the start of doWork. finish reads it to move the wizard when the run is
         * cancelled.
         */
        FileImportWizardModel _model;
        
        /**
         * Leaving the page dirty makes the next attempt revalidate from scratch.
         */
        private void finishCancel() {
            setDirty(true, "columnsDirty");
        }
        

        protected Object doWork() throws Exception {
            try {
            _model = (FileImportWizardModel)_context.get("wizardModel");
                                
            if (_canceled) {
                finishCancel();  
                return false;
            }
            // When the direction reports 2, the page passes without any checks or model writes.
            if (_tctx.getDirection() == 2) {
                _validated=true;
                return _validated;
            }
            // Revalidates only if something changed. A pass clears this page's dirty flag and a
            // failure keeps it set. The datatype page is marked dirty either way, so it rebuilds
            // from the current columns.
            if (getDirty("columnsDirty")) {
                _validated = validate(_model);
                setDirty(!_validated, "columnsDirty");
                setDirty(true, "datatypeDirty");
            } else{
                _validated = true;
            }
                
            // Rebuilds and stores the column-name details on every pass, even when the page was
            // clean.
            if (_validated) {
                ColumnsOnlyTableModel columnsOnlyTableModel = new ColumnsOnlyTableModel(_model);
                columnsOnlyTableModel.validateColumnNames(_model.getContext());                
                _model.setColumnsTableModelDetails(columnsOnlyTableModel);
            }
            } catch(Exception ex) {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"),FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"),null);
                _validated = false;
            }
            // A cancel that arrives during the work overrides a successful validation.
            if (_canceled) {
                finishCancel();
                return false;
            }
            return _validated;
        }

        /**
         * On cancel, the page is marked dirty again and the wizard is sent to page index 1.
         */
        protected void finish(Object paramObject) {
            if (_canceled) {
                finishCancel();
                _model.getWizard().setCurrentPageIndex(1);
            }
        }

        protected void doCancel() {
            super.doCancel();
            _canceled = true;
        }
                
        public boolean isCanceled() {
            return _canceled;
        }
    }

    /**
     * Selecting Custom disables the combo and enables the text field and Refresh. Selecting
     * Standard does the reverse and refreshes at once, going back to the combo's delimiter.
     */
    class ColumnDelimiterOptionListener implements ActionListener {
        ColumnDelimiterOptionListener() {
        }

        public void actionPerformed(ActionEvent event) {
            setDirty(true, "columnsDirty");
            if (_customColDelimOpt.isSelected()) {
                _columnDelimiterCombo.setEnabled(false);
                _otherValue.setEnabled(true);
                _refreshButton.setEnabled(true);
                // Refreshes only when exactly one non-blank character is already entered. An empty
                // field waits for Refresh, so switching to Custom does not raise validate's error
                // dialog.
                if (_otherValue.getText().trim().length() == 1) {
                    doRefreshPreview();
                }
            } else {
                _columnDelimiterCombo.setEnabled(true);
                _otherValue.setEnabled(false);
                _refreshButton.setEnabled(false);
                doRefreshPreview();
            }
        }
    }
}
