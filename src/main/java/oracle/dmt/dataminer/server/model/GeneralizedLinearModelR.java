/*
 * A regression model, built directly on Model, whose global details come from a
 * GLMModelDetailsImpl in REGRESSION mode. getGlobalDetails forwards its arguments to it unchanged.
 */
package oracle.dmt.dataminer.server.model;

import java.sql.Connection;
import java.util.Vector;

/**
 * A generalized linear regression model.
 */
public class GeneralizedLinearModelR extends Model
{
    private final GLMModelDetails _details = new GLMModelDetailsImpl(GLMModelDetailsImpl.REGRESSION);

    public GeneralizedLinearModelR()
    {
    }

    public GeneralizedLinearModelR(String userName, String modelName)
    {
        super(userName, modelName);
    }

    public Vector<GLMModelDetailsRowData> getGlobalDetails(Connection conn, String userName, String modelName)
        throws Exception
    {
        return _details.getGlobalDetails(conn, userName, modelName);
    }
}
