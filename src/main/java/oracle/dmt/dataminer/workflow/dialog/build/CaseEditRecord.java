package oracle.dmt.dataminer.workflow.dialog.build;

import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.xmlschema.CaseAttributes;

/**
 * Pending edit of a build node's case attributes, holding a working copy apart from the original.
 * A node without case attributes starts from an empty list.
 */
public class CaseEditRecord
{
    private CaseAttributes caseAttributes;

    public CaseEditRecord(CaseAttributes original)
    {caseAttributes = original == null ? new CaseAttributes() : (CaseAttributes)MetaDataHelper.copyMetadataObject(original);}
    public CaseAttributes getCaseAttributes()
    {return caseAttributes;}
}
