package oracle.dmt.dataminer.workflow.inspect;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.inspector.ActionGroup;
import oracle.bali.inspector.CustomEditorAction;
import oracle.bali.inspector.InspectorPropertyEditor;
import oracle.bali.inspector.PropertyModel;
import oracle.diagram.sdm.inspector.SDMDiagramContextPropertyModel;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.ide.Context;
import oracle.ide.inspector.IdePropertyModel;

/**
 * Base inspector model for a document. It holds the context given at construction and a row list
 * that subclasses fill.
 */
public abstract class AbstractDocumentPropertyModel extends SDMDiagramContextPropertyModel {

    private Context context;
    /**
     * The column index passed to getValueAt and setValueAt is a position in this array, so
     * reordering it changes which column id an index stands for.
     */
    protected static final Object COLUMNS[] = { 
                        PropertyModel.COLUMN_ID, 
                        PropertyModel.COLUMN_VALUE, 
                        PropertyModel.COLUMN_VALUE_CLASS, 
                        PropertyModel.COLUMN_GROUP, 
                        PropertyModel.COLUMN_DISPLAY_NAME,
                        PropertyModel.COLUMN_NAME, 
                        PropertyModel.COLUMN_DESCRIPTION, 
                        PropertyModel.COLUMN_EDITOR_FACTORY, 
                        PropertyModel.COLUMN_EDITOR_FACTORY_2, 
                        PropertyModel.COLUMN_IS_READABLE,
                        PropertyModel.COLUMN_IS_WRITABLE, 
                        PropertyModel.COLUMN_DISPLAY_VALUE, 
                        PropertyModel.COLUMN_ACTIONS, 
                        PropertyModel.COLUMN_IS_HIDDEN, 
                        IdePropertyModel.COLUMN_HELP };
    /**
     * Starts empty and is returned live by getRows, so rows added through that list show up in
     * getRowCount.
     */
    private final List<Property> ROWS = new ArrayList<Property>();

    public AbstractDocumentPropertyModel(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void invalidateValueData() {
    }

    /**
     * Returns the context (selection) to provide data for the property model.
     * 
     * @return The context if it's available, otherwise null.
     */
    @Override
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
        // The context node must be a WorkflowNode; any other node type throws ClassCastException
        // here.
        return ((WorkflowNode)context.getNode()).getShortLabel();
    }

    /**
     * Returns the number of rows in the tabular property model's data.
     * 
     * @return The number of rows in the property model.
     */
    public int getRowCount() {
        return ROWS.size();
    }

    /**
     * Prefixes the runtime class name, e.g. subclass a.b.MyModel with "name" gives
     * "a.b.MyModel.name", so the same key yields a different id in each subclass.
     */
    protected String propertyId(String concreteClassName) {
        return this.getClass().getName() + "." + concreteClassName;
    }

    public abstract Object getValueAt(int p1, int p2);

    /**
     * Edits are dropped here; a subclass must override this to keep a value.
     */
    @Override
    public void setValueAt(Object value, int row, int column) {
    }

    interface RowIndex {

    }

    protected static class Groups {
    }
    
    /**
     * Editor that keeps its value only in this object; listener registration is ignored, so no
     * change events are fired.
     */
    public static class PropertyEditorFactory2 extends InspectorPropertyEditor {
        private final Property property;
        private Object value;

        public PropertyEditorFactory2(Property property) {
            this.property = property;
        }

        @Override
        public void setValue(Object value) {
            this.value = value;
        }

        @Override
        public Object getValue() {
            return value;

        }

        public void setAsText(String value) throws IllegalArgumentException {
            this.value = value;
        }

        @Override
        public String getAsText() {
            // With no value set, or a null value, the text is empty.
            return value == null ? "" : value.toString();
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
            return true;
        }

        protected Property getProperty() {
            return this.property;
        }

        public List<ActionGroup> getActionGroups() {
            return new ArrayList<ActionGroup>();
        }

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
}
