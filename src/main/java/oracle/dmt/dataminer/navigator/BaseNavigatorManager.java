/*
 * Keeps two static lists, one of every constructed manager and one of every filter mapping, so
 * that a mapping reaches all managers whatever the order of creation. The static block seeds seven
 * mappings, addFilter pushes a new mapping to existing managers and records it, and initialize
 * replays all recorded mappings on its manager.
 */
package oracle.dmt.dataminer.navigator;

import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.navigator.wflownodes.BuildNavNode;
import oracle.dmt.dataminer.navigator.wflownodes.BuildNavNodeFilter;
import oracle.dmt.dataminer.navigator.wflownodes.ModelRefNavNode;
import oracle.dmt.dataminer.navigator.wflownodes.ModelRefNavNodeFilter;
import oracle.dmt.dataminer.navigator.wflownodes.TestNavNode;
import oracle.dmt.dataminer.navigator.wflownodes.TestNavNodeFilter;
import oracle.ide.net.URLFilter;
import oracle.ideri.navigator.DefaultNavigatorManager;

/**
 * Keeps a static list of the managers and the filters. A filter added later is registered
 * with every existing manager, and a manager registers all known filters when it is
 * initialized, so filters can be added from other packages.
 */
public abstract class BaseNavigatorManager extends DefaultNavigatorManager {
  /**
   * Holds the three arguments of one addFilter call so that initialize can replay them later.
   */
  private static class FilterDesc {
    private FilterDesc(Class elemClass, Class filterClass, URLFilter filter) {
      m_elemClass = elemClass;
      m_filterClass = filterClass;
      m_urlFilter = filter;
    }

    private Class m_elemClass;
    private Class m_filterClass;
    private URLFilter m_urlFilter;
  }

  /**
   * Each constructed manager is appended here, and the shown code never removes one.
   */
  private static List<BaseNavigatorManager> s_mgrs =
    new ArrayList<BaseNavigatorManager>();
  private static List<FilterDesc> s_filters = new ArrayList<FilterDesc>();

  static {
    // Constructing a manager first triggers this block, so s_mgrs is still empty and these
    // mappings are only recorded; each manager registers them in initialize.
    addFilter(Connections.class, ConnectionsFilter.class, null);
    addFilter(ProjectFolder.class, ProjectFolderFilter.class, null);
    addFilter(ConnectionFolder.class, ConnectionFolderFilter.class, null);
    addFilter(WorkflowNode.class, WorkflowNodeFilter.class, null);
    addFilter(BuildNavNode.class, BuildNavNodeFilter.class, null);
    addFilter(ModelRefNavNode.class, ModelRefNavNodeFilter.class, null);
    addFilter(TestNavNode.class, TestNavNodeFilter.class, null);
  }

  public BaseNavigatorManager() {
    s_mgrs.add(this);
  }

  public static void addFilter(Class elemClass, Class filterClass,
                               URLFilter filter) {
    // Managers that already exist get the filter at once, and the stored descriptor covers
    // managers initialized afterwards.
    for (BaseNavigatorManager mgr : s_mgrs)
      mgr.registerFilter(elemClass, filterClass, filter);

    s_filters.add(new FilterDesc(elemClass, filterClass, filter));
  }

  @Override
  public void initialize() {
    super.initialize();
    getShowAction();
    // Replays mappings in insertion order, with the seven built-in ones first.
    for (FilterDesc fdesc : s_filters) {
      registerFilter(fdesc.m_elemClass, fdesc.m_filterClass, fdesc.m_urlFilter);
    }
  }
}
