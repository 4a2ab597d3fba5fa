/*
 * Builds a SQL worksheet view: a SQL text pane above a card-switched results area. The Execute and
 * History buttons live in the hosting editor's toolbar and are reached by position, 0 and 1. The
 * constructor has to run initComponents, then initRes, then initUI, because initUI uses the pane
 * created by the first and the borders made by the second. executeSql runs any statement with
 * execute() on a SwingWorker and hands the result set, update count or error to setResultSet,
 * which closes the previous table model and shows the data or text card.
 */
package oracle.dmt.dataminer.sqlworksheet;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;

import oracle.dmt.dataminer.DataMinerViewGUI;
import oracle.dmt.dataminer.utils.SQLHelper;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.help.HelpInfo;
import oracle.ide.util.SwingWorker;

public class SqlWorksheetMainPanel extends DataMinerViewGUI {

    private static final String RESULT_PANEL_DATA = "Data";

    private static final String RESULT_PANEL_TEXT = "Text";

    /**
     * JDBC connection used by each execution from the background worker thread.
     */
    private Connection connection;

    /**
     * A list of previous SQL statements.
     */
    private HistoryList _history;

    private JScrollPane scrollPanelSql;

    private JPanel southPane;

    private JSplitPane spMain;

    private JEditorPane textSql;
    private GenericTable tblResults;
    private JScrollPane spResults;
    DefaultResultSetNavigationBar navBar =
        new DefaultResultSetNavigationBar();

    private JPanel southDataPanel;

    private JPanel southTextPanel;
    private JEditorPane textPanelArea;
    private JScrollPane spTextPanelArea;
    /**
     * The model currently shown, or null; it is closed and cleared before each new result.
     */
    private ResultSetTableModel _dataModel;

    private Border southDataBorder;

    private Border southTextBorder;

    /**
     * Created in initRes but not placed on any panel in this class.
     */
    private Border southPlanBorder;


    public SqlWorksheetMainPanel(
        Editor editor, Context ctx, Connection connection) {

        super(editor, ctx);

        this.connection = connection;

        initComponents();
        initRes();
        initUI();

    }

    /**
     * Builds only the split pane shell; southPane gets its real CardLayout content in initUI.
     */
    private void initComponents() {

        spMain = new JSplitPane();
        southPane = new JPanel();
        scrollPanelSql = new JScrollPane();
        textSql = new JEditorPane();

        //======== spMain ========
        {
            // The divider sits 190 pixels from the top of the vertical split.
            spMain.setDividerLocation(190);
            spMain.setOrientation(JSplitPane.VERTICAL_SPLIT);

            //======== southPane ========
            {

                // Placeholder layout giving southPane an initial size of 474 by 264; initUI
                // replaces it with a CardLayout.
                GroupLayout southPaneLayout = new GroupLayout(southPane);
                southPane.setLayout(southPaneLayout);
                southPaneLayout.setHorizontalGroup(
                    southPaneLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 474, Short.MAX_VALUE)
                );
                southPaneLayout.setVerticalGroup(
                    southPaneLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 264, Short.MAX_VALUE)
                );
            }
            spMain.setRightComponent(southPane);

