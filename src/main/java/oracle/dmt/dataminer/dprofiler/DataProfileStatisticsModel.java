/*
 * Table model showing one row of statistics per attribute: name, histogram, data type, null and
 * distinct figures, mode, and the average, median, range and moment statistics. Rows are held
 * twice: in a Vector, sorted by DataProfileStatisticsData's own ordering, that backs the table
 * rows, and in a map keyed by attribute name. addDataItem and clear keep the two in step.
 * getValueAt turns a row index and column constant into a display value, formatting dates and
 * mapping null to an empty string. Filtering never alters this model, because
 * getFilteredStatistics builds a new one from the matching rows; setFailedStatus replaces the
 * contents with a single error row.
 */
package oracle.dmt.dataminer.dprofiler;

import java.sql.Timestamp;
import java.text.FieldPosition;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

import oracle.dmt.dataminer.aeditor.ActivityEditorLrb;
import oracle.dmt.dataminer.controls.DefaultGraphDataModel;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.utils.CustomComparator;
import oracle.dmt.dataminer.utils.NumberComparator;
import oracle.dmt.dataminer.utils.TimeUtils;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.javatools.ui.search.SearchMatcher;

/**
 * Main model for explorer table summary model
 */
public class DataProfileStatisticsModel extends GenericBaseTableModel {
    // mapping from name to statistics data
    private HashMap<String, DataProfileStatisticsData> _dataMap = new HashMap<String, DataProfileStatisticsData>();
    // All results
    private Vector<DataProfileStatisticsData> _data = new Vector<DataProfileStatisticsData>();

    // table summary columns
    static Vector<String> _colNames = new Vector<String>();
    /**
     * Column indexes. Each must equal the position of its header in the static block below,
     * because getValueAt and getColumnSortComparator switch on these numbers.
     */
    public static final int _COLUMN_NAME = 0;
    public static final int _COLUMN_HISTOGRAM = 1;
    public static final int _COLUMN_DATA_TYPE = 2;
    public static final int _COLUMN_PERCENT_NULL = 3;
    public static final int _COLUMN_DISTINCT = 4;
    public static final int _PERCENT_DISTINCT = 5;
    public static final int _COLUMN_MODE = 6;
    public static final int _COLUMN_AVG = 7;
    public static final int _COLUMN_MEDIAN = 8;
    public static final int _COLUMN_MIN = 9;
    public static final int _COLUMN_MAX = 10;
    public static final int _COLUMN_STD = 11;
    public static final int _COLUMN_VAR = 12;
    public static final int _COLUMN_SKEWNESS = 13;
    public static final int _COLUMN_KURTOSIS = 14;

    static {
        // Headers are added in the same order as the column constants 0 through 14, giving 15
        // columns. They are loaded once, when the class initializes.
        _colNames.add(ActivityEditorLrb.get("TABLE_SUMMARY_EDITOR_COLUMN_NAME"));
        _colNames.add(ActivityEditorLrb.get("TABLE_SUMMARY_EDITOR_COLUMN_HISTOGRAM"));
        _colNames.add(ActivityEditorLrb.get("TABLE_SUMMARY_EDITOR_COLUMN_DATA_TYPE"));
        _colNames.add(ActivityEditorLrb.get("TABLE_SUMMARY_EDITOR_COLUMN_PERCENT_NULL"));
        _colNames.add(ActivityEditorLrb.get("TABLE_SUMMARY_EDITOR_COLUMN_DISTINCT"));
        _colNames.add(ActivityEditorLrb.get("TABLE_SUMMARY_EDITOR_PERCENT_DISTINCT"));
        _colNames.add(ActivityEditorLrb.get("TABLE_SUMMARY_EDITOR_COLUMN_MODE"));
        _colNames.add(ActivityEditorLrb.get("TABLE_SUMMARY_EDITOR_COLUMN_AVG"));
        _colNames.add(ActivityEditorLrb.get("TABLE_SUMMARY_EDITOR_COLUMN_MEDIAN"));
        _colNames.add(ActivityEditorLrb.get("TABLE_SUMMARY_EDITOR_COLUMN_MIN"));
        _colNames.add(ActivityEditorLrb.get("TABLE_SUMMARY_EDITOR_COLUMN_MAX"));
        _colNames.add(ActivityEditorLrb.get("TABLE_SUMMARY_EDITOR_COLUMN_STD"));
        _colNames.add(ActivityEditorLrb.get("TABLE_SUMMARY_EDITOR_COLUMN_VAR"));
        _colNames.add(ActivityEditorLrb.get("TABLE_SUMMARY_EDITOR_COLUMN_SKEWNESS"));
        _colNames.add(ActivityEditorLrb.get("TABLE_SUMMARY_EDITOR_COLUMN_KURTOSIS"));
    }

    // add statistics result
    private void addDataItem(DataProfileStatisticsData item) {
        // If two items share a name, both stay in the vector but the map keeps only the later one.
        _data.add(item);
        _dataMap.put(item.getName(), item);
    }

