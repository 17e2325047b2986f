package app.ui.listeners;

import e.b.a.b_2;
import e.b.a.h_2;

public class DeleteConfirmListener implements h_2.j_2 {
    public final HistoryClearClickListener owner;

    public DeleteConfirmListener(HistoryClearClickListener owner) {
        this.owner = owner;
    }

    /**
     * Called back by the dialog built in HistoryClearClickListener. It runs sendRemoveBatches on
     * that listener's activity.
     */
    @Override
    public void a(h_2 materialDialog, b_2 dialogAction) {
        owner.activity.sendRemoveBatches();
    }
}
