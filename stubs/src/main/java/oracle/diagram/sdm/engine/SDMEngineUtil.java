package oracle.diagram.sdm.engine;

import ilog.views.sdm.IlvSDMEngine;

import javax.swing.undo.AbstractUndoableEdit;

import oracle.diagram.sdm.undo.SDMUndoFilter;
import oracle.ide.Context;

/**
 * Stand-in for the host diagram framework's engine helper.
 */
public class SDMEngineUtil {
    private SDMEngineUtil() {
    }

    /**
     * Sets the engine's style sheets as an edit named editName on the undo stack of its model,
     * when that is an undo filter. The four flags say what the real renderer redoes afterwards
     * (layouts, refresh); the stand-in has no layout and draws every diagram alike, so it only
     * keeps them.
     */
    public static void setStyleSheetsWithUndo(Context context, final IlvSDMEngine engine, final String editName,
                                              final String[] styleSheets, boolean performLayout,
                                              boolean performLinkLayout, boolean refresh, boolean adjustView) {
        final String[] old = engine.getStyleSheets();
        engine.setStyleSheets(styleSheets);
        if (engine.getModel() instanceof SDMUndoFilter) {
            ((SDMUndoFilter)engine.getModel()).addUndoableEdit(new AbstractUndoableEdit() {
                @Override
                public void undo() {
                    super.undo();
                    engine.setStyleSheets(old);
                }

                @Override
                public void redo() {
                    super.redo();
                    engine.setStyleSheets(styleSheets);
                }

                @Override
                public String getPresentationName() {
                    return editName;
                }
            });
        }
    }
}
