/*
 * Table model behind an editable grid of imported file columns, one row per ColumnRowDetail taken
 * from the wizard's column table model, with five grid columns: name, data type, size or format,
 * an output icon and a nulls-if string. Cell edits go through setValueAt, which checks the input,
 * shows an error dialog on rejection, and otherwise writes into the row object and sends name
 * changes on to the column table model and a parallel AttributeType list. Bulk actions reset rows
 * to their original name, size and type, rewrite non-compliant names, or copy one row's settings
 * onto others. validateColumnNames must run before resetChangesToDefault, because it builds the
 * validity array that the reset reads.
 */
package oracle.dmt.dataminer.fileImport;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Icon;

import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.utils.AttributeNameValidator;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.nulls.NullIcon;
import oracle.javatools.dialogs.MessageDialog;

/**
 * Row index i is treated as column i of the column table model throughout, both in
 * updateColumnName and isNumericColumn calls and when indexing its original-value arrays.
 */
public class ColumnsOnlyTableModel extends GenericBaseTableModel
{
    /**
     * Rows as returned by the column table model's getColumnMetaData; setters on these objects are
     * how every edit in this model is recorded.
     */
    private Vector<ColumnRowDetail> _data;
    private FileImportWizardModel _model;

    // the column names only, as an attribute list (unvalidated at this time)
    private ArrayList<AttributeType> _attributeNamesOnly = new ArrayList<AttributeType>();

    // validity of each column name at load time
    private boolean[] _originalColumnsValidIndicator;

    /**
     * Must equal the number of index constants below and of header labels in _columnNames, since
     * setColumnCount and setColumnIdentifiers use both.
     */
    private static final int COLUMN_COUNT = 5;
    public static final int NAME = 0;
    public static final int DATA_TYPE = 1;
    public static final int SIZE = 2;
    public static final int OUTPUT = 3;
    public static final int NULLS_IF = 4;

    /**
     * Header labels in the same order as the NAME..NULLS_IF index constants.
     */
    private String[] _columnNames =
    {
        FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_NAME"),
        FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_TYPE"),
        FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_SIZE"),
        FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_OUTPUT"),
        FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_REPLACE")
    };

    /**
     * Static, so all instances share them, and each constructor call reloads them. The OUTPUT cell
     * is compared by identity with _keep_icon, so an editor must hand back these same instances.
     */
    private static Icon _skip_icon;
    private static Icon _keep_icon;
    private static Icon _nullIcon;

    /**
     * Identifier passed to MessageDialog.optionalInformation for the skipped-paste warning; it is
     * built from the runtime class name.
     */
    public final String DATATYPE_PASTE_SKIPPED_WARNING =
                           "DATATYPE_PASTE_SKIPPED_WARNING:" +
                           this.getClass().getName();

    public ColumnsOnlyTableModel(FileImportWizardModel model)
    {
        super();
        _model = model;
        // _data has to be assigned before createAttributeList and setRowCount, which both read its
        // size.
        _data = _model.getColumnTableModel().getColumnMetaData(); 
        createAttributeList();
        
        // Column count, row count and header labels are applied after the data is in place so the
        // base model matches _data.
        setColumnCount(COLUMN_COUNT);
        setRowCount(_data.size());
        setColumnIdentifiers(_columnNames);
        // Icons are loaded last; the null icon takes its size from the keep icon, so that image
        // must load.
        initIcons();
    }

    private void initIcons()
    {
        // Image paths from the resource bundle are resolved relative to this class.
        Class loadingClass = ColumnsOnlyTableModel.class;
           
        _skip_icon = UIResourceHelper.getImageIcon(loadingClass,
                         FileImportLrb.get("IGNORE_ICON"));
 
        _keep_icon = UIResourceHelper.getImageIcon(loadingClass,
                         FileImportLrb.get("OUTPUT_ICON"));

        // Blank placeholder with the keep icon's width and height, so cells that show it line up
        // with cells that show a real icon.
        _nullIcon = 
           new NullIcon(_keep_icon.getIconWidth(), _keep_icon.getIconHeight());
               
    }

