/*
 * Supplies the English loading-dialog texts for model nodes as a list resource bundle, with key
 * constants and static lookup helpers.
 */
package oracle.dmt.dataminer.navigator.modelnodes;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class ModelNodesLrb extends ListResourceBundle {

  private static ResourceBundle instance;

  static final Object[][] contents =
  {
  {"LOADING_TITLE", "Loading"},
  {"LOADING_MODEL_MSG", "Loading Model"},
  {"LOADING_VIEWER_MSG", "Loading Viewer"},  
  };

  public static final String LOADING_TITLE = "LOADING_TITLE";
  public static final String LOADING_MODEL_MSG = "LOADING_MODEL_MSG";
  public static final String LOADING_VIEWER_MSG = "LOADING_VIEWER_MSG";

  public static final ResourceBundle getBundle() {
    // Looked up once and cached; later calls reuse the same bundle.
    if (instance == null) {
      instance =
          ResourceBundle.getBundle("oracle.dmt.dataminer.navigator.modelnodes.ModelNodesLrb");
    }
    return instance;
  }

  public static String get(String s) {
    // An unknown key raises MissingResourceException from ResourceBundle.
    return getBundle().getString(s);
  }

  /**
   * Performs the same lookup as get under another name.
   */
  public static String res(String name) {
    return get(name);
  }

  public Object[][] getContents() {
    return contents;
  }

}
