/*
 * Shows and edits model viewer preferences in a Swing panel: two precision spinners and three
 * fetch-size spinners, each with a label. The constructor builds the widgets, lays them out, and
 * then swaps the placeholder texts for resource strings and installs each spinner's number model.
 * When the panel is entered, onEntry copies the stored settings into the cached fields and the
 * spinners. When it is left, onExit writes the spinner values back to the same
 * ModelViewerPreferenceSettings object, which both methods get from the context's property
 * storage.
 */
package oracle.dmt.dataminer.mviewer;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;

import oracle.dmt.dataminer.repository.StringUtils;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;

public class ModelViewerPreferencesPanel extends DefaultTraversablePanel {

    /**
     * Cached setting values: 4, 4, 10000, 10000 and 100 seed the spinner models in initRes before
     * any stored preferences are read. Each must lie inside its model's range, or the
     * SpinnerNumberModel constructor throws IllegalArgumentException.
     */
    private Integer _percentagePrecisionLevel = new Integer(4);
    private Integer _numericalPrecisionLevel = new Integer(4);
    private Integer _fetchSizeARModel = new Integer(10000);
    private Integer _fetchSizeOtherModels = new Integer(10000);
    private Integer _fetchSizeClusteringModel = new Integer(100);


    /**
     * Call order matters: initComponents creates every label and spinner, and initRes then
     * dereferences them all, so swapping the two calls would end in a NullPointerException.
     */
    public ModelViewerPreferencesPanel() {
        super();
        initComponents();
        initRes();
        initUI();
    }

