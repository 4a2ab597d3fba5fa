/*
 * Each test points the preferences at a generated shell launcher for the stub loader, with the
 * temp directory as data location. It then walks FileImportWizardModel through the wizard's steps
 * in prepare and runs SQLLoaderImport on a small file. The main test checks the status, table
 * rows, log counts and bad file, and it opens the results tab. The parameterised test loads one
 * delimiter and enclosure pair per run. restore puts back the four changed preferences after each
 * test, and drops the table and files when an import was prepared.
 */
package oracle.dmt.dataminer.fileImport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static oracle.dmt.dataminer.workflow.dialog.OpenWorkflow.all;
import static oracle.dmt.dataminer.workflow.dialog.OpenWorkflow.onEdt;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import javax.swing.JTable;

import oracle.dmt.dataminer.navigator.DialogAnswerer;
import oracle.dmt.dataminer.navigator.NavigatorTest;
import oracle.dmt.dataminer.teditor.data.DataViewerPanel;
import oracle.dmt.dataminer.teditor.data.ODMrResultSetTableModel;
import oracle.ide.Context;
import oracle.ide.config.Preferences;
import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Guards the job "import a delimited file into a new table": the wizard model reads the file and
 * guesses the column types, SQLLoaderImport creates the table, writes the control file and runs
 * the loader the preferences name; the good rows land in the table, the bad one in the bad file,
 * and the log holds the counts the results dialog shows; its Table tab shows the loaded rows.
 */
public class SQLLoaderImportTest {
    @TempDir
    Path _dir;

    private FileImportPreferenceSettings _prefs;
    /**
     * Holds the loader path, data location, rows to scan and header flag, in that order, as
     * strings that restore parses back.
     */
    private String[] _saved;
    private SQLLoaderImport _import;
    private String _table;
    private FileImportWizardModel _model;

    @BeforeEach
    void pointPreferencesAtLoader() throws Exception {
        _prefs = FileImportPreferenceSettings.getInstance(Preferences.getPreferences());
        _saved = new String[] { _prefs.getSqlLoaderExecutable(), _prefs.getDataLocation(),
                                String.valueOf(_prefs.getRowsToScan()), String.valueOf(_prefs.getFirstRowIsColumnHeader()) };
        // The loader is a second process with its own user.home: it is told the test's database
        // through the settings file its launcher passes on (DATAMINER_CONNECTIONS).
        Properties local = DatabaseConnections.getInstance().getProperties("local");
        Properties settings = new Properties();
        // The loader process makes its own connection, so it gets the test connection's url, sid,
        // user and password under the "local." prefix.
        for (String key : new String[] { "url", "sid", "user", "password" })
            settings.setProperty("local." + key, local.getProperty(key));
        // Replaces the url copied just above, expanding "~" to this process's home directory
        // because the loader runs with its own user.home.
        settings.setProperty("local.url", local.getProperty("url").replace("~", System.getProperty("user.home")));
        File settingsFile = _dir.resolve("connections.properties").toFile();
        try (java.io.FileWriter out = new java.io.FileWriter(settingsFile)) {
            settings.store(out, null);
        }
        Path launcher = _dir.resolve("sqlldr");
        // The script sets DATAMINER_CONNECTIONS for the stub and execs it with the arguments
        // unchanged.
        Files.writeString(launcher, "#!/bin/sh\nDATAMINER_CONNECTIONS='" + settingsFile + "' exec '" +
                          Paths.get("stubs/bin/sqlldr").toAbsolutePath() + "' \"$@\"\n");
        launcher.toFile().setExecutable(true);
        _prefs.setSqlLoaderExecutable(launcher.toString());
        // Control, log and bad files go into the temp directory.
        _prefs.setDataLocation(_dir.toString());
    }

    @AfterEach
    void restore() throws Exception {
        _prefs.setSqlLoaderExecutable(_saved[0]);
        _prefs.setDataLocation(_saved[1]);
        _prefs.setRowsToScan(Integer.parseInt(_saved[2]));
        _prefs.setFirstRowIsColumnHeader(Boolean.valueOf(_saved[3]));
        // _import stays null in the password test, which prepares no import, so nothing is dropped
        // then.
        if (_import != null) {
            _import.dropTable(DatabaseConnections.getInstance().getConnection("local"));
            _import.dropFiles();
        }
    }