    /**
     * initialize the attribute list per the columns
     */
    private void createAttributeList()
    {
        // Builds one AttributeType per row at the same index, holding only the name, so
        // _attributeNamesOnly.get(i) always matches _data.get(i) by position.
        for (int i=0; i<_data.size(); i++)
        {
            ColumnRowDetail info = _data.get(i);
            AttributeType attr = new AttributeType();
            attr.setName(info.getName());
            _attributeNamesOnly.add(i, attr);
        }
    }

    /**
     * 
     * @return number of columns or attributes that will be output
     */
    public int columnsIncludedForOutput()
    {
        // Counts rows not marked as skipped, the same count as getIncludedRows().length; for
        // example three rows with one skipped gives 2.
        int count = 0;
        for (int column=0;  column < _data.size(); column++)
        {
            ColumnRowDetail info = _data.get(column);
            if (!info.getSkipColumn())
            {
                count++;
            }
        }
        return count;
    }

   /**
    * returns a list of the column names that have invalid lengths.
    * @return List of invalid column names...
    */
   public List<String> columnsWithInvalidNameLengths()
   {
       List<String> invalidColumnNames = new ArrayList<String>();
       
       for (int column=0; column < _data.size(); column++)
       {
           ColumnRowDetail info = _data.get(column);
           String name = info.getName();
           // Checks the raw stored name against 30 characters; a 31-character name is listed, a
           // 30-character one is not.
           if (name.length() > 30)
           {
               invalidColumnNames.add(name);
           }   
       }
       return invalidColumnNames;
   }
    
    /**
     * Returns a list of the column names that are invalid based
     * on the current connection then current name validator
     * @param ctx current context
     * @return invalid column names if any
     */
    public List<String> columnsWithInvalidNames(Context ctx)
    {
        List<String> invalidColumnNames = new ArrayList<String>();
        for (int column=0; column < _data.size(); column++)
        {
            ColumnRowDetail info = _data.get(column);
            // The name is wrapped in double quotes before it is checked, so it is judged as a
            // quoted identifier for the wizard's connection; the last argument is false here,
            // while setValueAt passes true.
            if (! AttributeNameValidator.validateAttributeName( 
                "\"" + info.getName() + "\"", null,  _model.getConnectionName(), false))
            {
                invalidColumnNames.add(info.getName());
            }
        }
        return invalidColumnNames;
    }    

    /**
    * validates the column name in the given row, using the 
    * current attribute name validator
    *
    * @param ctx current context
    * @param row the row to check column names for validity
    */
    public void validateColumnNamesInRow(int row, Context ctx)
    {
        ColumnRowDetail info = _data.get(row);
        // Same quoted-name check as columnsWithInvalidNames, but for one row, and the result is
        // stored on the row instead of being returned.
        if (! AttributeNameValidator.validateAttributeName( 
            "\"" + info.getName() + "\"", null,  _model.getConnectionName(), false))
        {
            info.setIsNameValid(false);
        }
        else
        {
            info.setIsNameValid(true);
        }
    }
   

   /**
    * Validates all column names and remembers the result as the
    * original validity of each column.
    *
    * @param ctx current context
    */
    public void validateColumnNames(Context ctx)
    {
        // Array is indexed by row but sized from the original column name count, so it assumes the
        // row count equals that count.
        _originalColumnsValidIndicator = 
           new boolean[_model.getColumnTableModel().getOriginalColumnNames().length];
        
        for (int i=0; i<_data.size(); i++)
        {
            boolean isValid = true;
            ColumnRowDetail info = _data.get(i);
            if (! AttributeNameValidator.validateAttributeName( 
                "\"" + info.getName() + "\"", null,  _model.getConnectionName(), false))
            {
               isValid = false;
            }
            info.setIsNameValid(isValid);
            // Kept so resetChangesToDefault can restore each row's validity flag along with its
            // original name.
            _originalColumnsValidIndicator[i] = isValid;
        }
    }

