/*
 * Static Swing helpers: applying label text, mnemonics and accessible names from mnemonic-marked
 * keys, building absolute class-path resource paths from a class's package, loading icons, and
 * shortening long strings in the middle with three dots.
 */
package oracle.dmt.dataminer.utils;

import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

import oracle.bali.share.nls.StringUtils;

public class UIResourceHelper {

    private UIResourceHelper() {
    }

    /**
     * Each key is the marked label text: the stripped text becomes the component text and
     * accessible name, and a nonzero mnemonic is set only on labels, check boxes and buttons;
     * other components get just the accessible name.
     */
    public static void setComponentText(Map<String, JComponent> descToComponentMap) {

        for(String key:descToComponentMap.keySet()) {

            JComponent comp = descToComponentMap.get(key);
            String name = StringUtils.stripMnemonic(key);
            int mn = StringUtils.getMnemonicKeyCode(key);


            if(comp instanceof JLabel) {
                ((JLabel)comp).setText(name);
                if(mn != 0) {
                    ((JLabel)comp).setDisplayedMnemonic(mn);
                }
            }else if (comp instanceof JCheckBox) {
                ((JCheckBox)comp).setText(name);
                if(mn != 0) {
                    ((JCheckBox)comp).setMnemonic(mn);
                }
            }else if(comp instanceof JButton ) {
                ((JButton)comp).setText(name);
                if(mn != 0) {
                    ((JButton)comp).setMnemonic(mn);
                }
            }
            comp.getAccessibleContext().setAccessibleName(name);
        }
    }

    public static String getAbsoluteResourcePath(Class cls, String resourceFileName) {
        String packageName = cls.getPackage().getName();
        // Example: a class in package a.b with "icon.png" gives "/a/b/icon.png"; the path is also
        // printed to standard output.
        String resourcePathName = "/"+packageName.replace('.','/')+"/"+resourceFileName;
        System.out.println(resourcePathName);
        return resourcePathName;
    }

    public static ImageIcon getImageIcon(Class cls, String resourceName) {

        return new ImageIcon(cls.getResource(resourceName));
    }

    public static String trucateUIStringMiddle(String input, int maxlen) {
      //Make sure that input.length() < maxlen
      if (input.length() < maxlen) {
        return input;
      }
      //maxlen - # of dots
      int numChars;
      int begOffset;
      int endOffset;
      String beg;
      String end;
      String resultStr;
      
      // Three characters are reserved for the dots and the leading part rounds down: length 12
      // with maxlen 9 gives "abc...jkl", and maxlen 10 keeps 3 leading and 4 trailing characters.
      // maxlen must be at least 3.
      numChars = maxlen - 3;
      begOffset = numChars / 2;
      endOffset = input.length() - (numChars - begOffset);
      beg = input.substring(0, begOffset);
      end = input.substring(endOffset, input.length());
      resultStr = beg + "..." + end;

      return resultStr;
    }

}
