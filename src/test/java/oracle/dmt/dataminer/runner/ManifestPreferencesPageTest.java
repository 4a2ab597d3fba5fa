/*
 * Loads every preference page the IDE lists once started from its manifest, and drives each
 * through onEntry and onExit on a context whose storage is a private HashStructure. inputs
 * collects a page's editable components depth first, states reads them into a list of plain values
 * in that order, and edit changes each of them, so lists from two pages of the same class can be
 * compared entry by entry. The jobs page test types into its NumberTextField and checks that
 * onExit refuses 0 and keeps the 5 stored before.
 */
package oracle.dmt.dataminer.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static oracle.dmt.dataminer.workflow.dialog.OpenWorkflow.onEdt;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import oracle.bali.ewt.text.NumberTextField;
import oracle.ide.Ide;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Guards every preference page the manifest names, as Tools > Preferences drives it through a
 * TraversableContext: onExit writes the values the user edited into the context's storage, and
 * onEntry shows the values stored there (the defaults when none are). Also the workflow jobs
 * page's rule that a maximum job age below one hour is refused.
 */
public class ManifestPreferencesPageTest {
    /**
     * The IDE is started on the event thread and only when it has no main window yet, so the page
     * list exists before the parameterized test asks for it.
     */
    static Stream<String> pages() throws Exception {
        onEdt(() -> {
            if (Ide.getMainWindow() == null)
                Ide.startup(Ide.class.getClassLoader().getResource(Ide.MANIFEST));
            return null;
        });
        return Ide.getPreferencePages().stream();
    }

    @ParameterizedTest
    @MethodSource("pages")
    public void pageWritesEditedValuesAndShowsStoredOnes(String pageClass) throws Exception {
        TraversableContext context = context();
        onEdt(() -> {
            DefaultTraversablePanel page = newPage(pageClass);
            page.onEntry(context);
            List<Component> inputs = inputs(page, new ArrayList<Component>());
            assertFalse(inputs.isEmpty(), "inputs of " + pageClass);
            List<Object> defaults = states(inputs);
            edit(inputs);
            List<Object> edited = states(inputs);
            // At least one input must really change under edit, or the stored values could not be
            // told apart from the defaults.
            assertNotEquals(defaults, edited);
            page.onExit(context);

            // A second page of the same class on the same context must show what the first stored;
            // the lists line up because both pages are walked in the same order.
            DefaultTraversablePanel again = newPage(pageClass);
            again.onEntry(context);
            assertEquals(edited, states(inputs(again, new ArrayList<Component>())), "stored values shown");

            // A third page on a new, empty context must fall back to the defaults first seen.
            DefaultTraversablePanel fresh = newPage(pageClass);
            fresh.onEntry(context());
            assertEquals(defaults, states(inputs(fresh, new ArrayList<Component>())), "defaults of an empty storage");
            return null;
        });
    }

    @Test
    public void jobsPageRefusesAMaximumAgeBelowOneHour() throws Exception {
        TraversableContext context = context();
        onEdt(() -> {
            RunnerPreferencesPanel page = new RunnerPreferencesPanel();
            page.onEntry(context);
            NumberTextField age = RunManagerTest.find(page, NumberTextField.class);
            age.setText("5");
            page.onExit(context);
            // 0 is below the one-hour minimum, so onExit throws and the 5 already stored stays.
            age.setText("0");
            assertThrows(TraversalException.class, () -> page.onExit(context));
            assertEquals(5, RunnerPreferencesSettings.getInstance(context.getPropertyStorage()).getMaxJobAge());
            return null;
        });
    }

    /** A context over a storage of its own, so the IDE's preferences stay as they are. */
    private static TraversableContext context() {
        // The storage is a lambda returning one root, so pages read and write only this context's
        // HashStructure.
        HashStructure root = HashStructure.newInstance();
        PropertyStorage storage = () -> root;
        TraversableContext context = new TraversableContext(new Namespace(), TraversableContext.FORWARD_TRAVERSAL);
        context.put(TraversableContext.PROPERTY_STORAGE_KEY, storage);
        return context;
    }

    private static DefaultTraversablePanel newPage(String pageClass) throws Exception {
        return (DefaultTraversablePanel)Class.forName(pageClass).getDeclaredConstructor().newInstance();
    }

    /** The check boxes, radio buttons, combo boxes, spinners and text fields of the page. */
    private static List<Component> inputs(Component c, List<Component> out) {
        // Descent stops at an input, so the text field inside a spinner or an editable combo box
        // is not listed again as an input of its own.
        if (c instanceof JCheckBox || c instanceof JRadioButton || c instanceof JComboBox || c instanceof JSpinner ||
            c instanceof JTextField) {
            out.add(c);
        } else if (c instanceof Container) {
            for (Component child : ((Container)c).getComponents())
                inputs(child, out);
        }
        return out;
    }

    private static List<Object> states(List<Component> inputs) {
        List<Object> states = new ArrayList<Object>();
        for (Component c : inputs) {
            // A NumberTextField falls to the last branch as a JTextField; spinners give their
            // value and combo boxes their selected index.
            if (c instanceof JCheckBox)
                states.add(((JCheckBox)c).isSelected());
            else if (c instanceof JRadioButton)
                states.add(((JRadioButton)c).isSelected());
            else if (c instanceof JComboBox)
                states.add(((JComboBox)c).getSelectedIndex());
            else if (c instanceof JSpinner)
                states.add(((JSpinner)c).getValue());
            else
                states.add(((JTextField)c).getText());
        }
        return states;
    }

    /** Changes every input as a user would: toggles, picks the other choice, steps, types. */
    private static void edit(List<Component> inputs) {
        // Radio buttons are not toggled in the loop; the ones unselected at the start are selected
        // afterwards, so in a group of two the other choice ends up selected.
        List<JRadioButton> unselected = new ArrayList<JRadioButton>();
        for (Component c : inputs) {
            if (c instanceof JRadioButton && !((JRadioButton)c).isSelected())
                unselected.add((JRadioButton)c);
        }
        for (Component c : inputs) {
            if (c instanceof JCheckBox) {
                ((JCheckBox)c).setSelected(!((JCheckBox)c).isSelected());
            } else if (c instanceof JComboBox) {
                JComboBox combo = (JComboBox)c;
                // Moves to the next item, wrapping: index 2 of 3 items becomes 0.
                combo.setSelectedIndex((combo.getSelectedIndex() + 1) % combo.getItemCount());
            } else if (c instanceof JSpinner) {
                JSpinner spinner = (JSpinner)c;
                Object next = spinner.getNextValue();
                // At the spinner's maximum there is no next value, so it steps back instead.
                spinner.setValue(next != null ? next : spinner.getPreviousValue());
            } else if (c instanceof NumberTextField) {
                JTextField field = (JTextField)c;
                field.setText(String.valueOf(Integer.parseInt(field.getText().trim()) + 1));
            } else if (c instanceof JTextField) {
                JTextField field = (JTextField)c;
                field.setText(field.getText() + "edited");
            }
        }
        for (JRadioButton r : unselected)
            r.setSelected(true);
    }
}
