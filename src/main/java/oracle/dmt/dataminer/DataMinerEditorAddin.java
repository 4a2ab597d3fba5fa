package oracle.dmt.dataminer;

import javax.swing.Icon;

import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Element;
import oracle.ide.util.MenuSpec;

/**
 * Base of the addins of the plug-in's editors. initialize registers the
 * addin with the editor manager, which then opens the editor for the
 * elements the subclass weighs (getEditorWeight; NaN for none).
 */
public abstract class DataMinerEditorAddin extends EditorAddin
{
  public DataMinerEditorAddin()
  {
    super();
  }

  public abstract Class getEditorClass();

  public abstract MenuSpec getMenuSpecification();

  /**
   * The icon of the editor's tab and menu item.
   */
  public abstract Icon getIcon();

  /**
   * No element by default.
   */
  public float getEditorWeight(Element element)
  {
    return Float.NaN;
  }

  public void initialize()
  {
    EditorManager.getEditorManager().registerDynamic(this);
  }
}
