package oracle.jdeveloper.db;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the stand-in for the host IDE's connection store: brings an H2 database the store opens
 * up to the seed. The resource db/seed.list names the seed's SQL scripts (resources under db/), one
 * a line, in the order they run. Table SEED_FILES records each script once it has run, so each runs
 * once per database, and a script added to the list later runs on the next open.
 */
final class DatabaseSeed {
    private static final String SEED_DIR = "/db/";

    /** URLs already brought up to the seed by this process. */
    private static final Set<String> _seeded = new HashSet<String>();

    private DatabaseSeed() {
    }

    static synchronized void apply(Connection connection, String url) throws SQLException {
        if (!url.startsWith("jdbc:h2:") || _seeded.contains(url))
            return;
        Statement stmt = connection.createStatement();
        try {
            stmt.execute("CREATE TABLE IF NOT EXISTS SEED_FILES(FILE_NAME VARCHAR(256) PRIMARY KEY, " +
                         "APPLIED TIMESTAMP DEFAULT CURRENT_TIMESTAMP)");
            Set<String> done = new HashSet<String>();
            ResultSet rs = stmt.executeQuery("SELECT FILE_NAME FROM SEED_FILES");
            while (rs.next())
                done.add(rs.getString(1));
            rs.close();
            for (String file : listFiles()) {
                if (done.contains(file))
                    continue;
                PreparedStatement run = connection.prepareStatement("RUNSCRIPT FROM ? CHARSET 'UTF-8'");
                PreparedStatement mark = connection.prepareStatement("INSERT INTO SEED_FILES(FILE_NAME) VALUES (?)");
                try {
                    run.setString(1, "classpath:" + SEED_DIR + file);
                    run.execute();
                    mark.setString(1, file);
                    mark.executeUpdate();
                } finally {
                    run.close();
                    mark.close();
                }
            }
        } finally {
            stmt.close();
        }
        _seeded.add(url);
    }

    private static List<String> listFiles() throws SQLException {
        List<String> files = new ArrayList<String>();
        InputStream in = DatabaseSeed.class.getResourceAsStream(SEED_DIR + "seed.list");
        if (in == null)
            return files;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                line = line.trim();
                if (line.length() > 0 && !line.startsWith("#"))
                    files.add(line);
            }
            reader.close();
        } catch (IOException e) {
            throw new SQLException("cannot read the seed list", e);
        }
        return files;
    }
}
