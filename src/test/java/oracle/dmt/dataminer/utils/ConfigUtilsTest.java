/*
 * Runs ConfigUtils' checks against the "local" connection, starting the IDE first when the
 * dataminer extension is not registered. Each test that changes the database puts the change back
 * in finally. The repository VERSION returns to CLIENT, and the version view, the Data Mining
 * option, the ODMRSYS status and the PUBLIC grant of ODMRUSER are set back to values that the
 * first test passes on.
 */
package oracle.dmt.dataminer.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;

import javax.swing.SwingUtilities;

import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Guards the connection check's rules (ConfigUtils in the order the connection folder runs them)
 * on the seeded database: it passes as seeded, each missing prerequisite fails its rule, and the
 * client/repository versions give the compatibility levels, alpha releases included.
 */
public class ConfigUtilsTest {
    /**
     * The version the running client reports; the seeded repository carries it too, and each
     * compatibility case writes it back.
     */
    private static final String CLIENT = "11.2.0.1.9";

    private static Connection connection() throws Exception {
        // the client version is the running extension's, so the program must have started
        if (ExtensionRegistry.getExtensionRegistry().findExtension("oracle.dmt.dataminer") == null)
            SwingUtilities.invokeAndWait(() -> Ide.startup(Ide.class.getClassLoader().getResource(Ide.MANIFEST)));
        return DatabaseConnections.getInstance().getConnection("local");
    }

    /**
     * Binds each value as the string parameter at the same position (JDBC counts from 1) and runs
     * the statement as an update; with no values it runs a fixed statement.
     */
    private static void run(Connection conn, String sql, String... values) throws Exception {
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++)
                ps.setString(i + 1, values[i]);
            ps.executeUpdate();
        }
    }

    private static void setReposVersion(Connection conn, String version) throws Exception {
        run(conn, "UPDATE ODMRSYS.\"ODMR$REPOSITORY_PROPERTIES\" SET PROPERTY_STR_VALUE = ? " +
                  "WHERE PROPERTY_NAME = 'VERSION'", version);
    }

    @Test
    public void connectionCheckPassesOnSeededDatabase() throws Exception {
        Connection conn = connection();
        assertTrue(ConfigUtils.isValidUserConnection("local"));
        assertTrue(ConfigUtils.isCompatibleDatabase(conn));
        assertTrue(ConfigUtils.isDataMiningOptionInstalled(conn));
        assertEquals(ConfigUtils.TextAndXMLDBState.BOTH, ConfigUtils.isTextAndXMLDBInstalled(conn));
        assertTrue(ConfigUtils.isODMRSYSLoaded(conn));
        ConfigUtils.CompatibilityInfo info = ConfigUtils.CompatibilityInfo.getCompatibility(conn);
        assertEquals(ConfigUtils.CompatibilityInfo.COMPATIBLE, info.getCompatibilityLevel());
        assertEquals(CLIENT, info.getClientVersion().toString());
        assertEquals(CLIENT, ConfigUtils.getClientVersionOfRepository());
        assertTrue(ConfigUtils.isODMPrivsPresent(conn));
    }

    /**
     * Against client 11.2.0.1.9: the same release with an extra alpha part gives 1; a newer
     * release, 12.1.0.1.0 or 11.2.0.2.0, gives 2; the older 11.1.0.7.0 gives 3; the same release
     * with an older last part, including the alpha 11.2.0.1.4.2, gives 4.
     */
    @ParameterizedTest
    @CsvSource({ "11.2.0.1.9.5, 1", "12.1.0.1.0, 2", "11.2.0.2.0, 2", "11.1.0.7.0, 3", "11.2.0.1.8, 4",
                 "11.2.0.1.0, 4", "11.2.0.1.4.2, 4" })
    public void repositoryVersionGivesCompatibilityLevel(String reposVersion, int level) throws Exception {
        Connection conn = connection();
        try {
            setReposVersion(conn, reposVersion);
            assertEquals(level, ConfigUtils.CompatibilityInfo.getCompatibility(conn).getCompatibilityLevel());
        } finally {
            // Restored even when the assertion fails, since connectionCheckPassesOnSeededDatabase
            // expects the repository to carry CLIENT.
            setReposVersion(conn, CLIENT);
        }
    }

    @Test
    public void eachMissingPrerequisiteFailsItsRule() throws Exception {
        Connection conn = connection();
        try (Statement st = conn.createStatement()) {
            try {
                // The view is replaced by a one-row version: 11.1.0.7.0 is refused and 12.1.0.2.0
                // accepted, and finally the view is left at 11.2.0.1.0 so the database passes
                // again.
                st.execute("CREATE OR REPLACE VIEW PRODUCT_COMPONENT_VERSION AS " +
                           "SELECT 'Oracle Database 11g' PRODUCT, '11.1.0.7.0' VERSION FROM DUAL");
                assertFalse(ConfigUtils.isCompatibleDatabase(conn), "11.1 is too old");
                st.execute("CREATE OR REPLACE VIEW PRODUCT_COMPONENT_VERSION AS " +
                           "SELECT 'Oracle Database 12c' PRODUCT, '12.1.0.2.0' VERSION FROM DUAL");
                assertTrue(ConfigUtils.isCompatibleDatabase(conn));
            } finally {
                st.execute("CREATE OR REPLACE VIEW PRODUCT_COMPONENT_VERSION AS " +
                           "SELECT 'Oracle Database 11g' PRODUCT, '11.2.0.1.0' VERSION FROM DUAL");
            }
            try {
                run(conn, "UPDATE V$OPTION SET \"VALUE\" = 'FALSE' WHERE PARAMETER = 'Data Mining'");
                assertFalse(ConfigUtils.isDataMiningOptionInstalled(conn));
            } finally {
                run(conn, "UPDATE V$OPTION SET \"VALUE\" = 'TRUE' WHERE PARAMETER = 'Data Mining'");
            }
            try {
                // The status write itself is asserted, so a failed update is not mistaken for a
                // failing check.
                assertTrue(ConfigUtils.setODMRSYSStatus(conn, "NOT_LOADED"));
                assertFalse(ConfigUtils.isODMRSYSLoaded(conn));
            } finally {
                ConfigUtils.setODMRSYSStatus(conn, "LOADED");
            }
            try {
                // Here the role reaches the user through PUBLIC, so revoking it there is enough to
                // fail the privilege check.
                st.execute("REVOKE ODMRUSER FROM PUBLIC");
                assertFalse(ConfigUtils.isODMPrivsPresent(conn));
            } finally {
                st.execute("GRANT ODMRUSER TO PUBLIC");
            }
            // Confirms that the restoring steps took effect before other tests run.
            assertTrue(ConfigUtils.isODMRSYSLoaded(conn) && ConfigUtils.isODMPrivsPresent(conn), "restored");
        }
    }
}
