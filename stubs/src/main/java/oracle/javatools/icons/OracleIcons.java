// Stand-in for the host IDE's shared icon set. An icon is read from the class path under
// /oracle/javatools/icons/; a name with no image there gives an empty 16x16 icon, so layouts keep
// their size.
package oracle.javatools.icons;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class OracleIcons {
  private static final Map<String, Icon> s_icons = new HashMap<String, Icon>();

  private OracleIcons() {
  }

  public static synchronized Icon getIcon(String name) {
    Icon icon = s_icons.get(name);
    if (icon == null) {
      URL url = OracleIcons.class.getResource("/oracle/javatools/icons/" + name);
      icon = url != null ? new ImageIcon(url)
             : new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
      s_icons.put(name, icon);
    }
    return icon;
  }
}
