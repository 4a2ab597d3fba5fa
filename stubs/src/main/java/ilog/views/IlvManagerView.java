package ilog.views;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.MouseInputListener;

/**
 * Stand-in for the host diagram library's view: a Swing panel that draws a grapher and lets the
 * user select graphics (click, shift/ctrl-click to add) and drag the selected nodes. A right click
 * first selects what is under the mouse, so mouse listeners of the panel see that selection when
 * they show a popup. An interactor, when set, takes the mouse instead of select-and-move.
 */
public class IlvManagerView extends JComponent {
    private final IlvGrapher _grapher;
    private MouseInputListener _interactor;
    private Point _dragStart;
    private final Map<IlvGraphic, Point> _dragOrigins = new HashMap<IlvGraphic, Point>();
    private boolean _dragged;

    public IlvManagerView(IlvGrapher grapher) {
        _grapher = grapher;
        ChangeListener repaint = new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                revalidate();
                repaint();
            }
        };
        grapher.addSelectionListener(repaint);
        grapher.addContentListener(repaint);
        setOpaque(true);
        setBackground(Color.WHITE);
        setFocusable(true);
        enableEvents(java.awt.AWTEvent.MOUSE_EVENT_MASK | java.awt.AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }

    /**
     * @return the grapher this view shows
     */
    public IlvGrapher getManager() {
        return _grapher;
    }

    /**
     * Gives the mouse to the interactor, or back to select-and-move when it is null.
     */
    public void setInteractor(MouseInputListener interactor) {
        _interactor = interactor;
        _dragStart = null;
    }

    public MouseInputListener getInteractor() {
        return _interactor;
    }

    @Override
    public Dimension getPreferredSize() {
        Rectangle all = new Rectangle(0, 0, 400, 300);
        for (IlvGraphic g : _grapher.getGraphics()) {
            all.add(g.getBounds());
        }
        return new Dimension(all.x + all.width + 40, all.y + all.height + 40);
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D)g.create();
        g2.setColor(getBackground());
        g2.fillRect(0, 0, getWidth(), getHeight());
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        _grapher.draw(g2, false);
        g2.dispose();
    }

    @Override
    protected void processMouseEvent(MouseEvent e) {
        if (e.getID() == MouseEvent.MOUSE_PRESSED) {
            requestFocusInWindow();
        }
        if (_interactor != null) {
            dispatch(_interactor, e);
        } else {
            switch (e.getID()) {
            case MouseEvent.MOUSE_PRESSED:
                pressed(e);
                break;
            case MouseEvent.MOUSE_RELEASED:
                released(e);
                break;
            default:
                break;
            }
        }
        super.processMouseEvent(e);
    }

    @Override
    protected void processMouseMotionEvent(MouseEvent e) {
        if (_interactor != null) {
            dispatch(_interactor, e);
        } else if (e.getID() == MouseEvent.MOUSE_DRAGGED && _dragStart != null) {
            int dx = e.getX() - _dragStart.x;
            int dy = e.getY() - _dragStart.y;
            for (Map.Entry<IlvGraphic, Point> entry : _dragOrigins.entrySet()) {
                entry.getKey().move(Math.max(0, entry.getValue().x + dx), Math.max(0, entry.getValue().y + dy));
            }
            _dragged = _dragged || dx != 0 || dy != 0;
            repaint();
        }
        super.processMouseMotionEvent(e);
    }

    private static void dispatch(MouseInputListener l, MouseEvent e) {
        switch (e.getID()) {
        case MouseEvent.MOUSE_PRESSED: l.mousePressed(e); break;
        case MouseEvent.MOUSE_RELEASED: l.mouseReleased(e); break;
        case MouseEvent.MOUSE_CLICKED: l.mouseClicked(e); break;
        case MouseEvent.MOUSE_ENTERED: l.mouseEntered(e); break;
        case MouseEvent.MOUSE_EXITED: l.mouseExited(e); break;
        case MouseEvent.MOUSE_MOVED: l.mouseMoved(e); break;
        case MouseEvent.MOUSE_DRAGGED: l.mouseDragged(e); break;
        default: break;
        }
    }

    /**
     * Selects what is under the mouse and, on the left button, starts dragging the selected nodes.
     */
    private void pressed(MouseEvent e) {
        IlvGraphic hit = _grapher.getGraphicAt(e.getPoint());
        boolean add = e.isShiftDown() || e.isControlDown();
        if (hit == null) {
            if (!add) {
                _grapher.deselectAll();
            }
        } else if (add && !e.isPopupTrigger()) {
            _grapher.setSelected(hit, !_grapher.isSelected(hit));
        } else if (!_grapher.isSelected(hit)) {
            _grapher.deselectAll();
            _grapher.setSelected(hit, true);
        }
        _dragOrigins.clear();
        _dragged = false;
        _dragStart = null;
        if (hit != null && !e.isPopupTrigger() && e.getButton() == MouseEvent.BUTTON1) {
            _dragStart = e.getPoint();
            for (IlvGraphic g : _grapher.getSelections()) {
                if (!(g instanceof IlvLinkImage)) {
                    _dragOrigins.put(g, g.getBounds().getLocation());
                }
            }
        }
    }

    /**
     * Ends a drag: the grapher tells its listeners which graphic moved (itself when several did).
     * A right-button release that is the platform's popup trigger selects like a press.
     */
    private void released(MouseEvent e) {
        if (_dragStart != null && _dragged) {
            if (_dragOrigins.size() == 1) {
                _grapher.graphicMoved(_dragOrigins.keySet().iterator().next());
            } else {
                _grapher.graphicMoved(_grapher);
            }
        } else if (e.isPopupTrigger()) {
            IlvGraphic hit = _grapher.getGraphicAt(e.getPoint());
            if (hit == null) {
                _grapher.deselectAll();
            } else if (!_grapher.isSelected(hit)) {
                _grapher.deselectAll();
                _grapher.setSelected(hit, true);
            }
        }
        _dragStart = null;
        _dragOrigins.clear();
        _dragged = false;
    }
}
