package oracle.dmt.dataminer.workflow.inspect;

import oracle.bali.inspector.PropertyModel;

/**
 * Inspector page of a node's sample settings. Of the sampling settings, the workflow document keeps
 * only whether all data is used, which is the cache settings' flag, so this page shows and edits
 * that.
 */
public class SamplePIComponentPanel extends CachePIComponentPanel {

    public SamplePIComponentPanel(PropertyModel model) {
        super(model);
    }
}
