/*
 * Edits the Decision Tree build settings of a model: one combo box for the impurity metric and
 * five numeric fields for tree depth and the node and split record limits. The constructor builds
 * the Swing widgets and GroupLayout first. initUI then replaces the placeholder texts, choices and
 * numbers with localized labels and with values read from the shared CommonSettingDataObject,
 * saving each loaded value as a backup under its setting key. processInput works the other way: it
 * writes the metric and each numeric field back to the same state object after range checks, and
 * stops at the first invalid field with a validation error.
 */
package oracle.dmt.dataminer.workflow.dialog.build.algorithm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.DefaultComboBoxModel;

import oracle.bali.ewt.text.NumberTextField;
import oracle.dmt.dataminer.server.ServerConstants;
import oracle.dmt.dataminer.workflow.dialog.build.AdvancedSettingsPanel;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;
import oracle.ide.controls.JMultiLineLabel;

/**
 * Build settings of a Decision Tree algorithm
 */
@SuppressWarnings({"serial", "unchecked", "all"})
public class ModelDTBuildSettingsPanel extends AbstractPropertiesPanel {

    private javax.swing.JComboBox jComboBoxHomogenity;
    private javax.swing.JLabel jLabelHomogenity;
    private javax.swing.JLabel jLabelMaxDepth;
    private javax.swing.JLabel jLabelMinPcntRecsNode;
    private javax.swing.JLabel jLabelMinPcntRecsSplit;
    private javax.swing.JLabel jLabelMinRecsNode;
    private javax.swing.JLabel jLabelMinRecsSplit;
    // Header area for the algorithm description; initComponents gives it no border and no scroll
    // bars, and the vertical layout fixes its height at 43 pixels.
    private javax.swing.JScrollPane jScrollPaneTitle;
    // Declared as JTextField but instantiated as NumberTextField in initComponents, as are the
    // four fields below; the casts to NumberTextField there rely on that.
    private javax.swing.JTextField jTxtMaxDepth;
    private javax.swing.JTextField jTxtMinPercentRecordsInNode;
    private javax.swing.JTextField jTxtMinPercentRecordsSplit;
    private javax.swing.JTextField jTxtMinRecordsInNode;
    private javax.swing.JTextField jTxtMinRecordsSplit;
    // Passed together with jScrollPaneTitle to loadDescription in initUI.
    private JMultiLineLabel _jDescription = new JMultiLineLabel ();
    // Combo model of display names for the metric, built in initUI; it replaces the Gini/Entropy
    // model installed by initComponents.
    private DefaultComboBoxModel _hommogenityMetrix;
    // Metric in the form stored in the state, not the display name; set from the state in initUI,
    // updated by the combo listener, and written back by processInput.
    private String _currentHommogenityMetrixValue;

    /**
     * Ctor
     * @param containerWebSheet container webSheet
     * @param modelType    the respective ModelType configuration object
     */
    public ModelDTBuildSettingsPanel (
            AdvancedSettingsPanel containerWebSheet,
            ModelType modelType) {
        super (containerWebSheet, modelType);
        // initComponents must run before initUI, because initUI dereferences every widget created
        // there and overwrites its placeholder text, model and number.
        initComponents ();
        initUI ();
    }

