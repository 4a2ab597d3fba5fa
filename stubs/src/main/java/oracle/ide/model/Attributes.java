package oracle.ide.model;

/**
 * Stand-in for the host IDE's bit set of element attributes.
 */
public class Attributes {
    private int _bits;

    public Attributes() {
    }

    public Attributes(int bits) {
        _bits = bits;
    }

    public boolean isSet(int bits) {
        return (_bits & bits) == bits;
    }

    public void set(int bits) {
        _bits |= bits;
    }

    public void unset(int bits) {
        _bits &= ~bits;
    }
}
