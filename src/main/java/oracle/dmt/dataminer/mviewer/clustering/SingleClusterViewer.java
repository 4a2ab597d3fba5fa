package oracle.dmt.dataminer.mviewer.clustering;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.dmt.dataminer.controls.GraphPanel;
import oracle.dmt.dataminer.controls.MiniHistogramCellRenderer;
import oracle.dmt.dataminer.server.model.ClusteringFilterSetting;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;
import oracle.ide.help.HelpInfo;
import oracle.ide.util.SwingWorker;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * The attribute details of the selected cluster: a table with a histogram per attribute and, below
 * it, the histogram of the selected attribute. The data are read off the event thread through the
 * shared SingleClusterViewerState; the main panel is told when loading starts and ends.
 */
public class SingleClusterViewer extends JPanel
{
  private static final Dimension HISTOGRAM_CELL = new Dimension(100, 25);

  private SingleClusterMainPanel _mainPanel;
  private SingleClusterViewerState _state;
  private GenericTable _table = new GenericTable();
  private JPanel _graphArea = new JPanel(new BorderLayout());

  public SingleClusterViewer(Editor editor, SingleClusterMainPanel mainPanel, Context context,
                             SingleClusterViewerState state)
  {
    super(new BorderLayout());
    _mainPanel = mainPanel;
    _state = state;
    _table.setRowHeight((int)HISTOGRAM_CELL.getHeight());
    _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    _table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
      {
        public void valueChanged(ListSelectionEvent e)
        {
          if (!e.getValueIsAdjusting())
            showSelectedHistogram();
        }
      });
    JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(_table), _graphArea);
    split.setResizeWeight(0.6);
    add(split, BorderLayout.CENTER);
    startLoad(false, false);
  }

  public HelpInfo getHelpInfo()
  {
    return new HelpInfo("clustering_model_viewer_help");
  }

  /**
   * Reads the details again for the state's current cluster and setting.
   */
  void prepareReload(boolean useFilter)
  {
    startLoad(true, false);
  }

  /**
   * Uses the given setting. With updateView the cluster list is read again as well, as when the
   * clusters changed elsewhere.
   */
  public void setFilterState(ClusteringFilterSetting filterState, boolean updateView)
  {
    _state.setFilterSetting(filterState);
    startLoad(true, updateView);
  }

  private void startLoad(boolean reload, boolean reloadMap)
  {
    _mainPanel.updateLoading(true);
    new LoadUI(reload, reloadMap).start();
  }

  private void showSelectedHistogram()
  {
    _graphArea.removeAll();
    int[] rows = _table.getSelectedRowsInModel();
    if (rows != null && rows.length == 1 && _state.isLoaded())
    {
      try
      {
        String name = _state.getTableModel().getDataVector().get(rows[0]).getFullAttributeName();
        GraphPanel graph = new GraphPanel(_state.createGraphDataModelForAttribute(name));
        graph.initGraph();
        _graphArea.add(graph, BorderLayout.CENTER);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    _graphArea.revalidate();
    _graphArea.repaint();
  }

  /**
   * The first load reads the model and its clusters; later ones the details of the current
   * cluster. finished shows the table, or the failure.
   */
  private class LoadUI extends SwingWorker
  {
    private boolean _reload;
    private boolean _reloadMap;
    private Exception _ex;

    LoadUI(boolean reload, boolean reloadMap)
    {
      _reload = reload;
      _reloadMap = reloadMap;
    }

    public Object construct()
    {
      try
      {
        if (_reload && _state.getClusterIDs() != null)
          _state.reload(_reloadMap);
        else
          _state.load();
      }
      catch (Exception e)
      {
        _ex = e;
      }
      return _state;
    }

    public void finished()
    {
      try
      {
        if (_ex != null)
        {
          _state.getTableModel().setFailedStatus();
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), _ex, ClusterLrb.get("DETAIL_CLUSTER_FAILURE_TITLE"),
                                              ClusterLrb.get("DETAIL_CLUSTER_FAILURE_MESG"), null);
          return;
        }
        _table.setModel(_state.getTableModel());
        _table.getColumnModel().getColumn(ClusterDetailsModel._COLUMN_HISTOGRAM)
          .setCellRenderer(new MiniHistogramCellRenderer(_state, HISTOGRAM_CELL, Integer.valueOf(20)));
        if (!_reload)
          _mainPanel.setFilterPanelInitialState(_state.getFilterSetting());
        if (!_reload || _reloadMap)
          _mainPanel.updateClusterIDs();
        _mainPanel.updateLoaded(true);
        showSelectedHistogram();
      }
      finally
      {
        _mainPanel.updateLoading(false);
      }
    }
  }
}
