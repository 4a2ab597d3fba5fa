package oracle.ide;

/**
 * Stand-in for the host IDE's addin contract: the start calls initialize() once on each addin that
 * the plug-in's manifest names, in the manifest's order.
 */
public interface Addin {
    void initialize();
}
