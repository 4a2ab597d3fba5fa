package oracle.dmt.dataminer.sqlworksheet;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

public class DM4JToolButtonUI extends BasicButtonUI
{
	/**
	 * Every button shares the single instance returned here.
	 */
	public static ComponentUI createUI(JComponent c) {
		return toolButtonUI;
	}

	static final int POPUP_WIDTH = 14;
	static final String propertyPrefix = "DM4JToolButton.";

	//
	// Instance Variables
	//
	private	boolean	inPaintIcon;

	//
	// Setup and cleanup
	//
	public DM4JToolButtonUI() {}

	/**
	 * Size is the icon plus 8 pixels wide and 7 high, so a 16x16 icon gives 24x23. Text does not
	 * count toward the size.
	 */
	public Dimension getPreferredSize(JComponent c)
	{
		final DM4JToolButton tb = (DM4JToolButton) c;

		Dimension d = new Dimension(tb.getIcon().getIconWidth() + 8,  tb.getIcon().getIconHeight() + 7);

		return d;
	}

	//
	// Paint Methods
	//

	/*  Draw button in the pressed state
	*/
	protected void paintButtonPressed(Graphics g, AbstractButton b) {
		// Only sets the text shift offset; no pressed background is painted.
		setTextShiftOffset();
	}


	/**
	 * Draw the button's text if there is any.
	 * @param g used for drawing
	 * @param c button to be drawn
	 * @param textRect bounds for the button's text
	 * @param text button's text
	*/
	protected void paintText(Graphics g, JComponent c, Rectangle textRect, String text)
	{
		DM4JToolButton tb = (DM4JToolButton)c;

		super.paintText(g, c, textRect, text);

	}

	protected void clearTextShiftOffset() {

		// Keep the shift offset while the icon is being painted
		if (!inPaintIcon)
			super.clearTextShiftOffset();
	}


	private static final DM4JToolButtonUI toolButtonUI = new DM4JToolButtonUI();

    /**
     * Starts from the basic button size, grows the height to fill the parent's inner height, then
     * squares it to the larger side. For example, 20x30 in a parent 40 high with 2+2 insets
     * becomes 36x36.
     */
    protected static Dimension getToolbarButtonPreferredSize( AbstractButton b, int defaultTextIconGap )
    {
        Dimension d = BasicGraphicsUtils.getPreferredButtonSize(b, defaultTextIconGap);

        Container parent = b.getParent();
        if (parent != null)
        {
            Insets parentInsets = parent.getInsets();
            int parentMinHeight = parent.getHeight()
                - (parentInsets.top + parentInsets.bottom);
            if ( d.height < parentMinHeight )
            {
                d.height = parentMinHeight;
            }
        }
        if ( d.width  != d.height )
	    d.width = d.height = Math.max(d.width, d.height);
        return d;
    }
}
