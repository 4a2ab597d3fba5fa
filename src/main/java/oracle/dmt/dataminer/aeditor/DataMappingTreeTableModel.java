/*
 * Backs the data mapping tree table. load reads a NamedQueryMapping from the database and turns
 * each table mapping and its column mappings into DataMappingTreeNode rows under one root, then
 * fires a structure change. validate, create and update walk the tree through buildOdmrTableMaps,
 * which turns mapped tables and columns into OdmrTableMaps. These three calls set
 * _enableValidation around the build, so unmapped tables and unmapped required columns raise a
 * ValidationException. create and update then hand the maps to ODMRPkg_DataGroup. The model also
 * listens to its nodes and reports the root as changed when a TestResultsTreeNode fires a property
 * change.
 */
package oracle.dmt.dataminer.aeditor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import oracle.dmt.dataminer.ValidationException;
import oracle.dmt.dataminer.aeditor.DataMappingTreeNode.MapTreeNodeType;
import oracle.dmt.dataminer.controls.TableCell;
import oracle.dmt.dataminer.generated.server.ODMRPkg_DataGroup;
import oracle.dmt.dataminer.generated.server.OdmrTabColMap;
import oracle.dmt.dataminer.generated.server.OdmrTabColMaps;
import oracle.dmt.dataminer.generated.server.OdmrTableMap;
import oracle.dmt.dataminer.generated.server.OdmrTableMaps;
import oracle.dmt.dataminer.repository.ColumnMapping;
import oracle.dmt.dataminer.repository.NamedQueryMapping;
import oracle.dmt.dataminer.repository.TableMapping;
import oracle.ide.controls.AbstractTreeTableModel;
import oracle.ide.controls.TreeTableModel;

/**
 * DataMappingTreeTableModel class builds a table model for the data mapping tree
 *
 * 
 */
public class DataMappingTreeTableModel extends AbstractTreeTableModel implements PropertyChangeListener
{
  /**
   * Must agree with COLUMNS.length and with DataMappingTreeNode.getColumnCount.
   */
  private static int NUMBER_OF_COLUMNS = 2;
  /**
   * These are the keys of each node's value map, not display text; getColumnName looks up the
   * header text separately.
   */
  public static String[] COLUMNS = { "MODEL_BUILD_INPUT_TABLES", "MAPPED_TABLES" };

  private NamedQueryMapping _namedQueryMapping = null;
  /**
   * Created as the ROOT node; the public constructor makes it the model's root, and load adds one
   * child per table mapping.
   */
  private DefaultMutableTreeNode _rootNode = new DataMappingTreeNode(MapTreeNodeType.ROOT, null, null, null);

  // input parameters used to construct NamedQueryMapping object during a load operation ...
  private BigDecimal _dgTabMapId;
  private BigDecimal _parentActivityId;
  private Character _parentActivityNodeType;
  private BigDecimal _parentActivityNodeId;
  
  /**
   * Set once load succeeds, or at once when there is neither an activity id nor an activity node
   * id, so later load calls do nothing.
   */
  private boolean _isLoaded = false;
  /**
   * True only while validate, create or update runs; buildOdmrTableMaps reads it to decide whether
   * unmapped items throw.
   */
  private boolean _enableValidation = false;
  /**
   * Header for column 1; null falls back to the default mapped-tables label.
   */
  private String _mapColumnName = null;
  /**
   * Set and read only through setChanged and isChanged; nothing else in the model changes it.
   */
  private boolean _isChanged = false;

  public DataMappingTreeTableModel(BigDecimal dgTabMapId,
                                   BigDecimal parentActivityId, Character parentActivityNodeType,
                                   BigDecimal parentActivityNodeId)
    {
      this(dgTabMapId, parentActivityId, parentActivityNodeType, parentActivityNodeId, true);
    }
  
