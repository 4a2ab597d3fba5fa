/*
 * Loads a delimited data file into a new database table by building a loader control file, CREATE
 * and DROP statements and a loader command line from the wizard model, then running the loader as
 * an external process. prepareImport must run first: it fills the templates and sets the ready
 * flag that executeFileImport checks. executeFileImport connects, writes the control file, drops
 * and recreates the table, fills the connection placeholders, writes the command to .bat and .sh
 * files and runs it through exec_command. That method passes the password on standard input,
 * drains output on two threads and then counts the table's rows. A shared cancel flag, checked
 * between steps, together with the live process handle lets cancel stop the work, and results are
 * kept in fields that the getters read.
 */
package oracle.dmt.dataminer.fileImport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import oracle.dmt.dataminer.repository.StringUtils;
import oracle.i18n.util.LocaleMapper;
import oracle.ide.Ide;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.db.DatabaseConnections;

public class SQLLoaderImport {
    /**
     * Wizard settings for the file, table, columns, connection and loader options; read by every
     * builder and by exec_command.
     */
    private FileImportWizardModel model;
    /**
     * Loader process; set in exec_command, cleared after a finished run, and destroyed by cancel.
     */
    private Process _proc;
    /**
     * Control file text built by createImportControlDetails and written to the .ctl file by
     * executeFileImport.
     */
    private String _textControlFileDetails = "";
    private String _textCreateNewTable = "";
    private String _textDropTable = "";
    /**
     * Command line; {USER}, {HOST}, {PORT}, {SID} and [SID] stay unresolved until
     * executeFileImport fills them from the connection properties.
     */
    private String _execFileImport = "";
    private String _password; // given to the loader on its standard input, kept out of its files and command line
    /**
     * Reset per OS by createImportControlDetails, so paths built before prepareImport use this
     * backslash default.
     */
    private String DIR_SEPERATOR = "\\";
    /**
     * Both OS branches in createImportControlDetails set this to empty, so the placeholder
     * disappears from the control text.
     */
    private String RECORD_TERMINATOR = "{RECORD_TERMINATOR}";
    private String DATA_FILE = "{DATA_FILE}";
    private String SQLLDR = "{SQLLDR} ";
    /**
     * [SID] becomes the key SID or SERVICE_NAME and {SID} its value; a service name "sales" gives
     * (CONNECT_DATA=(SERVICE_NAME=sales)).
     */
    private String CONNECTION = "{USER}@(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST={HOST})(PORT={PORT})))" +
        "(CONNECT_DATA=([SID]={SID})))";
    private String WORKING_DIR = "{WORKING_DIR}";
    /**
     * Suffixes are appended to model.getFilesNames(); a base name "imp1" gives imp1.log, imp1.bad,
     * imp1.ctl, imp1.bat and imp1.sh.
     */
    private String LOG_FILE_SUFFIX = ".log";
    private String BAD_FILE_SUFFIX = ".bad";
    private String CONTROL_FILE_SUFFIX = ".ctl";
    private String BAT_FILE_SUFFIX = ".bat";
    private String SH_FILE_SUFFIX = ".sh";
    private String CONTROL_FILE = "{CONTROL_FILE}";
    private String LOG_FILE = "{LOG_FILE}";
    private String BAD_FILE = "{BAD_FILE}";
    /**
     * The bad file name is set in createImportControlDetails and the others in
     * createExecFileDetails; the path getters and dropFiles read them.
     */
    private String _controlFileName;
    private String _logFileName;
    private String _badFileName;
    private String _batFileName;
    private String _shFileName;
    /**
     * Keys read from the connection Properties in executeFileImport and validateImportedTable.
     */
    private String PROP_SID = "sid";
    private String PROP_SERVICE_NAME = "serviceName";
    private String PROP_USER = "user";
    private String PROP_HOSTNAME = "hostname";
    private String PROP_PORT = "port";
    private String PROP_PASSWORD = "password";
    private String PROP_DEPLOY_PASSWORD = "DeployPassword";
    private int _sqlLoaderExitCode; // return code from calling process
    /**
     * Stream text collected by StreamGobbler; each begins with a newline and stays null until a
     * run finishes.
     */
    private String _sqlLoaderErrorOutput;
    private String _sqlLoaderOutput;
    /**
     * Row-count outcome after the loader runs; reset to UNKNOWN at the start of each
     * validateImportedTable call.
     */
    private TableStatus _validateTableReturnCode = TableStatus.UNKNOWN;
    /**
     * Stays NOT_PERFORMED until executeFileImport or cancel changes it.
     */
    private ImportStatus _importStatus = ImportStatus.NOT_PERFORMED;
    /**
     * Set only by cancel and never reset, so once canceled this instance refuses further
     * preparation or execution.
     */
    private boolean _processCanceled = false;
    /**
     * The exit-code switch in executeFileImport uses literals equal to these values.
     */
    private final int EXIT_CODE_SUCC = 0; //   All rows loaded successfully
    private final int EXIT_CODE_FAIL = 1;
    private final int EXIT_CODE_WARN = 2;
    private final int EXIT_CODE_FTL = 4; // Fatal error
    /**
     * With a comma delimiter and double-quote enclosure the middle reads TERMINATED BY ','
     * OPTIONALLY ENCLOSED BY '"' TRAILING NULLCOLS, so fields missing at a record's end load as
     * null.
     */
    private String TEXT_CONTROL_FILE =
    "LOAD DATA CHARACTERSET {CHARSET} " + "INFILE '" + DATA_FILE + "' " + "BADFILE '" + BAD_FILE + "' " + RECORD_TERMINATOR +
    " APPEND INTO TABLE \"{TABLE_NAME}\" FIELDS " + "TERMINATED BY {DELIMITER} " + "{ENCLOSURE} " + "TRAILING NULLCOLS " + "(" +
    "{TABLE_COLUMNS}" + ")";
    /**
     * The table name is double-quoted, so its case and characters are kept exactly as entered.
     */
    private String TEXT_CREATE_NEW_TABLE = "CREATE TABLE \"{TABLE_NAME}\" ({TABLE_COLUMNS})";
    private String TEXT_DROP_TABLE = "DROP TABLE \"{TABLE_NAME}\"";
    String TOTAL_COLUMN = "TOTAL";
    /**
     * The count is aliased TOTAL so validateImportedTable can read it by name.
     */
    String CHECK_TEXT_CREATE_NEW_TABLE = "SELECT COUNT(*) " + TOTAL_COLUMN + " FROM  \"{TABLE_NAME}\"";
    /**
     * Each option placeholder becomes ",NAME=value" or empty; a skip count of 1 turns {SKIP} into
     * ",SKIP=1".
     */
    private String EXEC_FILE_IMPORT =
    SQLLDR + " USERID='" + CONNECTION + "' " + "," + "CONTROL='" + WORKING_DIR + CONTROL_FILE + "' " + "," + "LOG='" +
    WORKING_DIR + LOG_FILE + "' " + "," + "DATA='" + DATA_FILE + "' " + "{DISCARDMAX}" + " " + "{SKIP}" + " " + "{LOAD}" + " " +
    "{ERRORS}" + " " + "{DIRECT}";
    /**
     * Set only at the end of a fully successful prepareImport and checked by executeFileImport.
     */
    private boolean _importIsReady = false;

