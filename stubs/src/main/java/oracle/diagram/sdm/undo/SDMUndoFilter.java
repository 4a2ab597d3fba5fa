package oracle.diagram.sdm.undo;

import ilog.views.sdm.IlvSDMModel;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.event.ChangeListener;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

import oracle.ide.controller.CommandProcessor;

/**
 * Stand-in for the host diagram framework's undo filter: a model that passes everything on to the
 * model it filters and keeps an undo stack of the changes made through it. Changes made between
 * beginUpdate and endUpdate, or while a command transaction is open, are undone as one.
 * Subclasses can veto an undo or redo, and add edits of their own.
 */
public class SDMUndoFilter extends IlvSDMModel {
    private IlvSDMModel _filtered;
    private final List<UndoableEdit> _undo = new ArrayList<UndoableEdit>();
    private final List<UndoableEdit> _redo = new ArrayList<UndoableEdit>();
    private CompoundEdit _compound;
    private int _level;

    public SDMUndoFilter(IlvSDMModel filtered) {
        _filtered = filtered;
    }

    public IlvSDMModel getFilteredModel() {
        return _filtered;
    }

    @Override
    public Enumeration getObjects() {
        return _filtered.getObjects();
    }

    @Override
    public boolean contains(Object object) {
        return _filtered.contains(object);
    }

    @Override
    public boolean isLink(Object object) {
        return _filtered.isLink(object);
    }

    @Override
    public Object getFrom(Object link) {
        return _filtered.getFrom(link);
    }

    @Override
    public Object getTo(Object link) {
        return _filtered.getTo(link);
    }

    @Override
    public List<Object> getLinks(Object object) {
        return _filtered.getLinks(object);
    }

    @Override
    public Object getObjectProperty(Object object, String property) {
        return _filtered.getObjectProperty(object, property);
    }

    @Override
    public String[] getObjectPropertyNames(Object object) {
        return _filtered.getObjectPropertyNames(object);
    }

    @Override
    public void setObjectProperty(final Object object, final String property, final Object value) {
        final Object old = _filtered.getObjectProperty(object, property);
        _filtered.setObjectProperty(object, property, value);
        addUndoableEdit(new ModelEdit("Set " + property) {
            void undoIt() {
                _filtered.setObjectProperty(object, property, old);
            }

            void redoIt() {
                _filtered.setObjectProperty(object, property, value);
            }
        });
    }

    @Override
    public void addObject(final Object object) {
        if (_filtered.contains(object)) {
            return;
        }
        _filtered.addObject(object);
        addUndoableEdit(new ModelEdit("Add") {
            void undoIt() {
                _filtered.removeObject(object);
            }

            void redoIt() {
                _filtered.addObject(object);
            }
        });
    }

    @Override
    public void addLink(final Object link, final Object from, final Object to) {
        _filtered.addLink(link, from, to);
        addUndoableEdit(new ModelEdit("Add") {
            void undoIt() {
                _filtered.removeObject(link);
            }

            void redoIt() {
                _filtered.addLink(link, from, to);
            }
        });
    }

    /**
     * Undoing the removal of a node brings back the links that went with it.
     */
    @Override
    public void removeObject(final Object object) {
        if (!_filtered.contains(object)) {
            return;
        }
        final boolean link = _filtered.isLink(object);
        final Object from = _filtered.getFrom(object);
        final Object to = _filtered.getTo(object);
        final List<Object[]> links = new ArrayList<Object[]>();
        if (!link) {
            for (Object l : _filtered.getLinks(object)) {
                links.add(new Object[] { l, _filtered.getFrom(l), _filtered.getTo(l) });
            }
        }
        _filtered.removeObject(object);
        addUndoableEdit(new ModelEdit("Delete") {
            void undoIt() {
                _filtered.beginUpdate();
                if (link) {
                    _filtered.addLink(object, from, to);
                } else {
                    _filtered.addObject(object);
                }
                for (Object[] l : links) {
                    _filtered.addLink(l[0], l[1], l[2]);
                }
                _filtered.endUpdate();
            }

            void redoIt() {
                _filtered.removeObject(object);
            }
        });
    }

