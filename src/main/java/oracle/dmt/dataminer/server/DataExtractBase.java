package oracle.dmt.dataminer.server;

import java.util.List;

import oracle.dmt.dataminer.controls.OutputAttributeType;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;

/**
 * Shared steps of the data extract queries: the output columns a query offers, the check of the
 * columns a node asks for, and putting their aliases into a query template, where each output
 * column appears as "&lt;NAME&gt;".
 */
public class DataExtractBase
{
    /**
     * Adds one output column per {name, data type} pair to selected and returns it.
     */
    public static List<OutputAttributeType> generateCollection(String[][] columns, List<OutputAttributeType> selected)
    {
        for (String[] column : columns)
            selected.add(new OutputAttributeType(column[0], column[1]));
        return selected;
    }

    /**
     * True when every requested attribute is one of the offered output columns.
     */
    protected static boolean validateOutputColumns(List<OutputAttributeType> offered, List<AttributeType> requested)
    {
        for (AttributeType attribute : requested)
        {
            boolean found = false;
            for (OutputAttributeType column : offered)
                if (column.getName().equals(attribute.getName()))
                {
                    found = true;
                    break;
                }
            if (!found)
                return false;
        }
        return true;
    }

    /**
     * Replaces each "&lt;NAME&gt;" of an offered column by the alias the node gives it, or by the
     * column name when the node gives none.
     */
    protected static String addColumnAlias(String sql, List<AttributeType> requested, List<OutputAttributeType> offered)
    {
        for (OutputAttributeType column : offered)
        {
            String alias = column.getName();
            for (AttributeType attribute : requested)
                if (column.getName().equals(attribute.getName()) && attribute.getAlias() != null &&
                    attribute.getAlias().length() > 0)
                    alias = attribute.getAlias();
            sql = StringUtils.getReplacedString(sql, "<" + column.getName() + ">", alias);
        }
        return sql;
    }
}
