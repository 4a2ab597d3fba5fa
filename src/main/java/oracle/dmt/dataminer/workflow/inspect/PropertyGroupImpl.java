package oracle.dmt.dataminer.workflow.inspect;

import java.util.Locale;

import oracle.bali.inspector.PropertyGroup;

/**
 * A named group of inspector rows. The name is already localized, so it is the same for every
 * locale.
 */
public class PropertyGroupImpl implements PropertyGroup {
    private final String _name;

    public PropertyGroupImpl(String name) {
        _name = name;
    }

    public String getName(Locale locale) {
        return _name;
    }

    public String toString() {
        return _name;
    }
}
