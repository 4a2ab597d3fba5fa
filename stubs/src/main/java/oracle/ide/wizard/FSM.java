package oracle.ide.wizard;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the host IDE's wizard state machine: the steps in the order Next walks them.
 */
public class FSM {
    private final List<Step> _steps;

    FSM(List<Step> steps) {
        _steps = Collections.unmodifiableList(steps);
    }

    public List<Step> getSteps() {
        return _steps;
    }
}
