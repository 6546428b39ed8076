/*
 * Three one-way text channels; the click listeners each call one.
 */
package app.ads.callbacks;

public interface EventSink {

    void sendFirst(String message);

    void sendSecond(String message);

    void sendThird(String message);
}
