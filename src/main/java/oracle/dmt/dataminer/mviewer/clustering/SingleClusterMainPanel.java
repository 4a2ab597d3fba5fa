/*
 * Hosts a single-cluster model view: a filter panel on top and a viewer panel in the center share
 * one SingleClusterViewerState. When that state reports a change, this panel has the filter panel
 * run executeAppy. Filter settings, reloads and cluster-id refreshes are forwarded to the viewer
 * or the filter panel, and loading flags go to both the filter panel and the base view.
 */
package oracle.dmt.dataminer.mviewer.clustering;

import java.awt.BorderLayout;

import oracle.dmt.dataminer.DataMinerViewGUI;
import oracle.dmt.dataminer.mviewer.ModelMessagePanel;
import oracle.dmt.dataminer.mviewer.ModelViewerLrb;
import oracle.dmt.dataminer.navigator.modelnodes.ModelNode;
import oracle.dmt.dataminer.server.model.ClusteringFilterSetting;
import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.help.HelpInfo;

public class SingleClusterMainPanel extends DataMinerViewGUI implements StateChangeListener {

    SingleClusterViewer _clusterViewerPanel;

    ClusterFilterPanel _singleClusterViewerFilterPanel;

    SingleClusterViewerState _state;


    public SingleClusterMainPanel(Editor topPanel, Context context) throws Exception {
        super(topPanel, context);

        ModelNode node = (ModelNode)context.getNode();
        // When the node reports no model, only a message panel is added and construction stops, so
        // _state and both child panels stay null on that path.
        if (!node.isModelExists()) {
            add(new ModelMessagePanel(ModelViewerLrb.get("MODEL_DOES_NOT_EXIST")));
            return;
        }
        // The state must exist before initComponents because both child panels receive it in their
        // constructors.
        _state = new SingleClusterViewerState(_context);

        initComponents();
        initRes();
        initUI();
    }

    public void initComponents() throws Exception {
        setLayout(new BorderLayout());
        _singleClusterViewerFilterPanel = new ClusterFilterPanel(this, getContext(), _state);

        _clusterViewerPanel = new SingleClusterViewer(getEditor(), this, getContext(), _state);

        add(_singleClusterViewerFilterPanel, BorderLayout.NORTH);
        add(_clusterViewerPanel, BorderLayout.CENTER);

        // Registered only after both panels exist, since stateChanged calls into the filter panel.
        _state.addStateChangeListener(this);
    }

    /* 
     * Reacts to the events fired by the SingleClusterViewerState object
     * and then executes the filter.
     */
    @Override
    public void stateChanged() {
        _singleClusterViewerFilterPanel.executeAppy();
    }

    protected void updateLoaded(boolean loaded) {
        setLoaded(loaded);
    }

    protected void updateLoading(boolean loading) {
        _singleClusterViewerFilterPanel.setLoading(loading); //UI - filter panel loading
        setLoading(loading);
    }


    @Override
    public void initRes() {
    }

    @Override
    public void initUI() {
    }


    public void setFilterState(ClusteringFilterSetting filterState, boolean updateView) {
        _clusterViewerPanel.setFilterState(filterState, updateView);
    }

    /* 
     * Initializes the _singleClusterViewerFilterPanel to the correct initial state.
     */
    public void setFilterPanelInitialState(ClusteringFilterSetting filter) {
        _singleClusterViewerFilterPanel.setupUI(filter);
    }

    public HelpInfo getHelpInfo() {
        return _clusterViewerPanel.getHelpInfo();
    }


    void prepareReload(boolean useFilter) {
        _clusterViewerPanel.prepareReload(useFilter);
    }


    void updateClusterIDs() {
        _singleClusterViewerFilterPanel.loadClusterCombo();
    }
}
