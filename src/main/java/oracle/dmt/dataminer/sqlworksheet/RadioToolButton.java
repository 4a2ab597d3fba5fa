/*
 * A toolbar-style radio button bound to a ToggleAction. It takes its icon and initial selection
 * from the action, passes its own action and item events to that action, and copies the action's
 * later state changes back onto itself on the Swing event thread. Three shared static borders show
 * its state: lowered when selected, raised while the mouse is over an enabled button, and an empty
 * inactive border otherwise. itemStateChanged and the mouse handlers switch between these borders.
 * Its minimum, maximum and preferred sizes are all the same odd-sized preferred size.
 */
package oracle.dmt.dataminer.sqlworksheet;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.basic.BasicBorders;

public class RadioToolButton 
  extends JRadioButton 
  implements ItemListener, MouseListener, ToolbarItem
{
  private Action      _action;
  private final static Insets _margin = new Insets(2, 2, 2, 2);

  private final static Border _raised = 
    new CompoundBorder(new ThinBevel(0), 
                       new BasicBorders.MarginBorder());

                       
  private final static Border _lowered = 
    new CompoundBorder(new ThinBevel(1), 
                       new BasicBorders.MarginBorder());

                       
  private final static Border _inactive = 
    new CompoundBorder(new EmptyBorder(1, 1, 1, 1), 
                           new BasicBorders.MarginBorder());

  
  public RadioToolButton(ToggleAction action) 
  {
    // The cast assumes the action's SMALL_ICON value is an Icon or null. The action's current
    // state becomes the starting selection, so no item event fires for it.
    super((Icon)action.getValue(Action.SMALL_ICON),action.getState()); 
    
    _action = action;

    setHorizontalAlignment(SwingConstants.CENTER);
    setBorderPainted(true);
    // No item event fires for the starting selection, so the initial border is chosen here to
    // match it.
    setBorder(isSelected() ? _lowered : _inactive);
    setMargin(_margin);

    // never should have keyboard focus
    setRequestFocusEnabled(false);
    addItemListener(this);
    addMouseListener(this);

    setEnabled(action.isEnabled());
    addActionListener(action);
    // The action gets the same item events as the button's own listener, so it sees every
    // selection change made through the button.
    addItemListener(action);

    action.addPropertyChangeListener(new PropertyChangeAdaptor(this)
      {
        public void stateChanged(PropertyChangeEvent e)
        {
          final Boolean toggledState = (Boolean)e.getNewValue();
          // Property changes can arrive on any thread, so the selection update is posted to the
          // event thread. The check in run skips setSelected when the button already shows the new
          // state.
          SwingUtilities.invokeLater(
            new Runnable()
            {
              public void run()
              {
                if (RadioToolButton.this.isSelected() != toggledState.booleanValue())
                  RadioToolButton.this.setSelected(toggledState);
              }
            });
        }
      });
  }

  public final Action getAction() 
  {
    return _action;
  }

  public final void setAction(Action action) 
  {
    if (_action != null)
      return;
    
    _action = action;
  }

  public boolean isFocusable() 
  {
    return false;
  }  

  /**
   * Each even dimension is bumped by one, so 24x24 becomes 25x25 and 23x23 stays as it is.
   */
  public Dimension getPreferredSize() 
  {
    Dimension dim = super.getPreferredSize();
    if (dim != null) {
      if (dim.width % 2 == 0)
        ++dim.width;
      
      if (dim.height % 2 == 0)
        ++dim.height;
    }
    
    return dim;
  }  

  public Dimension getMaximumSize() 
  {
    // Returning the preferred size for maximum and minimum stops layouts from stretching or
    // shrinking the button.
    return getPreferredSize();
  }    

  public Dimension getMinimumSize() 
  {
    return getPreferredSize();
  }    
  
  public Icon getDisabledSelectedIcon() {
    
    Icon icon = super.getDisabledSelectedIcon();

    if (icon != null)
      return icon;

    // With no disabled-selected icon set, a disabled selected button falls back to the plain
    // disabled icon.
    return getDisabledIcon();
  }  
  
  public void itemStateChanged(ItemEvent itemEvent)
  {
    setBorder(isSelected() ? _lowered : _inactive);
  }

  public void mousePressed(MouseEvent mouseEvent)
  {
    
  }

  public void mouseReleased(MouseEvent mouseEvent)
  {
    
  }

  public void mouseClicked(MouseEvent mouseEvent)
  {
    
  }

  public void mouseEntered(MouseEvent mouseEvent)
  {
    // Only an enabled button is raised on hover; mouseExited then restores the border that matches
    // the selection.
    if (isEnabled())
      setBorder(_raised);
  }

  public void mouseExited(MouseEvent mouseEvent)
  {
    if (isSelected())
      setBorder(_lowered);
    else
      setBorder(_inactive);
  }
}
