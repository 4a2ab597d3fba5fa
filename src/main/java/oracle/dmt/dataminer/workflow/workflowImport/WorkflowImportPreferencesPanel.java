/*
 * Provides a preferences page with one text field for the workflow directory, filled either by
 * typing or through a directory chooser. When the page is entered, the field is loaded from
 * WorkflowImportPreferenceSettings found through the traversal context's property storage. When
 * the page is left, the field's text is written back unchanged, so an empty field stores an empty
 * location. The constructor must build the components before initRes and initUI use them.
 */
package oracle.dmt.dataminer.workflow.workflowImport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;

public class WorkflowImportPreferencesPanel extends DefaultTraversablePanel {
   
    
    private JButton _browseDataLocationButton;
    private JLabel _dataLocationLabel;
    private JTextField _dataLocationValue;
    private JTextField jTextField1;
    
    public WorkflowImportPreferencesPanel() {
        initComponents();
        initRes();
        initUI();
    }

   
   /**
    * Sets literal English texts that initRes then replaces with bundle strings, so the visible
    * text comes from WorkflowLrb.
    */
   private void initComponents() {

        jTextField1 = new JTextField();
        _dataLocationLabel = new JLabel();
        _dataLocationValue = new JTextField();
        _browseDataLocationButton = new JButton();

        this.jTextField1.setText("jTextField1");

        this._dataLocationLabel.setText("Workflow Directory:");

        this._browseDataLocationButton.setText("Browse...");

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Places the row as leading gap, label fixed at 108 pixels, field fixed at 236, then the
        // button. The trailing gap is at least 32 and absorbs any extra width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(_dataLocationLabel, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(_dataLocationValue, GroupLayout.PREFERRED_SIZE, 236, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(_browseDataLocationButton)
                .addContainerGap(32, Short.MAX_VALUE))
        );
        // Aligns label, field and button on a common baseline, with a bottom gap of at least 266
        // that can grow, keeping the row at the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(_dataLocationLabel)
                    .addComponent(_dataLocationValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(_browseDataLocationButton))

                .addContainerGap(266, Short.MAX_VALUE))
        );
    }

    /**
     * Passes both the label and the field to resLabel with a text such as "&Workflow Directory:".
     * The same tooltip text is also set as the field's accessible description.
     */
    public void initRes() {
        ResourceUtils.resLabel(_dataLocationLabel, _dataLocationValue, WorkflowLrb.get("PREF_DATA_DIRECTORY"));        
        
        ResourceUtils.resButton(_browseDataLocationButton, WorkflowLrb.get("PREF_BROWSE"));
        _dataLocationValue.setToolTipText(WorkflowLrb.get("PREF_DATA_DIRECTORY_TOOLTIP"));
        _dataLocationValue.getAccessibleContext().setAccessibleDescription(WorkflowLrb.get("PREF_DATA_DIRECTORY_TOOLTIP"));
        
    }

    public void initUI() {        
             
        // Opens a directories-only chooser with no parent component. Only an approve result writes
        // the chosen absolute path into the field; cancelling leaves the field as it was.
        _browseDataLocationButton.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent event) {
                 JFileChooser chooser = new JFileChooser();
                 chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                 chooser.setApproveButtonText(WorkflowLrb.get("COMMON_SELECT"));
                 chooser.setDialogTitle(WorkflowLrb.get("COMMON_SELECT_DIRECTORY"));
                 int returnVal = chooser.showOpenDialog(null);
                 if (returnVal == JFileChooser.APPROVE_OPTION)
                 {
                     _dataLocationValue.setText(chooser.getSelectedFile().getAbsolutePath());
                    }             
                }
             }
        );
   }

   
    public void onEntry(TraversableContext tc) {
        WorkflowImportPreferenceSettings prefSettings = getCoolFeaturePrefs(tc);
        _dataLocationValue.setText(prefSettings.getDataLocation());
    }

    /**
     * Each call asks WorkflowImportPreferenceSettings.getInstance for the settings tied to tc's
     * property storage, so onEntry and onExit use the same storage.
     */
    private static WorkflowImportPreferenceSettings getCoolFeaturePrefs(TraversableContext tc) {
        return WorkflowImportPreferenceSettings.getInstance(tc.getPropertyStorage());
    }

    public void onExit(TraversableContext tc) {
        WorkflowImportPreferenceSettings prefSettings = getCoolFeaturePrefs(tc);
        prefSettings.setDataLocation(_dataLocationValue.getText());        
    }  
}
