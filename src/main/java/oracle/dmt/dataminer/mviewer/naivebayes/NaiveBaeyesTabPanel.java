/*
 * Shows a naive Bayes model in an editor as two tabs: per-attribute probabilities for one chosen
 * target value, and a side-by-side comparison of two target values. When the model node reports an
 * existing model, the constructor builds the controls, applies localized text and starts a LoadUI
 * worker. That worker creates the shared NaiveBaeyesModelViewerState, then fills the combos,
 * algorithm label, tables and prior labels. Later combo selections start LoadUI or LoadCompareUI
 * to reload that state. The two search fields store a filter category code and ask the state for a
 * filtered table model.
 */
package oracle.dmt.dataminer.mviewer.naivebayes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;

import javax.swing.DefaultComboBoxModel;
import javax.swing.SwingConstants;

import oracle.dmt.dataminer.DataMinerViewGUI;
import oracle.dmt.dataminer.controls.HistogramBarRenderer;
import oracle.dmt.dataminer.mviewer.ModelMessagePanel;
import oracle.dmt.dataminer.mviewer.ModelViewerLrb;
import oracle.dmt.dataminer.navigator.modelnodes.ModelNode;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.server.ServerConstants;
import oracle.dmt.dataminer.utils.NumericFormat;
import oracle.dmt.dataminer.wizard.group.GroupLrb;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;
import oracle.ide.util.SwingWorker;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.ui.search.SearchCategory;
import oracle.javatools.ui.search.SearchEvent;
import oracle.javatools.ui.search.SearchField;
import oracle.javatools.ui.search.SearchListener;

/**
 * Panel that displays description of the naive Bayes model
 */
public class NaiveBaeyesTabPanel extends DataMinerViewGUI
{    
    /** Creates a new instance of NaiveBaeyesTabPanel */
    public NaiveBaeyesTabPanel(Editor owner, Context context)throws Exception
    {
        // super runs first. When the node says the model is missing, only a message panel is added
        // and none of the controls below are created, so the component fields stay null in that
        // case.
        super(owner, context);
        if (!((ModelNode)context.getNode()).isModelExists())
        {
            add(new ModelMessagePanel(ModelViewerLrb.get("MODEL_DOES_NOT_EXIST")));
        }
        else
        {
            // Order matters: initRes renames tabs 0 and 1, which initComponents adds. initUI
            // places the filter fields into scroll panes that initComponents creates.
            initComponents();
            initRes();
            initUI();
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {        
        // Creates every Swing control and lays it out with GroupLayout. The texts, combo items and
        // table models set here are placeholders that initRes, the loaders and the setup methods
        // replace.
        jMainPanel = new javax.swing.JPanel();
        jTabbedPanel = new oracle.ide.controls.JTabbedPane2();
        jPanelProbabilities = new javax.swing.JPanel();
        jLabelTarget = new javax.swing.JLabel();
        jComboBoxTarget = new javax.swing.JComboBox<String>();
        jLabelAlgName = new javax.swing.JLabel();
        jLabelAlgorithm = new javax.swing.JLabel();
        _jFilterLabel = new javax.swing.JLabel();
        jFilterScrollPane = new javax.swing.JScrollPane();
        jLabelPriorProbName = new javax.swing.JLabel();
        jLabelPriorProbValue = new javax.swing.JLabel();
        jScrollPaneModel = new javax.swing.JScrollPane();
        niceTableProb = new GenericTable();
        jPanelCompare = new javax.swing.JPanel();
        jLblTargetOne = new javax.swing.JLabel();
        jCmbTargetOne = new javax.swing.JComboBox<String>();
        jLblTargetTwo = new javax.swing.JLabel();
        jCmbTargetOne1 = new javax.swing.JComboBox<String>();
        _jFilterLabel1 = new javax.swing.JLabel();
        jFilterScrollPane1 = new javax.swing.JScrollPane();
        jScrollPaneCompare = new javax.swing.JScrollPane();
        niceTableComp = new GenericTable();
        jLabelPriorProbCompName = new javax.swing.JLabel();
        jLabelPriorProbCompValue = new javax.swing.JLabel();

        jLabelTarget.setText("Target:");

        jComboBoxTarget.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "" }));

        jLabelAlgName.setText("Algorithm:");
                
        _jFilterLabel.setText("Filter:");
        jFilterScrollPane.setBorder(null);

        jLabelPriorProbName.setText("Prior Probability:");

