/*
 * Opens the profile node's attribute-selection editor by reusing the generic data-consumer
 * attributes dialog with a profile-specific panel and help topic.
 */
package oracle.dmt.dataminer.workflow.dialog.data;

import javax.swing.JComponent;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.DataProfileNode;
import oracle.ide.Context;
import oracle.ide.help.HelpSystem;

public class DataProfileAttributesDialog extends DataConsumerAttributesDialog<DataProfileNode> 
  {
    public DataProfileAttributesDialog()
      {
        super();
        // Replaces the inherited wizName with this editor's label.
        wizName = "Edit profile node";
      }

    @Override
    protected JEWTDialog buildDialog(Context context, DataProfileNode node,
                                     AbstractDataNode sourceNode)
      {
        // Builds the panel from the node and from the attributes that getAvailableAttributes
        // derives from sourceNode, then passes it to the superclass's two-argument buildDialog.
        return super.buildDialog(context,
            new DataProfileAttributesPanel(context, node,
                getAvailableAttributes(sourceNode)));
      }

    @Override
    protected void registerHelp(JEWTDialog dialog)
      {
        // The cast requires the dialog's content to be a JComponent; otherwise registration throws
        // ClassCastException.
        HelpSystem.getHelpSystem().registerTopic((JComponent)dialog.getContent(), "data_profile_select_attributes");
      }
  }
