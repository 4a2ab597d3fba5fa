/*
 * Shows two clusters side by side: a filterable, sortable table of attribute statistics on top of
 * a vertical split, and graphs for the selected rows below it. Combo boxes, a fetch size spinner
 * and a leaves-only checkbox write into one shared CompareClusterViewerState. The LoadUI worker
 * then loads or reloads that state in the background and rebuilds the table on completion. Each
 * table selection starts a LoadGraphPanel worker, which builds one graph model per selected row
 * and lays out the graph panels. isLoading() and the _reload flag keep combo events that the code
 * itself fires from starting extra queries while data loads or the combos are refilled.
 */
package oracle.dmt.dataminer.mviewer.clustering.compare;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

import oracle.dmt.dataminer.DataMinerViewGUI;
import oracle.dmt.dataminer.controls.GenericTableFixedColumns;
import oracle.dmt.dataminer.controls.GraphDataModel;
import oracle.dmt.dataminer.controls.GraphPanel;
import oracle.dmt.dataminer.controls.MiniHistogramCellRenderer;
import oracle.dmt.dataminer.controls.NumberCellRenderer;
import oracle.dmt.dataminer.mviewer.ModelViewerPreferenceSettings;
import oracle.dmt.dataminer.mviewer.clustering.ClusterLrb;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.utils.NumericFormat;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.Preferences;
import oracle.ide.editor.Editor;
import oracle.ide.help.HelpInfo;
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

/**
 * The loading flag that setLoading and isLoading manage in the superclass gates every user handler
 * here, and the setLoading override ties it to enabling the controls.
 */
public class CompareClustersMainPanel extends DataMinerViewGUI {

    // Controls

    private JPanel _jlegendPanel;

    private JPanel _jGraphMainPanel;

    private JPanel _jGraphPanel;

    /**
     * Rebuilt on each valid selection, with one panel per selected model row in selection order.
     */
    private GraphPanel[] _graphPanel;

    private JScrollPane jScrollPane1;

    private CustomGenericTable _jClusterDetailTable;

    private JLabel _jRowsOutOfTotalLabel = new JLabel();

    private JComponent _findPane;
    /**
     * When false, the cluster combo handlers still store the selection in the state but skip the
     * query. The leaves-only handler turns it off while it refills the combos.
     */
    private boolean _reload = true;
    /**
     * Added to view column indexes before they are compared with model positions. At 0, view
     * column 3 is the distribution (histogram) column.
     */
    private int FIXED_COLUMNS = 0;
    /**
     * Size handed to the mini histogram renderer. Its height of 25 also sets the table row height
     * in CustomGenericTable.
     */
    private Dimension _histogramRowDimension = new Dimension(120, 25);
    /**
     * Set to true by the first setLoaded call and never reset.
     */
    private boolean _loadedFilterSetting = false;
    /**
     * Static, so every instance reads one preferences object, which also backs the precision
     * settings used in formatCellValue.
     */
    private static Preferences _p = Preferences.getPreferences();
    private ModelViewerPreferenceSettings _modelViewerPrefenceSettings =
        ModelViewerPreferenceSettings.getInstance(_p);
    /**
     * Holds the cluster labels, the filter setting, the table model and the loaded data. Every
     * handler and both workers read and write through it, so it must exist before initRes and
     * initUI run.
     */
    private CompareClusterViewerState _state;
    /**
     * Both messages are read once, in the static block below, and shown by handleSelectionChanged
     * in place of the graphs.
     */
    private static String _tooManyAttributes;
    private static String _noSelectedAttributes;
    /**
     * Category codes stored in _currentSearchCategory and passed to getFilteredStatistics.
     */
    public static final int FILTER_DETAIL_ATTRIBUTE = 0;

    public static final int FILTER_DETAIL_RANK = 1;
    /**
     * Replaced in setupFilterControl by the field that searchField() builds. addListeners runs
     * later in initUI, so its listener lands on that replacement.
     */
    private SearchField _jFilterCtl = new SearchField();
    private SearchCategory _defaultSearchCategory =
        new SearchCategory(CompareClustersLrb.get("COMPARE_CLUSTERS_DETAIL_TABLE_COLUMN_NAME"));
    /**
     * Set as a side effect of translateSearchCategoryToConstant before each filter.
     * LoadUI.finished also reads it when it re-applies filter text after a load.
     */
    private int _currentSearchCategory = FILTER_DETAIL_ATTRIBUTE;
    private javax.swing.JButton _jApplyFilterButton;
    private javax.swing.JComboBox _jCluster1Combo;
    private javax.swing.JLabel _jCluster1ComboLabel;
    private javax.swing.JComboBox _jCluster2Combo;
    private javax.swing.JLabel _jCluster2ComboLabel;
    private javax.swing.JPanel _jDetailPanel;
    private javax.swing.JSpinner _jFetchSize;
    private javax.swing.JLabel _jFetchSizeLabel;
    private javax.swing.JCheckBox _jLeafsOnlyCheckBox;
    private javax.swing.JButton jBtnClister1Edit;
    private javax.swing.JButton jBtnClister2Edit;
    private oracle.javatools.ui.ComponentWithTitlebar<JComponent> jClusterCompareComponentWithTitlebar;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JLabel _cluster1Label;
    private JLabel _cluster2Label;
    static {
        _tooManyAttributes =
                CompareClustersLrb.get("COMPARE_CLUSTERS_DETAIL_SELECTED_ATTRIBUTES_LIMIT");
        _noSelectedAttributes =
                CompareClustersLrb.get("COMPARE_CLUSTERS_DETAIL_SELECTED_ATTRIBUTES_NONE");
    }

    /**
     * The order matters. The state comes first because setupTable, reached from initUI, asks it
     * for column names. initComponents creates the controls that initRes labels and initUI wires
     * and loads.
     */
    public CompareClustersMainPanel(Editor editor, Context context) {
        super(editor, context);
        _state = new CompareClusterViewerState(context);
        initComponents();
        initRes();
        initUI();
    }

