package oracle.ide.editor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.layout.Layout;
import oracle.ide.layout.PreferredLayoutEvent;
import oracle.ide.layout.PreferredLayoutListener;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.util.MenuSpec;

/**
 * Stand-in for the host IDE's editor manager: keeps the editor addins and the open editors, and
 * opens the editors for a context in the main window's editor area, with each editor's toolbar
 * above its GUI. A node's document is one tab of the editor area that holds every editor open on
 * the node as a tab of its own (every fitting addin, heaviest first, or a given editor class); the
 * document's tab has a close button, as File > Close.
 */
public class EditorManager {
    private static EditorManager _instance;

    private final List<EditorAddin> _addins = new ArrayList<EditorAddin>();
    private final Map<Editor, Component> _editors = new LinkedHashMap<Editor, Component>();
    private final List<LayoutEntry> _layouts = new ArrayList<LayoutEntry>();
    private final Map<String, Layout> _namedLayouts = new HashMap<String, Layout>();
    private final Map<EditorAddin, Class[]> _addinClasses = new HashMap<EditorAddin, Class[]>();

    private static class LayoutEntry {
        Class nodeClass;
        Class editorClass;
        String name;
        PreferredLayoutListener listener;
    }

    protected EditorManager() {
    }

    public static synchronized EditorManager getEditorManager() {
        if (_instance == null) {
            _instance = new EditorManager();
        }
        return _instance;
    }

    /** Registers an editor addin; openDefaultEditorInFrame weighs it. */
    public void registerDynamic(EditorAddin addin) {
        if (!_addins.contains(addin)) {
            _addins.add(addin);
        }
    }

    /**
     * Registers an editor addin that fits the elements of the classes (with its weight, or 0.5 if
     * it gives none for them).
     */
    public void register(EditorAddin addin, Class[] elementClasses) {
        registerDynamic(addin);
        _addinClasses.put(addin, elementClasses.clone());
    }

    public void unregister(EditorAddin addin) {
        _addins.remove(addin);
        _addinClasses.remove(addin);
    }

    /** Registers a listener of the named layout for editors of the class opened on such nodes. */
    public void registerPreferredLayoutListener(Class nodeClass, Class editorClass, String layoutName,
                                                PreferredLayoutListener listener) {
        LayoutEntry e = new LayoutEntry();
        e.nodeClass = nodeClass;
        e.editorClass = editorClass;
        e.name = layoutName;
        e.listener = listener;
        _layouts.add(e);
    }

    /** The open editors. */
    public List<Editor> getAllEditors() {
        return new ArrayList<Editor>(_editors.keySet());
    }

    /** The editor of the selected tab of the editor area, or null. */
    public Editor getCurrentEditor() {
        JTabbedPane area = editorArea();
        if (area == null || area.getSelectedIndex() < 0) {
            return null;
        }
        Component document = area.getSelectedComponent();
        return document instanceof JTabbedPane ? editorOf(((JTabbedPane) document).getSelectedComponent()) : null;
    }

    /** The addin with the highest weight for the element, or null if none fits. */
    public EditorAddin getDefaultAddin(Element element) {
        List<EditorAddin> addins = getAddins(element);
        return addins.isEmpty() ? null : addins.get(0);
    }

    /** The addins that fit the element, heaviest first. */
    private List<EditorAddin> getAddins(final Element element) {
        List<EditorAddin> fitting = new ArrayList<EditorAddin>();
        for (EditorAddin a : _addins) {
            if (!Float.isNaN(weight(a, element))) {
                fitting.add(a);
            }
        }
        fitting.sort(Comparator.comparingDouble((EditorAddin a) -> weight(a, element)).reversed());
        return fitting;
    }

    /** The addin's weight for the element; 0.5 for a registered element class that it gives none for. */
    private float weight(EditorAddin addin, Element element) {
        float w = addin.getEditorWeight(element);
        if (Float.isNaN(w) && _addinClasses.containsKey(addin)) {
            for (Class c : _addinClasses.get(addin)) {
                if (c.isInstance(element)) {
                    w = 0.5f;
                }
            }
        }
        return w;
    }

