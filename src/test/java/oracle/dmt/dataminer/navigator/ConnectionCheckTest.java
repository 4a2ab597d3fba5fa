/*
 * For each case, registers a fresh in-memory database connection under a random name, optionally
 * asks for a role or alters the database with one statement, and then runs the connection folder's
 * check. Meanwhile a dialog answerer answers No to every question. Each case asserts that the
 * check's result, the dialog titles seen and the validated flag all match the expected title,
 * which is null for the one passing case. The folder's connection is closed and the connection
 * removed afterwards.
 */
package oracle.dmt.dataminer.navigator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.Statement;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.stream.Stream;

import oracle.dmt.dataminer.utils.UtilsLrb;
import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Guards the checks a connection must pass before the navigator lists its projects: each
 * database or account that fails one is refused with its own message (questions answered No),
 * and the connection is not marked validated; a database that passes them all is.
 */
public class ConnectionCheckTest {
    /**
     * Each use fills in a different version string, so the version check picks a different
     * refusal.
     */
    private static final String VERSION =
        "UPDATE ODMRSYS.\"ODMR$REPOSITORY_PROPERTIES\" SET PROPERTY_STR_VALUE = '%s' WHERE PROPERTY_NAME = 'VERSION'";

    /**
     * Each case is (role, statement, expected title). The cases are: an untouched database that
     * passes; a SYSDBA role; the data mining option switched off; a repository whose status is not
     * loaded; three recorded versions, each with its own compatibility title; and the user role's
     * grant withdrawn from PUBLIC.
     */
    static Stream<Arguments> databases() {
        return Stream.of(
            Arguments.of(null, null, null),
            Arguments.of("SYSDBA", null, DataminerNavigatorLrb.get("SYSDBA_CONN_NOT_ALLOWED_TITLE")),
            Arguments.of(null, "UPDATE V$OPTION SET \"VALUE\" = 'FALSE' WHERE PARAMETER = 'Data Mining'",
                         DataminerNavigatorLrb.get("CONNECTION_ERROR")),
            Arguments.of(null, "UPDATE ODMRSYS.\"ODMR$REPOSITORY_PROPERTIES\" SET PROPERTY_STR_VALUE = 'NOT_LOADED' " +
                               "WHERE PROPERTY_NAME = 'REPOSITORY_STATUS'",
                         DataminerNavigatorLrb.get("REPOSITORY_MISSING_TITLE")),
            Arguments.of(null, String.format(VERSION, "11.2.0.2.0"), UtilsLrb.get("NOT_COMPAT_OLD_APP_TITLE")),
            Arguments.of(null, String.format(VERSION, "11.2.0.1.8"), UtilsLrb.get("NOT_COMPAT_OLD_REPOS_TITLE")),
            Arguments.of(null, String.format(VERSION, "11.1.0.7.0"), UtilsLrb.get("REPOS_NOT_COMPATIBLE_MIGRATE_TITLE")),
            Arguments.of(null, "REVOKE ODMRUSER FROM PUBLIC", DataminerNavigatorLrb.get("GRANTS_MISSING_TITLE")));
    }

    @ParameterizedTest
    @MethodSource("databases")
    public void checkConnectionRefusesWhatFailsACheck(String role, String change, String expectedTitle)
        throws Exception {
        // Starts the program only if no navigator exists yet.
        NavigatorTest.start();
        // The random name is both the connection's name and the in-memory database's name, so no
        // two cases share a database.
        String name = "check_" + UUID.randomUUID().toString().substring(0, 8);
        Properties props = new Properties();
        // NON_KEYWORDS=VALUE lets VALUE be used as an ordinary identifier, as in the V$OPTION
        // change; the MODE setting selects the database's compatibility mode.
        props.setProperty("url", "jdbc:h2:mem:" + name + ";MODE=Oracle;NON_KEYWORDS=VALUE");
        props.setProperty("user", "DMUSER");
        props.setProperty("password", "dmuser");
        if (role != null)
            props.setProperty("role", role);
        // the stand-in store's own way in, as the new-connection dialog adds one
        Method add = DatabaseConnections.class.getDeclaredMethod("addConnection", String.class, Properties.class);
        add.setAccessible(true);
        add.invoke(DatabaseConnections.getInstance(), name, props);
        ConnectionFolder folder = ConnectionsFilter.getConnectionFolder(name, true);
        // the setup connection keeps the in-memory database alive while the check runs
        try (Connection setup = DatabaseConnections.getInstance().getUniqueConnection(name);
             DialogAnswerer answerer = new DialogAnswerer(false, null)) {
            // The change runs through the setup connection before the check, so the check sees the
            // altered database.
            if (change != null) {
                try (Statement st = setup.createStatement()) {
                    st.execute(change);
                }
            }
            boolean passed = folder.checkConnection();
            // The check must return true exactly when no title is expected.
            assertEquals(expectedTitle == null, passed);
            // A failing case must show exactly one dialog, with its own title; the passing case
            // shows none.
            assertEquals(expectedTitle == null ? List.of() : List.of(expectedTitle), answerer._titles);
            // The flag is compared with Boolean.TRUE rather than unboxed, so an unset (null) flag
            // also counts as not validated.
            if (expectedTitle == null)
                assertEquals(Boolean.TRUE, folder.isConnectionValidated());
            else
                assertNotEquals(Boolean.TRUE, folder.isConnectionValidated());
        } finally {
            // Cleanup runs whether or not the assertions pass, so no registered connection
            // outlives its case.
            folder.closeConnection();
            DatabaseConnections.getInstance().removeConnection(name);
        }
    }
}