    /**
     * Only stores the model; nothing is built until prepareImport.
     */
    public SQLLoaderImport(FileImportWizardModel model) {
        this.model = model;
    }

    /**
     * Runs the four builders in order, skips the rest after the first false result, and checks the
     * cancel flag after each. The control builder must run before createExecFileDetails because it
     * sets DIR_SEPERATOR, which the working directory path uses.
     */
    public boolean prepareImport() {
        int i = 0;
        boolean success;
        success = createImportControlDetails();
        if (_processCanceled)
            return false;
        if (success) {
            success = createNewTableDefinition();
        }
        if (_processCanceled)
            return false;
        if (success) {
            success = createDropTableDefinition();
        }
        if (_processCanceled)
            return false;
        if (success) {
            success = createExecFileDetails();
        }
        if (_processCanceled)
            return false;
        if (success)
            _importIsReady = true;
        return success;
    }

    /**
     * The flag is set before the process is destroyed, so any step that checks it next returns
     * false instead of starting more work.
     */
    public void cancel() {
        _processCanceled = true;
        for (int i = 0; i < 4; i++) {
            if (_proc != null)
                _proc.destroy();
        }
        _importStatus = ImportStatus.CANCELED;
    }

    /**
     * Fills every placeholder in TEXT_CONTROL_FILE. It ends with the per-column field list built
     * from the columns table model and always returns true.
     */
    private boolean createImportControlDetails() {
        String delimitedby = "";
        // determine the OS type
        if (System.getProperty("os.name").startsWith("Windows")) {
            this.DIR_SEPERATOR = "\\";
            this.RECORD_TERMINATOR = "";
        } else {
            this.DIR_SEPERATOR = "/";
            this.RECORD_TERMINATOR = "";
        }
        String textControlFileDetails = this.TEXT_CONTROL_FILE;
        File dataFileName = this.model.getDataFile();
        // map the file encoding to the Oracle character set name
        String charset = LocaleMapper.getOraCharacterSet(2, this.model.getFileEncoding());
        // This name is also used by getBadOutputFile, so the loader's reject file can later be
        // found and deleted.
        this._badFileName = this.model.getFilesNames() + this.BAD_FILE_SUFFIX;
        textControlFileDetails =
            StringUtils.getReplacedString(textControlFileDetails, "{CHARSET}", charset);
        // Only the file name goes into INFILE; the full path goes separately into the DATA= option
        // of the command line.
        textControlFileDetails =
            StringUtils.getReplacedString(textControlFileDetails, "{DATA_FILE}", dataFileName.getName());
        textControlFileDetails = StringUtils.getReplacedString(textControlFileDetails, "{BAD_FILE}", this._badFileName);
        textControlFileDetails =
            StringUtils.getReplacedString(textControlFileDetails, "{RECORD_TERMINATOR}", this.RECORD_TERMINATOR);
        // A custom delimiter and most preset delimiters are wrapped in single quotes, so a comma
        // gives ','. The whitespace option's value is inserted bare, without quotes.
        if (this.model.isUseCustomFieldDelimiter()) {
            textControlFileDetails =
                StringUtils.getReplacedString(textControlFileDetails, "{DELIMITER}", "'" + this.model.getCustomFieldDelimiter() +
                                              "'");
        } else if (this.model.getFieldDelimiter() == ColumnDelimiterOption.WHITE_SPACE) {
            textControlFileDetails =
                    StringUtils.getReplacedString(textControlFileDetails, "{DELIMITER}", this.model.getFieldDelimiter().getDelimiterActualValue());
        } else {
            textControlFileDetails =
                    StringUtils.getReplacedString(textControlFileDetails, "{DELIMITER}", "'" + this.model.getFieldDelimiter().getDelimiterActualValue() +
                                              "'");
        }
        String enclosureNandling = "";
        String enclosure = "";
        // A single-quote enclosure gets a backslash so it can sit inside the quoted clause, giving
        // OPTIONALLY ENCLOSED BY '\''.
        if (this.model.getFieldEnclosure() == ColumnEnclosureOption.SINGLE_QUOTE) {
            enclosure = "\\" + this.model.getFieldEnclosure().getEnclosureActualValue();
        } else
            enclosure = this.model.getFieldEnclosure().getEnclosureActualValue();
        // For NONE the placeholder is replaced by the empty enclosureNandling, so no enclosure
        // clause appears.
        if (this.model.getFieldEnclosure() != ColumnEnclosureOption.NONE)
            textControlFileDetails =
                    StringUtils.getReplacedString(textControlFileDetails, "{ENCLOSURE}", "OPTIONALLY ENCLOSED BY '" + enclosure +
                                              "'");
        else
            textControlFileDetails = StringUtils.getReplacedString(textControlFileDetails, "{ENCLOSURE}", enclosureNandling);
        textControlFileDetails = StringUtils.getReplacedString(textControlFileDetails, "{TABLE_NAME}", this.model.getTableName());
        // Every row of the columns model is listed, including skipped ones, so the field list
        // lines up with the file's fields position by position.
        String textTableColumns = "";
        ColumnsOnlyTableModel tbl = this.model.getColumnsTableModelDetails();
        for (int i = 0; i < tbl.getRowCount(); i++) {
            ColumnRowDetail columnRowDetails = tbl.getColumnDetailAt(i);
            String columnLineText = ""; //"COL_ONE,COL_TWO,COL_THREE CHAR(15),COL_FOUR)";
            textTableColumns = textTableColumns + " " + "\"" + columnRowDetails.getName() + "\"";
            // consider when table column set to skip
            if (columnRowDetails.getSkipColumn()) { // COL_ONE FILLER,
                // FILLER makes the loader read and discard this field, so later fields still land
                // in the right columns.
                columnLineText = columnLineText + " FILLER ";
            } else {
                // VARCHAR2 and NVARCHAR2 get CHAR(size), and DATE and TIMESTAMP use the size text
                // as the date mask. Other types get no type spec here.
                if (columnRowDetails.getDataType() == DataTypeOption.VARCHAR2 ||
                    columnRowDetails.getDataType() == DataTypeOption.NVARCHAR2) { // CHAR(15)
                    columnLineText = columnLineText + " CHAR(" + columnRowDetails.getSize() + ") ";
                } else if (columnRowDetails.getDataType() == DataTypeOption.DATE ||
                           columnRowDetails.getDataType() == DataTypeOption.TIMESTAMP) { // DATE 'DD/MM/YYYY HH:MM:SS'
                    columnLineText = columnLineText + " DATE '" + columnRowDetails.getSize() + "'";
                }
                // A column "AMT" with null text NA gives "AMT" NULLIF "AMT"='NA', so fields equal
                // to NA load as null.
                if (columnRowDetails.getNullsIf().length() > 0) { // NULLIF "COL_TWO"='null'
                    columnLineText =
                            columnLineText + " NULLIF " + '"' + columnRowDetails.getName() + '"' + "=\'" + columnRowDetails.getNullsIf() +
                            '\'';
                }
            }
            // Rows are separated by commas, with none after the last row; skipped rows count here
            // too because they appear as FILLER.
            if (i < tbl.getRowCount() - 1)
                columnLineText = columnLineText + ","; // do not add "," on last line
            textTableColumns = textTableColumns + columnLineText;
        }
        // step 2. replace the column text field with the constructed text field
        // columns
        this._textControlFileDetails = StringUtils.getReplacedString(textControlFileDetails, "{TABLE_COLUMNS}", textTableColumns);
        return true;
    }

