package oracle.ide;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.ewt.help.HelpUtils;
import oracle.ide.cmd.ExitCommand;
import oracle.ide.config.IdeSettings;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.Menubar;
import oracle.ide.docking.DockStation;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.help.HelpSystem;
import oracle.ide.inspector.PropertyInspectorWindow;
import oracle.ide.model.Node;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.ide.view.View;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the host IDE: its start opens the main window and initializes, in order, every addin
 * that the plug-in's manifest (META-INF/extension.xml) names; Tools > Preferences lists the
 * preference pages it names, with Help on the shown page's topic; View > Refresh refreshes the
 * active view's selection. File > Save saves the node of the selected editor, File > Save All
 * the dirty nodes of the open editors, File > Close closes the selected editor tab (offering to save
 * its node first); closing the main window offers to save those first.
 */
public class Ide {
    public static final String MANIFEST = "META-INF/extension.xml";

    private static IdeMainWindow _mainWindow;
    private static final List<String> _addinClasses = new ArrayList<String>();
    private static final List<String> _preferencePages = new ArrayList<String>();
    private static final List<Addin> _addins = new ArrayList<Addin>();
    private static final List<IdeListener> _ideListeners = new CopyOnWriteArrayList<IdeListener>();
    private static final Map<String, Integer> _cmdIds = new HashMap<String, Integer>();
    private static final Map<Integer, String> _cmdNames = new HashMap<Integer, String>();

    /** The host's own View command that shows the property inspector window. */
    public static final int PROPERTY_INSPECTOR_CMD_ID = 33;
    /** The host's own View command that refreshes the active navigator's selection. */
    public static final int REFRESH_CMD_ID = 51;

    static {
        // The host's own commands that the plug-in finds by their fixed ids.
        hostCommand(17, "Cut");
        hostCommand(18, "Copy");
        hostCommand(19, "Paste");
        hostCommand(20, "Delete");
        hostCommand(PROPERTY_INSPECTOR_CMD_ID, "Property Inspector");
        hostCommand(REFRESH_CMD_ID, "Refresh");
        hostCommand(78, "Paste Special...");
    }

    /** Shows the property inspector window for its command. */
    private static final Controller _inspectorController = new Controller() {
        public boolean handleEvent(IdeAction action, Context context) {
            if (action.getCommandId() != PROPERTY_INSPECTOR_CMD_ID) {
                return false;
            }
            DockStation.getDockStation().setDockableVisible(PropertyInspectorWindow.getInstance(), true);
            return true;
        }

        public boolean update(IdeAction action, Context context) {
            return action.getCommandId() == PROPERTY_INSPECTOR_CMD_ID;
        }
    };
    private static final PropertyChangeSupport _activeViewListeners = new PropertyChangeSupport(Ide.class);

    private static void hostCommand(int id, String name) {
        _cmdIds.put(name, id);
        _cmdNames.put(id, name);
    }
    private static final Map<String, String> _pageLabels = new HashMap<String, String>();
    private static String _extensionId;
    private static String _extensionVersion;
    private static View _activeView;
    private static Menubar _menubar;
    private static IdeSettings _settings;

    private Ide() {
    }

