/*
 * Shows the full story list with a search box above it. initView loads every row of the data table
 * into titleModel, then builds a storiesListAdapter over that list. Typing in the SearchView
 * passes each change to the adapter's filter, which narrows the shown titles.
 */
package sprint.running.techniques.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.AndroidFragment;
import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

import sprint.running.techniques.R;
import sprint.running.techniques.adapter.storiesListAdapter;
import sprint.running.techniques.model.data;

public class stories_list extends AndroidFragment {


    private RecyclerView recyclerView;
    private storiesListAdapter adapter;
    private List<data> titleModel;
    View view;
    FragmentNavigationController fragmentNavigationController;



    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_stories_list, container, false);
        //search
        SearchView searchView = view.findViewById(R.id.searchList);
        // The background and the inner text colour are set by hand; search_src_text is the id of
        // the EditText inside the support SearchView.
        searchView.setBackground(getResources().getDrawable(R.drawable.search_background));
        // for change text in searchView
        EditText textView =  searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(getResources().getColor(R.color.white));

        //make focused off
        searchView.setFocusable(false);

        //filter the list while typing
        search(searchView);

        //initialize views
        initView();
        return view;
    }

    // Function to Search item
    private void search(SearchView searchView) {
        // The listener is attached before initView creates the adapter. This works because adapter
        // is read only when the text changes, which happens after creation has finished.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Returning false on submit leaves the SearchView's default submit handling in place;
            // filtering has already happened while typing.
            @Override
            public boolean onQueryTextSubmit(String query) {

                // if any text is type in text field and submit button is clicked
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke reruns the filter over the full list, and returning true marks
                // the change as handled.
                adapter.getFilter().filter(newText);
                return true;
            }
        });
    }
    private void initView(){
        recyclerView = view.findViewById(R.id.titleRec);
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplication());
        recyclerView.setLayoutManager(layoutManager);
        titleModel = new ArrayList<>();

        // loadData must fill titleModel before the adapter is built, because the adapter keeps
        // that same list as the full set its filter searches.
        loadData();

        adapter = new storiesListAdapter(titleModel,getActivity(), getNavigationController());
        recyclerView.setAdapter(adapter);
    }


    /**
     * Selects every row of the data table and copies id, title and content into new data objects,
     * appending them to titleModel in query order.
     */
    private void loadData() {

        //query list from database
        List<data> dataList = SQLite.select()
                .from(data.class)
                .queryList();
        //loop for get values from query
        for (int i = 0; i<dataList.size();i++){
            data item = new data();

            //set values
            item.setId(dataList.get(i).getId());
            item.setTitle(dataList.get(i).getTitle());
            item.setContent(dataList.get(i).getContent());

            //add the values to the list
            titleModel.add(item);
        }
    }
}
