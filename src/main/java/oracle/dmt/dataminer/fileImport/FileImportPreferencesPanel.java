/*
 * Preferences page that edits three file import settings: the data directory, the SQL Loader
 * executable path and the number of rows to scan. The constructor builds the widgets and layout,
 * then applies localized labels and the spinner model, then wires the two browse buttons. This
 * order matters because each step works on components made by the step before. onEntry copies
 * stored values from the page context's storage into the fields, and onExit writes the field
 * contents back without checking the paths.
 */
package oracle.dmt.dataminer.fileImport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;

public class FileImportPreferencesPanel extends DefaultTraversablePanel {
    private JButton _browseDataLocationButton;
    private JLabel _dataLocationLabel;
    private JTextField _dataLocationValue;
    private JLabel _rowsToScanLabel;
    private JSpinner _rowsToScanSpinner;
    private JButton _sqlLoaderBrowseButton;
    private JLabel _sqlLoaderLocationLabel;
    private JTextField _sqlLoaderLocationValue;

    public FileImportPreferencesPanel() {
        super();
        initComponents();
        initRes();
        initUI();
    }

    private void initComponents() {
        _dataLocationLabel = new JLabel();
        _dataLocationValue = new JTextField();
        _browseDataLocationButton = new JButton();
        _sqlLoaderLocationLabel = new JLabel();
        _sqlLoaderLocationValue = new JTextField();
        _sqlLoaderBrowseButton = new JButton();
        _rowsToScanLabel = new JLabel();
        _rowsToScanSpinner = new JSpinner();

        // initRes runs afterwards and applies the resource strings to these same labels and
        // buttons.
        _dataLocationLabel.setText("Data Directory:");

        _browseDataLocationButton.setText("Browse...");

        _sqlLoaderLocationLabel.setText("SQL Loader Executable:");

        _sqlLoaderBrowseButton.setText("Browse...");

        _rowsToScanLabel.setText("Rows To Scan:");

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // In the size arguments, -1 is GroupLayout.DEFAULT_SIZE and -2 is PREFERRED_SIZE. Labels
        // share one column and the text fields stretch. The spinner stays at a fixed 96-pixel
        // preferred width, and the browse buttons sit in a last column.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(_rowsToScanLabel, GroupLayout.Alignment.LEADING, -1, -1, Short.MAX_VALUE).addComponent(_dataLocationLabel, GroupLayout.Alignment.LEADING, -1, -1, Short.MAX_VALUE).addComponent(_sqlLoaderLocationLabel, GroupLayout.Alignment.LEADING, -1, 129, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(_sqlLoaderLocationValue, GroupLayout.Alignment.TRAILING, -1, 180, Short.MAX_VALUE).addComponent(_dataLocationValue, GroupLayout.Alignment.TRAILING, -1, 180, Short.MAX_VALUE).addComponent(_rowsToScanSpinner, -2, 96, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(_browseDataLocationButton).addComponent(_sqlLoaderBrowseButton)).addGap(16, 16, 16)));
        // Rows stack top to bottom as data directory, executable, then rows to scan. The trailing
        // container gap of at least 211 with an unbounded maximum absorbs extra height, so the
        // rows stay at the top.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(_dataLocationValue, -2, -1, -2).addComponent(_dataLocationLabel).addComponent(_browseDataLocationButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(_sqlLoaderLocationLabel).addComponent(_sqlLoaderLocationValue, -2, -1, -2).addComponent(_sqlLoaderBrowseButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(_rowsToScanLabel).addComponent(_rowsToScanSpinner, -2, -1, -2)).addContainerGap(211, Short.MAX_VALUE)));
    }

