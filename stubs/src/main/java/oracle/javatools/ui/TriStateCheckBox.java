// Stand-in for the host IDE's three-state check box: checked, unchecked or partial (shown with a
// dash). A click moves FALSE -> TRUE -> PARTIAL (only when the user may set partial) -> FALSE.
package oracle.javatools.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

public class TriStateCheckBox extends JCheckBox {
  public enum State { TRUE, FALSE, PARTIAL }

  private State _state = State.FALSE;
  private boolean _canUserSetPartial;

  public TriStateCheckBox() {
    setModel(new JToggleButton.ToggleButtonModel() {
      private boolean _clicked;

      public void setPressed(boolean pressed) {
        _clicked = isPressed() && !pressed && isArmed() && isEnabled();
        super.setPressed(pressed);
        _clicked = false;
      }

      public void setSelected(boolean selected) {
        if (_clicked) {
          _clicked = false;
          advance();
          return;
        }
        super.setSelected(selected);
      }
    });
    final Icon box = UIManager.getIcon("CheckBox.icon");
    if (box != null)
      setIcon(new Icon() {
        public void paintIcon(Component c, Graphics g, int x, int y) {
          box.paintIcon(c, g, x, y);
          if (_state == State.PARTIAL) {
            g.setColor(isEnabled() ? Color.DARK_GRAY : Color.GRAY);
            int w = getIconWidth(), h = getIconHeight();
            g.fillRect(x + w / 4, y + h / 2 - 1, w / 2, 2);
          }
        }

        public int getIconWidth() {
          return box.getIconWidth();
        }

        public int getIconHeight() {
          return box.getIconHeight();
        }
      });
  }

  private void advance() {
    if (_state == State.FALSE)
      setState(State.TRUE);
    else if (_state == State.TRUE && _canUserSetPartial)
      setState(State.PARTIAL);
    else
      setState(State.FALSE);
  }

  public State getState() {
    return _state;
  }

  public void setState(State state) {
    _state = state != null ? state : State.FALSE;
    getModel().setSelected(_state == State.TRUE);
    repaint();
  }

  /** Whether a click may lead to PARTIAL; setState may always set it. */
  public void setCanUserSetPartial(boolean canUserSetPartial) {
    _canUserSetPartial = canUserSetPartial;
  }
}
