package oracle.ide.controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Stand-in for the host IDE's color swatch icon: a small filled square with a dark border.
 */
public class ColorIcon implements Icon {
    private static final int SIZE = 12;
    private final Color _color;

    public ColorIcon(Color color) {
        _color = color;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(_color);
        g.fillRect(x, y, SIZE - 1, SIZE - 1);
        g.setColor(Color.DARK_GRAY);
        g.drawRect(x, y, SIZE - 1, SIZE - 1);
    }

    public int getIconWidth() {
        return SIZE;
    }

    public int getIconHeight() {
        return SIZE;
    }
}
