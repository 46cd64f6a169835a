package callback;

/** Told when the juz list changes, e.g. after a finished download. */
public interface TranslationListener {
    /**
     * position is the one changed item; onListChanged is for changes to the whole list.
     */
    void onItemChanged(int position);

    void onListChanged();
}
