package oracle.ide.editor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.layout.Layout;
import oracle.ide.layout.PreferredLayoutEvent;
import oracle.ide.layout.PreferredLayoutListener;
import oracle.ide.model.Element;
import oracle.ide.model.Node;

/**
 * Stand-in for the host IDE's editor manager: keeps the editor addins and the open editors, and
 * opens an editor for a context as a tab of the main window's editor area (the heaviest addin that
 * fits, or a given editor class), with the editor's toolbar above its GUI.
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
        return editorOf(area.getSelectedComponent());
    }

    /** The addin with the highest weight for the element, or null if none fits. */
    public EditorAddin getDefaultAddin(Element element) {
        EditorAddin best = null;
        float bestWeight = Float.NEGATIVE_INFINITY;
        for (EditorAddin a : _addins) {
            float w = a.getEditorWeight(element);
            if (Float.isNaN(w) && _addinClasses.containsKey(a)) {
                for (Class c : _addinClasses.get(a)) {
                    if (c.isInstance(element)) {
                        w = 0.5f;
                    }
                }
            }
            if (!Float.isNaN(w) && w > bestWeight) {
                best = a;
                bestWeight = w;
            }
        }
        return best;
    }

    /** Opens the context's node (or element) in the editor of the heaviest addin that fits. */
    public Editor openDefaultEditorInFrame(Context context) {
        Element element = context.getNode() != null ? context.getNode() : context.getElement();
        EditorAddin addin = getDefaultAddin(element);
        if (addin == null) {
            Ide.log("No editor for " + (element == null ? null : element.getShortLabel()));
            return null;
        }
        return openEditor(new OpenEditorOptions(context, addin.getEditorClass()));
    }

    /**
     * Selects the open editor of the class for the context's node, or makes one, opens it and adds
     * its GUI as a tab. An editor whose open throws OpenAbortedException is dropped.
     */
    public Editor openEditor(OpenEditorOptions options) {
        Context context = options.getContext();
        Node node = context.getNode();
        JTabbedPane area = editorArea();
        for (Editor e : _editors.keySet()) {
            if (e.getClass() == options.getEditorClass() && node != null && e.getContext() != null &&
                e.getContext().getNode() == node) {
                if (area != null) {
                    area.setSelectedComponent(_editors.get(e));
                }
                return e;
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
        try {
            editor.open();
        } catch (OpenAbortedException ex) {
            Ide.log("Editor not opened: " + ex.getMessage());
            return null;
        }
        Component gui = editor.getGUI();
        if (editor.getToolbar() != null) {
            JPanel withToolbar = new JPanel(new BorderLayout());
            withToolbar.add(editor.getToolbar(), BorderLayout.NORTH);
            withToolbar.add(gui, BorderLayout.CENTER);
            gui = withToolbar;
        }
        _editors.put(editor, gui);
        if (area != null) {
            area.addTab(editor.getTabName(), gui);
            area.setSelectedComponent(gui);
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

    /** Closes the editor and removes its tab. */
    public void closeEditor(Editor editor) {
        if (!_editors.containsKey(editor)) {
            return;
        }
        Component gui = _editors.remove(editor);
        JTabbedPane area = editorArea();
        if (area != null && gui != null) {
            area.remove(gui);
        }
        editor.close();
        if (Ide.getActiveView() == editor) {
            Ide.setActiveView(getCurrentEditor());
        }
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
