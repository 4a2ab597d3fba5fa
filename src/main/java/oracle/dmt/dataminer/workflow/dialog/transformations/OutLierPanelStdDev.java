/*
 * Builds the panel for a standard-deviation outlier rule. It has a number field for the multiple
 * of sigma, two labels showing the resulting lower and upper bounds, and radio buttons that choose
 * nulls or edge values as the replacement. The constructor stores the column's standard deviation
 * and average, then lays out and labels the components. It then fills them from an existing
 * outlier or from defaults. updateUpperLower computes the bounds as mean minus and plus the
 * multiple times stdDev, once at start-up and again each time the multiple field loses focus. In
 * the wizard the bound labels are hidden instead. getSigmaMultiple and getReplaceWith hand the
 * edited settings back.
 */
package oracle.dmt.dataminer.workflow.dialog.transformations;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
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

public class OutLierPanelStdDev extends JPanel {
    /**
     * Existing outlier settings; null means initUI starts from defaults.
     */
    private TransformationType.Outlier outlier = null;

    /**
     * Column average; bounds are computed only when this is a Double, while any other type or null
     * leaves both bound labels blank.
     */
    private Object average;

    /**
     * Column standard deviation that scales the multiple; null blanks the bound labels.
     */
    private Double stdDev;

    /**
     * In wizard mode the outlier is not read and the bound labels are hidden.
     */
    private boolean wizard;

    /**
     * Buttons join this group in initUI, so they become exclusive only after initUI has run.
     */
    private ButtonGroup buttonGroup1;
    private JRadioButton jBtnEdge;
    private JRadioButton jBtnNulls;
    private JLabel jLabel1;
    /**
     * Displays the computed lower bound.
     */
    private JLabel jLabel2;
    /**
     * Displays the computed upper bound.
     */
    private JLabel jLabel3;
    private JLabel jLblLowerTxt;
    /**
     * Editable field holding the sigma multiple; it must be created as a NumberTextField, because
     * initUI, the focus listener and getSigmaMultiple all cast it to that type.
     */
    private JTextField jLblMultiples;
    private JLabel jLblReplaceWith;
    private JLabel jLblUpperTxt;

