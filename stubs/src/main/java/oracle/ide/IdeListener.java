package oracle.ide;

/**
 * Stand-in for the host IDE's life-cycle listener: told when all addins are initialized, when the
 * main window opens and when it is closing.
 */
public interface IdeListener {
    void addinsLoaded(IdeEvent event);

    void mainWindowOpened(IdeEvent event);

    void mainWindowClosing(IdeEvent event);
}
