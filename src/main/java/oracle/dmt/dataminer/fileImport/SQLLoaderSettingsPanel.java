/*
 * Presents an editable page of bulk-load settings for a file import and keeps them in a
 * FileImportWizardModel. The constructor builds the widgets, then applies localized label text,
 * then fills every control from the model, in that order. Afterwards the user edits the controls,
 * and doWork copies their values back into the model and checks that a file name was given. The
 * model is the only state shared with the rest of the wizard, and this page reads it once in
 * initUI and writes it back only in doWork.
 */
package oracle.dmt.dataminer.fileImport;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;

import oracle.bali.ewt.help.HelpUtils;
import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.MessageDialog;

/**
 * Implements DataminerGUIPanel, whose initRes, initUI and doWork the constructor and the wizard
 * drive.
 */
public class SQLLoaderSettingsPanel extends JPanel implements DataminerGUIPanel
{
  /**
   * Kept only so that getContext can return it; no other method here reads it.
   */
  private Context _context;

  /**
   * Source of the initial control values in initUI and target of the settings written by doWork.
   */
  private FileImportWizardModel _model;

  private JLabel _discardMaximumLabel;

  private JSpinner _discardMaximumSpinner;

  private JCheckBox _dropFilesCheckBox;

  private JLabel _dropFilesLabel;

  private JLabel _fileNamesLabel;

  private JTextField _fileNamesValue;

  private JLabel _loadCountLabel;

  private JSpinner _loadCountSpinner;

  private JCheckBox _loadLimitCheckBox;

  private JLabel _maxErrorsLabel;

  private JSpinner _maxErrorsSpinner;

  private JLabel _skipCountLabel;

  private JSpinner _skipCountSpinner;

  private JCheckBox _useDirectPathCheckBox;

  private JLabel _useDirectPathLabel;

  /**
   * The order matters: initRes and initUI dereference the widgets, so initComponents must run
   * first or they throw NullPointerException, and initUI must follow initRes so that the model's
   * file names replace the placeholder text.
   */
  public SQLLoaderSettingsPanel(Context context, FileImportWizardModel m)
  {
    _context = context;

    _model = m;

    initComponents();

    initRes();

    initUI();
  }

