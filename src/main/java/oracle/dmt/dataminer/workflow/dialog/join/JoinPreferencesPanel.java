/*
 * Preference page with two on/off choices for join editing, one for automatic key column handling
 * and one for automatic data column handling. onEntry reads the stored booleans from the
 * traversable context's property storage through JoinPreferenceSettings and selects the matching
 * localized item in each combo box. onExit writes the selections back as booleans. The combo boxes
 * hold localized strings, so reading and writing both depend on those exact strings matching.
 */
package oracle.dmt.dataminer.workflow.dialog.join;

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

public class JoinPreferencesPanel extends DefaultTraversablePanel  {
  /**
   * Hold the last values loaded in onEntry; both default to true, like the defaults in
   * JoinPreferenceSettings.
   */
  private Boolean _automateSettingKey = true;
  private Boolean _automateSettingData = true;

  private JComboBox jAutoDataComboBox;
  private JLabel jAutoDataLabel;
  private JComboBox jAutoKeyComboBox;
  private JLabel jAutoKeyLabel;

  /**
   * initComponents must run first, because initRes and initUI configure the labels and combo boxes
   * it creates.
   */
  public JoinPreferencesPanel() {
    super();
    initComponents();
    initRes();
    initUI();
  }

  /**
   * Label text and mnemonic come from the same resource string, with StringUtils separating the
   * mnemonic marker from the visible text; each label is tied to its combo box so that the
   * mnemonic focuses it.
   */
  public void initRes() {
    this.jAutoKeyLabel.setText(StringUtils.stripMnemonic(DialogsLrb.get("PREF_AUTOMATE_KEY_SETTING")));
    this.jAutoKeyLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(DialogsLrb.get("PREF_AUTOMATE_KEY_SETTING")));
    this.jAutoKeyLabel.getAccessibleContext().setAccessibleName("PREF_AUTOMATE_KEY_SETTING");
    this.jAutoKeyLabel.getAccessibleContext().setAccessibleDescription("PREF_AUTOMATE_KEY_SETTING.ada");
    this.jAutoKeyLabel.setLabelFor(jAutoKeyComboBox);
    this.jAutoDataLabel.setText(StringUtils.stripMnemonic(DialogsLrb.get("PREF_AUTOMATE_DATA_SETTING")));
    this.jAutoDataLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(DialogsLrb.get("PREF_AUTOMATE_DATA_SETTING")));
    this.jAutoDataLabel.getAccessibleContext().setAccessibleName("PREF_AUTOMATE_DATA_SETTING");
    this.jAutoDataLabel.getAccessibleContext().setAccessibleDescription("PREF_AUTOMATE_DATA_SETTING.ada");
    this.jAutoDataLabel.setLabelFor(jAutoDataComboBox);
    setHelpID("preferences_join");
  }

  /**
   * Replaces the placeholder items set in initComponents with exactly two localized entries per
   * box, ON first and OFF second.
   */
  public void initUI() {
    jAutoKeyComboBox.setModel(new DefaultComboBoxModel(new String[] { 
        DialogsLrb.get("PREF_AUTOMATE_KEY_SETTING_ON"), 
        DialogsLrb.get("PREF_AUTOMATE_KEY_SETTING_OFF") }));
    
    jAutoDataComboBox.setModel(new DefaultComboBoxModel(new String[] { 
        DialogsLrb.get("PREF_AUTOMATE_DATA_SETTING_ON"), 
        DialogsLrb.get("PREF_AUTOMATE_DATA_SETTING_OFF") }));
  }

    private void initComponents() {
        this.jAutoKeyLabel = new JLabel();
        this.jAutoKeyComboBox = new JComboBox();
        this.jAutoDataLabel = new JLabel();
        this.jAutoDataComboBox = new JComboBox();

        this.jAutoKeyLabel.setText("Automatic Key Column Deletion:");
        this.jAutoKeyLabel.setName("jAutoKeyLabel");

        // Placeholder items, discarded when initUI installs the real model.
        this.jAutoKeyComboBox.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        this.jAutoKeyComboBox.setName("jAutoKeyComboBox");

        this.jAutoDataLabel.setText("Automatic Data Column Option:");
        this.jAutoDataLabel.setName("jAutoDataLabel");

        this.jAutoDataComboBox.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        this.jAutoDataComboBox.setName("jAutoDataComboBox");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Labels share one column and combo boxes another; the key combo box prefers 132 pixels,
        // and a trailing gap of at least 100 absorbs extra width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(this.jAutoDataLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(this.jAutoKeyLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(5, 5, 5)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(this.jAutoDataComboBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(this.jAutoKeyComboBox, 0, 132, Short.MAX_VALUE))
                    .addContainerGap(100, Short.MAX_VALUE)));
        // Each label sits on its combo box's baseline; a bottom gap of at least 243 absorbs extra
        // height.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(this.jAutoKeyLabel)
                        .addComponent(this.jAutoKeyComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(this.jAutoDataComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(this.jAutoDataLabel))
                    .addContainerGap(243, Short.MAX_VALUE)));
    }

  @Override
  public void onEntry(TraversableContext tc) {
    // Each call builds a new JoinPreferenceSettings over the structure found or created in this
    // context's property storage.
    JoinPreferenceSettings coolPrefs = getCoolFeaturePrefs(tc);
    
    _automateSettingKey = coolPrefs.getAutomaticSettingKey();
    // A stored true selects the ON string and false the OFF string; the string must equal an item
    // installed by initUI for the selection to change.
    jAutoKeyComboBox.setSelectedItem(((_automateSettingKey) ? DialogsLrb.get("PREF_AUTOMATE_KEY_SETTING_ON") : 
                                                  DialogsLrb.get("PREF_AUTOMATE_KEY_SETTING_OFF")));

    _automateSettingData = coolPrefs.getAutomaticSettingData();
    jAutoDataComboBox.setSelectedItem(((_automateSettingData) ? DialogsLrb.get("PREF_AUTOMATE_DATA_SETTING_ON") : 
                                                  DialogsLrb.get("PREF_AUTOMATE_DATA_SETTING_OFF")));
  }

  @Override
  public void onExit(TraversableContext tc) {
    JoinPreferenceSettings coolPrefs = getCoolFeaturePrefs(tc);
    
    // A selection is saved as true only when it equals the ON string; the OFF item, or anything
    // else, saves false.
    coolPrefs.setAutomaticSettingKey(jAutoKeyComboBox.getSelectedItem().equals(
                                     DialogsLrb.get("PREF_AUTOMATE_KEY_SETTING_ON")));
    coolPrefs.setAutomaticSettingData(jAutoDataComboBox.getSelectedItem().equals(
                                      DialogsLrb.get("PREF_AUTOMATE_DATA_SETTING_ON")));
  }

    private static JoinPreferenceSettings getCoolFeaturePrefs(TraversableContext tc) {
    return JoinPreferenceSettings.getInstance(tc.getPropertyStorage());
  }

  /**
   * Typed view over a HashStructure in preference storage, holding two boolean flags under fixed
   * keys; both read as true when never stored.
   */
  public static class JoinPreferenceSettings extends DataMinerPreferenceSettings  {
    /**
     * Same string as the key passed to findOrCreate below.
     */
    protected static final String DATA_KEY = "oracle.dmt.dataminer.workflow.JoinPreferenceSettings";

    /**
     * Reads from the IDE's global preferences instead of a traversable context's storage.
     */
    public static JoinPreferenceSettings getInstance() {
      return getInstance(Preferences.getPreferences());
    }

    private JoinPreferenceSettings(HashStructure hash) {
      super(hash);
    }

    /**
     * Wraps the structure found or created under the join settings key; the constructor is
     * private, so this method and the no-argument form are the only ways to get an instance.
     */
    public static JoinPreferenceSettings getInstance(PropertyStorage propertyStorage) {
      return new JoinPreferenceSettings(DataMinerPreferenceSettings.findOrCreate(propertyStorage, "oracle.dmt.dataminer.workflow.JoinPreferenceSettings"));
    }

    public void setAutomaticSettingKey(boolean automaticSetting) {
      _hash.putBoolean("automatic_setting_key", automaticSetting);
    }

    public boolean getAutomaticSettingKey() {
      return _hash.getBoolean("automatic_setting_key", true);
    }

    public void setAutomaticSettingData(boolean automaticSetting) {
      _hash.putBoolean("automatic_setting_data", automaticSetting);
    }

    public boolean getAutomaticSettingData() {
      return _hash.getBoolean("automatic_setting_data", true);
    }
  }
}
