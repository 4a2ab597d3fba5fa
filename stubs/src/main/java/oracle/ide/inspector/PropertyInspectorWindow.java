package oracle.ide.inspector;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import oracle.bali.inspector.PropertyInspector;
import oracle.bali.inspector.PropertyModel;
import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.context.DiagramView;
import oracle.diagram.framework.inspector.InspectorElementInspectable;
import oracle.diagram.framework.selection.AbstractDiagramIdeSelectionPlugin;
import oracle.diagram.sdm.inspector.SDMDiagramContextPropertyModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.docking.DockableEvent;
import oracle.ide.docking.DockableWindow;
import oracle.ide.inspector.layout.CustomGUIComponent;
import oracle.ide.model.Element;
import oracle.ide.view.View;
import oracle.ide.view.ViewSelectionListener;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the host IDE's property inspector window: a dockable window that follows the
 * active view's selection and shows the properties of what is selected in a PropertyInspector,
 * where edits are written back through the shown model. What it shows comes, in this order, from
 * the manifest's {@code <inspectable-factory class="..."/>} entries (asked with the active view's
 * context), or, for a diagram view whose selection plugin gives one inspector element, from the
 * {@code <inspector-property-model element="..." model="..." [proxy="..."] [component="..."]/>}
 * entry of the element's class (or nearest superclass): the model is made with the inspector
 * context (the diagram's IDE context with the element selected); a proxy (an
 * SDMDiagramContextPropertyModel) is made and given that context, and a component (a
 * CustomGUIComponent) is initialized on the proxy, else on the model, and shown below the rows.
 * The diagram element's inspectable is the {@code <inspector-element-inspectable class="..."/>}
 * class; when it is an Inspectable2 with a custom dialog, a button opens that dialog. As the host's
 * inspector layout does, a row of the model whose property id (or the part of it after its last
 * dot) an {@code <inspector-component property="..." [element="..."] [class="..." proxy="..."]/>}
 * entry names, for any element or for that element class, is shown as the entry's component, made
 * on a new proxy given the inspector context, below the other rows; an entry without a class
 * leaves its row out.
 */
public class PropertyInspectorWindow extends DockableWindow {
    private static final List<String> _factoryClasses = new ArrayList<String>();
    private static final Map<String, String[]> _models = new HashMap<String, String[]>();
    private static final List<String[]> _components = new ArrayList<String[]>();
    private static String _elementInspectableClass;
    private static List<InspectableFactory> _factories;
    private static PropertyInspectorWindow _instance;

    private final JPanel _gui = new JPanel(new BorderLayout());
    private final JLabel _title = new JLabel();
    private final JButton _customDialog = new JButton("...");
    private final PropertyInspector _inspector = new PropertyInspector();
    private final JPanel _body = new JPanel(new BorderLayout());
    private final ViewSelectionListener _selectionListener = e -> refresh();
    private final PropertyChangeListener _activeViewListener = e -> refresh();
    private View _view;
    private Inspectable2 _inspectable2;

    private PropertyInspectorWindow() {
        super("oracle.ide.inspector.PropertyInspectorWindow");
        _inspector.setCategorized(true);
        JPanel top = new JPanel(new BorderLayout());
        top.add(_title, BorderLayout.CENTER);
        top.add(_customDialog, BorderLayout.EAST);
        _customDialog.addActionListener(e -> {
            if (_inspectable2 != null) {
                _inspectable2.showCustomDialog(_gui);
                refresh();
            }
        });
        _gui.add(top, BorderLayout.NORTH);
        _gui.add(_body, BorderLayout.CENTER);
        _body.add(_inspector, BorderLayout.CENTER);
        Ide.addActiveViewListener(_activeViewListener);
    }

    public static synchronized PropertyInspectorWindow getInstance() {
        if (_instance == null) {
            _instance = new PropertyInspectorWindow();
        }
        return _instance;
    }

