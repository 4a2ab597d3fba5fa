/*
 * Shows a data mining model's settings as a tabbed viewer: a general settings tree table, a
 * signature attribute table with a transformation text area below it, and cost matrix, weights and
 * target values tabs that appear only when their data exists. The constructor first checks that
 * the model exists. If it does, it builds the widgets, sets their localized texts and installs the
 * tree table. initializeControls then shows a loading placeholder and removes the optional tabs,
 * and a LoadUI background worker loads the shared SettingsViewerState. The worker's finished
 * method adds back one tab for each piece of data that is non-null, or installs failure
 * placeholders and shows an error dialog; either way it clears the loading flag. Row selection in
 * the signature table and the reverse-expression check box both end in setXfrom, which reads the
 * last selected attribute back from the state.
 */
package oracle.dmt.dataminer.mviewer.settings;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultTreeCellRenderer;

import oracle.dmt.dataminer.DataMinerViewGUI;
import oracle.dmt.dataminer.controls.BaseCostMatrixTable;
import oracle.dmt.dataminer.controls.BaseTreeTable;
import oracle.dmt.dataminer.controls.GenericTableSimpleTransferHandler;
import oracle.dmt.dataminer.controls.ReadOnlyCostMatrixModel;
import oracle.dmt.dataminer.mviewer.ModelMessagePanel;
import oracle.dmt.dataminer.mviewer.ModelViewerLrb;
import oracle.dmt.dataminer.navigator.modelnodes.ANModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.ARModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.DTModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.GLMCModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.GLMRModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.KMModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.ModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.NBModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.NMFModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.OCModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.SVMCModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.SVMRModelNode;
import oracle.dmt.dataminer.server.model.MiningAttributeInfo;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.dmt.dataminer.workflow.dialog.model.TargetValuesPanel;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.JTabbedPane2;
import oracle.ide.editor.Editor;
import oracle.ide.help.HelpInfo;
import oracle.ide.util.SwingWorker;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

/**
 * The ActionListener side reacts only to events from jCheckBox1; any other source is ignored.
 */
