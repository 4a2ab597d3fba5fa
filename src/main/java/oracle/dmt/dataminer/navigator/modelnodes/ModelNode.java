package oracle.dmt.dataminer.navigator.modelnodes;

import java.net.URL;

import oracle.dmt.dataminer.server.model.Model;

/**
 * A navigator node of a mining model. Its repository data is the model's element of the
 * workflow document; the model itself is loaded from the model's schema when the node opens.
 */
public interface ModelNode {
  void setURL(URL url);

  void setSchema(String schema);

  /**
   * @return the schema that owns the model.
   */
  String getSchema();

  void setRepositoryData(Object data);

  Object getRepositoryData();

  /**
   * Loads the model from the database.
   */
  void load();

  /**
   * @return the loaded model, or null while it is not loaded.
   */
  Model getOdmModel();

  /**
   * @return null while the model is not loaded, else whether it exists in the database.
   */
  Boolean isModelExists();
}
