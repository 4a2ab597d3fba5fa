/*
 * Wraps a RepositoryObject as an IDE Element so that it can be selected and handed to the
 * inspector. Its labels, tool tip and toString all return the object's name, and it reports no
 * icon and no children. Its dirty state is kept as the DIRTY flag in an attribute set that starts
 * as SAVEABLE.
 */
package oracle.dmt.dataminer.inspector;

import java.util.Iterator;

import javax.swing.Icon;

import oracle.dmt.dataminer.repository.RepositoryObject;
import oracle.ide.model.Attributes;
import oracle.ide.model.Element;
import oracle.ide.model.ElementAttributes;
import oracle.javatools.data.Dirtyable;

public class ODMrDataElement implements Element, Dirtyable
  {
    protected RepositoryObject repObj;
    protected ElementAttributes _attributes;

    public ODMrDataElement(RepositoryObject data)
    {
        // The wrapped object must be non-null because every label method calls getName on it.
        assert (data != null);

        this.repObj = data;

        _attributes =
                new ElementAttributes(ElementAttributes.SAVEABLE);
    }

    public void setAttributes(int attributes)
    {
        _attributes.set(attributes);
    }

    public String getShortLabel()
    {
        return repObj.getName();
    }

    public String getLongLabel()
    {
        return repObj.getName();
    }

    public Icon getIcon()
    {
        return null;
    }

    public String getToolTipText()
    {
        return repObj.getName();
    }

    public String toString()
    {
        return repObj.getName();
    }

    public boolean mayHaveChildren()
    {
        return false;
    }

    public Iterator<Element> getChildren()
    {
        // Returns null rather than an empty iterator, in line with mayHaveChildren returning
        // false.
        return null;
    }

    public Attributes getAttributes()
    {
        return _attributes;
    }

    public RepositoryObject getData()
    {
        return repObj;
    }

    public boolean isDirty()
    {
        return _attributes.isSet(ElementAttributes.DIRTY);
    }

    /**
     * Only the DIRTY flag changes; SAVEABLE and any other flags are left as they are.
     */
    public void markDirty(boolean b)
    {
        if (b)
        {
            _attributes.set(ElementAttributes.DIRTY);
        }
        else
        {
            _attributes.unset(ElementAttributes.DIRTY);
        }
    }

}
