/*
 * Builds a small panel where the user picks the statistic that replaces missing values in one
 * column. The constructor stores the incoming choice and the column's data type, then lays out a
 * label and a combo box and applies the localized caption. It then fills the combo box with the
 * statistics list that fits the type. getSelectedStats reads the combo box back and overwrites the
 * stored choice with it.
 */
package oracle.dmt.dataminer.workflow.dialog.transformations;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MissingValuesStatsPanel extends JPanel {

    /**
     * Compared in initUI against the TransformationTypes data type constants to pick the numeric
     * or the categoric statistics list.
     */
    private int dataType;
    /**
     * Statistic to preselect; initUI may swap it for a default.
     */
    private String selectedStats;

    private JComboBox jComboBoxStats;
    private JLabel jLabelStats;

    /**
     * Order matters: initRes and initUI both work on the components that initComponents creates.
     */
    public MissingValuesStatsPanel(String selectedStats, int dataType) {
        this.dataType = dataType;
        this.selectedStats = selectedStats;
        initComponents();
        initRes();
        initUI();
    }

    private void initComponents() {

        jLabelStats = new JLabel();
        jComboBoxStats = new JComboBox();

        jLabelStats.setText("Statistic:");

        // Placeholder entries; initUI replaces this model during construction.
        jComboBoxStats.setModel(new DefaultComboBoxModel(new String[] { "Item 1",
                "Item 2", "Item 3", "Item 4" }));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(layout.createSequentialGroup()
            .addGap(31, 31, 31)
            .addComponent(jLabelStats, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)
            .addGap(40, 40, 40)
            .addComponent(jComboBoxStats, GroupLayout.PREFERRED_SIZE, 169, GroupLayout.PREFERRED_SIZE)
            .addContainerGap(31, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
              .addComponent(jLabelStats)
              .addComponent(jComboBoxStats, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addContainerGap(202, Short.MAX_VALUE))
        );


    }

    public void initRes() {
        jLabelStats.setText(XformDialogsLrb
                .get("ADD_TRANSFORMATION_DIALOG_MISSING_VALUES_STATS"));

        // Ties the label to the combo box, so the label's mnemonic, if one is set, moves focus to
        // the combo box.
        jLabelStats.setLabelFor(jComboBoxStats);
    }

    public void initUI() {
        String[] missValuesCategoricStats = null;

        // Numeric, undefined, date and the three timestamp types get the numeric statistics; every
        // other type falls through to the categoric list.
        if ((dataType == TransformationTypes.DATA_TYPE_NUMERIC
                || dataType == TransformationTypes.DATA_TYPE_UNDEFINED
                || dataType == TransformationTypes.DATA_TYPE_DATE
                || dataType == TransformationTypes.DATA_TYPE_TIMESTAMP
                || dataType == TransformationTypes.DATA_TYPE_TIMESTAMP_WITH_LOCAL_TIME_ZONE || dataType == TransformationTypes.DATA_TYPE_TIMESTAMP_WITH_TIME_ZONE)) {
            missValuesCategoricStats = TransformationTypes
                    .getMissValuesNumericStats();

            // A missing choice, or a categoric mode carried over, becomes the numeric mean; any
            // other stored choice is kept as is.
            if (selectedStats == null
                    || selectedStats
                            .equals(TransformationTypes
                                    .getTRANSFORMATION_TYPE_MISS_VALUES_CATEGORIC_MODE())) {
                selectedStats = TransformationTypes
                        .getTRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MEAN();
            }

        } else {
            missValuesCategoricStats = TransformationTypes
                    .getMissValuesCategoricStats();
            // The categoric branch always preselects the mode: any other stored choice, including
            // null, is replaced by it.
            if (selectedStats == null || !selectedStats
                    .equals(TransformationTypes
                            .getTRANSFORMATION_TYPE_MISS_VALUES_CATEGORIC_MODE())) {
                selectedStats = TransformationTypes
                        .getTRANSFORMATION_TYPE_MISS_VALUES_CATEGORIC_MODE();
            }
        }

        DefaultComboBoxModel model = new DefaultComboBoxModel(
                missValuesCategoricStats);

        jComboBoxStats.setModel(model);
        // A non-editable JComboBox ignores an item that is not in its model, so a kept choice
        // missing from the list leaves the first entry selected.
        jComboBoxStats.setSelectedItem(selectedStats);
    }

    /**
     * Package-private; also writes the current selection back into selectedStats.
     */
    String getSelectedStats() {
        selectedStats = jComboBoxStats.getSelectedItem().toString();
        return selectedStats;
    }

}
