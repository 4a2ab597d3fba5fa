/*
 * Holds one frequent itemset, and all three constructors end in the first, which stores the values
 * as given. The second wraps one item in a new vector. The third converts a generated DmItemset:
 * null numbers stay null and a null item list becomes an empty vector. The item count is stored
 * separately and is not checked against the items.
 */
package oracle.dmt.dataminer.server.model;

import java.util.Vector;

import oracle.dmt.dataminer.generated.server.DmItemset;

/**
 * A frequent itemset of an association model: its id, items, support and number of items.
 */
public class ItemSet
{
    private final Integer _index;
    private final Vector<Item> _items;
    private final Double _support;
    private final Integer _numberOfItems;

    public ItemSet(Integer index, Vector<Item> items, Double support, Integer numberOfItems)
    {
        _index = index;
        _items = items;
        _support = support;
        _numberOfItems = numberOfItems;
    }

    public ItemSet(Integer index, Item item, Double support, Integer numberOfItems)
    {
        this(index, new Vector<Item>(), support, numberOfItems);
        // The vector is created inside the this(...) call, so the item can only be added after it.
        _items.add(item);
    }

    public ItemSet(DmItemset dmItemSet) throws Exception
    {
        // Numeric wrappers are narrowed with intValue and doubleValue before boxing.
        this(dmItemSet.getItemsetId() == null ? null : Integer.valueOf(dmItemSet.getItemsetId().intValue()),
             dmItemSet.getItems() == null ? new Vector<Item>() : Item.createItemsFromDmItems(dmItemSet.getItems()),
             dmItemSet.getSupport() == null ? null : Double.valueOf(dmItemSet.getSupport().doubleValue()),
             dmItemSet.getNumberOfItems() == null ? null : Integer.valueOf(dmItemSet.getNumberOfItems().intValue()));
    }

    public Integer getIndex() { return _index; }

    public Vector<Item> getItems() { return _items; }

    public Double getSupport() { return _support; }

    public Integer getNumberOfItems() { return _numberOfItems; }
}