        // The 4x4 table of nulls only fills the table until setupProbabilitiesTable installs a
        // model from the state.
        niceTableProb.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][]
                        {{null, null, null, null}, {null, null, null, null},
                         {null, null, null, null}, {null, null, null, null}},
                new String []
                        {"Title 1", "Title 2", "Title 3", "Title 4"}
                        ));

        jScrollPaneModel.setViewportView(niceTableProb);

        javax.swing.GroupLayout layoutPanelProbabilities = new javax.swing.GroupLayout(jPanelProbabilities);
        jPanelProbabilities.setLayout(layoutPanelProbabilities);
        // Probabilities tab: a top row with the target combo, algorithm name and filter field,
        // then a prior probability row, then the table. The table takes all extra width and height
        // through Short.MAX_VALUE.
        layoutPanelProbabilities.setHorizontalGroup(
                layoutPanelProbabilities.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                        layoutPanelProbabilities.createSequentialGroup().addContainerGap().addGroup(
                                layoutPanelProbabilities.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                                        layoutPanelProbabilities.createSequentialGroup().addComponent(jLabelTarget).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                                                addComponent(jComboBoxTarget,javax.swing.GroupLayout.PREFERRED_SIZE,157,javax.swing.GroupLayout.PREFERRED_SIZE).addGap(12,12,12).addComponent(jLabelAlgName,javax.swing.GroupLayout.PREFERRED_SIZE,63,javax.swing.GroupLayout.PREFERRED_SIZE).
                                                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabelAlgorithm).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED,147,Short.MAX_VALUE).
                                                addComponent(_jFilterLabel).addGap(11,11,11).addComponent(jFilterScrollPane,javax.swing.GroupLayout.PREFERRED_SIZE,113,javax.swing.GroupLayout.PREFERRED_SIZE)).addGroup(
                                        layoutPanelProbabilities.createSequentialGroup().addComponent(jLabelPriorProbName).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                                                addComponent(jLabelPriorProbValue,javax.swing.GroupLayout.PREFERRED_SIZE,83,javax.swing.GroupLayout.PREFERRED_SIZE)).
                                        addComponent(jScrollPaneModel,javax.swing.GroupLayout.DEFAULT_SIZE,577,Short.MAX_VALUE)).addContainerGap()));
        layoutPanelProbabilities.setVerticalGroup(layoutPanelProbabilities.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                layoutPanelProbabilities.createSequentialGroup().addContainerGap().
                        addGroup(layoutPanelProbabilities.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                                layoutPanelProbabilities.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(jLabelTarget).
                                        addComponent(jComboBoxTarget,javax.swing.GroupLayout.PREFERRED_SIZE,javax.swing.GroupLayout.DEFAULT_SIZE,javax.swing.GroupLayout.PREFERRED_SIZE).
                                        addComponent(jLabelAlgName).addComponent(jLabelAlgorithm).addComponent(_jFilterLabel)).addComponent(jFilterScrollPane,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,26,javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(13,13,13).
                        addGroup(layoutPanelProbabilities.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(jLabelPriorProbName).
                                addComponent(jLabelPriorProbValue,javax.swing.GroupLayout.PREFERRED_SIZE,25,javax.swing.GroupLayout.PREFERRED_SIZE)).
                        addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(jScrollPaneModel,javax.swing.GroupLayout.DEFAULT_SIZE,365,
                        Short.MAX_VALUE)));

        // Tab titles are set later by index in initRes, so this tab has to stay at index 0 and the
        // compare tab at index 1.
        jTabbedPanel.addTab("tab1", jPanelProbabilities);

        jLblTargetOne.setText("Compare Target Value:");

        jCmbTargetOne.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        

        jLblTargetTwo.setText("with:");

        jCmbTargetOne1.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
    
        _jFilterLabel1.setText("Filter:");
        jFilterScrollPane1.setBorder(null);

        niceTableComp.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][]
                        {{null, null, null, null}, {null, null, null, null},
                         {null, null, null, null}, {null, null, null, null}},
                new String []
                        {"Title 1", "Title 2", "Title 3", "Title 4"}));

        jScrollPaneCompare.setViewportView(niceTableComp);

        jLabelPriorProbCompName.setText("Prior Probability:");

        javax.swing.GroupLayout layoutPanelCompare = new javax.swing.GroupLayout(jPanelCompare);
        jPanelCompare.setLayout(layoutPanelCompare);
        // Compare tab: the scroll pane stretches to fill the space, above it sits a
        // trailing-aligned row of the two compare combos and the filter field, and a prior
        // probability row sits between that row and the table.
        layoutPanelCompare.setHorizontalGroup(
                layoutPanelCompare.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                        layoutPanelCompare.createSequentialGroup().addContainerGap().
                                addGroup(layoutPanelCompare.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jScrollPaneCompare,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,577,Short.MAX_VALUE).addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                                        layoutPanelCompare.createSequentialGroup().addComponent(jLblTargetOne,javax.swing.GroupLayout.PREFERRED_SIZE,119,
                                                javax.swing.GroupLayout.PREFERRED_SIZE).addGap(13,13,13).addComponent(jCmbTargetOne,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,104,javax.swing.GroupLayout.PREFERRED_SIZE).addGap(19,19,19).
                                                addComponent(jLblTargetTwo).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                                                addComponent(jCmbTargetOne1,javax.swing.GroupLayout.PREFERRED_SIZE,102,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED,34,Short.MAX_VALUE).
                                                addComponent(_jFilterLabel1).addGap(15,15,15).addComponent(jFilterScrollPane1,javax.swing.GroupLayout.PREFERRED_SIZE,113,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)).
                                                addGroup(layoutPanelCompare.createSequentialGroup().addComponent(jLabelPriorProbCompName).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                                                        addComponent(jLabelPriorProbCompValue,javax.swing.GroupLayout.PREFERRED_SIZE,83,javax.swing.GroupLayout.PREFERRED_SIZE))).
                                addContainerGap()));
        // Gives the two compare combos one shared width; the matching call after the vertical
        // group does the same for their height.
        layoutPanelCompare.linkSize(SwingConstants.HORIZONTAL, new java.awt.Component[] { jCmbTargetOne, jCmbTargetOne1 });
        layoutPanelCompare.setVerticalGroup(layoutPanelCompare.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                layoutPanelCompare.createSequentialGroup().addContainerGap().
                        addGroup(layoutPanelCompare.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                                layoutPanelCompare.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(jLblTargetOne).
                                        addComponent(_jFilterLabel1).addComponent(jLblTargetTwo).addComponent(jCmbTargetOne,javax.swing.GroupLayout.PREFERRED_SIZE,javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(jCmbTargetOne1,javax.swing.GroupLayout.PREFERRED_SIZE,javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)).addComponent(jFilterScrollPane1,javax.swing.GroupLayout.PREFERRED_SIZE,26,
                                javax.swing.GroupLayout.PREFERRED_SIZE)).
                        addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(
                        layoutPanelCompare.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(jLabelPriorProbCompName).
                                addComponent(jLabelPriorProbCompValue,javax.swing.GroupLayout.PREFERRED_SIZE,25,javax.swing.GroupLayout.PREFERRED_SIZE)).
                        addGap(17,17,17).addComponent(jScrollPaneCompare,javax.swing.GroupLayout.DEFAULT_SIZE,350,Short.MAX_VALUE).addContainerGap()));
        layoutPanelCompare.linkSize(SwingConstants.VERTICAL, new java.awt.Component[] { jCmbTargetOne, jCmbTargetOne1 });

        jTabbedPanel.addTab("tab2", jPanelCompare);

        // The tabbed pane fills the main panel, and the main panel in turn fills this panel in
        // both directions.
        javax.swing.GroupLayout layoutMain = new javax.swing.GroupLayout(jMainPanel);
        jMainPanel.setLayout(layoutMain);
        layoutMain.setHorizontalGroup(
                layoutMain.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jTabbedPanel,javax.swing.GroupLayout.DEFAULT_SIZE,602,Short.MAX_VALUE));
        layoutMain.setVerticalGroup(layoutMain.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                jTabbedPanel));

        javax.swing.GroupLayout layoutThis = new javax.swing.GroupLayout(this);
        this.setLayout(layoutThis);
        layoutThis.setHorizontalGroup(layoutThis.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                jMainPanel,javax.swing.GroupLayout.Alignment.TRAILING,javax.swing.GroupLayout.DEFAULT_SIZE,javax.swing.GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE));
        layoutThis.setVerticalGroup(layoutThis.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                jMainPanel,javax.swing.GroupLayout.DEFAULT_SIZE,javax.swing.GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE));
    } //end initComponents

    /**
     * Replaces placeholder texts with localized resources. The filter labels point at the
     * SearchField fields, which already exist because field initializers run before the
     * constructor body. Both filter labels get the same text, mnemonic and accessible description.
     */
    public void initRes()
    {
        _jFilterLabel.setText(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_LABEL"));
        _jFilterLabel.setDisplayedMnemonic(StringUtils.getMnemonic(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_MNEMONIC")));
        _jFilterLabel.getAccessibleContext().setAccessibleName(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_LABEL"));
        _jFilterLabel.getAccessibleContext().setAccessibleDescription(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_ADA"));
        _jFilterLabel.setLabelFor(_jFilterCtlProb);

        _jFilterLabel1.setText(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_LABEL"));
        _jFilterLabel1.setDisplayedMnemonic(StringUtils.getMnemonic(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_MNEMONIC")));
        _jFilterLabel1.getAccessibleContext().setAccessibleName(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_LABEL"));
        _jFilterLabel1.getAccessibleContext().setAccessibleDescription(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_ADA"));
        _jFilterLabel1.setLabelFor(_jFilterCtlComp);       
        
        jLabelAlgName.setText(NaiveBaeyesModelLrb.get("ALGORITHM_NAME"));
        jLabelTarget.setText(NaiveBaeyesModelLrb.get("TARGET_NAME"));
        jLabelPriorProbName.setText(NaiveBaeyesModelLrb.get("PRIOR_PROBABILITY"));
        // Index 0 is the probabilities tab and index 1 the compare tab, in the order
        // initComponents added them.
        jTabbedPanel.setTitleAt(0, NaiveBaeyesModelLrb.get("PROBABILITIES_TITLE"));
        jTabbedPanel.setTitleAt(1, NaiveBaeyesModelLrb.get("COMPARE_TITLE"));
    }

    /**
     * Marks the panel as loading, sets up the filter fields and their listeners, then starts the
     * first LoadUI worker. That worker's finished step clears the loading mark in its finally
     * block, whether the load succeeded or not.
     */
    public void initUI()
    {
        setLoading(true);
        initializeControls();
        addListeners();
        (new LoadUI(false)).start();
    }

    /**
     * Fills both filter fields with their category lists and puts each field into the scroll pane
     * reserved for it in the layout. The order of addCategory calls is the order the categories
     * are listed in.
     */
    private void initializeControls()
    {
        this._jFilterCtlProb.setStyle(SearchField.Style.FILTER);
        this._jFilterCtlProb.addCategory(new SearchCategory(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_CATEGORY_ALL_OR")));
        this._jFilterCtlProb.addCategory(new SearchCategory(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_CATEGORY_ALL_AND")));
        // The same default instance is added here and selected below, so the selection matches
        // this list entry. Its label maps to code 2, the initial value of _currentSearchCategory.
        this._jFilterCtlProb.addCategory(_defaultSearchCategory);
        this._jFilterCtlProb.addCategory(new SearchCategory(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_CATEGORY_ATTRIBUTE_VALUE")));
        this._jFilterCtlProb.addCategory(new SearchCategory(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_CATEGORY_PROBABILITY_VALUE")));
        this._jFilterCtlProb.setSelectedCategory(_defaultSearchCategory);
        this.jFilterScrollPane.setViewportView(_jFilterCtlProb);

        this._jFilterCtlComp.setStyle(SearchField.Style.FILTER);
        this._jFilterCtlComp.addCategory(new SearchCategory(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_COMPARE_ALL_OR")));
        this._jFilterCtlComp.addCategory(new SearchCategory(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_COMPARE_ALL_AND")));
        this._jFilterCtlComp.addCategory(_defaultCompareSearchCategory);
        this._jFilterCtlComp.addCategory(new SearchCategory(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_COMPARE_ATTRIBUTE_VALUE")));
        this._jFilterCtlComp.addCategory(new SearchCategory(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_COMPARE_PROBABILITY_VALUE_1")));
        this._jFilterCtlComp.addCategory(new SearchCategory(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_COMPARE_PROBABILITY_VALUE_2")));
        this._jFilterCtlComp.setSelectedCategory(_defaultCompareSearchCategory);
        this.jFilterScrollPane1.setViewportView(_jFilterCtlComp);
    }

    /**
     * Both filter fields react in the same way to a new search text and to a category change. They
     * map the category label to a code in the current-category field, then rebuild the table from
     * the state using the current text. searchPerformed reads the field's selected category, while
     * searchCategoryChanged uses the category carried by the event.
     */
    private void addListeners()
    {
        this._jFilterCtlProb.addSearchListener(new SearchListener()
        {
            public void searchPerformed(SearchEvent e)
            {
                String searchText = e.getSearchText();
                // Called for its effect on _currentSearchCategory, which processProbabilityFilter
                // reads on the next line.
                NaiveBaeyesTabPanel.this.translateProbabilitySearchCategoryToConstant(NaiveBaeyesTabPanel.this._jFilterCtlProb.getSelectedCategory());
                NaiveBaeyesTabPanel.this.processProbabilityFilter(searchText);
            }
            public void searchCategoryChanged(SearchEvent e)
            {
                NaiveBaeyesTabPanel.this.translateProbabilitySearchCategoryToConstant(e.getSearchCategory());
                String searchText = e.getSearchText();
                NaiveBaeyesTabPanel.this.processProbabilityFilter(searchText);
            }
        });

        this._jFilterCtlComp.addSearchListener(new SearchListener()
        {
            public void searchPerformed(SearchEvent e)
            {
                String searchText = e.getSearchText();
                // The compare field takes the same path with its own code field and table.
                NaiveBaeyesTabPanel.this.translateCompareSearchCategoryToConstant(NaiveBaeyesTabPanel.this._jFilterCtlComp.getSelectedCategory());
                NaiveBaeyesTabPanel.this.processCompareFilter(searchText);
            }
            public void searchCategoryChanged(SearchEvent e)
            {
                NaiveBaeyesTabPanel.this.translateCompareSearchCategoryToConstant(e.getSearchCategory());
                String searchText = e.getSearchText();
                NaiveBaeyesTabPanel.this.processCompareFilter(searchText);
            }
        });
    }

    /**
     * Maps a category, by its label text, to one of the FILTER_ codes and stores it in
     * _currentSearchCategory. Each label is compared with a fresh lookup of the resource key the
     * category was built from. For example, choosing the all-AND category stores 1, and the
     * default attribute-name category stores 2. A label that matches none trips the assertion only
     * when assertions are enabled; otherwise the previous code stays. Synchronized on the panel,
     * like the compare variant.
     */
    private synchronized int translateProbabilitySearchCategoryToConstant(SearchCategory searchCategory)
    {
        int t = -1;
        //see what the user wants to search by.
        if (searchCategory.getLabel().equals(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_CATEGORY_ALL_OR")))
        {
            _currentSearchCategory = FILTER_COEFFICIENT_ALL_OR;
        }
        else if(searchCategory.getLabel().equals(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_CATEGORY_ALL_AND")))
        {
            _currentSearchCategory = FILTER_COEFFICIENT_ALL_AND;
        }
        else if (searchCategory.getLabel().equals(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_CATEGORY_ATTRIBUTE_NAME")))
        {
            _currentSearchCategory = FILTER_COLUMN_NAME;
        }
        else if (searchCategory.getLabel().equals(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_CATEGORY_ATTRIBUTE_VALUE")))
        {
            _currentSearchCategory = FILTER_COLUMN_VALUE;
        }
        else if (searchCategory.getLabel().equals(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_CATEGORY_PROBABILITY_VALUE")))
        {
            _currentSearchCategory = FILTER_COLUMN_PROBABILITY;
        }
        else //invalid selection
        {
            assert(false) : "Invalid Search Category Code";
        }

        return t;
    }
    
    /**
     * Same label-to-code mapping for the compare field's six categories. PROBABILITY_VALUE_1 maps
     * to 4 and PROBABILITY_VALUE_2 to 5, stored in _currentCompareSearchCategory.
     */
    private synchronized int translateCompareSearchCategoryToConstant(SearchCategory searchCategory)
    {
        int t = -1;
        //see what the user wants to search by.
        if (searchCategory.getLabel().equals(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_COMPARE_ALL_OR")))
        {
            _currentCompareSearchCategory = FILTER_COMPARE_ALL_OR;
        }
        else if(searchCategory.getLabel().equals(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_COMPARE_ALL_AND")))
        {
            _currentCompareSearchCategory = FILTER_COMPARE_ALL_AND;
        }
        else if (searchCategory.getLabel().equals(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_COMPARE_ATTRIBUTE_NAME")))
        {
            _currentCompareSearchCategory = FILTER_COMPARE_COLUMN_NAME;
        }
        else if (searchCategory.getLabel().equals(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_COMPARE_ATTRIBUTE_VALUE")))
        {
            _currentCompareSearchCategory = FILTER_COMPARE_COLUMN_VALUE;
        }
        else if (searchCategory.getLabel().equals(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_COMPARE_PROBABILITY_VALUE_1")))
        {
            _currentCompareSearchCategory = FILTER_COMPARE_COLUMN_PROBABILITY_1;
        }
        else if (searchCategory.getLabel().equals(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_COMPARE_PROBABILITY_VALUE_2")))
        {
            _currentCompareSearchCategory = FILTER_COMPARE_COLUMN_PROBABILITY_2;
        }
        else //invalid selection
        {
            assert(false) : "Invalid Search Category Code";
        }

        return t;
    }

    /** Filters the table based on a given filter string */
    private void processProbabilityFilter(String filter)
    {
        // Asks the state for a model filtered by the text and the current category code, then
        // installs it with sorting and the bar renderer. It depends on _state having been set by
        // the first LoadUI. Any exception, including one from a filter event that arrives before
        // that, is shown in a dialog rather than thrown back to the search listener.
        try
        {
            NaiveBaeyesTableModel filteredTableModel = _state.getFilteredProbabilities(
                    filter,_currentSearchCategory);
            setupProbabilitiesTable(filteredTableModel);
        }
        catch(Exception e)
        {
            ExceptionDialog.showExceptionDialog(
                    Ide.getMainWindow(),
                    e,
                    GroupLrb.get("CREATE_GROUP_FAILURE_TITLE"),
                    GroupLrb.get("CREATE_GROUP_FAILURE_MESG"),
                    null);
        }
    }
    
    private void processCompareFilter(String filter)
    {
        try
        {
            // Same flow for the compare table using the compare category code. setupCompareTable
            // also hands the model the two current compare selections.
            NaiveBaeyesCompareTableModel filteredTableModel = _state.getFilteredCompareValues(
                    filter,_currentCompareSearchCategory);
            setupCompareTable(filteredTableModel);
        }
        catch(Exception e)
        {
            ExceptionDialog.showExceptionDialog(
                    Ide.getMainWindow(),
                    e,
                    GroupLrb.get("CREATE_GROUP_FAILURE_TITLE"),
                    GroupLrb.get("CREATE_GROUP_FAILURE_MESG"),
                    null);
        }
    }

    /**
     * Installs the model, turns sorting on, and draws column 2 with a histogram bar renderer, so
     * any model passed here needs at least three columns. Each call builds a new renderer sharing
     * _labelFormat. Called by the probabilities filter and by LoadUI on every successful load.
     */
    private void setupProbabilitiesTable(NaiveBaeyesTableModel tm)
    {
        niceTableProb.setModel(tm);
        niceTableProb.setSorted(true);
        niceTableProb.getColumnModel().getColumn(2).setCellRenderer(new HistogramBarRenderer(1l, true, _labelFormat));
    }
    
    /**
     * Passes both compare selections to the model before the table takes it. Columns 2 and 3 are
     * then drawn as bars, so the model needs at least four columns. Used by both workers and by
     * the compare filter.
     */
    private void setupCompareTable(NaiveBaeyesCompareTableModel tm)
    {
        tm.updateColumnIdentifiers(jCmbTargetOne.getSelectedItem(),jCmbTargetOne1.getSelectedItem());
        niceTableComp.setModel(tm);
        niceTableComp.setSorted(true);
        niceTableComp.getColumnModel().getColumn(2).setCellRenderer(new HistogramBarRenderer(1l, true, _labelFormat));
        niceTableComp.getColumnModel().getColumn(3).setCellRenderer(new HistogramBarRenderer(1l, true, _labelFormat));
    }

    /**
     * Fallback after a failed load: shows the state's unfiltered probabilities model, unsorted,
     * and asks the target combo to select the empty string. Both workers call it, so a failed
     * compare reload also resets the probabilities tab.
     */
    private void setupLoadFailure()
    {
        niceTableProb.setModel(_state.getProbabilitiesTableModel());
        // ignore sorting for failure
        niceTableProb.setSorted(false);
        jComboBoxTarget.setSelectedItem("");
    }
    
    /**
     * Looks up the prior for the value selected in the probabilities combo and shows the string
     * the state returns.
     */
    private void setPriorValue()
    {
        String szPrior = _state.getPriorValue((String)jComboBoxTarget.getSelectedItem());
        jLabelPriorProbValue.setText(szPrior);
    }
    
    /**
     * The compare tab's prior label follows only the first compare combo; changing the second
     * selection leaves it as it is.
     */
    private void setComparePriorValue()
    {
        String szPrior = _state.getPriorValue((String)jCmbTargetOne.getSelectedItem());
        jLabelPriorProbCompValue.setText(szPrior);
    }
    

    /** Loads the target combo for the probabilties tab and sets up its listener */
    private void loadProbabilitiesTargetCombo()
    {
        // Fills the combo from the state's target values and selects the first value before
        // attaching the listener, so this initial selection does not start a reload. An empty list
        // makes setSelectedIndex(0) throw IllegalArgumentException, which the catch in
        // LoadUI.finished reports in its dialog.
        DefaultComboBoxModel combo = new DefaultComboBoxModel(_state.getTargetValues());
        jComboBoxTarget.setModel(combo);
        jComboBoxTarget.setSelectedIndex(0);
        // Each later selection starts LoadUI in reload mode. The state reloads for the new target
        // and both tables and priors are rebuilt, while the combos and algorithm label keep their
        // current contents.
        jComboBoxTarget.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                (new LoadUI(true)).start();
            }
        });
    }
    
    /** Loads the target combo for the compare tab and sets up its listener */
    private void loadCompareTargetCombos()
    {
        // Each compare combo gets its own model over the same target values, so the two keep
        // separate selections.
        DefaultComboBoxModel combo1 = new DefaultComboBoxModel(_state.getTargetValues());
        jCmbTargetOne.setModel(combo1);
        jCmbTargetOne.setSelectedIndex(0);
        // Selections are set before each listener is attached, so filling the combos starts no
        // LoadCompareUI. Later changes in either combo reload the state for both current
        // selections.
        jCmbTargetOne.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                (new LoadCompareUI(true)).start();
            }
        });
        
        DefaultComboBoxModel combo2 = new DefaultComboBoxModel(_state.getTargetValues()); 
        jCmbTargetOne1.setModel(combo2);
        // Index 1 makes the comparison start with the first target value against the second. This
        // needs at least two target values; with fewer, setSelectedIndex throws and
        // LoadUI.finished shows the failure dialog.
        jCmbTargetOne1.setSelectedIndex(1);
        jCmbTargetOne1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                (new LoadCompareUI(true)).start();
            }
        });
    }
    
    private void loadAlgorithmName()
    {
        // Turns the algorithm name held in the state into its display text for the label.
        jLabelAlgorithm.setText(ServerConstants.Algorithm.getUIAlgorithmName(_state.getAlgName()));
    }
    
    /**
     * These three getters read the combo selections; the workers call them from construct to
     * choose what the state reloads.
     */
    private Object getProbabilityTargetValue()
    {
        return jComboBoxTarget.getSelectedItem();
    }
    
    private Object getCompareTargetValueOne()
    {
        return jCmbTargetOne.getSelectedItem();
    }
    
    private Object getCompareTargetValueTwo()
    {
        return jCmbTargetOne1.getSelectedItem();
    }

    // Loads the UIs of the view; it is a SwingWorker
    private class LoadUI extends SwingWorker
    {
        /**
         * _ex and _success carry the outcome of construct over to finished. _breload chooses
         * between a first load and a reload for the selected probability target.
         */
        Exception _ex = null;
        boolean _success = false;
        boolean _breload = false;

        public LoadUI(boolean reload)
        {
            _breload = reload;
        }

        /**
         * A first load builds a new state from the editor context and loads it. A reload keeps the
         * existing state and reloads it for the target selected in the probabilities combo.
         * Exceptions are held in _ex instead of thrown so finished can report them, and the state
         * is returned as the worker's value.
         */
        public Object construct()
        {
            try
            {
                if (!_breload)
                {
                    _state = new NaiveBaeyesModelViewerState(_context);
                    _success = _state.load();
                }
                else
                    _success = _state.reload(getProbabilityTargetValue());
            }
            catch(Exception e)
            {
               _ex = e;
               _success = false;
            }
            return _state;
        }

        public void finished()
        {
            try
            {
                // Only a load that returned true without an exception fills the view. The tables
                // are rebuilt on every load, and any non-blank filter text is reapplied with the
                // current category codes, so a reload keeps the user's filter. For example, a
                // filter holding only spaces trims to length 0, so the unfiltered model is shown.
                if (_success && _ex == null)
                {
                    // Combos and the algorithm label are filled only on the first load, after the
                    // state exists. Each call to the combo loaders attaches another action
                    // listener.
                    if (!_breload)
                    {
                        loadProbabilitiesTargetCombo();
                        loadAlgorithmName();
                        loadCompareTargetCombos();
                    }
                   
                    if (_jFilterCtlProb.getText().trim().length() > 0)
                        setupProbabilitiesTable(_state.getFilteredProbabilities(_jFilterCtlProb.getText(), _currentSearchCategory));
                    else
                        setupProbabilitiesTable(_state.getProbabilitiesTableModel());
                    if (_jFilterCtlComp.getText().trim().length() > 0)
                        setupCompareTable(_state.getFilteredCompareValues(_jFilterCtlComp.getText(), _currentCompareSearchCategory));    
                    else
                        setupCompareTable(_state.getCompareTableModel());                    
                    
                    // Priors are set after the combos have their selections, since both lookups
                    // read those selections.
                    setPriorValue();
                    setComparePriorValue();
                    setLoaded(true);
                }
                else
                {                    
                    // On failure, any probabilities model the state still holds is shown through
                    // setupLoadFailure. A dialog appears only when an exception was caught, so a
                    // load or reload that returns false without throwing ends silently.
                    if(_state.getProbabilitiesTableModel() != null)
                    {
                        setupLoadFailure();
                    }

                    if(_ex != null)
                    {
                        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                            _ex,
                                                            NaiveBaeyesModelLrb.get("NB_PRIORS_FAILURE_TITLE"),
                                                            NaiveBaeyesModelLrb.get("NB_PRIORS_FAILURE_MSG"),
                                                            null);
                    }
                }
            }
            catch(Exception e)
            {
                // Errors raised while filling the view, such as an out-of-range combo index, get
                // the same failure dialog.
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                    e,
                                                    NaiveBaeyesModelLrb.get("NB_PRIORS_FAILURE_TITLE"),
                                                    NaiveBaeyesModelLrb.get("NB_PRIORS_FAILURE_MSG"),
                                                    null);
            }
            finally
            {
                // Runs on every outcome and pairs with setLoading(true) in initUI.
                setLoading(false);
            }
        }
    }
    
    // Reloads the compare tab for the selected target values; it is a SwingWorker
    private class LoadCompareUI extends SwingWorker
    {
        /**
         * Holds the outcome of construct for finished, as in LoadUI.
         */
        Exception _ex = null;
        boolean _success = false;

        public LoadCompareUI(boolean reload)
        {
        }

        public Object construct()
        {
            try
            {
                // Reloads the state for the two values selected in the compare combos; any
                // exception is kept for finished instead of thrown.
                _success = _state.reload(getCompareTargetValueOne(),getCompareTargetValueTwo());
            }
            catch(Exception e)
            {
               _ex = e;
               _success = false;
            }
            return _state;
        }

        public void finished()
        {
            try
            {
                // On success only the compare table is rebuilt, with any non-blank compare filter
                // reapplied, and both prior labels are refreshed; the probabilities table is left
                // as it is.
                if (_success && _ex == null)
                {
                    if (_jFilterCtlComp.getText().trim().length() > 0)
                        setupCompareTable(_state.getFilteredCompareValues(_jFilterCtlComp.getText(), _currentCompareSearchCategory));    
                    else
                        setupCompareTable(_state.getCompareTableModel());                    
                    
                    setPriorValue();
                    setComparePriorValue();
                    setLoaded(true);
                }
                else
                {                    
                    // On failure with a compare model still present, setupLoadFailure resets the
                    // probabilities table and target combo. A dialog follows only for a caught
                    // exception.
                    if(_state.getCompareTableModel() != null)
                    {
                        setupLoadFailure();
                    }

                    if(_ex != null)
                    {
                        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                            _ex,
                                                            NaiveBaeyesModelLrb.get("NB_PRIORS_FAILURE_TITLE"),
                                                            NaiveBaeyesModelLrb.get("NB_PRIORS_FAILURE_MSG"),
                                                            null);
                    }
                }
            }
            catch(Exception e)
            {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                    e,
                                                    NaiveBaeyesModelLrb.get("NB_PRIORS_FAILURE_TITLE"),
                                                    NaiveBaeyesModelLrb.get("NB_PRIORS_FAILURE_MSG"),
                                                    null);
            }
            finally
            {
                // Clears the loading mark whatever the outcome.
                setLoading(false);
            }
        }
    }
    
    /**
     * Controls created in initComponents; they stay null when the constructor found no model.
     */
    private javax.swing.JLabel _jFilterLabel;
    private javax.swing.JLabel _jFilterLabel1;
    private javax.swing.JComboBox jCmbTargetOne;
    private javax.swing.JComboBox jCmbTargetOne1;
    private javax.swing.JComboBox jComboBoxTarget;
    private javax.swing.JScrollPane jFilterScrollPane;
    private javax.swing.JScrollPane jFilterScrollPane1;
    private javax.swing.JLabel jLabelAlgName;
    private javax.swing.JLabel jLabelAlgorithm;
    private javax.swing.JLabel jLabelPriorProbCompName;
    private javax.swing.JLabel jLabelPriorProbCompValue;
    private javax.swing.JLabel jLabelPriorProbName;
    private javax.swing.JLabel jLabelPriorProbValue;
    private javax.swing.JLabel jLabelTarget;
    private javax.swing.JLabel jLblTargetOne;
    private javax.swing.JLabel jLblTargetTwo;
    private javax.swing.JPanel jMainPanel;
    private javax.swing.JPanel jPanelCompare;
    private javax.swing.JPanel jPanelProbabilities;
    private javax.swing.JScrollPane jScrollPaneCompare;
    private javax.swing.JScrollPane jScrollPaneModel;
    private javax.swing.JTabbedPane jTabbedPanel;
    private GenericTable niceTableComp;
    private GenericTable niceTableProb;

    /**
     * Created during field initialization, before the constructor body runs, so initRes can point
     * the filter label at it.
     */
    private SearchField _jFilterCtlProb = new SearchField();
    /**
     * Category codes for the probabilities filter, stored in _currentSearchCategory and passed to
     * the state's getFilteredProbabilities.
     */
    public static final int FILTER_COEFFICIENT_ALL_OR      = 0;
    public static final int FILTER_COEFFICIENT_ALL_AND     = 1;
    public static final int FILTER_COLUMN_NAME             = 2;
    public static final int FILTER_COLUMN_VALUE            = 3;
    public static final int FILTER_COLUMN_PROBABILITY      = 4;
    /**
     * Starts at 2 to match _defaultSearchCategory, which initializeControls selects. Filtering
     * before any category change therefore uses the attribute-name category.
     */
    private int _currentSearchCategory = FILTER_COLUMN_NAME;
    private SearchCategory _defaultSearchCategory = new SearchCategory(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_CATEGORY_ATTRIBUTE_NAME"));
    
    /**
     * Created at field initialization, like the probabilities filter field, so initRes can label
     * it.
     */
    private SearchField _jFilterCtlComp = new SearchField();
    /**
     * Codes for the compare filter, passed to getFilteredCompareValues. Codes 4 and 5 come from
     * the PROBABILITY_VALUE_1 and PROBABILITY_VALUE_2 categories.
     */
    public static final int FILTER_COMPARE_ALL_OR      = 0;
    public static final int FILTER_COMPARE_ALL_AND     = 1;
    public static final int FILTER_COMPARE_COLUMN_NAME = 2;
    public static final int FILTER_COMPARE_COLUMN_VALUE = 3;
    public static final int FILTER_COMPARE_COLUMN_PROBABILITY_1 = 4;
    public static final int FILTER_COMPARE_COLUMN_PROBABILITY_2 = 5;
    /**
     * Starts at 2 to match _defaultCompareSearchCategory, the category initializeControls selects
     * in the compare field.
     */
    private int _currentCompareSearchCategory = FILTER_COMPARE_COLUMN_NAME;
    private SearchCategory _defaultCompareSearchCategory = new SearchCategory(NaiveBaeyesModelLrb.get("NB_PRIORS_EDITOR_FILTER_COMPARE_ATTRIBUTE_NAME"));
    
    /**
     * Shared by every histogram bar renderer the setup methods build.
     */
    private NumberFormat _labelFormat = NumericFormat.getInstance(true, 8, 1, 0);

    /**
     * Assigned only in the first LoadUI's construct, so it is null until that worker runs. Read by
     * the filters, both workers, the prior labels and the combo loaders.
     */
    private NaiveBaeyesModelViewerState _state;
}
