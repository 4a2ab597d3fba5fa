/*
 * Names a property group with one fixed name, which getName returns whatever locale is passed.
 */
package oracle.dmt.dataminer.inspector;

import java.util.Locale;

import oracle.bali.inspector.PropertyGroup;

public class ODMrPropertyGroup implements PropertyGroup {

    private String name;

    public ODMrPropertyGroup(String newName) {
        this.name = newName;
    }

    public String getName(Locale locale) {
        return name;
    }
}
