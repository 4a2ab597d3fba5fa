// Stand-in for the host IDE's titled component: a bar with a label on the left and a control bar
// on the right, above the component itself.
package oracle.javatools.ui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class ComponentWithTitlebar<T extends JComponent> extends JPanel {
  private final JPanel _titlebar = new JPanel(new BorderLayout(8, 0));
  private JLabel _label;
  private ControlBar _controlBar;
  private T _component;

  public ComponentWithTitlebar() {
    super(new BorderLayout());
    _titlebar.setBorder(BorderFactory.createCompoundBorder(
      BorderFactory.createMatteBorder(0, 0, 1, 0, UIManager.getColor("Separator.foreground")),
      BorderFactory.createEmptyBorder(2, 4, 2, 2)));
    add(_titlebar, BorderLayout.NORTH);
  }

  public void setLabel(JLabel label) {
    if (_label != null)
      _titlebar.remove(_label);
    _label = label;
    if (label != null) {
      if (label.getLabelFor() == null && _component != null)
        label.setLabelFor(_component);
      _titlebar.add(label, BorderLayout.WEST);
    }
    revalidate();
  }

  public void setControlBar(ControlBar controlBar) {
    if (_controlBar != null)
      _titlebar.remove(_controlBar);
    _controlBar = controlBar;
    if (controlBar != null)
      _titlebar.add(controlBar, BorderLayout.EAST);
    revalidate();
  }

  public void setComponent(T component) {
    if (_component != null)
      remove(_component);
    _component = component;
    if (component != null) {
      add(component, BorderLayout.CENTER);
      if (_label != null && _label.getLabelFor() == null)
        _label.setLabelFor(component);
    }
    revalidate();
    repaint();
  }
}
