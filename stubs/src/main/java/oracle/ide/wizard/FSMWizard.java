/*
 * Builds a card-layout dialog from the FSM's steps, with optional welcome and finish label pages
 * around them, and shows page 0 as a forward step while that GUI is built. Back and Next first run
 * the current page's onExit and stay put, showing its message, when it throws. Showing a page
 * re-enables all three buttons, runs its onEntry and the wizard listeners, then moves one more
 * page (backward for a Back step, otherwise forward) if wizardSkipCurrentStep was called
 * meanwhile. Finish runs every CommitListener's checkCommit, then every commit, and on a
 * TraversalException rolls all of them back and leaves the dialog open. Cancel tells the commit
 * and wizard listeners, then closes the dialog.
 */
package oracle.ide.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.ide.help.HelpSystem;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.CommitListener;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.panels.WizardCallbacks;
import oracle.ide.util.Namespace;

/**
 * Stand-in for the host IDE's state machine wizard: shows the FSM's steps as pages of a dialog with
 * Help (the step's topic), Back, Next, Finish and Cancel. A page gets onEntry when it shows and
 * onExit (with the direction) when it is left; a TraversalException keeps it showing. Finish tells
 * the CommitListeners to check and commit, Cancel tells them to cancel.
 */
public class FSMWizard implements WizardCallbacks {
    private final List<Step> _steps;
    private final Namespace _data;
    private final List<CommitListener> _commitListeners = new CopyOnWriteArrayList<CommitListener>();
    private final List<WizardListener> _wizardListeners = new CopyOnWriteArrayList<WizardListener>();
    private final List<Component> _pages = new ArrayList<Component>();
    private final List<String> _pageTitles = new ArrayList<String>();
    private final CardLayout _cards = new CardLayout();
    private final JPanel _pagePanel = new JPanel(_cards);
    private final JLabel _image = new JLabel();
    private final JLabel _pageTitle = new JLabel();
    private final DefaultListModel<String> _stepNames = new DefaultListModel<String>();
    private final JList<String> _stepList = new JList<String>(_stepNames);
    private final JButton _back = new JButton("< Back");
    private final JButton _next = new JButton("Next >");
    private final JButton _finish = new JButton("Finish");
    private final JButton _cancel = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
    private final JButton _help = new JButton("Help");
    private boolean _welcomePage;
    private boolean _finishPage;
    private boolean _showStepNumber;
    private boolean _mustFinish;
    private String _title = "";
    private Dimension _size = new Dimension(760, 520);
    private WizardDialog _dialog;
    private int _current = -1;
    private boolean _skip;
    /** What the page asked for Back, Next and Finish */
    private boolean[] _asked = { true, true, true };

    public FSMWizard(FSM fsm, Namespace data) {
        _steps = fsm.getSteps();
        _data = data;
        _back.addActionListener(e -> go(_current - 1, TraversableContext.BACKWARD_TRAVERSAL));
        _next.addActionListener(e -> go(_current + 1, TraversableContext.FORWARD_TRAVERSAL));
        _finish.addActionListener(e -> finish());
        _cancel.addActionListener(e -> cancel());
        _help.addActionListener(e -> HelpSystem.getHelpSystem().showHelp(_pagePanel,
                                                                          HelpUtils.getHelpID(_pages.get(_current))));
    }

    public void setWelcomePageAdded(boolean added) {
        _welcomePage = added;
    }

    public void setFinishPageAdded(boolean added) {
        _finishPage = added;
    }

    public void setWizardTitle(String title) {
        _title = title;
    }

    public void setShowStepNumber(boolean show) {
        _showStepNumber = show;
    }

    /** With mustFinish, Finish is offered on the last page only. */
    public void setMustFinish(boolean mustFinish) {
        _mustFinish = mustFinish;
        wizardEnableButtons(_asked[0], _asked[1], _asked[2]);
    }

    public void updateImage(Image image) {
        _image.setIcon(image == null ? null : new ImageIcon(image));
    }

    /** 0 makes a small dialog, anything else a large one. */
    public void setDefaultWizardSize(int size) {
        _size = size == 0 ? new Dimension(600, 420) : new Dimension(900, 620);
    }

    public void addCommitListener(CommitListener listener) {
        _commitListeners.add(listener);
    }

    public void removeCommitListener(CommitListener listener) {
        _commitListeners.remove(listener);
    }

    public void addWizardListener(WizardListener listener) {
        _wizardListeners.add(listener);
    }

    public void removeWizardListener(WizardListener listener) {
        _wizardListeners.remove(listener);
    }

    public WizardDialog getDialog(Dialog owner) {
        _dialog = new WizardDialog(owner, _title, buildGUI());
        _dialog.setSize(_size);
        return _dialog;
    }

    public WizardDialog getDialog(Frame owner) {
        _dialog = new WizardDialog(owner, _title, buildGUI());
        _dialog.setSize(_size);
        return _dialog;
    }

    /** Shows the step of the index (counted over the FSM's steps). */
    public void setCurrentPageIndex(int stepIndex) {
        show(stepIndex + (_welcomePage ? 1 : 0), TraversableContext.NO_TRAVERSAL);
    }

