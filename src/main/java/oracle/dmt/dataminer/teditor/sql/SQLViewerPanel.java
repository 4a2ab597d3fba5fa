/*
 * Shows the SQL of a workflow data node in a text pane with a find field in its titlebar, and
 * makes the pane read-only once the SQL arrives. The constructor builds the layout, then initUI
 * fills the pane with a loading message, wires the find field to a TextComponentSearchSupport over
 * the pane, marks the panel loading and starts a LoadUI worker. The worker's construct step
 * resolves the node from the editor context and asks the workflow model for its stacked SQL. Its
 * finished step either shows that text and marks the panel loaded or reports the failure in a
 * dialog, and in every case clears the loading flag.
 */
package oracle.dmt.dataminer.teditor.sql;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import oracle.dmt.dataminer.DataMinerViewGUI;
import oracle.dmt.dataminer.navigator.DataNode;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.WorkflowModel;
import oracle.dmt.dataminer.workflow.xmlschema.DataNodeType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;
import oracle.ide.help.HelpInfo;
import oracle.ide.util.SwingWorker;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.search.SearchEvent;
import oracle.javatools.ui.search.SearchField;
import oracle.javatools.ui.search.SearchListener;
import oracle.javatools.ui.search.TextComponentSearchSupport;

public class SQLViewerPanel extends DataMinerViewGUI {

    /**
     * Holds the loading message until the worker succeeds, then the fetched SQL, which may be
     * null.
     */
    private String _sql;
    private SearchField _jFilterCtl = new SearchField();
    private JTextPane _jSQLTextArea = new JTextPane();
    private Component _findPane;
    /**
     * Created in initUI over _jSQLTextArea; the find field's listener forwards every search to it.
     */
    TextComponentSearchSupport _textSearchComponent;
    private ComponentWithTitlebar<JComponent> _jComponentWithToolbar;

    /**
     * initComponents must run before initUI, because initUI places the scroll pane and toolbar
     * into _jComponentWithToolbar, which initComponents creates.
     */
    public SQLViewerPanel(Editor editor, Context context) {
        super(editor, context);
        initComponents();
        initRes();
        initUI();

    }

