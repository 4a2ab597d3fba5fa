/*
 * Fills its bounds, outlines them thicker and blue when selected, and draws its label centred
 * inside.
 */
package ilog.views.graphic.composite;

import ilog.views.IlvGraphic;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Stand-in for the host diagram library's node graphic: a box with a centred label.
 */
public class IlvCompositeGraphic extends IlvGraphic {
    private String _label = "";

    public String getLabel() {
        return _label;
    }

    public void setLabel(String label) {
        _label = label == null ? "" : label;
    }

    @Override
    public void draw(Graphics2D g, boolean selected) {
        Rectangle r = getBounds();
        g.setColor(new Color(0xF4F7FB));
        g.fill(r);
        g.setColor(selected ? Color.BLUE : Color.DARK_GRAY);
        g.setStroke(new BasicStroke(selected ? 2f : 1f));
        g.draw(r);
        FontMetrics fm = g.getFontMetrics();
        g.setColor(Color.BLACK);
        g.drawString(_label, r.x + Math.max(2, (r.width - fm.stringWidth(_label)) / 2),
                     r.y + (r.height + fm.getAscent() - fm.getDescent()) / 2);
    }
}
