/*
 * Declares how a support vector machine's details are read. The coefficient, bias and
 * maximum-value methods query by connection, user and model name, while isGuasian and isLinear
 * judge the kernel from model settings already fetched. getBias narrows the biases to one target
 * value, and the coefficient methods also take a FilterSetting.
 */
package oracle.dmt.dataminer.server.model;

import java.sql.Connection;
import java.util.Vector;

/**
 * Details of a support vector machine: coefficients, biases and kernel.
 */
public interface SVMModelDetails
{
    Vector<CoefficientRowData> getAllCoefficients(Connection conn, String user, String modelName,
                                                  FilterSetting filterSetting) throws Exception;

    Vector<CoefficientRowData> getCoefficients(Connection conn, String user, String modelName,
                                               FilterSetting filterSetting) throws Exception;

    Vector<SVMBiasRowData> getBiases(Connection conn, String user, String modelName) throws Exception;

    SVMBiasRowData getBias(Connection conn, String user, String modelName, String targetValue) throws Exception;

    boolean isGuasian(Vector<MiningModelSettings> settings) throws Exception;

    boolean isLinear(Vector<MiningModelSettings> settings) throws Exception;

    Double getAbsMaxValue(Connection conn, String user, String modelName);
}
