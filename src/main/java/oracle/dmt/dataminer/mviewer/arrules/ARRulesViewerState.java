package oracle.dmt.dataminer.mviewer.arrules;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Vector;

import oracle.dmt.dataminer.mviewer.ModelViewerState1;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.server.model.ARRulesFilterSetting;
import oracle.dmt.dataminer.server.model.AssociationRules;
import oracle.dmt.dataminer.server.model.ItemSet;
import oracle.dmt.dataminer.server.model.ItemSetsFilterSetting;
import oracle.dmt.dataminer.server.model.RuleRowData;
import oracle.ide.Context;

/**
 * The state of the association rules viewer: the model of the context's node, its global metrics
 * (counts and the range of the item names, subnames and values), and the rules or itemsets read
 * for a filter setting.
 */
public class ARRulesViewerState
{
  private Context _context;
  private AssociationRules _model;
  private HashMap _metrics = new HashMap();

  public ARRulesViewerState(Context context)
  {
    _context = context;
  }

  /**
   * Reads the model and its global metrics, unless they are read already. The rules and itemsets
   * tabs share this state and load it at the same time, so the second waits and reads nothing.
   */
  public synchronized void load() throws Exception
  {
    if (_model != null)
      return;
    Connection conn = Connections.getUniqueConnection(_context);
    AssociationRules model;
    try
    {
      ModelViewerState1 modelState = new ModelViewerState1(_context);
      modelState.load(conn);
      model = new AssociationRules(modelState.getUserName(), modelState.getModelName());
    }
    finally
    {
      conn.close();
    }
    _metrics = model.getGlobalMetrics(_context, model.getUserName(), model.getModelName());
    _model = model;
  }

  public synchronized boolean isLoaded()
  {
    return _model != null;
  }

  public AssociationRules getModel()
  {
    return _model;
  }

  public Vector<RuleRowData> getRules(ARRulesFilterSetting filterSetting) throws Exception
  {
    Connection conn = Connections.getUniqueConnection(_context);
    try
    {
      return _model.getRules(conn, _model.getUserName(), _model.getModelName(), filterSetting);
    }
    finally
    {
      conn.close();
    }
  }

  public Vector<ItemSet> getItemSets(ItemSetsFilterSetting filterSetting) throws Exception
  {
    Connection conn = Connections.getUniqueConnection(_context);
    try
    {
      return _model.getItemSets(conn, _model.getUserName(), _model.getModelName(), filterSetting);
    }
    finally
    {
      conn.close();
    }
  }

  private Integer intMetric(String key)
  {
    Object value = _metrics.get(key);
    return value instanceof Number ? Integer.valueOf(((Number)value).intValue()) : null;
  }

  private boolean sameMetric(String minKey, String maxKey)
  {
    Object min = _metrics.get(minKey);
    return min != null && min.equals(_metrics.get(maxKey));
  }

  public Integer getTotalNumberOfRules()
  {
    return intMetric(AssociationRules.ODMR_AR_GLOBAL_METERICS.TOTAL_RULES_COUNT);
  }

  /**
   * @return the number of itemsets of a single item, or null while unknown
   */
  public Integer getTotalNumberOfSingleOccuringItems()
  {
    return intMetric(AssociationRules.ODMR_AR_GLOBAL_METERICS.SINGLE_ITEMSET_COUNT);
  }

  /** True when every item has the same attribute name. */
  public boolean isOnlyOneColumnNameInModelItems()
  {
    return sameMetric(AssociationRules.ODMR_AR_GLOBAL_METERICS.MIN_ATTRIBUTE_NAME,
                      AssociationRules.ODMR_AR_GLOBAL_METERICS.MAX_ATTRIBUTE_NAME);
  }

  /** True when no item has a subname. */
  public boolean isNoSubNameColumnsInModelItems()
  {
    Integer count = intMetric(AssociationRules.ODMR_AR_GLOBAL_METERICS.ATTRIBUTE_SUBNAME_COUNT);
    return count == null || count.intValue() == 0;
  }

  /** True when every item has the same value. */
  public boolean isOnlyOneConstantValueInModelItems()
  {
    return sameMetric(AssociationRules.ODMR_AR_GLOBAL_METERICS.MIN_ATTRIBUTE_VALUE,
                      AssociationRules.ODMR_AR_GLOBAL_METERICS.MAX_ATTRIBUTE_VALUE);
  }
}
