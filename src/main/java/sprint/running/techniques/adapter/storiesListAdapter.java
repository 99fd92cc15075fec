/*
 * Shows story titles in a RecyclerView, with a case-insensitive title search, and opens the tapped
 * story. Two lists are kept: titles is the full set passed in, and filteredList is what rows,
 * counts and clicks read. The filter builds a new list of matches off the main thread and swaps it
 * into filteredList when publishing, then refreshes the whole list. An empty query restores the
 * full set.
 */
package sprint.running.techniques.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

import net.steamcrafted.materialiconlib.MaterialIconView;

import sprint.running.techniques.R;
import sprint.running.techniques.fragments.Single_Story;
import sprint.running.techniques.model.data;

public class storiesListAdapter extends RecyclerView.Adapter<storiesListAdapter.DropHolder> implements Filterable{

    /**
     * Full, unfiltered data. Every search scans this list and never the filtered one, so deleting
     * characters from the query brings rows back.
     */
    private List<data> titles;
    /**
     * The rows currently shown. It starts as the same list object as titles and is replaced, not
     * edited, by each filter run.
     */
    private List<data> filteredList;
    private Activity context;
    FragmentNavigationController fragmentNavigationController;



    public storiesListAdapter(List<data> titles, Activity context, FragmentNavigationController fragmentNavigationController) {

        this.titles = titles;
        this.context = context;
        this.fragmentNavigationController = fragmentNavigationController;
        filteredList = titles;

    }

    @Override
    public DropHolder onCreateViewHolder(ViewGroup parent, int i) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item, parent, false);
        return new DropHolder(v);
    }

    @Override
    public void onBindViewHolder(DropHolder holder,final int position) {

        final String title = filteredList.get(position).getTitle();


        holder.titleTV.setText(title);


        //ClickEvent for LinearLayout
        holder.listLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle args = new Bundle();
                // Reads from filteredList, so after a search the tapped row maps to the matching
                // story, not to the entry at the same index in the full list.
                args.putString("position",  String.valueOf(filteredList.get(position).getId()));
                args.putString("title", filteredList.get(position).getTitle());
                args.putString("content", filteredList.get(position).getContent());
                fragmentNavigationController.setArguments(args);
                // Present style 0 differs from the 13 used by the favorites adapter; both values
                // are passed to the navigation library unchanged.
                fragmentNavigationController.setPresentStyle(0);
                fragmentNavigationController.setInterpolator(new AccelerateDecelerateInterpolator());
                fragmentNavigationController.presentFragment(new Single_Story());
            }
        });
    }

    @Override
    public int getItemCount() {

        return filteredList.size();
    }

    //search
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // This runs on a background thread, so the shown list is only replaced in
                // publishResults, on the main thread.
                List<data> result;

                // An empty query hands back the full list object itself, so clearing the search
                // shows every story again.
                if (charString.isEmpty()) {

                    result = titles;
                } else {

                    List<data> tempFilteredList = new ArrayList<>();

                    // Both the title and the query are lower-cased before the contains test. For
                    // example, typing "RUN" matches "Sprint running drills" because "sprint
                    // running drills" contains "run".
                    for (data v : titles) {

                        // here we are looking for title match

                        if (v.getTitle().toLowerCase().contains(charString.toLowerCase())) {

                            tempFilteredList.add(v);
                        }
                    }

                    result = tempFilteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // Assigning here on the main thread, right before notifyDataSetChanged, keeps
                // getItemCount and binding in step with the new list.
                filteredList = (List<data>) filterResults.values;

                // refresh the list with filtered data
                notifyDataSetChanged();
            }
        };
    }

    public class DropHolder extends RecyclerView.ViewHolder {

        TextView titleTV;
        MaterialIconView arrowRight;
        LinearLayout listLL;
        //initialize views
        public DropHolder(View itemView) {
            super(itemView);
            titleTV = itemView.findViewById(R.id.titleTV);
            arrowRight = itemView.findViewById(R.id.arrowRight);
            listLL = itemView.findViewById(R.id.listLL);

        }
    }
}
