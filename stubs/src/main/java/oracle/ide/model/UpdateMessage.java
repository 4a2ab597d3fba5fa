/*
 * Holds a message id with lists of added and removed objects. Each static fire method builds one
 * message and passes it to the subject's notifyObservers, with the subject itself as the observed
 * object; a null subject sends nothing.
 */
package oracle.ide.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the host IDE's change notice: a message id and the objects added or removed; the
 * static fire methods send one to the observers of a Subject.
 */
public class UpdateMessage {
    public static final int CHILD_ADDED = 1;
    public static final int CHILD_REMOVED = 2;
    public static final int CONTENT_MODIFIED = 3;
    public static final int OBJECT_CLOSED = 4;
    public static final int OBJECT_OPENED = 5;
    public static final int OBJECT_RENAMED = 6;
    public static final int STRUCTURE_CHANGED = 7;
    public static final int OBJECT_MODIFIED = 8;

    private final int _messageID;
    private final List<Object> _added = new ArrayList<Object>();
    private final List<Object> _removed = new ArrayList<Object>();

    public UpdateMessage(int messageID) {
        _messageID = messageID;
    }

    public int getMessageID() {
        return _messageID;
    }

    public List getAddObjects() {
        return Collections.unmodifiableList(_added);
    }

    public List getRemoveObjects() {
        return Collections.unmodifiableList(_removed);
    }

    public void addObject(Object o) {
        _added.add(o);
    }

    public void removeObject(Object o) {
        _removed.add(o);
    }

    private static void fire(Subject subject, UpdateMessage message) {
        if (subject != null) {
            subject.notifyObservers(subject, message);
        }
    }

    public static void fireChildAdded(Subject parent, Element child) {
        UpdateMessage m = new UpdateMessage(CHILD_ADDED);
        m.addObject(child);
        fire(parent, m);
    }

    public static void fireChildrenAdded(Subject parent, List<? extends Element> children) {
        UpdateMessage m = new UpdateMessage(CHILD_ADDED);
        m._added.addAll(children);
        fire(parent, m);
    }

    public static void fireChildRemoved(Subject parent, Element child) {
        UpdateMessage m = new UpdateMessage(CHILD_REMOVED);
        m.removeObject(child);
        fire(parent, m);
    }

    public static void fireChildrenRemoved(Subject parent, List<? extends Element> children) {
        UpdateMessage m = new UpdateMessage(CHILD_REMOVED);
        m._removed.addAll(children);
        fire(parent, m);
    }

    public static void fireStructureChanged(Subject subject) {
        fire(subject, new UpdateMessage(STRUCTURE_CHANGED));
    }

    public static void fireObjectRenamed(Subject subject) {
        fire(subject, new UpdateMessage(OBJECT_RENAMED));
    }

    public static void fireObjectClosed(Subject subject) {
        fire(subject, new UpdateMessage(OBJECT_CLOSED));
    }

    public static void fireObjectOpened(Subject subject) {
        fire(subject, new UpdateMessage(OBJECT_OPENED));
    }

    public static void fireObjectModified(Subject subject) {
        fire(subject, new UpdateMessage(OBJECT_MODIFIED));
    }

    public static void fireContentModified(Subject subject) {
        fire(subject, new UpdateMessage(CONTENT_MODIFIED));
    }
}
