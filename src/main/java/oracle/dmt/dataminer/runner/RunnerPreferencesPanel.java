/*
 * Builds the run manager preferences page: a checkbox for automatically showing the connection
 * selected in the navigator, and an unsigned integer field for the maximum job age in hours. The
 * constructor creates and lays out the controls, applies the localized labels, and restricts the
 * number field. onEntry copies the stored settings into the controls. onExit validates the age and
 * writes both values back, and the settings object for both comes from the traversal context's
 * property storage.
 */
package oracle.dmt.dataminer.runner;

import java.util.HashMap;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import oracle.bali.ewt.text.NumberTextField;
import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

public class RunnerPreferencesPanel extends DefaultTraversablePanel
        implements DataminerGUIPanel {

    /**
     * Controls are created in initComponents; initRes and initUI both dereference them.
     */
    private JCheckBox jAutoSelectCheck;
    private JLabel jConnectionAgeLabel;
    private NumberTextField jMaxAgeEdit;
    private JLabel jTimeMeasureLabel;

    /**
     * The order matters: initRes and initUI use the fields that initComponents creates, so calling
     * either one first would throw NullPointerException.
     */
    public RunnerPreferencesPanel() {
        super();
        initComponents();
        initRes();
        initUI();
    }

    private void initComponents() {
        jConnectionAgeLabel = new JLabel();
        jAutoSelectCheck = new JCheckBox();
        jTimeMeasureLabel = new JLabel();
        jMaxAgeEdit = new NumberTextField();

        // These literal texts and defaults are only initial values. initRes supplies bundle text
        // for the three labels, and onEntry overwrites the checkbox and the age of 5 with the
        // stored settings.
        jConnectionAgeLabel.setText("Don't Display Jobs Older Than");

        jAutoSelectCheck.setSelected(true);
        jAutoSelectCheck.setText("Automatically Display Connection Selected in Navigator");

        jTimeMeasureLabel.setText("Hours");

        jMaxAgeEdit.setText("5");

        // Horizontally, the checkbox and the age label sit in one column, with the number field
        // and the "Hours" label indented 10 pixels beneath them. Vertically, the field and the
        // hours label share a baseline below the age label.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).
            addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                  addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                    addGroup(layout.createSequentialGroup().addComponent(jConnectionAgeLabel).addContainerGap(326, Short.MAX_VALUE)).
                    addGroup(layout.createSequentialGroup().addComponent(jAutoSelectCheck, GroupLayout.DEFAULT_SIZE, 459, Short.MAX_VALUE).addGap(10, 10, 10))).
                  addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addComponent(jMaxAgeEdit, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jTimeMeasureLabel).addContainerGap()))));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).
            addGroup(layout.createSequentialGroup().addContainerGap().addComponent(jAutoSelectCheck).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jConnectionAgeLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                  addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jMaxAgeEdit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jTimeMeasureLabel)).addContainerGap(223, Short.MAX_VALUE)));
    }

    /**
     * Pairs each localized string with the component meant to show it. The map is keyed by text,
     * so two keys with identical text would keep only the last component added; the three texts
     * used here differ.
     */
    @Override
    public void initRes() {
        HashMap resMap = new HashMap<>();
        resMap.put(RunManagerLrb.get(RunManagerLrb.AUTO_DISPLAY_CONN),
                   jAutoSelectCheck);
        resMap.put(RunManagerLrb.get(RunManagerLrb.MAX_AGE_TITLE_LABEL),
                   jConnectionAgeLabel);
        resMap.put(RunManagerLrb.get(RunManagerLrb.MAX_AGE_TIME_MEASURE),
                   jTimeMeasureLabel);
        UIResourceHelper.setComponentText(resMap);
        this.setHelpID("preferences_run_manager");
    }

    /**
     * Makes the age field accept only unsigned Integer values, so onExit only has to reject 0.
     */
    @Override
    public void initUI() {
        jMaxAgeEdit.setDataType(Integer.class);
        jMaxAgeEdit.setSigned(false);
    }

    /**
     * Loads the saved maximum age and auto-select flag into the controls each time the page is
     * shown.
     */
    public void onEntry(TraversableContext traversableContext) {
        RunnerPreferencesSettings settings =
            getPreferences(traversableContext);
        jMaxAgeEdit.setNumber(settings.getMaxJobAge());
        jAutoSelectCheck.setSelected(settings.getAutoSelectConnection());
    }

    /**
     * Rejects ages below 1 before anything is saved. Entering 0, for example, moves focus back to
     * the field and throws, so neither setting is written. An age of 1 or more is stored together
     * with the checkbox state.
     */
    public void onExit(TraversableContext traversableContext) throws TraversalException {
        if (jMaxAgeEdit.getNumber().intValue() < 1) {
            jMaxAgeEdit.requestFocusInWindow();
            throw new TraversalException(RunManagerLrb.get(RunManagerLrb.MINIMUM_VALUE_ERROR));
        }
        RunnerPreferencesSettings settings =
            getPreferences(traversableContext);
        settings.setMaxJobAgeName(jMaxAgeEdit.getNumber().intValue());
        settings.setAutoSelectConnection(jAutoSelectCheck.isSelected());
    }

    /**
     * Both onEntry and onExit fetch the settings object through here, so reads and writes go to
     * the same property storage of the context.
     */
    private static RunnerPreferencesSettings getPreferences(TraversableContext traversableContext) {
        return RunnerPreferencesSettings.getInstance(traversableContext.getPropertyStorage());
    }
}
