package oracle.dmt.dataminer.repository;

import java.math.BigDecimal;
import java.sql.Connection;

/**
 * A repository object whose details are read from the database on demand. The loaded flag tells
 * whether load has run since the last unload.
 */
public abstract class LoadableRepositoryObject extends RepositoryObject
{
    private boolean _loaded = false;

    public LoadableRepositoryObject(String name, BigDecimal id, BigDecimal parentId)
    {
        super(name, id, parentId);
    }

    public abstract void load(Connection connection) throws Exception;

    public abstract void unload() throws Exception;

    public abstract void refresh(Connection connection) throws Exception;

    public boolean isLoaded()
    {
        return _loaded;
    }

    protected void setLoaded(boolean loaded)
    {
        _loaded = loaded;
    }
}
