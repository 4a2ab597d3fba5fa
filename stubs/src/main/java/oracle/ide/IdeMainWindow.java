package oracle.ide;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

/**
 * Stand-in for the host IDE's main window: a menu bar with File, View, Tools and Help, a dock on the
 * left for navigators, an editor area and a log pane.
 */
public class IdeMainWindow extends JFrame {
    public static final String ACTION_CATEGORY_FILE = "File";
    public static final String ACTION_CATEGORY_VIEW = "View";
    public static final String ACTION_CATEGORY_TOOLS = "Tools";
    public static final String ACTION_CATEGORY_HELP = "Help";

    private final JTabbedPane _dock = new JTabbedPane();
    private final JTabbedPane _editorArea = new JTabbedPane();
    private final JTextArea _log = new JTextArea(6, 80);

    IdeMainWindow(String title) {
        super(title);
        JMenuBar bar = new JMenuBar();
        for (String name : new String[] { ACTION_CATEGORY_FILE, ACTION_CATEGORY_VIEW, ACTION_CATEGORY_TOOLS,
                                          ACTION_CATEGORY_HELP }) {
            JMenu menu = new JMenu(name);
            menu.setName(name);
            bar.add(menu);
        }
        setJMenuBar(bar);
        _log.setEditable(false);
        _dock.setPreferredSize(new Dimension(300, 500));
        JSplitPane top = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, _dock, _editorArea);
        JSplitPane main = new JSplitPane(JSplitPane.VERTICAL_SPLIT, top, new JScrollPane(_log));
        main.setResizeWeight(0.8);
        getContentPane().add(main, BorderLayout.CENTER);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(1100, 750);
    }

    /** The top-level menu of the given title, or null. */
    public JMenu getMenu(String title) {
        JMenuBar bar = getJMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            if (title.equals(bar.getMenu(i).getText())) {
                return bar.getMenu(i);
            }
        }
        return null;
    }

    /** The left dock that holds navigators and other dockable windows. */
    public JTabbedPane getDock() {
        return _dock;
    }

    /** The area that holds open editors. */
    public JTabbedPane getEditorArea() {
        return _editorArea;
    }

    /** A tab of the dock or the editor area: its icon and title, and a button that closes it. */
    public static JPanel closableTab(String title, Icon icon, ActionListener close) {
        JPanel tab = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
        tab.setOpaque(false);
        tab.add(new JLabel(title, icon, JLabel.LEADING));
        JButton button = new JButton("x");
        button.setToolTipText("Close");
        button.setBorderPainted(false);
        button.setContentAreaFilled(false);
        button.setMargin(new Insets(0, 2, 0, 2));
        button.addActionListener(close);
        tab.add(button);
        return tab;
    }

    /** Appends a line to the log pane. */
    public void log(String line) {
        _log.append(line + "\n");
    }
}
