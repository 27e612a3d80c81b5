/*
 * Shows the multiplayer menu with two tiles: one opens the online draft menu, the other starts or
 * resumes a local 1v1 draft. For a new local draft, a dialog asks for both player names. New
 * holder, draft, opponent and summary fragments are then put on MainActivity together with the
 * names before the activity switches to the holder. localDraftRunning records that a draft has
 * started, so later taps on the local tile go straight back to the holder without asking for
 * names. The view is kept in a field, and listeners are attached only on the pass that inflated
 * it.
 */
package garrozo.tapsoft.com.packopenerforfut18.MainMenu;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import garrozo.tapsoft.com.packopenerforfut18.LocalDraft1v1.LocalDraft;
import garrozo.tapsoft.com.packopenerforfut18.LocalDraft1v1.LocalDraftGegner;
import garrozo.tapsoft.com.packopenerforfut18.LocalDraft1v1.LocalDraftHolder;
import garrozo.tapsoft.com.packopenerforfut18.LocalDraft1v1.LocalDraftSummaryFragment;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class Menu_Fragment1_Multiplayer extends Fragment{

    ImageView quickDraft, localDraft, boltLightning, unknown2;

    /**
     * Kept across view destruction so onCreateView returns the same view with its listeners.
     */
    View view;

    boolean isNewInflated = true;

    LayoutInflater layoutInflater;
    Typeface typeface, typefacecond;

    /**
     * Set true once a local draft has started; while true, the local tile skips the name dialog
     * and resumes the holder.
     */
    public boolean localDraftRunning = false;

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState ) {

        if (view == null) {
            // nicht gespeichert -> neu bauen
            view = inflater.inflate(R.layout.menu_fragment1_multiplayer, container, false);
            isNewInflated = true;
        }else{

            isNewInflated = false;
        }

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        System.out.println("onviewcr menu");
        ((MainActivity)getActivity()).setToolbar("menu");

        // Typeface
        typefacecond = Typeface.createFromAsset(getActivity().getAssets(),"cond.otf");

        // Listeners are attached only on a fresh view; a reused view still has them.
        if (isNewInflated){
            quickDraft = view.findViewById(R.id.quickdraft_iv);
            localDraft = view.findViewById(R.id.localdraft_iv);
            quickDraft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ((MainActivity) getActivity()).changeFragment("onlineDraftMenu");
                }
            });

            localDraft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {


                    // Built on each tap, but shown only when no draft is running.
                    final Dialog localDraft_namedialog = new Dialog(getActivity());
                    localDraft_namedialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    localDraft_namedialog.setContentView(R.layout.dialog_localdraft_inputnames);
                    localDraft_namedialog.setCancelable(true);

                    localDraft_namedialog.getWindow().setBackgroundDrawableResource(R.color.transparentblack);

                    Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),"cond.otf");
                    final EditText name1 = (EditText) localDraft_namedialog.findViewById(R.id.input_name1);
                    final EditText name2 = (EditText) localDraft_namedialog.findViewById(R.id.input_name2);

                    name1.setTypeface(typeface, Typeface.BOLD);
                    name2.setTypeface(typeface, Typeface.BOLD);

                    // Plain text, with the first letter of each sentence capitalised.
                    name1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    name2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

                    ImageView playLocalDraftIv = (ImageView) localDraft_namedialog.findViewById(R.id.playlocaldraft_iv);

                    // last LocalDraft still running, got not saved? -> continue
                    if (localDraftRunning){
                        ((MainActivity) getActivity()).changeFragment("localDraftHolder");
                        localDraftRunning = true;

                    }else{
                        localDraft_namedialog.show();
                    }

                    playLocalDraftIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view1) {

                            // TextUtils.isEmpty rejects only zero-length text, so a name made only
                            // of spaces passes.
                            if (TextUtils.isEmpty(name1.getText().toString()) || TextUtils.isEmpty(name2.getText().toString())) {

                                MainActivity.showToast("Name is empty", getActivity(), true);
                            } else {
                                ((MainActivity) getActivity()).localDraftHolder = new LocalDraftHolder();
                                ((MainActivity) getActivity()).localDraft = new LocalDraft();
                                ((MainActivity) getActivity()).localDraftGegner = new LocalDraftGegner();
                                ((MainActivity) getActivity()).localDraftSummaryFragment = new LocalDraftSummaryFragment();

                                // erzeuge fragments explizit neu

                                ((MainActivity) getActivity()).myName = name1.getText().toString();
                                ((MainActivity) getActivity()).opponentsName = name2.getText().toString();

                                // By now the four fragments on MainActivity are new instances, so
                                // the holder starts from turn 0 with a freshly inflated view, and
                                // the names are set before changeFragment shows it.
                                localDraft_namedialog.dismiss();

                                ((MainActivity) getActivity()).changeFragment("localDraftHolder");
                                // Set after the switch so the next tap on the local tile resumes
                                // this draft.
                                localDraftRunning = true;
                            }
                        }
                    });

                }
            });
        }
    }
}
