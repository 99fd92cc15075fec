/*
 * Home screen: both buttons share one click handler, which presents a new stories list or
 * favourites fragment through the navigation controller that presented this fragment.
 */
package sprint.running.techniques.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.AndroidFragment;

import sprint.running.techniques.R;

/**
 * The home screen: one entry to the stories list and one to the favourites, each presented the
 * way the adapters present a story.
 */
public class DashboardFragment extends AndroidFragment implements View.OnClickListener {

    @Nullable
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false: the fragment framework attaches the returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        view.findViewById(R.id.storiesButton).setOnClickListener(this);
        view.findViewById(R.id.favouritesButton).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View button) {
        // The controller applies the style and interpolator last set to the next presentFragment,
        // so both must be set before it.
        getNavigationController().setPresentStyle(13);
        getNavigationController().setInterpolator(new AccelerateDecelerateInterpolator());
        // Any id other than storiesButton opens the favourites.
        getNavigationController().presentFragment(
                button.getId() == R.id.storiesButton ? new stories_list() : new Fav_Fragment());
    }
}
