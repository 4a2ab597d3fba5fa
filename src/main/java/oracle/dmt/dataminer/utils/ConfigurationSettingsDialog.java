/*
 * Lets a user pick the default and temporary tablespaces for the repository account over a SYS
 * connection. invoke opens that connection and builds a JEWT dialog around a
 * ConfigurationSettingsPanel. The panel's initUI queries the database's tablespaces, splits them
 * into permanent and temporary lists, and fills two combo boxes, preselecting DMUSER or USERS and
 * the first temporary space. The selections are written to the outer defaultTablespace and
 * defaultTempTablespace fields, which callers read through the getters after invoke returns. A
 * veto listener keeps the dialog open while either field is still null.
 */
package oracle.dmt.dataminer.utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.dmt.dataminer.navigator.ConnectionFolder;
import oracle.dmt.dataminer.workflow.dialog.build.BuildEditorLrb;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.javatools.dialogs.ExceptionDialog;

public class ConfigurationSettingsDialog {

  private JEWTDialog dlg;

  private Connection conn;
  private Context context;
  private String defaultTablespace;
  private String defaultTempTablespace;

  /**
   * Lists every tablespace except SYSTEM and SYSAUX, leaving out any whose contents are UNDO; the
   * two selected columns are read by the labels held in TABLESPACE_NAME and CONTENTS.
   */
  public final static String tableSpaceQuery =
          "select TABLESPACE_NAME, CONTENTS from DBA_TABLESPACES where "
                  + "TABLESPACE_NAME not in ('SYSTEM', 'SYSAUX') and CONTENTS not in ('UNDO')";

  public final static String TABLESPACE_NAME = "TABLESPACE_NAME", CONTENTS = "CONTENTS";

  public ConfigurationSettingsDialog(Context context) {
    this.context = context;
    // Both selections start null, so doWork vetoes closing until initUI or a combo selection has
    // set each one.
    defaultTablespace = null;
    defaultTempTablespace = null;
  }

  protected JEWTDialog buildDialog() {
    ConfigurationSettingsPanel panel = new ConfigurationSettingsPanel();
    IdeMainWindow parent = Ide.getMainWindow();
    // invoke casts the content back to ConfigurationSettingsPanel, so the content set here must
    // stay that type.
    JEWTDialog dlg = new JEWTDialog(parent, "configSettings", 7);
    dlg.setContent(panel);
    dlg.setTitle(UtilsLrb.get("CONFIG_SETTINGS_TITLE"));
    // assign help ID to the dialog
    HelpSystem.getHelpSystem().registerTopic((JComponent) dlg.getContent(),
            "dm_install_odmrsys");
    return dlg;
  }

