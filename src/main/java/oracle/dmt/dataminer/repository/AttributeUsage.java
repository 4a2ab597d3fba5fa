package oracle.dmt.dataminer.repository;

import java.math.BigDecimal;

import oracle.dmt.dataminer.server.ServerConstants;

/**
 * How a model node uses one data-group column (id): as input, as target, or not at all; the
 * parent id is the node's.
 */
public class AttributeUsage extends RepositoryObject
{
    private String _attributeType;
    private String _usage = ServerConstants.UsageType.NOT_USED;

    public AttributeUsage(String name, BigDecimal dgTabColId, BigDecimal nodeId)
    {
        super(name, dgTabColId, nodeId);
    }

    public void setAttributeType(String attributeType)
    {
        _attributeType = attributeType;
    }

    public String getAttributeType()
    {
        return _attributeType;
    }

    public void setIsInput()
    {
        _usage = ServerConstants.UsageType.INPUT;
    }

    public void setIsTarget()
    {
        _usage = ServerConstants.UsageType.TARGET;
    }

    public void setIsIgnored()
    {
        _usage = ServerConstants.UsageType.NOT_USED;
    }

    /**
     * One of ServerConstants.UsageType.
     */
    public String getUsage()
    {
        return _usage;
    }
}
