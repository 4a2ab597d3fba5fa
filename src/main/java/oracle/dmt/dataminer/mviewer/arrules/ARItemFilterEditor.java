/*
 * Builds a Swing panel that queries the single items of an association-rules model, shows them in
 * a table, and copies the rows a user selects into another item table model along with an add
 * action. The constructor lays out the controls, loads localized text and icons, wires the
 * listeners and at once starts a background query. That query copies the fetch size, name filter,
 * result type and sort choices into an ItemSetFilterSetting, then builds and loads an
 * ARItemTableModel in a SwingWorker. When the worker finishes, the panel shows the result, a
 * no-results row or a failure row. A search field in the table titlebar narrows the last loaded
 * result by name or value without running the query again. doWork is the commit step: it tags the
 * selected rows with the chosen action, hands them to the target model and re-sorts the viewer's
 * table.
 */
package oracle.dmt.dataminer.mviewer.arrules;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.dmt.dataminer.mviewer.ModelViewerPreferenceSettings;
import oracle.dmt.dataminer.mviewer.arrules.ARItemTableModel.NAME_DISPLAY;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.server.model.AssociationRules;
import oracle.dmt.dataminer.server.model.ItemSetFilterSetting;
import oracle.dmt.dataminer.server.model.SortSpec;
import oracle.dmt.dataminer.utils.NumericFormat;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.Preferences;
import oracle.ide.controls.DefaultListComboBoxModel;
import oracle.ide.controls.JLabelListCellRenderer;
import oracle.ide.controls.JMultiLineLabel;
import oracle.ide.util.SwingWorker;
import oracle.ideimpl.inspector.InspectorArb;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.search.SearchCategory;
import oracle.javatools.ui.search.SearchEvent;
import oracle.javatools.ui.search.SearchField;
import oracle.javatools.ui.search.SearchListener;

@SuppressWarnings("serial")
public class ARItemFilterEditor extends JPanel implements DataminerGUIPanel 
{

    /**
     * Titlebar label of the results pane, holding the "rows shown out of total" text written by
     * loadRowsOutOfTotalLabel.
     */
    JLabel _jRowsOutOfTotalLabel = new JLabel();
	private Context _context;
	/**
	 * One instance is reused by every query. QueryItems overwrites its fields on each run, and
	 * setSortState reads element 0 of its sort specification list.
	 */
	private ItemSetFilterSetting _filterSetting;
	/**
	 * Static, so it is shared by all instances and loaded only once, lazily, by getIcon.
	 */
	private static Icon _icon;
    private AssociationRules _model;
    private GenericTable _table;
    private ARRulesViewerState _arViewerState;
    /**
     * Chosen once by loadStateBasedOnModelContent from the viewer state, then pushed into each
     * model that setupTable shows.
     */
    private NAME_DISPLAY _nameDisplay; 
    /**
     * False when the viewer state reports a single constant value across the model's items. In
     * that case setupTable also hides column 1, and the value sort key is not offered.
     */
    private boolean _displayValueColumn = true;

    /**
     * Set by setupCombos. When true, showExtraFilterControls keeps the result-type label and combo
     * hidden even when the panel is expanded; only the NAME_SUBNAME display leaves it false.
     */
    private boolean _hideResultTypeCombo = false;
    
    /**
     * True while a query is in flight; setLoading disables the search button and the filter field
     * for that whole span.
     */
    private boolean _loading = false;
    /**
     * Last non-empty query result. processFilter derives its filtered views from this model and
     * does nothing while the field is null, which is the case before the first load and after a
     * failed query.
     */
    private ARItemTableModel _itemTableModel = null;
    /**
     * Target model supplied by the caller; doWork adds the selected result rows to it.
     */
    private ARItemTableModel  _filterItemTableModel; 
    
    /**
     * Results table. Its model alternates between ARItemTableModel results and one-cell
     * DefaultTableModel placeholders for loading, failure and no results.
     */
    private GenericTable _jItemsGenericTable = new  ARItemSetsGenericTable();

    /**
     * Category codes passed to getFilteredRules; translateSearchCategoryToConstant maps the search
     * field's category label to one of them.
     */
    public final static int ITEMS_FILTER_NAME = 0;
    public final static int ITEMS_FILTER_VALUE = 1;
    
    private SearchField _jFilterCtl;

    private static Icon _bothIcon;
    private static Icon _associationIcon;
    private static Icon _conditionIcon;
    private static Icon _collapseIcon;
    private static Icon _expandIcon;
    
    private int _currentSearchCategory = ITEMS_FILTER_NAME;

    /**
     * The only category that setupFilterControl adds to the search field, so it is also the one
     * selected at start.
     */
    private SearchCategory _defaultSearchCategory = 
        new SearchCategory(ARRulesLrb.get("ADD_ITEM_NAME_CATEGORY_NAME"));
    

    /**
     * QueryItems compares the combo selection with these constants using ==, so setupCombos must
     * fill the result-type combo with these same String instances.
     */
    private static final String RESULT_TYPE_NAME = ARRulesLrb.get("RESULT_TYPE_NAME");
    private static final String RESULT_TYPE_NAME_SUBNAME = 
        ARRulesLrb.get("RESULT_TYPE_NAME_SUBNAME");
    private static final    String RESULT_TYPE_NAME_SUBNAME_VALUE = 
        ARRulesLrb.get("RESULT_TYPE_NAME_SUBNAME_VALUE");
    
    private boolean _filterExpanded = false;
    
    /**
     * setSortState also matches these by reference, which means the sort combo must hold these
     * exact instances.
     */
    private static final String SORT_BY_ATTRIBUTE = ARRulesLrb.get("ADD_ITEMS_SORT_BY_ATTRIBUTE");
    private static final String SORT_BY_SUPPORT = ARRulesLrb.get("ADD_ITEMS_SORT_BY_SUPPORT");
    private static final String SORT_BY_VALUE = ARRulesLrb.get("ADD_ITEMS_SORT_BY_VALUE");
    private static final String ORDER_BY_DESCENDING = ARRulesLrb.get("DESCENDING");
    private static final String ORDER_BY_ASCENDING = ARRulesLrb.get("ASCENDING");
    
    /**
     * The array order sets the display order in the combo; initRes selects ascending as the
     * default.
     */
    private final static String[] SORT_ORDER_COMBO_VALUES = {ORDER_BY_DESCENDING, ORDER_BY_ASCENDING};
    
