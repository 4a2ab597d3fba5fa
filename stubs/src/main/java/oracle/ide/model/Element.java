package oracle.ide.model;

import java.util.Iterator;

import javax.swing.Icon;

/**
 * Stand-in for the host IDE's displayable model element: labels, icon, data and children.
 */
public interface Element {
    String getShortLabel();

    String getLongLabel();

    Icon getIcon();

    String getToolTipText();

    boolean mayHaveChildren();

    Iterator<Element> getChildren();

    Attributes getAttributes();

    Object getData();
}