    /**
     * Opens the context's node (or element) in the editors of all addins that fit, as tabs of one
     * document, and selects the heaviest one's.
     */
    public Editor openDefaultEditorInFrame(Context context) {
        Element element = context.getNode() != null ? context.getNode() : context.getElement();
        List<EditorAddin> addins = getAddins(element);
        if (addins.isEmpty()) {
            Ide.log("No editor for " + (element == null ? null : element.getShortLabel()));
            return null;
        }
        Editor first = openEditor(new OpenEditorOptions(context, addins.get(0).getEditorClass()));
        if (first != null) {
            for (EditorAddin a : addins.subList(1, addins.size())) {
                openEditor(new OpenEditorOptions(context, a.getEditorClass()));
            }
            select(first);
        }
        return first;
    }

    /**
     * Selects the open editor of the class for the context's node, or makes one, opens the node
     * (unless it is open) and then the editor, and adds the editor's GUI as a tab of the node's
     * document. An editor whose open throws OpenAbortedException is dropped.
     */
    public Editor openEditor(OpenEditorOptions options) {
        Context context = options.getContext();
        Node node = context.getNode();
        JTabbedPane area = editorArea();
        for (Editor e : _editors.keySet()) {
            if (e.getClass() == options.getEditorClass() && node != null && e.getContext() != null &&
                e.getContext().getNode() == node) {
                select(e);
                return e;
            }
        }
        if (node != null && !node.isOpen()) {
            try {
                node.open();
            } catch (IOException ex) {
                Ide.log("Cannot open " + node.getShortLabel() + ": " + ex);
                return null;
            }
        }
        Editor editor;
        try {
            editor = (Editor) options.getEditorClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Cannot create editor " + options.getEditorClass().getName(), ex);
        }
        Context editorContext = new Context(context);
        editorContext.setView(editor);
        editor.setContext(editorContext);
        editor.initialize();
        try {
            editor.open();
        } catch (OpenAbortedException ex) {
            Ide.log("Editor not opened: " + ex.getMessage());
            return null;
        }
        Component gui = editor.getGUI();
        Component top = editor.getFixedTopMargin();
        if (top == null)
            top = editor.getToolbar();
        if (top != null) {
            JPanel withToolbar = new JPanel(new BorderLayout());
            withToolbar.add(top, BorderLayout.NORTH);
            withToolbar.add(gui, BorderLayout.CENTER);
            gui = withToolbar;
        }
        JTabbedPane document = node == null ? null : documentOf(node);
        _editors.put(editor, gui);
        if (area != null) {
            if (document == null) {
                document = new JTabbedPane(JTabbedPane.BOTTOM);
                document.addChangeListener(e -> Ide.setActiveView(getCurrentEditor()));
                area.addTab(editor.getTabName(), document);
                area.setTabComponentAt(area.indexOfComponent(document), closableTab(editor.getTabName(), document));
            }
            EditorAddin addin = addinOf(editor.getClass());
            MenuSpec spec = addin == null ? null : addin.getMenuSpecification();
            document.addTab(spec == null ? editor.getTabName() : spec.getLabel(), spec == null ? null : spec.getIcon(), gui);
            select(editor);
        }
        Ide.setActiveView(editor);
        fireLayout(editor, node);
        return editor;
    }

    private void fireLayout(Editor editor, Node node) {
        for (LayoutEntry e : _layouts) {
            if (e.editorClass.isInstance(editor) && (node == null || e.nodeClass.isInstance(node))) {
                Layout layout = _namedLayouts.get(e.name);
                if (layout == null) {
                    layout = new Layout(e.name);
                    _namedLayouts.put(e.name, layout);
                    e.listener.onInitializeLayout(new PreferredLayoutEvent(editor, layout));
                }
                PreferredLayoutEvent event = new PreferredLayoutEvent(editor, layout);
                e.listener.onPreferredLayoutActivate(event);
            }
        }
    }

