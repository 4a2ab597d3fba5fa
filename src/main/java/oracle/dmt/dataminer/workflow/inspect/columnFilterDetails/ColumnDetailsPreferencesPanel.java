/*
 * Shows one check box in the IDE preferences dialog that turns automatic setting of the Column
 * Filter Details node's specifications on or off. The constructor builds the check box and then
 * fills its label, mnemonic and accessibility text from ColumnFilterDetailsPIPropertyLrb. On entry
 * to the page, the stored flag in FilterDetailsPreferenceSettings is copied into the field and the
 * box. On exit, the box state is written back to the same settings object, which both methods look
 * up from the context's property storage.
 */
package oracle.dmt.dataminer.workflow.inspect.columnFilterDetails;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;

import oracle.dmt.dataminer.repository.StringUtils;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;

/**
 * Preferences panel for the Column Filter Details Node.
 *
 */
public class ColumnDetailsPreferencesPanel extends DefaultTraversablePanel {

    /**
     * Boolean representing if the user wants the node specifications set automatically
     */
    private Boolean _automateSetting;
    private JCheckBox _jAutomaticSettingCheckBox;

    public ColumnDetailsPreferencesPanel() {
        // This default of true holds only until onEntry replaces it with the stored value.
        _automateSetting = true;

        // initComponents must run first, because initRes dereferences the check box it creates and
        // would throw NullPointerException otherwise.
        initComponents();
        initRes();
        initUI();
    }

    private void initComponents() {
        _jAutomaticSettingCheckBox = new JCheckBox();
        // This placeholder label is replaced with the bundle text when initRes runs.
        _jAutomaticSettingCheckBox.setText("Automatic Specification:");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the box follows a container gap, prefers 254 pixels, may stretch without
        // limit and is followed by a fixed 140-pixel gap.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addContainerGap().
                        addComponent(_jAutomaticSettingCheckBox, javax.swing.GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE).addGap(140, 140, 140)));

        // Vertically, the box sits 17 pixels from the top, and a trailing gap that prefers 260
        // pixels takes up any extra height, so the box stays at the top.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(17, 17, 17).
                addComponent(_jAutomaticSettingCheckBox).
                addContainerGap(260, Short.MAX_VALUE)));
    }

    public void initRes() {
        _jAutomaticSettingCheckBox.setText(ColumnFilterDetailsPIPropertyLrb.get(ColumnFilterDetailsPIPropertyLrb.PREF_AUTOMATE_SETTING));
        // The mnemonic key comes from the bundle's mnemonic string, converted by
        // StringUtils.getMnemonic.
        _jAutomaticSettingCheckBox.setMnemonic(StringUtils.getMnemonic(ColumnFilterDetailsPIPropertyLrb.get(ColumnFilterDetailsPIPropertyLrb.PREF_AUTOMATE_SETTING_MNEMONIC)));

        _jAutomaticSettingCheckBox.getAccessibleContext().setAccessibleName(ColumnFilterDetailsPIPropertyLrb.get(ColumnFilterDetailsPIPropertyLrb.PREF_AUTOMATE_SETTING));
        _jAutomaticSettingCheckBox.getAccessibleContext().setAccessibleDescription(ColumnFilterDetailsPIPropertyLrb.get(ColumnFilterDetailsPIPropertyLrb.PREF_AUTOMATE_SETTING_ADA));

        // This is the help topic id that the preferences dialog uses for this page.
        setHelpID("preferences_column_filter_details");
    }

    public void initUI() {
    }

    /**
     * Reads the stored preferences into the panel.
     *
     * @param context - The context containing the settings for this panel.
     */
    public void onEntry(TraversableContext context) {
        FilterDetailsPreferenceSettings options = getCoolFeaturePrefs(context);
        // The stored value is kept in the field so that the field and the box agree after entry.
        _automateSetting = options.getAutomaticSetting();

        _jAutomaticSettingCheckBox.setSelected(_automateSetting);
    }

    /**
     * Saves the panel's settings into the preferences.
     *
     * @param context - The context containing the settings for this panel.
     */
    public void onExit(TraversableContext context) {
        FilterDetailsPreferenceSettings options = getCoolFeaturePrefs(context);

        // What gets saved is the box state, not the _automateSetting field, and the field is not
        // updated here.
        Boolean automateSetting = _jAutomaticSettingCheckBox.isSelected();
        if (automateSetting != null) {
            options.setAutomaticSetting(automateSetting);
        }
    }

    /**
     * Both onEntry and onExit go through this lookup, so they read and write the same settings
     * object in the context's storage.
     */
    private static FilterDetailsPreferenceSettings getCoolFeaturePrefs(TraversableContext context) {
        return FilterDetailsPreferenceSettings.getInstance(context.getPropertyStorage());
    }

}
