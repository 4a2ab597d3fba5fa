/*
 * Builds the SQL editor view: a toolbar and SQL text pane on top of a split, with a card-switched
 * results area below that holds a data table, an explain panel and a message pane. executeSql
 * reads the selected or full SQL text and records it in the history. It then disables the view,
 * shows a working message and runs the query on a SwingWorker through the connection passed to the
 * constructor. When the worker finishes, setResultSet closes the previous table model and shows
 * either the rows or a status or error text, and the view is re-enabled. The buttons exist only
 * after jbInit, so setEnabled relies on the constructor having finished.
 */
package oracle.dmt.dataminer.sqlworksheet;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.dmt.dataminer.DataMinerViewGUI;
import oracle.dmt.dataminer.utils.SQLHelper;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.help.HelpInfo;
import oracle.ide.util.SwingWorker;

/*
  Main view of the SQL editor: a query pane with a toolbar above a
  results pane. The results pane shows either a table with the rows
  of the query or a text area with a status or error message.
*/
public class SqlEditorMainPanel extends DataMinerViewGUI {
        // --- card names for CardLayout
        private static final String RESULT_PANEL_DATA = "Data";
        /**
         * Card key for the explain panel, which is titled with the SQLW_RESULTS_EXPLAIN text;
         * _showResultPane switches cards by these keys.
         */
        private static final String RESULT_PANEL_EXPLAIN = "Explain";
        private static final String RESULT_PANEL_TEXT = "Text";

