/*
 * Wraps one node of the IDE preference store, keyed by this class's name, with typed getters and
 * setters for the file import options. Each getInstance call builds a fresh wrapper around the
 * node that findOrCreate locates or adds. Separate wrappers over the same storage therefore read
 * and write the same values. Getters supply a default whenever a key has never been stored.
 */
package oracle.dmt.dataminer.fileImport;

import oracle.dmt.dataminer.DataMinerPreferenceSettings;
import oracle.ide.config.Preferences;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

public class FileImportPreferenceSettings extends DataMinerPreferenceSettings {
    protected static final String DATA_KEY =
        FileImportPreferenceSettings.class.getName();

    /**
     * These strings are the keys inside the node; renaming one leaves values saved under the old
     * key unread.
     */
    public static final String SQL_LOADER_LOCATION = "SQL_LOADER_LOCATION";
    public static final String DATA_LOCATION = "DATA_LOCATION";
    public static final String FIELD_DELIMITER = "FIELD_DELIMITER";
    public static final String FIELD_ENCLOSURE = "FIELD_ENCLOSURE";
    public static final String HAS_COLUMN_HEADERS = "HAS_COLUMN_HEADERS";
    public static final String ROWS_TO_SCAN = "ROWS_TO_SCAN";
    public static final String DISCARD_MAXIMUM = "DISCARD_MAXIMUM";
    public static final String MAXIMUM_ERRORS = "MAXIMUM_ERRORS";
    public static final String USE_DIRECT_PATH = "USE_DIRECT_PATH";
    public static final String DROP_FILES = "DROP_FILES";
    public static final String FIRST_ROW_IS_COLUMN_HEADER="FIRST_ROW_IS_COLUMN_HEADER";
    
    /**
     * Uses the global IDE preferences, whereas the preferences panel passes the storage of its own
     * context.
     */
    static FileImportPreferenceSettings getInstance() {
        return getInstance(Preferences.getPreferences());
    }

    private FileImportPreferenceSettings(HashStructure hash) {
        super(hash);
    }

    public static FileImportPreferenceSettings getInstance(PropertyStorage ps) {
        return new FileImportPreferenceSettings(findOrCreate(ps, DATA_KEY));
    }

    public void setSqlLoaderExecutable(String value) {
        _hash.putString(SQL_LOADER_LOCATION, value);
    }
    
    public String getSqlLoaderExecutable() {
        // Defaults to an empty string when no executable path has been saved.
        return _hash.getString(SQL_LOADER_LOCATION, "");
    }

    public void setDataLocation(String value) {
        _hash.putString(DATA_LOCATION, value);
    }

    public String getDataLocation() {
        return _hash.getString(DATA_LOCATION, "");
    }

    public void setFieldDelimiter(String value) {
        _hash.putString(FIELD_DELIMITER, value);
    }

    public String getFieldDelimiter() {
        // Defaults to a comma; the enclosure below defaults to the literal text "NONE" rather than
        // an empty value.
        return _hash.getString(FIELD_DELIMITER, ",");
    }

    public void setFieldEnclosure(String value) {
        _hash.putString(FIELD_ENCLOSURE, value);
    }

    public String getFieldEnclosure() {
        return _hash.getString(FIELD_ENCLOSURE, "NONE");
    }

    public void setHasColumnHeaders(Boolean value) {
        _hash.putBoolean(HAS_COLUMN_HEADERS, value);
    }

    public Boolean getHasColumnHeaders() {
        // Stored under HAS_COLUMN_HEADERS, a key separate from FIRST_ROW_IS_COLUMN_HEADER further
        // down, so setting one does not change the other.
        return _hash.getBoolean(HAS_COLUMN_HEADERS, false);
    }

    public void setRowsToScan(int rowsToScan) {
        _hash.putInt(ROWS_TO_SCAN, rowsToScan);
    }

    public int getRowsToScan() {
        // Defaults are 1000 rows to scan here, 100 discards and 50 errors below.
        return _hash.getInt(ROWS_TO_SCAN, 1000);
    }
    
    public void setDiscardMaximum(int discardMaximum) {
        _hash.putInt(DISCARD_MAXIMUM, discardMaximum);
    }

    public int getDiscardMaximum() {
        return _hash.getInt(DISCARD_MAXIMUM, 100);
    }

    public void setMaximumErrors(int maximumErrors) {
        _hash.putInt(MAXIMUM_ERRORS, maximumErrors);
    }

    public int getMaximumErrors() {
        return _hash.getInt(MAXIMUM_ERRORS, 50);
    }

    public void setUseDirectPath(Boolean useDirectPath) {
        _hash.putBoolean(USE_DIRECT_PATH, useDirectPath);
    }

    public Boolean getUseDirectPath() {
        // Unlike the other flags, this one defaults to true.
        return _hash.getBoolean(USE_DIRECT_PATH, true);
    }


    public void setFirstRowIsColumnHeader(Boolean firstRowIsColumnHeader) {
        _hash.putBoolean(FIRST_ROW_IS_COLUMN_HEADER, firstRowIsColumnHeader);
    }

    public Boolean getFirstRowIsColumnHeader() {
        return _hash.getBoolean(FIRST_ROW_IS_COLUMN_HEADER, false);
    }
    
    public void setDropFiles(Boolean dropFiles) {
        _hash.putBoolean(DROP_FILES, dropFiles);
    }

    public Boolean getDropFiles() {
        return _hash.getBoolean(DROP_FILES, false);
    }
}
