/*
 * Registers the Naive Bayes model editor with the IDE: it supplies the editor class, a menu entry
 * and an icon, claims only Naive Bayes model nodes, adds the editor as a legend consumer, and on
 * shutdown closes each open editor of that class.
 */
package oracle.dmt.dataminer.mviewer.naivebayes;

import java.awt.event.KeyEvent;

import javax.ide.util.MetaClass;
import javax.swing.Icon;

import oracle.dmt.dataminer.DataMinerEditorAddin;
import oracle.dmt.dataminer.legend.LegendManager;
import oracle.dmt.dataminer.navigator.modelnodes.NBModelNode;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.ide.cmd.ExitCommand;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.editor.EditorManager;
import oracle.ide.layout.PreferredLayoutEvent;
import oracle.ide.layout.PreferredLayoutListener;
import oracle.ide.model.Element;
import oracle.ide.util.MenuSpec;

public class NaiveBaeyesModelEditorAddin extends DataMinerEditorAddin implements ShutdownHook
{
  private MenuSpec _mspec = null;
  private javax.swing.Icon _largeIcon = null;
  
  public NaiveBaeyesModelEditorAddin()
  {
    super();
  }
  
  public Class getEditorClass()
  {
    return NaiveBaeyesModelEditor.class;
  }

  /**
   * Synchronized so concurrent first calls create a single MenuSpec, built from the bundle's
   * editor name, C as the key and the lazily loaded icon.
   */
  public synchronized MenuSpec getMenuSpecification()
  {
    if (_mspec == null) 
    {
      _mspec = new MenuSpec(NaiveBaeyesModelLrb.get(NaiveBaeyesModelLrb.EDITOR_NAME), 
                       new Integer(KeyEvent.VK_C), 
                       getIcon());
    }
    return _mspec;
  }

  public javax.swing.Icon getIcon()
  {
    // The path comes from the EDITOR_ICON entry of the Naive Bayes bundle; a null result leaves
    // the field null, so the load is tried again on the next call.
    if (_largeIcon == null)
      _largeIcon = UIResourceHelper.getImageIcon(this.getClass(), NaiveBaeyesModelLrb.get(NaiveBaeyesModelLrb.EDITOR_ICON));
    
    return  _largeIcon;
  }
  
  private class MyPreferredLayoutListener implements PreferredLayoutListener 
  {
    public void onInitializeLayout(PreferredLayoutEvent preferredLayoutEvent) {
      preferredLayoutEvent.getLayout().setProperty("Layout.ShowLegend", Boolean.TRUE.toString());
    }

    public void onPreferredLayoutActivate(PreferredLayoutEvent preferredLayoutEvent) {
    }
  }
  @Override
  public void initialize()
  {
    EditorManager editorManager = EditorManager.getEditorManager();
    editorManager.registerDynamic(this);

    // Register the model editor as a legend consumer class
    Class clazz = getEditorClass();
    // The legend manager gets a MetaClass of loader and class name rather than the Class object.
    ClassLoader loader = clazz.getClassLoader();
    String className = clazz.getName();
    LegendManager.getLegendManager().addLegendConsumerClass( 
                                                                    new MetaClass(loader, className) );
    
    // Register the shutdown hook to close the open editors
    ShutdownHook hook = this;
    // Registers this addin, whose shutdown closes the open Naive Bayes editors.
    ExitCommand.addShutdownHook(hook);
  }
  @Override
  public float getEditorWeight(Element element) 
  {
    super.getEditorWeight(element);
    // A weight of 1 claims Naive Bayes model nodes; NaN is returned for any other element.
    return (element instanceof NBModelNode  ? 1 : Float.NaN);
  }

  @Override
  public boolean canShutdown() 
  {
    return true;
  }

  @Override
  public void shutdown()
  {
    EditorManager editorManager = EditorManager.getEditorManager();
    // Only editors of the Naive Bayes editor class are closed; other open editors are left as they
    // are.
    for (Object openEditor: editorManager.getAllEditors())
    {
      if (openEditor instanceof NaiveBaeyesModelEditor)
        ((NaiveBaeyesModelEditor)openEditor).close();
    }
  }
}