    private Component buildGUI() {
        _pages.clear();
        _pageTitles.clear();
        _stepNames.clear();
        if (_welcomePage) {
            addPage(new JLabel(_title, SwingConstants.CENTER), _title);
        }
        for (Step s : _steps) {
            Component page;
            try {
                page = (Component) s.getPageClass().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create wizard page " + s.getPageClass().getName(), e);
            }
            if (page instanceof javax.swing.JComponent && s.getHelpTopic() != null) {
                HelpUtils.setHelpID(page, s.getHelpTopic());
            }
            addPage(page, s.getTitle());
        }
        if (_finishPage) {
            addPage(new JLabel(_finish.getText(), SwingConstants.CENTER), _finish.getText());
        }
        _stepList.setEnabled(false);
        JPanel left = new JPanel(new BorderLayout());
        left.add(_image, BorderLayout.NORTH);
        left.add(_stepList, BorderLayout.CENTER);
        JPanel center = new JPanel(new BorderLayout());
        _pageTitle.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        _pageTitle.setFont(_pageTitle.getFont().deriveFont(_pageTitle.getFont().getSize2D() + 2f));
        center.add(_pageTitle, BorderLayout.NORTH);
        center.add(_pagePanel, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(_help);
        buttons.add(_back);
        buttons.add(_next);
        buttons.add(_finish);
        buttons.add(_cancel);
        JPanel gui = new JPanel(new BorderLayout());
        gui.add(left, BorderLayout.WEST);
        gui.add(center, BorderLayout.CENTER);
        gui.add(buttons, BorderLayout.SOUTH);
        show(0, TraversableContext.FORWARD_TRAVERSAL);
        return gui;
    }

    private void addPage(Component page, String title) {
        _pagePanel.add(page, String.valueOf(_pages.size()));
        _pages.add(page);
        _pageTitles.add(title);
        _stepNames.addElement(_showStepNumber ? _pages.size() + ". " + title : title);
    }

    private TraversableContext context(int direction) {
        TraversableContext c = new TraversableContext(_data, direction);
        c.setWizardCallbacks(this);
        return c;
    }

    /** Leaves the current page in the direction; false if the page refuses. */
    private boolean leave(int direction) {
        if (_current < 0 || !(_pages.get(_current) instanceof DefaultTraversablePanel)) {
            return true;
        }
        try {
            ((DefaultTraversablePanel) _pages.get(_current)).onExit(context(direction));
            return true;
        } catch (TraversalException e) {
            if (e.getMessage() != null) {
                JOptionPane.showMessageDialog(_pagePanel, e.getMessage(), _title, JOptionPane.ERROR_MESSAGE);
            }
            return false;
        }
    }

    private void go(int index, int direction) {
        if (index < 0 || index >= _pages.size() || !leave(direction)) {
            return;
        }
        show(index, direction);
    }

    private void show(int index, int direction) {
        if (index < 0 || index >= _pages.size()) {
            return;
        }
        _current = index;
        _cards.show(_pagePanel, String.valueOf(index));
        _pageTitle.setText(_pageTitles.get(index));
        _stepList.setSelectedIndex(index);
        updateButtons();
        _skip = false;
        if (_pages.get(index) instanceof DefaultTraversablePanel) {
            ((DefaultTraversablePanel) _pages.get(index)).onEntry(context(direction));
        }
        for (WizardListener l : _wizardListeners) {
            l.wizardSelectionChanged(new WizardEvent(this));
        }
        if (_skip) {
            int to = direction == TraversableContext.BACKWARD_TRAVERSAL ? index - 1 : index + 1;
            if (to >= 0 && to < _pages.size()) {
                show(to, direction);
            }
        }
    }

    private void updateButtons() {
        wizardEnableButtons(true, true, true);
    }

    /**
     * Enables the buttons as the page asks, as far as the position allows: no Back on the first
     * page, no Next on the last, and with mustFinish no Finish before the last.
     */
    public void wizardEnableButtons(boolean back, boolean next, boolean finish) {
        _asked = new boolean[] { back, next, finish };
        boolean last = _current == _pages.size() - 1;
        _back.setEnabled(back && _current > 0);
        _next.setEnabled(next && !last);
        _finish.setEnabled(finish && (!_mustFinish || last));
    }

    /** Skips the page being entered, in the direction it was entered from. */
    public void wizardSkipCurrentStep() {
        _skip = true;
    }

    private void finish() {
        if (!leave(TraversableContext.FORWARD_TRAVERSAL)) {
            return;
        }
        ApplyEvent event = new ApplyEvent(this, _data);
        try {
            for (CommitListener l : _commitListeners) {
                l.checkCommit(event);
            }
            for (CommitListener l : _commitListeners) {
                l.commit(event);
            }
        } catch (TraversalException e) {
            for (CommitListener l : _commitListeners) {
                l.rollback(event);
            }
            if (e.getMessage() != null) {
                JOptionPane.showMessageDialog(_pagePanel, e.getMessage(), _title, JOptionPane.ERROR_MESSAGE);
            }
            return;
        }
        for (WizardListener l : _wizardListeners) {
            l.wizardFinished(new WizardEvent(this));
        }
        if (_dialog != null) {
            _dialog.closeDialog(true);
        }
    }

    private void cancel() {
        ApplyEvent event = new ApplyEvent(this, _data);
        for (CommitListener l : _commitListeners) {
            l.cancel(event);
        }
        for (WizardListener l : _wizardListeners) {
            l.wizardCanceled(new WizardEvent(this));
        }
        if (_dialog != null) {
            _dialog.closeDialog(false);
        }
    }
}
