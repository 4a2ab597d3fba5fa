/*
 * Adapts a list of Naive Bayes coefficient rows to a three-column table of attribute, value and
 * probability, reading each cell straight from the row objects in one shared vector. Rows go in
 * through the constructors or the add methods, and getRowCount and getValueAt read the vector
 * live. getFilteredProbabilities walks the same vector with a prefix or substring matcher picked
 * by the filter category and wraps the kept rows in a new model. The sort comparator for the
 * probability column can be switched between signed and absolute ordering.
 */
package oracle.dmt.dataminer.mviewer.naivebayes;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

import oracle.dmt.dataminer.server.model.CoefficientRowData;
import oracle.dmt.dataminer.utils.AbsoluteNumberComparator;
import oracle.dmt.dataminer.utils.NumberComparator;
import oracle.dmt.dataminer.utils.NumericFormat;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.javatools.ui.search.SearchMatcher;

public class NaiveBaeyesTableModel extends GenericBaseTableModel
{
  /**
   * Backing rows for every read; the second constructor swaps in the caller's vector itself, so
   * changes on either side show in both.
   */
  private Vector<CoefficientRowData> _data = new Vector();
  private final static int COLUMN_COUNT = 3;

  public final static int ATTRIBUTE = 0;
  public final static int VALUE = 1;
  public final static int PROBABILITY = 2;

  /**
   * Set through setAbsoluteValueSort and read only by getColumnSortComparator.
   */
  private boolean _absoluteSort = false;

  private String[] _columnNames = new String[] {
    NaiveBaeyesModelLrb.get("PRIORS_ATTRIBUTE_NAME"),
    NaiveBaeyesModelLrb.get("PRIORS_ATTRIBUTE_VALUE"), 
    NaiveBaeyesModelLrb.get("PRIORS_ATTRIBUTE_PROBABILITY")      
  };

  public NaiveBaeyesTableModel ()
  {
    setColumnIdentifiers(_columnNames);
    setRowCount(0);
    setColumnCount(COLUMN_COUNT);
  }

  public NaiveBaeyesTableModel (Vector<CoefficientRowData> coeffData) 
  {
    setColumnIdentifiers(_columnNames);
    _data = coeffData;
    setRowCount(_data.size());
    setColumnCount(COLUMN_COUNT);
  }

  /**
   * Reads the vector size directly, so rows appended by addRow or addRows count at once even
   * though the base row count is not updated there.
   */
  public int getRowCount()
  {
    return (_data == null)? 0 : _data.size();
  }

  public void clearRows()
  {
    _data.clear();
    setRowCount(0);
    fireTableDataChanged();
  }

  public CoefficientRowData getRow(int i)
  {
    return _data.get(i); 
  }

  /**
   * Hands out the live vector, not a copy; getFilteredProbabilities iterates it.
   */
  public Vector<CoefficientRowData> getDataVector()
  {
    return _data;
  }

  public Comparator getColumnSortComparator(int col)
  {
    Comparator c = null;
    // Column 2 is PROBABILITY: with absolute sorting on, -0.9 ranks above 0.5 by magnitude, and
    // every other column keeps the plain numeric comparator.
    if (_absoluteSort && col == 2)
      c = AbsoluteNumberComparator.getComparator();
    else
      c = NumberComparator.getComparator();

    return c;
  }


  public Object getValueAt(int row, int col)
  {
    assert (col >= 0 && col < getColumnCount()) : "column out of bounds!";
    assert (row >= 0 && row < getRowCount()) : "row out of bounds!";

    CoefficientRowData coeffRow = _data.get(row);
    Object val = null;

    switch (col) {
      case ATTRIBUTE :
        val = coeffRow.getAttributeFullName();
        break;
      case VALUE :
        val = coeffRow.getValue();
        break;
      case PROBABILITY :
        val = coeffRow.getCoefficient1();
        break;
      default :
        assert (false) : "Out of bounds column when accessing coefficients";
    }

    // A null cell shows as a single space rather than an empty cell.
    return (val == null)? " " : val;
  }

  public void setAbsoluteValueSort (boolean absSort)
  {
    _absoluteSort = absSort;
  }

  public boolean getAbsoluteValueSort ()
  {
    return _absoluteSort;
  }

  public void addRow (CoefficientRowData coeffData) 
  {
    _data.add(coeffData);
  }

  public void addRows (Vector<CoefficientRowData> coeffData)
  {
    for (CoefficientRowData crd : coeffData)
      _data.add(crd);
  }

  public NaiveBaeyesTableModel getFilteredProbabilities (String filterString, int filterCategory) throws Exception   
  {
    SearchMatcher matcher = null;
    Vector<CoefficientRowData> filteredData =null;
    // Only category 0 asks the prefix matcher to keep case; categories 1 and 4 build the same
    // prefix matcher but ignore case.
    boolean maintainCase = (filterCategory == 0);

    switch (filterCategory) {
      case 0:
      case 1: 
      case 4:
        matcher = SearchMatcher.getPrefixMatcher(filterString, true, maintainCase);
        break;
      case 2:
      case 3:
        matcher = SearchMatcher.getSubstringMatcher(filterString, true);
        break;
      default:
        assert false: "Invalid coefficient filter category.";
        matcher = SearchMatcher.getSubstringMatcher(filterString, true);
    }

    try {
      Vector<CoefficientRowData> allCoeffs = this.getDataVector();
      filteredData = new Vector<CoefficientRowData>();
      Iterator<CoefficientRowData> it = allCoeffs.iterator();
      boolean accept;
      CoefficientRowData coeffData = null;
      // An empty filter string skips matching and keeps every row.
      boolean acceptAll = filterString.length() > 0? false : true;

      while (it.hasNext()) {
        coeffData = it.next();
        accept = false;

        if (acceptAll)
          accept = true;
        else {
          String str = null;
          switch (filterCategory) {
            case 2:
              str = coeffData.getAttributeFullName();
              break;
            case 0:
            case 1: 
              // Categories 0 and 1 match against the name and value joined by a space, so the
              // filter "AGE 3" can prefix-match attribute AGE with value 35.
              str = coeffData.getAttributeFullName() + " " + coeffData.getValue(); 
              break;
            case 3:
              str = coeffData.getValue();
              break;
            case 4:
              // Probabilities are formatted to 8 digits first, so the prefix match runs on the
              // shown text, not on the raw double.
              str = (NumericFormat.format(coeffData.getCoefficient1().doubleValue(), true, 8))+"";
              break;
            default:
              assert false: "Invalid coefficient filter category.";
              str = coeffData.getAttributeFullName();
          }

          accept = matcher.matches(str);
        }

        if (accept) {
          filteredData.add(coeffData);
        }
      }
    } catch (Exception e) {
      throw e;
    } 

    // The new model holds a new vector, but its elements are the same row objects as in this
    // model.
    return new NaiveBaeyesTableModel(filteredData);
  }
}
