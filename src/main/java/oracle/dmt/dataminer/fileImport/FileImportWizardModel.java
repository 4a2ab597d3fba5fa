/*
 * Holds every setting the import wizard pages share, from the data file and delimiters to the
 * connection, table name and sqlldr load options. Defaults come from the file import preference
 * settings, from the available database connections, and from the connection folder in the IDE
 * context, and they are loaded when the model is built. Several setters also write their value
 * back to the preferences, so the next run starts from the last choice. Connection helpers get
 * connections through the IDE's DatabaseConnections registry, and most of them show an exception
 * dialog on failure instead of throwing.
 */
package oracle.dmt.dataminer.fileImport;

import java.awt.Component;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;

import oracle.dmt.dataminer.navigator.ConnectionFolder;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.repository.DatabaseMetadataUtils;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.wizard.WizardModel;
import oracle.i18n.util.LocaleMapper;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.Preferences;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.db.DatabaseConnections;

/**
 * Model for the wizard. This is where all data used by the wizard pages is kept.
 *
 */
public class FileImportWizardModel extends WizardModel 
{
	/**
	 * Volatile so that a cancel flag written on one thread is seen by reads on other threads.
	 */
	private volatile boolean _wizardIsCancelled;
	private Context _context;
	private Component _parent;
	private File _dataFile;
	private String _fileEncoding;
	private ColumnDelimiterOption _fieldDelimiter;
	private boolean _useCustomFieldDelimiter;
	private String  _customFieldDelimiter;
	private ColumnEnclosureOption _fieldEnclosure;
	private String _workingDirectory;
    private File _sql_loader;
    
    // Second page, Column definitions
	private ColumnTableModel _columnTableModel;
	
	// Third page, name selection
	private String _connectionName;
	// this is the password when it is typed in for and needs to be used for future connections
	private String _manualPassword;
	/**
	 * Set by a page. When true, initializeTableName connects with the typed password instead of
	 * the stored connection.
	 */
	private boolean _manualPasswordRequired = false;
	private ArrayList<String> _availableConnections;
	private String _tableName;
	private String _schemaName;
	
	// Fourth page  - Settings Data
	private ColumnsOnlyTableModel _columnsTableModelDetails;
	
	private SQLLoaderImport _sqlLoaderImport;
    /**
     * Property keys read from and written to a connection's Properties when checking or supplying
     * passwords.
     */
    private String PROP_PASSWORD = "password";
    private String PROP_DEPLOY_PASSWORD = "DeployPassword";

    /*Interface with preference settings*/
    private static Preferences _p = Preferences.getPreferences();
	/**
	 * Field initialisers run in textual order, so this must stay above the fields that read their
	 * defaults from it.
	 */
	private FileImportPreferenceSettings _fileImportPrefenceSettings =  FileImportPreferenceSettings.getInstance(_p);
	
	 private final PropertyChangeSupport _changeSupport = new PropertyChangeSupport( this );
	
	// Wizard fields - should not require validations except at completion
	private int _discardMaximum = _fileImportPrefenceSettings.getDiscardMaximum();
	/**
	 * Overwritten in loadDefaultsFilePage from the column-header setting.
	 */
	private int _skipCount = 0; // default for skip count
	private boolean _loadLimit = false;
 	/**
 	 * Row count used when the load limit is on. It is not persisted to preferences.
 	 */
 	private int _loadCount = 10000;
    private int _maximumErrors = _fileImportPrefenceSettings.getMaximumErrors(); 
    private boolean _directPath = _fileImportPrefenceSettings.getUseDirectPath();
    
    private String _filesNames;//this is the base name for all of the different files required for sqlldr 
    private boolean _dropFiles = _fileImportPrefenceSettings.getDropFiles();//if this is set then the files created will be dropped.
	
    // move Settings Data
    private Boolean _hasColumnHeader = _fileImportPrefenceSettings.getFirstRowIsColumnHeader();
    private static final String SQL_LDR = "SQL_LDR";
    private static final String[] m_charsets = LocaleMapper.getAvailableIANACharacterSets();
    
    
	/**
	 * Field initialisers have already read the preferences when loadDefaults runs, so the file and
	 * column defaults can use them.
	 */
	public FileImportWizardModel(Component parent, Context context)
	{
		_context = context;
        _parent = parent;
		loadDefaults();
	}