    /**
     * Builds the controls with placeholder English text, which initRes later replaces from
     * resources. The layout has three bands: a top row with the cluster 1 and cluster 2 label,
     * combo and Edit button plus the Query button, a second row with the leaves-only checkbox and
     * the fetch size controls, and the split pane filling the rest.
     */
    private void initComponents() {
        _jCluster1ComboLabel = new JLabel();
        _jCluster1Combo = new JComboBox();
        jBtnClister1Edit = new JButton();
        _jCluster2ComboLabel = new JLabel();
        _jCluster2Combo = new JComboBox();
        jBtnClister2Edit = new JButton();
        _jLeafsOnlyCheckBox = new JCheckBox();
        _jApplyFilterButton = new JButton();
        _jFetchSizeLabel = new JLabel();
        _jFetchSize = new JSpinner();
        jSplitPane1 = new JSplitPane();
        _jDetailPanel = new JPanel();
        jClusterCompareComponentWithTitlebar = new ComponentWithTitlebar();

        _jCluster1ComboLabel.setText("Cluster 1:");

        _jCluster1Combo.setMaximumSize(new Dimension(150, 20));
        _jCluster1Combo.setMinimumSize(new Dimension(150, 20));
        _jCluster1Combo.setPreferredSize(new Dimension(150, 20));
        _jCluster1Combo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                _jCluster1ComboActionPerformed(event);
            }
        });

        jBtnClister1Edit.setText("Edit");
        jBtnClister1Edit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                jBtnClister1EditActionPerformed(event);
            }
        });

        _jCluster2ComboLabel.setText("Cluster 2:");

        _jCluster2Combo.setMaximumSize(new Dimension(150, 20));
        _jCluster2Combo.setMinimumSize(new Dimension(150, 20));
        _jCluster2Combo.setPreferredSize(new Dimension(150, 20));
        _jCluster2Combo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                _jCluster2ComboActionPerformed(event);
            }
        });

        jBtnClister2Edit.setText("Edit");
        jBtnClister2Edit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                jBtnClister2EditActionPerformed(event);
            }
        });

        _jLeafsOnlyCheckBox.setText("Leafs Only");

        _jApplyFilterButton.setText("Query");
        _jApplyFilterButton.setHorizontalAlignment(11);
        _jApplyFilterButton.setMaximumSize(new Dimension(87, 23));
        _jApplyFilterButton.setMinimumSize(new Dimension(87, 23));
        _jApplyFilterButton.setPreferredSize(new Dimension(87, 23));
        _jApplyFilterButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                _jApplyFilterButtonActionPerformed(event);
            }
        });

        _jFetchSizeLabel.setText("Fetch Size:");
        _jFetchSizeLabel.setPreferredSize(new Dimension(60, 14));

        _jFetchSize.setMaximumSize(new Dimension(87, 20));
        _jFetchSize.setMinimumSize(new Dimension(87, 20));
        _jFetchSize.setPreferredSize(new Dimension(87, 20));

        // With a resize weight of 0.8, the top (table) side gets 80% of any extra height.
        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jSplitPane1.setResizeWeight(0.8);
        jSplitPane1.setLastDividerLocation(400);

        GroupLayout _jDetailPanelLayout = new GroupLayout(_jDetailPanel);
        _jDetailPanel.setLayout(_jDetailPanelLayout);
        // Fixed placeholder sizes for the detail panel, which initUI replaces with the graph area.
        _jDetailPanelLayout.setHorizontalGroup(_jDetailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 727, Short.MAX_VALUE));
        _jDetailPanelLayout.setVerticalGroup(_jDetailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 366, Short.MAX_VALUE));

        jSplitPane1.setRightComponent(_jDetailPanel);
        jSplitPane1.setLeftComponent(jClusterCompareComponentWithTitlebar);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jSplitPane1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 729, Short.MAX_VALUE).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addComponent(_jLeafsOnlyCheckBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 501, Short.MAX_VALUE).addComponent(_jFetchSizeLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(_jFetchSize, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addComponent(_jCluster1ComboLabel, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(_jCluster1Combo, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jBtnClister1Edit).addGap(49, 49, 49).addComponent(_jCluster2ComboLabel, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(_jCluster2Combo, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jBtnClister2Edit).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 103, Short.MAX_VALUE).addComponent(_jApplyFilterButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
        // Links sizes so both Edit buttons share one width, and the Query button and fetch spinner
        // share another.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {
                jBtnClister1Edit, jBtnClister2Edit });

        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {
                _jApplyFilterButton, _jFetchSize });

        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(_jCluster1ComboLabel).addComponent(_jApplyFilterButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(_jCluster1Combo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jBtnClister1Edit).addComponent(_jCluster2Combo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jBtnClister2Edit).addComponent(_jCluster2ComboLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(_jFetchSize, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(_jFetchSizeLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(_jLeafsOnlyCheckBox)).addGap(11, 11, 11).addComponent(jSplitPane1, GroupLayout.DEFAULT_SIZE, 379, Short.MAX_VALUE).addContainerGap()));
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {
                jBtnClister1Edit, jBtnClister2Edit });

        layout.linkSize(SwingConstants.VERTICAL, new Component[] {
                _jCluster1Combo, _jCluster2Combo });
    }

    /**
     * Selection changes made by code during a load (setSelectedItem, new models) also reach this
     * handler. The loading check drops them, so they neither overwrite the state nor start a
     * query.
     */
    private void _jCluster1ComboActionPerformed(ActionEvent event) {
        if (isLoading()) { //ignore combo changes while data is loading
            return;
        }
        // The combo items come from _state.getClusterLabels(), so the cast matches what
        // loadClusterCombos and LoadUI put there.
        _state.setClusterLabel1((String)_jCluster1Combo.getSelectedItem());

        if (_reload) {
            _jApplyFilterButton_actionPerformed(null);
        }

    }

    /**
     * Mirrors the cluster 1 handler for the second label. The query runs only when _reload is
     * true.
     */
    private void _jCluster2ComboActionPerformed(ActionEvent event) {
        if (isLoading()) { //ignore combo changes while data is loading
            return;
        }
        _state.setClusterLabel2((String)_jCluster2Combo.getSelectedItem());

        if (_reload) {
            _jApplyFilterButton_actionPerformed(null);
        }

    }

    private void _jApplyFilterButtonActionPerformed(ActionEvent event) {
        _jApplyFilterButton_actionPerformed(event);
    }

    /**
     * The edited combo is passed first and the other combo second, so renameCluster can decide
     * whether the other selection must follow the rename.
     */
    private void jBtnClister1EditActionPerformed(ActionEvent event) {
        renameCluster(_jCluster1Combo, _jCluster2Combo);

    }

    private void jBtnClister2EditActionPerformed(ActionEvent event) {
        renameCluster(_jCluster2Combo, _jCluster1Combo);

    }

    //set all the strings from the resources
    @Override
    public void initRes() {

        // Replaces the placeholder texts with resource strings. Each control gets its text,
        // mnemonic, accessible name and description, and some also get a tooltip.
        _jApplyFilterButton.setText(ClusterLrb.get("QUERY"));
        _jApplyFilterButton.setMnemonic(StringUtils.getMnemonic(ClusterLrb.get("QUERY.mnemonic")));
        _jApplyFilterButton.getAccessibleContext()
                           .setAccessibleName(ClusterLrb.get("QUERY"));
        _jApplyFilterButton.getAccessibleContext()
                           .setAccessibleDescription(ClusterLrb.get("QUERY.ada"));
        _jApplyFilterButton.setIcon(getIcon());
        _jApplyFilterButton.setToolTipText(ClusterLrb.get("QUERY.ada"));

        _jFetchSizeLabel.setText(ClusterLrb.get("FETCH_SIZE"));
        _jFetchSizeLabel.setDisplayedMnemonic(StringUtils.getMnemonic(ClusterLrb.get("FETCH_SIZE.mnemonic")));
        _jFetchSizeLabel.getAccessibleContext()
                        .setAccessibleName(ClusterLrb.get("FETCH_SIZE"));
        _jFetchSizeLabel.getAccessibleContext()
                        .setAccessibleDescription(ClusterLrb.get("FETCH_SIZE.ada"));

        // Binding the label lets its mnemonic move focus to the spinner.
        _jFetchSizeLabel.setLabelFor(_jFetchSize);
        _jFetchSize.setToolTipText(ClusterLrb.get("FETCH_SIZE.ada") + "\n" +
                                   ClusterLrb.get("FETCH_SIZE_RANGE"));
        // The spinner starts at the state's initial fetch size, with a minimum of 1, a maximum of
        // Integer.MAX_VALUE and a step of 100. validateSettings therefore reads a value of at
        // least 1.
        _jFetchSize.setModel(new SpinnerNumberModel(CompareClusterViewerState._initial_fetchsize,
                                                    1, Integer.MAX_VALUE, 100));

        // Both Edit buttons share one text, mnemonic and accessible strings.
        jBtnClister1Edit.setText(CompareClustersLrb.get("COMPARE_CLUSTERS_VIEWER_EDIT"));
        jBtnClister1Edit.setMnemonic(StringUtils.getMnemonic(CompareClustersLrb.get("COMPARE_CLUSTERS_VIEWER_EDIT.mnemonic")));
        jBtnClister1Edit.getAccessibleContext()
                        .setAccessibleName(CompareClustersLrb.get("COMPARE_CLUSTERS_VIEWER_EDIT"));
        jBtnClister1Edit.getAccessibleContext()
                        .setAccessibleDescription(CompareClustersLrb.get("COMPARE_CLUSTERS_VIEWER_EDIT.ada"));

        jBtnClister2Edit.setText(CompareClustersLrb.get("COMPARE_CLUSTERS_VIEWER_EDIT"));
        jBtnClister2Edit.setMnemonic(StringUtils.getMnemonic(CompareClustersLrb.get("COMPARE_CLUSTERS_VIEWER_EDIT.mnemonic")));
        jBtnClister2Edit.getAccessibleContext()
                        .setAccessibleName(CompareClustersLrb.get("COMPARE_CLUSTERS_VIEWER_EDIT"));
        jBtnClister2Edit.getAccessibleContext()
                        .setAccessibleDescription(CompareClustersLrb.get("COMPARE_CLUSTERS_VIEWER_EDIT.ada"));

        _jLeafsOnlyCheckBox.setText(ClusterLrb.get("LEAVES_ONLY"));
        _jLeafsOnlyCheckBox.setMnemonic(StringUtils.getMnemonic(ClusterLrb.get("LEAVES_ONLY.mnemonic")));
        _jLeafsOnlyCheckBox.getAccessibleContext()
                           .setAccessibleName(ClusterLrb.get("LEAVES_ONLY"));
        _jLeafsOnlyCheckBox.getAccessibleContext()
                           .setAccessibleDescription(ClusterLrb.get("LEAVES_ONLY.ada"));
        _jLeafsOnlyCheckBox.setToolTipText(ClusterLrb.get("LEAVES_ONLY.ada"));

        _jCluster1ComboLabel.setText(CompareClustersLrb.get("COMPARE_CLUSTERS_VIEWER_CLUSTER1"));
        _jCluster1ComboLabel.setDisplayedMnemonic(StringUtils.getMnemonic(CompareClustersLrb.get("COMPARE_CLUSTERS_VIEWER_CLUSTER1.mnemonic")));
        _jCluster1ComboLabel.getAccessibleContext()
                            .setAccessibleName(CompareClustersLrb.get("COMPARE_CLUSTERS_VIEWER_CLUSTER1"));
        _jCluster1ComboLabel.getAccessibleContext()
                            .setAccessibleDescription(CompareClustersLrb.get("COMPARE_CLUSTERS_VIEWER_CLUSTER1.ada"));

        _jCluster1ComboLabel.setLabelFor(_jCluster1Combo);

        _jCluster2ComboLabel.setText(CompareClustersLrb.get("COMPARE_CLUSTERS_VIEWER_CLUSTER2"));
        _jCluster2ComboLabel.setDisplayedMnemonic(StringUtils.getMnemonic(CompareClustersLrb.get("COMPARE_CLUSTERS_VIEWER_CLUSTER2.mnemonic")));
        _jCluster2ComboLabel.getAccessibleContext()
                            .setAccessibleName(CompareClustersLrb.get("COMPARE_CLUSTERS_VIEWER_CLUSTER2"));
        _jCluster2ComboLabel.getAccessibleContext()
                            .setAccessibleDescription(CompareClustersLrb.get("COMPARE_CLUSTERS_VIEWER_CLUSTER2.ada"));

        _jCluster2ComboLabel.setLabelFor(_jCluster2Combo);

        // The rows label reads zero of zero until LoadUI.finished supplies the real counts.
        loadRowsOutOfTotalLabel(0, 0);

    }

    //set all the states of the GUI.
    @Override
    public void initUI() {
        // Builds the graph area, table and filter bar, disables input, then starts the first load.
        // The checkbox listener is added after setSelected(true), so the default selection does
        // not reach the handler.
        _jFetchSize.setLocale(Locale.getDefault());

        _jLeafsOnlyCheckBox.setSelected(true);
        _jLeafsOnlyCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                _jLeafsOnlyCheckBox_actionPerformed(evt);
            }
        });
        // _jGraphPanel holds either the graphs or a message. _jGraphMainPanel wraps it so the
        // legend can sit at PAGE_END below it.
        _jGraphPanel = new JPanel();
        _jGraphPanel.setLayout(new BorderLayout());
        _jGraphPanel.setPreferredSize(new Dimension(300, 300));

        _jGraphMainPanel = new JPanel();
        _jGraphMainPanel.setLayout(new BorderLayout());
        _jGraphMainPanel.setPreferredSize(new Dimension(300, 300));
        _jGraphMainPanel.add(_jGraphPanel, BorderLayout.CENTER);

        jSplitPane1.setResizeWeight(0.8);
        jSplitPane1.setDividerLocation(400);
        jSplitPane1.setOneTouchExpandable(true);
        // Replaces the placeholder detail panel from initComponents with the graph area as the
        // bottom half.
        jSplitPane1.setRightComponent(_jGraphMainPanel);

        _jClusterDetailTable = new CustomGenericTable();
        // The table sits in a scroll pane inside the titled component, whose label shows the
        // loaded-versus-total row counts.
        jScrollPane1 = new JScrollPane(_jClusterDetailTable);
        _jClusterDetailTable.setFillsViewportHeight(true);
        jClusterCompareComponentWithTitlebar.setComponent(jScrollPane1);
        jClusterCompareComponentWithTitlebar.setLabel(_jRowsOutOfTotalLabel);

        ControlBar cb = new ControlBar();
        // Must run before addListeners, because it replaces _jFilterCtl.
        setupFilterControl(cb);
        jClusterCompareComponentWithTitlebar.setControlBar(cb);

        _jClusterDetailTable.setShowGrid(true);
        jClusterCompareComponentWithTitlebar.setPreferredSize(new Dimension(400,
                                                                            400));
        jSplitPane1.setTopComponent(jClusterCompareComponentWithTitlebar);

        //		 disable controls until the data is loaded
        setLoading(true);

        // Installs an empty model through setupTable and disables the controls until LoadUI
        // finishes.
        initializeControls();

        addListeners();

        jSplitPane1.updateUI();

        // The no-argument worker calls _state.load() and, when it finishes, fills both combos from
        // scratch.
        new LoadUI().start();

    }

    // Event to handle clicking on a Filter category.
    private void addListeners() {
        // Both callbacks refresh _currentSearchCategory first. searchPerformed takes the category
        // from the field's current selection, and searchCategoryChanged takes it from the event.
        // Each then filters with the event's text.
        _jFilterCtl.addSearchListener(new SearchListener() {
            public void searchPerformed(SearchEvent evt) {
                String value = evt.getSearchText();
                translateSearchCategoryToConstant(_jFilterCtl.getSelectedCategory());
                processFilter(value);
            }

            public void searchCategoryChanged(SearchEvent evt) {
                translateSearchCategoryToConstant(evt.getSearchCategory());
                String value = evt.getSearchText();
                processFilter(value);
            }
        });
    }

    /**
     * Matches the category label against the two resource strings and stores the code in
     * _currentSearchCategory. Callers ignore the return value and read the field instead. An
     * unmatched label trips the assert only when assertions are enabled; otherwise the field keeps
     * its previous code.
     */
    private synchronized int
        translateSearchCategoryToConstant(SearchCategory category) {
        int code = -1;

        if (category.getLabel()
                    .equals(CompareClustersLrb.get("COMPARE_CLUSTERS_DETAIL_SEARCH_CATEGORY_NAME"))) {
            _currentSearchCategory = FILTER_DETAIL_ATTRIBUTE;
        } else if (category.getLabel()
                           .equals(CompareClustersLrb.get("COMPARE_CLUSTERS_DETAIL_SEARCH_CATEGORY_RANK"))) {
            _currentSearchCategory = FILTER_DETAIL_RANK;
        } else {
            assert false : "Invalid Search Category Code"; // This code should
            // never be reached
        }

        return code;
    }

    /**
     * Installs the filtered model from the state. If the state throws, setupTable is never
     * reached, so the table keeps its current rows and an exception dialog reports the failure.
     */
    private void processFilter(String value) {
        try {
            setupTable(_state.getFilteredStatistics(value,
                                                    _currentSearchCategory));
        } catch (Exception e) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
                                                ClusterLrb.get("DETAIL_CLUSTER_FAILURE_TITLE"),
                                                ClusterLrb.get("DETAIL_CLUSTER_FAILURE_MESG"),
                                                null);
        }
    }

    //set up an empty table and disable all controls until the data is loaded.
    private void initializeControls() {
        // The empty ClusterCompareTableModel still goes through setupTable, so renderers and the
        // six column widths are in place before any data arrives.
        setupTable(new ClusterCompareTableModel());

        enableControls(false);
    }

    private void setupFilterControl(ControlBar cb) {

        // The search field goes in a horizontal Box with a 2-pixel empty border above and below,
        // and that Box goes into the control bar.
        _findPane = new Box(BoxLayout.LINE_AXIS);
        _jFilterCtl = searchField();
        _jFilterCtl.setStyle(SearchField.Style.FILTER);
        _jFilterCtl.addCategory(_defaultSearchCategory);
        // Offers two categories, attribute name (the default) and rank, which
        // translateSearchCategoryToConstant maps to the FILTER_DETAIL_ codes.
        _jFilterCtl.addCategory(new SearchCategory(CompareClustersLrb.get("COMPARE_CLUSTERS_DETAIL_SEARCH_CATEGORY_RANK")));
        _jFilterCtl.setSelectedCategory(_defaultSearchCategory);
        _findPane.setName("Find");
        _findPane.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 0));
        _findPane.add(_jFilterCtl);
        Dimension pref = _findPane.getPreferredSize();

        // let the findControl be big when we've got the space
        Dimension max = derive(pref, 145);

        // But smaller if we don't
        Dimension min = derive(pref, 80);

        _findPane.setPreferredSize(max);
        _findPane.setMaximumSize(max);
        _findPane.setMinimumSize(min);
        cb.add(_findPane);
    }

    /**
     * Returns a new Dimension with the given width and the height of d. d itself is left
     * unchanged.
     */
    private Dimension derive(Dimension d, int width) {
        return new Dimension(width, d.height);
    }

    private SearchField searchField() {
        SearchField findCtl = new SearchField();
        findCtl.setStyle(SearchField.Style.FILTER);
        findCtl.setAutoFind(true);
        // With auto-find, typing triggers searches. With notify-on-empty-search, clearing the text
        // also reaches processFilter, passing empty text.
        findCtl.setPrompt(InspectorArb.getString(34));
        findCtl.setNotifyOnEmptySearch(true);
        findCtl.addSearchListener(new SearchListener() {
            public void searchPerformed(SearchEvent evt) {
                String value = evt.getSearchText();
                translateSearchCategoryToConstant(_jFilterCtl.getSelectedCategory());
                processFilter(value);
            }

            public void searchCategoryChanged(SearchEvent evt) {
                translateSearchCategoryToConstant(evt.getSearchCategory());
                String value = evt.getSearchText();
                processFilter(value);
            }
        });
        return findCtl;
    }

    //load the combos, try to select the current values, or pick a sensible default if those are blank.
    public void loadClusterCombos() {
        // Refills the combos from the state's labels and reconciles the state's saved selections
        // with them. The second combo's model is replaced only when at least two labels exist.
        // Every setSelectedItem here fires the combo handlers, which is why the leaves-only
        // handler turns _reload off around this call.
        List clusterLabelNames = _state.getClusterLabels();
        int i = 0;
        _jCluster1Combo.setModel(new DefaultComboBoxModel(new Vector(clusterLabelNames)));
        if (clusterLabelNames.size() > 1)
            _jCluster2Combo.setModel(new DefaultComboBoxModel(new Vector(clusterLabelNames)));

        //set default labels here...
        String clusterLabel1 = _state.getClusterLabel1();

        String newClusterLabel1 = clusterLabel1;
        //if the current cluster label is in the list, set it as secected.
        if (clusterLabelNames.contains(clusterLabel1)) {
            _jCluster1Combo.setSelectedItem(clusterLabel1);
        } else {
            newClusterLabel1 = (String)clusterLabelNames.get(0);
            _state.setClusterLabel1(newClusterLabel1);
            _jCluster1Combo.setSelectedItem(newClusterLabel1);
        }

        //set the second drop down if this is a 2 cluster view.
        String clusterLabel2 = _state.getClusterLabel2();
        // A null second label marks the single-cluster view, in which the second combo stays
        // hidden and unused.
        if (clusterLabel2 == null) { //single cluster view
            return;
        }

        String newClusterLabel2 = clusterLabel2;
        //if the current cluster label is in the list, set it as secected.
        if (clusterLabelNames.contains(clusterLabel2))
            _jCluster2Combo.setSelectedItem(clusterLabel2);
        else { // pick the first label that differs from the first cluster
            // The walk takes labels from index 0 onward until one differs from the first
            // selection. The contains test always checks the missing original label, so each pass
            // advances i. Example: labels [A, B, C], first A, missing second X: i=0 yields A (same
            // as the first, so the loop repeats), then i=1 yields B, which is stored.
            do {
                if (!clusterLabelNames.contains(clusterLabel2)) {
                    newClusterLabel2 = (String)clusterLabelNames.get(i++);
                }
            } while (newClusterLabel2.equals(newClusterLabel1));
            _state.setClusterLabel2(newClusterLabel2);
            _jCluster2Combo.setSelectedItem(newClusterLabel2);
        }

    }

    /**
     * Covers every input control. The Query button is set again by callers that need the
     * single-cluster rule.
     */
    private void enableControls(boolean isEnabled) {
        _jApplyFilterButton.setEnabled(isEnabled);
        _jFetchSize.setEnabled(isEnabled);
        _jFetchSizeLabel.setEnabled(isEnabled);
        _jCluster1Combo.setEnabled(isEnabled);
        _jCluster2Combo.setEnabled(isEnabled);
        _jLeafsOnlyCheckBox.setEnabled(isEnabled);
        jBtnClister1Edit.setEnabled(isEnabled);
        jBtnClister2Edit.setEnabled(isEnabled);
    }

    /**
     * Stores the checkbox choice in the state, then refills the combos with _reload off so their
     * selection events do not each start a query. Finally it runs one query, but only in the
     * two-cluster view.
     */
    private void _jLeafsOnlyCheckBox_actionPerformed(ActionEvent evt) {
        if (isLoading())
            return;

        boolean selected = _jLeafsOnlyCheckBox.isSelected();

        _state.setLeafsOnlyNew(selected);

        _reload = false; //don't need to reload the table.
        loadClusterCombos();
        _reload = true;

        if (null == _state.getClusterLabel2())
            return;
        _jApplyFilterButton_actionPerformed(null);
    }

    //validate the settings and reload the data
    protected void _jApplyFilterButton_actionPerformed(ActionEvent evt) {
        try {
            _jApplyFilterButton.setEnabled(false);
            // validateSettings copies the spinner's fetch size into the state's filter setting and
            // returns true on every path it contains.
            if (validateSettings()) {
                setLoading(true);
                // clear the table first
                _jClusterDetailTable.setModel(new ClusterCompareTableModel());
                new LoadUI(true).start();
            }
        } catch (Exception e) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
                                                ClusterLrb.get("FILTER_PROCESS_FAILURE_TITLE"),
                                                ClusterLrb.get("FILTER_PROCESS_FAILURE_MESG"),
                                                null);
            // Re-enabled only when a second cluster label exists, the same rule LoadUI.finished
            // applies.
            _jApplyFilterButton.setEnabled(null != _state.getClusterLabel2());
        }
    }

    /**
     * cluster1 is the combo being edited and cluster2 the other one. After the dialog confirms,
     * the state renames the label and returns the new name. Both combos then get fresh models over
     * one shared label Vector. The other combo follows the rename only if it showed the same
     * label. Example: combo1 A and combo2 B, rename A to Z, gives Z and B. If both showed A, both
     * show Z.
     */
    private void renameCluster(JComboBox cluster1, JComboBox cluster2) {
        final String cluster2RenameOld =
            (String)cluster1.getSelectedItem();
        final RenameClusterDialog dlg = new RenameClusterDialog();
        if (dlg.invoke(this._context, _state, cluster2RenameOld)) {
            try {
                final String cluster2RenameNew =
                    _state.renameClusterLabelNew(dlg.getCurrentName(),
                                                 cluster2RenameOld);
                // Loading is set before the models change, so the selection events fired by the
                // model swaps are ignored by the combo handlers. The query at the end then reloads
                // once.
                setLoading(true);
                String cluster1OldItem =
                    (String)cluster1.getSelectedItem();
                Vector clusterLabels =
                    new Vector(_state.getClusterLabels());
                cluster1.setModel(new DefaultComboBoxModel(clusterLabels));
                cluster1.getModel().setSelectedItem(cluster2RenameNew);
                String cluster2OldItem =
                    (String)cluster2.getSelectedItem();
                cluster2.setModel(new DefaultComboBoxModel(clusterLabels));
                if (cluster1OldItem.equals(cluster2OldItem))
                    cluster2.getModel().setSelectedItem(cluster2RenameNew);
                else
                    cluster2.getModel().setSelectedItem(cluster2OldItem);
                _jApplyFilterButton_actionPerformed(null);
            } catch (Exception e) {
                // A failure whose message equals the no-privilege resource text gets a plain error
                // message. Any other failure gets the full exception dialog.
                if (CompareClustersLrb.get("COMPARE_CLUSTERS_RENAME_NO_PRIVILEGE_MESG")
                     .equals(e.getMessage()))
                    MessageDialog.error(Ide.getMainWindow(),
                                        CompareClustersLrb.get("COMPARE_CLUSTERS_RENAME_NO_PRIVILEGE_MESG"),
                                        CompareClustersLrb.get("COMPARE_CLUSTERS_RENAME_FAILURE_TITLE"),
                                        null);
                else
                    ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                        e,
                                                        CompareClustersLrb.get("COMPARE_CLUSTERS_RENAME_FAILURE_TITLE"),
                                                        CompareClustersLrb.get("COMPARE_CLUSTERS_RENAME_FAILURE_MESG"),
                                                        null);
            }
        }
    }

    /**
     * Writes the spinner's fetch size into the state's filter setting and turns the filter
     * specification off before each reload.
     */
    private boolean validateSettings() throws Exception {
        int errorSum = 0;
        boolean success = true;

        //verify and set fetch size
        Number size = null;
        size = getNumber(_jFetchSize);
        _state.getFilterSetting().setFetchSize(size.intValue());
        _state.getFilterSetting().setUseFilterSpecification(false);

        return success;
    }

    /**
     * The spinner uses a SpinnerNumberModel, so its value is a Number.
     */
    private Number getNumber(JSpinner control) {
        return (Number)control.getValue();
    }

    // update the label that represents the unfiltered vs the displayed items
    private void loadRowsOutOfTotalLabel(Integer loadedRows, Integer totalRows) {
        // Formats both counts with NumericFormat, then fills MessageFormat arguments 0 and 1 of
        // the resource pattern.
        String text = ClusterLrb.get("ATTRIBUTES_ROWS_OUT_OF_TOTAL");
        Object[] args =
            new Object[] { NumericFormat.format(loadedRows.intValue()),
                           NumericFormat.format(totalRows.intValue()) };
        text = MessageFormat.format(text, args);
        _jRowsOutOfTotalLabel.setText(text);

    }

    public HelpInfo getHelpInfo() {
        return new HelpInfo("cluster_compare_help");
    }

    /**
     * Every loading change also toggles enableControls. Because of that, setLoading(false) in
     * LoadUI.finished enables all controls, including the Query button, before the button is
     * adjusted again.
     */
    @Override
    public void setLoading(boolean isLoading) {
        super.setLoading(isLoading);
        enableControls(!isLoading);
    }

    private static Icon _icon = null;

    /**
     * The icon is loaded on first use and cached in a static field, so every panel shares it
     * afterwards.
     */
    public Icon getIcon() {
        if (_icon == null) {
            _icon =
                    UIResourceHelper.getImageIcon(this.getClass(), ClusterLrb.get("QUERY_ICON"));
        }
        return _icon;
    }

    /**
     * Used both for the empty start-up model and for every loaded or filtered model. It sets the
     * fixed columns, the model, multi-interval selection, the row header, sorting and renderers,
     * in that order. Sorting is blocked on the distribution column (name index 3). Widths assume
     * the six ClusterCompareTableModel columns. Any other model gets one 800-pixel column 0.
     */
    private void setupTable(GenericBaseTableModel model) {
        _jClusterDetailTable.setFixedColumnCount(FIXED_COLUMNS);
        _jClusterDetailTable.setModel(model);
        _jClusterDetailTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        _jClusterDetailTable.findOrCreateTableRowHeader(jScrollPane1);

        _jClusterDetailTable.setSorted(true);

        // add the dynamic renderers that will draw the histograms
        _jClusterDetailTable.addDynamicCellRenderers();
        _jClusterDetailTable.disallowSorting(ClusterCompareTableModel._colNames.get(3));
        _jClusterDetailTable.setCellRenderers();
        _jClusterDetailTable.setUpdateSelectionOnSort(true);
        _jClusterDetailTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        _jClusterDetailTable.getTableHeader().setReorderingAllowed(false);

        //hide the column selector
        _jClusterDetailTable.setColumnSelectorAvailable(false);
        //set the column widths
        TableColumnModel tcm = _jClusterDetailTable.getColumnModel();
        if (model instanceof ClusterCompareTableModel) {
            // With FIXED_COLUMNS at 0, each index maps directly, for example 3 - 0 = 3 for the
            // 150-pixel distribution column.
            tcm.getColumn(0 - FIXED_COLUMNS).setPreferredWidth(200);
            tcm.getColumn(1 - FIXED_COLUMNS).setPreferredWidth(50);
            tcm.getColumn(2 - FIXED_COLUMNS).setPreferredWidth(100);
            tcm.getColumn(3 - FIXED_COLUMNS).setPreferredWidth(150);
            tcm.getColumn(4 - FIXED_COLUMNS).setPreferredWidth(100);
            tcm.getColumn(5 - FIXED_COLUMNS).setPreferredWidth(100);
        } else { //length only table
            tcm.getColumn(0).setPreferredWidth(800);
        }
    }

    @Override
    public void setLoaded(boolean isLoaded) {
        super.setLoaded(isLoaded);
        if (!_loadedFilterSetting) {
            _loadedFilterSetting = true;
        }
    }

    //show a message in the center of the view
    public void createMessagePanel(String textMessage) {
        // Replaces the graphs with a single message at twice the label's font size, centred by a
        // leading strut. The strut width is half the panel width minus the text width. For
        // example, an 800-pixel panel and 300-pixel text give a 250-pixel strut. The shared legend
        // is removed as well.
        _jGraphPanel.removeAll();
        _jGraphPanel.setLayout(new BorderLayout());
        JPanel noSelPanel = new JPanel();
        noSelPanel.setLayout(new BoxLayout(noSelPanel, BoxLayout.LINE_AXIS));
        JLabel label = new JLabel(textMessage);
        Font origFont = label.getFont();
        Font newFont = new Font(origFont.getName(), origFont.getStyle(),
                                origFont.getSize() * 2);
        label.setFont(newFont);

        int labelPxSize = 400;
        // getGraphics returns null before the panel is displayable, so a 400-pixel text width is
        // assumed then.
        if (null != _jGraphPanel.getGraphics()) {
            labelPxSize =
                    _jGraphPanel.getGraphics().getFontMetrics(newFont).stringWidth(textMessage);
        }

        noSelPanel.add(Box.createHorizontalStrut((_jGraphPanel.getSize().width -
                                                  labelPxSize) / 2));
        noSelPanel.add(label);
        _jGraphPanel.add(noSelPanel);
        _jGraphPanel.updateUI();
        hideLegendPanel();
    }

    /**
     * Runs for every selection change in the comparison table. No selected rows shows the
     * none-selected message. More than 12 shows the too-many message, so 12 rows build 12 graphs
     * and 13 show the message. A valid selection builds graphs only after the state reports
     * loaded.
     */
    private void handleSelectionChanged() {
        if (!(_jClusterDetailTable.getBaseModel() instanceof ClusterCompareTableModel)) {
            return;
        }
        boolean isValidSelection = true;

        int[] modelRows = _jClusterDetailTable.getSelectedRowsInModel();
        String errMessage = null;
        //disable graph if too many or no attributes
        if (null == modelRows || modelRows.length == 0) {
            isValidSelection = false;
            errMessage = _noSelectedAttributes;
        } else { //throw up the "too many message" if there are more than 12 histograms
            int graphRowCnt = modelRows.length;
            if (graphRowCnt > 12) {
                isValidSelection = false;
                errMessage = _tooManyAttributes;
            }
        }
        if (!isValidSelection) {
            createMessagePanel(errMessage);
            return;
        }

        if (false == this._state.isLoaded())
            return;


        // load Histograms and the graphpanel for the selected rows
        // in a background thread
        new LoadGraphPanel(modelRows).start();
    }

    /**
     * Returns null for null. A Double is formatted with either the percentage or the numerical
     * precision from the viewer preferences, and the + "" turns the result into a String. Any
     * other value is shown with toString.
     */
    private String formatCellValue(Object value, FormatType formatType) {
        String convertStr = "";
        if (value == null) {
            convertStr = null;
        } else if (value != null) {
            if (value instanceof Double) {
                if (formatType == FormatType.PERCENTAGE) {
                    convertStr =
                            NumericFormat.format(((Double)value).doubleValue(),
                                                 true,
                                                 _modelViewerPrefenceSettings.getPercentagePrecisionLevel()) +
                            "";

                } else {
                    convertStr =
                            NumericFormat.format(((Double)value).doubleValue(),
                                                 true,
                                                 _modelViewerPrefenceSettings.getNumericalPrecisionLevel()) +
                            "";
                }
            } else {

                convertStr = value.toString();
            }
        }
        return convertStr;
    }

    //show a legend panel which tells which colour is assigned to which cluster.
    private void showLegendPanel(GraphDataModel pModel) {
        // The first call builds the panel with two labels. Later calls only update their text.
        // Each label pairs row label i with colors[i] (the first shows index 1, the second index
        // 0), so each swatch matches its series. The caller adds the panel to the main graph
        // panel.
        if (_jlegendPanel != null) {

            _cluster1Label.setText(pModel.getRowLabels()[1].toString());
            _cluster2Label.setText(pModel.getRowLabels()[0].toString());

        } else {
            _jlegendPanel = new JPanel(new FlowLayout());

            DynamicIcon icon1 =
                new DynamicIcon(CompareClusterViewerState.colors[1]);
            _cluster1Label =
                    new JLabel(pModel.getRowLabels()[1].toString(), icon1,
                               SwingConstants.LEFT);
            _jlegendPanel.add(_cluster1Label);

            DynamicIcon icon2 =
                new DynamicIcon(CompareClusterViewerState.colors[0]);
            _cluster2Label =
                    new JLabel(pModel.getRowLabels()[0].toString(), icon2,
                               SwingConstants.LEFT);
            _jlegendPanel.add(_cluster2Label);
        }
    }

    /**
     * A null check, because the legend panel does not exist until a multi-graph view first calls
     * showLegendPanel.
     */
    private void hideLegendPanel() {
        if (null != _jlegendPanel) {
            _jGraphMainPanel.remove(_jlegendPanel);
        }
    }

    /**
     * A solid 10x10 square in one colour, used as a swatch by the legend labels and the combo
     * renderers.
     */
    class DynamicIcon implements Icon {
        Color color;

        DynamicIcon(Color color) {
            this.color = color;
        }

        public int getIconWidth() {
            return 10;
        }

        public int getIconHeight() {
            return 10;
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            g.setColor(color);
            g.fillRect(x, y, 10, 10);
        }

    }

    /**
     * Draws each combo item with the swatch colors[clusterId]. LoadUI passes 0 for the first combo
     * and 1 for the second. The foreground and background follow the list's selection colours.
     */
    class ComboBoxRenderer extends JLabel implements ListCellRenderer {
        protected DefaultListCellRenderer defaultRenderer =
            new DefaultListCellRenderer();
        private Integer clusterId;

        ComboBoxRenderer(Integer clusterId) {
            this.clusterId = clusterId;
            setOpaque(true);
        }

        public Component getListCellRendererComponent(JList list, Object value,
                                                      int index,
                                                      boolean isSelected,
                                                      boolean cellHasFocus) {
            DynamicIcon icon =
                new DynamicIcon(CompareClusterViewerState.colors[clusterId.intValue()]);

            if (isSelected) {
                setForeground(list.getSelectionForeground());
                setBackground(list.getSelectionBackground());
            } else {
                setForeground(list.getForeground());
                setBackground(list.getBackground());
            }

            if (icon != null) {
                setIcon(icon);
            }
            setText(value.toString());
            return this;
        }
    }

    // handle rebuilding the graph panels
    private class LoadGraphPanel extends SwingWorker {

        /**
         * construct writes _ex, _success and localGraphModel, and finished reads them.
         * localGraphModel[i] belongs to the model row _selectedRowsInModel[i].
         */
        Exception _ex = null;
        boolean _success = false;
        GraphDataModel localGraphModel[] = null;
        int[] _selectedRowsInModel;

        /**
         * The graph model array is sized to the selection up front. The selection has already been
         * checked as 1 to 12 rows by handleSelectionChanged.
         */
        public LoadGraphPanel(int[] selectedRowsInModel) {
            _selectedRowsInModel = selectedRowsInModel;
            localGraphModel = new GraphDataModel[selectedRowsInModel.length];
        }

        /**
         * Each selected model row is mapped to its attribute's full name, and a graph model is
         * built for it. Any exception is printed; finished() then replaces the graph area with a
         * failure message.
         */
        public Object construct() {
            try {
                // Rows are read from the base model's data vector by model index, so the table's
                // current sort order does not affect which attribute is chosen.
                Vector modelRows =
                    ((ClusterCompareTableModel)_jClusterDetailTable.getBaseModel()).getDataVector();

                for (int in = 0; in < _selectedRowsInModel.length; in++) {
                    String attrFullName =
                        ((CompareClustersModelRow)modelRows.get(_selectedRowsInModel[in])).getFullAttributeName();
                    // rebuild the model and graph here
                    localGraphModel[in] =
                            _state.createGraphDataModelForAttribute(attrFullName);
                }
                _success = true;
            } catch (Exception e) {
                _ex = e;
                _success = false;
                e.printStackTrace();
            }
            return _state;
        }

        // Runs on the event-dispatching thread.
        public void finished() {

            // For each graph model, creates its panel and sets the depth radius. The model legend
            // shows two series only when a single graph is drawn. Each graph is initialised, and
            // then the state's style selection is applied and the graph style refreshed. Any
            // failure recorded by construct shows the failure message instead.
            if (_success && _ex == null) {
                final int graphCnt = _selectedRowsInModel.length;
                _graphPanel = new GraphPanel[graphCnt];

                for (int on = 0; on < graphCnt; on++) {
                    _graphPanel[on] = new GraphPanel(localGraphModel[on]);
                    localGraphModel[on].setDepthRadius(_state.getDepthRadius());
                    boolean legendVisible = false;
                    if (graphCnt == 1) {
                        legendVisible = true;
                        localGraphModel[on].setLegendSeriesCount(2);
                    }
                    localGraphModel[on].setLegendVisible(legendVisible);
                    _graphPanel[on].initGraph();
                    localGraphModel[on].setStyleSelection(_state.getStyleSelection());
                    _graphPanel[on].updateGraphStyle();

                }

                _jGraphPanel.removeAll();

                // add just one in the center
                if (graphCnt == 1) {
                    _jGraphPanel.setLayout(new BorderLayout());
                    _jGraphPanel.add(_graphPanel[0], BorderLayout.CENTER);
                }
                // if a multiple of 3 add 3 per row.
                else if (graphCnt % 3 == 0) {
                    _jGraphPanel.setLayout(new GridLayout(0, 3));
                } else {
                    _jGraphPanel.setLayout(new GridLayout(0, 2));
                }
                for (int on = 0; on < graphCnt; on++) {
                    _jGraphPanel.add(_graphPanel[on]);
                }
                _jGraphPanel.updateUI();

                // A single graph carries its own legend, so the shared one is hidden. Several
                // graphs share one legend built from the first graph model's row labels.
                if (graphCnt == 1) {
                    hideLegendPanel();
                } else {
                    showLegendPanel(localGraphModel[0]);
                    _jGraphMainPanel.add(_jlegendPanel,
                                         BorderLayout.PAGE_END);

                }

                _jGraphMainPanel.updateUI();
            } else {
                createMessagePanel(ClusterLrb.get("DETAIL_CLUSTER_FAILURE_MESG"));
            }
        }
    }

    private enum FormatType {
        PERCENTAGE, NUMERICAL
    };

    /**
     * Routes every value through formatCellValue with its format type.
     */
    private class NumberRenderer extends DefaultTableCellRenderer {

        FormatType _formatType = FormatType.NUMERICAL;

        public NumberRenderer() {
            super();
        }

        public NumberRenderer(FormatType ft) {
            super();
            this._formatType = ft;
        }

        @Override
        public void setValue(Object value) {
            super.setValue(formatCellValue(value, _formatType));
        }

    }


    //The GenericBaseTable.. lots of functions deal with the fact that there
    //will be histograms rendered. handle clicking, changing data etc.
    class CustomGenericTable extends GenericTableFixedColumns {

        /**
         * Sets the row height from the histogram size and attaches numerical renderers to name
         * columns 1 and 2 of ClusterCompareTableModel.
         */
        CustomGenericTable() {
            super();

            adjustRowHeight((int)_histogramRowDimension.getHeight());

            addCellRenderer(ClusterCompareTableModel._colNames.get(1),
                            new NumberRenderer(FormatType.NUMERICAL));
            addCellRenderer(ClusterCompareTableModel._colNames.get(2),
                            new NumberRenderer(FormatType.NUMERICAL));

        }

        @Override
        protected void handleSelectionChanged(ListSelectionModel sm) {

            // Forwards to the panel, which checks the selection and starts LoadGraphPanel.
            CompareClustersMainPanel.this.handleSelectionChanged();
        }


        /**
         * Called from setupTable after each model change. Column 3 gets the mini histogram
         * renderer, which draws from the state. Columns 1 and 2 are named from the state's current
         * table model.
         */
        @Override
        public void addDynamicCellRenderers() {

            //add in a histogram cell renderer
            addCellRenderer(ClusterCompareTableModel._colNames.get(3),
                            new MiniHistogramCellRenderer(_state, _histogramRowDimension,
                                                          Integer.valueOf(20)));
            addCellRenderer(_state.getTableModel()
                                  .getColumnName(1),
                            new NumberCellRenderer());
            addCellRenderer(_state.getTableModel()
                                  .getColumnName(2),
                            new NumberCellRenderer());
        }

        // The distribution column gets a descriptive text, other cells
        // are formatted as numbers.
        @Override
        public String convertValueToText(Object value, boolean selected,
                                         boolean focused, int row, int column) {
            String convertStr = "";
            // For the distribution column, the text fills the tooltip pattern with column 0 of the
            // same row and the two combos' selected labels.
            if (column + FIXED_COLUMNS == 3) {
                convertStr =
                        MessageFormat.format(CompareClustersLrb.get("COMPARE_CLUSTERS_DETAIL_TABLE_TOOL_TIP_DISTRIBUTION"),
                                             getValueAt(row, 0),
                                             _jCluster1Combo.getSelectedItem(),
                                             _jCluster2Combo.getSelectedItem());
            } else {

                convertStr = formatCellValue(value, FormatType.NUMERICAL);
            }
            return convertStr;
        }

        // The distribution column gets a descriptive tooltip, other cells
        // are formatted as numbers.
        @Override
        public String getToolTipText(MouseEvent e) {
            // Returns null outside any cell, which shows no tooltip. The distribution column gets
            // the same descriptive text as convertValueToText, with String.valueOf turning an
            // empty combo selection into the text "null".
            Object value = null;
            String convertStr = "";
            java.awt.Point p = e.getPoint();
            int rowAtPoint = rowAtPoint(p);
            int columnAtPoint = columnAtPoint(p);
            if ((rowAtPoint != -1) && (columnAtPoint != -1)) {
                value = getValueAt(rowAtPoint, columnAtPoint);

                if (columnAtPoint + FIXED_COLUMNS == 3) {
                    convertStr =
                            MessageFormat.format(CompareClustersLrb.get("COMPARE_CLUSTERS_DETAIL_TABLE_TOOL_TIP_DISTRIBUTION"),
                                                 getValueAt(rowAtPoint, 0),
                                                 String.valueOf(_jCluster1Combo.getSelectedItem()),
                                                 String.valueOf(_jCluster2Combo.getSelectedItem()));
                } else {
                    convertStr =
                            formatCellValue(value, FormatType.NUMERICAL);
                }
            } else {
                return null;
            }
            return convertStr;
        }
    }


    // handle loading the UI
    private class LoadUI extends SwingWorker {
        /**
         * This _reload is the worker's own flag and shadows the panel's field. true means
         * _state.reload() and keeping the combos as they are; false means _state.load() and
         * filling the combos.
         */
        Exception _ex = null;
        boolean _success = false;
        boolean _reload = false;

        public LoadUI(boolean reload) {
            _reload = reload;
        }

        public LoadUI() {
            _reload = false;
        }

        /**
         * Success depends on _state.isLoaded() after the call, not just on the absence of an
         * exception, so a load that ends without data reaches the plain error branch in finished.
         */
        public Object construct() {
            try {
                if (_reload) {
                    _state.reload();
                } else
                    _state.load();

                _success = _state.isLoaded();
            } catch (Exception e) {
                _ex = e;
                _success = false;
                e.printStackTrace();
            }
            return _state;
        }

        public void finished() {
            try {

                // The combos are filled while loading is still true, so their selection events do
                // not trigger queries. A null second label hides the second combo, its label and
                // its Edit button.
                if (_success && _ex == null) {
                    //load the combos with default settings
                    if (!_reload) {
                        Vector comboData =
                            new Vector(_state.getClusterLabels());
                        _jCluster1Combo.setModel(new DefaultComboBoxModel(comboData));
                        _jCluster1Combo.setSelectedItem(_state.getClusterLabel1());
                        _jCluster1Combo.setRenderer(new ComboBoxRenderer(0));
                        //hide the second set of controls if we have single cluster only.
                        if (_state.getClusterLabel2() == null) {
                            _jCluster2Combo.setVisible(false);
                            _jCluster2ComboLabel.setVisible(false);
                            jBtnClister2Edit.setVisible(false);
                        } else {
                            _jCluster2Combo.setModel(new DefaultComboBoxModel(comboData));
                            _jCluster2Combo.setSelectedItem(_state.getClusterLabel2());
                            _jCluster2Combo.setRenderer(new ComboBoxRenderer(1));
                        }
                    } // ! reload

                    // The state's cluster cache is refreshed before the table is built from it.
                    // Pending filter text is re-applied with the last search category.
                    _state.reloadClusterCacheNew();

                    //load the data into the table
                    if (_jFilterCtl.getText().trim().length() > 0) { //filter if we have it
                        setupTable(_state.getFilteredStatistics(_jFilterCtl.getText(),
                                                                _currentSearchCategory));
                    } else {
                        setupTable(_state.getTableModel());
                    }

                    // The initial sort on column 1 is applied only on the first load, so later
                    // reloads keep the user's sort.
                    if (!_reload)
                        _jClusterDetailTable.setSortColumn(1, true);


                    // update the labels showing the total number of attributes vs how many are loaded
                    loadRowsOutOfTotalLabel(new Integer(_state.getTableModel()
                                                              .getRowCount()),
                                            _state.getTotalNumberOfModelAttributesNew());

                    enableControls(true);

                    // Selecting the first visible row, converted to its model index, fires the
                    // selection handler and draws that row's graph.
                    if (_jClusterDetailTable.getRowCount() > 0) {
                        // by default, select the first row.
                        int firstSelected =
                            _jClusterDetailTable.convertRowIndexToModel(0);
                        _jClusterDetailTable.setSelectedRowsInModel(new int[] {
                                                                    firstSelected });
                    }
                    setLoaded(true);
                } else if (_ex != null) {
                    ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                        _ex,
                                                        ClusterLrb.get("DETAIL_CLUSTER_FAILURE_TITLE"),
                                                        ClusterLrb.get("DETAIL_CLUSTER_FAILURE_MESG"),
                                                        null);
                } else { // loading finished without data and without an exception
                    MessageDialog.error(Ide.getMainWindow(), null,
                                        ClusterLrb.get("DETAIL_CLUSTER_FAILURE_TITLE"),
                                        ClusterLrb.get("DETAIL_CLUSTER_FAILURE_MESG"));
                }
            } catch (Exception ex) {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex,
                                                    ClusterLrb.get("DETAIL_CLUSTER_FAILURE_TITLE"),
                                                    ClusterLrb.get("DETAIL_CLUSTER_FAILURE_MESG"),
                                                    null);
            } finally {
                // Always re-enables the controls, then limits the Query button to the two-cluster
                // view.
                setLoading(false);
                _jApplyFilterButton.setEnabled(_state.getClusterLabel2() !=
                                               null);
            }
        }

    }
}
