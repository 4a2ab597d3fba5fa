package oracle.diagram.sdm.context;

import ilog.views.IlvManagerView;
import ilog.views.sdm.IlvSDMEngine;

import oracle.diagram.core.context.DiagramContext;

/**
 * Stand-in for the host diagram framework's lookup of a diagram's engine.
 */
public class SDMDiagramContextUtil {
    private SDMDiagramContextUtil() {
    }

    /**
     * @return the engine drawing into the view's grapher, or null (also for a null view)
     */
    public static IlvSDMEngine getSDMEngine(IlvManagerView view) {
        return view == null ? null : IlvSDMEngine.getSDMEngine(view.getManager());
    }

    public static IlvSDMEngine getSDMEngine(DiagramContext context) {
        return context == null ? null : getSDMEngine(context.getManagerView());
    }
}
