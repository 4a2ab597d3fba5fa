package oracle.dmt.dataminer.aeditor;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.dmt.dataminer.controls.BaseTreeTableNode;

/**
 * 
 * ResultsTreeNode - Abstract class interface for building vertical navigation
 * trees
 *
 */
public abstract class ResultsTreeNode extends BaseTreeTableNode
{

  /**
   * Keyed by each ColumnMap's display name as returned by getColumns.
   */
  protected HashMap<String, Object> _values = new HashMap<String, Object>();

  // enums used for the type of tree node.

  protected int _type;
  /**
   * Node kinds, set only by the chosen constructor or by setLeafNodeType.
   */
  protected static int _ROOT = 0, _FOLDER = 1, _LEAF = 2;

  /**
   * ResultsTreeNode - construct a root node
   */
  public ResultsTreeNode()
  {
    _type = _ROOT;
  }

  /**
   * ResultsTreeNode - construct a leaf node
   */
  public ResultsTreeNode(Object userObj)
  {
    // The argument is ignored. Overload choice is made at compile time: a String argument selects
    // the folder constructor, and any other object selects this one.
    _type = _LEAF;
  }

  /**
   * ResultsTreeNode - construct a folder node
   */
  public ResultsTreeNode(String folderName)
  {
    _type = _FOLDER;
  }

  /**
   * isFolderNode Test type of node if folder node
   * @return true if node is folder node
   */
  public boolean isFolderNode()
  {
    return _type == _FOLDER;
  }

  /**
   * isLeafNode Test type of node if leaf node
   * @return true if node is leaf node
   */
  public boolean isLeafNode()
  {
    return _type == _LEAF;
  }

  /**
   * isRootNode Test type of node if root node
   * @return true if node is root node
   */
  public boolean isRootNode()
  {
    return _type == _ROOT;
  }

  /**
   * setLeafNodeType set node type to leaf node
   */
  public void setLeafNodeType()
  {
    _type = _LEAF;
  }

  /**
   * getValue - retrieve value of indexed position
   * @return the row data value
   */
  public Object getValue(int idx)
  {
    // idx indexes getColumns(); a missing entry reads as an empty string.
    Object value = _values.get(getColumns().get(idx)._columnName);
    return value != null ? value : "";
  }

  /**
   * setValue - sets a value for indexed position
   * @param value Object to be stored in the value map 
   * @param idx index to store a value
   */
  public void setValue(Object value, int idx)
  {
    _values.put(getColumns().get(idx)._columnName, value);

  }

  /**
   * indicates column data name holder
   */
  protected static class ColumnMap
  {
    /**
     * _columnName is both the header and the value key; _ColumnMap names the field fetched from
     * the data object.
     */
    String _columnName, _ColumnMap;

    /**
     * ColumnMap utility constructor
     */
    ColumnMap(String displayColumn, String mapColumn)
    {
      _columnName = displayColumn;
      _ColumnMap = mapColumn;
    }
  }

  /**
   * getColumns Interface to get column names
   */
  public abstract ArrayList<ColumnMap> getColumns();

  /**
   * getLabel String used for block label
   */
  public abstract String getLabel();

}