    public void initRes() {
        ResourceUtils.resLabel(_dataLocationLabel, _dataLocationValue,
                               FileImportLrb.get("FILE_IMPORT_PREF_DATA_DIRECTORY"));
        ResourceUtils.resLabel(_sqlLoaderLocationLabel, _sqlLoaderLocationValue,
                               FileImportLrb.get("FILE_IMPORT_PREF_SQL_LOADER_EXECUTABLE"));
        ResourceUtils.resButton(_browseDataLocationButton,
                                FileImportLrb.get("FILE_IMPORT_WIZ_FILE_PAGE_BROWSE"));
        ResourceUtils.resButton(_sqlLoaderBrowseButton,
                                FileImportLrb.get("FILE_IMPORT_WIZ_FILE_PAGE_BROWSE_2"));
        _dataLocationValue.setToolTipText(FileImportLrb.get("FILE_IMPORT_PREF_DATA_DIRECTORY_TOOLTIP"));
        _dataLocationValue.getAccessibleContext().setAccessibleDescription(FileImportLrb.get("FILE_IMPORT_PREF_DATA_DIRECTORY_TOOLTIP"));
        _sqlLoaderLocationValue.setToolTipText(FileImportLrb.get("FILE_IMPORT_PREF_SQL_LOADER_EXECUTABLE_TOOLTIP"));
        _sqlLoaderLocationValue.getAccessibleContext().setAccessibleDescription(FileImportLrb.get("FILE_IMPORT_PREF_SQL_LOADER_EXECUTABLE_TOOLTIP"));
        ResourceUtils.resLabel(_rowsToScanLabel, _rowsToScanSpinner,
                               FileImportLrb.get("FILE_IMPORT_PREF_SQL_LOADER_ROWS_TO_SCAN"));
        _rowsToScanSpinner.getAccessibleContext().setAccessibleDescription(FileImportLrb.get("FILE_IMPORT_PREF_SQL_LOADER_ROWS_TO_SCAN_TOOLTIP"));    
        // The spinner starts at 1 with a floor of 1 and no practical ceiling, and its arrows step
        // by 1000. The model is installed only here, so onEntry and onExit rely on initRes having
        // run first.
        _rowsToScanSpinner.setModel(new SpinnerNumberModel(new Integer(1),new Integer(1), new Integer(Integer.MAX_VALUE), new Integer(1000)));
                              
    }

    public void initUI() {
        _browseDataLocationButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // A new chooser is made on each click and restricted to directories; its
                    // parent is null, so it is not tied to this panel's window.
                    JFileChooser chooser = new JFileChooser();
                    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                    chooser.setApproveButtonText(FileImportLrb.get("COMMON_SELECT"));
                    chooser.setDialogTitle(FileImportLrb.get("COMMON_SELECT_DIRECTORY"));
                    int code = chooser.showOpenDialog(null);
                    // Cancel or close leaves the current text untouched; an approved choice is
                    // stored as an absolute path.
                    if (code == JFileChooser.APPROVE_OPTION) {
                        _dataLocationValue.setText(chooser.getSelectedFile().getAbsolutePath());
                    }
                }
            });

        _sqlLoaderBrowseButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    JFileChooser chooser = new JFileChooser();
                    // Same flow as the directory button, but only plain files can be picked, for
                    // the executable path.
                    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                    chooser.setApproveButtonText(FileImportLrb.get("COMMON_SELECT"));
                    chooser.setDialogTitle(FileImportLrb.get("COMMON_SELECT_FILE"));
                    int code = chooser.showOpenDialog(null);
                    if (code == JFileChooser.APPROVE_OPTION) {
                        _sqlLoaderLocationValue.setText(chooser.getSelectedFile().getAbsolutePath());
                    }
                }
            });      
    }

    public void onEntry(TraversableContext env) {
        // Each call makes a new settings wrapper over the context's storage, so the fields show
        // whatever that storage currently holds.
        FileImportPreferenceSettings p = getCoolFeaturePrefs(env);
        _dataLocationValue.setText(p.getDataLocation());
        _sqlLoaderLocationValue.setText(p.getSqlLoaderExecutable());
        ((SpinnerNumberModel)_rowsToScanSpinner.getModel()).setValue(new Integer(p.getRowsToScan()));        
    }

    /**
     * Binds settings to the storage handed in by the traversal context rather than to the global
     * IDE preferences.
     */
    private static FileImportPreferenceSettings getCoolFeaturePrefs(TraversableContext env) {
        return FileImportPreferenceSettings.getInstance(env.getPropertyStorage());
    }

    public void onExit(TraversableContext env) {
        FileImportPreferenceSettings p = getCoolFeaturePrefs(env);
        // Field text is stored as is, so an empty field saves an empty string.
        p.setDataLocation(_dataLocationValue.getText());
        p.setSqlLoaderExecutable(_sqlLoaderLocationValue.getText());
        // Other settings in the node, such as the delimiter or the error limits, are left
        // untouched by this page.
        p.setRowsToScan(((SpinnerNumberModel)_rowsToScanSpinner.getModel()).getNumber().intValue());
    }
}