  /**
   * DataMappingTreeTableModel build new table model for activity.
   */
  public DataMappingTreeTableModel(BigDecimal dgTabMapId,
                                   BigDecimal parentActivityId, Character parentActivityNodeType,
                                   BigDecimal parentActivityNodeId, boolean enableValidation)
  {
    super(null);

    // root is inherited from AbstractTreeTableModel; pointing it at _rootNode is what makes the
    // table nodes added by load visible.
    root = _rootNode;

    // load uses these ids to choose how NamedQueryMapping is queried; _dgTabMapId is later
    // replaced by the loaded mapping's id and used by update.
    _dgTabMapId           = dgTabMapId;
    _parentActivityId     = parentActivityId;
    _parentActivityNodeType    = parentActivityNodeType;
    _parentActivityNodeId = parentActivityNodeId;
  }
  
  /**
   * Leaves root unassigned and every id null; only createEmptyDataMappingTreeTableModel uses it.
   */
  private DataMappingTreeTableModel()
  {
    super(null);
  }
  
  public static DataMappingTreeTableModel createEmptyDataMappingTreeTableModel(String mapColumnName)
  {
    // An empty model has no ids, so load marks it loaded without querying, and the tree stays
    // empty.
    DataMappingTreeTableModel model = new DataMappingTreeTableModel();
    model.setMapColumnName(mapColumnName);
    
    return model;
  }
  
  
  public BigDecimal getDGTabMapID()
  {
    return _dgTabMapId;
  }
  
  public void setMapColumnName(String mapColumnName)
  {
     _mapColumnName = mapColumnName;
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
    if ( evt.getSource() instanceof TestResultsTreeNode ) {
      // Only changes from test result nodes trigger this, and only the root is reported as
      // changed.
      fireTreeNodesChanged(this, new TreeNode[]{(TreeNode)root}, null, null);
    }
  }

  /**
   * Is cell editable ?
   * @param objOb  node object for row
   * @param iCol  column index
   * @return always true
   */
  public boolean isCellEditable(Object objOb, int iCol) 
  {
    return true;
  }


  public int getChildCount(Object objOb) 
  {
     return (((DefaultMutableTreeNode)objOb).getChildCount());
  }


  public Object getChild(Object objOb, int iIndex) 
  {
     return (((DefaultMutableTreeNode)objOb).getChildAt(iIndex));
  }


  public int getColumnCount() 
  {
    return NUMBER_OF_COLUMNS;    
  }

  public String getColumnName(int iIndex) 
  {
    // Column 0 always uses the localized input-tables label, so COLUMNS[0] is never shown as text.
    if ( iIndex == 0 ) {
      return ActivityEditorLrb.get("MODEL_BUILD_INPUT_TABLES");
    } else if ( _mapColumnName == null ) {
      return ActivityEditorLrb.get("MODEL_TEST_MAP_TABLES");
    }
    return _mapColumnName;
  }

  public Class getColumnClass(int iColumn) 
  {
    // Column 0 reports TreeTableModel so the tree table draws the tree there; column 1 is plain
    // text.
    return iColumn == 0 ? TreeTableModel.class : String.class;
  }

  public Object getValueAt(Object objOb, int iColumn) 
  {
    // Objects that are not DataMappingTreeNode show as empty cells.
    if ( objOb instanceof DataMappingTreeNode ) {
      return ((DataMappingTreeNode)objOb).getValue(iColumn);
    }
    return "";
  }
  
  public boolean isChanged()
  {
    return _isChanged;  
  }
  
  public void setChanged(boolean changed)
  {
    _isChanged = changed;
  }

