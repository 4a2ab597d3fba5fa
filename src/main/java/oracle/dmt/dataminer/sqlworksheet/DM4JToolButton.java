/*
 * Builds a toolbar-style button from an Action, whose label can be hidden and whose icons are read
 * from the action only on first request. Two flags record whether the normal and disabled icons
 * have been fetched yet, and configurePropertiesFromAction resets both. A static initializer
 * copies every "Button." look-and-feel default under the "DM4JToolButton." prefix, then adds its
 * own border, margin, text-icon gap and UI class name. It runs again on each look-and-feel change,
 * so updateUI can always find the delegate through UIManager.
 */
package oracle.dmt.dataminer.sqlworksheet;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.InsetsUIResource;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicBorders;

public class DM4JToolButton extends JButton
{
	/**
	 * Creates a toolbar button whose properties are taken from
	 * the <code>Action</code> supplied.
	 * <p>
	 * This method ensures that listeners will be added appropriately.
	 * @param a the action on which to base this button's properties
	 * @see	Action
	 */
	public DM4JToolButton(Action a) {
		// The superclass constructor applies the action before this class's field initializers
		// run, and textVisible starts false, so the action's name is dropped until
		// setLabelVisible(true) is called.
		super(a);
		init();
	}

	public final void setLabelVisible(boolean visible) {
		if (visible == textVisible)
			return;

		Action action = getAction();
		// The flag must be set before setText, because the overridden setText ignores text while
		// the flag is false.
		textVisible = visible;

		if (textVisible)
			setText((String)action.getValue(Action.NAME));
		else
			super.setText(null);
	}

	public final boolean getLabelVisible() { return textVisible; }

	public final void setIconVisible(boolean visible) {
		if (visible == iconVisible)
			return;
		iconVisible = visible;
		// getIcon may first load the icon from the action; the same icon is then reused as the
		// pressed and selected icon.
		Icon icon = getIcon();
		if (icon != null) {
			setIcon(icon);
			setPressedIcon(icon);
			setSelectedIcon(icon);
		}
	}

	public final boolean getIconVisible() { return iconVisible; }

	protected void init() {}

	Toolbar getToolbar() {
		// Returns null unless the direct parent is a Toolbar.
		Container parent = this.getParent();
		if ( parent instanceof Toolbar )
			return (Toolbar)parent;
		else
			return null;
	}

	private static final void updateLookAndFeelDefaults() {
		UIDefaults defaults = UIManager.getLookAndFeelDefaults();

		// The key set is copied first because the loop puts new keys into the same defaults table
		// it iterates.
		Enumeration en = new Vector(defaults.keySet()).elements();
		while (en.hasMoreElements()) {
			Object key = en.nextElement();
			if (key instanceof String) {
				String str = (String)key;
				if (str.startsWith("Button.")) {
					Object value = defaults.get(key);
					if (value != null)
						defaults.put("DM4JToolButton." + str.substring(str.indexOf('.') + 1), value);
				}
			}
		}

		// The outer border paints the rollover highlight, and the inner MarginBorder adds the
		// button's margin.
		BorderUIResource.CompoundBorderUIResource cbuir =
			new BorderUIResource.CompoundBorderUIResource(new ToolButtonBorder(defaults.getColor("controlShadow"),
			                                           defaults.getColor("controlLtHighlight")),
			                      new BasicBorders.MarginBorder());
		// These entries are put after the copy loop, so they replace the copied Button border,
		// margin and gap; the first pair maps the UI class ID to the delegate class that
		// UIManager.getUI creates.
		defaults.putDefaults(new Object[] {"DM4JToolButtonUI", "oracle.dmt.dataminer.sqlworksheet.DM4JToolButtonUI",
		                                   "DM4JToolButton.border", cbuir,
		                                   "DM4JToolButton.margin", new InsetsUIResource(2, 2, 2, 2),
		                                   "DM4JToolButton.textIconGap", new Integer(0)});
	}

	protected final void layoutToolbar() {
		Toolbar toolbar = this.getToolbar();
		if ( toolbar != null )
		{
			toolbar.validate();
		}
	}

	public void setText(String text) {
		// While the label is hidden, every text change is dropped, including those coming from the
		// action.
		if (this.textVisible)
		{
			super.setText(text);
		}
	}

	public void updateUI() { setUI(UIManager.getUI(this)); }

	public String getUIClassID()	               { return uiClassID; }
	public int getHorizontalTextPosition()         { return CENTER; }
	/**
	 * A button without text centres its content, and one with text aligns it to the bottom.
	 */
	public int getVerticalAlignment()              { return (getText() == null || getText().length() == 0) ? CENTER : BOTTOM; }
	public int getVerticalTextPosition()           { return BOTTOM; }

