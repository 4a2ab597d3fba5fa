/*
 * Builds the inspector's property table for a mining model, grouped by group display name. The
 * public loadTarget gets a connection from Connections, passes it to the private overload, and
 * closes it in finally, so every database read happens while that connection is open. The private
 * overload puts the model name, state and creation time into the general group. For classification
 * models using support vector machines or decision trees it adds one algorithm entry. For
 * classification functions it also loads the cost matrix and prints each entry to standard output.
 */
package oracle.dmt.dataminer.inspector.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import oracle.dmt.dataminer.controls.CostMatrixInfo;
import oracle.dmt.dataminer.inspector.ODMrBasePropertyModel;
import oracle.dmt.dataminer.inspector.ODMrProperty;
import oracle.dmt.dataminer.inspector.ODMrPropertyGroup;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.repository.Model;
import oracle.dmt.dataminer.repository.RepositoryObject;
import oracle.dmt.dataminer.server.ServerConstants;
import oracle.dmt.dataminer.wizard.activity.ActivityLrb;
import oracle.ide.Context;

public class ODMrModelPropertyModel extends ODMrBasePropertyModel {

  /**
   * Names come from the resource bundle when the class initializes; they serve both as the keys of
   * the returned table and as the names of the Groups objects.
   */
  public static String _GENERAL_PROPERTY_GROUP_NAME = ModelInspectorLrb.get("MODEL_INSPECTOR_SETTING_GENERAL_TAB");
  public static String _ALGORITHM_PROPERTY_GROUP_NAME = ModelInspectorLrb.get("MODEL_INSPECTOR_SETTING_ALGORITHM_TAB");
  public static String _PERFORMANCE_GROUP_NAME = ModelInspectorLrb.get("MODEL_INSPECTOR_SETTING_PERFORMANCE_TAB");
  public static String _COST_BENEFITS_GROUP_NAME = ModelInspectorLrb.get("MODEL_INSPECTOR_SETTING_COST_TAB");

  public ODMrModelPropertyModel(Context ctx, String name, RepositoryObject repositoryObject) {
    super(ctx, name, repositoryObject);
  }

  /**
   * Takes the display name from the repository object, so repositoryObject must be non-null here.
   */
  public ODMrModelPropertyModel(Context ctx, RepositoryObject repositoryObject) {   
    super(ctx, repositoryObject.getName(),repositoryObject);
  }
  
  /**
   * Perform the object specific part of the load.
   */
  @Override
  protected Hashtable<String, ArrayList<ODMrProperty>> loadTarget(Object targetObject) {
    // Declared outside the try so the finally block can close whatever connection was obtained.
    Connection conn = null;
    Hashtable<String, ArrayList<ODMrProperty>> props = null;
    try {
      conn = Connections.getUniqueConnection(_context);
      props = loadTarget(conn, targetObject);
    } catch (Exception e) {
      // Any failure, including failing to get a connection, is printed and props stays null, so
      // the caller receives null rather than an empty table.
      e.printStackTrace();
    } finally {
      if (conn!=null){
        // Failures while closing are swallowed so they cannot replace the result already computed.
        try{
          conn.close();
        }catch(Exception e){}
      }
    }
    return props;
  }