    private void initComponents () {

        jLabelHomogenity = new javax.swing.JLabel ();
        jLabelMaxDepth = new javax.swing.JLabel ();
        jComboBoxHomogenity = new javax.swing.JComboBox<> ();
        jLabelMinRecsNode = new javax.swing.JLabel ();
        jLabelMinPcntRecsNode = new javax.swing.JLabel ();
        jLabelMinRecsSplit = new javax.swing.JLabel ();
        jLabelMinPcntRecsSplit = new javax.swing.JLabel ();
        jTxtMaxDepth = new NumberTextField ();
        jTxtMinRecordsInNode = new NumberTextField ();
        jTxtMinPercentRecordsInNode = new NumberTextField ();
        jTxtMinRecordsSplit = new NumberTextField ();
        jTxtMinPercentRecordsSplit = new NumberTextField ();
        jScrollPaneTitle = new javax.swing.JScrollPane ();

        jLabelHomogenity.setText ("Homogenity Metric:");

        jLabelMaxDepth.setText ("Maximum Depth:");

        // Placeholder choices only; initUI installs a model of names produced by toHuman.
        jComboBoxHomogenity.setModel (new javax.swing.DefaultComboBoxModel<> (new String[] {"Gini", "Entropy"}));

        jLabelMinRecsNode.setText ("Minimum Records in a Node:");

        jLabelMinPcntRecsNode.setText ("Minimum Percent of Records in a Node:");

        jLabelMinRecsSplit.setText ("Minimum Records for a Split:");

        jLabelMinPcntRecsSplit.setText ("Minimum Percent of Records for a Split:");

        ((NumberTextField)jTxtMaxDepth).setNumber (7);
        ((NumberTextField)jTxtMinRecordsInNode).setNumber (10);
        ((NumberTextField)jTxtMinPercentRecordsInNode).setNumber (0.05);
        ((NumberTextField)jTxtMinRecordsSplit).setNumber (20.0);
        ((NumberTextField)jTxtMinPercentRecordsSplit).setNumber (0.1);

        // Borderless and without scroll bars, so the description reads as a plain header rather
        // than a scrolling box.
        jScrollPaneTitle.setBorder (null);
        jScrollPaneTitle.setHorizontalScrollBarPolicy (javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPaneTitle.setVerticalScrollBarPolicy (javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        // Horizontally, the header spans the full width between container gaps. Below it sit a
        // label column indented 20 pixels and a field column; the five text fields share a
        // non-resizable parallel group so they line up at a common width, with max depth at a
        // preferred 106.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout (this);
        this.setLayout (layout);
        layout.setHorizontalGroup (
                layout.createParallelGroup (javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup (javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup ()
                                .addContainerGap ()
                                .addComponent (jScrollPaneTitle, javax.swing.GroupLayout.DEFAULT_SIZE, 403, Short.MAX_VALUE)
                                .addContainerGap ())
                        .addGroup (layout.createSequentialGroup ()
                                .addGap (20, 20, 20)
                                .addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent (jLabelMinRecsNode, javax.swing.GroupLayout.PREFERRED_SIZE, 151, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent (jLabelMaxDepth, javax.swing.GroupLayout.PREFERRED_SIZE, 106, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent (jLabelMinPcntRecsNode)
                                        .addComponent (jLabelMinRecsSplit, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent (jLabelMinPcntRecsSplit, javax.swing.GroupLayout.PREFERRED_SIZE, 202, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent (jLabelHomogenity))
                                .addPreferredGap (javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent (jComboBoxHomogenity, javax.swing.GroupLayout.PREFERRED_SIZE, 136, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.TRAILING, false)
                                                .addComponent (jTxtMinPercentRecordsSplit, javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent (jTxtMinRecordsSplit, javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent (jTxtMinPercentRecordsInNode, javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent (jTxtMinRecordsInNode, javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent (jTxtMaxDepth, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 106, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap (61, Short.MAX_VALUE))
        );
        // Vertically, the header sits at a fixed 43 pixels with an 18 pixel gap below it. Then
        // comes one baseline-aligned row per label and field, in the order metric, depth, node
        // records, node percent, split records, split percent; the final container gap absorbs any
        // extra height.
        layout.setVerticalGroup (
                layout.createParallelGroup (javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup (layout.createSequentialGroup ()
                                .addContainerGap ()
                                .addComponent (jScrollPaneTitle, javax.swing.GroupLayout.PREFERRED_SIZE, 43, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap (18, 18, 18)
                                .addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent (jComboBoxHomogenity, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent (jLabelHomogenity))
                                .addPreferredGap (javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent (jLabelMaxDepth)
                                        .addComponent (jTxtMaxDepth, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap (javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent (jLabelMinRecsNode)
                                        .addComponent (jTxtMinRecordsInNode, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap (6, 6, 6)
                                .addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent (jLabelMinPcntRecsNode)
                                        .addComponent (jTxtMinPercentRecordsInNode, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap (javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent (jLabelMinRecsSplit)
                                        .addComponent (jTxtMinRecordsSplit, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap (javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent (jLabelMinPcntRecsSplit)
                                        .addComponent (jTxtMinPercentRecordsSplit, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addContainerGap (108, Short.MAX_VALUE))
        );

        // Gives all six labels one common height so the rows stay even whatever each label's text.
        layout.linkSize (javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {jLabelHomogenity, jLabelMaxDepth, jLabelMinPcntRecsNode, jLabelMinPcntRecsSplit, jLabelMinRecsNode, jLabelMinRecsSplit});

        // Same height linking for the five text fields.
        layout.linkSize (javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {jTxtMaxDepth, jTxtMinPercentRecordsInNode, jTxtMinPercentRecordsSplit, jTxtMinRecordsInNode, jTxtMinRecordsSplit});

    }

    private void initUI () {
        // The same state object is read here and written in processInput.
        final CommonSettingDataObject state = getState ();

        this.loadDescription (_jDescription, jScrollPaneTitle);

        // Replaces the placeholder label text with the localized resource string.
        jLabelHomogenity.setText (AlgSettingsLrb.get ("DT_HOMOGENITY_METRIC"));
        jLabelHomogenity.setLabelFor (jComboBoxHomogenity);
        // The list shows display names from toHuman, while the state keeps the TREE_IMPURITY_*
        // forms; the listener converts between the two.
        _hommogenityMetrix = new DefaultComboBoxModel (new String[]
                {ServerConstants.DTSettings.toHuman ("TREE_IMPURITY_GINI"), ServerConstants.DTSettings.toHuman ("TREE_IMPURITY_ENTROPY")});
        jComboBoxHomogenity.setModel (_hommogenityMetrix);
        
        _currentHommogenityMetrixValue = state.getModelSettingStringValue ("TREE_IMPURITY_METRIC");
        // The stored value is converted with toHuman only to select the matching display entry;
        // the field itself keeps the stored form.
        jComboBoxHomogenity.setSelectedItem (ServerConstants.DTSettings.toHuman (_currentHommogenityMetrixValue));
        // Records the value as loaded, before any user change, under the same key it was read
        // from.
        state.setBackupValue ("TREE_IMPURITY_METRIC", _currentHommogenityMetrixValue);
        // Registered after the initial setSelectedItem, so loading the stored value does not fire
        // it. Each later selection change converts the chosen display name back with toAlgorithm.
        jComboBoxHomogenity.addActionListener (new ActionListener () {

            @Override
            public void actionPerformed (ActionEvent e) {
                _currentHommogenityMetrixValue = ServerConstants.DTSettings.toAlgorithm (
                        (String)jComboBoxHomogenity.getSelectedItem ());

            }
        });

        jLabelMaxDepth.setText (AlgSettingsLrb.get ("DT_TREE_TERM_MAX_DEPTH")); // NOI18N
        jTxtMaxDepth.setToolTipText (AlgSettingsLrb.get ("DT_TREE_TERM_MAX_DEPTH_TOOLTIP"));
        jLabelMaxDepth.setLabelFor (jTxtMaxDepth);

        // Depth accepts only unsigned integers. The same sequence of label text, tooltip, label
        // target, data type, sign, locale, load, backup and display repeats for each numeric field
        // below.
        setDataType (jTxtMaxDepth, Integer.class);
        setSigned (jTxtMaxDepth, false);

        setLocale (jTxtMaxDepth, state.getLocale ());
        // Read as BigDecimal and stored as backup before it is shown, so the backup holds the
        // loaded value rather than any later edit.
        BigDecimal maxDepthValue = state.getModelSettingNumValue ("TREE_TERM_MAX_DEPTH");
        state.setBackupValue ("TREE_TERM_MAX_DEPTH", maxDepthValue);
        setNumber (jTxtMaxDepth, maxDepthValue);

        jLabelMinRecsNode.setText (AlgSettingsLrb.get ("DT_TREE_TERM_MINREC_NODE")); // NOI18N
        jTxtMinRecordsInNode.setToolTipText (AlgSettingsLrb.get ("DT_TREE_TERM_MINREC_NODE_TOOLTIP"));
        jLabelMinRecsNode.setLabelFor (jTxtMinRecordsInNode);

        // Record counts are unsigned integers, like depth.
        setDataType (jTxtMinRecordsInNode, Integer.class);
        setSigned (jTxtMinRecordsInNode, false);

        setLocale (jTxtMinRecordsInNode, state.getLocale ());
        BigDecimal minRecordsInNodeValue = state.getModelSettingNumValue ("TREE_TERM_MINREC_NODE");
        state.setBackupValue ("TREE_TERM_MINREC_NODE", minRecordsInNodeValue);
        setNumber (jTxtMinRecordsInNode, minRecordsInNodeValue);

        jLabelMinPcntRecsNode.setText (AlgSettingsLrb.get ("DT_TREE_TERM_MINPCT_NODE")); // NOI18N
        jTxtMinPercentRecordsInNode.setToolTipText (AlgSettingsLrb.get ("DT_TREE_TERM_MINPCT_NODE_TOOLTIP"));
        jLabelMinPcntRecsNode.setLabelFor (jTxtMinPercentRecordsInNode);

        // Percent fields use Double so fractional values such as the 0.05 placeholder can be
        // entered.
        setDataType (jTxtMinPercentRecordsInNode, Double.class);
        setSigned (jTxtMinPercentRecordsInNode, false);

        setLocale (jTxtMinPercentRecordsInNode, state.getLocale ());
        BigDecimal minPctRecordsNodValue = state.getModelSettingNumValue ("TREE_TERM_MINPCT_NODE");
        state.setBackupValue ("TREE_TERM_MINPCT_NODE", minPctRecordsNodValue);
        setNumber (jTxtMinPercentRecordsInNode, minPctRecordsNodValue);

        jLabelMinRecsSplit.setText (AlgSettingsLrb.get ("DT_TREE_TERM_MINREC_SPLIT")); // NOI18N
        jTxtMinRecordsSplit.setToolTipText (AlgSettingsLrb.get ("DT_TREE_TERM_MINREC_SPLIT_TOOLTIP"));
        jLabelMinRecsSplit.setLabelFor (jTxtMinRecordsSplit);

        // Split record count follows the same unsigned integer setup as the node record count.
        setDataType (jTxtMinRecordsSplit, Integer.class);
        setSigned (jTxtMinRecordsSplit, false);

        setLocale (jTxtMinRecordsSplit, state.getLocale ());
        BigDecimal minRecordsSplitValue = state.getModelSettingNumValue ("TREE_TERM_MINREC_SPLIT");
        state.setBackupValue ("TREE_TERM_MINREC_SPLIT", minRecordsSplitValue);
        setNumber (jTxtMinRecordsSplit, minRecordsSplitValue);

        jLabelMinPcntRecsSplit.setText (AlgSettingsLrb.get ("DT_TREE_TERM_MINPCT_SPLIT")); // NOI18N
        jTxtMinPercentRecordsSplit.setToolTipText (AlgSettingsLrb.get ("DT_TREE_TERM_MINPCT_SPLIT_TOOLTIP"));
        jLabelMinPcntRecsSplit.setLabelFor (jTxtMinPercentRecordsSplit);

        // Split percentage is an unsigned Double, like the node percentage.
        setDataType (jTxtMinPercentRecordsSplit, Double.class);
        setSigned (jTxtMinPercentRecordsSplit, false);

        setLocale (jTxtMinPercentRecordsSplit, state.getLocale ());
        BigDecimal minPctRecordsSplitValue = state.getModelSettingNumValue ("TREE_TERM_MINPCT_SPLIT");
        state.setBackupValue ("TREE_TERM_MINPCT_SPLIT", minPctRecordsSplitValue);
        setNumber (jTxtMinPercentRecordsSplit, minPctRecordsSplitValue);

    }

    /**
     * Applies UI content to related configuration settings and performs validation
     */
    @Override
    public void processInput () {
        final CommonSettingDataObject state = getState ();

        // Applied before any check, so it takes effect even when a later field fails validation.
        state.setCommonPerformanceOption ();

        // Written before the numeric checks, so a failure below does not undo it.
        state.setValue ("TREE_IMPURITY_METRIC", _currentHommogenityMetrixValue);

        // A null from getNumber fails the check just like an out-of-range value.
        Number numVal = getNumber (jTxtMaxDepth);
        
        // Depth must be within 2 to 20 inclusive after intValue truncation. For example, 20.7
        // truncates to 20 and passes, while 21 fails.
        if (null == numVal || numVal.intValue () < 2 || numVal.intValue () > 20) {
            state.setValidationError (AlgSettingsLrb.get (
                    "DT_TREE_TERM_MAX_DEPTH_INVALID")); 
            // Returning here leaves the remaining fields unwritten, while the metric and any
            // earlier fields are already stored in the state.
            return;
        }
        // Stores the Number from the field as is, not its truncated int.
        state.setValue ("TREE_TERM_MAX_DEPTH", numVal);

        numVal = getNumber (jTxtMinRecordsInNode);
        
        // Record counts are checked only against a lower bound of zero.
        if (null == numVal || numVal.intValue () < 0) {
            state.setValidationError (AlgSettingsLrb.get ("DT_TREE_TERM_MINREC_NODE_INVALID")); 
            return;
        }
        state.setValue ("TREE_TERM_MINREC_NODE", numVal);

        numVal = getNumber (jTxtMinPercentRecordsInNode);
        
        // The bound compares the truncated integer part, so 10.9 gives intValue 10 and passes,
        // while 11.0 fails.
        if (null == numVal || numVal.intValue () < 0 || numVal.intValue () > 10) {
            state.setValidationError (AlgSettingsLrb.get ("DT_TREE_TERM_MINPCT_NODE_INVALID")); 
            return;
        }
        state.setValue ("TREE_TERM_MINPCT_NODE", numVal);

        numVal = getNumber (jTxtMinRecordsSplit);
        
        // Same zero lower bound as the node record count, with its own error message.
        if (null == numVal || numVal.intValue () < 0) {
            state.setValidationError (AlgSettingsLrb.get ("DT_TREE_TERM_MINREC_SPLIT_INVALID")); 
            return;
        }
        state.setValue ("TREE_TERM_MINREC_SPLIT", numVal);


        numVal = getNumber (jTxtMinPercentRecordsSplit);
        
        // Same truncation rule as the node percentage, but with an upper limit of 20: 20.5 passes,
        // 21 fails.
        if (null == numVal || numVal.intValue () < 0 || numVal.intValue () > 20) {
            state.setValidationError (AlgSettingsLrb.get ("DT_TREE_TERM_MINPCT_SPLIT_INVALID")); 
            return;
        }
        // Reached only when all five numeric fields have passed their checks.
        state.setValue ("TREE_TERM_MINPCT_SPLIT", numVal);
    }
}
