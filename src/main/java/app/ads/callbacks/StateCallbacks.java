package app.ads.callbacks;

/**
 * Three callbacks with no arguments, one for each of three states.
 */
public interface StateCallbacks {

    void runFirst();

    void runSecond();

    void runThird();
}
