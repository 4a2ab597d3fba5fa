/*
 * Builds the IDE selection for the workflow diagram: the plain graphic selection is always empty,
 * and the inspector selection is the single element that describes what the user clicked. For a
 * clicked graphic, the SDM engine is looked up first, and any multi-object selection ends the
 * lookup with an empty result. Otherwise, the engine's model yields the WorkflowModel whose
 * run-state adapter feeds the toolbar update. The clicked graphic's model object is then mapped,
 * by its concrete node type, to an inspector element. Clicking the diagram canvas itself yields a
 * document-level inspector element and switches the toolbar into its non-node state.
 */
package oracle.dmt.dataminer.workflow;

import ilog.views.IlvGraphic;
import ilog.views.graphic.composite.IlvCompositeGraphic;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;

import java.util.Enumeration;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.manager.CoreGrapher;
import oracle.diagram.framework.selection.AbstractDiagramIdeSelectionPlugin;
import oracle.diagram.framework.toolbar.ToolbarPlugin;
import oracle.diagram.sdm.undo.SDMUndoFilter;
import oracle.dmt.dataminer.workflow.inspect.WorkflowApplyNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.WorkflowDataSourceNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.WorkflowDocumentInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.WorkflowExistingModelNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.WorkflowJoinNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.WorkflowModelBuildNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.WorkflowModelDetailsNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.WorkflowTestNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.aggregate.WorkflowAggregationNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.anomaly.WorkflowAnomalyBuildNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.applyText.WorkflowApplyTextNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.association.WorkflowAssociationBuildNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.buildText.WorkflowBuildTextNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.clustering.WorkflowClusteringBuildNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.columnFilter.WorkflowColumnFilterNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.columnFilterDetails.WorkflowFilterDetailsDataNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.feature.WorkflowFeatureExtractionBuildNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.profile.WorkflowDataProfileNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.regression.WorkflowRegressionBuildNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.rowFilter.WorkflowRowFilterNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.sample.WorkflowSampleNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.table.WorkflowCreateTableNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.table.WorkflowUpdateTableNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.text.WorkflowTextNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.transformations.WorkflowTransformNodeInspectorElement;
import oracle.dmt.dataminer.workflow.model.AggregationNode;
import oracle.dmt.dataminer.workflow.model.AnomalyDetectionBuildNode;
import oracle.dmt.dataminer.workflow.model.ApplyNode;
import oracle.dmt.dataminer.workflow.model.ApplyTextNode;
import oracle.dmt.dataminer.workflow.model.AssociationBuildNode;
import oracle.dmt.dataminer.workflow.model.BuildTextNode;
import oracle.dmt.dataminer.workflow.model.BuildTextNodeRef;
import oracle.dmt.dataminer.workflow.model.ClassificationBuildNode;
import oracle.dmt.dataminer.workflow.model.ClusteringBuildNode;
import oracle.dmt.dataminer.workflow.model.ColumnFilterNode;
import oracle.dmt.dataminer.workflow.model.CreateTableNode;
import oracle.dmt.dataminer.workflow.model.DataMinerlLinkGraphic;
import oracle.dmt.dataminer.workflow.model.DataProfileNode;
import oracle.dmt.dataminer.workflow.model.DataSourceNode;
import oracle.dmt.dataminer.workflow.model.FeatureExtractionBuildNode;
import oracle.dmt.dataminer.workflow.model.FilterDetailsDataNode;
import oracle.dmt.dataminer.workflow.model.JoinNode;
import oracle.dmt.dataminer.workflow.model.ModelDetailsDataNode;
import oracle.dmt.dataminer.workflow.model.ModelNode;
import oracle.dmt.dataminer.workflow.model.RegressionBuildNode;
import oracle.dmt.dataminer.workflow.model.RowFilterNode;
import oracle.dmt.dataminer.workflow.model.SampleNode;
import oracle.dmt.dataminer.workflow.model.TestNode;
import oracle.dmt.dataminer.workflow.model.TransformationNode;
import oracle.dmt.dataminer.workflow.model.UpdateTableNode;
import oracle.dmt.dataminer.workflow.model.WorkflowModel;
import oracle.dmt.dataminer.workflow.xmlschema.WorkflowProcess;
import oracle.ide.Context;
import oracle.ide.model.Element;

/**
 * This class calculates the selection for the workflow diagram. For a single
 * selected workflow node or the diagram itself it provides an inspector
 * element and updates the editor toolbar.
 */
public class WorkflowSelectionPlugin extends AbstractDiagramIdeSelectionPlugin
{
  /**
   * IDE context handed in at construction and kept for the plugin's lifetime.
   */
  private Context context;
  public WorkflowSelectionPlugin(DiagramContext dc, Context c)
  {
    // The base class keeps the diagram context, and every inspector element built below reads it
    // back through getDiagramContext().
    super(dc);
    context = c;
  }

