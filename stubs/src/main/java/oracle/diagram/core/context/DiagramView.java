package oracle.diagram.core.context;

import ilog.views.IlvManagerView;

/**
 * Stand-in for the host diagram framework's diagram view: an editor that shows a diagram in a
 * manager view.
 */
public interface DiagramView {
    IlvManagerView getActiveManagerView();
}
