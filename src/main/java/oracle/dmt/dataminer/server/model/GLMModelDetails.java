package oracle.dmt.dataminer.server.model;

import java.sql.Connection;
import java.util.Vector;

/**
 * Details of a generalized linear model: its coefficients with statistics and its global details.
 */
public interface GLMModelDetails
{
    Vector<GLMCoefficientRowData> getAllCoefficients(Connection conn, String userName, String modelName,
                                                     FilterSetting setting) throws Exception;

    Vector<GLMCoefficientRowData> getCoefficients(Connection conn, String userName, String modelName,
                                                  CoefficientFilterSetting setting) throws Exception;

    Vector<GLMModelDetailsRowData> getGlobalDetails(Connection conn, String userName, String modelName) throws Exception;
}
