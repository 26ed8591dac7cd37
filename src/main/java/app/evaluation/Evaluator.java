package app.evaluation;

import Kb.d_2;
import settings.Settings2;

/**
 * Contract for a scoring component; callers read the enabled flag, settings and weight alongside
 * the asynchronous evaluation result.
 */
public interface Evaluator {

    Boolean isEnabled();

    Settings2 getSettings();

    Double getWeight();

    /**
     * Suspending call: takes the continuation and returns the result or a suspension marker.
     */
    Object evaluate(d_2 continuation);

}
