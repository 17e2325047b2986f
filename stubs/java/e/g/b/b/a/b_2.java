// Stand-in for the YouTube Android Player API's YouTubeBaseActivity (com.google.android.youtube.player, not served),
// named as the app's code names it.
package e.g.b.b.a;

import android.app.Activity;

public class b_2 extends Activity {
}