    /** Takes the inspector entries of the manifest. */
    public static synchronized void readManifest(Document manifest) {
        _factoryClasses.clear();
        _models.clear();
        _components.clear();
        _elementInspectableClass = null;
        _factories = null;
        NodeList factories = manifest.getElementsByTagName("inspectable-factory");
        for (int i = 0; i < factories.getLength(); i++) {
            _factoryClasses.add(((org.w3c.dom.Element) factories.item(i)).getAttribute("class").trim());
        }
        NodeList inspectables = manifest.getElementsByTagName("inspector-element-inspectable");
        if (inspectables.getLength() > 0) {
            _elementInspectableClass = ((org.w3c.dom.Element) inspectables.item(0)).getAttribute("class").trim();
        }
        NodeList components = manifest.getElementsByTagName("inspector-component");
        for (int i = 0; i < components.getLength(); i++) {
            org.w3c.dom.Element c = (org.w3c.dom.Element) components.item(i);
            _components.add(new String[] { c.getAttribute("property").trim(), c.getAttribute("element").trim(),
                                           c.getAttribute("class").trim(), c.getAttribute("proxy").trim() });
        }
        NodeList models = manifest.getElementsByTagName("inspector-property-model");
        for (int i = 0; i < models.getLength(); i++) {
            org.w3c.dom.Element m = (org.w3c.dom.Element) models.item(i);
            _models.put(m.getAttribute("element").trim(), new String[] { m.getAttribute("model").trim(),
                                                                         m.getAttribute("proxy").trim(),
                                                                         m.getAttribute("component").trim() });
        }
    }

    /** The manifest's factories, made on first use; one that cannot be made is left out. */
    private static synchronized List<InspectableFactory> getFactories() {
        if (_factories == null) {
            _factories = new ArrayList<InspectableFactory>();
            for (String name : _factoryClasses) {
                try {
                    _factories.add((InspectableFactory) newInstance(name));
                } catch (Exception e) {
                    Ide.log("Inspectable factory " + name + " cannot be made: " + e);
                }
            }
        }
        return _factories;
    }

    public Component getGUI() {
        return _gui;
    }

    public String getTabName() {
        return "Properties";
    }

    public void dockableShown(DockableEvent event) {
        super.dockableShown(event);
        refresh();
    }

