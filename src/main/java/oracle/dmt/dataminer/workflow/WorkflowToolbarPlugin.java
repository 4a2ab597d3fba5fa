/*
 * Extends the default diagram toolbar by creating two mutually exclusive toggle buttons when the
 * toolbar is built. Each button's click applies a stylesheet to the diagram's SDM engine through
 * an undoable call. Exceptions from that call are printed rather than propagated. The button
 * fields are null until createToolbarImpl runs and are replaced each time it runs.
 */
package oracle.dmt.dataminer.workflow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.controller.modular.ModularController;
import oracle.diagram.framework.toolbar.DefaultDiagramToolbarPlugin;
import oracle.ide.Context;
import oracle.ide.controls.Toolbar;
import oracle.ide.view.View;

/**
 * Extends DefaultDiagramToolbarPlugin to provide a custom toolbar with two
 * layout mode toggle buttons.
 */
public class WorkflowToolbarPlugin extends DefaultDiagramToolbarPlugin
{
  private javax.swing.JToggleButton firstModeButton = null;
  private javax.swing.JToggleButton secondModeButton = null;
  /**
   * Holds both buttons so that selecting one deselects the other.
   */
  private javax.swing.ButtonGroup modeGroup = null;

  public WorkflowToolbarPlugin(DiagramContext diagramContext)
  {
    super(diagramContext);
  }

  protected void installControllerItems(ModularController mc)
  {
     super.installControllerItems(mc);
  }

  /**
   * Update the toolbar based on the current selection.
   *
   * @param c The Context
   */
  public void update(Context c)
  {
    super.update(c);
  }

  protected Toolbar createToolbarImpl(final View view)
  {
    // The base toolbar is built first and returned unchanged at the end.
    final Toolbar tb = super.createToolbarImpl(view);

    firstModeButton = new javax.swing.JToggleButton();
    firstModeButton.setText("Mode 1");
    // Clicking the button does not take keyboard focus away from the diagram.
    firstModeButton.setRequestFocusEnabled(false);

    secondModeButton = new javax.swing.JToggleButton();
    secondModeButton.setText("Mode 2");
    secondModeButton.setRequestFocusEnabled(false);

    modeGroup = new javax.swing.ButtonGroup();
    modeGroup.add(firstModeButton);
    modeGroup.add(secondModeButton);

    // The first button starts selected, so the group always has exactly one selected button.
    firstModeButton.setSelected(true);

    firstModeButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          // Passes the view's context, the diagram's SDM engine and the label to an undoable
          // stylesheet change. The absolute resource path is resolved from the classpath root; if
          // it is not found, getResource returns null and toString throws, which the catch below
          // handles.
          oracle.diagram.sdm.engine.SDMEngineUtil.setStyleSheetsWithUndo(
            view.getContext(),
            oracle.diagram.sdm.context.SDMDiagramContextUtil.getSDMEngine(
              getDiagramContext()),
            "Default layout",
            new String[]
            { getClass().getResource("/oracle/diagram/demo/sdmflow/css/default-odmr.css").toString() },
            true, true, true, false);
        }
        catch (Exception exp)
        {
          // A failed style change is only printed; the button stays selected.
          exp.printStackTrace();
        }
      }
    });

    secondModeButton.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          // Same call as the first button, differing only in the label passed.
          oracle.diagram.sdm.engine.SDMEngineUtil.setStyleSheetsWithUndo(
            view.getContext(),
            oracle.diagram.sdm.context.SDMDiagramContextUtil.getSDMEngine(
              getDiagramContext()),
            "Workflow layout",
            new String[]
            { getClass().getResource("/oracle/diagram/demo/sdmflow/css/default-odmr.css").toString() },
            true, true, true, false);
        }
        catch (Exception exp)
        {
          exp.printStackTrace();
        }
      }
    });
    return tb;
  }
}
