/*
 * Holds the settings for one imported column: its name and whether that name is valid, its data
 * type, its size and nulls-if text kept as strings, and a flag to skip the column. Getters and
 * setters store values as given, with no checks.
 */
package oracle.dmt.dataminer.fileImport;

public class ColumnRowDetail {
    private String _name;
    private Boolean _isNameValid;
    private DataTypeOption _dataType;
    private String _size;    
    private String _nullsIf;    
    private Boolean _skipColumn;

    /**
     * Leaves _dataType and _skipColumn null. A caller that unboxes getSkipColumn on such a row
     * gets a NullPointerException.
     */
    public ColumnRowDetail() {
       _name = "";
       _dataType = null;
       _size = "";       
       _nullsIf = "";
       _isNameValid = true;
    }

    /**
     * Sets the skip flag to false and marks the name valid.
     */
    public ColumnRowDetail(String name, DataTypeOption dataType, String size, String nullsIf) {
       _name = name;   
       _dataType = dataType;    
       _size = size;
       _nullsIf = nullsIf;
       _skipColumn = false;
       _isNameValid = true;
    }

    /**
     * Takes every field as given, including null Booleans.
     */
    public ColumnRowDetail(String name, DataTypeOption dataType, String size,   
                            Boolean skipColumn, String nullsIf, Boolean isNameValid) {
        _name = name;
        _dataType = dataType;        
        _size = size;  
        _nullsIf = nullsIf;        
        _skipColumn = skipColumn;
        _isNameValid = isNameValid;
    }
    
    public void setName(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }

    public void setDataType(DataTypeOption dataType) {
       _dataType = dataType;
    }

    public DataTypeOption getDataType() {
        return _dataType;
    }

    public void setSize(String size) {
        _size = size;
    }

    public String getSize() {
        return _size;
    }
    
    public void setNullsIf(String nullsIf) {
        _nullsIf = nullsIf;
    }

    public String getNullsIf() {
        return _nullsIf;
    } 
    
    public void setSkipColumn(Boolean skipColumn) {
       _skipColumn = skipColumn;
    }

    public Boolean getSkipColumn() {
        return _skipColumn;
    }
    
    public void setIsNameValid(Boolean isNameValid) {
       _isNameValid = isNameValid;
    }

    /**
     * Returns the boxed Boolean, which can be null if a null was passed to the setter or to the
     * full constructor.
     */
    public Boolean isIsNameValid() {
        return _isNameValid;
    }
}
