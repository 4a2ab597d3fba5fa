/*
 * Exposes association-rule model queries for rules, item sets and global metrics, and forwards
 * each call unchanged to one ARModelDetails instance that the object creates for itself. The two
 * nested classes only hold string constants that name global metrics.
 */
package oracle.dmt.dataminer.server.model;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Vector;

import oracle.ide.Context;

/**
 * This class represents Association Rules Model
 * 
 */
public class AssociationRules extends Model
{
    /**
     * Creates an instance with no user or model name; the delegate is still built by its field
     * initializer, so the query methods work because they take the names as arguments.
     */
    public AssociationRules() 
    {
    }
  
    public AssociationRules(String userName, String modelName) 
    {
        super(userName, modelName);
    }
    
    /**
     * Uses the userName and modelName arguments rather than any names stored on this object, so
     * one instance can query any model.
     */
    public Vector<RuleRowData> getRules(Connection cn, String userName, 
                                        String modelName,
                                        ARRulesFilterSetting filter) 
                                        throws Exception
    {
      return _modelImpl.getRules(cn, userName, modelName, filter);
    }
    
    /**
     * Takes an IDE Context instead of a JDBC Connection; the ARModelDetails delegate works out how
     * to reach the database from it.
     */
    public HashMap  getGlobalMetrics(Context context, String userName, String modelName) 
                    throws Exception
    {
      return _modelImpl.getGlobalMetrics(context, userName, modelName);
    }
  
    public HashMap  getItemSetsGlobalMetrics(Context context, String userName, String modelName) 
                    throws Exception
    {
      return _modelImpl.getItemSetsGlobalMetrics(context, userName, modelName);
    }
    
    /**
     * Java picks this overload or the next one at compile time from the static type of the filter:
     * ItemSetFilterSetting gives FilterItemSet rows. A bare null filter would not compile, because
     * the call would be ambiguous.
     */
    public Vector<FilterItemSet> getItemSets(Connection cn, String userName, 
                                             String modelName,
                                             ItemSetFilterSetting filter) 
                                             throws Exception
    {
      return _modelImpl.getItemSets(cn, userName, modelName, filter);
    }

    /**
     * The ItemSetsFilterSetting overload gives ItemSet rows and forwards to a different method on
     * the delegate.
     */
    public Vector<ItemSet> getItemSets(Connection cn, String userName, 
                                       String modelName,
                                       ItemSetsFilterSetting filter) 
                                       throws Exception
    {
      return _modelImpl.getItemSets(cn, userName, modelName, filter);
    }



    //helper class to get global metero values
    public static class ODMR_AR_ITEMSETS_GLOBAL_METERICS 
    {
      public ODMR_AR_ITEMSETS_GLOBAL_METERICS()
      {
      }
      /**
       * Holds the same text as MAXIMUM_SUPPORT_VALUE in ODMR_AR_GLOBAL_METERICS, so a lookup gets
       * the same key through either class.
       */
      public final static String TOTAL_ITEMSETS_COUNT   = "TOTAL_ITEMSETS_COUNT";
      public final static String MAXIMUM_SUPPORT_VALUE  = "MAXIMUM_SUPPORT_VALUE";
    }
    
    //helper class to get global metero values
    public static class ODMR_AR_GLOBAL_METERICS 
    {
      public ODMR_AR_GLOBAL_METERICS()
      {
      }
      
      public final static String TOTAL_RULES_COUNT      = "TOTAL_RULES_COUNT";
      public final static String MAXIMUM_SUPPORT_VALUE  = "MAXIMUM_SUPPORT_VALUE";
      public final static String TOTAL_ITEMSET_COUNT    = "TOTAL_ITEMSET_COUNT";
      public final static String MAXIMUM_LIFT_VALUE     = "MAXIMUM_LIFT_VALUE";
      public final static String SINGLE_ITEMSET_COUNT   = "SINGLE_ITEMSET_COUNT";
      public final static String MIN_ATTRIBUTE_NAME     = "MIN_ATTRIBUTE_NAME";
      public final static String MAX_ATTRIBUTE_NAME     = "MAX_ATTRIBUTE_NAME";
      public final static String MIN_ATTRIBUTE_SUBNAME  = "MIN_ATTRIBUTE_SUBNAME";
      public final static String MAX_ATTRIBUTE_SUBNAME  = "MAX_ATTRIBUTE_SUBNAME";
      public final static String ATTRIBUTE_SUBNAME_COUNT = "ATTRIBUTE_SUBNAME_COUNT";
      public final static String MIN_ATTRIBUTE_VALUE    = "MIN_ATTRIBUTE_VALUE";
      public final static String MAX_ATTRIBUTE_VALUE    = "MAX_ATTRIBUTE_VALUE";
    }

    /**
     * Package-private and built once per instance; every query method in this class goes through
     * it.
     */
    ARModelDetails _modelImpl       = new ARModelDetails();

}
