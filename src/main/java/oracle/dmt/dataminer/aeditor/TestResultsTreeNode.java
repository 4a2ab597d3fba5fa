package oracle.dmt.dataminer.aeditor;

import java.util.ArrayList;

import javax.swing.Icon;

import oracle.dmt.dataminer.repository.Test;
import oracle.dmt.dataminer.repository.TestResult;
import oracle.dmt.dataminer.utils.UIResourceHelper;

/**
 * Tree node for test results: a root, a test folder or a test result leaf.
 */
public class TestResultsTreeNode extends ResultsTreeNode
{

  private static Icon _folder_icon;
  private static Icon _leaf_icon;
  /**
   * Shared by every node; getColumns returns this same list.
   */
  private static ArrayList<ColumnMap> COLUMNS = new ArrayList<ColumnMap>();

  
  // object pointer for the test result for this node
  private TestResult _testResultsObj;
  private Test _testNode;

  static
  {
    // ArrayList.add(index, element) inserts and needs an index no larger than the current size.
    // The index constants must allow this order, or class initialization fails.
    COLUMNS.add(TestResult._RESULT_NAME_IDX, new ColumnMap("Last Result Name", "RESULT_NAME"));
    COLUMNS.add(TestResult._MINING_FUNCTION_IDX, new ColumnMap("Function", "MINING_FUNCTION"));
    COLUMNS.add(TestResult._MINING_ALGORITHM_IDX, new ColumnMap("Algorithm", "MINING_ALGORITHM"));
    COLUMNS.add(TestResult._CREATION_TIME_IDX, new ColumnMap("Date Created", "CREATION_TIME"));
    COLUMNS.add(TestResult._ATTRIBUTE_NAME_IDX, new ColumnMap("Target", "ATTRIBUTE_NAME"));
  }


  public static int getColumnCount()
  {
    return COLUMNS.size();
  }


  public static String getColumnName(int idx)
  {
    return COLUMNS.get(idx)._columnName;
  }

  public ArrayList<ColumnMap> getColumns()
  {
    return COLUMNS;
  }

  /**
   * TestResultsTreeNode - leaf node constructor for a test result
   */
  public TestResultsTreeNode(TestResult rec)
  {
    super(rec);
    _testResultsObj = rec;
    // The result name comes from getResultName. The loop from 1 fetches the rest by field name and
    // assumes the name sits at index 0.
    _values.put(COLUMNS.get(TestResult._RESULT_NAME_IDX)._columnName, _testResultsObj.getResultName());
    for (int i = 1; i < COLUMNS.size(); i++)
      _values.put(COLUMNS.get(i)._columnName, _testResultsObj.getValue(COLUMNS.get(i)._ColumnMap));
    setUserObject(rec);
  }

  
  /**
   * TestResultsTreeNode - folder node constructor for a test
   */
  public TestResultsTreeNode(String name, Test rec)
  {
    super(name);
    _testNode = rec;
    _values.put(COLUMNS.get(TestResult._RESULT_NAME_IDX)._columnName, name);
    // Index 1 gets no entry, but getValue still returns an empty string for it.
    for( int i=2; i < COLUMNS.size(); i++)
       _values.put(COLUMNS.get(i)._columnName, "");
    setUserObject(rec);
  }

  /**
   * TestResultsTreeNode - root node constructor for test results
   */
  public TestResultsTreeNode()
  {
    // The implicit super() makes this a root node. No user object is set, so getIcon returns null
    // here.
    _values.put(COLUMNS.get(TestResult._RESULT_NAME_IDX)._columnName, "-");

    for (int i = 2; i < COLUMNS.size(); i++)
      _values.put(COLUMNS.get(i)._columnName, "");
  }


  public String toString()
  {
    // Shows "-" for the root, the name for a folder and the result name for a leaf.
    return _values.get(COLUMNS.get(TestResult._RESULT_NAME_IDX)._columnName).toString();
  }

  /**
   * getResultData Get Test results data for this node
   * 
   * @return the test results object for this node
   */
  public TestResult getResultData()
  {
    return _testResultsObj;
  }
  
  
  /**
   * getTest Get the test of this folder node
   * 
   * @return the test object for this node
   */
  public Test getTest()
  {
    return _testNode;
  }

  /**
   * getLabel Tab label for details of test result
   */
  public String getLabel()
  {
    return toString();
  }


  /**
   * getIcon - Retrieve the icon to be used for this test result
   */
  public Icon getIcon()
  {
    if (_folder_icon == null)
      _folder_icon = null;
    if (this.getUserObject() instanceof Test)
      return _folder_icon;

    // Loaded on first request and then shared by all nodes.
    if (_leaf_icon == null)
      _leaf_icon = UIResourceHelper.getImageIcon(this.getClass(),
                                                 ActivityEditorLrb.get("ACTIVITY_EDITOR_ICON_RES_LBL"));

    if (this.getUserObject() instanceof TestResult)
      return _leaf_icon;
    else
      return null;
  }
}
