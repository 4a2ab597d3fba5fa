package oracle.ide.controls;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Stand-in for the host IDE's multi-line label: read-only text that wraps at words and looks like
 * a label.
 */
public class JMultiLineLabel extends JTextArea {
    public JMultiLineLabel() {
        this("");
    }

    public JMultiLineLabel(String text) {
        super(text);
        setEditable(false);
        setFocusable(false);
        setLineWrap(true);
        setWrapStyleWord(true);
        setOpaque(false);
        setFont(UIManager.getFont("Label.font"));
        setBorder(null);
    }
}
