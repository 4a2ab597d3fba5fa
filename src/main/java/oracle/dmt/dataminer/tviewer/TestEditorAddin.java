package oracle.dmt.dataminer.tviewer;

import javax.swing.Icon;

import oracle.dmt.dataminer.DataMinerEditorAddin;
import oracle.dmt.dataminer.navigator.TestResultNode;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.ide.model.Element;
import oracle.ide.util.MenuSpec;

/**
 * Registers the test result viewer as the editor of classification test result and test compare
 * nodes.
 */
public class TestEditorAddin extends DataMinerEditorAddin
{
  private MenuSpec _mspec = null;
  private Icon _largeIcon = null;

  public Class getEditorClass()
  {
    return TestEditor.class;
  }

  public synchronized MenuSpec getMenuSpecification()
  {
    if (_mspec == null)
      _mspec = new MenuSpec(TestViewerLrb.get(TestViewerLrb.EDITOR_PANEL_NAME),
                            Integer.valueOf(StringUtils.getMnemonic(TestViewerLrb.get(TestViewerLrb.EDITOR_PANEL_MNEMONIC))),
                            getIcon());
    return _mspec;
  }

  public Icon getIcon()
  {
    if (_largeIcon == null)
      _largeIcon = UIResourceHelper.getImageIcon(getClass(), TestViewerLrb.get(TestViewerLrb.EDITOR_ICON));
    return _largeIcon;
  }

  /**
   * Classification test result and compare nodes get weight 1; regression ones, which have none of
   * these tabs, and other elements NaN.
   */
  public float getEditorWeight(Element element)
  {
    if (element instanceof TestCompareNode)
      return ((TestCompareNode)element).isClassificationTest() ? 1 : Float.NaN;
    if (element instanceof TestResultNode)
      return ((TestResultNode)element).isClassificationTest() ? 1 : Float.NaN;
    return Float.NaN;
  }
}
