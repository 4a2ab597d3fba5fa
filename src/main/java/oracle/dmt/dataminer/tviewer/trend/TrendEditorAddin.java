/*
 * Registers the trend editor class as the editor of test trend nodes and adds that same class to
 * the legend manager's consumers when initialized. The menu spec and the large icon are each built
 * on their first request and kept in a field. The menu spec is built through getIcon, so the icon
 * is loaded first.
 */
package oracle.dmt.dataminer.tviewer.trend;

import java.awt.event.KeyEvent;

import javax.ide.util.MetaClass;
import javax.swing.Icon;

import oracle.dmt.dataminer.DataMinerEditorAddin;
import oracle.dmt.dataminer.legend.LegendManager;
import oracle.dmt.dataminer.tviewer.TestTrendNode;
import oracle.dmt.dataminer.tviewer.TestViewerLrb;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.ide.model.Element;
import oracle.ide.util.MenuSpec;

/**
 * Registers the performance trend viewer as the editor of test trend nodes, and as a legend
 * consumer.
 */
public class TrendEditorAddin extends DataMinerEditorAddin
{
  private MenuSpec _mspec = null;
  private Icon _largeIcon = null;

  public Class getEditorClass()
  {
    return TrendEditor.class;
  }

  public synchronized MenuSpec getMenuSpecification()
  {
    // Synchronized, so concurrent first calls build only one spec; its mnemonic is the T key.
    if (_mspec == null)
      _mspec = new MenuSpec(TestViewerLrb.get(TestViewerLrb.PERF_TREND_TAB_NAME), new Integer(KeyEvent.VK_T),
                            getIcon());
    return _mspec;
  }

  public Icon getIcon()
  {
    // Loaded from the resource named by the bundle's icon key on the first call, then reused.
    if (_largeIcon == null)
      _largeIcon = UIResourceHelper.getImageIcon(getClass(), TestViewerLrb.get(TestViewerLrb.TREND_EDITOR_ICON));
    return _largeIcon;
  }

  public void initialize()
  {
    super.initialize();
    Class clazz = getEditorClass();
    // The legend manager gets the editor class as its class loader plus its name, not as the Class
    // object.
    LegendManager.getLegendManager().addLegendConsumerClass(new MetaClass(clazz.getClassLoader(), clazz.getName()));
  }

  /**
   * Test trend nodes get weight 1; other elements NaN.
   */
  public float getEditorWeight(Element element)
  {
    return element instanceof TestTrendNode ? 1 : Float.NaN;
  }
}
