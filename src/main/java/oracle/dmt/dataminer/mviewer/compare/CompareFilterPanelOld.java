/*
 * Builds and drives a Swing panel of query controls for comparing model coefficients between two
 * target values. The controls are two target-value combos, three sort rows, a probability range,
 * an attribute-name LIKE / NOT LIKE filter and a fetch size. Control values are copied into a
 * CompareFilterSetting, using sort specs 0 to 2 and where spec 0, and are loaded back from it when
 * a setting arrives through setupUI or a consumer view's cached state. The Query button checks the
 * inputs in a ValidateUpdateState task and, on success, passes the setting to the owning
 * CoefCompareMainPanel. Target-combo changes instead update CompareState and ask the main panel to
 * reload.
 */
package oracle.dmt.dataminer.mviewer.compare;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import oracle.dmt.dataminer.DataMinerViewEvent;
import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.dmt.dataminer.filter.FilterConsumer;
import oracle.dmt.dataminer.navigator.modelnodes.GLMCModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.ModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.NBModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.SVMCModelNode;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.server.model.CoefficientSortSpec;
import oracle.dmt.dataminer.server.model.CoefficientWhereSpec;
import oracle.dmt.dataminer.server.model.CompareFilterSetting;
import oracle.dmt.dataminer.server.model.SortSpec;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.dmt.dataminer.workflow.DataMinerViewListenerAdapter;
import oracle.ide.Context;
import oracle.ide.view.View;

public class CompareFilterPanelOld extends JPanel implements DataminerGUIPanel
{
    /**
     * Shared compare state: the combo handlers store the first and second target selections here,
     * and updateTargetCombos rebuilds both combos from its prediction list.
     */
    private CompareState                    _state;
   
    /**
     * Static caches for the three button icons. The getters below fill them on first request, and
     * every instance of the panel then shares them.
     */
    private static Icon                             _icon;
    private static Icon                             _collapseIcon;
    private static Icon                             _expandIcon;
    /**
     * View whose cached filter state this panel edits. setupUI(View) sets it, setupUIDetail and
     * unloadUI read it, and clearState resets it to null.
     */
    private View                                  _consumerView;

	/**
	 * True once a setting has been loaded into the controls. viewReady checks it so that a waiting
	 * consumer's state is loaded only once.
	 */
	private boolean									_loaded;
    /**
     * Owning panel. It holds the loading flag, receives the accepted filter setting, performs
     * reloads and sends the ready/busy events this panel subscribes to.
     */
    private CoefCompareMainPanel                _mainPanel;
    

    /**
     * Setting that the controls read from and write to. setupUI, setupUIDetail and
     * initializeUIState replace it whole, and clearState sets it to null. Methods that dereference
     * it therefore need a loaded panel.
     */
    private CompareFilterSetting              _coefFilterSetting;
    private Context                                 _context;
    public static final String                      FILTER_SETTING_PROPERTY = "FILTER_SETTING_PROPERTY";

	
    /**
     * Boolean value to indicate whether UI controls are collapsed
     */
    private boolean _bCollapsed = true;

    /**
     * These labels serve two roles: they are the sort combo items, and they are the keys that
     * setSortState and getSortState map to and from stored column names. Their order in
     * NB_SORT_COMBO_VALUES is the order shown in each combo.
     */
    private static String SORT_BY_PROPENSITY = CompareLrb.get("SORT_BY_PROPENSITY"); 
    private final static String SORT_BY_ATTRIBUTE  = CompareLrb.get("SORT_BY_ATTRIBUTE");
    private final static String SORT_BY_VALUE  = CompareLrb.get("SORT_BY_VALUE");
    private final static String[] NB_SORT_COMBO_VALUES = 
        { SORT_BY_PROPENSITY, SORT_BY_ATTRIBUTE, SORT_BY_VALUE };
    
 
    /**
     * Sort direction labels. setSortState turns them into SortSpec directions, and
     * getSortOrderState turns a stored direction back into one of them.
     */
    private  final static String ORDER_BY_DESCENDING  = CompareLrb.get("DESCENDING");
    private  final static String ORDER_BY_ASCENDING  = CompareLrb.get("ASCENDING");
    private  final static String[] SORT_ORDER_COMBO_VALUES = 
        { ORDER_BY_DESCENDING, ORDER_BY_ASCENDING };

    /**
     * Where-action labels. setWhereAttributeState turns them into numeric condition codes, and
     * getWhereAttributeAction turns the codes back into these labels.
     */
    private final static String LIKE  = CompareLrb.get("LIKE");
    private final static String NOT_LIKE  = CompareLrb.get("NOT_LIKE");
    private final static String[] WHERE_ACTION_COMBO_VALUES = 
        { LIKE, NOT_LIKE };

    private JCheckBox             _jAbsoluteValueFilter;
    private JButton               _jApplyFilterButton;
    private JTextField            _jAttributeNameFilter;
    private JCheckBox             _jChkBoxUseFilter;
    private JButton               _jExpandButton;
    private JSpinner              _jFetchSize;
    private JLabel                _jFetchSizeLabel;
    private JPanel                _jFilterPanel;
    private JLabel                _jLabelCoefficientWhereLbl;
    private JLabel                _jMaxRangeLabel;
    private JSpinner              _jMaximumPropesityValue;
    private JLabel                _jMinRangeLabel;
    private JSpinner              _jMinimumPropensityValue;

    private JLabel                _jSortByLabel1;

    private JCheckBox             _jSortCheckBoxName;
    private JCheckBox             _jSortCheckBoxValue;

    private JComboBox             _jSortComboName;
    private JComboBox             _jSortComboPropensity;
    private JComboBox             _jSortComboValue;
    private JComboBox             _jSortOrderComboName;
    private JComboBox             _jSortOrderComboPropensity;
    private JComboBox             _jSortOrderComboValue;
    private JComboBox             _jTargetValueComboOne;
    private JComboBox             _jTargetValueComboTwo;
    private JLabel                _jTargetValueLabelOne;
    private JLabel                _jTargetValueLabelTwo;
    private JComboBox             _jWhereActionComboBox;
    private JCheckBox             _jWhereAttributeNameCheckBox;
    /**
     * Titled component placed in the layout beside the filter controls. showExtraFilterControls
     * keeps it hidden and enableAllControls keeps it disabled in every state.
     */
    private oracle.javatools.ui.ComponentWithTitlebar jCoeffFilterComponent;

    /**
     * Builds and labels the widgets in the same order as the full constructor, but with no main
     * panel, context or state assigned and no initial setting loaded.
     */
    public CompareFilterPanelOld()
    {
        initComponents();
        initRes();
        initUI();
    }

    /**
     * @param mainPanel the main compare panel this filter panel belongs to
     * @param context Context of the view
     * @param state the compare state
     */
    public CompareFilterPanelOld( CoefCompareMainPanel mainPanel, Context context, CompareState state )
    {
    	// These steps must run in this order. initComponents creates the widgets that initRes
    	// labels, initUI wires listeners to _mainPanel and reads _context, and initializeUIState
    	// loads a fresh default setting into the widgets. Any exception is printed and the
    	// constructor returns, leaving the panel only partly set up.
    	try
    	{
    		_mainPanel = mainPanel;
    		_context = context;
    		_state = state;    		
    		initComponents();
    		initRes();
    		initUI();
    		initializeUIState();
    		
    	}
    	catch( Exception ex )
    	{
    		ex.printStackTrace();
    	}
    }
    
    /**
     * Creates every widget, gives each a placeholder text and the target combos fixed starter
     * items, and arranges them with GroupLayout. initRes replaces most of these texts, and
     * updateTargetCombos replaces the starter items once the state holds real predictions.
     */
    private void initComponents()
    {
        _jTargetValueLabelOne = new JLabel();
        _jTargetValueComboOne = new JComboBox();
        _jSortByLabel1 = new JLabel();
        _jSortComboPropensity = new JComboBox();
        _jSortOrderComboPropensity = new JComboBox();
        _jSortCheckBoxName = new JCheckBox();
        _jSortComboName = new JComboBox();
        _jSortCheckBoxValue = new JCheckBox();
        _jSortComboValue = new JComboBox();
        _jSortOrderComboName = new JComboBox();
        _jSortOrderComboValue = new JComboBox();
        _jChkBoxUseFilter = new JCheckBox();
        _jFilterPanel = new JPanel();
        _jLabelCoefficientWhereLbl = new JLabel();
        _jMinRangeLabel = new JLabel();
        _jMinimumPropensityValue = new JSpinner();
        _jMaxRangeLabel = new JLabel();
        _jMaximumPropesityValue = new JSpinner();
        _jWhereAttributeNameCheckBox = new JCheckBox();
        _jWhereActionComboBox = new JComboBox();
        _jAttributeNameFilter = new JTextField();
        _jAbsoluteValueFilter = new JCheckBox();
        _jFetchSizeLabel = new JLabel();
        _jFetchSize = new JSpinner();
        jCoeffFilterComponent = new oracle.javatools.ui.ComponentWithTitlebar();
        _jApplyFilterButton = new JButton();
        _jExpandButton = new JButton();
        _jTargetValueLabelTwo = new JLabel();
        _jTargetValueComboTwo = new JComboBox();

        // Placeholder text only; initRes sets the resource-based label.
        _jTargetValueLabelOne.setText("Target Value:");

        _jTargetValueComboOne.setModel(new DefaultComboBoxModel<String>(new String[] { "Purchased", "NotPurchased" }));

        _jSortByLabel1.setText("Sort by:");

        _jSortCheckBoxName.setText("Then By");
        _jSortCheckBoxName.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        _jSortCheckBoxName.setMargin(new Insets(0, 0, 0, 0));

        _jSortCheckBoxValue.setText("Then By");
        _jSortCheckBoxValue.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        _jSortCheckBoxValue.setMargin(new Insets(0, 0, 0, 0));

        _jChkBoxUseFilter.setText("Use filter");
        _jChkBoxUseFilter.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        _jChkBoxUseFilter.setMargin(new Insets(0, 0, 0, 0));

        // The border is a TitledBorder, which initRes relies on when it casts the border to set
        // the resource-based title.
        _jFilterPanel.setBorder(BorderFactory.createTitledBorder(null, "Filter", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), SystemColor.windowText));