    private void initComponents() {
        _jComponentWithToolbar = new ComponentWithTitlebar();

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The titlebar component fills the panel inside container gaps, preferring 380 by 278 px
        // and able to grow without limit in both directions.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup().addContainerGap()
                .addComponent(_jComponentWithToolbar, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                .addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup().addContainerGap()
                .addComponent(_jComponentWithToolbar, GroupLayout.DEFAULT_SIZE, 278, Short.MAX_VALUE)
                .addContainerGap()));
    }

    @Override
    public void initRes() {

    }

    @Override
    public void initUI() {

        // This loading text stays visible until LoadUI.finished replaces it on success.
        _sql = SQLEditorLrb.get(SQLEditorLrb.SQL_VIEWER_EDITOR_LOADING);

        _textSearchComponent = new TextComponentSearchSupport(_jSQLTextArea);

        _jSQLTextArea.setText(_sql);

        JScrollPane pane = new JScrollPane(_jSQLTextArea);

        _jComponentWithToolbar.setComponent(pane);
        _jComponentWithToolbar.setLabel(new JLabel(SQLEditorLrb.get(SQLEditorLrb.SQL_VIEWER_TEXT_AREA_TITLE)));

        ControlBar toolbar = new ControlBar();
        _findPane = this.createFindPane();
        toolbar.add(_findPane);
        _jComponentWithToolbar.setControlBar(toolbar);

        _jFilterCtl.setStyle(SearchField.Style.FIND);
        _jFilterCtl.setPrompt(SQLEditorLrb.get(SQLEditorLrb.SQL_VIEWER_FIND));
        // The listener passes each event's direction and search text straight to the search
        // support over the text pane, so forward and backward finds both go through this one
        // listener.
        _jFilterCtl.addSearchListener(new SearchListener() {
            public void searchPerformed(SearchEvent searchEvent) {

                SearchEvent.Direction direction = searchEvent.getDirection();
                String searchText = searchEvent.getSearchText();
                _textSearchComponent.search(direction, searchText);
            }

            public void searchCategoryChanged(SearchEvent searchEvent) {

            }
        });

        // Mark the editor busy while the SQL is retrieved.
        setLoading(true);

        // start the worker thread.
        new LoadUI().start();
    }

    /**
     * Subclasses may override this method to alter the position, size, or
     * appearance of the Find pane in the ControlBar.
     *
     * @return the Find pane
     */
    protected Component createFindPane() {
        // Wraps the find field in a horizontal box with 2 px padding above and below, then keeps
        // the box's own preferred height but fixes its width. The preferred and maximum widths are
        // 200 px and the minimum is 120 px. For example, a preferred size of 180x24 becomes 200x24
        // for preferred and maximum, and 120x24 for minimum.
        JComponent box = new Box(BoxLayout.LINE_AXIS);
        box.setName("Find");
        box.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 0));
        box.add(_jFilterCtl);

        // The find control is sized in pixels.
        Dimension prefSize = box.getPreferredSize();
        Dimension maxSize = derive(prefSize, 200);
        Dimension minSize = derive(prefSize, 120);
        box.setPreferredSize(maxSize);
        box.setMaximumSize(maxSize);
        box.setMinimumSize(minSize);
        return box;
    }

    /**
     * Only the height of the given size is kept and the width is replaced; the argument itself is
     * not modified.
     */
    private Dimension derive(Dimension size, int newWidth) {
        return new Dimension(newWidth, size.height);
    }

    public HelpInfo getHelpInfo() {
        return new HelpInfo("dm_datasourceviewer_sql");
    }

    private String getStackedSQL() {

        // Expects the context node to be a DataNode whose repository data is a DataNodeType. A
        // different type throws ClassCastException, and a null parent or ancestor throws
        // NullPointerException; LoadUI.construct catches both and reports them.
        DataNode dNode = (DataNode) this.getContext().getNode();

        WorkflowNode gNode = (WorkflowNode) dNode.getParent().getAncestor(WorkflowNode.class);

        WorkflowModel model = gNode.getWorkflowModel();

        // A missing model yields null, which LoadUI still treats as a successful load.
        if (model == null) {
            return null;
        }

        // The context node's repository id is matched against the model's metadata ids to find the
        // model node that builds the SQL.
        AbstractDataNode node = (AbstractDataNode) model.findNodeByMetadataId(((DataNodeType) dNode.getRepositoryData()).getId());

        // No matching node in the workflow model
        if (node == null) {
            return null;
        }

        return node.getStackedSQL(model);
    }

    /**
     * Fetches the SQL in a worker and then applies it to the panel. construct records either the
     * result or the exception in the fields below, and finished reads those fields to decide what
     * to show.
     */
    private class LoadUI extends SwingWorker {

        Exception _ex = null;
        boolean _success = false;
        String sql = null;

        public LoadUI(boolean flag) {
        }

        public LoadUI() {
        }

        public Object construct() {

            // Any exception from getStackedSQL, including casts and nulls, is kept in _ex instead
            // of escaping, so finished can present it in a dialog.
            try {
                sql = getStackedSQL();
                _success = true;
            } catch (Exception ex) {
                _ex = ex;
                _success = false;
            }

            return sql;
        }

        public void finished() {

            try {

                // A null sql still takes this branch, so setText receives null when no model or no
                // matching node was found.
                if (_success && _ex == null) {

                    _sql = sql;
                    _jSQLTextArea.setEditable(false);
                    _jSQLTextArea.setText(_sql);

                    // Need to schedule these two actions because the new text
                    // has to be posted to the component before these messages
                    // will work as expected.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            // put the caret at the end so the text is scrolled
                            // to the bottom
                            _jSQLTextArea.setCaretPosition(_jSQLTextArea.getDocument().getLength());

                            // reset the caret to zero so the text is scrolled
                            // to the top
                            _jSQLTextArea.moveCaretPosition(0);
                            // moveCaretPosition(0) selects everything from the end back to the
                            // start; select(0, 0) then drops that selection and leaves the caret
                            // at the top.
                            _jSQLTextArea.select(0, 0);
                        }
                    });

                    // The panel is marked loaded only on this path, so the failure dialogs below
                    // leave the loaded state unchanged.
                    SQLViewerPanel.this.setLoaded(true);

                } else if (_ex != null) {
                    // Shows the caught exception with the localized title and message, owned by
                    // the IDE main window.
                    ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), _ex,
                                                        SQLEditorLrb.get(SQLEditorLrb.SQL_VIEWER_FAILURE_TITLE),
                                                        SQLEditorLrb.get(SQLEditorLrb.SQL_VIEWER_FAILURE_MESG), null);

                } else {
                    MessageDialog.error(Ide.getMainWindow(), null,
                                        SQLEditorLrb.get(SQLEditorLrb.SQL_VIEWER_FAILURE_TITLE),
                                        SQLEditorLrb.get(SQLEditorLrb.SQL_VIEWER_FAILURE_TITLE));
                }

            } catch (Exception e) {
                // Errors while updating the UI are ignored.
                return;
            } finally {
                // Placed in finally so the busy state set in initUI is cleared after success,
                // after failure, and even when a dialog call throws.
                SQLViewerPanel.this.setLoading(false);
            }
        }
    }
}