    /** Closes the editor and removes its tab, and its document's tab when it was the last. */
    public void closeEditor(Editor editor) {
        if (!_editors.containsKey(editor)) {
            return;
        }
        Component gui = _editors.remove(editor);
        JTabbedPane area = editorArea();
        if (gui != null && gui.getParent() instanceof JTabbedPane) {
            JTabbedPane document = (JTabbedPane) gui.getParent();
            document.remove(gui);
            if (area != null && document.getTabCount() == 0) {
                area.remove(document);
            }
        }
        editor.close();
        if (Ide.getActiveView() == editor) {
            Ide.setActiveView(getCurrentEditor());
        }
    }

    /**
     * Closes a document of the editor area: every editor open on its node. A changed node is first
     * offered for saving, as File > Save does; No forgets the changes (the node is closed, so it is
     * read again when next opened) and Cancel, or a failed save, keeps the document open.
     * @return whether the document was closed
     */
    public boolean closeDocument(Component document) {
        List<Editor> editors = new ArrayList<Editor>();
        for (Map.Entry<Editor, Component> e : _editors.entrySet()) {
            if (document != null && e.getValue().getParent() == document) {
                editors.add(e.getKey());
            }
        }
        if (editors.isEmpty()) {
            return false;
        }
        Node node = editors.get(0).getContext() == null ? null : editors.get(0).getContext().getNode();
        int answer = JOptionPane.YES_OPTION;
        if (node != null && node.isDirty()) {
            answer = JOptionPane.showConfirmDialog(Ide.getMainWindow(), "Save changes to " + node.getShortLabel() + "?",
                                                   Ide.getProgramName(), JOptionPane.YES_NO_CANCEL_OPTION);
            if (answer != JOptionPane.YES_OPTION && answer != JOptionPane.NO_OPTION ||
                answer == JOptionPane.YES_OPTION && !Ide.save(node)) {
                return false;
            }
        }
        for (Editor e : editors) {
            closeEditor(e);
        }
        if (answer == JOptionPane.NO_OPTION) {
            node.markDirty(false);
            try {
                node.close();
            } catch (IOException ex) {
                Ide.log("Cannot close " + node.getShortLabel() + ": " + ex);
            }
        }
        return true;
    }

    /** A document's tab: its title and a button that closes the document. */
    private JPanel closableTab(String title, final JTabbedPane document) {
        return IdeMainWindow.closableTab(title, null, e -> closeDocument(document));
    }

    /** Selects the editor's tab and its document's tab. */
    private void select(Editor editor) {
        Component gui = _editors.get(editor);
        JTabbedPane area = editorArea();
        if (area != null && gui != null && gui.getParent() instanceof JTabbedPane) {
            JTabbedPane document = (JTabbedPane) gui.getParent();
            document.setSelectedComponent(gui);
            area.setSelectedComponent(document);
        }
    }

    /** The document (in the editor area) of an open editor on the node, or null. */
    private JTabbedPane documentOf(Node node) {
        for (Map.Entry<Editor, Component> e : _editors.entrySet()) {
            Context c = e.getKey().getContext();
            if (c != null && c.getNode() == node && e.getValue().getParent() instanceof JTabbedPane) {
                return (JTabbedPane) e.getValue().getParent();
            }
        }
        return null;
    }

    private EditorAddin addinOf(Class editorClass) {
        for (EditorAddin a : _addins) {
            if (a.getEditorClass() == editorClass) {
                return a;
            }
        }
        return null;
    }

    private Editor editorOf(Component gui) {
        for (Map.Entry<Editor, Component> e : _editors.entrySet()) {
            if (e.getValue() == gui) {
                return e.getKey();
            }
        }
        return null;
    }

    private static JTabbedPane editorArea() {
        return Ide.getMainWindow() == null ? null : Ide.getMainWindow().getEditorArea();
    }
}
