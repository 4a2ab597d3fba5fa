/*
 * Adapts a set of ODMrProperty rows to the Bali inspector's PropertyModel table, with one row per
 * property and one column per entry in COLUMNS. A subclass supplies loadTarget, which the
 * constructor calls to turn the inspected content into named groups of properties. loadData
 * flattens those groups into ROWS and sizes a matching cache of editor factories. The static
 * create methods build the rows, giving each an id from a class-wide counter and the editor
 * factory class for its kind. getValueAt answers per cell and creates each row's editor factory on
 * first request, while setValueAt writes back only the value column.
 */
package oracle.dmt.dataminer.inspector;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import oracle.bali.inspector.PropertyEditorFactory;
import oracle.bali.inspector.PropertyModel;
import oracle.ide.Context;

public abstract class ODMrBasePropertyModel extends PropertyModel {

    /**
     * Kinds of property: createODMrProperty maps the two string kinds to the string editor with
     * the matching editable flag, and createODMrPropertyList maps the list kind to the string-list
     * editor.
     */
    enum PROPERTY_CLASS {

        non_editable_list_of_strings,
        editable_string,
        non_editable_string,
        advanced_property_editor;
    }

    /**
     * Rows in display order; the row index used by the table methods indexes both this list and
     * _factories.
     */
    private final List<ODMrProperty> ROWS = new ArrayList<ODMrProperty>();
    private final String _name;
    /**
     * Class-wide counter shared by every model, so ids keep increasing across models rather than
     * restarting at zero for each one.
     */
    private static int _index = 0;
    protected Context   _context;
    /**
     * One editor factory per row, filled lazily by getValueAt; it stays null unless loadData runs,
     * which happens only when loadTarget returns a non-empty table.
     */
    private PropertyEditorFactory[] _factories;

    /**
     * Column order for the table; getValueAt and setValueAt look up columnIndex here and compare
     * the entry by identity with the PropertyModel constants.
     */
    private static Object[] COLUMNS = {
            PropertyModel.COLUMN_ID,
            PropertyModel.COLUMN_VALUE,
            PropertyModel.COLUMN_VALUE_CLASS,
            PropertyModel.COLUMN_GROUP,
            PropertyModel.COLUMN_DISPLAY_NAME,
            PropertyModel.COLUMN_NAME,
            PropertyModel.COLUMN_DESCRIPTION,
            PropertyModel.COLUMN_EDITOR_FACTORY,
            PropertyModel.COLUMN_IS_READABLE,
            PropertyModel.COLUMN_IS_WRITABLE,
            PropertyModel.COLUMN_DISPLAY_VALUE,
            PropertyModel.COLUMN_ACTIONS,
            PropertyModel.COLUMN_IS_HIDDEN
      };

    private static final String PROPERTY_ID_PREFIX = "oracle.dmt.dataminer.inspector";

    /**
     * Example: index "3" gives "oracle.dmt.dataminer.inspector.3".
     */
    private static String propertyId(String index) {
        return PROPERTY_ID_PREFIX + "." + index;
    }

    public static ODMrProperty createODMrPropertyNonEditableList(String name, String displayName, String description, String[] values, int selectedIndex, ODMrPropertyGroup group) {
        return createODMrPropertyList(name, values, selectedIndex, displayName, description, group,
                                      PROPERTY_CLASS.non_editable_list_of_strings);
    }

    public static ODMrProperty createODMrPropertyNonEditableString(String name, String displayName, String description, Object value, ODMrPropertyGroup group) {
        return createODMrProperty(name, value, displayName, description, group,
                                  PROPERTY_CLASS.non_editable_string);
    }

    public static ODMrProperty createODMrPropertyEditableString(String name, String displayName, String description, Object value, ODMrPropertyGroup group) {
        return createODMrProperty(name, value, displayName, description, group, PROPERTY_CLASS.editable_string);
    }

    /**
     * Both string kinds use the string editor and differ only in the editable flag; the counter
     * advances only when a property is actually built.
     */
    private static ODMrProperty createODMrProperty(String name, Object value, String displayName, String description,
                                                   ODMrPropertyGroup group, PROPERTY_CLASS propertyclass) {
        ODMrProperty property_out = null;
        Boolean editable = Boolean.FALSE;
        Class<? extends PropertyEditorFactory> factoryClass = null;
        if (propertyclass == PROPERTY_CLASS.non_editable_string) {
            factoryClass = ODMrStringPropertyEditor.class;
            property_out =
                    new ODMrProperty(propertyId(String.valueOf(_index++)), name, value, displayName, description, group,
                                     factoryClass, editable);
        } else if (propertyclass == PROPERTY_CLASS.editable_string) {
            factoryClass = ODMrStringPropertyEditor.class;
            editable = Boolean.TRUE;
            property_out =
                    new ODMrProperty(propertyId(String.valueOf(_index++)), name, value, displayName, description, group,
                                     factoryClass, editable);
        }
        return property_out;
    }

    /**
     * selectedIndex becomes the list property's value; any kind other than the non-editable list
     * leaves the factory class null, so getValueAt reports no editor factory for that row.
     */
    private static ODMrProperty createODMrPropertyList(String name, String[] values, int selectedIndex, String displayName, String description, ODMrPropertyGroup group,
                                                       final PROPERTY_CLASS propertyclass) {
        Class<? extends PropertyEditorFactory> factoryClass = null;
        if (propertyclass == PROPERTY_CLASS.non_editable_list_of_strings) {
            factoryClass = ODMrStringListPropertyEditor.class;
        }

        ODMrProperty property_out =
            new ODMrListProperty(propertyId(String.valueOf(_index++)), name, values, selectedIndex, displayName, description,
                                 group, factoryClass);
        return property_out;
    }