    JScrollPane jScrollPane1;
    
    private JComponent  _findPane;
    
    private static Preferences _p = Preferences .getPreferences();
    /**
     * Supplies the default fetch size for the spinner, and the percentage precision that
     * formatValue uses.
     */
    private ModelViewerPreferenceSettings _modelViewerPrefenceSettings = 
        ModelViewerPreferenceSettings.getInstance(_p);
        
	/**
	 * The order is required: initComponents creates the widgets that initRes and initUI configure,
	 * and initUI ends by starting the first query. arViewerState must be non-null because the
	 * mining model is read from it here.
	 */
	public ARItemFilterEditor(Context context, ARItemTableModel tableModel, GenericTable table, 
							ARRulesViewerState arViewerState) throws Exception
	{
		super();
		_filterItemTableModel = tableModel;
		_context = context;
		// A fresh setting for this panel; setSortState expects its sort specification list to
		// already contain an entry at index 0.
		_filterSetting = new ItemSetFilterSetting();
		_model = arViewerState.getModel();
		_table = table;
		_arViewerState = arViewerState;
        initComponents();
        initRes();
        initUI();
        
	}

	/**
	 * Creates the widgets with English placeholder text that initRes later replaces, then arranges
	 * them with GroupLayout. Vertically, the layout is: the description and sort row beside the
	 * search button; then the fetch size, name filter and result type rows beside the More button;
	 * then the stretching results pane; and last the add-option row at the bottom.
	 */
	private void initComponents() {
        _jPageDescPanel = new JScrollPane();
        _jItemNameFilterLbl = new JLabel();
        _jItemNameFilterValue = new JTextField();
        _jQueryItemsButton = new JButton();
        _jResultTypeLbl = new JLabel();
        _jResultTypeCombo = new JComboBox();
        _jAddOptionLbl = new JLabel();
        _jAddOptionCombo = new JComboBox();
        _jFetchSizeLabel = new JLabel();
        _jFetchSizeValue = new JSpinner();
        _jSortByLabel1 = new JLabel();
        _jSortCombo1 = new JComboBox();
        _jSortOrderCombo1 = new JComboBox();
        _jExpandButton = new JButton();
        _jItemsetViewerComponent = new ComponentWithTitlebar();

        _jPageDescPanel.setBorder(null);

        _jItemNameFilterLbl.setText("Name Filter:");

        _jQueryItemsButton.setText("Search");

        _jResultTypeLbl.setText("Result Type:");

        // Placeholder model; setupCombos replaces it with the localized constants that QueryItems
        // recognizes.
        _jResultTypeCombo.setModel(new DefaultComboBoxModel(new String[] { "Name", "Name, Subname", "Name, Subname, Value" }));

        _jAddOptionLbl.setText("Add Items As:");

        // Placeholder model; initRes replaces it with JLabel items that carry icons.
        _jAddOptionCombo.setModel(new DefaultComboBoxModel(new String[] {"Both", "Association", "Condition"}));

        _jFetchSizeLabel.setText("Fetch Size:");

        _jSortByLabel1.setText("Sort by:");

        _jExpandButton.setText("More");
        _jExpandButton.setHorizontalAlignment(SwingConstants.TRAILING);
        _jExpandButton.setMaximumSize(new java.awt.Dimension(63, 23));
        _jExpandButton.setMinimumSize(new java.awt.Dimension(63, 23));

        GroupLayout layout = new GroupLayout(ARItemFilterEditor.this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(_jItemsetViewerComponent, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 802, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(_jSortByLabel1, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(_jSortCombo1, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(_jSortOrderCombo1, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(_jPageDescPanel, GroupLayout.DEFAULT_SIZE, 731, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(_jQueryItemsButton))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(_jAddOptionLbl, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(_jAddOptionCombo, GroupLayout.PREFERRED_SIZE, 153, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(_jFetchSizeLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(_jFetchSizeValue, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 510, Short.MAX_VALUE)
                        .addComponent(_jExpandButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(_jItemNameFilterLbl, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                            .addComponent(_jResultTypeLbl, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(_jResultTypeCombo, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                            .addComponent(_jItemNameFilterValue, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );

        // Links the widths of the labels so the label column lines up across rows, even when some
        // rows are hidden.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {_jFetchSizeLabel, _jItemNameFilterLbl, _jResultTypeLbl, _jSortByLabel1});

        // Links the widths of the input controls in the same way, so the fields and combos in the
        // right-hand column match.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {_jFetchSizeValue, _jItemNameFilterValue, _jResultTypeCombo, _jSortCombo1});

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(_jPageDescPanel, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                        .addGap(9, 9, 9)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(_jSortByLabel1)
                            .addComponent(_jSortCombo1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(_jSortOrderCombo1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(_jQueryItemsButton))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(_jFetchSizeValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(_jFetchSizeLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(_jItemNameFilterValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(_jItemNameFilterLbl))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(_jResultTypeLbl)
                            .addComponent(_jResultTypeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(_jExpandButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(_jItemsetViewerComponent, GroupLayout.DEFAULT_SIZE, 253, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(_jAddOptionCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(_jAddOptionLbl))
                .addContainerGap())
        );
    }

    /**
     * Replaces the placeholder texts with localized strings, mnemonics, accessible names and
     * tooltips. It also loads the three add-option icons into static fields.
     */
    public void initRes() {
        _jPageDescPanel.setViewportView(new JMultiLineLabel(ARRulesLrb.get("ADD_ITEM_DIALOG_DESC")));
        _jPageDescPanel.getAccessibleContext().setAccessibleName(ARRulesLrb.get("ADD_ITEM_DIALOG_DESC"));

        _jQueryItemsButton.setText(ARRulesLrb.get("ADD_ITEM_QUERY"));
        _jQueryItemsButton.setMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("ADD_ITEM_QUERY.mnemonic")));
        _jQueryItemsButton.getAccessibleContext().setAccessibleName(ARRulesLrb.get("ADD_ITEM_QUERY"));
        _jQueryItemsButton.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("ADD_ITEM_QUERY.ada"));
        _jQueryItemsButton.setIcon(getIcon());
        
        _jExpandButton.setIcon(getExpandIcon());
        _jExpandButton.setText(ARRulesLrb.get("MORE"));

        _jExpandButton.getAccessibleContext().setAccessibleName(ARRulesLrb.get("MORE"));
        _jExpandButton.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("MORE.ada"));
        _jExpandButton.setMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("MORE.mnemonic")));
        _jExpandButton.setHorizontalTextPosition(SwingConstants.LEADING);

        _jItemNameFilterLbl.setText(ARRulesLrb.get("ADD_ITEM_NAME_FILTER"));
        _jItemNameFilterLbl.setDisplayedMnemonic(
            StringUtils.getMnemonic(ARRulesLrb.get("ADD_ITEM_NAME_FILTER.mnemonic")));
        _jItemNameFilterLbl.getAccessibleContext().setAccessibleName(ARRulesLrb.get("ADD_ITEM_NAME_FILTER"));
        _jItemNameFilterLbl.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("ADD_ITEM_NAME_FILTER.ada"));
        _jItemNameFilterLbl.setLabelFor(_jItemNameFilterValue);
        _jItemNameFilterValue.setToolTipText(ARRulesLrb.get("ADD_ITEM_NAME_FILTER.ada"));

        _jResultTypeLbl.setText(ARRulesLrb.get("ADD_ITEM_RESULT_TYPE"));
        _jResultTypeLbl.setDisplayedMnemonic(
            StringUtils.getMnemonic(ARRulesLrb.get("ADD_ITEM_RESULT_TYPE.mnemonic")));
        _jResultTypeLbl.getAccessibleContext().setAccessibleName(ARRulesLrb.get("ADD_ITEM_RESULT_TYPE"));
        _jResultTypeLbl.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("ADD_ITEM_RESULT_TYPE.ada"));
        _jResultTypeLbl.setLabelFor(_jResultTypeCombo);
        // These static icons must be loaded before the add-option JLabels below are built, because
        // those labels take them as constructor arguments.
        _bothIcon = UIResourceHelper.getImageIcon(getClass(), ARRulesLrb.get("BOTH_ITEM_ICON"));
        _associationIcon = UIResourceHelper.getImageIcon(getClass(), ARRulesLrb.get("ASSOCIATION_ITEM_ICON"));
        _conditionIcon = UIResourceHelper.getImageIcon(getClass(), ARRulesLrb.get("CONDITION_ITEM_ICON"));
        _jResultTypeCombo.setToolTipText(ARRulesLrb.get("ADD_ITEM_RESULT_TYPE.ada"));
        
        // Fetch size controls
        _jFetchSizeLabel.setText(ARRulesLrb.get("ADD_ITEM_FETCH_SIZE"));
        _jFetchSizeLabel.setDisplayedMnemonic(
            StringUtils.getMnemonic(ARRulesLrb.get("ADD_ITEM_FETCH_SIZE.mnemonic")));
        _jFetchSizeLabel.getAccessibleContext().setAccessibleName(ARRulesLrb.get("ADD_ITEM_FETCH_SIZE"));
        _jFetchSizeLabel.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("ADD_ITEM_FETCH_SIZE.ada"));
        _jFetchSizeLabel.setLabelFor(_jFetchSizeValue);
        _jFetchSizeValue.setToolTipText(ARRulesLrb.get("ADD_ITEM_FETCH_SIZE.ada") + "\n" +
        ARRulesLrb.get("ADD_ITEM_FETCH_SIZE_RANGE"));
       // The spinner starts at the fetch size stored in preferences, with a minimum of 1, an upper
       // bound of Integer.MAX_VALUE and a step of 100. For example, a stored value of 500 becomes
       // 600 after one up-click.
       _jFetchSizeValue.setModel(new SpinnerNumberModel(_modelViewerPrefenceSettings.getFetchSizeARModel(), 1, Integer.MAX_VALUE, 100));
        
        // Filter Add option widgets
        _jAddOptionLbl.setText(ARRulesLrb.get("ADD_ITEM_INCLUDE_TYPE"));
        _jAddOptionLbl.setDisplayedMnemonic(
            StringUtils.getMnemonic(ARRulesLrb.get("ADD_ITEM_INCLUDE_TYPE.mnemonic")));
        _jAddOptionLbl.getAccessibleContext().setAccessibleName(ARRulesLrb.get("ADD_ITEM_INCLUDE_TYPE"));
        _jAddOptionLbl.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("ADD_ITEM_INCLUDE_TYPE.ada"));
        _jAddOptionLbl.setLabelFor(_jAddOptionCombo);
        JLabel bl = new JLabel(ARRulesLrb.get("ADD_ITEM_INCLUDE_BOTH"),  
                                  _bothIcon , SwingConstants.LEADING);
        JLabel al = 
            new JLabel(ARRulesLrb.get("ADD_ITEM_INCLUDE_ASSOCIATION"), _associationIcon,  SwingConstants.LEADING);
        JLabel cl = new JLabel(ARRulesLrb.get("ADD_ITEM_INCLUDE_CONDITION"), 
                                   _conditionIcon,  SwingConstants.LEADING);
        // The display order is both, condition, association. translateFilterAction later maps each
        // label's text to 0, 1 or 2 respectively.
        JLabel [] jlabels = {bl, cl, al};
        
        DefaultListComboBoxModel filterOptionComboBoxModel = 
            new DefaultListComboBoxModel(jlabels);
        _jAddOptionCombo.setModel(filterOptionComboBoxModel);
        // Selects the association label instance, which makes it the default add action.
        _jAddOptionCombo.setSelectedItem(al);
        
        _jAddOptionCombo.setToolTipText(ARRulesLrb.get("ADD_ITEM_INCLUDE_TYPE.ada"));
        // Sort Controls
        _jSortByLabel1.setText(ARRulesLrb.get("SORT_BY"));
        _jSortByLabel1.setDisplayedMnemonic( StringUtils.getMnemonic(ARRulesLrb.get("SORT_BY.mnemonic")));
        _jSortByLabel1.getAccessibleContext().setAccessibleName(ARRulesLrb.get("SORT_BY"));
        _jSortByLabel1.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("SORT_BY.ada"));
        _jSortByLabel1.setLabelFor(_jSortCombo1);
        _jSortCombo1.setToolTipText(ARRulesLrb.get("SORT_BY.ada"));
    
        _jSortOrderCombo1.getAccessibleContext().setAccessibleName(ARRulesLrb.get("ORDER"));
        _jSortOrderCombo1.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("ORDER_ada"));
        _jSortOrderCombo1.setModel(new DefaultComboBoxModel(SORT_ORDER_COMBO_VALUES));
        _jSortOrderCombo1.setSelectedItem(ORDER_BY_ASCENDING);
        _jSortOrderCombo1.setToolTipText(ARRulesLrb.get("ORDER_ada"));

        // Shows a count of zero against a total of zero until the first query result replaces the
        // label text.
        loadRowsOutOfTotalLabel(new Integer(0), new Integer(0));
    
    }
    
    /**
     * Must not be called before setupFilterControl has created _jFilterCtl. Passing true also
     * swaps the table to the loading placeholder through displayLoading; passing false leaves the
     * current table model alone.
     */
    private void setLoading(boolean b)
    {
        _loading = b;
        displayLoading(_loading);
        _jQueryItemsButton.setEnabled(!_loading);
        _jFilterCtl.setEnabled(!_loading);
    }    
	/**
	 * The order is required here. loadStateBasedOnModelContent sets _hideResultTypeCombo before
	 * showExtraFilterControls reads it, and setupFilterControl creates the field that setLoading
	 * disables.
	 */
	public void initUI() 
   	{	        
	    jScrollPane1 = new JScrollPane(_jItemsGenericTable);
	    // Makes the table fill the scroll pane's height, so even a one-row placeholder occupies
	    // the whole pane.
	    _jItemsGenericTable.setFillsViewportHeight(true);
	    
        _jItemsetViewerComponent.setComponent(jScrollPane1);
        _jItemsetViewerComponent.setLabel(_jRowsOutOfTotalLabel);
        ControlBar controlBar = new ControlBar();
        setupFilterControl(controlBar);
        _jItemsetViewerComponent.setControlBar(controlBar);
        
        
        _jQueryItemsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _jQueryItemsButton_actionPerformed(e);
            }
        });
        
        _jExpandButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _jExpandButton_actionPerformed(e);
            }
        });
        
