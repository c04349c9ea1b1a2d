package tap.lib.rateus.listener;

/**
 * What the rate-us dialog reports back: the picked star (0-based), a rating sent to the store,
 * feedback text, or a close.
 */
public interface RateUsListener {
    void onRatingSelected(int rating);

    void onRated();

    void onFeedback(String feedback);

    void onCancel();
}