    /**
     * stdDev and average are assigned before the init calls because initUI computes the first
     * bounds from them.
     */
    public OutLierPanelStdDev(TransformationType.Outlier outlier, Double stdDev,
            Object average, boolean wizard) {
        this.outlier = outlier;
        this.stdDev = stdDev;
        this.average = average;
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

        jLabel1 = new JLabel();

        jLblMultiples = new NumberTextField();

        jLabel2 = new JLabel();
        jLabel3 = new JLabel();

        // Placeholder captions; initRes overwrites all of them except the button-free defaults it
        // sets again itself.
        jLblLowerTxt.setText("Lower Value:");

        jLblUpperTxt.setText("Upper Value:");

        jLblReplaceWith.setText("Replace With:");

        jBtnNulls.setText("Nulls");

        jBtnEdge.setText("Edge Values");

        jLabel1.setText("Outlier Type:");

        // Right-aligns the number typed into the multiple field.
        jLblMultiples
                .setHorizontalAlignment(SwingConstants.RIGHT);

        // The bound labels carry placeholder text until initUI either hides them or replaces the
        // text with computed bounds.
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("jLabel2");
        jLabel2.setHorizontalTextPosition(SwingConstants.RIGHT);

        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("jLabel3");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontal layout: captions and radio buttons on the left, then a right column holding
        // the 66-pixel multiple field and, indented by 10 pixels, the two bound labels.
        layout.setHorizontalGroup(layout
                .createParallelGroup(Alignment.LEADING)
                .addGroup(
                        layout
                                .createSequentialGroup()
                                .addGap(37, 37, 37)
                                .addGroup(
                                        layout
                                                .createParallelGroup(
                                                        Alignment.LEADING)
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
                                                                                                .addGap(
                                                                                                        36,
                                                                                                        36,
                                                                                                        36)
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
                                                                                                .addGap(
                                                                                                        20,
                                                                                                        20,
                                                                                                        20)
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
                                                                                .addComponent(
                                                                                        jLblReplaceWith,
                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                        86,
                                                                                        GroupLayout.PREFERRED_SIZE))
                                                                .addGap(44,
                                                                        44,
                                                                        44))
                                                .addGroup(
                                                        layout
                                                                .createSequentialGroup()
                                                                .addComponent(
                                                                        jLabel1,
                                                                        GroupLayout.PREFERRED_SIZE,
                                                                        94,
                                                                        GroupLayout.PREFERRED_SIZE)
                                                                .addGap(80,
                                                                        80, 80)))
                                .addGroup(
                                        layout
                                                .createParallelGroup(
                                                        Alignment.LEADING)
                                                .addComponent(
                                                        jLblMultiples,
                                                        GroupLayout.PREFERRED_SIZE,
                                                        66,
                                                        GroupLayout.PREFERRED_SIZE)
                                                .addGroup(
                                                        layout
                                                                .createSequentialGroup()
                                                                .addGap(10,
                                                                        10,
                                                                        10)
                                                                .addGroup(
                                                                        layout
                                                                                .createParallelGroup(
                                                                                        Alignment.TRAILING,
                                                                                        false)
                                                                                .addComponent(
                                                                                        jLabel2,
                                                                                        GroupLayout.Alignment.LEADING,
                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                        Short.MAX_VALUE)
                                                                                .addComponent(
                                                                                        jLabel3,
                                                                                        GroupLayout.Alignment.LEADING,
                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                        53,
                                                                                        GroupLayout.PREFERRED_SIZE))))
                                .addGap(36, 36, 36)));
        // The lower and upper captions share one width, and so do the two bound labels, so the
        // bound values line up in a column.
        layout.linkSize(SwingConstants.HORIZONTAL,
                new java.awt.Component[] { jLblLowerTxt, jLblUpperTxt });

        layout.linkSize(SwingConstants.HORIZONTAL,
                new java.awt.Component[] { jLabel2, jLabel3 });

        // Vertically, the multiples caption shares a baseline with the multiple field. Below that
        // row, the bound labels stack beside the lower and upper captions, using the same
        // UNRELATED gap between them.
        layout.setVerticalGroup(layout
                .createParallelGroup(Alignment.LEADING)
                .addGroup(
                        GroupLayout.Alignment.TRAILING,
                        layout
                                .createSequentialGroup()
                                .addContainerGap()
                                .addGroup(
                                        layout
                                                .createParallelGroup(
                                                        Alignment.BASELINE)
                                                .addComponent(jLabel1)
                                                .addComponent(
                                                        jLblMultiples,
                                                        GroupLayout.PREFERRED_SIZE,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.PREFERRED_SIZE))
                                .addGap(13, 13, 13)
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
                                                                        jLabel2)
                                                                .addPreferredGap(
                                                                        ComponentPlacement.UNRELATED)
                                                                .addComponent(
                                                                        jLabel3)))
                                .addContainerGap(21, Short.MAX_VALUE)));
    }

    /**
     * Captions are looked up by key through XformDialogsLrb; jLabel1 receives the multiples
     * caption in place of its placeholder.
     */
    public void initRes() {
        jLabel1.setText(XformDialogsLrb
                .get("OUTLIER_STD_DEV_MULTIPLES"));

        jLblLowerTxt.setText(XformDialogsLrb
                .get("OUTLIER_STD_DEV_LOWER"));

        jLblUpperTxt.setText(XformDialogsLrb
                .get("OUTLIER_STD_DEV_UPPER"));

        jLblReplaceWith.setText(XformDialogsLrb
                .get("OUTLIER_COMMON_REPLACE_WITH"));

        jBtnNulls.setText(XformDialogsLrb.get("OUTLIER_COMMON_NULLS"));

        jBtnEdge.setText(XformDialogsLrb
                .get("OUTLIER_COMMON_EDGE_VALUES"));
    }

    public void initUI() {
        // Stays null unless a stored multiple is found; a null value falls back to 3.0 below.
        Double multiple = null;
        boolean isNulls = true;

        // Stored settings are read only outside the wizard, and only when an outlier was supplied;
        // a missing standard deviation section leaves multiple null.
        if (!wizard && outlier != null) {
            

            TransformationType.Outlier.StandardDeviation standardDeviation = this.outlier.getStandardDeviation();

            if (standardDeviation != null) {
                multiple = standardDeviation.getMultiplesSigma();
            }

            // Any replace-with value other than NULLS selects Edge Values.
            isNulls = outlier.getReplaceWith().equals(
                    TransformationStatisticsState.NULLS);

        }

        // Grouping makes the buttons mutually exclusive before exactly one of them is selected.
        buttonGroup1.add(jBtnNulls);
        buttonGroup1.add(jBtnEdge);

        jBtnNulls.setSelected(isNulls);
        jBtnEdge.setSelected(!isNulls);

        // Default of three standard deviations when no multiple was loaded. The field is then set
        // up for unsigned Double input in the default locale and given the value.
        if (multiple == null) {
            multiple = 3.0;
        }

        ((NumberTextField) jLblMultiples).setDataType(Double.class);
        ((NumberTextField) jLblMultiples).setSigned(false);
        ((NumberTextField) jLblMultiples).setLocale(Locale.getDefault());

        ((NumberTextField) jLblMultiples).setNumber(multiple);

        // In the wizard the bound labels are hidden. Otherwise they get initial bounds: for
        // example, mean 10.0, stdDev 2.0 and multiple 3.0 give lower 4.0 and upper 16.0 before
        // formatting.
        if (this.wizard) {
            jLabel2.setVisible(false);
            jLabel3.setVisible(false);
        } else {
            updateUpperLower(multiple);
        }

        // Recomputes the bounds each time the field loses focus. The listener is registered in
        // wizard mode too, where it writes into labels that were hidden above.
        jLblMultiples.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                // A field with no number yields null here, which makes updateUpperLower clear both
                // labels.
                Number number = ((NumberTextField) jLblMultiples)
                        .getNumber();
                Double multiple = (number != null) ? Double.valueOf(number.doubleValue()) : null;
                updateUpperLower(multiple);
            }

        });

    }

    /**
     * Computes sub as multiple times stdDev, then mean minus sub and mean plus sub. For example,
     * average 50.0, stdDev 4.0 and multiple 2.5 give sub 10.0, so 40.0 goes to jLabel2 and 60.0
     * goes to jLabel3, each formatted by NumericFormat.format with true and 5.
     */
    private void updateUpperLower(Double multiple) {
        // All three inputs must be present and the average must be a Double; otherwise both labels
        // are cleared, so no earlier bounds remain on screen.
        if (this.stdDev != null && this.average != null && multiple != null
                && this.average instanceof Double) {
            double mean = ((Double) this.average).doubleValue();

            double sub = multiple.doubleValue() * this.stdDev.doubleValue();
            double upper = mean + sub;
            double lower = mean - sub;

            String min = NumericFormat.format(lower, true, 5);
            jLabel2.setText(min);
            String max = NumericFormat.format(upper, true, 5);
            // max is already a String, so String.valueOf returns it unchanged.
            jLabel3.setText(String.valueOf(max));
        } else {
            jLabel2.setText("");
            jLabel3.setText("");

        }

    }

    /**
     * Returns the field's number widened to a Double, or null when the field holds no number.
     */
    public Double getSigmaMultiple() {
        Number number = ((NumberTextField) jLblMultiples).getNumber();
        return (number != null) ? Double.valueOf(number.doubleValue()) : null;
    }

    /**
     * Any state in which Nulls is not selected is reported as EDGES.
     */
    public String getReplaceWith() {
        return jBtnNulls.isSelected() ? TransformationStatisticsState.NULLS
                : TransformationStatisticsState.EDGES;
    }

}