    private void initComponents() {
        _jPercentageValuesPrecisionLabel = new JLabel();
        _jPercentagePrecisionValueSpinner = new JSpinner();
        _jPrecisionGroupDescription = new JLabel();
        _jNumericalValuesPrecisionLabel = new JLabel();
        _jNumericalPrecisionValueSpinner = new JSpinner();
        _jFetchSizeGroupDescription = new JLabel();
        _jFetchSizeForARLabel = new JLabel();
        _jFetchSizeARValueSpinner = new JSpinner();
        _jFetchSizeForOthersLabel = new JLabel();
        _jFetchSizeForOthersValueSpinner = new JSpinner();
        _jFetchSizeForClusteringLabel = new JLabel();
        _jFetchSizeClusteringValueSpinner = new JSpinner();

        // These English texts are placeholders; initRes overwrites every one with a resource
        // string during construction.
        _jPercentageValuesPrecisionLabel.setText("Percentage Based Values:");

        _jPrecisionGroupDescription.setText("Precision Settings:");

        _jNumericalValuesPrecisionLabel.setText("Numerical Values:");

        _jFetchSizeGroupDescription.setText("Fetch Size Settings:");

        _jFetchSizeForARLabel.setText("Association Rules Model:");

        _jFetchSizeForOthersLabel.setText("All Other Models:");

        _jFetchSizeForClusteringLabel.setText("Clustering Model:");

        // Horizontal layout: the precision labels are right-aligned in a 154-pixel column beside
        // 47-pixel spinners, indented 10 pixels under their heading. The fetch-size labels and
        // spinners sit in two parallel groups built with resizable set to false, so the components
        // in each column share one width. The spinner column prefers 89 pixels and may grow.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING,
                        false).addComponent(_jPrecisionGroupDescription, GroupLayout.DEFAULT_SIZE, 366,
                        Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(_jNumericalValuesPrecisionLabel, GroupLayout.PREFERRED_SIZE, 154,
                                    GroupLayout.PREFERRED_SIZE)
                                .addComponent(_jPercentageValuesPrecisionLabel, GroupLayout.PREFERRED_SIZE, 154,
                                    GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(_jNumericalPrecisionValueSpinner, GroupLayout.PREFERRED_SIZE, 47,
                                    GroupLayout.PREFERRED_SIZE)
                                .addComponent(_jPercentagePrecisionValueSpinner, GroupLayout.PREFERRED_SIZE, 47,
                                    GroupLayout.PREFERRED_SIZE)))
                        .addComponent(_jFetchSizeGroupDescription, GroupLayout.DEFAULT_SIZE,
                            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING,
                            false).addComponent(_jFetchSizeForOthersLabel, GroupLayout.DEFAULT_SIZE,
                            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(_jFetchSizeForClusteringLabel, GroupLayout.DEFAULT_SIZE,
                                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(_jFetchSizeForARLabel, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING,
                            false).addComponent(_jFetchSizeForOthersValueSpinner)
                            .addComponent(_jFetchSizeClusteringValueSpinner)
                            .addComponent(_jFetchSizeARValueSpinner, GroupLayout.DEFAULT_SIZE, 89,
                                Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                .addContainerGap(24, Short.MAX_VALUE)));
        // Vertical layout: each label and spinner pair is baseline-aligned on its own row. An
        // 18-pixel gap separates the precision block from the fetch-size block, and a trailing gap
        // of at least 117 pixels absorbs any extra height below the last row.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(_jPrecisionGroupDescription)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(_jPercentagePrecisionValueSpinner, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(_jPercentageValuesPrecisionLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(_jNumericalValuesPrecisionLabel)
                    .addComponent(_jNumericalPrecisionValueSpinner, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(_jFetchSizeGroupDescription)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(_jFetchSizeForARLabel)
                    .addComponent(_jFetchSizeARValueSpinner, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(_jFetchSizeClusteringValueSpinner, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(_jFetchSizeForClusteringLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(_jFetchSizeForOthersValueSpinner, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(_jFetchSizeForOthersLabel))
                .addContainerGap(117, Short.MAX_VALUE)));
    }

    /**
     * Widget fields are assigned only in initComponents; the constructor calls it first, so later
     * methods can rely on them being non-null.
     */
    private JSpinner _jFetchSizeARValueSpinner;
    private JSpinner _jFetchSizeClusteringValueSpinner;
    private JLabel _jFetchSizeForARLabel;
    private JLabel _jFetchSizeForClusteringLabel;
    private JLabel _jFetchSizeForOthersLabel;
    private JSpinner _jFetchSizeForOthersValueSpinner;
    private JLabel _jFetchSizeGroupDescription;
    private JSpinner _jNumericalPrecisionValueSpinner;
    private JLabel _jNumericalValuesPrecisionLabel;
    private JSpinner _jPercentagePrecisionValueSpinner;
    private JLabel _jPercentageValuesPrecisionLabel;
    private JLabel _jPrecisionGroupDescription;

    /**
     * For each label, sets the visible text, the accessible name, and an accessible description
     * read from the matching ".ada" key. Each row label also gets a mnemonic, taken from its
     * ".mnemonic" key through StringUtils.getMnemonic. setLabelFor ties that mnemonic to the
     * label's spinner, so pressing it moves focus to the spinner. The two group headings get no
     * mnemonic and no setLabelFor, since they label no single control.
     */
    public void initRes() {
        //Labels in LRB
        _jPrecisionGroupDescription.setText(ModelViewerLrb.get("MODEL_VIEWER_PREF_PRECISION_SETTING"));
        _jPrecisionGroupDescription.getAccessibleContext().setAccessibleName(ModelViewerLrb.get("MODEL_VIEWER_PREF_PRECISION_SETTING"));
        _jPrecisionGroupDescription.getAccessibleContext().setAccessibleDescription(ModelViewerLrb.get("MODEL_VIEWER_PREF_PRECISION_SETTING.ada"));
        _jPercentageValuesPrecisionLabel.setText(ModelViewerLrb.get("MODEL_VIEWER_PREF_PRECISION_PERCENTAGE_SETTING"));
        _jPercentageValuesPrecisionLabel.setDisplayedMnemonic(StringUtils.getMnemonic(ModelViewerLrb.get("MODEL_VIEWER_PREF_PRECISION_PERCENTAGE_SETTING.mnemonic")));
        _jPercentageValuesPrecisionLabel.getAccessibleContext().setAccessibleName(ModelViewerLrb.get("MODEL_VIEWER_PREF_PRECISION_PERCENTAGE_SETTING"));
        _jPercentageValuesPrecisionLabel.getAccessibleContext()
            .setAccessibleDescription(ModelViewerLrb.get("MODEL_VIEWER_PREF_PRECISION_PERCENTAGE_SETTING.ada"));
        _jPercentageValuesPrecisionLabel.setLabelFor(_jPercentagePrecisionValueSpinner);
        _jNumericalValuesPrecisionLabel.setText(ModelViewerLrb.get("MODEL_VIEWER_PREF_PRECISION_NUMERICAL_SETTING"));
        _jNumericalValuesPrecisionLabel.setDisplayedMnemonic(StringUtils.getMnemonic(ModelViewerLrb.get("MODEL_VIEWER_PREF_PRECISION_NUMERICAL_SETTING.mnemonic")));
        _jNumericalValuesPrecisionLabel.getAccessibleContext().setAccessibleName(ModelViewerLrb.get("MODEL_VIEWER_PREF_PRECISION_NUMERICAL_SETTING"));
        _jNumericalValuesPrecisionLabel.getAccessibleContext()
            .setAccessibleDescription(ModelViewerLrb.get("MODEL_VIEWER_PREF_PRECISION_NUMERICAL_SETTING.ada"));
        _jNumericalValuesPrecisionLabel.setLabelFor(_jNumericalPrecisionValueSpinner);

        // model default values
        _jPercentagePrecisionValueSpinner.setModel(new SpinnerNumberModel(_percentagePrecisionLevel.intValue(), 0,
                                                                          12, 1));
        _jNumericalPrecisionValueSpinner.setModel(new SpinnerNumberModel(_numericalPrecisionLevel.intValue(), 0, 12,
                                                                          1));


        // The fetch-size block follows the same pattern as the precision block: heading text and
        // accessibility first, then each row label with its mnemonic and linked spinner.
        _jFetchSizeGroupDescription.setText(ModelViewerLrb.get("MODEL_VIEWER_PREF_FETCH_SIZE_SETTING"));
        _jFetchSizeGroupDescription.getAccessibleContext().setAccessibleName(ModelViewerLrb.get("MODEL_VIEWER_PREF_FETCH_SIZE_SETTING"));
        _jFetchSizeGroupDescription.getAccessibleContext().setAccessibleDescription(ModelViewerLrb.get("MODEL_VIEWER_PREF_FETCH_SIZE_SETTING.ada"));
        _jFetchSizeForARLabel.setText(ModelViewerLrb.get("MODEL_VIEWER_PREF_FETCH_SIZE_AR_SETTING"));
        _jFetchSizeForARLabel.setDisplayedMnemonic(StringUtils.getMnemonic(ModelViewerLrb.get("MODEL_VIEWER_PREF_FETCH_SIZE_AR_SETTING.mnemonic")));
        _jFetchSizeForARLabel.getAccessibleContext().setAccessibleName(ModelViewerLrb.get("MODEL_VIEWER_PREF_FETCH_SIZE_AR_SETTING"));
        _jFetchSizeForARLabel.getAccessibleContext()
            .setAccessibleDescription(ModelViewerLrb.get("MODEL_VIEWER_PREF_FETCH_SIZE_AR_SETTING.ada"));
        _jFetchSizeForARLabel.setLabelFor(_jFetchSizeARValueSpinner);
        _jFetchSizeForClusteringLabel.setText(ModelViewerLrb.get("MODEL_VIEWER_PREF_FETCH_SIZE_CLUSTERING_SETTING"));
        _jFetchSizeForClusteringLabel.setDisplayedMnemonic(StringUtils.getMnemonic(ModelViewerLrb.get("MODEL_VIEWER_PREF_FETCH_SIZE_CLUSTERING_SETTING.mnemonic")));
        _jFetchSizeForClusteringLabel.getAccessibleContext()
            .setAccessibleName(ModelViewerLrb.get("MODEL_VIEWER_PREF_FETCH_SIZE_CLUSTERING_SETTING"));
        _jFetchSizeForClusteringLabel.getAccessibleContext()
            .setAccessibleDescription(ModelViewerLrb.get("MODEL_VIEWER_PREF_FETCH_SIZE_CLUSTERING_SETTING.ada"));
        _jFetchSizeForClusteringLabel.setLabelFor(_jFetchSizeClusteringValueSpinner);
        _jFetchSizeForOthersLabel.setText(ModelViewerLrb.get("MODEL_VIEWER_PREF_FETCH_SIZE_OTHER_MODELS_SETTING"));
        _jFetchSizeForOthersLabel.setDisplayedMnemonic(StringUtils.getMnemonic(ModelViewerLrb.get("MODEL_VIEWER_PREF_FETCH_SIZE_OTHER_MODELS_SETTING.mnemonic")));
        _jFetchSizeForOthersLabel.getAccessibleContext()
            .setAccessibleName(ModelViewerLrb.get("MODEL_VIEWER_PREF_FETCH_SIZE_OTHER_MODELS_SETTING"));
        _jFetchSizeForOthersLabel.getAccessibleContext()
            .setAccessibleDescription(ModelViewerLrb.get("MODEL_VIEWER_PREF_FETCH_SIZE_OTHER_MODELS_SETTING.ada"));
        _jFetchSizeForOthersLabel.setLabelFor(_jFetchSizeForOthersValueSpinner);
        // Fetch-size spinners accept 1 to Integer.MAX_VALUE and step by 100. For example, the
        // arrow takes 10000 up to 10100. From the clustering default of 100, a step down would
        // give 0, which is below the minimum, so SpinnerNumberModel returns no previous value and
        // the spinner stays at 100.
        _jFetchSizeARValueSpinner.setModel(new SpinnerNumberModel(_fetchSizeARModel.intValue(), 1,
                                                                   Integer.MAX_VALUE, 100));
        _jFetchSizeClusteringValueSpinner.setModel(new SpinnerNumberModel(_fetchSizeClusteringModel.intValue(), 1,
                                                                          Integer.MAX_VALUE, 100));
        _jFetchSizeForOthersValueSpinner.setModel(new SpinnerNumberModel(_fetchSizeOtherModels.intValue(), 1,
                                                                          Integer.MAX_VALUE, 100));


        // Ties this panel to the help topic with this ID, so the help action opens the model
        // viewer preferences page.
        setHelpID("preferences_model_viewer");
    }

    public void initUI() {
    }
    
    /**
     * Relies on every spinner having a SpinnerNumberModel, whose values are Numbers. Installing
     * any other model would make this cast throw ClassCastException.
     */
    private Number getNumber(JSpinner spinner) {
        return (Number)spinner.getValue();
    }

    /**
     * Loads each stored setting, keeps it in the matching cached field, and shows it in its
     * spinner. SpinnerNumberModel.setValue rejects only null or non-Number values and does no
     * range check, so a stored precision above 12 would still be displayed. The user could not
     * reach such a value again with the arrows, though.
     */
    public void onEntry(TraversableContext traversableContext) {
        // The settings object is looked up fresh from the context's property storage on every
        // entry, so the panel shows whatever that storage currently holds rather than its own
        // earlier values.
        ModelViewerPreferenceSettings coolFeaturePrefs = getCoolFeaturePrefs(traversableContext);
        _percentagePrecisionLevel = new Integer(coolFeaturePrefs.getPercentagePrecisionLevel());
        _jPercentagePrecisionValueSpinner.setValue(_percentagePrecisionLevel);
        _numericalPrecisionLevel = new Integer(coolFeaturePrefs.getNumericalPrecisionLevel());
        _jNumericalPrecisionValueSpinner.setValue(_numericalPrecisionLevel);
        _fetchSizeARModel = new Integer(coolFeaturePrefs.getFetchSizeARModel());
        _jFetchSizeARValueSpinner.setValue(_fetchSizeARModel);
        _fetchSizeClusteringModel = new Integer(coolFeaturePrefs.getFetchSizeClusteringModel());
        _jFetchSizeClusteringValueSpinner.setValue(_fetchSizeClusteringModel);
        _fetchSizeOtherModels = new Integer(coolFeaturePrefs.getFetchSizeOtherModels());
        _jFetchSizeForOthersValueSpinner.setValue(_fetchSizeOtherModels);

    }

    /**
     * Writes all five spinner values back to the settings from the same property storage that
     * onEntry read. The null checks skip a setting rather than overwrite it when a spinner has no
     * value. The cached fields are not refreshed here, so after an edit they still hold the values
     * read in onEntry.
     */
    public void onExit(TraversableContext traversableContext) {
        ModelViewerPreferenceSettings coolFeaturePrefs = getCoolFeaturePrefs(traversableContext);
        // intValue truncates the Number, which is lossless here because each model's value, bounds
        // and step are ints.
        Number ppValue = getNumber(_jPercentagePrecisionValueSpinner);
        if (ppValue != null)
            coolFeaturePrefs.setPercentagePrecisionLevel(ppValue.intValue());

        Number npValue = getNumber(_jNumericalPrecisionValueSpinner);
        if (npValue != null)
            coolFeaturePrefs.setNumericalPrecisionLevel(npValue.intValue());

        Number arValue = getNumber(_jFetchSizeARValueSpinner);
        if (arValue != null)
            coolFeaturePrefs.setFetchSizeARModel(arValue.intValue());
        Number clValue = getNumber(_jFetchSizeClusteringValueSpinner);
        if (clValue != null)
            coolFeaturePrefs.setFetchSizeClusteringModel(clValue.intValue());
        Number omValue = getNumber(_jFetchSizeForOthersValueSpinner);
        if (omValue != null)
            coolFeaturePrefs.setFetchSizeOtherModels(omValue.intValue());
    }

    /**
     * The only source of the settings object for onEntry and onExit, so both act on the
     * preferences kept in the given context's property storage. Static because it uses no panel
     * state.
     */
    private static ModelViewerPreferenceSettings getCoolFeaturePrefs(TraversableContext context) {

        return ModelViewerPreferenceSettings.getInstance(context.getPropertyStorage());
    }


}
