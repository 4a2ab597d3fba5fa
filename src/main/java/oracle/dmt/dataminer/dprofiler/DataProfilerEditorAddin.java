/*
 * Registers DataProfilerEditor with the IDE editor manager as the editor for
 * DataProfilePhysicalNode elements, and closes those editors at shutdown. initialize registers
 * this addin dynamically, attaches a layout listener whose callbacks do nothing, and adds itself
 * as a shutdown hook; getEditorWeight then scores each candidate element. The menu spec and the
 * icon are built on first request and reused afterwards.
 */
package oracle.dmt.dataminer.dprofiler;

import javax.swing.Icon;

import oracle.dmt.dataminer.DataMinerEditorAddin;
import oracle.dmt.dataminer.navigator.DataProfilePhysicalNode;
import oracle.dmt.dataminer.teditor.data.DataLrb;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.ide.cmd.ExitCommand;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.editor.EditorManager;
import oracle.ide.layout.PreferredLayoutEvent;
import oracle.ide.layout.PreferredLayoutListener;
import oracle.ide.model.Element;
import oracle.ide.util.MenuSpec;

public class DataProfilerEditorAddin extends DataMinerEditorAddin
  implements ShutdownHook
{
  private MenuSpec         _mspec = null;
  Icon                     _largeIcon = null;

  public DataProfilerEditorAddin()
  {
  }

  public Class getEditorClass()
  {
    return DataProfilerEditor.class;
  }

  public synchronized MenuSpec getMenuSpecification()
  {
      // Built once, and it takes its icon through getIcon, so both share the same cached icon.
      if ( _mspec == null) 
          _mspec = new MenuSpec( DataProfileStatisticsLrb.get("EDITOR_NAME"), 
                                 new Integer(83), 
                                 getIcon());
      return _mspec;
  }
  
  public Icon getIcon()
  {
      if ( _largeIcon == null)
      {
          _largeIcon = UIResourceHelper.getImageIcon(getClass(),  DataLrb.get("EDITOR_ICON"));
      }
      
      return _largeIcon;
  }

        public void initialize() 
        {
          // register the dynamic addin
          EditorManager manager = EditorManager.getEditorManager();
          manager.registerDynamic(this);
          // Ties DataProfilerEditor to DataProfilePhysicalNode under the layout key
          // "dataminer.dprofiler".
          manager.registerPreferredLayoutListener
            (DataProfilePhysicalNode.class, DataProfilerEditor.class, 
             "dataminer.dprofiler", new MyPreferredLayoutListener());
          ExitCommand.addShutdownHook(this);
        }

        public float getEditorWeight(Element element)
        {
          // The superclass weight is computed but discarded, so only the node type decides the
          // result: 0.9 for a DataProfilePhysicalNode and NaN for any other element.
          super.getEditorWeight(element);
          if (element instanceof DataProfilePhysicalNode)
            return 0.9f;

          return Float.NaN;
        }          
 
        public boolean canShutdown()
        {
          return true;
        }
        
        /**
         * Closes all open instances of DataProfilerEditor.
         */
        public void shutdown()
        {
          // Walks every open editor and closes only the DataProfilerEditor instances; canShutdown
          // always returns true, so this addin never blocks exit.
          for (Object editor :
            EditorManager.getEditorManager().getAllEditors())
          {
            if (editor instanceof DataProfilerEditor)
              ((DataProfilerEditor) editor).close();
          }
        }

        private class MyPreferredLayoutListener implements
                PreferredLayoutListener
        {
          
          public void onInitializeLayout(PreferredLayoutEvent e)
          {
          }

          public void onPreferredLayoutActivate(PreferredLayoutEvent e)
          {
          }
        }
}
