package oracle.dmt.dataminer.tviewer;

import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.repository.TestResult;

/**
 * State shared by the tabs of a test viewer: the test results shown and the one selected, so
 * every tab shows the same result.
 */
public class SharedTestEditorState
{
  private List<TestResult> _testResults;
  private String _selectTestResult;

  public SharedTestEditorState(List<TestResult> testResults)
  {
    _testResults = testResults != null ? testResults : new ArrayList<TestResult>();
  }

  public List<TestResult> getTestResults()
  {
    return _testResults;
  }

  /**
   * @return the name of the selected test result, or null while none is selected
   */
  public String getSelectTestResult()
  {
    return _selectTestResult;
  }

  public void setSelectTestResult(String testResult)
  {
    _selectTestResult = testResult;
  }
}
