package oracle.dmt.dataminer.fileImport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.ide.Ide;
import oracle.ide.config.Preferences;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Stores the data and metadata of the columns in a delimited text file. The data is stored as a
 * two dimensional vector; each row in the data vector is also stored as a vector. The column
 * metadata holds the column name, data type, size and null if value of each column.
 */
public class ColumnTableModel extends GenericBaseTableModel {
  FileImportWizardModel _model;

  // Stores the column name, data type, size and null if values for all the columns in the datafile
  private Vector<ColumnRowDetail> _columnData = (new Vector<ColumnRowDetail>(100, 100));

  // Stores the scanned data rows of the datafile, giving an overview of the data
  // present in each column
  private Vector<Vector<String>> _data = (new Vector<Vector<String>>(1000, 100));

  // Stores the columnNames of the datafile
  private Vector<String> _columnNames;

  //Constants for the column size and type methods
  public final String VARCHAR2 = "VARCHAR2(SIZE)";
  public final String NVARCHAR2 = "NVARCHAR2(SIZE)";
  public final String CHAR = "CHAR(SIZE)";
  public final String NCHAR = "NCHAR(SIZE)";
  public final String RAW = "RAW(SIZE)";
  public final String NUMBER = "NUMBER(PRECISION,SCALE)";
  public final String EMPTY = "EMPTY(SIZE)";

  public final String EMPTY_SIZE = "0";
  public final String VARCHAR2_SIZE = "4000";
  public final String NVARCHAR2_SIZE = "4000";
  public final String CHAR_SIZE = "1";
  public final String NCHAR_SIZE = "1";
  public final String RAW_SIZE = "500";
  public final String NUMBER_SIZE = "10,2";
  public final String NUMBER_PRECISION = "10";
  public final String NUMBER_SCALE = "2";

  public final String NO_SIZE = "N/A";
  public final String DATE = "DATE";
  public final String DATE_FORMAT = "DD/MM/YYYY";
  public final String LONG = "LONG";
  public final String LONG_RAW = "LONG RAW";
  public final String ROWID = "ROWID";
  public final String CLOB = "CLOB";
  public final String NCLOB = "NCLOB";
  public final String BLOB = "BLOB";
  public final String BFILE = "BFILE";
  public final String NUMBER_NO_SIZE = "NUMBER";

  public final String DEFAULT_NAME = "COLUMN";
  public final String DEFAULT_TYPE = "VARCHAR2(SIZE)";
  public final String DEFAULT_SIZE = "100";

  //File import preference settings object
  private static Preferences preferences = Preferences.getPreferences();
  /**
   * Preferences are read once when the model is built, so ROWS_TO_SCAN does not follow later
   * preference changes.
   */
  private FileImportPreferenceSettings _fileImportPrefenceSettings =
      FileImportPreferenceSettings.getInstance(preferences);

  //Get the rows to scan attribute specified in the preferences
  private int ROWS_TO_SCAN =
      _fileImportPrefenceSettings.getRowsToScan();

  // Stores the names of the columns from the delimited file.
  // If the delimited file does not have a header row then the column names
  // are of the form COLUMN0, COLUMN1, COLUMN2 and so on
  private String[] m_fieldNames;

  // Stores the datatypes of the columns from the delimited file.
  private DataTypeOption[] m_fieldDataTypes;

  // Stores the sizes of the columns from the delimited file.
  private String[] m_fieldSizes;

  // Stores the null_if strings of the columns from the delimited file.
  private String[] m_fieldNullIfs;

  // Stores the number of columns that are present in the delimited file.
  private int m_size;

  public ColumnTableModel(FileImportWizardModel model) {
    _model = model;
  }

  //Update the column name of the column at the specified column index
  public void updateColumnName(int columnIndex, String newColumnValue) {

    //Modify the name of the column name in the names of column vector
    _columnNames.set(columnIndex, newColumnValue);

    //Update the JTable with the new column name
    this.setColumnIdentifiers(_columnNames);

    //Fire the table structure changed event to the listeners
    this.fireTableStructureChanged();
  }

