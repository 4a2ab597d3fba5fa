package oracle.dmt.dataminer.controls;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * A read-only, wrapping hint text in a small grey font, such as the hint
 * under a property panel.
 */
public class HintLabel extends JTextArea
{
  public HintLabel()
  {
    this("");
  }

  public HintLabel(String text)
  {
    super(text);
    setEditable(false);
    setFocusable(false);
    setLineWrap(true);
    setWrapStyleWord(true);
    setOpaque(false);
    setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
    Font font = UIManager.getFont("Label.font");
    if (font != null)
      setFont(font.deriveFont(Font.ITALIC));
    setForeground(Color.GRAY);
  }
}
