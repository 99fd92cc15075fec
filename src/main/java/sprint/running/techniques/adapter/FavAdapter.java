/*
 * Binds saved favorites to a RecyclerView, one title per row, and opens the full story when a
 * title is tapped. The tap packs the row's id, title and content into a Bundle set on the shared
 * navigation controller. It then presents a Single_Story fragment, which reads those arguments
 * back from the controller.
 */
package sprint.running.techniques.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

import sprint.running.techniques.R;
import sprint.running.techniques.fragments.Single_Story;
import sprint.running.techniques.model.AppDatabase;
import sprint.running.techniques.model.fav;

//use for favTitles

public class FavAdapter extends RecyclerView.Adapter<FavAdapter.DropHolder> {

    private List<fav> titles;
    private Activity context;
    FragmentNavigationController fragmentNavigationController;

    /**
     * The no-argument constructor leaves the list, activity and controller null.
     */
    public FavAdapter(){

    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it appear
     * after the next notify.
     */
    public FavAdapter(List<fav> titles, Activity context, FragmentNavigationController fragmentNavigationController) {

        this.titles = titles;
        this.context = context;
        this.fragmentNavigationController = fragmentNavigationController;
    }

    @Override
    public DropHolder onCreateViewHolder(ViewGroup parent, int i) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fav_titles, parent, false);
        return new DropHolder(v);
    }

    @Override
    public void onBindViewHolder(DropHolder holder,final int position) {

        final String title = titles.get(position).getTitle();

        holder.titleText.setText(title);

        FlowManager.getDatabase(AppDatabase.class);

        //when title clicked

        holder.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Arguments go on the controller rather than on the fragment, so Single_Story
                // reads them through getNavigationController().getArguments(). The id travels as a
                // string and is parsed back to an int there.
                Bundle args = new Bundle();
               args.putString("position",  String.valueOf(titles.get(position).getId()));
                args.putString("title", titles.get(position).getTitle());
                args.putString("content", titles.get(position).getContent());


                fragmentNavigationController.setArguments(args);
                fragmentNavigationController.setPresentStyle(13);
                fragmentNavigationController.setInterpolator(new AccelerateDecelerateInterpolator());
                fragmentNavigationController.presentFragment(new Single_Story());

            }
        });
    }

    @Override
    public int getItemCount() {

        return titles.size();
    }

    public class DropHolder extends RecyclerView.ViewHolder {

        TextView titleText;

        //initialize views
        public DropHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.titleText);


        }
    }
}