   /**
    * Return true if the column was originally numeric
    */
    public boolean isNumericColumnOriginally(int row)
    {
       // Asks the column table model about the column's original type, not the data type currently
       // chosen in this grid.
       return _model.getColumnTableModel().isNumericColumn(row);
    }
   
    public Object getValueAt(int rowIndex,int columnIndex)
    {
        // These bounds checks run only when Java assertions are enabled; otherwise a bad row index
        // fails at _data.get.
        assert columnIndex >= 0 && columnIndex < getColumnCount()
               : "column out of bounds!";

        assert rowIndex >= 0 && rowIndex < getRowCount()
               : "row out of bounds!";


        Object retVal = null;
        ColumnRowDetail info = _data.get(rowIndex);

        switch (columnIndex) 
        {
            case NAME: 
                retVal = info.getName();
                break;
            case DATA_TYPE: 
                retVal = info.getDataType();
                break;
            case SIZE: 
                retVal = info.getSize();
                break;
            case OUTPUT: 
                // The output column is rendered as one of the two shared icons rather than a
                // boolean; setValueAt reverses this by comparing against _keep_icon.
                if (info.getSkipColumn())
                {
                    retVal = _skip_icon;
                }
                else
                {
                    retVal = _keep_icon;
                }
                break;
            case NULLS_IF:
                 retVal = info.getNullsIf();
                 break;
            default :
                // Reached only for an index outside the five constants; with assertions off the
                // method returns null.
                assert false : "Out of bounds column when accessing" +
                       " coefficients";
                break;
        }
        return retVal;
    }

    /**
     * Returns the row object itself, so changes made by the caller show up in the grid without
     * going through setValueAt.
     */
    public ColumnRowDetail getColumnDetailAt(int row)
    {
       return _data.get(row);
    }


