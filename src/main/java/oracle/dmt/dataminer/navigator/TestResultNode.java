package oracle.dmt.dataminer.navigator;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.javatools.icons.OracleIcons;

/**
 * Tree node of the test result of one model. Its repository data is the TestResult
 * (classification or regression) that the test viewers show.
 */
public class TestResultNode extends BaseTreeNode {
  private String _resultName;
  private String _userName;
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

  public String getResultName() {
    return _resultName;
  }

  public void setResultName(String resultName) {
    _resultName = resultName;
  }

  /**
   * @return the account whose tables hold the result.
   */
  public String getUserName() {
    return _userName;
  }

  public void setUserName(String userName) {
    _userName = userName;
  }

  /**
   * @return the context the result was opened from.
   */
  public Context getContext() {
    return _context;
  }

  public void setContext(Context context) {
    _context = context;
  }

  /**
   * @return true for a classification test, false for a regression test.
   */
  public boolean isClassificationTest() {
    return _classificationTest;
  }

  public void setClassificationTest(boolean classificationTest) {
    _classificationTest = classificationTest;
  }
}