    /**
     * Follows the active view and shows what its selection gives; nothing while the window is
     * hidden. A model that fails is reported on the log pane and nothing is shown.
     */
    public void refresh() {
        View view = Ide.getActiveView();
        if (view != _view) {
            if (_view != null) {
                _view.removeViewSelectionListener(_selectionListener);
            }
            _view = view;
            if (view != null) {
                view.addViewSelectionListener(_selectionListener);
            }
        }
        if (!isVisible()) {
            return;
        }
        Object target = null;
        PropertyModel model = null;
        Object inspectable = null;
        List<Component> components = new ArrayList<Component>();
        List<Integer> hidden = new ArrayList<Integer>();
        try {
            for (InspectableFactory f : view == null ? new ArrayList<InspectableFactory>() : getFactories()) {
                Inspectable i = f.getInspectable(view.getContext());
                if (i != null) {
                    target = i.getTarget();
                    model = i.getPropertyModel();
                    inspectable = i;
                    break;
                }
            }
            Element[] selection = model == null ? inspectorSelection(view) : new Element[0];
            String[] entry = selection.length == 1 ? entry(selection[0].getClass()) : null;
            if (entry != null) {
                DiagramContext diagram = DiagramContext.getDiagramContext(((DiagramView) view).getActiveManagerView());
                Context context = diagram.getIdeContext(null);
                context.setSelection(selection);
                target = selection[0];
                model = (PropertyModel) Class.forName(entry[0]).getConstructor(Context.class).newInstance(context);
                PropertyModel componentModel = model;
                if (!entry[1].isEmpty()) {
                    SDMDiagramContextPropertyModel proxy = (SDMDiagramContextPropertyModel) newInstance(entry[1]);
                    proxy.setContext(context);
                    componentModel = proxy;
                }
                if (!entry[2].isEmpty()) {
                    CustomGUIComponent custom = (CustomGUIComponent) newInstance(entry[2]);
                    custom.onInitialize(componentModel);
                    components.add(custom.getGUIPanel().getGUI());
                }
                layOutRows(model, selection[0].getClass(), context, components, hidden);
                InspectorElementInspectable i = _elementInspectableClass == null ? new InspectorElementInspectable()
                    : (InspectorElementInspectable) newInstance(_elementInspectableClass);
                i.setTarget(target);
                i.setContext(context);
                inspectable = i;
            }
        } catch (Throwable t) {
            Ide.log("The property inspector cannot show the selection: " + t);
            t.printStackTrace();
            target = null;
            model = null;
            inspectable = null;
            components.clear();
            hidden.clear();
        }
        _title.setText(target instanceof Element ? ((Element) target).getShortLabel()
                       : target == null ? "" : target.toString());
        _inspector.setHiddenRows(hidden);
        _inspector.setUnderlyingPropertyModel(model);
        _body.removeAll();
        if (!components.isEmpty()) {
            JPanel stack = new JPanel();
            stack.setLayout(new BoxLayout(stack, BoxLayout.Y_AXIS));
            for (Component c : components) {
                stack.add(c);
            }
            JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, _inspector, new JScrollPane(stack));
            split.setResizeWeight(0.5);
            _body.add(split, BorderLayout.CENTER);
        } else {
            _body.add(_inspector, BorderLayout.CENTER);
        }
        _inspectable2 = inspectable instanceof Inspectable2 ? (Inspectable2) inspectable : null;
        boolean customDialog = false;
        try {
            customDialog = _inspectable2 != null && _inspectable2.hasCustomDialog();
        } catch (RuntimeException e) {
            // No editable document is current.
        }
        _customDialog.setVisible(customDialog);
        if (customDialog) {
            _customDialog.setIcon(_inspectable2.getCustomDialogIcon());
            _customDialog.setText(_inspectable2.getCustomDialogIcon() == null ? "..." : null);
            _customDialog.setToolTipText(_inspectable2.getCustomDialogToolTipText());
        }
        _gui.revalidate();
        _gui.repaint();
    }

    /**
     * Adds, in row order, the component of each row an inspector-component entry names, titled by
     * the row's display name, and the rows it lays out to hidden.
     */
    private static void layOutRows(PropertyModel model, Class elementClass, Context context, List<Component> components,
                                   List<Integer> hidden) throws Exception {
        Object[] mapping = model.getColumnMapping();
        int idColumn = Arrays.asList(mapping).indexOf(PropertyModel.COLUMN_ID);
        int nameColumn = Arrays.asList(mapping).indexOf(PropertyModel.COLUMN_DISPLAY_NAME);
        for (int row = 0; idColumn >= 0 && row < model.getRowCount(); row++) {
            String id = String.valueOf(model.getValueAt(row, idColumn));
            String[] entry = component(id.substring(id.lastIndexOf('.') + 1), elementClass);
            if (entry == null) {
                continue;
            }
            hidden.add(row);
            if (entry[2].isEmpty()) {
                continue;
            }
            SDMDiagramContextPropertyModel proxy = (SDMDiagramContextPropertyModel) newInstance(entry[3]);
            proxy.setContext(context);
            CustomGUIComponent custom = (CustomGUIComponent) newInstance(entry[2]);
            custom.onInitialize(proxy);
            JComponent gui = (JComponent) custom.getGUIPanel().getGUI();
            gui.setBorder(BorderFactory.createTitledBorder(nameColumn < 0 ? id : String.valueOf(model.getValueAt(row, nameColumn))));
            components.add(gui);
        }
    }

    /** The inspector-component entry of the property for the element class, or null. */
    private static synchronized String[] component(String property, Class elementClass) {
        for (String[] entry : _components) {
            if (!entry[0].equals(property)) {
                continue;
            }
            for (Class c = elementClass; c != null; c = c.getSuperclass()) {
                if (entry[1].isEmpty() || entry[1].equals(c.getName())) {
                    return entry;
                }
            }
        }
        return null;
    }

    /** The inspector selection of the diagram shown in the view, or none. */
    private static Element[] inspectorSelection(View view) {
        if (!(view instanceof DiagramView)) {
            return new Element[0];
        }
        DiagramContext diagram = DiagramContext.getDiagramContext(((DiagramView) view).getActiveManagerView());
        Object plugin = diagram == null ? null : diagram.getPlugin(AbstractDiagramIdeSelectionPlugin.class);
        return plugin instanceof AbstractDiagramIdeSelectionPlugin
            ? ((AbstractDiagramIdeSelectionPlugin) plugin).getInspectorSelection() : new Element[0];
    }

    /** The manifest entry of the class or its nearest superclass that has one, or null. */
    private static synchronized String[] entry(Class c) {
        for (; c != null; c = c.getSuperclass()) {
            if (_models.containsKey(c.getName())) {
                return _models.get(c.getName());
            }
        }
        return null;
    }

    private static Object newInstance(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
