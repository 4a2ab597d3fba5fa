/*
 * Lets the user pick, for each column found in the files being imported, the database data type,
 * size, output flag and name, while a second table previews the data with skipped columns hidden.
 * initUI binds both tables to models taken from the wizard model, builds a control bar whose
 * search field and error-only toggle drive one shared row filter on the details table, then wires
 * button and selection listeners. Cell editors on the details table write through to the shared
 * ColumnsOnlyTableModel; toggling a column's output icon also hides or restores the matching
 * preview column. On leaving the page, doValidation runs ValidateWriteThread, which validates only
 * when the page is marked dirty and the user is not moving back.
 */
package oracle.dmt.dataminer.fileImport;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.LayoutStyle;
import javax.swing.RowFilter;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import oracle.bali.ewt.text.NumberTextField;
import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.dmt.dataminer.controls.DBObjectNameEditor;
import oracle.dmt.dataminer.controls.NumberCellEditor;
import oracle.dmt.dataminer.controls.TextFieldLimit;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.dmt.javatools.ui.table.table.RowHeader;
import oracle.ide.Ide;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.nulls.NullIcon;
import oracle.ide.panels.TraversableContext;
import oracle.ideimpl.inspector.InspectorArb;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.search.SearchCategory;
import oracle.javatools.ui.search.SearchEvent;
import oracle.javatools.ui.search.SearchField;
import oracle.javatools.ui.search.SearchListener;
import oracle.javatools.ui.search.SearchMatcher;

/**
 *
 * DataTypePage is a page in the File Import wizard.
 * The user can use this wizard page to select the datatypes
 * to which the columns will be converted in the database.
 */
public class DataTypePage extends oracle.dmt.dataminer.wizard.AbstractWizardPage implements DataminerGUIPanel {
    /**
     * Created in the field initializers, so both tables exist before the constructor body and
     * before any model is set; initUI later gives them their models.
     */
    private GenericTable _jColumnsTable = new ColumnPreviewTable();
    private GenericTable _jColumnDetailsTable = new ColumnDetailsTable();
    private JLabel _jPreviewLabel;
    private oracle.javatools.ui.ComponentWithTitlebar<JComponent> _componentForDataTypes;
    private oracle.javatools.ui.ComponentWithTitlebar<JComponent> _componentForPreview;
    private JToggleButton _jShowOnlyColumnsInErrorButton;
    private static Icon _fixNames_icon;
    private JButton _jFixColumnNamesButton;
    private static Icon _reset_icon;
    private JButton _jResetChangesButton;
    private static Icon _copy_icon;
    /**
     * Settings of the row copied last; stays null until Copy is used, and while null the Paste
     * button stays disabled.
     */
    private ColumnRowDetail _copySettingSaved = null;
    /**
     * Model row index of the copied row; it is this index, not _copySettingSaved, that Paste
     * passes to the model.
     */
    private int _copySettingRowSource = 0;
    private JButton _jCopySettingsButton;
    private static Icon _paste_icon;
    private JButton _jPasteSettingsButton;
    private DefaultComboBoxModel _numberComboBoxDataTypes;
    private DefaultComboBoxModel _stringComboBoxDataTypes;
    private JComboBox _dataTypeComboBox;
    private static Icon _null_icon;
    private static Icon _invalid_icon;
    private oracle.javatools.ui.search.SearchField _searchField;
    public final static int FILTER_NAME = 0;
    public final static int FILTER_DATA_TYPE = 1;
    public final static int FILTER_SIZE = 2;
    public final static int FILTER_NULLS_IF = 3;
    /**
     * Key built from the runtime class name, so a subclass gets a different key than this class.
     */
    public final String DATATYPE_UPDATE_SKIPPED_WARNING = "DATATYPE_UPDATE_SKIPPED_WARNING:"+this.getClass().getName();
    /**
     * Holds one of the FILTER_ constants; the row filter reads it on every evaluation to choose
     * which column field is searched.
     */
    private int _currentSearchCategory = 0;
    private oracle.javatools.ui.search.SearchCategory _defaultSearchCategory;
    /**
     * One filter instance reused for the whole page life; processFilter re-installs it to make the
     * sorter evaluate it again.
     */
    RowFilter<ColumnsOnlyTableModel, Integer> _rowfilter;

    /**
     * Creates a new instance of DataTypePage
     */
    public DataTypePage() {
        // Built before initUI runs, because setupFilterCtl registers and preselects this same
        // object, and later label comparisons rely on its text.
        _defaultSearchCategory = new oracle.javatools.ui.search.SearchCategory(FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_NAME"));

        initComponents();
        initRes();
    }

    private void initComponents() {
        _componentForDataTypes = new oracle.javatools.ui.ComponentWithTitlebar();
        _componentForPreview = new oracle.javatools.ui.ComponentWithTitlebar();
        GroupLayout layout1 = new GroupLayout(this);
        this.setLayout(layout1);
        // Both titled panels share one column, each with a preferred width of 380 that can grow
        // without limit.
        layout1.setHorizontalGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout1.createSequentialGroup().addContainerGap().addGroup(layout1.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(_componentForPreview, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE).addComponent(_componentForDataTypes, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)).addContainerGap()));
        // Details panel sits above the preview panel, with preferred heights of 143 and 129, and
        // both stretch vertically.
        layout1.setVerticalGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout1.createSequentialGroup().addContainerGap().addComponent(_componentForDataTypes, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(_componentForPreview, GroupLayout.DEFAULT_SIZE, 129, Short.MAX_VALUE).addContainerGap()));
    }
