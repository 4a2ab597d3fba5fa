/*
 * Mirrors an Action's property changes onto one button by dispatching on each event's property
 * name to a per-property handler. Name, tooltip, enabled state, small icon and mnemonic are copied
 * onto the button, while "State" and "Accelerator" events are accepted and do nothing. Handlers
 * are protected, so a subclass can change how each property is applied.
 */
package oracle.dmt.dataminer.sqlworksheet;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * Update properties of button
 */
public class PropertyChangeAdaptor implements PropertyChangeListener {

    private AbstractButton adaptee;

    public PropertyChangeAdaptor(AbstractButton b) {
        adaptee = b;
    }

    public void propertyChange(PropertyChangeEvent e) {
        String pname = e.getPropertyName();

        // Property names that match no branch are ignored.
        if (pname.equals (Action.NAME)) {
            nameChanged(e);
        }
        else if (pname.equals(Action.SHORT_DESCRIPTION)) {
            tooltipChanged (e);
        }
        else if (pname.equals ("enabled")) {
            enabledChanged (e);
        }
        else if (pname.equals (Action.SMALL_ICON)) {
            smallIconChanged (e);
        }
        else if (pname.equals (Action.MNEMONIC_KEY)) {
            mnemonicChanged (e);
        }
        else if (pname.equals ("State")) {
            stateChanged (e);
        }
        else if (pname.equals ("Accelerator")) {
            acceleratorChanged (e);
        }
    }

    protected void nameChanged (PropertyChangeEvent e) {
        adaptee.setText ((String) e.getNewValue ());
        adaptee.repaint ();
    }
    
    protected void tooltipChanged (PropertyChangeEvent e) {
        adaptee.setToolTipText ((String) e.getNewValue ());
    }

    protected void enabledChanged (PropertyChangeEvent e) {
        // The new value is cast to Boolean and unboxed before it is applied.
        Boolean enable = (Boolean) e.getNewValue ();
        adaptee.setEnabled (enable.booleanValue ());
        adaptee.repaint ();
    }

    protected void smallIconChanged (PropertyChangeEvent e) {
        Icon icon = (Icon) e.getNewValue ();
        adaptee.setIcon (icon);
        // The button is invalidated because a new icon can change its preferred size.
        adaptee.invalidate ();
        adaptee.repaint ();
    }

    protected void mnemonicChanged (PropertyChangeEvent e) {
        // The new value is cast to Integer and unboxed as the key code.
        Integer mnemonic = (Integer) e.getNewValue ();
        adaptee.setMnemonic (mnemonic.intValue ());
        adaptee.invalidate ();
        adaptee.repaint ();
    }

    protected void stateChanged (PropertyChangeEvent e) {
    }

    protected void acceleratorChanged (PropertyChangeEvent e) {
    }
}
