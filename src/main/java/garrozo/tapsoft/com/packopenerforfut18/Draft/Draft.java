package garrozo.tapsoft.com.packopenerforfut18.Draft;

import android.support.v4.app.Fragment;

// Bare screen so that the app builds and starts; its own issue completes it.
public class Draft extends Fragment {
}
