/*
 * Builds an inspector property table for a repository model, where each row edits one property
 * rather than the whole object. The constructor opens a connection from the context and reads the
 * model's name and state into property rows under the general group. It then flattens those groups
 * into one row list. getValueAt answers a column query by matching the column's identity in
 * COLUMNS and delegating to that row's property object. Editor factories are built lazily per row
 * and cached in an array sized once the rows are loaded; if loading yields nothing, rows stay
 * empty and that array stays null.
 */
package oracle.dmt.dataminer.inspector;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import oracle.bali.inspector.InspectorPropertyEditor;
import oracle.bali.inspector.JavaBeansPropertyEditorAdapter;
import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.inspector.model.ModelInspectorLrb;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.repository.Model;
import oracle.dmt.dataminer.repository.RepositoryObject;
import oracle.ide.Context;
import oracle.ide.inspector.IdeMultiObjectModel;

/**
 * Property model that supports editors of property groups.
 * The editors are editing the property rows and not the entire object.
 */
public class ODMrPropertyModel
  extends IdeMultiObjectModel {

  /**
   * Property rows of general settings.
   */
  private final List<ODMrBaseProperty> ROWS = new ArrayList<ODMrBaseProperty>();

  /**
   * Name of the property model target.
   */
  private final String _name;

  /**
   * Context used to obtain the database connection.
   */
  protected Context _context;

  /**
   * Property editor factories.
   */
  private InspectorPropertyEditor[] _factories;

  /**
   * Property column selection.
   */
  private static Object[] COLUMNS =
  {
    PropertyModel.COLUMN_ID,                // ID column
    PropertyModel.COLUMN_VALUE,             // Value column
    PropertyModel.COLUMN_VALUE_CLASS,       // Value Class column
    PropertyModel.COLUMN_GROUP,             // Group column
    PropertyModel.COLUMN_DISPLAY_NAME,      // Display name column
    PropertyModel.COLUMN_NAME,              // Name column
    PropertyModel.COLUMN_DESCRIPTION,       // Description column
    PropertyModel.COLUMN_EDITOR_FACTORY_2,  // Editor factory column
    PropertyModel.COLUMN_IS_READABLE,       // Is readable column
    PropertyModel.COLUMN_IS_WRITABLE,       // Is writable column
    PropertyModel.COLUMN_DISPLAY_VALUE,     // Display value column
    PropertyModel.COLUMN_ACTIONS,           // Actions column
    PropertyModel.COLUMN_IS_HIDDEN,         // Is hidden column
  };


 /* =========================================================================*
  *  constants                                           
  * =========================================================================*/

  private static final String PROPERTY_ID_PREFIX = "oracle.dmt.dataminer.inspector";
  /**
   * Resolved from the resource bundle when the class initializes; the same string keys the group
   * table and names Groups.GENERAL_PROPERTIES.
   */
  public static String _GENERAL_PROPERTY_GROUP_NAME =
    ModelInspectorLrb.get(ModelInspectorLrb.MODEL_INSPECTOR_SETTING_GENERAL_TAB);
  /**
   * Builds a row id by prefixing the counter, so "1" becomes "oracle.dmt.dataminer.inspector.1".
   */
  protected static String gropertyId(String id) {
    return PROPERTY_ID_PREFIX + "." + id;
  }

  /**
   * Loads the delegate map from the underlying target object.
   * @return A Hashtable with the data model.
   */
  protected Hashtable<String, ArrayList<ODMrBaseProperty>> loadTarget(RepositoryObject repo) {
    // Any failure, including a failed cast in the worker overload, is printed and leaves the
    // result null, which the constructor treats as nothing to show.
    Connection conn = null;
    Hashtable propertyTable = null;
    try {
      conn = Connections.getUniqueConnection(_context);
      propertyTable = loadTarget(conn, repo);
    } catch (Exception ex) {
      ex.printStackTrace();
    } finally {
      // The connection is closed whether or not loading succeeded, and errors while closing are
      // swallowed.
      if (conn != null) {
        try {
          conn.close();
        } catch (Exception closeEx) {
        }
      }
    }
    return propertyTable;
  }


  public ODMrPropertyModel(Context context, String name, RepositoryObject ro) {
    // The context must be set before loadTarget runs, since the connection is obtained from it.
    _context = context;
    _name = name;
    Hashtable table = loadTarget(ro);

    // Nothing to show if no properties could be loaded.
    if (table == null || table.isEmpty()) {
      return;
    }

    loadData(table);
  }

  private Hashtable<String, ArrayList<ODMrBaseProperty>> loadTarget(Connection conn, RepositoryObject ro) throws Exception {
    // A repository object that is not a Model throws ClassCastException here, which the caller
    // turns into a null table.
    Model model = (Model)ro;
    Hashtable<String, ArrayList<ODMrBaseProperty>> tmpTable = new Hashtable<String, ArrayList<ODMrBaseProperty>>();
    ODMrBaseProperty propObj;
    // Ids start at 1; the first row post-increments, so it gets 1 and the counter moves to 2, and
    // the second row uses 2 without incrementing.
    int id_counter = 1;
    ArrayList<ODMrBaseProperty> generalGroup = new ArrayList<ODMrBaseProperty>();

    boolean isWriteable = true;
   
        // The name row is built with the writable flag set to true.
        propObj = new ODMrBaseProperty(gropertyId(String.valueOf(id_counter++)), ModelInspectorLrb.get(ModelInspectorLrb.MODEL_INSPECTOR_SETTING_GENERAL_TAB_PROP_MODEL_NAME), model.getName(), ModelInspectorLrb.get(ModelInspectorLrb.MODEL_INSPECTOR_SETTING_GENERAL_TAB_PROP_MODEL_DISPLAY_NAME), ModelInspectorLrb.get(ModelInspectorLrb.MODEL_INSPECTOR_SETTING_GENERAL_TAB_PROP_MODEL_DESCRIPTION), Groups.GENERAL_PROPERTIES, JavaBeansPropertyEditorAdapter.class, isWriteable);
        if (propObj != null) {
          generalGroup.add(propObj);
        }

        // The state row passes false as its writable flag, and its description comes from the
        // model's own state description rather than the bundle.
        propObj = new ODMrBaseProperty(gropertyId(String.valueOf(id_counter)), ModelInspectorLrb.get(ModelInspectorLrb.MODEL_INSPECTOR_SETTING_GENERAL_TAB_PROP_MODEL_STATE), model.getState(), ModelInspectorLrb.get(ModelInspectorLrb.MODEL_INSPECTOR_SETTING_GENERAL_TAB_PROP_MODEL_STATE_DISPLAY_NAME), model.getStateDescription(), Groups.GENERAL_PROPERTIES, JavaBeansPropertyEditorAdapter.class, Boolean.FALSE);
        if (propObj != null) {
          generalGroup.add(propObj);
        }
      
     
      if (!generalGroup.isEmpty()) {
        // The group list is stored under the localized general group name.
        tmpTable.put(_GENERAL_PROPERTY_GROUP_NAME, generalGroup);
      }
   
    return tmpTable;
  }

  /**
   * Loads data from a table into this model.
   */
  protected void loadData(Hashtable<String, ArrayList<ODMrBaseProperty>> delegateTable) {
    // Hashtable key order is unspecified, so with several groups the row order follows the table's
    // internal order rather than insertion order.
    Enumeration keys = delegateTable.keys();

    // The Hashtable keyed by the group name is unrolled into the list of
    // property rows.  After all are unrolled, an array for the
    // InspectorPropertyEditors is allocated so that they can be cached.
    while (keys.hasMoreElements()) {
      String key = (String)keys.nextElement();
      ArrayList<ODMrBaseProperty> propertyDelegate = delegateTable.get(key);
      ROWS.addAll(propertyDelegate);
    }
    // Sized to the final row count so that a factory's index equals its row index.
    _factories = new InspectorPropertyEditor[ROWS.size()];
  }

  //
  //  Instance methods wrt data source
  //
  public Object getValueAt(int row, int col) {
    // Neither row nor col is range-checked here; an out-of-range index throws from the list or the
    // array.
    ODMrBaseProperty delegate = ROWS.get(row);
    Object attribute = COLUMNS[col];
    // Columns are matched by reference, which relies on COLUMNS holding the very constant objects
    // the inspector passes back.
    if (attribute == PropertyModel.COLUMN_ID) {
      return delegate.getId();
    } else if (attribute == PropertyModel.COLUMN_VALUE) {
      return delegate.getValue();
    } else if (attribute == PropertyModel.COLUMN_DISPLAY_VALUE) {
      return delegate.getDisplayValue();
    } else if (attribute == PropertyModel.COLUMN_GROUP) {
      return delegate.getGroup();
    } else if (attribute == PropertyModel.COLUMN_DISPLAY_NAME) {
      return delegate.getDisplayName();
    } else if (attribute == PropertyModel.COLUMN_DESCRIPTION) {
      return delegate.getDescription();
    } else if (attribute == PropertyModel.COLUMN_EDITOR_FACTORY_2) {
      // The editor is seeded with the row's value at first request and then reused; a later
      // setValueAt does not replace the cached editor.
      if (_factories[row] == null) {
        _factories[row] = new ODMrJavaBeansPropertyEditorAdapter(new ODMrPropertyEditorSupport(delegate.getValue()));
      }

      return _factories[row];
    } else if (attribute == PropertyModel.COLUMN_IS_READABLE) {
      // Every row reports readable, writable and visible, whatever flag it was built with.
      return Boolean.TRUE;
    } else if (attribute == PropertyModel.COLUMN_IS_WRITABLE) {
      return Boolean.TRUE;
    } else if (attribute == PropertyModel.COLUMN_IS_HIDDEN) {
      return Boolean.FALSE;
    } else {
      // Columns listed in COLUMNS but not handled here, such as value class, name and actions,
      // fall through to DOES_NOT_EXIST.
      return DOES_NOT_EXIST;
    }
  }

  public void setValueAt(Object value, int row, int column) {
    // Null values and out-of-range indexes are ignored silently rather than thrown.
    if (value == null || row < 0 || row >= getRowCount() ||
        column < 0 || column >= COLUMNS.length) {
      return;
    };

    ODMrBaseProperty delegate = ROWS.get(row);

    // Only the value column is stored; writes to any other column have no effect.
    if (COLUMNS[column] == PropertyModel.COLUMN_VALUE) {
      delegate.setValue(value);
    }
  }

  public Object[] getColumnMapping() {
    return COLUMNS;
  }

  public String getTargetDisplayName() {
    return _name;
  }
  
  public int getRowCount() {
    return ROWS.size();
  }

  /**
   * Does nothing, so neither the rows nor the cached editor factories are reloaded.
   */
  public void invalidateValueData() {
  }


 /* =========================================================================*
  *  inner classes                                           
  * =========================================================================*/

  /**  
   * Property group for model properties.
   */
  interface Groups {

    /**
     * One shared group instance, built when the interface initializes from the localized general
     * group name.
     */
    ODMrPropertyGroup GENERAL_PROPERTIES = new ODMrPropertyGroup(_GENERAL_PROPERTY_GROUP_NAME);
  }

  /**
   * Text property editor
   */
  class ODMrPropertyEditorSupport extends PropertyEditorSupport {
    public ODMrPropertyEditorSupport() {
      super();
    }

    public ODMrPropertyEditorSupport(Object o) {
      super(o);
    }

    public void setEditorValue(Object o) {
      setValue(o);
    }

    /**
     * The text is stored as the value unchanged, with no parsing or conversion.
     */
    public void setAsText(String text) {
      setValue(text);
    }

    public String getAsText() {
      Object obj = getValue();
      // A null value is shown as an empty string.
      if (obj == null) {
        return "";
      }
      // Any value that is not a String throws ClassCastException here.
      return (String)obj;
    }
  }

  class ODMrJavaBeansPropertyEditorAdapter extends JavaBeansPropertyEditorAdapter {
    public ODMrJavaBeansPropertyEditorAdapter(PropertyEditor propertyEditor) {
      super(propertyEditor);
    }

    /**
     * Reports that an inline editor is available for every property this adapter wraps.
     */
    public boolean hasInlineEditor() {
      return true;
    }
  }
}
