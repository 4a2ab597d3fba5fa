package oracle.diagram.framework.selection;

import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.toolbar.ToolbarPlugin;
import oracle.ide.Context;
import oracle.ide.model.Element;

/**
 * Stand-in for the host diagram framework's selection plugin: each time the selection of the
 * diagram changes it asks the subclass for the IDE elements and the inspector elements of the
 * selected graphics (of the grapher itself when nothing is selected), keeps them, brings the
 * diagram's toolbar plugin up to date, and then tells its listeners.
 */
public abstract class AbstractDiagramIdeSelectionPlugin {
    private final DiagramContext _diagramContext;
    private Element[] _selection = new Element[0];
    private Element[] _inspectorSelection = new Element[0];
    private final CopyOnWriteArrayList<ChangeListener> _listeners = new CopyOnWriteArrayList<ChangeListener>();

    public AbstractDiagramIdeSelectionPlugin(DiagramContext diagramContext) {
        _diagramContext = diagramContext;
        diagramContext.getManagerView().getManager().addSelectionListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                selectionChanged();
            }
        });
    }

    public DiagramContext getDiagramContext() {
        return _diagramContext;
    }

    /**
     * @return the IDE elements for the selected graphic (the grapher for none)
     */
    protected abstract Element[] getGraphicSelection(IlvGraphic graphic);

    /**
     * @return the elements the inspector shows for the selected graphic (the grapher for none)
     */
    protected abstract Element[] getGraphicInspectorSelection(IlvGraphic graphic);

    public Element[] getSelection() {
        return _selection.clone();
    }

    public Element[] getInspectorSelection() {
        return _inspectorSelection.clone();
    }

    public void addChangeListener(ChangeListener l) {
        _listeners.addIfAbsent(l);
    }

    public void removeChangeListener(ChangeListener l) {
        _listeners.remove(l);
    }

    /**
     * Works out the selection again. A subclass that fails is reported on stderr and leaves the
     * selection empty.
     */
    public void selectionChanged() {
        IlvGrapher grapher = _diagramContext.getManagerView().getManager();
        List<IlvGraphic> graphics = grapher.getSelections();
        if (graphics.isEmpty()) {
            graphics.add(grapher);
        }
        List<Element> selection = new ArrayList<Element>();
        List<Element> inspectorSelection = new ArrayList<Element>();
        try {
            for (IlvGraphic g : graphics) {
                selection.addAll(Arrays.asList(getGraphicSelection(g)));
                inspectorSelection.addAll(Arrays.asList(getGraphicInspectorSelection(g)));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            selection.clear();
            inspectorSelection.clear();
        }
        _selection = selection.toArray(new Element[0]);
        _inspectorSelection = inspectorSelection.toArray(new Element[0]);
        ToolbarPlugin toolbar = (ToolbarPlugin)_diagramContext.getPlugin(ToolbarPlugin.class);
        if (toolbar != null) {
            Context context = _diagramContext.getIdeContext(null);
            context.setSelection(_selection);
            toolbar.update(context);
        }
        ChangeEvent e = new ChangeEvent(this);
        for (ChangeListener l : _listeners) {
            l.stateChanged(e);
        }
    }
}
