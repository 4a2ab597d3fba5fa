package oracle.dmt.dataminer.teditor.structure;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import oracle.dmt.dataminer.DataMinerViewGUI;
import oracle.dmt.dataminer.controls.TableChooserModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Shows the columns of a table: name, data type, length, precision, scale, position and mining
 * type. loadTable reads another table's columns in the background; when several loads overlap,
 * only the last one requested is shown.
 */
public class StructureViewPanel extends DataMinerViewGUI
{
  private final StructureViewState _state;
  private final JTable _table = new JTable();
  private ColumnsTableModel _columnsTableModel = new ColumnsTableModel(new Vector<ColumnDataRow>());
  /** Counts the loads requested; a finished load is shown only if it is the last one. */
  private int _loadCount;

  /**
   * @param loadFromNode true to show the source table of the context's data node at once; false to
   *                     wait for loadTable
   */
  public StructureViewPanel(Context context, boolean loadFromNode) throws Exception
  {
    this((Editor)null, context, new StructureViewState(context, loadFromNode));
    if (loadFromNode)
      load();
    else
      showMessage(StructureLrb.get(StructureLrb.TABLE_STRUCTURE_EDITOR_SELECTION_REQUIRED));
  }

  /** A panel for tables of the named connection; loadTable picks the table. */
  public StructureViewPanel(String connectionName, String schemaName, String tableName) throws Exception
  {
    this((Editor)null, null, new StructureViewState(connectionName, schemaName, tableName));
    showMessage(StructureLrb.get(StructureLrb.TABLE_STRUCTURE_EDITOR_SELECTION_REQUIRED));
  }

  private StructureViewPanel(Editor editor, Context context, StructureViewState state)
  {
    super(editor, context);
    _state = state;
    initRes();
    initUI();
  }

  public void initRes()
  {
  }

  public void initUI()
  {
    _table.setAutoCreateRowSorter(true);
    setLayout(new BorderLayout());
    add(new JScrollPane(_table), BorderLayout.CENTER);
  }

  /** Reads and shows the columns of the table; null shows that no table is selected. */
  public void loadTable(TableChooserModel.TableRow row)
  {
    if (row == null)
    {
      _loadCount++;
      setLoaded(false);
      showMessage(StructureLrb.get(StructureLrb.TABLE_STRUCTURE_EDITOR_SELECTION_REQUIRED));
      return;
    }
    _state.setTableName(row.getSchema(), row.getTableName());
    load();
  }

  private void load()
  {
    final int load = ++_loadCount;
    setLoaded(false);
    setLoading(true);
    showMessage(StructureLrb.get(StructureLrb.TABLE_STRUCTURE_EDITOR_LOADING));
    new SwingWorker<ColumnsTableModel, Object>()
    {
      protected ColumnsTableModel doInBackground() throws Exception
      {
        synchronized (_state)
        {
          _state.load();
          return _state.getTableModel();
        }
      }

      protected void done()
      {
        if (load != _loadCount)
          return;
        try
        {
          _columnsTableModel = get();
          _table.setModel(_columnsTableModel);
          setLoaded(true);
        }
        catch (Exception e)
        {
          showMessage(StructureLrb.get(StructureLrb.TABLE_STRUCTURE_EDITOR_FAILED_TO_LOAD_TABLE_STRUCTURE));
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e.getCause() != null ? e.getCause() : e,
                                              StructureLrb.get(StructureLrb.TABLE_STRUCTURE_EDITOR_FAILURE_TITLE),
                                              StructureLrb.get(StructureLrb.TABLE_STRUCTURE_EDITOR_FAILURE_MESG), null);
        }
        finally
        {
          setLoading(false);
        }
      }
    }.execute();
  }

  /** One cell holding the message, in place of the columns. */
  private void showMessage(String message)
  {
    _table.setModel(new DefaultTableModel(new Object[][] { { message } }, new String[] { " " })
    {
      public boolean isCellEditable(int row, int column)
      {
        return false;
      }
    });
  }

  /** The columns last loaded; empty before the first load. */
  public ColumnsTableModel getColumnsTableModel()
  {
    return _columnsTableModel;
  }

  /** A load still running is no longer shown. */
  public void close()
  {
    _loadCount++;
  }
}
