package garrozo.tapsoft.com.packopenerforfut18.SavedPacks;

import android.support.v4.app.Fragment;

// Bare screen so that the app builds and starts; its own issue completes it.
public class SavedPacksPick_Fragment extends Fragment {
}
