package oracle.diagram.framework.controller.modular;

import java.util.concurrent.CopyOnWriteArrayList;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;

/**
 * Stand-in for the host diagram framework's controller of a diagram: it asks its module
 * controllers, in the order they were added, to handle or update an action, until one does.
 */
public class ModularController implements Controller {
    private final CopyOnWriteArrayList<Controller> _modules = new CopyOnWriteArrayList<Controller>();

    public void addModule(Controller module) {
        _modules.addIfAbsent(module);
    }

    public void removeModule(Controller module) {
        _modules.remove(module);
    }

    public boolean handleEvent(IdeAction action, Context context) {
        for (Controller c : _modules) {
            if (c.handleEvent(action, context)) {
                return true;
            }
        }
        return false;
    }

    public boolean update(IdeAction action, Context context) {
        for (Controller c : _modules) {
            if (c.update(action, context)) {
                return true;
            }
        }
        return false;
    }
}
