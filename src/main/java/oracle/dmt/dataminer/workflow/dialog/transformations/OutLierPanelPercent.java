/*
 * Builds the panel for a percent-based outlier rule. It has two number fields for the lower and
 * upper percentages and a pair of radio buttons that choose whether outliers become nulls or edge
 * values. The constructor lays out the components and applies localized text. It then fills them,
 * either with defaults of 5.0 and Nulls or, outside the wizard, from an existing outlier
 * definition. Callers read the edited settings back through getLowerPercent, getUpperPercent and
 * getReplaceWith. These convert the field contents to Double and the button state to the NULLS or
 * EDGES constant.
 */
package oracle.dmt.dataminer.workflow.dialog.transformations;

import java.awt.Component;
import java.util.Locale;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

import oracle.bali.ewt.text.NumberTextField;
import oracle.dmt.dataminer.utils.NumericFormat;
import oracle.dmt.dataminer.workflow.xmlschema.TransformationType;

public class OutLierPanelPercent extends JPanel {
    /**
     * Existing outlier settings to display; may be null, in which case initUI keeps its defaults.
     */
    private TransformationType.Outlier outlier = null;

    /**
     * When true, initUI ignores the outlier and starts from the defaults.
     */
    private boolean wizard;

  /**
   * Buttons are added to the group in initUI, not in initComponents, so they become exclusive only
   * once initUI has run.
   */
  private ButtonGroup buttonGroup1;

    private JRadioButton jBtnEdge;

    private JRadioButton jBtnNulls;

    private JLabel jLblLowerTxt;

    private JLabel jLblReplaceWith;

    private JLabel jLblUpperTxt;

    private JTextField jTextLower;

    private JTextField jTextUpper;