// <editor-fold defaultstate="collapsed" desc="Icon Methods">

    /**
     * initRes method creates ComboBoxModels for all the dataypes supported for DataTypes
     * for different scenario compatible with String and Number.  It also initializes
     * other icons required in the page
     * @see initIcons()
     */
    public void initRes() {
        // Icons must be loaded before the control bar is generated, since its buttons are built
        // from the static icon fields.
        initIcons();
        _numberComboBoxDataTypes = new DefaultComboBoxModel(DataTypeOption.getDataTypeOptionsCompatibleWithNumber());
        _stringComboBoxDataTypes = new DefaultComboBoxModel(DataTypeOption.getDataTypeOptionsCompatibleWithString());
        // Offers every DataTypeOption, unlike the two models above, which are limited to options
        // compatible with number or string columns.
        _dataTypeComboBox = new JComboBox(DataTypeOption.values());
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="User Interface Initialization Methods">

    /**
     * Initialize the UI for Datatype Page.  We initialize the column preview
     * table and the column details table.  The column details table is
     * for seting up the meta data associated to each columns found in
     * the import files
     */
    public void initUI() {
        // Needs the "wizardModel" entry in the page context to be present; the cast fails if
        // another type is stored there.
        FileImportWizardModel _model = (FileImportWizardModel)_context.get("wizardModel");
        _model.getWizard().setMustFinish(true);
    
        // Setup the table where you can specify specific details about each column
        ColumnsOnlyTableModel columnTableModelDetails = _model.getColumnsTableModelDetails();
        // The details model must be set before generateControlBar and setupRowFilter, because the
        // row filter reads this model and OutputCellEditor reads it in its constructor.
        setupTable(columnTableModelDetails);
    
        JScrollPane jColumnDetailsTableScrollPane = new JScrollPane(_jColumnDetailsTable);
        _componentForDataTypes.setComponent(jColumnDetailsTableScrollPane);
        _componentForDataTypes.setLabel(new JLabel(FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_DETAILS")));
        _componentForDataTypes.setControlBar(generateControlBar());
        
        // Must follow generateControlBar: installing the filter makes the sorter evaluate it at
        // once, and the filter reads _searchField and the error-only toggle, which that call
        // creates.
        setupRowFilter();
        
        // Setup the preview table, where you can see a preview of  the data after specifying the new columns details
        ColumnTableModel columnTableModel = _model.getColumnTableModel();
        setupTable(columnTableModel);
        JScrollPane jColumnsTableScrollPane = new JScrollPane(_jColumnsTable);
        _componentForPreview.setComponent(jColumnsTableScrollPane);
        _jPreviewLabel = new JLabel();
        // The label is filled only after the preview model is set, so both counts reflect the real
        // column numbers.
        updatePreviewLabel();
        _componentForPreview.setLabel(_jPreviewLabel);
        // Listeners come last because the buttons they attach to only exist after
        // generateControlBar.
        addListeners();
    }
    
    @Override
    protected void onEntryAfterInit(oracle.ide.panels.TraversableContext _tctx) {
        // Runs on every later entry to the page, so the wizard keeps its must-finish state even
        // after the user moved away and back.
        FileImportWizardModel _model = (FileImportWizardModel)_context.get("wizardModel");
        _model.getWizard().setMustFinish(true);

    }
    private void setupRowFilter() {
        // The cast assumes GenericTable installs a TableRowSorter once setSorted(true) has been
        // called in setupTable.
        TableRowSorter<ColumnsOnlyTableModel> sorter = (TableRowSorter<ColumnsOnlyTableModel>) _jColumnDetailsTable.getRowSorter();
        _rowfilter = new RowFilter<ColumnsOnlyTableModel, Integer>() {
            public boolean include(Entry<? extends ColumnsOnlyTableModel, ? extends Integer> entry) {
                ColumnsOnlyTableModel model = (ColumnsOnlyTableModel) entry.getModel();
                int entryCount = 0;
                // entry.getIdentifier() is the model row index, so the lookup is right even when
                // the view is sorted or filtered.
                ColumnRowDetail filteredColumn = model.getColumnDetailAt(entry.getIdentifier());
                String searchCriteria = _searchField.getText();
                boolean displayRow = true;
                // Blank or whitespace-only search text skips matching, so every row passes this
                // step.
                if (searchCriteria != null && searchCriteria.trim().length() > 0) {
                    SearchMatcher searchMatcher = SearchMatcher.getSubstringMatcher(searchCriteria, true);
                    String searchString = "";
                    // The chosen field follows _currentSearchCategory; an unknown value falls back
                    // to the column name, like FILTER_NAME.
                    switch (_currentSearchCategory) {
                        case FILTER_NAME:
                            searchString = filteredColumn.getName();
                            break;
                        case FILTER_DATA_TYPE:
                            searchString = filteredColumn.getDataType().name();
                            break;
                        case FILTER_SIZE:
                            searchString = filteredColumn.getSize();
                            break;
                        case FILTER_NULLS_IF:
                            searchString = filteredColumn.getNullsIf();
                            break;
                        default:
                            searchString = filteredColumn.getName();
                    }

                    // Example: with category FILTER_NAME and search text "AG", a column named
                    // "AGE" stays visible, while "SALARY" is filtered out.
                    displayRow = (searchMatcher.matches(searchString));
                }

                // When the toggle is on, its result replaces the search result rather than
                // combining with it: only rows with invalid names show, whatever text is typed.
                if (_jShowOnlyColumnsInErrorButton.isSelected()) {
                    displayRow = !filteredColumn.isIsNameValid();
                }

                return displayRow;
            }
        };
        sorter.setRowFilter(_rowfilter);
    }

    private void setupTable(ColumnTableModel columnTableModel) {
        // The preview table gets no fixed widths; with auto-resize off, the horizontal scroll bar
        // handles wide files.
        _jColumnsTable.setModel(columnTableModel);
        _jColumnsTable.setSorted(true);
        _jColumnsTable.setRolloverHighlightingEnabled(true);
        _jColumnsTable.setAutoResizeMode(_jColumnsTable.AUTO_RESIZE_OFF);
        _jColumnsTable.setColumnHeaderSelectionEnabled(true);
    }

    private void setupTable(ColumnsOnlyTableModel columnTableModel) {
        _jColumnDetailsTable.setModel(columnTableModel);
        _jColumnDetailsTable.setSorted(true);
        _jColumnDetailsTable.setRolloverHighlightingEnabled(true);
        _jColumnDetailsTable.setAutoResizeMode(_jColumnDetailsTable.AUTO_RESIZE_OFF);

        // Minimum widths keep every editable column readable, since auto-resize is off and columns
        // would otherwise default to narrow widths.
        _jColumnDetailsTable.getColumnModel().getColumn(0).setMinWidth(150);
        _jColumnDetailsTable.getColumnModel().getColumn(1).setMinWidth(100);
        _jColumnDetailsTable.getColumnModel().getColumn(2).setMinWidth(130);
        _jColumnDetailsTable.getColumnModel().getColumn(3).setMinWidth(30);
        // OutputCellEditor reads the table's model in its constructor, so this line depends on
        // setModel having run first.
        _jColumnDetailsTable.getColumnModel().getColumn(3).setCellEditor(new OutputCellEditor());
        _jColumnDetailsTable.getColumnModel().getColumn(4).setMinWidth(150);

        //Setup DB Name Editor
        DBObjectNameEditor columnNameEditor = new DBObjectNameEditor();
        // The renderer marks invalid names with an icon, while the name editor handles typing in
        // that column.
        _jColumnDetailsTable.getColumnModel().getColumn(0).setCellRenderer(new CustomNameCellRenderer());
        _jColumnDetailsTable.getColumnModel().getColumn(0).setCellEditor(columnNameEditor);

        final int MAX_NEW_COL_NAME_SIZE = 50;
        final int SIZE_DISPLAY = 10;
        TextFieldLimit numberFieldMaxLimit = new TextFieldLimit(MAX_NEW_COL_NAME_SIZE);
        // Column 4 text is limited to 50 characters and shown 10 columns wide; the constant's name
        // does not limit its use here.
        JTextField textField = new JTextField(numberFieldMaxLimit, null, SIZE_DISPLAY);
        DefaultCellEditor dce = new DefaultCellEditor(textField);
        _jColumnDetailsTable.getColumnModel().getColumn(4).setCellEditor(dce);
        // A plain renderer shows the DataTypeOption through its toString value instead of the
        // type-specific renderer the table might pick.
        _jColumnDetailsTable.getColumnModel().getColumn(1).setCellRenderer(new DefaultTableCellRenderer());

    }

    private void updatePreviewLabel() {
        // First value counts columns currently shown in the view, second counts all model columns;
        // e.g. 10 columns with 2 hidden gives 8 and 10 to the message.
        Integer[] arguments = {_jColumnsTable.getColumnModel().getColumnCount(), _jColumnsTable.getModel().getColumnCount()};
        String previewText = MessageFormat.format(FileImportLrb.get("FILE_IMPORT_WIZ_COLUMN_PAGE_PREVIEW_DATA_TYPE"), arguments);
        _jPreviewLabel.setText(previewText);
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Control Bar Methods">

    /**
     * This method sets up all the buttons on the control bar for the dataTypePage.
     * They perform the following functions.
     * @category Errors Only
     * Show only the columns whose names are invalid.
     *
     * @category Fix Names
     * Fix the invalid names of the selected columns.
     *
     * @category Reset
     * Reset column back to its original settings.
     *
     * @category Copy
     * Copy settings of a particular column and you will be able to paste that on another column.
     *
     * @category Paste
     * Apply some settings to another column.
     */
    private ControlBar generateControlBar() {

        // Only the error-only toggle starts enabled; the other buttons wait for a row selection,
        // see handleModelSelectionChanged.
        ControlBar _controlBar = new ControlBar();
        _jShowOnlyColumnsInErrorButton = new JToggleButton(_invalid_icon);
        _jShowOnlyColumnsInErrorButton.setToolTipText(FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_ERRORS_ONLY_SETTINGS_TOOLTIP"));
        _jShowOnlyColumnsInErrorButton.setEnabled(true);
        _jFixColumnNamesButton = new JButton(_fixNames_icon);
        _jFixColumnNamesButton.setToolTipText(FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PAGE_FIX_NAMES_TOOLTIP"));
        _jFixColumnNamesButton.setEnabled(false);
        _jResetChangesButton = new JButton(_reset_icon);
        _jResetChangesButton.setToolTipText(FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PAGE_RESET_TOOLTIP"));
        _jResetChangesButton.setEnabled(false);
        _jCopySettingsButton = new JButton(_copy_icon);
        _jCopySettingsButton.setToolTipText(FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_COPY_SETTINGS_TOOLTIP"));
        _jCopySettingsButton.setEnabled(false);
        _jPasteSettingsButton = new JButton(_paste_icon);
        _jPasteSettingsButton.setToolTipText(FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PASTE_SETTINGS_TOOLTIP"));
        _jPasteSettingsButton.setEnabled(false);
        _controlBar.add(_jShowOnlyColumnsInErrorButton);
        _controlBar.add(_jCopySettingsButton);
        _controlBar.add(_jPasteSettingsButton);
        _controlBar.add(_jFixColumnNamesButton);
        _controlBar.add(_jResetChangesButton);
        // The find pane must be built here, since it creates _searchField that the row filter
        // later reads.
        _controlBar.add(createFindPane());
        return _controlBar;
    }

    protected Component createFindPane() {
        Box pane = new Box(BoxLayout.LINE_AXIS);
        // setupFilterCtl needs _searchField assigned first, because it adds the categories to it.
        _searchField = searchField();
        setupFilterCtl();
        pane.setName("Find");
        pane.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 0));
        pane.add(_searchField);

        Dimension size = pane.getPreferredSize();
        // Width is fixed at 200 preferred and maximum with 120 minimum, while height stays at the
        // search field's own preferred height.
        Dimension large = derive(size, 200);
        Dimension small = derive(size, 120);

        pane.setPreferredSize(large);
        pane.setMaximumSize(large);
        pane.setMinimumSize(small);
        return pane;
    }

    private void setupFilterCtl() {
        _currentSearchCategory = 0;
        // Categories are added in FILTER_ constant order: name, type, size, then replace, which
        // maps to FILTER_NULLS_IF.
        _searchField.addCategory(_defaultSearchCategory);
        _searchField.addCategory(new oracle.javatools.ui.search.SearchCategory(FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_TYPE")));
        _searchField.addCategory(new oracle.javatools.ui.search.SearchCategory(FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_SIZE")));
        _searchField.addCategory(new oracle.javatools.ui.search.SearchCategory(FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_REPLACE")));
        _searchField.setSelectedCategory(_defaultSearchCategory);
    }

    private SearchField searchField() {
        final SearchField searchField = new SearchField();
        searchField.setStyle(SearchField.Style.FILTER);
        // Auto-find and notify-on-empty make the filter rerun on each edit, including when the
        // text is cleared, so all rows return.
        searchField.setAutoFind(true);
        searchField.setPrompt(InspectorArb.getString(34));
        searchField.setNotifyOnEmptySearch(true);
        searchField.addSearchListener(new SearchListener() {
            public void searchPerformed(SearchEvent e) {
                // On a search the category is read from the field, while on a category change it
                // comes from the event.
                SearchCategory cat = searchField.getSelectedCategory();
                translateSearchCategoryToConstant(cat);
                // Both events translate the category first, so the filter always runs with the
                // category currently selected.
                processFilter();
            }

            public void searchCategoryChanged(SearchEvent e) {
                SearchCategory cat = e.getSearchCategory();
                translateSearchCategoryToConstant(cat);
                processFilter();
            }
        });
        return searchField;
    }

    private Dimension derive(Dimension dim, int w) {
        // Keeps the height of the given dimension and replaces only its width.
        return new Dimension(w, dim.height);
    }

    private void processFilter() {
        TableRowSorter<ColumnsOnlyTableModel> sorter = (TableRowSorter<ColumnsOnlyTableModel>) _jColumnDetailsTable.getRowSorter();
        // Setting the same filter again makes TableRowSorter re-sort and re-filter, which applies
        // new search text or toggle state without building a new filter.
        sorter.setRowFilter(_rowfilter);

    }

    /**
     * Maps a category back to a FILTER_ constant by comparing its label with the resource strings,
     * so the labels used in setupFilterCtl and here must match.
     */
    private synchronized int translateSearchCategoryToConstant(SearchCategory cat) {
        int categoryCode = -1;
        if (cat.getLabel().equals(FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_NAME"))) {
            _currentSearchCategory = FILTER_NAME;
        } else if (cat.getLabel().equals(FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_TYPE"))) {
            _currentSearchCategory = FILTER_DATA_TYPE;
        } else if (cat.getLabel().equals(FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_REPLACE"))) {
            _currentSearchCategory = FILTER_NULLS_IF;
        } else if (cat.getLabel().equals(FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_SIZE"))) {
            _currentSearchCategory = FILTER_SIZE;
        } else {
            // With assertions disabled, an unknown label leaves _currentSearchCategory unchanged.
            assert false : "Invalid Search Category Code";
        }

        return categoryCode;
    }

    private void addListeners() {
        _jShowOnlyColumnsInErrorButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Re-runs the shared filter so the toggle's new state takes effect at once.
                processFilter();
            }
        });
        _jFixColumnNamesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Rows are read in model indexes, so the model acts on the right columns even when
                // the view is sorted or filtered.
                int[] selectedRows = _jColumnDetailsTable.getSelectedRowsInModel();
                if (selectedRows.length == 0) {
                    return;
                }

                ((ColumnsOnlyTableModel) _jColumnDetailsTable.getModel()).fixNameProcessing(selectedRows);

            }
        });
        _jResetChangesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int[] selectedRows = _jColumnDetailsTable.getSelectedRowsInModel();
                if (selectedRows.length == 0) {
                    return;
                }

                ((ColumnsOnlyTableModel) _jColumnDetailsTable.getModel()).resetChangesToDefault(selectedRows);
                // After a reset, every selected row is set to the keep icon, and any of their
                // preview columns still hidden are shown again.
                hideColumnsInPreview(true, ColumnsOnlyTableModel.getKeep_icon());
            }
        });
        _jCopySettingsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int[] selectedRows = _jColumnDetailsTable.getSelectedRowsInModel();
                // Copy only acts on a single selected row; with several rows selected nothing is
                // stored.
                if (selectedRows.length == 1) {
                    ColumnsOnlyTableModel columnsTableDetailsModel = (ColumnsOnlyTableModel) _jColumnDetailsTable.getModel();
                    _copySettingSaved = columnsTableDetailsModel.getColumnDetailAt(selectedRows[0]);
                    _copySettingRowSource = selectedRows[0];
                }

            }
        });
        _jPasteSettingsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int[] selectedRows = _jColumnDetailsTable.getSelectedRowsInModel();
                if (selectedRows.length > 0) {
                    ((ColumnsOnlyTableModel) _jColumnDetailsTable.getModel()).applySettingsToSelectedColumns(selectedRows, _copySettingRowSource, true);
                }
            }
        });

        _jColumnDetailsTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Skips the events fired while the user is still dragging the selection, so button
                // states update once per finished change.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                handleModelSelectionChanged();
            }
        });
    }

    private void handleModelSelectionChanged() {
        //Check if there is atleast 1 row selected then enable Fix Names button and Reset button
        int rowCount = _jColumnDetailsTable.getSelectedRowCount();
        // One or more selected rows enable Fix Names and Reset; Copy needs exactly one row; Paste
        // needs a selection plus saved settings.
        if (rowCount > 0) {

            _jFixColumnNamesButton.setEnabled(true);
            _jResetChangesButton.setEnabled(true);

            //Check if exactly 1 row is selected then enable copy button
            if (rowCount == 1) {
                _jCopySettingsButton.setEnabled(true);

            } else {
                _jCopySettingsButton.setEnabled(false);
            }
            //Check if we have copy settings and rows are selected then enable paste button
            if (_copySettingSaved != null) {
                _jPasteSettingsButton.setEnabled(true);
            } else {
                _jPasteSettingsButton.setEnabled(false);
            }
        } else {

            _jFixColumnNamesButton.setEnabled(false);
            _jResetChangesButton.setEnabled(false);
            _jCopySettingsButton.setEnabled(false);
            _jPasteSettingsButton.setEnabled(false);
        }
    }

    /**
     *
     * @param mustKeep when true the selected rows within the table will display
     * @param icon icon to display in the column details table.
     */
    private void hideColumnsInPreview(boolean mustKeep, Icon icon) {
        // Acts on every selected row, not just the edited one, so a toggle applied through
        // OutputCellEditor spreads across the selection.
        int[] selectedRows = _jColumnDetailsTable.getSelectedRowsInModel();
        ColumnPreviewTable jColumnPreviewTable = (ColumnPreviewTable) _jColumnsTable;
        ColumnsOnlyTableModel model = (ColumnsOnlyTableModel) _jColumnDetailsTable.getModel();
        Icon ico = null;

        for (int i = 0; i < selectedRows.length; i++) {
            ico = (Icon) model.getValueAt(selectedRows[i], 3);
            ColumnsOnlyTableModel columnsTableDetailsModel = (ColumnsOnlyTableModel) _jColumnDetailsTable.getModel();
            // Column 3 holds an icon; a row counts as kept only when it holds the keep icon
            // itself, compared by identity.
            boolean isKeep = (ico == ((ColumnsOnlyTableModel) _jColumnDetailsTable.getModel()).getKeep_icon());
            String columnNameHeader = (String) model.getValueAt(selectedRows[i], 0);
            // The new icon is written before the visibility check, but the check uses the state
            // read above.
            model.setValueAt(icon, selectedRows[i], 3);
            // The preview changes only when the row's kept state differs from mustKeep, so a
            // column already in the requested state is not hidden or restored a second time.
            if ((isKeep) != mustKeep) {
                jColumnPreviewTable.setVisibleColumn(columnNameHeader, mustKeep);
            }
        }

        // Refreshes the shown and total counts after columns were hidden or restored.
        updatePreviewLabel();
    }

    /**
     * This method will initialize all the icons required for the wizard page.
     * The icons are static and are only loaded while they are still null.
     * These icons will be used through out the UI.
     */
    private void initIcons() {
        Class _class = DataTypePage.class;
        // The static icons load once per class, guarded by this single field, so the first page
        // instance loads them for all later ones.
        if (_fixNames_icon == null) {
            _fixNames_icon = UIResourceHelper.getImageIcon(_class, FileImportLrb.get("FIX_NAMES_ICON"));
            _reset_icon = UIResourceHelper.getImageIcon(_class, FileImportLrb.get("RESET_ICON"));
            _copy_icon = UIResourceHelper.getImageIcon(_class, FileImportLrb.get("COPY_ICON"));
            _paste_icon = UIResourceHelper.getImageIcon(_class, FileImportLrb.get("PASTE_ICON"));
            _invalid_icon = UIResourceHelper.getImageIcon(_class, FileImportLrb.get("INVALID_ICON"));
            // A blank icon the size of the invalid icon, so layouts stay the same whether or not
            // the marker is shown.
            _null_icon = new NullIcon(_invalid_icon.getIconWidth(), _invalid_icon.getIconHeight());
        }
    }

    public String getPageDirtyKey() {
        // Dirty key read and written by ValidateWriteThread to decide whether validation has to
        // run again.
        return "datatypeDirty";
    }