    /**
     * The table name comes from the model unchanged; executeFileImport runs this statement before
     * each create.
     */
    private boolean createDropTableDefinition() {
        this._textDropTable = StringUtils.getReplacedString(this.TEXT_DROP_TABLE, "{TABLE_NAME}", this.model.getTableName());
        return true;
    }

    /**
     * Builds the column list for CREATE TABLE and skips columns marked to skip, because they have
     * no table column.
     */
    private boolean createNewTableDefinition() {
        // step 1. replace tablename in the sql command to create the new table
        String createNewTableDefinition =
            StringUtils.getReplacedString(this.TEXT_CREATE_NEW_TABLE, "{TABLE_NAME}", this.model.getTableName());
        // step 2. create a string by looking at each jtable column and creating
        // the text field definitions for the table
        // eg, input "COL_ONE,COL_TWO,COL_THREE,COL_FOUR"
        // output "COL_ONE CHAR(255),COL_TWO CHAR(255),COL_THREE CHAR(255),COL_FOUR CHAR(255)"
        String textTableColumns = "";
        ColumnsOnlyTableModel tbl = this.model.getColumnsTableModelDetails();
        for (int i = 0; i < tbl.getRowCount(); i++) {
            ColumnRowDetail columnRowDetails = tbl.getColumnDetailAt(i);
            // consider when table column set to skip
            if (columnRowDetails.getSkipColumn() == false) {
                String dataType = "";
                // The model's SQL type name is used as is; for VARCHAR2, NVARCHAR2 and
                // NUMBER_PRECISION_SCALE the size text is added in parentheses, so a type T with
                // size 30 becomes T(30).
                dataType = columnRowDetails.getDataType().getDataTypeActualValue();
                if (columnRowDetails.getDataType() == DataTypeOption.VARCHAR2 ||
                    columnRowDetails.getDataType() == DataTypeOption.NVARCHAR2) { // VARCHAR(255)
                    dataType = dataType + "(" + columnRowDetails.getSize() + ")";
                } else if (columnRowDetails.getDataType() == DataTypeOption.NUMBER_PRECISION_SCALE) { // NUM(5)
                    dataType = dataType + "(" + columnRowDetails.getSize() + ")";
                }
                textTableColumns = textTableColumns + " " + "\"" + columnRowDetails.getName() + "\"" + " " + dataType;
                if (i < tbl.getRowCount() - 1) {
                    textTableColumns = textTableColumns + ","; // do not add "," on last line
                }
            } else {
                // When the last row is skipped, the comma added after the previous kept column
                // would dangle, so it is removed. With A, B kept and C skipped, the text after B
                // ends in "," and loses it.
                int posLastComma = textTableColumns.lastIndexOf(",");
                if (i == tbl.getRowCount() - 1 && posLastComma == textTableColumns.length() - 1) {
                    textTableColumns = textTableColumns.substring(0, textTableColumns.length() - 1);
                }
            }
        }
        // step 3. replace all content into the command sql
        this._textCreateNewTable = StringUtils.getReplacedString(createNewTableDefinition, "{TABLE_COLUMNS}", textTableColumns);
        return true;
    }

