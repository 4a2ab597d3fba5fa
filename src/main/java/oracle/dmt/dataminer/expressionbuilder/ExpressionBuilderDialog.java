/*
 * Shows the expression builder panel in a modal dialog and reports whether the user confirmed. The
 * panel is built once in the constructor and given this object. Each showDialog call builds a new
 * JDialog around it, and because the dialog is modal, setVisible blocks until OK succeeds, Cancel
 * is pressed or the window is closed. _ok carries the outcome out of the listeners.
 */
package oracle.dmt.dataminer.expressionbuilder;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import oracle.ide.Context;
import oracle.ide.Ide;

/**
 * The modal expression builder: the builder panel over OK and Cancel. OK closes the dialog only
 * when the panel accepts the name and expression (ExpressionBuilderMainPanel.doWork).
 */
public class ExpressionBuilderDialog
{
  private final ExpressionBuilderMainPanel _panel;
  /**
   * Set only by a successful OK, and reset to false before each showing.
   */
  private boolean _ok;

  public ExpressionBuilderDialog(Context context, AbstractExpressionBuilderContext ebc)
  {
    _panel = new ExpressionBuilderMainPanel(context, ebc, this);
  }

  /** Shows the dialog until OK or Cancel; true for OK. */
  public boolean showDialog()
  {
    final JDialog dialog = new JDialog(Ide.getMainWindow(), DialogsLrb.get("EXPBLDR_TITLE"), true);
    JButton ok = new JButton(DialogsLrb.get("COMMON_OK"));
    JButton cancel = new JButton(DialogsLrb.get("COMMON_CANCEL"));
    ok.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // When doWork refuses, the dialog stays open so the user can correct the entry.
        if (_panel.doWork())
        {
          _ok = true;
          dialog.dispose();
        }
      }
    });
    cancel.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        dialog.dispose();
      }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    buttons.add(cancel);
    dialog.getContentPane().add(_panel, BorderLayout.CENTER);
    dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
    // Enter presses OK, which still has to pass doWork.
    dialog.getRootPane().setDefaultButton(ok);
    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    dialog.setSize(800, 600);
    dialog.setLocationRelativeTo(Ide.getMainWindow());
    _ok = false;
    // Blocks here until the dialog is disposed, because it is modal.
    dialog.setVisible(true);
    return _ok;
  }

  public ExpressionBuilderMainPanel getMainPanel()
  {
    return _panel;
  }
}
