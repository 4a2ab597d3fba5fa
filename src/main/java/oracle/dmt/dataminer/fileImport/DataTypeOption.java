/*
 * Enumerates the column data types a user can pick during file import. Each constant holds a
 * localized display label, the SQL type name, flags for whether it suits numeric or string source
 * columns, and default size or format text. Two static maps, built once at class load, resolve a
 * constant from its display label or from its SQL type name. Sorted arrays order constants by
 * display label through EnumComparator, so the order shown depends on the loaded resource strings.
 * Size limits and whether the size or format field is editable are decided per constant by
 * identity checks.
 */
package oracle.dmt.dataminer.fileImport;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public enum DataTypeOption {
    /**
     * Each constant passes a label, SQL type name, numeric flag, string flag, default size or
     * format, and an optional second format. NUMBER and NUMBER_PRECISION_SCALE share the SQL name
     * "NUMBER" and differ only in the default "38,10".
     */
    NUMBER(FileImportLrb.get("COLUMN_DATA_TYPE_NUMBER"), "NUMBER", true, false, "", null), NUMBER_PRECISION_SCALE(FileImportLrb.get("COLUMN_DATA_TYPE_NUMBER_PRECISION"), "NUMBER", true, false, "38,10", null), VARCHAR2(FileImportLrb.get("COLUMN_DATA_TYPE_VARCHAR2"), "VARCHAR2", true, true, "4000", null), NVARCHAR2(FileImportLrb.get("COLUMN_DATA_TYPE_NVARCHAR2"), "NVARCHAR2", true, true, "2000", null), DATE(FileImportLrb.get("COLUMN_DATA_TYPE_DATE"), "DATE", true, true, "MM/DD/YYYY", "MMDDYYYY"), TIMESTAMP(FileImportLrb.get("COLUMN_DATA_TYPE_TIMESTAMP"), "TIMESTAMP", true, true, "YYYY-MM-DD HH:MI:SS.FF", "YYYYMMDDHHMISSFF");
    private final String translation;
    private final String dataTypeValue;
    private final boolean validForNumeric;
    private final boolean validForString;
    private final String defaultSizeOrFormat;
    private final String defaultSizeOrFormatWithoutContstants;

    DataTypeOption(String translation, String dataTypeValue, boolean validForNumeric, boolean validForString, String defaultSizeOrFormat, String defaultSizeOrFormatWithoutContstants) {
        this.translation = translation;
        this.dataTypeValue = dataTypeValue;
        this.validForNumeric = validForNumeric;
        this.validForString = validForString;
        this.defaultSizeOrFormat = defaultSizeOrFormat;
        // A null or empty second value falls back to the first, so VARCHAR2 stores "4000" in both
        // fields while DATE keeps two distinct strings.
        if (defaultSizeOrFormatWithoutContstants != null && defaultSizeOrFormatWithoutContstants.length() != 0) {
            this.defaultSizeOrFormatWithoutContstants = defaultSizeOrFormatWithoutContstants;
        } else {
            this.defaultSizeOrFormatWithoutContstants = defaultSizeOrFormat;
        }

    }

    public static DataTypeOption[] sortedValues() {
        // values() returns a new array on each call, so sorting it in place leaves the enum's
        // declaration order untouched.
        DataTypeOption[] data = values();
        Arrays.sort(data, new DataTypeOption.EnumComparator());
        return data;
    } 
    
    /**
     * Keyed by display label; a later constant with the same label would replace an earlier one.
     */
    private static final Map<String, DataTypeOption> stringToEnum = new HashMap();
    private static final Map<String, DataTypeOption> datatypeToEnum = new HashMap();

    static {

        // This block must stay below the two map declarations, because static initializers run in
        // text order and the maps would otherwise still be null here.
        for (oracle.dmt.dataminer.fileImport.DataTypeOption elem : DataTypeOption.values()) {
            stringToEnum.put(elem.toString(), elem);
        }
        for (oracle.dmt.dataminer.fileImport.DataTypeOption elem : DataTypeOption.values()) {
            // NUMBER_PRECISION_SCALE is visited after NUMBER and also reports "NUMBER", so its put
            // replaces NUMBER and fromDataTypeValue("NUMBER") yields NUMBER_PRECISION_SCALE.
            datatypeToEnum.put(elem.getDataTypeActualValue(), elem);
        }
    }

    /**
     * Looks up by the localized label returned by toString, not by the constant's name; an unknown
     * label gives null.
     */
    public static oracle.dmt.dataminer.fileImport.DataTypeOption fromString(String symbol) {
        return stringToEnum.get(symbol);
    }

    /**
     * Returning the label lets Swing lists and combo boxes show the localized text directly. The
     * same label is the key for fromString and the basis of the sort order.
     */
    public String toString() {
        return translation;
    }

    public static oracle.dmt.dataminer.fileImport.DataTypeOption fromDataTypeValue(String dataTypeValue) {
        return datatypeToEnum.get(dataTypeValue);
    }

    public String getDataTypeActualValue() {
        return dataTypeValue;
    }

    public boolean isValidForNumeric() {
        return validForNumeric;
    }
    
    public boolean isValidForString() {
        return validForString;
    }
    public String getDefaultSizeOrFormat() {
        return defaultSizeOrFormat;
    }

    public static class EnumComparator implements Comparator {
        public EnumComparator() {
        }

        /**
         * String.compareTo orders by character code, so the result is case-sensitive and ignores
         * locale collation.
         */
        public int compare(Object o1, Object o2) {
            return o1.toString().compareTo(o2.toString());
        }
    }

    public String getDefaultSizeOrFormatWithoutContstants() {
        return defaultSizeOrFormatWithoutContstants;
    }
    
    public boolean requiresNumericEditorForSize() {
        boolean result=false;
        if(this==DataTypeOption.NVARCHAR2 || this==DataTypeOption.VARCHAR2){
            result=true;            
        }
        return result;
    }
    
    /**
     * Gives the upper bound for the size editor of the two character types, matching their default
     * sizes; every other constant gets 0.
     */
    public int getMaximumNumericSize() {
        if(this==DataTypeOption.NVARCHAR2){
            return 2000;
        }else if(this==DataTypeOption.VARCHAR2){
            return 4000;
        }
        return 0;            
    }
    
    /**
     * Only NUMBER is locked; NUMBER_PRECISION_SCALE shares its SQL name but stays editable.
     */
    public boolean isSizeOrFormatEditable() {
        boolean result=true;
        if(this==DataTypeOption.NUMBER){
            result=false;            
        }
        return result;
    }
    
    /**
     * Builds a new array with all six constants on each call, then sorts it by label.
     */
    public static DataTypeOption[] getDataTypeOptionsCompatibleWithNumber(){
        DataTypeOption[] options={
            DataTypeOption.NUMBER,DataTypeOption.DATE,DataTypeOption.TIMESTAMP,DataTypeOption.NUMBER_PRECISION_SCALE,DataTypeOption.NVARCHAR2,DataTypeOption.VARCHAR2
        };
        Arrays.sort(options,new EnumComparator());
         return options;
    }
    /**
     * Only the two character types plus DATE and TIMESTAMP are offered for string source columns;
     * both NUMBER variants are left out.
     */
    public static DataTypeOption[] getDataTypeOptionsCompatibleWithString(){
        DataTypeOption[] options={
           DataTypeOption.NVARCHAR2,DataTypeOption.VARCHAR2,DataTypeOption.DATE,DataTypeOption.TIMESTAMP
        };
         Arrays.sort(options,new EnumComparator());
         return options;
    }
}
