/*
 * Base inspector table model for a selected workflow node. It keeps a list of Property rows and
 * maps each column id to a field of a row. Edits to the name and comment rows go back through the
 * WorkflowNodeInspectorElement taken from the first selected element. Subclasses fill the rows in
 * their constructors and supply the row indexes of name and comment. They call addCommonProperties
 * after adding their own rows, so those two indexes are valid insert positions. Cell text passes
 * through PropertyEditorFactory2, which checks and trims a new name or comment. Editability
 * follows the read-only state of the node in the current editor.
 */
package oracle.dmt.dataminer.workflow.inspect;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.inspector.ActionGroup;
import oracle.bali.inspector.CustomEditorAction;
import oracle.bali.inspector.InspectorPropertyEditor;
import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.PreferencesLrb;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.workflow.WorkflowEditor;
import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.inspector.IdePropertyModel;
import oracle.ide.model.Element;
import oracle.javatools.dialogs.MessageDialog;

public abstract class AbstractNodePropertyModel extends PropertyModel {

    /**
     * Set by setInspector on construction and on each setContext; setValueAt sends name and
     * comment changes to it.
     */
    protected WorkflowNodeInspectorElement _workflowNodeInspectorElement = null;

    /**
     * Subclasses start their row index counters from this value, so their rows begin at index 0.
     */
    protected static int getInitialIndex() {
        return PROPERTY_START_INDEX;
    }

    /**
     * Position of the name row in the list; addCommonProperties inserts there and setValueAt
     * compares rows against it.
     */
    protected abstract int getRowIndexforNAME();

    protected abstract int getRowIndexforCOMMENT();

    private static final int PROPERTY_START_INDEX = 0;
    private Context context;
    protected static final Object COLUMNS[] =
    { COLUMN_ID, COLUMN_VALUE, COLUMN_VALUE_CLASS, COLUMN_GROUP, COLUMN_DISPLAY_NAME,
      COLUMN_NAME, COLUMN_DESCRIPTION, COLUMN_EDITOR_FACTORY,COLUMN_EDITOR_FACTORY_2, COLUMN_IS_READABLE,
      COLUMN_IS_WRITABLE, COLUMN_DISPLAY_VALUE, COLUMN_ACTIONS, COLUMN_IS_HIDDEN, IdePropertyModel.COLUMN_HELP
    };

    /**
     * Read by every getter; subclasses insert into it by index, so rows sit in the order of their
     * indexes.
     */
    private final List<Property> ROWS = new ArrayList<Property>();

    public AbstractNodePropertyModel(Context context) {
        super();
        this.context = context;
        // Needs a selection with at least one element whose data is a
        // WorkflowNodeInspectorElement, or the cast in setInspector fails.
        setInspector();
    }

    public void setContext(Context context) {
        this.context = context;
        setInspector();
    }

    /**
     * Only the first selected element is read; any others are ignored here.
     */
    private void setInspector() {
        Element[] elements = getContext().getSelection();
        _workflowNodeInspectorElement = (WorkflowNodeInspectorElement)elements[0].getData();
    }
    
    /**
     * Ids come from propertyId, so a subclass named ApplyNodePropertyModel gets an id ending in
     * ApplyNodePropertyModel.name, which the editor later recognizes by its name suffix.
     */
    protected void addCommonProperties(NodeType node, List<Property> rows) {
        Property nameProperty =
            new Property(propertyId("name"), PropertyLrb.get("PI_COMMON_GROUP_NODE_NAME"),
                         node.getName(), PropertyLrb.get("PI_COMMON_GROUP_NODE_NAME_DESCRIPTION"),
                         AbstractNodePropertyModel.Groups.COMMON);
        // List.add at an index shifts later rows up and throws if the index is past the end of the
        // list. All rows before the name index must already be present, and name must be added
        // before comment.
        rows.add(getRowIndexforNAME(), nameProperty);
        Property commentProperty =
            new Property(propertyId("comment"),
                         PropertyLrb.get("PI_COMMON_GROUP_NODE_COMMENT"),
                                         node.getAnnotation(), PropertyLrb.get("PI_COMMON_GROUP_NODE_COMMENT_DESCRIPTION"),
                                         AbstractNodePropertyModel.Groups.COMMON);
        rows.add(getRowIndexforCOMMENT(), commentProperty);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Row and column are not used. Every cell is writable exactly when the node of the current
        // editor is not read-only, and that node need not be this model's node.
        Editor editor =
            EditorManager.getEditorManager().getCurrentEditor();
        WorkflowNode workflowNode = (WorkflowNode)editor.getContext().getNode();
        return !workflowNode.isReadOnly();
    }

    public void invalidateValueData() {
    }

    /**
     * Returns the context (selection) to provide data for the property model.
     * 
     * @return The context if it's available, otherwise null.
     */
    public Context getContext() {
        return this.context;
    }

    /**
     * Specify the ids of the columns to display in the table model. TableLayout proxies return the values for those
     * fields, which your implementation provide.
     * 
     * By not including certain field, they won't be displayed. Likewise, you may provide other field if your
     * implementation of propertyTable.getValueAt knows how to fetch those data.
     * 
     * @return Ordered columns propertyTable should render.
     */
    public Object[] getColumnMapping() {
        return COLUMNS;
    }