	public boolean isRolloverEnabled()             { return true; }
	public boolean isRequestFocusEnabled()         { return false; }
	public boolean isDefaultCapable()              { return false; }
	public void setDefaultCapable(boolean val)     { }
	protected void configurePropertiesFromAction(Action a) {
		// Clearing both flags makes the next getIcon and getDisabledIcon read the new action's
		// icons.
		checkedForIcon = false;
		checkedForDisabledIcon = false;
		Boolean b = (Boolean)getClientProperty("hideActionText");
		// Text is hidden only when "hideActionText" is the Boolean.TRUE instance, since it is
		// compared by identity; a null action leaves the button enabled.
		setText(((a != null) && ((b == null) || (b != Boolean.TRUE))) ? (String)a.getValue(Action.NAME) : null);
		setEnabled((a != null)?a.isEnabled():true);
	}

	public Icon getIcon() {
		if (!checkedForIcon) {
			Action action = getAction();
			checkedForIcon = true;
			setIcon((action != null) ? (Icon)action.getValue(Action.SMALL_ICON) : null);
		}
	  return super.getIcon();
	}

	public void setIcon(Icon icon) {
		checkedForIcon = true;
		super.setIcon(icon);
	}

	/**
	 * Loads any pending action icon first, so a later lazy load does not run after this pressed
	 * icon has been set.
	 */
	public void setPressedIcon(Icon icon) {
		if (!checkedForIcon)
			getIcon();
		super.setPressedIcon(icon);
	}

	public Icon getDisabledIcon() {
		if (!checkedForIcon)
			getIcon();
		if (!checkedForDisabledIcon) {
			Action action = getAction();
			checkedForDisabledIcon = true;
			// The disabled icon is the action's "DisabledIcon" value, or null when the action has
			// none.
			setDisabledIcon((action == null) ? null : (Icon)action.getValue("DisabledIcon"));
		}
		return super.getDisabledIcon();
	}

	public void setDisabledIcon(Icon icon) {
		checkedForDisabledIcon = true;
		super.setDisabledIcon(icon);
	}

	/**
	 * For w=20, h=10, the top (0,0)-(18,0) and left (0,1)-(0,8) lines get one colour, and the
	 * right (19,0)-(19,9) and bottom (0,9)-(18,9) lines get the other; when depressed, the
	 * highlight goes top-left.
	 */
	public static void drawHighlightBorder(Graphics g, int x, int y, int w, int h,
	                                       boolean depressed, Color shadow, Color highlight) {

		Color oldColor = g.getColor();

		g.translate(x, y);
		g.setColor(depressed ? highlight : shadow);
		g.drawLine(0, 0, w-2, 0);
		g.drawLine(0, 1, 0, h-2);

		g.setColor(depressed ? shadow : highlight);
		g.drawLine(w-1, 0, w-1, h-1);
		g.drawLine(0, h-1, w-2, h-1);

		// The translation and colour are restored so the caller's Graphics state is left
		// unchanged.
		g.translate(-x, -y);
		g.setColor(oldColor);
	}

	private boolean textVisible;
	private boolean iconVisible = true;

	private static final String uiClassID = "DM4JToolButtonUI";
	private static final String uiPackageID = "oracle.dmt.dataminer.sqlworksheet.";

  private boolean checkedForIcon;
  private boolean checkedForDisabledIcon;

  static
  {
	  // Make sure we have set up our lookandfeel and use a property change listener
	  // to add them when needed
	  updateLookAndFeelDefaults();
	  UIManager.addPropertyChangeListener(new PropertyChangeListener() {
		  public void propertyChange(PropertyChangeEvent e) {
			  // A new look and feel replaces the defaults table, so the copied keys must be added
			  // again.
			  if (e.getPropertyName().equals("lookAndFeel"))
				  updateLookAndFeelDefaults();
		  }
	  });
   }

	private static final class ToolButtonBorder extends AbstractBorder implements UIResource {
		private ToolButtonBorder(Color shadow, Color highlight) {
			this.shadow = shadow;
			this.highlight = highlight;
		}

		public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
			if (c instanceof AbstractButton) {
				ButtonModel model = ((DM4JToolButton)c).getModel();

				// The border is drawn only while the button is enabled and either under the mouse
				// or pressed and armed, and then always as depressed.
				if (model != null && model.isEnabled()) {
					boolean isPressed;
					boolean isRollover = model.isRollover();
					isPressed = (model.isPressed() && model.isArmed());

					if (isPressed || isRollover) {
						drawHighlightBorder(g, x, y, w, h, true, shadow, highlight);
					}
				}
			}
		}

		/**
		 * The 1-pixel insets are reserved even when nothing is painted, so the button keeps its
		 * size on rollover.
		 */
		public Insets getBorderInsets(Component c) { return new Insets(1, 1, 1, 1); }

		private Color shadow;
		private Color highlight;
	}

}
