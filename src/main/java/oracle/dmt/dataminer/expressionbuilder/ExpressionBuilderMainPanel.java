/*
 * Builds the editing panel of the expression builder dialog. It holds an attribute tree and a
 * function tree on tabs, an expression text area with operator buttons, and a read-only validation
 * area. A background LoadUI worker fills the attribute tree from either the workflow node's output
 * attributes or database column details. The function tree is built at once from
 * SQLExpressionItemData lists chosen by the context type. Picking a tree item or an operator
 * splices text into the editor at the caret or over the selection. Validation wraps the expression
 * in a SQL statement shaped by the context type and runs it on a fresh connection, and doWork
 * combines the output-name checks with revalidation of an edited expression.
 */
package oracle.dmt.dataminer.expressionbuilder;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.bali.ewt.help.HelpUtils;
import oracle.dmt.dataminer.navigator.ConnectionFolder;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.repository.DatabaseMetadataUtils;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.utils.SQLHelper;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.util.SwingWorker;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

/**
 * Components are placed through addFilledComponent from the GriddedPanel base. The panel keeps no
 * connection between calls: every database check opens its own and closes it in a finally block.
 */
public class ExpressionBuilderMainPanel extends GriddedPanel {

    /**
     * The context drives nearly every branch: which function categories appear, whether the name
     * field exists, where attributes come from and which validation statement is built.
     */
    private AbstractExpressionBuilderContext  m_ebc = null;
    private ExpressionBuilderDialog           m_parent = null;
    /**
     * Set by the editor's document listener on every edit. It is cleared only after a validation
     * passes or a failure is accepted because upstream nodes are incomplete, and doWork
     * revalidates only while it is true.
     */
    private boolean                           m_expressionDirty = false;
    /**
     * Passed to Connections.getUniqueConnection each time a database connection is needed.
     */
    private Context                           m_context = null;
    /**
     * Column name the compute-field context held when the panel opened. Both duplicate checks skip
     * a match against it, so a field can be reopened and saved under its own name.
     */
    private String                            m_origAttribName = null;
        
    /**
     * MessageFormat templates. The plain forms read from a double-quoted schema and table, and the
     * forms ending in 2 wrap the context's own query as a subquery. Example: expression A+1, name
     * "X", schema S and table T give SELECT A+1 AS "X" FROM "S"."T".
     */
    private static final  String                     newAttributeQuery = "SELECT {0} AS {1} FROM \"{2}\".\"{3}\"";
    private static final String                      aggregateQuery = "SELECT {0} FROM \"{1}\".\"{2}\"";
    private static final String                      filter2DQuery = "SELECT * FROM \"{0}\".\"{1}\" WHERE {2}";    
    private static final String                      newAttributeQuery2 = "SELECT {0} AS {1} FROM ( {2} )"; 
    private static final String                      aggregateQuery2 = "SELECT {0} FROM ( {1} )";
    private static final String                      filter2DQuery2 = "SELECT * FROM ( {0} ) WHERE {1}";
    private static final String                      filterJoinQuery2 = "{0} AND ( {1} )";
    /**
     * Limit passed to StringUtils.checkStringLength when the output column name is checked.
     */
    private static final int                         ATTRIBUTE_NAME_LENGTH_MAX = 30;


    /**
     * Two tabs, one holding the attribute tree and one the function tree.
     */
    private JTabbedPane                       m_tpExprAssist = new JTabbedPane();
    private JTree                             m_treeAttributeList = new JTree();
    private JTree                             m_treeFunctionList = new JTree();
    
    /**
     * Created only for ComputeFieldContext and otherwise left null; enableOutputName checks for
     * null before using it.
     */
    private JTextField                        m_txtAttributeName = null;
    private JTextArea                         m_taExpressionEditor = null;
    private JTextArea                         m_taValidationResults = new JTextArea();
    private JButton                           m_btnValidate = new JButton();

    /**
     * Shows the data type of whichever attribute is selected in the attribute tree.
     */
    private JLabel                            m_attrDatatype = new JLabel();
    