        _jResultTypeCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _jResultTypeCombo_actionPerformed(e);
            }
        });

        // The add-option combo holds JLabel items, so it is given a renderer class meant for
        // labels.
        JLabelListCellRenderer labelListCellRenderer = new JLabelListCellRenderer();
        _jAddOptionCombo.setRenderer(labelListCellRenderer);
        loadStateBasedOnModelContent();

        showExtraFilterControls(false);
        
        // Puts the loading placeholder in place before the worker starts, so the table never
        // appears empty during the first query.
        setLoading(true);
        loadTable();        
    }
    
	/**
	 * Formats both counts with NumericFormat and inserts them into a localized pattern. A null
	 * total is shown as "Loading..."; for example, (25, null) fills the pattern with "25" and
	 * "Loading...". rowsShown must not be null.
	 */
	private void loadRowsOutOfTotalLabel(Integer rowsShown,
			Integer rowsOutofTotal) 
    {
        String pattern = ARRulesLrb.get("ITEMS_ROWS_OUT_OF_TOTAL");
        String rowsShownS = NumericFormat.format(rowsShown.intValue()); 
        String rowsOutofTotalS = "Loading...";
        if (rowsOutofTotal != null)
        rowsOutofTotalS = NumericFormat.format(rowsOutofTotal.intValue());
        String messageText = MessageFormat.format(pattern, rowsShownS, rowsOutofTotalS);
        _jRowsOutOfTotalLabel.setText(messageText);
	}
    
    /**
     * Builds a filter-style search field that searches as the user types. Notify-on-empty makes
     * clearing the text fire a search as well, so processFilter runs again with the empty string.
     */
    private SearchField searchField()
    {
        SearchField search = new SearchField();
        search.setStyle(SearchField.Style.FILTER);
        search.setAutoFind(true);
        search.setPrompt(InspectorArb.getString(34));
        search.setNotifyOnEmptySearch(true);
        return search;
    }    

    /**
     * Places the search field in a fixed-width box on the control bar, then routes both a typed
     * search and a category change through processFilter.
     */
    private void setupFilterControl(ControlBar controlBar) 
   	{
        _findPane = new Box(BoxLayout.LINE_AXIS);
        // UI
        _jFilterCtl = searchField();
        _jFilterCtl.setStyle(SearchField.Style.FILTER);
        _jFilterCtl.setStyle(SearchField.Style.FILTER);
        _currentSearchCategory = ITEMS_FILTER_NAME;
        _jFilterCtl.addCategory(_defaultSearchCategory);
        _jFilterCtl.setSelectedCategory(_defaultSearchCategory);
        _findPane.setName("Find");
        _findPane.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 0));
        _findPane.add(_jFilterCtl);
        // Keeps the field's natural height while fixing its width: 145 pixels for the preferred
        // and maximum size, and 80 for the minimum.
        Dimension prefSize = _findPane.getPreferredSize();
        Dimension maxSize = derive(prefSize, 145);
        Dimension minSize = derive(prefSize, 80);
        _findPane.setPreferredSize(maxSize);
        _findPane.setMaximumSize(maxSize);
        _findPane.setMinimumSize(minSize);
        
        // Callbacks
        _jFilterCtl.addSearchListener(new SearchListener() 
       	{
           public void searchPerformed(SearchEvent se) 
           {
           	   String searchString = se.getSearchText();
           	   // The category is refreshed from the field before each filter run, so the code
           	   // passed to getFilteredRules always matches the field's current category.
           	   translateSearchCategoryToConstant(_jFilterCtl.getSelectedCategory());
               processFilter(searchString);
           }

           public void searchCategoryChanged(SearchEvent se)
           {
                   translateSearchCategoryToConstant(se.getSearchCategory());
                   String searchString = se.getSearchText();
                   processFilter(searchString);

           }
        });
        controlBar.add(_findPane);
   	}
   
    /**
     * Returns a new Dimension with the given width and the original height; for example, (200, 24)
     * with width 145 gives (145, 24).
     */
    private Dimension derive(Dimension orig, int width)
   	 {
        return new Dimension(width, orig.height);
    }    

    /**
     * Picks the name display from the viewer state. One column name with subname columns present
     * gives SUB_NAME_ONLY; no subname columns gives NAME_ONLY, whatever the name count; any other
     * case gives NAME_SUBNAME. The value column is hidden only when the items share one constant
     * value. setupCombos must run afterwards because it reads both fields.
     */
    private void loadStateBasedOnModelContent() 
    {
        if (_arViewerState.isOnlyOneColumnNameInModelItems() && 
           !_arViewerState.isNoSubNameColumnsInModelItems())
            _nameDisplay = NAME_DISPLAY.SUB_NAME_ONLY;
        else 
        if (_arViewerState.isNoSubNameColumnsInModelItems())
            _nameDisplay = NAME_DISPLAY.NAME_ONLY;
        else 
            _nameDisplay = NAME_DISPLAY.NAME_SUBNAME;
        
        if (_arViewerState.isOnlyOneConstantValueInModelItems())
            _displayValueColumn = false;
        else
            _displayValueColumn = true;
        setupCombos();
    }


    /**
     * Fills the result-type and sort combos according to the name display and the value-column
     * flag. Every branch selects RESULT_TYPE_NAME_SUBNAME_VALUE. The combo stays visible only for
     * NAME_SUBNAME: with the value column it offers all three result types, without it two.
     */
    private void setupCombos() {
        if (_nameDisplay == NAME_DISPLAY.SUB_NAME_ONLY) 
        {
            if (_displayValueColumn) 
            {
                String [] a = 
                    { RESULT_TYPE_NAME_SUBNAME, RESULT_TYPE_NAME_SUBNAME_VALUE }; 
                _jResultTypeCombo.setModel(new DefaultComboBoxModel (a));
                _jResultTypeCombo.setSelectedItem(RESULT_TYPE_NAME_SUBNAME_VALUE);
                _hideResultTypeCombo = true;
            } 
            else 
            {
                String [] a = 
                    { RESULT_TYPE_NAME_SUBNAME, RESULT_TYPE_NAME_SUBNAME_VALUE }; 
                _jResultTypeCombo.setModel(new DefaultComboBoxModel (a));
                _jResultTypeCombo.setSelectedItem(RESULT_TYPE_NAME_SUBNAME_VALUE);
                _hideResultTypeCombo = true;

            }
        } 
        else 
        if (_nameDisplay == NAME_DISPLAY.NAME_ONLY) 
        {
            if (_displayValueColumn) 
            {
                String [] a = 
                    { RESULT_TYPE_NAME, RESULT_TYPE_NAME_SUBNAME_VALUE }; 
                _jResultTypeCombo.setModel(new DefaultComboBoxModel (a));
                _jResultTypeCombo.setSelectedItem(RESULT_TYPE_NAME_SUBNAME_VALUE);
                _hideResultTypeCombo = true;
            } 
            else 
            {
                String [] a = 
                    { RESULT_TYPE_NAME_SUBNAME, RESULT_TYPE_NAME_SUBNAME_VALUE }; 
                _jResultTypeCombo.setModel(new DefaultComboBoxModel (a));
                _jResultTypeCombo.setSelectedItem(RESULT_TYPE_NAME_SUBNAME_VALUE);
                _hideResultTypeCombo = true;


            }
        }
        else 
        if (_nameDisplay == NAME_DISPLAY.NAME_SUBNAME) 
        {
            if (_displayValueColumn) 
            {
                String [] a = 
                    { RESULT_TYPE_NAME, RESULT_TYPE_NAME_SUBNAME, RESULT_TYPE_NAME_SUBNAME_VALUE }; 
                _jResultTypeCombo.setModel(new DefaultComboBoxModel (a));
                _jResultTypeCombo.setSelectedItem(RESULT_TYPE_NAME_SUBNAME_VALUE);
                _hideResultTypeCombo = false;


            } 
            else 
            {
                String [] a = 
                    { RESULT_TYPE_NAME_SUBNAME, RESULT_TYPE_NAME_SUBNAME_VALUE }; 
                _jResultTypeCombo.setModel(new DefaultComboBoxModel (a));
                _jResultTypeCombo.setSelectedItem(RESULT_TYPE_NAME_SUBNAME_VALUE);
                _hideResultTypeCombo = false;

            }
        }
        // The value sort key is offered only when the value column is shown; sorting by attribute
        // is the default.
        String [] b;    
        if (_displayValueColumn) {
            b = new String[]
                { SORT_BY_ATTRIBUTE, SORT_BY_SUPPORT, SORT_BY_VALUE }; 
        } else {
            b = new String[]
                { SORT_BY_ATTRIBUTE, SORT_BY_SUPPORT }; 
        }
        _jSortCombo1.setModel(new DefaultComboBoxModel (b));
        _jSortCombo1.setSelectedItem(SORT_BY_ATTRIBUTE);
    }



    /**
     * Maps the sort combo label to a result column (FULL_NAME, SUPPORT or ATTRIBUTE_VALUE) and the
     * order label to a SortSpec direction. Both matches use ==, so the arguments must be the
     * static label instances. Any other value throws, and QueryItems catches that and reports it.
     * The list must already contain an entry at sortSpecNo.
     */
    private void setSortState(int sortSpecNo, boolean useIt, String attrName, String direction) throws Exception
    {
        SortSpec spec =(SortSpec) 
            _filterSetting.getSortSpecification().get(sortSpecNo);
        spec.setUseIt(useIt);
        
        if (attrName == SORT_BY_ATTRIBUTE) 
        {
            spec.setAttributeName("FULL_NAME");
        } else 
        if (attrName == SORT_BY_SUPPORT) 
        {
            spec.setAttributeName("SUPPORT");

        } else 
        if (attrName == SORT_BY_VALUE) 
        {
            spec.setAttributeName("ATTRIBUTE_VALUE");
        } 
        else 
        {
                throw new Exception("Unrecognized sort value selection: " + attrName);
        }

        if (direction == ORDER_BY_DESCENDING) {
            spec.setSortDirection(SortSpec.SORT_DECENDING);
        } 
        else
        if (direction == ORDER_BY_ASCENDING) {
            spec.setSortDirection(SortSpec.SORT_ASCENDING);

        }
        else {
            throw new Exception("Unrecognized sort order selection: " + direction);
        }
    }
    
	/**
	 * Shows or hides the name filter row and, unless _hideResultTypeCombo is set, the result-type
	 * row. The fetch size, sort and add-option controls are always visible.
	 */
	private void showExtraFilterControls(boolean b) 
	{
	    if (_hideResultTypeCombo) 
        {
	        _jResultTypeCombo.setVisible(false);
            _jResultTypeLbl.setVisible(false);
        } 
        else
        {
            _jResultTypeCombo.setVisible(b);
            _jResultTypeLbl.setVisible(b);
        }
	    
	    _jItemNameFilterLbl.setVisible(b);
        _jItemNameFilterValue.setVisible(b);
        
    }        

    /**
     * Lazily loaded and static, so all instances share one icon; getCollapseIcon below works the
     * same way.
     */
    public Icon getExpandIcon()
    {
        if (_expandIcon == null) {
            _expandIcon = UIResourceHelper.getImageIcon(getClass(), 
            ARRulesLrb.get("EXPAND_ICON"));
            }
        return _expandIcon;
    }
    public Icon getCollapseIcon()
    {
        if (_collapseIcon == null) {
            _collapseIcon = UIResourceHelper.getImageIcon(getClass(), 
            ARRulesLrb.get("COLLAPSE_ICON"));
            }
        
        return _collapseIcon;
    }

	/**
	 * Toggles _filterExpanded, then swaps the button's icon, text, accessible strings and mnemonic
	 * between the More and Hide resources to match the new state.
	 */
	protected void _jExpandButton_actionPerformed(ActionEvent e) {
		
		if (_filterExpanded) 
		{
		    _filterExpanded = false;
		    showExtraFilterControls(_filterExpanded);
		    _jExpandButton.setIcon(getExpandIcon());
	        _jExpandButton.setText(ARRulesLrb.get("MORE"));
	        _jExpandButton.getAccessibleContext().setAccessibleName(ARRulesLrb.get("MORE"));
	        _jExpandButton.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("MORE.ada"));
	        _jExpandButton.setMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("MORE.mnemonic")));
	        _jExpandButton.setHorizontalTextPosition(SwingConstants.LEADING);
        } else 
        {
		    _filterExpanded = true;
		    showExtraFilterControls(_filterExpanded);
		    _jExpandButton.setIcon(getCollapseIcon());
            _jExpandButton.setText(ARRulesLrb.get("HIDE"));

            _jExpandButton.getAccessibleContext().setAccessibleName(ARRulesLrb.get("HIDE"));
            _jExpandButton.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("HIDE.ada"));
            _jExpandButton.setMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("HIDE.mnemonic")));
            _jExpandButton.setHorizontalTextPosition(SwingConstants.LEADING);
        }
	}

	/**
	 * Builds a filtered copy of the last loaded result, using the current category code, and shows
	 * it through setupTable, which also refreshes the row count label. Before any successful load
	 * this does nothing; an exception is reported in a query-failure dialog.
	 */
	private void processFilter(String filterValue)
    {
        try 
        {
            if (_itemTableModel != null) 
            {
                ARItemTableModel model =
                    _itemTableModel.getFilteredRules(filterValue, _currentSearchCategory);
               setupTable(model);
             
            } 
        } catch (Exception e ) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, 
                ARRulesLrb.get("ADD_ITEM_QUERY_FAILURE_TITLE"), 
                ARRulesLrb.get("ADD_ITEM_QUERY_FAILURE_MESSAGE"),null);
        }
    }
    
 
	
	/**
	 * Sets _currentSearchCategory by comparing the category's label text with the localized name
	 * and value labels. It returns 1 on a match and -1 otherwise, but both callers ignore the
	 * result. An unknown label keeps the previous code and trips the assert when assertions are
	 * enabled.
	 */
	private synchronized int translateSearchCategoryToConstant(SearchCategory category)
    {
		int status = 1;
		if (category.getLabel().equals(ARRulesLrb.get("ADD_ITEM_NAME_CATEGORY_NAME")))
		{
			_currentSearchCategory = ITEMS_FILTER_NAME;
		}
		else 
		if (category.getLabel().equals(ARRulesLrb.get("ADD_ITEM_NAME_CATEGORY_VALUE")))
		{
			_currentSearchCategory = ITEMS_FILTER_VALUE;
		}
		else
		{
		
			status = -1;
			assert false : "Invalid Search Category Code";
		}
		return status;
	}

    /**
     * Starts a QueryItems worker; the worker's finished method handles the result. An exception
     * thrown while starting the worker is shown as a filter-process failure.
     */
    private void loadTable()
    {
    	try 
        {
            QueryItems queryItems = new QueryItems();
            queryItems.start();
            if (queryItems.getException() != null) 
            {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), 
                queryItems.getException(), 
                    ARRulesLrb.get("ADD_ITEM_QUERY_FAILURE_TITLE"), ARRulesLrb.get("ADD_ITEM_QUERY_FAILURE_MESSAGE"),null);
            }
        } catch (Exception e) 
        {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, ARRulesLrb.get("FILTER_PROCESS_FAILURE_TITLE"), 
            ARRulesLrb.get("FILTER_PROCESS_FAILURE_MESG"),null);
        }
    }
	
    /**
     * Replaces the table with a one-cell failure message.
     */
    public void displayFailed()
    {
        loadEmptyItemsTable(true);
    }
    
    /**
     * Replaces the table with a single localized "no results" cell under the loading header and
     * sizes that one column to the table's width.
     */
    public void displayNoResults()
    {
    	String columnTitle =  ARRulesLrb.get("ADD_ITEMS_LOADING_HEADER");
        String noModelMessage =      ARRulesLrb.get("ADD_ITEMS_NO_RESULTS");
    	_jItemsGenericTable.setModel(new DefaultTableModel(new Object[][]{{noModelMessage}}, 
                                                     new String[]{columnTitle}));
        _jItemsGenericTable.setAutoResizeMode(GenericTable.AUTO_RESIZE_ALL_COLUMNS);
    }
	
	/**
	 * The model must be set before column 2 receives its renderer, because setModel rebuilds the
	 * column model. The row label compares the visible row count with the viewer state's total of
	 * single items. Column 2 is always hidden, and column 1 is hidden as well when the value
	 * column is off.
	 */
	private void setupTable(ARItemTableModel model) {
	    _jItemsGenericTable.setModel(model);
		_jItemsGenericTable.setSorted(true);
		_jItemsGenericTable.setColumnSelectorAvailable(false);
		
		model.setNameDisplay(_nameDisplay);
		if (model.isIncludeSupportColumn()) {
		    // Column index 2 is formatted through NumberRenderer only when the model includes a
		    // support column.
		    _jItemsGenericTable.getColumnModel().getColumn(2).setCellRenderer(new NumberRenderer());
		}
		loadRowsOutOfTotalLabel(new Integer(_jItemsGenericTable.getRowCount()),
                _arViewerState.getTotalNumberOfSingleOccuringItems());
	    if (_displayValueColumn)
        {
           _jItemsGenericTable.setHiddenColumns(new int[]{2});
        }
        else
        {
            _jItemsGenericTable.setHiddenColumns(new int[]{1, 2});
        }
	}

	public	Icon getIcon ()
	{
		if (_icon == null)
		{
			_icon = UIResourceHelper.getImageIcon(getClass(), ARRulesLrb.get("QUERY_ICON"));
		}
		return _icon;
	}
	
	/**
	 * Routes every cell value through formatValue, so Double values are shown at the percentage
	 * precision set in preferences rather than as raw toString output.
	 */
	class NumberRenderer extends DefaultTableCellRenderer 
	{
		
		public NumberRenderer() 
		{
			super();
		}

		public void setValue(Object value)
		{
			String sValue = "";
			sValue = formatValue(value);
			super.setValue(sValue);
		}
	}
	
	/**
	 * Returns the spinner's current value. Its SpinnerNumberModel is built from int values, so
	 * intValue() gives the chosen fetch size.
	 */
	private Number getNumber(JSpinner spinner)
    {
        return (Number)spinner.getValue();
    }
    
	/**
	 * Only true changes anything: it shows the loading placeholder. False leaves the table for
	 * finished or processFilter to replace.
	 */
	private void displayLoading(boolean loading) 
	{
		if (loading) {
            loadEmptyItemsTable(false);
            _jItemsGenericTable.setAutoResizeMode(GenericTable.AUTO_RESIZE_ALL_COLUMNS);
		}
	}
	/**
	 * Runs one item query through the SwingWorker pattern: construct builds and loads the model,
	 * and finished applies the outcome to the UI. The fields _success, _exception and _tableModel
	 * carry results from construct to finished.
	 */
	class QueryItems extends SwingWorker
	{
	    private Exception _exception;
	    boolean _success = false;
	    ARItemTableModel _tableModel;
	    
	    
	    public QueryItems()
	    {
	    }
	    
	    public Exception getException()
	    {
	        return _exception;
	    }
	    
	    @Override
	    public Object construct() 
	    {
	        try 
	        {
	            
                // Copies the current control values into the shared setting. Itemset size is fixed
                // at one item, top-N is switched off, and the fetch size is also copied into the
                // top-N count.
                _filterSetting.setFetchSize(getNumber(_jFetchSizeValue).intValue());
                _filterSetting.setNameFilter(_jItemNameFilterValue.getText());
                _filterSetting.setUseNumberOfItems(true);
                _filterSetting.setNumberOfItems(new Integer(1));
                _filterSetting.setUseTopN(false);
                _filterSetting.setTopNBySupport(getNumber(_jFetchSizeValue).intValue());
                // Result type codes are 1 for name, 2 for name and subname, and 3 for name,
                // subname and value. They are matched by reference to the constants that
                // setupCombos placed in the combo.
                String resultType = (String) _jResultTypeCombo.getSelectedItem();
                if 
                (resultType == RESULT_TYPE_NAME)
                    _filterSetting.setResultType(1);
                else
                if (resultType == RESULT_TYPE_NAME_SUBNAME)
                    _filterSetting.setResultType(2);
                else 
                if (resultType == RESULT_TYPE_NAME_SUBNAME_VALUE)
                    _filterSetting.setResultType(3);
                else {
                    throw new Exception("Invalid Result Type");
                }
                
                // set the sort attribute and direction
                setSortState(0, true, (String) _jSortCombo1.getSelectedItem(),  
                    (String) _jSortOrderCombo1.getSelectedItem());

                // The new model is built from the context, the mining model, the filter setting
                // and the viewer table's current model, and takes that model's support-column
                // flag. If the viewer table does not hold an ARItemTableModel, the cast throws and
                // the failure path reports it.
                _tableModel = new ARItemTableModel(_context, 
                                                    _model,  
                                                    _filterSetting, 
                                                    (ARItemTableModel) _table.getModel(),
                                                    ((ARItemTableModel) _table.getModel()).isIncludeSupportColumn());
                
                // Runs the query; _success is set only if load returns without throwing.
                _tableModel.load();
                _success = true;
            } catch (Exception e) 
            {
                _exception = e;
            }
            return _success;
        }

        @Override
        public void finished() 
        {
            setLoading(false);
            
            if (_success) {
                // An empty result shows the no-results row but leaves _itemTableModel as it was,
                // so search filtering still works on the earlier result.
                if (_tableModel.getRowCount() == 0) {
                    
                    displayNoResults();
                } else {
            
                    _itemTableModel = _tableModel;
                    setupTable(_tableModel);
                }
            } else {
                if (_exception != null) 
                {
                    ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), _exception, 
                        ARRulesLrb.get("ADD_ITEM_QUERY_FAILURE_TITLE"), 
                        ARRulesLrb.get("ADD_ITEM_QUERY_FAILURE_MESSAGE"),null);

                }
                // After a failure, clearing the last result makes processFilter a no-op until a
                // query succeeds.
                _itemTableModel = null;
                displayFailed();
            }
        }
	}
	
	/**
	 * Clears the current rows, shows the loading state with the viewer's total, and starts a new
	 * query. If a RuntimeException escapes, the controls are re-enabled before it is rethrown, so
	 * the panel is not left disabled.
	 */
	protected void _jQueryItemsButton_actionPerformed(ActionEvent e) 
	{
	    try 
	    {
    		clearTable();
    		setLoading(true);
    		loadRowsOutOfTotalLabel(new Integer(0), _arViewerState.getTotalNumberOfSingleOccuringItems());
    		loadTable();
	    } catch (RuntimeException ex) 
	    {
	        setLoading(false);
	        throw ex;
	    }
	}

	/**
	 * Only an ARItemTableModel is cleared; placeholder DefaultTableModels are left untouched.
	 */
	private void clearTable()
	{
		TableModel model = _jItemsGenericTable.getModel();
		if (model instanceof ARItemTableModel) 
		{
			((ARItemTableModel)model).clearRows();
		}
	}
	
	/**
	 * Installs a one-row, one-column placeholder under the localized loading header. The failed
	 * flag chooses between the failure text and the loading text.
	 */
	private void loadEmptyItemsTable(boolean failed)
    {
		String columnTitle =  ARRulesLrb.get("ADD_ITEMS_LOADING_HEADER");
        String loadingMessage;      
        if (failed) 
        {
            loadingMessage = ARRulesLrb.get("ADD_ITEMS_FAILURE");
        } 
        else
        {
            loadingMessage = ARRulesLrb.get("ADD_ITEMS_LOADING");
        }
        _jItemsGenericTable.setModel(new DefaultTableModel(new Object[][]{{loadingMessage}}, 
                                             new String[]{columnTitle}));
        _jItemsGenericTable.setAutoResizeMode(GenericTable.AUTO_RESIZE_ALL_COLUMNS);
    }   
	
    /**
     * Intentionally empty: the combo choice takes effect at the next query, when QueryItems reads
     * the selection.
     */
    protected void _jResultTypeCombo_actionPerformed(ActionEvent e) 
    {
    }

    /**
     * Results table with grid lines. Its tooltips and cell text both go through formatValue, so
     * they show numbers the same way the cells do.
     */
    class ARItemSetsGenericTable extends GenericTable
    {
        public ARItemSetsGenericTable()
        {
            super();
            setShowHorizontalLines(true);
            setShowVerticalLines(true);
            
        }
        
        /**
         * Returns null outside any cell, so no tooltip appears there. If getValueAt throws, it
         * returns an empty string; otherwise it returns the formatted cell value.
         */
        public String getToolTipText(MouseEvent event)
        {
            String text = "";
            Object value = null;
            int row = rowAtPoint(event.getPoint());
            int col = columnAtPoint(event.getPoint());
            if (row == -1 || col == -1)
                return null;
            try 
            {
                value = getValueAt(row,col);
            } catch (Exception e) 
            {
                return text;
            }
               return formatValue(value);
        }
        
        /**
         * Uses the same formatting as the tooltips, so a copied or searched cell text matches what
         * the cell displays.
         */
        public String convertValueToText(Object value, boolean selected,
                boolean hasFocus, int row, int column) {
            
            String text = "";
              return formatValue(value);
        }
    }
    
    /**
     * Null stays null. A Double is formatted by NumericFormat as a percentage at the precision set
     * in preferences; for example, 0.25 is passed as format(0.25, true, precision). Any other
     * value uses toString.
     */
    private String formatValue(Object value)
    {
        String text = "";


        if (value == null) {
            text = null;
        } else

        if (value != null) {
            if (value instanceof Double) {
            text =NumericFormat.format(((Double)value).doubleValue(), true, _modelViewerPrefenceSettings.getPercentagePrecisionLevel())+ "";
            } else
            text = value.toString();
        }
        return text;
    }
	/**
	 * Adds the selected result rows to the filter model with the chosen add action. Returns false
	 * only when no result row is selected, which keeps the dialog open. Other errors are printed and
	 * still return true.
	 */
	public boolean doWork()
	{

		try 
		{
			int[] selectedRows = _jItemsGenericTable.getSelectedRowsInModel();
			// This check also rejects the case where the table shows a placeholder model, so the
			// casts further down are only reached with an ARItemTableModel.
			if(selectedRows.length == 0 || !(_jItemsGenericTable.getModel() instanceof ARItemTableModel)){
			    String msg = ARRulesLrb.get("ADD_ITEM_QUERY_VALIDATION_MESSAGE");
			    String title = ARRulesLrb.get("ADD_ITEM_QUERY_VALIDATION_TITLE");
                MessageDialog.error(Ide.getMainWindow(), msg, title, null);
                return(false);
            }
			 
			// The combo holds the JLabels built in initRes; their text identifies the chosen
			// action.
			JLabel filterAction =(JLabel) _jAddOptionCombo.getSelectedItem();
			 
			int translateStatus = translateFilterAction(filterAction.getText());

			ARItemTableModel selectedFilterModel = 
			    (ARItemTableModel) _jItemsGenericTable.getModel();
			
			// Tags every row of the result model with the action code before the selected rows are
			// copied into the target model.
			selectedFilterModel.setFilterActionForAll(translateStatus);
			_filterItemTableModel.addSelection(selectedFilterModel, 
			      selectedRows);
			
			// The viewer's table is re-sorted and its first row selected only when it has rows,
			// because selecting row 0 in an empty table would fail.
			if (_table.getRowCount() > 0) {
			    _table.reSort();
			    _table.setRowSelectionInterval(0, 0);
			    _table.scrollToSelection();
			}

		} catch (Exception e) 
		{    
			e.printStackTrace();
		}
		return(true);
	}
    /**
     * Maps a label text to 0 (both), 1 (condition) or 2 (association), and to -1 otherwise, which
     * also trips the assert when assertions are enabled. The comparison uses ==, so it matches
     * only when ARRulesLrb.get returns the same String instance that labeled the combo item.
     */
    private int translateFilterAction(String filterAction)
    {
		 int status = -1;
		 if (filterAction == ARRulesLrb.get("ADD_ITEM_INCLUDE_BOTH"))
		 {
			status = 0;
		 } else 
		 if (filterAction == ARRulesLrb.get("ADD_ITEM_INCLUDE_CONDITION"))
		 {
		 	status = 1;
		 } else
		 if (filterAction == ARRulesLrb.get("ADD_ITEM_INCLUDE_ASSOCIATION"))
		 {
		 	status = 2;
		 }
         else 
		 {
		 	assert false : "Unknown filter action";
		 }
		 return status;
    }

    /**
     * Widgets created in initComponents and configured in initRes and initUI; every method that
     * touches them depends on initComponents having run first.
     */
    private JLabel _jItemNameFilterLbl; 
    private JTextField _jItemNameFilterValue;
    private JButton _jQueryItemsButton;
    private JLabel _jResultTypeLbl;
    private JComboBox _jResultTypeCombo;
    private JLabel _jAddOptionLbl;
    private JComboBox _jAddOptionCombo;
    private JScrollPane _jPageDescPanel;
    private JLabel _jFetchSizeLabel;
    private JLabel _jSortByLabel1;
    private JComboBox _jSortCombo1;
    private JComboBox _jSortOrderCombo1;
    private JButton _jExpandButton;
    private JSpinner _jFetchSizeValue;
    private ComponentWithTitlebar _jItemsetViewerComponent;

}
