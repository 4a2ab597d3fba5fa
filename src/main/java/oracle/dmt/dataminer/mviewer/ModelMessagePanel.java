package oracle.dmt.dataminer.mviewer;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import oracle.dmt.dataminer.navigator.modelnodes.ModelNode;
import oracle.ide.Context;
import oracle.ide.controls.JTabbedPane2;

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

  /**
   * Shows the failure: its message, or the exception itself when it has none.
   */
  public ModelMessagePanel(Exception e)
  {
    this(e.getMessage() != null ? e.getMessage() : e.toString());
  }

  /**
   * When the model of the context does not exist, adds the message saying so to the panel, which
   * then shows only that.
   * @return true when the model does not exist
   */
  public static boolean showIfModelMissing(JPanel panel, Context context)
  {
    if (Boolean.TRUE.equals(((ModelNode)context.getNode()).isModelExists()))
      return false;
    panel.add(new ModelMessagePanel(ModelViewerLrb.get("MODEL_DOES_NOT_EXIST")));
    return true;
  }

  /**
   * Shows the failure in a single tab, titled title, in place of an editor's tabs.
   */
  public static void showInTabs(JTabbedPane2 tabs, String title, Exception e)
  {
    tabs.removeAll();
    tabs.addTab(title, new ModelMessagePanel(e));
  }
}
