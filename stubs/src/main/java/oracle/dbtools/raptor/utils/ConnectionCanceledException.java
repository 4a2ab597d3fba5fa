package oracle.dbtools.raptor.utils;

import java.sql.SQLException;

/**
 * Stand-in for the host IDE's failure to connect because the user cancelled the password prompt.
 */
public class ConnectionCanceledException extends SQLException {
    public ConnectionCanceledException() {
        super("Connection cancelled");
    }
}
