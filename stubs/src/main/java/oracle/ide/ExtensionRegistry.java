package oracle.ide;

import oracle.javatools.util.Version;

/**
 * Stand-in for the host IDE's extension registry: knows the one extension the manifest describes
 * (its id and version attributes).
 */
public class ExtensionRegistry {
    private static final ExtensionRegistry _instance = new ExtensionRegistry();

    /** An extension: its id and version. */
    public static class Extension {
        private final String _id;
        private final Version _version;

        Extension(String id, Version version) {
            _id = id;
            _version = version;
        }

        public String getId() {
            return _id;
        }

        public Version getVersion() {
            return _version;
        }
    }

    private ExtensionRegistry() {
    }

    public static ExtensionRegistry getExtensionRegistry() {
        return _instance;
    }

    /** The manifest's extension if the id is its id, else null. */
    public Extension findExtension(String id) {
        if (id == null || !id.equals(Ide.getExtensionId())) {
            return null;
        }
        String v = Ide.getProductVersion();
        return new Extension(id, new Version(v.isEmpty() ? "0" : v));
    }
}
