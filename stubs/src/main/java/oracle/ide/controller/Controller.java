package oracle.ide.controller;

import oracle.ide.Context;

/**
 * Stand-in for the host IDE's command controller: handles IdeActions and updates their state.
 * Each method returns true when it took care of the action.
 */
public interface Controller {
    boolean handleEvent(IdeAction action, Context context);

    boolean update(IdeAction action, Context context);
}
