package oracle.diagram.sdm.undo;

import ilog.views.sdm.IlvSDMModel;

import oracle.ide.Context;

/**
 * Stand-in for the host diagram framework's undo helper.
 */
public class SDMUndoUtil {
    private SDMUndoUtil() {
    }

    /**
     * Runs the change; when the model is an undo filter the changes it makes are undone as one.
     * The context is the one the change is made in; the stand-in keeps the undo stack on the
     * filter, so it does not need it.
     */
    public static void captureModelUndo(Context context, IlvSDMModel model, Runnable change) {
        model.beginUpdate();
        try {
            change.run();
        } finally {
            model.endUpdate();
        }
    }
}
