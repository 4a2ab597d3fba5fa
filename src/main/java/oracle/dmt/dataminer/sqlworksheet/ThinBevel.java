/*
 * Paints a one-pixel border in shades of the component's own background, brighter on one pair of
 * edges and darker on the other.
 */
package oracle.dmt.dataminer.sqlworksheet;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * A one-pixel bevel: raised (0) lights the top and left edges and shades the bottom and right,
 * lowered (1) the other way round.
 */
public class ThinBevel extends AbstractBorder
{
  public static final int RAISED = 0;
  public static final int LOWERED = 1;

  private final int _type;

  public ThinBevel(int type)
  {
    _type = type;
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
  {
    Color background = c.getBackground();
    Color light = background.brighter();
    Color dark = background.darker();
    Color oldColor = g.getColor();
    // Any type other than RAISED draws as lowered.
    g.setColor(_type == RAISED ? light : dark);
    // The top and left edges stop one pixel short, so the second colour owns the top-right and
    // bottom-left corners.
    g.drawLine(x, y, x + width - 2, y);
    g.drawLine(x, y, x, y + height - 2);
    g.setColor(_type == RAISED ? dark : light);
    g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
    g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
    // Restoring the caller's colour leaves later painting with the same Graphics unaffected.
    g.setColor(oldColor);
  }

  public Insets getBorderInsets(Component c)
  {
    return new Insets(1, 1, 1, 1);
  }

  public boolean isBorderOpaque()
  {
    return true;
  }
}
