package oracle.diagram.sdm.inspector;

import ilog.views.IlvManagerView;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import oracle.bali.inspector.PropertyModel;
import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.context.DiagramView;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.diagram.sdm.undo.SDMUndoUtil;
import oracle.ide.Context;

/**
 * Stand-in for the host diagram framework's inspector model of a diagram's selection: one row per
 * property of the first selected model object, read from and written to the engine's model. The
 * diagram is the one the context names under DiagramContext.ACTIVE_INSPECTED_VIEW. Subclasses give
 * rows of their own; a write still goes to every selected object, under the row's name.
 */
public class SDMDiagramContextPropertyModel extends PropertyModel {
    private static final Object[] COLUMNS = { COLUMN_ID, COLUMN_NAME, COLUMN_DISPLAY_NAME, COLUMN_VALUE,
                                              COLUMN_DISPLAY_VALUE, COLUMN_IS_READABLE, COLUMN_IS_WRITABLE };

    private Context _context;
    private String[] _names;

    public SDMDiagramContextPropertyModel() {
    }

    public Context getContext() {
        return _context;
    }

    public void setContext(Context context) {
        _context = context;
        invalidateValueData();
    }

    public Object[] getColumnMapping() {
        return COLUMNS;
    }

    public void invalidateValueData() {
        _names = null;
        fireTableDataChanged();
    }

    public String getTargetDisplayName() {
        List<Object> objects = getSelectedObjects();
        IlvSDMModel model = getModel();
        if (objects.isEmpty() || model == null) {
            return "";
        }
        Object label = model.getObjectProperty(objects.get(0), "label");
        return String.valueOf(label != null ? label : objects.get(0));
    }

    public int getRowCount() {
        return names().length;
    }

    public Object getValueAt(int row, int column) {
        String[] names = names();
        if (row < 0 || row >= names.length || column < 0 || column >= getColumnMapping().length) {
            return DOES_NOT_EXIST;
        }
        Object id = getColumnMapping()[column];
        if (id == COLUMN_ID || id == COLUMN_NAME || id == COLUMN_DISPLAY_NAME) {
            return names[row];
        }
        if (id == COLUMN_VALUE || id == COLUMN_DISPLAY_VALUE) {
            List<Object> objects = getSelectedObjects();
            Object value = objects.isEmpty() ? null : getModel().getObjectProperty(objects.get(0), names[row]);
            return id == COLUMN_VALUE || value == null ? value : value.toString();
        }
        if (id == COLUMN_IS_READABLE || id == COLUMN_IS_WRITABLE) {
            return Boolean.TRUE;
        }
        return DOES_NOT_EXIST;
    }

    /**
     * Writes the value to the selected objects as one undoable change of the model.
     */
    public void setValueAt(final Object value, final int row, final int column) {
        final Context context = getContext();
        IlvSDMModel model = getModel();
        if (model == null) {
            return;
        }
        SDMUndoUtil.captureModelUndo(context, model, new Runnable() {
            public void run() {
                invokePropertySetCommand(context, value, row, column);
            }
        });
        invalidateValueData();
    }

    /**
     * @return the row's display name (its name when the columns have no display name)
     */
    public String getPropertyDisplayName(int row) {
        Object name = valueOfColumn(row, COLUMN_DISPLAY_NAME);
        return String.valueOf(name != null ? name : propertyName(row));
    }

    /**
     * Sets the row's property, by name, to the value on every selected object of the context's
     * diagram; the column is not used.
     */
    protected void invokePropertySetCommand(Context context, Object value, int row, int column) {
        IlvSDMModel model = getModel(context);
        String name = propertyName(row);
        if (model == null || name == null) {
            return;
        }
        for (Object o : getSelectedObjects(context)) {
            model.setObjectProperty(o, name, value);
        }
    }

    /**
     * @return the row's COLUMN_NAME value, else its COLUMN_ID value
     */
    private String propertyName(int row) {
        Object name = valueOfColumn(row, COLUMN_NAME);
        if (name == null) {
            name = valueOfColumn(row, COLUMN_ID);
        }
        return name == null ? null : name.toString();
    }

    private Object valueOfColumn(int row, Object columnId) {
        Object[] columns = getColumnMapping();
        for (int i = 0; i < columns.length; i++) {
            if (columns[i] == columnId) {
                Object v = getValueAt(row, i);
                return v == DOES_NOT_EXIST ? null : v;
            }
        }
        return null;
    }

    private String[] names() {
        if (_names == null) {
            List<Object> objects = getSelectedObjects();
            _names = objects.isEmpty() ? new String[0] : getModel().getObjectPropertyNames(objects.get(0));
        }
        return _names;
    }

    private IlvSDMModel getModel() {
        return getModel(getContext());
    }

    private List<Object> getSelectedObjects() {
        return getSelectedObjects(getContext());
    }

    private static IlvSDMEngine getEngine(Context context) {
        Object view = context == null ? null : context.getProperty(DiagramContext.ACTIVE_INSPECTED_VIEW);
        IlvManagerView managerView = view instanceof DiagramView ? ((DiagramView)view).getActiveManagerView() : null;
        return SDMDiagramContextUtil.getSDMEngine(managerView);
    }

    private static IlvSDMModel getModel(Context context) {
        IlvSDMEngine engine = getEngine(context);
        return engine == null ? null : engine.getModel();
    }

    private static List<Object> getSelectedObjects(Context context) {
        List<Object> objects = new ArrayList<Object>();
        IlvSDMEngine engine = getEngine(context);
        if (engine != null) {
            for (Enumeration e = engine.getSelectedObjects(); e.hasMoreElements(); ) {
                objects.add(e.nextElement());
            }
        }
        return objects;
    }
}
