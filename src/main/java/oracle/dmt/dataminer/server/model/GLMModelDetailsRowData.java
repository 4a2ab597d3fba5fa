package oracle.dmt.dataminer.server.model;

/**
 * One global detail of a generalized linear model: its name and value (a Double or a Boolean).
 */
public class GLMModelDetailsRowData
{
    private final String _name;
    private Object _value;

    public GLMModelDetailsRowData(String name)
    {
        _name = name;
    }

    public String getName() { return _name; }

    public Object getValue() { return _value; }

    public void setValue(Object value) { _value = value; }
}
