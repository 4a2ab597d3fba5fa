/*
 * Outcomes of a file import, each carrying display text read from the resource bundle when the
 * enum is first loaded. toString returns that text, and fromString maps it back through a map
 * filled in the static block. sortedValues orders the constants alphabetically by that text rather
 * than by declaration order.
 */
package oracle.dmt.dataminer.fileImport;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public enum ImportStatus {
    SUCCESS(FileImportLrb.get("FILE_IMPORT_STATUS_SUCCESS")),
    EXECEPTIONS(FileImportLrb.get("FILE_IMPORT_STATUS_EXCEPTIONS")),
    FAILURE(FileImportLrb.get("FILE_IMPORT_STATUS_FAILURE")),
    CANCELED(FileImportLrb.get("FILE_IMPORT_STATUS_CANCELED")),
    NOT_PERFORMED(FileImportLrb.get("FILE_IMPORT_STATUS_NOT_PERFORMED"));
    
    private final String translation;
    private static final Map<String,ImportStatus> stringToEnum = new HashMap<String,ImportStatus>(); 
    static { 
         for(ImportStatus importStatus : values())
              stringToEnum.put(importStatus.toString(), importStatus);
    }
    
    ImportStatus(String val) {
        translation = val;
    }
    
    public static ImportStatus[] sortedValues() {
        ImportStatus[] elements = ImportStatus.values();
        Arrays.sort(elements, new EnumComparator());
        return elements;
    }
    
    /**
     * Expects the translated text, not the constant name; text that matches no translation gives
     * null.
     */
    public static ImportStatus fromString(String str){
         return stringToEnum.get(str); 
    }
    
    public String toString() {
        return translation;
    }
    
    public static class EnumComparator implements Comparator<Object> {
       public int compare(Object ob1, Object ob2) {
           return ob1.toString().compareTo(ob2.toString());
       }
   }

}