  public void load(final Connection conn) throws Exception {

    // With no activity and no activity node there is nothing to look up, so the model counts as
    // loaded and keeps an empty tree.
    if (_parentActivityNodeId == null && _parentActivityId == null) {
      _isLoaded = true; // no node definition to load mapping with, Table mapping should be null for this case.
    }

    if ( !_isLoaded ) {

      // When both ids are set, the activity node id takes precedence over the activity id.
      if ( _parentActivityNodeId == null ) {
        // load with activity
        _namedQueryMapping = new NamedQueryMapping(_dgTabMapId, 
                                                   NamedQueryMapping.OBJ_ACTIVITY, 
                                                   _parentActivityId, _parentActivityNodeType);
      } else {
        // load with activity node
        _namedQueryMapping = new NamedQueryMapping(_dgTabMapId, 
                                                   NamedQueryMapping.OBJ_ACTIVITY_NODE, 
                                                   _parentActivityNodeId, _parentActivityNodeType);
      }
      // All details are requested so that each table mapping arrives with its column mappings.
      _namedQueryMapping.setLoadType(NamedQueryMapping.LOAD_ALL_DETAILS);
      _namedQueryMapping.load(conn);
      // Keeps the id of what was loaded, so update writes back to the same mapping.
      _dgTabMapId = _namedQueryMapping.getId();
  
      List<TableMapping> tableMappingList = _namedQueryMapping.get_tableMappings();
  
      for ( TableMapping tableNode : tableMappingList) {
  
        DataMappingTreeNode node = new DataMappingTreeNode(MapTreeNodeType.TABLE, tableNode, null, null);
        // The model listens on every node, but propertyChange reacts only to TestResultsTreeNode
        // sources.
        node.addPropertyChangeListener(this);
  
        List<ColumnMapping> columnMappingList = tableNode.getColumnMappings();
  
        for ( ColumnMapping columnMapping : columnMappingList) {
          // Each column node gets its table node's mapped cell, linking the column's mapped cell
          // to that table's mapping.
          DataMappingTreeNode colMapNode =
            new DataMappingTreeNode(MapTreeNodeType.COLUMN, null,columnMapping, node.getMappedCell());
          colMapNode.addPropertyChangeListener(this);
          node.add(colMapNode);
        }
        _rootNode.add(node);
      }
  
      _isLoaded = true;
      // One structure event after all nodes are added lets the view rebuild the whole tree from
      // the root.
      fireTreeStructureChanged(this, new TreeNode[]{(TreeNode)root}, null, null);
    }
  }

  /**
   * Builds the table maps from the tree; with validation enabled, throws when
   * tables or required columns are left unmapped.
   * @return the table maps of all mapped tables
   */
  private OdmrTableMaps buildOdmrTableMaps() throws Exception 
  {
    // load adds only TABLE nodes directly under _rootNode, so each child here is cast to a table
    // row.
    int tableNodeCount = _rootNode.getChildCount();

    List<BigDecimal> columnIdList = null;
    

    if ( _namedQueryMapping != null ) {
      // Ids of columns that must be mapped; stays null when nothing was loaded, and then unmapped
      // columns are never reported.
      columnIdList = _namedQueryMapping.getRequiredColumns();
    }
    
    ArrayList<OdmrTableMap> odmrTableMapList = new ArrayList<OdmrTableMap>();
   
    StringBuffer missingTables  = new StringBuffer();
    StringBuffer missingColumns = new StringBuffer();
    
    int tableUnmappedCount = 0;
    // First Loop: loop through tables nodes
    for ( int tableNodeIdx = 0; tableNodeIdx < tableNodeCount; tableNodeIdx++ ) {

      DataMappingTreeNode tableNode = (DataMappingTreeNode)_rootNode.getChildAt(tableNodeIdx);

      TableCell sourceCell = tableNode.getSourceCell();
      TableCell mapCell = tableNode.getMappedCell();

      // A table with no mapped value is left out of the result, and its source name is appended to
      // missingTables, giving text such as "A, B".
      if ( mapCell.getValue() == null ) {
         // Table is unmapped, verify if this is an error 
          
         if (  tableUnmappedCount > 0 ) {
            missingTables.append(", ");
         }
         missingTables.append(sourceCell.getValue());
         tableUnmappedCount++;
         
      } else {
        
        int columnNodeCount =  tableNode.getChildCount();
        ArrayList<OdmrTabColMap> odmrTabColMapList = new ArrayList<OdmrTabColMap>();

        int columnUnmappedCount = 0;
        // Second Loop: loop through column nodes
       for ( int columnNodeIdx = 0; columnNodeIdx < columnNodeCount; columnNodeIdx++ ) {
         DataMappingTreeNode columnNode = (DataMappingTreeNode)tableNode.getChildAt(columnNodeIdx);
  
         TableCell sourceColCell  = columnNode.getSourceCell();
         TableCell mappedColCell = columnNode.getMappedCell();
  
         // An unmapped column is skipped; it is reported, as table.column, only if its source id
         // is in columnIdList.
         if ( mappedColCell.getValue() == null ) {
            // Column is not mapped, verify if this is an error
           
           if ( columnIdList != null ) {
             if ( columnIdList.contains(sourceColCell.getValueId()) ) {
               // error
               if ( missingColumns.length() > 0 ) {
                  missingColumns.append(", ");
               }
               missingColumns.append(sourceCell.getValue()).append(".").append(sourceColCell.getValue());
             }
           }
           columnUnmappedCount++;
         } else {
            // add column mapping node to the column mapping list
            odmrTabColMapList.add(new OdmrTabColMap(sourceColCell.getValueId(),
                                                    null, mappedColCell.getValue()));
         }
        }
       
       // A table map is built even when none of its columns are mapped, giving an empty column map
       // array.
       OdmrTabColMaps odmrTabColMaps = new OdmrTabColMaps(odmrTabColMapList.toArray(new OdmrTabColMap[odmrTabColMapList.size()]));

       // The first two split parts of the mapped cell go into OdmrTableMap after the source table
       // id.
       String[] splitValues = mapCell.getSplitValues();
       odmrTableMapList.add(new OdmrTableMap(sourceCell.getValueId(),splitValues[0],splitValues[1], odmrTabColMaps));
      }
      

      // The check sits inside the table loop, so it throws after the first table at which anything
      // is missing, reporting only what was gathered up to then. For example, with table 1 of 3
      // unmapped, the exception comes before tables 2 and 3 are examined.
      if ( _enableValidation ) {
         if ( missingTables.length() > 0 || missingColumns.length() > 0  ) {
    
            StringBuffer errorMsgs = new StringBuffer();
    
            if ( missingTables.length() > 0 ) {
               errorMsgs.append(MessageFormat.format(ActivityEditorLrb.get("INVALID_MISSING_TABLE_MAPS"),missingTables.toString()));
            }
    
            if ( missingColumns.length() > 0 ) {
               errorMsgs.append(MessageFormat.format(ActivityEditorLrb.get("INVALID_MISSING_COLUMN_MAPS"),missingColumns.toString()));
            }
    
            // When both tables and columns are missing, the two messages are joined into one
            // exception text.
            throw new ValidationException(errorMsgs.toString());
         }
      } 
    }   
      
    // Without validation, unmapped items are dropped silently and only mapped tables are returned.
    return new OdmrTableMaps(odmrTableMapList.toArray(new OdmrTableMap[odmrTableMapList.size()]));
  }
  