    /**
     * Resolves the file names, the executable, the paths and the optional loader settings.
     * Connection placeholders are left for executeFileImport because they need the connection
     * properties.
     */
    private boolean createExecFileDetails() {
        String execFileImport = this.EXEC_FILE_IMPORT;
        this._controlFileName = this.model.getFilesNames() + this.CONTROL_FILE_SUFFIX;
        this._logFileName = this.model.getFilesNames() + this.LOG_FILE_SUFFIX;
        this._batFileName = this.model.getFilesNames() + this.BAT_FILE_SUFFIX;
        this._shFileName = this.model.getFilesNames() + this.SH_FILE_SUFFIX;
        execFileImport = StringUtils.getReplacedString(execFileImport, this.CONTROL_FILE, this._controlFileName);
        execFileImport = StringUtils.getReplacedString(execFileImport, this.LOG_FILE, this._logFileName);
        execFileImport = StringUtils.getReplacedString(execFileImport, "{SQLLDR}", this.model.getSql_loader().getPath());
        String workingDir = this.model.getWorkingDirectory();
        if (workingDir == null)
            workingDir = "";
        // DIR_SEPERATOR is always appended after the working directory, which is empty when the
        // model gives none.
        execFileImport = StringUtils.getReplacedString(execFileImport, this.WORKING_DIR, workingDir + this.DIR_SEPERATOR);
        execFileImport = StringUtils.getReplacedString(execFileImport, this.DATA_FILE, this.model.getDataFile().getPath());
        // DISCARDMAX, SKIP and ERRORS appear only for positive values; zero or less leaves the
        // option out so the loader's defaults apply.
        if (this.model.getDiscardMaximum() > 0) {
            execFileImport =
                    StringUtils.getReplacedString(execFileImport, "{DISCARDMAX}", ",DISCARDMAX=" + this.model.getDiscardMaximum());
        } else
            execFileImport = StringUtils.getReplacedString(execFileImport, "{DISCARDMAX}", "");
        if (this.model.getSkipCount() > 0) {
            execFileImport = StringUtils.getReplacedString(execFileImport, "{SKIP}", ",SKIP=" + this.model.getSkipCount());
        } else
            execFileImport = StringUtils.getReplacedString(execFileImport, "{SKIP}", "");
        // LOAD follows the limit flag, not the count, so whenever the flag is set the count is
        // written as it is.
        if (this.model.isLoadLimit()) {
            execFileImport = StringUtils.getReplacedString(execFileImport, "{LOAD}", ",LOAD=" + this.model.getLoadCount());
        } else
            execFileImport = StringUtils.getReplacedString(execFileImport, "{LOAD}", "");
        if (this.model.getMaximumErrors() > 0) {
            execFileImport = StringUtils.getReplacedString(execFileImport, "{ERRORS}", ",ERRORS=" + this.model.getMaximumErrors());
        } else
            execFileImport = StringUtils.getReplacedString(execFileImport, "{ERRORS}", "");
        if (this.model.isDirectPath()) {
            execFileImport = StringUtils.getReplacedString(execFileImport, "{DIRECT}", ",DIRECT=true");
        } else
            execFileImport = StringUtils.getReplacedString(execFileImport, "{DIRECT}", "");
        this._execFileImport = execFileImport;
        return true;
    }

