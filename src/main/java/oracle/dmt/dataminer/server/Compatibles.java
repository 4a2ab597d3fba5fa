package oracle.dmt.dataminer.server;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Column data types that can stand in for one another when a column is mapped to another table:
 * for each type, the list of types a replacement column may have.
 */
public class Compatibles
{
    private static final List<String> CHARACTER = Arrays.asList("VARCHAR2", "CHAR", "NVARCHAR2", "NCHAR");
    private static final List<String> NUMERIC = Arrays.asList("NUMBER", "FLOAT", "INTEGER", "BINARY_DOUBLE", "BINARY_FLOAT");
    private static final List<String> DATETIME = Arrays.asList("DATE", "TIMESTAMP", "TIMESTAMP WITH TIME ZONE",
                                                               "TIMESTAMP WITH LOCAL TIME ZONE");

    public static final Map<String, List<String>> _columnDataTypes = new HashMap<String, List<String>>();

    static
    {
        for (String t : CHARACTER)
            _columnDataTypes.put(t, CHARACTER);
        for (String t : NUMERIC)
            _columnDataTypes.put(t, NUMERIC);
        for (String t : DATETIME)
            _columnDataTypes.put(t, DATETIME);
        _columnDataTypes.put("CLOB", Arrays.asList("CLOB", "NCLOB"));
        _columnDataTypes.put("NCLOB", Arrays.asList("CLOB", "NCLOB"));
        _columnDataTypes.put("BLOB", Arrays.asList("BLOB"));
    }
}
