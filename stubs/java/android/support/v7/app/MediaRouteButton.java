// Stand-in for the support library's MediaRouteButton (android.support.v7.app.MediaRouteButton, mediarouter-v7,
// not served): the Cast route button, an empty view; CastButtonFactory makes its click choose a route.
package android.support.v7.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaRouteButton extends View {
    public MediaRouteButton(Context context) {
        super(context);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaRouteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
