package oracle.ide.controller;

/**
 * Stand-in for the host IDE's menu section weights: items are ordered by section, lowest first.
 */
public final class MenuConstants {
    public static final float SECTION_EDIT_SELECT_ALL = 2.5f;
    public static final float WEIGHT_EDIT_EXTENDED_PASTE = 2.6f;
    public static final float SECTION_DYNAMIC_CTXT_MENU = 5.0f;
    public static final float SECTION_VIEW_ADDINS = 8.0f;
    public static final float SECTION_TOOLS_ADDINS = 8.0f;

    private MenuConstants() {
    }

    /** A weight just after the section, so items land at its end. */
    public static float increment(float section) {
        return section + 0.01f;
    }

    /** A weight just before the section. */
    public static float decrement(float section) {
        return section - 0.01f;
    }
}
