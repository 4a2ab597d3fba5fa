/*
 * Builds the inspector's property rows for a test node and maps table cells to them. The
 * constructor inserts four test rows, split over two titled groups, at fixed indexes and then adds
 * the common rows. The indexes come from one shared counter that starts at the base class's
 * initial index. Reads return one attribute of the stored property per column, and writes to the
 * ID column of the four test rows store the new data and push it to the node.
 */
package oracle.dmt.dataminer.workflow.inspect;

import java.util.List;

import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.PreferencesLrb;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;
import oracle.ide.inspector.IdePropertyModel;
import oracle.ide.model.Element;

public class TestNodePropertyModel extends AbstractNodePropertyModel {
  /**
   * The test group holds the target and case rows; the model group holds the test-models and
   * auto-setting rows.
   */
  protected static class Groups {
    public static final PropertyGroupImpl CUSTOM_TEST = new PropertyGroupImpl(PreferencesLrb.get("PI_TEST_NODE_TEST_GROUP_TITLE"));
    public static final PropertyGroupImpl CUSTOM_MODEL =
      new PropertyGroupImpl(PreferencesLrb.get("PI_TEST_NODE_MODEL_GROUP_TITLE"));
  }

  /**
   * Consumed by the RowIndex constants when RowIndex is first initialized, which triggers this
   * class's static setup before the counter is read.
   */
  private static int PROPERTY_START_INDEX = getInitialIndex();

  /**
   * NAME and COMMENT sit after the four test rows.
   */
  protected int getRowIndexforNAME() {
    return RowIndex.NAME;
  }

  protected int getRowIndexforCOMMENT() {
    return RowIndex.COMMENT;
  }

  public TestNodePropertyModel(Context inspectorContext) {
    super(inspectorContext);

    Element[] selection = inspectorContext.getSelection();
    // When several nodes are selected, the constructor stops after the base setup and adds no rows
    // of its own.
    if (selection != null && selection.length > 1) {
      return;
    }
    WorkflowNodeInspectorElement workflowNodeInspectorElement = (WorkflowNodeInspectorElement)selection[0].getData();
    NodeType nodeType = (workflowNodeInspectorElement.getNode()).getData();
    List rows = getRows();

    Property property;
    property =
        new Property("TargetAttribute", PropertyLrb.get("PI_TEST_GROUP_TEST_TARGET"), nodeType.getName(),
                     PropertyLrb.get("PI_TEST_GROUP_TEST_TARGET_DESCRIPTION"), Groups.CUSTOM_TEST);
    // List.add at an index shifts the later rows, so rows must already hold at least
    // TARGET_ATTRIBUTE entries, and the inserts must run in index order.
    rows.add(RowIndex.TARGET_ATTRIBUTE, property);

    property =
        new Property("CaseAttributes", PropertyLrb.get("PI_TEST_GROUP_TEST_CASEID"), nodeType.getName(),
                     PropertyLrb.get("PI_TEST_GROUP_TEST_CASEID_DESCRIPTION"), Groups.CUSTOM_TEST);
    rows.add(RowIndex.CASE_ATTRIBUTES, property);

    property =
        new Property("TestModels", PropertyLrb.get("PI_TEST_GROUP_MODELS"), nodeType.getName(), PropertyLrb.get("PI_TEST_GROUP_MODELS_DESCRIPTION"),
                     Groups.CUSTOM_MODEL);
    rows.add(RowIndex.TEST_MODELS, property);

    property =
        new Property("AutoSetting", PropertyLrb.get("PI_TEST_GROUP_AUTO_SETTING"), nodeType.getName(), PropertyLrb.get("PI_TEST_GROUP_AUTO_SETTING_DESCRIPTION"),
                     Groups.CUSTOM_MODEL);
    rows.add(RowIndex.AUTO_SETTING, property);

    addCommonProperties(nodeType, rows);
  }

  public Object getValueAt(int rowIndex,
                           int columnIndex) {
    Object result;
    Property property = getRows().get(rowIndex);
    Object[] columnMapping = getColumnMapping();

    if ((rowIndex < 0) || (rowIndex >= getRowCount()) || (columnIndex < 0) || (columnIndex >= columnMapping.length))
      return PropertyModel.DOES_NOT_EXIST;

    Object column = columnMapping[columnIndex];


    // ID and NAME both return the property id, and DISPLAY_VALUE and VALUE both return its value.
    // Rows are never hidden, and writability comes from isCellEditable.
    if (column == PropertyModel.COLUMN_ID)
      result = property.id;
    else if (column == PropertyModel.COLUMN_GROUP)
      result = property.group;
    else if (column == PropertyModel.COLUMN_DISPLAY_NAME)
      result = property.displayName;
    else if (column == PropertyModel.COLUMN_DISPLAY_VALUE)
      result = property.value;
    else if (column == PropertyModel.COLUMN_DESCRIPTION)
      result = property.description;
    else if (column == PropertyModel.COLUMN_NAME)
      result = property.id;
    else if (column == PropertyModel.COLUMN_VALUE)
      result = property.value;
    else if (column == PropertyModel.COLUMN_EDITOR_FACTORY_2)
      result = new PropertyEditorFactory2(property);
    else if (column == PropertyModel.COLUMN_IS_HIDDEN)
      result = Boolean.valueOf(false);
    else if (column == PropertyModel.COLUMN_IS_WRITABLE)
      result = Boolean.valueOf(isCellEditable(rowIndex, columnIndex));
    else if (column == IdePropertyModel.COLUMN_HELP)
      result = "test_node_pi";
    else
      result = PropertyModel.DOES_NOT_EXIST;

    return result;
  }

  public void setValueAt(Object value,
                         int row,
                         int column) {

    Object[] columnMapping = getColumnMapping();
    Object propCol = columnMapping[column];
    List rows = getRows();

    // Only ID-column writes to the four test rows are handled here. The value must be a
    // ComplexProperty, whose data replaces the row's value before the element updates the node;
    // every other cell goes to the base class.
    if (propCol == PropertyModel.COLUMN_ID) {
      WorkflowNodeInspectorElement workflowNodeInspectorElement = _workflowNodeInspectorElement;
      if ((row == RowIndex.TARGET_ATTRIBUTE) || (row == RowIndex.CASE_ATTRIBUTES) || (row == RowIndex.TEST_MODELS) ||
          (row == RowIndex.AUTO_SETTING)) {
        ComplexProperty complexProperty = (ComplexProperty)value;
        ((Property)rows.get(row)).setValue(complexProperty.getData());
        workflowNodeInspectorElement.updateNode(complexProperty);
      } else {
        super.setValueAt(value, row, column);
      }
    } else {
      super.setValueAt(value, row, column);
    }
  }

  /**
   * Each constant takes the counter's value and then increments it. With an initial index of 3 the
   * values run 3 to 8, from TARGET_ATTRIBUTE to COMMENT, so reordering these lines reorders the
   * rows.
   */
  public static interface RowIndex {
    public static final int TARGET_ATTRIBUTE = TestNodePropertyModel.PROPERTY_START_INDEX++;
    public static final int CASE_ATTRIBUTES = TestNodePropertyModel.PROPERTY_START_INDEX++;
    public static final int TEST_MODELS = TestNodePropertyModel.PROPERTY_START_INDEX++;
    public static final int AUTO_SETTING = TestNodePropertyModel.PROPERTY_START_INDEX++;
    public static final int NAME = TestNodePropertyModel.PROPERTY_START_INDEX++;
    public static final int COMMENT = TestNodePropertyModel.PROPERTY_START_INDEX++;
  }


}
