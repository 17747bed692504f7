package unnamed;

/** Told when the coins that a web page awarded have flown to the page's coin count. */
public interface CoinAnimationListener {
    void onAnimationEnd();
}
