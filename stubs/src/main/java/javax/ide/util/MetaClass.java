package javax.ide.util;

/**
 * Stand-in for the host IDE's lazy class reference: a class name and the loader to load it with.
 */
public final class MetaClass {
    private final ClassLoader _loader;
    private final String _className;

    public MetaClass(ClassLoader loader, String className) {
        _loader = loader;
        _className = className;
    }

    public String getClassName() {
        return _className;
    }

    public Class toClass() throws ClassNotFoundException {
        return Class.forName(_className, true, _loader);
    }

    public boolean equals(Object o) {
        return o instanceof MetaClass && _className.equals(((MetaClass) o)._className);
    }

    public int hashCode() {
        return _className.hashCode();
    }

    public String toString() {
        return _className;
    }
}
