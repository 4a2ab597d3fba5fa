/*
 * Lays out labels and fields for sample size, type, seed, case id and stratify column, and
 * converts between them and SampleSettingsType. setSettings fills the fields from stored settings
 * and a list of columns, getSettings builds new settings from the fields, and isSame compares two
 * settings field by field. Every field change goes through changed, which enables the size spinner
 * of the chosen size mode, enables the column box only for the stratified type, refreshes the
 * percent label and then calls the onChange callback. The _loading flag suppresses that callback
 * while setSettings or setEnabled set fields themselves.
 */
package oracle.dmt.dataminer.workflow.dialog.sample;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.List;
import java.util.Objects;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.dmt.dataminer.workflow.inspect.PropertyLrb;
import oracle.dmt.dataminer.workflow.xmlschema.SampleSettingsType;
import oracle.dmt.dataminer.workflow.xmlschema.SamplingType;

/**
 * Edits sample settings: the size as a number of rows or a percent of the input, the sample type,
 * the seed, the case id and the column a stratified sample keeps the shares of. The sample node's
 * dialog, the column filter's dialog and the sample node's inspector page show it.
 */
public class SampleSettingsPanel extends JPanel {
    /**
     * TYPES, TYPE_KEYS and the jType items share indexes; index 2 is STRATIFIED, which changed and
     * getSettings test by number.
     */
    private static final SamplingType[] TYPES = { SamplingType.RANDOM, SamplingType.TOP_N, SamplingType.STRATIFIED };
    private static final String[] TYPE_KEYS = { "PI_ATTRIBUTES_CACHE_GROUP_SAMPLING_TYPE_RANDOM",
                                                "PI_ATTRIBUTES_CACHE_GROUP_SAMPLING_TYPE_TOPN",
                                                "PI_ATTRIBUTES_CACHE_GROUP_SAMPLING_TYPE_STRATIFIED" };

    private final JRadioButton jRows = new JRadioButton(DialogsLrb.get(DialogsLrb.SAMPLE_SETTING_ROWS));
    /**
     * Gets its text in changed, from the current percent value.
     */
    private final JRadioButton jPercent = new JRadioButton();
    /**
     * Row counts run from 1 to Long.MAX_VALUE in steps of 100, starting at 2000; Long bounds keep
     * the spinner's values Long.
     */
    private final JSpinner jRowsField = new JSpinner(new SpinnerNumberModel(Long.valueOf(2000), Long.valueOf(1), Long.valueOf(Long.MAX_VALUE), Long.valueOf(100)));
    /**
     * Percent runs from 0 to 100 in steps of 1, starting at 60.
     */
    private final JSpinner jPercentField = new JSpinner(new SpinnerNumberModel(60.0, 0.0, 100.0, 1.0));
    private final JComboBox<String> jType = new JComboBox<String>();
    /**
     * Seed is a non-negative int, starting at 12345.
     */
    private final JSpinner jSeed = new JSpinner(new SpinnerNumberModel(12345, 0, Integer.MAX_VALUE, 1));
    private final JComboBox<String> jCaseId = new JComboBox<String>();
    private final JComboBox<String> jColumn = new JComboBox<String>();
    /**
     * May stay null, in which case changes notify no one.
     */
    private Runnable _onChange;
    /**
     * True while the panel sets fields itself, so those changes do not reach _onChange.
     */
    private boolean _loading;

