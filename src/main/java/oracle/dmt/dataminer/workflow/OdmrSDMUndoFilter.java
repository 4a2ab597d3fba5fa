package oracle.dmt.dataminer.workflow;

import ilog.views.sdm.IlvSDMModel;

import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;

import oracle.dmt.dataminer.workflow.model.Node;
import oracle.ide.Context;

/**
 * The undo filter of a workflow model. Nodes change their properties through it, so each change
 * can be undone: a plain property restores the value it had, a ComplexProperty restores the value
 * the node gives for it (usually the old data it carries).
 */
public class OdmrSDMUndoFilter extends oracle.diagram.sdm.undo.SDMUndoFilter
{
  public OdmrSDMUndoFilter(IlvSDMModel model)
  {
    super(model);
  }

  /** Sets a property of a node or link as one undoable change. */
  public void prepareUndo(Object object, Context context, String property, Object value)
  {
    setObjectProperty(object, property, value);
  }

  /**
   * Sets a complex property of a node as one undoable change. Unless the property forces the
   * update, nothing is recorded when the new value equals the value undo would restore.
   */
  public void prepareUndo(final Object object, Context context, final ComplexProperty property)
  {
    final String name = property.getPropertyName();
    final Object newValue = property.getData();
    final Object oldValue = object instanceof Node ? ((Node)object).getProperty(property) : property.getOldData();
    if (!property.isForceUpdate() && newValue != null && newValue.equals(oldValue))
      return;
    final IlvSDMModel model = getFilteredModel();
    model.setObjectProperty(object, name, newValue);
    addUndoableEdit(new AbstractUndoableEdit()
      {
        public void undo()
        {
          super.undo();
          model.setObjectProperty(object, name, oldValue);
        }

        public void redo()
        {
          super.redo();
          model.setObjectProperty(object, name, newValue);
        }

        public String getPresentationName()
        {
          return name;
        }
      });
  }

  /** Sets the properties in order; undo takes them all back at once. */
  public void prepareUndoComplexPropertyList(Object object, Context context, List<ComplexProperty> properties)
  {
    beginUpdate();
    try
    {
      for (ComplexProperty property : properties)
        prepareUndo(object, context, property);
    }
    finally
    {
      endUpdate();
    }
  }
}