    private void clear() {
        _data.clear();
        _dataMap.clear();
    }

    // get data result size
    private int getDataSize() {

        return _data.size();
    }

    /**
     * Sorting happens after every item is added and before setRowCount, so row indexes in
     * getValueAt address the sorted order; the map is not affected by the sort.
     */
    public DataProfileStatisticsModel(List<DataProfileStatisticsData> list) {
        setColumnIdentifiers(_colNames);
        for (DataProfileStatisticsData item : list) {
            addDataItem(item);
        }
        Collections.sort(_data);
        setRowCount(getDataSize());
        setColumnCount(_colNames.size());
    }

    /**
     * Builds a one-row model whose single entry carries the given message instead of statistics,
     * for cases with nothing to show.
     */
    public DataProfileStatisticsModel(String emptyErrorMessage) {
        setColumnIdentifiers(_colNames);
        DataProfileStatisticsData statisticsData = new DataProfileStatisticsData(emptyErrorMessage);
        addDataItem(statisticsData);
        setRowCount(getDataSize());
        setColumnCount(_colNames.size());
    }

    // get display object at given row position and column position
    public Object getValueAt(int rowIndex, int columnIndex) {
        // These checks run only when assertions are enabled. Otherwise an out-of-range row fails
        // in Vector.get with ArrayIndexOutOfBoundsException.
        assert (columnIndex >= 0 && columnIndex < getColumnCount()) : "column out of bounds!";
        assert (rowIndex >= 0 && rowIndex < getRowCount()) : "row out of bounds!";
        DataProfileStatisticsData statisticsData = _data.get(rowIndex);
        Object tmp = null;
        switch (columnIndex) {
            case _COLUMN_NAME:
                // Surrounding double quotes are stripped for display only; the map and the name
                // filter still see the raw name.
                tmp = StringUtils.trimDoubleQuotes(statisticsData.getName());
                break;
            case _COLUMN_HISTOGRAM:
                // The histogram model's comment is reset on every read, with the untrimmed
                // attribute name filling the {0} slot of the tooltip text.
                tmp = statisticsData.getGraphDataModel();
                if (tmp instanceof DefaultGraphDataModel) {
                    ((DefaultGraphDataModel)tmp)
                        .setComment(MessageFormat.format(DataProfileStatisticsLrb.get(DataProfileStatisticsLrb.DETAIL_TABLE_TOOL_TIP_HISTOGRAM),
                                                         statisticsData.getName()));
                }
                break;
            case _COLUMN_DATA_TYPE:
                tmp = statisticsData.getDataType();
                break;
            case _COLUMN_PERCENT_NULL:
                tmp = statisticsData.getPercentNulls();
                break;
            case _COLUMN_DISTINCT:
                tmp = statisticsData.getNumOfDistincts();
                break;
            case _PERCENT_DISTINCT:
                tmp = statisticsData.getPercentOfDistincts();
                break;
            case _COLUMN_MODE:
                tmp = statisticsData.getMode();
                break;
            case _COLUMN_AVG:
                tmp = statisticsData.getAvg();
                break;
            case _COLUMN_MEDIAN:
                tmp = statisticsData.getMedian();
                break;
            case _COLUMN_MIN:
                tmp = statisticsData.getMin();
                break;
            case _COLUMN_MAX:
                tmp = statisticsData.getMax();
                break;
            case _COLUMN_STD:
                tmp = statisticsData.getStd();
                break;
            case _COLUMN_VAR:
                tmp = statisticsData.getVar();
                break;
            case _COLUMN_SKEWNESS:
                tmp = statisticsData.getSkewness();
                break;
            case _COLUMN_KURTOSIS:
                tmp = statisticsData.getKurtosis();
                break;
            default:
                assert false : "Out of bounds column when accessing statistics";
                break;
        }

        // need the following to format the display string
        if (tmp instanceof Date || tmp instanceof Timestamp || tmp instanceof GregorianCalendar) {
            StringBuffer sb = new StringBuffer();
            StringBuffer textDate = null;
            SimpleDateFormat dateFormat = null;
            // Timestamp is tested before Date because Timestamp is a subclass of Date and would
            // otherwise receive the Date format.
            if (tmp instanceof Timestamp) {
                dateFormat = TimeUtils.getExplorerNodeTimestampFormat();
                textDate = dateFormat.format((Timestamp)tmp, sb, new FieldPosition(0));
            } else if (tmp instanceof Date) {
                dateFormat = TimeUtils.getExplorerNodeDateFormat();
                textDate = dateFormat.format((Date)tmp, sb, new FieldPosition(0));
            } else if (tmp instanceof GregorianCalendar) {
                GregorianCalendar cal = (GregorianCalendar)tmp;
                dateFormat = TimeUtils.getExplorerNodeFormatTimestampTimeZone();
                TimeZone timeZone = cal.getTimeZone();
                // The formatter takes the calendar's own time zone before formatting, so the text
                // reflects that zone. TimeUtils.removeGMT then post-processes the result.
                dateFormat.setTimeZone(timeZone);
                dateFormat.format(cal.getTime(), sb, new FieldPosition(0));
                textDate = new StringBuffer(TimeUtils.removeGMT(sb.toString()));
            }
            // All three branches end here, so every date-like value is shown as upper-cased text
            // instead of as the original object.
            tmp = textDate.toString().toUpperCase();
        }

        // Null cells become an empty string so that renderers never receive null.
        return tmp == null ? "" : tmp;
    }

