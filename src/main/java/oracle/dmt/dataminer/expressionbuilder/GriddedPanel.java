package oracle.dmt.dataminer.expressionbuilder;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * A panel laid out on a grid: each component is placed at a row and column, spans a number of
 * cells, and fills them as GridBagConstraints.fill says (NONE 0, BOTH 1, HORIZONTAL 2,
 * VERTICAL 3). A component that fills a direction takes the spare room in that direction.
 */
public class GriddedPanel extends JPanel
{
  /** Space around an item that starts a group, below its label. */
  protected static final Insets TOPLABELITEMINSETS = new Insets(5, 5, 0, 5);
  /** Space around an item inside a group. */
  protected static final Insets MIDLABELITEMINSETS = new Insets(2, 5, 2, 5);
  /** Space around the last item of a group. */
  protected static final Insets LASTINGROUP = new Insets(2, 5, 5, 5);

  public GriddedPanel()
  {
    super(new GridBagLayout());
  }

  /** One cell at row and column, filled as fill says. */
  protected void addFilledComponent(Component component, Insets insets, int row, int column, int fill)
  {
    addFilledComponent(component, insets, row, column, 1, 1, fill);
  }

  /** width columns by height rows from row and column, filled as fill says. */
  protected void addFilledComponent(Component component, Insets insets, int row, int column, int width,
                                    int height, int fill)
  {
    GridBagConstraints c = new GridBagConstraints();
    c.gridy = row;
    c.gridx = column;
    c.gridwidth = width;
    c.gridheight = height;
    c.fill = fill;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.insets = insets;
    c.weightx = fill == GridBagConstraints.BOTH || fill == GridBagConstraints.HORIZONTAL ? 1.0 : 0.0;
    c.weighty = fill == GridBagConstraints.BOTH || fill == GridBagConstraints.VERTICAL ? 1.0 : 0.0;
    add(component, c);
  }
}
