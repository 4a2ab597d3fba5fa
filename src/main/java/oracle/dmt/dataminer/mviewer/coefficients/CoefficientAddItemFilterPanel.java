/*
 * Presents the coefficient items the user has not picked yet and lets the user choose more of
 * them. After construction the panel shows a loading placeholder and starts a LoadUI.
 * initializeFromState then takes the attributes held in the dialog state, drops those already
 * picked through chooseUnpickedItems, and shows the rest in a sortable table. The filter field
 * narrows that table by name or by value, and each narrowing starts again from the full unpicked
 * list kept in _allItemsTableModel. The Query button writes the sort, name, target and fetch-size
 * settings into the state, then starts another LoadUI. processInput copies the selected table rows
 * back into the state.
 */
package oracle.dmt.dataminer.mviewer.coefficients;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

import oracle.dmt.dataminer.aeditor.dialog.BaseDialogPanel;
import oracle.dmt.dataminer.aeditor.dialog.DialogState;
import oracle.dmt.dataminer.mviewer.naivebayes.NaiveBaeyesModelLrb;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.server.model.CoefficientBaseData;
import oracle.dmt.dataminer.server.model.CoefficientSortSpec;
import oracle.dmt.dataminer.utils.NumericFormat;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.dmt.javatools.ui.table.table.GenericTableHeaderRenderer;
import oracle.ide.Ide;
import oracle.ide.controls.JMultiLineLabel;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.ui.search.SearchCategory;
import oracle.javatools.ui.search.SearchEvent;
import oracle.javatools.ui.search.SearchField;
import oracle.javatools.ui.search.SearchListener;
import oracle.javatools.ui.search.SearchMatcher;

/**
 * Add Item dialog panel for the Coefficients Viewer
 * Model tab.
 */