    public SampleSettingsPanel() {
        super(new GridBagLayout());
        ButtonGroup size = new ButtonGroup();
        size.add(jRows);
        size.add(jPercent);
        for (String key : TYPE_KEYS)
            jType.addItem(PropertyLrb.get(key));
        ActionListener changed = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                changed();
            }
        };
        ChangeListener spun = new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                changed();
            }
        };
        jRows.addActionListener(changed);
        jPercent.addActionListener(changed);
        jType.addActionListener(changed);
        jCaseId.addActionListener(changed);
        jColumn.addActionListener(changed);
        jRowsField.addChangeListener(spun);
        jPercentField.addChangeListener(spun);
        jSeed.addChangeListener(spun);
        // Each later add moves down one row; the size heading spans both columns.
        int row = 0;
        add(new JLabel(DialogsLrb.get(DialogsLrb.SAMPLE_SETTING_SAMPLE_SIZE)), 0, row, 2, null);
        add(jRows, 0, ++row, 1, jRowsField);
        add(jPercent, 0, ++row, 1, jPercentField);
        add(new JLabel(DialogsLrb.get(DialogsLrb.SAMPLE_SETTING_SAMPLE_TYPE)), 0, ++row, 1, jType);
        add(new JLabel(DialogsLrb.get(DialogsLrb.SAMPLE_SETTING_SEED)), 0, ++row, 1, jSeed);
        add(new JLabel(DialogsLrb.get(DialogsLrb.SAMPLE_SETTING_CASEID)), 0, ++row, 1, jCaseId);
        add(new JLabel(DialogsLrb.get(DialogsLrb.SAMPLE_SETTING_COLUMN)), 0, ++row, 1, jColumn);
        // An empty label takes all the spare height so the rows stay at the top.
        GridBagConstraints filler = new GridBagConstraints();
        filler.gridy = ++row;
        filler.weighty = 1;
        add(new JLabel(), filler);
    }

    /**
     * Places the label at (x, y) anchored west, then reuses the same constraints to put the field
     * one column to the right, stretched across the spare width.
     */
    private void add(JComponent label, int x, int y, int width, JComponent field) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = width;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(2, 5, 2, 5);
        add(label, c);
        if (field != null) {
            c.gridx = x + 1;
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1;
            add(field, c);
        }
    }

    /** Runs whenever the user changes a setting. */
    public void setOnChange(Runnable onChange) {
        _onChange = onChange;
    }

    private void changed() {
        // Each size spinner is enabled only when the panel is enabled and its radio button is
        // selected.
        jRowsField.setEnabled(isEnabled() && jRows.isSelected());
        jPercentField.setEnabled(isEnabled() && jPercent.isSelected());
        jColumn.setEnabled(isEnabled() && jType.getSelectedIndex() == 2);
        // Formats the current percent into the label text; MessageFormat uses the locale's number
        // format, so 60.0 shows as 60 in an English locale.
        jPercent.setText(MessageFormat.format(DialogsLrb.get(DialogsLrb.SAMPLE_SETTING_PERCENT), jPercentField.getValue()));
        if (!_loading && _onChange != null)
            _onChange.run();
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Restores the previous flag instead of clearing it, so a setEnabled call made during
        // setSettings does not end loading early.
        boolean loading = _loading;
        _loading = true;
        try {
            // The size spinners and the column box are left out because changed sets them from the
            // chosen mode and type.
            for (JComponent c : new JComponent[] { jRows, jPercent, jType, jSeed, jCaseId })
                c.setEnabled(enabled);
            changed();
        } finally {
            _loading = loading;
        }
    }

    /** Shows the settings, offering the columns as case id and stratify column. */
    public void setSettings(SampleSettingsType settings, List<String> columns) {
        _loading = true;
        try {
            // Item 0 of each combo box is a prompt, so columns.get(i) ends up at index i + 1.
            jCaseId.removeAllItems();
            jColumn.removeAllItems();
            jCaseId.addItem(DialogsLrb.get(DialogsLrb.SAMPLE_SETTING_SELECT_A_CASEID));
            jColumn.addItem(DialogsLrb.get(DialogsLrb.SAMPLE_SETTING_SELECT_A_COLUMN));
            for (String column : columns) {
                jCaseId.addItem(column);
                jColumn.addItem(column);
            }
            jRowsField.setValue(settings.getNumberOfRows());
            if (settings.getPercent() != null)
                jPercentField.setValue(settings.getPercent());
            (settings.getPercent() != null ? jPercent : jRows).setSelected(true);
            for (int i = 0; i < TYPES.length; i++)
                if (TYPES[i] == settings.getType())
                    jType.setSelectedIndex(i);
            jSeed.setValue(settings.getSeed());
            // indexOf gives -1 for a null or unknown id, which selects the prompt at 0. For
            // example, an id at list position 2 selects item 3.
            jCaseId.setSelectedIndex(Math.max(0, columns.indexOf(settings.getCaseId()) + 1));
            jColumn.setSelectedIndex(Math.max(0, columns.indexOf(settings.getColumn()) + 1));
            changed();
        } finally {
            _loading = false;
        }
    }

    /** The settings the panel shows, as new settings. */
    public SampleSettingsType getSettings() {
        SampleSettingsType settings = new SampleSettingsType();
        settings.setType(TYPES[jType.getSelectedIndex()]);
        settings.setNumberOfRows(((Number)jRowsField.getValue()).longValue());
        // Percent is written only in percent mode and is null in row mode; the row count is always
        // written.
        settings.setPercent(jPercent.isSelected() ? ((Number)jPercentField.getValue()).doubleValue() : null);
        settings.setSeed(((Number)jSeed.getValue()).intValue());
        // The prompt at index 0 yields a null case id.
        settings.setCaseId(jCaseId.getSelectedIndex() > 0 ? (String)jCaseId.getSelectedItem() : null);
        // A column is kept only for the stratified type; any other type writes null even if a
        // column is selected.
        settings.setColumn(jType.getSelectedIndex() == 2 && jColumn.getSelectedIndex() > 0 ? (String)jColumn.getSelectedItem() : null);
        return settings;
    }

    /** Whether two settings draw the same sample. */
    public static boolean isSame(SampleSettingsType a, SampleSettingsType b) {
        // Percent, case id and column are compared with Objects.equals, so two nulls count as the
        // same.
        return a.getType() == b.getType() && a.getNumberOfRows() == b.getNumberOfRows() &&
            Objects.equals(a.getPercent(), b.getPercent()) && a.getSeed() == b.getSeed() &&
            Objects.equals(a.getCaseId(), b.getCaseId()) && Objects.equals(a.getColumn(), b.getColumn());
    }
}
