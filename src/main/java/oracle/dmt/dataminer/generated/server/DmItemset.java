/*
 * Builds a read-only itemset from a database object whose second attribute is itself a collection.
 * create reads the id, support and item count as numbers and hands the nested collection to
 * DmItems.create.
 */
package oracle.dmt.dataminer.generated.server;

import java.math.BigDecimal;

import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

/**
 * A frequent itemset: id, its items, support and number of items, the object's attributes in that order.
 */
public class DmItemset implements ORAData
{
    private BigDecimal _itemsetId;
    private DmItems _items;
    private BigDecimal _support;
    private BigDecimal _numberOfItems;

    public static ORADataFactory getORADataFactory()
    {
        return (value, sqlType) -> (value == null) ? null : create(OraValues.attributes(value));
    }

    static DmItemset create(Object[] attrs) throws java.sql.SQLException
    {
        DmItemset o = new DmItemset();
        o._itemsetId = OraValues.number(attrs[0]);
        // A null nested collection leaves getItems returning null rather than an empty DmItems;
        // numberOfItems comes from its own attribute and is not counted from the items.
        o._items = (attrs[1] == null) ? null : DmItems.create(OraValues.elements(attrs[1]));
        o._support = OraValues.number(attrs[2]);
        o._numberOfItems = OraValues.number(attrs[3]);
        return o;
    }

    public BigDecimal getItemsetId()
    {
        return _itemsetId;
    }

    public DmItems getItems()
    {
        return _items;
    }

    public BigDecimal getSupport()
    {
        return _support;
    }

    public BigDecimal getNumberOfItems()
    {
        return _numberOfItems;
    }
}
