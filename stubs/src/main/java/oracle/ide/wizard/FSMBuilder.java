package oracle.ide.wizard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the host IDE's wizard state machine builder: named states, each a step and the
 * state Next leads to; getFSM walks them from the start state to a final one.
 */
public class FSMBuilder {
    private static final String START = "";

    private final Map<String, Step> _steps = new HashMap<String, Step>();
    private final Map<String, String> _next = new HashMap<String, String>();
    private final Set<String> _final = new HashSet<String>();

    public void newStartState(Step step, String nextState) {
        newState(START, step, nextState);
    }

    public void newState(String name, Step step, String nextState) {
        _steps.put(name, step);
        _next.put(name, nextState);
    }

    public void newFinalState(String name, Step step) {
        _steps.put(name, step);
        _final.add(name);
    }

    /** The steps from the start state to a final state. */
    public FSM getFSM() throws FSMInvalidException {
        if (!_steps.containsKey(START)) {
            throw new FSMInvalidException("No start state");
        }
        List<Step> order = new ArrayList<Step>();
        Set<String> seen = new HashSet<String>();
        String state = START;
        while (true) {
            if (!seen.add(state)) {
                throw new FSMInvalidException("State " + state + " is reached twice");
            }
            Step step = _steps.get(state);
            if (step == null) {
                throw new FSMInvalidException("No state " + state);
            }
            order.add(step);
            if (_final.contains(state)) {
                return new FSM(order);
            }
            state = _next.get(state);
            if (state == null) {
                throw new FSMInvalidException("No final state");
            }
        }
    }
}