    /**
     * Sixteen operator buttons that fill the two-by-eight grid built in jbInit. Each button's
     * label is inserted at the caret with one space on both sides.
     */
    private final JButton[] btnFunctions = { new JButton("<"), new JButton(">"),
                                            new JButton("<="), new JButton(">="), new JButton("!="),
                                            new JButton("="), new JButton("Or"), new JButton("And"),
                                            new JButton("("), new JButton(")"), new JButton("||"),
                                            new JButton("+"), new JButton("-"), new JButton("*"),
                                            new JButton("/"), new JButton("%") };
    
    
    /**
     * The original name is captured before jbInit builds the name field from the same context
     * value. Any exception while building is only printed, which can leave the panel partly built.
     */
    public ExpressionBuilderMainPanel(Context context, AbstractExpressionBuilderContext ebc2,
                                      ExpressionBuilderDialog dialog) 
    {
        try
        {
            this.m_context = context;
            this.m_ebc = ebc2;
            this.m_parent = dialog;
            if (m_ebc instanceof ComputeFieldContext) {
                this.m_origAttribName = ((ComputeFieldContext)m_ebc).getAttributeName();
            }
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Has no effect for contexts other than ComputeFieldContext, because they have no name field.
     */
    public void enableOutputName(boolean enabled) {
        if (m_txtAttributeName != null) {
            m_txtAttributeName.setEnabled(enabled);
        }
    }
    
    /**
     * Both trees are loaded before layout. The attribute load finishes in the background, so that
     * tree shows a single loading node until the worker completes. The row counter moves past each
     * placed component so later ones stack below it.
     */
    private void jbInit() throws Exception{

        int     row = 0;
        
        loadAttributeList();
        loadFunctionList();

        JScrollPane spAttributeList = new JScrollPane();
        JScrollPane spFunctionList = new JScrollPane();

        spAttributeList.getViewport().add(m_treeAttributeList);
        spFunctionList.getViewport().add(m_treeFunctionList);
        spAttributeList.setMinimumSize(new Dimension(250, 50));        
        spFunctionList.setMinimumSize(new Dimension(250, 50));        
        
        m_tpExprAssist.add(DialogsLrb.get("EXPBLDR_TAB_ATTRIBUTES"), spAttributeList);
        m_tpExprAssist.add(DialogsLrb.get("EXPBLDR_TAB_FUNCTIONS"), spFunctionList);
        addFilledComponent(m_tpExprAssist, TOPLABELITEMINSETS, row, 0, 1, 8, 1);
        addFilledComponent(m_attrDatatype, LASTINGROUP, row + 8, 0, 1, 1, 2);
        
        final JLabel jLblExpression = new JLabel(DialogsLrb.get("EXPBLDR_PANEL_EXPRESSION"));
        
        // Only the compute-field context gets a name row, which pushes the expression label down
        // one row.
        if (m_ebc instanceof ComputeFieldContext) {
            String attributeName = ((ComputeFieldContext)m_ebc).getAttributeName();
            m_txtAttributeName = new JTextField(attributeName);
            JLabel jLblName = new JLabel(DialogsLrb.get("EXPBLDR_PANEL_COLUMN_NAME"));
            jLblName.setLabelFor(m_txtAttributeName);
            addFilledComponent(jLblName, TOPLABELITEMINSETS, row, 1, 1, 1, 2);
            addFilledComponent(m_txtAttributeName, TOPLABELITEMINSETS, row++, 2, 2, 1, 2);
            addFilledComponent(jLblExpression, TOPLABELITEMINSETS, row++, 1, 3, 1, 2);
        } else{
            addFilledComponent(jLblExpression, TOPLABELITEMINSETS, row++, 1, 3, 1, 2);
        }

        // The editor starts with the context's current expression. The document listener is
        // attached after the text is set, so the initial text does not mark the expression dirty.
        m_taExpressionEditor = new JTextArea(m_ebc.getExpression());
        m_taExpressionEditor.setEditable(true);
        m_taExpressionEditor.setLineWrap(true);
        m_taExpressionEditor.setWrapStyleWord(true);
        
        // Any insertion, removal or attribute change means the stored validation result no longer
        // applies.
        m_taExpressionEditor.getDocument().addDocumentListener(new DocumentListener() {
            public void changedUpdate(DocumentEvent e) {

                setExpressionDirty(true);
            }

            public void insertUpdate(DocumentEvent e) {

                setExpressionDirty(true);
            }

            public void removeUpdate(DocumentEvent e) {

                setExpressionDirty(true);
            }
        });

        JScrollPane spExpressionEditor = new JScrollPane();
        spExpressionEditor.getViewport().add(m_taExpressionEditor);
        addFilledComponent(spExpressionEditor, MIDLABELITEMINSETS, row, 1, 4, 2, 1);
        // The editor spans two rows, so the next component starts two rows lower.
        row = row + 2;

        JPanel pnlFunctions = new JPanel();
        GridLayout grdLayout = new GridLayout(2, 8);
        grdLayout.setHgap(2);
        grdLayout.setVgap(2);
        
        pnlFunctions.setLayout(grdLayout);
        // Minimum, preferred and maximum sizes are all 500 by 50, which keeps the button grid from
        // stretching with the dialog.
        pnlFunctions.setMinimumSize(new Dimension(500, 50));
        pnlFunctions.setPreferredSize(new Dimension(500, 50));
        pnlFunctions.setMaximumSize(new Dimension(500, 50));
        
        for (int i = 0; i < btnFunctions.length; i++) {
            
            btnFunctions[i].setMinimumSize(new Dimension(50, 30));
            pnlFunctions.add(btnFunctions[i]);
            // Copied into a final local so the listener can reach the button for this index.
            final int x = i;
            btnFunctions[i].addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    
					// Example: caret at 5 and button <= insert " <= ", four characters, and the
					// caret moves to 9. Unlike insertText, this ignores any selection and inserts
					// at the caret.
					final int cursorPos = m_taExpressionEditor.getCaretPosition();
					final String str = " " + btnFunctions[x].getText() + " ";
					m_taExpressionEditor.insert(str, cursorPos);
					m_taExpressionEditor.setCaretPosition(cursorPos + str.length());
					m_taExpressionEditor.requestFocus();
                    
                }
            });        
        }

        addFilledComponent(pnlFunctions, TOPLABELITEMINSETS, row++, 1, 4, 1, 0);        
        addFilledComponent(new JLabel(DialogsLrb.get("EXPBLDR_PANEL_VALIDATION_RESULTS")),
                           TOPLABELITEMINSETS, row++, 1, 3, 1, 2);
        m_taValidationResults.setEditable(false);
        m_taValidationResults.setLineWrap(true);
        m_taValidationResults.setWrapStyleWord(true);