    public void setValueAt(Object aValue,int rowIndex, int columnIndex)
    { 
        ColumnRowDetail info = _data.get(rowIndex);
        // Fetched up front so a NAME edit can keep the parallel attribute entry in step with the
        // row.
        AttributeType attr = _attributeNamesOnly.get(rowIndex);
        
        // Set when the data type actually changes, which also replaces the size; it triggers a
        // second update event for the SIZE cell at the end.
        boolean dateChangeOccurred = false;
        switch (columnIndex)
        {
            case NAME:
            {
                String name;
                // A null value is treated like an empty string so the empty-name check below
                // handles both.
                if (aValue != null)
                {
                    name = ((String)aValue).trim();
                }
                else
                {
                    name = "";
                }
                // Empty or blank names are rejected with a dialog and the method returns early, so
                // no update event fires and the row keeps its old name.
                if (name != null && name.length() == 0)
                {
                   MessageDialog.error(
                       Ide.getMainWindow(), 
                       FileImportLrb.get(
                         "FILE_IMPORT_WIZ_DATATYPE_PAGE_EMPTY_NAME_ERROR"),
                         FileImportLrb.get(
                             "FILE_IMPORT_WIZ_DATATYPE_PAGE_VALIDATION_FAILED"),
                                 null);
                   return;
                }

                String oldName = info.getName();
                // Rows store names without quotes, so when the new name is quoted the old one gets
                // quotes too; otherwise an unchanged quoted name would never compare as equal.
                if (oldName != null && StringUtils.isDoubleQuotedString(name))
                {
                    // add double quotes so comparisons work correctly should this already be quoted
                    // during original edit, e.g. "a b c" -> "a b c" is no change that needs to be made.
                    oldName = StringUtils.addDoubleQuotes(oldName);
                }
              
                // validate the new name
                if (name.length() != 0)
                {
                    // if not already double quoted, create upper case for comparison
                    if (! StringUtils.isDoubleQuotedString(name))
                    {
                        // Unquoted names are folded to upper case, e.g. typing age gives AGE,
                        // matching how Oracle treats unquoted identifiers.
                        name = name.toUpperCase();
                    }
                    // is valid according to the keywords in this connection
                    if (! AttributeNameValidator.validateAttributeName(name, null, 
                                _model.getConnectionName(), true))
                    {
                        return;
                    }
                    // unique within this table, compared in the unquoted form the rows store
                    if (! isNameUnique(StringUtils.trimDoubleQuotes(name), rowIndex))
                    {
                        return;
                    }
                }
                // Example: stored name AGE and typed age becomes AGE, compares equal, and returns
                // without firing an event.
                if (oldName != null && oldName.compareTo(name) == 0)
                {
                    // no change needed
                    return;
                }
                // Stored without quotes, e.g. "a b" is kept as a b; the same unquoted form goes to
                // the row, the attribute entry and the column table model.
                name = StringUtils.trimDoubleQuotes(name);
                info.setName(name);
                
                // The name has passed both the validator and the uniqueness check, so any earlier
                // invalid flag is cleared.
                info.setIsNameValid(true);

                attr.setName(name);
                _model.getColumnTableModel().updateColumnName(rowIndex, name);

            }
            break;

            case DATA_TYPE:

                // Only DataTypeOption values are accepted; the row's type is set before comparing,
                // and oldVal keeps the previous value for that comparison.
                if (aValue instanceof DataTypeOption)
                {
                    DataTypeOption newVal = (DataTypeOption)aValue;
                    DataTypeOption oldVal = info.getDataType();
                    info.setDataType((DataTypeOption)aValue);
                    
                    // Compared by identity, so reselecting the same option keeps whatever size the
                    // user entered.
                    if (newVal != oldVal)
                    {
                        String size = "";
                        
                        // get the appropriate default size according to the 
                        // original column data type, not the new data type
                        if (isNumericColumnOriginally(rowIndex))
                        {
                           size = newVal.getDefaultSizeOrFormatWithoutContstants();
                        }
                        else
                        {
                           size = newVal.getDefaultSizeOrFormat();
                        }
                        info.setSize(size);
                        dateChangeOccurred = true; 
                    }       
                }
                else
                {                    
                    //aValue should always be a  data type option here. 
                    //If not, reset to null
                    info.setDataType(null);
                }
                break;
                
           case SIZE:
           {
               // The size rules depend on the row's current data type, read back through
               // getValueAt.
               DataTypeOption dt = 
                  (DataTypeOption)getValueAt(rowIndex, DATA_TYPE);
    
               if (dt != null)
               {
                   // For these types the editor supplies a BigDecimal; intValue drops any
                   // fraction, so 12.9 becomes 12.
                   if (dt.requiresNumericEditorForSize())
                   {
                       // for NVARCHAR2 and VARCHAR2 
                       Integer newSizeInt = 
                            new java.lang.Integer(((BigDecimal)aValue).intValue());

                       if (dt == DataTypeOption.NVARCHAR2) 
                       {
                          // For NVARCHAR2, 0 or anything above 2000 shows an error and leaves the
                          // old size; 2500, for example, is rejected, while 100 is stored as the
                          // string 100.
                          if (newSizeInt.intValue() == 0 || 
                              newSizeInt.intValue() > 2000)
                          {
                            MessageDialog.error(Ide.getMainWindow(), 
                                      FileImportLrb.get(
                                         "FILE_IMPORT_WIZ_DATATYPE_PAGE_NVARCHAR_ERROR"), 
                                           FileImportLrb.get(
                                      "FILE_IMPORT_WIZ_DATATYPE_PAGE_VALIDATION_FAILED"), 
                                             null);
                          }
                          else
                          {
                             info.setSize(newSizeInt.toString());
                          }
                       }
                       else if (dt == DataTypeOption.VARCHAR2) 
                       {
                          // For VARCHAR2 the upper bound is 4000; 0 or, say, 4001 is rejected, and
                          // the old size stays.
                          if (newSizeInt.intValue() == 0 || 
                              newSizeInt.intValue() > 4000)
                          {
                            MessageDialog.error(Ide.getMainWindow(), 
                                      FileImportLrb.get(
                                          "FILE_IMPORT_WIZ_DATATYPE_PAGE_VARCHAR_ERROR"), 
                                                FileImportLrb.get(
                                      "FILE_IMPORT_WIZ_DATATYPE_PAGE_VALIDATION_FAILED"), 
                                              null);
                          }
                          else
                          {
                             info.setSize(newSizeInt.toString());
                          }
                       }
                   }
                   else if (dt == DataTypeOption.DATE || 
                            dt == DataTypeOption.TIMESTAMP)
                   {
                       // Date and timestamp sizes are format masks; the trimmed mask must have 1
                       // to 50 characters, and a value that is not a String is always rejected.
                       if (aValue instanceof String)
                       {
                           String sizeMask = ((String)aValue).trim();
                           if (sizeMask.length() <= 0 || 
                               sizeMask.length() > 50)
                           {
                               MessageDialog.error(Ide.getMainWindow(), 
                                         FileImportLrb.get(
                                             "FILE_IMPORT_WIZ_DATATYPE_PAGE_DATE_ERROR"), 
                                               FileImportLrb.get(
                                         "FILE_IMPORT_WIZ_DATATYPE_PAGE_VALIDATION_FAILED"), 
                                                 null);
                           }
                           else
                           {
                               info.setSize(sizeMask);
                           }                      
                       }
                       else
                       {
                          MessageDialog.error(Ide.getMainWindow(), 
                                   FileImportLrb.get(
                                         "FILE_IMPORT_WIZ_DATATYPE_PAGE_DATE_ERROR"),  
                                          FileImportLrb.get(
                                             "FILE_IMPORT_WIZ_DATATYPE_PAGE_VALIDATION_FAILED"), 
                                              null);
                       }
                   }
                   else if (dt == DataTypeOption.NUMBER_PRECISION_SCALE)
                   {
                       // Expects text of the form precision,scale; 10,2 is stored as 10,2. Input
                       // such as 10 alone fails on the second nextToken, and 10,x fails in
                       // parseInt; both set found and show the error. Tokens after the second, as
                       // in 10,2,5, are ignored.
                       if (aValue instanceof String)
                       {
                          boolean found = false;
                          StringTokenizer t = new StringTokenizer((String)aValue,",");
                          String precStr = "";
                          String scaleStr = "";
                          int prec = 0;
                          int scale = 0;
                          try
                          {
                             precStr = t.nextToken();
                             scaleStr = t.nextToken();
                             prec = Integer.parseInt(precStr);
                             scale = Integer.parseInt(scaleStr);
                          }
                          catch (Exception e)
                          {
                             found = true;
                          }
                          if (!found)
                          {
                              // precision and scale limits
                              if (prec > 38     ||
                                  scale > 127   ||
                                  scale < -84   ||
                                 (prec == 0 && scale == 0))
                              {
                                 found = true;
                              }
                              else
                              {
                                 info.setSize(prec + "," + scale);
                              }
                          }
                          if (found)
                          {
                            MessageDialog.error(Ide.getMainWindow(), 
                                FileImportLrb.get(
                                     "FILE_IMPORT_WIZ_DATATYPE_PAGE_NUMBER_PREC_ERROR"), 
                                       FileImportLrb.get(
                                     "FILE_IMPORT_WIZ_DATATYPE_PAGE_VALIDATION_FAILED"), 
                                          null);
                          }
                       }
                   }
                   else
                   {
                       // for all others, clear the size
                       info.setSize("");
                   }
               }
           }
           break;

        case OUTPUT:
            // Compared by identity: only the shared keep icon marks the column for output, and any
            // other value, null included, marks it skipped.
            if ((Icon)aValue == _keep_icon)
            {
                info.setSkipColumn(Boolean.FALSE);
            }
            else
            {
                info.setSkipColumn(Boolean.TRUE);
            }
            break;
        case NULLS_IF:
            // A value that is not a String clears the nulls-if text to empty.
            if (aValue instanceof String)
            {
                info.setNullsIf( (String)aValue);
            }
            else
            {
                info.setNullsIf("");
            }
            break;
        default:
            assert false : "Out of bounds column when accessing data";
            break;
        }
        // Fired for every case that breaks out of the switch, including size edits that were
        // rejected, so the view redraws the cell's stored value.
        fireTableCellUpdated(rowIndex,columnIndex);
        
        // A data type change also replaced the size, so that cell has to be redrawn as well.
        if (dateChangeOccurred)
        {
           // redo size, as the default size changed with the data type
           fireTableCellUpdated(rowIndex,SIZE);
        }
    }

