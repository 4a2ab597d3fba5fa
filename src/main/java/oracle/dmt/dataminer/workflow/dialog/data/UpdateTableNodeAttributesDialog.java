/*
 * Edits an update-table node: before the attributes panel is built, the target table's columns and
 * required columns are read on a progress worker and passed in as an UpdateNodeColumnInfo. Each
 * column becomes a target-to-source mapping entry with no source attached yet, and the node then
 * checks those entries against its parent. cancel hands clean-up to the panel, and registerHelp
 * ties the dialog content to a help topic.
 */
package oracle.dmt.dataminer.workflow.dialog.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.teditor.structure.ColumnDataRow;
import oracle.dmt.dataminer.teditor.structure.StructureViewState;
import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.UpdateTableNode;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeStatus;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.MapTargetSourceType;
import oracle.dmt.dataminer.workflow.xmlschema.UpdateTableColumnType;
import oracle.dmt.dataminer.workflow.xmlschema.UpdateTableNodeType;
import oracle.ide.Context;
import oracle.ide.dialogs.ProgressException;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.help.HelpSystem;

public class UpdateTableNodeAttributesDialog extends DataConsumerAttributesDialog<UpdateTableNode> {
    
    UpdateTableNodeAttributesPanel content;
    
    public UpdateTableNodeAttributesDialog() {
        super();
    }
    
    @Override
    protected JEWTDialog buildDialog(Context context, 
                                     UpdateTableNode node,
                                     AbstractDataNode dataNode) {
        // Column info is fetched first, so the panel is constructed with the mappings already
        // loaded; the panel is kept in content for cancel.
        content = new UpdateTableNodeAttributesPanel(context, 
                                                         node,
                                                         getAvailableUpdateNodeColumnInfo(node));
        return super.buildDialog(context, content);
    }
    
    @Override
    protected List<AttributeType> getAvailableAttributes(AbstractDataNode node) {
        // A null node gives null instead of calling the parent implementation.
        List<AttributeType> list;
        if (node != null) {
            list = super.getAvailableAttributes(node);
            return list;
        }
        return null;
    }
    
    @Override
    protected void cancel() {
        // content is set only once buildDialog has run, hence the check.
        if (content != null) { 
            content.cleanUp(true);
        }
    }
    protected void registerHelp(JEWTDialog dlg) {
        HelpSystem.getHelpSystem().registerTopic((JComponent)dlg.getContent(), 
                                                 "updatetable_node_edit");
    }
    
    @Override
    protected String getDialogTitle() {
        return DataDialogsLrb.get("UPDATE_TABLE_DIALOG_TITLE");
    }
    
    /**
     * The worker is not cancelable, and its results are read right after start returns. If start
     * throws ProgressException, the returned info keeps its empty default collections.
     */
    protected UpdateNodeColumnInfo getAvailableUpdateNodeColumnInfo(final UpdateTableNode utNode) {
        UpdateNodeColumnInfo uNodeColumnInfo = new UpdateNodeColumnInfo();
        class GetAttrs extends ProgressRunnable {
            List<MapTargetSourceType> availAttrs = new ArrayList<MapTargetSourceType>();
            Map<String,String> requiredColumns = new HashMap<String,String>();
            
            protected Object doWork() throws Exception {
                UpdateTableNodeType un = (UpdateTableNodeType)utNode.getData();
                Boolean result = true;
                // Schema and name are escaped for single quotes for this lookup, while
                // StructureViewState below receives them unescaped.
                requiredColumns = 
                        UpdateTableNode.getRequiredColumns(UpdateTableNodeAttributesDialog.this.context, 
                                                  StringUtils.escapeSingleQuotesForSQL(un.getUpdateTargetTable().getSchema()), 
                                                  StringUtils.escapeSingleQuotesForSQL(un.getUpdateTargetTable().getName()));
                
                StructureViewState structViewState = 
                    new StructureViewState(UpdateTableNodeAttributesDialog.this.context, false);
                
                structViewState.setTableName(un.getUpdateTargetTable().getSchema(), 
                                             un.getUpdateTargetTable().getName());
                try {
                    structViewState.load();
                    
                    // Each column maps to itself with its name as alias and VALID status, is
                    // flagged required when its name is a key in requiredColumns, and is paired
                    // with an empty attribute type as its source.
                    for (ColumnDataRow col : structViewState.getTableModel().getDataVector()) {
                        UpdateTableColumnType utct = new UpdateTableColumnType();
                        utct.setName(col.getName());
                        utct.setDataType(col.getDataType());
                        utct.setStatus(AttributeStatus.VALID);
                        utct.setAlias(col.getName());
                        MapTargetSourceType mtst = new MapTargetSourceType();
                        mtst.setKey(utct);
                        if (!requiredColumns.isEmpty() && null != requiredColumns.get(utct.getName())) {
                            mtst.getKey().setRequiredColumn(true);
                        }
                        mtst.setValue(UpdateTableNode.getEmptyAttributeType());
                        availAttrs.add(mtst);
                    }
                    AbstractNode parentNode = utNode.findParentNode();
                    // The check against the parent's attributes is skipped when the node has no
                    // parent.
                    if (parentNode != null) utNode.validateAttributes(availAttrs, parentNode, true);
                    
                } catch (Exception e) {
                    e.printStackTrace();
                    availAttrs.clear();
                    result = false;
                }

                return result;
            }
            
            public List<MapTargetSourceType> getAvailAttrs() {
                return availAttrs;
            }
            
            public Map<String,String> getRequiredColumns () {
                return requiredColumns;
            }
        }
        
        final GetAttrs worker = new GetAttrs();
        worker.setTitle(WorkflowEditorLrb.get("LOAD_AVAIL_ATTRS"));
        worker.setMessage(WorkflowEditorLrb.get("LOAD_AVAIL_ATTRS_DESCR"));
        worker.setCancelable(false);
        try {
            worker.start(true);
            uNodeColumnInfo.requiredColumns = worker.getRequiredColumns();
            uNodeColumnInfo.availAttrs = worker.getAvailAttrs();
        } catch (ProgressException pe) {
            pe.printStackTrace();
        }
        return uNodeColumnInfo;
    }
    
    
    /**
     * Plain holder filled by getAvailableUpdateNodeColumnInfo; both fields start as empty
     * collections.
     */
    public static class UpdateNodeColumnInfo {
        
        List<MapTargetSourceType> availAttrs = new ArrayList<MapTargetSourceType>();
        Map<String,String> requiredColumns = new HashMap<String,String>();
        
    }
}
