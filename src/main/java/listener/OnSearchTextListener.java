package listener;

/**
 * Receives the text of a search field.
 */
public interface OnSearchTextListener {
    void onSearchText(String text);
}
