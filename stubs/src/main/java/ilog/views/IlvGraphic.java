package ilog.views;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Stand-in for the host diagram library's drawable object: a rectangle on a grapher that can be
 * hit, moved and drawn. Subclasses draw boxes and lines.
 */
public class IlvGraphic {
    private final Rectangle _bounds = new Rectangle(0, 0, 0, 0);
    private IlvGrapher _grapher;

    /**
     * @return a copy of the rectangle the graphic covers, in view coordinates
     */
    public Rectangle getBounds() {
        return new Rectangle(_bounds);
    }

    public void setBounds(Rectangle bounds) {
        _bounds.setBounds(bounds);
    }

    /**
     * Moves the top-left corner to (x, y), keeping the size.
     */
    public void move(int x, int y) {
        _bounds.setLocation(x, y);
    }

    public boolean contains(Point p) {
        return _bounds.contains(p);
    }

    /**
     * @return the grapher holding this graphic, or null when it is on none
     */
    public IlvGrapher getGraphicBag() {
        return _grapher;
    }

    void setGraphicBag(IlvGrapher grapher) {
        _grapher = grapher;
    }

    /**
     * Draws the graphic; the base class draws nothing.
     */
    public void draw(Graphics2D g, boolean selected) {
    }
}