    public static void main(String[] args) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                startup(Ide.class.getClassLoader().getResource(MANIFEST)).setVisible(true);
            }
        });
    }

    /**
     * Opens the main window, reads the manifest and initializes its addins in order, then tells the
     * IdeListeners that the addins are loaded. An addin that fails is reported on the log pane and
     * stderr, and the rest go on.
     * @return the main window
     */
    public static IdeMainWindow startup(URL manifest) {
        _mainWindow = new IdeMainWindow(getProgramName());
        _menubar = new Menubar();
        _mainWindow.getEditorArea().addChangeListener(e -> setActiveView(EditorManager.getEditorManager().getCurrentEditor()));
        _mainWindow.addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent e) {
                for (IdeListener l : _ideListeners) {
                    l.mainWindowOpened(new IdeEvent(_mainWindow));
                }
            }

            public void windowClosing(WindowEvent e) {
                List<Node> dirty = dirtyNodes();
                if (!dirty.isEmpty() &&
                    JOptionPane.showConfirmDialog(_mainWindow, "Save changes to " + dirty + "?", getProgramName(),
                                                  JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                    saveAll();
                }
                for (IdeListener l : _ideListeners) {
                    l.mainWindowClosing(new IdeEvent(_mainWindow));
                }
                ExitCommand.runShutdownHooks();
            }
        });
        readManifest(manifest);
        JMenu file = _mainWindow.getMenu(IdeMainWindow.ACTION_CATEGORY_FILE);
        file.add(new AbstractAction("Save") {
            public void actionPerformed(ActionEvent e) {
                Editor editor = EditorManager.getEditorManager().getCurrentEditor();
                if (editor != null && editor.getContext() != null && editor.getContext().getNode() != null) {
                    save(editor.getContext().getNode());
                }
            }
        }).setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK));
        file.add(new AbstractAction("Save All") {
            public void actionPerformed(ActionEvent e) {
                saveAll();
            }
        });
        file.add(new AbstractAction("Close") {
            public void actionPerformed(ActionEvent e) {
                EditorManager.getEditorManager().closeDocument(_mainWindow.getEditorArea().getSelectedComponent());
            }
        });
        _mainWindow.getMenu(IdeMainWindow.ACTION_CATEGORY_TOOLS).add(new AbstractAction("Preferences...") {
            public void actionPerformed(ActionEvent e) {
                showPreferences();
            }
        });
        IdeAction inspect = IdeAction.find(PROPERTY_INSPECTOR_CMD_ID);
        inspect.addController(_inspectorController);
        _mainWindow.getMenu(IdeMainWindow.ACTION_CATEGORY_VIEW).add(_menubar.createMenuItem(inspect));
        _mainWindow.getMenu(IdeMainWindow.ACTION_CATEGORY_VIEW).add(_menubar.createMenuItem(IdeAction.find(REFRESH_CMD_ID)));
        for (String name : _addinClasses) {
            try {
                Addin addin = (Addin) newInstance(name);
                addin.initialize();
                _addins.add(addin);
                log("Initialized addin " + name);
            } catch (Throwable t) {
                log("Addin " + name + " failed to initialize: " + t);
                t.printStackTrace();
            }
        }
        for (IdeListener l : _ideListeners) {
            try {
                l.addinsLoaded(new IdeEvent(_mainWindow));
            } catch (Throwable t) {
                log("Addin " + l.getClass().getName() + " failed after the addins loaded: " + t);
                t.printStackTrace();
            }
        }
        return _mainWindow;
    }

    /** The dirty nodes of the open editors, each once. */
    private static List<Node> dirtyNodes() {
        List<Node> nodes = new ArrayList<Node>();
        for (Editor editor : EditorManager.getEditorManager().getAllEditors()) {
            Node node = editor.getContext() == null ? null : editor.getContext().getNode();
            if (node != null && node.isDirty() && !nodes.contains(node)) {
                nodes.add(node);
            }
        }
        return nodes;
    }

    /** Saves every dirty node of the open editors. */
    private static void saveAll() {
        for (Node node : dirtyNodes()) {
            save(node);
        }
    }

    /**
     * Saves the node and marks it clean; a failure is shown and logged, and the node stays dirty.
     * @return whether the node was saved
     */
    public static boolean save(Node node) {
        try {
            node.save();
            node.markDirty(false);
            return true;
        } catch (Exception e) {
            log("Cannot save " + node.getShortLabel() + ": " + e);
            JOptionPane.showMessageDialog(_mainWindow, "Cannot save " + node.getShortLabel() + ": " + e.getMessage(),
                                          getProgramName(), JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }

    private static void readManifest(URL manifest) {
        _addinClasses.clear();
        _preferencePages.clear();
        _addins.clear();
        _pageLabels.clear();
        if (manifest == null) {
            log("No manifest " + MANIFEST + " on the class path");
            return;
        }
        try (InputStream in = manifest.openStream()) {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            Element root = doc.getDocumentElement();
            _extensionId = root.getAttribute("id");
            _extensionVersion = root.getAttribute("version");
            PropertyInspectorWindow.readManifest(doc);
            NodeList addins = doc.getElementsByTagName("addin");
            for (int i = 0; i < addins.getLength(); i++) {
                _addinClasses.add(addins.item(i).getTextContent().trim());
            }
            NodeList pages = doc.getElementsByTagName("page");
            for (int i = 0; i < pages.getLength(); i++) {
                String page = pages.item(i).getTextContent().trim();
                _preferencePages.add(page);
                String label = ((Element) pages.item(i)).getAttribute("label");
                _pageLabels.put(page, label.isEmpty() ? page.substring(page.lastIndexOf('.') + 1) : label);
            }
        } catch (Exception e) {
            log("Cannot read the manifest " + manifest + ": " + e);
        }
    }

    /** Instantiates a manifest class through its no-argument constructor, private ones too. */
    static Object newInstance(String className) throws Exception {
        Constructor<?> c = Class.forName(className).getDeclaredConstructor();
        c.setAccessible(true);
        return c.newInstance();
    }

    /** Shows the preferences dialog at its first page. */
    public static void showPreferences() {
        showPreferences(null);
    }

    /**
     * Shows a dialog that lists the manifest's preference pages by label, starting at the page of
     * the label if one is given. A DefaultTraversablePanel page gets onEntry with a
     * TraversableContext over the preferences when it shows, and onExit when it is left or on OK;
     * a TraversalException keeps it showing and its message is shown. Help shows the page's topic.
     */
    public static void showPreferences(String selectLabel) {
        final JDialog dialog = new JDialog(_mainWindow, "Preferences", true);
        final TraversableContext context =
            new TraversableContext(new Namespace(), TraversableContext.FORWARD_TRAVERSAL);
        final DefaultListModel<String> names = new DefaultListModel<String>();
        for (String page : _preferencePages) {
            names.addElement(_pageLabels.get(page));
        }
        final JList<String> list = new JList<String>(names);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        final JPanel pagePanel = new JPanel(new BorderLayout());
        final Map<String, Component> pages = new HashMap<String, Component>();
        final int[] shown = { -1 };
        list.addListSelectionListener(e -> {
            int index = list.getSelectedIndex();
            if (e.getValueIsAdjusting() || index < 0 || index == shown[0]) {
                return;
            }
            if (shown[0] >= 0 && !leavePage(pages.get(_preferencePages.get(shown[0])), context, dialog)) {
                list.setSelectedIndex(shown[0]);
                return;
            }
            shown[0] = index;
            pagePanel.removeAll();
            String page = _preferencePages.get(index);
            try {
                Component c = pages.get(page);
                if (c == null) {
                    c = (Component) newInstance(page);
                    pages.put(page, c);
                }
                if (c instanceof DefaultTraversablePanel) {
                    ((DefaultTraversablePanel) c).onEntry(context);
                }
                pagePanel.add(c, BorderLayout.CENTER);
            } catch (Throwable t) {
                pagePanel.add(new JLabel(page + ": " + t), BorderLayout.CENTER);
                log("Preference page " + page + " failed: " + t);
            }
            pagePanel.revalidate();
            pagePanel.repaint();
        });
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> {
            if (shown[0] < 0 || leavePage(pages.get(_preferencePages.get(shown[0])), context, dialog)) {
                dialog.dispose();
            }
        });
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(e -> dialog.dispose());
        JButton help = new JButton("Help");
        help.addActionListener(e -> HelpSystem.getHelpSystem().showHelp(dialog, shown[0] < 0 ? null :
            HelpUtils.getHelpID(pages.get(_preferencePages.get(shown[0])))));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(help);
        buttons.add(ok);
        buttons.add(cancel);
        dialog.getContentPane().add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(list), pagePanel),
                                    BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        int start = selectLabel == null ? -1 : names.indexOf(selectLabel);
        if (start < 0 && !names.isEmpty()) {
            start = 0;
        }
        if (start >= 0) {
            list.setSelectedIndex(start);
        }
        dialog.setSize(800, 550);
        dialog.setLocationRelativeTo(_mainWindow);
        dialog.setVisible(true);
    }

    private static boolean leavePage(Component page, TraversableContext context, Component parent) {
        if (page instanceof DefaultTraversablePanel) {
            try {
                ((DefaultTraversablePanel) page).onExit(context);
            } catch (TraversalException e) {
                if (e.getMessage() != null) {
                    JOptionPane.showMessageDialog(parent, e.getMessage(), getProgramName(), JOptionPane.ERROR_MESSAGE);
                }
                return false;
            }
        }
        return true;
    }

    public static IdeMainWindow getMainWindow() {
        return _mainWindow;
    }

    /** The addins that initialized, in manifest order. */
    public static List<Addin> getAddins() {
        return _addins;
    }

    /** The preference page classes the manifest names. */
    public static List<String> getPreferencePages() {
        return _preferencePages;
    }

    /** The label of the manifest's preference page class. */
    public static String getPreferencePageLabel(String pageClass) {
        return _pageLabels.get(pageClass);
    }

    /** The menu bar of the main window. */
    public static Menubar getMenubar() {
        return _menubar;
    }

    public static synchronized IdeSettings getSettings() {
        if (_settings == null) {
            _settings = new IdeSettings();
        }
        return _settings;
    }

    /** The view whose context actions run in: the selected editor or the last focused window. */
    public static View getActiveView() {
        return _activeView;
    }

    /** Makes the view the active one and tells the active view listeners if it changed. */
    public static void setActiveView(View view) {
        View old = _activeView;
        _activeView = view;
        _activeViewListeners.firePropertyChange("activeView", old, view);
    }

    /** Adds a listener told (property "activeView") when another view becomes the active one. */
    public static void addActiveViewListener(PropertyChangeListener listener) {
        _activeViewListeners.addPropertyChangeListener(listener);
    }

    /** A new command id for the name; a name asked for again gets its id again. */
    public static int createCmdID(String name) {
        return findOrCreateCmdID(name);
    }

    /** The command id of the name, made on first request. */
    public static synchronized int findOrCreateCmdID(String name) {
        Integer id = _cmdIds.get(name);
        if (id == null) {
            id = 1000 + _cmdIds.size();
            _cmdIds.put(name, id);
            _cmdNames.put(id, name);
        }
        return id;
    }

    /** The name a command id was made for, or null for ids not made by this class. */
    public static synchronized String getCmdName(int id) {
        return _cmdNames.get(id);
    }

    public static void addIdeListener(IdeListener listener) {
        _ideListeners.add(listener);
    }

    public static void removeIdeListener(IdeListener listener) {
        _ideListeners.remove(listener);
    }

    /** The id the manifest's extension element gives, or null. */
    static String getExtensionId() {
        return _extensionId;
    }

    /** The version the manifest's extension element gives ("" if none). */
    public static String getProductVersion() {
        return _extensionVersion == null ? "" : _extensionVersion;
    }

    public static String getProgramName() {
        return "Data Miner";
    }

    /** Writes a line to the main window's log pane and to stderr. */
    public static void log(String line) {
        System.err.println(line);
        if (_mainWindow != null) {
            _mainWindow.log(line);
        }
    }
}
