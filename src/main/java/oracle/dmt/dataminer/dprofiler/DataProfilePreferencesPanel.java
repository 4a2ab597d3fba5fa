/*
 * Preferences page that lets the user pick two precision levels, one for percentage-based values
 * and one for numerical values, each through a spinner bounded 0 to 12. The constructor builds and
 * lays out the widgets, then installs spinner models seeded from the two Integer fields, which
 * both start at 4. When the page is entered, it reads the stored levels from the
 * DataProfilePanelSettings reached through the traversal context's property storage and shows
 * them. When the page is left, it writes the spinner values back to that same settings object.
 */
package oracle.dmt.dataminer.dprofiler;

import java.awt.Component;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;

public class DataProfilePreferencesPanel extends DefaultTraversablePanel
{
    private JLabel _jPercentageValuesPrecisionLabel;
    /**
     * Read only by initRes as the percentage spinner's starting value; onEntry later overwrites it
     * with the stored level.
     */
    private Integer _percentagePrecisionLevel = new Integer(4);
    private Integer _numericalPrecisionLevel = new Integer(4);
    private JSpinner _jPercentagePrecisionValueSpinner;
    private JSpinner _jNumericalPrecisionValueSpinner;
    private JLabel _jNumericalValuesPrecisionLabel;
    private JLabel _jPrecisionGroupDescription;

    public DataProfilePreferencesPanel()
    {
        // Order matters: initRes sets models on the spinners that initComponents creates, so
        // swapping these calls would dereference null fields.
        initComponents();
        initRes();
        initUI();
    }

    private void initComponents() {
        _jPercentageValuesPrecisionLabel = new JLabel();
        _jPercentagePrecisionValueSpinner = new JSpinner();
        _jNumericalValuesPrecisionLabel = new JLabel();
        _jPrecisionGroupDescription = new JLabel();
        _jNumericalPrecisionValueSpinner = new JSpinner();

        //---- _jPercentageValuesPrecisionLabel ----
        _jPercentageValuesPrecisionLabel.setText("Percentage Based Values:");

        //---- _jNumericalValuesPrecisionLabel ----
        _jNumericalValuesPrecisionLabel.setText("Numerical Values:");

        //---- _jPrecisionGroupDescription ----
        _jPrecisionGroupDescription.setText("Precision Settings:");

        // Horizontally, the heading spans the full width. Below it, indented 11 pixels, a column
        // of right-aligned labels sits beside a column of spinners fixed at 47 pixels wide.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup()
                        .addGroup(layout.createSequentialGroup()
                            .addGap(11, 11, 11)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(_jNumericalValuesPrecisionLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(_jPercentageValuesPrecisionLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(_jPercentagePrecisionValueSpinner, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE))
                                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(_jNumericalPrecisionValueSpinner, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE))))
                        .addComponent(_jPrecisionGroupDescription, GroupLayout.DEFAULT_SIZE, 334, Short.MAX_VALUE))
                    .addContainerGap())
        );

        // Forces both labels to the same width so that the two spinners line up in one column.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {_jNumericalValuesPrecisionLabel, _jPercentageValuesPrecisionLabel});

        // Vertically: heading, a larger unrelated gap, the percentage row aligned on the text
        // baseline, then the numerical row. The trailing gap of at least 219 pixels stretches to
        // keep the content at the top.
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(_jPrecisionGroupDescription)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(_jPercentageValuesPrecisionLabel)
                        .addComponent(_jPercentagePrecisionValueSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup()
                        .addComponent(_jNumericalPrecisionValueSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(_jNumericalValuesPrecisionLabel))
                    .addContainerGap(219, Short.MAX_VALUE))
        );
    }

    public void initRes()
    {
        // Each spinner accepts whole numbers 0 through 12 in steps of 1 and starts at the field's
        // current value, which is 4 when called from the constructor.
        _jPercentagePrecisionValueSpinner.setModel(new SpinnerNumberModel(_percentagePrecisionLevel.intValue(), 0, 12, 1));
        _jNumericalPrecisionValueSpinner.setModel(new SpinnerNumberModel(_numericalPrecisionLevel.intValue(), 0, 12, 1));
        // Links this page to the help topic used for the data viewer preferences.
        setHelpID("preferences_explore_data_viewer");
    }

    public void initUI()
    {
    }

    /**
     * Runs when the page is shown. It copies both stored levels into the fields and the spinners,
     * so the user sees the saved settings instead of the default 4.
     */
    public void onEntry(TraversableContext value)
    {
        DataProfilePanelSettings prefs = getCoolFeaturePrefs(value);

        _percentagePrecisionLevel = new Integer(prefs.getPercentagePrecisionLevel());
        _jPercentagePrecisionValueSpinner.setValue(_percentagePrecisionLevel);

        _numericalPrecisionLevel = new Integer(prefs.getNumericalPrecisionLevel());
        _jNumericalPrecisionValueSpinner.setValue(_numericalPrecisionLevel);
    }

    /**
     * Runs when the page is left. It writes each spinner's current value into the settings object
     * that onEntry read; a null spinner value leaves that setting unchanged.
     */
    public void onExit(TraversableContext value)
    {
        DataProfilePanelSettings prefs = getCoolFeaturePrefs(value);

        Number number = getNumber(_jPercentagePrecisionValueSpinner);
        if (number != null)
        {
            prefs.setPercentagePrecisionLevel(number.intValue());
        }

        number = getNumber(_jNumericalPrecisionValueSpinner);
        if (number != null)
        {
            prefs.setNumericalPrecisionLevel(number.intValue());
        }
    }

    /**
     * onEntry and onExit both go through here, so they read and write the one settings instance
     * resolved from the context's property storage.
     */
    private static DataProfilePanelSettings getCoolFeaturePrefs(TraversableContext value)
    {
        return DataProfilePanelSettings.getInstance(value.getPropertyStorage());
    }

    /**
     * The cast holds because initRes gave each spinner a SpinnerNumberModel, whose values are
     * Numbers.
     */
    private Number getNumber(JSpinner spinner)
    {
        return (Number)spinner.getValue();
    }
}
