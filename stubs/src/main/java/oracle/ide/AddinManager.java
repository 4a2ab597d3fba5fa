package oracle.ide;

/**
 * Stand-in for the host IDE's addin manager: finds the initialized addin of a class.
 */
public class AddinManager {
    private static final AddinManager _instance = new AddinManager();

    private AddinManager() {
    }

    public static AddinManager getAddinManager() {
        return _instance;
    }

    /** The initialized addin of exactly the class, or null. */
    public Addin getAddin(Class addinClass) {
        for (Addin a : Ide.getAddins()) {
            if (a.getClass() == addinClass) {
                return a;
            }
        }
        return null;
    }
}
