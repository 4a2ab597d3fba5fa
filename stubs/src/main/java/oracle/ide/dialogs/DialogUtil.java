package oracle.ide.dialogs;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.SwingUtilities;

import oracle.ide.Ide;

/**
 * Stand-in for the host IDE's dialog helpers: the dialog or frame that holds a component.
 */
public final class DialogUtil {
    private DialogUtil() {
    }

    /** The dialog that holds the component (or is it), or null. */
    public static Dialog getAncestorDialog(Component c) {
        if (c instanceof Dialog) {
            return (Dialog) c;
        }
        return c == null ? null : (Dialog) SwingUtilities.getAncestorOfClass(Dialog.class, c);
    }

    /** The frame that holds the component (or is it), else the main window. */
    public static Frame getAncestorFrame(Component c) {
        if (c instanceof Frame) {
            return (Frame) c;
        }
        Frame f = c == null ? null : (Frame) SwingUtilities.getAncestorOfClass(Frame.class, c);
        return f != null ? f : Ide.getMainWindow();
    }
}