    /**
     * Returns false unless prepareImport succeeded and no cancel occurred. Each failure path shows
     * a dialog or message and sets FAILURE. On success the status is SUCCESS and the return is
     * true.
     */
    public boolean executeFileImport() {
        if (!this._importIsReady)
            return false;
        if (this._processCanceled)
            return false;
        Connection conn = null;
        String sqlImportDetails = "";
        Properties conProps;
        try {
            // start to connect to the database
            conProps = DatabaseConnections.getInstance().getProperties(this.model.getConnectionName());
            // if required, update the password if necessary (if password
            // expires then it is manually entered at the time of import)
            if (this.model.isManualPasswordRequired()) {
                conProps.setProperty(this.PROP_PASSWORD, this.model.getManualPassword()); // use the manually entered
                // password instead of the saved
                conn = DatabaseConnections.getInstance().getConnection(conProps);
            } else {
                conn = DatabaseConnections.getInstance().getConnection(this.model.getConnectionName());
            }
            DatabaseMetaData metaData = conn.getMetaData();
            sqlImportDetails = metaData.getURL();
        } catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"),
                                                FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"), null);
            this._importStatus = ImportStatus.FAILURE;
            return false;
        }
        // closeAndFail releases the connection and returns false; the status stays as it was.
        if (this._processCanceled)
            return closeAndFail(conn);
        String hostName = conProps.getProperty(this.PROP_HOSTNAME);
        String portNumber = conProps.getProperty(this.PROP_PORT);
        // SID and service name default to empty so the length checks below work when either
        // property is absent.
        String databaseName = conProps.getProperty(this.PROP_SID, "");
        String serviceName = conProps.getProperty(this.PROP_SERVICE_NAME, "");
        String password = conProps.getProperty(PROP_PASSWORD);
        String userName = conProps.getProperty(PROP_USER);
        // Unquoted user names are uppercased to match how unquoted identifiers are stored, so app
        // becomes APP; a quoted name keeps its case with the quotes removed.
        userName = StringUtils.isDoubleQuotedString(userName)? StringUtils.trimDoubleQuotes(userName) : userName.toUpperCase();
        boolean useServiceName = false;
        // The SID wins when present, and the service name is used only when the SID is empty. If
        // both are empty, a bad-connection message is shown and the import fails.
        if (databaseName.length() == 0 && serviceName.length() > 0) {
            useServiceName = true;
        } else if (databaseName.length() == 0) {
            MessageDialog.error(Ide.getMainWindow(), FileImportLrb.get("FILE_IMPORT_WIZ_RUNNING_BAD_CONNECTION_SPEC"),
                                FileImportLrb.get("FILE_IMPORT_WIZ_RUNNING_PAGE_VALIDATE_TITLE"), null);
            this._importStatus = ImportStatus.FAILURE;
            return closeAndFail(conn);
        }
        // sort out password scenarios
        if (this.model.isManualPasswordRequired()) {
            password = this.model.getManualPassword();
        }
        if (this._processCanceled)
            return closeAndFail(conn);
        // create CONTROL_FILE
        String workingDir = this.model.getWorkingDirectory();
        // The control file goes into the working directory, or the current directory when none is
        // set; getControlFile builds the same path.
        File controlFile;
        if (workingDir != null)
            controlFile = new File(workingDir + this.DIR_SEPERATOR + this._controlFileName);
        else
            controlFile = new File(this._controlFileName);
        FileWriter fout = null;
        try {
            fout = new FileWriter(controlFile);
            fout.write(this._textControlFileDetails);
            fout.close();
        } catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"),
                                                FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"), null);
            this._importStatus = ImportStatus.FAILURE;
            return closeAndFail(conn);
        }
        if (this._processCanceled)
            return closeAndFail(conn);
        //
        // DROP TABLE CODE
        //
        exec_sql(conn, this._textDropTable, false, false);
        if (this._processCanceled)
            return closeAndFail(conn);
        //
        // CREATE NEW TABLE CODE
        //
        if (exec_sql(conn, this._textCreateNewTable, true, false) == false) {
            this._importStatus = ImportStatus.FAILURE;
            return false;
        }
        if (this._processCanceled)
            return false;
        // data replacement
        this._execFileImport = StringUtils.getReplacedString(this._execFileImport, "{USER}", userName);
        this._password = password;
        this._execFileImport = StringUtils.getReplacedString(this._execFileImport, "{HOST}", hostName);
        this._execFileImport = StringUtils.getReplacedString(this._execFileImport, "{PORT}", portNumber);
        // A service name switches the descriptor key to SERVICE_NAME, while a SID keeps the key
        // SID.
        if (useServiceName) {
            this._execFileImport = StringUtils.getReplacedString(this._execFileImport, "{SID}", serviceName);
            this._execFileImport = StringUtils.getReplacedString(this._execFileImport, "[SID]", "SERVICE_NAME");
        } else {
            this._execFileImport = StringUtils.getReplacedString(this._execFileImport, "{SID}", databaseName);
            this._execFileImport = StringUtils.getReplacedString(this._execFileImport, "[SID]", "SID");
        }
        if (this._processCanceled)
            return false;
        //
        // CREATE NEW 'BAT' FILE
        //
        File batFileImport;
        // The same command text is written to both .bat and .sh, whatever the OS; exec_command
        // runs the string itself, not these files.
        if (workingDir != null)
            batFileImport = new File(workingDir + this.DIR_SEPERATOR + this._batFileName);
        else
            batFileImport = new File(this._batFileName);
        if (this._processCanceled)
            return false;
        fout = null;
        try {
            fout = new FileWriter(batFileImport);
            fout.write(this._execFileImport);
            fout.close();
        } catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"),
                                                FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"), null);
            this._importStatus = ImportStatus.FAILURE;
            return false;
        }
        //
        // CREATE NEW 'SH' FILE
        //
        if (this._processCanceled)
            return false;
        File shFileImport;
        if (workingDir != null)
            shFileImport = new File(workingDir + this.DIR_SEPERATOR + this._shFileName);
        else
            shFileImport = new File(this._shFileName);
        fout = null;
        try {
            fout = new FileWriter(shFileImport);
            fout.write(this._execFileImport);
            fout.close();
        } catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"),
                                                FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"), null);
            this._importStatus = ImportStatus.FAILURE;
            return false;
        }
        if (this._processCanceled)
            return false;
        // exec_command returns true only for exit code 0. Otherwise the status is CANCELED after a
        // cancel, or it is mapped from the exit code: 1, 4 and unknown codes give FAILURE, and 2
        // gives EXECEPTIONS. The return value stays false in every one of those cases.
        boolean success = false;
        try {
            if (this.exec_command(this._execFileImport)) {
                this._importStatus = ImportStatus.SUCCESS;
                success = true;
            } else if (this._processCanceled)
                this._importStatus = ImportStatus.CANCELED;
            else {
                switch (this._sqlLoaderExitCode) {
                case 0:
                    this._importStatus = ImportStatus.SUCCESS;
                    break;
                case 1:
                    this._importStatus = ImportStatus.FAILURE;
                    break;
                case 4:
                    this._importStatus = ImportStatus.FAILURE;
                    break;
                case 2:
                    this._importStatus = ImportStatus.EXECEPTIONS;
                    break;
                default:
                    this._importStatus = ImportStatus.FAILURE;
                }
            }
        } catch (Exception e) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"),
                                                FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"), null);
            this._importStatus = ImportStatus.FAILURE;
            return false;
        }
        return success;
    }

    /**
     * Closes quietly and returns false, so callers can write return closeAndFail(conn);
     * validateImportedTable uses it only to close.
     */
    private boolean closeAndFail(Connection conn) {
        try {
            if (conn != null)
                conn.close();
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Runs one statement and always closes the Statement. Returns false if anything throws. A
     * dialog and console output appear only when displayErrors is true. The connection is closed
     * in finally only when closeConnection is true, whether or not the statement worked.
     */
    private boolean exec_sql(Connection conn, String sql, boolean closeConnection, boolean displayErrors) {
        boolean noExceptions = true;
        try {
            Statement stmt = conn.createStatement();
            try {
                stmt.execute(sql);
            } finally {
                stmt.close();
            }
        } catch (Exception e) {
            noExceptions = false;
            if (displayErrors == true) {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"),
                                                    FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"), null);
                String msg = "Unable to execute " + sql + "\n";
                msg = msg + e;
                System.out.println("ERROR : " + e);
                noExceptions = false;
            }
        } finally {
            if (conn != null && closeConnection) {
                try {
                    conn.close();
                } catch (Exception ignored) {
                }
            }
        }
        return noExceptions;
    }

    /**
     * On Windows the command is wrapped in quotes and passed to the command interpreter with /C,
     * so the whole line is one argument. Elsewhere Runtime.exec(String) splits the line at
     * whitespace. A null working directory makes the process inherit the current one.
     */
    public boolean exec_command(String cmd) throws Exception {
        if (this._processCanceled)
            return false;
        Runtime rt = Runtime.getRuntime();
        // get the working directory, if necessary
        String workingDir = this.model.getWorkingDirectory(); // null if not
        // specified
        File workingDirFile = null;
        if (workingDir != null)
            workingDirFile = new File(workingDir);
        String os = System.getProperty("os.name");
        String cmdarray[] = new String[3];
        String windows = "Window";
        // Exact OS names are tested first, and then any name containing "Window" falls into the
        // cmd.exe branch.
        if (os.equals("Windows NT")) {
            cmdarray[0] = "cmd.exe";
            cmdarray[1] = "/C";
            cmdarray[2] = "\"" + cmd +"\"";
            this._proc = rt.exec(cmdarray, null, workingDirFile);
        } else if (os.equals("Windows 95")) {
            cmdarray[0] = "command.com";
            cmdarray[1] = "/C";
            cmdarray[2] = "\"" + cmd +"\"";
            this._proc = rt.exec(cmdarray, null, workingDirFile);
        } else if (os.equals("Windows 2000")) {
            cmdarray[0] = "cmd.exe";
            cmdarray[1] = "/C";
            cmdarray[2] = "\"" + cmd +"\"";
            this._proc = rt.exec(cmdarray, null, workingDirFile);
        } else if (os.equals("Windows Vista")) {
            cmdarray[0] = "cmd.exe";
            cmdarray[1] = "/C";
            cmdarray[2] = "\"" + cmd +"\"";
            this._proc = rt.exec(cmdarray, null, workingDirFile);      
        } else if (os.contains(windows)) {  // this catches all windows OS versioning
            cmdarray[0] = "cmd.exe";
            cmdarray[1] = "/C";
            cmdarray[2] = "\"" + cmd +"\"";
            this._proc = rt.exec(cmdarray, null, workingDirFile);
        } else {
            this._proc = rt.exec(cmd, null, workingDirFile);
        }
        // The loader asks for the password that its USERID leaves out.
        this._proc.getOutputStream().write((this._password + System.lineSeparator()).getBytes());
        // Closing standard input marks the end of input, so the process does not wait for more.
        this._proc.getOutputStream().close();
        if (this._processCanceled)
            return false;
        // any error message?
        StreamGobbler errorGobbler = new StreamGobbler(this._proc.getErrorStream(), "ERROR");
        // any output?
        StreamGobbler outputGobbler = new StreamGobbler(this._proc.getInputStream(), "OUTPUT");
        // kick them off
        errorGobbler.start();
        outputGobbler.start();
        if (this._processCanceled)
            return false;
        int procExitVal = 0;
        boolean success = false;
        try {
            // The reader threads are joined after the process exits so their messages are complete
            // before they are read.
            procExitVal = this._proc.waitFor();
            errorGobbler.join();
            outputGobbler.join();
        } catch (InterruptedException e) {
            // On interruption this returns false before recording the exit code, the outputs or
            // the row count.
            procExitVal = this.EXIT_CODE_FTL;
            return false;
        }
        this._sqlLoaderExitCode = procExitVal;
        this._sqlLoaderErrorOutput = errorGobbler.getMessage();
        this._sqlLoaderOutput = outputGobbler.getMessage();
        if (procExitVal == 0)
            success = true;
        // The row count runs whatever the exit code, so the table state is known even after
        // warnings or failures.
        this.validateImportedTable();
        // Cleared so that a later cancel has no process to destroy.
        this._proc = null;
        return success;
    }

    /**
     * Uses the caller's connection and leaves it open. Does nothing before prepareImport, while
     * the drop text is still empty.
     */
    public void dropTable(Connection conn) {
        try {
            if (this._textDropTable != null && this._textDropTable.length() > 0) {
                exec_sql(conn, this._textDropTable, false, false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The delete result is ignored, so files that are missing or locked are skipped silently.
     */
    private void deleteFile(File testFile) {
        if (testFile != null)
            testFile.delete();
    }

    /**
     * Removes the bad, control, log, .bat and .sh files built from the names that prepareImport
     * computed.
     */
    public void dropFiles() {
        String testStr = null;
        this.deleteFile(this.getBadOutputFile());
        this.deleteFile(this.getControlFile());
        this.deleteFile(this.getLogOutputFile());
        this.deleteFile(this.getBatOutputFile());
        this.deleteFile(this.getShOutputFile());
    }

    /**
     * The path is made from the working directory, or empty when none is set, then DIR_SEPERATOR,
     * then the log name from createExecFileDetails.
     */
    public File getLogOutputFile() {
        // get the working directory, if necessary
        String workingDir = this.model.getWorkingDirectory(); // null if not
        // specified
        if (workingDir == null)
            workingDir = "";
        return new File(workingDir + this.DIR_SEPERATOR + this._logFileName);
    }

    /**
     * Same path rule as getLogOutputFile, using the .bat name.
     */
    public File getBatOutputFile() {
        // get the working directory, if necessary
        String workingDir = this.model.getWorkingDirectory(); // null if not
        // specified
        if (workingDir == null)
            workingDir = "";
        return new File(workingDir + this.DIR_SEPERATOR + this._batFileName);
    }

    /**
     * Same path rule as getLogOutputFile, using the .sh name.
     */
    public File getShOutputFile() {
        // get the working directory, if necessary
        String workingDir = this.model.getWorkingDirectory(); // null if not
        // specified
        if (workingDir == null)
            workingDir = "";
        return new File(workingDir + this.DIR_SEPERATOR + this._shFileName);
    }

    /**
     * Same path rule, using the bad file name set in createImportControlDetails.
     */
    public File getBadOutputFile() {
        // get the working directory, if necessary
        String workingDir = this.model.getWorkingDirectory(); // null if not
        // specified
        if (workingDir == null)
            workingDir = "";
        return new File(workingDir + this.DIR_SEPERATOR + this._badFileName);
    }

    /**
     * Uses the same path rule as the control file write in executeFileImport, so dropFiles deletes
     * the file that was actually written.
     */
    public File getControlFile() {
        String workingDir = this.model.getWorkingDirectory();
        File controlFileName;
        if (workingDir != null)
            controlFileName = new File(workingDir + this.DIR_SEPERATOR + this._controlFileName);
        else
            controlFileName = new File(this._controlFileName);
        return controlFileName;
    }

    /**
     * Opens its own connection, because executeFileImport's was closed after the create, and uses
     * the same manual-password rule. A count above zero gives HAS_DATA and zero gives EMPTY. Any
     * exception, such as a missing table, shows a dialog and gives MISSING.
     */
    private void validateImportedTable() {
        String sql = StringUtils.getReplacedString(this.CHECK_TEXT_CREATE_NEW_TABLE, "{TABLE_NAME}", this.model.getTableName());
        this._validateTableReturnCode = TableStatus.UNKNOWN;
        int total = 0;
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        try {
            if (this.model.isManualPasswordRequired()) {
                Properties conProps = DatabaseConnections.getInstance().getProperties(this.model.getConnectionName());
                conProps.setProperty(this.PROP_PASSWORD, this.model.getManualPassword());
                conn = DatabaseConnections.getInstance().getConnection(conProps);
            } else {
                conn = DatabaseConnections.getInstance().getConnection(this.model.getConnectionName());
            }
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sql);
            // COUNT(*) returns one row, so the loop reads the single total.
            while (rs.next()) {
                total = rs.getInt(this.TOTAL_COLUMN);
            }
            if (total > 0)
                this._validateTableReturnCode = TableStatus.HAS_DATA;
            else
                this._validateTableReturnCode = TableStatus.EMPTY;
        } catch (Exception e) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"),
                                                FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"), null);
            this._validateTableReturnCode = TableStatus.MISSING;
        } finally {
            try {
                if (rs != null)
                    rs.close();
            } catch (Exception ignored) {
            }
            try {
                if (stmt != null)
                    stmt.close();
            } catch (Exception ignored) {
            }
            // Used here only to close quietly; its false result is ignored.
            closeAndFail(conn);
        }
    }

    public String getSqlLoaderErrorOutput() {
        return this._sqlLoaderErrorOutput;
    }

    public String getSqlLoaderOutput() {
        return this._sqlLoaderOutput;
    }

    public TableStatus getValidateTableReturnCode() {
        return this._validateTableReturnCode;
    }

    public ImportStatus getImportStatus() {
        return this._importStatus;
    }

    /**
     * After executeFileImport this holds the fully resolved command, without the password.
     */
    public String getExecFileImport() {
        return this._execFileImport;
    }

    /**
     * Reads one process stream line by line until it ends and builds up the text, so the process
     * never stalls on unread output.
     */
    class StreamGobbler extends Thread {
        InputStream is = null;
        String type;
        /**
         * Starts with a newline and every line adds "\n"; lines "a" and "b" give "\na\nb\n".
         */
        String message = "\n";

        StreamGobbler(InputStream is, String type) {
            this.is = is;
            this.type = type;
        }

        public String getMessage() {
            return this.message;
        }

        @Override
        public void run() {
            try {
                InputStreamReader isr = new InputStreamReader(this.is);
                BufferedReader br = new BufferedReader(isr);
                String line = null;
                while ((line = br.readLine()) != null) {
                    this.message = this.message + line + "\n";
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }
}