    /**
     * Return a list of rows that are entries in the tabular property model.
     * 
     * @return The rows of the model.
     */
    public List<Property> getRows() {
        return ROWS;
    }

    /**
     * @return Name to show for property searching.
     */
    public String getTargetDisplayName() {
        return context.getElement().getShortLabel();
    }

    /**
     * Returns the number of rows in the tabular property model's data.
     * 
     * @return The number of rows in the property model.
     */
    public int getRowCount() {
        return ROWS.size();
    }

    protected String propertyId(String concreteClassName) {
        return this.getClass().getName() + "." + concreteClassName;
    }

    public abstract Object getValueAt(int p1, int p2);

    /**
     * The value of a row's cell as the inspector reads it; helpTopic answers the help column.
     */
    protected Object getValueAt(int row, int column, String helpTopic) {
        // Out-of-range cells answer DOES_NOT_EXIST instead of throwing.
        if (row < 0 || row >= getRowCount() || column < 0 || column >= getColumnMapping().length) {
            return DOES_NOT_EXIST;
        }
        Property property = getRows().get(row);
        Object columnId = getColumnMapping()[column];

        // Column ids are compared by reference against the PropertyModel constants held in
        // COLUMNS.
        if (columnId == COLUMN_ID || columnId == COLUMN_NAME) {
            return property.id;
        } else if (columnId == COLUMN_GROUP) {
            return property.group;
        } else if (columnId == COLUMN_DISPLAY_NAME) {
            return property.displayName;
        } else if (columnId == COLUMN_DISPLAY_VALUE || columnId == COLUMN_VALUE) {
            return property.value;
        } else if (columnId == COLUMN_DESCRIPTION) {
            return property.description;
        } else if (columnId == COLUMN_EDITOR_FACTORY_2) {
            // A new editor is built on every read, so the editor's own value does not persist
            // between reads.
            return new PropertyEditorFactory2(property);
        } else if (columnId == COLUMN_IS_HIDDEN) {
            return Boolean.FALSE;
        } else if (columnId == COLUMN_IS_WRITABLE) {
            // Writability is the same for every row; see isCellEditable.
            return isCellEditable(row, column);
        } else if (columnId == IdePropertyModel.COLUMN_HELP) {
            return helpTopic;
        }
        // Columns such as VALUE_CLASS, EDITOR_FACTORY, IS_READABLE and ACTIONS fall through to
        // here.
        return DOES_NOT_EXIST;
    }

    /**
     * Stores a new value for the name or comment row and passes it on to the node.
     * 
     * @param value The new value.
     * @param row The row whose value is to be changed.
     * @param column The column whose value is to be changed.
     */

    @Override
    public void setValueAt(Object value, int row, int column) {
        // Only the value column of the name and comment rows is handled, and other cells are left
        // unchanged. Subclasses route their own rows before delegating here.
        Object colId = getColumnMapping()[column];
        List<Property> rows = getRows();
        if (colId == COLUMN_VALUE) {

            if (row == getRowIndexforNAME()){                
                rows.get(row).value = value;
                // The row is updated first so the table shows the new value; the node update is
                // keyed by the string "name".
                _workflowNodeInspectorElement.updateNode("name", value);
            } else if (row == getRowIndexforCOMMENT()){
                rows.get(row).value = value;
                _workflowNodeInspectorElement.updateNode("comment", value);
            }
        }
    }
    
    

    public static class PropertyEditorFactory2 extends InspectorPropertyEditor {
        private final Property property;
        private Object value;

        public PropertyEditorFactory2(Property property) {
            this.property = property;
        }
        
        /**
         * Suffix test on the id. For an id of length n ending in ".name", lastIndexOf gives n - 4
         * and the test passes, while an id like "nameX" fails.
         */
        private boolean isNameProperty(){
            int lastIdOfName = property.id.lastIndexOf("name");
            if (lastIdOfName ==  property.id.length() - "name".length()){
                return true;
            }
            return false;
        }
        
        private boolean isCommentProperty(){
            int lastIdOfCOMMENT = property.id.lastIndexOf("comment");
            if (lastIdOfCOMMENT ==  property.id.length() - "comment".length()){
                return true;
            }
            return false;
        }


        /**
         * value holds the current name, set by setValue before editing, so comparing against it
         * lets an unchanged name through. Otherwise the current WorkflowEditor decides, and with
         * any other editor the name counts as unique.
         */
        private boolean isDuplicateName(String name) {
            boolean duplicate = false;

            // an unchanged name is not a duplicate
            if (((String)value).compareTo(name) == 0){
                return false;
            }
    
            Editor e = EditorManager.getEditorManager().getCurrentEditor();
            if (e instanceof WorkflowEditor) {
                duplicate = ((WorkflowEditor)e).doesNodeNameAlreadyExist(name);
            }
            return duplicate;
        }        
        
        private boolean doesNotContainForwardSlash(String name){
            return (name.indexOf("/") == -1); 
        }
        
