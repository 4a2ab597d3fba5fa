/*
 * Shows a single check box on an IDE preferences page and carries the automatic-settings flag
 * between it and ModelDetailsPreferenceSettings. The constructor builds the layout and then
 * replaces the placeholder label with bundle text, mnemonic and accessibility strings. The
 * traversal framework calls onEntry to load the stored flag into the box and onExit to write the
 * box's state back. Both handlers reach the settings through the context's property storage.
 */
package oracle.dmt.dataminer.workflow.dialog.modeldetails;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;

import oracle.dmt.dataminer.repository.StringUtils;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;

public class ModelDetailsPreferencesPanel extends DefaultTraversablePanel{

    /**
     * Copy of the stored flag taken in onEntry; it starts as true, and onExit reads the check box
     * rather than this field.
     */
    private Boolean _automateSetting     = true;

    private javax.swing.JCheckBox _jAutomaticSettingCheckBox;

    public ModelDetailsPreferencesPanel() {

        // Creates the check box before initRes touches it; calling initRes first would fail with a
        // NullPointerException.
        initComponents();
        initRes();
        //  be sure to call initUI after "initComponents()" and "initRes()"
        initUI();
    }

    /**
     * This method is called within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        _jAutomaticSettingCheckBox = new javax.swing.JCheckBox();

        // Placeholder text that initRes replaces with the bundle's PREF_AUTOMATE_SETTING text.
        _jAutomaticSettingCheckBox.setText("Automate Specification Settings");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally: a container gap, then the box with a preferred width of 254 that may grow
        // without limit, then a fixed 140-pixel gap.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(_jAutomaticSettingCheckBox, GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE)
                .addGap(140, 140, 140))
        );
        // Vertically: a fixed 17-pixel top gap, the box at its natural height, and a trailing gap
        // of preferred size 260 that absorbs extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(17, 17, 17)
                .addComponent(_jAutomaticSettingCheckBox)
                .addContainerGap(260, Short.MAX_VALUE))
        );
    }

    public void initRes() {

        _jAutomaticSettingCheckBox.setText(ModelDetailsLrb.get(ModelDetailsLrb.PREF_AUTOMATE_SETTING));
        // The mnemonic comes from its own bundle key and is converted by StringUtils.getMnemonic.
        _jAutomaticSettingCheckBox.setMnemonic(StringUtils.getMnemonic(ModelDetailsLrb.get(ModelDetailsLrb.PREF_AUTOMATE_SETTING_MNEMONIC)));

        _jAutomaticSettingCheckBox.getAccessibleContext().setAccessibleName(ModelDetailsLrb.get(ModelDetailsLrb.PREF_AUTOMATE_SETTING));
        _jAutomaticSettingCheckBox.getAccessibleContext().setAccessibleDescription(ModelDetailsLrb.get(ModelDetailsLrb.PREF_AUTOMATE_SETTING_ADA));

        // Links this page to the help topic preferences_model_details.
        setHelpID("preferences_model_details");
    }

    public void initUI(){
    }

    //Interface TraversableHandler
    public void onEntry(TraversableContext env) {

        ModelDetailsPreferenceSettings prefs = getCoolFeaturePrefs(env);
        // Loads the stored flag so that the box reflects the current preference each time the page
        // is shown.
        _automateSetting = prefs.getAutomaticSetting();

        _jAutomaticSettingCheckBox.setSelected(_automateSetting);
    }

    public void onExit(TraversableContext env) {

        ModelDetailsPreferenceSettings prefs = getCoolFeaturePrefs(env);

        Boolean isAutomaticSetting = _jAutomaticSettingCheckBox.isSelected();

        if (isAutomaticSetting != null) {
            // Writes the box state back on every exit, even if the user did not change it.
            prefs.setAutomaticSetting(isAutomaticSetting);
        }
    }

    /**
     * Looks the settings up from the context's property storage on each call instead of caching
     * them, so onEntry and onExit both use the storage of the context they are given.
     */
    private static ModelDetailsPreferenceSettings getCoolFeaturePrefs(
        TraversableContext env)
    {
        return ModelDetailsPreferenceSettings.getInstance(env.getPropertyStorage());
    }
}
