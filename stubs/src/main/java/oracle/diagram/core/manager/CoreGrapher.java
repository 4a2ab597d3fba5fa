package oracle.diagram.core.manager;

import ilog.views.IlvGrapher;

/**
 * Stand-in for the host diagram framework's grapher: the diagram's background. A selection plugin
 * is handed it when nothing in the diagram is selected.
 */
public class CoreGrapher extends IlvGrapher {
}
