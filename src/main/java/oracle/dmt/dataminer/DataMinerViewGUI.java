package oracle.dmt.dataminer;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;

import oracle.ide.Context;
import oracle.ide.editor.Editor;

/**
 * Base of the main panels of the plug-in's viewers. It knows its editor and
 * context, and tells its listeners when it starts loading (busy) and when it
 * has loaded (ready). Listeners are called on the event thread. Each view
 * builds itself in the two steps of a DataminerGUIPanel.
 */
public abstract class DataMinerViewGUI extends JPanel
  implements DataminerGUIPanel
{
  protected Editor _editor;
  protected Context _context;
  private boolean _loading = false;
  private boolean _loaded = false;
  private final EventListenerList _listeners = new EventListenerList();

  public DataMinerViewGUI(Editor editor, Context context)
  {
    super();
    _editor = editor;
    _context = context;
  }

  public abstract void initRes();

  public abstract void initUI();

  public Editor getEditor()
  {
    return _editor;
  }

  public Context getContext()
  {
    return _context;
  }

  public boolean isLoading()
  {
    return _loading;
  }

  /**
   * true tells the listeners the view is busy; false, when the data is
   * loaded, that it is ready.
   */
  public void setLoading(boolean loading)
  {
    _loading = loading;
    if (loading)
      fireEvent(DataMinerViewEvent.VIEW_BUSY_EVENT);
    else if (_loaded)
      fireEvent(DataMinerViewEvent.VIEW_READY_EVENT);
  }

  public boolean isLoaded()
  {
    return _loaded;
  }

  public void setLoaded(boolean loaded)
  {
    _loaded = loaded;
  }

  public DataMinerViewStatus getViewStatus()
  {
    return new DataMinerViewStatus(_loading, _loaded);
  }

  public void addDataMinerViewListener(DataMinerViewListener listener)
  {
    _listeners.add(DataMinerViewListener.class, listener);
  }

  public void removeDataMinerViewListener(DataMinerViewListener listener)
  {
    _listeners.remove(DataMinerViewListener.class, listener);
  }

  /**
   * Tells the listeners the selection the view shows changed.
   */
  public void firePropertySelectionChange()
  {
    fireEvent(DataMinerViewEvent.PROPERTY_SELECTION_EVENT);
  }

  protected void fireEvent(final String action)
  {
    if (!SwingUtilities.isEventDispatchThread())
    {
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          fireEvent(action);
        }
      });
      return;
    }
    DataMinerViewEvent event = new DataMinerViewEvent(this, action);
    for (DataMinerViewListener l : _listeners.getListeners(DataMinerViewListener.class))
    {
      if (action == DataMinerViewEvent.VIEW_BUSY_EVENT)
        l.viewBusy(event);
      else if (action == DataMinerViewEvent.VIEW_READY_EVENT)
        l.viewReady(event);
      else
        l.viewPropertySelectionChange(event);
    }
  }
}