  /* The logic to process delimited file is as follows
   * 1) The columns are counted. If the first row in the data file contain the column names
   *  then if the two consecutive fields are the same then a NONE token is
   *  placed in between
   * 2) Scan the rows in the data file and determine the datatype of each column
   */
  public void load() {

    //Is the column header turned on or not
    boolean hasHeader = _model.getHasColumnHeader();

    //Data file that has to be imported
    File dataFile = _model.getDataFile();

    //Read the file and determine the column names, data types and sizes.
    //Any failure is reported in an exception dialog
    String line = null;
    BufferedReader in = null;
    try {

      //Get the columns present in the file
      in = new BufferedReader(new FileReader(dataFile));
      // On an empty file this is null, and building the tokenizer on a null string throws. That
      // lands in the exception dialog below.
      line = in.readLine();

      StringTokenizer countTokenizer; // Gets the delimited fields
      StringTokenizer parseTokenizer; // Gets the delimited fields
      String fieldToken; // Input placeholder
      int i, tokens, rows;
      String delimiter = ""; // Single character used to separate fields
      String enclosure = ""; // Single character used to enclose fields
      boolean isAlreadyNull = false;

      if (_model.isUseCustomFieldDelimiter()) {

        //Get the custom field delimiter
        delimiter = _model.getCustomFieldDelimiter();

        //Create a new string tokenizer to determine the number
        //of fields in the delimited file.
        countTokenizer = new StringTokenizer(line, delimiter, true);
        // With delimiters returned, countTokens counts every delimiter plus every non-empty field;
        // without them it counts only non-empty fields. The difference is the number of
        // delimiters, and one more gives the field count. For example, "a,b,,c" gives 6 - 3 + 1 =
        // 4 fields.
        parseTokenizer = new StringTokenizer(line, delimiter, false);
        //Determine the number of fields from the delimited file
        tokens = countTokenizer.countTokens() - parseTokenizer.countTokens() + 1;
      }
      else {
        // Whitespace splitting uses the default tokenizer set (space, tab, newline, carriage
        // return, form feed). Runs of whitespace collapse, so empty fields cannot be represented
        // and the count is the number of non-empty words.
        if (_model.getFieldDelimiter().equals(ColumnDelimiterOption.WHITE_SPACE)) {

          //Get the field delimiter
          delimiter = (_model.getFieldDelimiter()).getDelimiterActualValue();

          //Create a new string tokenizer to determine the number
          //of fields in the delimited file.
          countTokenizer = new StringTokenizer(line);

          //Determine the number of fields from the delimited file
          tokens = countTokenizer.countTokens();
        }
        else {

          //Get the field delimiter
          delimiter = (_model.getFieldDelimiter()).getDelimiterActualValue();

          //Create a new string tokenizer to determine the number
          //of fields in the delimited file.
          countTokenizer = new StringTokenizer(line, delimiter, true);
          // Same field count as the custom delimiter branch. Empty fields between consecutive
          // delimiters still count, so "a,,c" is 3 columns.
          parseTokenizer = new StringTokenizer(line, delimiter, false);

          //Determine the number of fields from the delimited file
          tokens = countTokenizer.countTokens() - parseTokenizer.countTokens() + 1;
        }
      }

      if (!_model.getFieldEnclosure().equals(ColumnEnclosureOption.NONE))
        enclosure = _model.getFieldEnclosure().getEnclosureActualValue();

      //The number of fields in the first line determines the number of columns
      String[] columns = new String[tokens];
      DataTypeOption[] dataType = new DataTypeOption[tokens];
      String[] size = new String[tokens];
      String[] nullIf = new String[tokens];
      isAlreadyNull = false;

      //  Get the names of the columns
      //If has header is not specified then columns names will be COLUMNx
      //where x is a whole number starting from zero
      if (hasHeader == true) {

        // Delimiter tokens are skipped by pulling the next token within the same pass, and two
        // delimiters in a row yield a NONE name. For example, "a,,c" gives a, NONE1, c. Running
        // out of tokens yields NONEi for the remaining columns.
        for (i = 0; i < tokens; i++) {
          if (countTokenizer.hasMoreTokens()) {
            fieldToken = countTokenizer.nextToken();
          }
          else {
            fieldToken = "NONE" + i;
            isAlreadyNull = true;
          }

          if (fieldToken.compareTo(delimiter) == 0) {
            //The delimiter does not indicate a column in the header of the file
            //So we do not save it and increment the counter so that the
            //next token is stored as a column name
            if (isAlreadyNull == true) {
              //save this
              columns[i] =
                  getReplacedString("NONE" + i, enclosure,
                                    "");

              i++; //Get the next column
              isAlreadyNull = false;
            }

            if (countTokenizer.hasMoreTokens()) {
              fieldToken = countTokenizer.nextToken();
            }
            else {
              fieldToken = "NONE" + i;
              isAlreadyNull = true;
            }

            //Two consecutive delimiters mean an empty column name,
            //in such a case take a column name of NONE
            if (fieldToken.compareTo(delimiter) == 0) {
              //save this
              columns[i] =
                  getReplacedString("NONE" + i, enclosure,
                                    "");
              isAlreadyNull = true;
            }
          }

          //The field token could be a delimiter or column name here.
          if (fieldToken.compareTo(delimiter) != 0) {
            String st =
                getReplacedString(fieldToken, enclosure, "");

            //If it starts and ends with double qoutes as a column name
            //then remove the quotes
            if (StringUtils.isDoubleQuotedString(st) == true) {
              st = StringUtils.getReplacedString(st, "\"", "");
            }
            columns[i] = st;

            isAlreadyNull = false;
          }
        }
      }
      else {
        // Without a header the first line is not re-read, and countTokenizer is still unconsumed.
        // That line therefore becomes the first scanned data row.
        for (i = 0; i < tokens; i++) {
          columns[i] = DEFAULT_NAME + i;
        }
      }

      //Get the first row of the data
      if (hasHeader == true) {
        line = in.readLine();

        if (line != null) {
          //Create a new string tokenizer and set the delimiter
          if (_model.isUseCustomFieldDelimiter() ||
              !_model.getFieldDelimiter().equals(ColumnDelimiterOption.WHITE_SPACE)) {
            countTokenizer = new StringTokenizer(line, delimiter, true);
          }
          else {
            countTokenizer = new StringTokenizer(line);
          }
        }
        else {
          // A file holding only the header gives every column VARCHAR2 with its default size, and
          // the scan loop below does not run.
          if (line == null) {
            for (i = 0; i < tokens; i++) {
              dataType[i] = DataTypeOption.VARCHAR2;
              size[i] = DataTypeOption.VARCHAR2.getDefaultSizeOrFormat();
            }
          }
        }
      }

      //Read the data from the delimited file and determine the datatype of each column
      int col = 0; //Counter that stores the current column
      int count = 0; //Counter that stores the rows read so far
      rows = ROWS_TO_SCAN; //Maximum number of rows to scan

      //Object that stores the data in the current row
      Vector<String> columnData = null;

      //Set when the previous token was a missing value
      boolean overall = false;

      // Scanning stops at end of file or after ROWS_TO_SCAN rows. A value of zero or less scans no
      // rows.
      while (line != null & count < rows) {

        //The row variable is the place holder for all the columns in the string vector
        columnData = new Vector<String>(tokens);

        //In the below code each row in the data file is stored in the new vector columns
        col = 0;
        while (col < tokens) {
          try {
            //Reference to the different columns in a string tokenizer
            if (countTokenizer.hasMoreTokens()) {
              fieldToken = countTokenizer.nextToken();
            }
            else {
              // A row with fewer fields than the first line supplies empty values for its missing
              // trailing columns.
              fieldToken = "";
              overall = true;
            }

            //Eventhough the new line has been read from the delimited file
            //it may contain less columns than the header row in which case
            //the delimiter is the last token
            if (fieldToken.compareTo(delimiter) == 0) {

              //If the field token is null on the previous call then it means that
              //the current row does not have values for all the columns
              //Hence we should insert a null value into the columnData vector
              if (overall == true) {
                // The previous token was missing, so this delimiter marks a column with no value.
                // It is stored as null and the column defaults to VARCHAR2 if still untyped.
                if (dataType[col] == null) {
                  dataType[col] = DataTypeOption.VARCHAR2;
                  size[col] = DataTypeOption.VARCHAR2.getDefaultSizeOrFormat();
                }

                //Add the corresponding data for the column to the vector
                columnData.add(col, null);

                //Increment the column and set overall to be false
                col++;
                overall = false;
              }

              // All columns of this row are filled, so any extra fields in the line are ignored.
              if (col == tokens)
                break;

              //Get the next token
              if (countTokenizer.hasMoreTokens()) {
                fieldToken = countTokenizer.nextToken();
              }
              else {
                if (dataType[col] == null) {
                  dataType[col] = DataTypeOption.VARCHAR2;
                  size[col] = DataTypeOption.VARCHAR2.getDefaultSizeOrFormat();
                }

                //Add the corresponding data for the column to the vector
                columnData.add(col, null);
                overall = true;
              }

              //If the 2 consecutive tokens are the same then add a null to the columnData vector
              //Meaning the data does not exist for this column
              if (fieldToken.compareTo(delimiter) == 0) {
                if (dataType[col] == null) {
                  dataType[col] = DataTypeOption.VARCHAR2;
                  size[col] = DataTypeOption.VARCHAR2.getDefaultSizeOrFormat();
                }

                //Add the corresponding data for the column to the vector
                columnData.add(col, null);
                overall = true;
              }
            }

            String c;
            if (fieldToken.compareTo(delimiter) != 0) {
              c = getReplacedString(fieldToken, enclosure, "");

              overall = false;

              try {
                //If the field token is not empty then
                //it means that the data is present in the column
                if (c.length() > 0) {
                  // Used only as a numeric test, and the result is discarded. Anything parseFloat
                  // accepts, such as "1e5", "NaN" or "2f", counts as numeric. A failure jumps to
                  // the VARCHAR2 branch.
                  Float.parseFloat(c);

                  // Once a column is VARCHAR2 it stays VARCHAR2, even if later rows are numeric.
                  if (dataType[col] != DataTypeOption.VARCHAR2) {
                    dataType[col] = DataTypeOption.NUMBER;
                    size[col] = DataTypeOption.NUMBER.getDefaultSizeOrFormat();
                  }
                }
                else {
                  // An empty value leaves the type undecided, so the column can still become
                  // NUMBER or VARCHAR2 from later rows.
                  if (dataType[col] == null)
                    dataType[col] = null;
                }
              }
              catch (Exception ex) {

                //The field token is not numeric, so the column becomes VARCHAR2.
                //The size grows if the value is longer than the existing size.
                // A column that was numeric or untyped so far starts from the VARCHAR2 default size.
                if (dataType[col] != DataTypeOption.VARCHAR2)
                  size[col] = DataTypeOption.VARCHAR2.getDefaultSizeOrFormat();
                dataType[col] = DataTypeOption.VARCHAR2;

                // A longer value than the current size grows it to 1.5 times the value length,
                // truncated. For example, a 30-character value gives 45.
                if (count > 0 && c.length() > Integer.parseInt(size[col])) {
                  Float f = new
                      Float(c.length() +
                            (float) c.length() * (float) .5);
                  size[col] = f.intValue() + "";
                }

                // On the first scanned row a text value always gets the VARCHAR2 default size,
                // whatever its length.
                if (count <= 0) {
                  size[col] = DataTypeOption.VARCHAR2.getDefaultSizeOrFormat();
                }
              }

              //Add the corresponding data for the column to the vector
              columnData.add(col, c);
            }
          }
          catch (Exception ex) {
            // Any other failure while handling this cell resets the column to VARCHAR2 with its
            // default size. No value is added for the cell in that case.
            dataType[col] = DataTypeOption.VARCHAR2;
            size[col] = DataTypeOption.VARCHAR2.getDefaultSizeOrFormat();
          }

          col++;
        }

        _data.add(count, columnData);

        count++;
        line = in.readLine();

        if (line != null) {
          // Only a delimiter value of exactly "WHITE_SPACE" splits later rows on default
          // whitespace. Every other delimiter is returned as its own token, as the parsing above
          // expects.
          if (delimiter.compareTo("WHITE_SPACE") == 0) {
            countTokenizer = new StringTokenizer(line);
          }
          else {
            countTokenizer = new StringTokenizer(line, delimiter, true);
          }
        }
      }

      //Some of the values of the dataType array may be null
      //as there may not be any data in the scanned rows.
      //For example, if a column contains nothing in the scanned rows
      //its dataType is null and we have to make it VARCHAR2
      for (int j = 0; j < tokens; j++) {

        // Columns whose type was never decided, for instance because every scanned value was
        // empty, fall back to VARCHAR2 with its default size.
        if (dataType[j] == null || dataType[j].equals(EMPTY)) {
          dataType[j] = DataTypeOption.VARCHAR2;
          size[j] = DataTypeOption.VARCHAR2.getDefaultSizeOrFormat();
        }
      }

      //NullIf is set to blank by default
      for (int j = 0; j < tokens; j++) {
        nullIf[j] = "";
      }

      //Save the column and datatype information into the member variables
      m_fieldNames = columns;
      m_fieldDataTypes = dataType;
      m_fieldSizes = size;
      m_fieldNullIfs = nullIf;
      m_size = tokens;

      // The m_ arrays must be assigned before these calls, which read them. The names vector must
      // exist before it is set as the table's identifiers.
      createColumnNamesVector();
      setColumnIdentifiers(_columnNames);
      setColumnCount(tokens);
      // Appends to _columnData, which load never clears.
      createColumnVector();

      //Determine whether the column is hidden or not
      for (int i1 = 0; i1 < _columnNames.size(); i1++) {
        canHide(i1);
      }
    }
    catch (Exception ex) {

      // Every failure during reading or parsing, including an empty file, is reported here and not
      // rethrown.
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex,
                                          FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"),
                                          FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"), null);
    }
    finally {
      // A failure while closing is only printed, so it never hides the outcome of the load.
      try {
        if (in != null)
          in.close();
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  // Add the names of the columns to the columnNames vector. The table model
  // displays the values of the vector to the screen using JTable
  private void createColumnNamesVector() {

    //Create a new column label of vector type
    _columnNames = new Vector<String>(m_fieldNames.length);

    for (int i = 0; i < m_fieldNames.length; i++) {

      //Add the column names to the vector
      _columnNames.add(i, m_fieldNames[i]);
    }
  }

  /**
   * The count of scanned rows, at most ROWS_TO_SCAN for one load.
   */
  @Override
  public int getRowCount() {
    if (_data == null)
      return 0;

    return _data.size();
  }

  //Is the specified column a numeric column or not
  public boolean isNumericColumn(int column) {

    // Only NUMBER counts as numeric. Before load the type array is null and this throws.
    if (m_fieldDataTypes[column].compareTo(DataTypeOption.NUMBER) == 0) {
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public Object getValueAt(int row, int column) {
    //If the field is numeric then use float else use string
    Object cellValue = null;

    // A row outside the scanned range throws here, outside the try below.
    Vector columnData = _data.get(row);

    try {
      if (columnData == null) {
        return null;
      }

      // A column beyond this row's stored values throws, which is caught below and yields null.
      String text = (String) columnData.get(column);

      if (text == null) {
        cellValue = null;
      }
      else {
        if (isNumericColumn(column) == true) {
          // Numeric columns are returned as Float, and a value that fails to convert yields null.
          cellValue = Float.valueOf(text);
        }
        else {
          cellValue = text;
        }
      }
    }
    catch (Exception ex) {
      //The value is missing for this column or cannot be converted,
      //so a null value is returned
      cellValue = null;
    }

    return cellValue;
  }

  private void createColumnVector() {

    //Create the column metadata vector that stores the column name, datatype, size and null if value
    for (int i = 0; i < m_size; i++) {

      ColumnRowDetail columnRowDetail = new ColumnRowDetail(m_fieldNames[i], //ColumnName
          m_fieldDataTypes[i], //ColumnDataType
          m_fieldSizes[i], //ColumnSize
          m_fieldNullIfs[i]); //Null If Value

      //Add the column to the vector
      _columnData.add(columnRowDetail);
    }
  }

  //Method used to retrieve the replaced string
  public static String getReplacedString(String stringToSearch, String findExpr,
                                         String replaceExpr) throws Exception {
    // The replacement string is passed on as characters, and the search string is used as given.
    return getReplacedString(stringToSearch, findExpr,
                             replaceExpr.toCharArray());
  }

  //Method used to retrieve the replaced string
  public static String getReplacedString(String stringToSearch, String replaceExpr,
                                         char[] istring) throws Exception {

    //The replaceExpr expression will be replaced by the istring characters in the string
    //to search.
    String s = stringToSearch;
    String findExpr = replaceExpr;
    char[] replaceExpr1 = istring;
    int startPos = 0;
    int endPos = 0;
    StringBuffer stringBuffer = new StringBuffer();

    // An empty search string leaves the input unchanged, which is what an enclosure of NONE relies
    // on.
    if (findExpr.length() > 0) {
      while (true) {
        endPos = s.indexOf(findExpr, startPos);
        if (endPos < 0) {
          break;
        }
        stringBuffer.append(s.substring(startPos, endPos));
        stringBuffer.append(replaceExpr1);
        // Matches are replaced left to right without overlap, and the search resumes after each
        // match. For example, removing '"' from "\"a\"" gives "a".
        startPos = endPos + findExpr.length();
      }
    }
    stringBuffer.append(s.substring(startPos));
    s = stringBuffer.toString();

    return s;
  }

  /**
   * The internal vector and arrays are returned as they are, so a caller's changes are seen by
   * this model. Before load the arrays are null.
   */
  public Vector<ColumnRowDetail> getColumnMetaData() {
    return _columnData;
  }

  public String[] getOriginalColumnNames() {
    return m_fieldNames;
  }

  public DataTypeOption[] getOriginalColumnDataTypes() {
    return m_fieldDataTypes;
  }

  public String[] getOriginalColumnSizes() {
    return m_fieldSizes;
  }
}