public class SettingsViewerTabPanel
       extends DataMinerViewGUI
       implements ActionListener {

    /**
     * Unique IDentifier for SETTINGS viewer.
     **/
    static final String SETTINGS_VIEWER_ID = "SETTINGS_VIEWER_ID";

    /**
     * Our state information: Underlying data
     **/
    SettingsViewerState      _state             = null;
    

    /**
     * Last index in mining attribute table that is selected
     **/
    private int                              _lastSelectedIindex = -1;

    /**
     * Tree table
     **/
    private SettingsTreeTable _jSettingsTreeTable = null;

    /**
     * For Target Icon
     **/
    private static String _target = SettingsLrb.get("ATTRIBUTE_TARGET_YES");
    /**
     * Loaded once per class. CustomTargetCellRenderer draws this icon in place of any
     * target-column cell whose text equals _target.
     */
    private static Icon _target_icon = UIResourceHelper.getImageIcon(SettingsViewerTabPanel.class, 
                                                                     SettingsLrb.get("TARGET_ATTRIBUTE_ICON"));
    
    /**
     * Constructs a new instance of this class given a context.
     * @param context editor context.
     **/
    public SettingsViewerTabPanel(Editor  editor, Context context) throws Exception {
        // The _context read below is not declared in this class, so it comes from the superclass,
        // which receives the editor context here.
        super(editor, context);

        // The cast assumes the context node is always a ModelNode; getHelpInfo and
        // setupSignatureTable make the same assumption.
        ModelNode modelNode = (ModelNode) context.getNode();
        // On this early return _state and every widget field stay null, and only the message panel
        // is shown.
        if (modelNode.isModelExists() == false) {
            add(new ModelMessagePanel(ModelViewerLrb.get("MODEL_DOES_NOT_EXIST")));
            return;
        }
        
        // The order matters: the state must exist before initUI builds the tree table on its
        // model, and initRes sets texts on widgets that initComponents has just created.
        _state = new SettingsViewerState(_context);
        initComponents();
        initRes();
        initUI();
    }
    
    /**
     * Initializes UI.
     **/
    private void initComponents() {

        // Every tab panel, table and label is created here, before any layout refers to it.
        jTabbedPane = new JTabbedPane2();
        jModelSettings = new javax.swing.JPanel();
        jScrollPaneSettings = new javax.swing.JScrollPane();
        jSignature = new javax.swing.JPanel();
        jSplitPane1 = new javax.swing.JSplitPane();
        jPanel1 = new javax.swing.JPanel();
        jScrollPaneSignature = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();
        jLabel2 = new javax.swing.JLabel();
        jCheckBox1 = new javax.swing.JCheckBox();
        jPanel2 = new javax.swing.JPanel();
        jScrollPaneXform = new javax.swing.JScrollPane();
        // The three tables start with empty four-column placeholder models. The setup methods swap
        // these for real models once loading finishes.
        _genericTableModelSignature = new GenericTable();
        jWeights = new javax.swing.JPanel();
        jLabelWeifgts = new javax.swing.JLabel();
        jScrollPaneWeights = new javax.swing.JScrollPane();
        genericTableWeights = new oracle.dmt.javatools.ui.table.table.GenericTable();
        jCostMatrix = new javax.swing.JPanel();
        jScrollPaneCostMatrix = new javax.swing.JScrollPane();
        genericTableCostMatrix = new BaseCostMatrixTable();
        jLabelCostMatrix = new javax.swing.JLabel();

        // The settings tab holds a single scroll pane that grows in both directions, with standard
        // container gaps around it.
        GroupLayout jModelSettingsLayout = new GroupLayout(jModelSettings);
        jModelSettings.setLayout(jModelSettingsLayout);
        jModelSettingsLayout.setHorizontalGroup(
            jModelSettingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jModelSettingsLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPaneSettings, GroupLayout.DEFAULT_SIZE, 437, Short.MAX_VALUE)
                .addContainerGap())
        );
        jModelSettingsLayout.setVerticalGroup(
            jModelSettingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jModelSettingsLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPaneSettings, GroupLayout.DEFAULT_SIZE, 342, Short.MAX_VALUE)
                .addContainerGap())
        );

        // These literal tab titles are temporary. initializeControls sets a localized title on
        // this tab, and the other tabs are removed and later re-added under localized titles.
        jTabbedPane.addTab("Settings", jModelSettings);

        // initUI overrides this location with 700. A resize weight of 0.9 gives 90 percent of any
        // extra height to the top component, which is the signature table.
        jSplitPane1.setDividerLocation(600);
        jSplitPane1.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        jSplitPane1.setResizeWeight(0.9);
        jSplitPane1.setContinuousLayout(true);
        jSplitPane1.setOneTouchExpandable(true);

        jTextArea1.setColumns(20);
        // The text area is read-only. Only setXfrom writes to it.
        jTextArea1.setEditable(false);
        jTextArea1.setRows(5);
        jScrollPaneSignature.setViewportView(jTextArea1);

        // This placeholder text, like the check box text below, is replaced in initRes.
        jLabel2.setText("jLabel2");

        jCheckBox1.setText("jCheckBox1");
        // The empty border and zero margin let the check box line up on the same baseline row as
        // jLabel2.
        jCheckBox1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jCheckBox1.setMargin(new java.awt.Insets(0, 0, 0, 0));

        // The label sits at the left and the check box at the right, separated by a stretchable
        // gap, with the text area filling the space below them.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 166, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 108, Short.MAX_VALUE)
                        .addComponent(jCheckBox1, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jScrollPaneSignature, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 435, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jCheckBox1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPaneSignature, GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE)
                .addContainerGap())
        );

        // On a vertical split the bottom component is the transformation text panel.
        jSplitPane1.setBottomComponent(jPanel1);

        // setupSignatureTable replaces this placeholder model with the state's signature model.
        _genericTableModelSignature.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPaneXform.setViewportView(_genericTableModelSignature);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPaneXform, GroupLayout.DEFAULT_SIZE, 435, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPaneXform, GroupLayout.DEFAULT_SIZE, 335, Short.MAX_VALUE)
                .addContainerGap())
        );

        // On a vertical split, setLeftComponent places the table panel on top.
        jSplitPane1.setLeftComponent(jPanel2);

        GroupLayout jSignatureLayout = new GroupLayout(jSignature);
        jSignature.setLayout(jSignatureLayout);
        jSignatureLayout.setHorizontalGroup(
            jSignatureLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jSplitPane1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 457, Short.MAX_VALUE)
        );
        jSignatureLayout.setVerticalGroup(
            jSignatureLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jSplitPane1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 364, Short.MAX_VALUE)
        );

        // The Signature tab wraps the whole split pane.
        jTabbedPane.addTab("Signature", jSignature);

        jLabelWeifgts.setText("jLabel3");

        // setupWeightTable replaces this placeholder model.
        genericTableWeights.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPaneWeights.setViewportView(genericTableWeights);

        // The title label sits above the weights table, and the table takes up the remaining
        // height.
        GroupLayout jWeightsLayout = new GroupLayout(jWeights);
        jWeights.setLayout(jWeightsLayout);
        jWeightsLayout.setHorizontalGroup(
            jWeightsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jWeightsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jWeightsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPaneWeights, GroupLayout.DEFAULT_SIZE, 437, Short.MAX_VALUE)
                    .addComponent(jLabelWeifgts, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        jWeightsLayout.setVerticalGroup(
            jWeightsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jWeightsLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabelWeifgts)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPaneWeights, GroupLayout.DEFAULT_SIZE, 322, Short.MAX_VALUE)
                .addContainerGap())
        );

        jTabbedPane.addTab("Weights", jWeights);

        // setupCostMatrixTable or setupDummyCostMatrix replaces this placeholder model.
        genericTableCostMatrix.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPaneCostMatrix.setViewportView(genericTableCostMatrix);

        jLabelCostMatrix.setText("jLabel3");

        // The layout matches the weights tab: the label is on top and the table fills the rest.
        GroupLayout jCostMatrixLayout = new GroupLayout(jCostMatrix);
        jCostMatrix.setLayout(jCostMatrixLayout);
        jCostMatrixLayout.setHorizontalGroup(
            jCostMatrixLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jCostMatrixLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jCostMatrixLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPaneCostMatrix, GroupLayout.DEFAULT_SIZE, 437, Short.MAX_VALUE)
                    .addComponent(jLabelCostMatrix, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        jCostMatrixLayout.setVerticalGroup(
            jCostMatrixLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jCostMatrixLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabelCostMatrix)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPaneCostMatrix, GroupLayout.DEFAULT_SIZE, 322, Short.MAX_VALUE)
                .addContainerGap())
        );

        jTabbedPane.addTab("Cost Matrix", jCostMatrix);

        // The whole panel consists of the tabbed pane alone, stretched to fill it.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane, GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE)
        );

    }
    

    /**
     * Init resource strings.
     **/
    public void initRes() {
        // The resource keys give localized texts for the widgets that initComponents created with
        // placeholder texts.
        jCheckBox1.setText(SettingsLrb.get("SHOW_REVERSEOEXPR"));
        jLabel2.setText(SettingsLrb.get("MODEL_XFORM"));
        jLabelCostMatrix.setText(SettingsLrb.get("COST_MATRIX_TABLE_TITLE"));
        jLabelWeifgts.setText(SettingsLrb.get("MODEL_WEIGHTS"));
    }

    /**
     * Initialize UI components.
     **/
    public void initUI() {
        // Toggling the check box rebuilds the transformation text through actionPerformed.
        jCheckBox1.addActionListener(this);
        
        // This step needs _state, which is non-null here because the constructor returns before
        // initUI when the model is missing.
        _jSettingsTreeTable = new SettingsTreeTable(_state.getGeneralTreeTableModel());

        _jSettingsTreeTable.setRootInvisible();
        
        // This call must come after the assignment above, because hideHandles works through the
        // _jSettingsTreeTable field rather than through its own instance.
        _jSettingsTreeTable.hideHandles();
        
        _jSettingsTreeTable.setShowGrid(true);
        
        jScrollPaneSettings.setViewportView(_jSettingsTreeTable);

        // LoadUI.finished clears this flag in its finally block, whether the load succeeds or
        // fails.
        setLoading(true);
        
        // The loading placeholder and the removal of the optional tabs happen before the
        // background worker starts. The tabs therefore reappear only when the worker's finished
        // step finds data for them.
        initializeControls();
        // Zero minimum sizes let the divider travel all the way to either edge, including through
        // the one-touch arrows. The location of 700 pixels replaces the 600 set in initComponents.
        java.awt.Dimension d = new java.awt.Dimension(0,0);
        this.jPanel2.setMinimumSize(d);
        this.jPanel1.setMinimumSize(d);
        this.jSplitPane1.setDividerLocation(700);
        (new LoadUI()).start();
    }
    
    /**
     * A unique id associated with the viewer.
     * @return the unique id associated with this viewer.
     **/
    public String getID() {
        // This returns a fixed id shared by every instance of this viewer.
        return SettingsViewerTabPanel.SETTINGS_VIEWER_ID;
    }

    /**
     * Puts the panel into its loading look: a status row in the settings tree, and only the
     * settings tab left visible.
     */
    private void initializeControls() {
        setupDummyTreeTable(SettingsLrb.get("SETTINGS_LOADING"));
        
        // The index is looked up by component rather than assumed, so a change in tab order does
        // not retitle the wrong tab.
        int i = jTabbedPane.indexOfComponent(jModelSettings);
        jTabbedPane.setTitleAt(i, SettingsLrb.get("MODEL_SETTINGS"));
        // The setup methods called from LoadUI.finished append the tabs again. The final order
        // follows the call order there: signature, cost matrix, weights, then target values.
        hideCostMatrixTab();
        hideWeightsTab();
        hideSignatureTab();
    }

    /**
     * COnfigure weights
     **/
    private void setupWeights() {
        // When the weights model is null, no weights tab is added and the tab stays hidden.
        if (_state.getWeightsModel() == null) {
            return;
        }
        
        setupWeightTable(_state.getWeightsModel());
    }

    private void hideWeightsTab() {
        jTabbedPane.remove(this.jWeights);
    }

    private void hideSignatureTab() {
        jTabbedPane.remove(this.jSignature);
    }
    
    /**
     * Installs a placeholder weights model built from the given text. Because it goes through
     * setupWeightTable, it also adds the weights tab.
     */
    private void setupDummyWeights(String text) {
        setupWeightTable(_state.createDummyWeightModel(text));
    }

    /**
     * Adds a target values tab only when the state has target values. If the signature model
     * reports no target attribute, the panel gets empty strings for the name and data type.
     */
    private void setupTargetValues() {
        if (_state.getTargetValues() == null) {
            return;
        }
        MiningAttributeInfo target = _state.getSignatureTableModel().getTargetAttributeInfo();
        String targetName = "";
        String targetDataType = "";
        if(target != null) {
            targetName = target.getAttributeName();
            targetDataType = target.getDataType();
        }
        TargetValuesPanel tvp = 
            new TargetValuesPanel(targetName, targetDataType, _state.getTargetValues());
        jTabbedPane.addTab(SettingsLrb.get("MODEL_TARGET_VALUES"), tvp);

        
    }
    /**
     * Both the real weights path and the placeholder weights path go through here, and each call
     * appends the weights tab. Sorting is turned off and the column order is fixed.
     */
    private void setupWeightTable(GenericBaseTableModel model) {
        genericTableWeights.setModel(model);
        genericTableWeights.setSorted(false);
        genericTableWeights.getTableHeader().setReorderingAllowed(false);
        jTabbedPane.addTab(SettingsLrb.get("MODEL_WEIGHTS"), jWeights);
    }
    
    /**
     * Asks the state to load the given status text into the tree model in place of real settings.
     * This shows "loading" and load-failure messages.
     */
    private void setupDummyTreeTable(String text) {
        _state.loadTempStatusTreeTable(text);
    }
    
    /**
     * Setup Tree
     **/
    private void setupTreeTable() {
        
        // The state refills the model that the tree table was built on. Because the expand handles
        // are hidden, expanding every node afterwards keeps all the settings visible.
        _state.loadTree();
        
        _jSettingsTreeTable.expandAll(true);
    
    }

    /**
     * Builds a cost matrix model that carries the given text. It only replaces the table's model;
     * it does not add the cost matrix tab.
     */
    private void setupDummyCostMatrix(String text) {
        // The field is declared as GenericTable but was created as a BaseCostMatrixTable, so the
        // cast is needed to call its cost matrix setModel.
        ReadOnlyCostMatrixModel costMatrix = _state.createDummyCostMatrix(text);
        
        ((BaseCostMatrixTable)genericTableCostMatrix).setModel(costMatrix);
    }

    private void hideCostMatrixTab() {
        jTabbedPane.remove(jCostMatrix);
    }
    
    /**
     * Setup Cost Matrix Table
     **/
    private void setupCostMatrixTable() {
        
        // A null cost matrix leaves the tab hidden.
        if (_state.getCostMatrix() == null) {
            return;
        }
        // The same cast as in setupDummyCostMatrix applies here. The tab is added only after its
        // model is set.
        ReadOnlyCostMatrixModel costMatrixModel = _state.getCostMatrix();
        ((BaseCostMatrixTable)genericTableCostMatrix).setModel(costMatrixModel);
        jTabbedPane.addTab(SettingsLrb.get("MODEL_COST_MATRIX"), jCostMatrix);
    }

    /**
     * Setup Mining Attributes table
     **/
    private void setupSignatureTable(SettingsViewerSignatureTableModel model) {
        // A null model leaves the signature tab hidden and installs no selection listener.
        if (model == null) {
            return;
        }
        _genericTableModelSignature.setModel(model);
  
        // Sorting is on, selections follow rows when the table is re-sorted, several ranges can be
        // selected at once, and the columns cannot be reordered.
        _genericTableModelSignature.setShowGrid(true);
        _genericTableModelSignature.setSorted(true);
        _genericTableModelSignature.setUpdateSelectionOnSort(true);
        _genericTableModelSignature.getTableHeader().setReorderingAllowed(false);
        _genericTableModelSignature.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        // Column 3 holds the target flag. For the six node types listed below it keeps the column
        // and draws it with the target icon renderer. For every other type it removes the column
        // from the view's column model only.
        TableColumn targetColumn = _genericTableModelSignature.getColumnModel().getColumn(3);
        ModelNode modelNode = (ModelNode)_context.getNode();
        if((modelNode instanceof DTModelNode) || 
           (modelNode instanceof GLMCModelNode) ||
           (modelNode instanceof GLMRModelNode) ||
           (modelNode instanceof SVMCModelNode) ||
           (modelNode instanceof SVMRModelNode) ||
           (modelNode instanceof NBModelNode)) {
            targetColumn.setCellRenderer(new CustomTargetCellRenderer());
        } else {
            _genericTableModelSignature.removeColumn(targetColumn);
        }
        
        // Each selection change lands in one of three cases. An empty selection clears the
        // attribute. A multiple selection shows a notice. A single selection of a new row
        // refreshes the transformation text. The selected rows are read through
        // getSelectedRowsInModel rather than as view indices.
        _genericTableModelSignature.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                
                int [] selectedRows = _genericTableModelSignature.getSelectedRowsInModel();
                
                // On an empty selection, -1 is passed to the state, and setXfrom blanks the text
                // area before it looks the attribute up.
                if (0 == selectedRows.length) {
                    _lastSelectedIindex = -1;
                    _state.setLastSelectedAttribute(_lastSelectedIindex);
                    setXfrom();
                    return;
                }
                
                // On a multiple selection only the text area changes and _lastSelectedIindex is
                // reset to -1, so a later single selection always refreshes the text.
                if (selectedRows.length > 1) {
                    _lastSelectedIindex = -1;
                    jTextArea1.setText(SettingsLrb.get("MULTIPLE_ATTRIBUTE_SELECTION"));
                    return;
                }

                int rowIndex = selectedRows[0];

                // This skips the refresh when the same single row is reported again. For example,
                // selecting row 2 sets the last index to 2 and refreshes the text, and a second
                // event for row 2 does nothing. After a selection of rows 2 and 4 the last index
                // is -1, so selecting row 2 again refreshes the text.
                if (rowIndex >= 0 && _lastSelectedIindex != rowIndex) {
                    _lastSelectedIindex = rowIndex;
                    _state.setLastSelectedAttribute(_lastSelectedIindex);
                    setXfrom();
                } 
            }
        });
        // The table is sorted on column 0 at start-up. Rows can be dragged out through
        // GenericTableSimpleTransferHandler.
        _genericTableModelSignature.setSortColumn(0, true);
        _genericTableModelSignature.setFillsViewportHeight(true);
        _genericTableModelSignature.setDragEnabled(true);
        _genericTableModelSignature.setTransferHandler(new GenericTableSimpleTransferHandler());
  
        // The Signature tab comes back only after its table is fully configured.
        jTabbedPane.addTab(SettingsLrb.get("MODEL_SIGNATURE_ATTRIBUTES"), jSignature);
    }
    

    /**
     * Rebuilds the transformation text whenever the reverse-expression check box is toggled.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource().equals(jCheckBox1)) {
            setXfrom();
        } 
    }

    /**
     * Builds the text area contents for the state's last selected attribute. The forward
     * expression is written under its title, and when the box is checked the reverse expression
     * follows under its own title. For example, with forward expression E and reverse expression
     * R, the result is the forward title, a newline, a tab, E, a newline, the reverse title, a
     * newline, a tab, R.
     */
    private void setXfrom() {
        jTextArea1.setText("");
        
        MiningAttributeInfo maInfo = _state.getLastSelectedAttribute();

        // With no selected attribute, the area stays blank.
        if (maInfo == null) {
            return;
        }

        StringBuffer customBuff = new StringBuffer();
        StringBuffer exposStringBuff = maInfo.getExpression();
        // With no forward expression, the area stays blank even if a reverse expression exists.
        if (exposStringBuff == null || 0 == exposStringBuff.length()) {
            return;
        }
        customBuff.append(SettingsLrb.get("MODEL_XFORM_TITLE"));
        customBuff.append("\n\t");
        customBuff.append(exposStringBuff);

        if (this.jCheckBox1.isSelected()) {
            exposStringBuff = maInfo.getRevExpression();
        
            // An empty or null reverse expression leaves only the forward part.
            if (exposStringBuff != null && 0 != exposStringBuff.length()) {
                customBuff.append("\n");
                customBuff.append(SettingsLrb.get("MODEL_REV_XFORM_TITLE"));
                customBuff.append("\n\t");
                customBuff.append(exposStringBuff);
            }
        }
        jTextArea1.setText(customBuff.toString());
    }
    
    /**
     * Maps the model node type to a help topic id. The first matching instanceof branch wins, and
     * an unlisted type gets the fallback topic text.
     */
    public HelpInfo getHelpInfo() {  
        final ModelNode nodeModel = (ModelNode)_context.getNode();
        
        HelpInfo helpInfo;
        String topic = "Help Topic Not Specified";

        if (nodeModel instanceof ARModelNode) {
            topic =  "ar_view_settings";
        } else if (nodeModel instanceof DTModelNode) {
            topic =  "tree_diagram_settings";
        } else if (nodeModel instanceof GLMCModelNode) {
            topic =  "glmc_settings";
        } else if (nodeModel instanceof GLMRModelNode) {
            topic =  "glmr_settings_help";
        } else if (nodeModel instanceof SVMCModelNode) {
            topic =  "svmc_settings";
        } else if (nodeModel instanceof ANModelNode) {
			topic =  "ad_viewer_settings";
		} else if (nodeModel instanceof SVMRModelNode) {
            topic =  "svmr_settings";
		} else if (nodeModel instanceof NMFModelNode) {
			topic =  "nmf_viewer_settings";
		} else if (nodeModel instanceof NBModelNode) {
			topic =  "nb_viewer_settings";
		} else if (nodeModel instanceof OCModelNode) {
			topic =  "oc_viewer_settings";
		} else if (nodeModel instanceof KMModelNode) {
			topic =  "km_viewer_settings";
		} 
        helpInfo = new HelpInfo(topic);
        
        return helpInfo;
    }


    /**
     * Label information on Tree
     **/
    private class CustomCellRenderer extends DefaultTreeCellRenderer { 
        /**
         * The owning tree table holds the leaf and folder fonts that every render call shares.
         */
        private SettingsTreeTable _parent = null;

        CustomCellRenderer(SettingsTreeTable jTreeTable) {
            _parent = jTreeTable;
        }

        public Component getTreeCellRendererComponent(JTree tree,
                                            Object value,
                                            boolean sel,
                                            boolean expanded,
                                            boolean leaf, int row,
                                            boolean hasFocus) {
            // The superclass call sets the selection colors and focus state. The text and icon are
            // then overridden.
            Component c = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
            
            // The cast assumes every tree value is a ModelSettingsNode.
            SettingsViewerGeneralTreeTableModel.ModelSettingsNode node = (SettingsViewerGeneralTreeTableModel.ModelSettingsNode) value;
            
            this.setText(node.getLabel());
            // Icons are cleared so that no tree node shows a folder or leaf icon.
            this.setIcon(null);
            
            if (node.isFolderNode()) {
                // The fonts are derived lazily on the first folder render. The leaf font is taken
                // from the component, and the folder font is the same face and size with bold
                // added. Both are cached on the tree table for later calls.
                if (_parent._leaffont == null) {
                    _parent._leaffont = c.getFont();
                    _parent._folderfont = new Font(_parent._leaffont.getName(),
                                                   _parent._leaffont.getStyle() | Font.BOLD, 
                                                   _parent._leaffont.getSize());
                }
                this.setFont(_parent._folderfont);
            } else if (node.isLeafNode()) {
                // If a leaf is drawn before any folder, _leaffont is still null. Setting a null
                // font makes the label inherit its parent's font.
                this.setFont(_parent._leaffont);
            }

            return c;
        }
    }


    /**
     * The empty overrides keep BasicTreeUI from drawing the connecting lines between nodes.
     */
    class CustomBasicUI extends BasicTreeUI{
        protected void paintVerticalLine(final Graphics graphics0,final JComponent jComponent1,final int int2,final int int3,final int int4) {
        }

        protected void paintHorizontalLine(final Graphics graphics0,final JComponent jComponent1,final int int2,final int int3,final int int4) {
        }
    }

    
    /**
     * Holds the font cache that CustomCellRenderer fills in and reads back.
     */
    class SettingsTreeTable extends BaseTreeTable {
        private Font _leaffont = null;
        private Font _folderfont = null;

        SettingsTreeTable (SettingsViewerGeneralTreeTableModel treeModel) {
            super(treeModel);
            // The custom renderer is installed as soon as the tree exists, so the first paint
            // already uses labels from getLabel().
            setIconRenderer();
        }

        private void setIconRenderer() {
            getTree().setCellRenderer(new CustomCellRenderer(this));
            
        }
        
        public void hideHandles() {
            // This acts on the outer _jSettingsTreeTable field rather than on this instance, so it
            // works only after initUI has assigned that field.
            _jSettingsTreeTable.getTree().setUI(new CustomBasicUI());
        }
           
    }


    /**
     * Load or reload the settings data in the background
     **/
    private class LoadUI extends SwingWorker {
        /**
         * _ex and _success are written in construct and read in finished, which together decide
         * whether the success path or the failure path runs.
         */
        Exception _ex = null;
        boolean _success = false;
        boolean _reload = false;
        
        /**
         * Passing true makes construct call reloadAttributes on the state instead of load.
         */
        public LoadUI(boolean reload) {
            _reload = reload;
        }
        
        public LoadUI() {
            _reload = false;
        }

        /**
         * Runs the state loading in the background worker. Any Exception is caught and stored
         * rather than rethrown. The returned state is not read by finished.
         */
        public Object construct() {
            try {
                if (_reload) {
                    SettingsViewerTabPanel.this._state.reloadAttributes();
                } else {
                    SettingsViewerTabPanel.this._state.load();
                }
                _success = true;
            } catch (Exception e) {
                _ex = e;
                _success = false;
            }

            return SettingsViewerTabPanel.this._state;
        }

        public void finished() {
            try {
                // The success path appends the tabs in order: signature, cost matrix, weights,
                // then target values. setupTargetValues reads the target attribute from the
                // signature model that is set up just before it.
                if (_success && _ex == null) {
                    SettingsViewerTabPanel.this.setupTreeTable();
                    SettingsViewerTabPanel.this.setupSignatureTable(SettingsViewerTabPanel.this._state.getSignatureTableModel());
                    SettingsViewerTabPanel.this.setupCostMatrixTable();
                    SettingsViewerTabPanel.this.setupWeights();
                    SettingsViewerTabPanel.this.setupTargetValues();
                    SettingsViewerTabPanel.this.setLoaded(true);
                } else {
                    // The failure path shows status text in place of real data. The tree shows an
                    // error row, the cost matrix and weights get failure models, and the weights
                    // tab is shown.
                    SettingsViewerTabPanel.this.setupDummyTreeTable(SettingsLrb.get("SETTINGS_LOADING_ERROR"));
                    SettingsViewerTabPanel.this.setupDummyCostMatrix(SettingsLrb.get("COST_MATRIX_FAILURE"));
                    SettingsViewerTabPanel.this.setupDummyWeights(SettingsLrb.get("WEIGHTS_FAILURE"));
                    // When a signature model exists, it is emptied and given a single row whose
                    // attribute name is the failure text, and the Signature tab is shown with that
                    // row.
                    if ((SettingsViewerTabPanel.this._state.getSignatureTableModel()) != null) {
                        SettingsViewerTabPanel.this._state.getSignatureTableModel().clearRows();
                        MiningAttributeInfo info = new MiningAttributeInfo();
                        info.setAttributeName(SettingsLrb.get("ATTRIBUTE_FAILURE"));
                        SettingsViewerTabPanel.this._state.getSignatureTableModel().addRow(info);
                        SettingsViewerTabPanel.this.setupSignatureTable(SettingsViewerTabPanel.this._state.getSignatureTableModel());
                    }

                    // A stored exception is shown with its details. Otherwise only the generic
                    // failure message appears.
                    if (_ex != null) {
                        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), 
                                                            _ex,
                                                            SettingsLrb.get("MODEL_SETTINGS_VIEWER_FAILURE_TITLE"),
                                                            SettingsLrb.get("MODEL_SETTINGS_VIEWER_FAILURE_MESG"), 
                                                            null);
                    } else {
                        MessageDialog.error(Ide.getMainWindow(),
                                            null, 
                                            SettingsLrb.get("MODEL_SETTINGS_VIEWER_FAILURE_TITLE"),
                                            SettingsLrb.get("MODEL_SETTINGS_VIEWER_FAILURE_MESG"));
                    }
                }
            } catch (Exception e) {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), 
                                                             e,
                                                             SettingsLrb.get("MODEL_SETTINGS_VIEWER_FAILURE_TITLE"),
                                                             SettingsLrb.get("MODEL_SETTINGS_VIEWER_FAILURE_MESG"), 
                                                             null);
            } finally {
                // The loading state always ends, even when setup throws.
                SettingsViewerTabPanel.this.setLoading(false);
            }
        }
    }

    /**
     * Shows only an icon in the target column: the target icon when the cell text matches _target,
     * and nothing otherwise.
     */
    private class CustomTargetCellRenderer extends DefaultTableCellRenderer {
        public Component getTableCellRendererComponent( JTable table, Object value, 
                                                          boolean isSelected, boolean hasFocus,
                                                          int row, int column) {
            Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // The comparison uses the cell value's toString against the localized target string.
            if(value.toString().equals(SettingsViewerTabPanel._target)) {
                setIcon(SettingsViewerTabPanel._target_icon);
            } else {
                setIcon(null);
            }

            // The text is cleared after the icon is chosen, so the cell never shows the raw flag
            // value.
            setText("");
            return component;
        }
    }

    /**
     * These widget fields are assigned in initComponents and stay null if the constructor returns
     * early.
     */
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JPanel jCostMatrix;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabelCostMatrix;
    private javax.swing.JLabel jLabelWeifgts;
    private javax.swing.JPanel jModelSettings;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPaneCostMatrix;
    private javax.swing.JScrollPane jScrollPaneSettings;
    private javax.swing.JScrollPane jScrollPaneSignature;
    private javax.swing.JScrollPane jScrollPaneWeights;
    private javax.swing.JScrollPane jScrollPaneXform;
    private javax.swing.JPanel jSignature;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JTabbedPane jTabbedPane;
    private javax.swing.JTextArea jTextArea1;
    private javax.swing.JPanel jWeights;
    /**
     * This field holds the signature attribute table. setupSignatureTable configures it and
     * installs the selection listener on it.
     */
    private GenericTable _genericTableModelSignature;
    /**
     * This field holds a BaseCostMatrixTable instance.
     */
    private oracle.dmt.javatools.ui.table.table.GenericTable genericTableCostMatrix;
    private oracle.dmt.javatools.ui.table.table.GenericTable genericTableWeights;
    // End of variables declaration          
}
