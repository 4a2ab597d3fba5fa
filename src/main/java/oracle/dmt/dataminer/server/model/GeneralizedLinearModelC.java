/*
 * A classification model whose global details come from a GLMModelDetailsImpl built in
 * CLASSIFICATION mode. getGlobalDetails passes its own connection, user and model arguments
 * straight to it, not the names given to the constructor.
 */
package oracle.dmt.dataminer.server.model;

import java.sql.Connection;
import java.util.Vector;

/**
 * A generalized linear classification model.
 */
public class GeneralizedLinearModelC extends Classification
{
    private final GLMModelDetails _details = new GLMModelDetailsImpl(GLMModelDetailsImpl.CLASSIFICATION);

    public GeneralizedLinearModelC()
    {
    }

    public GeneralizedLinearModelC(String userName, String modelName)
    {
        super(userName, modelName);
    }

    public Vector<GLMModelDetailsRowData> getGlobalDetails(Connection conn, String userName, String modelName)
        throws Exception
    {
        return _details.getGlobalDetails(conn, userName, modelName);
    }
}
