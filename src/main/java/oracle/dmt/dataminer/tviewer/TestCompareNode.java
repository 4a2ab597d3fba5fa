package oracle.dmt.dataminer.tviewer;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

import oracle.dmt.dataminer.navigator.BaseTreeNode;
import oracle.dmt.dataminer.repository.TestResult;
import oracle.ide.Context;
import oracle.javatools.icons.OracleIcons;

/**
 * Node of the comparison of the test results of several models (classification or regression) of
 * one workflow node; the test compare editor opens on it and shows its results side by side.
 */
public class TestCompareNode extends BaseTreeNode {
  private List<TestResult> _testResults = new ArrayList<TestResult>();
  private Context _context;
  private boolean _classificationTest;

  @Override
  public Icon getIcon() {
    return OracleIcons.getIcon("testresult.png");
  }

  @Override
  public boolean mayHaveChildren() {
    return false;
  }

  /**
   * @return the compared results, in the order given.
   */
  public List<TestResult> getTestResults() {
    return _testResults;
  }

  public void setTestResults(List<? extends TestResult> testResults) {
    _testResults = new ArrayList<TestResult>(testResults);
  }

  /**
   * @return the context the comparison was opened from.
   */
  public Context getContext() {
    return _context;
  }

  public void setContext(Context context) {
    _context = context;
  }

  /**
   * @return true for classification results, false for regression results.
   */
  public boolean isClassificationTest() {
    return _classificationTest;
  }

  public void setClassificationTest(boolean classificationTest) {
    _classificationTest = classificationTest;
  }
}
