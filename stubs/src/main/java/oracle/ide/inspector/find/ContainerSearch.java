/*
 * Searches a container's showing text components and table cells for a literal or
 * regular-expression text. The component index and position are kept between findText calls, so
 * each call selects the next match. A bad pattern gives false. An empty text, or running past the
 * last match, starts the search over.
 */
package oracle.ide.inspector.find;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

/**
 * Stand-in for the host IDE's text search in a container: each findText selects the next match in
 * the text components and table cells of the container, in component order; an empty text starts
 * the search over.
 */
public class ContainerSearch {
    private static final String PROPERTY = "oracle.ide.inspector.find.ContainerSearch";

    private final Container _container;
    private int _component;
    private int _position;

    public ContainerSearch(Container container) {
        _container = container;
    }

    /** The search attached to the container, or null. */
    public static ContainerSearch fromContainer(Container container) {
        if (container instanceof JComponent) {
            return (ContainerSearch) ((JComponent) container).getClientProperty(PROPERTY);
        }
        return null;
    }

    public void attachTo(JComponent component) {
        component.putClientProperty(PROPERTY, this);
    }

    /** Selects the next match; false (and the search starts over) when there is none. */
    public boolean findText(String text, boolean regExp, boolean caseSensitive) {
        if (text == null || text.isEmpty()) {
            _component = 0;
            _position = 0;
            return false;
        }
        Pattern p;
        try {
            int flags = caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
            p = Pattern.compile(regExp ? text : Pattern.quote(text), flags);
        } catch (PatternSyntaxException e) {
            return false;
        }
        List<Component> parts = new ArrayList<Component>();
        collect(_container, parts);
        for (; _component < parts.size(); _component++, _position = 0) {
            Component c = parts.get(_component);
            if (c instanceof JTextComponent) {
                JTextComponent t = (JTextComponent) c;
                Matcher m = p.matcher(t.getText());
                if (_position <= t.getText().length() && m.find(_position)) {
                    t.requestFocusInWindow();
                    t.select(m.start(), m.end());
                    _position = Math.max(m.end(), m.start() + 1);
                    return true;
                }
            } else {
                JTable table = (JTable) c;
                int cells = table.getRowCount() * table.getColumnCount();
                for (; _position < cells; _position++) {
                    int row = _position / table.getColumnCount();
                    int col = _position % table.getColumnCount();
                    Object v = table.getValueAt(row, col);
                    if (v != null && p.matcher(v.toString()).find()) {
                        table.changeSelection(row, col, false, false);
                        _position++;
                        return true;
                    }
                }
            }
        }
        _component = 0;
        _position = 0;
        return false;
    }

    private static void collect(Component c, List<Component> out) {
        if (!c.isShowing() && c.getParent() != null) {
            return;
        }
        if (c instanceof JTextComponent || c instanceof JTable) {
            out.add(c);
            return;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                collect(child, out);
            }
        }
    }
}