	@Override
	public Context getContext()
	{
		return _context;
	}

    public Component getParent( )
	{
        return _parent;
	}
	
    public void close( )
    {
        
    }

	/**
	 * Runs the file-page defaults first, which also pick the connection, then the column-page
	 * defaults.
	 */
	private void loadDefaults()
	{
		loadDefaultsFilePage();
		loadDefaultsColumnPage();
	}

	
    private void loadDefaultsColumnPage( )
    {
    	// The stored delimiter preference is mapped to an option. Enclosure always starts at NONE
    	// and the custom delimiter starts off, whatever was chosen last time.
    	_fieldDelimiter = ColumnDelimiterOption.fromDelimiterValue(_fileImportPrefenceSettings.getFieldDelimiter());
    	_fieldEnclosure = ColumnEnclosureOption.NONE;
    	_useCustomFieldDelimiter = false;
    }

    /**
     * Queries LocaleMapper on each call.
     */
    public static String[] getCharacterSets(){
    		return LocaleMapper.getAvailableIANACharacterSets();
    }
    
 

	/**
	 * Windows is detected by "Win" appearing in os.name, so "Windows" selects the first mapping
	 * type. The first charset returned for the default locale is used.
	 */
	public static String getCommonDefaultCharacterSet(){
		String system = System.getProperty("os.name");
		boolean isWin = (system.indexOf("Win")) != -1;
		// mapping type 6 on Windows, 7 elsewhere
		return LocaleMapper.getIANACharSetFromLocale(isWin ? 
											         6 : 7,
											         Locale.getDefault())[0];
	}
    
    private void loadDefaultsFilePage()
    {
    	// The sqlldr executable file is only set when the preference is non-empty; otherwise it
    	// stays null.
    	String sql_ldr = _fileImportPrefenceSettings.getSqlLoaderExecutable();     
        if ( null != sql_ldr && sql_ldr.length() > 0)
        {
            _sql_loader = new File(sql_ldr);
        }
        // A default encoding is chosen only when at least one IANA charset is available; otherwise
        // the encoding is null.
        String [] charSets = getCharacterSets();
	    if(charSets != null && charSets.length > 0)
        	_fileEncoding = getCommonDefaultCharacterSet();
        else 
        	_fileEncoding = null;
        _workingDirectory = _fileImportPrefenceSettings.getDataLocation();
        
        // first row is normally a header - so skip it.
        _skipCount = ( _hasColumnHeader ) ? 1 : 0;
        // The connection defaults are loaded last, after the file settings.
        loadDefaultConnection();       
    }

    private void loadDefaultConnection( )
    {
        // Fills the connection list first, because the fallback below picks its first entry.
        loadAvailableConnections();
        
        String connName = "";           
        ConnectionFolder cf = ConnectionFolder.getConnectionFolder(_context);
                       
        // The connection folder of the current context is preferred. Without one, the first listed
        // connection is used, and with an empty list the name stays null.
        if ( null != cf) connName = cf.getConnectionName(); 
      
        if ( connName != "") 
        {
            setConnectionName(connName);
        }
        else if ( _availableConnections.size() > 0 ) // get first one
        {
            setConnectionName( _availableConnections.get(0) );
        }
    }
  
    private void loadAvailableConnections() 
    {
        // Each call replaces the list with a fresh snapshot from the registry.
        _availableConnections = new ArrayList<String> ();    
        DatabaseConnections dbc = DatabaseConnections.getInstance();
        
        _availableConnections.addAll(dbc.listConnections( true ));
     }

