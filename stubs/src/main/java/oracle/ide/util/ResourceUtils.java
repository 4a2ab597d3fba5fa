package oracle.ide.util;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

/**
 * Stand-in for the host IDE's resource helpers: set a label's or button's text from a resource
 * string in which '&' marks the mnemonic letter ("&&" is a plain '&').
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** Sets the label's text and mnemonic, and makes it the label of the component. */
    public static void resLabel(JLabel label, Component labelFor, String text) {
        int[] index = new int[1];
        label.setText(strip(text, index));
        if (index[0] >= 0) {
            label.setDisplayedMnemonic(label.getText().charAt(index[0]));
            label.setDisplayedMnemonicIndex(index[0]);
        }
        label.setLabelFor(labelFor);
    }

    /** Sets the button's text and mnemonic. */
    public static void resButton(AbstractButton button, String text) {
        int[] index = new int[1];
        button.setText(strip(text, index));
        if (index[0] >= 0) {
            button.setMnemonic(button.getText().charAt(index[0]));
            button.setDisplayedMnemonicIndex(index[0]);
        }
    }

    private static String strip(String text, int[] mnemonicIndex) {
        mnemonicIndex[0] = -1;
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '&' && i + 1 < text.length()) {
                i++;
                if (text.charAt(i) != '&' && mnemonicIndex[0] < 0) {
                    mnemonicIndex[0] = sb.length();
                }
                sb.append(text.charAt(i));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