    @Test
    public void importsDelimitedFileIntoNewTable() throws Exception {
        // Only the first two rows are scanned, so ID is typed NUMBER and the third row is bad.
        _prefs.setRowsToScan(2);
        // With two rows scanned, ID sees 1 and 2 and is typed NUMBER, so "x3" cannot load.
        // "2,Bob," loads with its empty CITY stored as null.
        prepare(Arrays.asList("ID,NAME,CITY", "1,Ann,Paris", "2,Bob,", "x3,Cy,Oslo"), ColumnDelimiterOption.COMMA, null,
                ColumnEnclosureOption.NONE);
        assertTimeoutPreemptively(Duration.ofSeconds(60), () -> _import.executeFileImport());

        // A partial load reports EXECEPTIONS; the loader's error output becomes the failure
        // message.
        assertEquals(ImportStatus.EXECEPTIONS, _import.getImportStatus(), _import.getSqlLoaderErrorOutput());
        assertEquals(TableStatus.HAS_DATA, _import.getValidateTableReturnCode());
        Connection conn = DatabaseConnections.getInstance().getConnection("local");
        try (Statement stmt = conn.createStatement();
             ResultSet rs = stmt.executeQuery("SELECT \"ID\", \"NAME\", \"CITY\" FROM \"" + _table + "\" ORDER BY 1")) {
            assertTrue(rs.next());
            assertEquals(1, rs.getInt(1));
            assertEquals("Paris", rs.getString(3));
            assertTrue(rs.next());
            assertEquals("Bob", rs.getString(2));
            assertEquals(null, rs.getString(3));
            assertTrue(!rs.next());
        }
        String log = Files.readString(_import.getLogOutputFile().toPath());
        assertTrue(log.contains("2 Rows successfully loaded."), log);
        assertTrue(log.contains("1 Rows not loaded due to data errors."), log);
        // The bad file holds the rejected line exactly as it was in the input.
        assertEquals(Arrays.asList("x3,Cy,Oslo"), Files.readAllLines(_import.getBadOutputFile().toPath()));
        String password = DatabaseConnections.getInstance().getProperties("local").getProperty("password");
        // The password must not appear in the user/password@ form in the script written for the
        // loader.
        assertFalse(Files.readString(_import.getShOutputFile().toPath()).contains("/" + password + "@"),
                    "the loader gets the password on its input, not in its script or command line");

        // DialogAnswerer answers any dialog and records its title, and none may appear while the
        // results tab loads and closes.
        try (DialogAnswerer answerer = new DialogAnswerer(true, null)) {
            TableResultTabPanel results = onEdt(() -> new TableResultTabPanel(_model));
            // Waits until a table in the results panel is backed by an ODMrResultSetTableModel and
            // shows both loaded rows.
            NavigatorTest.waitFor(() -> {
                for (JTable table : all(results, JTable.class))
                    if (table.getModel() instanceof ODMrResultSetTableModel && table.getRowCount() == 2)
                        return true;
                return false;
            });
            // The pause gives a late dialog time to show before the viewer is closed and the
            // titles checked.
            Thread.sleep(500);
            onEdt(() -> { ((DataViewerPanel)results.getComponentAt(0)).close(); return null; });
            assertEquals(Arrays.asList(), answerer._titles);
        }
    }

    /** Each delimiter and enclosure option reaches the loader: a delimiter inside an enclosed field stays in the value. */
    @ParameterizedTest
    @CsvSource(delimiter = ';', quoteCharacter = '`', value = {
        "TAB;;NONE;1\tAnn Lee;Ann Lee",
        "COMMA;;DOUBLE_QUOTE;1,\"Paris, FR\";Paris, FR",
        "COMMA;|;SINGLE_QUOTE;1|'O|Neil';O|Neil" })
    public void loadsWithDelimiterAndEnclosure(String delimiter, String custom, String enclosure, String row,
                                               String expected) throws Exception {
        // The backquote quote character lets double and single quotes reach the row unchanged, and
        // an empty custom column arrives as null. The header uses the row's delimiter: "ID|NAME"
        // for pipe, "ID\tNAME" for tab, "ID,NAME" otherwise.
        prepare(Arrays.asList(row.contains("|") ? "ID|NAME" : row.contains("\t") ? "ID\tNAME" : "ID,NAME",
                              row),
                ColumnDelimiterOption.valueOf(delimiter), custom, ColumnEnclosureOption.valueOf(enclosure));
        assertTimeoutPreemptively(Duration.ofSeconds(60), () -> _import.executeFileImport());
        // Every row must load, so any status other than SUCCESS fails with the loader's error
        // output.
        assertEquals(ImportStatus.SUCCESS, _import.getImportStatus(), _import.getSqlLoaderErrorOutput());
        try (Statement stmt = DatabaseConnections.getInstance().getConnection("local").createStatement();
             ResultSet rs = stmt.executeQuery("SELECT \"NAME\" FROM \"" + _table + "\"")) {
            assertTrue(rs.next());
            // The enclosed delimiter stays in the value, as in "Paris, FR" or "O|Neil".
            assertEquals(expected, rs.getString(1));
        }
    }

    /** The file page tests a typed password on the connection: a wrong one is refused. */
    @Test
    public void wrongPasswordFailsConnectionTest() throws Exception {
        FileImportWizardModel model = new FileImportWizardModel(null, new Context());
        try (DialogAnswerer answerer = new DialogAnswerer(true, null)) {
            // The wrong password must be refused; any dialog the refusal raises is answered.
            assertFalse(model.validateConnectionWithPassword("local", "wrong password"));
        }
    }

    /** Walks the wizard's steps on the model: file, columns, table and file names; then prepares the import. */
    private void prepare(List<String> lines, ColumnDelimiterOption delimiter, String custom, ColumnEnclosureOption enclosure)
        throws Exception {
        Path data = _dir.resolve("people.csv");
        Files.write(data, lines);
        FileImportWizardModel model = new FileImportWizardModel(null, new Context());
        model.setConnectionName("local");
        model.setDataFile(data.toFile());
        model.setHasColumnHeader(true);
        model.setFieldDelimiter(delimiter);
        // A null custom delimiter leaves the chosen standard delimiter in force.
        model.setUseCustomFieldDelimiter(custom != null);
        model.setCustomFieldDelimiter(custom);
        model.setFieldEnclosure(enclosure);
        model.generateColumnTableModel();
        model.setColumnsTableModelDetails(new ColumnsOnlyTableModel(model));
        // A random suffix keeps table names apart between runs, and the control, log and bad file
        // names follow the table name.
        model.initializeTableName("FI_" + UUID.randomUUID().toString().substring(0, 8).toUpperCase());
        model.initializeFileNames(model.getTableName());
        model.setSchemaNameFromConnection();
        // Kept for the assertions and for dropping in restore.
        _table = model.getTableName();
        _model = model;
        _import = new SQLLoaderImport(model);
        // prepareImport must succeed before the test calls executeFileImport.
        assertTrue(_import.prepareImport());
    }
}
