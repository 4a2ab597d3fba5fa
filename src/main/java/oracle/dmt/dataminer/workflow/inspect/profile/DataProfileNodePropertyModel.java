/*
 * Builds the property-inspector table for a data profile workflow node and reads and writes its
 * cells. The constructor inserts seven profile rows at positions fixed by RowIndex, then the
 * common name and comment rows. getValueAt answers each inspector column from the row's Property.
 * setValueAt sends ComplexProperty edits on the profile rows to the selected node element and
 * passes everything else to AbstractNodePropertyModel. Row positions start at the base class's
 * initial index, so the row list and RowIndex must stay in the same order.
 */
package oracle.dmt.dataminer.workflow.inspect.profile;

import java.util.List;

import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.PreferencesLrb;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.inspect.AbstractNodePropertyModel;
import oracle.dmt.dataminer.workflow.inspect.Property;
import oracle.dmt.dataminer.workflow.inspect.PropertyGroupImpl;
import oracle.dmt.dataminer.workflow.inspect.PropertyLrb;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.table.TablePIPropertyLrb;
import oracle.dmt.dataminer.workflow.model.DataProfileNode;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;
import oracle.ide.inspector.IdePropertyModel;
import oracle.ide.model.Element;

public class DataProfileNodePropertyModel extends AbstractNodePropertyModel {

  /**
   * Exposes the settings row position so other classes can address that row without seeing
   * RowIndex.
   */
  public static int getDataProfileSetingsID() {
    return RowIndex.DATAPROFILE_SETTINGS;
  }

  /**
   * These two report where the name and comment rows sit, which is directly after SQL_EXPRESSION.
   */
  protected int getRowIndexforNAME() {
    return RowIndex.NAME;
  }


  protected int getRowIndexforCOMMENT() {
    return RowIndex.COMMENT;
  }

    /**
     * Running counter that RowIndex consumes; it starts at the base class's initial index so the
     * profile rows follow the rows the base class places first.
     */
    private static int PROPERTY_START_INDEX = getInitialIndex();

    /**
     * Interface fields are initialized once, in declaration order, each taking the counter and
     * then advancing it. If getInitialIndex() returned 2, SAMPLE_SETTINGS would be 2,
     * SQL_EXPRESSION 8, NAME 9 and COMMENT 10. Reordering these declarations changes every row
     * position used by the constructor, getValueAt and setValueAt.
     */
    interface RowIndex {
        int SAMPLE_SETTINGS = PROPERTY_START_INDEX++;
        int DATAPROFILE_INPUT = PROPERTY_START_INDEX++;
        int DATAPROFILE_OUTPUT = PROPERTY_START_INDEX++;
        int DATAPROFILE_SETTINGS = PROPERTY_START_INDEX++;
        int AUTO_SPEC = PROPERTY_START_INDEX++;
        
        int TABLE_NAME = PROPERTY_START_INDEX++;
        int SQL_EXPRESSION = PROPERTY_START_INDEX++;

        int NAME = PROPERTY_START_INDEX++;
        int COMMENT = PROPERTY_START_INDEX++;
    }

    public DataProfileNodePropertyModel(Context context) {
        super(context);

        // With more than one element selected the constructor stops after the base setup and adds
        // no profile rows.
        Element[] elements = context.getSelection();

        if (elements != null && elements.length > 1) {
            return;
        }
        
        // Only the first selected element is used; its data must be a
        // WorkflowNodeInspectorElement, and its NodeType supplies the name passed to every row.
        NodeType node = ((WorkflowNodeInspectorElement)elements[0].getData()).getNode().getData();

        List<Property> rows = getRows();
        Property property = null;


        property = new Property("SAMPLE_SETTINGS",
                                PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_SAMPLE_SETTINGS"),
                                node.getName(),
                                PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_SAMPLE_SETTINGS_DESCRIPTION"),
                                Groups.CUSTOM_BUILD);

        // List.add inserts at the given position, so rows go in ascending RowIndex order; adding
        // out of order would shift earlier rows, or throw IndexOutOfBoundsException when the
        // position exceeds the list size.
        rows.add(RowIndex.SAMPLE_SETTINGS, property);


        property = new Property(DataProfileNode.DATAPROFILE_INPUT,
                                ProfileGroupPIPropertyLrb.get(ProfileGroupPIPropertyLrb.PI_PROFILE_NODE_PROFILE_GROUP_DATA),
                                node.getName(),
                                ProfileGroupPIPropertyLrb.get(ProfileGroupPIPropertyLrb.PI_PROFILE_NODE_PROFILE_GROUP_DATA_DESCRIPTION),
                                Groups.CUSTOM_BUILD);

        rows.add(RowIndex.DATAPROFILE_INPUT, property);
        
        // The output row reuses the input row's label and description keys, so both show the same
        // text.
        property = new Property(DataProfileNode.DATAPROFILE_OUTPUT,
                                ProfileGroupPIPropertyLrb.get(ProfileGroupPIPropertyLrb.PI_PROFILE_NODE_PROFILE_GROUP_DATA),
                                node.getName(),
                                ProfileGroupPIPropertyLrb.get(ProfileGroupPIPropertyLrb.PI_PROFILE_NODE_PROFILE_GROUP_DATA_DESCRIPTION),
                                Groups.CUSTOM_BUILD);

        rows.add(RowIndex.DATAPROFILE_OUTPUT, property);
        
        
        property = new Property(DataProfileNode.DATAPROFILE_SETTINGS,
                                ProfileGroupPIPropertyLrb.get(ProfileGroupPIPropertyLrb.PI_PROFILE_NODE_PROFILE_SETTINGS_GROUP_DATA),
                                node.getName(),
                                ProfileGroupPIPropertyLrb.get(ProfileGroupPIPropertyLrb.PI_PROFILE_NODE_PROFILE_SETTINGS_GROUP_DATA_DESCRIPTION),
                                Groups.CUSTOM_BUILD);

        rows.add(RowIndex.DATAPROFILE_SETTINGS, property);


        // Auto-spec and table-name labels come from the table node's bundle rather than the
        // profile bundle.
        property = new Property("autoSpec",
                                TablePIPropertyLrb.get("PI_CREATE_TABLE_NODE_GROUP_COLUMNS_AUTO"),
                                node.getName(),
                                TablePIPropertyLrb.get("PI_CREATE_TABLE_NODE_GROUP_COLUMNS_AUTO_DESCRIPTION"),
                                Groups.CUSTOM_BUILD);

        rows.add(RowIndex.AUTO_SPEC, property);


        property = new Property("tableName",
                                TablePIPropertyLrb.get("PI_CREATE_TABLE_NODE_GROUP_SPEC_TABLE_NAME"),
                                node.getName(),
                                TablePIPropertyLrb.get("PI_CREATE_TABLE_NODE_GROUP_SPEC_TABLE_NAME_DESCRIPTION"),
                                Groups.CUSTOM_BUILD);

        rows.add(RowIndex.TABLE_NAME, property);


        property = new Property("SQL_EXPRESSION",
                                PropertyLrb.get("PI_SQL_EXPRESSION"),
                                node.getName(),
                                PropertyLrb.get("PI_SQL_EXPRESSION_DESCRIPTION"),
                                Groups.CUSTOM_BUILD);

        rows.add(RowIndex.SQL_EXPRESSION, property);

        // The common properties (name, comment).
        addCommonProperties(node, rows);
    }
    