  /**
   * Return an empty selection.
   */
  protected Element[] getGraphicSelection(IlvGraphic graphic)
  {
    // No diagram graphic maps to an IDE Element here, so all elements this plugin supplies come
    // from getGraphicInspectorSelection.
    return new Element[0];
  }

  /**
   * Return an array containing the inspector element for the selected
   * graphic, or an empty array if there is none.
   */
  protected Element[] getGraphicInspectorSelection(IlvGraphic graphic)
  {
    // Stays null unless one of the type branches below matches, which is what makes the final
    // check return an empty array.
    Element element = null;
    IlvSDMEngine engine = null;
    if (graphic instanceof IlvCompositeGraphic || graphic instanceof
      DataMinerlLinkGraphic)
    {
      // Node graphics and link graphics both resolve to the SDM engine that owns them.
      engine = IlvSDMEngine.getSDMEngine(graphic);
    }
    else if (graphic instanceof CoreGrapher)
    {
      // The canvas itself was clicked; the cast makes the engine lookup use the grapher rather
      // than a single graphic. Any other graphic type leaves engine null and falls through to the
      // final empty return.
      engine = IlvSDMEngine.getSDMEngine((CoreGrapher)graphic);
    }
    // check if there are multiple selections in the sdm diagram
    boolean hasMultipleselection = hasMultipleSelection(engine);
    // With two or more objects selected, no single inspector applies, so nothing is inspected and
    // the toolbar is left untouched.
    if (hasMultipleselection)
    {
      return new Element[0];
    }

    if (engine != null)
    {
      Object object = null;
      IlvSDMModel sdmmodel = engine.getModel();
      // The engine's model must be an SDMUndoFilter or this cast throws; the WorkflowModel
      // obtained from it carries the run state and the document object.
      WorkflowModel model = WorkflowUtils.getFilteredModel((SDMUndoFilter)
                                                             sdmmodel);
      // True when a run-state adapter is attached; it is passed to both toolbar updates below.
      boolean isRunState = model.getRunStateAdapter() != null;
      // The plugin registered under ToolbarPlugin.class must be the workflow editor's
      // OdmrToolbarPlugin for this cast to succeed.
      oracle.dmt.dataminer.workflow.WorkflowEditor.OdmrToolbarPlugin odmrpl
        = (oracle.dmt.dataminer.workflow.WorkflowEditor.OdmrToolbarPlugin)
        getDiagramContext().getPlugin(ToolbarPlugin.class);
      // A link graphic reaches this point with an engine but matches neither branch. Its element
      // stays null, so the result is an empty array and the toolbar is not updated.
      if (graphic instanceof IlvCompositeGraphic)
      {
        // Maps the graphic back to its model object; a graphic with no model object yields an
        // empty selection before any toolbar change.
        object = engine.getObject((IlvGraphic)graphic);
        if (object == null)
        {
          return new Element[0];
        }
        else
        {
          // The toolbar is put into its node state before the type is checked, so even a node with
          // no inspector below still changes the toolbar.
          odmrpl.updateEditorToolbar(true, isRunState);
          // The chain stops at the first matching instanceof. If a node class extends a type
          // tested earlier, it gets the earlier inspector, so insert new types with that ordering
          // in mind.
          if (object instanceof DataSourceNode)
          {
            // Every branch passes the same three arguments; only the inspector class chosen
            // differs with the node type.
            element = new
              WorkflowDataSourceNodeInspectorElement(getDiagramContext(),
                                                     sdmmodel,
                                                     object);
          }
          else if (object instanceof DataProfileNode)
          {
            element = new
              WorkflowDataProfileNodeInspectorElement(getDiagramContext(),
                                                      sdmmodel,
                                                      object);
          }
          else if (object instanceof ClassificationBuildNode)
          {
            element = new
              WorkflowModelBuildNodeInspectorElement(getDiagramContext(),
                                                     sdmmodel,
                                                     object);
          }
          else if (object instanceof ModelNode)
          {
            element = new
              WorkflowExistingModelNodeInspectorElement(getDiagramContext(),
                                                        sdmmodel,
                                                        object);
          }
          else if (object instanceof ApplyNode)
          {
            element = new WorkflowApplyNodeInspectorElement(getDiagramContext(),
                                                            sdmmodel,
                                                            object);
          }
          else if (object instanceof ModelDetailsDataNode)
          {
            element = new
              WorkflowModelDetailsNodeInspectorElement(getDiagramContext(),
                                                       sdmmodel,
                                                       object);
          }
          else if (object instanceof RegressionBuildNode)
          {
            element =
                new WorkflowRegressionBuildNodeInspectorElement(getDiagramContext(),
                                                                sdmmodel,
                                                                object);
          }
          else if (object instanceof ClusteringBuildNode)
          {
            element =
                new WorkflowClusteringBuildNodeInspectorElement(getDiagramContext(),
                                                                sdmmodel,
                                                                object);
          }
          else if (object instanceof AssociationBuildNode)
          {
            element =
                new WorkflowAssociationBuildNodeInspectorElement(getDiagramContext(),
                                                                 sdmmodel,
                                                                 object);
          }
          else if (object instanceof AnomalyDetectionBuildNode)
          {
            element =
                new WorkflowAnomalyBuildNodeInspectorElement(getDiagramContext(),
                                                             sdmmodel,
                                                             object);
          }
          else if (object instanceof FeatureExtractionBuildNode)
          {
            element =
                new WorkflowFeatureExtractionBuildNodeInspectorElement(getDiagramContext(),
                                                                       sdmmodel,
                                                                       object);
          }
          else if (object instanceof CreateTableNode)
          {
            element =
                new WorkflowCreateTableNodeInspectorElement(getDiagramContext(),
                                                            sdmmodel,
                                                            object);
          }
          else if (object instanceof UpdateTableNode)
          {
            element =
                new WorkflowUpdateTableNodeInspectorElement(getDiagramContext(),
                                                            sdmmodel,
                                                            object);
          }
          else if (object instanceof JoinNode)
          {
            element = new WorkflowJoinNodeInspectorElement(getDiagramContext(),
                                                           sdmmodel,
                                                           object);
          }
          else if (object instanceof TestNode)
          {
            element = new WorkflowTestNodeInspectorElement(getDiagramContext(),
                                                           sdmmodel,
                                                           object);
          }
          else if (object instanceof AggregationNode)
          {
            element =
                new WorkflowAggregationNodeInspectorElement(getDiagramContext(),
                                                            sdmmodel,
                                                            object);
          }
          else if (object instanceof ColumnFilterNode)
          {
            element =
                new WorkflowColumnFilterNodeInspectorElement(getDiagramContext(),
                                                             sdmmodel,
                                                             object);
          }
          else if (object instanceof FilterDetailsDataNode)
          {
            element =
                new WorkflowFilterDetailsDataNodeInspectorElement(getDiagramContext(),
                                                                  sdmmodel,
                                                                  object);
          }
          else if (object instanceof SampleNode)
          {
            element =
                new WorkflowSampleNodeInspectorElement(getDiagramContext(),
                                                       sdmmodel,
                                                       object);
          }
          else if (object instanceof TransformationNode)
          {
            element =
                new WorkflowTransformNodeInspectorElement(getDiagramContext(),
                                                          sdmmodel,
                                                          object);
          }
          else if (object instanceof RowFilterNode)
          {
            element = new WorkflowRowFilterNodeInspectorElement(getDiagramContext(),
                                                                sdmmodel,
                                                                object);
          }
          else if (object instanceof BuildTextNode)
          {
            element = new WorkflowBuildTextNodeInspectorElement(getDiagramContext(),
                                                                sdmmodel,
                                                                object);
          }
          else if (object instanceof ApplyTextNode)
          {
            element = new WorkflowApplyTextNodeInspectorElement(getDiagramContext(),
                                                                sdmmodel,
                                                                object);
          }
          else if (object instanceof BuildTextNodeRef)
          {
            element = new WorkflowTextNodeInspectorElement(getDiagramContext(),
              sdmmodel, object);
          }
        }
      }
      else if (graphic instanceof CoreGrapher)
      {
        // False marks that the diagram background, not a node, is selected.
        odmrpl.updateEditorToolbar(false, isRunState);
        if (engine != null)
        {
          // The whole workflow's document object is inspected when the canvas is clicked.
          WorkflowProcess workflowObject =
            model.getDocumentObject();
          element = new
            WorkflowDocumentInspectorElement(getDiagramContext(),
                                             sdmmodel,
                                             workflowObject);
        }
      }
      // Reached for link graphics and for node types with no branch above; for example, a selected
      // link returns an array of length zero.
      if (element == null) // Unsupported model element
        return new Element[] { };
      // Exactly one element is returned for a supported selection.
      return new Element[] { element };
    }
    return new Element[0];
  }

  /**
   * Counts the engine's selected objects but stops as soon as a second one appears. For example,
   * one selection counts to 1 and returns false, while three selections return true on the second
   * element without reading the third. A null engine counts as no multiple selection.
   */
  private boolean hasMultipleSelection(IlvSDMEngine engine)
  {
    if (engine == null)
    {
      return false;
    }
    int selCount = 0;
    Enumeration selections = engine.getSelectedObjects();
    while (selections.hasMoreElements())
    {
      selections.nextElement();
      selCount++;
      if (selCount > 1)
      {
        return true;
      }
    }
    return false;
  }

}
