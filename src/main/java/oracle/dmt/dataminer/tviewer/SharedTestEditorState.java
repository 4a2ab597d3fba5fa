package oracle.dmt.dataminer.tviewer;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import oracle.dmt.dataminer.repository.ClassTestResult;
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
   * @return the target values of all test results, each once, in the order first met
   */
  public Vector<String> getTargetValues()
  {
    Vector<String> targetValues = new Vector<String>();
    for (TestResult r : _testResults)
    {
      for (String value : ((ClassTestResult)r).getTargetValues())
      {
        if (!targetValues.contains(value))
          targetValues.add(value);
      }
    }
    return targetValues;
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

  /**
   * The color that every tab's graph and legend use for the named test result: the result's place
   * in the list picks a color, so the same result keeps its color in all tabs. An unknown name
   * gets gray.
   */
  public Color getTestResultGraphColor(String testResult)
  {
    for (int i = 0; i < _testResults.size(); i++)
    {
      if (_testResults.get(i).getName().equals(testResult))
        return GRAPH_COLORS[i % GRAPH_COLORS.length];
    }
    return Color.GRAY;
  }

  private static final Color[] GRAPH_COLORS =
  { new Color(0, 102, 204), new Color(204, 51, 0), new Color(0, 153, 51), new Color(204, 153, 0),
    new Color(153, 51, 153), new Color(0, 153, 153), new Color(102, 102, 102), new Color(255, 102, 153) };
}