    /**
     * Maps the column key to an attribute of the row's Property. Keys are compared by identity, so
     * they must be the PropertyModel constants themselves. COLUMN_ID and COLUMN_NAME both give the
     * property id, and rows are never hidden. Help always names the data_profile_pi topic. An
     * unknown key, or a row or column outside the table, gives DOES_NOT_EXIST.
     */
    @Override
    public Object getValueAt(int row, int col) {
        Property p = getRows().get(row);
        Object[] columns = getColumnMapping();
        Object returnValue = null;
        Object columnKey = null;
        
        if (row >= 0 && row < getRowCount() &&
            col >= 0 && col < columns.length) {
            columnKey = columns[col];

            if (columnKey == PropertyModel.COLUMN_ID) {
                returnValue = p.getId();
            } else if (columnKey == PropertyModel.COLUMN_GROUP) {
                returnValue = p.getGroup();
            } else if (columnKey == PropertyModel.COLUMN_DISPLAY_NAME) {
                returnValue = p.getDisplayName();
            } else if (columnKey == PropertyModel.COLUMN_DISPLAY_VALUE) {
                returnValue = p.getValue();
            } else if (columnKey == PropertyModel.COLUMN_DESCRIPTION) {
                returnValue = p.getDescription();
            } else if (columnKey == PropertyModel.COLUMN_NAME) {
                returnValue = p.getId();
            } else if (columnKey == PropertyModel.COLUMN_VALUE) {
                returnValue = p.getValue();
            } else if (columnKey == PropertyModel.COLUMN_EDITOR_FACTORY_2) {
                // A new editor factory is built on every request.
                returnValue = new PropertyEditorFactory2(p);
            } else if (columnKey == PropertyModel.COLUMN_IS_WRITABLE) {
                returnValue = isCellEditable(row, col);
            } else if (columnKey == PropertyModel.COLUMN_IS_HIDDEN) {
                returnValue = Boolean.valueOf(false);
            } else if (columnKey == IdePropertyModel.COLUMN_HELP) {
              returnValue = "data_profile_pi";
            } else {
                returnValue = PropertyModel.DOES_NOT_EXIST;
            }

        } else {
            returnValue = PropertyModel.DOES_NOT_EXIST;
        }

        return returnValue;
    }
    

    /**
     * Only COLUMN_ID writes on the listed profile rows are handled here. In that case obj must be
     * a ComplexProperty, its data becomes the row's value, and the whole property is pushed to the
     * node element through updateNode. Other rows, including DATAPROFILE_OUTPUT, NAME and COMMENT,
     * and every other column, go to the base class.
     */
    public void setValueAt(Object obj, int row, int col) {
        Object columnKey = getColumnMapping()[col];
        List<Property> rows = getRows();

        if (columnKey == PropertyModel.COLUMN_ID) {
            WorkflowNodeInspectorElement node =
                _workflowNodeInspectorElement;
            if (row == RowIndex.DATAPROFILE_INPUT ||
                row == RowIndex.DATAPROFILE_SETTINGS || 
                row == RowIndex.TABLE_NAME ||
                row == RowIndex.SQL_EXPRESSION||
                row == RowIndex.AUTO_SPEC ||
                row == RowIndex.SAMPLE_SETTINGS
                )
            {
                ComplexProperty cp = (ComplexProperty)obj;
                Property prop = rows.get(row);
                prop.setValue(cp.getData());
                node.updateNode(cp);
            } else {
                super.setValueAt(obj, row, col);
            }
        } else {
            super.setValueAt(obj, row, col);
        }
    }

    /**
     * All seven profile rows use this one group, so the inspector shows them under a single
     * heading.
     */
    protected static class Groups {
        public static final PropertyGroupImpl CUSTOM_BUILD =
            new PropertyGroupImpl(PreferencesLrb.get("PI_DATA_PROFILE_NODE_GROUP_PROFILE"));    }
}
