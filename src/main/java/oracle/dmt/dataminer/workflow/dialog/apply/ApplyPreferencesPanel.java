/*
 * Shows three two-choice combo boxes for automatic model settings, automatic data settings and
 * output column order, and maps each one to a boolean preference. The constructor builds the
 * components and layout, then sets the label texts and combo entries. onEntry reads the flags from
 * the context's property storage and selects index 0 for true and 1 for false. onExit writes index
 * 0 back as true. The nested settings class keeps the flags as booleans in a hash structure found
 * under DATA_KEY, and getInstance() with no argument reads the same key from the global IDE
 * preferences.
 */
package oracle.dmt.dataminer.workflow.dialog.apply;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import oracle.bali.share.nls.StringUtils;
import oracle.dmt.dataminer.DataMinerPreferenceSettings;
import oracle.ide.config.Preferences;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

/**
 * Preferences page for new apply nodes: automatic apply (model) settings, automatic data settings
 * and the default column order. All three are stored in ApplyPreferenceSettings.
 */
public class ApplyPreferencesPanel extends DefaultTraversablePanel {
    /**
     * Each label is tied to the combo after it through setLabelFor in initLabel; each combo gets
     * exactly two entries in initUI, index 0 standing for true.
     */
    private JLabel jAutoModelLabel;
    private JComboBox jAutoModelComboBox;
    private JLabel jAutoDataLabel;
    private JComboBox jAutoDataComboBox;
    private JLabel jOrderLabel;
    private JComboBox jOrderComboBox;

    public ApplyPreferencesPanel() {
        super();
        // The components must exist before initRes and initUI run, since both dereference these
        // fields; a different order would throw a NullPointerException in initLabel.
        initComponents();
        initRes();
        initUI();
    }

    public void initRes() {
        initLabel(jAutoModelLabel, jAutoModelComboBox, DialogsLrb.PREF_AUTOMATE_MODEL_SETTING, DialogsLrb.PREF_AUTOMATE_MODEL_SETTING_ADA);
        initLabel(jAutoDataLabel, jAutoDataComboBox, DialogsLrb.PREF_AUTOMATE_DATA_SETTING, DialogsLrb.PREF_AUTOMATE_DATA_SETTING_ADA);
        initLabel(jOrderLabel, jOrderComboBox, DialogsLrb.PREF_OUTPUT_ORDER_SETTING, DialogsLrb.PREF_OUTPUT_ORDER_SETTING_ADA);
        setHelpID("preferences_apply");
    }