            //======== scrollPanelSql ========
            {
                scrollPanelSql.setViewportView(textSql);
            }
            spMain.setLeftComponent(scrollPanelSql);
        }

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally the split pane has container gaps on both sides, and vertically only below
        // it.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(spMain, GroupLayout.DEFAULT_SIZE, 476, Short.MAX_VALUE)
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(spMain, GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE)
                    .addContainerGap())
        );
    }

    @Override
    public void initRes() {
        southDataBorder = BorderFactory.createTitledBorder(
            SQLWorksheetLrb.get("SQLW_RESULTS_RESULTS"));
        southTextBorder = BorderFactory.createTitledBorder(
            SQLWorksheetLrb.get("SQLW_RESULTS_RESULTS"));
        southPlanBorder = BorderFactory.createTitledBorder(
            SQLWorksheetLrb.get("SQLW_RESULTS_EXPLAIN"));
    }

    @Override
    public void initUI() {

        // Replaces the GroupLayout from initComponents so results can switch between cards.
        this.southPane.setLayout(new CardLayout());

        this.southDataPanel = new JPanel();
        this.southDataPanel.setBorder(southDataBorder);
        this.southDataPanel.setLayout(new BorderLayout());

        this.tblResults = new GenericTable();
        // Fills the viewport height so the table area is filled even when there are few or no
        // rows.
        this.tblResults.setFillsViewportHeight(true);
        this.tblResults.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        this.spResults =
                new JScrollPane(this.tblResults, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        this.southDataPanel.add(this.navBar, BorderLayout.NORTH);
        this.southDataPanel.add(this.spResults, BorderLayout.CENTER);

        // Data is added first, so it is the card shown until a result arrives.
        this.southPane.add(RESULT_PANEL_DATA, this.southDataPanel);

        this.southTextPanel = new JPanel();
        this.southTextPanel.setBorder(southTextBorder);
        this.southTextPanel.setLayout(new BorderLayout());

        this.textPanelArea = new JEditorPane();

        this.spTextPanelArea =
                new JScrollPane(this.textPanelArea, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

        this.southTextPanel.add(this.spTextPanelArea, BorderLayout.CENTER);

        this.southPane.add(RESULT_PANEL_TEXT, this.southTextPanel);

        Font f = textSql.getFont();
        // Keeps the default family and style but fixes the size at 13 points.
        Font f2 = new Font(f.getName(), f.getStyle(), 13);
        textSql.setFont(f2);
        textSql.setText("");

        // enable the execute button only while there is SQL text
        this.textSql.addKeyListener(new KeyAdapter() {

                @Override
                public void keyReleased(KeyEvent e) {
                    final String text1 = SqlWorksheetMainPanel.this.textSql.getText();
                    // Enabled only when the pane holds text, so an empty pane leaves the editor
                    // toolbar's first button, Execute, disabled.
                    boolean enabled = (null != SqlWorksheetMainPanel.this.textSql) && !text1.isEmpty();
                    ((JButton)SqlWorksheetMainPanel.this._editor.getToolbar().getComponent(0)).setEnabled(enabled);
                }
            });
    }


    public String getSqlStatement() {

        String sqlText = this.textSql.getSelectedText();

        // A selection takes priority over the whole text.
        String text = (null != sqlText) ? sqlText : this.textSql.getText();

        if (text == null) {

            return text;
        }

        // Trims and then drops carriage returns, for example " a\r\nb " becomes "a\nb".
        return _stripCarriageReturns(text.trim());
    }

    private String _stripCarriageReturns(String text) {

        if (text == null) {

            return null;
        }

        StringBuffer answer = new StringBuffer(text.length());

        char[] chars = text.toCharArray();

        for (int i = 0; i < chars.length; ++i) {

            if (chars[i] != '\r') {

                answer.append(chars[i]);
            }
        }

        return answer.toString();
    }

    public void setSqlStatement(String stmt) {

        this.textSql.setText(stmt);
    }

    /**
     * Closes the old model first, then shows the text card when r is null and the data card
     * otherwise.
     */
    public final void setResultSet(ResultSet r, String msg, boolean f,
                                   String sql) {

        _closeTableModel();

        if (r == null) {

            _setResultSetText(msg, f);
        } else {

            _setResultSetData(r, sql);
        }
    }

    private final void _setResultSetData(ResultSet rs, String sql) {

        try {

            // A SQLException here is shown as error text instead, and _dataModel stays null.
            this._dataModel = new ResultSetTableModel(rs, sql, this.navBar);
            this.tblResults.setModel(this._dataModel);
            _showResultPane(RESULT_PANEL_DATA);
        } catch (SQLException e) {

            _setResultSetText(e.getMessage(), false);
        }

    }

    private void _closeTableModel() {

        if (this._dataModel != null) {

            this._dataModel.close();
            this._dataModel = null;
        }
    }

    private final void _setResultSetText(String msg, boolean success) {

        String outputString = "";

        if (success) {

            // msg must be non-null on success; "0" or "-1" mean completed, "1" means one row, and
            // any other count, for example "3", is shown after the rows text.
            if (msg.equals("0") || msg.equals("-1")) {

                outputString = SQLWorksheetLrb.get("SQLW_RESULTS_COMPLETED");
            } else if (msg.equals("1")) {

                outputString = SQLWorksheetLrb.get("SQLW_RESULTS_ONEROW");
            } else {

                outputString =
                        SQLWorksheetLrb.get("SQLW_RESULTS_ROWS") + " " + msg;
            }

            // Made editable only to set the text, then left read-only.
            this.textPanelArea.setEditable(true);
            this.textPanelArea.setText(outputString);
            this.textPanelArea.setEditable(false);
        } else {

            this.textPanelArea.setEditable(true);
            this.textPanelArea.setText(msg);
            this.textPanelArea.setEditable(false);
        }

        _showResultPane(RESULT_PANEL_TEXT);
    }


    private void _showResultPane(String key) {

        // Relies on the CardLayout that initUI set on southPane.
        CardLayout cl = (CardLayout)this.southPane.getLayout();
        cl.show(this.southPane, key);

    }


    /**
     * Get the help info object associated with this editor window.
     *
     * @return the help info object associated with this editor window.
     */
    public HelpInfo getHelpInfo() {

        return new HelpInfo("data_sql_viewer_help");
    }

    /**
     * Get the history list object.
     *
     * @return this object's history list instance.
     */
    private HistoryList getHistoryList() {

        // Created on first use and keyed by the class name.
        if (_history == null) {

            _history = new HistoryList(getClass().getName());
        }
        return _history;
    }


    /**
     * Show the history list of statements and update the editor with
     * the statement the user chose.
     */
    public final void doHistoryList() {

        String sql =
            SqlEditorHistoryDialog.runDialog(getHistoryList().getHistory(),
                                             this);

        // A null result from the dialog means nothing was chosen, so the text is left as it is.
        if (sql != null) {

            setText(sql);
        }
    }


    public void setText(String text) {

        this.textSql.setText(text);
    }


    public final void executeSql() {

        final String sql = getSqlStatement();

        // Whitespace-only input trims to empty and is ignored.
        if (sql == null || sql.length() < 1) {

            return;
        }

        // Recorded before running, so failing statements enter the history too.
        getHistoryList().update(sql);

        // Disables the toolbar buttons and the SQL pane until finished() runs.
        this.setEnabled(false);

        // Shows the working text and closes any previous model before the worker starts.
        setResultSet(null,
                     SQLWorksheetLrb.get("SQL_VIEWER_EDITOR_WORKING"), false,
                     sql);

        (new SwingWorker() {

                public Object construct() {

                    final SQLHelper helper = new SQLHelper();

                    try {

                        helper.pstmt =
                                SqlWorksheetMainPanel.this.connection.prepareStatement(sql);

                        // execute() returns true when the first result is a result set; otherwise
                        // the update count becomes the message, for example an UPDATE touching 3
                        // rows gives "3".
                        if (helper.pstmt.execute()) {

                            helper.rs = helper.pstmt.getResultSet();
                        } else {

                            helper.message =
                                    String.valueOf(helper.pstmt.getUpdateCount());
                            // With no result set, nothing will use the statement, so it is closed
                            // here.
                            helper.pstmt.close();
                        }
                                
                        helper.success = true;
                    } catch (Exception se) {

                        // On failure rs stays null and success stays false, so the exception
                        // message is shown as text.
                        helper.message = se.getMessage();
                        if (helper.pstmt != null) {

                            try {

                                helper.pstmt.close();
                            } catch (SQLException ce) {
                            }
                        }
                    }
                    return helper;
                }

                // Runs on the event thread after construct, where Swing updates belong.
                public void finished() {

                    try {

                        SQLHelper helper = (SQLHelper)this.get();

                        if (helper != null) {

                            SqlWorksheetMainPanel.this.setResultSet(helper.rs, helper.message,
                                         helper.success, sql);
                        }
                    } finally {

                        // In a finally block so the controls come back even if showing the result
                        // throws.
                        SqlWorksheetMainPanel.this.setEnabled(true);
                    }

                }
            }).start();
    }


    public String getText() {

        return this.textSql.getText();
    }


    @Override
    public void setEnabled(boolean enabled) {

        super.setEnabled(enabled);
        // Takes the Execute and History buttons from fixed positions 0 and 1 of the editor's
        // toolbar and casts them to JButton.
        JButton btnExecute = (JButton)_editor.getToolbar().getComponent(0);
        JButton btnHistory = (JButton)_editor.getToolbar().getComponent(1);
        btnExecute.setEnabled(enabled);
        btnHistory.setEnabled(enabled);

        this.textSql.setEditable(enabled);
    }

}
