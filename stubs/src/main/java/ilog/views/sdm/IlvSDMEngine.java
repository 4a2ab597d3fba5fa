package ilog.views.sdm;

import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvLinkImage;
import ilog.views.graphic.composite.IlvCompositeGraphic;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Stand-in for the host diagram library's model-to-diagram engine: it keeps one graphic on a
 * grapher for each object of an IlvSDMModel (a labelled box for a node, a line for a link), follows
 * the model's changes, writes the position of a node the user has moved back to the model's "x"
 * and "y" properties, and reports the selection as model objects. No layout: a node without a
 * position is put on a grid by its order. Style sheets are only kept.
 */
public class IlvSDMEngine {
    public static final int DEFAULT_WIDTH = 120;
    public static final int DEFAULT_HEIGHT = 40;

    private static final Map<IlvGrapher, IlvSDMEngine> _engines = new WeakHashMap<IlvGrapher, IlvSDMEngine>();

    private final IlvGrapher _grapher;
    private IlvSDMModel _model;
    private final Map<Object, IlvGraphic> _graphics = new IdentityHashMap<Object, IlvGraphic>();
    private final Map<IlvGraphic, Object> _objects = new IdentityHashMap<IlvGraphic, Object>();
    private String[] _styleSheets = new String[0];
    private boolean _syncing;