    private static void initLabel(JLabel label, JComboBox combo, String key, String adaKey) {
        // The resource text may carry a mnemonic marker: it is stripped for the visible and
        // accessible name, and its key code becomes the displayed mnemonic, which moves focus to
        // the combo given to setLabelFor.
        label.setText(StringUtils.stripMnemonic(DialogsLrb.get(key)));
        label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(DialogsLrb.get(key)));
        label.getAccessibleContext().setAccessibleName(StringUtils.stripMnemonic(DialogsLrb.get(key)));
        label.getAccessibleContext().setAccessibleDescription(DialogsLrb.get(adaKey));
        label.setLabelFor(combo);
    }

    public void initUI() {
        // The first entry of each combo is the "true" choice; onExit compares against it.
        jAutoModelComboBox.setModel(new DefaultComboBoxModel(new String[] {
            DialogsLrb.get(DialogsLrb.PREF_AUTOMATE_MODEL_SETTING_ON),
            DialogsLrb.get(DialogsLrb.PREF_AUTOMATE_MODEL_SETTING_OFF) }));
        jAutoDataComboBox.setModel(new DefaultComboBoxModel(new String[] {
            DialogsLrb.get(DialogsLrb.PREF_AUTOMATE_DATA_SETTING_ON),
            DialogsLrb.get(DialogsLrb.PREF_AUTOMATE_DATA_SETTING_OFF) }));
        // Index 0 means data columns first, matching getDataColumnsFirst() returning true; index 1
        // means apply columns first, the default when nothing is stored.
        jOrderComboBox.setModel(new DefaultComboBoxModel(new String[] {
            DialogsLrb.get(DialogsLrb.PREF_OUTPUT_ORDER_SETTING_DATA),
            DialogsLrb.get(DialogsLrb.PREF_OUTPUT_ORDER_SETTING_APPLY) }));
    }

    private void initComponents() {
        jAutoModelLabel = new JLabel();
        jAutoModelComboBox = new JComboBox();
        jAutoDataLabel = new JLabel();
        jAutoDataComboBox = new JComboBox();
        jOrderLabel = new JLabel();
        jOrderComboBox = new JComboBox();

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally there is a column of labels, a fixed 5-pixel gap, then a column of combos
        // with preferred width 150 that may grow, and a trailing gap of preferred 100 that takes
        // extra width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jAutoModelLabel)
                        .addComponent(jAutoDataLabel)
                        .addComponent(jOrderLabel))
                    .addGap(5, 5, 5)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(jAutoModelComboBox, 0, 150, Short.MAX_VALUE)
                        .addComponent(jAutoDataComboBox, 0, 150, Short.MAX_VALUE)
                        .addComponent(jOrderComboBox, 0, 150, Short.MAX_VALUE))
                    .addContainerGap(100, Short.MAX_VALUE)));
        // Vertically each label and combo share a baseline-aligned row, with the combos pinned to
        // their preferred height; the trailing gap of preferred 220 keeps the rows at the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jAutoModelLabel)
                        .addComponent(jAutoModelComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jAutoDataLabel)
                        .addComponent(jAutoDataComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jOrderLabel)
                        .addComponent(jOrderComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(220, Short.MAX_VALUE)));
    }

    @Override
    public void onEntry(TraversableContext tc) {
        // A new wrapper is made on each entry, so the combos show the stored flags or their
        // defaults; with nothing stored both automatic combos select 0 (on) and the order combo
        // selects 1.
        ApplyPreferenceSettings prefs = ApplyPreferenceSettings.getInstance(tc.getPropertyStorage());
        jAutoModelComboBox.setSelectedIndex(prefs.getAutomaticSettingModel() ? 0 : 1);
        jAutoDataComboBox.setSelectedIndex(prefs.getAutomaticSettingData() ? 0 : 1);
        jOrderComboBox.setSelectedIndex(prefs.getDataColumnsFirst() ? 0 : 1);
    }

    @Override
    public void onExit(TraversableContext tc) {
        // All three flags are written on every exit, changed or not; index 0 maps to true and any
        // other index, including -1 for no selection, maps to false.
        ApplyPreferenceSettings prefs = ApplyPreferenceSettings.getInstance(tc.getPropertyStorage());
        prefs.setAutomaticSettingModel(jAutoModelComboBox.getSelectedIndex() == 0);
        prefs.setAutomaticSettingData(jAutoDataComboBox.getSelectedIndex() == 0);
        prefs.setDataColumnsFirst(jOrderComboBox.getSelectedIndex() == 0);
    }

    /**
     * Wrapper over a HashStructure kept in the given property storage under DATA_KEY. Missing
     * automatic flags read as true; the column order defaults to apply columns first.
     */
    public static class ApplyPreferenceSettings extends DataMinerPreferenceSettings {
        /**
         * The flags are stored under this key; values stored under a different key would no longer
         * be read.
         */
        protected static final String DATA_KEY = "oracle.dmt.dataminer.workflow.ApplyPreferenceSettings";

        private ApplyPreferenceSettings(HashStructure hash) {
            super(hash);
        }

        /**
         * Uses the global IDE preferences.
         */
        public static ApplyPreferenceSettings getInstance() {
            return getInstance(Preferences.getPreferences());
        }

        public static ApplyPreferenceSettings getInstance(PropertyStorage storage) {
            // Returns a new wrapper on each call over the structure findOrCreate gives for this
            // storage and DATA_KEY.
            return new ApplyPreferenceSettings(findOrCreate(storage, DATA_KEY));
        }

        public void setAutomaticSettingModel(boolean automaticSetting) {
            _hash.putBoolean("automatic_setting_model", automaticSetting);
        }

        public boolean getAutomaticSettingModel() {
            // An absent key reads as true, so automatic model settings are on until turned off;
            // the same holds for the data flag below.
            return _hash.getBoolean("automatic_setting_model", true);
        }

        public void setAutomaticSettingData(boolean automaticSetting) {
            _hash.putBoolean("automatic_setting_data", automaticSetting);
        }

        public boolean getAutomaticSettingData() {
            return _hash.getBoolean("automatic_setting_data", true);
        }

        public void setDataColumnsFirst(boolean dataFirst) {
            _hash.putBoolean("data_columns_first", dataFirst);
        }

        public boolean getDataColumnsFirst() {
            // An absent key reads as false, which the order combo shows as index 1.
            return _hash.getBoolean("data_columns_first", false);
        }
    }
}