public
class CoefficientAddItemFilterPanel extends BaseDialogPanel
              implements ActionListener
{

    //
    // Graphic information
    //

    private javax.swing.JButton _jApplyFilterButton;
    private javax.swing.JButton _jExpandButton;
    private javax.swing.JSpinner _jFetchSize;
    private javax.swing.JLabel _jFetchSizeLabel;
    private javax.swing.JLabel _jFilterLabel;
    /**
     * Holds a different model at each stage: first the placeholder set in initComponents, then
     * LoadingTableModel while loading, then an ItemFilterTableModel. processInput casts the model
     * to ItemFilterTableModel, so it must only run once items are shown.
     */
    private GenericTable _jItemsReplaceTable;
    private javax.swing.JLabel _jItemsRetrievedLabel;
    /**
     * Read-only field showing how many unpicked items initializeFromState found, before any text
     * filter is applied.
     */
    private javax.swing.JTextField _jItemsRetrievedValue;
    private javax.swing.JLabel _jNameFilterLbl;
    private javax.swing.JTextField _jNameTxtField;
    private javax.swing.JScrollPane _jPageDescPanel;
    private javax.swing.JLabel _jSortByLabel1;
    /**
     * Its entries are SORT_OPTION_COMBO_VALUES. When Query is pressed, the selected string is
     * turned into a column name by CoefViewerState.getSortColumnName.
     */
    private javax.swing.JComboBox _jSortNameSubNameValue;
    /**
     * Only the selected index of this combo goes into the sort spec, not its text, so the order of
     * SORT_ORDER_COMBO_VALUES is significant.
     */
    private javax.swing.JComboBox _jSortOrderNameSubNameValue;
    private javax.swing.JLabel _jTargetLbl;
    private javax.swing.JComboBox _jTargetValueCombo;
    private javax.swing.JScrollPane jFilterScrollPane;
    private javax.swing.JScrollPane jScrollPane1;

    /**
     * Control used to filter model display
     *
     */
    private SearchField _jFilterCtl = new SearchField();


    //
    // Search Filter Types
    //
    private int _currentSearchCategory =  ITEMS_FILTER_NAME;
    /**
     * Both values are stored in _currentSearchCategory and passed as categoryIndex to
     * getFilteredNames. There they decide whether the filter text is matched against the attribute
     * full name or against the item value.
     */
    public static final int ITEMS_FILTER_NAME  = 0; // Filter by Attribute Names
    public static final int ITEMS_FILTER_VALUE = 1; // Filter by Attribute Value

    /**
     * Default (name) search category of the filter control
     */
    private SearchCategory _defaultSearchCategory =
      new SearchCategory(CoefficientsLrb.get("ADD_ITEM_SEARCH_CATEGORY_NAME"));

    /**
     * Grid column headers
     *
     */
    private String _columnNames[] ={ CoefficientsLrb.get("ADD_ITEM_NAME_COLUMN"),
                                     CoefficientsLrb.get("ADD_ITEM_VALUE_COLUMN")};


    /**
     * Sort option combobox values
     *
     */
    private static final String[] SORT_OPTION_COMBO_VALUES =
                             new String[]{CoefViewerState.SORT_OPTION_NAME,
                                          CoefViewerState.SORT_OPTION_NAME_SUBNAME,
                                          CoefViewerState.SORT_OPTION_VALUE};

    /**
     * Read once from the resource bundle when the class loads. The same strings fill the order
     * combo and serve as its default selection in initUI.
     */
    private static final String ORDER_BY_DESCENDING = CoefficientsLrb.get("DESCENDING");
    private static final String ORDER_BY_ASCENDING = CoefficientsLrb.get("ASCENDING");

    /**
     * Descending is index 0 and ascending is index 1. The apply handler passes this index straight
     * to CoefficientSortSpec, so swapping the entries reverses the sort.
     */
    private static final String[] SORT_ORDER_COMBO_VALUES =
                             new String[] {ORDER_BY_DESCENDING,
                                           ORDER_BY_ASCENDING
                                          };

    /**
     * Static, so each icon is loaded once and then shared by every panel instance through the lazy
     * getters below.
     */
    private static Icon _collapseIcon;
    private static Icon _expandIcon;

    /**
     * True while the extra filter controls are hidden. The expand button's listener reads it to
     * choose a handler, and each handler flips it. It starts true to match the
     * showExtraFilterControls(false) call in initUI.
     */
    private boolean _bCollapsed = true;

      /**
       * Changed only through setLoading. While it is true, the Query button and the filter field
       * are disabled.
       */
      private boolean _loading = false;

    /**
     * Unfiltered items model; the filter control always starts from it.
     */
    private ItemFilterTableModel _allItemsTableModel;

    /**
     * Creates a Add Item Filter Panel.
     */
      public CoefficientAddItemFilterPanel(TraversableContext context)
      {
          super(context);
          // Must run first: initRes and initUI configure the components created here. initRes also
          // replaces the fixed label texts set there with resource strings.
          initComponents();
          initRes();
          initUI();
      }

      /**
       * Creates every component and arranges them with GroupLayout. The sample table rows, the
       * Item 1 to 4 combo entries and most texts set here are placeholders. setLoading,
       * loadTargetCombo, initRes and initUI replace them before the user sees the panel.
       */
      private void initComponents()
      {
          _jPageDescPanel = new javax.swing.JScrollPane();
          _jItemsRetrievedLabel = new javax.swing.JLabel();
          _jItemsRetrievedValue = new javax.swing.JTextField();
          _jFilterLabel = new javax.swing.JLabel();
          jFilterScrollPane = new javax.swing.JScrollPane();
          jScrollPane1 = new javax.swing.JScrollPane();
          _jItemsReplaceTable = new oracle.dmt.javatools.ui.table.table.GenericTable();
          _jApplyFilterButton = new javax.swing.JButton();
          _jSortByLabel1 = new javax.swing.JLabel();
          _jSortNameSubNameValue = new javax.swing.JComboBox();
          _jSortOrderNameSubNameValue = new javax.swing.JComboBox();
          _jExpandButton = new javax.swing.JButton();
          _jNameFilterLbl = new javax.swing.JLabel();
          _jNameTxtField = new javax.swing.JTextField();
          _jTargetLbl = new javax.swing.JLabel();
          _jFetchSizeLabel = new javax.swing.JLabel();
          _jFetchSize = new javax.swing.JSpinner();
          _jTargetValueCombo = new javax.swing.JComboBox();

          _jPageDescPanel.setBorder(null);

          _jItemsRetrievedLabel.setText("Items Retrieved:");

          _jItemsRetrievedValue.setEditable(false);
          _jItemsRetrievedValue.setText("100");
          _jItemsRetrievedValue.setBorder(null);

          _jFilterLabel.setText("Filter:");

          jFilterScrollPane.setBorder(null);

          // Three-column placeholder model with no editable cells. initUI replaces it at once,
          // through setLoading(true), with the loading model.
          _jItemsReplaceTable.setModel(new javax.swing.table.DefaultTableModel(
                  new Object[][] {
                      {"CUSTOMER", "Marital Status", "Single"},
                      {"CUSTOMER", "Marital Status", "Married"},
                      {"CUSTOMER", "Year of Birth", "1965-1973"},
                      {"CUSTOMER", "Year of Birth", "1974-1985"}
                  },
                  new String [] {
                      "Name", "Subname", "Value"
                  }
              ) {
                  // Indexed by column, so it needs one entry for each of the three placeholder
                  // columns.
                  boolean[] canEdit = new boolean [] {
                      false, false, false
                  };

                  public boolean isCellEditable(int rowIndex, int columnIndex) {
                      return canEdit [columnIndex];
                  }
              }
          );
          jScrollPane1.setViewportView(_jItemsReplaceTable);

          _jApplyFilterButton.setText("Query");
          _jApplyFilterButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);

          _jSortByLabel1.setText("Sort by:");

          _jExpandButton.setText("More");

          _jNameFilterLbl.setText("Name:");

          _jTargetLbl.setText("Target:");

          _jFetchSizeLabel.setText("Fetch Size:");

          // Placeholder entries. loadTargetCombo replaces them with a blank entry followed by the
          // target predictions from the state.
          _jTargetValueCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

          javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
          this.setLayout(layout);
          // The table spans the full width and stretches. The sort, name and target rows sit on
          // the left, and the Query and More buttons are aligned to the right edge.
          layout.setHorizontalGroup(
              layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
              .addGroup(layout.createSequentialGroup()
                  .addContainerGap()
                  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                      .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 676, Short.MAX_VALUE)
                      .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                          .addComponent(_jItemsRetrievedLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 93, javax.swing.GroupLayout.PREFERRED_SIZE)
                          .addGap(32, 32, 32)
                          .addComponent(_jItemsRetrievedValue, javax.swing.GroupLayout.PREFERRED_SIZE, 83, javax.swing.GroupLayout.PREFERRED_SIZE)
                          .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 247, Short.MAX_VALUE)
                          .addComponent(_jFilterLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                          .addGap(13, 13, 13)
                          .addComponent(jFilterScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE))
                      .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                          .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                              .addComponent(_jPageDescPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 590, Short.MAX_VALUE)
                              .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                      .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                          .addComponent(_jTargetLbl, javax.swing.GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE)
                                          .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                          .addComponent(_jTargetValueCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 211, javax.swing.GroupLayout.PREFERRED_SIZE))
                                      .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                          .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                              .addComponent(_jNameFilterLbl, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                              .addComponent(_jSortByLabel1, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 54, Short.MAX_VALUE))
                                          .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                          .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                              .addComponent(_jNameTxtField)
                                              .addComponent(_jSortNameSubNameValue, 0, 211, Short.MAX_VALUE))))
                                  .addGap(16, 16, 16)
                                  .addComponent(_jSortOrderNameSubNameValue, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                                  .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 157, Short.MAX_VALUE)))
                          .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                          .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                              .addComponent(_jApplyFilterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                              .addComponent(_jExpandButton, javax.swing.GroupLayout.PREFERRED_SIZE, 72, javax.swing.GroupLayout.PREFERRED_SIZE))
                          .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED))
                      .addGroup(layout.createSequentialGroup()
                          .addComponent(_jFetchSizeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 77, javax.swing.GroupLayout.PREFERRED_SIZE)
                          .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                          .addComponent(_jFetchSize, javax.swing.GroupLayout.PREFERRED_SIZE, 83, javax.swing.GroupLayout.PREFERRED_SIZE)))
                  .addContainerGap())
          );

          // Gives the four left-hand labels one common width, so the controls beside them start in
          // the same column.
          layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {_jFetchSizeLabel, _jNameFilterLbl, _jSortByLabel1, _jTargetLbl});

          // Top to bottom: description, then the sort row with the More button, then the name row,
          // with Query beside both. Target, fetch size and the count/filter row follow, and the
          // table takes all the remaining height.
          layout.setVerticalGroup(
              layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
              .addGroup(layout.createSequentialGroup()
                  .addContainerGap()
                  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                      .addGroup(layout.createSequentialGroup()
                          .addComponent(_jPageDescPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                          .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                          .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                              .addComponent(_jSortByLabel1)
                              .addComponent(_jExpandButton)
                              .addComponent(_jSortOrderNameSubNameValue, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                              .addComponent(_jSortNameSubNameValue, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                          .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                          .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                              .addComponent(_jNameFilterLbl)
                              .addComponent(_jNameTxtField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                      .addComponent(_jApplyFilterButton))
                  .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                      .addComponent(_jTargetLbl)
                      .addComponent(_jTargetValueCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                  .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                      .addComponent(_jFetchSizeLabel)
                      .addComponent(_jFetchSize, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                  .addGap(19, 19, 19)
                  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                      .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                          .addComponent(_jItemsRetrievedLabel)
                          .addComponent(_jItemsRetrievedValue, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                      .addComponent(_jFilterLabel)
                      .addComponent(jFilterScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE))
                  .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                  .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                  .addContainerGap())
          );
      }

      /**
       * initRes
       */
       private void initRes()
       {
           // The multi-line description sits in a borderless scroll pane so long text can wrap
           // inside its fixed 38-pixel height.
           _jPageDescPanel.setViewportView(new JMultiLineLabel(CoefficientsLrb.get("COEFFICIENT_ADD_ITEM_DIALOG_DESC")));
           _jPageDescPanel.getAccessibleContext().setAccessibleName(CoefficientsLrb.get("COEFFICIENT_ADD_ITEM_DIALOG_DESC"));

           _jSortByLabel1.setText(CoefficientsLrb.get("COEFFICIENT_ADD_ITEM_DETAIL"));
           _jSortByLabel1.getAccessibleContext().setAccessibleName(CoefficientsLrb.get("COEFFICIENT_ADD_ITEM_DETAIL"));
           _jSortByLabel1.getAccessibleContext().setAccessibleDescription(CoefficientsLrb.get("COEFFICIENT_ADD_ITEM_DETAIL.ada"));
           // The Sort by label is tied to the order combo rather than the sort-option combo. Its
           // accessible name is also reused for that order combo in initUI.
           _jSortByLabel1.setLabelFor(_jSortOrderNameSubNameValue);
           _jSortByLabel1.setToolTipText(CoefficientsLrb.get("COEFFICIENT_ADD_ITEM_DETAIL.ada"));

           _jItemsRetrievedLabel.setText(CoefficientsLrb.get("COEFFICIENT_ADD_ITEM_ITEMS_RETRIEVED"));
           _jItemsRetrievedLabel.getAccessibleContext().setAccessibleName(CoefficientsLrb.get("COEFFICIENT_ADD_ITEM_ITEMS_RETRIEVED"));
           _jItemsRetrievedLabel.getAccessibleContext().setAccessibleDescription(CoefficientsLrb.get("COEFFICIENT_ADD_ITEM_ITEMS_RETRIEVED.ada"));
           _jItemsRetrievedLabel.setLabelFor(_jItemsRetrievedValue);

           _jItemsRetrievedValue.setToolTipText(CoefficientsLrb.get("COEFFICIENT_ADD_ITEM_ITEMS_RETRIEVED.ada"));

           jFilterScrollPane.getAccessibleContext().setAccessibleName(CoefficientsLrb.get("ADD_ITEM_NAME_GRID_FILTER"));

           _jFilterLabel.setText(CoefficientsLrb.get("ADD_ITEM_NAME_GRID_FILTER"));
           // Because of setLabelFor below, pressing this mnemonic moves focus to the search field
           // _jFilterCtl.
           _jFilterLabel.setDisplayedMnemonic(StringUtils.getMnemonic(CoefficientsLrb.get("ADD_ITEM_NAME_GRID_FILTER.mnemonic")));
           _jFilterLabel.getAccessibleContext().setAccessibleName(CoefficientsLrb.get("ADD_ITEM_NAME_GRID_FILTER"));
           _jFilterLabel.getAccessibleContext().setAccessibleDescription(CoefficientsLrb.get("ADD_ITEM_NAME_GRID_FILTER.ada"));
           _jFilterLabel.setLabelFor(_jFilterCtl);

           _jNameFilterLbl.setText(CoefficientsLrb.get("ADD_ITEM_NAME_NAME"));
           _jNameFilterLbl.getAccessibleContext().setAccessibleName(CoefficientsLrb.get("ADD_ITEM_NAME_NAME"));
           _jNameFilterLbl.getAccessibleContext().setAccessibleDescription(CoefficientsLrb.get("ADD_ITEM_NAME_NAME.ada"));
           _jNameFilterLbl.setLabelFor(_jNameTxtField);
           _jNameFilterLbl.setToolTipText(CoefficientsLrb.get("ADD_ITEM_NAME_NAME.ada"));

           _jTargetLbl.setText(CoefficientsLrb.get("ADD_ITEM_NAME_TARGET"));
           _jTargetLbl.getAccessibleContext().setAccessibleName(CoefficientsLrb.get("ADD_ITEM_NAME_TARGET"));
           _jTargetLbl.getAccessibleContext().setAccessibleDescription(CoefficientsLrb.get("ADD_ITEM_NAME_TARGET.ada"));
           _jTargetLbl.setLabelFor(_jTargetValueCombo);
           _jTargetLbl.setToolTipText(CoefficientsLrb.get("ADD_ITEM_NAME_TARGET.ada"));


           _jFetchSizeLabel.setText(CoefficientsLrb.get("FETCH_SIZE"));
           _jFetchSizeLabel.setDisplayedMnemonic(StringUtils.getMnemonic(CoefficientsLrb.get("FETCH_SIZE.mnemonic")));
           _jFetchSizeLabel.getAccessibleContext().setAccessibleName(CoefficientsLrb.get("FETCH_SIZE"));
           _jFetchSizeLabel.getAccessibleContext().setAccessibleDescription(CoefficientsLrb.get("FETCH_SIZE.ada"));
           _jFetchSizeLabel.setLabelFor(_jFetchSize);

           // The tooltip joins the description and the allowed range with a newline.
           _jFetchSize.setToolTipText(CoefficientsLrb.get("FETCH_SIZE.ada") + "\n" +
                                      CoefficientsLrb.get("FETCH_SIZE_RANGE") );
                  // Starts at 1000 and accepts any int from 1 to Integer.MAX_VALUE in steps of 1.
                  // Its values are Integer objects, which the cast in the apply handler depends
                  // on.
                  _jFetchSize.setModel(new SpinnerNumberModel(1000, 1, Integer.MAX_VALUE, 1));

           //Expand and collapse icons/text
           _jExpandButton.setIcon(getExpandIcon());
           // The panel starts collapsed, so the button shows the expand icon and the MORE text.
           // The two handlers swap both the icon and the text.
           _jExpandButton.setText(CoefficientsLrb.get("MORE"));
           _jExpandButton.setHorizontalTextPosition(SwingConstants.LEADING);

       }


    /**
     * Loads the icon on the first call and caches it in the static field, so later calls and other
     * instances reuse it.
     */
    public Icon getCollapseIcon()
    {
      if (_collapseIcon == null)
      {
        _collapseIcon = UIResourceHelper.getImageIcon(getClass(), CoefficientsLrb.get("COLLAPSE_ICON"));
      }

      return _collapseIcon;
    }

    public Icon getExpandIcon()
    {
      if (_expandIcon == null)
      {
        _expandIcon = UIResourceHelper.getImageIcon(getClass(), CoefficientsLrb.get("EXPAND_ICON"));
      }

      return _expandIcon;
    }

    /**
     * Enters or leaves the loading state. Entering also swaps in the loading table through
     * displayLoading. Both entering and leaving toggle the Query button and the filter field.
     */
    private void setLoading(boolean b)
    {
      _loading = b;

      displayLoading(b);

      _jApplyFilterButton.setEnabled(!_loading);
      _jFilterCtl.setEnabled(!_loading);
    }

    /**
     * Acts only when b is true. The real table comes back when initializeFromState calls
     * setupTable before it calls setLoading(false).
     */
    private void displayLoading(boolean b)
    {
      if (b)
      {
        _jItemsReplaceTable.setModel(new LoadingTableModel());
        _jItemsReplaceTable.setAutoResizeMode(GenericTable.AUTO_RESIZE_ALL_COLUMNS);
      }
    }

    //
   // Inner Classes
   //
    class LoadingTableModel extends GenericBaseTableModel
    {
      public final int NAME = 0;
      public final int COLUMN_COUNT = 1;

      private String []columnNames =
              {
                NaiveBaeyesModelLrb.get("PRIORS_ATTRIBUTE_NAME")
              };
      /**
       * One row and one column, so the table shows only the single loading message under the
       * attribute-name header.
       */
      LoadingTableModel()
      {
        this.setColumnIdentifiers(columnNames);
        this.setRowCount(1);
        this.setColumnCount(columnNames.length);
      }

      /**
       * Returns the same loading message for every cell, whatever the indices.
       */
      public Object getValueAt(int rowIndex, int columnIndex)
      {
        return CoefficientsLrb.get("COEFFICIENT_DLG_LOADING_ATTRIBUTES");
      }
    }

    /**
     * Shows the fetch size, name and target controls and switches the button to its collapse look,
     * with LESS texts and mnemonic.
     */
    protected void _jExpandButton_actionPerformed(ActionEvent e)
    {
      showExtraFilterControls(true);
      _jExpandButton.setIcon(getCollapseIcon());
      _jExpandButton.setText(CoefficientsLrb.get("LESS") );
      _jExpandButton.getAccessibleContext().setAccessibleName(CoefficientsLrb.get("LESS"));
      _jExpandButton.getAccessibleContext().setAccessibleDescription(CoefficientsLrb.get("LESS.ada"));
      _jExpandButton.setMnemonic(StringUtils.getMnemonic(CoefficientsLrb.get("LESS.mnemonic")));
      _jExpandButton.setHorizontalTextPosition(SwingConstants.LEADING);
      _bCollapsed = false;

    }

    /**
     * Reverses the expand handler: hides the extra controls and restores the expand icon and the
     * MORE texts and mnemonic.
     */
    protected void _jCollapseButton_actionPerformed(ActionEvent e)
    {
      showExtraFilterControls(false);
      _jExpandButton.setIcon(getExpandIcon());
      _jExpandButton.setText(CoefficientsLrb.get("MORE") );
      _jExpandButton.getAccessibleContext().setAccessibleName(CoefficientsLrb.get("MORE"));
      _jExpandButton.getAccessibleContext().setAccessibleDescription(CoefficientsLrb.get("MORE.ada"));
      _jExpandButton.setMnemonic(StringUtils.getMnemonic(CoefficientsLrb.get("MORE.mnemonic")));
      _jExpandButton.setHorizontalTextPosition(SwingConstants.LEADING);
      _bCollapsed = true;
    }

    /**
     * Saves the Query settings into the state and starts a reload. The table shows the loading
     * model until initializeFromState installs the new items.
     */
    protected void _jApplyFilterButton_actionPerformed(ActionEvent e)
   {

     setLoading(true);

     // Kept so the previous sort can be put back if building or storing the new settings throws.
     Vector currentSortSpec = this.getState().getSortSpec();
     try
     {

       Object sortCombo1Pick = _jSortNameSubNameValue.getSelectedItem();

       // The index is 0 for descending and 1 for ascending, following SORT_ORDER_COMBO_VALUES.
       int orderCombo1Pick = _jSortOrderNameSubNameValue.getSelectedIndex();


       Vector sortSpec1 = new Vector();


       // Builds a one-key sort spec. Whatever sort spec the state held before is replaced as a
       // whole.
       sortSpec1.add(new CoefficientSortSpec(CoefViewerState.getSortColumnName((String)sortCombo1Pick),
                                                           orderCombo1Pick, true));



       this.getState().setSortSpec(sortSpec1);
       this.getState().setNameFilter(_jNameTxtField.getText());
       // The first combo entry is a single blank, so picking it stores that blank as the target
       // filter.
       this.getState().setTargetFilter(_jTargetValueCombo.getSelectedItem().toString());
       // The cast is valid because the spinner model holds Integer values.
       this.getState().setFetchSize((Integer)_jFetchSize.getValue());


       // Query stays disabled until initializeFromState calls enableControls(true) after the
       // reload.
       enableControls(false);
       // next step: reload the items with the new settings
       new LoadUI(CoefficientsLrb.get("COEFFICIENT_DLG_ERROR_LOADING_TITLE"),
                  CoefficientsLrb.get("COEFFICIENT_DLG_ERROR_MSG")
                  ).start();
     }
     catch (Exception exp)
     {

       ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                           exp,
                                           CoefficientsLrb.get("FILTER_PROCESS_FAILURE_TITLE"),
                                           CoefficientsLrb.get("FILTER_PROCESS_FAILURE_MESG"),
                                           null);

       // Restores only the sort spec. The name, target and fetch-size values already written to
       // the state stay.
       this.getState().setSortSpec(currentSortSpec);
     }

   }

    /**
     * Touches only the Query button. The filter field is enabled or disabled by setLoading.
     */
    private void enableControls(boolean b)
    {
        _jApplyFilterButton.setEnabled(b);
    }

    private void initUI()
    {
      // Starts in the loading state, so Query and the filter stay disabled until
      // initializeFromState ends it.
      setLoading(true);

       _jApplyFilterButton.addActionListener(new ActionListener()
       {
          public void actionPerformed(ActionEvent e)
          {
            _jApplyFilterButton_actionPerformed(e);
          }
       });

        _jExpandButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            // _bCollapsed picks the handler, which lets one button both expand and collapse.
            if (_bCollapsed)
            {
              _jExpandButton_actionPerformed(e);
            }
            else
            {
              _jCollapseButton_actionPerformed(e);
            }
          }
        });

      // Replaces the sample count until initializeFromState writes the real number.
      _jItemsRetrievedValue.setText("0");



      //Intelligent Filter Control Initialization
      _jFilterCtl.setStyle(SearchField.Style.FILTER);
      // The search field sits in a borderless scroll pane, which the layout sizes to 170 by 27.
      jFilterScrollPane.setViewportView(_jFilterCtl);

      // Invoked when the filter control changes
      _jFilterCtl.addSearchListener(new SearchListener()
      {
         public void searchPerformed(SearchEvent se)
         {
             String searchString = se.getSearchText();
             // Only the side effect on _currentSearchCategory is used; the return value is
             // ignored. The category is worked out again from the control's current selection
             // before every filter pass.
             translateSearchCategoryToConstant(_jFilterCtl.getSelectedCategory());
             processFilter( searchString );

         }

         // This is called when a new category is selected
         public void searchCategoryChanged(SearchEvent se)
         {
            // Changing the category filters again with the text already typed, so the table
            // follows the new category at once.
            SearchCategory category = se.getSearchCategory();
            translateSearchCategoryToConstant(category);
            String searchString = se.getSearchText();
            processFilter( searchString );
         }
      });

      _jSortOrderNameSubNameValue.getAccessibleContext().setAccessibleName(CoefficientsLrb.get("COEFFICIENT_ADD_ITEM_DETAIL"));
      _jSortOrderNameSubNameValue.getAccessibleContext().setAccessibleDescription(CoefficientsLrb.get("COEFFICIENT_ADD_ITEM_DETAIL.ada"));
      _jSortOrderNameSubNameValue.setModel(new javax.swing.DefaultComboBoxModel(SORT_ORDER_COMBO_VALUES));
      // Descending is the initial order, whatever order the state held.
      _jSortOrderNameSubNameValue.setSelectedItem(ORDER_BY_DESCENDING);
      _jSortOrderNameSubNameValue.setToolTipText(CoefficientsLrb.get("ORDER_ada"));

      _jSortNameSubNameValue.getAccessibleContext().setAccessibleName(CoefficientsLrb.get("FILTER_SORT_OPTION"));
      _jSortNameSubNameValue.getAccessibleContext().setAccessibleDescription(CoefficientsLrb.get("FILTER_SORT_OPTION_ada"));
      _jSortNameSubNameValue.setModel(new javax.swing.DefaultComboBoxModel(SORT_OPTION_COMBO_VALUES));

       // The selected sort option follows the state's original sort spec. Name is checked first,
       // then name plus subname, and value is the fallback for anything else.
       if (CoefViewerState.isNameSortOption(this.getState().getOriginalSortSpec()))
       {
         _jSortNameSubNameValue.setSelectedItem(CoefViewerState.SORT_OPTION_NAME);
       }
       else if (CoefViewerState.isNameSubnameSortOption(this.getState().getOriginalSortSpec()))
       {
         _jSortNameSubNameValue.setSelectedItem(CoefViewerState.SORT_OPTION_NAME_SUBNAME);
       }
       else
       {
         _jSortNameSubNameValue.setSelectedItem(CoefViewerState.SORT_OPTION_VALUE);

       }

      _jSortNameSubNameValue.setToolTipText(CoefficientsLrb.get("FILTER_SORT_OPTION_ada"));


      // Must run after the state is available, since the combo is filled from
      // getTargetPredictions.
      loadTargetCombo();

      // Hides the extra controls to match the initial _bCollapsed value of true.
      showExtraFilterControls(false);


      // Starts the first load. initializeFromState later fills the table and ends the loading
      // state.
      new LoadUI(CoefficientsLrb.get("COEFFICIENT_DLG_ERROR_LOADING_TITLE"),
                 CoefficientsLrb.get("COEFFICIENT_DLG_ERROR_MSG")
                 ).start();

    }

    /**
     * Fills the target combo with a blank first entry followed by the state's predictions, and
     * selects the blank. Each call adds one more listener, and initUI calls it once.
     */
    void loadTargetCombo()
    {
      Vector predictions = new Vector();
      predictions.add(" ");
      predictions.addAll(this.getState().getTargetPredictions());
      _jTargetValueCombo.setModel(new DefaultComboBoxModel(predictions));
      _jTargetValueCombo.setSelectedIndex(0);
      _jTargetValueCombo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {

          Object comboPick = _jTargetValueCombo.getSelectedItem();

         // Each pick goes into the state at once. The apply handler writes the same value again
         // when Query is pressed.
         getState().setTargetFilter(comboPick.toString());
        }

      });

    }

    /**
     * Shows or hides six controls: fetch size, name and target, each with its label. The sort row,
     * the filter field and the table stay visible.
     */
    private void showExtraFilterControls(boolean bShow)
    {
      _jFetchSize.setVisible(bShow);
      _jFetchSizeLabel.setVisible(bShow);
      _jNameFilterLbl.setVisible(bShow);
      _jNameTxtField.setVisible(bShow);
      _jTargetLbl.setVisible(bShow);
      _jTargetValueCombo.setVisible(bShow);
    }

    //
    // DESC - Translates the different categories used in the Search filter
    // into constants used to query for results
    //
    // ARGS - The current SearchCategory
    //
    // RTN - Returns ITEMS_FILTER_VALUE for a known category, -1 otherwise
    //
    // THRWS - None
    //
    private synchronized int
       translateSearchCategoryToConstant(SearchCategory searchCat)

    {
       // Stays ITEMS_FILTER_VALUE for either known category. Only an unknown label changes it to
       // -1.
       int retVal = ITEMS_FILTER_VALUE ;

       // Matches by comparing the label text with resource strings. The labels therefore must come
       // from the same keys used for _defaultSearchCategory and in setupFilterCtl.
       if ( searchCat.getLabel().equals(
           CoefficientsLrb.get("ADD_ITEM_SEARCH_CATEGORY_NAME")))
          _currentSearchCategory = ITEMS_FILTER_NAME ;
       else if ( searchCat.getLabel().equals(
           CoefficientsLrb.get("ADD_ITEM_SEARCH_CATEGORY_VALUE")))
          _currentSearchCategory = ITEMS_FILTER_VALUE ;
        else
        {
          // An unknown label leaves _currentSearchCategory unchanged. The assertion fires only
          // when assertions are enabled.
          retVal = -1;
          assert false : "Invalid Search Category Code";
        }

       return( retVal );

    }

  /**
   * setupFilterCtl
   */
  private void setupFilterCtl()
  {
    // Clearing first keeps repeated initialization from adding duplicate categories.
    _jFilterCtl.clearCategories();
    _jFilterCtl.addCategory(_defaultSearchCategory);

    // The value category is offered only when the state sorts by value, because only then does the
    // table's value column hold item values.
    if ( this.getState().isValueSortOption() )
    {
      _currentSearchCategory = ITEMS_FILTER_VALUE;
       _jFilterCtl.addCategory(new SearchCategory(
           CoefficientsLrb.get("ADD_ITEM_SEARCH_CATEGORY_VALUE")));

    }
    else
    {
       _currentSearchCategory = ITEMS_FILTER_NAME;
    }

    // The name category is always the initial selection. searchPerformed reads this selection
    // before filtering, so the value set above is replaced on the first search.
    _jFilterCtl.setSelectedCategory(_defaultSearchCategory);
  }

    /**
     * processFilter
     * Retrieves a filtered ModelTable Model
     */
     private void
     processFilter(String filter)
     {
       // Builds a model holding only the matching items and shows it. Any error is reported in an
       // exception dialog, and the table keeps what it showed before.
       try
         {
           ItemFilterTableModel oldTableModel =
             _allItemsTableModel;

           // Null until initializeFromState has run, so text typed during loading filters nothing.
           if (oldTableModel != null)
           {
             // Always filters the full unpicked list, not the table's current contents. Typing
             // "CUST" and then deleting back to "CU" therefore widens the rows again.
             ItemFilterTableModel foundItems =
                 oldTableModel.getFilteredNames(filter,
                                          _currentSearchCategory);
             setupTable(foundItems);
           }
         }
          catch (Exception e)
          {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                e,
                CoefficientsLrb.get("ADD_ITEM_QUERY_FAILURE_TITLE"),
                CoefficientsLrb.get("ADD_ITEM_QUERY_FAILURE_MESSAGE"),
                null);
         }

     }

    @Override
    protected CoefficientAddItemFilterState getState()
    {
        // The dialog state passed to this panel must be a CoefficientAddItemFilterState, or the
        // cast throws.
        return (CoefficientAddItemFilterState)super.getState();
    }

    @Override
    public void processInput()
    {
        // Row indices are taken in model order, so a sorted view still maps each selection to the
        // right item. With no selection, nothing is added.
        int[] rows = _jItemsReplaceTable.getSelectedRowsInModel();
        if (rows == null || rows.length < 1)
        {
            return;
        }
        // Add the selected items to the state
        ItemFilterTableModel tableModel =  (ItemFilterTableModel)_jItemsReplaceTable.getModel();
        if ( tableModel != null )
        {
          // The data vector is the model's live _data, so each model row index picks the matching
          // CoefficientBaseData.
          Vector vData = tableModel.getDataVector();
          if ( vData != null )
          {
            for (int row : rows)
            {
                // Each selected item is passed to the state in the order the table reports the
                // rows.
                getState().addSelectedAttribute((CoefficientBaseData)vData.get(row));
            }
          }
        }

    }


    /**
     * Button events go to the anonymous listeners added in initUI, so this interface method has no
     * body.
     */
    public void actionPerformed(ActionEvent e)
    {
    }



    /**
     * Initialize from state
     *
     */
    public void initializeFromState(DialogState state) {
        // Reads this panel's own state through getState() and does not use the state argument.
        CoefficientAddItemFilterState filterState = getState();
        // Subtracts the items already picked from all attributes, using a matching rule that
        // depends on the sort spec.
        Vector unpickedItems = chooseUnpickedItems(filterState.getAllAttributes(),
                                                   filterState.getSelectedFilterItems());

        ItemFilterTableModel itemsTableModel =
                new ItemFilterTableModel(unpickedItems);
        // Kept as the unfiltered source that processFilter narrows on every search.
        _allItemsTableModel = itemsTableModel;

        // Shows the number of unpicked items, before any text filter.
        _jItemsRetrievedValue.setText(NumericFormat.format(unpickedItems.size(), true, 0) + "");

        // The table must hold the real model before setLoading(false). The filter categories are
        // set up from the current sort option.
        this.setupTable(itemsTableModel);
        this.setupFilterCtl();
        setLoading(false);
        enableControls(true);
    }


    /**
     * chooseUnpickedItems
     *
     * @param allitems
     * @param selecteditems
     * @return
     */
    private Vector<CoefficientBaseData>
    chooseUnpickedItems(Vector<? extends CoefficientBaseData> allitems, Vector<CoefficientBaseData> selecteditems)
    {
      // Builds the list of items that have not been picked. The sort spec fixes the comparison
      // level: value gives name, subname and value; name plus subname gives those two; anything
      // else gives name only.
      boolean bValueSortOption =
         CoefViewerState.isValueSortOption(this.getState().getSortSpec());

       CoefficientBaseData.COMPARISON_LEVEL compLevel;


      if (bValueSortOption)
      {
        // The level is set on the shared item objects themselves, so it stays on them after this
        // method returns.
        compLevel = CoefficientBaseData.COMPARISON_LEVEL.NAME_SUBNAME_VALUE;
      }
      else if (CoefViewerState.isNameSubnameSortOption(this.getState().getSortSpec()))
      {
        compLevel = CoefficientBaseData.COMPARISON_LEVEL.NAME_SUBNAME;
      }

      else
      {
        compLevel = CoefficientBaseData.COMPARISON_LEVEL.NAME;

      }

        Vector<CoefficientBaseData> items = new Vector<CoefficientBaseData>();
        // With nothing picked, every item is returned in its original order, each with the level
        // set.
        if (selecteditems == null || selecteditems.isEmpty())
        {
            items.addAll(allitems);
            for (CoefficientBaseData baseItem : items)
            {
              baseItem.setComparisonLevel(compLevel);
            }

            return items;
        }
        // Groups the items by attribute full name so picked entries can be removed one at a time
        // or as a whole group.
        HashMap<String, Vector<CoefficientBaseData>> itemsMap =
            new HashMap<String, Vector<CoefficientBaseData>>();
        for (CoefficientBaseData baseItem : allitems)
        {
            Vector<CoefficientBaseData> hashedItems =
                itemsMap.get(baseItem.getAttributeFullName());
            if (hashedItems == null)
            {
                hashedItems = new Vector<CoefficientBaseData>();
                itemsMap.put(baseItem.getAttributeFullName(),
                             hashedItems);
            }
            baseItem.setComparisonLevel(compLevel);
            hashedItems.add(baseItem);
        }
        // A picked item counts only when its own kind matches the current sort option. A
        // value-level pick under a name sort, or the other way round, removes nothing.
        for (CoefficientBaseData baseItem : selecteditems)
        {
          // Under a value sort, only the one matching item is removed. Vector.remove drops the
          // first element that equals the picked item.
          if ( baseItem.isNameSubnameValueSort() &&
                bValueSortOption)
          {
            Vector<CoefficientBaseData> hashedItems =
                itemsMap.get(baseItem.getAttributeFullName());

            if ( hashedItems != null )
              hashedItems.remove(baseItem);
          }
          else if ( !baseItem.isNameSubnameValueSort() &&
                !bValueSortOption)
          {
            // Under a name sort the whole name group goes. For example, with groups A holding A/x
            // and A/y and B holding B/z, picking A leaves only B/z.
            if ( null != itemsMap.get(baseItem.getAttributeFullName()) )
            {
              itemsMap.remove(baseItem.getAttributeFullName());
            }
          }
        }
        // Flattens the remaining groups. HashMap gives no fixed order, so the returned order can
        // differ from allitems.
        for (Iterator i =
             new Vector<Vector<CoefficientBaseData>>(itemsMap.values()).iterator();
             i.hasNext(); )
        {
            Vector<CoefficientBaseData> item = (Vector)i.next();
            items.addAll(item);
        }
        itemsMap.clear();

        return items;
    }

    /**
     * setupTable
     *
     * @param tableModel
     */
    private void
    setupTable(ItemFilterTableModel tableModel)
    {
      // Installs the model and turns on sorting that keeps the selection in step with the sort.
      _jItemsReplaceTable.setModel(tableModel);
      _jItemsReplaceTable.setSorted(true);
      _jItemsReplaceTable.setUpdateSelectionOnSort(true);

      // Column reordering is disabled, and the header renderer is cast to
      // GenericTableHeaderRenderer to center the headers.
      _jItemsReplaceTable.getTableHeader().setReorderingAllowed(false);

      ((GenericTableHeaderRenderer)_jItemsReplaceTable.getTableHeader().getDefaultRenderer()).
        setHorizontalAlignment(JLabel.CENTER);


    }


    /**
     * ItemFilterTableModel
     */
    class ItemFilterTableModel extends GenericBaseTableModel
    {

        /**
         * Private copy of the items; the row order of the table follows it.
         */
        private Vector<CoefficientBaseData> _data;
        private static final int COLUMN_COUNT = 2;

        public final static int NAME = 0;
        public final static int VALUE = NAME+1;

        /**
         * Two columns: attribute full name and value. The headers come from the enclosing panel's
         * _columnNames.
         */
        public ItemFilterTableModel(Vector<? extends CoefficientBaseData> data)
        {
          this.setColumnIdentifiers(_columnNames);
          // Copying means that filtering, which builds new models, never changes the caller's
          // vector.
          this._data = new Vector<CoefficientBaseData>(data);
          this.setRowCount(data.size());
          this.setColumnCount(COLUMN_COUNT);
        }

        /**
         * getRowCount
         *
         * @return
         */
        public int getRowCount()
        {
            // Returns 0 while _data is not yet set and the size of _data afterwards.
            return _data != null ? _data.size() : 0;
        }

         /**
          * getDataVector
          * Returns the items backing the rows of this model
          *
          * @return
          */
          @Override
          public Vector<CoefficientBaseData> getDataVector()
          {
              // Returns the live vector rather than a copy. processInput indexes into it directly
              // by model row.
              return _data;
          }


        /**
         * getValueAt
         *
         * @param rowIndex
         * @param columnIndex
         * @return
         */
        public Object
        getValueAt(int rowIndex, int columnIndex)
        {
            // Both checks run only when assertions are enabled.
            assert columnIndex >= 0 && columnIndex < getColumnCount():"column out of bounds!";
            assert rowIndex >=0 && rowIndex < getRowCount():"row out of bounds!";

            CoefficientBaseData item = _data.get(rowIndex);
            String columnValue = null;

            switch (columnIndex)
            {
                case NAME:
                    columnValue = item.getAttributeFullName();
                    break;
                case VALUE:
                    // Shows the value only for items at the name, subname and value level. Under a
                    // name sort the column is blank, as in A/x showing "".
                    if ( item != null &&
                         item.isNameSubnameValueSort() )
                    {
                      columnValue = item.getValue();
                    }
                    else
                    {
                       columnValue = "";
                    }
                    break;
                default:
                    assert false:"Out of bounds column when accessing items";
            }

            return columnValue;
        }

        /**
         * Returns a new model holding the items that match filterString in the chosen category.
         * filterString must not be null, since its length is read.
         */
        public ItemFilterTableModel
        getFilteredNames( String filterString, int categoryIndex)
          throws Exception
        {
          Vector retVal = null;
          SearchMatcher matcher = null;

          matcher = SearchMatcher.getSubstringMatcher(filterString, true);

          try
          {
            Vector allItems = this.getDataVector();
            retVal = new Vector();

            Iterator iter = allItems.iterator();

            CoefficientBaseData item = null;
            String itemString = null;
            boolean bNoFilter = false;

            // Empty text turns matching off, so every item is copied into the result.
            if ( filterString.length() <= 0 )
            {
               bNoFilter = true;
             }

            while (iter.hasNext())
            {
              item = (CoefficientBaseData)iter.next();
              if ( bNoFilter == true )
              {
                retVal.add(item);
              }
              else
              {
                // Filter on name or value depending on the selected
                // category of filter (name or value)
                itemString = "";
                // Any categoryIndex other than the two constants falls back to matching on the
                // full name.
                switch ( categoryIndex )
                {
                  case ITEMS_FILTER_NAME:
                    itemString = item.getAttributeFullName();
                    break;
                  case ITEMS_FILTER_VALUE:
                    itemString = item.getValue();
                    break;
                  default:
                   assert false : "Invalid item filter category.";
                   itemString = item.getAttributeFullName();
                }

                // An item with no string to match, such as a missing value, is left out.
                if ( itemString == null)
                  continue;

                if ( matcher.matches(itemString) )
                {
                  retVal.add(item);
                }
              }
            }
          }
          catch (Exception exp)
          {
            throw exp;
          }

          // The result is wrapped in a new model, so this model and _allItemsTableModel keep every
          // item.
          return (new ItemFilterTableModel(retVal));

        }
   }

}
