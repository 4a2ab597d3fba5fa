package oracle.dmt.dataminer.tviewer;

import java.awt.Color;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.Icon;

import oracle.dmt.dataminer.navigator.BaseTreeNode;
import oracle.dmt.dataminer.repository.Test;
import oracle.javatools.icons.OracleIcons;

/**
 * Node of the performance trend of tests over a time frame; the trend editor opens on it. Each
 * new set of tests stamps the node, so an open editor sees that it must rebuild its view.
 */
public class TestTrendNode extends BaseTreeNode {
  private List<Test> _tests = new ArrayList<Test>();
  private List<Color> _testColors = new ArrayList<Color>();
  private Timestamp _startTime;
  private Timestamp _endTime;
  private Date _lastUpdatedTime;

  @Override
  public Icon getIcon() {
    return OracleIcons.getIcon("testresult.png");
  }

  @Override
  public boolean mayHaveChildren() {
    return false;
  }

  /**
   * Sets the tests shown, one graph color per test, and the time frame, and stamps the node.
   */
  public void setTrendData(List<Test> tests, List<Color> testColors, Timestamp startTime, Timestamp endTime) {
    _tests = tests;
    _testColors = testColors;
    _startTime = startTime;
    _endTime = endTime;
    _lastUpdatedTime = new Date();
  }

  public List<Test> getTests() {
    return _tests;
  }

  public List<Color> getTestColors() {
    return _testColors;
  }

  public Timestamp getStartTime() {
    return _startTime;
  }

  public Timestamp getEndTime() {
    return _endTime;
  }

  /**
   * @return when the trend data were last set, or null if never.
   */
  public Date getLastUpdatedTime() {
    return _lastUpdatedTime;
  }
}
