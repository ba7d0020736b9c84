package unnamed;

/**
 * Receives CountDownHelper's ticks, in whole seconds left, and its end.
 */
public interface CountDownListener {
    void onTick(int secondsLeft);

    void onFinish();
}
