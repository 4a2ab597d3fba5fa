package oracle.dmt.dataminer.workflow.dialog.build.algorithm;

import java.math.BigDecimal;
import java.util.Locale;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import oracle.bali.ewt.text.NumberTextField;
import oracle.dmt.dataminer.workflow.dialog.build.AdvancedSettingsPanel;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;
import oracle.ide.controls.JMultiLineLabel;

/**
 * Base of the algorithm settings panels of the advanced settings: it holds the model's settings
 * state and the helpers for number fields. processInput copies the fields into the state and
 * sets a validation error on the first bad value.
 */
@SuppressWarnings("serial")
public abstract class AbstractPropertiesPanel extends JPanel {
    private final AdvancedSettingsPanel _container;
    private final ModelType _model;
    private final CommonSettingDataObject _state;

    public AbstractPropertiesPanel(AdvancedSettingsPanel container, ModelType model) {
        _container = container;
        _model = model;
        _state = container.getSettingState(model);
    }

    public AdvancedSettingsPanel getContainer() {
        return _container;
    }

    public ModelType getModel() {
        return _model;
    }

    public CommonSettingDataObject getState() {
        return _state;
    }

    /** Copies the fields into the state, setting its validation error on a bad value. */
    public abstract void processInput();

    /** Shows the general description of the algorithm settings in label, inside scrollPane. */
    protected void loadDescription(JMultiLineLabel label, JScrollPane scrollPane) {
        label.setText(AlgSettingsLrb.get("ALGORITHM_SETTINGS_TITLE"));
        label.setEditable(false);
        label.setOpaque(false);
        scrollPane.setViewportView(label);
    }

    protected void setDataType(JTextField field, Class<?> type) {
        if (field instanceof NumberTextField)
            ((NumberTextField)field).setDataType(type);
    }

    protected void setSigned(JTextField field, boolean signed) {
        if (field instanceof NumberTextField)
            ((NumberTextField)field).setSigned(signed);
    }

    protected void setLocale(JTextField field, Locale locale) {
        field.setLocale(locale);
    }

    /** Shows number in field; null empties it. */
    protected void setNumber(JTextField field, BigDecimal number) {
        if (field instanceof NumberTextField)
            ((NumberTextField)field).setNumber(number);
        else
            field.setText(number == null ? "" : number.toPlainString());
    }

    /** The number in field; null when it is empty or not a number. */
    protected Number getNumber(JTextField field) {
        try {
            if (field instanceof NumberTextField)
                return ((NumberTextField)field).getNumber();
            return new BigDecimal(field.getText().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