  /**
   * targetObject must be a Model; a ClassCastException propagates to the public overload, which
   * catches it and returns null.
   */
  private Hashtable<String, ArrayList<ODMrProperty>> loadTarget(Connection conn, Object targetObject) throws Exception {    
    Model model = (Model) targetObject;
    String algorithm = model.getAlgorithm();
    // function must be non-null because equalsIgnoreCase is called on it below; algorithm is only
    // read when function equals CLASSIFICATION.
    String function = model.getFunction();
    // Maps a group display name to its properties; a group is put in only when it holds at least
    // one property.
    Hashtable<String, ArrayList<ODMrProperty>> props = new Hashtable();
    ArrayList<ODMrProperty> generalProperties = new ArrayList();
    ArrayList<ODMrProperty> algorithmProperties = new ArrayList();
    //load general property
    ODMrProperty pd_name = createODMrPropertyNonEditableString(ModelInspectorLrb.get("MODEL_INSPECTOR_SETTING_GENERAL_TAB_PROP_MODEL_NAME"),
                                                               ModelInspectorLrb.get("MODEL_INSPECTOR_SETTING_GENERAL_TAB_PROP_MODEL_DISPLAY_NAME"),
                                                               ModelInspectorLrb.get("MODEL_INSPECTOR_SETTING_GENERAL_TAB_PROP_MODEL_DESCRIPTION"),                                                                      
                                                               model.getName(), ODMrModelPropertyModel.Groups.GENERAL_PROPERTIES);      
    // Each property is added only when the factory returns non-null; the same pattern repeats for
    // every property below.
    if (pd_name!=null)
      generalProperties.add(pd_name);      
                                                  
    // Unlike the other properties, the description of the state comes from the model itself rather
    // than from the bundle.
    ODMrProperty pd_state = createODMrPropertyNonEditableString(ModelInspectorLrb.get("MODEL_INSPECTOR_SETTING_GENERAL_TAB_PROP_MODEL_STATE"),
                                                               ModelInspectorLrb.get("MODEL_INSPECTOR_SETTING_GENERAL_TAB_PROP_MODEL_STATE_DISPLAY_NAME"),
                                                               model.getStateDescription(),                                                                      
                                                               model.getState(), ODMrModelPropertyModel.Groups.GENERAL_PROPERTIES);      
    if (pd_state!=null)
      generalProperties.add(pd_state);      
    
    // The value shown is whatever toString returns for the model's creation time.
    ODMrProperty pd_created = createODMrPropertyNonEditableString(ModelInspectorLrb.get("MODEL_INSPECTOR_SETTING_GENERAL_TAB_PROP_MODEL_CREATED"),
                                                               ModelInspectorLrb.get("MODEL_INSPECTOR_SETTING_GENERAL_TAB_PROP_MODEL_CREATED_DISPLAY_NAME"),
                                                               ModelInspectorLrb.get("MODEL_INSPECTOR_SETTING_GENERAL_TAB_PROP_MODEL_CREATED_DESCRIPTION"),                                                                      
                                                               model.getCreationTime().toString(), ODMrModelPropertyModel.Groups.GENERAL_PROPERTIES);             
    if (pd_created!=null)
      generalProperties.add(pd_created);

    if (!generalProperties.isEmpty())
      props.put(_GENERAL_PROPERTY_GROUP_NAME, generalProperties);    
                                                 
    //algorithm property
    if(function.equalsIgnoreCase("CLASSIFICATION"))
    {
      if (algorithm.equalsIgnoreCase("ALGO_SUPPORT_VECTOR_MACHINES")){
         // The localized algorithm label is used as name, display name and value alike.
         ODMrProperty pd_SVM_algorithm = createODMrPropertyNonEditableString(ActivityLrb.get("ALG_CLASS_SVM"),
                                                                    ActivityLrb.get("ALG_CLASS_SVM"),
                                                                    ActivityLrb.get("ALG_CLASS_SVM_DESCR"),
                                                                    ActivityLrb.get("ALG_CLASS_SVM"),
                                                                    ODMrModelPropertyModel.Groups.ALGORITHM);
         if (pd_SVM_algorithm!=null)
         algorithmProperties.add(pd_SVM_algorithm);
      }
      else if (algorithm.equalsIgnoreCase("ALGO_DECISION_TREE")){
        ODMrProperty pd_DT_algorithm = createODMrPropertyNonEditableString(ActivityLrb.get("ALG_DT"),
                                                                ActivityLrb.get("ALG_DT"),
                                                                ActivityLrb.get("ALG_DT_DESCR"),
                                                                ActivityLrb.get("ALG_DT"),
                                                                ODMrModelPropertyModel.Groups.ALGORITHM);
        if (pd_DT_algorithm!=null)
        algorithmProperties.add(pd_DT_algorithm);
      }
    }            
    if(algorithmProperties.isEmpty() == false) {
      props.put(_ALGORITHM_PROPERTY_GROUP_NAME, algorithmProperties);
    }

    //If classification, load the cost matrix and print its entries
    if (ServerConstants.MiningFunction.isClassification(function))
    {
      // Reads the cost matrix option, then fills it in via loadCostBenefitInfo on the same
      // connection; both calls must finish before the public overload closes that connection.
      CostMatrixInfo cm = model.getCostMatrixOption(conn);
      model.loadCostBenefitInfo(conn, cm);
      if (cm != null)
      {
        // Rows are the outer loop and indexJ restarts at zero for each row, so a 2x2 matrix prints
        // cost[0][0], cost[0][1], cost[1][0], cost[1][1]; none of these values go into props.
        Vector<Vector<BigDecimal>> vect = cm.toVector();
        int indexI = 0;
        for (Vector<BigDecimal> vm : vect)
        {
          int indexJ = 0;
          for (BigDecimal cost : vm)
          {
            System.out.println("cost[" + indexI + "][" + (indexJ++) + "]=" + cost + "  ");
          }
          indexI++;
        }          
      }
    }
    // Holds at most the general and algorithm groups.
    return props;
  }

    // Types for the property groups.
    interface Groups
    {
      /**
       * Each group wraps the same display name under which loadTarget stores its properties in the
       * table.
       */
      public static final ODMrPropertyGroup GENERAL_PROPERTIES = new ODMrPropertyGroup(_GENERAL_PROPERTY_GROUP_NAME);
      public static final ODMrPropertyGroup ALGORITHM = new ODMrPropertyGroup(_ALGORITHM_PROPERTY_GROUP_NAME);
      public static final ODMrPropertyGroup COST_BENEFITS = new ODMrPropertyGroup(_COST_BENEFITS_GROUP_NAME);
      public static final ODMrPropertyGroup PERFORMANCE = new ODMrPropertyGroup(_PERFORMANCE_GROUP_NAME); 
    }        
}