    public Class getColumnClass( int columnIndex)
    {
        // The class is taken from row 0's value, so at least one row with a non-null value in that
        // column is required.
        Object d = getValueAt(0,columnIndex);
        return d.getClass();
    }
   
    /**
     *  determines if a column name is unique..
     */
    private boolean isNameUnique(String name, int selectedRow)
    {
        // Compares exactly and case-sensitively against stored names and ignores selectedRow
        // itself; on the first clash it shows the duplicate-name dialog and stops.
        boolean isValid = true;
       
        for (int i=0; i<_data.size(); i++)
        {
            ColumnRowDetail info = _data.get(i);

            if (info.getName().compareTo(name) == 0)
            {
                if (i != selectedRow)
                {
                    isValid = false;
                    MessageDialog.error(Ide.getMainWindow(), 
                        FileImportLrb.get(
                            "FILE_IMPORT_WIZ_DATATYPE_PAGE_DUPLICATE_NAME_ERROR"),
                              FileImportLrb.get(
                            "FILE_IMPORT_WIZ_DATATYPE_PAGE_VALIDATION_FAILED"), 
                                null);
                    break;
                }
            }

        }
        return isValid;
    }
   
    /**
      * reset the name, data size, type, and column output at the 
      * specified indices.
      * @param selectedRows the rows to reset
      */
     public void resetChangesToDefault(int selectedRows[])
     {   
        // Original values are indexed by row position, the same order as _data.
        String[] names = 
           _model.getColumnTableModel().getOriginalColumnNames();
        String[] sizes = 
           _model.getColumnTableModel().getOriginalColumnSizes();        
        DataTypeOption[] types = 
           _model.getColumnTableModel().getOriginalColumnDataTypes();

        for (int i=0; i< selectedRows.length; i++)
        {
           ColumnRowDetail infoAtIndex = _data.get(selectedRows[i]);  
           
           String originalColumnName = names[selectedRows[i]];
           infoAtIndex.setName(originalColumnName);
           infoAtIndex.setSize(sizes[selectedRows[i]]);
           infoAtIndex.setDataType(types[selectedRows[i]]);
           // The reset also marks the column for output again and clears its nulls-if text,
           // besides restoring name, size and type.
           infoAtIndex.setSkipColumn(false);
           infoAtIndex.setNullsIf("");
           // Reads the array built by validateColumnNames, which must have run before any reset.
           infoAtIndex.setIsNameValid(_originalColumnsValidIndicator[selectedRows[i]]);
 
           // The column table model gets the original name back too, so both models agree again.
           _model.getColumnTableModel().updateColumnName( 
                selectedRows[i], originalColumnName);
           fireTableCellUpdated(selectedRows[i], NAME);
        }
     }
     
