// Stand-in for Google Cast's ExpandedControllerActivity
// (com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity, play-services-cast-framework, not
// served): the full-screen remote controls screen, here an empty screen.
package com.google.android.gms.cast.framework.media.widget;

import android.support.v7.app.AppCompatActivity;

public class ExpandedControllerActivity extends AppCompatActivity {
}