    /*
     * validate that the connection is up and open.
     * 
     * @param connectionName the connection name
     * @param password the password to connect with
     * @return true if a connection is open
     */
    public boolean validateConnectionWithPassword( String connectionName, String password )
    {
        try 
        {
        	// On failure the helper has already shown an error dialog and returns null, which
        	// gives false here. The test connection is closed before true is returned.
        	Connection conn = getManualConnectionWithPassword(connectionName, password);
        	if (conn == null) return false;
        	conn.close();
        	return true;
        } 
        catch ( Exception e )
        { 
            return false;
        }
    }/*
    * This code needs to open a connection to a database
    */
     private Connection getManualConnectionWithPassword( String connectionName, String password )
     {
          Properties properties = null;
          DatabaseConnections dbc = DatabaseConnections.getInstance();
          
          try
          {          
              properties = dbc.getProperties(connectionName);     
              // The supplied password is set on the properties returned for this name before
              // connecting with them.
              properties.setProperty(PROP_PASSWORD, password);
              return dbc.getConnection(properties);              
          }
          catch ( Exception e )
          {
              // Any failure, including an unknown connection name, is shown to the user and the
              // method returns null.
              ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), 
                                                    e, 
                                                    FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"), 
                                                    FileImportLrb.get("FILE_IMPORT_WIZ_FILE_PAGE_CONNECTION_INVALID"),
                                                    null );
          }
        return null;
      }
    
    /*
      * validate that the connection is up and open.
      * 
      * @param connectionName the connection name
      * @return true if a connection is open
      */
     public boolean validateConnection( String connectionName )
     {
         DatabaseConnections dbc = DatabaseConnections.getInstance();
         try 
         {
        	 // Success means only that getConnection did not throw. A failure is reported in a
        	 // dialog and gives false.
        	 dbc.getConnection(connectionName);
            return true;
         } 
         catch ( Exception e )
         {
              ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), 
                                                    e, 
                                                    FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"), 
                                                    FileImportLrb.get("FILE_IMPORT_WIZ_FILE_PAGE_CONNECTION_INVALID"),
                                                    null );
         }
         return false;
     }
     /*
      * checks if the selected connection has the require password
      * @return true if require password
      */
     public boolean requiresPassWord(String connectionName)
     {
         boolean requiresPassWord = false;
         
         DatabaseConnections dbc = DatabaseConnections.getInstance();
         Properties properties = null;
         try 
         {         
          properties = dbc.getProperties(connectionName);
               
         }
         catch ( Exception localException )
         {        	
             ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), 
                                                 localException, 
                                                 FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"), 
                                                 FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"), null);
             // If the connection's properties cannot be read, a password is treated as required.
             return true;//requires a password just in case - the connection is not availble
         }
        String password = properties.getProperty(PROP_PASSWORD);
        String dPassword = properties.getProperty(PROP_DEPLOY_PASSWORD);

        // A password is required when DeployPassword is missing or "false", or the stored password
        // is missing or blank. For example, DeployPassword "true" with password "  " still gives
        // true.
        if (dPassword == null || dPassword.compareTo("false") == 0 || (password == null || password.trim().length() == 0))
        {
        	requiresPassWord = true;  
        }
 
        return requiresPassWord;
      }
  
    /*
     * Set up file names for table. The name may be different based on the table.
     */
	public void initializeFileNames(String filesName) 
	{ 
		// For example, "CUSTOMERS" gives the base name "SQL_LDR_CUSTOMERS", which is shared by all
		// the sqlldr files.
		setFilesNames( SQL_LDR + "_" + filesName);
	}
	
    /*
     * Make sure the table name is unique in the schema - going for the exists thing. 
     * 
     * @param name of the table
     */
	public void initializeTableName(String tableName) 
	{
		Connection conn = null;
		String   baseTableName;
		
    	// The schema name is cleared on every call, so it must be set again after a table name is
    	// chosen.
    	_schemaName = null;
		tableName.trim();
		
		try 
	    {
			// base table name + "_"# == uniq
			// don't exceed 30 chars in length
			
			if (tableName.trim().length() > 26)
			{
				 // Names longer than 26 characters are cut to their first 25. A 30-character name
				 // therefore passes only 25 characters to createUniqueTableName, leaving room for
				 // a unique suffix.
				 baseTableName = tableName.trim().substring(0, 25);
			}
			else
				 baseTableName = tableName.trim();
			
			// The manual password is used only when a page has flagged it as required; otherwise a
			// connection is taken from the navigator's connection helper.
			if(isManualPasswordRequired( )) conn = getManualConnectionWithPassword(getConnectionName(), getManualPassword( ) );
			else conn = Connections.getUniqueConnection( getConnectionName() );
			
			_tableName = DatabaseMetadataUtils.createUniqueTableName( baseTableName,conn );
	    }       
	    catch (Exception actualException)
	    {
	        // On failure the table name keeps its previous value.
	        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), 
	                actualException, 
	                FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"), 
	                FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"), null);
	    }
		finally
		{
			try{
				// The connection is closed here, and close errors are ignored.
				if(conn != null) 
				   	conn.close();
				   }catch(Exception ex){}
		}
	}
	/**
	 * Generate the column table model - needs to be done once initial data has been read
	 */
	public void generateColumnTableModel( )
	{
		// Each call builds a new model from this one and replaces the previous model and its
		// edits.
		_columnTableModel = new ColumnTableModel( this );
		_columnTableModel.load();
	}
	
	/*
	  getters and setters 
	 */
	public void setWizardCancelled( boolean wizardCancelled )
	{
		boolean oldcancelled = _wizardIsCancelled;
		_wizardIsCancelled = wizardCancelled;
		 // Listeners are notified only when the value actually changes, because
		 // PropertyChangeSupport skips events whose old and new values are equal.
		 _changeSupport.firePropertyChange( "wizardCancelled"
				                            , oldcancelled
                                            , wizardCancelled);
	}

	public void setDataFile(File dataFile)
	{
		_dataFile = dataFile;
	}

	public File getDataFile()
	{
		return _dataFile;
	}

	public void setFileEncoding(String fileEncoding)
	{
		_fileEncoding = fileEncoding;
	}

	public String getFileEncoding()
	{
		return _fileEncoding;
	}

	public void setFieldDelimiter(ColumnDelimiterOption fieldDelimiter)
	{
		_fieldDelimiter = fieldDelimiter;
	}

	public ColumnDelimiterOption getFieldDelimiter()
	{
		return _fieldDelimiter;
	}

	public void setFieldEnclosure(ColumnEnclosureOption fieldEnclosure)
	{
		_fieldEnclosure = fieldEnclosure;
	}

	public ColumnEnclosureOption getFieldEnclosure()
	{
		return _fieldEnclosure;
	}

	public void setHasColumnHeader( Boolean hasColumnHeader )
	{
		// Setting the header also resets the skip count, to 1 with a header and 0 without,
		// replacing any skip count set before, and saves the choice as a preference.
		_skipCount = ( hasColumnHeader.booleanValue()) ? 1 : 0;
		_hasColumnHeader = hasColumnHeader;
		_fileImportPrefenceSettings.setFirstRowIsColumnHeader(_hasColumnHeader);
	}

	public Boolean getHasColumnHeader()
	{
		return _hasColumnHeader;
	}
	
	public String getWorkingDirectory()
	{
		return _workingDirectory;
	}

	public File getSql_loader() {
		return _sql_loader;
	}

	public void setUseCustomFieldDelimiter( boolean useCustomFieldDelimiter ) {
		this._useCustomFieldDelimiter = useCustomFieldDelimiter;
	}

	public boolean isUseCustomFieldDelimiter() {
		return _useCustomFieldDelimiter;
	}

	public void setCustomFieldDelimiter( String fieldDelimiter ) {
		this._customFieldDelimiter = fieldDelimiter;
	}

	public String getCustomFieldDelimiter() {
		return _customFieldDelimiter;
	}
	public ColumnTableModel getColumnTableModel( )
	{
		return _columnTableModel;
	}

	public void setSchemaNameFromConnection( )
	{
		DatabaseConnections      dbc = DatabaseConnections.getInstance();
		Connection               c = null;
 
        try 
        {
              c = dbc.getConnection( _connectionName );
              // An unquoted user name is upper-cased, so "dm_user" becomes "DM_USER". A
              // double-quoted name has its quotes removed and keeps its case. On failure the
              // schema name becomes an empty string.
              _schemaName = c.getMetaData().getUserName();            
        	  _schemaName = StringUtils.isDoubleQuotedString( _schemaName ) ? StringUtils.trimDoubleQuotes(_schemaName): _schemaName.toUpperCase();
        }
		catch ( Exception localException )
        {
              ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), 
                                                    localException, 
                                                    FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"), 
                                                    FileImportLrb.get("FILE_IMPORT_WIZ_FILE_PAGE_CONNECTION_INVALID"), 
                                                    null);
              _schemaName = "";
        } 
	}
	   public Connection getConnection( )
	    {
	        DatabaseConnections dbc = DatabaseConnections.getInstance();
	        Connection connection = null;

	        try 
	        {
	            // Returns null after showing an error dialog if the connection cannot be obtained.
	            connection = dbc.getConnection(_connectionName);
	        } 
	        catch ( Exception e )
	        {
	            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), 
	                                                e, 
	                                                FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"), 
	                                                FileImportLrb.get("FILE_IMPORT_WIZ_FILE_PAGE_CONNECTION_INVALID"), null );
	        }

	        return connection;   
	    }
	

	public void setConnectionName(String connectionName) {
		this._connectionName = connectionName;
	}

	public String getConnectionName() {
		return _connectionName;
	}
	
	public boolean doesSelectedConnectionRequirePassword( )
	{
		// Reads the password rule from the registry every time, so the answer follows changes made
		// to the connection.
		return requiresPassWord(getConnectionName());
	}
   public ArrayList<String> getAvailableConnections() {
		return _availableConnections;
	}

	public void setTableName(String _tableName) {
		this._tableName = _tableName;
	}

	public String getTableName() {
		return _tableName;
	}

	public void setDiscardMaximum(int discardMaximum) {
		_discardMaximum = discardMaximum;
   	    // Saved to preferences so the next wizard run starts with this value. Maximum errors,
   	    // direct path and drop files are saved the same way, but skip count, load limit and load
   	    // count are not.
   	    _fileImportPrefenceSettings.setDiscardMaximum(_discardMaximum);
	}

	public int getDiscardMaximum() {
		return _discardMaximum;
	}

	public int getSkipCount()
	{
		return _skipCount;
	}

	public void setSkipCount(int skipCount )
	{
		this._skipCount = skipCount;
	}

	public void setLoadLimit(boolean loadLimit) {
		this._loadLimit = loadLimit;
	}

	public boolean isLoadLimit() {
		return _loadLimit;
	}

	public void setLoadCount(int loadCount) {
		this._loadCount = loadCount;
	}

	public int getLoadCount() {
		return _loadCount;
	}

	public void setMaximumErrors(int maximumErrors) 
	{
		this._maximumErrors = maximumErrors;
  	    _fileImportPrefenceSettings.setMaximumErrors(_maximumErrors);
	}

	public int getMaximumErrors() {
		return _maximumErrors;
	}

	public void setDirectPath(boolean directPath)
	{
		this._directPath = directPath;
		_fileImportPrefenceSettings.setUseDirectPath(_directPath);
	}

	public boolean isDirectPath() {
		return _directPath;
	}

	public void setFilesNames(String filesNames)
	{
		this._filesNames = filesNames;
	}

	public String getFilesNames( ) 
	{
		return _filesNames;
	}
	public void setDropFiles(boolean dropFiles) 
	{
		this._dropFiles = dropFiles;
		// Read by the wizard's commit listener to decide whether to delete the sqlldr files on
		// finish.
		_fileImportPrefenceSettings.setDropFiles(_dropFiles);
	}

	public boolean isDropFiles() {
		return _dropFiles;
	}

	public void setColumnsTableModelDetails(ColumnsOnlyTableModel columnsTableModelDetails) {
		this._columnsTableModelDetails = columnsTableModelDetails;
	}

	public ColumnsOnlyTableModel getColumnsTableModelDetails() {
		return _columnsTableModelDetails;
	}
	   public void setSqlLoaderImport( SQLLoaderImport si )
			{
				// Once this is non-null, cancelling the wizard offers to drop the files and the
				// table.
				this._sqlLoaderImport = si;
			}

			public SQLLoaderImport getSqlLoaderImport() {
				return _sqlLoaderImport;
			}

	public String getSchemaName() {
		return _schemaName;
	}
	
	/**
	 * set the manual password - for all future connections
	 * @param password the manual password  
	 */
	public void setManualPassword(String password) {
		// Used together with the manual-password flag when initializeTableName opens its
		// connection.
		this._manualPassword = password;
	}
	/**
	 * Return the password set by user
	 * @return the manual password
	 */
	public String getManualPassword( ) {
		return this._manualPassword;
	}
	/**
	 * set by page based on if the manual password is required.
	 * @return true id manual password is required
	 */
	public boolean isManualPasswordRequired()
	{
		return _manualPasswordRequired;
	}
	/**
	 * set by page based on if the manual password is required.
	 */
	public void setManualPasswordRequired(boolean isRequired)
	{
		_manualPasswordRequired = isRequired;
	}

	public boolean isWizardIsCancelled() {
		return _wizardIsCancelled;
	}
	

}
