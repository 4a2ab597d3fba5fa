package oracle.ide.inspector;

import oracle.bali.inspector.PropertyModel;

/**
 * Stand-in for the host IDE's property model: a PropertyModel that may also give a help topic per
 * row (column COLUMN_HELP).
 */
public abstract class IdePropertyModel extends PropertyModel {
    public static final Object COLUMN_HELP = new Object() {
        public String toString() {
            return "help";
        }
    };
}
