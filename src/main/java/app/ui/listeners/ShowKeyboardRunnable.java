/*
 * Runnable that asks the InputMethodManager, obtained from the owner listener's activity, to show
 * the soft keyboard for the focused view inside the given view, with no flags (0).
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ShowKeyboardRunnable implements Runnable {
    public final SearchFocusListener owner;
    public final View view;

    public ShowKeyboardRunnable(SearchFocusListener searchFocusListener, View view) {
        this.owner = searchFocusListener;
        this.view = view;
    }

    @Override
    public void run() {
        ((InputMethodManager) owner.activity
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(view.findFocus(), 0);
    }
}
