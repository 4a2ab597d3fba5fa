package oracle.dmt.dataminer.mviewer.coefficients;

import java.sql.Connection;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import oracle.dmt.dataminer.aeditor.dialog.DialogState;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.navigator.modelnodes.GLMCModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.GLMRModelNode;
import oracle.dmt.dataminer.server.model.CoefficientBaseData;
import oracle.dmt.dataminer.server.model.CoefficientFilterSetting;
import oracle.dmt.dataminer.server.model.GLMModelDetailsImpl;
import oracle.dmt.dataminer.server.model.SVMModelDetailsImpl;
import oracle.ide.Context;

/**
 * What the Add Item dialog of the coefficients viewer edits: the query of the offered attributes
 * (sort, name filter, target, fetch size), the attributes it returned, and the items already
 * selected as filters, to which the picked attributes are added.
 */
public class CoefficientAddItemFilterState extends DialogState
{
  private Context _context;
  private CoefViewerState _viewerState;
  private Vector _originalSortSpec;
  private Vector _sortSpec;
  private String _nameFilter = "";
  private String _targetFilter;
  private Integer _fetchSize;
  private Vector<? extends CoefficientBaseData> _allAttributes = new Vector<CoefficientBaseData>();
  private Vector<CoefficientBaseData> _selectedFilterItems;

  /**
   * @param sortSpec the sort of the items already selected, the dialog's first sort
   * @param selectedFilterItems the items already selected; picked items are added to it
   */
  public CoefficientAddItemFilterState(Context context, CoefViewerState viewerState, Vector sortSpec,
                                       Vector<CoefficientBaseData> selectedFilterItems, Integer fetchSize)
  {
    _context = context;
    _viewerState = viewerState;
    _originalSortSpec = sortSpec;
    _sortSpec = sortSpec;
    _selectedFilterItems = selectedFilterItems;
    _fetchSize = fetchSize;
  }

  /**
   * Reads the attributes offered with the current query values. The name filter keeps the
   * attributes whose name contains it, ignoring case; a blank target filter means every target.
   */
  void loadAttributes() throws Exception
  {
    CoefficientFilterSetting setting = new CoefficientFilterSetting();
    setting.getSortSpecification().clear();
    if (_sortSpec != null)
      setting.getSortSpecification().addAll(_sortSpec);
    if (_fetchSize != null)
      setting.setFetchSize(_fetchSize.intValue());
    String target = _targetFilter == null ? "" : _targetFilter.trim();
    setting.setTargetValue(target.length() == 0 ? null : target);
    String user = _viewerState.getModelState().getUserName();
    String model = _viewerState.getModelState().getModelName();
    Vector<? extends CoefficientBaseData> items;
    Connection conn = Connections.getUniqueConnection(_context);
    try
    {
      if (_context.getNode() instanceof GLMCModelNode)
        items = new GLMModelDetailsImpl("CLASSIFICATION").getAllCoefficients(conn, user, model, setting);
      else if (_context.getNode() instanceof GLMRModelNode)
        items = new GLMModelDetailsImpl("REGRESSION").getAllCoefficients(conn, user, model, setting);
      else
        items = new SVMModelDetailsImpl().getAllCoefficients(conn, user, model, setting);
    }
    finally
    {
      conn.close();
    }
    String name = _nameFilter == null ? "" : _nameFilter.trim().toUpperCase();
    Vector<CoefficientBaseData> matching = new Vector<CoefficientBaseData>();
    for (CoefficientBaseData item : items)
    {
      if (name.length() == 0 || item.getAttributeFullName().toUpperCase().contains(name))
        matching.add(item);
    }
    _allAttributes = matching;
  }

  public Vector<? extends CoefficientBaseData> getAllAttributes()
  {
    return _allAttributes;
  }

  public Vector<CoefficientBaseData> getSelectedFilterItems()
  {
    return _selectedFilterItems;
  }

  public void addSelectedAttribute(CoefficientBaseData item)
  {
    if (!_selectedFilterItems.contains(item))
      _selectedFilterItems.add(item);
  }

  public Vector getOriginalSortSpec()
  {
    return _originalSortSpec;
  }

  public Vector getSortSpec()
  {
    return _sortSpec;
  }

  public void setSortSpec(Vector sortSpec)
  {
    _sortSpec = sortSpec;
  }

  public boolean isValueSortOption()
  {
    return CoefViewerState.isValueSortOption(_sortSpec);
  }

  public void setNameFilter(String nameFilter)
  {
    _nameFilter = nameFilter;
  }

  public void setTargetFilter(String targetFilter)
  {
    _targetFilter = targetFilter;
  }

  public void setFetchSize(Integer fetchSize)
  {
    _fetchSize = fetchSize;
  }

  /**
   * @return the labels of the model's target values
   */
  public List<String> getTargetPredictions()
  {
    return Arrays.asList(_viewerState.getTargetPredictions());
  }
}
