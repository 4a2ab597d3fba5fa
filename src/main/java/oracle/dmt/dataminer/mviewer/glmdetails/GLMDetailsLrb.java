/*
 * Holds the English texts for the GLM details viewer as key/text pairs and serves them through a
 * single cached ResourceBundle. Other classes pass one of the key constants to get or res, and the
 * bundle loaded by this class's own name answers from contents.
 */
package oracle.dmt.dataminer.mviewer.glmdetails;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class GLMDetailsLrb extends ListResourceBundle
{
  private static ResourceBundle instance;
  /**
   * Each entry pairs a key constant with its text. A key must appear here for get to find it, and
   * the order of entries does not matter.
   */
  static final Object[][] contents =
  { 
    { GLMDetailsLrb.TARGET_COLUMN_ADA, "Target column value."},
    { GLMDetailsLrb.TARGET_COLUMN_MNEMONIC, "T"},
    { GLMDetailsLrb.DETAILS_FAILURE, "Failed to load."},
    { GLMDetailsLrb.DETAILS_VIEWER_FAILURE_TITLE, "Failure Displaying Global Details"},
    { GLMDetailsLrb.VALUE_COLUMN, "Value"},
    { GLMDetailsLrb.DETAILS_LOADING, "Loading ..."}, 
    { GLMDetailsLrb.NO, "No"},     
    
    { GLMDetailsLrb.EDITOR_PANEL_MNEMONIC,"D"},     
    { GLMDetailsLrb.DETAILS_VIEWER_UNRECOGNIZED_MODEL_TYPE, "Model Viewer can not process the model type received." },
    { GLMDetailsLrb.YES, "Yes" },
    { GLMDetailsLrb.EDITOR_ICON, "/oracle/dmt/dataminer/mviewer/res/images/mvricon.gif" },
    { GLMDetailsLrb.TARGET_COLUMN, "Target Value:"},
    { GLMDetailsLrb.EDITOR_PANEL_NAME, "Details" },
    
    { GLMDetailsLrb.NAME_COLUMN, "Name"},         
    { GLMDetailsLrb.DETAILS_VIEWER_FAILURE_MESG, "Unexpected error occured when loading global details. Review detail section for more information."},
  };  

  public static final String TARGET_COLUMN_ADA = "TARGET_COLUMN.ada";
  public static final String 	TARGET_COLUMN_MNEMONIC     = "TARGET_COLUMN.mnemonic";   
  public static final String DETAILS_FAILURE = "DETAILS_FAILURE";
  public static final String DETAILS_VIEWER_FAILURE_TITLE = "DETAILS_VIEWER_FAILURE_TITLE";
  public static final String VALUE_COLUMN = "VALUE_COLUMN";
  public static final String DETAILS_LOADING = "DETAILS_LOADING"; 
  public static final String NO = "NO";     

  public static final String EDITOR_PANEL_MNEMONIC = "EDITOR_PANEL_MNEMONIC";
  public static final String DETAILS_VIEWER_UNRECOGNIZED_MODEL_TYPE = "DETAILS_VIEWER_UNRECOGNIZED_MODEL_TYPE";
  public static final String YES = "YES";
  public static final String EDITOR_ICON = "EDITOR_ICON";
  public static final String TARGET_COLUMN = "TARGET_COLUMN";
  public static final String EDITOR_PANEL_NAME = "EDITOR_PANEL_NAME";

  public static final String NAME_COLUMN = "NAME_COLUMN";              
  public static final String DETAILS_VIEWER_FAILURE_MESG = "DETAILS_VIEWER_FAILURE_MESG";
  
  /**
   * The bundle is looked up once by this class's fully qualified name and kept in instance. Later
   * calls return the cached bundle, so a locale change after the first call is not picked up.
   */
  public static final ResourceBundle getBundle() 
  {
    if (instance == null)
    {
       instance = ResourceBundle.getBundle("oracle.dmt.dataminer.mviewer.glmdetails.GLMDetailsLrb");
    }
    return instance;
  }
  
  /**
   * ResourceBundle.getString throws MissingResourceException when the key is not in the bundle, so
   * callers must pass one of the constants above.
   */
  public static String get(String key)
  {
    return getBundle().getString(key);
  }
  
  /**
   * Gives the same result as get, under a second name.
   */
  public static String res(String key)
  {
    return get(key);
  }
  
  /**
     Returns the contents of this ListResourceBundle.
     <p>
     @return the contents of this ListResourceBundle.
  */
  public Object[][] getContents()
  {
    return contents;
  }
}