    /**
     * Min and max use CustomComparator and the numeric statistic columns use NumberComparator.
     * Name, histogram, data type and mode fall back to the superclass comparator.
     */
    public Comparator getColumnSortComparator(int cIndex) {
        Comparator comparator = null;
        switch (cIndex) {
            case _COLUMN_MIN:
            case _COLUMN_MAX:
                comparator = CustomComparator.getComparator();
                break;
            case _COLUMN_PERCENT_NULL:
            case _COLUMN_DISTINCT:
            case _PERCENT_DISTINCT:
            case _COLUMN_AVG:
            case _COLUMN_STD:
            case _COLUMN_VAR:
            case _COLUMN_MEDIAN:
            case _COLUMN_SKEWNESS:
            case _COLUMN_KURTOSIS:
                comparator = NumberComparator.getComparator();
                break;
            default:
                comparator = super.getColumnSortComparator(cIndex);
        }
        return comparator;
    }

    // called when failed: recreate vector with error message
    public void setFailedStatus() {
        DataProfileStatisticsData statisticsData =
            new DataProfileStatisticsData(ActivityEditorLrb.get("TABLE_SUMMARY_EDITOR_FAILED_TO_LOAD_TABLE_SUMMARY"));
        addDataItem(statisticsData);
        clear();
        addDataItem(statisticsData);
        // Leaves exactly one row, the load-failure message, before the full data-changed event
        // tells attached views to redraw.
        setRowCount(1);
        fireTableDataChanged();
    }

    // filter statistics model for display
    public DataProfileStatisticsModel getFilteredStatistics(String searchText, int category) throws Exception {

        Vector dataVector = null;

        // get search matcher for matching.
        SearchMatcher searchMatcher = SearchMatcher.getSubstringMatcher(searchText, true);
        boolean shouldAddRow = false;
        // searchText must not be null because its length is read here. An empty string keeps every
        // row whatever the category.
        boolean isSearchTextEmpty = (searchText.length() > 0) ? false : true;
        Vector<DataProfileStatisticsData> filteredDataVector;

        try {
            // go thru each row and check if the column matches the search text entered
            dataVector = getDataVector();
            // Rows are scanned in this model's sorted order, and matches are collected in that
            // order.
            filteredDataVector = new Vector<DataProfileStatisticsData>();

            for (Iterator iter = dataVector.iterator(); iter.hasNext();) {
                shouldAddRow = false;

                DataProfileStatisticsData statisticsData = (DataProfileStatisticsData)iter.next();
                if (isSearchTextEmpty) {
                    // empty search text keeps every row
                    shouldAddRow = true;
                } else {
                    // handles the case when filter text is entered.
                    String searchValue = null;
                    // Category 0 filters on name, 1 on data type and 2 on mode. Any other value
                    // trips the assertion when assertions are enabled, and otherwise falls back to
                    // name.
                    switch (category) {
                        case 0:
                            searchValue = statisticsData.getName();
                            break;
                        case 1:
                            searchValue = statisticsData.getDataType();
                            break;
                        case 2:
                            searchValue = statisticsData.getMode();
                            break;
                        default:
                            assert false : "Invalid table filter category.";
                            searchValue = statisticsData.getName();
                    }
                    // A null value is replaced by an empty string so that the matcher is never
                    // handed null.
                    if (searchValue == null)
                        searchValue = "";

                    if (searchMatcher.matches(searchValue)) {
                        shouldAddRow = true;
                    }
                }

                // add row to the filtered list if successful.
                if (shouldAddRow == true) {
                    filteredDataVector.add(statisticsData);
                }
            }

        } catch (Exception ex) {
            throw ex;
        }

        // Returns a new, separately built model and leaves this one untouched. For example,
        // searching AGE in category 0 over rows AGE, AGE_GROUP and NAME yields a two-row model
        // holding AGE and AGE_GROUP.
        return new DataProfileStatisticsModel(filteredDataVector);
    }

    public Vector<DataProfileStatisticsData> getDataVector() {
        // Returns the live backing vector, not a copy, so changes made through it alter the rows
        // without updating the map or the row count.
        return _data;
    }

    public HashMap<String, DataProfileStatisticsData> getDataMap() {
        // Live name-to-item map, keyed by each item's untrimmed name as it was added.
        return _dataMap;
    }
}