// </editor-fold>
    @Override
    protected boolean doValidation(TraversableContext _tctx) {

        // Validation runs inside a ProgressRunnable, which shows the title and message while
        // doWork runs.
        ValidateWriteThread run = new ValidateWriteThread(_tctx);
        run.setTitle(FileImportLrb.get("FILE_IMPORT_WIZ_FILE_PAGE_VALIDATE_TITLE"));
        run.setMessage(FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PAGE_VALIDATION_MESSAGE"));

        try {
            run.start(true);
        } catch (Exception ex) {
            // If starting the task throws, the error is shown and the result below falls back to
            // whatever the task recorded, false unless doWork set it.
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex,
                    FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"),
                    FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"), null);
        }

        // A cancelled run always blocks leaving the page, whatever doWork had set.
        return (run.isCanceled()) ? false : run.getValidation();
    }

    private boolean validate(FileImportWizardModel model) throws Exception {

        ColumnsOnlyTableModel columnDetails = (ColumnsOnlyTableModel) _jColumnDetailsTable.getModel();
        // The number of columns set for output must lie between 1 and 1000; zero or more than 1000
        // shows the same error and stops validation.
        if (columnDetails.columnsIncludedForOutput() == 0 || columnDetails.columnsIncludedForOutput() > 1000) {
            String _message = FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PAGE_NO_COLUMNS_SELECTED");
            MessageDialog.error(Ide.getMainWindow(), _message, FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PAGE_VALIDATE_TITLE"), null);

            return false;
        }
        //Report the columns whose names are invalid
        List<String> invalidColumnNames = columnDetails.columnsWithInvalidNames(model.getContext());
        if (invalidColumnNames.size() != 0) {
            // Example: 40 invalid names of 8 characters give a list string of about 400
            // characters, which is cut to its first 200 plus " ... ".
            StringBuffer _buffer = new StringBuffer(invalidColumnNames.toString());

            if (_buffer.length() > 200) {
                _buffer = new StringBuffer(_buffer.substring(0, 200) + " ... "); //$NON-NLS-1$
            }

            final String _message = MessageFormat.format(FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMNS_INVALID_NAMES"), _buffer.toString());
            MessageDialog.error(Ide.getMainWindow(), _message, FileImportLrb.get("FILE_IMPORT_WIZ_FILE_PAGE_VALIDATION_FAILED"), null);
            return false;
        }
        // The details model is stored back into the wizard model only when all checks pass.
        model.setColumnsTableModelDetails(columnDetails);
        return true;
    }

    private class CustomNameCellRenderer extends DefaultTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {
            Component c = super.getTableCellRendererComponent(table, value,
                    isSelected, hasFocus, row, column);
            GenericTable genericTable = (GenericTable)table;
            // The view row is converted because sorting and filtering change the row order from
            // the model's.
            int rowInModel = genericTable.convertRowIndexToModel(row);
            ColumnsOnlyTableModel columnsOnlyTableModel= (ColumnsOnlyTableModel) genericTable.getModel();
            try {
                ColumnRowDetail detail = columnsOnlyTableModel.getColumnDetailAt(rowInModel);
                if (detail.isIsNameValid()) {
                    setIcon(null);
                } else {
                    // Invalid names get the invalid icon next to their text; valid ones have the
                    // icon cleared, since renderers are reused between cells.
                    setIcon(_invalid_icon);
                }
            } catch (Exception e) {
                //Do nothing
            }
            return c;
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Local Class Definitions">
    /**
     * DataTypeEditor is cell editor shown when the edit the cell in the Data Type column.
     * The Data Type is a drop down
     * list of all the valid Data Types for that column. This an inner class within
     *  DataTypePage
     */
    public class DataTypeEditor extends DefaultCellEditor {

        public DataTypeEditor(JComboBox cb) {
            super(cb);
        }

        @Override
        public Object getCellEditorValue() {
            // The chosen type is applied to the other selected rows as a side effect each time the
            // editor's value is read.
            Object value = super.getCellEditorValue();
            int incompatibleDataTypes = performOperationOtherSelectedRows(value);
            return value;
        }

        private int performOperationOtherSelectedRows(Object rowValue) {
            int colsNotProcessed = 0;

            if (rowValue instanceof DataTypeOption) {
                DataTypeOption _dataType = (DataTypeOption) rowValue;
                int[] selectedRows = _jColumnDetailsTable.getSelectedRowsInModel();
                ColumnsOnlyTableModel columnsTableDetailsModel = (ColumnsOnlyTableModel) _jColumnDetailsTable.getModel();
                for (int i = 0; i < selectedRows.length; i++) {
                    boolean numericDataType = columnsTableDetailsModel.isNumericColumnOriginally(selectedRows[i]);

                    // A type is applied only when it suits the column's original kind. Example:
                    // three selected rows, two first numeric and one string, with a type valid
                    // only for numbers: two rows update and one is counted as skipped.
                    if ((numericDataType && (_dataType.isValidForNumeric())) || (numericDataType == false && (_dataType.isValidForString()))) {
                        columnsTableDetailsModel.setValueAt(rowValue, selectedRows[i], 1);

                    } else //Cannot apply to this column because current selection is incompatible
                    {
                        colsNotProcessed++;
                    }

                }


            }

            // The returned count is the number of selected rows left unchanged because the type
            // did not fit them.
            return colsNotProcessed;

        }
    }

    /**
     * ColumnPreviewTable extends GenericTable  which will provide sort functionality.
     * This class has additional functionality to hide and setVisible selected columns
     * within the preview table.
     */
    public class ColumnPreviewTable extends GenericTable {

        /**
         * Holds each hidden TableColumn by its header name so it can be put back later.
         */
        private HashMap<String, TableColumn> _hiddenColumns;

        public ColumnPreviewTable() {
            _hiddenColumns = new HashMap<String, TableColumn>();
            // The row header shows row numbers and highlights on hover.
            RowHeader _rowHeader = createDefaultRowHeader();
            _rowHeader.setShowRowNumber(true);
            _rowHeader.setRolloverHighlightingEnabled(true);
            setRowHeader(_rowHeader);
        }

        public void setVisibleColumn(String columnName, boolean visible) {
            TableColumnModel tableColumnModel = _jColumnsTable.getColumnModel();
            if (visible) {
                TableColumn hiddenColumn = _hiddenColumns.get(columnName);
                // The model index is the column's position in the model, so a restored column is
                // placed by its model position.
                int originalIndex = hiddenColumn.getModelIndex();

                _hiddenColumns.remove(columnName);
                setColumnVisible(hiddenColumn, originalIndex, visible);
            } else {
                TableColumn hiddenColumn = getColumn(columnName);
                // Removing a column from the column model hides it from view while the model data
                // stays in place.
                tableColumnModel.removeColumn(hiddenColumn);

                _hiddenColumns.put(columnName, hiddenColumn);
            }
        }

    // </editor-fold>

    }

    /**
     * ColumnDetailsTable is used to show detail information about each column.
     * This class overrides the getCellEditor to set custom cell
     * editors for the data type column and the size column.
     * For the data type column we use DataTypeEditor
     * with a combo of the datatypes compatible with the original column.
     * The size column editor is context sensitive and depends
     * on the dataType currently set within the table.
     * - if the data type requires a numeric size, a NumberCellEditor is used.
     * - if the data type is Date, a string editor is used.
     * - if the data type is NUMBER(p,s), a string editor limited to 7 characters is used.
     * - otherwise a string editor is used.
     */
    public class ColumnDetailsTable extends GenericTable {

        /**
         * Two data type editors share DataTypeEditor, each with a combo limited to types
         * compatible with number or with string columns.
         */
        DataTypeEditor _numericDataTypeEditor, _stringDataTypeEditor;
        NumberCellEditor _numberSizeEditor;
        DefaultCellEditor _dateStringSizeEditor;
        DefaultCellEditor _numberStringSizeEditor;

        public ColumnDetailsTable() {
            JComboBox _numericComboBox = new JComboBox();
            _numericComboBox.setModel(new DefaultComboBoxModel(DataTypeOption.getDataTypeOptionsCompatibleWithNumber()));
            _numericDataTypeEditor = new DataTypeEditor(_numericComboBox);

            JComboBox _stringComboBox = new JComboBox();
            _stringComboBox.setModel(new DefaultComboBoxModel(DataTypeOption.getDataTypeOptionsCompatibleWithString()));
            _stringDataTypeEditor = new DataTypeEditor(_stringComboBox);

            RowHeader _rowHeader = createDefaultRowHeader();
            _rowHeader.setShowRowNumber(true);
            _rowHeader.setRolloverHighlightingEnabled(true);
            setRowHeader(_rowHeader);

            ////Number Cell Editor of Number Size
            NumberTextField _columnSizeValidation = new NumberTextField();
            // Size input accepts only unsigned whole numbers without grouping separators.
            _columnSizeValidation.setDecimal(false);
            _columnSizeValidation.setSigned(false);
            _columnSizeValidation.setGroupingEnabled(false);

            _numberSizeEditor =
                    new NumberCellEditor(null, _columnSizeValidation);
            ////DateString Cell Editor of Number Size
            final int MAX_NEW_COL_NAME_SIZE = 50;
            final int SIZE_DISPLAY = 10;
            TextFieldLimit numberFieldMaxLimit = new TextFieldLimit(MAX_NEW_COL_NAME_SIZE);
            JTextField textField = new JTextField(numberFieldMaxLimit, null, SIZE_DISPLAY);
            _dateStringSizeEditor = new DefaultCellEditor(textField);

            ////String Cell Editor of Number Size
            final int NUM_3NSA_LEN = 7;
            TextFieldLimit numberFieldMaxLimits = new TextFieldLimit(NUM_3NSA_LEN);
            JTextField numSize3NSAField = new JTextField(numberFieldMaxLimits, null, SIZE_DISPLAY);
            _numberStringSizeEditor = new DefaultCellEditor(numSize3NSAField);
        }

        @Override
        public TableCellEditor getCellEditor(int row, int column) {
            TableCellEditor tce = null;
            ColumnsOnlyTableModel model = (ColumnsOnlyTableModel) this.getModel();

            if (column == 1) {
                // The editor depends on the column's original kind, so a string column never gets
                // the numeric type list, and the reverse.
                if (model.isNumericColumnOriginally(convertRowIndexToModel(row))) {
                    tce = _numericDataTypeEditor;
                } else {
                    tce = _stringDataTypeEditor;
                }
            } else if (column == 2) {
                // The size editor depends on the type chosen in column 1 at the time editing
                // starts.
                DataTypeOption selectedDataOption = (DataTypeOption) model.getValueAt(convertRowIndexToModel(row), 1);
                
                // The numeric check runs first; a null type matches none of the cases and falls
                // through to the 50-character text editor.
                if (selectedDataOption != null && selectedDataOption.requiresNumericEditorForSize()) {
                    tce = _numberSizeEditor;
                } else if (selectedDataOption == DataTypeOption.DATE) {
                    tce = _dateStringSizeEditor;
                } else if (selectedDataOption ==
                           DataTypeOption.NUMBER_PRECISION_SCALE) {
                    tce = _numberStringSizeEditor;
                } else {
                    tce = _dateStringSizeEditor;
                }
            } else {
                // Other columns keep the editors set on their TableColumn in setupTable, such as
                // the name editor, OutputCellEditor and the column 4 text editor.
                tce = super.getCellEditor(row, column);
            }
            return tce;
        }
    }

    /**
     * Helper class to ensure the output value of the row is toggled through multiple selections when
     * the cell editor is invoked for a particular cell.  This class provides
     * an AbstractCellEditor and implements TableCellEditor for the Table Cell Editor functionality
     * and an ActionListener to capture when the user clicks the button within the cell.
     */
    private class OutputCellEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {

        Icon _icon;
        private JButton _btn;
        protected static final String EDIT = "edit"; //$NON-NLS-1$

        public OutputCellEditor() {

            // Requires the details table's model to be a ColumnsOnlyTableModel already, which
            // setupTable sets right before creating this editor.
            ColumnsOnlyTableModel model = (ColumnsOnlyTableModel) _jColumnDetailsTable.getModel();
            _btn = new JButton(model.getNullIcon());
            _btn.setActionCommand(EDIT);
            _btn.addActionListener(this);
            _btn.setBorderPainted(false);
        }

        /**
         * Stops editing when the button is clicked, so the toggled icon is applied.
         * @param ae
         */
        public void actionPerformed(ActionEvent ae) {
            // A single click ends editing at once, so the table asks getCellEditorValue for the
            // toggled icon straight away.
            fireEditingStopped();
        }

        public Component getTableCellEditorComponent(JTable table, Object value,
                boolean isSelected, int row, int column) {


            // The view row is converted to a model row before reading the current icon from column
            // 3.
            int selectedRow = _jColumnDetailsTable.convertRowIndexToModel(row);
            _icon = (Icon) ((ColumnsOnlyTableModel) _jColumnDetailsTable.getModel()).getValueAt(selectedRow, 3);
            _btn.setIcon(_icon);
            return _btn;
        }

        public Object getCellEditorValue() {
            boolean mustKeep = false;
            // Toggles between the keep and skip icons, compared by identity; any other icon is
            // returned unchanged, with mustKeep left false.
            if (_icon == ((ColumnsOnlyTableModel) _jColumnDetailsTable.getModel()).getKeep_icon()) {
                _icon = ((ColumnsOnlyTableModel) _jColumnDetailsTable.getModel()).getSkip_icon();
                mustKeep = false;
            } else if (_icon == ((ColumnsOnlyTableModel) _jColumnDetailsTable.getModel()).getSkip_icon()) {
                _icon = ((ColumnsOnlyTableModel) _jColumnDetailsTable.getModel()).getKeep_icon();
                mustKeep = true;
            }

            // Applies the new icon to every selected row and updates the preview columns for those
            // whose state changes.
            performOperationOtherSelectedRows(mustKeep);

            return _icon;
        }

        private void performOperationOtherSelectedRows(boolean mustKeep) {

            hideColumnsInPreview(mustKeep, _icon);

        }

        @Override
        public boolean stopCellEditing() {
            return super.stopCellEditing();
        }
    }
    // </editor-fold>

    class ValidateWriteThread extends ProgressRunnable {

        /**
         * Boxed Boolean starting at false; getValidation unboxes it, so a run that fails before
         * doWork sets it still reports false.
         */
        Boolean _validated = false;
        private boolean _canceled = false;
        private TraversableContext _tctx;
        FileImportWizardModel _model;

        ValidateWriteThread(TraversableContext tctx) {
            super();
            _tctx = tctx;
        }

        public boolean getValidation() {
            return _validated.booleanValue();
        }

        private void finishCancel() {
            // Marks the page dirty, so the next attempt to leave it validates again.
            setDirty(true, getPageDirtyKey());
        }

        protected Object doWork() throws Exception {
            try {
                _model = (FileImportWizardModel) _context.get("wizardModel");

                // A cancel that arrives before work starts returns at once without validating.
                if (_canceled) {
                    finishCancel();
                    return false;
                }

                // Direction 2: the user is moving back
                boolean _fineStuff = ((_tctx.getDirection() == 2));
                if (_fineStuff) {
                    _validated = true;
                } else {

                    // Validation runs only when the page is dirty; a clean page passes without
                    // checks.
                    if (getDirty(getPageDirtyKey())) {

                        _validated = validate(_model);
                        // The page stays dirty only when validation fails, so a passed page is not
                        // validated again until something marks it dirty.
                        setDirty(_validated == false ? true : false, getPageDirtyKey());
                        // The "nameDirty" key is set to true after every validation run on this
                        // page.
                        setDirty(true, "nameDirty");

                    } else {
                        _validated = true;
                    }

                    // A cancel arriving during validation discards the result and marks the page
                    // dirty.
                    if (_canceled) {
                        finishCancel();
                        return false;
                    }

                }
            } catch (Exception oex) {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), oex,
                        FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"),
                        FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"), null);
                // Any failure during validation shows the error and counts as not validated.
                _validated = false;
            }
            return _validated;
        }

        @Override
        protected void finish(Object ret) {
            if (_canceled) {
                finishCancel();
                // After a cancel the wizard is moved to page index 2.
                _model.getWizard().setCurrentPageIndex(2);
            }
        }

        @Override
        protected void doCancel() {
            super.doCancel();
            // The flag is set after the parent cancel, and doWork, finish and isCanceled all read
            // it.
            _canceled = true;
        }

        public boolean isCanceled() {
            return _canceled;
        }
    }

}
