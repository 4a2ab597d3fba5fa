// Stand-in for the host IDE's wizard dialog: a JEWTDialog without its own buttons, whose content
// is the wizard (pages and Back/Next/Finish/Cancel), which closes it with closeDialog.
package oracle.bali.ewt.wizard;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

import oracle.bali.ewt.dialog.JEWTDialog;

public class WizardDialog extends JEWTDialog {
  public WizardDialog(Frame owner, String title, Component wizard) {
    super(owner, title, 0);
    setContent(wizard);
  }

  public WizardDialog(Dialog owner, String title, Component wizard) {
    super(owner, title, 0);
    setContent(wizard);
  }
}
