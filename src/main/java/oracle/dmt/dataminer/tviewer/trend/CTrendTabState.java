/*
 * Loads classification test performance metrics from the database and shapes them into a row table
 * and per-measure graph models for a trend view. load must run first: it reads predictive
 * confidence, average accuracy, accuracy and cost from each result's own performance table, for
 * every test result within the timeframe. It fills a per-test PerformanceMetrics map and parallel
 * arrays indexed by test, then by result. Those arrays, with the earliest and latest creation
 * times, feed one DefaultGraphDataModel per measure. The getters return what the last load built,
 * or null before any load.
 */
package oracle.dmt.dataminer.tviewer.trend;

import java.awt.Color;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.dmt.dataminer.controls.DefaultGraphDataModel;
import oracle.dmt.dataminer.controls.GraphDataModel;
import oracle.dmt.dataminer.repository.ClassTestResult;
import oracle.dmt.dataminer.repository.Test;
import oracle.dmt.dataminer.repository.TestResult;
import oracle.dmt.dataminer.tviewer.TestViewerLrb;
import oracle.dmt.dataminer.utils.NumericFormat;
import oracle.dmt.dataminer.utils.SQLHelper;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;


public class CTrendTabState {

    /**
     * Tests in the order used as the first index of every per-test array; the same position in
     * _testColors gives each test's series color.
     */
    private List<Test>                      _tests;
    private List<Color>                     _testColors = null;

    private GenericBaseTableModel           _perfTrendTable = null;
    /**
     * Keyed by each test's id, holding the metrics filled for that test during load.
     */
    private Map<BigDecimal, PerformanceMetrics> _testIdMetricsList;
    
    private Map<Measure, GraphDataModel>    _graphDataModels;
    
    class PerfTrendTable extends GenericBaseTableModel {

        public PerfTrendTable() {
        }
    }
    
    public enum Measure {PREDICTIVE_CONFIDENCE, AVG_ACCURACY, OVERALL_ACCURACY, COST, MULTIPLE_SELECTION};  
    
    /**
     * One instance per test; each array has one slot per test result, in the order the results
     * were returned, and a slot stays null when no matching metric row is read.
     */
    public class PerformanceMetrics {
        Double[]          _predConfidence;
        Double[]          _avgAccuracy;
        Double[]          _overallAccuracy;
        Double[]          _cost;
        Date[]            _creationDate;  
        NumberFormat      nf = NumericFormat.getInstance(false, 8, 8);
        
    }

    public CTrendTabState(List<Test> tests, 
                          List<Color> testColors,                         
                          Timestamp startTime, 
                          Timestamp endTime) {
        _tests = tests;
        _testColors = testColors;
    }