        BorderLayout borderLayout1 = new BorderLayout();
        JSplitPane spMain = new JSplitPane();
        JPanel northPanel = new JPanel();
        JPanel southPane = new JPanel();
        JPanel southDataPanel = new JPanel();
        JPanel southTextPanel = new JPanel();
        JEditorPane textPanelArea = new JEditorPane();
        /**
         * Read-only message pane for status and error text, shown as the Text card.
         */
        JScrollPane spTextPanelArea = new JScrollPane(textPanelArea,
                                                      ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS , ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        JPanel southPlanPanel = new JPanel();
        BorderLayout borderLayout2 = new BorderLayout();
        Toolbar toolBar = new Toolbar(
                (JFrame) getParent());
        JEditorPane taSql = new JEditorPane();
        JScrollPane spSql = new JScrollPane(taSql,
                                            ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS ,
                                            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        /**
         * Table for query rows; its model is replaced with a new ResultSetTableModel for every
         * query that returns a result set.
         */
        JTable tblResults = new JTable();
        JScrollPane spResults = new JScrollPane(tblResults,
                      ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS ,
                      ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        BorderLayout southDataLayout = new BorderLayout();
        BorderLayout southTextLayout = new BorderLayout();
        BorderLayout southPlanLayout = new BorderLayout();

        /**
         * Both buttons stay null until jbInit creates them.
         */
        DM4JToolButton btnExecute = null;
        DM4JToolButton btnHistory = null;
        Border northBorder = BorderFactory.createEmptyBorder();
        Border southDataBorder = BorderFactory.createTitledBorder(
                         SQLWorksheetLrb.get("SQLW_RESULTS_RESULTS"));
        Border southTextBorder = BorderFactory.createTitledBorder(
            SQLWorksheetLrb.get("SQLW_RESULTS_RESULTS"));
        Border southPlanBorder = BorderFactory.createTitledBorder(
            SQLWorksheetLrb.get("SQLW_RESULTS_EXPLAIN"));

        DefaultResultSetNavigationBar navBar =
           new DefaultResultSetNavigationBar();
        /**
         * The model currently shown in tblResults, or null; _closeTableModel closes and clears it
         * before every new result, so at most one model is open at a time.
         */
        ResultSetTableModel _dataModel = null;
        /**
         * Static, so the icons are loaded once by the first instance's jbInit and then shared by
         * all instances.
         */
        private static Icon _historyIcon;
        private static Icon _runIcon;

        //---------------------------------------
        // instance variables
        //---------------------------------------

        private Connection connection ;

        /**
         * A list of previous SQL statements.
         */
        private HistoryList _history;

        public SqlEditorMainPanel(Editor editor, Context ctx, Connection connection)
            throws Exception {
            super(editor,ctx);
            this.connection = connection ;
            // Order matters: jbInit creates the buttons that postInit and setEnabled use.
            initRes();
            initUI();            

            jbInit();
            postInit();
        }

        @Override
        public void initRes() {

        }

        @Override
        public void initUI() {

          taSql.addKeyListener( new KeyAdapter() {
               @Override
               public void keyTyped(KeyEvent e) {
                   // Ctrl+Enter typed in the SQL pane runs the statement, the same as the Execute
                   // button.
                   if ( e.getKeyChar() == KeyEvent.VK_ENTER && e.isControlDown()) {
                      executeSql();
                   }
               }
          });

           tblResults.addMouseListener(new MouseListener() {
             public void mouseClicked(MouseEvent e) {
             }

             public void mouseEntered(MouseEvent e) {
             }

             public void mouseExited(MouseEvent e) {
             }

             public void mousePressed(MouseEvent e) {
                 // Checked on both press and release because platforms differ on which event is
                 // the popup trigger.
                 _tryContextMenu(e);
             }

             public void mouseReleased(MouseEvent e) {
                 _tryContextMenu(e);
             }
           });

        }

        private void _tryContextMenu(MouseEvent e) {
              e.getComponent().requestFocus();
              if (!e.isPopupTrigger()) {
                  return;
              }
        }

        @Override
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);
            // These dereference the buttons, so this works only after jbInit has assigned them.
            this.btnExecute.setEnabled(enabled);
            this.btnHistory.setEnabled(enabled);
            // Making the SQL pane read-only during a run keeps the text fixed while it executes.
            this.taSql.setEditable(enabled);
        }

        //---------------------------------------
        // methods
        //---------------------------------------

        private void jbInit() throws Exception {
                this.setLayout(borderLayout1);

                spMain.setOrientation(JSplitPane.VERTICAL_SPLIT);
                northPanel.setBorder(northBorder);

                southDataPanel.setBorder(southDataBorder);
                southDataPanel.setLayout(southDataLayout);

                southTextPanel.setBorder(southTextBorder);
                southTextPanel.setLayout(southTextLayout);

                southPlanPanel.setBorder(southPlanBorder);
                southPlanPanel.setLayout(southPlanLayout);

                Font f = taSql.getFont();
                // Keeps the default font family and style but fixes the size at 13 points.
                Font f2 = new Font(f.getName(), f.getStyle(), 13);
                taSql.setFont(f2);
                taSql.setText("");

                textPanelArea.setText("");

                // Only the history icon is checked because both icons are always assigned
                // together.
                if (_historyIcon == null) {
                    _historyIcon = UIResourceHelper.getImageIcon(this.getClass(), SQLWorksheetLrb.get("HISTORY_ICON"));
                    _runIcon = UIResourceHelper.getImageIcon(this.getClass(), SQLWorksheetLrb.get("RUN_ICON"));
                }
                this.btnHistory = new DM4JToolButton( new ToggleAction("History",_historyIcon));
                this.btnExecute = new DM4JToolButton( new ToggleAction("Execute",_runIcon));

                toolBar.add(btnExecute, null);
                toolBar.add(btnHistory,null);

                // Both buttons are wrapped around a ToggleAction that carries only a label and an
                // icon; the real work is wired through these listeners.
                this.btnHistory.addActionListener( new ActionListener() {
                     public void actionPerformed(ActionEvent e) {
                         doHistoryList();
                     }
                });


                this.btnExecute.addActionListener( new ActionListener() {
                   public void actionPerformed(ActionEvent e) {
                       executeSql();
                   }
                });

                northPanel.setLayout(borderLayout2);
                northPanel.add(toolBar, BorderLayout.NORTH);
                northPanel.add(spSql,BorderLayout.CENTER);
                // Sets the preferred height of the top half to 200 pixels, alongside the divider
                // position set below.
                northPanel.setPreferredSize( new Dimension(200,200));

                spMain.setLeftComponent(northPanel);

                // Each card is added under its key; the first card added, Data, is the one shown
                // at first.
                southPane.setLayout(new CardLayout());
                southPane.add(RESULT_PANEL_DATA, southDataPanel);
                southDataPanel.add(this.navBar, BorderLayout.NORTH);
                southDataPanel.add(spResults, BorderLayout.CENTER);

                southPane.add(RESULT_PANEL_EXPLAIN,southPlanPanel);

                southPane.add(RESULT_PANEL_TEXT, southTextPanel);
                southTextPanel.add(this.spTextPanelArea, BorderLayout.CENTER);

                spMain.setRightComponent(southPane);
                // Revalidates before setting the divider to 150 pixels from the top.
                spMain.revalidate();
                spMain.setDividerLocation(150);

                this.add(spMain, java.awt.BorderLayout.CENTER);

                // With auto-resize off, wide result sets keep their column widths, and the
                // horizontal scrollbar of spResults appears as needed.
                tblResults.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        }

        private void postInit() throws Exception {
             this.btnHistory.setToolTipText(SQLWorksheetLrb.get("SQLW_EDITOR_HISTORY"));
             this.btnExecute.setToolTipText(SQLWorksheetLrb.get("SQLW_EDITOR_EXECUTE"));

             ListSelectionModel lm = tblResults.getSelectionModel();
             lm.addListSelectionListener( new ListSelectionListener() {
                  public void valueChanged(ListSelectionEvent e) {
                  }
            });

        }


        public String getSqlStatement() {

            // A selection takes priority, so selecting one statement among several runs only that
            // one.
            String sqlText = taSql.getSelectedText();

            String text = (null != sqlText) ? sqlText : taSql.getText();

            if (text == null) {

                return text;
            }

            // Trims and then removes carriage returns, for example "  select 1\r\nfrom t \r\n"
            // becomes "select 1\nfrom t".
            return _stripCarriageReturns(text.trim());
        }

        private String _stripCarriageReturns(String text) {

            if (text == null) {

                return null;
            }

            // Sized to the input length because the output can only be the same length or shorter.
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

            taSql.setText(stmt);
        }

        /**
         * r is the query result or null, msg is a count or message text, f is the success flag,
         * and sql is the statement text; the previous model is closed first in both branches.
         */
        public final void setResultSet(ResultSet r, String msg, boolean f,String sql) {

          _closeTableModel();
          if (r == null) {
             _setResultSetText(msg,f);
          } else {
             _setResultSetData(r,sql);
          }
       }

       private final void _setResultSetData(ResultSet rs,String sql) {

         try {
             // If building the model throws SQLException, the error message is shown in the text
             // card and _dataModel stays null.
             this._dataModel = new ResultSetTableModel(rs,sql,navBar);
             this.tblResults.setModel( this._dataModel );
             _showResultPane(RESULT_PANEL_DATA);

         } catch (SQLException e) {

                   _setResultSetText(e.getMessage(),false);
         }

      }

      private void _closeTableModel() {
          if (this._dataModel != null) {
              // Cleared after closing so a second call does not close the same model again.
              this._dataModel.close();
              this._dataModel = null;
          }
      }

       private final void _setResultSetText(String msg,boolean success) {
          String outputString = "";
          if (success)  {
             // On success msg is a count string and must be non-null: "0" or "-1" show the
             // completed text, "1" shows the one-row text, and any other value, for example "25",
             // shows the rows text followed by " 25".
             if (msg.equals("0") || msg.equals("-1")) {
                outputString = SQLWorksheetLrb.get("SQLW_RESULTS_COMPLETED");
             } else if (msg.equals("1")){
                outputString = SQLWorksheetLrb.get("SQLW_RESULTS_ONEROW");
             } else {
                outputString = SQLWorksheetLrb.get("SQLW_RESULTS_ROWS") + " "  +
                           msg;
           }
          // The pane is made editable only long enough to set the text and is left read-only.
          this.textPanelArea.setEditable(true);
          this.textPanelArea.setText(outputString);
          this.textPanelArea.setEditable(false);
     } else {
             // On failure msg is shown verbatim, whether it is an error message or the working
             // notice.
             this.textPanelArea.setEditable(true);
             this.textPanelArea.setText(msg);
             this.textPanelArea.setEditable(false);
        }
        _showResultPane(RESULT_PANEL_TEXT);
    }

    

    private void _showResultPane(String key) {

          // Relies on southPane having had a CardLayout set in jbInit.
          CardLayout cl = (CardLayout) this.southPane.getLayout();
          cl.show(southPane, key);

    }

    

    
    /**
     * Get the help info object associated with this editor window.
     * 
     * @return the help info object associated with this editor window.
     */
    public HelpInfo getHelpInfo(){

        return new HelpInfo("data_sql_viewer_help");
    }

    /**
     * Get the history list object.
     * 
     * @return this object's history list instance.
     */
    HistoryList getHistoryList() {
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
        String sql = SqlEditorHistoryDialog.runDialog(
                getHistoryList().getHistory(), this);
        // runDialog returns null when nothing is chosen, and then the editor text is left
        // unchanged.
        if (sql != null) {
            setText(sql);
        }
    }

    public void setText(String text) {
        this.taSql.setText(text);
    }

    public final void executeSql() {

        final String sql = getSqlStatement();

        // Empty or whitespace-only input is ignored: no history entry is added and nothing runs.
        if (sql == null || sql.length() < 1) {

            return;
        }

        // The statement is recorded before it runs, so failing statements are kept in history as
        // well.
        getHistoryList().update(sql);

        // Disabling blocks another execution until finished() re-enables the view.
        this.setEnabled( false );

        // A null result with success false routes the working text to the message pane and also
        // closes the previous model.
        setResultSet(null,SQLWorksheetLrb.get("SQL_VIEWER_EDITOR_WORKING"),false,sql);

        (new SwingWorker() {

            // Runs off the event thread, and its result is collected in an SQLHelper.
            public Object construct() {

                final SQLHelper helper = new SQLHelper();

                try {

                    helper.pstmt = SqlEditorMainPanel.this.connection.prepareStatement(sql);
                    
                    // executeQuery is used, so under JDBC a statement that yields no result set
                    // ends in the catch branch and its message is shown as an error.
                    helper.rs = helper.pstmt.executeQuery();
                    
                    helper.success = true;

                }catch (Exception se) {

                    // On failure rs stays null and success stays false, so setResultSet shows this
                    // message as text; the statement is closed here because no model will own it.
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

            // Runs on the event thread after construct, so it is where the Swing components are
            // updated.
            public void finished() {

                try {

                    SQLHelper helper = (SQLHelper) this.get();

                    if (helper != null) {

                        SqlEditorMainPanel.this.setResultSet(helper.rs, helper.message, helper.success,sql);
                    }

                }finally {

                    // In a finally block so the view is re-enabled even if showing the result
                    // throws.
                    SqlEditorMainPanel.this.setEnabled( true );
                }

            }

        }).start();
    }

    public String getText() {
       return taSql.getText();
    }


}
