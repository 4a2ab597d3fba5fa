package oracle.dmt.dataminer.workflow.dialog.data;

import oracle.dmt.dataminer.wizard.AbstractWizardPage;
import oracle.ide.panels.TraversableContext;

/**
 * Base of the data source and update table wizard pages: their wizard model is a
 * {@link DataSourceWizardModel}.
 */
public abstract class DataSourceWizardPage extends AbstractWizardPage {

    /**
     * The wizard model kept under "wizardModel"; null without a context (the page used outside a
     * wizard).
     */
    @Override
    protected DataSourceWizardModel getModel(TraversableContext context) {
        return context == null ? null : (DataSourceWizardModel)context.get("wizardModel");
    }
}
