/*
 * Holds one pending edit to a model: an edit code, the model object returned by
 * MetaDataHelper.copyMetadataObject, and the name the model had when the record was made.
 */
package oracle.dmt.dataminer.workflow.dialog.build;

import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;

public class ModelEditRecord
{
    private int editType;  
    private ModelType model;
    private String origName;
    private boolean isNew;
    
    /**
     * Values expected in editType; the constructor accepts any int without checking it.
     */
    public static int NEW = 0;
    public static int CHANGE = 1;
    public static int DELETE = 2;
    
    /**
     * origName is read from m itself, not from the stored model; isNew starts false and only
     * setIsNew sets it true.
     */
    public ModelEditRecord(int type, ModelType m)
    {editType = type;model= (ModelType)(MetaDataHelper.copyMetadataObject(m));origName = m.getName();isNew=false;}
    /**
     * Shows the name captured at construction, even if the stored model's name changes later.
     */
    public String toString()
    {return origName;}
    public ModelType getModel()
    {return model;}
    public int getEditType()
    {return editType;}
    public boolean isNew()
    {return isNew;}
    public void setIsNew()
    {isNew=true;}
    public String getOrigName()
    {return origName;}
}
