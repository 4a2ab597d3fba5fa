package oracle.ide.model;

/**
 * Stand-in for the host IDE's element attribute flags.
 */
public class ElementAttributes extends Attributes {
    public static final int DIRTY = 1;
    public static final int SAVEABLE = 2;
    public static final int READ_ONLY = 4;

    public ElementAttributes() {
    }

    public ElementAttributes(int bits) {
        super(bits);
    }
}
