// Stand-in for the host IDE's standard dialog: a modal dialog around one content component, with
// the buttons chosen by the flags (OK, Cancel, Help, Close). runDialog shows it and reports
// whether it was closed with OK (or Close). Before an OK close, vetoable-change listeners get a
// "closed" change to TRUE; a PropertyVetoException keeps the dialog open.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

import oracle.bali.ewt.help.HelpUtils;
import oracle.ide.help.HelpSystem;

public class JEWTDialog extends JDialog {
  public static final int BUTTON_OK = 1;
  public static final int BUTTON_CANCEL = 2;
  public static final int BUTTON_HELP = 4;
  public static final int BUTTON_CLOSE = 16;
  public static final int BUTTON_DEFAULT = BUTTON_OK | BUTTON_CANCEL | BUTTON_HELP;

  private final VetoableChangeSupport _vetoes = new VetoableChangeSupport(this);
  private final JPanel _contentHolder = new JPanel(new BorderLayout());
  private final JButton _okButton;
  private final JButton _cancelButton;
  private Component _content;
  private Component _initialFocus;
  private Dimension _maximumInitialSize;
  private boolean _result;
  private boolean _closed;

  public JEWTDialog(Frame owner, String title, int buttons) {
    super(owner, title, true);
    _okButton = button(buttons, BUTTON_OK, UIManager.getString("OptionPane.okButtonText"));
    _cancelButton = button(buttons, BUTTON_CANCEL, UIManager.getString("OptionPane.cancelButtonText"));
    init(buttons);
  }

  public JEWTDialog(Dialog owner, String title, int buttons) {
    super(owner, title, true);
    _okButton = button(buttons, BUTTON_OK, UIManager.getString("OptionPane.okButtonText"));
    _cancelButton = button(buttons, BUTTON_CANCEL, UIManager.getString("OptionPane.cancelButtonText"));
    init(buttons);
  }

  private static JButton button(int buttons, int flag, String text) {
    return (buttons & flag) != 0 ? new JButton(text) : null;
  }

  private void init(int buttons) {
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    JPanel buttonBar = new JPanel(new BorderLayout());
    JPanel right = new JPanel(new FlowLayout(FlowLayout.RIGHT, 6, 0));
    if ((buttons & BUTTON_HELP) != 0) {
      JButton help = new JButton("Help");
      help.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          showHelp();
        }
      });
      JPanel left = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
      left.add(help);
      buttonBar.add(left, BorderLayout.WEST);
    }
    if (_okButton != null) {
      _okButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          closeDialog(true);
        }
      });
      right.add(_okButton);
      getRootPane().setDefaultButton(_okButton);
    }
    if ((buttons & BUTTON_CLOSE) != 0) {
      JButton close = new JButton("Close");
      close.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          closeDialog(true);
        }
      });
      right.add(close);
      if (_okButton == null)
        getRootPane().setDefaultButton(close);
    }
    if (_cancelButton != null) {
      _cancelButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          closeDialog(false);
        }
      });
      right.add(_cancelButton);
    }
    buttonBar.add(right, BorderLayout.EAST);
    buttonBar.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    _contentHolder.setBorder(BorderFactory.createEmptyBorder(8, 8, 0, 8));
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(_contentHolder, BorderLayout.CENTER);
    getContentPane().add(buttonBar, BorderLayout.SOUTH);

    getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
      .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
    getRootPane().getActionMap().put("cancel", new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        closeDialog(false);
      }
    });
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        closeDialog(false);
      }

      public void windowOpened(WindowEvent e) {
        if (_initialFocus != null)
          _initialFocus.requestFocusInWindow();
      }
    });
  }

  public void setContent(Component content) {
    if (_content != null)
      _contentHolder.remove(_content);
    _content = content;
    if (content != null)
      _contentHolder.add(content, BorderLayout.CENTER);
    _contentHolder.revalidate();
  }

  public Component getContent() {
    return _content;
  }

  public void setOKButtonEnabled(boolean enabled) {
    if (_okButton != null)
      _okButton.setEnabled(enabled);
  }

  public void setCancelButtonText(String text) {
    if (_cancelButton != null)
      _cancelButton.setText(text);
  }

  /** The component that gets the focus when the dialog opens. */
  public void setInitialFocus(Component component) {
    _initialFocus = component;
  }

  /** Caps the packed size with which the dialog first opens. */
  public void setMaximumInitialSize(Dimension size) {
    _maximumInitialSize = size;
  }

  public void addVetoableChangeListener(VetoableChangeListener listener) {
    _vetoes.addVetoableChangeListener(listener);
  }

  /**
   * Shows the dialog modally and returns true when it was closed with OK or Close. A dialog
   * already closed with closeDialog returns that result without showing.
   */
  public boolean runDialog() {
    if (_closed)
      return _result;
    pack();
    Dimension size = getSize();
    Dimension min = getMinimumSize();
    if (_maximumInitialSize != null)
      size = new Dimension(Math.min(size.width, _maximumInitialSize.width),
                           Math.min(size.height, _maximumInitialSize.height));
    setSize(Math.max(size.width, min.width), Math.max(size.height, min.height));
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return _result;
  }

  /**
   * Closes the dialog with the given result. A close with true is first offered to the vetoable
   * change listeners as "closed" going to TRUE; a veto keeps the dialog open.
   */
  public void closeDialog(boolean ok) {
    if (ok) {
      try {
        _vetoes.fireVetoableChange(new PropertyChangeEvent(this, "closed", Boolean.FALSE, Boolean.TRUE));
      } catch (PropertyVetoException e) {
        return;
      }
    }
    _result = ok;
    _closed = true;
    setVisible(false);
    dispose();
  }

  private void showHelp() {
    HelpSystem.getHelpSystem().showHelp(this, HelpUtils.getHelpID(_content));
  }
}
