package oracle.dmt.dataminer.mviewer;

import java.sql.Connection;

import oracle.dmt.dataminer.navigator.modelnodes.ModelNode;
import oracle.dmt.dataminer.server.model.Model;
import oracle.dmt.dataminer.server.model.ModelGeneralDescription;
import oracle.ide.Context;

/**
 * The model a viewer shows: the owner and name come from the context's model node, and load reads
 * the model's description and settings again through the given connection.
 */
public class ModelViewerState1
{
  private Context _context;
  private Model _odmModel;

  public ModelViewerState1(Context context)
  {
    _context = context;
  }

  /**
   * Reads the model of the context's node. The node must have loaded its model first.
   */
  public void load(Connection conn) throws Exception
  {
    Model nodeModel = ((ModelNode) _context.getNode()).getOdmModel();
    Model model = new Model(nodeModel.getUserName(), nodeModel.getModelName());
    model.load(conn);
    _odmModel = model;
  }

  public Model getOdmModel()
  {
    return _odmModel;
  }

  public ModelGeneralDescription getModelDesc()
  {
    return _odmModel.getModelGeneralDescription();
  }

  public String getUserName()
  {
    return _odmModel.getUserName();
  }

  public String getModelName()
  {
    return _odmModel.getModelName();
  }
}
