package oracle.dmt.dataminer.repository;

import java.math.BigDecimal;

/**
 * One result of an apply node (parent id): a named output with its id.
 */
public class ApplyResult extends RepositoryObject
{
    public ApplyResult(String name, BigDecimal id, BigDecimal applyId)
    {
        super(name, id, applyId);
    }
}
