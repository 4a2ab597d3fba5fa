package oracle.dmt.dataminer.mviewer.naivebayes;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

import oracle.dmt.dataminer.utils.AbsoluteNumberComparator;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.javatools.ui.search.SearchMatcher;

/**
 * Extends the Table Model for this Naive Bayes Panel to include functions relating to the compare probabilties.
 */
public class NaiveBaeyesCompareTableModel extends GenericBaseTableModel
{
  /**
   * Each row holds its cells in the column order ATTRIBUTE, VALUE, PROBABILITY_TARGET_1,
   * PROBABILITY_TARGET_2. getRowCount reads its size directly.
   */
  private Vector<Vector> _data = new Vector<Vector>();
  private static final int COLUMN_COUNT = 4;
  public static final int ATTRIBUTE = 0;
  public static final int VALUE = 1;
  public static final int PROBABILITY_TARGET_1 = 2;
  public static final int PROBABILITY_TARGET_2 = 3;
  
  private boolean _absoluteSort = false;
  
  /**
   * Both propensity headings start out the same. updateColumnIdentifiers overwrites them with
   * target-specific text.
   */
  private String[] _columnNames = 
  { 
    NaiveBaeyesModelLrb.get(NaiveBaeyesModelLrb.PRIORS_ATTRIBUTE_NAME),
    NaiveBaeyesModelLrb.get(NaiveBaeyesModelLrb.PRIORS_ATTRIBUTE_VALUE),
    NaiveBaeyesModelLrb.get(NaiveBaeyesModelLrb.COMPARE_ATTRIBUTE_PROPENSITY),
    NaiveBaeyesModelLrb.get(NaiveBaeyesModelLrb.COMPARE_ATTRIBUTE_PROPENSITY)
  };
  
  
  /**
   * Construct a new instance of NaiveBaeyesCompareTableModel.
   */
  public NaiveBaeyesCompareTableModel()
  {
    super();
    this.setColumnIdentifiers(_columnNames);
    this.setRowCount(0);
    this.setColumnCount(COLUMN_COUNT);
  }
  
  /**
   * Construct a new instance of NaiveBaeyesCompareTableModel using the given data.
   * @param data Vectors of table data.
   */
  public NaiveBaeyesCompareTableModel(Vector<Vector> data)
  {
    super();
    this.setColumnIdentifiers(_columnNames);
    // The caller's Vector is kept, not copied, so later changes to it show up in this model.
    _data = data;
    this.setRowCount(_data.size());
    this.setColumnCount(COLUMN_COUNT);
  }
  
  /**
   * Dynamically update the column identifiers to contain the target values.
   * @param target1 Target Value 1
   * @param target2 Target Value 2
   */
  public void updateColumnIdentifiers(Object target1, Object target2)
  {
    _columnNames[PROBABILITY_TARGET_1] = (NaiveBaeyesModelLrb.get(NaiveBaeyesModelLrb.COMPARE_ATTRIBUTE_PROPENSITY) + " " + target1);
    _columnNames[PROBABILITY_TARGET_2] = (NaiveBaeyesModelLrb.get(NaiveBaeyesModelLrb.COMPARE_ATTRIBUTE_PROPENSITY) + " " + target2);
    this.setColumnIdentifiers(_columnNames);
  }
  
  /**
   * Return the number of rows in the table.
   * @return Row count.
   */
  public int getRowCount()
  {
    // Guards against a null Vector passed to the data constructor.
    return ((_data == null) ? 0 : _data.size());
  }
  
  /**
   * Clear the rows in this table model.
   */
  public void clearRows() 
  {
    // Empties the same Vector that getDataVector hands out, so holders of that reference see it
    // empty too.
    _data.clear();
    this.setRowCount(0);
    this.fireTableDataChanged();
  }
  
  /**
   * Return a collection of vectors for each row that have been passed in.
   * @return vectors of table data.
   */
  public Vector<Vector> getDataVector()
  {
    return _data;
  }
  
  /**
   * Return the column sorting comparator.  If the column has been selcted for an absolute value sort,
   * absoluteComparator will be returned.
   * @param col The column number
   * @return Comparator to sort with.
   */
  
  @Override
  public Comparator getColumnSortComparator(int col)
  {
    Comparator comparator = null;
    // The absolute-value comparator applies only to the two probability columns, and only while
    // the flag is set. Every other column keeps the inherited comparator.
    if (_absoluteSort && (col == PROBABILITY_TARGET_1 || col == PROBABILITY_TARGET_2))
      comparator = AbsoluteNumberComparator.getComparator();
    else
      comparator = super.getColumnSortComparator(col);
    return comparator;
  }
  
  /**
   * Return the cell value for the specified row and column.
   * @param row row number of 'cell'
   * @param column column number of 'cell'
   * @return Cell value, or a blank string if the cell is empty.
   */
  public Object getValueAt(int row , int column)
  {
    assert (column >= 0 && column < getColumnCount()) : "column out of bounds!";
    assert (row >= 0 && row < getRowCount()) : "row out of bounds!";
    
    Object value = _data.get(row).get(column);
    // Null cells are shown as a single space rather than as null.
    if (value == null) value = " ";
    return value;
  }
  
