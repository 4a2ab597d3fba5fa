/*
 * Hosts the Naive Bayes model viewer in the IDE editor framework: it builds its tab panel on first
 * request, holds a legend state for callers, and handles node update messages by closing or
 * refreshing itself.
 */
package oracle.dmt.dataminer.mviewer.naivebayes;

import java.awt.Component;

import oracle.dmt.dataminer.mviewer.AbstractModelEditor;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.help.HelpInfo;
import oracle.ide.model.Node;
import oracle.ide.model.UpdateMessage;

public class NaiveBaeyesModelEditor extends AbstractModelEditor
{
  /**
   * Value kept between setCachedLegendState and getCachedLegendState calls; null until first set.
   */
  private Object _cachedState;
  
  public NaiveBaeyesModelEditor()
  {
    super();
  }

  @Override
  public void refresh() 
  {
  }
  
  @Override
  public ContextMenuListener getContextMenuListener()
  {
    return null;
  }
  
  @Override
  public Component getGUI()
  {
    try 
    {
      // The panel is built once; later calls return the same component and leave the toolbar
      // alone.
      if (_gui == null) 
      { 
        _gui = new NaiveBaeyesTabPanel(this,getContext());
        setToolbarVisible(true);
      }
    } 
    catch (Exception e)
    {
      // On failure the error is printed and _gui stays null, so null is returned and the next call
      // tries again.
      e.printStackTrace();
    }
    
    return _gui;
  }
  
  
  
  /**
   * Return the cached legend state.
   * @return Object
   */
  public Object getCachedLegendState()
  {
    return _cachedState;
  }

  /**
   * Store the cached legend state.
   * @param o Object
   */
  public void setCachedLegendState(Object o)
  {
    _cachedState = o;
  }
  
  public HelpInfo getHelpInfo()
  {
    return new HelpInfo("nb_model_viewer_help");
  }
  
  @Override
  public void open()
  {
    super.open();
  }

  
  @Override
  public void close()
  {
    super.close();
  }
  
  @Override
  public void update(Object object, UpdateMessage message)
  {
    Node node = getContext().getNode();
    
    if (message.getMessageID() == UpdateMessage.CHILD_REMOVED)
    {
      // Closes only when this editor's own node is among the removed objects.
      if (message.getRemoveObjects().contains(node))
        closeEditor();
    }
    else if (message.getMessageID() == UpdateMessage.CONTENT_MODIFIED)
    {
      // refresh the editor when the underlying model node is modified
      if (object == node)
        refresh();
    }
    else
      super.update(object, message);
  }

}
