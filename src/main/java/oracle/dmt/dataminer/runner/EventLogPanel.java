package oracle.dmt.dataminer.runner;

import java.awt.BorderLayout;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import oracle.dmt.dataminer.repository.EventLog.Entry;
import oracle.dmt.dataminer.repository.EventLog.EntryInfo;

/**
 * Content of the event log dialog: the events of a workflow's runs in a table, and the message
 * details of the selected event below it. The event of the given entry info (a node's last) is
 * selected first.
 */
public class EventLogPanel extends JPanel {
    private static final String[] COLUMNS = { RunManagerLrb.TABLE_COL_JOB, RunManagerLrb.TABLE_COL_NODE,
                                              RunManagerLrb.TABLE_COL_SUBNODE, RunManagerLrb.TABLE_COL_EVENT,
                                              RunManagerLrb.TABLE_COL_TIME, RunManagerLrb.TABLE_COL_DURATION,
                                              RunManagerLrb.TABLE_COL_MESSAGE };

    private final List<Entry> _entries;
    private final JTable _table;
    private final JTextArea _details = new JTextArea(6, 60);

    /**
     * @param name connection name
     * @param entries the events, in the order shown
     * @param info the job, workflow and (if any) event the log was opened for
     * @param preserveEntries whether the given list is shown as is; otherwise a copy is kept
     */
    public EventLogPanel(String name, List<Entry> entries, EntryInfo info, boolean preserveEntries) {
        super(new BorderLayout());
        List<Entry> list = entries == null ? new ArrayList<Entry>() : entries;
        _entries = preserveEntries ? list : new ArrayList<Entry>(list);
        _table = new JTable(new EntriesModel());
        _table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        _table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (!e.getValueIsAdjusting())
                    showDetails();
            }
        });
        _details.setEditable(false);
        _details.setLineWrap(true);
        _details.setWrapStyleWord(true);

        JLabel count = new JLabel(MessageFormat.format(RunManagerLrb.get(RunManagerLrb.TOOLBAR_TITLE),
                                                       _entries.size(), _entries.size()));
        JPanel detailsPanel = new JPanel(new BorderLayout());
        detailsPanel.add(new JLabel(RunManagerLrb.get(RunManagerLrb.VIEW_DETAILS)), BorderLayout.NORTH);
        detailsPanel.add(new JScrollPane(_details), BorderLayout.CENTER);
        add(count, BorderLayout.NORTH);
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(_table), detailsPanel);
        split.setResizeWeight(0.75); // a larger dialog shows more events, and some more details
        add(split, BorderLayout.CENTER);

        int selected = -1;
        for (int i = 0; info != null && info.getEntry() != null && i < _entries.size(); i++)
            if (isSameEvent(_entries.get(i), info.getEntry()))
                selected = i;
        if (selected >= 0)
            _table.getSelectionModel().setSelectionInterval(selected, selected);
        else
            showDetails();
    }

    /**
     * Called when the dialog closes.
     * @return true: the panel never keeps the dialog open.
     */
    public boolean doWork() {
        return true;
    }

    /** The entries of one logged event read twice: the same job, node, step and time. */
    private static boolean isSameEvent(Entry a, Entry b) {
        return Objects.equals(a.getJobName(), b.getJobName()) && Objects.equals(a.getNodeId(), b.getNodeId()) &&
            Objects.equals(a.getTask(), b.getTask()) && Objects.equals(a.getTimestamp(), b.getTimestamp());
    }

    private void showDetails() {
        int[] rows = _table.getSelectedRows();
        String text;
        if (_entries.isEmpty()) {
            text = RunManagerLrb.get(RunManagerLrb.NO_LOG_ENTRIES_TEXT);
        } else if (rows.length == 0) {
            text = RunManagerLrb.get(RunManagerLrb.VIEW_NO_SELECTION);
        } else if (rows.length > 1) {
            text = RunManagerLrb.get(RunManagerLrb.VIEW_TOO_MANY_SELECTED);
        } else {
            Entry entry = _entries.get(_table.convertRowIndexToModel(rows[0]));
            text = entry.getMessageDetails() != null ? entry.getMessageDetails() : entry.getMessage();
            if (text == null)
                text = RunManagerLrb.get(RunManagerLrb.VIEW_NO_LOG_MESSAGE_AVAILABLE);
        }
        _details.setText(text);
        _details.setCaretPosition(0);
    }

    private class EntriesModel extends AbstractTableModel {
        public int getRowCount() {
            return _entries.size();
        }

        public int getColumnCount() {
            return COLUMNS.length;
        }

        public String getColumnName(int column) {
            return RunManagerLrb.get(COLUMNS[column]);
        }

        public Object getValueAt(int row, int column) {
            Entry e = _entries.get(row);
            switch (column) {
            case 0:
                return e.getJobName();
            case 1:
                return e.getNodeName();
            case 2:
                return e.getSubnodeName();
            case 3:
                return e.getTask();
            case 4:
                return e.getTimestamp();
            case 5:
                return e.getDuration();
            default:
                return e.getMessage();
            }
        }
    }
}
