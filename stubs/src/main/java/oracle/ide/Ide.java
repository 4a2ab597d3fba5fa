package oracle.ide;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the host IDE: its start opens the main window and initializes, in order, every addin
 * that the plug-in's manifest (META-INF/extension.xml) names; Tools > Preferences lists the
 * preference pages it names.
 */
public class Ide {
    public static final String MANIFEST = "META-INF/extension.xml";

    private static IdeMainWindow _mainWindow;
    private static final List<String> _addinClasses = new ArrayList<String>();
    private static final List<String> _preferencePages = new ArrayList<String>();
    private static final List<Addin> _addins = new ArrayList<Addin>();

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
     * Opens the main window, reads the manifest and initializes its addins in order. An addin that
     * fails is reported on the log pane and stderr, and the rest go on.
     * @return the main window
     */
    public static IdeMainWindow startup(URL manifest) {
        _mainWindow = new IdeMainWindow(getProgramName());
        readManifest(manifest);
        _mainWindow.getMenu(IdeMainWindow.ACTION_CATEGORY_TOOLS).add(new AbstractAction("Preferences...") {
            public void actionPerformed(ActionEvent e) {
                showPreferences();
            }
        });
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
        return _mainWindow;
    }

    private static void readManifest(URL manifest) {
        _addinClasses.clear();
        _preferencePages.clear();
        _addins.clear();
        if (manifest == null) {
            log("No manifest " + MANIFEST + " on the class path");
            return;
        }
        try (InputStream in = manifest.openStream()) {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            NodeList addins = doc.getElementsByTagName("addin");
            for (int i = 0; i < addins.getLength(); i++) {
                _addinClasses.add(addins.item(i).getTextContent().trim());
            }
            NodeList pages = doc.getElementsByTagName("page");
            for (int i = 0; i < pages.getLength(); i++) {
                _preferencePages.add(pages.item(i).getTextContent().trim());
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

    /** Shows a dialog that lists the manifest's preference pages and the page selected. */
    public static void showPreferences() {
        final JDialog dialog = new JDialog(_mainWindow, "Preferences", true);
        final DefaultListModel<String> names = new DefaultListModel<String>();
        for (String page : _preferencePages) {
            names.addElement(page.substring(page.lastIndexOf('.') + 1));
        }
        final JList<String> list = new JList<String>(names);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        final JPanel pagePanel = new JPanel(new BorderLayout());
        list.addListSelectionListener(e -> {
            if (e.getValueIsAdjusting() || list.getSelectedIndex() < 0) {
                return;
            }
            pagePanel.removeAll();
            String page = _preferencePages.get(list.getSelectedIndex());
            try {
                pagePanel.add((Component) newInstance(page), BorderLayout.CENTER);
            } catch (Throwable t) {
                pagePanel.add(new JLabel(page + ": " + t), BorderLayout.CENTER);
                log("Preference page " + page + " failed: " + t);
            }
            pagePanel.revalidate();
            pagePanel.repaint();
        });
        dialog.getContentPane().add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(list), pagePanel));
        dialog.setSize(800, 550);
        dialog.setLocationRelativeTo(_mainWindow);
        dialog.setVisible(true);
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
