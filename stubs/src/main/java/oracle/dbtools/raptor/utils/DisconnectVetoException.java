package oracle.dbtools.raptor.utils;

/**
 * Stand-in for the host IDE's refusal of a disconnect by a ConnectionDisconnectListener.
 */
public class DisconnectVetoException extends Exception {
}
