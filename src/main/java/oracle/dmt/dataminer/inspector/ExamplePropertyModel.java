/*
 * Turns a Model into read-only inspector properties sorted into three named groups: general facts,
 * algorithm details, and a fixed testing list. loadTarget returns a table that maps each group
 * name to that group's properties. Each property also carries the matching Groups entry, so the
 * table key and the property's group share one name.
 */
package oracle.dmt.dataminer.inspector;

import java.util.ArrayList;
import java.util.Hashtable;

import oracle.dmt.dataminer.repository.Model;
import oracle.ide.Context;

public class ExamplePropertyModel extends ODMrBasePropertyModel {

    public static String _GENERAL_PROPERTY_GROUP_NAME = "General Properties";
    public static String _ALGORITHM_PROPERTY_GROUP_NAME = "Algorithm";
    public static String _TESTING_GROUP_NAME = "Testing";
    
    public ExamplePropertyModel(Context ctx, String name, Object classObject ) {
        super(ctx,name,classObject);

    }
    
    @Override
    protected Hashtable<String,ArrayList<ODMrProperty>> loadTarget(Object classObject) {
        
        // Any object that is not a Model throws ClassCastException here, and a null creation time
        // throws NullPointerException at the toString call below.
        Model mproxy = (Model)classObject;
         
        // This is where specif logic to creat table goes. 
        Hashtable<String,ArrayList<ODMrProperty>> propertyGroups = new Hashtable<String,ArrayList<ODMrProperty>>();
        
        ArrayList<ODMrProperty> properties = new ArrayList<ODMrProperty>();
        
        // ------ General properties group -------------
        properties.add(createODMrPropertyNonEditableString("Model name", "Model name", "Model name property", mproxy.getName() ,Groups.GENERAL_PROPERTIES ));
        properties.add(createODMrPropertyNonEditableString("Model state" , "Model state", "Model state property", mproxy.getState() ,Groups.GENERAL_PROPERTIES ));
        properties.add(createODMrPropertyNonEditableString("Model Created" , "Model Created", "Model Created proprty", mproxy.getCreationTime().toString() ,Groups.GENERAL_PROPERTIES ));
        // The list is stored by reference, so a fresh list is made before the next group; reusing
        // this one would add later properties to the general group too.
        propertyGroups.put(_GENERAL_PROPERTY_GROUP_NAME, properties );
        // ------ Algorithm properties
        properties = new ArrayList<ODMrProperty>();

        properties.add(createODMrPropertyNonEditableString("Mining algorithm", "Mining algorithm", "Mining algorithm property", mproxy.getAlgorithm() ,Groups.ALGORITHM ));
        properties.add(createODMrPropertyNonEditableString("Mining funcion", "Mining funcion", "Mining funcion property", mproxy.getFunction() ,Groups.ALGORITHM ));
        
        propertyGroups.put(_ALGORITHM_PROPERTY_GROUP_NAME, properties);
        // ------- testing property category -----------
        properties = new ArrayList<ODMrProperty>();
        
        // Fixed sample entries that do not come from the Model.
        String[] content = new String[3];
        content[0] = "Item 1";
        content[1] = "Item 2";
        content[2] = "Item 3";
        properties.add(createODMrPropertyNonEditableList("List of Values", "List of Values",  "List of Values property",content ,0 , Groups.TESTING ));
        propertyGroups.put( _TESTING_GROUP_NAME,properties);
        
        return propertyGroups;
    }
    
    /**
     * Each group object is built once, from the name fields' values when Groups is first used.
     * Reassigning those public static fields afterwards changes the table keys but not these
     * groups.
     */
    interface Groups {

        public static final ODMrPropertyGroup GENERAL_PROPERTIES = new ODMrPropertyGroup(_GENERAL_PROPERTY_GROUP_NAME);
        public static final ODMrPropertyGroup ALGORITHM = new ODMrPropertyGroup(_ALGORITHM_PROPERTY_GROUP_NAME);
        public static final ODMrPropertyGroup TESTING = new ODMrPropertyGroup(_TESTING_GROUP_NAME);
    }
    
}