  public void setAbsoluteValueSort(boolean isSet) { _absoluteSort = isSet; };
  
  public boolean getAbsoluteValueSort() { return _absoluteSort; }
  
  /**
   * Basic add row; see javax.swing.table.DefaultTableModel.
   */
  public void addRow(Vector row)
  {
    // Appends to the backing Vector without firing a table event, so listeners are not told of the
    // new row.
    _data.add(row);
  }
  
  /**
   * Retrieve a filtered view of the probabilities based on the specified criteria.
   * @param criteria Value to filter by.
   * @param category_index Filter category.
   * @return Filtered compare values.
   * @throws Exception If an exception occurs.
   */
  public NaiveBaeyesCompareTableModel getFilteredValues(String criteria, int category_index) throws Exception
  {
    Vector<Vector> filteredVector = new java.util.Vector<Vector>();
    
    // Only category 0 asks the prefix matcher for an exact match. Category 1 matches the same text
    // by prefix.
    final boolean exactMatch = (category_index == 0);
    
    SearchMatcher searchMatcher;
    // Categories 0, 1, 4 and 5 match from the start of the text. Categories 2 and 3 match anywhere in
    // it.
    switch (category_index)
    {
      case 0:
      case 1:
      case 4:
      case 5:
        searchMatcher = SearchMatcher.getPrefixMatcher(criteria, true, exactMatch);
        break;
      case 2:
      case 3:
        searchMatcher = SearchMatcher.getSubstringMatcher(criteria, true);
        break;
      default:
        assert (false) : "Invalid coefficient filter category.";
        searchMatcher = SearchMatcher.getSubstringMatcher(criteria, true);
        break;
    }
    
    try
    {
      Vector row;
      Iterator rowIterator = getDataVector().iterator();
      Object coefficientValue = null;
      // Empty criteria keep every row unchecked. A null criteria throws NullPointerException here.
      final boolean isFilterEmpty = (criteria.length() > 0) ? false : true;
      boolean isIncludeRow = false;
      
      while (rowIterator.hasNext())
      {
        row = ( Vector )rowIterator.next();
        isIncludeRow = isFilterEmpty;
        
        if (!isIncludeRow)
        {
          switch (category_index)
          {
            case 0:
            case 1:
              // For example, name "AGE" and value "30" are matched as "AGE 30".
              coefficientValue = getAttributeName(row) + " " + getAttributeValue(row);
              break;
            case 2:
              coefficientValue = getAttributeName(row);
              break;
            case 3:
              coefficientValue = getAttributeValue(row);
              break;
            case 4:
              coefficientValue = getProbabilityValuetargetOne(row);
              break;
            case 5:
              coefficientValue = getProbabilityValuetargetTwo(row);
              break;
            default:
              assert (false) : "Invalid coefficient filter category.";
              coefficientValue = getAttributeName(row);
              break;
          }
          // A BigDecimal is matched through toString, which can use exponent form: 0.0000001
          // prints as "1E-7", so typing "0.0000" will not match it.
          isIncludeRow = searchMatcher.matches(coefficientValue.toString());
        }
        
        if (isIncludeRow)
          filteredVector.add(row);
      }
    }
    catch (Exception exception)
    {
      throw exception;
    }
    
    // The rows are shared with this model, but the new model starts with default headings and
    // absolute sorting off.
    return new NaiveBaeyesCompareTableModel(filteredVector);
  }
  
  /**
   * Retrieve the attribute name column from a row.
   * @param row Row to get the name from.
   * @return Name of the attribute.
   */
  private String getAttributeName(Vector row)
  {
    // Rows must have at least four cells or the fixed indexes here and below throw.
    return row.get(ATTRIBUTE).toString();
  }
  
  /**
   * Retrieve the attribute value column from a row.
   * @param row Row to get the value from.
   * @return Value of the attribute.
   */
  private String getAttributeValue(Vector row)
  {
    return row.get(VALUE).toString();
  }
  
  /**
   * Retrieve the first probability column from a row.
   * @param row Row to get the probability from.
   * @return Probability attribute.
   */
  private BigDecimal getProbabilityValuetargetOne(Vector row)
  {
    // Throws ClassCastException if column 2 holds anything other than a BigDecimal. Only filter
    // category 4 reaches it.
    return (BigDecimal)row.get(PROBABILITY_TARGET_1);
  }
  
  /**
   * Retrieve the second probability column from a row.
   * @param row Row to get the probability from.
   * @return Probability attribute.
   */
  private BigDecimal getProbabilityValuetargetTwo(Vector row)
  {
    // As above for column 3, reached only by filter category 5.
    return (BigDecimal)row.get(PROBABILITY_TARGET_2);
  }
  
}