  public boolean invoke() {
    boolean success = false;
    JEWTDialog dlg;
    Connection sysConn;
    try {
      // The connection is kept in conn so that initUI can query tablespaces and callers can reuse
      // it through getConnection; on a null result no dialog is built.
      this.conn = sysConn = ConnectionFolder.getSYSDBAConnection(
              context.getNode().getShortLabel(), "SYS");
      if (sysConn == null) {
        return false;
      } else {
        dlg = buildDialog();
        dlg.setResizable(true);
        this.dlg = dlg;

        final ConfigurationSettingsPanel panel = (ConfigurationSettingsPanel) dlg.getContent();
        // initUI runs before the dialog is shown; if the tablespace query fails it closes the
        // dialog and sets the dlg field to null, and the check below relies on that.
        panel.initUI();

        dlg.addVetoableChangeListener(new VetoableChangeListener() {

          @Override
          public void vetoableChange(PropertyChangeEvent pce) throws PropertyVetoException {
            String property = pce.getPropertyName();
            Object pValue = pce.getNewValue();

            // Only a change of the closed property to true is checked; throwing
            // PropertyVetoException rejects the close, so the dialog stays up while doWork reports
            // a missing selection.
            if (property.equals("closed") && Boolean.TRUE.equals(pValue)) {
              // check if we could close.
              if (!panel.doWork()) {
                throw new PropertyVetoException("panel", pce);
              }
            }
          }
        });

        // Tests the field, not the local variable: after a failed query initUI clears only the
        // field, while the local still refers to the closed dialog.
        if (this.dlg != null) {

          // success is whatever runDialog returns; an exception anywhere above, including from the
          // connection lookup, is shown in a dialog and yields false.
          success = WizardLauncher.runDialog(dlg);
        }
      }
    } catch (Exception e) {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
              BuildEditorLrb.get("DATA_USAGE_DIALOG_FAIL_TITLE"),
              BuildEditorLrb.get("DATA_USAGE_DIALOG_FAIL_MSG"), null);
      success = false;
    }
    return success;
  }

  public final String getDefaultTablespaceName() {
    return this.defaultTablespace;
  }

  public final String getDefaultTempTablespaceName() {
    return this.defaultTempTablespace;
  }

  public Connection getConnection() {
    return conn;
  }

  /**
   * Returns the first TEMPORARY entry in list order, or null for an empty or all-permanent list;
   * initUI passes a list that holds only temporary spaces, so this is that list's first element.
   */
  private TableSpace getDefaultTempTableSpace(List<TableSpace> tList) {
    for (TableSpace t : tList) {
      if (t.isTemporary()) {
        return t;
      }
    }
    return null;
  }

  /**
   * DMUSER wins wherever it appears; otherwise the first USERS entry is returned. Example: [USERS,
   * DATA, DMUSER] adds USERS to defaults, skips DATA and returns DMUSER; [DATA, USERS] returns
   * USERS; [DATA] returns null.
   */
  private TableSpace getDefaultTableSpace(List<TableSpace> tList) {
    List<TableSpace> defaults = new ArrayList<TableSpace>();
    for (TableSpace t : tList) {
      if (t.isDefault()) {
        if (t.isDMUSER()) {
          return t;
        }
        defaults.add(t);
      }
    }

    // if there is a non dmuser default, return it
    if (!defaults.isEmpty()) {
      return defaults.get(0);
    }

    return null;
  }

  /**
   * Matches the exact CONTENTS text, so only TEMPORARY rows are kept, in query order.
   */
  private List<TableSpace> getTempSpaces(List<TableSpace> lst) {
    List<TableSpace> temp = new ArrayList<TableSpace>();
    for (TableSpace t : lst) {
      if (t.getType().equals(TableSpace.TYPE_TEMPORARY)) {
        temp.add(t);
      }
    }
    return temp;
  }

  private List<TableSpace> getPermanentSpaces(List<TableSpace> lst) {
    List<TableSpace> perm = new ArrayList<TableSpace>();
    for (TableSpace t : lst) {
      if (t.getType().equals(TableSpace.TYPE_PERMANENT)) {
        perm.add(t);
      }
    }
    return perm;
  }

  /**
   * The statement and the result set are held in the SQLHelper, so its close in finally releases
   * them whether the loop completes or throws; each row becomes one TableSpace named by
   * TABLESPACE_NAME, with CONTENTS as its type.
   */
  private List<TableSpace> getNameSpaces(Connection conn) throws SQLException {
    List<TableSpace> rtn = new ArrayList<TableSpace>();
    SQLHelper help = new SQLHelper();
    try {
      help.pstmt = conn.prepareCall(tableSpaceQuery);
      help.rs = help.pstmt.executeQuery();
      while (help.rs.next()) {
        String name = help.rs.getString(TABLESPACE_NAME);
        String type = help.rs.getString(CONTENTS);
        rtn.add(new TableSpace(name, type));
      }
    } finally {
      help.close();
    }

    return rtn;
  }

  /**
   * Holds one tablespace row; toString returns the name, which is what the combo boxes display.
   */
  class TableSpace {

    private String name;
    private String type;

    public final static String DMUSER = "DMUSER", USERS = "USERS", TYPE_TEMPORARY = "TEMPORARY",
            TYPE_PERMANENT = "PERMANENT";

    TableSpace(String name, String type) {
      this.name = name;
      this.type = type;
    }

    public final String getName() {
      return name;
    }

    public final String getType() {
      return type;
    }

    public boolean isTemporary() {
      return type.equals(TYPE_TEMPORARY);
    }

    public boolean isDMUSER() {
      return name.equals(DMUSER);
    }

    /**
     * DMUSER and USERS both count as defaults; getDefaultTableSpace ranks DMUSER above USERS.
     */
    public boolean isDefault() {
      if (name.equals(DMUSER)) {
        return true;
      } else if (name.equals(USERS)) {
        return true;
      }
      return false;
    }

    @Override
    public final String toString() {
      return this.name;
    }
  }

  class ConfigurationSettingsPanel extends JPanel {

    /**
     * Creates the panel and its components.
     */
    public ConfigurationSettingsPanel() {
      initComponents();
    }

    /**
     * The Item entries and English texts set here are replaced later: initUI installs new combo
     * models, and initRes maps localized texts onto the labels.
     */
    private void initComponents() {

      defaultTsLabel = new JLabel();
      accountLabel = new JLabel();
      accountValueLabel = new JLabel();
      introLabel = new JLabel();
      tempValueCombo = new JComboBox();
      defaultValueCombo = new JComboBox();
      tempTsLabel = new JLabel();

      defaultTsLabel.setText("Default Tablespace:");

      accountLabel.setText("Repository Account:");

      accountValueLabel.setText("ODMRSYS");

      introLabel.setText("The repository installer will create an account using these settings:");

      tempValueCombo.setModel(new DefaultComboBoxModel(new String[] {"Item 1", "Item 2", "Item 3",
          "Item 4"}));

      defaultValueCombo.setModel(new DefaultComboBoxModel(new String[] {"Item 1", "Item 2",
          "Item 3", "Item 4"}));

      tempTsLabel.setText("Temporary Tablespace:");

      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      // The labels form a leading column, and the combos and account value form a right column
      // preferred at 279 wide that stretches; the intro line spans the full 400 width above them.
      layout.setHorizontalGroup(
              layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                      .addGap(0, 400, Short.MAX_VALUE).addGroup(
                              GroupLayout.Alignment.TRAILING,
                              layout
                                      .createSequentialGroup()
                                      .addGroup(
                                              layout
                                                      .createParallelGroup(
                                                              GroupLayout.Alignment.LEADING)
                                                      .addComponent(defaultTsLabel, GroupLayout.PREFERRED_SIZE,
                                                              100,
                                                              GroupLayout.PREFERRED_SIZE)
                                                      .addComponent(accountLabel, GroupLayout.PREFERRED_SIZE, 115,
                                                              GroupLayout.PREFERRED_SIZE)
                                                      .addComponent(tempTsLabel))
                                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                      .addGroup(
                                              layout
                                                      .createParallelGroup(
                                                              GroupLayout.Alignment.TRAILING)
                                                      .addComponent(tempValueCombo, 0, 279,
                                                              Short.MAX_VALUE)
                                                      .addComponent(defaultValueCombo, 0, 279, Short.MAX_VALUE)
                                                      .addComponent(accountValueLabel, GroupLayout.DEFAULT_SIZE, 279,
                                                              Short.MAX_VALUE)))
                      .addComponent(introLabel, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE));
      layout.setVerticalGroup(layout
              .createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGap(0, 113, Short.MAX_VALUE)
              .addGroup(
                      layout
                              .createSequentialGroup()
                              .addComponent(introLabel)
                              .addGap(22, 22, 22)
                              .addGroup(
                                      layout
                                              .createParallelGroup(GroupLayout.Alignment.BASELINE)
                                              .addComponent(accountLabel)
                                              .addComponent(accountValueLabel, GroupLayout.PREFERRED_SIZE, 14,
                                                      GroupLayout.PREFERRED_SIZE))
                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                              .addGroup(
                                      layout
                                              .createParallelGroup(GroupLayout.Alignment.BASELINE)
                                              .addComponent(defaultTsLabel)
                                              .addComponent(defaultValueCombo, GroupLayout.PREFERRED_SIZE,
                                                      20,
                                                      GroupLayout.PREFERRED_SIZE))
                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                              .addGroup(
                                      layout
                                              .createParallelGroup(GroupLayout.Alignment.BASELINE)
                                              .addComponent(tempTsLabel)
                                              .addComponent(tempValueCombo, GroupLayout.PREFERRED_SIZE,
                                                      GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                              .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }

    /**
     * Sets the localized label texts and the help ID.
     */
    public void initRes() {
      // Each localized string is paired with the label it names and passed to UIResourceHelper,
      // and then the help ID is attached.
      HashMap map = new HashMap();
      map.put(UtilsLrb.get("INTRO"), introLabel);
      map.put(UtilsLrb.get("ACCOUNT"), accountLabel);
      map.put(UtilsLrb.get("DEFAULT_TS"), defaultTsLabel);
      map.put(UtilsLrb.get("DEFAULT_TEMP_TS"), tempTsLabel);

      UIResourceHelper.setComponentText(map);

      initHelp();
    }

    /**
     * setting help ID to the panel.
     */
    private void initHelp() {
      HelpUtils.setHelpID(ConfigurationSettingsPanel.this, "repositoryAccountSettings");
    }

    /**
     * Loads the tablespaces into the combo boxes and preselects the defaults.
     */
    public void initUI() {

      List<TableSpace> tlist = null;
      List<TableSpace> temp = null;
      List<TableSpace> perm = null;

      try {
        // If the query or the split throws, the error is shown, the dialog is closed and the outer
        // dlg field is cleared so that invoke skips runDialog; the combos keep their Item entries.
        tlist = getNameSpaces(conn);
        perm = getPermanentSpaces(tlist);
        temp = getTempSpaces(tlist);
      } catch (Exception x) {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), x);
        dlg.closeDialog(true);
        dlg = null;
        return;
      }

      TableSpace defTs = getDefaultTableSpace(perm);
      // With no DMUSER or USERS space, a placeholder entry with a null type goes first. The combo
      // then shows it selected while defaultTablespace stays null, and closing is vetoed until a
      // real tablespace is picked.
      if (defTs == null) {
        perm.add(0, new TableSpace(UtilsLrb.get("TS_DIRECTIVE"), null));
      }

      TableSpace defTempTs = getDefaultTempTableSpace(temp);
      if (defTempTs == null) {
        temp.add(0, new TableSpace(UtilsLrb.get("TS_DIRECTIVE"), null));
      }

      // set the permanent table spaces
      TableSpace[] ary = perm.toArray(new TableSpace[0]);
      defaultValueCombo.setModel(new DefaultComboBoxModel(ary));

      // The preselection happens before the listener is added, so the name is stored directly here
      // rather than by the listener.
      if (defTs != null) {
        defaultValueCombo.setSelectedItem(defTs);
        ConfigurationSettingsDialog.this.defaultTablespace = defTs.getName();
      }

      defaultValueCombo.addActionListener(new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent event) {
          JComboBox combo = (JComboBox) event.getSource();
          TableSpace ts = (TableSpace) combo.getSelectedItem();
          // Choosing the placeholder removes it from the model. When the selected first element is
          // removed, DefaultComboBoxModel selects the next entry, or null if none is left, in
          // which case nothing is stored. Example: for [placeholder, DATA, TOOLS], picking the
          // placeholder leaves [DATA, TOOLS] with DATA stored.
          if (ts.getName().equals(UtilsLrb.get("TS_DIRECTIVE"))) {
            ((DefaultComboBoxModel) combo.getModel()).removeElementAt(0);
            // The entry that takes the placeholder's place is the one chosen.
            ts = (TableSpace) combo.getSelectedItem();
            if (ts == null) {
              return;
            }
          }

          ConfigurationSettingsDialog.this.defaultTablespace = ts.getName();
        }
      });

      // set the temporary table spaces
      ary = temp.toArray(new TableSpace[0]);
      // Temporary spaces follow the same scheme: the first temporary space is preselected and
      // stored, and otherwise the placeholder leads the list.
      tempValueCombo.setModel(new DefaultComboBoxModel(ary));
      if (defTempTs != null) {
        tempValueCombo.setSelectedItem(defTempTs);
        ConfigurationSettingsDialog.this.defaultTempTablespace = defTempTs.getName();
      }

      tempValueCombo.addActionListener(new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent event) {
          JComboBox combo = (JComboBox) event.getSource();
          TableSpace ts = (TableSpace) combo.getSelectedItem();
          // Mirrors the default-tablespace listener, but writes defaultTempTablespace.
          if (ts.getName().equals(UtilsLrb.get("TS_DIRECTIVE"))) {
            ((DefaultComboBoxModel) combo.getModel()).removeElementAt(0);
            // The entry that takes the placeholder's place is the one chosen.
            ts = (TableSpace) combo.getSelectedItem();
            if (ts == null) {
              return;
            }
          }

          ConfigurationSettingsDialog.this.defaultTempTablespace = ts.getName();
        }
      });

    }

    /**
     * @return true if both a default and a temporary tablespace are selected, false if not
     */
    public boolean doWork() {
      // Reads the outer fields, so a choice counts only once initUI or a listener has stored its
      // name; choosing the placeholder itself never stores a name.
      if (defaultTablespace == null || defaultTempTablespace == null) {
        return false;
      }
      return true;
    }

    JLabel accountLabel;
    JLabel accountValueLabel;

    JLabel defaultTsLabel;
    JComboBox defaultValueCombo;
    JLabel introLabel;
    JLabel tempTsLabel;
    JComboBox tempValueCombo;
  }

}
