package oracle.dmt.dataminer.workflow.inspect;

/**
 * One row of a node's inspector model: its id, display name, value, description and group. The
 * fields are read and written directly by the property models of this package; the getters serve
 * the models of the subpackages.
 */
public class Property {
    public String id;
    public String displayName;
    /**
     * The node name at construction; a complex row later holds the data of the ComplexProperty
     * written to it.
     */
    public Object value;
    public String description;
    public PropertyGroupImpl group;

    public Property(String id, String displayName, Object value, String description,
                    PropertyGroupImpl group) {
        this.id = id;
        this.displayName = displayName;
        this.value = value;
        this.description = description;
        this.group = group;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public String getDescription() {
        return description;
    }

    public PropertyGroupImpl getGroup() {
        return group;
    }
}
