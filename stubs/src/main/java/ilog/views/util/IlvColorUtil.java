package ilog.views.util;

import java.awt.Color;
import java.lang.reflect.Field;

/**
 * Stand-in for the host diagram library's colour helper: turns a colour written as text into a
 * Color.
 */
public class IlvColorUtil {
    private IlvColorUtil() {
    }

    /**
     * Reads "#rrggbb", "0xrrggbb", "rgb(r, g, b)" or a colour name such as "red" or "lightGray".
     * @return the colour, or null for null or text it cannot read
     */
    public static Color toColor(String text) {
        if (text == null) {
            return null;
        }
        String s = text.trim();
        try {
            if (s.startsWith("#") || s.toLowerCase().startsWith("0x")) {
                return Color.decode(s.startsWith("#") ? s : "#" + s.substring(2));
            }
            if (s.toLowerCase().startsWith("rgb(") && s.endsWith(")")) {
                String[] parts = s.substring(4, s.length() - 1).split(",");
                return new Color(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                                 Integer.parseInt(parts[2].trim()));
            }
            for (Field f : Color.class.getFields()) {
                if (f.getType() == Color.class && f.getName().replace("_", "").equalsIgnoreCase(s.replace("_", ""))) {
                    return (Color)f.get(null);
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
