/*
 * Shows the performance trend of the context node's tests. It builds a CTrendTabState from the
 * node's tests, colors and time span. It lays out a measure combo above a split of graph area and
 * result table, then loads the state on a background worker. Until the worker finishes, the combo
 * is disabled and the graph area shows a loading text. On success the table gets its columns and
 * the state's model, the combo is enabled, and the graph is drawn. Each later selection redraws
 * the graph from the loaded state. On failure an exception dialog is shown instead.
 */
package oracle.dmt.dataminer.tviewer.trend;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

import oracle.dmt.dataminer.DataMinerViewGUI;
import oracle.dmt.dataminer.controls.GraphDataModel;
import oracle.dmt.dataminer.controls.GraphPanel;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.tviewer.TestTrendNode;
import oracle.dmt.dataminer.tviewer.TestViewerLrb;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;
import oracle.ide.util.SwingWorker;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * The performance trend of the tests of the context's TestTrendNode: a graph of the chosen
 * measure over the results' creation dates, one line per test, above the table of every result's
 * measures. The data load off the event thread.
 */
public class TrendTabPanel extends DataMinerViewGUI
{
  /**
   * The order is shared by combo index, combo labels and table columns 4 to 7. Combo index i
   * always means MEASURES[i].
   */
  private static final CTrendTabState.Measure[] MEASURES =
  { CTrendTabState.Measure.PREDICTIVE_CONFIDENCE, CTrendTabState.Measure.OVERALL_ACCURACY,
    CTrendTabState.Measure.AVG_ACCURACY, CTrendTabState.Measure.COST };

  private CTrendTabState _state;
  private JComboBox _measureCombo = new JComboBox();
  private JPanel _graphArea = new JPanel(new BorderLayout());
  private GenericTable _table = new GenericTable();
  private JSplitPane _split;

  public TrendTabPanel(Editor editor, Context context)
  {
    super(editor, context);
    TestTrendNode node = (TestTrendNode)context.getNode();
    // The state must exist before initUI, because initUI starts the worker that loads it.
    _state = new CTrendTabState(node.getTests(), node.getTestColors(), node.getStartTime(), node.getEndTime());
    initRes();
    initUI();
  }

  public void initRes()
  {
    String[] labels = new String[MEASURES.length];
    for (int i = 0; i < MEASURES.length; i++)
      labels[i] = TestViewerLrb.get(MEASURES[i].name());
    _measureCombo.setModel(new DefaultComboBoxModel(labels));
  }

  public void initUI()
  {
    setLayout(new BorderLayout());
    JPanel top = new JPanel(new FlowLayout(FlowLayout.LEADING));
    JLabel label = new JLabel(TestViewerLrb.get("MEASURE"));
    label.setLabelFor(_measureCombo);
    top.add(label);
    top.add(_measureCombo);
    // The listener is added only after initRes set the model, and the combo stays disabled until
    // loading succeeds.
    _measureCombo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          showGraph();
        }
      });
    // This placeholder stays until showGraph's removeAll replaces it.
    _graphArea.add(new JTextArea(TestViewerLrb.get("LOADING")), BorderLayout.CENTER);
    _split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, _graphArea, new JScrollPane(_table));
    // Gives the graph 60% of any extra height; finished also sets the divider to 60% once the data
    // is shown.
    _split.setResizeWeight(0.6);
    add(top, BorderLayout.NORTH);
    add(_split, BorderLayout.CENTER);
    _measureCombo.setEnabled(false);
    setLoading(true);
    new LoadUI().start();
  }

  /**
   * Shows the graph of the chosen measure; a measure without data (cost when no result has one)
   * shows an empty area.
   */
  private void showGraph()
  {
    _graphArea.removeAll();
    GraphDataModel model = _state.getGraphDataModel(MEASURES[_measureCombo.getSelectedIndex()]);
    if (model != null)
    {
      GraphPanel graph = new GraphPanel(model);
      graph.initGraph();
      _graphArea.add(graph, BorderLayout.CENTER);
    }
    // Revalidate and repaint are needed because children change while the panel is already
    // showing.
    _graphArea.revalidate();
    _graphArea.repaint();
  }

  /**
   * Loads the trend state; finished shows the table and graph, or the failure.
   */
  private class LoadUI extends SwingWorker
  {
    private Exception _ex;

    public Object construct()
    {
      Connection conn = null;
      try
      {
        // The connection is used only for this load and is closed in finally. A failed close is
        // printed only and does not become the load error.
        conn = Connections.getUniqueConnection(getContext());
        _state.load(conn);
      }
      catch (Exception e)
      {
        // Kept for finished, which runs on the event thread and picks the branch by it.
        _ex = e;
      }
      finally
      {
        try
        {
          if (conn != null)
            conn.close();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      // finished reads _state directly, so this return value is not used there.
      return _state;
    }

    public void finished()
    {
      if (_ex == null)
      {
        // The columns of a result's row: its name, creation date, model, algorithm and measures.
        Object[] columns = { TestViewerLrb.get("TEST_RESULT_NAME"), TestViewerLrb.get("CREATION_DATE"),
                             TestViewerLrb.get("MODEL_NAME"), TestViewerLrb.get("ALGORITHM"), null, null, null, null };
        for (int i = 0; i < MEASURES.length; i++)
          columns[4 + i] = _measureCombo.getItemAt(i);
        // Identifiers are set on the state's model before the table is given that model.
        _state.getPerformanceTableModel().setColumnIdentifiers(columns);
        _table.setModel(_state.getPerformanceTableModel());
        _measureCombo.setEnabled(true);
        showGraph();
        _split.setDividerLocation(0.6);
        setLoaded(true);
      }
      else
      {
        // On failure the combo stays disabled and the loading text stays in the graph area.
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), _ex, TestViewerLrb.get("TEST_VIEWER_FAILURE_TITLE"),
                                            TestViewerLrb.get("TEST_VIEWER_FAILURE_MESG"), null);
      }
      // Runs after either branch, so the loading state always ends.
      setLoading(false);
    }
  }
}