    /**
     * Starts an update of the filtered model; the changes made until the matching endUpdate are
     * one edit on the undo stack.
     */
    @Override
    public void beginUpdate() {
        _filtered.beginUpdate();
        openStep();
        _level++;
    }

    @Override
    public void endUpdate() {
        closeStep();
        _filtered.endUpdate();
    }

    @Override
    public void addChangeListener(ChangeListener l) {
        _filtered.addChangeListener(l);
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
        _filtered.removeChangeListener(l);
    }

    @Override
    public void fireModelChanged() {
        _filtered.fireModelChanged();
    }

    /**
     * Puts an edit on the undo stack (into the current update when one is open) and clears the
     * redo stack. Subclasses add their own edits through this.
     */
    public void addUndoableEdit(UndoableEdit edit) {
        if (CommandProcessor.getInstance().isTransactionActive()) {
            openStep();
        }
        if (_compound != null) {
            _compound.addEdit(edit);
        } else {
            push(edit);
        }
    }

    /**
     * Opens an undo step unless one is open. One opened while a command transaction is open stays
     * open until the transaction ends.
     */
    private void openStep() {
        if (_compound != null) {
            return;
        }
        _compound = new CompoundEdit();
        CommandProcessor cp = CommandProcessor.getInstance();
        if (cp.isTransactionActive()) {
            _level++;
            cp.runAtEnd(this::closeStep);
        }
    }

    /** Closes a level of the open step; the last one puts the step on the undo stack. */
    private void closeStep() {
        if (_level > 0 && --_level == 0) {
            CompoundEdit edit = _compound;
            _compound = null;
            edit.end();
            if (edit.isSignificant()) {
                push(edit);
            }
        }
    }

    private void push(UndoableEdit edit) {
        _undo.add(edit);
        _redo.clear();
    }

    public boolean canUndo() {
        return !_undo.isEmpty() && _compound == null && !vetoUndo(_undo.get(_undo.size() - 1));
    }

    public boolean canRedo() {
        return !_redo.isEmpty() && _compound == null && !vetoRedo(_redo.get(_redo.size() - 1));
    }

    /**
     * Undoes the last edit, unless vetoed; the filtered model tells its listeners once.
     */
    public void undo() {
        if (!canUndo()) {
            return;
        }
        UndoableEdit edit = _undo.remove(_undo.size() - 1);
        _filtered.beginUpdate();
        try {
            edit.undo();
        } finally {
            _filtered.endUpdate();
        }
        _redo.add(edit);
    }

    public void redo() {
        if (!canRedo()) {
            return;
        }
        UndoableEdit edit = _redo.remove(_redo.size() - 1);
        _filtered.beginUpdate();
        try {
            edit.redo();
        } finally {
            _filtered.endUpdate();
        }
        _undo.add(edit);
    }

    /**
     * @return the name of the edit undo would undo, or null
     */
    public String getUndoPresentationName() {
        return _undo.isEmpty() ? null : _undo.get(_undo.size() - 1).getPresentationName();
    }

    public String getRedoPresentationName() {
        return _redo.isEmpty() ? null : _redo.get(_redo.size() - 1).getPresentationName();
    }

    public void discardAllEdits() {
        _undo.clear();
        _redo.clear();
    }

    /**
     * A subclass returns true to refuse undoing the given edit; the base refuses none.
     */
    protected boolean vetoUndo(UndoableEdit edit) {
        return false;
    }

    /**
     * A subclass returns true to refuse redoing the given edit; the base refuses none.
     */
    protected boolean vetoRedo(UndoableEdit edit) {
        return false;
    }

    /**
     * An edit of the filtered model.
     */
    private abstract static class ModelEdit extends AbstractUndoableEdit {
        private final String _name;

        ModelEdit(String name) {
            _name = name;
        }

        abstract void undoIt();

        abstract void redoIt();

        @Override
        public void undo() {
            super.undo();
            undoIt();
        }

        @Override
        public void redo() {
            super.redo();
            redoIt();
        }

        @Override
        public String getPresentationName() {
            return _name;
        }
    }
}