        _jLabelCoefficientWhereLbl.setText("Probability Between");

        _jMinRangeLabel.setText("Minimum:");

        _jMaxRangeLabel.setText("Maximum:");

        _jWhereAttributeNameCheckBox.setText("Where Attribute Name");
        _jWhereAttributeNameCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        _jWhereAttributeNameCheckBox.setMargin(new Insets(0, 0, 0, 0));

        // The filter box holds two rows. The first has the probability label and the minimum and
        // maximum spinners; the second has the where-attribute checkbox, the action combo and the
        // pattern field.
        GroupLayout jFilterPanelLayout = new GroupLayout(_jFilterPanel);
        _jFilterPanel.setLayout(jFilterPanelLayout);
        jFilterPanelLayout.setHorizontalGroup(
            jFilterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jFilterPanelLayout.createSequentialGroup()
                .addGroup(jFilterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(jFilterPanelLayout.createSequentialGroup()
                        .addComponent(_jWhereAttributeNameCheckBox, GroupLayout.PREFERRED_SIZE, 157, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(_jWhereActionComboBox, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jFilterPanelLayout.createSequentialGroup()
                        .addComponent(_jLabelCoefficientWhereLbl, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(_jMinRangeLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(_jMinimumPropensityValue)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 9, 32767)
                .addGroup(jFilterPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jFilterPanelLayout.createSequentialGroup()
                        .addComponent(_jMaxRangeLabel)
                        .addGap(12, 12, 12)
                        .addComponent(_jMaximumPropesityValue, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE))
                    .addComponent(_jAttributeNameFilter, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        jFilterPanelLayout.setVerticalGroup(
            jFilterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jFilterPanelLayout.createSequentialGroup()
                .addGroup(jFilterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(_jMaximumPropesityValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(_jMaxRangeLabel)
                    .addComponent(_jMinimumPropensityValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(_jMinRangeLabel)
                    .addComponent(_jLabelCoefficientWhereLbl))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jFilterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(_jAttributeNameFilter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(_jWhereActionComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(_jWhereAttributeNameCheckBox)))
        );

        _jAbsoluteValueFilter.setText("Filter/Sort by absolute value");
        _jAbsoluteValueFilter.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        _jAbsoluteValueFilter.setMargin(new Insets(0, 0, 0, 0));

        _jFetchSizeLabel.setText("Fetch Size:");

        // Both buttons have their texts replaced by initRes; the expand button also gets fixed
        // minimum and maximum sizes so its width stays put when its text toggles.
        _jApplyFilterButton.setText("Query");
        _jApplyFilterButton.setHorizontalAlignment(SwingConstants.TRAILING);

        _jExpandButton.setText("More");
        _jExpandButton.setHorizontalAlignment(SwingConstants.TRAILING);
        _jExpandButton.setMaximumSize(new Dimension(63, 23));
        _jExpandButton.setMinimumSize(new Dimension(63, 23));

        _jTargetValueLabelTwo.setText("Target Value:");

        _jTargetValueComboTwo.setModel(new DefaultComboBoxModel<String>(new String[] { "Purchased", "NotPurchased" }));

        // The main layout stacks these rows in order: the target row, the three sort rows, the Use
        // filter checkbox, the filter box, the absolute-value checkbox and the fetch-size row. The
        // More and Query buttons sit in a right-hand column.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(17, 17, 17)
                        .addComponent(_jFilterPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(_jSortCheckBoxValue, GroupLayout.DEFAULT_SIZE, 77, 32767)
                                .addComponent(_jSortCheckBoxName, GroupLayout.DEFAULT_SIZE, 77, 32767)
                                .addComponent(_jTargetValueLabelOne, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 77, 32767)
                                .addComponent(_jSortByLabel1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 77, 32767)
                                .addComponent(_jChkBoxUseFilter, GroupLayout.DEFAULT_SIZE, 77, 32767))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(_jSortComboPropensity, GroupLayout.PREFERRED_SIZE, 211, GroupLayout.PREFERRED_SIZE)
                                .addComponent(_jSortComboName, GroupLayout.PREFERRED_SIZE, 211, GroupLayout.PREFERRED_SIZE)
                                .addComponent(_jSortComboValue, GroupLayout.PREFERRED_SIZE, 211, GroupLayout.PREFERRED_SIZE)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(_jTargetValueComboOne, GroupLayout.PREFERRED_SIZE, 116, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, 32767)
                                    .addComponent(_jTargetValueLabelTwo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(_jSortOrderComboPropensity, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                                .addComponent(_jSortOrderComboName, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                                .addComponent(_jSortOrderComboValue, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                                .addComponent(_jTargetValueComboTwo, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))
                        .addGroup(layout.createSequentialGroup()
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(_jAbsoluteValueFilter)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(_jFetchSizeLabel, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(_jFetchSize, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)))
                            .addGap(265, 265, 265))))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(16, 16, 16)
                        .addComponent(jCoeffFilterComponent, GroupLayout.DEFAULT_SIZE, 260, 32767)
                        .addContainerGap())
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 207, 32767)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(_jExpandButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(_jApplyFilterButton))
                        .addGap(16, 16, 16)))
            )
        );
        
        // Linked sizes give each column one shared width, so the order combos, the leading labels
        // and checkboxes, and the sort combos line up across all rows.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {_jSortOrderComboName, _jSortOrderComboPropensity, _jSortOrderComboValue});
        
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {_jChkBoxUseFilter, 
                                                                    _jSortByLabel1, 
                                                                    _jSortCheckBoxName, 
                                                                    _jSortCheckBoxValue, 
                                                                    _jTargetValueLabelOne});
        
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] { _jSortComboName, 
                                                                     _jSortComboPropensity, 
                                                                     _jSortComboValue } );
        // Vertically, jCoeffFilterComponent sits in a parallel branch 95 pixels from the top with
        // a fixed height of 170. It therefore shares vertical space with the rows instead of
        // adding to the panel's height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(_jTargetValueLabelOne)
                                    .addComponent(_jApplyFilterButton)
                                    .addComponent(_jTargetValueComboOne, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(_jTargetValueLabelTwo)
                                    .addComponent(_jTargetValueComboTwo, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(_jSortComboPropensity, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(_jSortOrderComboPropensity, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(_jExpandButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                            .addGroup(layout.createSequentialGroup()
                                .addGap(32, 32, 32)
                                .addComponent(_jSortByLabel1)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(_jSortComboName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(_jSortCheckBoxName))
                            .addComponent(_jSortOrderComboName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(_jSortComboValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(_jSortCheckBoxValue))
                            .addComponent(_jSortOrderComboValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(_jChkBoxUseFilter)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(_jFilterPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(_jAbsoluteValueFilter)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(_jFetchSize, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(_jFetchSizeLabel)))
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addGap(95, 95, 95)
                        .addComponent(jCoeffFilterComponent, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
    }


    /**
     * Init labeling internationalized resources
     * 
     */
    public void initRes()
    {
        // Each labelled control gets its text and a mnemonic taken by StringUtils.getMnemonic from
        // a separate key. It also gets an accessible name and description, and setLabelFor so the
        // mnemonic moves focus to the paired control.
        _jTargetValueLabelOne.setText( CompareLrb.get( "TARGET_VALUE_1" ) );
        _jTargetValueLabelOne.setDisplayedMnemonic(
          StringUtils.getMnemonic( CompareLrb.get( "TARGET_VALUE_1.mnemonic" ) ) );
        _jTargetValueLabelOne.getAccessibleContext().setAccessibleName( 
          CompareLrb.get( "TARGET_VALUE_1" ) );
	    _jTargetValueLabelOne.getAccessibleContext().setAccessibleDescription( 
	      CompareLrb.get( "TARGET_VALUE.ada" ) );        
	    _jTargetValueLabelOne.setLabelFor( _jTargetValueComboOne );
        
        _jTargetValueLabelTwo.setText( CompareLrb.get( "TARGET_VALUE_2" ) );
        _jTargetValueLabelTwo.setDisplayedMnemonic(
          StringUtils.getMnemonic( CompareLrb.get( "TARGET_VALUE_2.mnemonic" ) ) );
        _jTargetValueLabelTwo.getAccessibleContext().setAccessibleName( 
          CompareLrb.get( "TARGET_VALUE_2" ) );
	    _jTargetValueLabelTwo.getAccessibleContext().setAccessibleDescription( 
	      CompareLrb.get( "TARGET_VALUE.ada" ) );        
	    _jTargetValueLabelTwo.setLabelFor( _jTargetValueComboTwo );
	    
        _jApplyFilterButton.setText( CompareLrb.get( "QUERY" ) );
        _jApplyFilterButton.setMnemonic(
          StringUtils.getMnemonic( CompareLrb.get( "QUERY.mnemonic" ) ) );
        _jApplyFilterButton.getAccessibleContext().setAccessibleName( 
          CompareLrb.get( "QUERY" ) );
	    _jApplyFilterButton.getAccessibleContext().setAccessibleDescription( 
	      CompareLrb.get( "QUERY.ada" ) );
	    // The Query button shows the shared query icon, loaded on first use by getIcon.
	    _jApplyFilterButton.setIcon( getIcon() );
	    
        _jFetchSizeLabel.setText( CompareLrb.get( "FETCH_SIZE" ) );
        _jFetchSizeLabel.setDisplayedMnemonic(
          StringUtils.getMnemonic( CompareLrb.get( "FETCH_SIZE.mnemonic" ) ) );
        _jFetchSizeLabel.getAccessibleContext().setAccessibleName( 
          CompareLrb.get( "FETCH_SIZE" ) );
        _jFetchSizeLabel.getAccessibleContext().setAccessibleDescription( 
          CompareLrb.get( "FETCH_SIZE.ada" ) );
        _jFetchSizeLabel.setLabelFor( _jFetchSize );
        // The fetch-size tooltip puts the description and the allowed range on two lines.
        _jFetchSize.setToolTipText( CompareLrb.get( "FETCH_SIZE.ada" ) + "\n" + 
                                    CompareLrb.get( "FETCH_SIZE_RANGE" ) );
        
        // The probability label has only text, with no mnemonic or accessible data.
        _jLabelCoefficientWhereLbl.setText( CompareLrb.get( "WHERE_PROPENSITY" ) );
        
        _jMinRangeLabel.setText( CompareLrb.get( "MINIMUM_COEFFICIENT" ) );
        _jMinRangeLabel.setDisplayedMnemonic(
          StringUtils.getMnemonic( CompareLrb.get( "MINIMUM_COEFFICIENT.mnemonic" ) ) );
        _jMinRangeLabel.getAccessibleContext().setAccessibleName( 
          CompareLrb.get( "MINIMUM_COEFFICIENT" ) );
        _jMinRangeLabel.getAccessibleContext().setAccessibleDescription( 
          CompareLrb.get( "MINIMUM_COEFFICIENT.ada" ) );
        _jMinRangeLabel.setLabelFor( _jMinimumPropensityValue );
        _jMinimumPropensityValue.setToolTipText( 
          CompareLrb.get( "MINIMUM_COEFFICIENT.ada" ) );
        
        
        _jMaxRangeLabel.setText( CompareLrb.get( "MAXIMUM_COEFFICIENT" ) );
        _jMaxRangeLabel.setDisplayedMnemonic(
          StringUtils.getMnemonic( CompareLrb.get( "MAXIMUM_COEFFICIENT.mnemonic" ) ) );
        _jMaxRangeLabel.getAccessibleContext().setAccessibleName( 
          CompareLrb.get( "MAXIMUM_COEFFICIENT" ) );
        _jMaxRangeLabel.getAccessibleContext().setAccessibleDescription( 
          CompareLrb.get( "MAXIMUM_COEFFICIENT.ada" ) );
        _jMaxRangeLabel.setLabelFor( _jMaximumPropesityValue );
        _jMaximumPropesityValue.setToolTipText( 
          CompareLrb.get( "MAXIMUM_COEFFICIENT.ada" ) );
        
        
        
        _jSortByLabel1.setText( CompareLrb.get( "SORT_BY" ) );
        _jSortByLabel1.setDisplayedMnemonic(
          StringUtils.getMnemonic( CompareLrb.get( "SORT_BY.mnemonic" ) ) );
        _jSortByLabel1.getAccessibleContext().setAccessibleName( 
          CompareLrb.get( "SORT_BY" ) );
        _jSortByLabel1.getAccessibleContext().setAccessibleDescription( 
          CompareLrb.get( "SORT_BY.ada" ) );
        _jSortByLabel1.setLabelFor( _jSortComboPropensity );
        
        // Each of the three sort combos gets its own model over the same label array, but a
        // different default: propensity first, then value, then attribute. All three order combos
        // below default to descending.
        _jSortComboPropensity.setModel( new DefaultComboBoxModel( NB_SORT_COMBO_VALUES) );
        _jSortComboPropensity.setSelectedItem( SORT_BY_PROPENSITY );    
        _jSortComboPropensity.setToolTipText( CompareLrb.get( "SORT_BY.ada" ) );
        
        
        // Both Then By rows start ticked, so all three sort keys are in use until a loaded setting
        // says otherwise.
        _jSortCheckBoxName.setSelected(true);
        _jSortCheckBoxName.setText( CompareLrb.get( "THEN_BY" ) );
        _jSortCheckBoxName.setMnemonic(
          StringUtils.getMnemonic( CompareLrb.get( "THEN_BY_1.mnemonic" ) ) );
        _jSortCheckBoxName.getAccessibleContext().setAccessibleName( 
          CompareLrb.get( "THEN_BY" ) );
        _jSortCheckBoxName.getAccessibleContext().setAccessibleDescription( 
          CompareLrb.get( "SORT_BY.ada" ) );
        
        
        
        _jSortComboValue.setModel( new DefaultComboBoxModel( NB_SORT_COMBO_VALUES) );
        _jSortComboValue.setSelectedItem( SORT_BY_VALUE );    
        _jSortComboValue.setToolTipText( CompareLrb.get( "SORT_BY.ada" ) );
        
        
        _jSortCheckBoxValue.setSelected(true);
        _jSortCheckBoxValue.setText( CompareLrb.get( "THEN_BY" ) );
        _jSortCheckBoxValue.setMnemonic(
          StringUtils.getMnemonic( CompareLrb.get( "THEN_BY_2.mnemonic" ) ) );
        _jSortCheckBoxValue.getAccessibleContext().setAccessibleName( 
          CompareLrb.get( "THEN_BY" ) );
        _jSortCheckBoxValue.getAccessibleContext().setAccessibleDescription( 
          CompareLrb.get( "SORT_BY.ada" ) );
        
        
        _jSortComboName.setModel( new DefaultComboBoxModel( NB_SORT_COMBO_VALUES) );
        _jSortComboName.setSelectedItem( SORT_BY_ATTRIBUTE );    
        _jSortComboName.setToolTipText( CompareLrb.get( "SORT_BY.ada" ) );
        
        // Each order combo gets its own model over SORT_ORDER_COMBO_VALUES, so its selected items
        // are the same String objects that setSortState compares against.
        _jSortOrderComboPropensity.getAccessibleContext().setAccessibleName( 
          CompareLrb.get( "ORDER" ) );
        _jSortOrderComboPropensity.getAccessibleContext().setAccessibleDescription( 
          CompareLrb.get( "ORDER_ada" ) );
        
        _jSortOrderComboPropensity.setModel( new DefaultComboBoxModel( SORT_ORDER_COMBO_VALUES ) );
        _jSortOrderComboPropensity.setSelectedItem( ORDER_BY_DESCENDING );    
        _jSortOrderComboPropensity.setToolTipText( CompareLrb.get( "ORDER_ada" ) );

        _jSortOrderComboName.getAccessibleContext().setAccessibleName( 
          CompareLrb.get( "ORDER" ) );
        _jSortOrderComboName.getAccessibleContext().setAccessibleDescription( 
          CompareLrb.get( "ORDER_ada" ) );
          
        _jSortOrderComboName.setModel( new DefaultComboBoxModel( SORT_ORDER_COMBO_VALUES ) );
        _jSortOrderComboName.setSelectedItem( ORDER_BY_DESCENDING );    
        _jSortOrderComboName.setToolTipText( CompareLrb.get( "ORDER_ada" ) );

        _jSortOrderComboValue.getAccessibleContext().setAccessibleName( 
          CompareLrb.get( "ORDER" ) );
        _jSortOrderComboValue.getAccessibleContext().setAccessibleDescription( 
          CompareLrb.get( "ORDER_ada" ) );
        
        _jSortOrderComboValue.setModel( new DefaultComboBoxModel( SORT_ORDER_COMBO_VALUES ) );
        _jSortOrderComboValue.setSelectedItem( ORDER_BY_DESCENDING );    
        _jSortOrderComboValue.setToolTipText( CompareLrb.get( "ORDER_ada" ) );
        
        
        // The where filter starts off. Its action combo gets no explicit selection, so the new
        // model starts on its first item, LIKE.
        _jWhereAttributeNameCheckBox.setSelected( false );    
        _jWhereAttributeNameCheckBox.setText( 
          CompareLrb.get( "WHERE_ATTRIBUTE_NAME" ) );
        _jWhereAttributeNameCheckBox.setMnemonic(
          StringUtils.getMnemonic( CompareLrb.get( "WHERE_ATTRIBUTE_NAME.mnemonic" ) ) );
        _jWhereAttributeNameCheckBox.getAccessibleContext().setAccessibleName( 
          CompareLrb.get( "WHERE_ATTRIBUTE_NAME" ) );
        _jWhereAttributeNameCheckBox.getAccessibleContext().setAccessibleDescription( 
          CompareLrb.get( "WHERE_ATTRIBUTE_NAME.ada" ) );
        
        _jWhereActionComboBox.setModel( new DefaultComboBoxModel( WHERE_ACTION_COMBO_VALUES ) );
        
        _jAttributeNameFilter.setText( "" );
        _jAttributeNameFilter.setToolTipText( CompareLrb.get( "WHERE_ATTRIBUTE_NAME.ada" ) );
        
        
        // The expand button starts in its collapsed look, with the text placed before the icon.
        // The expand and collapse handlers swap the icon and the text.
        _jExpandButton.setIcon( this.getExpandIcon() );
        _jExpandButton.setText( "More" );
        _jExpandButton.setHorizontalTextPosition( SwingConstants.LEADING );
        
        // The filter box title is set through its TitledBorder, which initComponents created.
        _jChkBoxUseFilter.setText( CompareLrb.get( "FILTER_USE_FILTER" ) );
        
        ((TitledBorder) _jFilterPanel.getBorder()).setTitle( CompareLrb.get("FILTER_BORDER_TITLE") );
    } 

    
    /**
     * On first call, loads the icon named by the COLLAPSE_ICON resource through UIResourceHelper.
     * Later calls, from any instance, return the cached static icon.
     */
    public Icon getCollapseIcon()
    {
        if( _collapseIcon == null )
        {
            _collapseIcon  = UIResourceHelper.getImageIcon( getClass(), CompareLrb.get("COLLAPSE_ICON") );
        }
        return _collapseIcon;
    }


    /**
     * Loads the icon named by the EXPAND_ICON resource the same lazy way.
     */
    public Icon getExpandIcon()
    {
        if( _expandIcon == null )
        {
            _expandIcon  = UIResourceHelper.getImageIcon( getClass(), CompareLrb.get("EXPAND_ICON") );
        }
        return _expandIcon ;
    }


    /**
     * Loads the icon named by the QUERY_ICON resource the same lazy way.
     */
    public Icon getIcon()
    {
        if( _icon == null )
        {
            _icon  = UIResourceHelper.getImageIcon( getClass(), CompareLrb.get("QUERY_ICON") );
        }
        return _icon;
    }

    /**
     * Delegates to the main panel, which holds the loading flag that both target combo handlers
     * check.
     */
    public boolean isLoading( )
    {
        return _mainPanel.isLoading();
    }

    /**
     * Raises or clears the main panel's loading flag. Each combo handler raises it before it
     * changes any selection.
     */
    private void setLoading( boolean loading )
    {
        _mainPanel.updateLoading(loading);
    }

    /**
     * Sets the spinner locales and disables every control until a setting is loaded. It then wires
     * the listeners, hides the secondary controls and, for NB models only, reloads the sort
     * combos. It must run after initComponents and after _mainPanel and _context are assigned.
     */
    public void initUI()
    {
        setLocale( _jMaximumPropesityValue, java.util.Locale.getDefault() );
        setLocale( _jMinimumPropensityValue, java.util.Locale.getDefault() );      
        setLocale( _jFetchSize, java.util.Locale.getDefault() );
         
        enableAllControls( false );
        addListeners();

        // The absolute-value checkbox starts hidden; showExtraFilterControls hides or shows it
        // with the other secondary controls.
        _jAbsoluteValueFilter.setVisible( false );

        
        //The collapsed view is the default view
        this.showExtraFilterControls( false );
                
        setupComboAttributeNames();
        

        // invalidateLayout clears GroupLayout's cached sizes, so the next layout pass reflects the
        // visibility changes made above.
        GroupLayout layout = 
            ( (GroupLayout) this.getLayout() );
        
        layout.invalidateLayout(this);
            
    }


    /**
     * True only when the context node is an SVMCModelNode with a linear kernel; other kernels and
     * other model types give false. The context node must be a ModelNode, or the cast throws.
     */
    private boolean isSVM( )
    {
    	ModelNode modelNode = (ModelNode)_context.getNode();
    	
    	if( modelNode instanceof SVMCModelNode )
    	{
    		if( ((SVMCModelNode)modelNode).isLinearKernel() )
    			return true;
    		else
    			return false;
    		
    	}
    	return false;
    }
    
    /**
     * Is it a NB model?
     * @return true if model node is NB, false otherwise
     */
    private boolean isNB( )
    {
    	// The same ModelNode cast applies here and in isGLM.
    	ModelNode modelNode = (ModelNode)_context.getNode();
    	if( modelNode instanceof NBModelNode )
    	{
    		return true;
    	}
    	else
    	{
    		return false;
    	}
    }
    
    /**
     * True when the context node is a GLMCModelNode.
     */
    private boolean isGLM( )
    {
    	ModelNode modelNode = (ModelNode)_context.getNode();
    	if( modelNode instanceof GLMCModelNode )
    	{
    		return true;
    	}
    	else
    	{
    		return false;
    	}
    }
        
    /**
     * The sort combos are reloaded only for an NBModelNode. For other models they keep the models
     * set by initRes.
     */
    private void setupComboAttributeNames( )
    {
        if( isNB() )
        {
            loadComboValues( );
        }
    }
    
    
    /**
     * Replaces all three sort combo models and restores their defaults: propensity, attribute and
     * value. Any selection made earlier is lost, which is why loadStateAttributes sets the
     * selections again after calling this.
     */
    private void loadComboValues( )
    {
        String[] comboValues = null;
        comboValues = NB_SORT_COMBO_VALUES;
        
    
        _jSortComboPropensity.setModel( new DefaultComboBoxModel( comboValues ) );
        _jSortComboPropensity.setSelectedItem( CompareFilterPanelOld.SORT_BY_PROPENSITY );
        
        _jSortComboName.setModel( new DefaultComboBoxModel( comboValues  ) );
        _jSortComboName.setSelectedItem( CompareFilterPanelOld.SORT_BY_ATTRIBUTE);
        
        _jSortComboValue.setModel( new DefaultComboBoxModel( comboValues  ) );
        _jSortComboValue.setSelectedItem( CompareFilterPanelOld.SORT_BY_VALUE);
    }   
    
    
    /**
     * Takes an explicit setting, loads it into the controls, enables them and marks the panel
     * loaded. It does not change _consumerView.
     */
    public void setupUI( CompareFilterSetting setting )
    {
    	_coefFilterSetting = setting;
    	
    	loadStateAttributes( );
    	
    	enableAllControls( true );
    	
        // The panel requests focus so keyboard mnemonics work right after a setting is loaded.
        this.requestFocus();
        
        this.setLoaded(true);
    }
    
    
    /**
     * Registers a consumer view. Passing the current view or null changes nothing. The view must
     * implement FilterConsumer, or the cast throws. If the consumer has already loaded, its cached
     * state is loaded at once; otherwise loading waits until viewReady finds a registered consumer
     * on a panel that is not yet loaded.
     */
    public void setupUI( View consumerView )
    {
        if( _consumerView == consumerView )
        {
            return;
        }
        
        if( consumerView == null )
        {
            return;
        }
        
        FilterConsumer consumer = (FilterConsumer)consumerView;
        
        {
            _consumerView = consumerView;

            if( !consumer.isLoaded() )
            {
                //register with this viewer
                _consumerView = consumerView;
            }
            else
            {
                setupUIDetail();
            }

        }
    }
    
    
    /**
     * Make sure the coef filter state is clean in the very beginning.
     *
     */
    private void initializeUIState( ) throws Exception
    {
    	// Loads a new CompareFilterSetting through loadStateAttributes, which changes controls
    	// only if the setting has a viewer state. For SVM and GLM models the probability label is
    	// then set again from WHERE_PROPENSITY.
    	_coefFilterSetting = new CompareFilterSetting();
    	loadStateAttributes();
    	
    	
    	if( isSVM() || isGLM() )
    	{
    		_jLabelCoefficientWhereLbl.setText( CompareLrb.get( "WHERE_PROPENSITY" ) );
    	}
    }
    
    /**
     * Loads the cached filter state of the consumer view into the controls.
     */
    private void setupUIDetail( )
    {
        // The consumer's cached state must be a CompareFilterSetting for this cast. It is loaded,
        // the controls are enabled, and the panel is marked loaded.
        _coefFilterSetting = (CompareFilterSetting)((FilterConsumer)_consumerView).getCachedFilterState();
        
        assert( _coefFilterSetting != null ) : "Coefficient Filter Setting state is null.";
        
        loadStateAttributes( );
        
        enableAllControls( true );     
        
        this.setLoaded(true);
    }
    
    /**
     * Stores the current input in the consumer view and clears the panel.
     */
    public void unloadUI() throws Exception
    {
    	 // Controls are disabled first, even when no consumer view is registered. When one is, the
    	 // current control values are copied into the setting, cached back on the consumer so a
    	 // later setupUI can restore them, and the panel is cleared and marked not loaded. An
    	 // exception from updateInput, such as an unknown sort label, propagates before anything
    	 // is cached.
    	 enableAllControls( false );
         
         if( this._consumerView == null )
         {
             return;
         }
         updateInput();
         
         ((FilterConsumer)this._consumerView).setCachedFilterState( _coefFilterSetting );
         
         //unregister from this viewer
         clearState( );
         
         this.setLoaded( false );
    }
    
    public void updateInput( ) throws Exception
    {
    	// Copies the control values into the current setting with no checks;
    	// ValidateUpdateState.doWork repeats the same writes after its checks pass. Spinner values
    	// become BigDecimal through their string form, so a double 0.1 becomes BigDecimal 0.1
    	// instead of the long binary expansion that new BigDecimal(double) gives.
    	Number fetchsize = this.getNumber( _jFetchSize );
        
        Number minimumValue = this.getNumber( _jMinimumPropensityValue );
        
        Number maximumValue = this.getNumber( _jMaximumPropesityValue );
            
        _coefFilterSetting.setFetchSize( fetchsize.intValue() );
        
        _coefFilterSetting.setMinCoefficient( 
        		new BigDecimal( minimumValue.toString() ) );
        
        _coefFilterSetting.setMaxCoefficient(
        	new  BigDecimal( maximumValue.toString()) );
            
        // Every sort spec is switched off first. Spec 0 is then always on, and specs 1 and 2
        // follow their Then By checkboxes, so any spec past index 2 stays off.
        this.clearSortSpec();
        
        this.setSortState( 0, true, (String)(_jSortComboPropensity.getSelectedItem()), 
                 (String)(_jSortOrderComboPropensity.getSelectedItem()) );
        
        this.setSortState( 1, _jSortCheckBoxName.isSelected(), (String)(_jSortComboName.getSelectedItem()), 
                (String)(_jSortOrderComboName.getSelectedItem()) );
        this.setSortState( 2, _jSortCheckBoxValue.isSelected(), (String)(_jSortComboValue.getSelectedItem()), 
                (String)(_jSortOrderComboValue.getSelectedItem()) );
        
        // The where spec always filters the attribute_name_subname column; the checkbox only
        // decides whether the filter is used.
        this.setWhereAttributeState( _jWhereAttributeNameCheckBox.isSelected(), "attribute_name_subname", 
                                     (String)(_jWhereActionComboBox.getSelectedItem()), _jAttributeNameFilter.getText() );

    }
    
	/**
	 * Clears the panel after unloading. It drops the consumer, resets the spinners, disables Query
	 * and drops the setting. Any later call that reads _coefFilterSetting therefore needs a new
	 * setupUI first.
	 */
	private void clearState( )
	{
		_consumerView = null;
		resetUIAttributes();
		_jApplyFilterButton.setEnabled( false );
		
		this._coefFilterSetting = null;
		
	}
	
 	private void resetUIAttributes( )
 	{
 		// Defaults are a fetch size of 10000 and a range of 0 to 1, stored as Integer values in
 		// whatever spinner models are current.
 		setNumber(  _jFetchSize, 10000 );
 		setNumber( _jMinimumPropensityValue, 0 );
 		setNumber( _jMaximumPropesityValue, 1 );
 		
 	}

    /**
     * Shows or hides everything below the first sort row, except the buttons and the target row.
     */
    private void showExtraFilterControls( boolean bShow )
    {
        _jSortCheckBoxName.setVisible( bShow );
        _jSortComboName.setVisible( bShow );
        _jSortOrderComboName.setVisible( bShow );
        
        
        _jSortCheckBoxValue.setVisible( bShow );
        _jSortComboValue.setVisible( bShow );
        _jSortOrderComboValue.setVisible( bShow );
        
        
        _jChkBoxUseFilter.setVisible( bShow );
        
        _jFilterPanel.setVisible( bShow );
        
        _jLabelCoefficientWhereLbl.setVisible( bShow );
        
        _jMinRangeLabel.setVisible( bShow );
        _jMinimumPropensityValue.setVisible( bShow );
        _jMaxRangeLabel.setVisible( bShow );
        _jMaximumPropesityValue.setVisible( bShow );
        
        _jWhereAttributeNameCheckBox.setVisible( bShow );
        _jWhereActionComboBox.setVisible( bShow );
        _jAttributeNameFilter.setVisible( bShow );
        
        _jFetchSize.setVisible( bShow );
        _jFetchSizeLabel.setVisible( bShow );

        _jAbsoluteValueFilter.setVisible( bShow );

        // jCoeffFilterComponent stays hidden whether the controls are shown or not.
        jCoeffFilterComponent.setVisible( false );

    }
    
    /**
     * Sets every control to the given state, then applies a narrowed value to the filter box. The
     * where-attribute controls are set in both passes, so the second pass wins.
     */
    private void enableAllControls( boolean enable )
    {
        _jApplyFilterButton.setEnabled( enable );
        
        _jTargetValueComboOne.setEnabled( enable );
        _jTargetValueComboTwo.setEnabled( enable );
        
        _jTargetValueLabelOne.setEnabled( enable );
        _jTargetValueLabelTwo.setEnabled( enable );
        
        _jAbsoluteValueFilter.setEnabled( enable );
        
        _jFetchSize.setEnabled( enable );
        _jFetchSizeLabel.setEnabled( enable );
        
        _jSortByLabel1.setEnabled( enable );
        
        _jSortComboPropensity.setEnabled( enable );
        _jSortComboName.setEnabled( enable );
        _jSortComboValue.setEnabled( enable );
        
        _jSortOrderComboPropensity.setEnabled( enable );
        _jSortOrderComboName.setEnabled( enable );
        _jSortOrderComboValue.setEnabled( enable );

        _jSortCheckBoxName.setEnabled( enable );
        _jSortCheckBoxValue.setEnabled( enable );
        
        _jWhereActionComboBox.setEnabled( enable );
        _jWhereAttributeNameCheckBox.setEnabled( enable );
        _jAttributeNameFilter.setEnabled( enable );
        
        _jChkBoxUseFilter.setEnabled( enable );
        
        // The narrowed value also requires Use filter to be ticked. For example, enable true with
        // Use filter clear leaves the sort rows and Query enabled, but the spinners and
        // where-attribute controls disabled.
        enable = enable && _jChkBoxUseFilter.isSelected();
        
        _jFilterPanel.setEnabled( enable );
        
        _jLabelCoefficientWhereLbl.setEnabled( enable );
        
        _jMaxRangeLabel.setEnabled( enable );
        _jMinRangeLabel.setEnabled( enable );
        
        _jMinimumPropensityValue.setEnabled( enable );
        _jMaximumPropesityValue.setEnabled( enable );
        
        _jWhereAttributeNameCheckBox.setEnabled( enable );
        _jWhereActionComboBox.setEnabled( enable );
        _jAttributeNameFilter.setEnabled( enable );
        
        // jCoeffFilterComponent is disabled whatever the argument.
        jCoeffFilterComponent.setEnabled(false);
        
        
    }
    
    /**
     *  Detect the busy/ready state
     */
    public void viewReady( DataMinerViewEvent event )
    {
        // Re-enables Query. If a consumer view was registered before its state was ready, its
        // state is loaded now; the loaded flag stops this from repeating on later ready events.
        this._jApplyFilterButton.setEnabled( true );
        
        if( !this.isLoaded() && _consumerView != null )
        {
            setupUIDetail(  );
        }
    } 
    
    
    /**
     *  Detect the busy/ready state
     */
    public void viewBusy( DataMinerViewEvent event )
    {
        // Disables only Query while the view is busy; other controls keep their state.
        this._jApplyFilterButton.setEnabled( false );
    }
       
    
    private void loadStateAttributes( )
    {
        // Nothing is loaded while the setting has no viewer state; the controls keep their current
        // values.
        if( _coefFilterSetting.getViewerState() != null ) 
        {
            setupComboAttributeNames();
            //load state attributes    
            this.setNumber( this._jFetchSize, _coefFilterSetting.getFetchSize() );
            
            
            // NB models get bounded spinner models from 0 to 100 with a step of 1, started at the
            // stored minimum and maximum. A stored value outside that range makes the
            // SpinnerNumberModel constructor throw IllegalArgumentException.
            if( _coefFilterSetting.getViewerState().isNB() )
            {
                _jMinimumPropensityValue.setModel
                    ( new SpinnerNumberModel 
                            ( 
                              _coefFilterSetting.getMinCoefficient().doubleValue(), 0,
                              100.0, 1 
                            ));
                
                _jMaximumPropesityValue.setModel
                    ( new SpinnerNumberModel
                            (  
                             _coefFilterSetting.getMaxCoefficient().doubleValue(), 0,
                             100.0, 1 
                            ));
            }
            else
            {
                // Other models get unbounded spinners, created at 0 with a step of 1, then given
                // the stored value and a step of 0.01. The arrows then move the range by
                // hundredths.
                SpinnerNumberModel minCoeffModel = new SpinnerNumberModel();
            	minCoeffModel.setValue( _coefFilterSetting.getMinCoefficient().doubleValue() );  
            	minCoeffModel.setStepSize( 0.01 );
                _jMinimumPropensityValue.setModel( minCoeffModel );
                
                SpinnerNumberModel maxCoeffModel = new SpinnerNumberModel();
                maxCoeffModel.setValue(  _coefFilterSetting.getMaxCoefficient().doubleValue() );
                maxCoeffModel.setStepSize( 0.01 );
                _jMaximumPropesityValue.setModel( maxCoeffModel );
            }

            // The sort rows are read back from sort specs 0 to 2 and the where row from where spec
            // 0. Each getter turns a stored code back into a combo label, so the setting must hold
            // at least three sort specs and one where spec.
            _jSortComboPropensity.setSelectedItem( this.getSortState( 0 ) );
            _jSortOrderComboPropensity.setSelectedItem( this.getSortOrderState( 0 ) );
            
            _jSortCheckBoxName.setSelected( this.getSortEnabled(1) );
            _jSortComboName.setSelectedItem( this.getSortState( 1 ) );
            _jSortOrderComboName.setSelectedItem( this.getSortOrderState( 1 ) );

            _jSortCheckBoxValue.setSelected( this.getSortEnabled(2) );
            _jSortComboValue.setSelectedItem( this.getSortState( 2 ) );
            _jSortOrderComboValue.setSelectedItem( this.getSortOrderState( 2 ) );

            _jWhereAttributeNameCheckBox.setSelected( this.getWhereAttributeEnabled() );
            _jWhereActionComboBox.setSelectedItem( this.getWhereAttributeAction() );
            _jAttributeNameFilter.setText( this.getWhereAttributeFilter() ); 
            
        }         
    }
    
    /**
     * Reads whether where spec 0 is active.
     */
    private boolean getWhereAttributeEnabled(  )
    {
        CoefficientWhereSpec whereSpecification = null;
        whereSpecification = 
            (CoefficientWhereSpec)_coefFilterSetting.getWhereSpecification().get(0);
        
        return whereSpecification.isUseIt();
        
    }
    
    private String getWhereAttributeAction(  )
    {
        // Turns the stored condition code into its combo label. Any other code gives the text
        // Unrecognized, which matches no combo item, and fails the assertion when assertions are
        // enabled.
        String whereAttributeAction = "";
        CoefficientWhereSpec whereSpecification = null;
        whereSpecification = 
            (CoefficientWhereSpec)_coefFilterSetting.getWhereSpecification().get(0);
        
        // condition 1 is LIKE, condition 2 is NOT LIKE
        if ( whereSpecification.getCondition() == 1 )
        {
            whereAttributeAction = CompareFilterPanelOld.LIKE;
        }
        else if ( whereSpecification.getCondition() == 2 )
        {
            whereAttributeAction = CompareFilterPanelOld.NOT_LIKE;
        }
        else
        {
            assert( false ) : "Unrecognized where action";
            whereAttributeAction = "Unrecognized";
        }
        
        
        return whereAttributeAction;
    }
    
    
    /**
     * Returns the right-hand side of where spec 0, which is the pattern shown in the attribute
     * name field.
     */
    private String getWhereAttributeFilter(  )
    {
        CoefficientWhereSpec whereSpecification = null;
        whereSpecification = 
            (CoefficientWhereSpec)_coefFilterSetting.getWhereSpecification().get(0);
        
        return whereSpecification.getRightSideObject();
    }
    
    
    /**
     * Whether the sort spec at this index is in use; index 1 feeds the first Then By row and index
     * 2 the second.
     */
    private boolean getSortEnabled( int sortIndex )    
    {
        CoefficientSortSpec sortSpecification = null;
        sortSpecification = 
            (CoefficientSortSpec)_coefFilterSetting.getSortSpecification().get( sortIndex );
        
       return sortSpecification.isUseIt(); 
    }
    

    /**
     * Turns the stored column name of a sort spec into its combo label. propensity_target,
     * attribute_name_subname and attribute_value give the propensity, attribute and value labels.
     * Only NB, SVM and GLM viewer states are mapped. Any other state or column name gives
     * Unrecognized and fails the assertion when assertions are on.
     */
    private String getSortState( int iIndex )
    {
        String sortState = "";
        CoefficientSortSpec sortSpecification = null;
        sortSpecification = 
            (CoefficientSortSpec)_coefFilterSetting.getSortSpecification().get( iIndex );
        
        if( _coefFilterSetting.getViewerState().isNB() || _coefFilterSetting.getViewerState().isSVM() ||
        	_coefFilterSetting.getViewerState().isGLM())
        {
            if ( sortSpecification.getAttributeName() == "propensity_target" )
            {
                sortState = CompareFilterPanelOld.SORT_BY_PROPENSITY;
            }
            else if ( sortSpecification.getAttributeName() == "attribute_name_subname" )
            {
                sortState = CompareFilterPanelOld.SORT_BY_ATTRIBUTE;
            }
            else if ( sortSpecification.getAttributeName() == "attribute_value" )
            {
                sortState = CompareFilterPanelOld.SORT_BY_VALUE;
            }
            else
            {
                assert( false ) : "Unrecognized sorting attribute selection";
                sortState = "Unrecognized";
            }
        }
        else
        {
            assert( false ) : "Unrecognized sorting attribute selection";
            sortState = "Unrecognized";
        }
        
        return sortState;
        
    }
    /**
     * Writes where spec 0: the use flag, the column on the left, the condition code and the
     * pattern on the right. An action that is neither label throws after the flag and column are
     * written but before the pattern is stored.
     */
    private void setWhereAttributeState( boolean enabled, String attributeName,
            String comparison, String whereValue ) throws Exception
            {
        CoefficientWhereSpec whereSpecification = null;
        whereSpecification = (CoefficientWhereSpec)_coefFilterSetting.getWhereSpecification().get(0);
        
        whereSpecification.setUseIt( enabled );
        
        whereSpecification.setLeftSideObject( attributeName );
        
        // Labels are compared by reference. Items selected in the action combo are these same
        // String objects, because its model is built from WHERE_ACTION_COMBO_VALUES.
        if( comparison == CompareFilterPanelOld.LIKE )
        {
            whereSpecification.setCondition( 1 );
        }
        else if( comparison == CompareFilterPanelOld.NOT_LIKE )
        {
            whereSpecification.setCondition( 2 );
        }
        else
        {
            throw new Exception( "Unrecognized where action for attribute name selection: " + comparison );
        }
        
        whereSpecification.setRightSideObject( whereValue );
            }
        
    
    /**
     * Switches off every sort spec in the setting, so only the specs written afterwards by
     * updateInput or doWork are active.
     */
    private void  clearSortSpec( )
    {
        Iterator it = _coefFilterSetting.getSortSpecification().iterator();
        
        CoefficientSortSpec sortSpecification;
        while( it.hasNext() )
        {
            sortSpecification = (CoefficientSortSpec)it.next();
            sortSpecification.setUseIt( false );
        }
    }
    
    /**
     * Writes one sort spec: the use flag and column from the sort label, then the direction from
     * the order label. SVM, GLM and NB viewer states use the same mapping. Any other viewer state,
     * or a label outside NB_SORT_COMBO_VALUES, throws. Example: index 1, enabled false, the
     * attribute label and Ascending store an unused spec on attribute_name_subname sorted
     * ascending.
     */
    private void setSortState( int index, boolean enabled, String setting,
            String sortOrder ) throws Exception
            {
        //get the appropriate sort state
        CoefficientSortSpec sortSpecification = null;
        sortSpecification = (CoefficientSortSpec)_coefFilterSetting.getSortSpecification().get(  index );
        
        if( _coefFilterSetting.getViewerState().isSVM() || 
        	_coefFilterSetting.getViewerState().isGLM())
        {            
            if( setting.equals( CompareFilterPanelOld.SORT_BY_PROPENSITY )  )
            {
                sortSpecification.setUseIt( enabled );
                sortSpecification.setAttributeName( "propensity_target" );
            }
            else if( setting.equals( CompareFilterPanelOld.SORT_BY_ATTRIBUTE ) )
            {
                sortSpecification.setUseIt( enabled );
                sortSpecification.setAttributeName( "attribute_name_subname" );
            }
            else if( setting.equals( CompareFilterPanelOld.SORT_BY_VALUE ) )
            {
                sortSpecification.setUseIt( enabled );
                sortSpecification.setAttributeName( "attribute_value" );
            }
            else
            {
                throw new Exception( "Unrecognized sort value selection: " + setting );
            }                    
        }
        else if( _coefFilterSetting.getViewerState().isNB() )
        {
            // The NB branch maps the same three labels to the same three columns as the SVM and
            // GLM branch.
            if( setting.equals( CompareFilterPanelOld.SORT_BY_PROPENSITY )  )
            {
                sortSpecification.setUseIt( enabled );
                sortSpecification.setAttributeName( "propensity_target" );
            }
            else if( setting.equals( CompareFilterPanelOld.SORT_BY_ATTRIBUTE ) )
            {
                sortSpecification.setUseIt( enabled );
                sortSpecification.setAttributeName( "attribute_name_subname" );
            }
            else if( setting.equals( CompareFilterPanelOld.SORT_BY_VALUE ) )
            {
                sortSpecification.setUseIt( enabled );
                sortSpecification.setAttributeName( "attribute_value" );
            }
            else
            {
                throw new Exception( "Unrecognized sort value selection: " + setting );
            }
            
        }
        else
        {
            throw new Exception( "Unrecognized sort value selection: " + setting );
        }

        // Direction labels are also compared by reference, which matches values taken from the
        // order combos. An unknown label throws after the use flag and column are already written.
        if( sortOrder == CompareFilterPanelOld.ORDER_BY_DESCENDING )
        {
            sortSpecification.setSortDirection( SortSpec.SORT_DECENDING );
        }
        else if ( sortOrder == CompareFilterPanelOld.ORDER_BY_ASCENDING )
        {
            sortSpecification.setSortDirection( SortSpec.SORT_ASCENDING );
        }
        else
        {
            throw new Exception( "Unrecognized sort order selection: " + sortOrder );
        }
            }
        
    
    /**
     * Turns the stored sort direction back into the Descending or Ascending label. Any other value
     * gives Unrecognized and fails the assertion when assertions are on.
     */
    private String getSortOrderState( int iIndex )
    {
        String sortOrderState = "";
        CoefficientSortSpec sortSpecification = null;
        sortSpecification = 
            (CoefficientSortSpec)_coefFilterSetting.getSortSpecification().get( iIndex );
        
        if ( sortSpecification.getSortDirection() == SortSpec.SORT_DECENDING )
        {
            sortOrderState = CompareFilterPanelOld.ORDER_BY_DESCENDING;
        }
        else if (  sortSpecification.getSortDirection() == SortSpec.SORT_ASCENDING )
        {
            sortOrderState = CompareFilterPanelOld.ORDER_BY_ASCENDING;
        }
        else
        {
            assert( false ) : "Unrecognized sort order selection";
            sortOrderState = "Unrecognized";
            
        }
        
        return sortOrderState;
        
    }
    
    /**
     * Wires the buttons and combos to their handlers and subscribes to the main panel's view
     * events. _mainPanel must be assigned before this runs.
     */
    private void addListeners()
    {
        this._jExpandButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                // _bCollapsed decides which way the single button toggles, and each handler flips
                // it.
                if( _bCollapsed )
                    _jExpandButton_actionPerformed( e );
                else
                    _jCollapseButton_actionPerformed( e );
            }
        }
        );
        
        this._jApplyFilterButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                _jApplyFilterButton_actionPerformed( e );
            }
        }
        );
        
        _jTargetValueComboOne.addActionListener( new ActionListener(){
                public void actionPerformed( ActionEvent e )
                {
                    _jTargetValueComboOne_actionPerformed( e );
                }
            }
        );
        
        _jTargetValueComboTwo.addActionListener( new ActionListener(){
                public void actionPerformed( ActionEvent e )
                {
                    _jTargetValueComboTwo_actionPerformed( e );
                }
            }
        );
       
        _jChkBoxUseFilter.addActionListener( new ActionListener(){
                public void actionPerformed( ActionEvent e )
                {
                    _jChkBoxUseFilter_actionPerformed( e );    
                }
            });
        
        // Unlike the panel's own viewReady and viewBusy methods, this listener enables or disables
        // every control, not only Query.
        _mainPanel.addDataMinerViewListener(
                new DataMinerViewListenerAdapter() {
                  public void viewReady( DataMinerViewEvent event ) {
                    enableAllControls( true );
                  }
                  
                  public void viewBusy( DataMinerViewEvent event )
                  {
                      enableAllControls( false );
                      
                  }
                  
                });

        
    }
 
    
    /**
     * Enables or disables the filter box controls to match the checkbox, as in the second pass of
     * enableAllControls. It also records the choice in the setting, so a setting must be loaded.
     */
    private void _jChkBoxUseFilter_actionPerformed( ActionEvent e )
    {
        boolean enable = _jChkBoxUseFilter.isSelected();
        
        this._jFilterPanel.setEnabled( enable );
        
        this._jLabelCoefficientWhereLbl.setEnabled( enable );
        
        this._jMinRangeLabel.setEnabled(  enable );
        this._jMaxRangeLabel.setEnabled(  enable );
        
        this._jMinimumPropensityValue.setEnabled( enable );
        this._jMaximumPropesityValue.setEnabled( enable );
        
        this._jWhereAttributeNameCheckBox.setEnabled( enable );
        this._jWhereActionComboBox.setEnabled( enable );
        this._jAttributeNameFilter.setEnabled( enable );
        
        this._coefFilterSetting.setUseFilterSpecification(  enable );
        
    }
    
    private void _jTargetValueComboOne_actionPerformed( ActionEvent e )
    {
        //if 1st selection changes
        //    2nd selection must be different from first selection
        //    2nd selection must be changed automatically to some different values
        if( isLoading() ) return;
        // The loading flag is raised before the second combo is rebuilt. Setting a new model and
        // selection there can fire the second combo's action listener, which returns at once while
        // isLoading() is true.
        setLoading(true);

        Object firstSelected = _jTargetValueComboOne.getSelectedItem();
        _state.setSelectedTargetClass( firstSelected );
        
        // Load up the list items from the first combobox's targets.
        //  Intentionally leave out the first combobox selection.
        ComboBoxModel modelOne = _jTargetValueComboOne.getModel();
        // The second selection is read before the rebuild. Example: items A, B and C with B chosen
        // first give a second list of A and C. A second selection of B is replaced by A, the first
        // remaining item, while a second selection of C is kept.
        Object secondSelected = _jTargetValueComboTwo.getModel().getSelectedItem();
        
        boolean overrideSecondListSelection = false;
        Vector secondItems = new Vector(); 
        for( int i = 0; i < modelOne.getSize(); i++ )
        {
            Object item = modelOne.getElementAt( i );
            if( item.equals( firstSelected ))
            {
                if( secondSelected.equals( firstSelected ))
                    overrideSecondListSelection = true;
            } else {
                secondItems.add( item );
            }
        }

        DefaultComboBoxModel modelTwo = new DefaultComboBoxModel( secondItems );
        _jTargetValueComboTwo.setModel( modelTwo );

        // The replacement is stored in the shared state before it is selected, so the state and
        // the combo agree on the second target.
        if( overrideSecondListSelection ) {
            _state.setSecondSelectedTargetClass( _jTargetValueComboTwo.getItemAt( 0 ));
            _jTargetValueComboTwo.setSelectedItem( _state.getSecondSelectedTargetClass() );
        } else {
            _jTargetValueComboTwo.setSelectedItem( secondSelected );
        }
        
        // Asks the main panel to reload for the new pair of targets.
        prepareReload();
    }  
    
    void prepareReload( )
    {
        _mainPanel.prepareReload();
    }
    
    /**
     * Rebuilds both target combos from the state's predictions. The first lists all of them with
     * the state's first target selected. The second lists all but that target, with the stored
     * second target selected. Example: predictions A, B and C with A selected give a second list
     * of B and C.
     */
    void updateTargetCombos( )
    {
        Vector predictions = _state.getTargetPredictions();
        Object selected = _state.getSelectedTargetClass();
        DefaultComboBoxModel modelOne = new DefaultComboBoxModel( predictions );
        _jTargetValueComboOne.setModel( modelOne );
        _jTargetValueComboOne.setSelectedItem( selected );

        // Load up the list items from the first combobox's targets.
        //  Intentionally leave out the first combobox selection.
        Vector secondItems = new Vector(); 
        for( Object item : predictions )
            if( !item.equals( selected ))
                secondItems.add( item );

        DefaultComboBoxModel modelTwo = new DefaultComboBoxModel( secondItems );
        _jTargetValueComboTwo.setModel( modelTwo );
        _jTargetValueComboTwo.setSelectedItem( _state.getSecondSelectedTargetClass() );                   
    }
    
    private void _jTargetValueComboTwo_actionPerformed( ActionEvent e )
    {
        
        //if 2nd selection changes
        //    2nd selection is not same as the first selection
        //    2nd selection is validated to ensure it is not the same as the first selection
        if( isLoading() ) return;
        // Guards against re-entry like the first handler, then stores the new second target and
        // asks for a reload. There is no check against the first target here, because the second
        // list already leaves that target out.
        setLoading(true);

        _state.setSecondSelectedTargetClass( _jTargetValueComboTwo.getSelectedItem() );
        prepareReload();
    }
    
    /**
     * Shows the secondary rows and switches the button to its Less text and collapse icon.
     */
    protected void _jExpandButton_actionPerformed( ActionEvent e )
    {
        this.showExtraFilterControls( true );
        _jExpandButton.setIcon( this.getCollapseIcon() );
        _jExpandButton.setText( CompareLrb.get( "LESS" ) );
        _bCollapsed = false;
    }
    
    /**
     * Hides the secondary rows again and restores the More text and expand icon.
     */
    protected void _jCollapseButton_actionPerformed( ActionEvent e )
    {
        this.showExtraFilterControls( false );
        _jExpandButton.setIcon( this.getExpandIcon() );
        _jExpandButton.setText( CompareLrb.get("MORE") );
        _bCollapsed = true;
    }
    

	/**
	 * Disables Query, then runs the validation task with no cancel option. The task's result
	 * decides whether the setting goes to the main panel.
	 */
	protected void _jApplyFilterButton_actionPerformed( ActionEvent e )
    {
        try
        {
            _jApplyFilterButton.setEnabled( false );
            ValidateUpdateState state = 
                new ValidateUpdateState();

            // set dialog properties

            state.setTitle( CompareLrb.get( "FILTER_PROCESS_TITLE" ) );
            
            state.setMessage( CompareLrb.get( "FILTER_PROCESS_MESG" ) );
            
            state.setCancelable( false );
            
            state.start( true );
            
            // An exception from the task is shown in a dialog, and the controls are re-enabled so
            // the user can retry.
            if( state.getException() != null )
            {
                oracle.javatools.dialogs.ExceptionDialog.showExceptionDialog( 
                        oracle.ide.Ide.getMainWindow(), 
                        state.getException(),
                        CompareLrb.get( "FILTER_PROCESS_FAILURE_TITLE" ),
                        CompareLrb.get( "FILTER_PROCESS_FAILURE_MESG" ),
                        null );
                
                enableAllControls( true );
            }
            
            
            // A valid result passes the updated setting to the main panel, and Query stays
            // disabled until a view event or a later call enables it. A rejected result re-enables
            // the controls so the input can be corrected.
            if( state.getValidation() )
            {
            	_mainPanel.setFilterState( _coefFilterSetting );
            }
            else
            {
                enableAllControls( true );
            }
        }
        catch( Exception exe ) 
        {
            // Errors raised while the task is being prepared or started appear in the same dialog
            // as task failures.
            oracle.javatools.dialogs.ExceptionDialog.showExceptionDialog( 
                    oracle.ide.Ide.getMainWindow(), 
                    exe,
                    CompareLrb.get( "FILTER_PROCESS_FAILURE_TITLE" ),
                    CompareLrb.get( "FILTER_PROCESS_FAILURE_MESG" ) , null );
            enableAllControls( true );
        }
    }
    
    
    /**
     * Task that checks the control values and, only if all checks pass, writes them into the
     * panel's setting. The Query handler reads its outcome through getValidation and getException
     * after start returns.
     */
    class ValidateUpdateState extends oracle.ide.dialogs.ProgressRunnable
    {
            private Exception _exception;
            
            /**
             * Boxed result. doWork sets it to false at the start and to true only after every
             * check passes.
             */
            private Boolean _validated;
            
            public boolean getValidation()
            {
                return _validated;
            }
            
            public Exception getException()
            {
                return _exception;
            }

            private boolean _canceled = false;
            /**
             * Checks run in order, and the first failure shows an error message and returns false.
             * The fetch size must be above zero. For NB, the minimum and maximum must lie in 0 to
             * 1; for SVM and GLM, they only need to be present. The minimum must not exceed the
             * maximum, and a ticked where-attribute box needs non-blank text. Example: 0.8 and 0.3
             * pass the NB range checks but fail the min-max check.
             */
            protected Object doWork() throws Exception
            {
                _validated = false;
                
                try
                {
                    try
                    {
    
                    Number fetchsize = CompareFilterPanelOld.this.getNumber( _jFetchSize );
                    // A fetch size of zero or less is rejected, as is a missing spinner value.
                    if( fetchsize == null || 
                                    fetchsize.longValue() <= 0 )
                    {
                   
                        _validated = false;
                        
                        oracle.javatools.dialogs.MessageDialog.error( oracle.ide.Ide.getMainWindow(), 
                                CompareLrb.get( "FETCH_SIZE_RANGE_ERROR" ),
                                CompareLrb.get( "COEFFICIENT_ERROR_TITLE" ), null );
                        return _validated;
                    }
                    
                    Number minimumValue = CompareFilterPanelOld.this.getNumber( _jMinimumPropensityValue );

                    
                    Number maximumValue = CompareFilterPanelOld.this.getNumber( _jMaximumPropesityValue );

                    // The range rules depend on the viewer state taken from the setting, not on
                    // the context node.
                    if( _coefFilterSetting.getViewerState().isNB() )
                    {
                        if( minimumValue == null || minimumValue.doubleValue() < 0 || minimumValue.doubleValue() > 1.0 )
                        {
                            _validated = false;
                            
                            oracle.javatools.dialogs.MessageDialog.error( oracle.ide.Ide.getMainWindow(), 
                                    CompareLrb.get( "MINIMUM_COEFFICENT_RANGE_ERROR" ), 
                                    CompareLrb.get( "COEFFICIENT_ERROR_TITLE" ), null );
                            return _validated;
                        }
                        
                        
                        if( maximumValue == null
                                        || maximumValue.doubleValue() < 0 || maximumValue.doubleValue() > 1.0)
                        {
                            _validated = false;
                            
                            oracle.javatools.dialogs.MessageDialog.error( oracle.ide.Ide.getMainWindow(), 
                                    CompareLrb.get( "MAXIMUM_COEFFICENT_RANGE_ERROR" ), 
                                    CompareLrb.get( "COEFFICIENT_ERROR_TITLE" ), null );
                            return _validated;
                        }
                    }
                    else if( _coefFilterSetting.getViewerState().isSVM() || 
                    		 _coefFilterSetting.getViewerState().isGLM() )
                    {
                        if( minimumValue == null )
                        {
                            _validated = false;
                            
                            oracle.javatools.dialogs.MessageDialog.error( oracle.ide.Ide.getMainWindow(), 
                                    CompareLrb.get( "MINIMUM_COEFFICENT_RANGE_ERROR" ), 
                                    CompareLrb.get( "COEFFICIENT_ERROR_TITLE" ), null );
                            return _validated;
                        }
                        
                        
                        if( maximumValue == null )
                        {
                            _validated = false;
                            
                            oracle.javatools.dialogs.MessageDialog.error( oracle.ide.Ide.getMainWindow(), 
                                    CompareLrb.get( "MAXIMUM_COEFFICENT_RANGE_ERROR" ), 
                                    CompareLrb.get( "COEFFICIENT_ERROR_TITLE" ), null );
                            return _validated;
                        }
                    } 
                    
                    // Equal values pass, so a range from 0.5 to 0.5 is accepted.
                    if( minimumValue.doubleValue() > maximumValue.doubleValue() )
                    {
                        _validated = false;
                        
                        oracle.javatools.dialogs.MessageDialog.error( oracle.ide.Ide.getMainWindow(), 
                                CompareLrb.get( "MIN_MAX_COEFFICENT_RANGE_ERROR" ), 
                                CompareLrb.get( "COEFFICIENT_ERROR_TITLE" ), null );
                        return _validated;
                    }
                    
                    // Text made only of spaces counts as empty, because it is trimmed before the
                    // length check.
                    if( _jWhereAttributeNameCheckBox.isSelected() &&  _jAttributeNameFilter.getText().trim().length() == 0 )
                    {
                        _validated = false;
                        
                        oracle.javatools.dialogs.MessageDialog.error( oracle.ide.Ide.getMainWindow(), 
                                CompareLrb.get( "FILTER_ATTRIBUTE_NAME_EMPTY" ), 
                                CompareLrb.get( "COEFFICIENT_ERROR_TITLE" ), null );
                        return _validated;
                    }
                    
                    
                    // _validated is set before the writes. If a write throws, the catch below
                    // resets it to false and keeps the exception for the Query handler.
                    _validated = true;
                        
                            
                        // These writes repeat updateInput: the fetch size, the range through its
                        // BigDecimal string form, sort specs 0 to 2 and where spec 0.
                        _coefFilterSetting.setFetchSize( fetchsize.intValue() );
                       
                        _coefFilterSetting.setMinCoefficient( 
                        		new BigDecimal( minimumValue.toString() ) );
                        
                        _coefFilterSetting.setMaxCoefficient(
                        	new  BigDecimal( maximumValue.toString() ) );
                            
                        CompareFilterPanelOld.this.clearSortSpec();
                        
                        CompareFilterPanelOld.this.setSortState( 0, true, (String)(_jSortComboPropensity.getSelectedItem()), 
                                 (String)(_jSortOrderComboPropensity.getSelectedItem()) );
                        
                        CompareFilterPanelOld.this.setSortState( 1, _jSortCheckBoxName.isSelected(), (String)(_jSortComboName.getSelectedItem()), 
                                (String)(_jSortOrderComboName.getSelectedItem()) );
                        CompareFilterPanelOld.this.setSortState( 2, _jSortCheckBoxValue.isSelected(), (String)(_jSortComboValue.getSelectedItem()), 
                                (String)(_jSortOrderComboValue.getSelectedItem()) );
                        
                        CompareFilterPanelOld.this.setWhereAttributeState( _jWhereAttributeNameCheckBox.isSelected(), "attribute_name_subname", 
                                                     (String)(_jWhereActionComboBox.getSelectedItem()), _jAttributeNameFilter.getText() );
                        
                        
                     
                    }        
                    catch( Exception exe )
                    {
                        // The exception is kept rather than rethrown; the Query handler reads it
                        // through getException and shows it.
                        _exception = exe;
                        
                        _validated = false;
                    }
                }
                finally
                {
                }
                
                return _validated;
                
            }   
                        
            /**
             * Nothing happens on completion; the Query handler reads the result after start
             * returns.
             */
            protected void finish( Object result )
            {
            }

            /**
             * Records the cancel so isCanceled can report it.
             */
            protected void doCancel( )
            {
                super.doCancel();
                
                _canceled = true;
                
            }
            
            public boolean isCanceled()
            {
                return _canceled;
            }
             
    }

    
    /**
     * Puts a number into the spinner's current model; the number keeps its own type, such as
     * Integer.
     */
    private void setNumber( JSpinner spinner, Number num )
    {
        spinner.setValue( num );
    }
    
    private void setLocale( JSpinner spinner, Locale locale )
    {
        spinner.setLocale(locale);
    }
    
    /**
     * The spinners here use number models, so the value is read as a Number.
     */
    private Number getNumber( JSpinner spinner )
    {
        return (Number)spinner.getValue();
    }

    public boolean isLoaded( )
    {
    	return _loaded;
    }
    
	private void setLoaded( boolean loaded )
	{
		this._loaded = loaded;
	}

 }
