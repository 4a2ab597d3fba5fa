package oracle.ide.wizard;

import oracle.ide.Context;

/**
 * Stand-in for the host IDE's wizard entry: a labelled action that runs on a context.
 */
public abstract class Wizard {
    public abstract boolean invoke(Context context);

    public String getShortLabel() {
        return getClass().getSimpleName();
    }
}
