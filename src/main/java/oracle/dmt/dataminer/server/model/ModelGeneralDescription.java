/*
 * Holds one mining model's dictionary description as plain fields and answers questions about its
 * type. The is…Model tests compare the mining function with fixed upper-case names. The
 * is…Algorithm tests go through isAlgorithm, which accepts either of two Algorithm constants. Only
 * the target attribute name can change after construction.
 */
package oracle.dmt.dataminer.server.model;

import java.math.BigDecimal;
import java.sql.Date;

import oracle.dmt.dataminer.server.ServerConstants.Algorithm;

/**
 * What the dictionary says about a mining model: owner, name, function, algorithm, target,
 * creation date, build duration (seconds), size (MB) and comment. _NONE stands for a model the
 * database does not have.
 */
public class ModelGeneralDescription
{
    /**
     * Every field is null, so each is…Model test returns false for it. isAlgorithm also returns
     * false, because it calls equals on the constants, not on the null field.
     */
    public static final ModelGeneralDescription _NONE =
        new ModelGeneralDescription(null, null, null, null, null, null, null, null, null);

    private final String _owner;
    private final String _modelName;
    private final String _miningFunction;
    private final String _algorithm;
    /**
     * Unlike the other fields it is not final, because setTargetAttributeName may fill or replace
     * it after the description is built.
     */
    private String _targetAttributeName;
    private final Date _creationDate;
    private final BigDecimal _buildDuration;
    private final BigDecimal _modelSize;
    private final String _comments;

    public ModelGeneralDescription(String owner, String modelName, String miningFunction, String algorithm,
                                   String targetAttributeName, Date creationDate, BigDecimal buildDuration,
                                   BigDecimal modelSize, String comments)
    {
        _owner = owner;
        _modelName = modelName;
        _miningFunction = miningFunction;
        _algorithm = algorithm;
        _targetAttributeName = targetAttributeName;
        _creationDate = creationDate;
        _buildDuration = buildDuration;
        _modelSize = modelSize;
        _comments = comments;
    }

    public String getOwner() { return _owner; }

    public String getModelName() { return _modelName; }

    public String getMiningFunction() { return _miningFunction; }

    public String getAlgorithm() { return _algorithm; }

    public String getTargetAttributeName() { return _targetAttributeName; }

    /**
     * Changes this instance in place, so every holder of the same reference sees the new target.
     */
    public void setTargetAttributeName(String targetAttributeName) { _targetAttributeName = targetAttributeName; }

    public Date getCreationDate() { return _creationDate; }

    public BigDecimal getBuildDuration() { return _buildDuration; }

    public BigDecimal getModelSize() { return _modelSize; }

    public String getComments() { return _comments; }

    /**
     * The match is exact and case-sensitive, so a null function or a differently cased one such as
     * "classification" gives false.
     */
    public boolean isClassificationModel() { return "CLASSIFICATION".equals(_miningFunction); }

    public boolean isRegressionModel() { return "REGRESSION".equals(_miningFunction); }

    public boolean isClusteringModel() { return "CLUSTERING".equals(_miningFunction); }

    public boolean isAttributeImportanceModel() { return "ATTRIBUTE_IMPORTANCE".equals(_miningFunction); }

    public boolean isNaiveBayesAlgorithm()
    {
        // Each algorithm test passes its ALGO_ constant and its in-model constant from Algorithm,
        // so a model named either way is recognised.
        return isAlgorithm(Algorithm.ALGO_NAIVE_BAYES, Algorithm.ALGO_NAIVE_BAYES_IN_MODEL);
    }

    public boolean isDecisionTreeAlgorithm()
    {
        return isAlgorithm(Algorithm.ALGO_DECISION_TREE, Algorithm.ALGO_DECISION_TREE_IN_MODEL);
    }

    public boolean isGeneralizedLinearModelAlgorithm()
    {
        return isAlgorithm(Algorithm.ALGO_GENERALIZED_LINEAR_MODEL, Algorithm.ALGO_GENERALIZED_LINEAR_MODEL_IN_MODEL);
    }

    public boolean isSupportVectorMachinesAlgorithm()
    {
        return isAlgorithm(Algorithm.ALGO_SUPPORT_VECTOR_MACHINE, Algorithm.ALGO_SUPPORT_VECTOR_MACHINE_IN_MODEL);
    }

    public boolean isKmeansAlgorithm()
    {
        return isAlgorithm(Algorithm.ALGO_KMEANS, Algorithm.ALGO_KMEANS_IN_MODEL);
    }

    public boolean isOClusterAlgorithm()
    {
        return isAlgorithm(Algorithm.ALGO_O_CLUSTER, Algorithm.ALGO_O_CLUSTER_IN_MODEL);
    }

    public boolean isAPrioriAssociationRulesAlgorithm()
    {
        return isAlgorithm(Algorithm.ALGO_APRIORI_ASSOCIATION_RULES, Algorithm.ALGO_APRIORI_ASSOCIATION_RULES_IN_MODEL);
    }

    /**
     * The settings name an algorithm in its ALGO_ form, the dictionary in its in-model form
     * (DECISION_TREE); either matches.
     */
    private boolean isAlgorithm(String algoName, String inModelName)
    {
        // Calling equals on the constant keeps a null _algorithm from throwing, so for _NONE both
        // comparisons give false. Matching is exact, so a name in another case does not match.
        return algoName.equals(_algorithm) || inModelName.equals(_algorithm);
    }
}
