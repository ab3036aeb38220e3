// Stand-in for an unidentified library handler of outcomes.
package handlers;

import outcomes.Outcome;

public interface OutcomeHandler {
    void handle(Outcome outcome);
}
