package oracle.dmt.dataminer.mviewer;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Shown by a model viewer in place of its content when there is nothing to show, for example when
 * the model no longer exists.
 */
public class ModelMessagePanel extends JPanel
{
  public ModelMessagePanel(String message)
  {
    super(new BorderLayout());
    add(new JLabel(message, SwingConstants.CENTER), BorderLayout.CENTER);
  }
}
