package ilog.views;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/**
 * Stand-in for the host diagram library's link graphic: a straight line with an arrow head from
 * the edge of one graphic to the edge of another. It follows its ends when they move.
 */
public class IlvLinkImage extends IlvGraphic {
    private IlvGraphic _from;
    private IlvGraphic _to;

    public IlvLinkImage(IlvGraphic from, IlvGraphic to) {
        _from = from;
        _to = to;
    }

    public IlvGraphic getFrom() {
        return _from;
    }

    public IlvGraphic getTo() {
        return _to;
    }

    public void setFrom(IlvGraphic from) {
        _from = from;
    }

    public void setTo(IlvGraphic to) {
        _to = to;
    }

    @Override
    public Rectangle getBounds() {
        Line2D line = getLine();
        Rectangle r = line.getBounds();
        r.grow(4, 4);
        return r;
    }

    /**
     * A point within 4 pixels of the line hits the link.
     */
    @Override
    public boolean contains(Point p) {
        return getLine().ptSegDist(p) <= 4;
    }

    /**
     * @return the line between the ends' borders, on the line joining their centres
     */
    protected Line2D getLine() {
        Rectangle a = _from.getBounds();
        Rectangle b = _to.getBounds();
        Point2D ca = new Point2D.Double(a.getCenterX(), a.getCenterY());
        Point2D cb = new Point2D.Double(b.getCenterX(), b.getCenterY());
        return new Line2D.Double(border(a, ca, cb), border(b, cb, ca));
    }

    /**
     * Where the ray from the centre c of r towards p leaves r.
     */
    private static Point2D border(Rectangle r, Point2D c, Point2D p) {
        double dx = p.getX() - c.getX();
        double dy = p.getY() - c.getY();
        if (dx == 0 && dy == 0) {
            return c;
        }
        double sx = dx == 0 ? Double.MAX_VALUE : (r.width / 2.0) / Math.abs(dx);
        double sy = dy == 0 ? Double.MAX_VALUE : (r.height / 2.0) / Math.abs(dy);
        double s = Math.min(1, Math.min(sx, sy));
        return new Point2D.Double(c.getX() + dx * s, c.getY() + dy * s);
    }

    @Override
    public void draw(Graphics2D g, boolean selected) {
        Line2D line = getLine();
        g.setColor(selected ? Color.BLUE : Color.DARK_GRAY);
        g.setStroke(new BasicStroke(selected ? 2f : 1f));
        g.draw(line);
        double angle = Math.atan2(line.getY2() - line.getY1(), line.getX2() - line.getX1());
        for (double side : new double[] { -0.4, 0.4 }) {
            g.draw(new Line2D.Double(line.getX2(), line.getY2(), line.getX2() - 10 * Math.cos(angle + side),
                                     line.getY2() - 10 * Math.sin(angle + side)));
        }
    }
}
