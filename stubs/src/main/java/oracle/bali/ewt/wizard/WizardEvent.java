// Stand-in for the host IDE's wizard event: the wizard whose page or state changed.
package oracle.bali.ewt.wizard;

import java.util.EventObject;

public class WizardEvent extends EventObject {
  public WizardEvent(Object wizard) {
    super(wizard);
  }
}
