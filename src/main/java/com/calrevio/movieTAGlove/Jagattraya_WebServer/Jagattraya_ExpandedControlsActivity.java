/*
 * Cast expanded-controls screen that runs the framework's own options-menu setup, then always
 * reports the menu as shown by returning true.
 */
package com.calrevio.movieTAGlove.Jagattraya_WebServer;

import android.view.Menu;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public class Jagattraya_ExpandedControlsActivity extends ExpandedControllerActivity {
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        return true;
    }
}