    /**
     * Order matters: initRes and initUI work on the components created by initComponents.
     */
    public OutLierPanelPercent(TransformationType.Outlier outlier, boolean wizard) {
        this.outlier = outlier;
        this.wizard = wizard;
        initComponents();
        initRes();
        initUI();
    }
    private void initComponents() {
        buttonGroup1 = new ButtonGroup();

        jLblLowerTxt = new JLabel();

        jLblUpperTxt = new JLabel();

        jLblReplaceWith = new JLabel();

        jBtnNulls = new JRadioButton();
        jBtnEdge = new JRadioButton();
        // Both fields must be NumberTextField instances, because setPercentValue and both getters
        // cast them to that type; a plain JTextField here would make those casts throw
        // ClassCastException.
        jTextLower = new NumberTextField();

        jTextUpper = new NumberTextField();

        // Placeholder captions; initRes overwrites them with localized text.
        jLblLowerTxt.setText("Lower Value:");

        jLblUpperTxt.setText("Upper Value:");

        jLblReplaceWith.setText("Replace With:");

        jBtnNulls.setText("Nulls");

        jBtnEdge.setText("Edge Values");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontal layout: a left column of captions with the radio buttons indented beneath
        // them, a 44-pixel gap, then a column holding the two number fields, with the upper field
        // fixed at 65 pixels wide.
        layout.setHorizontalGroup(layout
                .createParallelGroup(Alignment.LEADING).addGroup(
                        layout
                                .createSequentialGroup()
                                .addGap(35, 35, 35)
                                .addGroup(
                                        layout
                                                .createParallelGroup(
                                                        Alignment.LEADING)
                                                .addGroup(
                                                        layout
                                                                .createSequentialGroup()
                                                                .addGap(37,
                                                                        37, 37)
                                                                .addGroup(
                                                                        layout
                                                                                .createParallelGroup(
                                                                                        Alignment.LEADING)
                                                                                .addComponent(
                                                                                        jBtnEdge)
                                                                                .addComponent(
                                                                                        jBtnNulls)))
                                                .addGroup(
                                                        Alignment.TRAILING,
                                                        layout
                                                                .createSequentialGroup()
                                                                .addGap(21,
                                                                        21, 21)
                                                                .addGroup(
                                                                        layout
                                                                                .createParallelGroup(
                                                                                        Alignment.LEADING)
                                                                                .addComponent(
                                                                                        jLblUpperTxt,
                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                        110,
                                                                                        Short.MAX_VALUE)
                                                                                .addComponent(
                                                                                        jLblLowerTxt,
                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                        110,
                                                                                        GroupLayout.PREFERRED_SIZE)))
                                                .addGroup(
                                                        layout
                                                                .createSequentialGroup()
                                                                .addGap(1, 1,
                                                                        1)
                                                                .addComponent(
                                                                        jLblReplaceWith,
                                                                        GroupLayout.PREFERRED_SIZE,
                                                                        86,
                                                                        GroupLayout.PREFERRED_SIZE)))
                                .addGap(44, 44, 44)
                                .addGroup(
                                        layout
                                                .createParallelGroup(
                                                        Alignment.LEADING,
                                                        false)
                                                .addComponent(jTextLower)
                                                .addComponent(jTextUpper,
                                                        GroupLayout.PREFERRED_SIZE,
                                                        65,
                                                        GroupLayout.PREFERRED_SIZE))
                                .addGap(38, 38, 38)));
        // Forces the lower and upper captions to one shared width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {
                jLblLowerTxt, jLblUpperTxt });

        // Vertically the captions and buttons form one stack and the two fields form another, side
        // by side, each starting at the top of the panel.
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
                .addGroup(
                        layout
                                .createSequentialGroup()
                                .addGroup(
                                        layout
                                                .createParallelGroup(
                                                        Alignment.LEADING)
                                                .addGroup(
                                                        layout
                                                                .createSequentialGroup()
                                                                .addComponent(
                                                                        jLblLowerTxt)
                                                                .addPreferredGap(
                                                                        ComponentPlacement.UNRELATED)
                                                                .addComponent(
                                                                        jLblUpperTxt)
                                                                .addGap(18,
                                                                        18,
                                                                        18)
                                                                .addComponent(
                                                                        jLblReplaceWith)
                                                                .addPreferredGap(
                                                                        ComponentPlacement.UNRELATED)
                                                                .addComponent(
                                                                        jBtnNulls)
                                                                .addPreferredGap(
                                                                        ComponentPlacement.UNRELATED)
                                                                .addComponent(
                                                                        jBtnEdge))
                                                .addGroup(
                                                        layout
                                                                .createSequentialGroup()
                                                                .addComponent(
                                                                        jTextLower,
                                                                        GroupLayout.PREFERRED_SIZE,
                                                                        GroupLayout.DEFAULT_SIZE,
                                                                        GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(
                                                                        ComponentPlacement.UNRELATED)
                                                                .addComponent(
                                                                        jTextUpper,
                                                                        GroupLayout.PREFERRED_SIZE,
                                                                        GroupLayout.DEFAULT_SIZE,
                                                                        GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap(19, Short.MAX_VALUE)));
    }

    /**
     * Captions are looked up by key through XformDialogsLrb; the OUTLIER_COMMON keys are the same
     * ones the standard deviation panel uses.
     */
    public void initRes() {
        jLblLowerTxt.setText(XformDialogsLrb
                .get("OUTLIER_PERCENT_LOWER"));

        jLblUpperTxt.setText(XformDialogsLrb
                .get("OUTLIER_PERCENT_UPPER"));

        jLblReplaceWith.setText(XformDialogsLrb
                .get("OUTLIER_COMMON_REPLACE_WITH"));

        jBtnNulls.setText(XformDialogsLrb.get("OUTLIER_COMMON_NULLS"));

        jBtnEdge.setText(XformDialogsLrb
                .get("OUTLIER_COMMON_EDGE_VALUES"));
    }

    public void initUI() {
        // Defaults for the wizard, for a missing outlier, or for an outlier with no percent
        // section: 5.0 at each end, with Nulls selected.
        double lowVal = 5.0;
        double upVal = 5.0;
        boolean isNulls = true;

        // Stored settings are loaded only outside the wizard, and only when an outlier was
        // supplied.
        if (!wizard && outlier != null) {
            TransformationType.Outlier.Percent percent = outlier.getPercent();

            if (percent != null) {
                // The stored percentage is formatted by NumericFormat.format with false and 2, and
                // the resulting text is parsed back, so the field gets the value as that formatter
                // renders it rather than the raw stored double.
                lowVal = Double.valueOf(NumericFormat.format(percent.getLowerPercent(), false, 2)).doubleValue();
                setPercentValue(jTextLower, lowVal);

                upVal = Double.valueOf(NumericFormat.format(percent.getUpperPercent(), false, 2)).doubleValue();
                setPercentValue(jTextUpper, upVal);
            }

            // Any replace-with value other than NULLS, including EDGES, leads to Edge Values being
            // selected.
            isNulls = outlier.getReplaceWith().equals(
                    TransformationStatisticsState.NULLS);
        }

        // These calls run in every case, so the fields are also configured and filled when the
        // loading branch was skipped or found no percent section.
        setPercentValue(jTextLower, lowVal);
        setPercentValue(jTextUpper, upVal);

        // Grouping makes the two buttons mutually exclusive; the setSelected calls then pick
        // exactly one, based on isNulls.
        buttonGroup1.add(jBtnNulls);
        buttonGroup1.add(jBtnEdge);

        jBtnNulls.setSelected(isNulls);
        jBtnEdge.setSelected(!isNulls);

    }

    /**
     * Configures the field for unsigned Double input in the default locale and then sets its
     * number; tf must be one of the NumberTextField fields made in initComponents.
     */
    private void setPercentValue(JTextField tf, double val) {
        ((NumberTextField) tf).setDataType(Double.class);
        ((NumberTextField) tf).setSigned(false);
        ((NumberTextField) tf).setLocale(Locale.getDefault());

        ((NumberTextField) tf).setNumber(val);
    }

    /**
     * Any state in which Nulls is not selected is reported as EDGES.
     */
    public String getReplaceWith() {
        return jBtnNulls.isSelected() ? TransformationStatisticsState.NULLS
                : TransformationStatisticsState.EDGES;
    }

    /**
     * Returns null when the field text is null or the field holds no number; otherwise it widens
     * whatever Number the field returns into a Double.
     */
    public Double getLowerPercent() {
        if (null == jTextLower.getText()) {
            return null;
        } else {
            Number nu = ((NumberTextField) jTextLower)
                    .getNumber();
            return (nu != null) ? Double.valueOf(nu.doubleValue()) : null;
        }
    }

    /**
     * Same conversion as getLowerPercent, applied to the upper field.
     */
    public Double getUpperPercent() {
        if (null == jTextUpper.getText()) {
            return null;
        } else {
            Number nu = ((NumberTextField) jTextUpper)
                    .getNumber();
            return (nu != null) ? Double.valueOf(nu.doubleValue()) : null;
        }

    }

}
