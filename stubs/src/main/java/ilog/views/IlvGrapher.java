package ilog.views;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Stand-in for the host diagram library's graph container: it holds node and link graphics in
 * drawing order, the set of selected graphics, and tells listeners when the selection or the
 * content changes. It is itself a graphic, standing for the diagram background.
 */
public class IlvGrapher extends IlvGraphic {
    private final List<IlvGraphic> _graphics = new ArrayList<IlvGraphic>();
    private final List<IlvGraphic> _selection = new ArrayList<IlvGraphic>();
    private final List<ChangeListener> _selectionListeners = new ArrayList<ChangeListener>();
    private final List<ChangeListener> _contentListeners = new ArrayList<ChangeListener>();

    public void addGraphic(IlvGraphic graphic) {
        if (!_graphics.contains(graphic)) {
            _graphics.add(graphic);
            graphic.setGraphicBag(this);
            fireContentChanged(graphic);
        }
    }

    public void removeGraphic(IlvGraphic graphic) {
        if (_graphics.remove(graphic)) {
            graphic.setGraphicBag(null);
            if (_selection.remove(graphic)) {
                fireSelectionChanged();
            }
            fireContentChanged(graphic);
        }
    }

    /**
     * @return a copy of the graphics, in drawing order
     */
    public List<IlvGraphic> getGraphics() {
        return new ArrayList<IlvGraphic>(_graphics);
    }

    /**
     * The topmost graphic under p: nodes are hit before the links drawn below them.
     * @return the graphic, or null over the background
     */
    public IlvGraphic getGraphicAt(Point p) {
        IlvGraphic link = null;
        for (int i = _graphics.size() - 1; i >= 0; i--) {
            IlvGraphic g = _graphics.get(i);
            if (g.contains(p)) {
                if (!(g instanceof IlvLinkImage)) {
                    return g;
                }
                if (link == null) {
                    link = g;
                }
            }
        }
        return link;
    }

    public boolean isSelected(IlvGraphic graphic) {
        return _selection.contains(graphic);
    }

    public void setSelected(IlvGraphic graphic, boolean selected) {
        if (selected && _graphics.contains(graphic) && !_selection.contains(graphic)) {
            _selection.add(graphic);
            fireSelectionChanged();
        } else if (!selected && _selection.remove(graphic)) {
            fireSelectionChanged();
        }
    }

    public void deselectAll() {
        if (!_selection.isEmpty()) {
            _selection.clear();
            fireSelectionChanged();
        }
    }

    /**
     * @return a copy of the selected graphics, in the order they were selected
     */
    public List<IlvGraphic> getSelections() {
        return new ArrayList<IlvGraphic>(_selection);
    }

    /**
     * Tells the content listeners that the user has finished moving the given graphic.
     */
    public void graphicMoved(IlvGraphic graphic) {
        fireContentChanged(graphic);
    }

    public void addSelectionListener(ChangeListener l) {
        _selectionListeners.add(l);
    }

    public void removeSelectionListener(ChangeListener l) {
        _selectionListeners.remove(l);
    }

    /**
     * Content listeners hear of added, removed and moved graphics; the event source is the
     * graphic, or the grapher for a change of several.
     */
    public void addContentListener(ChangeListener l) {
        _contentListeners.add(l);
    }

    public void removeContentListener(ChangeListener l) {
        _contentListeners.remove(l);
    }

    protected void fireSelectionChanged() {
        ChangeEvent e = new ChangeEvent(this);
        for (ChangeListener l : new ArrayList<ChangeListener>(_selectionListeners)) {
            l.stateChanged(e);
        }
    }

    protected void fireContentChanged(Object source) {
        ChangeEvent e = new ChangeEvent(source);
        for (ChangeListener l : new ArrayList<ChangeListener>(_contentListeners)) {
            l.stateChanged(e);
        }
    }

    /**
     * Draws the links first, then the nodes over them.
     */
    @Override
    public void draw(Graphics2D g, boolean selected) {
        for (IlvGraphic graphic : _graphics) {
            if (graphic instanceof IlvLinkImage) {
                graphic.draw(g, isSelected(graphic));
            }
        }
        for (IlvGraphic graphic : _graphics) {
            if (!(graphic instanceof IlvLinkImage)) {
                graphic.draw(g, isSelected(graphic));
            }
        }
    }
}