    /**
     * Every call builds a new table, map and set of graph models, replacing those from any earlier
     * call; synchronized so two loads on one instance cannot interleave writes to these fields. An
     * SQLException from any metric query is printed and rethrown, leaving the fields partly
     * filled.
     */
    public synchronized void load(Connection con) throws Exception {
        PerformanceMetrics perfMetrics;
        
        _perfTrendTable = new PerfTrendTable();
        _perfTrendTable.setColumnCount(8);
        _testIdMetricsList = new HashMap<BigDecimal, PerformanceMetrics>();
        _graphDataModels = new HashMap<Measure, GraphDataModel>();

        Object[] testNameObj = new Object[_tests.size()]; // Contain Test Names
        Date[][] testCreationDate = new Date[_tests.size()][]; // Contain Creation Date of the all the Models within a Test
        Object[][] testPredictConf = new Object[_tests.size()][]; // Contain Predictive Confidence value of all the models within a Test
        Object[][] testOverAcc = new Object[_tests.size()][]; // Contain Test Overall Accuracy of all the models within a Test
        Object[][] testAvgAcc = new Object[_tests.size()][];
        Object[][] testCost = new Object[_tests.size()][];
        // Millisecond times of every non-null creation timestamp across all tests, used only to
        // find the shared x-axis range.
        Vector<Long> testCreationDates = new Vector<Long>();
        // Becomes true once any result has a COST row; otherwise no cost graph is built.
        boolean costNotNull = false;
        int i = 0;
        for (Iterator itTest = _tests.iterator(); itTest.hasNext(); i++) 
        {
        	Test curTest = (Test)itTest.next();
        	List curTestResults = curTest.getTestResultsWithinTimeframe();
        	perfMetrics = new PerformanceMetrics();
        	
        	testNameObj[i] = curTest.getName();        	         	     
            testCreationDate[i] = new Date[curTestResults.size()];
            testPredictConf[i] = new Object[curTestResults.size()];
            testOverAcc[i] = new Object[curTestResults.size()];
            testAvgAcc[i] = new Object[curTestResults.size()];
            testCost[i] = new Object[curTestResults.size()];
            perfMetrics._predConfidence = new Double[curTestResults.size()];
            perfMetrics._overallAccuracy = new Double[curTestResults.size()];
            perfMetrics._avgAccuracy = new Double[curTestResults.size()];
            perfMetrics._cost = new Double[curTestResults.size()];
            perfMetrics._creationDate = new Date[curTestResults.size()];
            int j = 0;
            for(Iterator itModels = curTestResults.iterator(); itModels.hasNext(); j++)
            {
            	TestResult curModel = (TestResult)itModels.next();
            	String metricTableName = ((ClassTestResult)curModel).getPerformanceMatrixTable();
            	// The table name comes from each result, so one query is prepared and run per
            	// result.
            	final String SQLSTR = "Select metric_name, metric_num_value from " + 
            							metricTableName + " where metric_name in ( " +
            							"'PREDICTIVE_CONFIDENCE', " + 
            							"'AVG_ACCURACY', " + 
            							"'ACCURACY', " +
            							"'COST')";
            	SQLHelper sqlHelper = new SQLHelper();
            	try {
	            	sqlHelper.pstmt = con.prepareStatement(SQLSTR);
	            	sqlHelper.rs = sqlHelper.pstmt.executeQuery();
	            	
	                // Each row holds one metric, and the creation date is set again per row, so a
	                // result whose table returns no rows keeps a null date and adds nothing to
	                // testCreationDates.
	                while (sqlHelper.rs.next()) { 
	                	perfMetrics._creationDate[j] = curModel.getCreationTimestamp();
	                	if(perfMetrics._creationDate[j] != null) {
	                		testCreationDates.add(perfMetrics._creationDate[j].getTime());	                		
	                	}
	                	testCreationDate[i][j] = curModel.getCreationTimestamp();
	                	String metric_name = sqlHelper.rs.getString(1);
	                	// getDouble gives 0 for an SQL NULL value, so such a metric is stored as 0
	                	// rather than left as an empty slot.
	                	Double metric_value = sqlHelper.rs.getDouble(2);	                	
	                	
	                	if("PREDICTIVE_CONFIDENCE".equals(metric_name)) {
	                		// Percent values become fractions to fit the 0 to 1 y-axis, for
	                		// example 85 becomes 0.85; cost is kept unscaled.
	                		perfMetrics._predConfidence[j] = metric_value/100;
	                		testPredictConf[i][j] = perfMetrics._predConfidence[j];
	                	} else if("AVG_ACCURACY".equals(metric_name)) {
	                		perfMetrics._avgAccuracy[j] = metric_value/100;
	                		testAvgAcc[i][j] = perfMetrics._avgAccuracy[j];
	                	} else if("ACCURACY".equals(metric_name)) {
	                		perfMetrics._overallAccuracy[j] = metric_value/100;
	                		testOverAcc[i][j] = perfMetrics._overallAccuracy[j];
	                	} else if("COST".equals(metric_name)) {
	                		perfMetrics._cost[j] = metric_value;
	                		testCost[i][j] = perfMetrics._cost[j];
	                		costNotNull = true;
	                	}                	
	                } // end of  while (sqlHelper.rs.next())	  
	            	// One table row per result, added after all its metric rows are read; any
	            	// metric it lacked shows as a null cell.
	            	_perfTrendTable.addRow(new Object[] { curModel.getName(),
	            			curModel.getCreationTimestamp(), curModel.getModelName(), curModel.getMiningAlgorithm(),
	            			perfMetrics._predConfidence[j], perfMetrics._overallAccuracy[j], perfMetrics._avgAccuracy[j],
	                		perfMetrics._cost[j] });
	            	// Only the graph array gets the -1.0 marker; the PerformanceMetrics slot and
	            	// the table row keep null.
	            	if(testCost[i][j] == null) { // no cost metric for this result
	            		testCost[i][j] = -1.0;
	            	}
            	} catch (SQLException ex) {
            		ex.printStackTrace();
            		throw ex;
            	} finally {
            		// Runs both after success and when the SQLException is rethrown, so the helper
            		// is released either way.
            		sqlHelper.close();
            	}
            }// end of for(Iterator itModels..
            _testIdMetricsList.put(curTest.getId(), perfMetrics);
        }
		// If no result in any test had a creation date, Collections.min throws
		// NoSuchElementException and no graph model is stored.
		Date testCreationDateMin = new Date(Collections.min(testCreationDates));
		Date testCreationDateMax = new Date (Collections.max(testCreationDates));
		// Confidence and accuracy graphs share a fixed 0 to 1 y-range; the cost graph below gets a
		// null maximum because cost is not a fraction.
		Double minY = Double.valueOf(0);
		Double maxY = Double.valueOf(1);
        _graphDataModels.put(Measure.PREDICTIVE_CONFIDENCE, 
        	new DefaultGraphDataModel(TestViewerLrb.get("PREDICTIVE_CONFIDENCE"), 
        	null, testNameObj, _testColors,
	        testCreationDate, testPredictConf, 
	        TestViewerLrb.get("CREATION_DATE"), TestViewerLrb.get("PREDICTIVE_CONFIDENCE"), 
	        testCreationDateMin, testCreationDateMax,
	        minY, maxY));
        _graphDataModels.put(Measure.OVERALL_ACCURACY,
        	new DefaultGraphDataModel(TestViewerLrb.get("OVERALL_ACCURACY"),
        	null, testNameObj, _testColors,
	        testCreationDate, testOverAcc,	        
	        TestViewerLrb.get("CREATION_DATE"), 
	        TestViewerLrb.get("OVERALL_ACCURACY"),
	        testCreationDateMin, testCreationDateMax,
	        minY, maxY)
        	);
        _graphDataModels.put(Measure.AVG_ACCURACY,
        	new DefaultGraphDataModel(TestViewerLrb.get("AVG_ACCURACY"),
        	null, testNameObj, _testColors,
	        testCreationDate, testAvgAcc,
	        TestViewerLrb.get("CREATION_DATE"), 
	        TestViewerLrb.get("AVG_ACCURACY"),
	        testCreationDateMin, testCreationDateMax,
	        minY, maxY)
    	);
        if(costNotNull) 
        	_graphDataModels.put(Measure.COST,
        		new DefaultGraphDataModel(TestViewerLrb.get("COST"),
        			null, testNameObj, _testColors,
	        		testCreationDate, testCost, 
	        		TestViewerLrb.get("CREATION_DATE"), 
	        		TestViewerLrb.get("COST"),  
	        		testCreationDateMin, testCreationDateMax,
	        		minY,
	        		null)
    		);
    }

    public GenericBaseTableModel getPerformanceTableModel() {
        return _perfTrendTable;
    }
    
    public Map<Measure, GraphDataModel> getGraphDataModels() {
        return _graphDataModels;
    }
    
    /**
     * Returns null for a measure with no model, such as COST when no result had a cost row, or
     * MULTIPLE_SELECTION, which load never stores.
     */
    public GraphDataModel getGraphDataModel(Measure tableKey) {
        return _graphDataModels.get(tableKey);
    }  
    
}
