// Stand-in for androidx.work:work-runtime (Operation); the real library is an AAR that is not served
// as a jar here.
package androidx.work;

import java.util.concurrent.Future;

/**
 * The outcome of an enqueue or cancel call. This stand-in carries out those calls before they
 * return, so the result future is already complete.
 */
public interface Operation {
    State.SUCCESS SUCCESS = new State.SUCCESS();

    Future<State.SUCCESS> getResult();

    abstract class State {
        State() {
        }

        public static final class SUCCESS extends State {
            SUCCESS() {
            }

            @Override
            public String toString() {
                return "SUCCESS";
            }
        }
    }
}