  /**
   * Creates the controls and lays them out; the English label text set here is replaced by the
   * resource strings in initRes.
   */
  private void initComponents()
  {
    _discardMaximumLabel = new JLabel();
    _discardMaximumSpinner = new JSpinner();
    _skipCountLabel = new JLabel();
    _skipCountSpinner = new JSpinner();
    _loadCountLabel = new JLabel();
    _loadCountSpinner = new JSpinner();
    _maxErrorsLabel = new JLabel();
    _maxErrorsSpinner = new JSpinner();
    _useDirectPathLabel = new JLabel();
    _useDirectPathCheckBox = new JCheckBox();
    _loadLimitCheckBox = new JCheckBox();
    _fileNamesLabel = new JLabel();
    _fileNamesValue = new JTextField();
    _dropFilesLabel = new JLabel();
    _dropFilesCheckBox = new JCheckBox();

    _discardMaximumLabel.setText("Discard Maximum:");

    _skipCountLabel.setText("Skip Count:");

    _loadCountLabel.setText("Load Limit:");

    _maxErrorsLabel.setText("Max Errors:");

    _useDirectPathLabel.setText("Use Direct Path:");

    _fileNamesLabel.setText("File Names:");

    // Placeholder only; initUI overwrites it with the model's file names.
    _fileNamesValue.setText("SQL-LDR_CARSDB");

    _dropFilesLabel.setText("Drop Files:");

    GroupLayout layout = new GroupLayout(this);

    setLayout(layout);

    // Horizontal layout in two stacked blocks. The first block has a label column, then the load
    // limit checkbox, then a column of the four spinners. The second block has a label column,
    // then the direct path checkbox and file names field, with the drop files checkbox below them.
    // The value 32767 is used throughout as an unbounded maximum size.
    layout.setHorizontalGroup(layout.createParallelGroup(
        GroupLayout.Alignment.LEADING).addGroup(
        layout.createSequentialGroup().addContainerGap().addGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                layout.createSequentialGroup().addGroup(
                    layout.createParallelGroup(GroupLayout.Alignment.TRAILING,
                        false).addComponent(_loadCountLabel,
                        GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE,
                        GroupLayout.DEFAULT_SIZE, 32767).addComponent(
                        _skipCountLabel, GroupLayout.Alignment.LEADING,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                        32767).addComponent(_discardMaximumLabel,
                        GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE,
                        129, 32767)).addGap(4, 4, 4).addComponent(
                    _loadLimitCheckBox).addGap(7, 7, 7).addGroup(
                    layout.createParallelGroup(GroupLayout.Alignment.TRAILING,
                        false).addComponent(_maxErrorsSpinner,
                        GroupLayout.Alignment.LEADING).addComponent(
                        _loadCountSpinner, GroupLayout.Alignment.LEADING).addComponent(
                        _skipCountSpinner, GroupLayout.Alignment.LEADING).addComponent(
                        _discardMaximumSpinner, GroupLayout.Alignment.LEADING,
                        GroupLayout.DEFAULT_SIZE, 88, 32767)).addPreferredGap(
                    LayoutStyle.ComponentPlacement.RELATED, 121, 32767)).addGroup(
                layout.createSequentialGroup().addGroup(
                    layout.createParallelGroup(GroupLayout.Alignment.TRAILING,
                        false).addComponent(_dropFilesLabel,
                        GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE,
                        GroupLayout.DEFAULT_SIZE, 32767).addComponent(
                        _fileNamesLabel, GroupLayout.DEFAULT_SIZE, 129, 32767).addComponent(
                        _useDirectPathLabel, GroupLayout.Alignment.LEADING,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                        32767).addComponent(_maxErrorsLabel,
                        GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE,
                        GroupLayout.DEFAULT_SIZE, 32767)).addGroup(
                    layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        layout.createSequentialGroup().addGap(4, 4, 4).addGroup(
                            layout.createParallelGroup(
                                GroupLayout.Alignment.LEADING).addComponent(
                                _useDirectPathCheckBox).addComponent(
                                _fileNamesValue, GroupLayout.DEFAULT_SIZE, 237,
                                32767)).addGap(10, 10, 10)).addGroup(
                        layout.createSequentialGroup().addGap(4, 4, 4).addComponent(
                            _dropFilesCheckBox))))).addContainerGap()));

    // Forces all seven labels to a single width, so that the label columns of the two horizontal
    // blocks line up even though they are separate groups.
    layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[]{
        _discardMaximumLabel, _dropFilesLabel, _fileNamesLabel, _loadCountLabel,
        _maxErrorsLabel, _skipCountLabel, _useDirectPathLabel});

    // Vertical layout with one row per setting, top to bottom: discard maximum, skip count, load
    // limit (the checkbox shares the load count spinner's row), max errors, direct path, file
    // names and drop files.
    layout.setVerticalGroup(layout.createParallelGroup(
        GroupLayout.Alignment.LEADING).addGroup(
        layout.createSequentialGroup().addContainerGap().addGroup(
            layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(
                _discardMaximumLabel).addComponent(_discardMaximumSpinner,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).addPreferredGap(
            LayoutStyle.ComponentPlacement.RELATED).addGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
                _skipCountLabel).addComponent(_skipCountSpinner,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).addPreferredGap(
            LayoutStyle.ComponentPlacement.RELATED).addGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
                _loadCountLabel).addComponent(_loadCountSpinner,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE).addComponent(_loadLimitCheckBox)).addGap(
            5, 5, 5).addGroup(
            layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(
                layout.createSequentialGroup().addGroup(
                    layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(
                        _maxErrorsLabel).addComponent(_maxErrorsSpinner,
                        GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                        GroupLayout.PREFERRED_SIZE)).addGap(9, 9, 9).addComponent(
                    _useDirectPathLabel)).addComponent(_useDirectPathCheckBox)).addPreferredGap(
            LayoutStyle.ComponentPlacement.UNRELATED).addGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
                _fileNamesLabel).addComponent(_fileNamesValue,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).addPreferredGap(
            LayoutStyle.ComponentPlacement.UNRELATED).addGroup(
            layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(
                _dropFilesLabel).addComponent(_dropFilesCheckBox)).addContainerGap(
            19, 32767)));
  }

  public FileImportWizardModel getModel()
  {
    return _model;
  }

  public Context getContext()
  {
    return _context;
  }

  public void initRes()
  {
    // Each call passes a label together with the control it names and a resource string looked up
    // by key.
    ResourceUtils.resLabel(_discardMaximumLabel, _discardMaximumSpinner,
      FileImportLrb.get("FILE_IMPORT_WIZ_SQL_LOADER_SETTING_DISCARD_MAXIMUM")); //$NON-NLS-1$

    ResourceUtils.resLabel(_skipCountLabel, _skipCountSpinner,
      FileImportLrb.get("FILE_IMPORT_WIZ_SQL_LOADER_SETTING_SKIP_COUNT")); //$NON-NLS-1$

    ResourceUtils.resLabel(_loadCountLabel, _loadCountSpinner, 
        FileImportLrb.get("FILE_IMPORT_WIZ_SQL_LOADER_SETTING_LOAD_COUNT")); //$NON-NLS-1$

    ResourceUtils.resLabel(_maxErrorsLabel, _maxErrorsSpinner, 
        FileImportLrb.get("FILE_IMPORT_WIZ_SQL_LOADER_SETTING_MAXIMUM_ERRORS")); //$NON-NLS-1$

    ResourceUtils.resLabel(_useDirectPathLabel, _useDirectPathCheckBox, 
        FileImportLrb.get("FILE_IMPORT_WIZ_SQL_LOADER_SETTING_DIRECT_PATH")); //$NON-NLS-1$

    ResourceUtils.resLabel(_fileNamesLabel, _fileNamesValue, 
        FileImportLrb.get("FILE_IMPORT_WIZ_SQL_LOADER_SETTING_FILE_NAMES")); //$NON-NLS-1$

    ResourceUtils.resLabel(_dropFilesLabel, _dropFilesCheckBox, 
        FileImportLrb.get("FILE_IMPORT_WIZ_SQL_LOADER_SETTING_DROP_FILES")); //$NON-NLS-1$
  }

  public void initUI()
  {
    HelpUtils.setHelpID(this, "edit_sql_loader_settings");

    // Each spinner model starts at the model's value and runs from its minimum up to
    // Integer.MAX_VALUE. SpinnerNumberModel throws IllegalArgumentException if the starting value
    // is below the minimum, so the model's values must not be negative.
    _discardMaximumSpinner.setModel(new SpinnerNumberModel(_model.getDiscardMaximum(), 0, Integer.MAX_VALUE, 100));

    // The minimum is 1 when the file has a column header, so the header line cannot be loaded as
    // data. In that case the model's skip count must already be at least 1; for example, a skip
    // count of 0 with a header makes this constructor throw. The step is 1 here, while the other
    // spinners step by 100.
    _skipCountSpinner.setModel(new SpinnerNumberModel(_model.getSkipCount(), (_model.getHasColumnHeader().booleanValue() ? 1 : 0), Integer.MAX_VALUE, 1));

    _loadCountSpinner.setModel(new SpinnerNumberModel(_model.getLoadCount(), 0, Integer.MAX_VALUE, 100));

    _maxErrorsSpinner.setModel(new SpinnerNumberModel(_model.getMaximumErrors(), 0, Integer.MAX_VALUE, 100));

    _useDirectPathCheckBox.setSelected(_model.isDirectPath());

    _loadLimitCheckBox.setSelected(_model.isLoadLimit());

    // The spinner starts enabled only if the model's load limit is on, and the listener below
    // keeps it in step with the checkbox afterwards.
    _loadCountSpinner.setEnabled(_model.isLoadLimit());

    _dropFilesCheckBox.setSelected(_model.isDropFiles());

    _fileNamesValue.setText(_model.getFilesNames());

    _loadLimitCheckBox.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent evt) {
                      _loadCountSpinner.setEnabled(_loadLimitCheckBox.isSelected());
                }
        });

  }

  /**
   * Copies every control into the model, then validates the file names. If validation fails, the
   * settings already written stay in the model, and the method returns false after showing an
   * error dialog. The casts to Integer hold because each spinner's SpinnerNumberModel was built
   * from int values.
   */
  public boolean doWork()
  {
    boolean result = true;

    _model.setDirectPath(_useDirectPathCheckBox.isSelected());

    _model.setDiscardMaximum((Integer)_discardMaximumSpinner.getValue());

    _model.setLoadLimit(_loadLimitCheckBox.isSelected());

    // The load count is written only while the load limit is on, so turning the limit off leaves
    // the model's previous count unchanged.
    if (_loadLimitCheckBox.isSelected()) {
      _model.setLoadCount((Integer)_loadCountSpinner.getValue());
    } //if

    _model.setMaximumErrors((Integer)_maxErrorsSpinner.getValue());

    _model.setSkipCount((Integer)_skipCountSpinner.getValue());

    _model.setDropFiles(_dropFilesCheckBox.isSelected());

    // Trimming makes an input of only spaces count as empty, and a non-empty name is stored
    // without surrounding spaces.
    String fileNames = _fileNamesValue.getText().trim();

    if (fileNames.length() == 0) {
      MessageDialog.error(Ide.getMainWindow(),
        FileImportLrb.get("FILE_IMPORT_WIZ_IMPORT_PAGE_FILE_NAMES_EMPTY"),
        FileImportLrb.get("FILE_IMPORT_WIZ_IMPORT_PAGE_VALIDATION_FAILED"), null);
      return false;
    } else {
      _model.setFilesNames(fileNames);
    } //if

    return result;
  }
}