        JScrollPane spValidationResults = new JScrollPane();
        spValidationResults.getViewport().add(m_taValidationResults);
        addFilledComponent(spValidationResults, MIDLABELITEMINSETS, row, 1, 3, 2, 1);
        addFilledComponent(m_btnValidate, MIDLABELITEMINSETS, row, 4, 2);
        
        m_btnValidate.setText(DialogsLrb.get("EXPBLDR_PANEL_VALIDATE"));
        m_btnValidate.addActionListener(new ActionListener() {
            
            // Shows a wait cursor while the statement runs, and the finally block restores it even
            // when validation throws.
            public void actionPerformed(ActionEvent e) {

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));              
                try {
                    // A false result has already shown its own error dialog. Success clears the
                    // dirty flag, so doWork will not validate the same text again.
                    if (validateExpression()) {
                        setValidationAreaText(DialogsLrb.get("EXPBLDR_PANEL_VALIDATE_SUCCESS"));
                        setExpressionDirty(false);
                    }
                }
                catch (Exception ex)
                {
                    // When the statement fails and validateCompleteChain(false) returns false,
                    // upstream nodes are incomplete. The failure is then reported as information
                    // and the expression is accepted unvalidated. Otherwise the database error
                    // text is shown in the results area and the flag stays set.
                    if (!m_ebc.getNode().validateCompleteChain(false)) {
                        String message = DialogsLrb.get("EXPBLDR_ERROR_PARENT_NODES_NOT_COMPLETE");
                        MessageDialog.information(Ide.getMainWindow(), message, DialogsLrb.get("EXPBLDR_TITLE"), null);
                        setValidationAreaText(DialogsLrb.get("EXPBLDR_PANEL_VALIDATE_IGNORE"));
                        setExpressionDirty(false);
                    }
                    else {
                        setValidationAreaText(ex.getLocalizedMessage());
                    }
                }
                finally
                {
                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));                    
                }
            }
        });
        HelpUtils.setHelpID(this, "expression_builder");
    }

    /**
     * Collects the labels of the root's direct children only. For most contexts these are column
     * names, but for FilterJoinContext they are the source node folders. While the loading
     * placeholder is still the model, the root has no children and the vector is empty.
     */
    public Vector getSourceAttributeNames(){
        
        Vector            vSourceAttributeList = new Vector();
        DefaultTreeModel  model = (DefaultTreeModel)this.m_treeAttributeList.getModel();
        DefaultMutableTreeNode root = (DefaultMutableTreeNode)model.getRoot();
        int               children = root.getChildCount();
        
        for (int i = 0; i < children; i++){
            DefaultMutableTreeNode child = (DefaultMutableTreeNode)root.getChildAt(i);
            vSourceAttributeList.add(child.getUserObject().toString());
        }
       
        return vSourceAttributeList;
    }

    /**
     * Installs the selection listener and a loading placeholder, then starts the LoadUI worker,
     * which replaces the model when it finishes.
     */
    private void loadAttributeList() 
    {
        DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
        renderer.setLeafIcon(null);
        m_treeAttributeList.setCellRenderer(renderer);
        m_treeAttributeList.addTreeSelectionListener(new TreeSelectionListener() {

            public void valueChanged(TreeSelectionEvent TreeSelectionEvent) {

                // Fires for any node, including folders and the root. Only AttrObject leaves carry
                // a type; other nodes show the message with an empty type.
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)m_treeAttributeList.getLastSelectedPathComponent();
                if (node == null)
                    return;
                Object nodeObj = node.getUserObject();
                String axtrType = "";
                if (nodeObj instanceof AttrObject){
                    axtrType = ((AttrObject)nodeObj).toDataType();
                    
                }
                String strAttrDatatype = MessageFormat.format(DialogsLrb.get("EXPBLDR_TAB_ATTRIBUTES_TYPE"), axtrType);
                m_attrDatatype.setText(strAttrDatatype);
            }            
            
        });
        
        m_treeAttributeList.setModel(new DefaultTreeModel(new DefaultMutableTreeNode(DialogsLrb.get("EXPBLDR_TAB_LOADING"))));
        
        LoadUI loader = new LoadUI();
        
        loader.start();      
        
    }
    /**
     * Wraps one column-info vector of name, data type and default mining type. toString gives the
     * name, so the tree displays it and the inserted text quotes it.
     */
    class AttrObject{
        Vector _columnInfo;        
        AttrObject(Vector columninfo){
            _columnInfo = columninfo;
        }        
        public String toString(){
            return _columnInfo.get(0).toString();
        }
        public String toDataType(){
            return _columnInfo.get(1).toString();
        }
    }
    
    /**
     * Orders column-info vectors by their first element, the column name, using case-sensitive
     * String ordering.
     */
    class ColumnInfoComparator implements Comparator{

        public int compare(Object obj, Object obj1) {

            Vector a = (Vector)obj;
            Vector b = (Vector)obj1;
            return((String)a.get(0)).compareTo((String)b.get(0));
        }

        ColumnInfoComparator(){

        }
    }

    /**
     * Does the connection and metadata work in construct, then applies the outcome in finished.
     * The attribute tree's key and mouse listeners are attached only there, so before a successful
     * load Enter and double-click on that tree insert nothing.
     */
    private class LoadUI extends SwingWorker
    {

        /**
         * Written by construct and read by finished, which chooses its branch from _success.
         */
        private DefaultTreeModel _model = null;
        Exception                _ex = null;
        boolean                  _success = false;

        public LoadUI()
        {
            super();
        }
        public Object construct()
        {
            Connection conn = null;
            try{
                // Any failure here or below is stored in _ex and reported by finished.
                conn = Connections.getUniqueConnection(m_context);

                String userName = conn.getMetaData().getUserName();
                if( StringUtils.isDoubleQuotedString(userName) )
                    userName=StringUtils.trimDoubleQuotes(userName);
                else
                    userName = userName.toUpperCase();

                AbstractNode anSourceNodes[] = null;
                DefaultMutableTreeNode root = null;

                // Builds a two-level tree: one folder per data source node, labelled with its data
                // name and holding that node's output attributes in model order. Source nodes that
                // are not AbstractDataNode get no folder.
                if (m_ebc instanceof FilterJoinContext)
                {
                    anSourceNodes = ((FilterJoinContext)m_ebc).getSourceNodes();
                    root = new DefaultMutableTreeNode("Nodes");
                    int index = 0;
                    for (AbstractNode n: anSourceNodes) {
                        if (n instanceof AbstractDataNode) {
                            DefaultMutableTreeNode parentNode = new DefaultMutableTreeNode(n.getData().getName());
                            root.add(parentNode);
                            
                            AbstractDataNode dn = (AbstractDataNode)n;
                            for (AttributeType at: dn.getOutputAttributes()) {
                                Vector vColInfo     = new Vector(3);
                                // The alias wins unless it is null or blank. Example: alias "  "
                                // with name AGE shows AGE.
                                String nodeName = at.getAlias() == null || at.getAlias().trim().isEmpty() ? 
                                                  at.getName() : at.getAlias();
                                vColInfo.add(nodeName);
                                vColInfo.add(at.getDataType());
                                vColInfo.add(DatabaseMetadataUtils.getDefaultMiningType(at.getDataType()));                  
                                DefaultMutableTreeNode ctNode = new DefaultMutableTreeNode(nodeName);
                                ctNode.setUserObject(new AttrObject(vColInfo));
                                parentNode.add(ctNode);
                            }
                        }
                    }                    
                }
                else {
                   
                   Vector columnsInfo = null;
                   // With no table name, attributes come from the node's output list, sorted by
                   // name. With a table name they come from database column details for the schema
                   // and table, in the order those details return.
                   if (m_ebc.getTableName() == null) {
                       AbstractNode abstractNode = m_ebc.getNode();
                       if (abstractNode instanceof AbstractDataNode) {
                           AbstractDataNode dataNode = (AbstractDataNode)abstractNode;
                           List<AttributeType> attributes = dataNode.getOutputAttributes();
                           columnsInfo = new Vector();
                           for (AttributeType attribute : attributes) {
                               Vector vColInfo     = new Vector(3);
                               String name = attribute.getAlias() == null || attribute.getAlias().trim().isEmpty() ?
                                                 attribute.getName() : attribute.getAlias(); 
                               vColInfo.add(name);
                               vColInfo.add(attribute.getDataType());
                               vColInfo.add(DatabaseMetadataUtils.getDefaultMiningType(attribute.getDataType()));  
                               columnsInfo.add(vColInfo);
                           }
                           if (!columnsInfo.isEmpty())
                               Collections.sort(columnsInfo, new ColumnInfoComparator());
                       }
                       
                   } else {
                       columnsInfo = DatabaseMetadataUtils.getColumnDetails(
                                       conn, m_ebc.getSchemaName(), m_ebc.getTableName());
                   }

                   // For non-join contexts the tree is flat: each column is a direct child of the
                   // root.
                   root = new DefaultMutableTreeNode("Node");
                   Enumeration enumSourceAttributes = columnsInfo.elements();
                    while (enumSourceAttributes.hasMoreElements()) {
                        Vector vColInfo     = (Vector)enumSourceAttributes.nextElement();
                        String nodeName = (String)vColInfo.get(0);
                        DefaultMutableTreeNode ctNode = new DefaultMutableTreeNode(nodeName);
                        ctNode.setUserObject(new AttrObject(vColInfo));
                        root.add(ctNode);
                    }
                }

                _model = new DefaultTreeModel(root);

                _success = true;
            }
            catch (Exception ex) {
                _ex = ex;
                _success = false;
            }
            finally{
                try{
                    if (null != conn) conn.close();
                }
                catch (Exception ex2) { } // silent
            }
            // finished reads the fields set above, not this return value.
            return this;
        }
        public void finished()
        {
            try{

                if( _success ) {
                   
                    m_treeAttributeList.setModel(_model);
                    
                    // Enter on a selected leaf inserts its quoted name. The event is consumed
                    // whenever a path is selected, even for a folder; other keys pass on to the
                    // adapter.
                    KeyAdapter keyListener = new KeyAdapter() {

                        public void keyPressed(KeyEvent event) {

                            int ctId = event.getKeyCode();
                            if( ctId == KeyEvent.VK_ENTER )
                            {
                                TreePath selp = m_treeAttributeList.getSelectionPath();
                                if( selp != null )
                                {
                                    DefaultMutableTreeNode lastNode = 
                                        (DefaultMutableTreeNode)selp.getLastPathComponent();
                                    boolean isLeaf = 
                                       m_treeAttributeList.getModel().isLeaf(lastNode);
                                    if( isLeaf)
                                    {
                                        Object objSelectedNode = lastNode.getUserObject();
                                        String strSelection = null;
                                        // Join attributes are qualified by their folder. Example:
                                        // folder SALES and column AMOUNT give "SALES"."AMOUNT"
                                        // followed by a space; otherwise only "AMOUNT" and a space
                                        // are inserted.
                                        if (m_ebc instanceof FilterJoinContext)
                                            strSelection = 
                                                "\"" + lastNode.getParent().toString() + 
                                                "\".\"" + objSelectedNode.toString() + "\" ";
                                        else
                                            strSelection = "\"" + objSelectedNode.toString() + "\" ";
                     
                                        insertText(m_taExpressionEditor, strSelection);
                                    }
                                    event.consume();
                                }                            
                            }
                            else
                            {
                                super.keyPressed(event);
                            }
                        }
                    };

                    m_treeAttributeList.addKeyListener(keyListener);

                    // Double-click does the same as Enter. A row of -1 means the press missed
                    // every row, so the path is used only after that check.
                    MouseAdapter mouseListener = new MouseAdapter() {

                        public void mousePressed(MouseEvent event) {

                            int nRow = m_treeAttributeList.getRowForLocation(event.getX(),
                                                                             event.getY());
                            TreePath selp = m_treeAttributeList.getPathForLocation(event.getX(), 
                                                                                   event.getY());
                            if (nRow != -1)
                            {
                                if (event.getClickCount() == 2)
                                {
                                    DefaultMutableTreeNode lastNode = 
                                        (DefaultMutableTreeNode)selp.getLastPathComponent();
                                    if( m_treeAttributeList.getModel().isLeaf(lastNode) )
                                    {
                                        Object objSelectedNode = lastNode.getUserObject();
                                        String strSelection = null;
                                        if (m_ebc instanceof FilterJoinContext)
                                            strSelection = 
                                                "\"" + lastNode.getParent().toString() + 
                                                "\".\"" + objSelectedNode.toString() + "\" ";
                                        else
                                            strSelection = "\"" + objSelectedNode.toString() + "\" ";

                                        insertText(m_taExpressionEditor, strSelection);
                                    }
                                }
                            }
                        }
                    };
                    m_treeAttributeList.addMouseListener(mouseListener);
                }
                else
                {
                    // A failed load leaves the loading placeholder in the tree and shows the
                    // stored exception.
                    ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), _ex,
                            DialogsLrb.get("ERROR_TITLE"), DialogsLrb.get("UNABLE_TO_CREATE_VIEW"), null);
                }
            }
            catch (Exception ex)
            {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex,
                        DialogsLrb.get("ERROR_TITLE"), DialogsLrb.get("UNABLE_TO_CREATE_VIEW"), null);
            }        
        }
    }    

    /**
     * Returns the insertion text the function item provides.
     */
    private String getSqlTemplate(SQLExpressionItemData itemData)
    {
        return itemData.getTemplate();
    }
    
    /**
     * Builds the function tree once, without a database. The root is hidden, so the categories
     * appear as top-level folders.
     */
    private void loadFunctionList() 
    {
        DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
        renderer.setLeafIcon(null);
        m_treeFunctionList.setCellRenderer(renderer);
        m_treeFunctionList.setRootVisible(false);
        
        DefaultMutableTreeNode root2 = new DefaultMutableTreeNode(DialogsLrb.get("EXPBLDR_TAB_FUNCTIONS"));

        DefaultMutableTreeNode characterNode = new DefaultMutableTreeNode(DialogsLrb.get("EXPBLDR_TAB_FUNCTIONS_CHARACTER"));
        DefaultMutableTreeNode conversionNode = new DefaultMutableTreeNode(DialogsLrb.get("EXPBLDR_TAB_FUNCTIONS_CONVERSION"));
        DefaultMutableTreeNode dateNode = new DefaultMutableTreeNode(DialogsLrb.get("EXPBLDR_TAB_FUNCTIONS_DATE"));
        DefaultMutableTreeNode numericNode = new DefaultMutableTreeNode(DialogsLrb.get("EXPBLDR_TAB_FUNCTIONS_NUMERIC"));
        DefaultMutableTreeNode analyticalNode = new DefaultMutableTreeNode(DialogsLrb.get("EXPBLDR_TAB_FUNCTIONS_ANALYTICAL"));
        DefaultMutableTreeNode aggregateNode = new DefaultMutableTreeNode(DialogsLrb.get("EXPBLDR_TAB_FUNCTIONS_AGGREGATE"));
        DefaultMutableTreeNode nvsNode = new DefaultMutableTreeNode(DialogsLrb.get("EXPBLDR_TAB_FUNCTIONS_NVS"));

        root2.add(characterNode);
        root2.add(conversionNode);
        root2.add(dateNode);
        root2.add(numericNode);
        // The analytical category appears only for computed fields and the aggregate category only
        // for aggregates. Both folders are always created, but only the chosen one is attached and
        // filled.
        if (m_ebc instanceof ComputeFieldContext)
            root2.add(analyticalNode);
        else if (m_ebc instanceof AggregateContext)
            root2.add(aggregateNode);
        root2.add(nvsNode);
        
        DefaultTreeModel model = new DefaultTreeModel(root2);

        loadFunctionTreeNode(characterNode, SQLExpressionItemData.getCharacterFunctions());
        loadFunctionTreeNode(conversionNode, SQLExpressionItemData.getConversionFunctions());
        loadFunctionTreeNode(dateNode, SQLExpressionItemData.getDateFunctions());
        loadFunctionTreeNode(numericNode, SQLExpressionItemData.getNumericFunctions());
        if (m_ebc instanceof ComputeFieldContext)
            loadFunctionTreeNode(analyticalNode, SQLExpressionItemData.getAnalyticalFunctions());
        else if (m_ebc instanceof AggregateContext)
            loadFunctionTreeNode(aggregateNode, SQLExpressionItemData.getAggregateFunctions()); 
        
        loadFunctionTreeNode(nvsNode, SQLExpressionItemData.getNullValueSubstitutionFunctions());

        m_treeFunctionList.setModel(model);

        // Enter on a function leaf inserts that item's template, while Enter on a category toggles
        // it open or closed. The event is consumed whenever a path is selected.
        KeyAdapter keyListener = new KeyAdapter() {

            public void keyPressed(KeyEvent event) {

                int ctId = event.getKeyCode();
                if( ctId == KeyEvent.VK_ENTER ) 
                {
                    TreePath selp = m_treeFunctionList.getSelectionPath();
                    if( selp != null )
                    {
                        DefaultMutableTreeNode lastNode = 
                            (DefaultMutableTreeNode)selp.getLastPathComponent();
                        boolean isLeaf = 
                            m_treeAttributeList.getModel().isLeaf(lastNode);
                        if( isLeaf)
                        {
                            Object objSelectedNode = lastNode.getUserObject();
                            if (objSelectedNode instanceof SQLExpressionItemData)
                            {
                                SQLExpressionItemData itemData = (SQLExpressionItemData)objSelectedNode;
                                String strSelection = getSqlTemplate(itemData);
                                insertText(m_taExpressionEditor, strSelection);
                            }
                        }
                        else 
                        {
                            if( m_treeFunctionList.isExpanded(selp) )
                            {
                                m_treeFunctionList.collapsePath(selp);
                            }
                            else
                            {
                                m_treeFunctionList.expandPath(selp);
                            }                                    
                        }
                        event.consume();
                    }                            
                }
                else
                {
                    super.keyPressed(event);
                }
            }
        };

        m_treeFunctionList.addKeyListener(keyListener);

        // Double-click inserts a template only when the node's user object is a function item.
        // Category folders fail that test and insert nothing.
        MouseAdapter mouseListener = new MouseAdapter() {

            public void mousePressed(MouseEvent event) {

                int nRow = m_treeFunctionList.getRowForLocation(event.getX(),
                                                                 event.getY());
                TreePath selp = m_treeFunctionList.getPathForLocation(event.getX(), 
                                                                       event.getY());
                if (nRow != -1)
                {
                    if (event.getClickCount() == 2)
                    {
                        Object objSelectedNode = 
                            ((DefaultMutableTreeNode)selp.getLastPathComponent()).getUserObject();
                        if (objSelectedNode instanceof SQLExpressionItemData)
                        {
                            SQLExpressionItemData itemData = (SQLExpressionItemData)objSelectedNode;
                            String strSelection = getSqlTemplate(itemData);
                            insertText(m_taExpressionEditor, strSelection);
                        }
                    }
                }
            }
        };
        m_treeFunctionList.addMouseListener(mouseListener);
    }

    /**
     * Replaces the selection if there is one, otherwise inserts at the caret, then puts the caret
     * after the new text. Example: selection 3 to 7 replaced by "abc" leaves the caret at 6.
     */
    private void insertText(JTextArea textArea, String text){
        final int cursorPos = textArea.getCaretPosition();
        final int selStart  = textArea.getSelectionStart();
        final int selEnd    = textArea.getSelectionEnd();
        if (selStart < selEnd)
        {
            textArea.replaceRange(text, selStart, selEnd);
            textArea.setCaretPosition(selStart + text.length());
        } else
        {
            textArea.insert(text, cursorPos);
            textArea.setCaretPosition(cursorPos + text.length());
        }
        textArea.requestFocus();
    }
    
    /**
     * Every element is cast to SQLExpressionItemData and becomes a leaf whose label is that item's
     * toString.
     */
    private void loadFunctionTreeNode(DefaultMutableTreeNode parentNode, Vector funcDataList)
    {
        Enumeration enumFunctionList = funcDataList.elements();
        while( enumFunctionList.hasMoreElements())
        {
            SQLExpressionItemData itemData = (SQLExpressionItemData)enumFunctionList.nextElement();
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(itemData);
            parentNode.add(node);
        }        
    }

    public String getAttributeName() 
    {
        return m_txtAttributeName.getText();
    }
    
    /**
     * Returns the raw editor text, which is what every validation statement embeds.
     */
    public String getExpression()
    {
        return m_taExpressionEditor.getText();
    }
    
    /**
     * Replaces the whole results text rather than appending to it.
     */
    public void setValidationAreaText(String strText)
    {
        m_taValidationResults.setText(strText);
    }
    
    private void setExpressionDirty(boolean isDirty)
    {
        m_expressionDirty = isDirty;
    }
    
    public boolean isExpressionDirty()
    {
        return m_expressionDirty;
    }
    
    /**
     * Called to accept the dialog's input; it returns false to keep the dialog open. Compute-field
     * names are checked every time. The expression is revalidated only if it changed since its
     * last passing validation, and the cursor is reset on every return path.
     */
    public boolean doWork()
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        if(m_ebc instanceof ComputeFieldContext)
        {
            try
            {                
                // validateAttributeName shows its own message on failure. An exception from it is
                // printed and the method goes on to the expression check.
                if (!validateAttributeName()) 
                {
                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    return false;
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        
        if (isExpressionDirty()) 
        {
            boolean isValid = false;
            try
            {
                isValid = validateExpression();                
            }
            catch (Exception ex)
            {
                // As with the validate button, a failure on a node with an incomplete upstream
                // chain counts as valid. Here the error text is shown only when the chain is
                // complete.
                if (!m_ebc.getNode().validateCompleteChain(false)) {               
                    isValid = true;
                }
                else {
                    setValidationAreaText(ex.getLocalizedMessage());
                }
            }
            if (!isValid)
            {
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return false;
            }
        }            

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return true;
    }
    
    /**
     * Runs the checks in order and stops at the first failure, showing an error dialog and
     * returning false. The checks are: empty, too long, reserved ROWID, over 32 bytes in the
     * database, already a source attribute, and already defined in this context. Only a context
     * other than ComputeFieldContext throws.
     */
    public boolean validateAttributeName() throws Exception
    {
        String attributeName = getAttributeName();
        ComputeFieldContext ebc =  null;
        
        if(!(m_ebc instanceof ComputeFieldContext))
        {
            throw new Exception("Unexpected usage context.");
        }
        
        ebc = (ComputeFieldContext)m_ebc;
        
    // Check #1 - Attribute name length
        if (null == attributeName || attributeName.equalsIgnoreCase("")) 
        {
            showMessage(DialogsLrb.get("EXPBLDR_ERROR_ATTRIBUTE_EMPTY"));
            return false;
        }

        // Checked against ATTRIBUTE_NAME_LENGTH_MAX, which is 30.
        if (!StringUtils.checkStringLength(attributeName, ATTRIBUTE_NAME_LENGTH_MAX)) {
            showMessage(DialogsLrb.get("EXPBLDR_ERROR_ATTRIBUTE_TOOLONG") );
            return false;
        }
        
        if (StringUtils.isEqualToROWID(attributeName)) {
            showMessage(DialogsLrb.get("EXPBLDR_ERROR_ATTRIBUTE_NAME_RESERVED") );
            return false;            
        }

        Connection conn = null;
        try {
            // The byte-length check needs the database, so it opens its own connection. If
            // connecting or checking fails, the error is printed and the remaining checks still
            // run.
            conn = Connections.getUniqueConnection(m_context);
            
            if (StringUtils.isGreater32BytesInDB(attributeName, conn)) {
                showMessage(DialogsLrb.get("EXPBLDR_ERROR_ATTRIBUTE_32"));
                return false;                
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            if (null != conn)
                try {
                    conn.close();
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                }
        }

    // Check #2 Attribute name exist in the source list
        Enumeration enumAttributes = getSourceAttributeNames().elements();
        String attribName = null;
        // Comparison is case-sensitive: a name differing only in case from a source attribute
        // passes. A match against the original name is allowed.
        while (enumAttributes.hasMoreElements())
        {
            attribName = (String)enumAttributes.nextElement();
            if (attributeName.equals(attribName) && !attributeName.equals(m_origAttribName))
            {
                showMessage(DialogsLrb.get("EXPBLDR_ERROR_ATTRIBUTE_EXISTS_IN_SOURCE"));
                return false;
            }
        }
        
    // Check #3 Attribute name not unique
        String[] c = ebc.getDefinedFieldNames();
        // A null list of defined names skips this check. The original name is exempt here too.
        if (c != null) {
            for (int i = 0; i < c.length; i++)
            {
                if (attributeName.equals(c[i]) && !attributeName.equals(m_origAttribName) )
                {
                    showMessage(DialogsLrb.get("EXPBLDR_ERROR_ATTRIBUTE_NOT_UNIQUE"));
                    return false;
                }
            }
        }
        
        return true;
    }
 
    /**
     * Returns false after showing a message for an empty or over-long expression. Otherwise it
     * builds a statement for the context type and executes it, returning true if the database
     * accepts it. A SQLException reaches the caller, which shows its message; an unknown context
     * type throws a plain Exception.
     */
    public boolean validateExpression() throws Exception 
    {
        String strExpression = getExpression();
        
        if (null == strExpression || strExpression.equalsIgnoreCase("")) 
        {
            showMessage(DialogsLrb.get("EXPBLDR_ERROR_EXPRESSION_EMPTY"));
            return false;
        }

        // Expressions over 4000 characters are rejected before any database work.
        if (strExpression.length() > 4000) {
            showMessage(DialogsLrb.get("EXPBLDR_ERROR_EXPRESSION_EXCEED_MAX"));
            return false;            
        }
        
        StringBuffer validationQuery = new StringBuffer(32000);
    
    // Create query    
        if(m_ebc instanceof ComputeFieldContext)
        {
            validationQuery.append(formNewAttributeQuery());
        }
        else if (m_ebc instanceof AggregateContext)
        {                  
            validationQuery.append(formAggregateQuery());
        }
        else if (m_ebc instanceof Filter2DContext)
        {
            validationQuery.append(formFilter2DQuery());
        }
        else if (m_ebc instanceof FilterJoinContext)
        {
            FilterJoinContext fejc = (FilterJoinContext)m_ebc;
            // Join filters are checked by the node itself, with no statement built here.
            return fejc.getNode().validateFilter(getExpression());
        }
        else if (m_ebc instanceof AggregateMainGroupBy) {
            validationQuery.append(formAggregateMainGroupBy());
        }
        else
        {
            throw new Exception("Unexpected ExpressionBuilderContext type encountered");
        }
        

    // Validate query
        Connection conn = null;
        SQLHelper helper = new SQLHelper();
        try {
            conn = Connections.getUniqueConnection(m_context);
            // Applied before preparing, so the statement runs with the session settings the
            // connection folder uses.
            ConnectionFolder.setConnectionAlterSessionFixes(conn);
            helper.pstmt = conn.prepareStatement(validationQuery.toString());
            // The statement is actually executed, not just prepared, so the database checks both
            // syntax and evaluation against real data.
            helper.pstmt.execute();
        } catch (SQLException ex) {
            // Rethrown unchanged; the finally block still closes the statement helper and the
            // connection.
            throw ex;
        } finally {
            helper.close();
            try {
                conn.close();
            } catch (Exception ex1) {
            }
        }
        
        return true;
    }
    
    /**
     * Adds double quotes unless the name already starts and ends with one. Example: Total becomes
     * "Total" while "Total" stays as it is. Without a context query the schema and table form is
     * used, otherwise the query is wrapped as a subquery.
     */
    private String formNewAttributeQuery() 
    {
        String outputName = getAttributeName();
        if( !outputName.startsWith("\"") || !outputName.endsWith("\"") ){
            outputName = "\"" + outputName + "\"";
        }
        String strQuery = m_ebc.getQuery();
        if (strQuery == null) {            
            return MessageFormat.format(this.newAttributeQuery, 
                                        getExpression(), 
                                        outputName,
                                        m_ebc.getSchemaName(),
                                        m_ebc.getTableName());
        }
        else {
            return MessageFormat.format(this.newAttributeQuery2, 
                                        getExpression(), 
                                        outputName,
                                        m_ebc.getQuery());
        }
    }
    
    /**
     * Uses the editor text as the select list over the context's query. Example: expression
     * COUNT(*) and query Q give SELECT COUNT(*) FROM ( Q ).
     */
    private String formAggregateMainGroupBy()
    {
        String strQueryFormat = ExpressionBuilderMainPanel.aggregateQuery2;
        AggregateMainGroupBy ebc = (AggregateMainGroupBy)this.m_ebc;
        String strQuery = m_ebc.getQuery();
        if (strQuery == null) {             
            return strQueryFormat;
        }
        
        return MessageFormat.format(strQueryFormat, 
                                                    getExpression(), 
                                                    ebc.getQuery());        
    }
    
    /**
     * The context's select clause is always the select list, and the editor supplies either the
     * GROUP BY or the HAVING text, with the context supplying the other. Empty or null clauses are
     * left out. Example: select COUNT(*), table S.T, group by DEPT and having COUNT(*)>1 give
     * SELECT COUNT(*) FROM "S"."T" GROUP BY DEPT HAVING COUNT(*)>1.
     */
    private String formAggregateQuery()
    {
        String strGroupByClause = null;
        String strHavingClause = null;
        boolean isGroupBy = false;
        boolean isHaving = false;
        String strQueryFormat = ExpressionBuilderMainPanel.aggregateQuery;
        AggregateContext ebc = (AggregateContext)this.m_ebc;
        
    // Separate group by clause and having clause
        if (ebc.isGroupBy())
        {
            // In group-by mode the editor holds the grouping and the having text comes from the
            // context. In having mode the roles are swapped.
            strGroupByClause = getExpression();
            strHavingClause = ebc.getHavingExpression();
        } else
        {
            strGroupByClause = ebc.getGroupByExpression();
            strHavingClause = getExpression();
        }
        
        if (null != strGroupByClause && strGroupByClause.length() > 0) isGroupBy = true;
    
        if (null != strHavingClause && strHavingClause.length() > 0) isHaving = true;
        
        String strQuery = m_ebc.getQuery();
        if (strQuery == null) {             
            strQuery = MessageFormat.format(strQueryFormat, 
                                            ebc.getSelectClause(), 
                                            ebc.getSchemaName(),
                                            ebc.getTableName());
        }
        else {
            strQuery = MessageFormat.format(ExpressionBuilderMainPanel.aggregateQuery2, 
                                            ebc.getSelectClause(), 
                                            ebc.getQuery());
        }

        // Clauses are appended after the formatted FROM part, so GROUP BY always precedes HAVING.
        if (isGroupBy)
        {
            strQuery += " GROUP BY " + strGroupByClause;
        }
        if (isHaving)
        {
            strQuery += " HAVING " + strHavingClause;
        }
        return strQuery;
    }
    
    /**
     * Makes the expression the WHERE clause over all columns. Example: schema S, table T and
     * expression AGE > 30 give SELECT * FROM "S"."T" WHERE AGE > 30; with a context query Q the
     * result is SELECT * FROM ( Q ) WHERE AGE > 30.
     */
    private String formFilter2DQuery() {
        String strQuery = m_ebc.getQuery();
        if (strQuery == null) {
            Filter2DContext f1dc = (Filter2DContext)m_ebc;
            return MessageFormat.format(
                ExpressionBuilderMainPanel.filter2DQuery, 
                f1dc.getSchemaName(), 
                f1dc.getTableName(),                                         
                getExpression());
        }
        else {
            Filter2DContext f1dc = (Filter2DContext)m_ebc;
            return MessageFormat.format(
                ExpressionBuilderMainPanel.filter2DQuery2, 
                f1dc.getQuery(), 
                getExpression());            
        }
    }
    
    /**
     * Shows a modal error dialog on the IDE main window with the shared error title.
     */
    private void showMessage(String strMessage)
    {
        MessageDialog.error(Ide.getMainWindow(), strMessage, DialogsLrb.get("ERROR_TITLE"), null);
    }
}