  public synchronized OdmrTableMaps validate()  throws Exception 
  {
    // Builds the same maps that create and update would send, without any database call;
    // synchronized keeps another of these calls from clearing the flag mid-build.
    _enableValidation = true;

    OdmrTableMaps odmrTableMaps = buildOdmrTableMaps();
    
    _enableValidation = false;
    
    return odmrTableMaps;

  }  
  
  public synchronized BigDecimal create(final Connection con, final BigDecimal parentOdmrTabMapID,
                                            final String odmrTabMapName,  final BigDecimal originalOdmrTabMapID)
    throws Exception
  {

      BigDecimal result = null;

      OdmrTableMaps odmrTableMaps = null;
      final ODMRPkg_DataGroup dGroup = new ODMRPkg_DataGroup(con);

      _enableValidation = true;
      odmrTableMaps = buildOdmrTableMaps();
      _enableValidation = false;

      // The BigDecimal from createDgTableMaps is returned to the caller unchanged.
      result = dGroup.createDgTableMaps(parentOdmrTabMapID, odmrTabMapName, originalOdmrTabMapID, odmrTableMaps);

      return result;
  }
  
  public synchronized void update(final Connection con) throws Exception
  {

    OdmrTableMaps odmrTableMaps = null;
    final ODMRPkg_DataGroup dGroup = new ODMRPkg_DataGroup(con);
    

    _enableValidation = true;
    odmrTableMaps = buildOdmrTableMaps();
    _enableValidation = false;

    // Writes over the mapping identified by _dgTabMapId, the id set by load or passed to the
    // constructor.
    dGroup.updateDgTableMap(_dgTabMapId, odmrTableMaps);

  }

}