    /**
     * The string-list editor needs the row's choices, so it is built directly from getContent();
     * any other factory class needs an accessible no-argument constructor. A failed creation is
     * printed and null is returned, which leaves the cache slot empty.
     */
    private PropertyEditorFactory getPropertyFactoryInstance(ODMrProperty row) {
        PropertyEditorFactory instance = null;
        Class<? extends PropertyEditorFactory> factoryClass = row.getEditorFactory();
        assert factoryClass != null;

        try {
            if (factoryClass.equals(ODMrStringListPropertyEditor.class)) {
                instance = new ODMrStringListPropertyEditor(row.getContent());
            } else {
                instance = factoryClass.newInstance();
            }
        } catch (InstantiationException ie) {
            ie.printStackTrace();
        } catch (IllegalAccessException iae) {
            iae.printStackTrace();
        }
        return instance;
    }

    /**
     * loadTarget runs inside this constructor, before any subclass constructor body or field
     * initializer, so an override cannot rely on subclass fields; _context and _name are assigned
     * first so it can use those.
     */
    public ODMrBasePropertyModel(Context context, String name, Object content) {
        super();

        _context = context;
        _name = name;
        Hashtable<String, ArrayList<ODMrProperty>> ht = loadTarget(content);
        if (ht != null && !ht.isEmpty()) {
            loadData(ht);
        }
    }

    protected abstract Hashtable<String, ArrayList<ODMrProperty>> loadTarget(Object content);

    protected void loadData(Hashtable<String, ArrayList<ODMrProperty>> ht) {
        ArrayList<ODMrProperty> template;
        // The update clause adds each group after the body fetches it. Groups follow Hashtable key
        // enumeration, which does not keep insertion order, while rows within a group keep list
        // order. Example: groups A=[p1,p2] and B=[p3] yield three rows, with A and B in either
        // order.
        for (Enumeration h = ht.keys(); h.hasMoreElements(); ROWS.addAll(template))
            template = ht.get((String) h.nextElement());

        // Sized only after every group has been added, so there is one slot per row.
        _factories = new PropertyEditorFactory[ROWS.size()];
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        ODMrProperty property = ROWS.get(rowIndex);
        Object column = COLUMNS[columnIndex];

        if (column == PropertyModel.COLUMN_ID)
            return property.getId();
        if (column == PropertyModel.COLUMN_VALUE)
            return property.getValue();
        if (column == PropertyModel.COLUMN_DISPLAY_VALUE)
            return property.getDisplayValue();
        if (column == PropertyModel.COLUMN_GROUP)
            return property.getGroup();
        if (column == PropertyModel.COLUMN_DISPLAY_NAME)
            return property.getDisplayName();
        if (column == PropertyModel.COLUMN_DESCRIPTION)
            return property.getDescription();

        // Created on first request and cached; if creation returns null the slot stays empty and
        // the next request tries again. Rows without a factory class get null.
        if (column == PropertyModel.COLUMN_EDITOR_FACTORY) {
            if (_factories[rowIndex] == null && property.getEditorFactory() != null)
                try {
                    _factories[rowIndex] = getPropertyFactoryInstance(property);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            return _factories[rowIndex];

        } else if (column == PropertyModel.COLUMN_IS_READABLE) {
            // Every row reports readable and writable; editing is limited instead by
            // isCellEditable and by ODMrProperty.setValue ignoring non-editable rows.
            return Boolean.TRUE;
        } else if (column == PropertyModel.COLUMN_IS_WRITABLE) {
            return Boolean.TRUE;
        } else if (column == PropertyModel.COLUMN_IS_HIDDEN) {
            return Boolean.FALSE;
        }

        // Column value is not supported.
        return PropertyModel.DOES_NOT_EXIST;
    }

    public void setValueAt(Object value, int rowIndex, int columnIndex) {

        // Null values and out-of-range indexes are ignored without any signal to the caller. For a
        // list row the value must be an Integer index.
        if (value == null) {
            return;
        }

        // row and column boundary check
        if (rowIndex < 0 || rowIndex >= this.getRowCount() || columnIndex < 0 || columnIndex >= COLUMNS.length){
            return;
        }

        ODMrProperty row = ROWS.get(rowIndex);
        if (COLUMNS[columnIndex] == PropertyModel.COLUMN_VALUE){
            row.setValue(value);
        }
    }

    public Object[] getColumnMapping() {
        return COLUMNS;
    }

    public String getTargetDisplayName() {
        return _name;
    }

    /**
     * Nothing needs dropping because each value is read from its row on every getValueAt call.
     */
    public void invalidateValueData() {
    }

    public int getRowCount() {
        return ROWS.size();
    }

    /**
     * A row whose editable flag is false is read-only in every column; for editable rows the
     * superclass decides per column.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        ODMrProperty row = ROWS.get(rowIndex);
        if (row.isEditable()) {
            return super.isCellEditable(rowIndex, columnIndex);
        } else {
            return false;
        }
    }
}