    private final ChangeListener _modelListener = new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
            sync();
        }
    };

    public IlvSDMEngine(IlvGrapher grapher, IlvSDMModel model) {
        _grapher = grapher;
        _engines.put(grapher, this);
        grapher.addContentListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if (!_syncing) {
                    moved(e.getSource());
                }
            }
        });
        setModel(model);
    }

    /**
     * @return the engine of the grapher, or of the grapher the graphic is on; null if none
     */
    public static IlvSDMEngine getSDMEngine(IlvGraphic graphic) {
        if (graphic == null) {
            return null;
        }
        IlvGrapher grapher = graphic instanceof IlvGrapher ? (IlvGrapher)graphic : graphic.getGraphicBag();
        return grapher == null ? null : _engines.get(grapher);
    }

    public IlvGrapher getGrapher() {
        return _grapher;
    }

    public IlvSDMModel getModel() {
        return _model;
    }

    /**
     * Shows another model: the graphics of the old one are removed.
     */
    public void setModel(IlvSDMModel model) {
        if (_model != null) {
            _model.removeChangeListener(_modelListener);
        }
        _model = model;
        if (model != null) {
            model.addChangeListener(_modelListener);
        }
        sync();
    }

    /**
     * @return the model object the graphic stands for, or null
     */
    public Object getObject(IlvGraphic graphic) {
        return _objects.get(graphic);
    }

    /**
     * @param create when true and the object is in the model but not drawn yet, draw it first
     * @return the graphic of the object, or null
     */
    public IlvGraphic getGraphic(Object object, boolean create) {
        IlvGraphic g = _graphics.get(object);
        if (g == null && create) {
            sync();
            g = _graphics.get(object);
        }
        return g;
    }

    /**
     * @return the model objects of the selected graphics, in selection order
     */
    public Enumeration getSelectedObjects() {
        List<Object> selected = new ArrayList<Object>();
        for (IlvGraphic g : _grapher.getSelections()) {
            Object o = _objects.get(g);
            if (o != null) {
                selected.add(o);
            }
        }
        return Collections.enumeration(selected);
    }

    public boolean isSelected(Object object) {
        IlvGraphic g = _graphics.get(object);
        return g != null && _grapher.isSelected(g);
    }

    public void setSelected(Object object, boolean selected) {
        IlvGraphic g = getGraphic(object, true);
        if (g != null) {
            _grapher.setSelected(g, selected);
        }
    }

    public void selectAllObjects() {
        for (IlvGraphic g : _grapher.getGraphics()) {
            if (_objects.containsKey(g)) {
                _grapher.setSelected(g, true);
            }
        }
    }

    public void deselectAllObjects() {
        _grapher.deselectAll();
    }

    /**
     * Keeps the style sheet URLs; the stand-in draws every diagram alike.
     */
    public void setStyleSheets(String[] styleSheets) {
        _styleSheets = styleSheets == null ? new String[0] : styleSheets.clone();
    }

    public String[] getStyleSheets() {
        return _styleSheets.clone();
    }

    /**
     * @return the graphic for a model object that is not a link
     */
    protected IlvGraphic createNodeGraphic(Object object) {
        return new IlvCompositeGraphic();
    }

    /**
     * @return the graphic for a link between the graphics of its ends
     */
    protected IlvGraphic createLinkGraphic(Object link, IlvGraphic from, IlvGraphic to) {
        return new IlvLinkImage(from, to);
    }

    /**
     * @return the model's "label" property of the object, or its text
     */
    protected String getLabel(Object object) {
        Object label = _model.getObjectProperty(object, "label");
        return String.valueOf(label != null ? label : object);
    }

    /**
     * Brings the graphics in line with the model: removes those of objects gone, adds those of new
     * objects, and sets each node's label and place.
     */
    private void sync() {
        _syncing = true;
        try {
            List<Object> objects = new ArrayList<Object>();
            if (_model != null) {
                for (Enumeration e = _model.getObjects(); e.hasMoreElements(); ) {
                    objects.add(e.nextElement());
                }
            }
            for (Object o : new ArrayList<Object>(_graphics.keySet())) {
                if (!containsIdentical(objects, o)) {
                    IlvGraphic g = _graphics.remove(o);
                    _objects.remove(g);
                    _grapher.removeGraphic(g);
                }
            }
            int index = 0;
            for (Object o : objects) {
                if (_model.isLink(o)) {
                    continue;
                }
                IlvGraphic g = _graphics.get(o);
                if (g == null) {
                    g = createNodeGraphic(o);
                    _graphics.put(o, g);
                    _objects.put(g, o);
                }
                if (g instanceof IlvCompositeGraphic) {
                    ((IlvCompositeGraphic)g).setLabel(getLabel(o));
                }
                g.setBounds(new Rectangle(number(o, "x", 30 + (index % 5) * 160), number(o, "y", 30 + (index / 5) * 90),
                                          number(o, "width", DEFAULT_WIDTH), number(o, "height", DEFAULT_HEIGHT)));
                _grapher.addGraphic(g);
                index++;
            }
            for (Object o : objects) {
                if (!_model.isLink(o)) {
                    continue;
                }
                IlvGraphic from = _graphics.get(_model.getFrom(o));
                IlvGraphic to = _graphics.get(_model.getTo(o));
                IlvGraphic g = _graphics.get(o);
                if (from == null || to == null) {
                    continue;
                }
                if (g == null) {
                    g = createLinkGraphic(o, from, to);
                    _graphics.put(o, g);
                    _objects.put(g, o);
                } else if (g instanceof IlvLinkImage) {
                    ((IlvLinkImage)g).setFrom(from);
                    ((IlvLinkImage)g).setTo(to);
                }
                _grapher.addGraphic(g);
            }
            _grapher.graphicMoved(_grapher);
        } finally {
            _syncing = false;
        }
    }

    private static boolean containsIdentical(List<Object> list, Object o) {
        for (Object e : list) {
            if (e == o) {
                return true;
            }
        }
        return false;
    }

    private int number(Object object, String property, int otherwise) {
        Object v = _model.getObjectProperty(object, property);
        return v instanceof Number ? ((Number)v).intValue() : otherwise;
    }

    /**
     * Writes the place of each moved node (of every node when the grapher itself is the source)
     * to the model, as one update.
     */
    private void moved(Object source) {
        if (_model == null || !(source instanceof IlvGraphic)) {
            return;
        }
        List<IlvGraphic> graphics = new ArrayList<IlvGraphic>();
        if (source == _grapher) {
            graphics.addAll(_grapher.getGraphics());
        } else {
            graphics.add((IlvGraphic)source);
        }
        _model.beginUpdate();
        try {
            for (IlvGraphic g : graphics) {
                Object o = _objects.get(g);
                if (o == null || _model.isLink(o)) {
                    continue;
                }
                Rectangle r = g.getBounds();
                if (number(o, "x", Integer.MIN_VALUE) != r.x || number(o, "y", Integer.MIN_VALUE) != r.y) {
                    _model.setObjectProperty(o, "x", r.x);
                    _model.setObjectProperty(o, "y", r.y);
                }
            }
        } finally {
            _model.endUpdate();
        }
    }
}
