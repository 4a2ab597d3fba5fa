package oracle.dmt.dataminer.workflow.model;

import ilog.views.IlvGraphic;
import ilog.views.IlvLinkImage;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * The graphic of a workflow link: a line with an arrow head, and the link's label, such as "Build"
 * or "Test", at its middle.
 */
public class DataMinerlLinkGraphic extends IlvLinkImage
{
  private final GeneralLink _link;

  public DataMinerlLinkGraphic(GeneralLink link, IlvGraphic from, IlvGraphic to)
  {
    super(from, to);
    _link = link;
  }

  public GeneralLink getLink()
  {
    return _link;
  }

  public void draw(Graphics2D g, boolean selected)
  {
    super.draw(g, selected);
    String label = _link == null ? null : _link.getLabel();
    if (label != null && label.length() > 0)
    {
      Rectangle from = getFrom().getBounds();
      Rectangle to = getTo().getBounds();
      int x = (int)((from.getCenterX() + to.getCenterX()) / 2);
      int y = (int)((from.getCenterY() + to.getCenterY()) / 2);
      g.drawString(label, x + 4, y - 4);
    }
  }
}
