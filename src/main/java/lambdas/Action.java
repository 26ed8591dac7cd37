package lambdas;

/**
 * A tap handler a layout binding is given as a variable (app/databinding/StatusFilterBinding's
 * left, status and right buttons); invoked with no arguments.
 */
public interface Action {
    void invoke();
}