    /**
      * Fix name processing (valid column names) on the selected
      * columns
      * @param selectedRows rows to fix (a subset or all of the non-value column names)
      */
     public void fixNameProcessing(int selectedRows[])
     {
         // Maps every current name to its row, so new names can be checked for clashes against all
         // rows, including ones not selected.
         HashMap<String, Integer> existingNames = 
             new HashMap<String, Integer>(getRowCount());
         
         // initialize the hashmap of existing names
         for (int i=0; i< getRowCount(); i++)
         {
             existingNames.put( (String)getValueAt(i, NAME), i);
         }
         String oldCandidateName = null;
         String newCandidateName = null;
         int columnCounter = 0;

         for (int i=0; i<selectedRows.length; i++)
         {
            ColumnRowDetail columnInfo = _data.get(selectedRows[i]);
            String name = columnInfo.getName().trim();
            
            // truncate long names before making them compliant
            if (name.length() > 27)
            {
               name = name.substring(0, 26);
            }
            // Only names that fail the check are rewritten; a compliant name is left untouched, so
            // the truncated value is used only when a replacement is generated.
            if (! StringUtils.isValidNonQuotedDBObjectName(name))
            {
               newCandidateName = StringUtils.createNonQuotedCompliantName(name);

               // check if this name is already in use  
               if (! existingNames.containsKey(newCandidateName))
               {
                  // name is not in use, replace the original
                  existingNames.remove(name);
                  existingNames.put(newCandidateName, selectedRows[i]);
                  columnInfo.setName(newCandidateName);
                  _model.getColumnTableModel().updateColumnName( 
                     selectedRows[i], newCandidateName);
               }
               else
               {
                  // the new candidate name is in use, so generate a unique name
                  String uniqueName = 
                      StringUtils.generateUniqueName(newCandidateName, 
                         existingNames);
                  
                  // Registering the generated name means later rows in this call cannot get the
                  // same name.
                  existingNames.put(uniqueName, selectedRows[i]);
                  columnInfo.setName(uniqueName);
                  _model.getColumnTableModel().updateColumnName( 
                     selectedRows[i], uniqueName);
               }
               // add the indicator that it is now valid
               columnInfo.setIsNameValid(true);
               fireTableCellUpdated(selectedRows[i], NAME);
            }
         }
    }
    
    
    /**
     * Copies data type, nulls-if text, size and output flag from copiedRow onto each selected row,
     * skipping rows where the copied type does not suit the target's original type. Names are
     * never copied. A single table-wide event follows, and a warning can be shown with the counts.
     */
    public void applySettingsToSelectedColumns(int selectedRows[], int copiedRow, boolean showWarning)
    {
        ColumnRowDetail copiedInfo = _data.get(copiedRow);
        
        // Computed once because it depends only on the source row.
        boolean originalCopiedRowNumeric =
           isNumericColumnOriginally(copiedRow);

        boolean skippedAnyUpdates = false;
        int skippedUpdateCount = 0;

        for (int i=0; i< selectedRows.length; i++)
        {
            ColumnRowDetail subject = _data.get(selectedRows[i]);

            // if the row that is subject to the copy previously was not a number column
            // and the data type is not valid for a string, skip the update..
            if (! isNumericColumnOriginally(selectedRows[i]) && 
                  (! copiedInfo.getDataType().isValidForString()) )
            {
                skippedAnyUpdates = true;
                ++skippedUpdateCount;
            }
            // if the row that is subject to the copy previously was numeric,
            // but the copied row was not numeric, and the copied type is a date type,
            // skip the update..
            else if (isNumericColumnOriginally(selectedRows[i]) && 
                     originalCopiedRowNumeric == false &&
                     (copiedInfo.getDataType() == DataTypeOption.DATE ||
                      copiedInfo.getDataType() == DataTypeOption.TIMESTAMP))
            {
                skippedAnyUpdates = true;
                ++skippedUpdateCount;
            }
            else
            {
               subject.setDataType(copiedInfo.getDataType());
               subject.setNullsIf(copiedInfo.getNullsIf());
               subject.setSize(copiedInfo.getSize());
               subject.setSkipColumn(copiedInfo.getSkipColumn());
            }
        }
        
        // One table-wide event covers every changed row and column instead of one event per cell.
        fireTableDataChanged();

        // The message gets the number of selected rows and the number skipped; for example 5
        // selected with 2 skipped yields the values 5 and 2. copiedRow may itself be in the
        // selection.
        if (showWarning && skippedAnyUpdates)
        {
            String[] subs = new String[2];
            subs[0] = Integer.toString(selectedRows.length);
            subs[1] = Integer.toString(skippedUpdateCount);
            String message = MessageFormat.format(FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PAGE_SKIPPED_PASTE_UPDATES"), (Object[])subs);

            MessageDialog.optionalInformation(
                DATATYPE_PASTE_SKIPPED_WARNING,
                Ide.getMainWindow(),
                message,
                FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_PAGE_VALIDATE_TITLE"),
                null);
        }

    }

    public int getRowCount() 
    {
        // _data is null until the constructor assigns it, so any call before then reports zero
        // rows.
        if(_data == null)
        {
            return 0;
        }
        else
        {
            return _data.size();
        }
    }

    /**
     * Every grid column is editable except SIZE, which is editable only when the row has a data
     * type and that type allows a size or format.
     */
    public boolean isCellEditable(int row, int col) 
    {
        boolean retVal = true;

        switch (col)
        {
            case NAME:
            retVal = true;
            break;
            case DATA_TYPE:
            retVal = true;
            break;
            case SIZE:
            {
               DataTypeOption dt = (DataTypeOption)getValueAt(row,DATA_TYPE);
               if (dt != null && dt.isSizeOrFormatEditable())
                  retVal = true;
               else
                  retVal = false;
            }
            break;
            case OUTPUT:
            retVal = true;
            break;
            case NULLS_IF:
            retVal = true;
            break;
            default:
            retVal = false;
            break;
        }
        return retVal;
    }
    
    /**
     * Returns the list itself; its entries change only when setValueAt edits a NAME cell.
     */
    public ArrayList<AttributeType> getAttributeNamesOnly()
    {
       return _attributeNamesOnly;
    }

    /**
     * Row indices in ascending order for columns marked as skipped; getIncludedRows returns the
     * other rows, and together the two arrays cover every row once.
     */
    public int[] getExcludedRows()
    {
        ArrayList<Integer> al = new ArrayList<Integer>();
        for (int i=0; i<_data.size(); i++)
        {
            ColumnRowDetail data = _data.get(i);    
            if (data.getSkipColumn())
            {
                al.add(new Integer(i));
            }
        }
        int[] rows = new int[al.size()];
        for (int i=0; i<al.size(); i++)
        {
            rows[i] = al.get(i).intValue();
        }
        return rows;
    }

    public int[] getIncludedRows()
    {
        ArrayList<Integer> al = new ArrayList<Integer>();
        for (int i=0; i<_data.size(); i++)
        {
            ColumnRowDetail data = _data.get(i);    
            if (!data.getSkipColumn())
            {
                al.add(new Integer(i));
            }
        }
        int[] rows = new int[al.size()];
        for (int i=0; i<al.size(); i++)
        {
            rows[i] = al.get(i).intValue();
        }
        return rows;
    }

   /**
    * These static getters return the icons from the most recent construction, and null before any
    * instance has been created.
    */
   public static Icon getSkip_icon()
   {
      return _skip_icon;
   }

   public static Icon getKeep_icon()
   {
      return _keep_icon;
   }
   
   public static Icon getNullIcon() 
   {
      return _nullIcon;
   }

}