        private boolean doesNotContainAmpersand(String name){
            return (name.indexOf("&") == -1); 
        }

        @Override
        public void setValue(Object value) {
            this.value = value;

        }

        @Override
        public Object getValue() {
            return value;
        }

        /**
         * Name checks run in order, and only the first failing one reports an error.
         */
        public void setAsText(String value) throws IllegalArgumentException {

            if (isNameProperty()){
                String name = value;
                /*
                 * Check various restrictions for the name
                 */
                if (name.length() > 30) {
                    // A long name is not rejected outright. For example, a 35-character name is
                    // stored as its first 30 characters, and the dialog then tells the user of the
                    // limit.
                    this.value = name.substring(0, 30);
   
                    String msg_too_long =
                        MessageFormat.format(PropertyLrb.get("PI_COMMON_GROUP_NODE_NAME_TOO_LONG"),
                                             30);

                    MessageDialog.error(Ide.getMainWindow(), msg_too_long, PropertyLrb.get("PI_COMMON_GROUP_NODE_SETTING_ERROR_TITLE"), null);
                } else if (name.trim().length() == 0) {
                    // catch simple cases where only spaces are set
                    String msg_space = PropertyLrb.get("PI_COMMON_GROUP_NODE_NAME_SPACES");

                    // The blank, duplicate, slash and ampersand cases only show an error and leave
                    // value as it was, so the old name stays.
                    MessageDialog.error(Ide.getMainWindow(), msg_space, PropertyLrb.get("PI_COMMON_GROUP_NODE_SETTING_ERROR_TITLE"), null);
                } else if (this.isDuplicateName(name)) {

                    MessageDialog.error(Ide.getMainWindow(),
                                        WorkflowEditorLrb.get("NODE_NAME_NOT_UNIQUE_MSG"),
                                                              WorkflowEditorLrb.get("NODE_NAME_NOT_UNIQUE_TITLE"),
                                                                                    null);
                } else if (!doesNotContainForwardSlash(name)){
                    String msg_slash = PropertyLrb.get("PI_COMMON_GROUP_NODE_NAME_SLASH");
                    MessageDialog.error(Ide.getMainWindow(), msg_slash, PropertyLrb.get("PI_COMMON_GROUP_NODE_SETTING_ERROR_TITLE"), null);
                } else if (!doesNotContainAmpersand(name)){
                    String msg_ampersand = PropertyLrb.get("PI_COMMON_GROUP_NODE_NAME_AMPERSAND");
                    MessageDialog.error(Ide.getMainWindow(), msg_ampersand, PropertyLrb.get("PI_COMMON_GROUP_NODE_SETTING_ERROR_TITLE"), null);
                } else {
                    // Only here is a name stored exactly as typed.
                    this.value = name;
                }
            } else if (isCommentProperty()) {
                String comment = value;
                // Comments over 4000 characters are cut to 4000 and an error is shown; shorter
                // ones, including empty ones, are kept as typed.
                if (comment.length() > 4000) {
                    this.value = comment.substring(0, 4000);

                    String msg_too_long =
                        MessageFormat.format(PropertyLrb.get("PI_COMMON_GROUP_NODE_COMMENT_TOO_LONG"),
                                             4000);
                    MessageDialog.error(Ide.getMainWindow(), msg_too_long, PropertyLrb.get("PI_COMMON_GROUP_NODE_SETTING_ERROR_TITLE"), null);
                } else {
                    this.value = comment;
                }
            } else {
                // Rows that are neither name nor comment take the text without checks.
                this.value = value;
            }
        }

        @Override
        public String getAsText() {
            // A null value shows as empty text.
            if (value == null) {
                return "";
            }
            return value.toString();
        }

        @Override
        public boolean isPaintable() {
            return false;
        }

        @Override
        public void paintValue(Graphics graphics, Rectangle rectangle) {
        }

        @Override
        public boolean hasInlineEditor() {
            // Only the exact id "dataSourceTable" loses the inline editor. Ids built by propertyId
            // carry a class-name prefix and so never match it.
            if (property.id.equals("dataSourceTable")){
                return false;
            }
            
            return true;
        }

        public List<ActionGroup> getActionGroups() {
            return new ArrayList<ActionGroup>();
        }

        /**
         * Answers true even though getActionGroups returns a new empty list each time.
         */
        public boolean hasActionGroups() {
            return true;
        }

        public String[] getTags() {
            return new String[0];
        }

        @Override
        public void addPropertyChangeListener(PropertyChangeListener listener) {
        }

        @Override
        public void removePropertyChangeListener(PropertyChangeListener listener) {
        }

        public void applyValueFrom(Component component) {
        }

        public CustomEditorAction customEditorAction() {
            return null;
        }
    }
    
    /**
     * Group for the name and comment rows, shared by subclasses; its title comes from
     * PreferencesLrb.
     */
    protected static class Groups {
        public static final PropertyGroupImpl COMMON =
            new PropertyGroupImpl(PreferencesLrb.get("PI_ATTRUBUTES_NODE_DETAILS"));
    }
}
