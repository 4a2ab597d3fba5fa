package oracle.dmt.dataminer.sqlworksheet;

import javax.swing.JFrame;
import javax.swing.JToolBar;

/**
 * The SQL worksheet's toolbar: a fixed, horizontal row of tool buttons.
 */
public class Toolbar extends JToolBar
{
  private final JFrame _frame;

  /**
   * @param frame the window the toolbar belongs to; may be null
   */
  public Toolbar(JFrame frame)
  {
    super(HORIZONTAL);
    _frame = frame;
    setFloatable(false);
    setRollover(true);
  }

  public JFrame getFrame()
  {
    return _frame;
  }
}
