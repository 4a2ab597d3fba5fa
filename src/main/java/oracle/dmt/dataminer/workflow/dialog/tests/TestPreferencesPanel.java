/*
 * Builds a preferences page holding one checkbox for an automatic-settings flag and keeps that
 * flag in step with a preference store. On entry the page reads the flag through
 * TestPreferenceSettings, wrapped around the context's property storage, and shows it in the
 * checkbox. On exit it writes the checkbox state back through a new wrapper over the same storage.
 * The nested settings class reads and writes one boolean under a fixed key, defaulting to true
 * when nothing is stored.
 */
package oracle.dmt.dataminer.workflow.dialog.tests;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;

import oracle.dmt.dataminer.DataMinerPreferenceSettings;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.ide.config.Preferences;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

public class TestPreferencesPanel extends DefaultTraversablePanel
{
  /**
   * Holds the value read in onEntry; onExit writes from the checkbox, not from this field.
   */
  private Boolean _automateSetting = true;
  // GUI Components
  private JCheckBox _jAutomaticSettingCheckBox;

  public TestPreferencesPanel()
  {
    super();
    // Must run before initRes, which dereferences the checkbox created here.
    initComponents();
    initRes();
    initUI();
  }

  public void initRes()
  {
    _jAutomaticSettingCheckBox.setText(DialogsLrb.get(DialogsLrb.TEST_AUTOMATE_SETTING));
    _jAutomaticSettingCheckBox.setMnemonic(
      StringUtils.getMnemonic(DialogsLrb.get(DialogsLrb.TEST_AUTOMATE_SETTING_MNEMONIC)));
    _jAutomaticSettingCheckBox.getAccessibleContext().setAccessibleName(
      DialogsLrb.get(DialogsLrb.TEST_AUTOMATE_SETTING));
    _jAutomaticSettingCheckBox.getAccessibleContext().setAccessibleDescription(
      DialogsLrb.get(DialogsLrb.TEST_AUTOMATE_SETTING_ADA));
    setHelpID("preferences_test"); // $NON-NLS-1$
  }

  public void initUI()
  {
  }

  private void initComponents()
  {
        _jAutomaticSettingCheckBox = new JCheckBox();

        // Placeholder label, replaced by the bundle text when initRes runs right after.
        _jAutomaticSettingCheckBox.setText("Automate Specification Settings");
        _jAutomaticSettingCheckBox.setName("_jAutomaticSettingCheckBox"); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The 0/400 gap in the parallel group makes the panel prefer a width of at least 400; the
        // checkbox prefers 254 and is followed by a fixed 140 gap, so it is the part that grows
        // when the panel widens.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(_jAutomaticSettingCheckBox, GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE)
                .addGap(140, 140, 140))
        );
        // The vertical layout likewise prefers a height of 300 and places the checkbox 17 pixels
        // below the top, with the stretchable gap beneath it absorbing extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGap(17, 17, 17)
                .addComponent(_jAutomaticSettingCheckBox)
                .addContainerGap(260, Short.MAX_VALUE))
        );
  }

  @Override
  public void onEntry(TraversableContext context)
  {
    // A store with no saved flag yields true, so a first visit shows the box ticked.
    _automateSetting = getCoolFeaturePrefs(context).getAutomaticSetting();
    _jAutomaticSettingCheckBox.setSelected(_automateSetting);
  }

  @Override
  public void onExit(TraversableContext context)
  {
    TestPreferenceSettings coolFeaturePrefs = getCoolFeaturePrefs(context);
    Boolean b = _jAutomaticSettingCheckBox.isSelected();
    if (b != null)
    {
      // Persists the box state, ticked or not, under the automatic_setting key.
      coolFeaturePrefs.setAutomaticSetting(b);
    }
  }

  private static TestPreferenceSettings getCoolFeaturePrefs(TraversableContext tc)
  {
    // Each call builds a new wrapper; the flag lives in the structure obtained for DATA_KEY from
    // the given storage, so onEntry and onExit share it through that storage.
    return TestPreferenceSettings.getInstance(tc.getPropertyStorage());
  }

  public static class TestPreferenceSettings extends DataMinerPreferenceSettings
  {
          /**
           * The data storage key for the test preferences.
           */
          protected final static String DATA_KEY =
                          "oracle.dmt.dataminer.workflow.TestPreferenceSettings";

          public static TestPreferenceSettings getInstance()
          {
              // Uses the global IDE preferences, for callers that have no panel context.
              return getInstance(Preferences.getPreferences());
          }
          /**
           * Creates a new TestPreferenceSettings.
           * @param hash the hash structure used for storage of the preferences.
           */
          private TestPreferenceSettings(HashStructure hash)
          {
                  super(hash);
          }

          /**
           * Obtains the test preference settings.
           * The preferences are created if necessary.
           * @param storage a data storage
           * @return an instance of TestPreferenceSettings
           */
          public static TestPreferenceSettings getInstance(PropertyStorage storage)
          {
                  return new TestPreferenceSettings(findOrCreate(storage, DATA_KEY));
          }

          /**
           * Saves the automatic setting flag.
           * @param automatic the automatic setting flag.
           */
          public void setAutomaticSetting(boolean automatic)
          {
                  _hash.putBoolean("automatic_setting", automatic);
          }

          /**
           * Returns the automatic setting flag.
           * @return the automatic setting flag.
           */
          public boolean getAutomaticSetting()
          {
                  // The default of true applies only when the key has never been saved; a stored
                  // false is returned as false.
                  return _hash.getBoolean("automatic_setting", true);
          }
  }

}
