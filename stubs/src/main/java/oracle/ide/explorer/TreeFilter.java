package oracle.ide.explorer;

import java.util.Iterator;

/**
 * Stand-in for the host IDE's source of a tree node's children: a TreeExplorer makes one (of the
 * class registered for the element's class) for each TNode it expands, sets the TNode as its
 * owner and shows the Elements getChildren gives.
 */
public abstract class TreeFilter {
    private TNode _owner;

    public TNode getOwner() {
        return _owner;
    }

    public void setOwner(TNode owner) {
        _owner = owner;
    }

    /** The child Elements of the owner's data. */
    public abstract Iterator getChildren();
}
